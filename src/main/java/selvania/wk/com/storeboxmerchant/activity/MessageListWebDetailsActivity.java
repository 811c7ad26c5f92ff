/*
 * Shows one message page in a web view and reports back whether its read state changed. setupViews
 * reads url, title, state, message_id and postion from the launching intent. When state is "0" it
 * asks the presenter to change the read state, then it configures the web view and loads the page.
 * beginReadMessageDetails() sets mMsgStateChange to 1. Leaving by the back button or the back key
 * calls SetResultIntent, so that the flag, the id and the position go out as the result. The
 * remaining MessageListView methods are empty or return null.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.MessageListAdapter;
import selvania.wk.com.storeboxmerchant.entity.MessageListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.MessageListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.im.MessageStatePersenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class MessageListWebDetailsActivity extends MvpActivity<MessageStatePersenter> implements View.OnClickListener, MessageListView {

    @BindView(R.id.wv_message_details)
    ProgressWebView wvMessageDetails;

    @BindView(R.id.btn_back)
    LinearLayout btnBack;

    @BindView(R.id.title)
    TextView title;

    /**
     * Stays 0 until beginReadMessageDetails() sets it to 1; only then is a result set on exit.
     */
    private int mMsgStateChange;
    /**
     * Filled by getInIntent; mIs_read is the read state passed in, and "0" is the value that
     * triggers the read-state request.
     */
    private String mIs_read, loadUrl, title_txt, mMessageId;
    private int mPostion;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_message_list_web_details);

        ButterKnife.bind(this);

        //获取携带的参数
        getInIntent();

        //设置webview
        setWebView();

        // title_txt comes from the intent; a long title is limited to a width of seven ems and
        // ends with an ellipsis.
        title.setText(title_txt);
        title.setMaxEms(7);
        title.setEllipsize(TextUtils.TruncateAt.END);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
    }

    @Override
    protected MessageStatePersenter createPresenter() {
        return new MessageStatePersenter(this, this);
    }

    /**
     * 配置webview
     */
    private void setWebView() {
        //启用Html5 资源缓存数据
        wvMessageDetails.getSettings().setAppCacheEnabled(true);
        wvMessageDetails.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wvMessageDetails.getSettings().setUseWideViewPort(true);
        wvMessageDetails.getSettings().setLoadWithOverviewMode(true);
        wvMessageDetails.getSettings().setJavaScriptEnabled(true);
        wvMessageDetails.setHorizontalScrollBarEnabled(false);
        wvMessageDetails.setVerticalScrollBarEnabled(false);
        wvMessageDetails.loadUrl(loadUrl);
        //如果页面中链接，如果希望点击链接继续在当前browser中响应
        //而不是新开Android的系统browser中响应该链接，必须覆盖
        //WebViewClient对象

        wvMessageDetails.setEnableFile();

        wvMessageDetails.setHorizontalScrollBarEnabled(false);
        wvMessageDetails.setVerticalScrollBarEnabled(false);

        wvMessageDetails.getSettings().setDomStorageEnabled(true);
        wvMessageDetails.getSettings().setUseWideViewPort(true);
        wvMessageDetails.getSettings().setLoadWithOverviewMode(false);

        wvMessageDetails.setProgressbarEnable(true);//设置加载进度条

        // Every callback defers to WebViewClient's default, except onReceivedError, which also
        // shows an error page inside the ProgressWebView.
        wvMessageDetails.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The default result is false, so clicked links keep loading inside this web view.
                return super.shouldOverrideUrlLoading(view, url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                wvMessageDetails.showErrorPage("网络异常，稍后请重试");//加载失败 显示失败原因
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // SetResultIntent runs first, so any result is in place before finishActivity
                // closes the screen.
                SetResultIntent();
                finishActivity(MessageListWebDetailsActivity.this);
                break;
            default:
                break;
        }
    }

    private void SetResultIntent() {
        // With no read-state change no result is set, so the caller sees RESULT_CANCELED with no
        // data.
        if (mMsgStateChange == 1) {
            Intent intent = new Intent();
            intent.putExtra("mMsgStateChange", mMsgStateChange);
            intent.putExtra("message_id", mMessageId);
            intent.putExtra("postion", mPostion);
            // Result code 2 carries the flag, message_id and postion back to a caller that started
            // this screen for a result.
            setResult(2, intent);
        }
    }

    /**
     * 获得跳转界面携带的参数
     */
    public void getInIntent() {
        Intent intent = getIntent();
        loadUrl = intent.getStringExtra("url");
        title_txt = intent.getStringExtra("title");
        mIs_read = intent.getStringExtra("state");
        mMessageId = intent.getStringExtra("message_id");
        // postion defaults to 0 when the extra is absent.
        mPostion = intent.getIntExtra("postion", 0);

        // Only an explicit "0" triggers the request; a missing state extra reads as null and is
        // skipped.
        if ("0".equals(mIs_read)) {
            mvpPresenter.setModifyMessageStateParams(mMessageId);
        }

    }

    @Override
    public void beginReadMessageDetails() {
        mMsgStateChange = 1;
    }

    @Override
    public void beginReadMessageDetails(int position) {

    }

    @Override
    public void judgeModifyReadState(int position, MessageListAdapter.MessageListHolder holder) {

    }

    @Override
    public void setDataList(List<MessageListEntity.ListBean> s) {

    }

    @Override
    public RelativeLayout getNoData() {
        // This screen binds no empty-state view, so there is nothing to return.
        return null;
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        // This screen has no list, so there is no XRecyclerView to return.
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key takes the same path as the back button, so the result is set either way;
        // super is not called for it, so the default back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键
            SetResultIntent();
            finishActivity(MessageListWebDetailsActivity.this);
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
