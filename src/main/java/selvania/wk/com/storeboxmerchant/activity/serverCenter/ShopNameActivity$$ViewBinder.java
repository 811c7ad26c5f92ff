/*
 * Binds the layout views of ShopNameActivity into its fields and releases them again. bind hands
 * the finder, target and source to a new InnerUnbinder. Its constructor looks up each view by id
 * and stores it on the target. The returned Unbinder must later have unbind called once, which
 * clears every one of those fields and the held target. The constructor and unbind set and clear
 * the same twenty-three fields, so adding a view means updating both together.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class ShopNameActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // All binding happens inside the constructor, so by the time the Unbinder is returned every
    // bound field of target is already set.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity until unbind so it can null that activity's view fields; after unbind
   * the reference is dropped too.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup is required: if the id is absent from source or the view is not of the given
      // class, findRequiredViewAsType throws, and the quoted field text names the field in that
      // error. Fields after a failing lookup are left unassigned.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mTvMoneyReceived = finder.findRequiredViewAsType(source, R.id.tv_money_received, "field 'mTvMoneyReceived'", TextView.class);
      target.mTvAmountReceivable = finder.findRequiredViewAsType(source, R.id.tv_amount_receivable, "field 'mTvAmountReceivable'", TextView.class);
      target.mTvReductionActivities = finder.findRequiredViewAsType(source, R.id.tv_reduction_activities, "field 'mTvReductionActivities'", TextView.class);
      target.mReductionActivities = finder.findRequiredViewAsType(source, R.id.rl_reduction_activities, "field 'mReductionActivities'", RelativeLayout.class);
      target.mTvRedDiscount = finder.findRequiredViewAsType(source, R.id.tv_red_discount, "field 'mTvRedDiscount'", TextView.class);
      target.mRedDiscounts = finder.findRequiredViewAsType(source, R.id.rl_red_discount, "field 'mRedDiscounts'", RelativeLayout.class);
      target.mTvNumberOrders = finder.findRequiredViewAsType(source, R.id.tv_number_orders, "field 'mTvNumberOrders'", TextView.class);
      target.mUserHeadImg = finder.findRequiredViewAsType(source, R.id.user_headImg, "field 'mUserHeadImg'", CircleImageView.class);
      target.mTvName = finder.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
      target.mUserTag = finder.findRequiredViewAsType(source, R.id.user_tag, "field 'mUserTag'", TextView.class);
      target.mTvShopsValue = finder.findRequiredViewAsType(source, R.id.tv_shops_value, "field 'mTvShopsValue'", TextView.class);
      target.mBtnSendCoupons = finder.findRequiredViewAsType(source, R.id.btn_send_coupons, "field 'mBtnSendCoupons'", Button.class);
      target.mTvTotalConsumption = finder.findRequiredViewAsType(source, R.id.tv_total_consumption, "field 'mTvTotalConsumption'", TextView.class);
      target.mTvConsumptionNum = finder.findRequiredViewAsType(source, R.id.tv_consumption_num, "field 'mTvConsumptionNum'", TextView.class);
      target.mTvLastTimeStore = finder.findRequiredViewAsType(source, R.id.tv_last_time_store, "field 'mTvLastTimeStore'", TextView.class);
      target.mConsumptionAverageSpaceDay = finder.findRequiredViewAsType(source, R.id.tv_consumptionAverageSpaceDay, "field 'mConsumptionAverageSpaceDay'", TextView.class);
      target.mBtContinuedCollection = finder.findRequiredViewAsType(source, R.id.bt_continued_collection, "field 'mBtContinuedCollection'", Button.class);
      target.mBtnReturnWorkTable = finder.findRequiredViewAsType(source, R.id.btn_return_work_table, "field 'mBtnReturnWorkTable'", Button.class);
      target.rlLoading = finder.findRequiredViewAsType(source, R.id.rl_loading, "field 'rlLoading'", RelativeLayout.class);
      target.rlLoadFail = finder.findRequiredViewAsType(source, R.id.rl_loadFail, "field 'rlLoadFail'", RelativeLayout.class);
      target.btnRefreshLoad = finder.findRequiredViewAsType(source, R.id.btn_refreshLoad, "field 'btnRefreshLoad'", Button.class);
    }

    @Override
    public void unbind() {
      // Copying into a local first lets the null check and the clearing below work on one snapshot
      // of the field.
      T target = this.target;
      // A null target means unbind has already run, so a second call fails here instead of
      // silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing the fields lets the views go with the layout while the activity object may live
      // on; code that reads these fields after unbind will see null.
      target.mBtnBack = null;
      target.mTitle = null;
      target.mTvMoneyReceived = null;
      target.mTvAmountReceivable = null;
      target.mTvReductionActivities = null;
      target.mReductionActivities = null;
      target.mTvRedDiscount = null;
      target.mRedDiscounts = null;
      target.mTvNumberOrders = null;
      target.mUserHeadImg = null;
      target.mTvName = null;
      target.mUserTag = null;
      target.mTvShopsValue = null;
      target.mBtnSendCoupons = null;
      target.mTvTotalConsumption = null;
      target.mTvConsumptionNum = null;
      target.mTvLastTimeStore = null;
      target.mConsumptionAverageSpaceDay = null;
      target.mBtContinuedCollection = null;
      target.mBtnReturnWorkTable = null;
      target.rlLoading = null;
      target.rlLoadFail = null;
      target.btnRefreshLoad = null;

      // Dropping the target frees it and makes the check above reject any repeat call.
      this.target = null;
    }
  }
}
