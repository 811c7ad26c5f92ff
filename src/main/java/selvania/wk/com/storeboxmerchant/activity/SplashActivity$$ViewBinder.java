/*
 * Binds SplashActivity's web view, two ad images and skip label by required lookup with a typed
 * cast, with no listeners. unbind nulls them and can run only once.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class SplashActivity$$ViewBinder<T extends SplashActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends SplashActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an exception if the id is missing or the view has another type, and
      // the description string names the field in that error.
      target.wvWebView = finder.findRequiredViewAsType(source, R.id.wv_webView, "field 'wvWebView'", ProgressWebView.class);
      target.ivAdjImg = finder.findRequiredViewAsType(source, R.id.iv_adjImg, "field 'ivAdjImg'", ImageView.class);
      target.ivAdjBackImg = finder.findRequiredViewAsType(source, R.id.iv_adjBackImg, "field 'ivAdjBackImg'", ImageView.class);
      target.tvSkip = finder.findRequiredViewAsType(source, R.id.tv_skip, "field 'tvSkip'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.wvWebView = null;
      target.ivAdjImg = null;
      target.ivAdjBackImg = null;
      target.tvSkip = null;

      // Cleared after the fields so the guard above catches later calls.
      this.target = null;
    }
  }
}
