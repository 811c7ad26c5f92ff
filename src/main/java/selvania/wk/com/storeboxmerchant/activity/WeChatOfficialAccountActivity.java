/*
 * Shows a QR image loaded from the url extra and reacts to four buttons. Back returns to
 * LoginActivity, refresh and submit call the presenter's checkBindWxStatus with 2 and 1, and
 * download asks for storage permission before the presenter saves the image. The presenter answers
 * through isSucceedWX, which opens MainActivity, or isSucceedURL, which replaces mUrl and reloads
 * the picture. Permission results reach the annotated methods by request code 2.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.WeChatOfficialView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.WeChatOfficialPresent;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 关注公众号
 */

public class WeChatOfficialAccountActivity extends MvpActivity<WeChatOfficialPresent> implements WeChatOfficialView {
    private static final int REQUEST_CODE_SDCARD = 2;
    @BindView(R.id.title) TextView title;
    @BindView(R.id.iv_qr) ImageView ivQr;
    /**
     * Current QR image address: set from the intent, replaced by isSucceedURL, and read when
     * saving.
     */
    private String mUrl;
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_we_chat_official_account);
        ButterKnife.bind(this);
        title.setText("关注云柜公众号");
        mUrl = getIntent().getStringExtra("url");
        // Glide rounds the corners through GlideRoundTransform and shows take_out_no_photo if
        // loading fails.
        Glide.with(mContext).load(mUrl).transform(new GlideRoundTransform(this,5)).error(R.mipmap.take_out_no_photo).into(ivQr);
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_back, R.id.btn_refresh,R.id.iv_down,R.id.btn_submit})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.btn_back:
                toActivity(LoginActivity.class);
                finishActivity(this);
                break;
            case R.id.btn_refresh://刷新二维码
                mvpPresenter.checkBindWxStatus(2);
                break;
                case R.id.iv_down://下载二维码
                    // Request code 2 ties this request to the three annotated handlers below.
                    if (MPermissions.shouldShowRequestPermissionRationale(
                            this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    } else {
                        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                break;
            case R.id.btn_submit://已关注公众号
                mvpPresenter.checkBindWxStatus(1);
                break;
        }
    }
    /**
     * Issues the same storage request under code 2; the proxy calls this when the rationale for
     * code 2 applies.
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard(){
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }
    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess(){
        // Saving starts only after write permission is granted, and uses whatever mUrl holds at
        // that moment.
        mvpPresenter.saveImage(mUrl);
    }
    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed(){
        ToastUtil.show(this,"请手动打开读写权限");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to LoginActivity instead of the previous screen. Returning false reports the
        // key as not handled, though the activity is already finishing; other keys go to super.
        if (keyCode==KeyEvent.KEYCODE_BACK){
            toActivity(LoginActivity.class);
            finishActivity(this);
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }



    @Override
    protected WeChatOfficialPresent createPresenter() {
        return new WeChatOfficialPresent(this,this);
    }

    /**
     * 绑定成功
     */
    @Override
    public void isSucceedWX() {
        toActivity(MainActivity.class);
        finishActivity(this);
    }

    /**
     * 新二维码
     */
    @Override
    public void isSucceedURL(String mUrl) {
        // mUrl is replaced first, so a later download saves the new code.
        this.mUrl = mUrl;
        Glide.with(mContext).load(mUrl).transform(new GlideRoundTransform(this,5)).error(R.mipmap.take_out_no_photo).into(ivQr);
    }
}
