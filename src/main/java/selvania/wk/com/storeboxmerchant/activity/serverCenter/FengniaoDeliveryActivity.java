/*
 * Prompts the merchant to open the delivery service. setupViews binds the views, sets the title
 * and fills the fee and message text from the intent extras. Ticking the agreement checkbox
 * enables the open button, and tapping the underlined text opens FengniaoAgreementActivity. The
 * open button asks the presenter to start the service. The openService view callback then moves to
 * FengniaoStatusActivity with a status bundle.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.FengniaoDeliveryView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.FengniaoDeliveryPresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 作用：未开通蜂鸟配送服务，提示用户开通，并提供配送费
 *
 */

public class FengniaoDeliveryActivity extends MvpActivity<FengniaoDeliveryPresenter> implements FengniaoDeliveryView, View.OnClickListener{

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.tv_open_msg_money)
    TextView mContent;
    @BindView(R.id.tv_open_msg_2)
    TextView tv_openMsg_2;
    @BindView(R.id.tv_open_msg_3)
    TextView tv_openMsg_3;
    @BindView(R.id.tv_read)
    TextView mRead;
    @BindView(R.id.cb_agree_agreement)
    CheckBox mCbAgreeAgreement;
    @BindView(R.id.btn_open_service)
    Button mBtnOpenService;

    private Unbinder mBind;
    private CommonDialog commonDialog;

    private String mFee;

    @Override
    protected FengniaoDeliveryPresenter createPresenter() {
        return new FengniaoDeliveryPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fengniao_delivery);
        mBind = ButterKnife.bind(this);
        mTitle.setText("开通蜂鸟配送");
        getIntentData();
        // Wraps the text in an underline tag so it reads as a link to the agreement screen.
        mRead.setText(Html.fromHtml("<u>"+"我已阅读业务协议"+"</u>"));
    }


     private void getIntentData(){
         Bundle extras = getIntent().getExtras();
         // The fee sentence is set only when DeliveryFee is non-empty; otherwise the layout's own
         // text stays.
         mFee = extras.getString("DeliveryFee");
         if(!TextUtils.isEmpty(mFee)){
             // Puts the fee and its per-order unit inside a font span, which Html.fromHtml renders
             // as colored text after the fixed prefix.
             String deliveryFee = "配送费用为一口价:" + "<font color='#f2740e'>" + mFee + "元/单"+"</font>";
             mContent.setText(Html.fromHtml(deliveryFee));
         }
         String open_msg = extras.getString("open_msg");
         if(!TextUtils.isEmpty(open_msg)){
             // open_msg must hold at least three newline-separated lines. The first line is not
             // shown; the second and third go to the two text views.
             String[] split = open_msg.split("\n");
             tv_openMsg_2.setText(split[1]);
             tv_openMsg_3.setText(split[2]);
         }
     }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnOpenService.setOnClickListener(this);
        mRead.setOnClickListener(this);
        mCbAgreeAgreement.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Clickability, enabled state and background all follow the checkbox together, so
                // the button responds only while the agreement is ticked.
                if(isChecked){
                    mBtnOpenService.setClickable(true);
                    mBtnOpenService.setEnabled(true);
                    mBtnOpenService.setBackgroundResource(R.drawable.orange_button_background);
                }else{
                    mBtnOpenService.setClickable(false);
                    mBtnOpenService.setEnabled(false);
                    mBtnOpenService.setBackgroundResource(R.drawable.gray_button_background);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_open_service:
                mvpPresenter.startDeliveryService();
                break;
            case R.id.tv_read:
                toActivity(FengniaoAgreementActivity.class);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    public void openService(){
        Bundle bundle = new Bundle();
        // STATUS is stored as a string, not an int, so the receiving screen must read it with
        // getString.
        bundle.putString("STATUS","1");
        bundle.putBoolean("OPEN",true);
        toActivity(FengniaoStatusActivity.class,bundle);
    }

}
