/*
 * Puts the views of the change-withdrawal-password screen into the activity's fields. bind builds
 * an InnerUnbinder, and its constructor looks up each of fifteen view ids in the given source as a
 * required view of the stated widget type. The unbinder keeps the target so that unbind can later
 * null every field it filled. A second call to unbind fails.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class WithdrawDepositModifyPwdActivity$$ViewBinder<T extends WithdrawDepositModifyPwdActivity> implements ViewBinder<T> {
  /**
   * Does all the lookups at once inside the InnerUnbinder constructor, so the returned Unbinder is
   * the only handle for releasing these fields.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends WithdrawDepositModifyPwdActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup passes the field's name as a quoted string, which findRequiredViewAsType uses
      // to describe a view that is missing or has the wrong type.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
      target.ivShowOldPassword = finder.findRequiredViewAsType(source, R.id.iv_showOldPassword, "field 'ivShowOldPassword'", ImageView.class);
      target.ivCleanOldPwd = finder.findRequiredViewAsType(source, R.id.iv_cleanOldPwd, "field 'ivCleanOldPwd'", ImageView.class);
      target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
      target.ivShowNewPassword = finder.findRequiredViewAsType(source, R.id.iv_showNewPassword, "field 'ivShowNewPassword'", ImageView.class);
      target.ivCleanNewPwd = finder.findRequiredViewAsType(source, R.id.iv_cleanNewPwd, "field 'ivCleanNewPwd'", ImageView.class);
      target.etReNewPwd = finder.findRequiredViewAsType(source, R.id.et_reNewPwd, "field 'etReNewPwd'", EditText.class);
      target.ivShowReNewPassword = finder.findRequiredViewAsType(source, R.id.iv_showReNewPassword, "field 'ivShowReNewPassword'", ImageView.class);
      target.ivCleanReNewPwd = finder.findRequiredViewAsType(source, R.id.iv_cleanReNewPwd, "field 'ivCleanReNewPwd'", ImageView.class);
      target.tvPhoneNumber = finder.findRequiredViewAsType(source, R.id.tv_phoneNumber, "field 'tvPhoneNumber'", TextView.class);
      target.etCode = finder.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
      target.btnGetCode = finder.findRequiredViewAsType(source, R.id.btn_getCode, "field 'btnGetCode'", Button.class);
      target.btnConfirm = finder.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    }

    @Override public void unbind() {
      T target = this.target;
      // A null target means unbind already ran, because the last step below clears it. A repeat
      // call throws instead of nulling fields a second time.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.etOldPwd = null;
      target.ivShowOldPassword = null;
      target.ivCleanOldPwd = null;
      target.etNewPwd = null;
      target.ivShowNewPassword = null;
      target.ivCleanNewPwd = null;
      target.etReNewPwd = null;
      target.ivShowReNewPassword = null;
      target.ivCleanReNewPwd = null;
      target.tvPhoneNumber = null;
      target.etCode = null;
      target.btnGetCode = null;
      target.btnConfirm = null;

      // Clearing the target last drops the unbinder's reference to the activity and makes any
      // later unbind call fail the check above.
      this.target = null;
    }
  }
}
