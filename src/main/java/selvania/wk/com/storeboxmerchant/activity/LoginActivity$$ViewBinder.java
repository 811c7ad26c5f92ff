/*
 * Fills LoginActivity's view fields from a layout source and clears them again. bind creates an
 * InnerUnbinder whose constructor looks up each of the 22 views by resource id, checks its type
 * and stores it in the target. unbind later nulls the same 22 fields and drops the target, so bind
 * must run before the fields are read, and unbind may run only once per bind.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Lookup happens eagerly inside the constructor, so a missing view or a wrong type fails at
    // bind time rather than when the activity first touches the field.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity only between bind and unbind; a null target marks the bindings as already
   * cleared.
   */
  protected static class InnerUnbinder<T extends LoginActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The quoted field name is used only in the failure message when the id is absent or the
      // view is not of the given class. Ids and field names need not match: btn_sendCode lands in
      // btnGetAuthCode.
      target.tvVersion = finder.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
      target.ivName = finder.findRequiredViewAsType(source, R.id.iv_name, "field 'ivName'", ImageView.class);
      target.etUsername = finder.findRequiredViewAsType(source, R.id.et_username, "field 'etUsername'", EditText.class);
      target.ivCleanUsername = finder.findRequiredViewAsType(source, R.id.iv_clean_username, "field 'ivCleanUsername'", ImageView.class);
      target.rlUserName = finder.findRequiredViewAsType(source, R.id.rl_userName, "field 'rlUserName'", RelativeLayout.class);
      target.ivPwd = finder.findRequiredViewAsType(source, R.id.iv_pwd, "field 'ivPwd'", ImageView.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      target.ivShowPassword = finder.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
      target.ivCleanPassword = finder.findRequiredViewAsType(source, R.id.iv_clean_password, "field 'ivCleanPassword'", ImageView.class);
      target.rlUserPwd = finder.findRequiredViewAsType(source, R.id.rl_userPwd, "field 'rlUserPwd'", RelativeLayout.class);
      target.ivCode = finder.findRequiredViewAsType(source, R.id.iv_code, "field 'ivCode'", ImageView.class);
      target.etVerificationCode = finder.findRequiredViewAsType(source, R.id.et_verification_code, "field 'etVerificationCode'", EditText.class);
      target.btnGetAuthCode = finder.findRequiredViewAsType(source, R.id.btn_sendCode, "field 'btnGetAuthCode'", Button.class);
      target.rlVerificationMode = finder.findRequiredViewAsType(source, R.id.rl_verification_mode, "field 'rlVerificationMode'", RelativeLayout.class);
      target.switchMode = finder.findRequiredViewAsType(source, R.id.switch_mode, "field 'switchMode'", ToggleButton.class);
      target.tvErrorShow = finder.findRequiredViewAsType(source, R.id.tv_error_show, "field 'tvErrorShow'", TextView.class);
      target.rlLoginType = finder.findRequiredViewAsType(source, R.id.rl_loginType, "field 'rlLoginType'", RelativeLayout.class);
      target.btnLogin = finder.findRequiredViewAsType(source, R.id.btn_login, "field 'btnLogin'", Button.class);
      target.tvRetrievePassword = finder.findRequiredViewAsType(source, R.id.tv_retrieve_password, "field 'tvRetrievePassword'", TextView.class);
      target.tvMerchantsSettled = finder.findRequiredViewAsType(source, R.id.tv_Merchants_settled, "field 'tvMerchantsSettled'", TextView.class);
      target.rlLogin = finder.findRequiredViewAsType(source, R.id.rl_login, "field 'rlLogin'", RelativeLayout.class);
      target.ivWxlogin = finder.findRequiredViewAsType(source, R.id.iv_wxlogin, "field 'ivWxlogin'", ImageView.class);
    }

    /**
     * Sets every bound field back to null so the activity no longer references its views, then
     * forgets the target.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind finds target null and throws instead of doing nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvVersion = null;
      target.ivName = null;
      target.etUsername = null;
      target.ivCleanUsername = null;
      target.rlUserName = null;
      target.ivPwd = null;
      target.etPassword = null;
      target.ivShowPassword = null;
      target.ivCleanPassword = null;
      target.rlUserPwd = null;
      target.ivCode = null;
      target.etVerificationCode = null;
      target.btnGetAuthCode = null;
      target.rlVerificationMode = null;
      target.switchMode = null;
      target.tvErrorShow = null;
      target.rlLoginType = null;
      target.btnLogin = null;
      target.tvRetrievePassword = null;
      target.tvMerchantsSettled = null;
      target.rlLogin = null;
      target.ivWxlogin = null;

      // Clearing this last is what makes the null check above reject repeat calls.
      this.target = null;
    }
  }
}
