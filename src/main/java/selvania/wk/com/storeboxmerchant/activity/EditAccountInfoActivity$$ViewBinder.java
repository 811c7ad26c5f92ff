/*
 * Binds EditAccountInfoActivity's layout views into its fields and wires fourteen clickable views
 * to the activity's one onViewClicked handler. bind only creates an InnerUnbinder, and its
 * constructor does every lookup, cast and listener assignment at once. The unbinder keeps the
 * target and each view that received a listener, so unbind can clear the target's fields, detach
 * the listeners and drop its own references. Unbinding is one-shot: after the first call the
 * target reference is null, and a second call throws IllegalStateException.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;

/**
 * The type bound T lets the same binder serve the activity or a subclass, because every field
 * write goes through the target's package-visible fields.
 */
public class EditAccountInfoActivity$$ViewBinder<T extends EditAccountInfoActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All binding work happens in the InnerUnbinder constructor, so the returned object is both
    // the binding result and the only way to undo it.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the activity and the views with click listeners until unbind, which is what lets it
   * reverse exactly what the constructor set.
   */
  protected static class InnerUnbinder<T extends EditAccountInfoActivity> implements Unbinder {
    /**
     * Acts as the "already unbound" marker: unbind checks it for null first and sets it to null as
     * its last step.
     */
    protected T target;

    /**
     * Each of the fourteen view fields below holds one clicked view so that unbind can remove its
     * listener. Views that are only stored in target fields are not kept here.
     */
    private View view2131296410;

    private View view2131297227;

    private View view2131297229;

    private View view2131297228;

    private View view2131299312;

    private View view2131298498;

    private View view2131298496;

    private View view2131296846;

    private View view2131296484;

    private View view2131296468;

    private View view2131297233;

    private View view2131297274;

    private View view2131297885;

    private View view2131297833;

    /**
     * Looks up every view from source in one pass. Any required id that is absent makes the finder
     * throw, with the quoted description naming the field or method in the message, so a layout
     * change that drops one of these ids fails here rather than later.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      View view;
      // findRequiredView is used instead of findRequiredViewAsType wherever the same view also
      // needs a listener, so the untyped View can be kept and then cast for the field.
      view = finder.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
      // castView converts the found view to the declared type of btnBack, a LinearLayout. The cast
      // fails if the layout's element type no longer matches that field.
      target.btnBack = finder.castView(view, R.id.btn_back, "field 'btnBack'");
      // Keeping the reference is what allows unbind to call setOnClickListener(null) on this exact
      // view.
      view2131296410 = view;
      // DebouncingOnClickListener ignores a click that arrives before the previous click's
      // re-enable step has run, so a quick double tap calls onViewClicked only once.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Passes the clicked view through unchanged, because onViewClicked tells the fourteen
          // sources apart by view.getId().
          target.onViewClicked(p0);
        }
      });
      // Views without click handling are found and cast in one call and are not kept by the
      // unbinder. unbind only nulls their target fields.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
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
      // llPersonalInfo has no listener. The activity only toggles its visibility, depending on the
      // company type.
      target.llPersonalInfo = finder.findRequiredViewAsType(source, R.id.ll_personal_info, "field 'llPersonalInfo'", LinearLayout.class);
      target.etBankCardNumber = finder.findRequiredViewAsType(source, R.id.et_bank_card_number, "field 'etBankCardNumber'", EditText.class);
      view = finder.findRequiredView(source, R.id.tv_tv_bank_name, "field 'tvTvBankName' and method 'onViewClicked'");
      target.tvTvBankName = finder.castView(view, R.id.tv_tv_bank_name, "field 'tvTvBankName'");
      view2131299312 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_bank_province, "field 'tvBankProvince' and method 'onViewClicked'");
      target.tvBankProvince = finder.castView(view, R.id.tv_bank_province, "field 'tvBankProvince'");
      view2131298498 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvTextBankCity = finder.findRequiredViewAsType(source, R.id.tv_text_bank_city_title, "field 'tvTextBankCity'", TextView.class);
      view = finder.findRequiredView(source, R.id.tv_bank_city, "field 'tvBankCity' and method 'onViewClicked'");
      target.tvBankCity = finder.castView(view, R.id.tv_bank_city, "field 'tvBankCity'");
      view2131298496 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // et_sub_branch is bound as a clickable view even though its field is a TextView. A tap
      // opens the branch picker instead of accepting typed text.
      view = finder.findRequiredView(source, R.id.et_sub_branch, "field 'etSubBranch' and method 'onViewClicked'");
      target.etSubBranch = finder.castView(view, R.id.et_sub_branch, "field 'etSubBranch'");
      view2131296846 = view;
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
      // The requested class must match the field's declared type. llForCorporate is a
      // RelativeLayout despite its ll prefix, so the two must change together.
      target.llForCorporate = finder.findRequiredViewAsType(source, R.id.ll_for_corporate, "field 'llForCorporate'", RelativeLayout.class);
      target.rbForCorporateNo = finder.findRequiredViewAsType(source, R.id.rb_for_corporate_no, "field 'rbForCorporateNo'", RadioButton.class);
      target.rbForCorporateYes = finder.findRequiredViewAsType(source, R.id.rb_for_corporate_yes, "field 'rbForCorporateYes'", RadioButton.class);
      target.tvLegalNameTitle = finder.findRequiredViewAsType(source, R.id.tv_legal_name_title, "field 'tvLegalNameTitle'", TextView.class);
      target.tvAccountName = finder.findRequiredViewAsType(source, R.id.tv_account_name, "field 'tvAccountName'", TextView.class);
      target.relyAccountName = finder.findRequiredViewAsType(source, R.id.rely_account_name, "field 'relyAccountName'", RelativeLayout.class);
      target.tvIdCardTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_title, "field 'tvIdCardTitle'", TextView.class);
      target.tv_card_des = finder.findRequiredViewAsType(source, R.id.tv_card_des, "field 'tv_card_des'", TextView.class);
      target.tvIdCardBackTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_back_title, "field 'tvIdCardBackTitle'", TextView.class);
      target.tvIdCardHandTitle = finder.findRequiredViewAsType(source, R.id.tv_id_card_hand_title, "field 'tvIdCardHandTitle'", TextView.class);
      target.tvForCorporateTitle = finder.findRequiredViewAsType(source, R.id.tv_for_corporate_title, "field 'tvForCorporateTitle'", TextView.class);
      target.tvBankNumberTitle = finder.findRequiredViewAsType(source, R.id.tv_bank_number_title, "field 'tvBankNumberTitle'", TextView.class);
      target.tvOpenBankTitle = finder.findRequiredViewAsType(source, R.id.tv_open_bank_title, "field 'tvOpenBankTitle'", TextView.class);
      target.tvOpenProvinceTitle = finder.findRequiredViewAsType(source, R.id.tv_open_province_title, "field 'tvOpenProvinceTitle'", TextView.class);
      target.tvSubBankTitle = finder.findRequiredViewAsType(source, R.id.tv_sub_bank_title, "field 'tvSubBankTitle'", TextView.class);
      // Both certificate date fields are bound as TextView, not EditText, because their text is
      // only set by the date dialog.
      target.et_id_card_number_start_data = finder.findRequiredViewAsType(source, R.id.et_id_card_number_start_data, "field 'et_id_card_number_start_data'", TextView.class);
      target.et_id_card_number_end_data = finder.findRequiredViewAsType(source, R.id.et_id_card_number_end_data, "field 'et_id_card_number_end_data'", TextView.class);
      target.etNumber = finder.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
      view = finder.findRequiredView(source, R.id.iv_interior, "field 'ivInterior' and method 'onViewClicked'");
      target.ivInterior = finder.castView(view, R.id.iv_interior, "field 'ivInterior'");
      view2131297233 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_photo, "field 'ivPhoto' and method 'onViewClicked'");
      target.ivPhoto = finder.castView(view, R.id.iv_photo, "field 'ivPhoto'");
      view2131297274 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // rely_start and rely_end are wired for clicks only and get no target field. Their
      // view2131297885 and view2131297833 references exist solely so unbind can detach them.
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
    }

    /**
     * Reverses the constructor in three stages: target fields first, then listeners, then the
     * target reference itself.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // Reading the field into a local first means the null check and every later write use the
      // same reference. A second unbind finds null and throws.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Clearing these fields stops the activity from holding views after unbinding. Any later
      // access to them in the activity will see null.
      target.btnBack = null;
      target.title = null;
      target.etLegalName = null;
      target.etIdCardNumber = null;
      target.tvIdCardFront = null;
      target.ivIdCardFront = null;
      target.ivIdCardReverse = null;
      target.ivIdCardHand = null;
      target.llPersonalInfo = null;
      target.etBankCardNumber = null;
      target.tvTvBankName = null;
      target.tvBankProvince = null;
      target.tvTextBankCity = null;
      target.tvBankCity = null;
      target.etSubBranch = null;
      target.btnPreStep = null;
      target.btnNextStep = null;
      target.llForCorporate = null;
      target.rbForCorporateNo = null;
      target.rbForCorporateYes = null;
      target.tvLegalNameTitle = null;
      target.tvAccountName = null;
      target.relyAccountName = null;
      target.tvIdCardTitle = null;
      target.tv_card_des = null;
      target.tvIdCardBackTitle = null;
      target.tvIdCardHandTitle = null;
      target.tvForCorporateTitle = null;
      target.tvBankNumberTitle = null;
      target.tvOpenBankTitle = null;
      target.tvOpenProvinceTitle = null;
      target.tvSubBankTitle = null;
      target.et_id_card_number_start_data = null;
      target.et_id_card_number_end_data = null;
      target.etNumber = null;
      target.ivInterior = null;
      target.ivPhoto = null;

      // Removing each listener drops the anonymous DebouncingOnClickListener, which captures
      // target, so the views no longer reach the activity.
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131297227.setOnClickListener(null);
      view2131297227 = null;
      view2131297229.setOnClickListener(null);
      view2131297229 = null;
      view2131297228.setOnClickListener(null);
      view2131297228 = null;
      view2131299312.setOnClickListener(null);
      view2131299312 = null;
      view2131298498.setOnClickListener(null);
      view2131298498 = null;
      view2131298496.setOnClickListener(null);
      view2131298496 = null;
      view2131296846.setOnClickListener(null);
      view2131296846 = null;
      view2131296484.setOnClickListener(null);
      view2131296484 = null;
      view2131296468.setOnClickListener(null);
      view2131296468 = null;
      view2131297233.setOnClickListener(null);
      view2131297233 = null;
      view2131297274.setOnClickListener(null);
      view2131297274 = null;
      view2131297885.setOnClickListener(null);
      view2131297885 = null;
      view2131297833.setOnClickListener(null);
      view2131297833 = null;

      // Cleared last so that an exception in the steps above leaves the unbinder still holding its
      // target.
      this.target = null;
    }
  }
}
