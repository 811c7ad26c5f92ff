/*
 * Connects the views of StorePowderCommissionActivity's layout to its annotated fields and sends
 * clicks on five views to the activity's single onClick method. ButterKnife.bind in setupViews
 * reaches bind, whose InnerUnbinder constructor performs every lookup at once. The unbinder keeps
 * the clicked views so that unbind can later clear the target's fields and detach the listeners.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;

public class StorePowderCommissionActivity$$ViewBinder<T extends StorePowderCommissionActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Binding happens inside the constructor, so every view is resolved and every listener is
    // attached by the time this call returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and each view that received a click listener, and these are the only
   * references unbind needs.
   */
  protected static class InnerUnbinder<T extends StorePowderCommissionActivity> implements Unbinder {
    protected T target;

    /**
     * This field and the four below keep the views that received click listeners, so that unbind
     * can remove those listeners again.
     */
    private View view2131299074;

    private View view2131296410;

    private View view2131297393;

    private View view2131297375;

    private View view2131298796;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredViewAsType throws when the id is absent from the layout or the view has
      // another type, and the quoted text names the field in that error.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // tv_right is both a bound field and a click source, so it is looked up once and then cast,
      // rather than looked up twice.
      view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'onClick'");
      target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
      view2131299074 = view;
      // The debouncing listener suppresses repeated taps that come in quick succession, so a
      // double tap calls target.onClick once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.tvStorePowderCommission = finder.findRequiredViewAsType(source, R.id.tv_store_powder_commission, "field 'tvStorePowderCommission'", TextView.class);
      target.tvClearStorePowderCommission = finder.findRequiredViewAsType(source, R.id.tv_clear_store_powder_commission, "field 'tvClearStorePowderCommission'", TextView.class);
      target.tvMyStorePowderCommission = finder.findRequiredViewAsType(source, R.id.tv_my_store_powder_commission, "field 'tvMyStorePowderCommission'", TextView.class);
      target.tvRecentConcern = finder.findRequiredViewAsType(source, R.id.tv_recent_concern, "field 'tvRecentConcern'", TextView.class);
      target.tvRecentConcernSelected = finder.findRequiredViewAsType(source, R.id.tv_recent_concern_selected, "field 'tvRecentConcernSelected'", TextView.class);
      target.tvContribution = finder.findRequiredViewAsType(source, R.id.tv_contribution, "field 'tvContribution'", TextView.class);
      target.tvContributionSelected = finder.findRequiredViewAsType(source, R.id.tv_contribution_selected, "field 'tvContributionSelected'", TextView.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", XRecyclerView.class);
      // btn_back and the three views after it take only the click handler, so no field of the
      // target is assigned for them.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lily_recent_concern, "method 'onClick'");
      view2131297393 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.lily_contribution, "method 'onClick'");
      view2131297375 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_invitation, "method 'onClick'");
      view2131298796 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override
    public void unbind() {
      // The target is copied to a local before the null check, and that check guards the clearing
      // steps that follow.
      T target = this.target;
      // A second call to unbind fails here, because the last step below sets this.target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // The views are nulled on the activity so that it keeps no references to them once unbinding
      // is done.
      target.title = null;
      target.tvRight = null;
      target.tvStorePowderCommission = null;
      target.tvClearStorePowderCommission = null;
      target.tvMyStorePowderCommission = null;
      target.tvRecentConcern = null;
      target.tvRecentConcernSelected = null;
      target.tvContribution = null;
      target.tvContributionSelected = null;
      target.recyclerview = null;

      // Detaching each listener drops the view's reference to the anonymous class, which captures
      // target.
      view2131299074.setOnClickListener(null);
      view2131299074 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297393.setOnClickListener(null);
      view2131297393 = null;
      view2131297375.setOnClickListener(null);
      view2131297375 = null;
      view2131298796.setOnClickListener(null);
      view2131298796 = null;

      // The target is cleared last, so the guard at the top catches any repeated call.
      this.target = null;
    }
  }
}
