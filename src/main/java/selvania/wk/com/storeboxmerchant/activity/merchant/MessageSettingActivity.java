/*
 * Shows a web page, whose address arrives in the loadUrl intent extra, inside a ProgressWebView
 * titled for message reminder settings. setupViews must read the intent before initWebView runs,
 * because that is where the URL is loaded. setListener attaches this activity as the back button's
 * click handler, and onClick then calls onBackPressed.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MessageSettingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MessageSettingPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 消息提醒设置
 */

public class MessageSettingActivity extends MvpActivity<MessageSettingPresenter> implements MessageSettingView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    ProgressWebView webView;
    @BindView(R.id.activity_problem_feedback)
    RelativeLayout activityProblemFeedback;

    private String webUrl;


    @Override
    protected MessageSettingPresenter createPresenter() {
        return new MessageSettingPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_problem_feedback);
        ButterKnife.bind(this);

        getIntentData();

        initView();

        initWebView();

    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    private void initView() {
        title.setText("消息提醒设置");
    }

    private void initWebView() {
        String userAgent = webView.getSettings().getUserAgentString();
        // The existing user agent is kept, and the client marker followed by the version name from
        // StoreApplication is appended to it, with no separator before the marker.
        webView.getSettings().setUserAgentString(userAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        // A second MessageSettingPresenter, separate from the one createPresenter returns, is
        // exposed to the page's scripts under the name active.
        MessageSettingPresenter messageSettingPresenter = new MessageSettingPresenter(this, this);
        webView.addJavascriptInterface(messageSettingPresenter, "active");
        webView.loadUrl(webUrl);
        webView.setJavaScriptCanWork();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        //设置不使用缓存
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        //允许使用DOM存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
        }
    }

    public void getIntentData() {
        Bundle extras = getIntent().getExtras();
        // The intent must carry extras. If the loadUrl key is missing, webUrl is null and that
        // null is what initWebView passes to loadUrl.
        webUrl = extras.getString("loadUrl");
    }
}
