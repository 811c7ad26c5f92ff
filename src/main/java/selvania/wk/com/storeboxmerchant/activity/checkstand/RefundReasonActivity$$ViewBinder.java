/*
 * Binds the refund reason input and the submit button of RefundReasonActivity by id and clears
 * them on unbind. bind returns an InnerUnbinder that does the lookups when it is constructed and
 * keeps the target until unbind sets both fields, and then its own reference, to null.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class RefundReasonActivity$$ViewBinder<T extends RefundReasonActivity> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends RefundReasonActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.et_refundReason = finder.findRequiredViewAsType(source, R.id.et_refundReason, "field 'et_refundReason'", EditText.class);
      target.btnSubmitRefund = finder.findRequiredViewAsType(source, R.id.btn_submitRefund, "field 'btnSubmitRefund'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // Calling unbind twice throws, because the first call cleared target.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.et_refundReason = null;
      target.btnSubmitRefund = null;

      this.target = null;
    }
  }
}
