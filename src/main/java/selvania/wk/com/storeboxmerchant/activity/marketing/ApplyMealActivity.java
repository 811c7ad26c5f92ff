/*
 * Shows a web page in a ProgressWebView with JavaScript and DOM storage enabled; previewType
 * chooses where it comes from. Type 1, also the default when the extra is missing, shows the apply
 * button and asks the presenter for the preview address. Other types load the previewUrl extra
 * directly and hide the button. The web view and closePage are exposed through the view interface,
 * and the back button also uses closePage.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ApplyMealView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ApplyMealPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 服务贴预览页。previewType 0：桌贴设置预览（previewUrl），1：向服务器取服务贴预览地址并可申请套餐，
 * 2：员工贴攻略（previewUrl）。
 */
public class ApplyMealActivity extends MvpActivity<ApplyMealPresenter> implements ApplyMealView, View.OnClickListener {
    private ProgressWebView webView;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_apply_meal_preview);
        webView = (ProgressWebView) findViewById(R.id.wv_apply_meal);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setProgressbarEnable(true);
        int previewType = getIntent().getIntExtra("previewType", 1);
        ((TextView) findViewById(R.id.title)).setText(previewType == 2 ? "攻略" : "服务贴预览");
        // The apply button appears only for type 1, the only type that fetches its page through
        // the presenter.
        findViewById(R.id.btn_apply_meal).setVisibility(previewType == 1 ? View.VISIBLE : View.GONE);
        if (previewType == 1) {
            mvpPresenter.getPasterPreUrl();
        } else {
            webView.loadUrl(getIntent().getStringExtra("previewUrl"));
        }
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.btn_apply_meal).setOnClickListener(this);
    }

    @Override
    protected ApplyMealPresenter createPresenter() {
        return new ApplyMealPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // Any click other than the apply button comes from back and closes the page.
        if (v.getId() == R.id.btn_apply_meal) {
            mvpPresenter.applyMeal();
        } else {
            closePage();
        }
    }

    @Override
    public ProgressWebView getWebView() {
        return webView;
    }

    @Override
    public void closePage() {
        finishActivity(this);
    }
}
