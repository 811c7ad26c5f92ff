/*
 * Binds the ten view fields of a CouponAdapter.CouponHolder to views found by resource id in a
 * source object, and clears them again. bind hands back an InnerUnbinder, and that constructor
 * does every lookup at once. unbind sets each of the same ten fields to null and then drops the
 * stored target. Because of that, the unbinder works only once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class CouponAdapter$CouponHolder$$ViewBinder<T extends CouponAdapter.CouponHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    // Binding happens inside this constructor call, so the returned Unbinder is the only handle
    // that can later clear the holder's view fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends CouponAdapter.CouponHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // divideView is looked up as a plain View, with no type check. The other nine lookups also
      // check the view's class against the one given, and the quoted field description goes into
      // the error if a lookup fails.
      target.divideView = finder.findRequiredView(source, R.id.coupon_divide_view, "field 'divideView'");
      target.couponName = finder.findRequiredViewAsType(source, R.id.coupon_name, "field 'couponName'", TextView.class);
      target.discountAmount = finder.findRequiredViewAsType(source, R.id.send_discount_amount, "field 'discountAmount'", TextView.class);
      target.operationStatus = finder.findRequiredViewAsType(source, R.id.send_coupon_operation_status, "field 'operationStatus'", TextView.class);
      target.receiveProportion = finder.findRequiredViewAsType(source, R.id.send_coupon_receive_proportion, "field 'receiveProportion'", TextView.class);
      target.validTime = finder.findRequiredViewAsType(source, R.id.send_coupon_valid_time, "field 'validTime'", TextView.class);
      target.btnStopGrant = finder.findRequiredViewAsType(source, R.id.btn_stop_grant_coupon, "field 'btnStopGrant'", TextView.class);
      target.btnChangeGrant = finder.findRequiredViewAsType(source, R.id.btn_change_grant_coupon, "field 'btnChangeGrant'", TextView.class);
      target.operationLayout = finder.findRequiredViewAsType(source, R.id.coupon_operation_layout, "field 'operationLayout'", LinearLayout.class);
      target.autoTag = finder.findRequiredViewAsType(source, R.id.send_coupon_auto_grant_tag, "field 'autoTag'", ImageView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // target is set to null at the end of unbind, so a second unbind call fails here instead of
      // nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.divideView = null;
      target.couponName = null;
      target.discountAmount = null;
      target.operationStatus = null;
      target.receiveProportion = null;
      target.validTime = null;
      target.btnStopGrant = null;
      target.btnChangeGrant = null;
      target.operationLayout = null;
      target.autoTag = null;

      this.target = null;
    }
  }
}
