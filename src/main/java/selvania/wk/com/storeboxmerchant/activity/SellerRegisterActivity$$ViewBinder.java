/*
 * Binds SellerRegisterActivity's views for ButterKnife: bind hands all the work to an
 * InnerUnbinder, whose constructor looks up each required view in the source, stores it in the
 * activity's package-visible field, and attaches a debouncing click listener to the back,
 * send-code and register views. All three listeners forward to the activity's onViewClicked.
 * unbind reverses this by nulling every target field, detaching the three listeners and dropping
 * the target. A second unbind call throws.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class SellerRegisterActivity$$ViewBinder<T extends SellerRegisterActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // Binding happens entirely in the InnerUnbinder constructor; the caller keeps the returned
    // object so it can call unbind later.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target plus its own references to the three clickable views, so unbind can detach
   * their listeners after the target's fields are cleared.
   */
  protected static class InnerUnbinder<T extends SellerRegisterActivity> implements Unbinder {
    protected T target;

    /**
     * A plain View reference kept apart from target.btnBack; unbind still uses it after nulling
     * that field.
     */
    private View btnBackView;

    private View btnSendCodeView;

    private View btnRegisterView;

    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;
      View view;
      // findRequiredView fails with an exception if the id is absent from the layout. The
      // description string names the field and method that need the view and is used in that error
      // message.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      // castView checks that the found view is the field's type, here a LinearLayout, before it is
      // assigned.
      target.btnBack = (LinearLayout) finder.castView(view, R.id.btn_back, "field 'btnBack'");
      btnBackView = view;
      // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
      // it, so a quick double tap reaches onViewClicked once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          // The clicked view is passed on so the activity's switch on its id picks the action; the
          // other two listeners do the same with their own views.
          target.onViewClicked(clicked);
        }
      });
      // These fields only need lookup and a typed cast, so they get no listener and no separate
      // View reference.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etAccount = finder.findRequiredViewAsType(source, R.id.et_account, "field 'etAccount'", EditText.class);
      target.etPassword = finder.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
      target.etPasswordConfirm = finder.findRequiredViewAsType(source, R.id.et_password_confirm, "field 'etPasswordConfirm'", EditText.class);
      target.etPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'etPhoneNumber'", EditText.class);
      target.etAuthCode = finder.findRequiredViewAsType(source, R.id.et_auth_code, "field 'etAuthCode'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_send_code, "field 'btnSendCode' and method 'onViewClicked'");
      target.btnSendCode = (Button) finder.castView(view, R.id.btn_send_code, "field 'btnSendCode'");
      btnSendCodeView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
      target.etReferrerPhone = finder.findRequiredViewAsType(source, R.id.et_referrer_phone, "field 'etReferrerPhone'", EditText.class);
      view = finder.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onViewClicked'");
      target.btnRegister = (TextView) finder.castView(view, R.id.btn_register, "field 'btnRegister'");
      btnRegisterView = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(
          View clicked
        ) {
          target.onViewClicked(clicked);
        }
      });
    }

    @Override
    public void unbind() {
      T target = this.target;
      // A null target marks bindings that were already cleared, which makes unbind usable only
      // once per bind.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.etAccount = null;
      target.etPassword = null;
      target.etPasswordConfirm = null;
      target.etPhoneNumber = null;
      target.etAuthCode = null;
      target.btnSendCode = null;
      target.etReferrerPhone = null;
      target.btnRegister = null;

      // Removing the listeners drops the anonymous listeners' captured reference to the activity,
      // held through the final target parameter.
      btnBackView.setOnClickListener(null);
      btnBackView = null;
      btnSendCodeView.setOnClickListener(null);
      btnSendCodeView = null;
      btnRegisterView.setOnClickListener(null);
      btnRegisterView = null;

      // Cleared last so that a second unbind call hits the guard above.
      this.target = null;
    }
  }
}
