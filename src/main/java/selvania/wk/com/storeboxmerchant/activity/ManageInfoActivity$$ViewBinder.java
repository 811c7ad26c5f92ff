/*
 * Binds each view field of ManageInfoActivity to its layout view by id and later clears those
 * fields. bind returns an InnerUnbinder whose constructor looks up all twenty views through the
 * Finder with findRequiredViewAsType, which fails if a view is missing or has the wrong type.
 * unbind nulls the same twenty fields and then drops its own target, so calling it a second time
 * throws.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

public class ManageInfoActivity$$ViewBinder<T extends ManageInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The source is where the views are searched; ManageInfoActivity triggers this through
    // ButterKnife.bind(this) in setupViews, after setContentView has inflated the layout.
    return new InnerUnbinder<>(target, finder, source);
  }

  protected static class InnerUnbinder<T extends ManageInfoActivity> implements Unbinder {
    /**
     * Held only between binding and unbind; null here is how unbind recognises that the bindings
     * were already cleared.
     */
    protected T target;

    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // The string argument names the field in the error raised when the id is absent or the view
      // is not the requested class.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // etAccount is looked up as a TextView under the account type id, not as an EditText, so the
      // layout view must be a TextView or a subclass of it.
      target.etAccount = finder.findRequiredViewAsType(source, R.id.tv_account_type, "field 'etAccount'", TextView.class);
      target.etMerchantName = finder.findRequiredViewAsType(source, R.id.et_merchant_name, "field 'etMerchantName'", EditText.class);
      target.etContactPeople = finder.findRequiredViewAsType(source, R.id.et_contact_people, "field 'etContactPeople'", EditText.class);
      target.etEmailAddress = finder.findRequiredViewAsType(source, R.id.et_email_address, "field 'etEmailAddress'", EditText.class);
      target.etContactAddress = finder.findRequiredViewAsType(source, R.id.et_contact_address, "field 'etContactAddress'", EditText.class);
      target.etContactPhone = finder.findRequiredViewAsType(source, R.id.et_contact_phone, "field 'etContactPhone'", EditText.class);
      target.btnNext = finder.findRequiredViewAsType(source, R.id.btn_next, "field 'btnNext'", TextView.class);
      target.tvMerchantNameTitle = finder.findRequiredViewAsType(source, R.id.tv_merchant_name_title, "field 'tvMerchantNameTitle'", TextView.class);
      target.llContactPhone = finder.findRequiredViewAsType(source, R.id.ll_contact_phone, "field 'llContactPhone'", LinearLayout.class);
      target.etContactPeopleNumber = finder.findRequiredViewAsType(source, R.id.et_contact_people_number, "field 'etContactPeopleNumber'", EditText.class);
      target.llContactPhoneNumber = finder.findRequiredViewAsType(source, R.id.ll_contact_phone_number, "field 'llContactPhoneNumber'", LinearLayout.class);
      target.etContactCard = finder.findRequiredViewAsType(source, R.id.et_contact_card, "field 'etContactCard'", EditText.class);
      target.llContactCard = finder.findRequiredViewAsType(source, R.id.ll_contact_card, "field 'llContactCard'", LinearLayout.class);
      target.tvEmailNotice = finder.findRequiredViewAsType(source, R.id.tv_email_notice, "field 'tvEmailNotice'", TextView.class);
      target.tvContactTitle = finder.findRequiredViewAsType(source, R.id.tv_contact_title, "field 'tvContactTitle'", TextView.class);
      target.tvEmailTitle = finder.findRequiredViewAsType(source, R.id.tv_email_title, "field 'tvEmailTitle'", TextView.class);
      target.tvAddressTitle = finder.findRequiredViewAsType(source, R.id.tv_address_title, "field 'tvAddressTitle'", TextView.class);
      target.tvServicePhoneTitle = finder.findRequiredViewAsType(source, R.id.tv_service_phone_title, "field 'tvServicePhoneTitle'", TextView.class);
    }

    @Override
    public void unbind() {
      T target = this.target;
      // Guards against a repeated unbind, which would otherwise null fields on an activity that
      // may already be rebound.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.btnBack = null;
      target.title = null;
      target.etAccount = null;
      target.etMerchantName = null;
      target.etContactPeople = null;
      target.etEmailAddress = null;
      target.etContactAddress = null;
      target.etContactPhone = null;
      target.btnNext = null;
      target.tvMerchantNameTitle = null;
      target.llContactPhone = null;
      target.etContactPeopleNumber = null;
      target.llContactPhoneNumber = null;
      target.etContactCard = null;
      target.llContactCard = null;
      target.tvEmailNotice = null;
      target.tvContactTitle = null;
      target.tvEmailTitle = null;
      target.tvAddressTitle = null;
      target.tvServicePhoneTitle = null;

      // Clearing the reference releases the activity and makes any later unbind hit the guard
      // above.
      this.target = null;
    }
  }
}
