/*
 * Connects a coupon row holder's six widget fields to the views in its row layout, and clears them
 * again later. bind creates an InnerUnbinder, and its constructor fills each field by looking up a
 * required view by id and casting it to the field's widget type. unbind sets all six fields and
 * the unbinder's own target to null. A second call to unbind therefore finds no target and throws.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SendCouponAdapter$CouponHolder$$ViewBinder<T extends SendCouponAdapter.CouponHolder> implements ViewBinder<T> {
    @Override public Unbinder bind(Finder finder, T target, Object source) {
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound holder so that unbind can later clear the same fields; the reference is null
     * once unbind has run.
     */
    protected static class InnerUnbinder<T extends SendCouponAdapter.CouponHolder> implements Unbinder {
        protected T target;

        /**
         * The quoted text passed with each lookup names the holder field, so a failed lookup can
         * say which field it was for.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.couponName = finder.findRequiredViewAsType(source, R.id.send_coupon_name, "field 'couponName'", TextView.class);
            target.discountAmount = finder.findRequiredViewAsType(source, R.id.send_discount_amount, "field 'discountAmount'", TextView.class);
            target.rightLayout = finder.findRequiredViewAsType(source, R.id.coupon_right_layout, "field 'rightLayout'", RelativeLayout.class);
            target.receiveProportion = finder.findRequiredViewAsType(source, R.id.send_coupon_receive_proportion, "field 'receiveProportion'", TextView.class);
            target.validTime = finder.findRequiredViewAsType(source, R.id.send_coupon_valid_time, "field 'validTime'", TextView.class);
            target.btnSelectFans = finder.findRequiredViewAsType(source, R.id.btn_select_shop_fans, "field 'btnSelectFans'", TextView.class);
        }

        @Override public void unbind() {
            T target = this.target;
            // Guards against a second unbind; the target reference is cleared at the end of the
            // first call.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.couponName = null;
            target.discountAmount = null;
            target.rightLayout = null;
            target.receiveProportion = null;
            target.validTime = null;
            target.btnSelectFans = null;

            // Nulling the target is what makes any later unbind call hit the guard above.
            this.target = null;
        }
    }
}
