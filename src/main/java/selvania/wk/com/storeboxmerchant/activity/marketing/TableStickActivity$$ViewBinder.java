/*
 * Looks up the views of a TableStickActivity by id and stores them in its annotated fields. It
 * also attaches click listeners that all forward to the activity's single onClick(View) method.
 * bind hands all the work to an InnerUnbinder, whose constructor does every lookup at once. The
 * InnerUnbinder keeps the target and each view that got a listener, so that unbind can later
 * detach those listeners and null the fields. unbind may run only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.github.mikephil.charting.charts.LineChart;

import selvania.wk.com.storeboxmerchant.R;

public class TableStickActivity$$ViewBinder<T extends TableStickActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The finder resolves ids against source, which for an activity binding is the activity
    // itself, so its layout must already be set.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the state that unbind needs: the bound target, and one field for each view that was
   * given a click listener.
   */
  protected static class InnerUnbinder<T extends TableStickActivity> implements Unbinder {
    protected T target;

    /**
     * These six view fields exist only so unbind can clear the listeners. The two views without an
     * activity field (the preview-edit text and the flow icon) are reachable only through them.
     */
    private View view2131296410;

    private View view2131299074;

    private View view2131297823;

    private View view2131299107;

    private View view2131298712;

    private View view2131297212;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView throws with this description when the id is missing from the layout, so a
      // layout without btn_back fails at bind time rather than later.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
      target.btn_back = finder.castView(view, R.id.btn_back, "field 'btn_back'");
      view2131296410 = view;
      // The debouncing listener drops a second click that arrives before the first has been
      // dispatched. All six views route to the same target.onClick, which tells them apart by view
      // id.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // findRequiredViewAsType also checks the view's class and fails with the description if the
      // layout's view is not a TextView.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      view2131299074 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvYesterday = finder.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
      target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
      target.tv_time = finder.findRequiredViewAsType(source, R.id.tv_time, "field 'tv_time'", TextView.class);
      target.lineChart = finder.findRequiredViewAsType(source, R.id.lineChart, "field 'lineChart'", LineChart.class);
      target.tv_char_amount = finder.findRequiredViewAsType(source, R.id.tv_char_amount, "field 'tv_char_amount'", TextView.class);
      target.tv_shop_commission = finder.findRequiredViewAsType(source, R.id.tv_shop_commission, "field 'tv_shop_commission'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.iv_recyclerview_lock = finder.findRequiredViewAsType(source, R.id.iv_recyclerview_lock, "field 'iv_recyclerview_lock'", ImageView.class);
      target.rely_recyclerview_clerk = finder.findRequiredViewAsType(source, R.id.rely_recyclerview_clerk, "field 'rely_recyclerview_clerk'", RelativeLayout.class);
      target.rely_clerk = finder.findRequiredViewAsType(source, R.id.rely_clerk, "field 'rely_clerk'", RelativeLayout.class);
      view = finder.findRequiredView(source, R.id.rely_code, "field 'rely_code' and method 'onClick'");
      target.rely_code = finder.castView(view, R.id.rely_code, "field 'rely_code'");
      view2131297823 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_setting_tablestick_employee, "field 'tv_setting_tablestick_employee' and method 'onClick'");
      target.tv_setting_tablestick_employee = finder.castView(view, R.id.tv_setting_tablestick_employee, "field 'tv_setting_tablestick_employee'");
      view2131299107 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.lily_clerk = finder.findRequiredViewAsType(source, R.id.lily_clerk, "field 'lily_clerk'", LinearLayout.class);
      target.iv_table_massage = finder.findRequiredViewAsType(source, R.id.iv_table_massage, "field 'iv_table_massage'", ImageView.class);
      target.iv_table_msg_red = finder.findRequiredViewAsType(source, R.id.iv_table_msg_red, "field 'iv_table_msg_red'", ImageView.class);
      target.rely_table_msg = finder.findRequiredViewAsType(source, R.id.rely_table_msg, "field 'rely_table_msg'", RelativeLayout.class);
      // Only a listener is attached here. The activity has no field for this view, so unbind
      // clears only its listener.
      view = finder.findRequiredView(source, R.id.tv_edit_tablestickpreview, "method 'onClick'");
      view2131298712 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_flow, "method 'onClick'");
      view2131297212 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind, or unbind after a failed clear, throws instead of silently doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields stops the activity from holding views after unbinding. Code that reads
      // them afterwards sees null.
      target.btn_back = null;
      target.tvTitle = null;
      target.tvRight = null;
      target.tvYesterday = null;
      target.tvSum = null;
      target.tv_time = null;
      target.lineChart = null;
      target.tv_char_amount = null;
      target.tv_shop_commission = null;
      target.recyclerview = null;
      target.iv_recyclerview_lock = null;
      target.rely_recyclerview_clerk = null;
      target.rely_clerk = null;
      target.rely_code = null;
      target.tv_setting_tablestick_employee = null;
      target.lily_clerk = null;
      target.iv_table_massage = null;
      target.iv_table_msg_red = null;
      target.rely_table_msg = null;

      // Each anonymous listener captures target, so detaching them keeps the views from keeping
      // the activity reachable.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131299074.setOnClickListener(null);
      view2131299074 = null;
      view2131297823.setOnClickListener(null);
      view2131297823 = null;
      view2131299107.setOnClickListener(null);
      view2131299107 = null;
      view2131298712.setOnClickListener(null);
      view2131298712 = null;
      view2131297212.setOnClickListener(null);
      view2131297212 = null;

      // Clearing target marks this binding as released, which is what the guard at the top of
      // unbind checks.
      this.target = null;
    }
  }
}
