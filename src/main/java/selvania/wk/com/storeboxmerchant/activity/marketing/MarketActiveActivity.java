/*
 * Shows a marketing-activity web page in a ProgressWebView. The intent extras supply the URL, the
 * titles and flags, and a default URL is chosen by page type when none is given. The presenter is
 * exposed to the page as a JavaScript interface, and the web view's link handler toggles the
 * title-bar "sub title" button and can mark history for clearing. A file-chooser request from the
 * page runs through an options dialog, a permission request, a gallery or camera activity and
 * onActivityResult, which compresses the image and answers the pending ValueCallback. The back key
 * steps through web history before finishing the activity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketActiveView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.MarketActivePresenter;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.Compress;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.CustomWebChromeClient;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.ImageUtil;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.PaizhaoAdapter;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.PhotoUtil;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

/**
 * 描述：活动页面的webview
 */
public class MarketActiveActivity extends MvpActivity<MarketActivePresenter> implements MarketActiveView, View.OnClickListener, CustomWebChromeClient.OpenFileChooserCallBack {


    /**
     * These extra keys are shared with callers and with onClick, which reopens this same activity
     * as a sub page.
     */
    public static final String HAS_HISTORY = "has_history";
    public static final String PAGE_TYPE = "page_type";
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.market_active_webview)
    ProgressWebView activeWebview;

    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    /**
     * The fields below are filled once in getIntentData; they stay null, false or 0 when the
     * intent has no extras.
     */
    private String webUrl;
    private String webtTitle;
    private String historyUrl;
    private String subTitle;
    private String hasHistory;
    /**
     * This is true only for an instance opened from tv_cancel, and it stops reduceDetail links
     * from clearing history.
     */
    private boolean isSub;
    private int pageType;

    /**
     * shouldOverrideUrlLoading sets this flag, and doUpdateVisitedHistory consumes and resets it
     * once the next history entry is recorded.
     */
    private boolean needClearHistory;
    public static final String WEB_URL = "market_url";
    public static final String WEB_TITLE = "market_title";
    public static final String HISTORY_URL = "history_url";
    public static final String SUB_TITLE = "sub_title";
    public static final String IS_SUB = "is_sub";


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected MarketActivePresenter createPresenter() {
        return new MarketActivePresenter(this, this);
    }


    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, and the intent data must be read before
        // initView and initWebView, which use those fields.
        setContentView(R.layout.activity_market_active);
        ButterKnife.bind(this);
        ivTitleRight.setVisibility(View.VISIBLE);
        getIntentData();
        initView();
        initWebView();
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webtTitle = bundle.getString(WEB_TITLE);
            webUrl = bundle.getString(WEB_URL);
            historyUrl = bundle.getString(HISTORY_URL);
            subTitle = bundle.getString(SUB_TITLE);
            hasHistory = bundle.getString(HAS_HISTORY);
            isSub = bundle.getBoolean(IS_SUB, false);
            pageType = bundle.getInt(PAGE_TYPE, 0);
        }
        // A fallback URL exists only for pageType 0 and 1; for any other type webUrl keeps
        // whatever the intent gave.
        if (TextUtils.isEmpty(webUrl)) {
            switch (pageType) {
                case 0:
                    webUrl = "http://admin.selvania.example/Merchant/Coupons/knockActivity/";
                    break;
                case 1:
                    webUrl = "http://admin.selvania.example/Merchant/Coupons/countOneTouchData/";
                    break;
            }
        }
    }

    private void initView() {
        title.setText(webtTitle);
        //是否显示页面右上角的标题
        if (!TextUtils.isEmpty(hasHistory) && hasHistory.equals("1")) {
            tvCancel.setVisibility(View.VISIBLE);
            tvCancel.setText(subTitle);
        } else {
            tvCancel.setVisibility(View.GONE);
        }
    }

    private void initWebView() {
        String oldUserAgent = activeWebview.getSettings().getUserAgentString();
        // This appends a client token and the app version name to the stock user agent, so pages
        // can detect this client.
        activeWebview.getSettings().setUserAgentString(oldUserAgent + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        activeWebview.loadUrl(webUrl + WebViewUtils.defaultParams(this));
        // The presenter is registered as "game" when the URL contains "Interactive", as "active"
        // otherwise when pageType is 0, and not at all in other cases; a pageType 0 URL containing
        // "Interactive" gets only "game".
        if (webUrl.contains("Interactive")) {
            activeWebview.addJavascriptInterface(new MarketActivePresenter(this, this), "game");
        } else if (pageType == 0) {
            activeWebview.addJavascriptInterface(new MarketActivePresenter(MarketActiveActivity.this, this), "active");
        }
        activeWebview.setEnableFile();
        activeWebview.setJavaScriptCanWork();
        activeWebview.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        activeWebview.setVerticalScrollBarEnabled(false);
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeWebview.getSettings().setDomStorageEnabled(true);
        activeWebview.getSettings().setUseWideViewPort(true);
        activeWebview.getSettings().setLoadWithOverviewMode(false);

        activeWebview.setProgressbarEnable(true);
        // This routes the page's file-input requests to openFileChooserCallBack and
        // openFileChooserCallBackAndroid5 below.
        activeWebview.setmOpenFileChooserCallBack(this);
        activeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                // Clearing here, after the new entry is recorded, leaves the reduceDetail page as
                // the only history entry, so the back key then finishes the activity instead of
                // returning to the list page.
                if (needClearHistory) {
                    activeWebview.clearHistory();
                    needClearHistory = false;
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {

                // The checks form an else-if chain, so only the first matching substring takes
                // effect; tel: links go to the dialer and stop further handling by returning true.
                if (url.startsWith("tel:")) {
                    activeWebview.toDial(url);
                    return true;
                } else if (url.contains("reduceAdd")) {
                    tvCancel.setVisibility(View.GONE);
                } else if (url.contains("reduceDetail") && !isSub) {
                    // Only top-level instances (isSub false) set this flag; sub pages keep their
                    // history.
                    needClearHistory = true;
                } else if (url.contains("reduceIndex") && "1".equals(hasHistory)) {
                    tvCancel.setVisibility(View.VISIBLE);
                }
                view.loadUrl(url);

                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load errors replace the page with ProgressWebView's own error view, which shows
                // the description.
                activeWebview.showErrorPage(description);
            }
        });


    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        ivTitleRight.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                // This opens a new instance of this activity on historyUrl, with HAS_HISTORY "0"
                // so that its own sub-title button stays hidden, and IS_SUB true.
                Bundle bundle = new Bundle();
                bundle.putString(WEB_TITLE, subTitle);
                bundle.putString(WEB_URL, historyUrl);
                bundle.putString(HAS_HISTORY, "0");
                bundle.putBoolean(IS_SUB, true);
                toActivity(MarketActiveActivity.class, bundle);
                break;

            case R.id.iv_title_right:
                //显示说明
                showTitleDialog();
                break;
        }
    }

    @Override
    public void backToList() {
        // The presenter calls this to close the page.
        finishActivity(this);
    }

    @Override
    public void showShareWindow(String title, String description, String imglUrl, String url, int shareType) {
        // These key strings must match what ShareGameActivity reads.
        Bundle bundle = new Bundle();
        bundle.putInt("shareType", shareType);
        bundle.putString("shareDesc", description);
        bundle.putString("shareTitle", title);
        bundle.putString("shareImageUrl", imglUrl);
        bundle.putString("shareLinkUrl", url);
        toActivity(ShareGameActivity.class, bundle);
    }

    @Override
    public void onBackPressed() {
        // The back key pops web history first, and only an empty history finishes the activity.
        if (activeWebview.canGoBack()) {
            activeWebview.goBack();
        } else {
            finishActivity(this);
        }
    }

    /**
     * One of these holds the page's pending file request, depending on which chooser entry point
     * fired. Each must receive exactly one value, a Uri or null, before the page can ask again,
     * and each is nulled after delivery.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mValueCallbackAndroid5;

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uriValueCallback, String acceptType) {
        mValueCallback = uriValueCallback;
        showOptions();
    }

    @Override
    public void openFileChooserCallBackAndroid5(ValueCallback<Uri[]> uriValueCallback, String acceptType) {
        mValueCallbackAndroid5 = uriValueCallback;
        showOptions();
    }


    public void showOptions() {
        // Item 0 picks from the gallery, item 1 takes a photo and item 2 cancels. The picked index
        // drives the branches below.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setOnCancelListener(new ReOnCancelListener());
        List<String> items = new ArrayList<>();
        items.add("相册选择");
        items.add("拍照");
        items.add("取消");
        builder.setAdapter(new PaizhaoAdapter(this, items), new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // A permission request starts only when the library reports no rationale is
                    // needed; the grant and denial results come back through the generated proxy.
                    if (!MPermissions.shouldShowRequestPermissionRationale(MarketActiveActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                        MPermissions.requestPermissions(MarketActiveActivity.this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else if (which == 1) {
                    if (!MPermissions.shouldShowRequestPermissionRationale(MarketActiveActivity.this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                        // The camera needs both CAMERA and WRITE_EXTERNAL_STORAGE.
                        MPermissions.requestPermissions(MarketActiveActivity.this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    dialog.dismiss();
                    // cancel() is what fires ReOnCancelListener and answers the page with null;
                    // dismiss() alone would not trigger it.
                    dialog.cancel();
                }

            }
        });
        builder.show();


    }

    private Intent mSourceIntent;
    /**
     * The codes 0 and 1 identify the activity results, and 2 and 3 identify the permission
     * requests, which the proxy's switch keys on.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_CAMERA = 3;


    @SuppressWarnings("all")
    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // The intent is kept because ImageUtil.retrievePath needs it in onActivityResult to locate
        // the captured file.
        mSourceIntent = ImageUtil.takeBigPicture();
        startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);

    }

    @SuppressWarnings("all")
    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(MarketActiveActivity.this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("all")
    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdCardSuccess() {

        mSourceIntent = ImageUtil.choosePicture();
        startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);

    }

    @SuppressWarnings("all")
    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdCardFailed() {
        Toast.makeText(MarketActiveActivity.this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }


    /**
     * Backing out of the options dialog sends null to whichever callback is pending, so the page's
     * file input is released.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            if (mValueCallback != null) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
            if (null != mValueCallbackAndroid5) {
                mValueCallbackAndroid5.onReceiveValue(null);
                mValueCallbackAndroid5 = null;
            }
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick or capture also answers the page with null, the same way a
        // cancelled dialog does.
        if (Activity.RESULT_OK != resultCode) {
            if (null != mValueCallback) {
                mValueCallback.onReceiveValue(null);
                mValueCallback = null;
            }
            if (null != mValueCallbackAndroid5) {
                mValueCallbackAndroid5.onReceiveValue(null);
                mValueCallbackAndroid5 = null;
            }
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    // With no pending callback there is nobody to answer, so the result is
                    // dropped.
                    if (null == mValueCallback && null == mValueCallbackAndroid5) {
                        return;
                    }
                    String picturePath = ImageUtil.retrievePath(this, mSourceIntent, data);
                    // If the path is empty or the file does not exist, the method returns without
                    // delivering anything.
                    if ((TextUtils.isEmpty(picturePath) || (!new File(picturePath).exists()))) {
                        return;
                    }
                    // 压缩图片
                    Uri fileUri = Uri.fromFile(Compress.scal(Uri.fromFile(new File(picturePath))));
                    if (null != mValueCallback) {
                        mValueCallback.onReceiveValue(fileUri);
                    }
                    if (null != mValueCallbackAndroid5) {
                        // The newer callback takes an array, so the single Uri is wrapped, for
                        // example as new Uri[]{fileUri}.
                        mValueCallbackAndroid5.onReceiveValue(new Uri[]{fileUri});
                    }
                    // 清理所有相关缓存数据
                    PhotoUtil.deleteAllFiles(new File(Environment.getExternalStorageDirectory() + "/inca/"));
                    // 如果是相机拍摄则向系统发送广播以更新图库
                    if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                        // Only camera captures are announced to the media scanner, since a gallery
                        // pick is already in the gallery.
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, fileUri));
                    }
                } catch (Exception e) {
                    // Any failure in this block is only logged, and the callbacks stay unanswered.
                    ThrowableExtension.printStackTrace(e);
                }
                break;
            default:
                break;
        }

    }


    private AlertDialog mTitleDialog;


    private void showTitleDialog() {
        // The help dialog is built once on first use and reused afterwards; later calls only show
        // it again.
        if (mTitleDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listview);
            TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
            Button okButton = (Button) view.findViewById(R.id.bt_ok);
            tv_title.setText("消费满额自动优惠，可设定减定额现金或打折，规则简单直接诱惑力大，快速提高客单价。");
            List<String> arrays = new ArrayList<>();
            arrays.add("1、确定形式：打折/减现金");
            arrays.add("2、设定规则");
            arrays.add("3、开启活动");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(arrays);
            recyclerView.setAdapter(adapter);
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The OK button only dismisses the dialog, so the cached instance can be shown
                    // again.
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = builder.create();
        }
        mTitleDialog.show();
    }
}
