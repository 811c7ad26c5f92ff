/*
 * Lets the merchant open the shared prepaid card service. The agreement text opens CardWebActivty,
 * and the open button calls the presenter only when the agreement box is ticked. The presenter's
 * openSuccess callback moves on to NewPrepayCardServiceActivity and finishes this page, so back
 * does not return to the application screen.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ApplyForCardView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ApplyForCardPresenter;

/**
 * 申请开通共享储值卡：同意《储值卡服务协议》后开通，成功后进入储值卡服务页
 */
public class ApplyForCardActivity extends MvpActivity<ApplyForCardPresenter> implements ApplyForCardView, View.OnClickListener {
    private CheckBox cbAgree;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_apply_for_card_new);
        ((TextView) findViewById(R.id.title)).setText("共享储值卡");
        cbAgree = (CheckBox) findViewById(R.id.cb_agree);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.btn_open_card).setOnClickListener(this);
    }

    @Override
    protected ApplyForCardPresenter createPresenter() {
        return new ApplyForCardPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_agreement:
                toActivity(CardWebActivty.class);
                break;
            case R.id.btn_open_card:
                // Checked at click time; if the box is not ticked, a toast is shown and no request
                // is sent.
                if (cbAgree.isChecked()) {
                    mvpPresenter.openCard();
                } else {
                    showToast("请先阅读并同意《储值卡服务协议》");
                }
                break;
        }
    }

    @Override
    public void openSuccess() {
        toActivity(NewPrepayCardServiceActivity.class);
        finishActivity(this);
    }
}
