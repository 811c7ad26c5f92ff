/*
 * Fills and clears the three view fields of GalleryFragment for ButterKnife. bind creates an
 * InnerUnbinder, whose constructor looks up each view by id and stores it on the fragment. unbind
 * later nulls those fields and drops the fragment reference.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class GalleryFragment$$ViewBinder<T extends GalleryFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GalleryFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A required lookup: if the id is missing from the layout, or the view has another type, the
      // lookup fails and binding stops.
      target.ivImage = finder.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.btnImage = finder.findRequiredViewAsType(source, R.id.btn_image, "field 'btnImage'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binder may be cleared only
      // once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.ivImage = null;
      target.tvTitle = null;
      target.btnImage = null;

      // Dropping the reference lets the fragment be collected and marks this binder as spent.
      this.target = null;
    }
  }
}
