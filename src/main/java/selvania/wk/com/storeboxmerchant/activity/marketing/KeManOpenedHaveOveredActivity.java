/*
 * Shows a merchant the detail screen of a marketing activity. After setupViews inflates the layout
 * and binds the views, getIntentData reads the group and service rate from the launching Intent
 * and asks the presenter for details. The presenter answers through updateUI, which fills the
 * statistic fields and stores the activity id. Clicks on the title bar, the deploy button and the
 * return-people row all go through one onClick, which passes the stored activity id and the
 * service rate on to the screens it opens.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManOpenedEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManOpenedHaveOveredView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManOpenedHaveOverPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class KeManOpenedHaveOveredActivity extends MvpActivity<KeManOpenedHaveOverPresenter> implements KeManOpenedHaveOveredView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_cancel)
    TextView btnRight;
    @BindView(R.id.tv_act_time_scope)
    TextView mTvTimeScope;
    @BindView(R.id.tv_before_order_number)
    TextView mTvBeforeOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView mTvOrderNumber;
    @BindView(R.id.tv_return_people)
    TextView mTvReturnPeople;
    @BindView(R.id.tv_return_money)
    TextView mTvReturnMoney;
    @BindView(R.id.btn_deploy)
    TextView mBtnDeploy;
    private String group_id;
    private Unbinder mBind;
    @BindView(R.id.tv_actual_income)
    TextView tvActualIncome;
    @BindView(R.id.tv_all_orders)
    TextView tvAllOrders;
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    @BindView(R.id.tv_consumption_per_person)
    TextView tvConsumptionPerPerson;
    @BindView(R.id.rl_return_people)
    LinearLayout rlReturnPeople;
    private String actId;
    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    @BindView(R.id.tv_coalition_money)
    TextView tvCoalitionMoney;
    @BindView(R.id.tv_discounts_money)
    TextView tvDiscountMoney;
    @BindView(R.id.tv_due_money)
    TextView tvDueMoney;

    private AlertDialog dialog;
    private String serviceRate;

    @Override
    protected KeManOpenedHaveOverPresenter createPresenter() {
        // The activity is passed as both constructor arguments; it also implements
        // KeManOpenedHaveOveredView, through which updateUI and haveNoData are called.
        return new KeManOpenedHaveOverPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_keman_open_have_overed);
        // Binding must follow setContentView, since the lookups search the layout just inflated;
        // the returned Unbinder is kept for onDestroy.
        mBind = ButterKnife.bind(this);

        mTitle.setText("客满满活动");
        btnRight.setText("历史活动");
        ivTitleRight.setVisibility(View.VISIBLE);
        btnRight.setVisibility(View.VISIBLE);
        // Runs after binding because getIntentData changes mBtnDeploy's visibility.
        getIntentData();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        if (intent != null) {
            group_id = intent.getStringExtra("GROUP_ID");
            serviceRate = intent.getStringExtra("service_rate");
            // Groups "1" and "1000" get the deploy button and getDetails(false); any other value,
            // including a missing extra, hides the button and calls getDetails(true). When the
            // Intent is null neither branch runs and no details are requested.
            if (!TextUtils.isEmpty(group_id) && "1".equals(group_id) || "1000".equals(group_id)) {
                mBtnDeploy.setVisibility(View.VISIBLE);
                mvpPresenter.getDetails(false);
            } else {
                mBtnDeploy.setVisibility(View.GONE);
                mvpPresenter.getDetails(true);
            }
        }
    }

    @Override
    protected void setListener() {
        ivTitleRight.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mBtnDeploy.setOnClickListener(this);
        btnRight.setOnClickListener(this);
        rlReturnPeople.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on setupViews having stored mBind; after this the bound fields are null, so no
        // view code may run later.
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_deploy:
                Intent intent = new Intent(KeManOpenedHaveOveredActivity.this, KeManActSetActivity.class);
                // serviceRate is the value read from the launching Intent and is null if that
                // extra was absent.
                intent.putExtra("service_rate", serviceRate);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                // 历史活动
                toActivity(KeManHistoryActActivity.class);
                break;
            case R.id.iv_title_right:
                //弹出说明
                showTitleDialog();
                break;
            case R.id.rl_return_people:
                // 返现详情
                Bundle bundle = new Bundle();
                // actId is only set once updateUI has run, so a click before the details arrive
                // sends a null id.
                bundle.putString("act_id", actId);
                String group = SharePreferenceUtil.getString(mContext, "group_id");
                // Here the group is read from shared preferences rather than from the Intent;
                // groups "1" and "1000" send an empty shop id, others the saved one.
                if ("1".equals(group) || "1000".equals(group)) {
                    bundle.putString("shop_id", "");
                } else {
                    bundle.putString("shop_id", SharePreferenceUtil.getSaveString(this, "shop_id"));
                }
                toActivity(KeManBackMoneyActivity.class, bundle);
                break;
        }
    }

    private void showTitleDialog() {

        // The dialog is built once and cached in the field, so later clicks just show it again
        // with the same list.
        if (dialog == null) {

            View contentView = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(contentView);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(contentView);

            RecyclerView recyclerView = (RecyclerView) contentView.findViewById(R.id.listview);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            Button btOk = (Button) contentView.findViewById(R.id.bt_ok);
            tvTitle.setText("消费返券，大量吸引客流，提高客户黏性；邀请好友拼次数，激发自主拉新。");

            List<String> mList = new ArrayList<String>();
            mList.add("1、开启功能");
            mList.add("2、设置规则次数和范围");
            mList.add("3、线上线下分享推广");
            mList.add("4、满足条件顾客返券");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(mList);
            recyclerView.setAdapter(adapter);

            btOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reads the field at click time; it is assigned below before the dialog can be
                    // shown, so it is never null here.
                    dialog.dismiss();
                }
            });

            dialog = builder.create();
        }
        dialog.show();
    }

    private void showExplainDialog() {
        CommonDialog.createDialog(this, true, false, false, false)
                .setTitleMediate("实收 = 应收金额 - 优惠券 - 营销服务费 - 已返现金额")
                .show();
    }

    @Override
    public void haveNoData(String msg) {

    }

    @Override
    public void updateUI(KeManOpenedEntity entity) {
        // Kept for the return-people click, which passes it as act_id.
        actId = entity.getKemm_merchant_activity_id();
        mTvTimeScope.setText(entity.getActivity_time());
        mTvBeforeOrderNumber.setText(entity.getBefore_week_perday_order());
        mTvOrderNumber.setText(entity.getOrder_num_preday());
        mTvReturnPeople.setText(entity.getHave_back_total_person());
        mTvReturnMoney.setText(entity.getHave_back_total_money());
        tvActualIncome.setText(entity.getTotal_amount_paid());
        // Wraps the count in full-width brackets, e.g. order_num "12" gives "（12）单".
        tvAllOrders.setText("（" + entity.getOrder_num() + "）单");
        tvJoinNumber.setText(entity.getParticipants_number());
        tvConsumptionPerPerson.setText(entity.getConsumption_preperson());
        // Money fields get a "¥ " prefix, e.g. total_fee "88.5" becomes "¥ 88.5"; the value string
        // itself is not reformatted.
        tvDueMoney.setText(String.format("¥ %s", entity.getTotal_fee()));
        tvDiscountMoney.setText(String.format("¥ %s", entity.getMerchant_discount_price()));
        tvCoalitionMoney.setText(String.format("¥ %s", entity.getDianlf_sum_commission()));
        // Replaces the raw value written to the same view above with the result of
        // StringUtil.str2Float2Decimal, so that call's output is what stays on screen.
        mTvReturnMoney.setText(String.format("¥ %s", StringUtil.str2Float2Decimal(entity.getHave_back_total_money())));

    }


}
