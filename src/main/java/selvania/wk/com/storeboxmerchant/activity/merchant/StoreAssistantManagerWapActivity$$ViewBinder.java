/*
 * Binds the back button, title and ProgressWebView of StoreAssistantManagerWapActivity by id, and
 * nulls them on unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class StoreAssistantManagerWapActivity$$ViewBinder<T extends StoreAssistantManagerWapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends StoreAssistantManagerWapActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;
      // Each lookup is required and throws, naming the field, if the id is missing or the view has
      // a different type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.webView = finder.findRequiredViewAsType(source, R.id.webView, "field 'webView'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
      // Target is null only after an earlier unbind, so a second call throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      target.btnBack = null;
      target.title = null;
      target.webView = null;

      this.target = null;
    }
  }
}
