/*
 * Wires the order-details screen's widgets into the activity. bind returns an InnerUnbinder whose
 * constructor looks up each view by resource id inside the given source, checks it against the
 * field's declared widget class and stores it directly in the activity's field. That same object
 * is the only way to undo the wiring: its unbind nulls every field it filled and then drops the
 * activity, so it can succeed once per bind. All lookups happen at once in the constructor, so
 * every listed id must already exist in the source.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * The type parameter lets one binder serve MakeMoneyDetailsActivity or any subclass, because
 * fields are written through T. The binder holds no state of its own, so one instance can bind
 * many targets.
 */
public class MakeMoneyDetailsActivity$$ViewBinder<T extends MakeMoneyDetailsActivity> implements ViewBinder<T> {
  /**
   * Does all its work eagerly: by the time the unbinder comes back, every field is already filled,
   * and the caller must keep it to clear them later. A missing or mistyped view throws out of this
   * call, leaving the fields before it assigned and the rest untouched.
   */
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    return new InnerUnbinder<>(target, finder, source);
  }

  /**
   * Keeps the bound activity so unbind knows whose fields to clear; being static, it needs no
   * outer binder instance.
   */
  protected static class InnerUnbinder<T extends MakeMoneyDetailsActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind and null afterwards, which is how a second unbind is
     * detected.
     */
    protected T target;

    /**
     * Each line resolves one id inside source and writes the result to the matching field. The
     * quoted text is only the field's name, used in the exception message when the id is absent or
     * the view is not of the requested class.
     */
    protected InnerUnbinder(T target, Finder finder, Object source) {
      this.target = target;

      // findRequiredViewAsType both finds and casts, so btn_back must be a LinearLayout or binding
      // fails, even though the activity only uses it as a click target.
      target.btnBack = finder.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", LinearLayout.class);
      target.title = finder.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
      target.tvOrderNum = finder.findRequiredViewAsType(source, R.id.tv_orderNum, "field 'tvOrderNum'", TextView.class);
      target.tvAlreadyPay = finder.findRequiredViewAsType(source, R.id.tv_alreadyPay, "field 'tvAlreadyPay'", TextView.class);
      target.ivPayType = finder.findRequiredViewAsType(source, R.id.iv_payType, "field 'ivPayType'", ImageView.class);
      target.tvNickName = finder.findRequiredViewAsType(source, R.id.tv_nickName, "field 'tvNickName'", TextView.class);
      // The head image must be the app's CircleImageView, not a plain ImageView. A layout change
      // that swaps the widget type breaks here, at bind time, rather than at first use.
      target.ivHeadImg = finder.findRequiredViewAsType(source, R.id.iv_headImg, "field 'ivHeadImg'", CircleImageView.class);
      // Ids and field names do not always line up: rl_realMoney fills realPayLayout, rl_totalMoney
      // fills rlTotalLayout and rl_cash_pay fills rlCashPayLayout. When renaming, search by the
      // id.
      target.realPayLayout = finder.findRequiredViewAsType(source, R.id.rl_realMoney, "field 'realPayLayout'", RelativeLayout.class);
      target.rlCashPayLayout = finder.findRequiredViewAsType(source, R.id.rl_cash_pay, "field 'rlCashPayLayout'", RelativeLayout.class);
      target.tvCashPay = finder.findRequiredViewAsType(source, R.id.tv_cash_price, "field 'tvCashPay'", TextView.class);
      target.rlCardPayLayout = finder.findRequiredViewAsType(source, R.id.rl_card_pay, "field 'rlCardPayLayout'", RelativeLayout.class);
      target.tvCardPay = finder.findRequiredViewAsType(source, R.id.tv_card_price, "field 'tvCardPay'", TextView.class);
      target.prepayCardRemaining = finder.findRequiredViewAsType(source, R.id.prepay_card_remaining, "field 'prepayCardRemaining'", TextView.class);
      target.ivRealMoneyHelp = finder.findRequiredViewAsType(source, R.id.iv_realMoneyHelp, "field 'ivRealMoneyHelp'", ImageView.class);
      target.iv_kemanman = finder.findRequiredViewAsType(source, R.id.iv_kemanman, "field 'iv_kemanman'", ImageView.class);
      target.rlTotalLayout = finder.findRequiredViewAsType(source, R.id.rl_totalMoney, "field 'rlTotalLayout'", RelativeLayout.class);
      target.tvTotalMoney = finder.findRequiredViewAsType(source, R.id.tv_totalMoney, "field 'tvTotalMoney'", TextView.class);
      target.tvRealMoney = finder.findRequiredViewAsType(source, R.id.tv_realMoney, "field 'tvRealMoney'", TextView.class);
      target.tvDiscount = finder.findRequiredViewAsType(source, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
      target.tvMerchantReducePrice = finder.findRequiredViewAsType(source, R.id.tv_merchantReducePrice, "field 'tvMerchantReducePrice'", TextView.class);
      target.rlExperience = finder.findRequiredViewAsType(source, R.id.rl_experience, "field 'rlExperience'", RelativeLayout.class);
      target.tvExperiencePrice = finder.findRequiredViewAsType(source, R.id.tv_experience_price, "field 'tvExperiencePrice'", TextView.class);
      target.tvExperCardDiscount = finder.findRequiredViewAsType(source, R.id.experience_card_discount_type, "field 'tvExperCardDiscount'", TextView.class);
      target.rlMerchantReducePrice = finder.findRequiredViewAsType(source, R.id.rl_merchantReducePrice, "field 'rlMerchantReducePrice'", RelativeLayout.class);
      target.rlDiscount = finder.findRequiredViewAsType(source, R.id.rl_discount, "field 'rlDiscount'", RelativeLayout.class);
      target.rlRefund = finder.findRequiredViewAsType(source, R.id.rl_refund, "field 'rlRefund'", RelativeLayout.class);
      target.tvPayWay = finder.findRequiredViewAsType(source, R.id.tv_payWay, "field 'tvPayWay'", TextView.class);
      // btn_print_ticket is bound as a TextView, so the layout may use any TextView subclass such
      // as a Button, but not another kind of widget.
      target.btnPrintTicket = finder.findRequiredViewAsType(source, R.id.btn_print_ticket, "field 'btnPrintTicket'", TextView.class);
      target.tvMakeMoneyType = finder.findRequiredViewAsType(source, R.id.tv_makeMoneyType, "field 'tvMakeMoneyType'", TextView.class);
      target.tvMakeMoneyTypeTxt = finder.findRequiredViewAsType(source, R.id.tv_makeMoneyTypeTxt, "field 'tvMakeMoneyTypeTxt'", TextView.class);
      target.rlMakeMoneyType = finder.findRequiredViewAsType(source, R.id.rl_makeMoneyType, "field 'rlMakeMoneyType'", RelativeLayout.class);
      target.tvMakeMoneyAccount = finder.findRequiredViewAsType(source, R.id.tv_makeMoneyAccount, "field 'tvMakeMoneyAccount'", TextView.class);
      target.tvMakeMoneyAccountTxt = finder.findRequiredViewAsType(source, R.id.tv_makeMoneyAccountTxt, "field 'tvMakeMoneyAccountTxt'", TextView.class);
      target.rlMakeMoneyAccount = finder.findRequiredViewAsType(source, R.id.rl_makeMoneyAccount, "field 'rlMakeMoneyAccount'", RelativeLayout.class);
      target.tvRefundMoney = finder.findRequiredViewAsType(source, R.id.tv_refundMoney, "field 'tvRefundMoney'", TextView.class);
      target.tvPayTime = finder.findRequiredViewAsType(source, R.id.tv_payTime, "field 'tvPayTime'", TextView.class);
      target.btnRefundMoney = finder.findRequiredViewAsType(source, R.id.btn_refundMoney, "field 'btnRefundMoney'", Button.class);
      target.rvRefund = finder.findRequiredViewAsType(source, R.id.rv_refund, "field 'rvRefund'", RecyclerView.class);
      target.rlPayInfo = finder.findRequiredViewAsType(source, R.id.rl_payInfo, "field 'rlPayInfo'", RelativeLayout.class);
      // No class check here, because mNoData is typed View in the activity and any widget with
      // include_nodata is accepted. The same holds for v_line2 below.
      target.mNoData = finder.findRequiredView(source, R.id.include_nodata, "field 'mNoData'");
      target.mStateDescribe = finder.findRequiredViewAsType(source, R.id.no_data_text, "field 'mStateDescribe'", TextView.class);
      target.mAgain = finder.findRequiredViewAsType(source, R.id.btn_refresh_list, "field 'mAgain'", TextView.class);
      target.mRelyDetails = finder.findRequiredViewAsType(source, R.id.rely_details, "field 'mRelyDetails'", RelativeLayout.class);
      target.btn_refund_money_layout = finder.findRequiredViewAsType(source, R.id.btn_refund_money_layout, "field 'btn_refund_money_layout'", LinearLayout.class);
      target.v_line2 = finder.findRequiredView(source, R.id.v_line2, "field 'v_line2'");
      target.tvCardRecharge = finder.findRequiredViewAsType(source, R.id.tv_card_recharge, "field 'tvCardRecharge'", TextView.class);
      target.tv_cactual_payment_price = finder.findRequiredViewAsType(source, R.id.tv_cactual_payment_price, "field 'tv_cactual_payment_price'", TextView.class);
      target.rl_actual_payment = finder.findRequiredViewAsType(source, R.id.rl_actual_payment, "field 'rl_actual_payment'", RelativeLayout.class);
      target.experience_consortium_type = finder.findRequiredViewAsType(source, R.id.experience_consortium_type, "field 'experience_consortium_type'", TextView.class);
      target.tv_consortium_price = finder.findRequiredViewAsType(source, R.id.tv_consortium_price, "field 'tv_consortium_price'", TextView.class);
      target.rl_consortium = finder.findRequiredViewAsType(source, R.id.rl_consortium, "field 'rl_consortium'", RelativeLayout.class);
      target.tv_discount_preferential_card = finder.findRequiredViewAsType(source, R.id.tv_discount_preferential_card, "field 'tv_discount_preferential_card'", TextView.class);
      target.rl_discount_preferential_card = finder.findRequiredViewAsType(source, R.id.rl_discount_preferential_card, "field 'rl_discount_preferential_card'", RelativeLayout.class);
      target.tv_keman_price = finder.findRequiredViewAsType(source, R.id.tv_keman_price, "field 'tv_keman_price'", TextView.class);
      target.rl_keman = finder.findRequiredViewAsType(source, R.id.rl_keman, "field 'rl_keman'", RelativeLayout.class);
      target.tv_voucher_price = finder.findRequiredViewAsType(source, R.id.tv_voucher_price, "field 'tv_voucher_price'", TextView.class);
      target.rl_voucher_price = finder.findRequiredViewAsType(source, R.id.rl_voucher_price, "field 'rl_voucher_price'", RelativeLayout.class);
    }

    /**
     * Undoes the constructor field by field. Afterwards, activity setters that touch these fields,
     * such as setOrderNum, would meet null references.
     */
    @Override public void unbind() {
      T target = this.target;
      // A second call, or any call after target was cleared, fails here instead of silently doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      // This list mirrors the constructor's assignments one for one. A field added to the
      // constructor should be cleared here too, or the activity keeps holding that view.
      target.btnBack = null;
      target.title = null;
      target.tvOrderNum = null;
      target.tvAlreadyPay = null;
      target.ivPayType = null;
      target.tvNickName = null;
      target.ivHeadImg = null;
      target.realPayLayout = null;
      target.rlCashPayLayout = null;
      target.tvCashPay = null;
      target.rlCardPayLayout = null;
      target.tvCardPay = null;
      target.prepayCardRemaining = null;
      target.ivRealMoneyHelp = null;
      target.iv_kemanman = null;
      target.rlTotalLayout = null;
      target.tvTotalMoney = null;
      target.tvRealMoney = null;
      target.tvDiscount = null;
      target.tvMerchantReducePrice = null;
      target.rlExperience = null;
      target.tvExperiencePrice = null;
      target.tvExperCardDiscount = null;
      target.rlMerchantReducePrice = null;
      target.rlDiscount = null;
      target.rlRefund = null;
      target.tvPayWay = null;
      target.btnPrintTicket = null;
      target.tvMakeMoneyType = null;
      target.tvMakeMoneyTypeTxt = null;
      target.rlMakeMoneyType = null;
      target.tvMakeMoneyAccount = null;
      target.tvMakeMoneyAccountTxt = null;
      target.rlMakeMoneyAccount = null;
      target.tvRefundMoney = null;
      target.tvPayTime = null;
      target.btnRefundMoney = null;
      target.rvRefund = null;
      target.rlPayInfo = null;
      target.mNoData = null;
      target.mStateDescribe = null;
      target.mAgain = null;
      target.mRelyDetails = null;
      target.btn_refund_money_layout = null;
      target.v_line2 = null;
      target.tvCardRecharge = null;
      target.tv_cactual_payment_price = null;
      target.rl_actual_payment = null;
      target.experience_consortium_type = null;
      target.tv_consortium_price = null;
      target.rl_consortium = null;
      target.tv_discount_preferential_card = null;
      target.rl_discount_preferential_card = null;
      target.tv_keman_price = null;
      target.rl_keman = null;
      target.tv_voucher_price = null;
      target.rl_voucher_price = null;

      // Cleared last, so the null check above only trips after every field has been reset.
      this.target = null;
    }
  }
}
