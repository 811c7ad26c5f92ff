/*
 * Shows a web page in a ProgressWebView under the activity's own title bar. setupViews inflates
 * the layout, binds the views and reads the title and URL from the launching intent's extras. It
 * then configures the web view and loads the URL with WebViewUtils' default parameters appended. A
 * WebViewClient sends tel: links to the dialer, copies the page title into the title bar and shows
 * an error page when a load fails. Back, from either the button or the key, steps through the web
 * history before it closes the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketActiveView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.MarketActivePresenter;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class DefaultWebActivity extends MvpActivity<MarketActivePresenter> implements MarketActiveView {

    //标题栏
    @BindView(R.id.title)
    TextView title;

    private String webtTitle;
    private String webUrl;
    private String historyUrl;
    private String subTitle;
    private String hasHistory;

    private boolean isSub;

    private int pageType;

    /*活动页面 webView*/
    @BindView(R.id.market_active_webview)
    ProgressWebView activeWebview;

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_market_active);
        // Binding must come before getIntentData, which writes to title, and getIntentData must
        // come before initWebView, which loads webUrl.
        ButterKnife.bind(this);
        getIntentData();
        initWebView();
    }


    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        // With no extras, every field keeps its default value and the title bar keeps the text
        // from the layout.
        if (extras != null) {
            webtTitle = extras.getString("market_title");
            webUrl = extras.getString("market_url");
            historyUrl = extras.getString("history_url");
            subTitle = extras.getString("sub_title");
            hasHistory = extras.getString("has_history");
            isSub = extras.getBoolean("is_sub", false);
            pageType = extras.getInt("page_type", 0);
            title.setText(webtTitle);
        }
    }

    private void initWebView() {
        WebSettings webSettings = activeWebview.getSettings();
        String oldAgent = webSettings.getUserAgentString(); //获取原有的userAgent

        // Appends a client marker and the app's version name directly to the default user agent,
        // with no separator, so every request from this view carries them.
        webSettings.setUserAgentString(oldAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName()); // 设置userAgent

        activeWebview.loadUrl(webUrl + WebViewUtils.defaultParams(this));
        activeWebview.setEnableFile();
        activeWebview.setJavaScriptCanWork();
        activeWebview.setHorizontalScrollBarEnabled(false);
        activeWebview.setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE makes each load go to the network instead of the HTTP cache; DOM storage
        // is enabled for pages that use localStorage.
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeWebview.getSettings().setDomStorageEnabled(true);
        activeWebview.getSettings().setUseWideViewPort(true);
        activeWebview.getSettings().setLoadWithOverviewMode(false);
        activeWebview.setProgressbarEnable(true);
        activeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // A URL with the tel: scheme is handed to the dialer and kept out of the
                // WebView.
                if (url.startsWith("tel:")) {
                    activeWebview.toDial(url);
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once loading finishes, the page's own title replaces the title from the intent,
                // unless it is empty or contains "admint"; in that case the earlier title stays.
                if (!TextUtils.isEmpty(view.getTitle()) && !view.getTitle().contains("admint")) {
                    title.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The description of the failed load is passed to the web view's own error page.
                activeWebview.showErrorPage(description);
            }
        });
    }


    @Override
    protected MarketActivePresenter createPresenter() {
        // The presenter talks to this activity through MarketActiveView; the two view callbacks
        // below do nothing here.
        return new MarketActivePresenter(this, this);
    }

    @Override
    public void showShareWindow(final String shareTitle, final String shareContent, final String shareUrl, final String shareImage, int shareType) {

    }

    @Override
    public void backToList() {
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Example: after following two links, back returns to the second page and then the first,
        // and only a third back finishes the activity.
        if (activeWebview.canGoBack()) {
            activeWebview.goBack();
        } else {
            finishActivity(this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is routed through onBackPressed so that it also walks the web history;
        // super is not called for it, so the default back handling does not run as well.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
