/*
 * Shows a web page whose URL, title and share title depend on the intent's preview type, and lets
 * the user share that page to WeChat or copy its link. setupViews binds the views, reads the
 * intent and saved preferences to fill webUrl, shareWebUrl and shareTitle, then sets up and loads
 * the web view, builds the share popup content and prepares the WeChat share manager and share
 * image. Header buttons and popup buttons all route through onClick. shareWeb reads the title,
 * link and image set earlier. For the website type the page reloads each time the screen resumes.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.PreviewWebView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.PreviewWebPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

public class PreviewWebActivity extends MvpActivity<PreviewWebPresenter>  implements PreviewWebView ,View.OnClickListener{
    /**
     * Intent extra keys; PREVIEW_TYPE holds 0 (goods) or 1 (website), and getIntentData also
     * handles the literal 2.
     */
    public static final String IS_SHOW_SHARE = "is_show_share";
    public static final String PREVIEW_URL = "previewUrl";
    public static final int PREVIEW_GOODS = 0;
    public static final int PREVIEW_WEBSITE = 1;

    public static final String PREVIEW_TYPE = "previewType";
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.preview_webview)
    ProgressWebView previewWebview;
    @BindView(R.id.btn_show_share_window)
    TextView btnShowShareWindow;
    @BindView(R.id.btn_edit)
    TextView btnEdit;
    @BindView(R.id.pre_opt_layout)
    LinearLayout optLayout;
    private final String TAG = getClass().getSimpleName();
    /**
     * Created on the first showshareWindow call and reused after that.
     */
    PopupWindow mSharePopWindow;
    private String webUrl ;
    /**
     * webUrl with its last ten characters removed; this is the link that is shared and copied.
     */
    private String shareWebUrl ;
    /**
     * true时候界面resume时候重新刷新
     */
    private boolean needRefresh = false;
    private IWXAPI wxApi;
    private WechatShareManager mShareManager;
    private WechatShareManager.ShareContentWebPage mShareContent;
    View shareView;
    /**
     * Set right away from the default icon, or later when the Glide load of the head image
     * succeeds or fails.
     */
    Bitmap shareImage;

    /**
     * Stays null for preview type 2, because that branch never assigns it.
     */
    String shareTitle;
    @Override
    protected PreviewWebPresenter createPresenter() {
        return new PreviewWebPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        // Order matters: getIntentData needs the bound title and buttons, and initWebView loads
        // the webUrl that getIntentData sets.
        setContentView(R.layout.activity_preview_web);
        ButterKnife.bind(this);
        getIntentData();
        initWebView();
        initPopView();
        initWx();
    }

    private  void initWx(){
        wxApi = WXAPIFactory.createWXAPI(this,"YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(this);
        initShareImage();
    }

    private void initWebView() {
        String defaultUserAgent = previewWebview.getSettings().getUserAgentString();
        // Appends the client tag straight after the default agent with no separator, giving
        // "...<default agent>StoreMerClient/<version name>".
        previewWebview.getSettings().setUserAgentString(defaultUserAgent + "StoreMerClient/"+ StoreApplication.getInstance().getVersionName());
        previewWebview.loadUrl(webUrl);
        previewWebview.setJavaScriptCanWork();
        previewWebview.setHorizontalScrollBarEnabled(false);
        previewWebview.setVerticalScrollBarEnabled(false);
        // With this mode cached resources are used even when expired, and the network is used only
        // when nothing is cached.
        previewWebview.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 设置缓存模式
        previewWebview.getSettings().setDomStorageEnabled(true);// 开启DOM storage API 功能
        previewWebview.getSettings().setUseWideViewPort(true);// 将图片调整到适合webview的大小
        previewWebview.getSettings().setLoadWithOverviewMode(false);
        previewWebview.setWebViewLocalStorage();
        // 设置是否显示进度条
        previewWebview.setProgressbarEnable(true);
        previewWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel: links go to the dialer, and returning true keeps the WebView from
                // navigating; any other URL is loaded in this same view.
                if (url.startsWith("tel:")) {
                    previewWebview.toDial(url);
                } else {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }
                return true;
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Replaces the page with the web view's error page, showing the system's error
                // description.
                previewWebview.showErrorPage(description);
            }
        });
    }

    private void getIntentData() {
        // Shop name and merchant name are read through two different preference getters.
        String mShopName = SharePreferenceUtil.getSaveString(this, "shopname");
        String mMerchantName = SharePreferenceUtil.getString(this, "merchant_name");
        Bundle bundle = getIntent().getExtras();
        // A missing type reads as 0, so it is treated as a goods preview.
        int type = bundle.getInt(PREVIEW_TYPE,0);
        if(type == PREVIEW_GOODS ){
            title.setText("商品");
            btnEdit.setVisibility(View.GONE);
            // A missing or false IS_SHOW_SHARE hides the share/options bar.
            if(bundle.getBoolean(IS_SHOW_SHARE)){
                optLayout.setVisibility(View.VISIBLE);
            }else{
                optLayout.setVisibility(View.GONE);
            }
            webUrl = "http://m.shop.example/Home/StoreWebSite/orderGoods//shop_id/"+SharePreferenceUtil.getSaveString(this,"shop_id")+"/preview/2";
            shareTitle ="外卖—"+mMerchantName;
        }else if(type == PREVIEW_WEBSITE){
            needRefresh = true;
            webUrl = bundle.getString(PREVIEW_URL);
            title.setText("官网预览");
            btnEdit.setVisibility(View.VISIBLE);
            shareTitle = mMerchantName+"("+mShopName+")";

        }else if(type == 2){
            title.setText("商品预览");
            btnEdit.setVisibility(View.GONE);
            optLayout.setVisibility(View.GONE);
            webUrl = "http://m.shop.example/Home/InStore/orderGoods/is_app/1/shop_id/"+SharePreferenceUtil.getSaveString(this,"shop_id")+"/mrid/"+SharePreferenceUtil.getSaveString(this,"account_id");
        }
        // Removes as many trailing characters as "/preview/2" has (ten), whatever webUrl ends
        // with; for example ".../shop_id/12/preview/2" becomes ".../shop_id/12".
        shareWebUrl = webUrl.substring(0,webUrl.length()- "/preview/2".length());
    }

    @Override
    protected void setListener() {
        // The popup's own buttons are wired in initPopView, not here.
        btnBack.setOnClickListener(this);
        btnShowShareWindow.setOnClickListener(this);
        btnEdit.setOnClickListener(this);
    }

    @Override
    protected void onCreateBefore() {

    }

    /**
     * Handles both the header buttons and the popup buttons, since initPopView registers this
     * activity as their listener.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_share_friends:
                // 0 shares to a WeChat friend chat and 1 to the group; shareWeb passes the value
                // on.
                shareWeb(0);
                break;
            case R.id.btn_share_group:
                shareWeb(1);
                break;
            case R.id.btn_show_share_window://显示分享弹框
                showshareWindow();
                break;
            case R.id.btn_copy_address:
                ClipboardManager cmb = (ClipboardManager)getSystemService(CLIPBOARD_SERVICE);
                // Copies shareWebUrl, not the loaded webUrl, as a URI clip and confirms with a
                // 3000 ms toast.
                cmb.setPrimaryClip(ClipData.newRawUri("Label",Uri.parse(shareWebUrl)));
                ToastUtil.showCustomTimeToast(this,"复制成功",3000);
                break;
            case R.id.btn_edit:
                // Opens the store editor with state 1; the edit button is visible only for the
                // website type, which also sets needRefresh, so the preview reloads on return.
                final Bundle bundle = new Bundle();
                bundle.putInt("state", 1);
                toActivity(StorePreviewActivity.class, bundle);
                break;
        }
    }
    private void initShareImage(){
        String headImage = SharePreferenceUtil.getSaveString(this, "head_image");
        if(TextUtils.isEmpty(headImage)){
            shareImage = BitmapFactory.decodeResource(getResources(), R.mipmap.fang_default_icon);
        }else{
            // The progress indicator stays up until one of the Glide callbacks below closes it.
            showProgress();
            Glide.with(this).load(headImage).asBitmap().into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                    closeProgress();
                    shareImage = resource;
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    closeProgress();
                    // A failed load falls back to the same default icon used when no head image is
                    // saved.
                    shareImage = BitmapFactory.decodeResource(getResources(), R.mipmap.fang_default_icon);
                }
            });
        }
    }
    private void shareWeb(int shareType){
        // Builds a web-page share with an empty description from the title, link and image
        // prepared earlier.
        mShareContent = (WechatShareManager.ShareContentWebPage) mShareManager.getShareContentWebpag(shareTitle, "",
                shareWebUrl, shareImage);
        // 0 maps to 0, and any other value maps to 1.
        if (shareType == 0){
            mShareManager.shareByWebchat(mShareContent, 0);
        }else{
            mShareManager.shareByWebchat(mShareContent, 1);
        }
        // Closes the share popup once the share has been handed to WeChat.
        PopwindowUtils.closePopWindow(mSharePopWindow);
    }
    private void initPopView() {
        // Inflated once and reused for every popup; the fans button is hidden and the copy-address
        // button shown.
        shareView = LayoutInflater.from(this).inflate(R.layout.layout_wechat_share, null, false);
        AutoUtils.autoSize(shareView);
        ((TextView)shareView.findViewById(R.id.btn_share_fans)).setVisibility(View.GONE);
        TextView btnCopyAddress = (TextView)shareView.findViewById(R.id.btn_copy_address);
        btnCopyAddress.setVisibility(View.VISIBLE);
        btnCopyAddress.setOnClickListener(this);
        shareView.findViewById(R.id.btn_share_friends).setOnClickListener(this);
        shareView.findViewById(R.id.btn_share_group).setOnClickListener(this);
    }
    private void showshareWindow() {
        // Built once, full width and height, from the view prepared in initPopView, then shown
        // relative to the title view.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, shareView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mSharePopWindow, title);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Only the website type sets needRefresh, so only that page reloads whenever the screen
        // returns to the front.
        if(needRefresh){
            previewWebview.reload();
        }
    }
    @Override
    public void onBackPressed() {
        // Closes the screen through the base class's finishActivity rather than the default back
        // handling.
        finishActivity(this);
    }
}
