/*
 * Binds the four start-screen views onto a StartActivity and clears them again. bind creates an
 * InnerUnbinder, whose constructor looks up each view by id in the given source and assigns it to
 * the matching field on the target. unbind nulls those fields and drops the target, so a second
 * unbind call throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.support.v4.view.ViewPager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class StartActivity$$ViewBinder<T extends StartActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StartActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted text names the field in the error reported when the view is absent or of
      // another type.
      target.splashImage = finder.findRequiredViewAsType(source, R.id.splash_image, "field 'splashImage'", ImageView.class);
      target.inViewpager = finder.findRequiredViewAsType(source, R.id.in_viewpager, "field 'inViewpager'", ViewPager.class);
      target.btnEnter = finder.findRequiredViewAsType(source, R.id.btn_enter, "field 'btnEnter'", Button.class);
      target.rlSplashIndicator = finder.findRequiredViewAsType(source, R.id.rl_splash_indicator, "field 'rlSplashIndicator'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.splashImage = null;
      target.inViewpager = null;
      target.btnEnter = null;
      target.rlSplashIndicator = null;

      // Clearing the target is what makes a repeated unbind hit the null check above.
      this.target = null;
    }
  }
}
