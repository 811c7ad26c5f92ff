/*
 * Opens the advert link, passed as the linkUrl extra, in a ProgressWebView with JavaScript
 * enabled. getIntentData must run before initWebView, which loads linkUrl.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.webkit.WebSettings;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class AdvNoticeWapActivity extends AppCompatActivity {

    @BindView(R.id.webView)
    ProgressWebView webView;

    String linkUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adv_notice_wap);
        ButterKnife.bind(this);

        getIntentData();

        initWebView();
    }


    private void initWebView(){
        String ua = webView.getSettings().getUserAgentString();
        // Appends a client tag with the app version to the default user agent, so every request
        // from this view carries it.
        webView.getSettings().setUserAgentString(ua + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        // With the app cache off and LOAD_DEFAULT, pages follow normal HTTP cache rules.
        webView.getSettings().setAppCacheEnabled(false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        webView.getSettings().setUseWideViewPort(true);//设置此属性，可任意比例缩放。大视图模式
        webView.getSettings().setLoadWithOverviewMode(true); //和setUseWideViewPort(true)一起解决网页自适应问题
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);



        webView.loadUrl(linkUrl);
    }


    private void getIntentData() {
        Intent intent = this.getIntent();
        if (intent != null) {
            // Stays null when the extra is missing.
            linkUrl = intent.getStringExtra("linkUrl");

            Log.i("来自上个界面传来的数据", "linkUrl = " + linkUrl);
        }
    }
}
