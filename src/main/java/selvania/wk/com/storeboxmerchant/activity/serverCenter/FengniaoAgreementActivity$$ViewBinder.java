/*
 * Binds the agreement screen's back container, title and web view to the activity's fields,
 * looking each one up as a required view of the given type. unbind nulls those three fields and
 * rejects a second call. No click handlers are wired here; the activity sets its own.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class FengniaoAgreementActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoAgreementActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.serverCenter.FengniaoAgreementActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The back control is bound as a LinearLayout, matching the field's declared type in the
      // activity.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.web_agreement, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.webView = null;

      this.target = null;
    }
  }
}
