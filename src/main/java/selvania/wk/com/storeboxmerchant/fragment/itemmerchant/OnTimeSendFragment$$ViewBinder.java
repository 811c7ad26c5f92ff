/*
 * Looks up the seven views of an OnTimeSendFragment by resource id and writes them into its
 * package-visible fields, and later sets those same fields back to null. bind hands all the work
 * to InnerUnbinder. Its constructor does every lookup at once and keeps the target, so that unbind
 * can clear exactly the fields it filled.
 */
package selvania.wk.com.storeboxmerchant.fragment.itemmerchant;

import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class OnTimeSendFragment$$ViewBinder<T extends OnTimeSendFragment> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends OnTimeSendFragment> implements Unbinder {
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The lookup asks for a view of the stated class, not just any view with that id. The quoted
      // text names the field for the library's error when the view cannot be found.
      target.tvChar2 = finder.findRequiredViewAsType(source, R.id.tv_char2, "field 'tvChar2'", TextView.class);
      target.tvStartTime = finder.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
      target.tvSign = finder.findRequiredViewAsType(source, R.id.tv_sign, "field 'tvSign'", TextView.class);
      target.tvEndTime = finder.findRequiredViewAsType(source, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
      target.tvChar3 = finder.findRequiredViewAsType(source, R.id.tv_char3, "field 'tvChar3'", TextView.class);
      target.etEmail = finder.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
      target.btnAffirm = finder.findRequiredViewAsType(source, R.id.btn_affirm, "field 'btnAffirm'", Button.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A second call throws, because the first call sets target to null at its end. The check
      // runs before any field is touched.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.tvChar2 = null;
      target.tvStartTime = null;
      target.tvSign = null;
      target.tvEndTime = null;
      target.tvChar3 = null;
      target.etEmail = null;
      target.btnAffirm = null;

      // Dropping the reference marks this unbinder as spent and stops it keeping the fragment
      // alive.
      this.target = null;
    }
  }
}
