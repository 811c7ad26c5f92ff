/*
 * Binds PhotoViewActivity's single PhotoView field to the photoview id in its layout and clears it
 * again on unbind. A second unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.chrisbanes.photoview.PhotoView;

import selvania.wk.com.storeboxmerchant.R;

public class PhotoViewActivity$$ViewBinder<T extends PhotoViewActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends PhotoViewActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Throws if the layout lacks R.id.photoview or if that view is not a PhotoView.
      target.photoview = finder.findRequiredViewAsType(source, R.id.photoview, "field 'photoview'", PhotoView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // After this, the activity's photoview field is null until it is bound again.
      target.photoview = null;

      this.target = null;
    }
  }
}
