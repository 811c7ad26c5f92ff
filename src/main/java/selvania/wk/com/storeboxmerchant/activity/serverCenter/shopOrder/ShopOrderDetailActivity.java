/*
 * Shows the detail of one shop order and offers a way into a refund. getData reads the order id,
 * open id, card flag and status text from the launching intent, and onResume asks the presenter
 * for the order with those ids each time the screen comes to the foreground. setOrderInfo, the
 * ShopOrderDetailView callback, stores the order, fills the rows and shows or hides each one,
 * loads the goods list, and finally decides the refund button's label and visibility. onClick then
 * reads the stored order and that label to pick which refund screen to open and what to pass it.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderDetailGoodsAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderDetailPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

/**
 * 订单管理---订单详情
 */
public class ShopOrderDetailActivity extends MvpActivity<ShopOrderDetailPresenter> implements
        ShopOrderDetailView, View.OnClickListener {
    /**
     * Package-visible so the binder can assign them; they are filled by ButterKnife.bind in
     * setupViews and set to null on unbind.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_state)
    TextView tvOrderState;
    @BindView(R.id.order_info_layout)
    NestedScrollView orderInfoLayout;
    @BindView(R.id.tv_nick_name)
    TextView tvNickName;
    @BindView(R.id.iv_head_img)
    CircleImageView ivHeadImg;
    @BindView(R.id.tv_total_money)
    TextView tvTotalMoney;
    @BindView(R.id.tv_discount_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_real_money)
    TextView tvRealMoney;
    @BindView(R.id.refund_text_layout)
    LinearLayout refundTextLayout;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_channel)
    TextView tvPayChannel;
    @BindView(R.id.order_goods_list)
    RecyclerView orderGoodsList;
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    @BindView(R.id.change_price_layout)
    LinearLayout changePriceLayout;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.rl_makeMoneyAccountTip)
    LinearLayout rlMakeMoneyAccountTip;
    @BindView(R.id.btn_refund_money)
    Button btnRefundMoney;
    @BindView(R.id.refund_money_layout)
    LinearLayout refundMoneyLayout;
    @BindView(R.id.tv_reduce_money)
    TextView tvReduceMoney;
    @BindView(R.id.reduce_layout)
    LinearLayout reduceLayout;
    @BindView(R.id.discount_layout)
    LinearLayout discountLayout;
    @BindView(R.id.real_money_layout)
    LinearLayout realMoneyLayout;
    @BindView(R.id.tv_cash_money)
    TextView tvCashMoney;
    @BindView(R.id.cash_money_layout)
    LinearLayout cashMoneyLayout;
    @BindView(R.id.tv_card_money)
    TextView tvCardMoney;
    @BindView(R.id.card_money_layout)
    LinearLayout cardMoneyLayout;
    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    @BindView(R.id.cash_coupon_layout)
    LinearLayout cashCouponLayout;
    @BindView(R.id.tv_cash_coupon_money)
    TextView tvCashCouponMoney;
    @BindView(R.id.kmm_back_money_layout)
    LinearLayout kmmBackMoneyLayout;
    @BindView(R.id.tv_kmm_back_money)
    TextView tvKmmBackMoney;
    @BindView(R.id.kmm_service_money_layout)
    LinearLayout kmmServiceMoneyLayout;
    @BindView(R.id.tv_kmm_service_money)
    TextView tvKmmServiceMoney;
    private ShopOrderDetailGoodsAdapter goodsAdapter;
    /**
     * Read once from the intent in getData and reused on every reload in onResume.
     */
    private String orderId;
    private String openId;
    /**
     * Parsed from the order's card type in setOrderInfo; it stays 0 until the first order arrives.
     */
    private int orderType;
    /**
     * The last order delivered to setOrderInfo, null before that; onClick and
     * setRefundBtnVisibility read it.
     */
    private ShopOrderDetailEntity order;
    /**
     * Comes from the is_card extra, defaulting to 0. With 0 the screen shows one paid amount; any
     * other value shows separate card and cash rows.
     */
    private int isCard;
    private String orderStatus;

    @Override
    protected ShopOrderDetailPresenter createPresenter() {
        return new ShopOrderDetailPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shop_order_details);
        // Must follow setContentView, since binding looks the views up in the content just set,
        // and initView uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("订单详情");
        orderInfoLayout.setVisibility(View.GONE);
        // Fills orderId and openId, which onResume passes to the presenter.
        getData();
        // The adapter must exist before setOrderInfo hands it the goods list.
        initRecyclerView();
    }

    private void initRecyclerView() {
        orderGoodsList.setLayoutManager(new LinearLayoutManager(this));
        goodsAdapter = new ShopOrderDetailGoodsAdapter(this);
        orderGoodsList.setAdapter(goodsAdapter);
    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        isCard = bundle.getInt("is_card", 0);
        openId = bundle.getString("open_id");
        orderStatus = bundle.getString("order_status");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to this screen, so the order is fetched again after coming back
        // from a refund screen opened in onClick.
        mvpPresenter.getShopOrderInfo(orderId, openId);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnRefundMoney.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_refund_money:
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                bundle.putString("nickName", order.getMember_name());
                bundle.putString("payType", order.getOrder_channel());
                // The button label doubles as the mode flag. The full-refund label leads to
                // RefundReasonActivity; any other label leads to MakeMoneyActivity with isRefund
                // set.
                if ("全额退款".equals(btnRefundMoney.getText().toString())) {
                    // iskemm is 0 only when all three hold: no kemm info, a platform card discount
                    // that str2Float reads as 0, and a card type other than "4". For example, null
                    // kemm info, discount "0" and type "0" give 0, while type "4" alone gives 1.
                    bundle.putInt("iskemm",
                            order.getKemm_info() == null && 0f == StringUtil.str2Float
                                    (order.getPt_card_discount()) && !"4".equals(order.getCard_type()) ? 0 : 1);
                    bundle.putInt("refundType", 1);
                    // Order types 2 and 3 offer the order price as the amount; other types offer
                    // the actual price.
                    bundle.putString("countMoney", orderType == 2 || orderType == 3 ? order.getOrder_price() : order.getActual_price());
                    bundle.putString("order_actual_price", order.getOrder_actual_price());
                    toActivity(RefundReasonActivity.class, bundle);
                } else {
                    bundle.putBoolean("isRefund", true);
                    bundle.putString("refundMoney", order.getOrder_actual_price());
                    bundle.putString("billAmount", order.getOrder_price());
                    bundle.putString("headImgUrl", order.getHeadimgurl());
                    toActivity(MakeMoneyActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * 显示订单详情
     */
    @Override
    public void setOrderInfo(ShopOrderDetailEntity data) {
        // A null result changes nothing, so on first load the body stays hidden.
        if (data != null) {
            order = data;
            // Parsed first because setRefundBtnVisibility and onClick depend on it; a non-numeric
            // card type throws NumberFormatException here.
            orderType = Integer.valueOf(order.getCard_type());
            orderInfoLayout.setVisibility(View.VISIBLE);
            tvNickName.setText(data.getMember_name());
            tvOrderNumber.setText(data.getOrder_num());
            tvTotalMoney.setText(String.format("￥%s", StringUtil.str2Float(data.getOrder_price())));
            // With isCard 0, one styled paid amount is shown. Otherwise the paid row is swapped
            // for a card-fee row and a cash row, and the button is preset to full refund, a label
            // that setRefundBtnVisibility rewrites at the end.
            if (isCard == 0) {
                tvRealMoney.setText(getMoneyStyleText(data.getOrder_actual_price()),
                        TextView.BufferType.SPANNABLE);
            } else {
                realMoneyLayout.setVisibility(View.GONE);
                cardMoneyLayout.setVisibility(View.VISIBLE);
                cashMoneyLayout.setVisibility(View.VISIBLE);
                tvCardMoney.setText(String.format("￥%s", data.getCard_fee()));
                tvCashMoney.setText(String.format("￥%s", data.getOrder_actual_price()));
                btnRefundMoney.setText("全额退款");
            }
            // Each deduction row appears only when its value is non-empty and parses to a nonzero
            // number. For example, "0.00" hides the row and "5" shows "-￥5"; a non-numeric value
            // throws in Float.valueOf.
            if (!TextUtils.isEmpty(data.getOrder_mer_discount()) && Float.valueOf(data.getOrder_mer_discount()) != 0) {
                discountLayout.setVisibility(View.VISIBLE);
                tvDiscountMoney.setText("-￥" + data.getOrder_mer_discount());
            } else {
                discountLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getOrder_refund_price()) && Float.valueOf(data.getOrder_refund_price()) != 0) {
                refundTextLayout.setVisibility(View.VISIBLE);
                tvRefundMoney.setText("-￥" + data.getOrder_refund_price());
            } else {
                refundTextLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getOrder_mer_reduce_discount()) && Float.valueOf(data.getOrder_mer_reduce_discount()) != 0) {
                reduceLayout.setVisibility(View.VISIBLE);
                tvReduceMoney.setText("-￥" + data.getOrder_mer_reduce_discount());
            } else {
                reduceLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getDjq_price()) && Float.valueOf(data.getDjq_price()) != 0) {
                cashCouponLayout.setVisibility(View.VISIBLE);
                tvCashCouponMoney.setText("-￥" + data.getDjq_price());
            } else {
                cashCouponLayout.setVisibility(View.GONE);
            }
            if (!TextUtils.isEmpty(data.getChange_price()) && Float.valueOf(data.getChange_price()) != 0) {
                changePriceLayout.setVisibility(View.VISIBLE);
                tvChangePrice.setText("-￥" + data.getChange_price());
            } else {
                changePriceLayout.setVisibility(View.GONE);
            }
            // Both kemm rows are decided only when kemm info is present; with none, they keep
            // whatever visibility they already had.
            if (data.getKemm_info() != null) {
                if (data.getKemm_back_price() != 0) {
                    kmmBackMoneyLayout.setVisibility(View.VISIBLE);
                    tvKmmBackMoney.setText("-￥" + data.getKemm_back_price());
                } else {
                    kmmBackMoneyLayout.setVisibility(View.GONE);
                }
                if (!TextUtils.isEmpty(data.getKemm_info().getDianlf_sum_commission()) &&
                        Float.valueOf(data.getKemm_info().getDianlf_sum_commission()) != 0) {
                    kmmServiceMoneyLayout.setVisibility(View.VISIBLE);
                    tvKmmServiceMoney.setText("-￥" + data.getKemm_info().getDianlf_sum_commission());
                } else {
                    kmmServiceMoneyLayout.setVisibility(View.GONE);
                }
            }
            Glide.with(this)
                    .load(data.getHeadimgurl())
                    .placeholder(R.mipmap.fang_default_icon)
                    .into(ivHeadImg);
            tvOrderTime.setText(timeStringConvert(data.getOrder_time()));
            tvPayChannel.setText(data.getOrder_channel());
            List<ShopOrderDetailEntity.FoodListBean> goodsList = mvpPresenter.getFoodList(data.getFood_list());
            tvOrderComment.setText(data.getStore_info().getRemark());
            goodsAdapter.setGoodsList(goodsList);
            tvTableName.setText(data.getStick_code());
            tvOrderState.setText(orderStatus);
            // Runs last, so its label choice replaces the one set in the isCard branch above.
            setRefundBtnVisibility();
        }
    }

    private void setRefundBtnVisibility() {
        // Only card type 0 with no kemm info and a zero platform card discount gets the plain
        // refund label; every other order gets full refund.
        if (orderType == 0 && order.getKemm_info() == null && 0f == StringUtil.str2Float(order.getPt_card_discount())) {  //退款按钮
            btnRefundMoney.setText("退款");
        } else {  //全额退款
            btnRefundMoney.setText("全额退款");
        }
        // Double.valueOf throws on an empty or non-numeric actual price, so the order must carry
        // one.
        double actualPrice = Double.valueOf(order.getOrder_actual_price());
        float pt_card_discount = 0f;
        // This variable holds the card fee, and an empty fee counts as 0.
        if (!TextUtils.isEmpty(order.getCard_fee())) {
            pt_card_discount = Float.valueOf(order.getCard_fee());
        }
        // The checks run in order, and the first one that matches hides the refund area; the area
        // shows only if none apply. For example, a switch status of "0" hides it whatever the
        // amounts are.
        if ("0".equals(order.getRefund_switch_status())) {
            refundMoneyLayout.setVisibility(View.GONE);
        } else if (0 == actualPrice
                && pt_card_discount == 0) {// 实际支付金额与卡支付金额都为0不显示退款按钮
            refundMoneyLayout.setVisibility(View.GONE);
        } else if ("0".equals(SharePreferenceUtil.getString(StoreApplication.getInstance(), "refundPower"))) {// 无退款权限
            refundMoneyLayout.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(order.getIs_refund()) && order.getIs_refund().equals("2")) {
            refundMoneyLayout.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(order.getIs_card_refund()) && order.getIs_card_refund().equals("1")) {
            refundMoneyLayout.setVisibility(View.GONE);
        } else if ("1".equals(order.getCard_type())) {
            refundMoneyLayout.setVisibility(View.GONE);
        } else if (order.getKemm_info() != null && "1".equals(order.getKemm_info().getIs_refund())) {
            refundMoneyLayout.setVisibility(View.GONE);
        } else {
            refundMoneyLayout.setVisibility(View.VISIBLE);
        }
    }

    private CharSequence timeStringConvert(String time) {
        return DateUtils.getStrDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    private SpannableString getMoneyStyleText(String money) {
        // An empty or null amount becomes "0.00", so the span ranges below always cover real
        // characters.
        if (TextUtils.isEmpty(money)) {
            money = "0.00";
        }
        SpannableString spannableString = new SpannableString("￥" + money);
        // Span 0 to 1 gives the currency sign text_style_42px, and span 1 to 1+length gives the
        // amount text_style_60px. For example, "12.50" becomes "￥12.50", with the sign at 0 to 1
        // and the digits at 1 to 6.
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_style_42px),
                0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new TextAppearanceSpan(this, R.style.text_style_60px),
                1, 1 + money.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
