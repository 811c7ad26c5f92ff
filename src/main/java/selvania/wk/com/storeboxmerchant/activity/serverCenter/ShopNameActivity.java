/*
 * Shows an order's amounts and the paying customer's profile, and offers to send that customer a
 * coupon. setupViews binds the views, reads open_id and order_id from the launching intent, shows
 * the loading panel and asks the presenter for details. The presenter answers through UpdateUI,
 * which fills the money and member sections, or through FailedNoData. The values memberId, openId,
 * cost and potentialMoney stored there are later read by the coupon dialog and the refresh button.
 * The back and continue exits choose their target screen by isBox, which is read from the
 * application at start.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.BoxPayActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.QRCodePayActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ShopNameView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.ShopNamePresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class ShopNameActivity extends MvpActivity<ShopNamePresenter> implements ShopNameView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_money_received)
    TextView mTvMoneyReceived;
    @BindView(R.id.tv_amount_receivable)
    TextView mTvAmountReceivable;
    @BindView(R.id.tv_reduction_activities)
    TextView mTvReductionActivities;
    @BindView(R.id.rl_reduction_activities)
    RelativeLayout mReductionActivities;
    @BindView(R.id.tv_red_discount)
    TextView mTvRedDiscount;
    @BindView(R.id.rl_red_discount)
    RelativeLayout mRedDiscounts;
    @BindView(R.id.tv_number_orders)
    TextView mTvNumberOrders;
    @BindView(R.id.user_headImg)
    CircleImageView mUserHeadImg;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.user_tag)
    TextView mUserTag;
    @BindView(R.id.tv_shops_value)
    TextView mTvShopsValue;
    @BindView(R.id.btn_send_coupons)
    Button mBtnSendCoupons;
    @BindView(R.id.tv_total_consumption)
    TextView mTvTotalConsumption;
    @BindView(R.id.tv_consumption_num)
    TextView mTvConsumptionNum;
    @BindView(R.id.tv_last_time_store)
    TextView mTvLastTimeStore;
    @BindView(R.id.tv_consumptionAverageSpaceDay)
    TextView mConsumptionAverageSpaceDay;
    @BindView(R.id.bt_continued_collection)
    Button mBtContinuedCollection;
    @BindView(R.id.btn_return_work_table)
    Button mBtnReturnWorkTable;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_loadFail)
    RelativeLayout rlLoadFail;
    @BindView(R.id.btn_refreshLoad)
    Button btnRefreshLoad;

    /**
     * Set in setupViews and released in onDestroy; unbind runs only there, so it must happen once
     * per bind.
     */
    private Unbinder mBind;
    /**
     * Starts as the intent extra and is replaced by the entity's openid after a successful load,
     * so later refresh and coupon calls use the loaded value.
     */
    private String openId;
    /**
     * Full order number from the last load; only its last four characters are displayed, but the
     * whole string is passed to MainActivity as orderId.
     */
    private String orderNumber;
    /**
     * Suggested coupon amount as a string; a zero written "0", "0.0" or "0.00" disables the send
     * button, and the same string goes into the dialog text and giveCoupon.
     */
    private String cost;
    private String memberId;
    private String orderId;
    private Bundle bundle;
    private String potentialMoney;
    /**
     * Copy of the application's box-pay flag taken in setupViews; the application flag is reset to
     * false when this screen is left through back or continue, but this copy keeps the starting
     * value.
     */
    private boolean isBox;


    @Override
    protected ShopNamePresenter createPresenter() {
        return new ShopNamePresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, which looks the views up in it, and
        // every step below uses the bound fields.
        setContentView(R.layout.activity_shop_name);
        mBind = ButterKnife.bind(this);
        // Any open BoxPayActivity is closed through AppManager; returning to it is done by
        // starting it again in onKeyDown or onClick.
        AppManager.getInstance().finishActivity(BoxPayActivity.class);
        isBox = StoreApplication.getInstance().isBoxPay();
        initTitle();
        // Must run before the request below, which sends the openId and orderId read from the
        // extras; without extras both stay null.
        getIntentData();
        // The loading panel stays up until UpdateUI hides it.
        rlLoading.setVisibility(View.VISIBLE);
        rlLoadFail.setVisibility(View.GONE);
        // A stored group_id of exactly "2" hides the coupon button for this whole screen; any
        // other value, or none, leaves it visible.
        if ("2".equals(SharePreferenceUtil.getString(mContext, "group_id")))
            mBtnSendCoupons.setVisibility(View.GONE);
        mvpPresenter.requestShopDetails(openId, orderId);
    }

    private void initTitle() {
        String string = SharePreferenceUtil.getSaveString(this, "shopname");
        // An unset or empty saved shop name falls back to the fixed default title.
        if (string == null || "".equals(string)) {
            mTitle.setText("商家");
        } else {
            mTitle.setText(string);
        }
    }

    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            openId = extras.getString("open_id");
            orderId = extras.getString("order_id");
        }
        Log.i("上个界面传来的数据", "openId = " + openId + "---isBox->" + isBox);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnSendCoupons.setOnClickListener(this);
        mBtContinuedCollection.setOnClickListener(this);
        mBtnReturnWorkTable.setOnClickListener(this);
        btnRefreshLoad.setOnClickListener(this);

    }

    @Override
    public void UpdateUI(ShopFansDetailsNewEntity entity) {
        if (entity != null) {
            memberId = entity.getMember_id();
            openId = entity.getOpenid();
            getMoneyInfo(entity);
            getMemberInfo(entity);
            // The spinner and any failure panel left from an earlier attempt are both hidden here.
            rlLoading.setVisibility(View.GONE);
            rlLoadFail.setVisibility(View.GONE);
        } else {
            // A null entity is handled the same way as a failed load.
            FailedNoData();
        }
    }

    private void getMemberInfo(ShopFansDetailsNewEntity entity) {
        Glide.with(mContext)
                .load(entity.getHeadimgurl())
                .error(R.mipmap.s_perfect_information_head_icon)
                .into(mUserHeadImg);
        // Only a return_customer of exactly "1" gets the returning-customer tag; any other value,
        // null included, gets the new-customer tag.
        if ("1".equals(entity.getReturn_customer())) {
            mUserTag.setText("回头客");
        } else {
            mUserTag.setText("新客");
        }
        // A non-empty member_name wins; otherwise platform "1" picks one generic label and every
        // other platform value, null included, picks the other.
        if (!"".equals(entity.getMember_name()) && entity.getMember_name() != null) {
            mTvName.setText(entity.getMember_name());
        } else if ("1".equals(entity.getPlatform())) {
            mTvName.setText("微信用户");
        } else {
            mTvName.setText("支付宝用户");
        }
        mTvShopsValue.setText(entity.getPotential_price());
        //potential_btn 为 1 时可送券
        if (entity.getPotential_btn() == 1) {
            mBtnSendCoupons.setText("一键送券");
        } else {
            mBtnSendCoupons.setText("今日已送券");
        }

        // cost decides the button state: "0.00" gives a gray, unclickable button even when
        // potential_btn is 1; "5" with potential_btn 1 gives orange and clickable; "5" with any
        // other potential_btn gives gray. The label above depends on potential_btn alone, so cost
        // "0" with potential_btn 1 shows the send label on a disabled gray button.
        cost = entity.getPotential_money();
        potentialMoney = entity.getPotential_price();
        if ("0.00".equals(cost) || "0".equals(cost) || "0.0".equals(cost)) {
            mBtnSendCoupons.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
            mBtnSendCoupons.setClickable(false);
        } else {
            if (entity.getPotential_btn() == 1) {
                mBtnSendCoupons.setBackground(getResources().getDrawable(R.drawable.shape_orange_cornor_10px));
                mBtnSendCoupons.setClickable(true);
            } else {
                mBtnSendCoupons.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
                mBtnSendCoupons.setClickable(false);
            }
        }
        //总消费
        mTvTotalConsumption.setText(entity.getSpendFee());
        //消费次数
        mTvConsumptionNum.setText(entity.getSpendNums());
        //距上次到店
        if (-1 == entity.getConsume_space()) {
            // consume_space of -1 replaces the number with a fixed text and hides the day-unit
            // label; any other value, such as 3, shows "3" followed by the unit.
            mConsumptionAverageSpaceDay.setVisibility(View.GONE);
            mTvLastTimeStore.setText("新店粉");
        } else {
            mConsumptionAverageSpaceDay.setVisibility(View.VISIBLE);
            mTvLastTimeStore.setText(entity.getConsume_space() + "");
            mConsumptionAverageSpaceDay.setText("天");
        }
    }

    private void getMoneyInfo(ShopFansDetailsNewEntity entity) {
        //实收金额
        mTvMoneyReceived.setText("¥" + entity.getOrder_actual_price());
        //应收金额
        mTvAmountReceivable.setText("¥" + entity.getOrder_price());
        // Each discount row appears only when its value is non-empty and parses to non-zero:
        // "0.00" hides the row and "2.5" shows ¥2.5. A non-numeric value makes Float.valueOf throw
        // NumberFormatException.
        if (!TextUtils.isEmpty(entity.getOrder_mer_reduce_discount())
                && Float.valueOf(entity.getOrder_mer_reduce_discount()) != 0) {
            mReductionActivities.setVisibility(View.VISIBLE);
            mTvReductionActivities.setText("¥" + entity.getOrder_mer_reduce_discount());
        } else {
            mReductionActivities.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(entity.getOrder_mer_discount())
                && Float.valueOf(entity.getOrder_mer_discount()) != 0) {
            mRedDiscounts.setVisibility(View.VISIBLE);
            mTvRedDiscount.setText("¥" + entity.getOrder_mer_discount());
        } else {
            mRedDiscounts.setVisibility(View.GONE);
        }
        //订单编号
        orderNumber = entity.getOrder_num();
        // For "123456789" the view shows "6789"; a null or shorter number leaves the view's
        // previous text.
        if (orderNumber != null && orderNumber.length() >= 4) {
            String lastFour = orderNumber.substring(orderNumber.length() - 4, orderNumber.length());
            mTvNumberOrders.setText(lastFour);
        }
    }

    @Override
    public void FailedNoData() {
        // Both the loading and failure panels become visible; the refresh button on the failure
        // panel re-requests details with the current openId and orderId.
        rlLoading.setVisibility(View.VISIBLE);
        rlLoadFail.setVisibility(View.VISIBLE);
    }

    @Override
    public void giveCouponSuccess() {
        showToast("发送成功");
        // A successful send puts the button into the same sent-today state that a potential_btn
        // other than 1 gives on load.
        mBtnSendCoupons.setText("今日已送券");
        mBtnSendCoupons.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
        mBtnSendCoupons.setClickable(false);
    }

    @Override
    public void giveCouponFail(String msg) {
        showToast("发送失败," + msg);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Matches the btn_back case in onClick. For the back key, super.onKeyDown is skipped and
        // false is returned; the screen closes through finishActivity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //跳转到收款页面
            if (isBox)
                toActivity(BoxPayActivity.class);
            // Resetting the application flag means later screens see box-pay as off; the isBox
            // copy held here is unaffected.
            StoreApplication.getInstance().setBoxPay(false);
            finishActivity(this);
            return false;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bt_continued_collection:
                // Unlike back, continue always opens a collection screen: BoxPayActivity when
                // isBox, MakeMoneyActivity otherwise.
                if (isBox)
                    toActivity(BoxPayActivity.class);
                else
                    toActivity(MakeMoneyActivity.class);
                StoreApplication.getInstance().setBoxPay(false);
                finishActivity(this);
                break;

            case R.id.btn_back:
                if (isBox)
                    toActivity(BoxPayActivity.class);
                StoreApplication.getInstance().setBoxPay(false);
                finishActivity(this);
                break;

            case R.id.btn_send_coupons:
                oneKeyCoupon();
                break;

            case R.id.btn_return_work_table:
                // Opens MainActivity with the full order number and TO_INSTANT_ORDER without
                // finishing this screen, unlike the other exits; orderNumber is still null if no
                // load has succeeded.
                bundle = new Bundle();
                bundle.putString("orderId", orderNumber);
                bundle.putInt("operateType", MainActivity.TO_INSTANT_ORDER);
                //订单类型
                bundle.putInt("order_type", 1);
                toActivity(MainActivity.class, bundle);
                break;
            case R.id.btn_refreshLoad:
                // Retries with openId, which may already hold the loaded value from an earlier
                // attempt.
                mvpPresenter.requestShopDetails(openId, orderId);
                break;

        }
    }

    /**
     * The dialog text is built from potentialMoney and cost as set by the last load, so before any
     * load both print as "null". Confirming sends cost to giveCoupon, whose result arrives through
     * giveCouponSuccess or giveCouponFail; the custom action passes this activity on to
     * editSendCoupon.
     */
    private void oneKeyCoupon() {
        CommonDialog.createDialog(this).setTitle("以下信息由店立方大数据提供").setTextOk("一键赠送")
                .setMessage("店粉潜在价值"
                        + potentialMoney
                        + "元，基于店粉客单价的分析，系统建议本次您向店粉赠送"
                        + cost
                        + "元优惠券")
                .setOnEventListener(new CommonDialog.OnEventClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.giveCoupon(memberId, openId, cost);
                    }

                    @Override
                    public void onCustomCallback() {
                        mvpPresenter.editSendCoupon(ShopNameActivity.this, openId, memberId);
                    }
                }).show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind nulls every bound field, so no view access may follow it, and a second call would
        // throw.
        mBind.unbind();
        // Also closes any open QRCodePayActivity through AppManager when this screen is destroyed.
        AppManager.getInstance().finishActivity(QRCodePayActivity.class);
    }
}
