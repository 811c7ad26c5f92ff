/*
 * Binds the views of one ShakeCouponAdapter.CouponHolder row with Butter Knife. bind creates an
 * InnerUnbinder whose constructor looks up each row view in source by id and writes it into the
 * holder's fields. unbind nulls those same fields again. The target reference is the unbinder's
 * only state, so unbind succeeds once and a second call throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ShakeCouponAdapter$CouponHolder$$ViewBinder<T extends ShakeCouponAdapter.CouponHolder> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShakeCouponAdapter.CouponHolder> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required, so the Finder fails when an id is missing from source. The quoted
      // text names the field in that failure.
      target.cbShakeCoupon = finder.findRequiredViewAsType(source, R.id.cb_shake_coupon, "field 'cbShakeCoupon'", CheckBox.class);
      target.tvCouponName = finder.findRequiredViewAsType(source, R.id.shake_coupon_name, "field 'tvCouponName'", TextView.class);
      target.tvDiscountMoney = finder.findRequiredViewAsType(source, R.id.shake_discount_amount, "field 'tvDiscountMoney'", TextView.class);
      target.tvValidityDate = finder.findRequiredViewAsType(source, R.id.shake_coupon_valid_time, "field 'tvValidityDate'", TextView.class);
      target.tvReceiveProportion = finder.findRequiredViewAsType(source, R.id.shake_coupon_receive_proportion, "field 'tvReceiveProportion'", TextView.class);
      target.operationStatus = finder.findRequiredViewAsType(source, R.id.shake_coupon_operation_status, "field 'operationStatus'", TextView.class);
      // topView is bound as a plain View, so no type is checked for it.
      target.topView = finder.findRequiredView(source, R.id.top_view, "field 'topView'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means the bindings were already cleared, and a second unbind is rejected
      // rather than ignored.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.cbShakeCoupon = null;
      target.tvCouponName = null;
      target.tvDiscountMoney = null;
      target.tvValidityDate = null;
      target.tvReceiveProportion = null;
      target.operationStatus = null;
      target.topView = null;

      // Dropping the reference releases the holder and makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
