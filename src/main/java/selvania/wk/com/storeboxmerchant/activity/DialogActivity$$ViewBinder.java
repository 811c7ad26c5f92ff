/*
 * Binds the five views of the dialog layout into DialogActivity's fields and clears them on
 * unbind. The InnerUnbinder constructor performs every lookup, and its target reference marks
 * whether the bindings are still active.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class DialogActivity$$ViewBinder<T extends DialogActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends DialogActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // If a view is missing from source or has a different type, the Finder fails with the quoted
      // field name in its message.
      target.tvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
      target.tvMessage = finder.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
      target.btnCancel = finder.findRequiredViewAsType(source, R.id.btn_cancel, "field 'btnCancel'", Button.class);
      target.btnCustom = finder.findRequiredViewAsType(source, R.id.btn_custom, "field 'btnCustom'", Button.class);
      target.btnOk = finder.findRequiredViewAsType(source, R.id.btn_ok, "field 'btnOk'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind is rejected, because the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvTitle = null;
      target.tvMessage = null;
      target.btnCancel = null;
      target.btnCustom = null;
      target.btnOk = null;

      this.target = null;
    }
  }
}
