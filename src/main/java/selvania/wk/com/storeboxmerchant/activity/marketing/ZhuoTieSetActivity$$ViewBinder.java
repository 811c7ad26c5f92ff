/*
 * Fills each @BindView field of ZhuoTieSetActivity from a layout and later clears those fields
 * again. bind builds an InnerUnbinder, and its constructor does every lookup through the supplied
 * Finder against source, writing each view straight into a target field. unbind then nulls the
 * same fields and drops its own reference to the target. The two lists must name exactly the same
 * fields, and unbind may run only once, after a successful bind. The activity's fields are
 * package-private, and this same-package class needs that to assign them directly.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * The type parameter lets one binder serve ZhuoTieSetActivity or any subclass, because every field
 * is reached through the declared base type.
 */
public class ZhuoTieSetActivity$$ViewBinder<T extends ZhuoTieSetActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // All lookups run eagerly in the InnerUnbinder constructor. The returned object is the only
    // handle for clearing the fields, so the caller must keep it in order to call unbind.
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the target between bind and unbind. A null target marks an unbinder that has already
   * been used.
   */
  protected static class InnerUnbinder<T extends ZhuoTieSetActivity> implements Unbinder {
    /**
     * Written once by the constructor and set back to null by unbind. Nothing else reads or
     * changes it.
     */
    protected T target;

    /**
     * source is whatever the Finder searches, such as the activity itself. A lookup fails with an
     * exception carrying the quoted field description if the id is absent, or, for the typed
     * calls, if the view is not of the given class. So a layout that lacks any one of these ids
     * cannot be bound at all.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // No lookup depends on another, so the order of these lines is free. Each field must still
      // appear both here and in unbind.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.switchZhuotiePrepayCard = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_prepay_card, "field 'switchZhuotiePrepayCard'", SwitchView.class);
      target.switchZhuotiePay = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_pay, "field 'switchZhuotiePay'", SwitchView.class);
      target.etZhuotieNoticeContent = finder.findRequiredViewAsType(source, R.id.et_zhuotie_notice_content, "field 'etZhuotieNoticeContent'", EditText.class);
      target.etZhuotieWifiName = finder.findRequiredViewAsType(source, R.id.et_zhuotie_wifi_name, "field 'etZhuotieWifiName'", EditText.class);
      target.etZhuotieWifiPassword = finder.findRequiredViewAsType(source, R.id.et_zhuotie_wifi_password, "field 'etZhuotieWifiPassword'", EditText.class);
      target.btnSubmitSet = finder.findRequiredViewAsType(source, R.id.btn_submit_zhuotie_set, "field 'btnSubmitSet'", Button.class);
      // findRequiredView only checks that the view exists and does no cast, which matches the
      // plain View type of the divider field.
      target.linePaySwitch = finder.findRequiredView(source, R.id.line_pay_switch, "field 'linePaySwitch'");
      // The field and the id do not share a name. This line and the matching @BindView are what
      // link them, so renaming either side means changing both. The element must be a LinearLayout
      // or a subclass of it.
      target.flPrepayCard = finder.findRequiredViewAsType(source, R.id.ll_prepay_card, "field 'flPrepayCard'", LinearLayout.class);
      target.tvUseDianlfNotice = finder.findRequiredViewAsType(source, R.id.tv_use_dianlf_notice, "field 'tvUseDianlfNotice'", TextView.class);
      target.btnAddFoods = finder.findRequiredViewAsType(source, R.id.btn_add_foods, "field 'btnAddFoods'", FrameLayout.class);
      target.llAddBossVoice = finder.findRequiredViewAsType(source, R.id.ll_add_boss_voice, "field 'llAddBossVoice'", LinearLayout.class);
      target.btnRecordVoiceText = finder.findRequiredViewAsType(source, R.id.btn_record_voice_text, "field 'btnRecordVoiceText'", TextView.class);
      target.tvJifenDescribe = finder.findRequiredViewAsType(source, R.id.tv_jifen_describe, "field 'tvJifenDescribe'", TextView.class);
      target.tvMerchantRecommendDescribe = finder.findRequiredViewAsType(source, R.id.tv_merchant_recommend_describe, "field 'tvMerchantRecommendDescribe'", TextView.class);
      target.tvOrderDescribe = finder.findRequiredViewAsType(source, R.id.tv_order_describe, "field 'tvOrderDescribe'", TextView.class);
      target.tvCallWaiterDescribe = finder.findRequiredViewAsType(source, R.id.tv_call_waiter_describe, "field 'tvCallWaiterDescribe'", TextView.class);
      target.tvUserEvaluationDescribe = finder.findRequiredViewAsType(source, R.id.tv_user_evaluation_describe, "field 'tvUserEvaluationDescribe'", TextView.class);
      target.tvFunTimeDescribe = finder.findRequiredViewAsType(source, R.id.tv_fun_time_describe, "field 'tvFunTimeDescribe'", TextView.class);
      target.tvBossSpeakDescribe = finder.findRequiredViewAsType(source, R.id.tv_boss_speak_describe, "field 'tvBossSpeakDescribe'", TextView.class);
      target.tvCardDescribe = finder.findRequiredViewAsType(source, R.id.tv_prepay_card_describe, "field 'tvCardDescribe'", TextView.class);
      // Each RadioButton is bound on its own as well as its NestRadioGroup. The activity checks
      // the buttons directly and also listens on the group.
      target.rbWeixinDianlfReceipt = finder.findRequiredViewAsType(source, R.id.rb_weixin_dianlf_receipt, "field 'rbWeixinDianlfReceipt'", RadioButton.class);
      target.rbWeixinOtherReceipt = finder.findRequiredViewAsType(source, R.id.rb_weixin_other_receipt, "field 'rbWeixinOtherReceipt'", RadioButton.class);
      // NestRadioGroup is a project view. The typed lookup only checks the runtime class of the
      // view found under this id.
      target.rgWeixinPayWay = finder.findRequiredViewAsType(source, R.id.rg_weixin_pay_way, "field 'rgWeixinPayWay'", NestRadioGroup.class);
      target.llWxOtherCodeImage = finder.findRequiredViewAsType(source, R.id.ll_wx_other_code_image, "field 'llWxOtherCodeImage'", LinearLayout.class);
      target.rbZfbDianlfReceipt = finder.findRequiredViewAsType(source, R.id.rb_zfb_dianlf_receipt, "field 'rbZfbDianlfReceipt'", RadioButton.class);
      target.rbZfbOtherReceipt = finder.findRequiredViewAsType(source, R.id.rb_zfb_other_receipt, "field 'rbZfbOtherReceipt'", RadioButton.class);
      target.rgZfbPayWay = finder.findRequiredViewAsType(source, R.id.rg_zfb_pay_way, "field 'rgZfbPayWay'", NestRadioGroup.class);
      target.tvZfbDianlfNotice = finder.findRequiredViewAsType(source, R.id.tv_zfb_dianlf_notice, "field 'tvZfbDianlfNotice'", TextView.class);
      target.btnScanZfbOtherCode = finder.findRequiredViewAsType(source, R.id.btn_scan_zfb_other_code, "field 'btnScanZfbOtherCode'", FrameLayout.class);
      target.tvOtherZfbPayUrl = finder.findRequiredViewAsType(source, R.id.tv_other_zfb_pay_url, "field 'tvOtherZfbPayUrl'", TextView.class);
      target.llZfbOtherCodeImage = finder.findRequiredViewAsType(source, R.id.ll_zfb_other_code_image, "field 'llZfbOtherCodeImage'", LinearLayout.class);
      target.llPayWay = finder.findRequiredViewAsType(source, R.id.ll_pay_way, "field 'llPayWay'", LinearLayout.class);
      target.linePrepayCard = finder.findRequiredView(source, R.id.line_prepay_card, "field 'linePrepayCard'");
      // The expected class is the support-library RecyclerView imported above. A layout using a
      // different RecyclerView class fails the type check.
      target.editAdImageList = finder.findRequiredViewAsType(source, R.id.edit_ad_image_list, "field 'editAdImageList'", RecyclerView.class);
      target.switchZhuotieJifen = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_jifen, "field 'switchZhuotieJifen'", SwitchView.class);
      target.flJifen = finder.findRequiredViewAsType(source, R.id.ll_jifen, "field 'flJifen'", LinearLayout.class);
      target.switchMerchantRecommend = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_merchant_recommend, "field 'switchMerchantRecommend'", SwitchView.class);
      target.flMerchantRecommend = finder.findRequiredViewAsType(source, R.id.ll_merchant_recommend, "field 'flMerchantRecommend'", LinearLayout.class);
      target.editGoodsList = finder.findRequiredViewAsType(source, R.id.edit_goods_list, "field 'editGoodsList'", RecyclerView.class);
      target.switchZhuotieOrder = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_order, "field 'switchZhuotieOrder'", SwitchView.class);
      target.llMerchantOrder = finder.findRequiredViewAsType(source, R.id.ll_merchant_order, "field 'llMerchantOrder'", LinearLayout.class);
      target.llOrder = finder.findRequiredViewAsType(source, R.id.ll_order, "field 'llOrder'", LinearLayout.class);
      target.switchUserEvaluation = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_user_evaluation, "field 'switchUserEvaluation'", SwitchView.class);
      target.switchZhuotieFunTime = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_fun_time, "field 'switchZhuotieFunTime'", SwitchView.class);
      target.flFunTime = finder.findRequiredViewAsType(source, R.id.ll_fun_time, "field 'flFunTime'", LinearLayout.class);
      target.switchZhuotieBossSpeak = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_boss_speak, "field 'switchZhuotieBossSpeak'", SwitchView.class);
      target.flBossSpeak = finder.findRequiredViewAsType(source, R.id.ll_boss_speak, "field 'flBossSpeak'", LinearLayout.class);
      target.btnPlayBossVoice = finder.findRequiredViewAsType(source, R.id.btn_play_boss_voice, "field 'btnPlayBossVoice'", TextView.class);
      target.btnAddBossVoice = finder.findRequiredViewAsType(source, R.id.btn_add_boss_voice, "field 'btnAddBossVoice'", FrameLayout.class);
      target.btnScanOrderCode = finder.findRequiredViewAsType(source, R.id.btn_scan_order_code, "field 'btnScanOrderCode'", TextView.class);
      target.llGoodsList = finder.findRequiredViewAsType(source, R.id.ll_goods_list, "field 'llGoodsList'", LinearLayout.class);
      target.tvOtherWxPayUrl = finder.findRequiredViewAsType(source, R.id.tv_other_wx_pay_url, "field 'tvOtherWxPayUrl'", TextView.class);
      // btnScanOtherCode takes the wx scan id. The zfb scan button is bound separately to
      // btnScanZfbOtherCode above.
      target.btnScanOtherCode = finder.findRequiredViewAsType(source, R.id.btn_scan_wx_other_code, "field 'btnScanOtherCode'", FrameLayout.class);
      target.llPlayBossVoice = finder.findRequiredViewAsType(source, R.id.ll_play_boss_voice, "field 'llPlayBossVoice'", LinearLayout.class);
      target.tvBossVoiceLength = finder.findRequiredViewAsType(source, R.id.tv_boss_voice_length, "field 'tvBossVoiceLength'", TextView.class);
      // playVoiceAnim is later handed to the presenter's playVoice. The only type checking done
      // here is that it is an ImageView.
      target.playVoiceAnim = finder.findRequiredViewAsType(source, R.id.play_anim_voice_view, "field 'playVoiceAnim'", ImageView.class);
      target.etAddNewDemand = finder.findRequiredViewAsType(source, R.id.et_add_new_demand, "field 'etAddNewDemand'", EditText.class);
      target.btnAddNewDemand = finder.findRequiredViewAsType(source, R.id.btn_add_new_demand, "field 'btnAddNewDemand'", ImageView.class);
      target.btnClearDemandEdit = finder.findRequiredViewAsType(source, R.id.iv_clean_demand_content, "field 'btnClearDemandEdit'", ImageView.class);
      target.rlDemandOpt = finder.findRequiredViewAsType(source, R.id.rl_demand_opt, "field 'rlDemandOpt'", LinearLayout.class);
      // The element behind this id must be a FlowTagLayout. The check goes by the view's class,
      // whatever the id text suggests.
      target.flowDemandList = finder.findRequiredViewAsType(source, R.id.recycler_demand_list, "field 'flowDemandList'", FlowTagLayout.class);
      target.switchCallWaiter = finder.findRequiredViewAsType(source, R.id.switch_zhuotie_call_waiter, "field 'switchCallWaiter'", SwitchView.class);
      target.llCallWaiter = finder.findRequiredViewAsType(source, R.id.ll_call_the_waiter, "field 'llCallWaiter'", LinearLayout.class);
      target.rgOrderWay = finder.findRequiredViewAsType(source, R.id.rg_order_way, "field 'rgOrderWay'", NestRadioGroup.class);
      target.rbUserDianlfOrder = finder.findRequiredViewAsType(source, R.id.rb_use_dianlf_order, "field 'rbUserDianlfOrder'", RadioButton.class);
      target.rbUserOtherOrder = finder.findRequiredViewAsType(source, R.id.rb_use_other_order, "field 'rbUserOtherOrder'", RadioButton.class);
      target.spinnerCallTimes = finder.findRequiredViewAsType(source, R.id.spinner_call_times, "field 'spinnerCallTimes'", Spinner.class);
      // This is the last lookup. If any earlier one throws, the constructor aborts and bind
      // returns no unbinder, but fields assigned before the failure stay set on the target.
      target.llUserEvaluation = finder.findRequiredViewAsType(source, R.id.ll_user_evaluation, "field 'llUserEvaluation'", LinearLayout.class);
    }

    /**
     * Reverses the constructor by nulling every field assigned there, so the activity no longer
     * holds its views afterwards.
     */
    @Override
    public void unbind() {
      T target = this.target;
      // A second call finds target already null and throws IllegalStateException rather than doing
      // nothing. Callers must therefore call unbind at most once.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // Fields are cleared in the order they were bound. A field added to the constructor but not
      // here would keep its view referenced after unbind.
      target.btnBack = null;
      target.title = null;
      target.switchZhuotiePrepayCard = null;
      target.switchZhuotiePay = null;
      target.etZhuotieNoticeContent = null;
      target.etZhuotieWifiName = null;
      target.etZhuotieWifiPassword = null;
      target.btnSubmitSet = null;
      target.linePaySwitch = null;
      target.flPrepayCard = null;
      target.tvUseDianlfNotice = null;
      target.btnAddFoods = null;
      target.llAddBossVoice = null;
      target.btnRecordVoiceText = null;
      target.tvJifenDescribe = null;
      target.tvMerchantRecommendDescribe = null;
      target.tvOrderDescribe = null;
      target.tvCallWaiterDescribe = null;
      target.tvUserEvaluationDescribe = null;
      target.tvFunTimeDescribe = null;
      target.tvBossSpeakDescribe = null;
      target.tvCardDescribe = null;
      target.rbWeixinDianlfReceipt = null;
      target.rbWeixinOtherReceipt = null;
      target.rgWeixinPayWay = null;
      target.llWxOtherCodeImage = null;
      target.rbZfbDianlfReceipt = null;
      target.rbZfbOtherReceipt = null;
      target.rgZfbPayWay = null;
      target.tvZfbDianlfNotice = null;
      target.btnScanZfbOtherCode = null;
      target.tvOtherZfbPayUrl = null;
      target.llZfbOtherCodeImage = null;
      target.llPayWay = null;
      target.linePrepayCard = null;
      target.editAdImageList = null;
      target.switchZhuotieJifen = null;
      target.flJifen = null;
      target.switchMerchantRecommend = null;
      target.flMerchantRecommend = null;
      target.editGoodsList = null;
      target.switchZhuotieOrder = null;
      target.llMerchantOrder = null;
      target.llOrder = null;
      target.switchUserEvaluation = null;
      target.switchZhuotieFunTime = null;
      target.flFunTime = null;
      target.switchZhuotieBossSpeak = null;
      target.flBossSpeak = null;
      target.btnPlayBossVoice = null;
      target.btnAddBossVoice = null;
      target.btnScanOrderCode = null;
      target.llGoodsList = null;
      target.tvOtherWxPayUrl = null;
      target.btnScanOtherCode = null;
      target.llPlayBossVoice = null;
      target.tvBossVoiceLength = null;
      target.playVoiceAnim = null;
      target.etAddNewDemand = null;
      target.btnAddNewDemand = null;
      target.btnClearDemandEdit = null;
      target.rlDemandOpt = null;
      target.flowDemandList = null;
      target.switchCallWaiter = null;
      target.llCallWaiter = null;
      target.rgOrderWay = null;
      target.rbUserDianlfOrder = null;
      target.rbUserOtherOrder = null;
      target.spinnerCallTimes = null;
      target.llUserEvaluation = null;

      // Dropping the reference releases the activity and also arms the already-cleared check above
      // for any later call.
      this.target = null;
    }
  }
}
