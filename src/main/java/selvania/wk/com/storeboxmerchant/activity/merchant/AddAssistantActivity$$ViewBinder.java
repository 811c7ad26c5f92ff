/*
 * Looks up the five required views of the add-assistant screen and assigns them to the activity's
 * fields. No listeners are attached, so unbind only nulls those fields and the target. A second
 * call to unbind throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AddAssistantActivity$$ViewBinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.AddAssistantActivity>
    implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<> (target, finder, source);
  }

  protected static class InnerUnbinder<T extends selvania.wk.com.storeboxmerchant.activity.merchant.AddAssistantActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType fails when the id is missing or the view is not of the given class.
      target.tvStoreName = finder.findRequiredViewAsType(source, R.id.tv_storeName, "field 'tvStoreName'", TextView.class);
      target.etName = finder.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
      target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
      target.sIsRefund = finder.findRequiredViewAsType(source, R.id.s_isRefund, "field 'sIsRefund'", ToggleButton.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // The target is nulled at the end of unbind, so a null here means the bindings were already
      // cleared.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvStoreName = null;
      target.etName = null;
      target.etPhoneNumber = null;
      target.sIsRefund = null;
      target.btnSubmit = null;

      this.target = null;
    }
  }
}
