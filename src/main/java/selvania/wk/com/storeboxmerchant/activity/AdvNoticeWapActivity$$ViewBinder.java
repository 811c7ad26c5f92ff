/*
 * Binds AdvNoticeWapActivity's ProgressWebView field by id on bind and clears it on unbind.
 * Unbinding twice throws IllegalStateException, since the stored target is null after the first
 * call.
 */
package selvania.wk.com.storeboxmerchant.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class AdvNoticeWapActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // A missing view or one of another type fails the bind, naming field 'webView' in the
      // message.
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.webView = null;

      this.target = null;
    }
  }
}
