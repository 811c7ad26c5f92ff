/*
 * Binds the three views that HomeWebActivity marks with @BindView by finding them in the given
 * source and storing them in the activity's fields, and clears those fields again on unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class HomeWebActivity$$ViewBinder<T extends HomeWebActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The lookups run in the InnerUnbinder constructor, so the returned object both performs the
    // binding and later releases it.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends HomeWebActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup fails if the id is missing or the view has the wrong type, and the quoted text
      // names the field in that error.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.mHomeWebview = finder.findRequiredViewAsType(source, R.id.home_webview, "field 'mHomeWebview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.mHomeWebview = null;

      this.target = null;
    }
  }
}
