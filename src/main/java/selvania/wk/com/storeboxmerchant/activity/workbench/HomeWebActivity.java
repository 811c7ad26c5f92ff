/*
 * Shows a web page, whose address comes from the launching Intent, inside a ProgressWebView under
 * a title bar that follows the page title. setupViews runs in a fixed order: inflate and bind the
 * views, read the URL, configure and load the web view, then set the first title. setListener
 * attaches the back button. The WebViewClient callbacks update titleStr and the title bar after
 * each page load, hand tel: links to the dialer helper and show an error page on failure. Leaving
 * by the on-screen button or by the Back key posts a ShowEvent on the default EventBus before the
 * activity finishes.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.eventMessage.ShowEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.HomeWebView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.HomeWebPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class HomeWebActivity extends MvpActivity<HomeWebPresenter> implements HomeWebView ,View.OnClickListener{
    /**
     * These fields are not private because the generated binder assigns them directly.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.home_webview)
    ProgressWebView mHomeWebview;
    private String webUrl;
    /**
     * Only onPageFinished assigns this, so it holds the last page title or the fallback text.
     */
    private String titleStr;
    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_home_web);
        // Binding must come before the web view and title are used, or they are still null.
        ButterKnife.bind(this);
        // Must run before initWebView, which loads webUrl.
        getIntentData();
        initWebView();
        initView();
    }

    private void initView() {
        // titleStr is only set once a page finishes, so on first setup this normally shows the
        // fixed fallback title.
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        } else {
            title.setText("活动");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

    }


    private void initWebView() {
        String userAgent = mHomeWebview.getSettings().getUserAgentString();
        // The client marker is appended directly, so a default agent ending in "Safari/537.36"
        // becomes "Safari/537.36DianlfMerClient/" followed by the app version name.
        mHomeWebview.getSettings().setUserAgentString(userAgent + "DianlfMerClient/" +
                StoreApplication.getInstance().getVersionName());
        mHomeWebview.setJavaScriptCanWork();
        mHomeWebview.loadUrl(webUrl);
        mHomeWebview.setEnableFile();
        mHomeWebview.setHorizontalScrollBarEnabled(false);
        mHomeWebview.setVerticalScrollBarEnabled(false);
        // Pages are always fetched from the network and never from the cache.
        mHomeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mHomeWebview.getSettings().setDomStorageEnabled(true);
        mHomeWebview.getSettings().setUseWideViewPort(true);
        mHomeWebview.getSettings().setLoadWithOverviewMode(false);
        mHomeWebview.setProgressbarEnable(true);
        mHomeWebview.setProgressListener(new ProgressWebView.WebProgressListener() {
            @Override
            public void onFinish(String url) {

            }
        });
        mHomeWebview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Phone links are passed to the dialer helper and consumed by returning true; any
                // other URL is loaded in this same view.
                if (url.startsWith("tel:"))
                {
                    mHomeWebview.toDial(url);
                    return true;
                } else {
                    view.loadUrl(url);
                    return super.shouldOverrideUrlLoading(view, url);
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // An empty page title falls back to the fixed title.
                if (!TextUtils.isEmpty(view.getTitle())) {
                    titleStr = view.getTitle();
                    // Titles containing "admint" are still stored in titleStr but are not shown,
                    // so the bar keeps its earlier text.
                    if (!titleStr.contains("admint")) {
                        title.setText(titleStr);
                    }
                } else {
                    titleStr = "活动";
                    title.setText(titleStr);
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The failure description from the client is passed to the view's own error page.
                mHomeWebview.showErrorPage(description);
            }
        });
    }

    private void getIntentData() {
        // Expects the Intent extras to carry the page address under the key "home_url".
        webUrl = getIntent().getExtras().getString("home_url");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected HomeWebPresenter createPresenter() {

        return new HomeWebPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // The event is posted before finishing, so subscribers learn that this screen is closing.
        EventBus.getDefault().post(new ShowEvent());
        finishActivity(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The Back key is handled like the on-screen button, and every other key goes to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            EventBus.getDefault().post(new ShowEvent());
           finishActivity(this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
