/*
 * Shows the invitation reward web page and lets the merchant share an invite link to WeChat.
 * setupViews loads the page into the ProgressWebView, asks the presenter for the share link, and
 * prepares the share popup view and the WeChat objects. The presenter returns the link through
 * getLink, which stores it in shareUrl. The share button opens the popup, and each of its two
 * buttons calls shareWeb, which builds web page content from the fixed title, text, shareUrl and
 * icon and hands it to WechatShareManager.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShareEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.InvitationView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.InvitationPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

/**
 * 邀请奖励
 */

public class InvitationActivity extends MvpActivity<InvitationPresenter> implements InvitationView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.invitation_webview)
    ProgressWebView mInvitationWebview;
    @BindView(R.id.btn_show_share_window)
    TextView btnShowShareWindow;
    /**
     * Inflated once in initPopView and reused as the popup's content; its two share buttons report
     * to onClick.
     */
    private View shareView;
    /**
     * Created on the first showshareWindow call and kept for later taps.
     */
    private PopupWindow mSharePopWindow;
    private WechatShareManager mShareManager;
    private IWXAPI wxApi;
    /**
     * Stays null until getLink receives a non-null entity.
     */
    private String shareUrl;
    private WechatShareManager.ShareContentWebPage mShareContent;
    private String shareTitle = "店立方和你一起做好门店";
    private String content = "零成本开通微信、支付宝支付，同时让您拥有一套既省钱又会赚钱的营销利器~";
    private Bitmap shareImage;

    @Override
    protected void setupViews() {

        setContentView(R.layout.activity_invitation_web);
        // The layout must be set before binding so the bound fields find their views, and mTitle
        // is used right after.
        ButterKnife.bind(this);
        mTitle.setText("邀请奖励");
        initWebView();//加载html
        mvpPresenter.getShareLink();
        // The popup view and the WeChat objects are prepared here so the click handlers find
        // shareView, mShareManager and shareImage ready.
        initPopView();
        initWx();
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(this);
        // The icon bitmap is decoded once and reused as the image in every shareWeb call.
        initShareImage();
    }

    private void initShareImage() {
        shareImage = BitmapFactory.decodeResource(getResources(), R.mipmap.icon);
    }

    private void initPopView() {
        shareView = LayoutInflater.from(this).inflate(R.layout.layout_wechat_share, null, false);
        // Runs AutoUtils.autoSize on the popup content, which is inflated without a parent.
        AutoUtils.autoSize(shareView);
        shareView.findViewById(R.id.btn_share_friends).setOnClickListener(this);
        shareView.findViewById(R.id.btn_share_group).setOnClickListener(this);
    }

    private void initWebView() {
        // The page address is the invite path followed by the query that
        // WebViewUtils.defaultParams builds from the context.
        String url = "https://admin.merchant.example/Merchant/Invite/index" + WebViewUtils.defaultParams(mContext);
        String userAgentString = mInvitationWebview.getSettings().getUserAgentString();
        // Appends a client marker and the app version name directly after the stock user agent, so
        // the page receives both in its requests.
        mInvitationWebview.getSettings().setUserAgentString(userAgentString + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        mInvitationWebview.loadUrl(url);
        mInvitationWebview.setJavaScriptCanWork();
        mInvitationWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        mInvitationWebview.setVerticalScrollBarEnabled(false); //垂直不显示
        mInvitationWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置不加载wenview的缓存
        mInvitationWebview.getSettings().setDomStorageEnabled(true);
        mInvitationWebview.getSettings().setUseWideViewPort(true); //解决webview适配问题。
        mInvitationWebview.getSettings().setLoadWithOverviewMode(false);//解决webview适配问题。
        mInvitationWebview.setProgressbarEnable(true);//设置进度条可用
        mInvitationWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Any load error replaces the page with the ProgressWebView error page, showing
                // the error description.
                mInvitationWebview.showErrorPage(description);
            }

        });
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        btnShowShareWindow.setOnClickListener(this);
    }

    @Override
    protected InvitationPresenter createPresenter() {
        return new InvitationPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // When doGoBack returns true the web view steps back one page; otherwise the
                // activity is closed.
                if (mInvitationWebview.doGoBack()) {
                    mInvitationWebview.goBack();
                } else {
                    finishActivity(this);
                }
                break;
            case R.id.btn_share_friends:
                // 0 and 1 are the scene codes that shareWeb passes to shareByWebchat for the
                // friend and group buttons.
                shareWeb(0);
                break;
            case R.id.btn_share_group:
                shareWeb(1);
                break;
            case R.id.btn_show_share_window:
                showshareWindow();
                break;
        }
    }

    private void shareWeb(int i) {
        // The content is rebuilt on each share, so it uses whatever shareUrl holds at tap time.
        mShareContent = (WechatShareManager.ShareContentWebPage) mShareManager.getShareContentWebpag(shareTitle, content, shareUrl, shareImage);
        switch (i) {
            case 0:
                //朋友
                mShareManager.shareByWebchat(mShareContent, 0);
                break;
            // Any value other than 0 takes the group branch.
            default:
                //朋友圈
                mShareManager.shareByWebchat(mShareContent, 1);
                break;
        }
        // The popup closes after the share request is handed off.
        PopwindowUtils.closePopWindow(mSharePopWindow);
    }

    private void showshareWindow() {
        // Lazily creates a full-screen popup around shareView; later taps reuse it.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, shareView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        // mTitle is the anchor view passed for showing the popup.
        PopwindowUtils.showPopWindow(mSharePopWindow, mTitle);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same history-first rule as the back button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (mInvitationWebview.doGoBack()) {
                mInvitationWebview.goBack();
            } else {
                finishActivity(this);
            }
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // Closes at once, without the web history step used by onKeyDown and the back button.
        finishActivity(this);
    }


    @Override
    public void getLink(ShareEntity shareEntity) {
        // A null entity leaves any earlier shareUrl in place.
        if (shareEntity != null) {
            shareUrl = shareEntity.getInviteLink();
        }
    }
}
