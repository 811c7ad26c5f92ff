/*
 * Connects the payment record screen's layout views to fields of an ExpensesRecordActivity, and
 * sends clicks on the back and refresh-list buttons to its onViewClicked method. bind creates an
 * InnerUnbinder, and that constructor does every lookup; each view is required, so a missing id
 * makes the Finder lookup fail. unbind reverses the work: it clears the activity's fields,
 * detaches both click listeners and drops the target, so a second call throws.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ExpensesRecordActivity$$ViewBinder<T extends ExpensesRecordActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ExpensesRecordActivity> implements Unbinder {
    protected T target;

    /**
     * Kept so unbind can detach the refresh-list listener; the same view is also stored in
     * target.btnRefreshList.
     */
    private View view2131296494;

    /**
     * Back button view, held only so its listener can be cleared later; the activity has no field
     * for it.
     */
    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.noDataText = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'noDataText'", TextView.class);
      // The refresh view is looked up once as a plain View and then cast, so one lookup serves
      // both the field and the click listener.
      view2131296494 = finder.findRequiredView(source, R.id.btn_refresh_list, "field 'btnRefreshList' and method 'onViewClicked'");
      target.btnRefreshList = finder.castView(view2131296494, R.id.btn_refresh_list, "field 'btnRefreshList'");
      ((View) view2131296494).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      ((View) view2131296410).setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // target doubles as the bound flag: null means unbind has already run.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.title = null;
      target.recyclerview = null;
      target.noDataText = null;
      target.btnRefreshList = null;
      target.emptyView = null;

      view2131296494.setOnClickListener(null);
      view2131296494 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      // Clearing target last makes any later unbind call throw instead of touching views that were
      // already released.
      this.target = null;
    }
  }
}
