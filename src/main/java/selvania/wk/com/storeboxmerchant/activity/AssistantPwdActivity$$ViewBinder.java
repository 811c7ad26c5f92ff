/*
 * Connects the views of the password activity's layout to its fields and later clears them. bind
 * wraps all the work in a new InnerUnbinder, whose constructor does every lookup at once. unbind
 * reverses that. The target reference also records whether the bindings are still live, so each
 * InnerUnbinder can be unbound only once.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class AssistantPwdActivity$$ViewBinder<T extends AssistantPwdActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // Returns the unbinder that the caller must keep and call when the views are no longer needed.
    // All view lookups have already happened inside its constructor by the time it is returned.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends AssistantPwdActivity> implements Unbinder {
    protected T target;

    /**
     * Each lookup reads from source by layout id and stores the view straight into the target's
     * package-visible field. The quoted text names that field in the error the Finder reports if
     * the id is absent or the view has another type, so one missing view stops the whole binding.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      target.etPwd = finder.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
      target.btnSetpwd = finder.findRequiredViewAsType(source, R.id.btn_setpwd, "field 'btnSetpwd'", Button.class);
      target.tvRight = finder.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", ImageButton.class);
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.ivShowPassword = finder.findRequiredViewAsType(source, R.id.iv_show_password, "field 'ivShowPassword'", ImageView.class);
      target.ivShowNewpassword = finder.findRequiredViewAsType(source, R.id.iv_show_newpassword, "field 'ivShowNewpassword'", ImageView.class);
      target.etAccount = finder.findRequiredViewAsType(source, R.id.et_Account, "field 'etAccount'", EditText.class);
      target.rlAccount = finder.findRequiredViewAsType(source, R.id.rl_account, "field 'rlAccount'", RelativeLayout.class);
      target.rlPwd = finder.findRequiredViewAsType(source, R.id.rl_pwd, "field 'rlPwd'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind lands here, because the first call cleared the target reference.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Dropping every view reference means the activity no longer points at any view once it is
      // unbound.
      target.etPwd = null;
      target.btnSetpwd = null;
      target.tvRight = null;
      target.btnBack = null;
      target.title = null;
      target.ivShowPassword = null;
      target.ivShowNewpassword = null;
      target.etAccount = null;
      target.rlAccount = null;
      target.rlPwd = null;

      this.target = null;
    }
  }
}
