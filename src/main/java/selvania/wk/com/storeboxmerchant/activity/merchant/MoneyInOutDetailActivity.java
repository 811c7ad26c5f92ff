/*
 * Shows the result of a finished transfer in or out. setupViews reads the direction, amount and
 * origin flags from the launching intent and fills the title, status text and amount. The back
 * button, the hardware back key and the complete button then pick the next screen. When
 * isCommission is 1 they close the tracked MoneyInOrOutActivity, if one is held, and open
 * CommissionActivity with the amount. The ButterKnife binding made in setupViews is released in
 * onDestroy.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

/**
 * @describe: 转入转出成功详情
 */

public class MoneyInOutDetailActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_content)
    TextView mTvContent;
    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.btn_complete)
    Button mBtnComplete;
    /**
     * Kept so onDestroy can null the bound view fields.
     */
    private Unbinder mBind;
    /*
    是否是账户 转入转出
     */
    private boolean mFromAccount;
    /*
    佣金
     */
    private int mIsCommission;
    /**
     * True selects the "out" wording in confirmUi; a missing extra defaults to false and shows the
     * "in" texts.
     */
    private boolean mMoneyOut;
    /**
     * Shown unchanged in tv_money and passed on to CommissionActivity under the key MONEY; it is
     * null when the extra is absent.
     */
    private String mMoney;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_money_inout_detail);
        // Must follow setContentView, since the views are looked up in the layout it inflates.
        mBind = ButterKnife.bind(this);
        mFromAccount = getIntent().getBooleanExtra("FROM_ACCOUNT", false);
        // Only the value 1 turns on the commission routing; an absent extra gives 0.
        mIsCommission = getIntent().getIntExtra("isCommission", 0);
        mMoneyOut = getIntent().getBooleanExtra("IS_MONEY_OUT", false);
        mMoney = getIntent().getStringExtra("MONEY");
        confirmUi();
    }

    private void confirmUi() {
        if (mMoneyOut) {
            mTitle.setText("转出详情");
            mTvContent.setText("转出成功");
        } else {
            mTitle.setText("转入详情");
            mTvContent.setText("转入成功");
        }
        mTvMoney.setText(mMoney);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnComplete.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // Commission flow opens the commission screen before closing this one; every other
                // case just closes this screen.
                if (mIsCommission == 1) {
                    if (MoneyInOrOutActivity.mMoneyInOrOutActivity != null) {
                        finishActivity(MoneyInOrOutActivity.mMoneyInOrOutActivity);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("MONEY", mMoney);
                    bundle.putInt("isCommission", mIsCommission);
                    toActivity(CommissionActivity.class,bundle);
                }
                finishActivity(this);
                break;
            case R.id.btn_complete:
                if (mIsCommission == 1) {
                    //来自佣金转入转出的账户
                    if (MoneyInOrOutActivity.mMoneyInOrOutActivity != null) {
                        finishActivity(MoneyInOrOutActivity.mMoneyInOrOutActivity);
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("MONEY", mMoney);
                    bundle.putInt("isCommission", mIsCommission);
                    toActivity(CommissionActivity.class,bundle);
                    finishActivity(this);
                } else {
                    // Reached only outside the commission flow, so FROM_ACCOUNT matters only here.
                    if (mFromAccount) {
//                来自账户
                        Intent home = new Intent(this, MineAccountActivity.class);
                        // CLEAR_TOP brings back an existing MineAccountActivity in the task and
                        // closes the activities above it, instead of stacking a new copy.
                        home.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(home);
                        finish();
                    } else {
//                来自钱包
                        finishActivity(this);
                    }
                }

                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Repeats the btn_back routing; returning true consumes the key so the default back
        // handling does not also run.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            if (mIsCommission == 1) {
                if (MoneyInOrOutActivity.mMoneyInOrOutActivity != null) {
                    finishActivity(MoneyInOrOutActivity.mMoneyInOrOutActivity);
                }
                Bundle bundle = new Bundle();
                bundle.putString("MONEY", mMoney);
                bundle.putInt("isCommission", mIsCommission);
                toActivity(CommissionActivity.class,bundle);
            }
            finishActivity(this);
            return true;
        }
        return false;
    }
}
