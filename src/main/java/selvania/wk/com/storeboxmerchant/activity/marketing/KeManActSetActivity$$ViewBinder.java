/*
 * Binds the activity's view fields to views found by resource id, and later clears them. bind
 * creates an InnerUnbinder, whose constructor looks up each view through the Finder, casts it to
 * the widget type passed and assigns it to the target's field. unbind then nulls the same fields.
 * The target is held only between these two calls.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Accepts the activity or any subclass as target. It holds no state itself; all per-binding state
 * lives in the unbinder it returns.
 */
public class KeManActSetActivity$$ViewBinder<T extends KeManActSetActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(Finder finder, T target, Object source) {
        // The lookups run inside the unbinder's constructor, so every field of the target is
        // filled before this returns.
        return new InnerUnbinder<>(target, finder, source);
    }

    /**
     * Keeps the bound target so that unbind can later clear the same fields.
     */
    protected static class InnerUnbinder<T extends KeManActSetActivity> implements Unbinder {
        protected T target;

        /**
         * Stores the target before the lookups. Each lookup is required, so a view missing from
         * the source, or of another type than the class given, makes binding fail with the quoted
         * field description instead of leaving a null field.
         */
        protected InnerUnbinder(T target, Finder finder, Object source) {
            this.target = target;

            target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
            target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
            target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
            target.etOrderQuantity = finder.findRequiredViewAsType(source, R.id.et_order_quantity, "field 'etOrderQuantity'", EditText.class);
            target.tvDiscountNotice = finder.findRequiredViewAsType(source, R.id.tv_discount_notice, "field 'tvDiscountNotice'", TextView.class);
            target.rlStoreList = finder.findRequiredViewAsType(source, R.id.rl_store_list, "field 'rlStoreList'", GridView.class);
            target.tvActStartTime = finder.findRequiredViewAsType(source, R.id.tv_act_start_time, "field 'tvActStartTime'", TextView.class);
            target.tvActEndTime = finder.findRequiredViewAsType(source, R.id.tv_act_end_time, "field 'tvActEndTime'", TextView.class);
            target.btnSaveActSet = finder.findRequiredViewAsType(source, R.id.btn_save_act_set, "field 'btnSaveActSet'", Button.class);
            // Several button-named fields are bound as TextView. The class passed here must match
            // each field's declared type in the activity.
            target.btnCancelCurrentSet = finder.findRequiredViewAsType(source, R.id.btn_cancel_current_set, "field 'btnCancelCurrentSet'", TextView.class);
            target.btnStopCurrentAct = finder.findRequiredViewAsType(source, R.id.btn_stop_current_act, "field 'btnStopCurrentAct'", TextView.class);
            target.btnCancelModify = finder.findRequiredViewAsType(source, R.id.btn_cancel_act_set_modify, "field 'btnCancelModify'", TextView.class);
            target.btnSaveActModify = finder.findRequiredViewAsType(source, R.id.btn_save_act_set_modify, "field 'btnSaveActModify'", TextView.class);
            target.rlEditOldAct = finder.findRequiredViewAsType(source, R.id.rl_edit_old_acitivity, "field 'rlEditOldAct'", LinearLayout.class);
            target.rlAddNewAct = finder.findRequiredViewAsType(source, R.id.rl_add_new_activity, "field 'rlAddNewAct'", LinearLayout.class);
            target.rlKemanPoster = finder.findRequiredViewAsType(source, R.id.rl_keman_poster, "field 'rlKemanPoster'", RelativeLayout.class);
            target.tvPosterQuantity = finder.findRequiredViewAsType(source, R.id.tv_poster_quantity, "field 'tvPosterQuantity'", TextView.class);
            target.tvPosterQuantitySmall = finder.findRequiredViewAsType(source, R.id.tv_poster_quantity_small, "field 'tvPosterQuantitySmall'", TextView.class);
            target.tvPosterTime = finder.findRequiredViewAsType(source, R.id.tv_poster_time, "field 'tvPosterTime'", TextView.class);
            target.tvMerchantName = finder.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
            target.tvStoreInfo = finder.findRequiredViewAsType(source, R.id.tv_store_info, "field 'tvStoreInfo'", TextView.class);
            target.ivTitleRight = finder.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
        }

        @Override
        public void unbind() {
            T target = this.target;
            // A second unbind finds the target already cleared and throws, so unbind may run at
            // most once per bind.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            // This list must mirror the fields assigned in the constructor. Nulling each one drops
            // this object's hold on the views.
            target.btnBack = null;
            target.title = null;
            target.tvCancel = null;
            target.etOrderQuantity = null;
            target.tvDiscountNotice = null;
            target.rlStoreList = null;
            target.tvActStartTime = null;
            target.tvActEndTime = null;
            target.btnSaveActSet = null;
            target.btnCancelCurrentSet = null;
            target.btnStopCurrentAct = null;
            target.btnCancelModify = null;
            target.btnSaveActModify = null;
            target.rlEditOldAct = null;
            target.rlAddNewAct = null;
            target.rlKemanPoster = null;
            target.tvPosterQuantity = null;
            target.tvPosterQuantitySmall = null;
            target.tvPosterTime = null;
            target.tvMerchantName = null;
            target.tvStoreInfo = null;
            target.ivTitleRight = null;

            // Cleared last; this is what makes a repeated unbind hit the check above.
            this.target = null;
        }
    }
}
