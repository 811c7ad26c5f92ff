/*
 * Shows a static page titled 急速提现 whose only action is the back button; the presenter is created
 * through createPresenter, but this activity makes no calls on it.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.UrgentWithdrawDepositView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.UrgentWithdrawDepositPresenter;

/**
 * 急速提现：说明页（其 presenter 不发请求）
 */
public class UrgentWithdrawDepositActivity extends MvpActivity<UrgentWithdrawDepositPresenter> implements UrgentWithdrawDepositView {

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_urgent_withdraw_deposit);
        ((TextView) findViewById(R.id.title)).setText("急速提现");
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(UrgentWithdrawDepositActivity.this);
            }
        });
    }

    @Override
    protected UrgentWithdrawDepositPresenter createPresenter() {
        return new UrgentWithdrawDepositPresenter(this, this);
    }
}
