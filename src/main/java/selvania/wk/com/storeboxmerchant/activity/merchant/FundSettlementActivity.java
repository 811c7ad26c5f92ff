/*
 * Shows a merchant's fund settlement screen: an optional auto-settlement section with an order
 * list, commission, group-buy and withdrawable amounts, and withdraw and signature-agreement
 * actions. setupViews binds the views and reads group_id from preferences to decide which parts
 * show. It then asks the presenter to load the index with true, and onResume asks again with
 * false. Loaded data and withdrawal results come back through the FundSettlementView methods,
 * which fill the views or navigate. mSignatureUrl is shared between setFundSettlementEntity, which
 * sets it, and the two signature click branches, which read it.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewAccountCheckActivity;
import selvania.wk.com.storeboxmerchant.adapter.AutoClearAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.FundSettlementEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FundSettlementView;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositResult;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.FundSettlementPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class FundSettlementActivity extends MvpActivity<FundSettlementPresenter> implements FundSettlementView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_for_the_money)
    TextView tvForTheMoney;
    @BindView(R.id.rely_for_the)
    RelativeLayout relyForThe;
    @BindView(R.id.tv_for_the_line)
    TextView tvForTheLine;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_for_the_more_line)
    TextView tvForTheMoreLine;
    @BindView(R.id.lily_auto)
    LinearLayout lilyAuto;
    @BindView(R.id.tv_refund_money)
    TextView tvRefundMoney;
    @BindView(R.id.tv_commission)
    TextView tvCommission;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.tv_withdraw_deposit)
    TextView tv_withdraw_deposit;
    @BindView(R.id.lily_group)
    LinearLayout lilygroup;
    @BindView(R.id.view_group_line)
    TextView viewGroupLine;
    @BindView(R.id.tv_can_money)
    TextView tvCanMoney;
    @BindView(R.id.activity_fund_settlement)
    LinearLayout activityFundSettlement;
    @BindView(R.id.tv_setting_tablestick_employee)
    TextView tv_setting_tablestick_employee;
    @BindView(R.id.lily_signature)
    LinearLayout lily_signature;
    /**
     * Replaced with a new adapter each time loaded data carries a non-null order list.
     */
    private AutoClearAdapter mAdapter;
    /**
     * Read once in setupViews; the values "2" and "3" decide which header action and which group
     * section are shown.
     */
    private String mGroupId;
    /**
     * Assigned only when can_withdrawals_status is 2; other statuses leave whatever value an
     * earlier load stored.
     */
    private String mSignatureUrl;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fund_settlement);
        // Must follow setContentView, since binding looks up views in the layout just set.
        ButterKnife.bind(this);
        mGroupId = SharePreferenceUtil.getString(this, "group_id");
        title.setText("账户资金结算");
        tvCancel.setText("营收统计");
        // Example: group id "3" shows the revenue-statistics action, while "2" or an empty id
        // hides it.
        tvCancel.setVisibility(!TextUtils.isEmpty(mGroupId) && !mGroupId.equals("2") ? View.VISIBLE : View.GONE);
        // Group ids "2" and "3" hide the group section and its divider; any other id, including an
        // empty one, shows both.
        lilygroup.setVisibility(!mGroupId.equals("3") && !mGroupId.equals("2") ? View.VISIBLE : View.GONE);
        viewGroupLine.setVisibility(!mGroupId.equals("3") && !mGroupId.equals("2") ? View.VISIBLE : View.GONE);
        // The layout manager is set up front because the adapter only arrives later, with the
        // loaded data.
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mvpPresenter.fundsettlementIndex(true);
    }

    @Override
    protected FundSettlementPresenter createPresenter() {
        return new FundSettlementPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }


    /**
     * The ids listed here match the views the binder attaches listeners to, so every one of them
     * arrives in this switch.
     */
    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.tv_more, R.id.tv_roll_out, R.id.tv_pin_out,
            R.id.tv_withdraw_deposit,R.id.tv_setting_tablestick,R.id.tv_setting_tablestick_employee})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                toActivity(NewAccountCheckActivity.class);
                break;
            case R.id.tv_roll_out:
                toActivity(CommissionActivity.class);
                break;
            case R.id.tv_pin_out:
                toActivity(FightGroupActivity.class);
                break;
            case R.id.tv_more:
                toActivity(AutoClearActivity.class);
                break;
            case R.id.tv_withdraw_deposit:
                // No navigation happens here; any follow-up screen is opened from
                // toWithdrawDeposit or setCompleteInformation.
                mvpPresenter.withdrawDeposit();
                break;
            case R.id.tv_setting_tablestick: // 签名协议
                // Only checks that a signature URL was loaded; the URL itself is not passed on.
                // The status screen is opened with a fixed status of 5 and isFundSettlement 1.
                if (!TextUtils.isEmpty(mSignatureUrl)) {
                    Bundle bundleDetail = new Bundle();
                    bundleDetail.putInt("status", 5);
                    bundleDetail.putInt("isFundSettlement", 1);
                    bundleDetail.putString("explain", "签署协议");
                    toActivity(AccountCheckStatusActivity.class, bundleDetail);
                } else {
                    ToastUtil.show(this, "签名地址为空");
                }
                break;
            case R.id.tv_setting_tablestick_employee: // 签名协议
                if (!TextUtils.isEmpty(mSignatureUrl)) {
                    // This employee variant first shows a dialog asking the user to use a phone
                    // browser. On OK it opens mSignatureUrl with an ACTION_VIEW intent, and the
                    // custom callback does nothing.
                    CommonDialog.createDialog(this, false, true, true, true)
                            .setMessageMediate("请您选择手机浏览器打开本协议进行签署")
                            .setOnEventListener(new CommonDialog.OnEventClickListener() {
                                @Override
                                public void onOkCallback() {
                                    Uri uri = Uri.parse(mSignatureUrl);
                                    Intent mIntent = new Intent(Intent.ACTION_VIEW, uri);
                                    startActivity(mIntent);
                                }

                                @Override
                                public void onCustomCallback() {

                                }
                            })
                            .show();
                } else {
                    ToastUtil.show(this, "签名地址为空");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void toWithdrawDeposit(String value) {
        // A null or empty URL leaves the user on this screen with no feedback.
        if (!TextUtils.isEmpty(value)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", value);
            toActivity(WithdrawDepositActivity.class, bundle);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume lets the amounts reflect changes made on screens opened from
        // here.
        mvpPresenter.fundsettlementIndex(false);
    }

    @Override
    public void setFundSettlementEntity(FundSettlementEntity fundSettlementEntity) {
        // Only the exact string "Y" shows the auto-settlement section; null or any other value
        // takes the hiding branch.
        if ("Y".equals(fundSettlementEntity.getIs_show_auto_settlement_section())) {
            lilyAuto.setVisibility(View.VISIBLE);
            relyForThe.setVisibility(View.VISIBLE);
            tvForTheLine.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.VISIBLE);
            // The amount is inserted into HTML as returned. For example, "12.50" renders as the
            // label followed by 12.50 in the #D0635C color.
            Spanned spanned = Html.fromHtml("待结算" + "<font color='#D0635C'>" +
                    fundSettlementEntity.getAuto_settlement_data().getUnsettlement_fund_amount() +
                    "</font>");
            tvForTheMoney.setText(spanned);
            // A null list hides the recycler view even though it was just made visible; a non-null
            // list gets a fresh adapter filled with that list.
            if (fundSettlementEntity.getAuto_settlement_data().getSettlement_order_list() == null) {
                recyclerview.setVisibility(View.GONE);
            } else {
                recyclerview.setVisibility(View.VISIBLE);
                mAdapter = new AutoClearAdapter();
                mAdapter.addData(fundSettlementEntity.getAuto_settlement_data().getSettlement_order_list());
                recyclerview.setAdapter(mAdapter);
            }
            // The "more" link and its divider are shown together, only when is_more is "Y".
            tvMore.setVisibility("Y".equals(fundSettlementEntity.getAuto_settlement_data().getIs_more()) ? View.VISIBLE : View.GONE);
            tvForTheMoreLine.setVisibility("Y".equals(fundSettlementEntity.getAuto_settlement_data().getIs_more()) ? View.VISIBLE : View.GONE);
        } else {
            lilyAuto.setVisibility(View.GONE);
            relyForThe.setVisibility(View.GONE);
            tvForTheLine.setVisibility(View.GONE);
            tvMore.setVisibility(View.GONE);
            tvForTheMoreLine.setVisibility(View.GONE);
        }
        // Amounts are appended exactly as the entity returns them, with no formatting.
        tvCommission.setText("佣金金额: " + fundSettlementEntity.getAccount_wallet());
        tvPin.setText("拼团活动金额: " + fundSettlementEntity.getTeambuy_wallet());
        tvCanMoney.setText("可提现金额: " + fundSettlementEntity.getWithdrawals_amount());


        // Underlines the employee signature link so it reads as tappable.
        tv_setting_tablestick_employee.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线

        // Status 2 blocks withdrawal: the button is disabled and greyed, the signature section is
        // shown, and the agreement URL is stored for the signature clicks. Any other status
        // re-enables the button and hides the section.
        if (2==fundSettlementEntity.getCan_withdrawals_status()) { // 显示签名协议状态
            tv_withdraw_deposit.setEnabled(false);
            tv_withdraw_deposit.setTextColor(ContextCompat.getColor(this, R.color.c_9));
            lily_signature.setVisibility(View.VISIBLE);
            mSignatureUrl = fundSettlementEntity.getAgreement_url();
        } else { // 不受签名协议状态
            tv_withdraw_deposit.setTextColor(ContextCompat.getColor(this, R.color.font));
            tv_withdraw_deposit.setEnabled(true);
            lily_signature.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCompleteInformation(WithdrawDepositResult.DataBean dataBean) {
        // Uses the same bundle keys as the tv_setting_tablestick branch, but status and explain
        // come from the withdrawal result instead of fixed values.
        Bundle bundleDetail = new Bundle();
        bundleDetail.putInt("status",dataBean.getStatus());
        bundleDetail.putInt("isFundSettlement", 1);
        bundleDetail.putString("explain",dataBean.getExplain());
        toActivity(AccountCheckStatusActivity.class,bundleDetail);
    }
}
