/*
 * Displays one takeout order and starts a refund from it. Setup sets the layout, binds the views
 * and reads the order id and a card flag from the intent extras. Each onResume asks the presenter
 * for the order, and the presenter hands it back through setOrderInfo. That method fills the text
 * fields, shows or hides rows by card flag, discount, refund, reduction and status, and keeps the
 * entity. The refund button then builds its extras from that stored order and opens either the
 * refund-reason screen for card orders or the make-money screen for the others.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.adapter.outCater.OrderDetailGoodsAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutOrderDetailPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Acts as the presenter's view through setOrderInfo and handles clicks for the back button, the
 * refund button and the received-amount hint.
 */
@SuppressWarnings("WeakerAccess")
public class OutOrderDetailActivity extends MvpActivity<OutOrderDetailPresenter> implements OutOrderDetailView, View.OnClickListener {

    /**
     * The bound fields are package-private so the view binder in the same package can assign and
     * null them directly; a rename here needs the same rename there.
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
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_pay_channel)
    TextView tvPayChannel;
    @BindView(R.id.tv_receipt_channel)
    TextView tvReceiptChannel;
    @BindView(R.id.tv_contact_name)
    TextView tvContactName;
    @BindView(R.id.tv_contact_way)
    TextView tvContactWay;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_bill_list_num)
    TextView tvBillNum;
    @BindView(R.id.order_goods_list)
    RecyclerView orderGoodsList;
    @BindView(R.id.tv_order_comment)
    TextView tvOrderComment;
    @BindView(R.id.btn_refund_money)
    Button btnRefundMoney;
    @BindView(R.id.rl_makeMoneyAccountTip)
    LinearLayout rlMakeMoneyAccountTip;
    @BindView(R.id.refund_money_layout)
    LinearLayout refundMoneyLayout;
    @BindView(R.id.tv_reduce_money)
    TextView tvReduceMoney;
    @BindView(R.id.real_money_image_notice)
    ImageView realMoneyNotice;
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

    @BindView(R.id.refund_text_layout)
    LinearLayout refundTextLayout;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;

    /**
     * Taken from the "orderId" extra and sent to the presenter on every resume.
     */
    private String orderId;
    private OrderDetailGoodsAdapter goodsAdapter;
    /**
     * Null until the presenter first calls setOrderInfo; the refund click reads its price, fee and
     * customer fields.
     */
    private OrderInfoEntity order;

    /**
     * Taken from the "is_card" extra; 0 selects the plain amount layout and cash refund path, any
     * other value the card layout and card refund path.
     */
    private int isCard;

    @Override
    protected OutOrderDetailPresenter createPresenter() {
        return new OutOrderDetailPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {


    }

    @Override
    protected void setupViews() {
        // The layout must be set before binding, because binding looks up the annotated views in
        // the current content view.
        setContentView(R.layout.activity_out_order_detail);
        ButterKnife.bind(this);
        initView();

    }

    private void initView() {
        title.setText("订单详情");
        // Kept hidden until setOrderInfo has data to show.
        orderInfoLayout.setVisibility(View.GONE);
        // Only reads the extras; the actual fetch happens in onResume.
        getData();
        initRecyclerView();
    }

    private void initRecyclerView() {
        orderGoodsList.setLayoutManager(new LinearLayoutManager(this));
        // The adapter starts without goods and receives the list in setOrderInfo.
        goodsAdapter = new OrderDetailGoodsAdapter(this);
        orderGoodsList.setAdapter(goodsAdapter);

    }

    private void getData() {
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("orderId");
        // A missing "is_card" extra defaults to 0, which means a non-card order.
        isCard = bundle.getInt("is_card", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on each resume reloads the order after returning from a refund screen, so
        // status and refund rows are refreshed.
        mvpPresenter.getOutOrderInfo(orderId);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnRefundMoney.setOnClickListener(this);
        realMoneyNotice.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_refund_money:
                // Key names must match what the receiving screens read; the pay channel is passed
                // under "payType".
                Bundle bundle = new Bundle();
                bundle.putString("order_id", order.getOrder_id());
                bundle.putString("nickName", order.getNickname());
                bundle.putString("payType", order.getFund_channe());

                // For card orders the refund total is actual price plus card fee, for example
                // "30.00" plus "12.50" gives 42.5, sent as "42.50" with refundType 1.
                if (isCard != 0) {
                    //卡支付
                    float money = Float.valueOf(order.getActual_price()) + Float.valueOf(order.getCard_fee());
                    bundle.putInt("refundType", 1);
                    bundle.putString("countMoney", String.format("%.2f", money));
                    toActivity(RefundReasonActivity.class, bundle);
                } else {


                    //现金
                    bundle.putBoolean("isRefund", true);
                    bundle.putString("refundMoney", order.getActual_price());
                    bundle.putString("billAmount", order.getTotal_fee());
                    bundle.putString("headImgUrl", order.getHeadimgurl());
                    toActivity(MakeMoneyActivity.class, bundle);

                }


                break;
            case R.id.real_money_image_notice:
                // Explains that the received amount shown does not include money already refunded.
                CommonDialog dialog = CommonDialog.createTitleDialog(this, true);
                dialog.setTitleMediate("当前实收金额未包含已退款的金额");
                dialog.show();
                break;
        }
    }

    @Override
    public void setOrderInfo(OrderInfoEntity order) {
        // Stored so the refund click can build its extras from the latest loaded order.
        this.order = order;

        orderInfoLayout.setVisibility(View.VISIBLE);
        tvNickName.setText(order.getNickname());
        tvOrderNumber.setText(order.getOrder_num());
        tvTotalMoney.setText("￥" + order.getTotal_price());

        // Non-card orders show the total fee in the styled real-amount row. Card orders hide that
        // row, show card fee and cash amounts separately and relabel the button as a full refund.
        if (isCard == 0) {
            tvRealMoney.setText(getMoneyStyleText(order.getTotal_fee()), TextView.BufferType.SPANNABLE);
        } else {
            realMoneyLayout.setVisibility(View.GONE);
            cardMoneyLayout.setVisibility(View.VISIBLE);
            cashMoneyLayout.setVisibility(View.VISIBLE);
            tvCardMoney.setText("￥" + order.getCard_fee());
            tvCashMoney.setText("￥" + order.getTotal_fee());

            btnRefundMoney.setText("全额退款");
        }


        // The discount row appears only for a non-empty value that parses to nonzero; "0.00" hides
        // it, while "5" shows "-￥5".
        if (!TextUtils.isEmpty(order.getMerchant_discount_price()) &&
                Float.valueOf(order.getMerchant_discount_price()) != 0) {
            discountLayout.setVisibility(View.VISIBLE);
            tvDiscountMoney.setText("-￥" + order.getMerchant_discount_price());
        } else {
            discountLayout.setVisibility(View.GONE);
        }

        // Unlike discount and reduction, any non-empty refund text shows the row, with no zero
        // check.
        if (!TextUtils.isEmpty(order.getRefundInfo())) {
            refundTextLayout.setVisibility(View.VISIBLE);
            tvRefundMoney.setText("-￥" + order.getRefundInfo());
        } else {
            refundTextLayout.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(order.getMerchant_reduce_price()) &&
                Float.valueOf(order.getMerchant_reduce_price()) != 0) {
            reduceLayout.setVisibility(View.VISIBLE);
            tvReduceMoney.setText("-￥" + order.getMerchant_reduce_price());
        } else {
            reduceLayout.setVisibility(View.GONE);
        }

        Glide.with(this).load(order.getHeadimgurl()).into(ivHeadImg);
        // Converts the creation time string with the date-time pattern given.
        tvOrderTime.setText(timeStringConvert(order.getWm_create_time()));
        tvPayChannel.setText(order.getFund_channe());
        tvContactName.setText(order.getReceiver_name());
        tvContactWay.setText(order.getReceiver_phone());
        tvOrderAddress.setText(order.getReceiver_address());
        // Shows the goods count between the two label characters, for example "共3个" for three
        // items.
        tvBillNum.setText("共" + order.getGoodsListNum() + "个");
        tvOrderComment.setText(order.getRemark());
        goodsAdapter.setGoodsList(order.getGoodsList());
        // getOrderStatus also sets the refund area's visibility as a side effect, so this call
        // must stay after the data is stored.
        tvOrderState.setText(getOrderStatus(order.getStatus()));
        // The refund button is hidden only when the switch value is exactly "0"; this method never
        // makes it visible again.
        if ("0".equals(order.getRefund_switch_status())) {
            btnRefundMoney.setVisibility(View.GONE);
        }


    }

    private CharSequence timeStringConvert(String time) {

        return DateUtils.getStrDate(time, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Builds "￥" plus the amount, with the currency sign in the smaller text style and the amount
     * in the larger one. For "12.50" the text has length 6, span 0 to 1 covers the sign and span 1
     * to 6 covers the digits. An empty or null amount becomes "0.00".
     */
    private SpannableString getMoneyStyleText(String moneyStr) {

        moneyStr = (TextUtils.isEmpty(moneyStr)) ? "0.00" : moneyStr;
        SpannableString moneyText = new SpannableString("￥" + moneyStr);
        moneyText.setSpan(new TextAppearanceSpan(this, R.style.text_style_42px), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        moneyText.setSpan(new TextAppearanceSpan(this, R.style.text_style_60px), 1, moneyStr.length() + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return moneyText;
    }

    /**
     * Maps the numeric status to a label and sets the refund area's visibility. Codes 0 and 6 to 8
     * hide it, codes 1 to 5 show it. Codes 4 and 5 share one label, as do 7 and 8. Any other
     * number yields an empty label and leaves the visibility unchanged.
     */
    private String getOrderStatus(String state) {
        String stateText = "";
        switch (Integer.valueOf(state)) {
            case 0:
                stateText = "未支付";
                refundMoneyLayout.setVisibility(View.GONE);
                break;
            case 1:
                stateText = "已支付";
                refundMoneyLayout.setVisibility(View.VISIBLE);
                break;
            case 2:
                stateText = "已接单";
                refundMoneyLayout.setVisibility(View.VISIBLE);
                break;
            case 3:
                refundMoneyLayout.setVisibility(View.VISIBLE);
                stateText = "已拒接";
                break;
            case 4:
                refundMoneyLayout.setVisibility(View.VISIBLE);
                stateText = "已取消";
                break;
            case 5:
                refundMoneyLayout.setVisibility(View.VISIBLE);
                stateText = "已取消";
                break;
            case 6:
                refundMoneyLayout.setVisibility(View.GONE);
                stateText = "已送达";
                break;
            case 7:
                refundMoneyLayout.setVisibility(View.GONE);
                stateText = "已退款";
                break;
            case 8:
                refundMoneyLayout.setVisibility(View.GONE);
                stateText = "已退款";
                break;
            default:
                break;
        }


        return stateText;
    }

    /**
     * Runs the base creation first, then binds the annotated fields against the current content
     * view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }
}
