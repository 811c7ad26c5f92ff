/*
 * Binds only the web view and the modify-password text of WithdrawDepositActivity. The activity's
 * btnBack and title carry no binding annotation, so they are not assigned here. unbind nulls both
 * fields and clears the target, and it throws if it is called twice.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class WithdrawDepositActivity$$ViewBinder<T extends WithdrawDepositActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawDepositActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.wvWebView = finder.findRequiredViewAsType(source, R.id.wv_webView, "field 'wvWebView'", ProgressWebView.class);
      target.tvModifyWithdrawDepositPwd = finder.findRequiredViewAsType(source, R.id.tv_modifyWithdrawDepositPwd, "field 'tvModifyWithdrawDepositPwd'", TextView.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A second unbind sees target already null and throws, so the fields are released only once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.wvWebView = null;
      target.tvModifyWithdrawDepositPwd = null;

      this.target = null;
    }
  }
}
