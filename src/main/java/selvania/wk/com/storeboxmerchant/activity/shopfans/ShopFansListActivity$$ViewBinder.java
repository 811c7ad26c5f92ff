/*
 * Fills the view fields of a ShopFansListActivity from a layout and clears them again. bind hands
 * the finder, target and source to InnerUnbinder, whose constructor performs every lookup at once.
 * The returned object is the only way to release those fields later, through unbind. Between the
 * two calls the activity can use all thirty-two fields without null checks, and after unbind each
 * of them is null.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.support.v4.widget.DrawerLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type parameter lets the same binder serve ShopFansListActivity and any subclass, since it
 * only touches fields declared on ShopFansListActivity.
 */
public class ShopFansListActivity$$ViewBinder<T extends ShopFansListActivity> implements ViewBinder<T> {
  /**
   * Returns a new InnerUnbinder on each call, so binding the same target twice produces two
   * unbinders that both point at it.
   */
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ShopFansListActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a second unbind
     * is detected.
     */
    protected T target;

    /**
     * Each lookup is a Butter Knife required-view call, which throws when the id is absent from
     * source or, for the typed variant, when the view has another class. The quoted field name is
     * used in that error message. A failure partway through leaves the earlier fields already set.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Field names match the activity's declarations one to one, so adding a bound view to the
      // activity needs a matching line here and another in unbind.
      target.drawerlayoutMenu = finder.findRequiredViewAsType(source, R.id.drawerlayout_menu, "field 'drawerlayoutMenu'", DrawerLayout.class);
      target.rlRightMenu = finder.findRequiredViewAsType(source, R.id.rl_rightMenu, "field 'rlRightMenu'", RelativeLayout.class);
      target.tvFansFilter = finder.findRequiredViewAsType(source, R.id.tv_fansFilter, "field 'tvFansFilter'", TextView.class);
      target.tvAllShopFans = finder.findRequiredViewAsType(source, R.id.tv_allShopFans, "field 'tvAllShopFans'", TextView.class);
      target.tvWeekToStore = finder.findRequiredViewAsType(source, R.id.tv_weekToStore, "field 'tvWeekToStore'", TextView.class);
      target.tvTodayToStore = finder.findRequiredViewAsType(source, R.id.tv_todayToStore, "field 'tvTodayToStore'", TextView.class);
      target.tvTodayNewAdd = finder.findRequiredViewAsType(source, R.id.tv_todayNewAdd, "field 'tvTodayNewAdd'", TextView.class);
      target.tvConsumeMoneyTop = finder.findRequiredViewAsType(source, R.id.tv_consumeMoneyTop, "field 'tvConsumeMoneyTop'", TextView.class);
      target.tvConsumeNumTop = finder.findRequiredViewAsType(source, R.id.tv_consumeNumTop, "field 'tvConsumeNumTop'", TextView.class);
      target.tvReturningCustomer = finder.findRequiredViewAsType(source, R.id.tv_returningCustomer, "field 'tvReturningCustomer'", TextView.class);
      target.tvWaitActive = finder.findRequiredViewAsType(source, R.id.tv_waitActive, "field 'tvWaitActive'", TextView.class);
      target.tvActive = finder.findRequiredViewAsType(source, R.id.tv_active, "field 'tvActive'", TextView.class);
      target.tvToStoreTime = finder.findRequiredViewAsType(source, R.id.tv_toStoreTime, "field 'tvToStoreTime'", TextView.class);
      target.ivToStoreTime = finder.findRequiredViewAsType(source, R.id.iv_toStoreTime, "field 'ivToStoreTime'", ImageView.class);
      target.rlToStoreTime = finder.findRequiredViewAsType(source, R.id.rl_toStoreTime, "field 'rlToStoreTime'", RelativeLayout.class);
      // The three underline views are fetched untyped because the activity declares them as plain
      // View.
      target.lineToStoreTime = finder.findRequiredView(source, R.id.line_toStoreTime, "field 'lineToStoreTime'");
      target.tvToStoreNumber = finder.findRequiredViewAsType(source, R.id.tv_toStoreNumber, "field 'tvToStoreNumber'", TextView.class);
      target.ivToStoreNumber = finder.findRequiredViewAsType(source, R.id.iv_toStoreNumber, "field 'ivToStoreNumber'", ImageView.class);
      target.rlToStoreNumber = finder.findRequiredViewAsType(source, R.id.rl_toStoreNumber, "field 'rlToStoreNumber'", RelativeLayout.class);
      target.lineToStoreNumber = finder.findRequiredView(source, R.id.line_toStoreNumber, "field 'lineToStoreNumber'");
      target.tvConsumptionAmount = finder.findRequiredViewAsType(source, R.id.tv_consumptionAmount, "field 'tvConsumptionAmount'", TextView.class);
      target.ivConsumptionAmount = finder.findRequiredViewAsType(source, R.id.iv_consumptionAmount, "field 'ivConsumptionAmount'", ImageView.class);
      target.rlConsumptionAmount = finder.findRequiredViewAsType(source, R.id.rl_consumptionAmount, "field 'rlConsumptionAmount'", RelativeLayout.class);
      target.lineConsumptionAmount = finder.findRequiredView(source, R.id.line_consumptionAmount, "field 'lineConsumptionAmount'");
      // The list widget comes from the XRecyclerView library, so the layout must use that class
      // under this id or the type check fails.
      target.xRecyclerView = finder.findRequiredViewAsType(source, R.id.xRecyclerView, "field 'xRecyclerView'", XRecyclerView.class);
      target.rlListData = finder.findRequiredViewAsType(source, R.id.rl_listData, "field 'rlListData'", RelativeLayout.class);
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      target.rlDoMarketing = finder.findRequiredViewAsType(source, R.id.rl_doMarketing, "field 'rlDoMarketing'", RelativeLayout.class);
      target.ivMb = finder.findRequiredViewAsType(source, R.id.iv_mb, "field 'ivMb'", ImageView.class);
      target.ivDoMarketing = finder.findRequiredViewAsType(source, R.id.iv_doMarketing, "field 'ivDoMarketing'", ImageView.class);
      target.rlSearch = finder.findRequiredViewAsType(source, R.id.rl_search, "field 'rlSearch'", RelativeLayout.class);
    }

    /**
     * Nulls every field the constructor set, which drops the activity's references to its views,
     * and then drops its own reference to the activity.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call, or any call after the target was cleared, fails here instead of silently
      // doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.drawerlayoutMenu = null;
      target.rlRightMenu = null;
      target.tvFansFilter = null;
      target.tvAllShopFans = null;
      target.tvWeekToStore = null;
      target.tvTodayToStore = null;
      target.tvTodayNewAdd = null;
      target.tvConsumeMoneyTop = null;
      target.tvConsumeNumTop = null;
      target.tvReturningCustomer = null;
      target.tvWaitActive = null;
      target.tvActive = null;
      target.tvToStoreTime = null;
      target.ivToStoreTime = null;
      target.rlToStoreTime = null;
      target.lineToStoreTime = null;
      target.tvToStoreNumber = null;
      target.ivToStoreNumber = null;
      target.rlToStoreNumber = null;
      target.lineToStoreNumber = null;
      target.tvConsumptionAmount = null;
      target.ivConsumptionAmount = null;
      target.rlConsumptionAmount = null;
      target.lineConsumptionAmount = null;
      target.xRecyclerView = null;
      target.rlListData = null;
      target.rlNoData = null;
      target.noDataText = null;
      target.rlDoMarketing = null;
      target.ivMb = null;
      target.ivDoMarketing = null;
      target.rlSearch = null;

      // Clearing target last makes this instance single-use, and the check above relies on it.
      this.target = null;
    }
  }
}
