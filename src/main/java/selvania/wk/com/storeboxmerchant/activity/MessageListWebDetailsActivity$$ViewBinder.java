/*
 * Binds the web view, back button and title fields of MessageListWebDetailsActivity by id, and
 * clears them on unbind. The constructor looks up each view once and keeps the target. unbind
 * nulls the three fields and then the target, so calling it twice throws.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class MessageListWebDetailsActivity$$ViewBinder<T extends MessageListWebDetailsActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends MessageListWebDetailsActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The view must be a ProgressWebView, not just a plain WebView, or findRequiredViewAsType
      // fails.
      target.wvMessageDetails = finder.findRequiredViewAsType(source, R.id.wv_message_details, "field 'wvMessageDetails'", ProgressWebView.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.wvMessageDetails = null;
      target.btnBack = null;
      target.title = null;

      this.target = null;
    }
  }
}
