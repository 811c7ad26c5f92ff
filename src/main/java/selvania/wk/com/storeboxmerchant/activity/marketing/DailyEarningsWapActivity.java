/*
 * Shows a daily financial report page inside a web view with a progress bar. setupViews binds the
 * views, sets the title, reads the page address from the launching intent, then configures the web
 * view and loads that address. The back button finishes the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DailyEarningsWapView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.DailyEarningsWapPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class DailyEarningsWapActivity extends MvpActivity<DailyEarningsWapPresenter> implements DailyEarningsWapView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webView)
    ProgressWebView webView;
    private Context mContext;
    private String loadUrl;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_daily_earnings_wap);
        ButterKnife.bind(this);
        mContext = this;
        title.setText("每日财报");
        // This has to run before setWebView; otherwise loadUrl would still be null when the page
        // is loaded.
        getInIntent();
        setWebView();
    }

    /***
     * 加载WebView
     */
    private void setWebView() {
        String userAgent = webView.getSettings().getUserAgentString();
        // Each request from this view sends the default user agent followed by the app tag and the
        // version name from StoreApplication.
        webView.getSettings().setUserAgentString(userAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        webView.getSettings().setAppCacheEnabled(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        // A wide viewport together with overview mode lays the page out at its declared width and
        // zooms it out to fit the screen.
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setProgressbarEnable(true);
        webView.loadUrl(loadUrl);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected DailyEarningsWapPresenter createPresenter() {
        return new DailyEarningsWapPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }

    /**
     * 获取传入参数
     */
    private void getInIntent() {
        // Callers must put a loadUrl string extra on the intent; an intent with no extras at all
        // makes getExtras return null and this line throw.
        loadUrl = getIntent().getExtras().getString("loadUrl");
        Log.i("上个界面传过来的参数数据", "loadUrl=" + loadUrl);
    }
}
