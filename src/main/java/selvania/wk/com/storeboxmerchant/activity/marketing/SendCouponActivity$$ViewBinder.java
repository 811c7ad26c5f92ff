/*
 * Fills the back button, title and coupon list fields of a SendCouponActivity from its views and
 * clears them on unbind. The InnerUnbinder constructor performs the lookups, so the object bind
 * returns is both the finished binding and the single means of undoing it.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class SendCouponActivity$$ViewBinder<T extends SendCouponActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SendCouponActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // The field is named couponList but is found under send_coupon_list; the id, not the field
      // name, decides which view is assigned.
      target.couponList = finder.findRequiredViewAsType(source, R.id.send_coupon_list, "field 'couponList'", XRecyclerView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A repeat call fails fast, since the first call left target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.couponList = null;

      this.target = null;
    }
  }
}
