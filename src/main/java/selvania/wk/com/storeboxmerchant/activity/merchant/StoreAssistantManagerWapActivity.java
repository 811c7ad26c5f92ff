/*
 * Shows the assistant-management page as a web page inside the app. setupViews binds the views,
 * reads the page address from the launching intent, then configures the WebView and loads that
 * address. For that reason getInIntent must run before setWebView. Followed links load in the same
 * view, and load errors show the view's own error page. Both the on-screen back button and the
 * hardware back key step back through web history before closing the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.StoreAssistantManagerWapView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.StoreAssistantManagerWapPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * @describe 店员管理Wap版界面
 */
public class StoreAssistantManagerWapActivity extends MvpActivity<StoreAssistantManagerWapPresenter> implements StoreAssistantManagerWapView, View.OnClickListener {

    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    private Context mContext;
    private String loadUrl;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_store_assistant_manager_wap);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("店员管理");
        getInIntent();
        setWebView();
    }

    /**
     * @describe 配置WebView
     */
    private void setWebView() {
        // Appends the client tag and the app's version name to the default user agent with no
        // separator between them, giving the default string followed by DianlfMerClient/ and the
        // version name.
        String userAgent = webView.getSettings().getUserAgentString();
        StringBuilder sb = new StringBuilder(userAgent);
        sb.append("DianlfMerClient");
        sb.append("/");
        sb.append(StoreApplication.getInstance().getVersionName());
        webView.getSettings().setUserAgentString(sb.toString());
        // Turns off the app cache while keeping the default cache mode for ordinary loads.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // A wide viewport combined with overview mode lays the page out at its viewport width and
        // zooms out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        // JavaScript is enabled, so the loaded page's scripts run.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        webView.loadUrl(loadUrl);

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each followed link in this same view, so it enters the history that the
                // back handling walks through.
                view.loadUrl(url);
                return false;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After the default handling, shows ProgressWebView's error page with the error
                // description.
                webView.showErrorPage(description);
            }
        });
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected StoreAssistantManagerWapPresenter createPresenter() {
        return new StoreAssistantManagerWapPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Steps back while the web history has an earlier page; only on the first page
                // does the button close the screen.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finishActivity(StoreAssistantManagerWapActivity.this);
                }
                break;

            default:
                break;
        }
    }

    /**
     * @describe 设置物理按键监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key follows the same rule as the back button.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                finishActivity(StoreAssistantManagerWapActivity.this);
            }
        }
        // Returns false for every key, back included, without calling super.
        return false;
    }

    /**
     * @describe 获取意图类中传过来的参数信息
     */
    private void getInIntent() {
        // The launching intent must carry extras: with none, getExtras returns null and this line
        // throws. If the loadUrl key is absent, loadUrl stays null.
        Bundle bundle = getIntent().getExtras();
        loadUrl = bundle.getString("loadUrl");
        Log.i("上个界面传过来的参数数据", "loadUrl=" + loadUrl);
    }
}
