/*
 * Binds the views of NewCheckTimeSelectActivity and sends all six of its clickable views to the
 * activity's single onViewClicked handler. bind builds an InnerUnbinder, whose constructor does
 * all the lookups and listener wiring at once. The unbinder keeps the target and every clickable
 * view so that unbind can later null the activity's fields and remove each listener. After unbind
 * the target is cleared, and a second unbind call fails.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class NewCheckTimeSelectActivity$$ViewBinder<T extends NewCheckTimeSelectActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds what unbind needs: the target activity and one reference per view that received a click
   * listener.
   */
  protected static class InnerUnbinder<T extends NewCheckTimeSelectActivity> implements Unbinder {
    protected T target;

    /**
     * The six View fields hold only the clickable views; views without click handlers are never
     * stored here because they have no listener to remove.
     */
    private View view2131298744;

    private View view2131298742;

    private View view2131298745;

    private View view2131298743;

    private View view2131296587;

    private View view2131296423;

    /**
     * Each clickable view is looked up once, cast into the activity's typed field, saved for
     * unbind, and given a listener, in that order.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string names both the field and the method, so a failed required lookup
      // can report which binding had no view.
      view = finder.findRequiredView(source, R.id.tv_filter_start_date, "field 'tvFilterStartDate' and method 'onViewClicked'");
      target.tvFilterStartDate = finder.castView(view, R.id.tv_filter_start_date, "field 'tvFilterStartDate'");
      view2131298744 = view;
      // DebouncingOnClickListener drops a repeated click that arrives before it re-enables itself,
      // so a fast double tap does not open two pickers or confirm twice.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_filter_end_date, "field 'tvFilterEndDate' and method 'onViewClicked'");
      target.tvFilterEndDate = finder.castView(view, R.id.tv_filter_end_date, "field 'tvFilterEndDate'");
      view2131298742 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_filter_start_time, "field 'tvFilterStartTime' and method 'onViewClicked'");
      target.tvFilterStartTime = finder.castView(view, R.id.tv_filter_start_time, "field 'tvFilterStartTime'");
      view2131298745 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These two text views and the layout below are bound by type with no click handler, so no
      // reference to them is kept for unbind.
      target.tv_start_line = finder.findRequiredViewAsType(source, R.id.tv_start_line, "field 'tv_start_line'", TextView.class);
      target.tv_end_line = finder.findRequiredViewAsType(source, R.id.tv_end_line, "field 'tv_end_line'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_filter_end_time, "field 'tvFilterEndTime' and method 'onViewClicked'");
      target.tvFilterEndTime = finder.castView(view, R.id.tv_filter_end_time, "field 'tvFilterEndTime'");
      view2131298743 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llFilterTime = finder.findRequiredViewAsType(source, R.id.ll_filter_time, "field 'llFilterTime'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.cb_advanced_filter, "field 'cbAdvancedFilter' and method 'onViewClicked'");
      target.cbAdvancedFilter = finder.castView(view, R.id.cb_advanced_filter, "field 'cbAdvancedFilter'");
      view2131296587 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_confirm_time, "field 'btnConfirmTime' and method 'onViewClicked'");
      target.btnConfirmTime = finder.castView(view, R.id.btn_confirm_time, "field 'btnConfirmTime'");
      view2131296423 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor: first the activity's fields are set to null, then each stored view
     * loses its listener and its reference.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so the call fails instead of touching views that
      // are already null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvFilterStartDate = null;
      target.tvFilterEndDate = null;
      target.tvFilterStartTime = null;
      target.tv_start_line = null;
      target.tv_end_line = null;
      target.tvFilterEndTime = null;
      target.llFilterTime = null;
      target.cbAdvancedFilter = null;
      target.btnConfirmTime = null;

      view2131298744.setOnClickListener(null);
      view2131298744 = null;
      view2131298742.setOnClickListener(null);
      view2131298742 = null;
      view2131298745.setOnClickListener(null);
      view2131298745 = null;
      view2131298743.setOnClickListener(null);
      view2131298743 = null;
      view2131296587.setOnClickListener(null);
      view2131296587 = null;
      view2131296423.setOnClickListener(null);
      view2131296423 = null;

      // Clearing the target last is what makes the guard above reject a second call.
      this.target = null;
    }
  }
}
