/*
 * Fills FindPwdActivity's twelve view fields from the password-reset layout and later clears them.
 * bind creates an InnerUnbinder whose constructor performs every lookup immediately. unbind nulls
 * the same twelve fields and then its own target reference, which is how a repeated call is
 * detected. The back button and the title are not bound here; the activity looks those up itself.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class FindPwdActivity$$ViewBinder<T extends FindPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The caller keeps the returned unbinder; the views are already assigned by the time it is
    // returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends FindPwdActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each id is looked up in source and cast to the named widget class. A missing or mismatched
      // view stops binding with an error naming the quoted field, so the layout must contain all
      // twelve ids.
      target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phoneNumber, "field 'etPhoneNumber'", EditText.class);
      target.tvPhone = finder.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
      target.ivCleanPhoneNumber = finder.findRequiredViewAsType(source, R.id.iv_clean_phoneNumber, "field 'ivCleanPhoneNumber'", ImageView.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
      target.btnGetCode = finder.findRequiredViewAsType(source, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
      // Field and id names differ in word order here (etReNewPwd from et_newRePwd), so any rename
      // must keep the two matched.
      target.etReNewPwd = finder.findRequiredViewAsType(source, R.id.et_newRePwd, "field 'etReNewPwd'", EditText.class);
      target.ivCleanNewPwd = finder.findRequiredViewAsType(source, R.id.iv_cleanNewPwd, "field 'ivCleanNewPwd'", ImageView.class);
      target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
      target.ivCleanReNewPwd = finder.findRequiredViewAsType(source, R.id.iv_cleanReNewPwd, "field 'ivCleanReNewPwd'", ImageView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
      target.ivShowPassword = finder.findRequiredViewAsType(source, R.id.iv_showPassword, "field 'ivShowPassword'", ImageView.class);
      target.ivShowRePassword = finder.findRequiredViewAsType(source, R.id.iv_showRePassword, "field 'ivShowRePassword'", ImageView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Reached on a second unbind, since the first call set target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list must stay in step with the constructor so that no bound view is left referenced.
      target.etPhoneNumber = null;
      target.tvPhone = null;
      target.ivCleanPhoneNumber = null;
      target.etCode = null;
      target.btnGetCode = null;
      target.etReNewPwd = null;
      target.ivCleanNewPwd = null;
      target.etNewPwd = null;
      target.ivCleanReNewPwd = null;
      target.btnSubmit = null;
      target.ivShowPassword = null;
      target.ivShowRePassword = null;

      this.target = null;
    }
  }
}
