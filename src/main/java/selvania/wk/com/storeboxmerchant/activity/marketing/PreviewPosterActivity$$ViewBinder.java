/*
 * Binds six view fields of PreviewPosterActivity and sends clicks from three views (confirm,
 * select and back) to its single onClick method. Each click goes through a
 * DebouncingOnClickListener, which drops a repeat click that arrives before the previous one has
 * been handled. bind returns an InnerUnbinder that does the lookups at once. The InnerUnbinder
 * keeps the three clickable views so that unbind can detach their listeners, clear the activity's
 * fields and then clear its own target.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.MyViewPager;

public class PreviewPosterActivity$$ViewBinder<T extends PreviewPosterActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target and the three listener-carrying views from construction until unbind, which
   * needs them to remove the listeners.
   */
  protected static class InnerUnbinder<T extends PreviewPosterActivity> implements Unbinder {
    protected T target;

    private View view2131298618;

    private View view2131299086;

    private View view2131296410;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      target.vpImage = finder.findRequiredViewAsType(source, R.id.vp_image, "field 'vpImage'", MyViewPager.class);
      target.tvIndicator = finder.findRequiredViewAsType(source, R.id.tv_indicator, "field 'tvIndicator'", TextView.class);
      // One required lookup serves both the field and the listener, so the description names both.
      // A failed lookup reports both uses.
      view2131298618 = finder.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
      target.tvConfirm = finder.castView(view2131298618, R.id.tv_confirm, "field 'tvConfirm'");
      view2131298618.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlTopBar = finder.findRequiredViewAsType(source, R.id.rl_top_bar, "field 'rlTopBar'", RelativeLayout.class);
      view2131299086 = finder.findRequiredView(source, R.id.tv_select, "field 'tvSelect' and method 'onClick'");
      target.tvSelect = finder.castView(view2131299086, R.id.tv_select, "field 'tvSelect'");
      view2131299086.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
      target.rlBottomBar = finder.findRequiredViewAsType(source, R.id.rl_bottom_bar, "field 'rlBottomBar'", RelativeLayout.class);
      // The back button has no field on the activity, so only its click listener is wired.
      view2131296410 = finder.findRequiredView(source, R.id.btn_back, "method 'onClick'");
      view2131296410.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onClick(p0);
        }
      });
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws, so each binder can be unbound once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.vpImage = null;
      target.tvIndicator = null;
      target.tvConfirm = null;
      target.rlTopBar = null;
      target.tvSelect = null;
      target.rlBottomBar = null;

      // Listeners are removed before the references are dropped, so the views no longer hold
      // anonymous listeners that point at the activity.
      view2131298618.setOnClickListener(null);
      view2131298618 = null;
      view2131299086.setOnClickListener(null);
      view2131299086 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;

      this.target = null;
    }
  }
}
