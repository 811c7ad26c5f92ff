/*
 * Shows a QR code for a share link and lets the user save it or send the link to WeChat.
 * setupViews reads the extras, picks notice texts by share type, renders the link as a QR bitmap
 * and prepares the WeChat API and share manager; setListener then wires the buttons. Long-pressing
 * the code saves the displayed bitmap as a JPEG after confirmation. The share button first loads
 * the share image with Glide and only then builds the web-page share content.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.photoLibrary.Bitmap2JPEGAndSave;
import selvania.wk.com.storeboxmerchant.utils.QRCodeUtils;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

public class ShareGameActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_game_notice)
    TextView tvGameNotice;
    @BindView(R.id.img_game_address_qr_code)
    ImageView imgAddressQrCode;
    @BindView(R.id.tv_share_notice)
    TextView tvShareNotice;
    @BindView(R.id.btn_share_game)
    TextView btnShareGame;

    /**
     * Share mode from the extras: 1 selects the game-trial texts, any other value selects the
     * redemption texts.
     */
    private int shareType;
    private String shareTitle;
    private String shareImageUrl;
    private String shareLinkUrl;
    private String shareDescription;

    private IWXAPI wxApi;
    private WechatShareManager mShareManager;
    private WechatShareManager.ShareContentWebPage mShareContent;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_share_game);
        ButterKnife.bind(this);
        // Extras must be read before the texts and QR code below, which depend on shareType,
        // shareTitle and shareLinkUrl.
        getIntentData();
        if(shareType==1){
            tvGameNotice.setText("扫描二维码进行\n互动游戏试玩");
            tvShareNotice.setText("发送至微信好友后\n点击游戏进行试玩");
        }else{
            tvGameNotice.setText("扫描二维码\n进行核销");
            tvShareNotice.setText("发送至微信好友后\n进行核销");
        }
        title.setText(shareTitle);
        // The link itself is encoded, requested at 300 by 300, so scanning it opens the same URL
        // that is shared.
        imgAddressQrCode.setImageBitmap(QRCodeUtils.urlToQRCode(shareLinkUrl,300,300));
        initWx();
    }

    private void getIntentData() {
        Bundle intent = getIntent().getExtras();
        // With no extras every field keeps its default, so shareType stays 0 and the redemption
        // texts are shown; with extras that lack the key it defaults to 1, giving the trial texts.
        if(intent!=null){
            shareType = intent.getInt("shareType",1);
            shareTitle = intent.getString("shareTitle");
            shareImageUrl = intent.getString("shareImageUrl");
            shareLinkUrl = intent.getString("shareLinkUrl");
            shareDescription = intent.getString("shareDesc");
        }
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(this);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnShareGame.setOnClickListener(this);
        imgAddressQrCode.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                CommonDialog.createDialog(ShareGameActivity.this,
                        true, false, true, true).setTitleMediate("将二维码保存到本地")
                        .setTextOk("保存").setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                // The drawing cache must be on for getDrawingCache to return a
                                // snapshot of the QR image; it is switched off again after saving
                                // so the cached bitmap is released.
                                imgAddressQrCode.setDrawingCacheEnabled(true);
                                Bitmap bitmap = imgAddressQrCode.getDrawingCache();
                                // The file is named after the share title plus .jpg; the toast
                                // appears only when a non-empty path comes back, and a failed save
                                // shows nothing.
                                String path = Bitmap2JPEGAndSave.saveBitmap2JPEG(ShareGameActivity.this, shareTitle+".jpg", bitmap);
                                if(!TextUtils.isEmpty(path)){
                                    showToast("二维码已保存到相册！");
                                }
                                imgAddressQrCode.setDrawingCacheEnabled(false);
                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        }).show();
                // Returning false reports the long press as not consumed.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_share_game:
                // This is the only call to shareWx here, and it passes 0, the friend target.
                shareWx(0);
                break;
        }
    }

    private void shareWx(final int i) { //0-微信  1-朋友圈
        // Sharing is asynchronous: nothing is sent until Glide delivers the bitmap, which becomes
        // the thumbnail of the web-page content together with title, description and link.
        Glide.with(ShareGameActivity.this).load(shareImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> glideAnimation) {
                mShareContent = (WechatShareManager.ShareContentWebPage) mShareManager.getShareContentWebpag(shareTitle, shareDescription, shareLinkUrl, bitmap);
                // Both branches map i onto the numeric share target, 0 or 1, so any non-zero i is
                // treated as 1.
                if(i==0){
                    mShareManager.shareByWebchat(mShareContent, 0);
                }else{
                    mShareManager.shareByWebchat(mShareContent, 1);
                }
            }
        });
    }

}
