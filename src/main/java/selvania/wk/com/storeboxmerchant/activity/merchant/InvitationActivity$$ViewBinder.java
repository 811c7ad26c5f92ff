/*
 * Connects InvitationActivity's four view fields to views found in a layout, and later clears
 * them. bind creates an InnerUnbinder, whose constructor looks up each view by id and assigns it
 * to the target. unbind nulls those fields and its own target reference, so a second unbind
 * throws.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class InvitationActivity$$ViewBinder<T extends InvitationActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends InvitationActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup raises an error naming the quoted field if the id is absent or the view has
      // another type, so the layout must contain all four views.
      target.mBtnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'mBtnBack'", LinearLayout.class);
      target.mTitle = finder.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
      target.mInvitationWebview = finder.findRequiredViewAsType(source, R.id.invitation_webview, "field 'mInvitationWebview'", ProgressWebView.class);
      target.btnShowShareWindow = finder.findRequiredViewAsType(source, R.id.btn_show_share_window, "field 'btnShowShareWindow'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mBtnBack = null;
      target.mTitle = null;
      target.mInvitationWebview = null;
      target.btnShowShareWindow = null;

      this.target = null;
    }
  }
}
