/*
 * Connects each annotated view field of RedParticularsActivity to the view with the matching
 * resource id, and clears those fields again on request. bind hands all the work to an
 * InnerUnbinder, whose constructor performs every lookup against the source through the Finder.
 * The unbinder keeps the target so that unbind can null each field and then drop the target.
 * Because the target is dropped, a second unbind call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Typed to RedParticularsActivity or a subclass so the activity's package-private fields can be
 * assigned directly from this package.
 */
public class RedParticularsActivity$$ViewBinder<T extends RedParticularsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // A new unbinder is made on each call, and every view lookup happens inside its constructor,
    // so bind returns only after all fields are set.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RedParticularsActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind runs; null afterwards marks the bindings as cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each required lookup uses the field description only in the error raised when the id is
      // missing from the source or the view is not of the requested class, so after binding none
      // of these fields is left null.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.rlImage = finder.findRequiredViewAsType(source, R.id.rl_image, "field 'rlImage'", FrameLayout.class);
      target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
      target.tvPercentage = finder.findRequiredViewAsType(source, R.id.tv_percentage, "field 'tvPercentage'", TextView.class);
      target.tvUsableTime = finder.findRequiredViewAsType(source, R.id.tv_usable_time, "field 'tvUsableTime'", TextView.class);
      target.tvUsableData = finder.findRequiredViewAsType(source, R.id.tv_usable_data, "field 'tvUsableData'", TextView.class);
      target.tvUsableTimeSection = finder.findRequiredViewAsType(source, R.id.tv_usable_time_section, "field 'tvUsableTimeSection'", TextView.class);
      target.tvValidityData = finder.findRequiredViewAsType(source, R.id.tv_validity_data, "field 'tvValidityData'", TextView.class);
      target.tvBackMoney = finder.findRequiredViewAsType(source, R.id.tv_back_money, "field 'tvBackMoney'", TextView.class);
      target.tvConsumption = finder.findRequiredViewAsType(source, R.id.tv_consumption, "field 'tvConsumption'", TextView.class);
      target.tvRedsum = finder.findRequiredViewAsType(source, R.id.tv_redsum, "field 'tvRedsum'", TextView.class);
      target.btnStopUseRed = finder.findRequiredViewAsType(source, R.id.btn_stop_use_red, "field 'btnStopUseRed'", Button.class);
      target.btnSetIssue = finder.findRequiredViewAsType(source, R.id.btn_set_issue, "field 'btnSetIssue'", Button.class);
      target.tvSendNums = finder.findRequiredViewAsType(source, R.id.tv_sendNums, "field 'tvSendNums'", TextView.class);
      target.tvSendFee = finder.findRequiredViewAsType(source, R.id.tv_sendFee, "field 'tvSendFee'", TextView.class);
      target.tvSumday = finder.findRequiredViewAsType(source, R.id.tv_sumday, "field 'tvSumday'", TextView.class);
      target.tvUseNums = finder.findRequiredViewAsType(source, R.id.tv_useNums, "field 'tvUseNums'", TextView.class);
      target.tvUseFee = finder.findRequiredViewAsType(source, R.id.tv_useFee, "field 'tvUseFee'", TextView.class);
      target.tvClientNums = finder.findRequiredViewAsType(source, R.id.tv_clientNums, "field 'tvClientNums'", TextView.class);
      target.tvTotalFee = finder.findRequiredViewAsType(source, R.id.tv_totalFee, "field 'tvTotalFee'", TextView.class);
      target.rlUsableDataTheme = finder.findRequiredViewAsType(source, R.id.rl_usable_data_theme, "field 'rlUsableDataTheme'", RelativeLayout.class);
      target.rlUsableTimeTheme = finder.findRequiredViewAsType(source, R.id.rl_usable_time_theme, "field 'rlUsableTimeTheme'", RelativeLayout.class);
      // The two divider fields are declared as plain View, so they are fetched without a type
      // check or cast.
      target.viewTheme1 = finder.findRequiredView(source, R.id.view_theme1, "field 'viewTheme1'");
      target.viewTheme2 = finder.findRequiredView(source, R.id.view_theme2, "field 'viewTheme2'");
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated call: the first unbind sets the target to null, so any later
      // call fails here instead of touching a stale activity.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing every bound field releases the activity's references to its views; this list must
      // stay in step with the fields assigned in the constructor.
      target.btnBack = null;
      target.title = null;
      target.rlImage = null;
      target.tvStoreName = null;
      target.tvPercentage = null;
      target.tvUsableTime = null;
      target.tvUsableData = null;
      target.tvUsableTimeSection = null;
      target.tvValidityData = null;
      target.tvBackMoney = null;
      target.tvConsumption = null;
      target.tvRedsum = null;
      target.btnStopUseRed = null;
      target.btnSetIssue = null;
      target.tvSendNums = null;
      target.tvSendFee = null;
      target.tvSumday = null;
      target.tvUseNums = null;
      target.tvUseFee = null;
      target.tvClientNums = null;
      target.tvTotalFee = null;
      target.rlUsableDataTheme = null;
      target.rlUsableTimeTheme = null;
      target.viewTheme1 = null;
      target.viewTheme2 = null;

      // Dropping the target both frees it and arms the guard above.
      this.target = null;
    }
  }
}
