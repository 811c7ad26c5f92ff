/*
 * Shows the merchant registration-information web page in a ProgressWebView and exposes a
 * presenter to the page's JavaScript under the name "active". setupViews inflates the layout,
 * binds the views, sets the title, and then configures and loads the web view. When the presenter
 * calls toEditMerchant with data, the activity sets a shared-preference flag and opens
 * ManageInfoActivity with the entity in a bundle. A WebEventMsg reloads the page.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.WebEventMsg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WebBusinessInformationView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WebBusinessInformationPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class WebBusinessInformationActivity extends MvpActivity<WebBusinessInformationPresenter> implements WebBusinessInformationView {


    @BindView(R.id.btn_back) LinearLayout btnBack;
    @BindView(R.id.title)    TextView     title;
    @BindView(R.id.active_webview) ProgressWebView activeWebview;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_web_business_information);
        // Binding must follow setContentView, because the views exist only after inflation; until
        // then title and activeWebview are null.
        ButterKnife.bind(this);
        title.setText("注册信息");
        initWebView();
    }

    private void initWebView() {
        ////添加请求服务器的标识
        String userAgentString = activeWebview.getSettings().getUserAgentString();
        // Keeps the default user agent and appends the tag "DianlfMerClient/" plus the app's
        // version name, so requests carry the client and its version.
        activeWebview.getSettings().setUserAgentString(userAgentString + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        // The query string comes from WebViewUtils.defaultParams(this) and is appended directly to
        // the fixed page path.
        activeWebview.loadUrl("http://admin.merchant.example//Merchant/BusinessInformation/index" + WebViewUtils.defaultParams(this));
        LogUtils.i("Shang","url:http://admin.merchant.example//Merchant/BusinessInformation/index" + WebViewUtils.defaultParams(this));
        activeWebview.setEnableFile();
        // The object reached from JavaScript is a new presenter built here, not the mvpPresenter
        // instance that createPresenter supplies.
        activeWebview.addJavascriptInterface(new WebBusinessInformationPresenter(this, this), "active");
        activeWebview.setJavaScriptCanWork();
        activeWebview.setHorizontalScrollBarEnabled(false);
        activeWebview.setVerticalScrollBarEnabled(false);
        // LOAD_NO_CACHE makes every load, including the reload done on WebEventMsg, fetch fresh
        // content instead of cached copies.
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeWebview.getSettings().setDomStorageEnabled(true);
        activeWebview.getSettings().setUseWideViewPort(true);
        activeWebview.getSettings().setLoadWithOverviewMode(false);
        activeWebview.setProgressbarEnable(true);
        activeWebview.setProgressListener(new ProgressWebView.WebProgressListener() {
            @Override
            public void onFinish(String url) {
            }
        });
        activeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // After the default handling, the ProgressWebView shows its own error page with
                // the failure description.
                activeWebview.showErrorPage(description);
            }
        });
    }

    @Override
    protected void setListener() {

    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        // The back button closes this screen directly and does not step back through the page's
        // history.
        finishActivity(this);
    }

    @Override
    protected WebBusinessInformationPresenter createPresenter() {
        return new WebBusinessInformationPresenter(this, this);
    }

    @Override
    public void toEditMerchant(EditMerchantInfoEntity.DataBean infoEntity) {
        // A null entity does nothing, so the user stays on the web page.
        if (infoEntity!=null){
            // Stores "is_web" as true in shared preferences before ManageInfoActivity opens with
            // the entity under the key "infoEntity".
            SharePreferenceUtil.putBoolean(this,"is_web",true);
            Bundle bundle=new Bundle();
            bundle.putSerializable("infoEntity",infoEntity);
            toActivity(ManageInfoActivity.class,bundle);
        }

    }
    /**
     * Reloads the current page whenever a WebEventMsg arrives, and ignores the event's content.
     */
    public void onEventMainThread(WebEventMsg event) {
        activeWebview.reload();
    }
}
