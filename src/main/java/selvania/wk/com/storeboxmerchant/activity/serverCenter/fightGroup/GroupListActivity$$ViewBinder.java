/*
 * Binds GroupListActivity's seven view fields and its click handler to views found in a source by
 * resource id, and later undoes that binding. bind does no lookups itself; it returns an
 * InnerUnbinder whose constructor finds every view, assigns it to the target and gives four of
 * them a debouncing listener. Each listener forwards to target.onViewClicked, which tells the
 * views apart by id. The four clickable views are kept in fields only so that unbind can detach
 * their listeners. unbind clears the target's fields, the listeners and then its own target
 * reference, so it can succeed once per bind.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * Provides the only entry point, bind, which the binding library calls with the activity as both
 * target and source when the activity binds itself.
 */
public class GroupListActivity$$ViewBinder<T extends GroupListActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Owns the target reference between bind and unbind; a null target marks the bindings as
   * cleared.
   */
  protected static class InnerUnbinder<T extends GroupListActivity> implements Unbinder {
    protected T target;

    /**
     * Holds the clickable views so unbind can remove their listeners, because the target's own
     * fields are nulled first.
     */
    private View view2131298531;

    private View view2131296410;

    private View view2131296964;

    private View view2131297328;

    /**
     * Every lookup is a required one and throws if the id is absent, so a layout without any of
     * these seven ids fails here rather than later with a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      target.mTvTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
      // The view is fetched once and used twice: castView assigns it to the field, and the same
      // object gets the listener.
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'mTvSave' and method 'onViewClicked'");
      target.mTvSave = finder.castView(view, R.id.tv_cancel, "field 'mTvSave'");
      view2131298531 = view;
      // DebouncingOnClickListener drops a click that comes right after another, across all views
      // that use it, so a fast double tap on two of these buttons runs only the first.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_back, "field 'mLLBack' and method 'onViewClicked'");
      target.mLLBack = finder.castView(view, R.id.btn_back, "field 'mLLBack'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mRvGroupList = finder.findRequiredViewAsType(source, R.id.group_list_rl, "field 'mRvGroupList'", RecyclerView.class);
      view = finder.findRequiredView(source, R.id.group_list_check_out_btn, "field 'mBtnChckout' and method 'onViewClicked'");
      target.mBtnChckout = finder.castView(view, R.id.group_list_check_out_btn, "field 'mBtnChckout'");
      view2131296964 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.mSrRefresh = finder.findRequiredViewAsType(source, R.id.group_list_sr, "field 'mSrRefresh'", SwipeRefreshLayout.class);
      view = finder.findRequiredView(source, R.id.iv_title_right, "field 'imbQuestion' and method 'onViewClicked'");
      target.imbQuestion = finder.castView(view, R.id.iv_title_right, "field 'imbQuestion'");
      view2131297328 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Must follow a successful bind; a second call throws instead of repeating the work.
     */
    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mTvTitle = null;
      target.mTvSave = null;
      target.mLLBack = null;
      target.mRvGroupList = null;
      target.mBtnChckout = null;
      target.mSrRefresh = null;
      target.imbQuestion = null;

      // The listeners are removed because each anonymous listener captures target; a view that
      // outlives the activity would otherwise keep it reachable.
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131296964.setOnClickListener(null);
      view2131296964 = null;
      view2131297328.setOnClickListener(null);
      view2131297328 = null;

      // Cleared last, so the null check above makes every later call fail.
      this.target = null;
    }
  }
}
