/*
 * Hosts a web form in a ProgressWebView loaded from BuildConfig.WEB joined with
 * Contents.FEEDBACK_WEB_URL, with a back button that walks the page history before closing.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.BuildConfig;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.constant.Contents;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ProblemFeedbackView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ProblemFeedbackPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 问题反馈：网页表单（Contents.FEEDBACK_WEB_URL）
 */
public class ProblemFeedbackActivity extends MvpActivity<ProblemFeedbackPresenter> implements ProblemFeedbackView {
    private ProgressWebView webView;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_problem_feedback_web);
        ((TextView) findViewById(R.id.title)).setText("问题反馈");
        webView = (ProgressWebView) findViewById(R.id.wv_feedback);
        // JavaScript and DOM storage are turned on for the page. A form that scripts its inputs or
        // keeps data in web storage needs both.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setProgressbarEnable(true);
        // The address is a plain string join of the base and the path, so one of the two must
        // supply the separator.
        webView.loadUrl(BuildConfig.WEB + Contents.FEEDBACK_WEB_URL);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back first walks through the web page history and closes the screen only when no
                // history is left.
                if (webView.canGoBack()) {
                    webView.goBack();
                } else {
                    finishActivity(ProblemFeedbackActivity.this);
                }
            }
        });
    }

    @Override
    protected ProblemFeedbackPresenter createPresenter() {
        return new ProblemFeedbackPresenter(this, this);
    }
}
