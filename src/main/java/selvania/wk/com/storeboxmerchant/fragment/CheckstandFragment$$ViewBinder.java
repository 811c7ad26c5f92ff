/*
 * Connects the fields of a CheckstandFragment to views in its layout, and later disconnects them.
 * bind creates an InnerUnbinder, whose constructor looks up one view per field. Each lookup uses
 * Butter Knife's findRequiredViewAsType, which throws if the view is missing or has a different
 * type. unbind sets the same fields back to null.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.support.design.widget.TabLayout;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class CheckstandFragment$$ViewBinder<T extends CheckstandFragment> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the fragment it filled, so that unbind can later clear the same object's fields.
   */
  protected static class InnerUnbinder<T extends CheckstandFragment> implements Unbinder {
    protected T target;

    /**
     * Each lookup names its field in the message text, so a failed lookup reports which field it
     * was. Note that spnFilter is filled from R.id.rl_title, not from an id of its own.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.titleTheme = finder.findRequiredViewAsType(source, R.id.title_theme, "field 'titleTheme'", RelativeLayout.class);
      target.tvMakeMoney = finder.findRequiredViewAsType(source, R.id.tv_makeMoney, "field 'tvMakeMoney'", TextView.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.rlNoData = finder.findRequiredViewAsType(source, R.id.rl_noData, "field 'rlNoData'", RelativeLayout.class);
      target.xrvDataList = finder.findRequiredViewAsType(source, R.id.xrv_dataList, "field 'xrvDataList'", XRecyclerView.class);
      target.rlCustomLayout = finder.findRequiredViewAsType(source, R.id.rl_customLayout, "field 'rlCustomLayout'", RelativeLayout.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tvEndTime'", TextView.class);
      target.btnCustomQuery = finder.findRequiredViewAsType(source, R.id.btn_customQuery, "field 'btnCustomQuery'", Button.class);
      target.tvFilterTile = finder.findRequiredViewAsType(source, R.id.tv_filterTile, "field 'tvFilterTile'", CheckBox.class);
      target.spnFilter = finder.findRequiredViewAsType(source, R.id.rl_title, "field 'spnFilter'", RelativeLayout.class);
      target.timeTab = finder.findRequiredViewAsType(source, R.id.check_state_tab, "field 'timeTab'", TabLayout.class);
    }

    /**
     * The first call clears all twelve view fields and drops the target. A second call finds
     * target null and throws instead of clearing again.
     */
    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.titleTheme = null;
      target.tvMakeMoney = null;
      target.btnBack = null;
      target.rlNoData = null;
      target.xrvDataList = null;
      target.rlCustomLayout = null;
      target.tvStartTime = null;
      target.tvEndTime = null;
      target.btnCustomQuery = null;
      target.tvFilterTile = null;
      target.spnFilter = null;
      target.timeTab = null;

      this.target = null;
    }
  }
}
