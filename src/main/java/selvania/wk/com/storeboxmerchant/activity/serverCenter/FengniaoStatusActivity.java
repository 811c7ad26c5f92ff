/*
 * Shows the state of a merchant's application for third-party Fengniao delivery, driven by extras
 * on the starting intent. setupViews inflates the layout, binds the views and calls updateUi,
 * which reads STATUS, OPEN and mFee and switches the title, texts, icon and visible buttons. The
 * close text and back button lead out of the screen, and the go button opens the account screen.
 * The binding kept in mBind is released in onDestroy.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.MineAccountActivity;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class FengniaoStatusActivity extends BaseActivity implements View.OnClickListener{


    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;

    @BindView(R.id.tv_closed)
    TextView mTvClosed;

    @BindView(R.id.tv_money)
    TextView mTvMoney;
    @BindView(R.id.tv_fengniao_status)//状态
    TextView mTvStatus;

    @BindView(R.id.inview_state_img)
    ImageView mStatusImg;//状态图

    @BindView(R.id.tv_inview)
    TextView mStatusText;
    @BindView(R.id.ll_fengniao_status)
    LinearLayout mLlStatus;
    /**
     * Status code from the STATUS extra: "1" is shown as under review and "2" as opened; any other
     * value, or none, leaves the views as the layout defines them.
     */
    private String stayus;

    @BindView(R.id.btn_go)
    Button mGo;

    @BindView(R.id.title)
    TextView mTitle;

    /**
     * Decides where the close text leads: true returns to OutsideCateringActivity, false just
     * leaves this screen.
     */
    private boolean mOPEN;

    private String mFee;

    private Unbinder mBind;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fengniao_status);
        mBind = ButterKnife.bind(this);
        updateUi();
    }

    private void updateUi() {
        Bundle bundle =getIntent().getExtras();
        // Without extras nothing below runs, so the screen keeps its layout defaults.
        if (bundle!=null){
            stayus = bundle.getString("STATUS");
            mOPEN = bundle.getBoolean("OPEN");
            mFee = bundle.getString("mFee");

        if (!TextUtils.isEmpty(stayus)&&"1".equals(stayus)){
            mTitle.setText("蜂鸟审核中");
            mTvClosed.setVisibility(View.VISIBLE);
            mBtnBack.setVisibility(View.GONE);
            mTvStatus.setText("正在审核中预计3~7个工作日");
            mStatusImg.setBackgroundResource(R.mipmap.point);
            mStatusText.setText("审核中");
            mLlStatus.setVisibility(View.GONE);
        }else if (!TextUtils.isEmpty(stayus)&&"2".equals(stayus)){

            mTitle.setText("已开通");
            mTvClosed.setVisibility(View.GONE);
            mBtnBack.setVisibility(View.VISIBLE);
            mTvStatus.setText("恭喜您已开通第三方蜂鸟配送");
            mStatusImg.setBackgroundResource(R.mipmap.tick);
            mStatusText.setText("已开通");

            // The fee must be numeric text for parseFloat. A fee at or below 10 shows the balance
            // panel with the amount in red: "8.50" gives 8.5 <= 10 and the panel appears, while
            // "12" hides it. An empty fee leaves the panel as laid out.
            if (!TextUtils.isEmpty(mFee)){
                if (Float.parseFloat(mFee)>Float.parseFloat("10.00")){
                    mLlStatus.setVisibility(View.GONE);
                }else {
                    mLlStatus.setVisibility(View.VISIBLE);
                    String keys="您的消费账户金额为:<font color='#FF0000'>"+mFee+"</font>元" ;
                    mTvMoney.setText(Html.fromHtml(keys));
                }
            }
        }
        }
    }

    @Override
    protected void setListener() {

        mGo.setOnClickListener(this);
        mBtnBack.setOnClickListener(this);
        mTvClosed.setOnClickListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding here nulls the bound view fields, so no view code may run after this point.
        mBind.unbind();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_go:
                toActivity(MineAccountActivity.class);
                break;
            case R.id.tv_closed:
                if (mOPEN){
                Intent intent = new Intent(this, OutsideCateringActivity.class);
                // CLEAR_TOP closes any activities above an existing OutsideCateringActivity in the
                // task, this one included, so the user lands back on that screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
                }else {
                    finishActivity(this);
                }
                break;
        }
    }
}
