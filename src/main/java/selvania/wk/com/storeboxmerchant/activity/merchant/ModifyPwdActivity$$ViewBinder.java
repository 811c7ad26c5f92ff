/*
 * Binds the nine views of the password-change screen into the activity's fields and clears them
 * again afterwards. bind creates an InnerUnbinder, whose constructor resolves each view by id and
 * required type from the source. unbind nulls those same fields and then drops its activity
 * reference. The title and back button are not handled here, because the activity looks them up
 * itself with findViewById.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class ModifyPwdActivity$$ViewBinder<T extends ModifyPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder does its work in the constructor, so every field is set before bind returns.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ModifyPwdActivity> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // Each lookup fails with an error naming the quoted field if the id is missing or the view
      // has another type; no field is left null on success.
      target.tvAccount = finder.findRequiredViewAsType(source, R.id.tv_account, "field 'tvAccount'", TextView.class);
      target.ivImg = finder.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", CircleImageView.class);
      target.etOldPwd = finder.findRequiredViewAsType(source, R.id.et_oldPwd, "field 'etOldPwd'", EditText.class);
      target.ivShowOldPassword = finder.findRequiredViewAsType(source, R.id.iv_showOldPassword, "field 'ivShowOldPassword'", ImageView.class);
      target.etNewPwd = finder.findRequiredViewAsType(source, R.id.et_newPwd, "field 'etNewPwd'", EditText.class);
      target.ivShowNewPassword = finder.findRequiredViewAsType(source, R.id.iv_showNewPassword, "field 'ivShowNewPassword'", ImageView.class);
      target.etNewRePwd = finder.findRequiredViewAsType(source, R.id.et_newRePwd, "field 'etNewRePwd'", EditText.class);
      target.ivShowNewRepassword = finder.findRequiredViewAsType(source, R.id.iv_showNewRepassword, "field 'ivShowNewRepassword'", ImageView.class);
      target.btnSubmit = finder.findRequiredViewAsType(source, R.id.btn_submit, "field 'btnSubmit'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Prevents a second unbind, since the target reference is already gone after the first.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvAccount = null;
      target.ivImg = null;
      target.etOldPwd = null;
      target.ivShowOldPassword = null;
      target.etNewPwd = null;
      target.ivShowNewPassword = null;
      target.etNewRePwd = null;
      target.ivShowNewRepassword = null;
      target.btnSubmit = null;

      // Dropping the reference last lets the activity be released and makes the guard above trip
      // on any repeat call.
      this.target = null;
    }
  }
}
