/*
 * Shows one group-buying activity's details and lets the merchant stop it. setupViews binds the
 * views, asks the presenter for the detail by the ACTIVITY_ID extra and colours the status label
 * from the ACTIVITY_STATUS extra. The presenter answers through the GroupDetailView callbacks: a
 * successful load calls initData, which stores the bean and fills every row, and the stop dialog
 * later reads that stored bean. A successful stop shows a toast, posts TAG on the default EventBus
 * and closes the screen; failures only show the message.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupHasBeenWrittenOffActivity;
import selvania.wk.com.storeboxmerchant.adapter.GroupListAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.ActivityDetailBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GroupDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.GroupDetailPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class GroupDetailActivity extends MvpActivity<GroupDetailPresenter> implements GroupDetailView {

    /**
     * Intent extra keys. Callers must supply ACTIVITY_ID; the other two are read as strings and
     * may be absent.
     */
    public static final String ACTIVITY_ID = "ACTIVITY_ID";
    public static final String ACTIVITY_STATUS = "activity_status";
    public static final String ACTIVITY_CREATER_ID = "activity_create_id";
    /**
     * Also posted as the event payload when an activity is stopped.
     */
    public static final String TAG = "GroupDetailActivity";


    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;
    @BindView(R.id.group_detail_name_tv)
    public TextView mTvActivityTitle;
    @BindView(R.id.group_detail_create_time_tv)
    public TextView mTvCreateTime;
    @BindView(R.id.group_detail_detail_activity_time_tv)
    public TextView mTvActivityTime;
    @BindView(R.id.group_detail_allow_stores_tv)
    public TextView mTvAllowStore;
    @BindView(R.id.group_detail_price_old_tv)
    public TextView mTvOldPrice;
    @BindView(R.id.group_detail_detail_price_group_tv)
    public TextView mTvGroupPrice;
    @BindView(R.id.group_detail_group_number_tv)
    public TextView mTvGroupNumber;
    @BindView(R.id.group_detail_organizer_discounts_prive_tv)
    public TextView mTvBuilderPrice;
    @BindView(R.id.group_detail_goods_number_tv)
    public TextView mTvGoodsNumber;
    @BindView(R.id.group_detail_last_time_tv)
    public TextView mTvLastTime;
    @BindView(R.id.group_detail_tips_tv)
    public TextView mTvCheckOutDay;

    @BindView(R.id.group_detail_group_fighted_tv)
    public TextView mTvFightOrder;
    @BindView(R.id.group_detail_group_fighting_tv)
    public TextView mTvFightingOrder;
    @BindView(R.id.group_detail_group_failure_tv)
    public TextView mTvFightFailOrder;
    @BindView(R.id.group_detail_group_order_number_tv)
    public TextView mTvOrders;
    @BindView(R.id.group_detail_cancle_order_tv)
    public TextView mTvCheckOrder;
    @BindView(R.id.group_detail_cancle_money_tv)
    public TextView mTvCheckMoney;
    @BindView(R.id.group_detail_cancle_order_ll)
    public LinearLayout mLLCancleOrder;
    @BindView(R.id.group_detail_cancle_money_ll)
    public LinearLayout mLLCancleMoney;
    @BindView(R.id.group_detail_status_tv)
    public TextView mTvStatus;

    /**
     * The status comes from the intent, while the stop button's default rule reads
     * bean.activity_status from the loaded detail instead.
     */
    String status;

    /**
     * Compared with "1" in initData to decide the stop button when the stored group_id is "3".
     */
    String createId;
    /**
     * Null until onGetActivityDetailSuc runs; holds the id used to stop the activity.
     */
    ActivityDetailBean bean;

    @Override
    protected GroupDetailPresenter createPresenter() {
        return new GroupDetailPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_group_detail_layout);
        ButterKnife.bind(this);
        mTvSave.setText("停止");
        mTvTitle.setText("活动详情");
        // The intent must carry extras: the id is read from them here and again when opening the
        // written-off orders screen.
        mvpPresenter.getActivityDetail(getIntent().getExtras().getString(ACTIVITY_ID));
        status = getIntent().getExtras().getString(ACTIVITY_STATUS);
        createId = getIntent().getExtras().getString(ACTIVITY_CREATER_ID);
        // An empty or missing status hides the label but keeps its space, because INVISIBLE is
        // used rather than GONE.
        if (TextUtils.isEmpty(status)) {
            mTvStatus.setVisibility(View.INVISIBLE);
        } else {
            // Three colours cover the cases "3", "1" and every other non-empty value; the text
            // itself comes from GroupListAdapter.getGroupStatus.
            if (TextUtils.equals("3", status)) {
                mTvStatus.setTextColor(Color.parseColor("#0cc295"));
            } else if (TextUtils.equals("1", status)) {
                mTvStatus.setTextColor((Color.parseColor("#ff7f18")));
            } else {
                mTvStatus.setTextColor((Color.parseColor("#ff4f40")));
            }

            mTvStatus.setText(GroupListAdapter.getGroupStatus(status));
        }

    }

    private void initData(ActivityDetailBean bean) {
        this.bean = bean;
        // the stop button depends on the merchant group and the activity's creator
        if (TextUtils.equals(SharePreferenceUtil.getString(this, "group_id"), "2")) {
            // With group_id "2" the button is hidden outright. With "3" it is hidden only when
            // createId is "1" and otherwise keeps its current visibility. Any other group shows it
            // only while the detail's activity_status is "3".
            mTvSave.setVisibility(View.INVISIBLE);
        } else if (TextUtils.equals(SharePreferenceUtil.getString(this, "group_id"), "3")) {
            if (TextUtils.equals(createId, "1")) {
                mTvSave.setVisibility(View.INVISIBLE);
            }
        } else {
            if (TextUtils.equals(bean.activity_status, "3")) {
                mTvSave.setVisibility(View.VISIBLE);
            } else {
                mTvSave.setVisibility(View.INVISIBLE);
            }

        }

        // Most rows fall back to an empty value after their label when the field is empty; for
        // example, an empty origin_price gives the label followed by nothing.
        mTvActivityTitle.setText(TextUtils.isEmpty(bean.name) ? "" : bean.name);
        mTvActivityTime.setText("活动时间: " + bean.start_date + " 至 " + bean.end_date);
        mTvCreateTime.setText("创建时间: " + (TextUtils.isEmpty(bean.create_time) ? "" : bean.create_time));
        mTvAllowStore.setText("适用门店: " + (TextUtils.isEmpty(bean.allow_shop_names) ? "" : bean.allow_shop_names));
        mTvOldPrice.setText("商品原价: " + (TextUtils.isEmpty(bean.origin_price) ? "" : bean.origin_price));
        mTvGroupPrice.setText("成团价格: " + (TextUtils.isEmpty(bean.discount_price) ? "" : bean.discount_price));
        // For example, person_num "5" prints the label, then 5, then the person suffix; an empty
        // value still prints the suffix.
        mTvGroupNumber.setText("成团人数: " + (TextUtils.isEmpty(bean.person_num) ? "" : bean.person_num) + "人");
        // An empty leader price is replaced by a fixed no-discount text instead of being left
        // blank.
        if(TextUtils.isEmpty(bean.grouper_discount_price)){
            mTvBuilderPrice.setText("团长优惠价: " + "无优惠");
        }else{
            mTvBuilderPrice.setText("团长优惠价: " + (bean.grouper_discount_price));
        }

        mTvGoodsNumber.setText("活动商品数: " + (TextUtils.isEmpty(bean.commodity_num) ? "" : bean.commodity_num));
        mTvLastTime.setText("成团有效时间: " + (TextUtils.isEmpty(bean.make_group_time) ? "" : bean.make_group_time) + "小时");

        // check_out_day is used as a format string, with checkout_time substituted into it.
        String checkOutText = String.format(getString(R.string.check_out_day), bean.checkout_time);
        mTvCheckOutDay.setText(checkOutText);

        // The six totals default to "0" rather than empty; for example, a null team_success_total
        // shows 0.
        mTvFightOrder.setText(TextUtils.isEmpty(bean.team_success_total) ? "0" : bean.team_success_total);
        mTvFightingOrder.setText(TextUtils.isEmpty(bean.teaming_total) ? "0" : bean.teaming_total);
        mTvFightFailOrder.setText(TextUtils.isEmpty(bean.team_fail_total) ? "0" : bean.team_fail_total);
        mTvOrders.setText(TextUtils.isEmpty(bean.team_order_total) ? "0" : bean.team_order_total);
        mTvCheckOrder.setText(TextUtils.isEmpty(bean.checkouted_order_total) ? "0" : bean.checkouted_order_total);
        mTvCheckMoney.setText(TextUtils.isEmpty(bean.checkouted_order_amount) ? "0" : bean.checkouted_order_amount);
    }

    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.group_detail_cancle_order_tv,
            R.id.group_detail_cancle_money_tv,
            R.id.group_detail_cancle_order_ll,
            R.id.group_detail_cancle_money_ll
    })
    public void onClickView(View view) {
        // Proceeds only when DoubleClickUtils.isFastClick returns true; otherwise the click is
        // dropped before any branch runs.
        if (!DoubleClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {

            case R.id.btn_back:
                finish();
                break;

            case R.id.tv_cancel:
                // Stopping is not immediate: it waits for confirmation in the dialog.
                showNoticeDialog();
                break;

            case R.id.group_detail_cancle_order_ll:
                Bundle bundle = new Bundle();
                // The same ACTIVITY_ID extra is forwarded under the key "ActivityId", which the
                // target screen must read.
                bundle.putString("ActivityId", getIntent().getExtras().getString(ACTIVITY_ID));
                toActivity(GroupHasBeenWrittenOffActivity.class,bundle);
                break;


            default:
                break;
        }
    }

    private void showNoticeDialog() {
        // The confirm callback starts the stop request; the cancel callback does nothing.
        CommonDialog.createDialog(this, true, true, true, true, "确定")
                .setTitle("下架活动")
                .setMessage("您确定要下架活动么？活动下架后，顾客将不能在“拼饭团儿”小程序搜索到或参与此活动。已成功的有效期内订单仍可正常核销。")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // bean is set only after the detail load succeeds; before that, confirming
                        // here does nothing.
                        if (bean == null) {
                            return;
                        }
                        // The result comes back through onStopActivitySuc or
                        // onStopActivityFailure.
                        mvpPresenter.stopActivity(bean.id);

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

    @Override
    public void onGetActivityDetailSuc(ActivityDetailBean bean) {
        // Every successful load replaces the stored bean and refreshes all rows.
        initData(bean);
    }

    @Override
    public void onGetActivityDetailFailure(String msg, int code) {
        ToastUtil.show(this, msg);
    }

    @Override
    public void onStopActivitySuc() {
        ToastUtil.show(this, "活动已结束");
        // Posts the TAG string to the default EventBus before finishing, so any subscriber to
        // String events learns of the stop.
        EventBus.getDefault().post(TAG);
        finish();
    }

    @Override
    public void onStopActivityFailure(String msg, int code) {
        // A failed stop keeps the screen open, so the user can retry from the dialog.
        ToastUtil.show(this, msg);
    }
}
