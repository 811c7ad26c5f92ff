/*
 * Looks up each view the activity needs by resource id, stores it in the matching activity field,
 * and returns an unbinder that later nulls those same fields. All binding happens once, in the
 * InnerUnbinder constructor. Calling unbind clears every field and the target reference, so a
 * second unbind call throws instead of quietly repeating.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * ButterKnife calls bind through its ViewBinder interface; the type bound lets subclasses of the
 * activity reuse the same field list.
 */
public class PrepayCardStatisticsActivity$$ViewBinder<T extends PrepayCardStatisticsActivity> implements ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    // All lookups run inside the unbinder's constructor, so the returned object is both the result
    // of binding and the handle used to release it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /** @hide */
  protected static class InnerUnbinder<T extends PrepayCardStatisticsActivity> implements Unbinder {
    protected T target;

    
      /** @hide */
      protected InnerUnbinder(final T target, Finder finder, Object source) {
        this.target = target;

        // Each call resolves the id against the source and casts the view to the given class; the
        // quoted field name appears only in the exception message when the view is missing or of
        // the wrong type.
        target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
        target.mShopName = finder.findRequiredViewAsType(source, R.id.shop_name, "field 'mShopName'", TextView.class);
        target.mDownImg = finder.findRequiredViewAsType(source, R.id.iv_down_img, "field 'mDownImg'", ImageView.class);
        target.mLlShops = finder.findRequiredViewAsType(source, R.id.ll_shops, "field 'mLlShops'", LinearLayout.class);
        target.mRlChoiseShop = finder.findRequiredViewAsType(source, R.id.rl_choise_shop, "field 'mRlChoiseShop'", RelativeLayout.class);
        target.mPeriodTab = finder.findRequiredViewAsType(source, R.id.period_tab, "field 'mPeriodTab'", TabLayout.class);
        target.mStartEndTime = finder.findRequiredViewAsType(source, R.id.start_end_time, "field 'mStartEndTime'", TextView.class);
        target.mRechargeCardRecharge = finder.findRequiredViewAsType(source, R.id.recharge_card_recharge, "field 'mRechargeCardRecharge'", Button.class);
        target.mPrepaidCardConsumption = finder.findRequiredViewAsType(source, R.id.prepaid_card_consumption, "field 'mPrepaidCardConsumption'", Button.class);
        target.mMemberPullNew = finder.findRequiredViewAsType(source, R.id.member_pull_new, "field 'mMemberPullNew'", Button.class);
        target.mOrdinaryCustomers = finder.findRequiredViewAsType(source, R.id.ordinary_customers, "field 'mOrdinaryCustomers'", Button.class);
        target.mXRecyclerView = finder.findRequiredViewAsType(source, R.id.xrecyclerview, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'mNoData'", RelativeLayout.class);
        target.mTimeLayout = finder.findRequiredViewAsType(source, R.id.ll_time_layout, "field 'mTimeLayout'", LinearLayout.class);
        // mLine is declared as a plain View, so the untyped lookup is enough and needs no cast.
        target.mLine = finder.findRequiredView(source, R.id.view_line, "field 'mLine'");
      }

      @Override
      public void unbind() {
        T target = this.target;
        // A null target means unbind has already run; throwing here makes a double unbind visible.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mBtnBack = null;
        target.mShopName = null;
        target.mDownImg = null;
        target.mLlShops = null;
        target.mRlChoiseShop = null;
        target.mPeriodTab = null;
        target.mStartEndTime = null;
        target.mRechargeCardRecharge = null;
        target.mPrepaidCardConsumption = null;
        target.mMemberPullNew = null;
        target.mOrdinaryCustomers = null;
        target.mXRecyclerView = null;
        target.mNoData = null;
        target.mTimeLayout = null;
        target.mLine = null;

        // Dropping the target last lets the activity be collected and arms the check above for any
        // later call.
        this.target = null;
      }
    }
}
