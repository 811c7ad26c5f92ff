/*
 * Shows the consumer account screen, which holds the remaining amount and the totals for transfers
 * in, transfers out and delivery, and sends taps on to detail and transfer screens. setupViews
 * inflates the layout, binds the views, reads shop_id from shared preferences and asks the
 * presenter for account data. The presenter replies through updateUI, which fills the text views
 * and then requests the wallet. That reply arrives in updateBalance, which sets mBalanceMoney.
 * onClick puts mBalanceMoney into the Bundles it sends to MoneyInOrOutActivity, so a tap made
 * before updateBalance runs sends a null balance.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineAccountResault;
import selvania.wk.com.storeboxmerchant.entity.merchant.MineWalletEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MineAccountView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MineAccountPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class MineAccountActivity extends MvpActivity<MineAccountPresenter> implements MineAccountView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_right)
    ImageView mPromot;
    @BindView(R.id.iv_head_img)
    ImageView mIvHeadImg;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.tv_money_out)
    TextView mMoneyOut;
    @BindView(R.id.tv_money_in)
    TextView mMoneyIn;
    @BindView(R.id.rl_change_in)
    RelativeLayout mRlChangeIn;
    @BindView(R.id.tv_in_money)
    TextView mTvInMoney;
    @BindView(R.id.rl_change_out)
    RelativeLayout mRlChangeOut;
    @BindView(R.id.tv_out_money)
    TextView mTvOutMoney;
    @BindView(R.id.rl_dispatching)
    RelativeLayout mRlDispatching;
    @BindView(R.id.tv_dispatching_money)
    TextView mTvDispatchingMoney;
    private Unbinder mBind;
    /**
     * bundle is reused: each onClick branch that needs extras replaces it with a new Bundle.
     */
    private Bundle bundle;
    private String shop_id;
    /**
     * This is the withdrawable wallet balance. It stays null until updateBalance receives a
     * non-null entity.
     */
    private String mBalanceMoney;


    @Override
    protected MineAccountPresenter createPresenter() {
        // this is passed for both constructor parameters, and the presenter reports back through
        // the MineAccountView methods.
        return new MineAccountPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_mine_account);
        // Binding must come after setContentView, because the lookups search the inflated layout.
        // The returned Unbinder is kept for onDestroy.
        mBind = ButterKnife.bind(this);
        mTitle.setText("消费账户");
        // The stored shop id goes to the presenter exactly as read, with no empty check.
        shop_id = SharePreferenceUtil.getSaveString(this, "shop_id");
        mvpPresenter.getMineAccountData(shop_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        // Each registration uses a field bound in setupViews, so the fields must be non-null here.
        mBtnBack.setOnClickListener(this);
        mMoneyOut.setOnClickListener(this);
        mMoneyIn.setOnClickListener(this);
        mRlChangeIn.setOnClickListener(this);
        mRlChangeOut.setOnClickListener(this);
        mRlDispatching.setOnClickListener(this);
        mPromot.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The switch compares ids with the views registered in setListener; any other id does
        // nothing.
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                // Tapping tv_right shows a dialog with three rules: the consumer account cannot be
                // withdrawn, can be filled from the balance, and can be moved back out to the
                // balance.
                CommonDialog.createTitleDialog(this, true)
                        .setTitle("1.消费账户金额不支持提现。\n" +
                                "2.消费账户金额支持从余额中转入。\n" +
                                "3.消费账户金额支持转出到余额中。")
                        .show();
                break;
            case R.id.rl_change_in:
                bundle = new Bundle();
                // IS_IN_DETAIL set to true asks TransferDetailActivity for transfers in; the
                // rl_change_out branch sends false for transfers out.
                bundle.putBoolean("IS_IN_DETAIL", true);
                toActivity(TransferDetailActivity.class, bundle);
                break;
            case R.id.rl_change_out:
                bundle = new Bundle();
                bundle.putBoolean("IS_IN_DETAIL", false);
                toActivity(TransferDetailActivity.class, bundle);
                break;
            case R.id.rl_dispatching:
                toActivity(DeliveryDetailActivity.class);
                break;
            case R.id.tv_money_out:
                bundle = new Bundle();
                bundle.putBoolean("IS_MONEY_OUT", true);
                // The money-out branch sends IS_MONEY_OUT true, the amount as currently shown in
                // mTvAccount, and the wallet balance. The money-in branch leaves out both
                // IS_MONEY_OUT and ACCOUNT_MONEY.
                bundle.putString("ACCOUNT_MONEY", mTvAccount.getText().toString());
                bundle.putBoolean("FROM_ACCOUNT", true);
                bundle.putString("BALANCE_MONEY",mBalanceMoney);
                toActivity(MoneyInOrOutActivity.class, bundle);
                break;
            case R.id.tv_money_in:
                bundle = new Bundle();
                bundle.putString("BALANCE_MONEY", mBalanceMoney);
                bundle.putBoolean("FROM_ACCOUNT", true);
                toActivity(MoneyInOrOutActivity.class, bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // unbind sets the bound view fields to null, so no code should touch them after this
        // point.
        mBind.unbind();
    }

    @Override
    public void failedNoData() {

    }

    @Override
    public void updateUI(MineAccountResault resault) {
        // A null result leaves the screen unchanged and also skips the wallet request below.
        if (resault != null) {
            mTvAccount.setText(resault.getData().getRemain());
            // The totals get the 元 suffix; for example, an inFee of 12.5 is shown as "12.5元". The
            // remaining amount is shown without a suffix.
            mTvInMoney.setText(resault.getData().getInFee() + "元");
            mTvOutMoney.setText(resault.getData().getOutFee() + "元");
            mTvDispatchingMoney.setText(resault.getData().getEleFee() + "元");
            // The balance is fetched only after account data arrives, and its result comes back
            // through updateBalance.
            mvpPresenter.getWallets();
        }
    }

    /**
     *  获取余额
     * @param entity
     */
    @Override
    public void updateBalance(MineWalletEntity entity) {
        // A null entity keeps the previous mBalanceMoney, which may still be null.
        if (entity!=null){
            mBalanceMoney=entity.getAccountCanWithdraw();
        }
    }
}
