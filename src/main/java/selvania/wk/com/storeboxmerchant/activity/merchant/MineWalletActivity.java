/*
 * Shows the merchant's wallet: the withdrawable balance plus entries for commission, loans, the
 * consumer account and withdrawal. setupViews reads group_id from shared preferences, shows or
 * hides entries based on it, and requests the wallet. onResume requests it again, so coming back
 * from another screen refreshes the balance. The presenter replies through updateUI with wallet
 * data, failedNoData to show the no-data layout, and toWithdrawDeposit with a page url. onClick
 * passes on mBalanceMoney and mAccountMoney from updateUI, so both are null before the first data
 * arrives.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MineWalletView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MineWalletPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 我的钱包的Activity
 */

public class MineWalletActivity extends MvpActivity<MineWalletPresenter> implements MineWalletView, View.OnClickListener {
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.btn_withdraw_deposit)
    Button btn_withdraw_deposit;
    @BindView(R.id.view_lin1)
    View view_lin1;
    @BindView(R.id.view_lin2)
    View view_lin2;
    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.rl_loans)
    RelativeLayout rl_loans;
    @BindView(R.id.rl_consumer_account)
    RelativeLayout rl_consumer_account;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefresh;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    private Unbinder mBind;
    /**
     * Each click branch that needs extras replaces this bundle with a new one.
     */
    private Bundle bundle = null;
    private String mBalanceMoney;
    private String mAccountMoney;//消费者账户余额
    /**
     * Read once in setupViews; it decides which entries are shown and what the withdraw button
     * says.
     */
    private String mGroup;//群组id

    @Override
    protected MineWalletPresenter createPresenter() {
        return new MineWalletPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_mine_wallet);
        mBind = ButterKnife.bind(this);
        mGroup = SharePreferenceUtil.getString(this, "group_id");
        mTitle.setText("我的钱包");
        if (!TextUtils.isEmpty(mGroup)) {

            // The consumer account entry is visible only for group "1" or "1000"; any other
            // non-empty group hides it. A null or empty group skips this whole block and leaves
            // the layout's default visibility.
            rl_consumer_account.setVisibility(mGroup.equals("1") || mGroup.equals("1000") ? View.VISIBLE : View.GONE);
            // The divider view_lin2 follows the consumer entry: it is visible only when that entry
            // is visible.
            view_lin2.setVisibility(rl_consumer_account.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            // Group "2" gets the label 佣金提现 (commission withdrawal); every other non-empty group
            // gets 提现.
            btn_withdraw_deposit.setText("2".equals(mGroup) ? "佣金提现" : "提现");
        }
        mvpPresenter.getWallets();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This request runs on every return to the screen, so balances changed by screens opened
        // from here show up again.
        mvpPresenter.getWallets();
    }

    @Override
    protected void setListener() {

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    /**
     * These ids must match the views the binder wires up; rl_commission is in the list but has no
     * field.
     */
    @OnClick({R.id.btn_back, R.id.btn_withdraw_deposit, R.id.rl_commission, R.id.rl_loans, R.id.rl_consumer_account, R.id.btn_refresh_list})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.rl_commission:

                bundle = new Bundle();
                bundle.putString("BALANCE_MONEY", mBalanceMoney);
                toActivity(CommissionActivity.class, bundle);
                break;
            case R.id.rl_loans:
                toActivity(LoansActivity.class);
                break;
            case R.id.btn_withdraw_deposit:
                // Withdrawal goes through the presenter, and its answer comes back through
                // toWithdrawDeposit.
                mvpPresenter.withdrawDeposit();
                break;
            case R.id.rl_consumer_account:
                bundle = new Bundle();
                bundle.putString("ACCOUNT_MONEY", mAccountMoney);
                bundle.putString("BALANCE_MONEY", mBalanceMoney);
                toActivity(MineAccountActivity.class, bundle);
                break;
            case R.id.btn_refresh_list:
                // A refresh that succeeds reaches updateUI, which hides noDataLayout again.
                mvpPresenter.getWallets();
                break;
            default:
                break;
        }
    }

    @Override
    public void updateUI(MineWalletEntity entity) {
        if (entity != null) {
            // A successful load hides the overlay that failedNoData showed.
            noDataLayout.setVisibility(View.GONE);
            mBalanceMoney = entity.getAccountCanWithdraw();
            mAccountMoney = entity.getAccountConsumer();
            tv_balance.setText(mBalanceMoney);
            // The loans entry is changed only for groups "1" and "1000". A showyfk of 1 shows it
            // and any other value hides it; other groups keep the layout's default. view_lin1
            // follows the loans entry.
            if (!TextUtils.isEmpty(mGroup) && (mGroup.equals("1") || mGroup.equals("1000"))) {
                rl_loans.setVisibility(entity.getShowyfk() == 1 ? View.VISIBLE : View.GONE);
                view_lin1.setVisibility(rl_loans.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
            }
        }
    }

    @Override
    public void failedNoData() {
        // The overlay shows "您的网络状态不稳定" (network unstable) together with the refresh button; the
        // old balance text stays underneath.
        noDataLayout.setVisibility(View.VISIBLE);
        noDataText.setText("您的网络状态不稳定");
        btnRefresh.setVisibility(View.VISIBLE);
    }

    /**
     * 提现跳转网页
     *
     * @param url
     */
    @Override
    public void toWithdrawDeposit(String url) {
        // A null or empty url opens nothing; otherwise the url is passed under the key "url".
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            toActivity(WithdrawDepositActivity.class, bundle);
        }
    }
}
