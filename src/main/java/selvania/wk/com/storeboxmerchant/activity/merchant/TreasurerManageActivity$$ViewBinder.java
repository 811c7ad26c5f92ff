/*
 * Binds three views of a TreasurerManageActivity into its fields and clears them again. bind
 * passes the target, finder and source to InnerUnbinder, whose constructor looks up each view by
 * id and casts it to the field's type. unbind later nulls those fields and drops its hold on the
 * target, so it can succeed only once per binding.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class TreasurerManageActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.TreasurerManageActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.TreasurerManageActivity> implements Unbinder {
    /**
     * Holds the bound activity until unbind; a null here marks the bindings as already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when no view has this id or it has a different type, so the
      // layout must be set before binding and must contain all three views.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.homeWebview = finder.findRequiredViewAsType(source, R.id.home_webview, "field 'homeWebview'", ProgressWebView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target already null and throws rather than clearing twice.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.homeWebview = null;

      this.target = null;
    }
  }
}
