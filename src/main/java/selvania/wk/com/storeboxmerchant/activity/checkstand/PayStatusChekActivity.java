/*
 * Shows a 温馨提示 page by loading a URL passed in the launching intent into a ProgressWebView.
 * setupViews sets the layout, binds views, reads the url extra, configures the web view and only
 * then loads the page, so the user agent, script bridge and cache mode already apply to the first
 * request. The back key walks the web view's history before closing the screen, while the
 * title-bar button closes it at once.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.PayStatusChekPresenter;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MessageSettingPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 功能：温馨提示
 */
public class PayStatusChekActivity extends MvpActivity<PayStatusChekPresenter> implements View.OnClickListener {

    /**
     * Null until getIntentData runs, and still null when the intent has no extras or no "url" key;
     * setupViews passes it to loadUrl either way.
     */
    String url;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.wv_payStatusWap)
    ProgressWebView wvPayStatusWap;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_pay_status_chek);
        ButterKnife.bind(this);
        title.setText("温馨提示");
        getIntentData();
        initwebView();
        wvPayStatusWap.loadUrl(url);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        switch (vId) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }

    //按返回键的时候  判断webview是否已经为首页。
    @Override
    public void onBackPressed() {
        // doGoBack decides whether there is an earlier page; when it reports true, back steps one
        // page back in the web view instead of closing the activity.
        if (wvPayStatusWap.doGoBack()) {
            wvPayStatusWap.goBack();
        } else {
            finishActivity(this);
        }
    }

    private void initwebView() {

        String userAgent = wvPayStatusWap.getSettings().getUserAgentString();
        // Appends the client tag and the app version directly after the existing agent string,
        // with no space between them.
        wvPayStatusWap.getSettings().setUserAgentString(userAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        // Exposes a MessageSettingPresenter to page scripts under the name "active", built with a
        // null first argument and this activity as the second.
        wvPayStatusWap.addJavascriptInterface(new MessageSettingPresenter(null, this), "active");
        wvPayStatusWap.setJavaScriptCanWork();
        wvPayStatusWap.setHorizontalScrollBarEnabled(false);
        wvPayStatusWap.setVerticalScrollBarEnabled(false);

        wvPayStatusWap.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE); //不缓存加载页面
        wvPayStatusWap.getSettings().setDomStorageEnabled(true);
        wvPayStatusWap.getSettings().setUseWideViewPort(true); // 适应手机屏幕
        wvPayStatusWap.getSettings().setLoadWithOverviewMode(false); // 适应手机屏幕
        wvPayStatusWap.setProgressbarEnable(true);
    }

    @Override
    protected PayStatusChekPresenter createPresenter() {
        return new PayStatusChekPresenter(null, this);
    }

    private void getIntentData() {
        Bundle bundleExtra = getIntent().getExtras();
        if (bundleExtra != null) {
            url = bundleExtra.getString("url");
        } else {
            // Only the missing-extras case is reported; url stays null and setupViews still goes
            // on to load it.
            showToast("URL错误！");
        }
    }
}
