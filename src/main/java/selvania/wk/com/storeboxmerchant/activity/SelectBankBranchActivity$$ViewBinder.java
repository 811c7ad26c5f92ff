/*
 * Wires the bank-branch screen's views into the activity: the title, search box, clear icon,
 * search button, list, empty-state views and container. Four views get a DebouncingOnClickListener
 * that hands the clicked view to the single onClick(View), which tells them apart by id: the clear
 * icon, the search button, the no-data text and the back button. Each of these four views is also
 * kept in a field so unbind can detach its listener before it nulls every bound field and the
 * target.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SelectBankBranchActivity$$ViewBinder<T extends SelectBankBranchActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps one field per clickable view next to the target. The constructor fills these fields and
   * unbind clears them, so one instance serves a single bind/unbind cycle.
   */
  protected static class InnerUnbinder<T extends SelectBankBranchActivity> implements Unbinder {
    private View view2131296517;

    private View view2131297591;

    private View view2131297176;

    private View view2131296410;

    protected T target;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etSearch = finder.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
      // findRequiredView throws if the id is absent, and castView throws if the view is not an
      // ImageView, so layout mismatches show up at bind time.
      view = finder.findRequiredView(source, R.id.iv_clean, "field 'ivClean' and method 'onClick'");
      target.ivClean = (ImageView) finder.castView(view, R.id.iv_clean, "field 'ivClean'");
      view2131297176 = view;
      // DebouncingOnClickListener ignores further clicks until the main thread runs its re-enable
      // step, so a fast double tap reaches onClick only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_search, "field 'btnSearch' and method 'onClick'");
      target.btnSearch = (TextView) finder.castView(view, R.id.btn_search, "field 'btnSearch'");
      view2131296517 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.mRecyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
      target.ivNoData = finder.findRequiredViewAsType(source, R.id.iv_noData, "field 'ivNoData'", ImageView.class);
      view = finder.findRequiredView(source, R.id.no_data_text, "field 'noDataText' and method 'onClick'");
      target.noDataText = (TextView) finder.castView(view, R.id.no_data_text, "field 'noDataText'");
      view2131297591 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.btnRefreshList = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'btnRefreshList'", TextView.class);
      target.empty_view = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", RelativeLayout.class);
      target.activitySelectBankBranch = finder.findRequiredViewAsType(source, R.id.activity_select_bank_branch, "field 'activitySelectBankBranch'", LinearLayout.class);
      // The activity has no field for the back button, so this binder is the only place that holds
      // it, for use in unbind.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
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
      // Calling unbind twice throws here, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.etSearch = null;
      target.ivClean = null;
      target.btnSearch = null;
      target.mRecyclerview = null;
      target.ivNoData = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.empty_view = null;
      target.activitySelectBankBranch = null;

      // Detaching each listener drops the anonymous listener's captured reference to the activity,
      // so the views no longer keep the activity reachable.
      view2131297176.setOnClickListener(null);
      view2131297176 = null;
      view2131296517.setOnClickListener(null);
      view2131296517 = null;
      view2131297591.setOnClickListener(null);
      view2131297591 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
