/*
 * Shows the delivery cooperation agreement in a ProgressWebView. setupViews binds the views, sets
 * the title, and then configures the web view and loads the agreement page. setListener makes the
 * back control behave like the system back key. onDestroy releases the ButterKnife bindings.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 作用：蜂鸟配送，点击我已阅读，进入蜂鸟合作协议
 */
public class FengniaoAgreementActivity extends BaseActivity{

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.web_agreement)
    ProgressWebView webView;

    private Unbinder mBind;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fengniao_agreement);
        mBind = ButterKnife.bind(this);
        title.setText("业务合作协议");
        initWebView();
    }

    private void initWebView() {
        String userAgent = webView.getSettings().getUserAgentString();
        // Appends a client tag and the app's version name to the default user agent, so requests
        // from this web view carry the app version.
        webView.getSettings().setUserAgentString(userAgent+"DianlfMerClient/"+ StoreApplication.getInstance().getVersionName());
        webView.loadUrl("https://admin.merchant-portal.example/MerchantApp/Down/eleprotocol.html");
        webView.setProgressbarEnable(true);
        webView.setJavaScriptCanWork();
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE ignores cached copies and always fetches from the network. DOM storage
        // lets the page use web storage.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(false);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in setupViews. mBind is non-null only after setupViews has run.
        mBind.unbind();
    }

}
