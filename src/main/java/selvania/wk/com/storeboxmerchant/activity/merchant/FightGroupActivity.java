/*
 * Shows the group-buy (拼团) activity wallet: the available balance, total amount and
 * transferred-out amount, with a button to move the balance out and a link to the transfer-out
 * records. setupViews binds the views, turns the top-right tv_cancel into the records link and
 * asks the presenter for wallet details, which come back through setWalletDetail. Clicks go
 * through onViewClicked: back closes the screen, tv_cancel opens FightGroupOutActivity, and
 * money-out calls the presenter's wallet operation only when the shown balance is above zero.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.WalletDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FightGroupView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.FightGroupPresenter;

/**
 * 拼团活动金额
 */

public class FightGroupActivity extends MvpActivity<FightGroupPresenter> implements FightGroupView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_money_out)
    TextView tvMoneyOut;
    @BindView(R.id.tv_total_amount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_transfer_out)
    TextView tvTransferOut;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fight_group);
        ButterKnife.bind(this);

        title.setText("拼团活动金额");
        // tv_cancel is reused as the "转出记录" link, so it is made visible and relabelled.
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText("转出记录");

        //获取拼团钱包信息
        mvpPresenter.walletDetail();
    }

    @Override
    protected FightGroupPresenter createPresenter() {
        return new FightGroupPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.tv_money_out})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                toActivity(FightGroupOutActivity.class);
                break;
            case R.id.tv_money_out:
                // The balance is read back from tvBalance, so it holds whatever setWalletDetail
                // last wrote; with the text "0" nothing is sent, and with "12.5" walletOper is
                // called.
                if (0 < Float.valueOf(tvBalance.getText().toString())) {
                    mvpPresenter.walletOper();
                }
                break;
        }
    }

    //获取拼团钱包信息
    @Override
    public void setWalletDetail(WalletDetailEntity entity) {
        // The amounts are shown exactly as the strings returned in the entity's data.
        tvBalance.setText(entity.getData().getCan_money());
        tvTotalAmount.setText(entity.getData().getTotal_money());
        tvTransferOut.setText(entity.getData().getOut_money());
        // Money-out is enabled only for a positive available amount: "0.01" enables it, and "0"
        // disables it.
        if (0 < Float.valueOf(entity.getData().getCan_money())) {
            tvMoneyOut.setEnabled(true);
        } else {
            tvMoneyOut.setEnabled(false);
        }
    }
}
