/*
 * Binds the image, name and checkbox views of one ShakePosterAdapter.PosterHolder row with Butter
 * Knife. The InnerUnbinder constructor looks each view up by id in source and assigns it to the
 * holder. unbind clears those fields and the stored target, so a second unbind throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShakePosterAdapter$PosterHolder$$ViewBinder<T extends ShakePosterAdapter.PosterHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShakePosterAdapter.PosterHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Required lookups fail, naming the quoted field, when the id is absent from source.
      target.posterImage = finder.findRequiredViewAsType(source, R.id.shake_poster_image, "field 'posterImage'", ImageView.class);
      target.posterName = finder.findRequiredViewAsType(source, R.id.shake_poster_name, "field 'posterName'", TextView.class);
      target.posterCheckBox = finder.findRequiredViewAsType(source, R.id.cb_shake_poster, "field 'posterCheckBox'", CheckBox.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings already cleared, so repeated unbind calls throw.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.posterImage = null;
      target.posterName = null;
      target.posterCheckBox = null;

      this.target = null;
    }
  }
}
