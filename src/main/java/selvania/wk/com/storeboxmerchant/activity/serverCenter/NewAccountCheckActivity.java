/*
 * Shows reconciliation totals for one store over a chosen period and opens order lists behind each
 * total. setupViews starts from the saved store, asks the presenter for the store list, which
 * arrives in setStoreList, and calls loadData. loadData turns mFilterType into start and end date
 * strings and sends them to the presenter, whose reply comes back through setCheckData. The store
 * picker and the period buttons change this shared state and reload. openOrders forwards the same
 * store, dates and channel flags, so each order list matches the totals on screen. The discount
 * dialog and order lists do nothing until setCheckData has stored a non-null result.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.NewCheckShopAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckDataEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NewCheckShopEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.NewAccountCheckView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.NewAccountCheckPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 对账：选择门店与时间段（今天 / 昨天 / 近7天），显示实收、各渠道收入、退款与优惠；
 * 点普通收款、外卖/点餐收入、储值卡收款、退款打开该类订单的列表（CheckStandOrderActivity）
 */
public class NewAccountCheckActivity extends MvpActivity<NewAccountCheckPresenter> implements NewAccountCheckView, View.OnClickListener {
    private TextView tvShop;
    private TextView tvTimeScope;
    private TextView tvActualFee;
    private TextView tvCommonFee;
    private TextView tvCardFee;
    private TextView tvBusinessFee;
    private TextView tvRefund;
    private TextView tvDiscount;
    /**
     * Null until setStoreList receives a non-null entity; the store picker is skipped while this
     * is null or empty.
     */
    private List<NewCheckShopEntity.ListBean> mShops;
    /**
     * Last result from the presenter. It is null before the first reply or after a null reply, and
     * while null, openOrders and the discount dialog do nothing.
     */
    private NewCheckDataEntity mCheckData;
    /**
     * Starts from the saved "shop_id" and is replaced when a store is picked in the dialog.
     */
    private String mShopId;
    /**
     * Period selector read by loadData; it starts at 1, so the first load covers today only.
     */
    private int mFilterType = 1;
    /**
     * Both dates are computed by loadData and reused by openOrders, so the order list covers the
     * same days as the totals.
     */
    private String mStartTime;
    private String mEndTime;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_new_account_check);
        ((TextView) findViewById(R.id.title)).setText("对账");
        tvShop = (TextView) findViewById(R.id.tv_check_shop);
        tvTimeScope = (TextView) findViewById(R.id.tv_time_scope);
        tvActualFee = (TextView) findViewById(R.id.tv_actual_fee);
        tvCommonFee = (TextView) findViewById(R.id.tv_common_fee);
        tvCardFee = (TextView) findViewById(R.id.tv_card_fee);
        tvBusinessFee = (TextView) findViewById(R.id.tv_business_fee);
        tvRefund = (TextView) findViewById(R.id.tv_refund_fee);
        tvDiscount = (TextView) findViewById(R.id.tv_discount_fee);
        // Store id and name come from shared preferences, so the first query can use the saved
        // store before the store list arrives.
        mShopId = SharePreferenceUtil.getSaveString(this, "shop_id");
        tvShop.setText(SharePreferenceUtil.getSaveString(this, "shopname"));
        // The store list request and the first data load run independently; tapping the store name
        // does nothing until the list has arrived.
        mvpPresenter.getStoreList();
        loadData();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvShop.setOnClickListener(this);
        findViewById(R.id.tv_today).setOnClickListener(this);
        findViewById(R.id.tv_yesterday).setOnClickListener(this);
        findViewById(R.id.tv_week).setOnClickListener(this);
        tvDiscount.setOnClickListener(this);
        tvCommonFee.setOnClickListener(this);
        tvBusinessFee.setOnClickListener(this);
        tvCardFee.setOnClickListener(this);
        tvRefund.setOnClickListener(this);
    }

    @Override
    protected NewAccountCheckPresenter createPresenter() {
        return new NewAccountCheckPresenter(this, this);
    }

    /**
     * filter_type 1 今天，2 昨天，3 近7天（含今天）
     */
    private void loadData() {
        // Only the day is formatted, so the time of day is dropped and a single-day period gives
        // equal start and end strings.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        Calendar end = Calendar.getInstance();
        // For yesterday, the end moves back one day. On day D, type 2 gives D-1 for both ends, and
        // type 1 gives D for both.
        if (mFilterType == 2) {
            end.add(Calendar.DAY_OF_MONTH, -1);
        }
        // Cloned so that moving the start back does not also move the end.
        Calendar start = (Calendar) end.clone();
        if (mFilterType == 3) {
            // For type 3 on day D, the start is D-6 and the end is D, which is seven days counting
            // today. Calendar.add carries across month and year boundaries.
            start.add(Calendar.DAY_OF_MONTH, -6);
        }
        mStartTime = format.format(start.getTime());
        mEndTime = format.format(end.getTime());
        // A single day shows one date; a range shows both dates joined with " 至 ".
        tvTimeScope.setText(mStartTime.equals(mEndTime) ? mStartTime : mStartTime + " 至 " + mEndTime);
        // The filter type is sent along with the explicit dates it produced.
        mvpPresenter.getNewCheckData(mShopId, mStartTime, mEndTime, mFilterType);
    }

    /**
     * 订单列表：filter_type 1 扫码支付，2 可筛选（扫码支付 / 外卖 / 店内点单，后两种按门店是否有），3 储值卡支付，4 退款
     */
    private void openOrders(int filterType) {
        // The channel flags below come from mCheckData, so no list opens before a result has
        // arrived.
        if (mCheckData == null) {
            return;
        }
        Intent intent = new Intent(this, CheckStandOrderActivity.class);
        intent.putExtra("shop_id", mShopId);
        intent.putExtra("filter_type", filterType);
        intent.putExtra("time_begin", mStartTime);
        intent.putExtra("time_end", mEndTime);
        // The server's int flags become booleans; only the value 1 counts as true.
        intent.putExtra("is_has_wm", mCheckData.getIs_has_wm() == 1);
        intent.putExtra("is_has_instore", mCheckData.getIs_has_instore() == 1);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_check_shop:
                // The picker is shown only once a non-empty store list is held.
                if (mShops != null && !mShops.isEmpty()) {
                    new AlertDialog.Builder(this).setAdapter(new NewCheckShopAdapter(mShops, this), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The dialog's which indexes mShops, the same list the adapter was
                            // given. Picking a store reloads with the current period.
                            mShopId = mShops.get(which).getId();
                            tvShop.setText(mShops.get(which).getName());
                            loadData();
                        }
                    }).show();
                }
                break;
            case R.id.tv_today:
                // Each period button sets the type and reloads for the current store.
                mFilterType = 1;
                loadData();
                break;
            case R.id.tv_yesterday:
                mFilterType = 2;
                loadData();
                break;
            case R.id.tv_week:
                mFilterType = 3;
                loadData();
                break;
            case R.id.tv_discount_fee:
                if (mCheckData != null) {
                    // The dialog is built from the cached result; no new request is made.
                    mvpPresenter.showDiscountDialog(mCheckData);
                }
                break;
            case R.id.tv_common_fee:
                // Cards map to list filter types: common 1, takeout/dine-in 2, stored-value card
                // 3, refund 4.
                openOrders(1);
                break;
            case R.id.tv_business_fee:
                openOrders(2);
                break;
            case R.id.tv_card_fee:
                openOrders(3);
                break;
            case R.id.tv_refund_fee:
                openOrders(4);
                break;
        }
    }

    @Override
    public void setStoreList(NewCheckShopEntity storeList) {
        // A null response keeps the previously held store list.
        if (storeList != null) {
            mShops = storeList.getList();
        }
    }

    @Override
    public void setCheckData(NewCheckDataEntity checkData) {
        // Stored before the null check, so a null reply also turns off drill-down.
        mCheckData = checkData;
        if (checkData == null) {
            // On null, only the actual-fee label is reset; the channel, refund and discount labels
            // keep their previous text.
            tvActualFee.setText("0.00");
            return;
        }
        tvActualFee.setText(checkData.getActual_fee());
        tvCommonFee.setText("普通收款：" + checkData.getCommon_fee());
        tvCardFee.setText("储值卡收款：" + checkData.getCard_fee());
        tvBusinessFee.setText("外卖/点餐收入：" + checkData.getBusiness_fee());
        // The fee and the count are concatenated, e.g. fee 12.00 with count 3 reads
        // "退款：12.00（3笔）".
        tvRefund.setText("退款：" + checkData.getRefund_fee() + "（" + checkData.getRefund_num() + "笔）");
        tvDiscount.setText("优惠：" + checkData.getReduce_discount_fee() + "  查看明细");
    }
}
