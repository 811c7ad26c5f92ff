/*
 * Wires the print-settings screen's views into PrintSettingActivity's fields for ButterKnife and
 * clears them again. bind hands the target, the Finder and the view source to a new InnerUnbinder.
 * Its constructor looks up each view id in the source and assigns the view, cast to the declared
 * widget type, to the matching field. unbind later sets each of those fields back to null. Binding
 * has to run after the layout is set, because every lookup is required and cannot succeed before
 * the views exist.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * Bound to PrintSettingActivity or any subclass of it. Every field it writes is reached directly
 * from this class, so none of those activity fields can be made private.
 */
public class PrintSettingActivity$$ViewBinder<T extends PrintSettingActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Each call builds a fresh InnerUnbinder, so every bind repeats all lookups. The returned
    // Unbinder is the handle that later clears these fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity until unbind runs; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends PrintSettingActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws when the id is missing from the source
     * or the view is not of the requested class. One absent view therefore aborts the whole bind
     * and leaves the fields assigned so far in place. The quoted text names the field in that
     * error message.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Lookups run in this order. A view added to the activity needs a line here with its id,
      // field name and widget class, and a matching null assignment in unbind.
      target.mCurrentPrinter = finder.findRequiredViewAsType(source, R.id.rl_current_printer, "field 'mCurrentPrinter'", RelativeLayout.class);
      target.mRlPrintMakeCollections = finder.findRequiredViewAsType(source, R.id.rl_printMakeCollections, "field 'mRlPrintMakeCollections'", RelativeLayout.class);
      target.mRlPrintShopOrder = finder.findRequiredViewAsType(source, R.id.rl_print_shop_order, "field 'mRlPrintShopOrder'", RelativeLayout.class);
      target.mPrintTakeOut = finder.findRequiredViewAsType(source, R.id.rl_printTakeOut, "field 'mPrintTakeOut'", RelativeLayout.class);
      target.mIvGatheringAdd = finder.findRequiredViewAsType(source, R.id.iv_gathering_add, "field 'mIvGatheringAdd'", ImageView.class);
      target.mIvGatheringSub = finder.findRequiredViewAsType(source, R.id.iv_gathering_sign, "field 'mIvGatheringSub'", ImageView.class);
      target.mTvGatherCount = finder.findRequiredViewAsType(source, R.id.tv_gathering_count, "field 'mTvGatherCount'", TextView.class);
      target.mIvTakeOutCountAdd = finder.findRequiredViewAsType(source, R.id.iv_takeOut_count_add, "field 'mIvTakeOutCountAdd'", ImageView.class);
      target.mIvTakeOutCountSign = finder.findRequiredViewAsType(source, R.id.iv_takeOut_count_sign, "field 'mIvTakeOutCountSign'", ImageView.class);
      target.mTvTakeOutCount = finder.findRequiredViewAsType(source, R.id.tv_takeOut_count, "field 'mTvTakeOutCount'", TextView.class);
      target.mTvCurrentPrinterName = finder.findRequiredViewAsType(source, R.id.tv_current_printer_name, "field 'mTvCurrentPrinterName'", TextView.class);
      target.mTvSetting = finder.findRequiredViewAsType(source, R.id.tv_setting, "field 'mTvSetting'", TextView.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvPrintNameState = finder.findRequiredViewAsType(source, R.id.tv_printNameState, "field 'tvPrintNameState'", TextView.class);
      target.btnSearch = finder.findRequiredViewAsType(source, R.id.btn_search, "field 'btnSearch'", Button.class);
      target.rvPrintList = finder.findRequiredViewAsType(source, R.id.rv_printList, "field 'rvPrintList'", ListView.class);
      target.btnPrint = finder.findRequiredViewAsType(source, R.id.btn_print, "field 'btnPrint'", Button.class);
      target.svOpen = finder.findRequiredViewAsType(source, R.id.sv_open, "field 'svOpen'", SwitchView.class);
      target.iLoadPush = finder.findRequiredViewAsType(source, R.id.i_loadPush, "field 'iLoadPush'", ImageView.class);
      target.svTakeOutSwitch = finder.findRequiredViewAsType(source, R.id.sv_takeOutSwitch, "field 'svTakeOutSwitch'", SwitchView.class);
      target.ivTakeOutSwitch = finder.findRequiredViewAsType(source, R.id.iv_takeOutSwitch, "field 'ivTakeOutSwitch'", ImageView.class);
      target.svMakeCollectionsSwitch = finder.findRequiredViewAsType(source, R.id.sv_MakeCollectionsSwitch, "field 'svMakeCollectionsSwitch'", SwitchView.class);
      target.ivMakeCollectionsSwitch = finder.findRequiredViewAsType(source, R.id.iv_MakeCollectionsSwitch, "field 'ivMakeCollectionsSwitch'", ImageView.class);
      target.sv_shop_order_switch = finder.findRequiredViewAsType(source, R.id.sv_shop_order_switch, "field 'sv_shop_order_switch'", SwitchView.class);
      target.iv_shop_order_switch = finder.findRequiredViewAsType(source, R.id.iv_shop_order_switch, "field 'iv_shop_order_switch'", ImageView.class);
      // ed_zhang and ed_zhang_customer are the only EditText bindings; the counts shown beside
      // them are plain TextViews.
      target.ed_zhang = finder.findRequiredViewAsType(source, R.id.ed_zhang, "field 'ed_zhang'", EditText.class);
      target.iv_shop_order_count_add = finder.findRequiredViewAsType(source, R.id.iv_shop_order_count_add, "field 'iv_shop_order_count_add'", ImageView.class);
      target.tv_shop_order_count = finder.findRequiredViewAsType(source, R.id.tv_shop_order_count, "field 'tv_shop_order_count'", TextView.class);
      target.iv_shop_order_count_sign = finder.findRequiredViewAsType(source, R.id.iv_shop_order_count_sign, "field 'iv_shop_order_count_sign'", ImageView.class);
      target.rl_shop_order_count_zhang = finder.findRequiredViewAsType(source, R.id.rl_shop_order_count_zhang, "field 'rl_shop_order_count_zhang'", RelativeLayout.class);
      target.rl_print_shop_order_count = finder.findRequiredViewAsType(source, R.id.rl_print_shop_order_count, "field 'rl_print_shop_order_count'", RelativeLayout.class);
      target.ed_zhang_customer = finder.findRequiredViewAsType(source, R.id.ed_zhang_customer, "field 'ed_zhang_customer'", EditText.class);
      target.iv_shop_order_count_add_customer = finder.findRequiredViewAsType(source, R.id.iv_shop_order_count_add_customer, "field 'iv_shop_order_count_add_customer'", ImageView.class);
      target.tv_shop_order_count_customer = finder.findRequiredViewAsType(source, R.id.tv_shop_order_count_customer, "field 'tv_shop_order_count_customer'", TextView.class);
      target.iv_shop_order_count_sign_customer = finder.findRequiredViewAsType(source, R.id.iv_shop_order_count_sign_customer, "field 'iv_shop_order_count_sign_customer'", ImageView.class);
      target.rl_shop_order_count_zhang_customer = finder.findRequiredViewAsType(source, R.id.rl_shop_order_count_zhang_customer, "field 'rl_shop_order_count_zhang_customer'", RelativeLayout.class);
      target.rl_print_customer_count = finder.findRequiredViewAsType(source, R.id.rl_print_customer_count, "field 'rl_print_customer_count'", RelativeLayout.class);
      target.rlNoPrint = finder.findRequiredViewAsType(source, R.id.rl_noPrint, "field 'rlNoPrint'", RelativeLayout.class);
      target.ivLoadSearch = finder.findRequiredViewAsType(source, R.id.iv_loadSearch, "field 'ivLoadSearch'", ImageView.class);
      target.tvAllReady = finder.findRequiredViewAsType(source, R.id.tv_allReady, "field 'tvAllReady'", TextView.class);
      // mTvSave takes the view whose id is tv_cancel. The activity's own annotation binds the same
      // id to this field, so the two must change together.
      target.mTvSave = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'mTvSave'", TextView.class);
    }

    @Override
    public void unbind() {
      // Copied to a local so the null check and all the field clears work on one reference.
      T target = this.target;
      // A second unbind on the same instance fails here instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping every view reference lets the activity outlive its view hierarchy without holding
      // on to the views.
      target.mCurrentPrinter = null;
      target.mRlPrintMakeCollections = null;
      target.mRlPrintShopOrder = null;
      target.mPrintTakeOut = null;
      target.mIvGatheringAdd = null;
      target.mIvGatheringSub = null;
      target.mTvGatherCount = null;
      target.mIvTakeOutCountAdd = null;
      target.mIvTakeOutCountSign = null;
      target.mTvTakeOutCount = null;
      target.mTvCurrentPrinterName = null;
      target.mTvSetting = null;
      target.btnBack = null;
      target.title = null;
      target.tvPrintNameState = null;
      target.btnSearch = null;
      target.rvPrintList = null;
      target.btnPrint = null;
      target.svOpen = null;
      target.iLoadPush = null;
      target.svTakeOutSwitch = null;
      target.ivTakeOutSwitch = null;
      target.svMakeCollectionsSwitch = null;
      target.ivMakeCollectionsSwitch = null;
      target.sv_shop_order_switch = null;
      target.iv_shop_order_switch = null;
      target.ed_zhang = null;
      target.iv_shop_order_count_add = null;
      target.tv_shop_order_count = null;
      target.iv_shop_order_count_sign = null;
      target.rl_shop_order_count_zhang = null;
      target.rl_print_shop_order_count = null;
      target.ed_zhang_customer = null;
      target.iv_shop_order_count_add_customer = null;
      target.tv_shop_order_count_customer = null;
      target.iv_shop_order_count_sign_customer = null;
      target.rl_shop_order_count_zhang_customer = null;
      target.rl_print_customer_count = null;
      target.rlNoPrint = null;
      target.ivLoadSearch = null;
      target.tvAllReady = null;
      target.mTvSave = null;

      // Clearing the target last makes any later unbind hit the check above.
      this.target = null;
    }
  }
}
