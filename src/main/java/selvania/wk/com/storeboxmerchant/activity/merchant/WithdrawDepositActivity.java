/*
 * Shows a withdrawal web page in a ProgressWebView. Its URL comes from the intent extra "url", and
 * an integer "hint" extra chooses the title and the extra web settings. setupViews reads hint and
 * the group id, binds the views, and then runs initData, getIntentData and setWebView in that
 * order. initData finds the back button and the title inside the included title layout,
 * getIntentData reads the URL, and setWebView configures and loads the page. Back walks the web
 * history before finishing, and the password link, hidden at start, opens only for group "1".
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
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
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.WithdrawDepositView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.WithdrawDepositPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class WithdrawDepositActivity extends MvpActivity<WithdrawDepositPresenter> implements WithdrawDepositView, View.OnClickListener {


    @BindView(R.id.wv_webView)       ProgressWebView wvWebView;
    /**
     * Not bound by ButterKnife: initData looks up both views inside the includ_title layout, so
     * they stay null until it runs.
     */
    LinearLayout                           btnBack;
    TextView                               title;
    @BindView(R.id.tv_modifyWithdrawDepositPwd)
    TextView                               tvModifyWithdrawDepositPwd;
    /**
     * Taken from the "hint" extra and defaults to 0. A value of 1 gives the fixed title "提现公告" and
     * a JavaScript interface; 2 adds the interface and extra settings; any other value lets each
     * loaded page's title replace "提现".
     */
    private int                            isHint;
    private String                         url;
    private Context                        mContext;
    private String                         mGroup;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_withdraw_deposit);
        ButterKnife.bind(this);
        isHint = getIntent().getIntExtra("hint", 0);
        mGroup = SharePreferenceUtil.getString(this, "group_id");
        mContext = this;
        // Order matters: initData assigns btnBack and title, which onPageFinished writes to.
        // getIntentData must set url before setWebView loads it.
        initData();
        getIntentData();
        setWebView();

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvModifyWithdrawDepositPwd.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_modifyWithdrawDepositPwd://修改提现密码

                // Reads group_id again from shared preferences, and only the value "1" opens the
                // password screen; every other account gets a toast instead.
                if (SharePreferenceUtil.getString(BaseActivity.mContext, "group_id").equals("1")) {
                    toActivity(WithdrawDepositModifyPwdActivity.class);
                } else {
                    showToast("该账号没有修改权限");
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history and closes the activity only when there
        // is no earlier page.
        if (wvWebView.canGoBack()) {
            wvWebView.goBack();
        } else {
            finishActivity(this);
        }
    }

    private void initData() {
        tvModifyWithdrawDepositPwd.setVisibility(View.GONE);
        StoreApplication.getInstance().setFirstIntoOrderList(0);
        //加载返回按钮

        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        // Example: hint 1 sets "提现公告", while 0 or 2 sets "提现", which a later finished page
        // replaces with its own title.
        if (1 == isHint) {
            title.setText("提现公告");
        } else {
            title.setText("提现");
        }


    }

    public void setWebView() {

        ////添加请求服务器的标识
        String userAgentString = wvWebView.getSettings().getUserAgentString();
        wvWebView.getSettings().setUserAgentString(userAgentString + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        // The URL from the intent is loaded as is, with no parameters added here.
        wvWebView.loadUrl(url);
        // Only hints 1 and 2 expose a presenter to the page as "active". Hint 2 also enables DOM
        // storage, JavaScript popups, file access and an app cache in the app's cache directory.
        if (1 == isHint || 2 == isHint) {
            wvWebView.addJavascriptInterface(new WithdrawDepositPresenter(this, this), "active");
            if (2 == isHint) {
                wvWebView.getSettings().setSupportZoom(false);//是否支持放大缩小
                wvWebView.getSettings().setDomStorageEnabled(true);//启用DOM存储
                wvWebView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//运行JS自动弹窗
                wvWebView.getSettings().setDefaultTextEncodingName("utf-8");//设置编码格式
                // 1024 * 1024 * 8 = 8,388,608 bytes, which is the 8 MB cap.
                wvWebView.getSettings().setAppCacheMaxSize(1024 * 1024 * 8);//缓存最大空间为8M
                wvWebView.getSettings().setLoadsImagesAutomatically(true);//自动加载图片
                String appCachePath = getCacheDir().getAbsolutePath();
                wvWebView.getSettings().setAllowFileAccess(true);
                wvWebView.getSettings().setAppCachePath(appCachePath);//可以读取文件缓存(manifest生效)
            }

        }
        wvWebView.getSettings().setUseWideViewPort(true); //将图片调整到适合webview的大小
        wvWebView.getSettings().setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        wvWebView.getSettings().setJavaScriptEnabled(true);
        wvWebView.setHorizontalScrollBarEnabled(false);
        wvWebView.getSettings().setAppCacheEnabled(true);
        wvWebView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvWebView.setVerticalScrollBarEnabled(false);
        wvWebView.setProgressbarEnable(true);
        wvWebView.setWebViewClient(new WebViewClient() {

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
                // Except for hint 1, the header shows the document title of every page that
                // finishes loading, so it follows in-page navigation.
                if (1 != isHint) {
                    title.setText(view.getTitle());
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

            }
        });
    }

    @Override
    protected WithdrawDepositPresenter createPresenter() {
        return new WithdrawDepositPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    public WebView getWebView() {
        return wvWebView;
    }

    private void getIntentData() {
        // The starting intent must carry extras, because getExtras() is called directly. url is
        // the "url" string from those extras, and it is null when that key is absent.
        url = getIntent().getExtras().getString("url");
        Log.i("从上个界面传来的数据", "url=" + url);
    }
}
