/*
 * Binds MarketActiveActivity's title-bar views and its ProgressWebView from the layout into the
 * activity's fields. Calling bind() looks up each view once and returns an Unbinder that holds the
 * target. Calling unbind() nulls those fields and then the target, so later calls fail instead of
 * touching a stale activity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

// Generated code from Butter Knife. Do not modify!
public class MarketActiveActivity$$ViewBinder<T extends MarketActiveActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups happen eagerly inside the InnerUnbinder constructor, so a missing required view
    // fails at bind time rather than on first use.
    return new InnerUnbinder<>(target,finder,source);
  }

  protected static class InnerUnbinder<T extends MarketActiveActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      // The target is stored before the lookups so that unbind() can clear the same instance
      // later.
      this.target = target;

      // Each lookup is required and type-checked, and the quoted field name appears in the error
      // if the id is absent or has the wrong view type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvCancel = finder.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
      target.activeWebview = finder.findRequiredViewAsType(source, R.id.market_active_webview, "field 'activeWebview'", ProgressWebView.class);
      target.ivTitleRight = finder.findRequiredViewAsType(source, R.id.iv_title_right, "field 'ivTitleRight'", ImageButton.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind() throws here, because the first one set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.tvCancel = null;
      target.activeWebview = null;
      target.ivTitleRight = null;

      // Dropping the reference lets the activity be collected, and it also marks these bindings as
      // cleared.
      this.target = null;
    }
  }
}
