/*
 * Shows a web page whose address arrives in the launching intent, inside a ProgressWebView under a
 * fixed title. setupViews sets the layout, binds the views, reads the "webUrl" extra and then
 * configures and loads the web view. setListener routes the header's back button to onBackPressed,
 * so both the button and the system back key first ask the web view to step back and close the
 * screen only when it does not.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class TreasurerManageActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.home_webview)
    ProgressWebView homeWebview;

    private String webUrl;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_home_web);
        // Binding must follow setContentView, because the views are looked up in the layout just
        // set.
        ButterKnife.bind(this);
        title.setText("财务账号管理");
        Bundle bundle = getIntent().getExtras();
        // Without extras webUrl stays null, and initWebView still passes that null to loadUrl.
        if (bundle != null) {
            webUrl = bundle.getString("webUrl");
        }
        initWebView();

    }

    private void initWebView() {
        String userAgent = homeWebview.getSettings().getUserAgentString();
        // Appends "DianlfMerClient/" and the app's version name straight onto the default user
        // agent with no separator, so pages can recognise this client.
        homeWebview.getSettings().setUserAgentString(userAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        homeWebview.getSettings().setAppCacheEnabled(true);
        homeWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        homeWebview.getSettings().setUseWideViewPort(true);//将图片调整到适合webView的大小
        homeWebview.getSettings().setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        homeWebview.getSettings().setJavaScriptEnabled(true);
        homeWebview.setHorizontalScrollBarEnabled(false);//使水平不可滚动
        homeWebview.setVerticalScrollBarEnabled(false);
        // Loading comes last so the first page already uses every setting applied above.
        homeWebview.loadUrl(webUrl);
    }


    @Override
    protected void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TreasurerManageActivity.this.onBackPressed();
            }
        });

    }

    @Override
    public void onBackPressed() {
        // When doGoBack returns false the screen is finished; when it returns true the activity
        // stays open.
        if (!homeWebview.doGoBack()) {
            finishActivity(this);
        }
    }
}
