/*
 * Wires MyCommissionActivity's layout to its fields and to its click handler. bind creates an
 * InnerUnbinder whose constructor looks up each required view in source, casts it into the
 * matching target field, and points ten clickable views at target.onClick through debouncing
 * listeners. The unbinder keeps those clickable views in its own fields so that unbind can null
 * the target's fields and detach every listener. After that the same unbinder cannot be used
 * again. A view that is missing from the layout or has the wrong type fails inside the
 * constructor, before the activity sees any field.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

// Generated code from Butter Knife. Do not modify!
public class MyCommissionActivity$$ViewBinder<T extends MyCommissionActivity> implements ViewBinder<T> {
  /**
   * Returns a fresh unbinder on each call; every lookup happens in its constructor, so binding is
   * complete once this returns.
   */
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clicked views between bind and unbind, and is the only place this
   * class keeps references to them.
   */
  protected static class InnerUnbinder<T extends MyCommissionActivity> implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    protected T target;

    /**
     * Each of these view fields holds a view that got a click listener in the constructor, so
     * unbind can remove that listener even for views that have no field on the target.
     */
    private View view2131296410;

    private View view2131298907;

    private View view2131297899;

    private View view2131297886;

    private View view2131298794;

    private View view2131298748;

    private View view2131298796;

    private View view2131297884;

    private View view2131297184;

    private View view2131297215;

    /**
     * target is final because the anonymous listeners capture it; they all call the same
     * target.onClick with the clicked view, and the activity tells the views apart by id.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string only shows up in the exception text when the view is absent;
      // castView then checks the found view against the field's type.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // DebouncingOnClickListener drops a click that follows right after an accepted one, then
      // calls doClick, which forwards to the shared onClick.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      // Views without a click handler are fetched and type-checked in one call and are not kept
      // here, since unbind only has to null their target fields.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_not_open, "field 'tvNotOpen' and method 'onClick'");
      target.tvNotOpen = finder.castView(view, R.id.tv_not_open, "field 'tvNotOpen'");
      view2131298907 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.relyNotOpen = finder.findRequiredViewAsType(source, R.id.rely_not_open, "field 'relyNotOpen'", RelativeLayout.class);
      target.tvYesterday = finder.findRequiredViewAsType(source, R.id.tv_yesterday, "field 'tvYesterday'", TextView.class);
      target.tvTextYesterday = finder.findRequiredViewAsType(source, R.id.tv_text_yesterday, "field 'tvTextYesterday'", TextView.class);
      target.tvSum = finder.findRequiredViewAsType(source, R.id.tv_sum, "field 'tvSum'", TextView.class);
      target.tvTextSum = finder.findRequiredViewAsType(source, R.id.tv_text_sum, "field 'tvTextSum'", TextView.class);
      target.tvYesterdayProgress = finder.findRequiredViewAsType(source, R.id.tv_yesterday_progress, "field 'tvYesterdayProgress'", TextView.class);
      target.tvSumProgress = finder.findRequiredViewAsType(source, R.id.tv_sum_progress, "field 'tvSumProgress'", TextView.class);
      target.tvAttention = finder.findRequiredViewAsType(source, R.id.tv_attention, "field 'tvAttention'", TextView.class);
      target.tvTableStick = finder.findRequiredViewAsType(source, R.id.tv_table_stick, "field 'tvTableStick'", TextView.class);
      target.tvShowBossLine = finder.findRequiredViewAsType(source, R.id.tv_show_boss_line, "field 'tvShowBossLine'", TextView.class);
      target.tvStaff = finder.findRequiredViewAsType(source, R.id.tv_staff, "field 'tvStaff'", TextView.class);
      target.tvAward = finder.findRequiredViewAsType(source, R.id.tv_award, "field 'tvAward'", TextView.class);
      target.lilyShowBoss = finder.findRequiredViewAsType(source, R.id.lily_show_boss, "field 'lilyShowBoss'", LinearLayout.class);
      target.tvPrompt = finder.findRequiredViewAsType(source, R.id.tv_prompt, "field 'tvPrompt'", TextView.class);
      target.tvToday = finder.findRequiredViewAsType(source, R.id.tv_today, "field 'tvToday'", TextView.class);
      target.relyToday = finder.findRequiredViewAsType(source, R.id.rely_today, "field 'relyToday'", RelativeLayout.class);
      target.tvHeadcount = finder.findRequiredViewAsType(source, R.id.tv_headcount, "field 'tvHeadcount'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_hint, "field 'ivHint' and method 'onClick'");
      target.ivHint = finder.castView(view, R.id.iv_hint, "field 'ivHint'");
      view2131297215 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.relyHeadcount = finder.findRequiredViewAsType(source, R.id.rely_headcount, "field 'relyHeadcount'", RelativeLayout.class);
      target.lilyAttention = finder.findRequiredViewAsType(source, R.id.lily_attention, "field 'lilyAttention'", LinearLayout.class);
      target.recyclerview = finder.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
      target.emptyView = finder.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
      target.lilyContribution = finder.findRequiredViewAsType(source, R.id.lily_contribution, "field 'lilyContribution'", LinearLayout.class);
      target.lilyDetails = finder.findRequiredViewAsType(source, R.id.lily_details, "field 'lilyDetails'", LinearLayout.class);
      target.scrollView = finder.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", NestedScrollView.class);
      // rely_staff and the six views after it are bound only for clicks: they get no target field,
      // and the unbinder's own field is the only reference kept to them.
      view = finder.findRequiredView(source, R.id.rely_staff, "method 'onClick'");
      view2131297884 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_close, "method 'onClick'");
      view2131297184 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_yesterday, "method 'onClick'");
      view2131297899 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_sum, "method 'onClick'");
      view2131297886 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_into_commission, "method 'onClick'");
      view2131298794 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_focus_user, "method 'onClick'");
      view2131298748 = view;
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

    /**
     * Must be called at most once per bind; it releases everything in two passes, target fields
     * first and then listeners.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // On a second call target is already null, so this throws before touching any view.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields drops the activity's hold on the view hierarchy; any later read of
      // them in the activity yields null.
      target.btnBack = null;
      target.title = null;
      target.tvNotOpen = null;
      target.relyNotOpen = null;
      target.tvYesterday = null;
      target.tvTextYesterday = null;
      target.tvSum = null;
      target.tvTextSum = null;
      target.tvYesterdayProgress = null;
      target.tvSumProgress = null;
      target.tvAttention = null;
      target.tvTableStick = null;
      target.tvShowBossLine = null;
      target.tvStaff = null;
      target.tvAward = null;
      target.lilyShowBoss = null;
      target.tvPrompt = null;
      target.tvToday = null;
      target.relyToday = null;
      target.tvHeadcount = null;
      target.ivHint = null;
      target.relyHeadcount = null;
      target.lilyAttention = null;
      target.recyclerview = null;
      target.emptyView = null;
      target.lilyContribution = null;
      target.lilyDetails = null;
      target.scrollView = null;

      // Removing each listener cuts the link from the view to the anonymous listener that captures
      // target, and the stored view is then released.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298907.setOnClickListener(null);
      view2131298907 = null;
      view2131297899.setOnClickListener(null);
      view2131297899 = null;
      view2131297886.setOnClickListener(null);
      view2131297886 = null;
      view2131298794.setOnClickListener(null);
      view2131298794 = null;
      view2131298748.setOnClickListener(null);
      view2131298748 = null;
      view2131298796.setOnClickListener(null);
      view2131298796 = null;
      view2131297884.setOnClickListener(null);
      view2131297884 = null;
      view2131297184.setOnClickListener(null);
      view2131297184 = null;
      view2131297215.setOnClickListener(null);
      view2131297215 = null;

      // Cleared last so the guard above trips on the next call.
      this.target = null;
    }
  }
}
