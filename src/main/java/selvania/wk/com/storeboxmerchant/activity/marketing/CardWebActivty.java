/*
 * Shows the stored-value card service agreement in a ProgressWebView. setupViews binds views, then
 * initWebView configures the web view and starts loading the page, and finally initView sets the
 * default title. The web view client hands tel: links to the dialer. When a page finishes loading,
 * the client puts that page's title in the header, and it shows an error page when loading fails.
 * The back button finishes the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 储值卡积分协议WebView
 */
public class CardWebActivty extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.home_webview)
    ProgressWebView mHomeWebview;
    /**
     * Set only in onPageFinished: either the loaded page's title or the default text.
     */
    private String titleStr;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_home_web);
        ButterKnife.bind(this);
        // Page callbacks arrive later on the main thread, so titleStr is still null when initView
        // reads it. The default title shows until onPageFinished replaces it.
        initWebView();
        initView();
    }

    private void initWebView() {
        String str_cookie = mHomeWebview.getSettings().getUserAgentString();
        // The client tag and app version name are appended straight after the default user agent,
        // with no separator.
        mHomeWebview.getSettings().setUserAgentString(str_cookie + "SelvaniaMerClient/" + StoreApplication.getInstance().getVersionName());
        mHomeWebview.setJavaScriptCanWork();
        mHomeWebview.loadUrl("https://admin.merchant.example/MerchantApp/Down/agree_card.html");
        mHomeWebview.setEnableFile();
        mHomeWebview.setHorizontalScrollBarEnabled(false);
        mHomeWebview.setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE makes every load go to the network instead of using cached copies.
        mHomeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mHomeWebview.getSettings().setDomStorageEnabled(true);
        mHomeWebview.getSettings().setUseWideViewPort(true);
        mHomeWebview.getSettings().setLoadWithOverviewMode(false);
        mHomeWebview.setProgressbarEnable(true);
        mHomeWebview.setProgressListener(new ProgressWebView.WebProgressListener() {
            @Override
            public void onFinish(String exception) {
            }
        });
        mHomeWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL with the tel: scheme is passed to the dialer and consumed; all others load
                // in this same WebView.
                if (url.startsWith("tel:")) {
                    mHomeWebview.toDial(url);
                    return true;
                }
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A non-empty page title replaces the header unless it contains the marker text.
                // An empty title falls back to the default agreement name.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    titleStr = view.getTitle();
                    // 标题为后台地址时不显示
                    if (!(titleStr.contains("admint"))) {
                        title.setText(titleStr);
                    }
                } else {
                    // Storing the fallback in titleStr keeps it in step with what the header
                    // shows.
                    titleStr = "储值卡服务协议";
                    title.setText(titleStr);
                }
            }
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The WebView's error description is handed on to ProgressWebView's error page.
                mHomeWebview.showErrorPage(description);
            }
        });
    }


    private void initView() {
        // On first run titleStr is still null, so the default agreement name is set.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        } else {
            title.setText("储值卡服务协议");
        }
        // Keeps the soft keyboard hidden when the activity opens.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    protected void setListener() {

    }
}
