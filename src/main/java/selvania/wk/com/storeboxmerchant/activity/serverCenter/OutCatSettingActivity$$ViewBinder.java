/*
 * Looks up each view the delivery settings screen needs by its layout id and stores it in the
 * matching field of an OutCatSettingActivity, then clears those fields again on request. bind
 * hands the work to InnerUnbinder, whose constructor does every lookup at once, so the fields are
 * filled before bind returns. The returned Unbinder is the only handle for clearing, and unbind
 * may be called just once, after which the target reference is dropped.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * Implements Butter Knife's ViewBinder for the activity; the generic bound lets the same binder
 * fill any subclass of that activity.
 */
public class OutCatSettingActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.OutCatSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // finder and source are passed through unchanged; all of the lookup work happens in the
    // constructor below.
    return new InnerUnbinder<T>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.OutCatSettingActivity> implements Unbinder {
    /**
     * Held only between bind and unbind; a null value afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails at once if the id is missing from the inflated layout or the view is not
      // of the given class, and the quoted text names the field in that failure message, so a
      // layout change breaks binding here rather than later through a null field.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.textStartTime = finder.findRequiredViewAsType(source, R.id.text_start_time, "field 'textStartTime'", TextView.class);
      target.textEndTime = finder.findRequiredViewAsType(source, R.id.text_end_time, "field 'textEndTime'", TextView.class);
      target.rlTime = finder.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", LinearLayout.class);
      target.tvDeliveryScope = finder.findRequiredViewAsType(source, R.id.tv_delivery_scope, "field 'tvDeliveryScope'", TextView.class);
      target.tvMaxTimeScope = finder.findRequiredViewAsType(source, R.id.tv_max_time_scope, "field 'tvMaxTimeScope'", TextView.class);
      target.sendMinPrice = finder.findRequiredViewAsType(source, R.id.send_min_price, "field 'sendMinPrice'", EditText.class);
      target.deliveryMinPrice = finder.findRequiredViewAsType(source, R.id.delivery_min_price, "field 'deliveryMinPrice'", EditText.class);
      target.feeSubSwitch = finder.findRequiredViewAsType(source, R.id.delivery_fee_subtract_switch, "field 'feeSubSwitch'", SwitchView.class);
      target.feeSubtractEdit = finder.findRequiredViewAsType(source, R.id.delivery_fee_subtract_edit, "field 'feeSubtractEdit'", EditText.class);
      target.feeSubLayout = finder.findRequiredViewAsType(source, R.id.delivery_fee_subtract_layout, "field 'feeSubLayout'", LinearLayout.class);
      target.storeAddress = finder.findRequiredViewAsType(source, R.id.store_address, "field 'storeAddress'", TextView.class);
      target.btnLocate = finder.findRequiredViewAsType(source, R.id.btn_locate, "field 'btnLocate'", TextView.class);
      target.detailedAddress = finder.findRequiredViewAsType(source, R.id.store_detailed_address, "field 'detailedAddress'", EditText.class);
      target.btnSupportBill = finder.findRequiredViewAsType(source, R.id.btn_support_bill, "field 'btnSupportBill'", RadioButton.class);
      target.btnNotSupportBill = finder.findRequiredViewAsType(source, R.id.btn_not_support_bill, "field 'btnNotSupportBill'", RadioButton.class);
      target.supportBillGroup = finder.findRequiredViewAsType(source, R.id.support_bill_group, "field 'supportBillGroup'", RadioGroup.class);
      target.btnSaveSettings = finder.findRequiredViewAsType(source, R.id.btn_save_settings, "field 'btnSaveSettings'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so callers must unbind exactly once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every view field lets the activity drop its references to the view hierarchy; a
      // field added to the constructor needs a matching line here.
      target.btnBack = null;
      target.title = null;
      target.tvRight = null;
      target.tvCancel = null;
      target.textStartTime = null;
      target.textEndTime = null;
      target.rlTime = null;
      target.tvDeliveryScope = null;
      target.tvMaxTimeScope = null;
      target.sendMinPrice = null;
      target.deliveryMinPrice = null;
      target.feeSubSwitch = null;
      target.feeSubtractEdit = null;
      target.feeSubLayout = null;
      target.storeAddress = null;
      target.btnLocate = null;
      target.detailedAddress = null;
      target.btnSupportBill = null;
      target.btnNotSupportBill = null;
      target.supportBillGroup = null;
      target.btnSaveSettings = null;

      // Cleared last, so the guard above trips on any repeat call.
      this.target = null;
    }
  }
}
