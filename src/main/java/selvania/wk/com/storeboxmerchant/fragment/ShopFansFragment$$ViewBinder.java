/*
 * Connects the ShopFansFragment view fields to views in an inflated layout, using ButterKnife's
 * ViewBinder and Unbinder contracts. bind hands all the work to InnerUnbinder. Its constructor
 * looks up each view by resource id in the given source and stores it in the matching
 * package-private field of the fragment. unbind later sets every one of those fields back to null.
 * The two calls must come in that order, and each binding can be released only once.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

import selvania.wk.com.storeboxmerchant.R;

/**
 * ButterKnife resolves this binder for ShopFansFragment and calls bind when the fragment binds its
 * views. The type bound allows subclasses of the fragment to reuse it.
 */
public class ShopFansFragment$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.fragment.ShopFansFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The returned unbinder holds the bindings. Calling unbind on it later is the only step that
    // clears the fragment's view fields.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Does the view lookups in its constructor, so by the time bind returns every field is filled.
   * It keeps the target so unbind can reverse the work.
   */
  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.fragment.ShopFansFragment> implements Unbinder {
    /**
     * Holds the bound fragment until unbind. It is then nulled, and that null is how a second
     * unbind call is detected.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup names the field in its description string so ButterKnife's error message
      // points to the right field. A missing id or a view of the wrong class makes
      // findRequiredViewAsType fail here, before the fragment can use the view.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.ivHelpImg = finder.findRequiredViewAsType(source, R.id.iv_helpImg, "field 'ivHelpImg'", ImageView.class);
      target.relyMsg = finder.findRequiredViewAsType(source, R.id.rely_msg, "field 'relyMsg'", RelativeLayout.class);
      target.iv_workbean_msg = finder.findRequiredViewAsType(source, R.id.iv_workbean_msg, "field 'iv_workbean_msg'", ImageView.class);
      target.tvReturnCustomNum = finder.findRequiredViewAsType(source, R.id.tv_returnCustomNum, "field 'tvReturnCustomNum'", TextView.class);
      target.tvReturnCustomerIncome = finder.findRequiredViewAsType(source, R.id.tv_returnCustomerIncome, "field 'tvReturnCustomerIncome'", TextView.class);
      target.tvReturnCustomerOrder = finder.findRequiredViewAsType(source, R.id.tv_returnCustomerOrder, "field 'tvReturnCustomerOrder'", TextView.class);
      target.tvReturnCustomTipInfo = finder.findRequiredViewAsType(source, R.id.tv_returnCustomTipInfo, "field 'tvReturnCustomTipInfo'", TextView.class);
      target.relaConsumeMoneyTop = finder.findRequiredViewAsType(source, R.id.rely_consumeMoneyTop, "field 'relaConsumeMoneyTop'", RelativeLayout.class);
      target.relaConsumeNumTop = finder.findRequiredViewAsType(source, R.id.rela_consumeNumTop, "field 'relaConsumeNumTop'", RelativeLayout.class);
      target.tvAllShopFans = finder.findRequiredViewAsType(source, R.id.tv_allShopFans, "field 'tvAllShopFans'", TextView.class);
      target.rlAllShopFans = finder.findRequiredViewAsType(source, R.id.rl_allShopFans, "field 'rlAllShopFans'", RelativeLayout.class);
      target.tvWeekToStore = finder.findRequiredViewAsType(source, R.id.tv_weekToStore, "field 'tvWeekToStore'", TextView.class);
      target.rlWeekToStore = finder.findRequiredViewAsType(source, R.id.rl_weekToStore, "field 'rlWeekToStore'", RelativeLayout.class);
      target.tvTodayToStore = finder.findRequiredViewAsType(source, R.id.tv_todayToStore, "field 'tvTodayToStore'", TextView.class);
      target.rlTodayToStore = finder.findRequiredViewAsType(source, R.id.rl_todayToStore, "field 'rlTodayToStore'", RelativeLayout.class);
      target.tvTodayNewAdd = finder.findRequiredViewAsType(source, R.id.tv_todayNewAdd, "field 'tvTodayNewAdd'", TextView.class);
      target.rlTodayNewAdd = finder.findRequiredViewAsType(source, R.id.rl_todayNewAdd, "field 'rlTodayNewAdd'", RelativeLayout.class);
      target.tvConsumeTimeInfo = finder.findRequiredViewAsType(source, R.id.tv_consumeTimeInfo, "field 'tvConsumeTimeInfo'", TextView.class);
      target.rlGoCreateTimeRed = finder.findRequiredViewAsType(source, R.id.rl_goCreateTimeRed, "field 'rlGoCreateTimeRed'", RelativeLayout.class);
      target.tvConsumeCycleInfo = finder.findRequiredViewAsType(source, R.id.tv_consumeCycleInfo, "field 'tvConsumeCycleInfo'", TextView.class);
      target.rlGoCreateCycleRed = finder.findRequiredViewAsType(source, R.id.rl_goCreateCycleRed, "field 'rlGoCreateCycleRed'", RelativeLayout.class);
      target.ivNewShopFans = finder.findRequiredViewAsType(source, R.id.iv_newShopFans, "field 'ivNewShopFans'", ImageView.class);
      target.rlShopFansConsumeTimeCharts = finder.findRequiredViewAsType(source, R.id.rl_shopFansConsumeTimeCharts, "field 'rlShopFansConsumeTimeCharts'", RelativeLayout.class);
      target.rlShopFansConsumeCycleCharts = finder.findRequiredViewAsType(source, R.id.rl_shopFansConsumeCycleCharts, "field 'rlShopFansConsumeCycleCharts'", RelativeLayout.class);
      target.rlShopfansFootInfo = finder.findRequiredViewAsType(source, R.id.rl_shopfansFootInfo, "field 'rlShopfansFootInfo'", RelativeLayout.class);
      target.rlDoMarking = finder.findRequiredViewAsType(source, R.id.rl_doMarking, "field 'rlDoMarking'", RelativeLayout.class);
      // The two chart widgets come from the MPAndroidChart library and are bound the same way as
      // the platform views.
      target.lineChart = finder.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
      target.radarChart = finder.findRequiredViewAsType(source, R.id.radarChart, "field 'radarChart'", RadarChart.class);
      target.ivArrowAllShopFans = finder.findRequiredViewAsType(source, R.id.iv_arrowAllShopFans, "field 'ivArrowAllShopFans'", ImageView.class);
      target.ivWeekToStore = finder.findRequiredViewAsType(source, R.id.iv_weekToStore, "field 'ivWeekToStore'", ImageView.class);
      target.ivTodayToStore = finder.findRequiredViewAsType(source, R.id.iv_todayToStore, "field 'ivTodayToStore'", ImageView.class);
      target.ivTodayNewAdd = finder.findRequiredViewAsType(source, R.id.iv_todayNewAdd, "field 'ivTodayNewAdd'", ImageView.class);
      target.tvFansTip = finder.findRequiredViewAsType(source, R.id.tv_fansTip, "field 'tvFansTip'", TextView.class);
      target.tvDateTip = finder.findRequiredViewAsType(source, R.id.tv_dateTip, "field 'tvDateTip'", TextView.class);
      target.shopFansContent = finder.findRequiredViewAsType(source, R.id.shop_fans_content, "field 'shopFansContent'", ScrollView.class);
      target.noDataLayout = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'noDataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind on the same instance throws here instead of silently nulling the fields
      // again.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling every bound field drops the fragment's references to the old view tree. It mirrors
      // the constructor field for field, so a field added to one list must be added to the other.
      target.btnBack = null;
      target.title = null;
      target.ivHelpImg = null;
      target.relyMsg = null;
      target.iv_workbean_msg = null;
      target.tvReturnCustomNum = null;
      target.tvReturnCustomerIncome = null;
      target.tvReturnCustomerOrder = null;
      target.tvReturnCustomTipInfo = null;
      target.relaConsumeMoneyTop = null;
      target.relaConsumeNumTop = null;
      target.tvAllShopFans = null;
      target.rlAllShopFans = null;
      target.tvWeekToStore = null;
      target.rlWeekToStore = null;
      target.tvTodayToStore = null;
      target.rlTodayToStore = null;
      target.tvTodayNewAdd = null;
      target.rlTodayNewAdd = null;
      target.tvConsumeTimeInfo = null;
      target.rlGoCreateTimeRed = null;
      target.tvConsumeCycleInfo = null;
      target.rlGoCreateCycleRed = null;
      target.ivNewShopFans = null;
      target.rlShopFansConsumeTimeCharts = null;
      target.rlShopFansConsumeCycleCharts = null;
      target.rlShopfansFootInfo = null;
      target.rlDoMarking = null;
      target.lineChart = null;
      target.radarChart = null;
      target.ivArrowAllShopFans = null;
      target.ivWeekToStore = null;
      target.ivTodayToStore = null;
      target.ivTodayNewAdd = null;
      target.tvFansTip = null;
      target.tvDateTip = null;
      target.shopFansContent = null;
      target.noDataLayout = null;

      // Clearing target last marks this unbinder as used. The null check above relies on it.
      this.target = null;
    }
  }
}
