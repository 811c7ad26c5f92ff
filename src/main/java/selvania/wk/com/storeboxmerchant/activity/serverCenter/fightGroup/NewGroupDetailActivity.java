/*
 * Shows an activity's detail page in a web view and lets the user take the activity down.
 * setupViews reads the status, id and URL from the intent extras, configures and loads the web
 * view, then uses the stored group_id to decide whether the cancel text is shown. Pressing cancel
 * opens a confirmation dialog whose OK calls the presenter's stopActivity with the stored id. The
 * presenter reports back through onStopActivitySuc or onStopActivityFailure. On success the screen
 * posts TAG on the default EventBus and closes.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup.ActivityDetailBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup.GroupDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.fightGroup.GroupDetailPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * @类名:NewGroupDetailActivity
 * @函数: 活动详情
 */
public class NewGroupDetailActivity extends MvpActivity<GroupDetailPresenter> implements GroupDetailView {
	public static final String TAG = "NewGroupDetailActivity";
	@BindView(R.id.tv_cancel)
	public TextView mTvCancel;
	@BindView(R.id.title)
	public TextView mTvTitle;

	public static final String ACTIVITY_ID = "ACTIVITY_ID";
	public static final String ACTIVITY_STATUS = "activity_status";
	private String status;
	public static final String ACTIVITY_CREATER_ID = "activity_create_id";
	private String createId;

	@BindView(R.id.webview)
	ProgressWebView webview;

	private String mWebUrl;
	@Override
	protected void setListener() {


	}

	@Override
	protected void setupViews() {
		setContentView(R.layout.activity_new_group_detail);
		ButterKnife.bind(this);

		mTvCancel.setText("下架");
		mTvTitle.setText("活动详情");

		// getExtras() must be non-null here, so whoever starts this screen has to pass extras.
		// createId holds the ACTIVITY_ID extra, which is the value stopActivity later receives.
		status = getIntent().getExtras().getString(ACTIVITY_STATUS);
		createId = getIntent().getExtras().getString(ACTIVITY_ID);

		mWebUrl = getIntent().getExtras().getString("url");
		LogUtils.i("Shang",mWebUrl);
		initWebView();
		// For group_id "2", cancel is always hidden. For "3", it is hidden only when createId is
		// "1"; otherwise the layout's own visibility is kept. For any other group it shows only
		// when status is "3", so status "1" hides it.
		if (TextUtils.equals(SharePreferenceUtil.getString(this, "group_id"), "2")) {//超级管理员
			mTvCancel.setVisibility(View.INVISIBLE);
		} else if (TextUtils.equals(SharePreferenceUtil.getString(this, "group_id"), "3")) {//商户
			if (TextUtils.equals(createId, "1")) {
				mTvCancel.setVisibility(View.INVISIBLE);
			}
		} else { //店主、店员、家客、集客

			//状态为"3"时才显示下架按钮
			if (TextUtils.equals(status, "3")) {
				mTvCancel.setVisibility(View.VISIBLE);
			} else {
				mTvCancel.setVisibility(View.INVISIBLE);
			}
		}
	}

	private void initWebView() {
		String userAgent = webview.getSettings().getUserAgentString();
		// Appends a client tag with the app version to the default user agent, which the loaded
		// page can read from its request headers.
		webview.getSettings().setUserAgentString(userAgent + "DianlfMerClient/"+StoreApplication.getInstance().getVersionName());
		webview.setJavaScriptCanWork();
		webview.loadUrl(mWebUrl);
		webview.setEnableFile();  //如果有选择文件需求，必须支持文件内容
		webview.setHorizontalScrollBarEnabled(false);  //去掉水平滚动条
		webview.setVerticalScrollBarEnabled(false);  //去掉垂直滚动条
		// LOAD_NO_CACHE makes every load fetch from the network, so the page reflects the current
		// activity data.
		webview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);// 让webview去访问网络
		webview.getSettings().setDomStorageEnabled(true);
		webview.getSettings().setUseWideViewPort(true);
		webview.getSettings().setLoadWithOverviewMode(false);
		webview.setProgressbarEnable(true);  //显示加载进度条
		webview.setProgressListener(new ProgressWebView.WebProgressListener() {
			@Override
			public void onFinish(String url) {

			}
		});
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				view.loadUrl(url);
				return super.shouldOverrideUrlLoading(view, url);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
				super.onReceivedError(view, errorCode, description, failingUrl);
				// Shows the web view's own error page with the platform's description, instead of
				// leaving a blank view.
				webview.showErrorPage(description);
			}
		});
	}

	@Override
	protected GroupDetailPresenter createPresenter() {
		return new GroupDetailPresenter(this,this);
	}

	@Override
	public void onGetActivityDetailSuc(ActivityDetailBean bean) {

	}

	@Override
	public void onGetActivityDetailFailure(String message, int errorcode) {

	}

	@Override
	public void onStopActivitySuc() {
		ToastUtil.show(this,"活动已结束");
		// The posted event is the TAG string itself, so subscribers receive a String.
		EventBus.getDefault().post(TAG);
		finish();
	}

	@Override
	public void onStopActivityFailure(String message, int errorcode) {
		ToastUtil.show(this,message);
	}

	@OnClick({R.id.btn_back, R.id.tv_cancel})
	public void onViewClicked(View view) {
		// Both bound views share this handler, and the id decides between closing the screen and
		// asking to take the activity down.
		switch (view.getId()) {
			case R.id.btn_back:
				finishActivity(this);
				break;
			case R.id.tv_cancel:
				showNoticeDialog();
				break;
		}
	}
	private void showNoticeDialog() {
		CommonDialog.createDialog(this, true, true, true, true, "确定")
				.setTitle("下架活动")
				.setMessage("您确定要下架活动么？活动下架后，顾客将不能在“拼饭团儿”小程序搜索到或参与此活动。已成功的有效期内订单仍可正常核销。")
				.setOnDealListener(new CommonDialog.OnDealClickListener() {
					@Override
					public void onOkCallback() {
						// Only OK sends the request, and its result comes back through the
						// onStopActivity callbacks.
						mvpPresenter.stopActivity(createId);
					}
					@Override
					public void onCancelCallback() {

					}
				}).show();
	}

}
