/*
 * Shows one payment order's details and lets the merchant print a receipt or start a refund.
 * setupViews binds the layout, reads the order id, pay-channel code, order type and reconciliation
 * flag from the intent, sets the channel icon and loads data through the presenter; the
 * MakeMoneyDetailsView setters and layout getters below then fill the screen. Setters share state,
 * so order matters: setCardPay stores amounts read by setfundChanne and the refund path,
 * setCardDiscount stores the flag setConsortiumPay reads, and setShopFansData stores the entity
 * the clicks and refund path need. Errors swap the details panel for an empty page with a retry
 * button.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.shopfans.ShopFansDetailsNewActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.checkstand.MakeMoneyDetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.MakeMoneyDetailsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.MakeMoneyDetailsPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Acts as its own click listener: setListener registers this on six views, and onClick dispatches
 * on the view id.
 */
public class MakeMoneyDetailsActivity extends MvpActivity<MakeMoneyDetailsPresenter> implements MakeMoneyDetailsView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    //订单编号
    @BindView(R.id.tv_orderNum)
    TextView tvOrderNum;
    // 已支付
    @BindView(R.id.tv_alreadyPay)
    TextView tvAlreadyPay;
    //付款渠道图标
    @BindView(R.id.iv_payType)
    ImageView ivPayType;
    //头像名称
    @BindView(R.id.tv_nickName)
    TextView tvNickName;
    //头像
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    //实收
    @BindView(R.id.rl_realMoney)
    RelativeLayout realPayLayout;
    @BindView(R.id.rl_cash_pay)
    RelativeLayout rlCashPayLayout;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPay;
    @BindView(R.id.rl_card_pay)
    RelativeLayout rlCardPayLayout;
    @BindView(R.id.tv_card_price)
    TextView tvCardPay;
    @BindView(R.id.prepay_card_remaining)
    TextView prepayCardRemaining;
    //实收提示
    @BindView(R.id.iv_realMoneyHelp)
    ImageView ivRealMoneyHelp;
    @BindView(R.id.iv_kemanman)
    ImageView iv_kemanman;
    //总金额
    @BindView(R.id.rl_totalMoney)
    RelativeLayout rlTotalLayout;
    @BindView(R.id.tv_totalMoney)
    TextView tvTotalMoney;
    //实收金额
    @BindView(R.id.tv_realMoney)
    TextView tvRealMoney;
    //优惠券金额
    @BindView(R.id.tv_discount)
    TextView tvDiscount;
    //商家减免
    @BindView(R.id.tv_merchantReducePrice)
    TextView tvMerchantReducePrice;
    //免单改价类型: 体验卡优惠
    @BindView(R.id.rl_experience)
    RelativeLayout rlExperience;
    //免单改价金额
    @BindView(R.id.tv_experience_price)
    TextView tvExperiencePrice;
    @BindView(R.id.experience_card_discount_type)
    TextView tvExperCardDiscount;
    //商家减免
    @BindView(R.id.rl_merchantReducePrice)
    RelativeLayout rlMerchantReducePrice;
    //优惠券
    @BindView(R.id.rl_discount)
    RelativeLayout rlDiscount;
    //未退款金额
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.tv_payWay)
    TextView tvPayWay;
    /**
     * id is returned by getOrderId and sent with the refund check. payTypeImg is the pay-channel
     * code as a string; initData compares it with "0", "1" and "2", and getPayChannel parses it.
     */
    private String id, payTypeImg;

    /**
     * Counts onResume calls; 0 means the screen has not resumed yet.
     */
    int resumeFlag;
    private int isRefund;

    @BindView(R.id.rl_payInfo)
    RelativeLayout rlPayInfo;
    //电子小票
    @BindView(R.id.btn_print_ticket)
    TextView btnPrintTicket;

    //收款类型
    @BindView(R.id.tv_makeMoneyType)
    TextView tvMakeMoneyType;
    @BindView(R.id.tv_makeMoneyTypeTxt)
    TextView tvMakeMoneyTypeTxt;
    @BindView(R.id.rl_makeMoneyType)
    RelativeLayout rlMakeMoneyType;
    @BindView(R.id.tv_makeMoneyAccount)
    TextView tvMakeMoneyAccount;
    @BindView(R.id.tv_makeMoneyAccountTxt)
    TextView tvMakeMoneyAccountTxt;
    @BindView(R.id.rl_makeMoneyAccount)
    RelativeLayout rlMakeMoneyAccount;
    //退款金额
    @BindView(R.id.tv_refundMoney)
    TextView tvRefundMoney;
    //付款时间
    @BindView(R.id.tv_payTime)
    TextView tvPayTime;
    // 退款按钮
    @BindView(R.id.btn_refundMoney)
    Button btnRefundMoney;

    //退款列表
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;

    private Context mContext;

    //空页面
    @BindView(R.id.include_nodata)
    View mNoData;
    //提示性语句
    @BindView(R.id.no_data_text)
    TextView mStateDescribe;
    //再次获取
    @BindView(R.id.btn_refresh_list)
    TextView mAgain;
    //详情
    @BindView(R.id.rely_details)
    RelativeLayout mRelyDetails;
    @BindView(R.id.btn_refund_money_layout)
    LinearLayout btn_refund_money_layout;
    @BindView(R.id.v_line2)
    View v_line2;
    @BindView(R.id.tv_card_recharge)
    TextView tvCardRecharge;
    //折扣体验时,实收
    @BindView(R.id.tv_cactual_payment_price)
    TextView tv_cactual_payment_price;
    //折扣体验时实收布局
    @BindView(R.id.rl_actual_payment)
    RelativeLayout rl_actual_payment;
    //联盟类型
    @BindView(R.id.experience_consortium_type)
    TextView experience_consortium_type;
    //联盟计费
    @BindView(R.id.tv_consortium_price)
    TextView tv_consortium_price;
    //联盟计费布局
    @BindView(R.id.rl_consortium)
    RelativeLayout rl_consortium;
    @BindView(R.id.tv_discount_preferential_card)
    TextView tv_discount_preferential_card;
    @BindView(R.id.rl_discount_preferential_card)
    RelativeLayout rl_discount_preferential_card;
    //可曼服务费
    @BindView(R.id.tv_keman_price)
    TextView tv_keman_price;
    //可曼服务费布局
    @BindView(R.id.rl_keman)
    RelativeLayout rl_keman;
    @BindView(R.id.tv_voucher_price)
    TextView tv_voucher_price;
    @BindView(R.id.rl_voucher_price)
    RelativeLayout rl_voucher_price;
    //是否体验卡优惠
    private boolean mFlag;
    /**
     * Stays null until setShopFansData sets it. The print and customer-info clicks check for null,
     * while checkRefundAuthority reads it directly, so it must be set before that runs.
     */
    MakeMoneyDetailsEntity makeMoneyDetailsEntity;
    /**
     * Sum of the cash and card amounts from setCardPay, used as the refund total when orderType is
     * 1.
     */
    private float cardRefundMoney;
    /**
     * Read from the intent and 0 when absent. A value of 1 selects the card-sum refund total, and
     * 5 narrows when the refund button is offered.
     */
    private int orderType;
    private float mCardTotalFee;//现金支付金额
    private float mCardPayPrice;//储值卡支付金额
    private int orderBtnType;
    /**
     * A value of 1 hides the whole refund area in setBtnRefund. It is read from the intent and is
     * 0 when absent.
     */
    private int mReconciliation;
    //实收钱
    private String mRealMoney;
    /**
     * Static handle on the most recently set-up instance, assigned in setupViews so other code can
     * reach this screen without holding a reference.
     */
    public static Activity thisActivity;


    @Override
    protected MakeMoneyDetailsPresenter createPresenter() {
        return new MakeMoneyDetailsPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Layout and binding come before anything touches a view field, and the binder throws if
        // any bound id is missing from this layout.
        setContentView(R.layout.activity_make_money_details);
        ButterKnife.bind(this);
        mContext = this;
        thisActivity = this;
        title.setText("订单详情");
        //获取intent信息
        getInIntent();
        initData();
        StoreApplication.getInstance().setFirstIntoOrderList(0);
        // The first load happens here, and onResume skips its first call so this load is not
        // doubled.
        mvpPresenter.loadData();
    }

    /**
     * Maps the channel code to an icon: "1" and "2" pick the two wallet icons and "0" a card icon.
     * Null or any other code hides the icon.
     */
    private void initData() {
        if ("1".equals(payTypeImg)) {
//           微信
            ivPayType.setBackground(mContext.getResources().getDrawable(R.mipmap.c_cashier_wechat_icon));
        } else if ("2".equals(payTypeImg)) {
//           支付宝
            ivPayType.setBackground(mContext.getResources().getDrawable(R.mipmap.c_cashier_alipay_icon));
        } else if ("0".equals(payTypeImg)) {
            ivPayType.setBackground(mContext.getResources().getDrawable(R.mipmap.top_card_iconlost));
        } else {
            ivPayType.setVisibility(View.GONE);
        }

    }

    @Override
    protected void setListener() {
        btnRefundMoney.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        rlPayInfo.setOnClickListener(this);
        mAgain.setOnClickListener(this);
        ivRealMoneyHelp.setOnClickListener(this);
        btnPrintTicket.setOnClickListener(this);
    }


    @Override
    public RecyclerView getRecyclerView() {
        // Each call also hides the empty page and shows the details panel, so handing out the list
        // brings the details back after an error.
        isVisiblity(View.GONE, View.VISIBLE);
        return rvRefund;
    }

    @Override
    public void setOrderNum(String orderNum) {
        tvOrderNum.setText(orderNum);
    }

    @Override
    public void setAlreadyPay(String payStatus) {
        // Codes are "0" paid, "1" partly refunded and "2" fully refunded; "2" also hides the print
        // button. Any other code leaves the text as it was.
        if ("0".equals(payStatus)) {
            tvAlreadyPay.setText("已支付");

        } else if ("1".equals(payStatus)) {
            tvAlreadyPay.setText("部分退款");

        } else if ("2".equals(payStatus)) {
            tvAlreadyPay.setText("全部退款");

            btnPrintTicket.setVisibility(View.GONE);
        }

    }

    @Override
    public void setNickName(String nickName) {
        tvNickName.setText(nickName);
    }

    @Override
    public void setHeadImg(String headImg) {
        Glide.with(mContext).load(headImg).
                error(R.mipmap.s_perfect_information_head_icon).into(ivHeadImg);
    }

    @Override
    public void setTotalMoney(String totalMoney) {
        tvTotalMoney.setText("￥" + totalMoney);
    }

    @Override
    public void setRealMoney(String mRealMoney) {
        this.mRealMoney = mRealMoney;
        tvRealMoney.setText("￥" + mRealMoney);
    }

    @Override
    public void setDiscount(String discount) {
        // The literal hide marker or "0.00" hides the coupon row. Other strings are shown as a
        // negative amount, so "5.00" becomes -￥5.00.
        if ("隐藏".equals(discount)) {
            rlDiscount.setVisibility(View.GONE);
        } else if ("0.00".equals(discount)) {
            rlDiscount.setVisibility(View.GONE);
        } else
            tvDiscount.setText("-￥" + discount);
    }

    @Override
    public void setMerchantReducePrice(String reducePrice) {
        // Hides the row for null, the text "null", "0" or "0.00". Otherwise the string is shown as
        // given, so "3.5" shows -￥3.5 with no reformatting.
        if (reducePrice == null || "null".equals(reducePrice) || "0".equals(reducePrice) || "0.00".equals(reducePrice)) {
            rlMerchantReducePrice.setVisibility(View.GONE);
        } else
            tvMerchantReducePrice.setText("-￥" + reducePrice);
    }

    @Override
    public void setMakeMoneyType(String makeMoneyType) {
        tvMakeMoneyType.setText("" + makeMoneyType);
    }

    @Override
    public void setMakeMoneyTypeTxt(String makeMoneyTypeTxt) {
        tvMakeMoneyTypeTxt.setText(makeMoneyTypeTxt);
    }

    @Override
    public RelativeLayout getMakeMoneyTypeLayout() {
        return rlMakeMoneyType;
    }

    @Override
    public void setMakeMoneyAccount(String makeMoneyAccount) {
        tvMakeMoneyAccount.setText(makeMoneyAccount);
    }

    @Override
    public void setMakeMoneyAccountTxt(String makeMoneyAccountTxt) {
        tvMakeMoneyAccountTxt.setText(makeMoneyAccountTxt);
    }

    @Override
    public void setfundChanne(String fundChannel) {
        // The label depends on the amounts stored by setCardPay: both 0 shows the channel name
        // alone, cash 0 with card 20 shows the card label, and both non-zero joins the two. Both
        // amounts read 0 until setCardPay runs, so it must come first for a split payment to show.
        if (fundChannel == null || "".equals(fundChannel)) {
            tvPayWay.setVisibility(View.GONE);
        } else {
            if (0.0F == mCardTotalFee && 0.0F == mCardPayPrice) {
                tvPayWay.setText("付款渠道：" + fundChannel);
            } else if (0.0F == mCardTotalFee && 0.0F != mCardPayPrice) {
                tvPayWay.setText("付款渠道：储值卡");
            } else if (0.0F != mCardTotalFee && 0.0F != mCardPayPrice) {
                tvPayWay.setText("付款渠道：" + fundChannel + "+储值卡");
            }
        }
    }

    @Override
    public RelativeLayout getMakeMoneyAccountLayout() {
        return rlMakeMoneyAccount;
    }

    @Override
    public RelativeLayout getDiscountLayout() {
        return rlRefund;
    }

    @Override
    public void setRefundMoney(String refundMoney) {
        tvRefundMoney.setText("￥" + refundMoney);
    }

    @Override
    public void setPayTime(String payTime) {
        tvPayTime.setText("" + payTime);
    }

    /**
     * @param entity        详情页面实体
     */
    @Override
    public void setBtnRefund(boolean flag, String isAllRefund, String refundFlag, int orderBtnType, MakeMoneyDetailsEntity entity) {
        //    退款按钮
        if (mReconciliation == 1) {
            // Reconciliation mode (mReconciliation 1) hides the refund area and its divider,
            // regardless of the other arguments.
            btn_refund_money_layout.setVisibility(View.GONE);
            v_line2.setVisibility(View.GONE);
        } else {
            this.orderBtnType = orderBtnType;
            btnRefundMoney.setText("全额退款");
            // The refund window flag: a null or empty refundFlag counts as still open, "no" as
            // closed, and anything else as open.
            boolean mIsTimeOutFlag = false;
            String refundPwr = SharePreferenceUtil.getString(mContext, "refundPower");
            // Accounts in group "2" also need refundPower "1"; without it the button is hidden
            // whatever the order state. Both values come from shared preferences.
            boolean isGroupOk = SharePreferenceUtil.getString(mContext,
                    "group_id").equals("2");
            if (!TextUtils.isEmpty(refundFlag)) {
                mIsTimeOutFlag = !refundFlag.equals("no");
            } else {
                mIsTimeOutFlag = true;
            }
            Log.i("数据-退款权限", "退款权限：" + refundPwr + "，未超时：" + flag + "，是否全部退款：" + isAllRefund);
            if (isGroupOk && !"1".equals(refundPwr)) {
                btnRefundMoney.setVisibility(View.GONE);
            } else {
                // Otherwise the button shows only when flag is true, isAllRefund is not "2" and
                // the window is open, and in addition either the entity has kemm info or orderType
                // is not 5. For example, orderType 5 with no kemm info stays hidden. entity must
                // be non-null here.
                if ((flag && !"2".equals(isAllRefund) && null != entity.getKemm_info() && mIsTimeOutFlag) || (flag && !"2".equals(isAllRefund) && orderType != 5 && mIsTimeOutFlag)) {
                    btnRefundMoney.setVisibility(View.VISIBLE);
                } else {
                    btnRefundMoney.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void setShopFansData(MakeMoneyDetailsEntity makeMoneyDetailsEntity) {
        this.makeMoneyDetailsEntity = makeMoneyDetailsEntity;
    }

    @Override
    public void showError(String msg) {
        ToastUtil.show(this, msg);
        mStateDescribe.setText(msg);
        isVisiblity(View.VISIBLE, View.GONE);
    }

    @Override
    public String getOrderId() {
        return id;
    }

    @Override
    public void checkRefundAuthority(PayStatusCheckEntity payStatusCheckEntity) {
        // Error code "200" opens the refund reason screen and "10000" opens a status page at the
        // returned URL. Anything else goes through showToast, which also swaps to the empty page.
        if ("200".equals(payStatusCheckEntity.getErrcode())) {
            //退款
            Bundle bundle = new Bundle();


            int refundType = bundle.getInt("refundType", 1);
            // Requires makeMoneyDetailsEntity from setShopFansData, along with its user info.
            bundle.putString("order_id", makeMoneyDetailsEntity.getId());
            bundle.putString("nickName", makeMoneyDetailsEntity.getUserInfo().getNickname());
            bundle.putString("payType", makeMoneyDetailsEntity.getPay_type());
            String countMoney = "";
            if (orderType == 1) {
                countMoney = String.format("%.2f", cardRefundMoney);
            } else {
                countMoney = makeMoneyDetailsEntity.getReal_free();
            }
            bundle.putInt("refundType", 1);
            // For orderType 1, the refund total is the stored cash-plus-card sum formatted to two
            // places, so cash 10.50 and card 5.00 give "15.50". Other types use the entity's
            // actual price.
            if (orderType == 1) {
                bundle.putString("countMoney", String.format("%.2f", cardRefundMoney));
            } else {
                bundle.putString("countMoney", makeMoneyDetailsEntity.getActual_price());
            }
            // iskemm is 0 only when there is no kemm info and the commission parses to zero; any
            // other combination sends 1. The commission must be a numeric string.
            bundle.putInt("iskemm", ((null == makeMoneyDetailsEntity.getKemm_info() && 0.0F == Float.valueOf(makeMoneyDetailsEntity.getDlf_commission())) ? 0 : 1));
            // Holds whatever setRealMoney last stored, or null if it never ran.
            bundle.putString("order_actual_price", mRealMoney);
            toActivity(RefundReasonActivity.class, bundle);
        } else if ("10000".equals(payStatusCheckEntity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", payStatusCheckEntity.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(payStatusCheckEntity.getErrmsg());
        }

    }

    @Override
    public void showToast(String msg) {
        // Besides the toast, writes the message into the empty page and shows it in place of the
        // details. A failed refund check or a missing entity therefore also hides the details
        // until a retry.
        super.showToast(msg);
        mStateDescribe.setText(msg);
        isVisiblity(View.VISIBLE, View.GONE);
    }

    @Override
    public void isVisiblity(int No_data, int details) {
        // The first argument drives the empty page and the second the details panel; callers here
        // pass one VISIBLE and one GONE.
        mNoData.setVisibility(No_data);
        mRelyDetails.setVisibility(details);
    }

    @Override
    public void setCardDiscount(boolean flag, String cardDiscount) {
        {
            // Always shows the row. flag picks the label and is kept in mFlag for
            // setConsortiumPay.
            rlExperience.setVisibility(View.VISIBLE);
            mFlag = flag;
            if (flag) {
                //体验卡优惠
                tvExperCardDiscount.setText("体验卡优惠：");

            } else {
                tvExperCardDiscount.setText("普通顾客优惠：");
            }
            tvExperiencePrice.setText("-￥" + cardDiscount);
        }
    }

    @Override
    public void setCactualPaymentPay(String actualPayment) {
        //如果actualPayment不空，则显示，如果空，则显示0.00
        tv_cactual_payment_price.setText(TextUtils.isEmpty(actualPayment) ? "￥ 0.00" : "￥" + actualPayment);
    }

    @Override
    public RelativeLayout getCactualPaymentLayout() {
        return rl_actual_payment;
    }

    @Override
    public void setConsortiumPay(String consortiumPay) {
        // The label follows the mFlag stored by the last setCardDiscount call, which is false
        // before any such call.
        experience_consortium_type.setText(mFlag ? "会员推广奖励: " : "营销服务费: ");
        tv_consortium_price.setText("-￥" + consortiumPay);
    }

    @Override
    public RelativeLayout getConsortiumLayout() {
        return rl_consortium;
    }

    @Override
    public void setKemanPay(String kemanPay) {
        tv_keman_price.setText("-￥" + kemanPay);
    }

    @Override
    public RelativeLayout getKemanLayout() {
        return rl_keman;
    }

    @Override
    public void setVoucherPrice(String voucherPrice) {
        tv_voucher_price.setText("-￥" + voucherPrice);
    }

    @Override
    public RelativeLayout getVoucherPriceLayout() {
        return rl_voucher_price;
    }

    @Override
    public Button getBtnRefundMoney() {
        return btnRefundMoney;
    }

    @Override
    public void setCardPay(String cardPay) {
        tv_discount_preferential_card.setText("-￥" + cardPay);
    }

    @Override
    public RelativeLayout getCardLayout() {
        return rl_discount_preferential_card;
    }

    @Override
    public ImageView getKemanIcon() {
        return iv_kemanman;
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.rl_payInfo:
                //顾客基本信息
                bundle = new Bundle();
                // Opens the customer profile only once details have loaded with a member id.
                // Otherwise it reports through showToast, which also replaces the details with the
                // empty page.
                if (null != makeMoneyDetailsEntity && null != makeMoneyDetailsEntity.getMember_id()) {
                    bundle.putString("member_id", makeMoneyDetailsEntity.getMember_id());
                    bundle.putString("openid", makeMoneyDetailsEntity.getWechat_id());
                    bundle.putInt("source", 1);
                    toActivity(ShopFansDetailsNewActivity.class, bundle);
                } else {
                    showToast("服务器异常");
                }
                break;
            //实收提示
            case R.id.iv_realMoneyHelp:
                CommonDialog.createTitleDialog(mContext, true)
                        .setTitle("当前实收金额未包含已退款的金额")
                        .show();
                break;
            case R.id.btn_refundMoney:
                // Uses the order id from the intent, not the loaded entity's id.
                mvpPresenter.checkRefundAuthority(getOrderId());
                break;
            case R.id.btn_refresh_list:
                // Retry from the empty page reloads the whole order.
                mvpPresenter.loadData();
                break;
            // Posts a print request with order type 2 and flag 200 for whoever listens on the
            // default EventBus. Does nothing if the details have not loaded yet.
            case R.id.btn_print_ticket:
                if (null == makeMoneyDetailsEntity) {
                    break;
                }
                //发送打印通知
                PrintOrderEvent event = new PrintOrderEvent();
                event.setOrderType(2);
                event.setOrderNum(makeMoneyDetailsEntity.getId());
                event.setFlag(200);
                event.setObject(null);
                EventBus.getDefault().post(event);
                break;
            default:
                break;
        }

    }

    public void getInIntent() {
        // getExtras must be non-null, so the launching intent needs extras. Missing int keys read
        // as 0, so without orderType or reconciliation the normal refund rules apply.
        Bundle bundle = getIntent().getExtras();
        id = bundle.getString("id");
        payTypeImg = bundle.getString("payTypeImg");
        isRefund = bundle.getInt("isRefund");
        orderType = bundle.getInt("orderType");
        mReconciliation = bundle.getInt("reconciliation");
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首次显示之后，每次回到页面时重新加载
        if (resumeFlag > 0) {
            mvpPresenter.loadData();
        }
        resumeFlag++;
    }

    @Override
    public int getOrderType() {
        return orderType;
    }

    @Override
    public int getPayChannel() {
        // Parses the same channel code initData uses, so "2" gives 2; the code must be a numeric
        // string.
        return Integer.valueOf(payTypeImg);
    }

    @Override
    public void setCardRecharge(String rechargePrice, String cardRemaining) {

        // Switches the screen to recharge mode: hides the paid, total and type rows and reuses the
        // cash row for the recharge amount. setAlreadyPay and setBtnRefund also write the status
        // text and refund button, so the last of these calls decides what shows.
        realPayLayout.setVisibility(View.GONE);
        //总金额
        rlTotalLayout.setVisibility(View.GONE);
        //现金支付
        rlCashPayLayout.setVisibility(View.VISIBLE);
        rlMakeMoneyType.setVisibility(View.GONE);

        tvCashPay.setText("￥" + rechargePrice);
        tvAlreadyPay.setText("储值卡充值");
        tvCardRecharge.setVisibility(View.VISIBLE);
        prepayCardRemaining.setVisibility(View.VISIBLE);
        btnRefundMoney.setVisibility(View.GONE);
        prepayCardRemaining.setText("储值卡可用余额：" + cardRemaining);
    }

    @Override
    public void setCardPay(String cashPay, String cardPay) {
        // Both amounts must be numeric strings. They feed setfundChanne's label and the refund
        // total: cash "10.50" and card "5.00" store 15.5, later sent as "15.50" when orderType is
        // 1.
        mCardTotalFee = Float.valueOf(cashPay);
        mCardPayPrice = Float.valueOf(cardPay);
        cardRefundMoney = Float.valueOf(cashPay) + Float.valueOf(cardPay);
        realPayLayout.setVisibility(View.GONE);
        //现金支付
        rlCashPayLayout.setVisibility(View.VISIBLE);
        rlCardPayLayout.setVisibility(View.VISIBLE);
        tvCashPay.setText("￥" + cashPay);
        tvCardPay.setText("￥" + cardPay);

    }

}
