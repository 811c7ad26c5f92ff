/*
 * Binds the views of NewTableStickSettingActivity's layout to the activity's fields and routes
 * clicks on thirteen views to its single onViewClicked method. bind creates an InnerUnbinder,
 * whose constructor does every lookup at once through the Finder. It attaches a debouncing click
 * listener to each clickable view and keeps those views in its own fields. unbind later reverses
 * this: it nulls every field the constructor set on the activity, detaches each stored listener
 * and drops the activity reference. unbind can run only once, so calls must go bind, then at most
 * one unbind.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * Generic over subclasses of the activity so one binder serves them. It keeps no state itself, and
 * each bind call returns a fresh InnerUnbinder tied to that target.
 */
public class NewTableStickSettingActivity$$ViewBinder<T extends NewTableStickSettingActivity> implements ViewBinder<T> {
  /**
   * source is what the Finder searches for views and is passed through untouched. The returned
   * Unbinder is the only handle for undoing this binding, so the caller must keep it to call
   * unbind later.
   */
  @Override public Unbinder bind(final Finder finder, final T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Holds the bound activity plus every view that got a click listener, since unbind needs those
   * views to detach the listeners. Seven of them are stored nowhere else on the activity.
   */
  protected static class InnerUnbinder<T extends NewTableStickSettingActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null here to detect a second call.
     */
    protected T target;

    /**
     * One field per clickable view, named by number. Each is set once in the constructor and
     * cleared in unbind after its listener is removed.
     */
    private View view2131296402;

    private View view2131296515;

    private View view2131298531;

    private View view2131296410;

    private View view2131298942;

    private View view2131298944;

    private View view2131296514;

    private View view2131296516;

    private View view2131296483;

    private View view2131297180;

    private View view2131296403;

    private View view2131296399;

    private View view2131296513;

    /**
     * Does all binding eagerly, in one pass. If a view is missing or has the wrong type, the
     * Finder throws partway through. Fields and listeners set before that point stay in place, and
     * no Unbinder is returned to undo them.
     */
    protected InnerUnbinder(final T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType looks the view up and casts it in one step. The quoted text names
      // the field only for the error message when the view is absent or of another type.
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      // A view that is both a field and a click target is looked up once as a plain View and then
      // reused for the cast, the stored field and the listener. That is why the description names
      // the field and the method together.
      View view = finder.findRequiredView(source, R.id.btn_add_image, "field 'btnAddImage' and method 'onViewClicked'");
      // castView checks the type here, so btnAddImage must be declared on the activity as
      // FrameLayout or a supertype of it.
      target.btnAddImage = (FrameLayout) finder.castView(view, R.id.btn_add_image, "field 'btnAddImage'");
      // Kept so unbind can remove this listener; the activity field would not serve, because
      // unbind nulls it before detaching listeners.
      view2131296402 = view;
      // Every listener forwards to the same onViewClicked, so that method must tell the thirteen
      // views apart itself. The debouncing base class drops a second click that arrives before the
      // first has been handled.
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          // Uses the captured constructor parameter, not this.target. Clicks therefore still reach
          // the activity after this.target is cleared, unless the listener itself is removed.
          target.onViewClicked(p0);
        }
      });
      // RecyclerView fields are only located here; this binder sets no adapter or layout manager
      // on them.
      target.editAdImageList = finder.findRequiredViewAsType(source, R.id.edit_ad_image_list, "field 'editAdImageList'", RecyclerView.class);
      target.lilyBannerSetting = finder.findRequiredViewAsType(source, R.id.lily_banner_setting, "field 'lilyBannerSetting'", LinearLayout.class);
      // SwitchView and NestRadioGroup are the app's own view classes, and the type check needs
      // those classes or subclasses of them in the layout.
      target.switchZhuotiePay = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_pay, "field 'switchZhuotiePay'", SwitchView.class);
      target.rbWeixinDianlfReceipt = finder.findRequiredViewAsType(source, R.id.rb_weixin_dianlf_receipt, "field 'rbWeixinDianlfReceipt'", RadioButton.class);
      target.rbWeixinOtherReceipt = finder.findRequiredViewAsType(source, R.id.rb_weixin_other_receipt, "field 'rbWeixinOtherReceipt'", RadioButton.class);
      target.rgWeixinPayWay = finder.findRequiredViewAsType(source, R.id.rg_weixin_pay_way, "field 'rgWeixinPayWay'", NestRadioGroup.class);
      target.tvUseDianlfNotice = finder.findRequiredViewAsType(source, R.id.tv_use_dianlf_notice, "field 'tvUseDianlfNotice'", TextView.class);
      // The local variable view is reused for each clickable lookup, so its value must be copied
      // into the matching numbered field before the next reassignment.
      view = finder.findRequiredView(source, R.id.btn_scan_wx_other_code, "field 'btnScanOtherCode' and method 'onViewClicked'");
      target.btnScanOtherCode = (FrameLayout) finder.castView(view, R.id.btn_scan_wx_other_code, "field 'btnScanOtherCode'");
      view2131296515 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvOtherWxPayUrl = finder.findRequiredViewAsType(source, R.id.tv_other_wx_pay_url, "field 'tvOtherWxPayUrl'", TextView.class);
      target.llWxOtherCodeImage = finder.findRequiredViewAsType(source, R.id.ll_wx_other_code_image, "field 'llWxOtherCodeImage'", LinearLayout.class);
      target.llHasWxUrl = finder.findRequiredViewAsType(source, R.id.ll_has_wx_pay_url, "field 'llHasWxUrl'", LinearLayout.class);
      target.rbZfbDianlfReceipt = finder.findRequiredViewAsType(source, R.id.rb_zfb_dianlf_receipt, "field 'rbZfbDianlfReceipt'", RadioButton.class);
      target.rbZfbOtherReceipt = finder.findRequiredViewAsType(source, R.id.rb_zfb_other_receipt, "field 'rbZfbOtherReceipt'", RadioButton.class);
      target.rgZfbPayWay = finder.findRequiredViewAsType(source, R.id.rg_zfb_pay_way, "field 'rgZfbPayWay'", NestRadioGroup.class);
      target.tvZfbDianlfNotice = finder.findRequiredViewAsType(source, R.id.tv_zfb_dianlf_notice, "field 'tvZfbDianlfNotice'", TextView.class);
      target.llZfbOtherCodeImage = finder.findRequiredViewAsType(source, R.id.ll_zfb_other_code_image, "field 'llZfbOtherCodeImage'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.btn_scan_zfb_other_code, "field 'btnScanZfbOtherCode' and method 'onViewClicked'");
      target.btnScanZfbOtherCode = (FrameLayout) finder.castView(view, R.id.btn_scan_zfb_other_code, "field 'btnScanZfbOtherCode'");
      view2131296516 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.tvOtherZfbPayUrl = finder.findRequiredViewAsType(source, R.id.tv_other_zfb_pay_url, "field 'tvOtherZfbPayUrl'", TextView.class);
      target.llPayWay = finder.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
      target.llHasZfbUrl = finder.findRequiredViewAsType(source, R.id.ll_has_zfb_pay_url, "field 'llHasZfbUrl'", LinearLayout.class);
      target.lilyPaySetting = finder.findRequiredViewAsType(source, R.id.lily_pay_setting, "field 'lilyPaySetting'", LinearLayout.class);
      target.switchMerchantRecommend = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_merchant_recommend, "field 'switchMerchantRecommend'", SwitchView.class);
      target.editGoodsList = finder.findRequiredViewAsType(source, R.id.edit_goods_list, "field 'editGoodsList'", RecyclerView.class);
      target.llMerchantSetting = finder.findRequiredViewAsType(source, R.id.ll_merchant_setting, "field 'llMerchantSetting'", LinearLayout.class);
      target.llGoodsList = finder.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
      target.switchZhuotieOrder = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_order, "field 'switchZhuotieOrder'", SwitchView.class);
      target.rgOrderWay = finder.findRequiredViewAsType(source, R.id.rg_order_way, "field 'rgOrderWay'", NestRadioGroup.class);
      target.rbUserDianlfOrder = finder.findRequiredViewAsType(source, R.id.rb_use_dianlf_order, "field 'rbUserDianlfOrder'", RadioButton.class);
      target.rbUserOtherOrder = finder.findRequiredViewAsType(source, R.id.rb_use_other_order, "field 'rbUserOtherOrder'", RadioButton.class);
      // Unlike the other scan buttons, this one is cast to TextView, so the field btnScanOrderCode
      // must be typed to accept a TextView.
      view = finder.findRequiredView(source, R.id.btn_scan_order_code, "field 'btnScanOrderCode' and method 'onViewClicked'");
      target.btnScanOrderCode = (TextView) finder.castView(view, R.id.btn_scan_order_code, "field 'btnScanOrderCode'");
      view2131296514 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.llOrder = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
      target.llMerchantOrderSetting = finder.findRequiredViewAsType(source, R.id.ll_merchant_order_setting, "field 'llMerchantOrderSetting'", LinearLayout.class);
      target.switchZhuotieCredit = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_credit, "field 'switchZhuotieCredit'", SwitchView.class);
      target.llCredit = finder.findRequiredViewAsType(source, R.id.ll_credit, "field 'llCredit'", LinearLayout.class);
      target.switchZhuotieInvoice = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_invoice, "field 'switchZhuotieInvoice'", SwitchView.class);
      target.tvInvoiceDescribe = finder.findRequiredViewAsType(source, R.id.tv_invoice_describe, "field 'tvInvoiceDescribe'", TextView.class);
      target.tvInvoiceUrl = finder.findRequiredViewAsType(source, R.id.tv_invoice_url, "field 'tvInvoiceUrl'", TextView.class);
      target.llBindInvoice = finder.findRequiredViewAsType(source, R.id.ll_bind_invoice, "field 'llBindInvoice'", LinearLayout.class);
      target.llInvoice = finder.findRequiredViewAsType(source, R.id.ll_invoice, "field 'llInvoice'", LinearLayout.class);
      target.switchCallWaiter = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_call_waiter, "field 'switchCallWaiter'", SwitchView.class);
      target.spinnerCallTimes = finder.findRequiredViewAsType(source, R.id.spinner_call_times, "field 'spinnerCallTimes'", Spinner.class);
      target.etAddNewDemand = finder.findRequiredViewAsType(source, R.id.et_add_new_demand, "field 'etAddNewDemand'", EditText.class);
      // The id recycler_demand_list is checked as FlowTagLayout, not RecyclerView, so the layout
      // element must be a FlowTagLayout.
      target.flowDemandList = finder.findRequiredViewAsType(source, R.id.recycler_demand_list, "field 'flowDemandList'", FlowTagLayout.class);
      target.rlDemandOpt = finder.findRequiredViewAsType(source, R.id.rl_demand_opt, "field 'rlDemandOpt'", LinearLayout.class);
      target.llCallWaiter = finder.findRequiredViewAsType(source, R.id.ll_call_the_waiter, "field 'llCallWaiter'", LinearLayout.class);
      target.switchUserEvaluation = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_user_evaluation, "field 'switchUserEvaluation'", SwitchView.class);
      target.llUserEvaluation = finder.findRequiredViewAsType(source, R.id.ll_user_evaluation, "field 'llUserEvaluation'", LinearLayout.class);
      target.switchZhuotieFunTime = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_fun_time, "field 'switchZhuotieFunTime'", SwitchView.class);
      // ll_fun_time is checked as LinearLayout, so flFunTime's field type must accept a
      // LinearLayout.
      target.flFunTime = finder.findRequiredViewAsType(source, R.id.ll_fun_time, "field 'flFunTime'", LinearLayout.class);
      target.switchZhuotieBossSpeak = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_boss_speak, "field 'switchZhuotieBossSpeak'", SwitchView.class);
      target.btnRecordVoiceText = finder.findRequiredViewAsType(source, R.id.btn_record_voice_text, "field 'btnRecordVoiceText'", TextView.class);
      // btnAddBossVoice is bound as a field only; this binder gives it no listener and no numbered
      // field.
      target.btnAddBossVoice = finder.findRequiredViewAsType(source, R.id.btn_add_boss_voice, "field 'btnAddBossVoice'", FrameLayout.class);
      view = finder.findRequiredView(source, R.id.btn_play_boss_voice, "field 'btnPlayBossVoice' and method 'onViewClicked'");
      target.btnPlayBossVoice = (TextView) finder.castView(view, R.id.btn_play_boss_voice, "field 'btnPlayBossVoice'");
      view2131296483 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      target.playVoiceAnim = finder.findRequiredViewAsType(source, R.id.play_anim_voice_view, "field 'playVoiceAnim'", ImageView.class);
      target.tvBossVoiceLength = finder.findRequiredViewAsType(source, R.id.tv_boss_voice_length, "field 'tvBossVoiceLength'", TextView.class);
      target.llPlayBossVoice = finder.findRequiredViewAsType(source, R.id.ll_play_boss_voice, "field 'llPlayBossVoice'", LinearLayout.class);
      target.llAddBossVoice = finder.findRequiredViewAsType(source, R.id.ll_add_boss_voice, "field 'llAddBossVoice'", LinearLayout.class);
      target.flBossSpeak = finder.findRequiredViewAsType(source, R.id.ll_boss_speak, "field 'flBossSpeak'", LinearLayout.class);
      target.etZhuotieWifiName = finder.findRequiredViewAsType(source, R.id.et_zhuotie_wifi_name, "field 'etZhuotieWifiName'", EditText.class);
      target.etZhuotieWifiPassword = finder.findRequiredViewAsType(source, R.id.et_zhuotie_wifi_password, "field 'etZhuotieWifiPassword'", EditText.class);
      target.llWifiSetting = finder.findRequiredViewAsType(source, R.id.ll_wifi_setting, "field 'llWifiSetting'", LinearLayout.class);
      target.etZhuotieNoticeContent = finder.findRequiredViewAsType(source, R.id.et_zhuotie_notice_content, "field 'etZhuotieNoticeContent'", EditText.class);
      target.llBulletinSetting = finder.findRequiredViewAsType(source, R.id.ll_bulletin_setting, "field 'llBulletinSetting'", LinearLayout.class);
      view = finder.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onViewClicked'");
      target.tvCancel = (TextView) finder.castView(view, R.id.tv_cancel, "field 'tvCancel'");
      view2131298531 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // From here on, views are bound only for clicks. The activity gets no field for them, so the
      // numbered field is the only reference this binder keeps.
      view = finder.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
      view2131296410 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // These two text views reach the same handler as the scan buttons. Their ids differ from
      // tv_other_wx_pay_url and tv_other_zfb_pay_url, which are bound above as plain fields
      // without listeners.
      view = finder.findRequiredView(source, R.id.tv_other_wx_pay_url_text, "method 'onViewClicked'");
      view2131298942 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.tv_other_zfb_pay_url_text, "method 'onViewClicked'");
      view2131298944 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.iv_clean_demand_content, "method 'onViewClicked'");
      view2131297180 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_add_new_demand, "method 'onViewClicked'");
      view2131296403 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      view = finder.findRequiredView(source, R.id.btn_add_foods, "method 'onViewClicked'");
      view2131296399 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
      // This is the last click binding; after it, every one of the thirteen numbered fields is
      // non-null, which unbind relies on.
      view = finder.findRequiredView(source, R.id.btn_scan_bind_invoice, "method 'onViewClicked'");
      view2131296513 = view;
      view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.onViewClicked(p0);
        }
      });
    }

    /**
     * Reverses the constructor in three phases: clear the activity's view fields, detach and drop
     * each stored click view, then clear target. A second call throws. It cannot be called after a
     * failed constructor, because no Unbinder exists then.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A null target means unbind already ran. The throw makes a double unbind fail at once
      // instead of dereferencing the numbered views already nulled below.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Nulling these fields drops the activity's references to the bound views; any activity code
      // that touches them afterwards will see null.
      target.title = null;
      target.btnAddImage = null;
      target.editAdImageList = null;
      target.lilyBannerSetting = null;
      target.switchZhuotiePay = null;
      target.rbWeixinDianlfReceipt = null;
      target.rbWeixinOtherReceipt = null;
      target.rgWeixinPayWay = null;
      target.tvUseDianlfNotice = null;
      target.btnScanOtherCode = null;
      target.tvOtherWxPayUrl = null;
      target.llWxOtherCodeImage = null;
      target.llHasWxUrl = null;
      target.rbZfbDianlfReceipt = null;
      target.rbZfbOtherReceipt = null;
      target.rgZfbPayWay = null;
      target.tvZfbDianlfNotice = null;
      target.llZfbOtherCodeImage = null;
      target.btnScanZfbOtherCode = null;
      target.tvOtherZfbPayUrl = null;
      target.llPayWay = null;
      target.llHasZfbUrl = null;
      target.lilyPaySetting = null;
      target.switchMerchantRecommend = null;
      target.editGoodsList = null;
      target.llMerchantSetting = null;
      target.llGoodsList = null;
      target.switchZhuotieOrder = null;
      target.rgOrderWay = null;
      target.rbUserDianlfOrder = null;
      target.rbUserOtherOrder = null;
      target.btnScanOrderCode = null;
      target.llOrder = null;
      target.llMerchantOrderSetting = null;
      target.switchZhuotieCredit = null;
      target.llCredit = null;
      target.switchZhuotieInvoice = null;
      target.tvInvoiceDescribe = null;
      target.tvInvoiceUrl = null;
      target.llBindInvoice = null;
      target.llInvoice = null;
      target.switchCallWaiter = null;
      target.spinnerCallTimes = null;
      target.etAddNewDemand = null;
      target.flowDemandList = null;
      target.rlDemandOpt = null;
      target.llCallWaiter = null;
      target.switchUserEvaluation = null;
      target.llUserEvaluation = null;
      target.switchZhuotieFunTime = null;
      target.flFunTime = null;
      target.switchZhuotieBossSpeak = null;
      target.btnRecordVoiceText = null;
      target.btnAddBossVoice = null;
      target.btnPlayBossVoice = null;
      target.playVoiceAnim = null;
      target.tvBossVoiceLength = null;
      target.llPlayBossVoice = null;
      target.llAddBossVoice = null;
      target.flBossSpeak = null;
      target.etZhuotieWifiName = null;
      target.etZhuotieWifiPassword = null;
      target.llWifiSetting = null;
      target.etZhuotieNoticeContent = null;
      target.llBulletinSetting = null;
      // tvCancel is the last field cleared. The numbered views below still have live listeners
      // until their own lines run.
      target.tvCancel = null;

      // Each stored view is non-null here, because the constructor sets all thirteen before
      // returning. Passing null removes the listener and with it the captured activity reference.
      view2131296402.setOnClickListener(null);
      view2131296402 = null;
      view2131296515.setOnClickListener(null);
      view2131296515 = null;
      view2131298531.setOnClickListener(null);
      view2131298531 = null;
      view2131296410.setOnClickListener(null);
      view2131296410 = null;
      view2131298942.setOnClickListener(null);
      view2131298942 = null;
      view2131298944.setOnClickListener(null);
      view2131298944 = null;
      view2131296514.setOnClickListener(null);
      view2131296514 = null;
      view2131296516.setOnClickListener(null);
      view2131296516 = null;
      view2131296483.setOnClickListener(null);
      view2131296483 = null;
      view2131297180.setOnClickListener(null);
      view2131297180 = null;
      view2131296403.setOnClickListener(null);
      view2131296403 = null;
      view2131296399.setOnClickListener(null);
      view2131296399 = null;
      view2131296513.setOnClickListener(null);
      view2131296513 = null;

      // Cleared last; this is the marker that the null check at the top of unbind reads.
      this.target = null;
    }
  }
}
