/*
 * Binds the image, title and description views of a BusinessActiveAdapter.ActivitiesHolder by id
 * when bind is called, and releases them in unbind. The InnerUnbinder keeps the target only until
 * unbind, which nulls the three fields and then the target, so a repeated unbind throws
 * IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class BusinessActiveAdapter$ActivitiesHolder$$ViewBinder<T extends BusinessActiveAdapter.ActivitiesHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends BusinessActiveAdapter.ActivitiesHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The image must be an ImageView and the other two must be TextViews; a missing id or a
      // wrong type makes the finder fail with the field's name.
      target.officialActImage = finder.findRequiredViewAsType(source, R.id.official_act_image, "field 'officialActImage'", ImageView.class);
      target.officialActTitle = finder.findRequiredViewAsType(source, R.id.official_act_title, "field 'officialActTitle'", TextView.class);
      target.officialActDescription = finder.findRequiredViewAsType(source, R.id.official_act_description, "field 'officialActDescription'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.officialActImage = null;
      target.officialActTitle = null;
      target.officialActDescription = null;

      this.target = null;
    }
  }
}
