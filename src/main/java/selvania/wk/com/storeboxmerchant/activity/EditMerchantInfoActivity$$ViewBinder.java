/*
 * Connects the edit screen's annotated fields to their views and routes clicks on those views.
 * bind creates an InnerUnbinder, whose constructor looks up each view from the source and assigns
 * it to the activity field. It also gives eleven clickable views a listener that forwards to
 * onViewClicked, and keeps those eleven views in its own fields. unbind must come after bind and
 * must run only once: it clears the activity's fields, detaches every stored listener and drops
 * the target.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

// Generated code from Butter Knife. Do not modify!
public class EditMerchantInfoActivity$$ViewBinder<T extends EditMerchantInfoActivity> implements ViewBinder<T> {
  /**
   * The returned Unbinder owns every binding made here, and calling its unbind is the only way the
   * listeners set below are removed.
   */
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the target and the clickable views between bind and unbind. As a static nested class it
   * keeps no reference to the outer binder.
   */
  protected static class InnerUnbinder<T extends EditMerchantInfoActivity> implements Unbinder {
    /**
     * unbind sets this to null and then treats null as the sign that the bindings were already
     * cleared.
     */
    protected T target;

    /**
     * Each view field here stores one view that gets a click listener in the constructor, so that
     * unbind can remove that listener later; this one holds the btn_back view.
     */
    private View view2131296410;

    private View view2131297885;

    private View view2131297833;

    private View view2131297815;

    private View view2131297166;

    private View view2131297229;

    private View view2131297228;

    private View view2131297269;

    private View view2131297227;

    private View view2131296484;

    private View view2131296468;

    /**
     * Runs every lookup at once. findRequiredView and findRequiredViewAsType fail with an error
     * naming the quoted field or method when the layout lacks an id, so a layout that drops any of
     * these ids stops binding at that point instead of leaving a null field.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // The description string appears only in the failure message. It names both the field and
      // the click method because this view is used for both.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      // castView converts the found View to the field's declared type, here the activity's
      // LinearLayout; a type mismatch fails with the same description.
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      view2131296410 = view;
      // Every listener forwards to the single onViewClicked, which tells the views apart by id.
      // The debouncing base class ignores further clicks until a re-enable posted to the main
      // thread runs, so a quick double tap runs the handler once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // Views with no click handler are looked up and cast in one call and are not kept in this
      // object.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.etSocialCreditCode = finder.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", EditText.class);
      // Each image slot and step button below follows the back button's pattern: find the view,
      // cast it into the field, remember it, and attach the forwarding listener.
      view = finder.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onViewClicked'");
      target.ivBusinessLicense = finder.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'");
      view2131297166 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_open_licence, "field 'ivOpenLicence' and method 'onViewClicked'");
      target.ivOpenLicence = finder.castView(view, R.id.iv_open_licence, "field 'ivOpenLicence'");
      view2131297269 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.rlOpenLicence = finder.findRequiredViewAsType(source, R.id.rl_open_licence, "field 'rlOpenLicence'", RelativeLayout.class);
      target.etLegalName = finder.findRequiredViewAsType(source, R.id.et_legal_name, "field 'etLegalName'", EditText.class);
      target.etIdCardNumber = finder.findRequiredViewAsType(source, R.id.et_id_card_number, "field 'etIdCardNumber'", EditText.class);
      target.tvIdCardFront = finder.findRequiredViewAsType(source, R.id.tv_id_card_front_title, "field 'tvIdCardFront'", TextView.class);
      view = finder.findRequiredView(source, R.id.iv_id_card_front, "field 'ivIdCardFront' and method 'onViewClicked'");
      target.ivIdCardFront = finder.castView(view, R.id.iv_id_card_front, "field 'ivIdCardFront'");
      view2131297227 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_id_card_reverse, "field 'ivIdCardReverse' and method 'onViewClicked'");
      target.ivIdCardReverse = finder.castView(view, R.id.iv_id_card_reverse, "field 'ivIdCardReverse'");
      view2131297229 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_id_card_hand, "field 'ivIdCardHand' and method 'onViewClicked'");
      target.ivIdCardHand = finder.castView(view, R.id.iv_id_card_hand, "field 'ivIdCardHand'");
      view2131297228 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_pre_step, "field 'btnPreStep' and method 'onViewClicked'");
      target.btnPreStep = finder.castView(view, R.id.btn_pre_step, "field 'btnPreStep'");
      view2131296484 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_next_step, "field 'btnNextStep' and method 'onViewClicked'");
      target.btnNextStep = finder.castView(view, R.id.btn_next_step, "field 'btnNextStep'");
      view2131296468 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // The remaining views are display or input fields only, and their layout types must match
      // the activity's declarations.
      target.activityWithdrawSetting = finder.findRequiredViewAsType(source, R.id.activity_withdraw_setting, "field 'activityWithdrawSetting'", LinearLayout.class);
      target.tvSocialCreditTitle = finder.findRequiredViewAsType(source, R.id.tv_social_credit_title, "field 'tvSocialCreditTitle'", TextView.class);
      target.tvBusinessLicenseTitle = finder.findRequiredViewAsType(source, R.id.tv_business_license_title, "field 'tvBusinessLicenseTitle'", TextView.class);
      target.tvOpenLicenceTitle = finder.findRequiredViewAsType(source, R.id.tv_open_licence_title, "field 'tvOpenLicenceTitle'", TextView.class);
      target.tvLegalNameTitle = finder.findRequiredViewAsType(source, R.id.tv_legal_name_title, "field 'tvLegalNameTitle'", TextView.class);
      target.tvIdCardTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_title, "field 'tvIdCardTitle'", TextView.class);
      target.tvIdCardReverseTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_reverse_title, "field 'tvIdCardReverseTitle'", TextView.class);
      target.tvIdCardHandTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_hand_title, "field 'tvIdCardHandTitle'", TextView.class);
      target.et_business_license_start_data = finder.findRequiredViewAsType(source, R.id.et_business_license_start_data, "field 'et_business_license_start_data'", TextView.class);
      // TouchEditText is the app's own view class, so the lookup fails if the layout uses a
      // different widget for et_deadline.
      target.et_deadline = finder.findRequiredViewAsType(source, R.id.et_deadline, "field 'et_deadline'", TouchEditText.class);
      target.et_id_card_number_start_data = finder.findRequiredViewAsType(source, R.id.et_id_card_number_start_data, "field 'et_id_card_number_start_data'", TextView.class);
      target.et_id_card_number_end_data = finder.findRequiredViewAsType(source, R.id.et_id_card_number_end_data, "field 'et_id_card_number_end_data'", TextView.class);
      // The three date rows have no activity field and are found only to receive a click listener,
      // so the description names just the method.
      view = finder.findRequiredView(source, R.id.rely_start, "method 'onViewClicked'");
      view2131297885 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_end, "method 'onViewClicked'");
      view2131297833 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.rely_business, "method 'onViewClicked'");
      view2131297815 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Order matters here: the activity fields are cleared first, then each remembered view loses
     * its listener, and the target is dropped last.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second unbind throws instead of acting.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling the fields lets the views be released with the layout even if the activity object
      // lives longer than the layout.
      target.btnBack = null;
      target.title = null;
      target.etSocialCreditCode = null;
      target.ivBusinessLicense = null;
      target.ivOpenLicence = null;
      target.rlOpenLicence = null;
      target.etLegalName = null;
      target.etIdCardNumber = null;
      target.tvIdCardFront = null;
      target.ivIdCardFront = null;
      target.ivIdCardReverse = null;
      target.ivIdCardHand = null;
      target.btnPreStep = null;
      target.btnNextStep = null;
      target.activityWithdrawSetting = null;
      target.tvSocialCreditTitle = null;
      target.tvBusinessLicenseTitle = null;
      target.tvOpenLicenceTitle = null;
      target.tvLegalNameTitle = null;
      target.tvIdCardTitle = null;
      target.tvIdCardReverseTitle = null;
      target.tvIdCardHandTitle = null;
      target.et_business_license_start_data = null;
      target.et_deadline = null;
      target.et_id_card_number_start_data = null;
      target.et_id_card_number_end_data = null;

      // Removing each listener drops that listener's hold on target, which the anonymous listeners
      // capture as a final parameter.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297166.setOnClickListener(null);
      view2131297166 = null;
      view2131297269.setOnClickListener(null);
      view2131297269 = null;
      view2131297227.setOnClickListener(null);
      view2131297227 = null;
      view2131297229.setOnClickListener(null);
      view2131297229 = null;
      view2131297228.setOnClickListener(null);
      view2131297228 = null;
      view2131296484.setOnClickListener(null);
      view2131296484 = null;
      view2131296468.setOnClickListener(null);
      view2131296468 = null;
      view2131297885.setOnClickListener(null);
      view2131297885 = null;
      view2131297833.setOnClickListener(null);
      view2131297833 = null;
      view2131297815.setOnClickListener(null);
      view2131297815 = null;

      // Marks this unbinder as spent for the check at the start of unbind.
      this.target = null;
    }
  }
}
