/*
 * Binds the five views of GeneralizeActiveActivity to its fields by resource id, and clears those
 * fields again on unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CustomViewPager;

public class GeneralizeActiveActivity$$ViewBinder<T extends GeneralizeActiveActivity> implements ViewBinder<T> {
  /**
   * Every lookup happens in the InnerUnbinder constructor, so the target's fields are already set
   * when bind returns.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends GeneralizeActiveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType finds the id inside source and casts it to the given class. The
      // quoted field name goes into the error raised when the view is missing or has another type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.viewpager = finder.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", CustomViewPager.class);
      target.ivArrowLeft = finder.findRequiredViewAsType(source, R.id.iv_arrowLeft, "field 'ivArrowLeft'", ImageView.class);
      target.ivArrowRight = finder.findRequiredViewAsType(source, R.id.iv_arrowRight, "field 'ivArrowRight'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Only one unbind is allowed. The first call nulls target at the end, so a second call
      // throws here.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.viewpager = null;
      target.ivArrowLeft = null;
      target.ivArrowRight = null;

      // Dropping the reference is also what makes a repeated unbind fail above.
      this.target = null;
    }
  }
}
