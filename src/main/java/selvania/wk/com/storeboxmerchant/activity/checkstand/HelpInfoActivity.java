/*
 * Shows one guide image, chosen from the starting intent's "payType" and "imgType" extras, with a
 * close button that finishes the screen. setupViews inflates the layout and binds the views before
 * reading the extras, then picks the image. The image step needs both the bound ivImg and the two
 * extras. If no case matches, the image view keeps the layout's own background.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;

public class HelpInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    private String payType, imgType;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_help_info);
        // Binding must come before initData, which writes to ivImg.
        ButterKnife.bind(HelpInfoActivity.this);
        getInIntent();
        initData();
    }

    @Override
    protected void setListener() {
        ivClose.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                finishActivity(HelpInfoActivity.this);
                break;
        }
    }

    private void initData() {
        // equals is called on payType directly, so the extra must be present. For "weixin" and
        // "alipay", imgType must be present too. For example, payType "alipay" with imgType
        // "ScanQRCode" selects r_znone_icon.
        if (payType.equals("weixin")) {
            if (imgType.equals("QRCodePay")) {
                ivImg.setBackgroundResource(R.mipmap.c_payment_use_guidetwo_icon1);
            } else if (imgType.equals("ScanQRCode")) {
                ivImg.setBackgroundResource(R.mipmap.c_payment_use_guideone_icon1);
            }
        } else if (payType.equals("alipay")) {
            if (imgType.equals("QRCodePay")) {
                ivImg.setBackgroundResource(R.mipmap.r_zntwo_icon);
            } else if (imgType.equals("ScanQRCode")) {
                ivImg.setBackgroundResource(R.mipmap.r_znone_icon);
            }
        } else if(payType.equals("withdrawDeposit")){
            ivImg.setBackgroundResource(R.mipmap.c_payment_yindao_icon);
        }

    }

    public void getInIntent() {
        // getExtras can return null when the intent carries no extras, so the starter must always
        // put both strings in the bundle.
        Bundle bundle = getIntent().getExtras();
        payType = bundle.getString("payType");
        imgType = bundle.getString("imgType");
        Log.i("传过来的值", payType + "," + imgType);
    }
}
