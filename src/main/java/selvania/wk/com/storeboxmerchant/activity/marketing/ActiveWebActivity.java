/*
 * Hosts the merchant's coupon and poster web pages in a ProgressWebView and turns page actions
 * into native screens. The intent extras pick a buildType that chooses the URL to load, how the
 * title is handled and which native buttons show. An ActiveWebPresenter is exposed to the page's
 * scripts, and the ActiveWebView callbacks implemented here choose the next screen from source and
 * buildType. A full-screen popup offers granting the activity to fans or ads, or sharing its image
 * through WeChat once Glide has loaded it. The page's file chooser requests are answered with a
 * scaled album or camera photo after MPermissions grants access.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.signature.StringSignature;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.UUID;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveWebView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ActiveWebPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.WebViewUtils;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.Compress;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.CustomWebChromeClient;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.ImageUtil;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.PaizhaoAdapter;
import selvania.wk.com.storeboxmerchant.utils.webViewOpenPhoto.PhotoUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;

public class ActiveWebActivity extends MvpActivity<ActiveWebPresenter> implements ActiveWebView, View.OnClickListener, CustomWebChromeClient.OpenFileChooserCallBack {

    /**
     * Intent extra keys read in getIntentData and written by toSharePage; EDIT_TYPE carries
     * buildType and ACTIVE_SOURCE carries source.
     */
    public static final String POSTER_ENTITY = "poster";
    public static final String WEB_TITLE = "webTitle";
    public static final String EDIT_TYPE = "editType";
    public static final String ACTIVE_SOURCE = "source";
    public static final String EDIT_URL = "editUrl";
    public static final String POSTER_PAGE_TYPE = "posterPageType";
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.active_webview)
    ProgressWebView activeWebview;
    @BindView(R.id.delete_poster)
    TextView deletePoster;
    @BindView(R.id.grant_poster)
    TextView grantPoster;
    @BindView(R.id.edit_poster)
    TextView editPoster;
    @BindView(R.id.poster_operation_layout)
    LinearLayout posterOperationLayout;
    @BindView(R.id.tv_cancel)
    TextView tvRight;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    /**
     * Title from the WEB_TITLE extra; for buildType 1 and 2 it is replaced by each finished page's
     * title.
     */
    private String titleStr;
    private String webUrl;
    /**
     * Selects the page: 1 coupon list, 2 poster template list, 3 poster detail from posterBean, 4
     * and 5 an EDIT_URL with the ticket segments appended, 6 an EDIT_URL as given; the default 0
     * leaves webUrl null.
     */
    private int buildType;
    /**
     * Parsed from the string extra nums and 0 when it is absent; sent along when a coupon is
     * granted to fans.
     */
    private int couponNum;
    /**
     * Target of the grant actions; it comes from the intent and is replaced by the poster's id
     * when the grant button is tapped.
     */
    private String activeId;
    /**
     * Set only for buildType 3; the delete, edit and grant buttons read it.
     */
    private PosterEntity.ListBean posterBean;
    /**
     * Defaults to 1. skipToShare finishes on 1, opens the fans list on 2 and branches on buildType
     * on 0.
     */
    private int source;
    /**
     * Becomes true once the edit button opens the update page, so going back in web history shows
     * the poster actions again.
     */
    private boolean isEdit;
    /**
     * The popup's views are inflated once in initSharePopWindow; the PopupWindow itself is created
     * on its first show.
     */
    View popWindowView;
    PopupWindow mSharePopWindow;
    RadioGroup bottomTabLayout;
    TextView btnGrantCoupon;
    RadioButton btnGrant;
    RadioButton btnShare;
    LinearLayout grantLayout;
    LinearLayout shareLayout;
    TextView btnShareGroup;
    TextView btnShareFriends;
    TextView btnGrantAd;
    TextView btnGrantFans;
    ImageButton btnClose;
    ImageView activeImage;
    ProgressBar imageProgress;
    /**
     * Image shown in the popup and saved for sharing. It comes from the poster, from skipToShare
     * or from resetPoster.
     */
    private String showImageUrl;
    private IWXAPI wxApi;
    AlertDialog alertDialog;
    private WechatShareManager mShareManager;
    /**
     * Built from the loaded bitmap in setImage and null until a load succeeds; both WeChat share
     * buttons send it.
     */
    private WechatShareManager.ShareContentPicture mShareContentPicture;
    /**
     * -1 means no page type was given for buildType 2; any other value is added to the template
     * list URL and later routes to AdvertisingActivity.
     */
    int posterPageType;
    /**
     * Set from need_show_share and read in onWindowFocusChanged, which holds the popup back until
     * the window has focus.
     */
    boolean showPop;
    /**
     * Pending file chooser answers from the WebView, in the single-Uri form and the Android 5
     * array form; each is nulled once answered.
     */
    private ValueCallback<Uri> mValueCallback;
    private ValueCallback<Uri[]> mValueCallbackAndroid5;
    /**
     * Intent that started the album or camera, handed back to retrievePath so it can locate the
     * resulting file.
     */
    private Intent mSourceIntent;
    /**
     * REQUEST_CODE_* are activity result codes and REQUECT_CODE_* are permission request codes;
     * the proxy maps permission codes 2 and 3 to the photo methods below.
     */
    private static final int REQUEST_CODE_PICK_IMAGE = 0;
    private static final int REQUEST_CODE_IMAGE_CAPTURE = 1;
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_CAMERA = 3;

    @Override
    protected ActiveWebPresenter createPresenter() {
        // The presenter gets this screen both as context and as its view.
        return new ActiveWebPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Binding must come before getIntentData, which changes posterOperationLayout, and before
        // initView, which sets title. getIntentData must run before initView and initWebView,
        // which read titleStr and webUrl.
        setContentView(R.layout.activity_active_web);
        ButterKnife.bind(this);
        initSharePopWindow();
        getIntentData();
        initView();
        initWebView();
        initWx();
    }

    private void initView() {
        if (!TextUtils.isEmpty(titleStr)) {
            title.setText(titleStr);
        } else {
            // Fallback title when no WEB_TITLE extra was given.
            title.setText("创建优惠券");
        }

        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }

    private void initWebView() {
        // the ticket part of the url is left out of the log
        Log.i(TAG, "---url:" + (webUrl == null ? null : webUrl.split("/ticket/")[0]));
        // The default user agent gets StoreMerClient/ and the app version appended, so every page
        // load from this view carries that tag.
        String oldUrl = activeWebview.getSettings().getUserAgentString();
        activeWebview.getSettings().setUserAgentString(oldUrl + "StoreMerClient/" + StoreApplication.getInstance().getVersionName());
        // A new presenter is registered as the page's active object. It is a separate instance
        // from mvpPresenter, so the two share no state.
        activeWebview.addJavascriptInterface(new ActiveWebPresenter(this, this), "active");
        activeWebview.loadUrl(webUrl);
        activeWebview.setEnableFile();
        activeWebview.setJavaScriptCanWork();
        activeWebview.setHorizontalScrollBarEnabled(false);//水平不显示
        activeWebview.setVerticalScrollBarEnabled(false); //垂直不显示
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeWebview.getSettings().setDomStorageEnabled(true);
        activeWebview.getSettings().setUseWideViewPort(true);
        activeWebview.getSettings().setLoadWithOverviewMode(false);
        activeWebview.setProgressbarEnable(true);
        // configRightBtn runs both when a page starts and when the progress view reports that it
        // has finished.
        activeWebview.setProgressListener(new ProgressWebView.WebProgressListener() {
            @Override
            public void onFinish(String url) {
                configRightBtn(url);
            }
        });
        activeWebview.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                configRightBtn(url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links are loaded again in this same view.
                view.loadUrl(url);
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Only the coupon and template lists take the page's own title, and a title
                // containing admint is not shown.
                if ((buildType == 1) || (buildType == 2)) {
                    titleStr = view.getTitle();
                    if (!titleStr.contains("admint")) {
                        title.setText(titleStr);
                    }
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // Load failures replace the page with the view's error page and the error
                // description.
                activeWebview.showErrorPage(description);
            }
        });

        activeWebview.setmOpenFileChooserCallBack(this);
    }

    /**
     * Shows the right header button as 保存 only on buildType 2 or 3 pages whose URL contains edit,
     * and reaching such a page marks the poster list for refresh. Example: buildType 3 loading
     * posterupdate, whose URL contains edit, shows the button, and the detail page hides it again.
     */
    void configRightBtn(String url) {
        if ((buildType == 2) || (buildType == 3)) {
            if (url.contains("edit")) {
                CharacterPostersActivity.isNeedRefresh = true;
                tvRight.setVisibility(View.VISIBLE);
                tvRight.setText("保存");
            } else {
                tvRight.setVisibility(View.GONE);
            }
        } else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        deletePoster.setOnClickListener(this);
        editPoster.setOnClickListener(this);
        grantPoster.setOnClickListener(this);
        // INVISIBLE rather than GONE keeps the hidden panel's space in the layout while the tabs
        // switch.
        bottomTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.btn_grant:
                        shareLayout.setVisibility(View.INVISIBLE);
                        grantLayout.setVisibility(View.VISIBLE);
                        break;
                    case R.id.btn_share:
                        shareLayout.setVisibility(View.VISIBLE);
                        grantLayout.setVisibility(View.INVISIBLE);
                        break;
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Web history is walked back first; the activity closes only once the WebView has no
        // earlier page.
        if (activeWebview.canGoBack()) {
            activeWebview.goBack();
            // Leaving the update page after an edit shows the poster action bar again.
            if (isEdit) posterOperationLayout.setVisibility(View.VISIBLE);
        } else {
            finishActivity(this);
        }
    }

    @Override
    public void returnCouponList() {
        // Marks the coupon list for refresh before closing, so it reloads on return.
        CouponActivity.isNeedRefresh = true;
        finishActivity(this);
    }

    @Override
    public int getCouponNum() {
        return couponNum;
    }

    /**
     * Picks the next screen once the page has finished creating something. Example: source 0 with
     * buildType 1 and an empty showImageUrl opens ActiveShareActivity with operateType 4 and
     * closes this screen; buildType 4 instead keeps the screen and opens the share popup.
     */
    @Override
    public void skipToShare(int operateType, String showImageUrl, String activeId, int nums, String active_name, int isAuto) {
        if (source == 1) {
            finishActivity(this);
            closeProgress();
        } else if (source == 2) {
            toCouponSharePage(activeId, nums);
        } else if (source == 0) {
            if (buildType == 4) {
                this.showImageUrl = showImageUrl;
                // The popup is posted through runOnUiThread because this callback may be called
                // off the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showPopWindow();
                    }
                });
            } else {
                if (buildType == 2) {
                    // Template flow with no page type: reopen as poster detail. With a page type:
                    // go straight to AdvertisingActivity.
                    if (posterPageType == -1) {
                        toSharePage(activeId, showImageUrl, active_name);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("activeId", activeId);
                        toActivity(AdvertisingActivity.class, bundle);
                        finishActivity(this);
                    }
                } else {
                    Bundle bundle = new Bundle();
                    // Without an image, the share page gets operateType 4 in place of the given
                    // one.
                    if (TextUtils.isEmpty(showImageUrl)) {
                        bundle.putInt("operateType", 4);
                    } else {
                        bundle.putInt("operateType", operateType);
                    }
                    bundle.putString("imageUrl", showImageUrl);
                    bundle.putString("activeId", activeId);
                    bundle.putInt("nums", nums);
                    bundle.putString("active_name", active_name);
                    bundle.putInt("isAuto", isAuto);
                    toActivity(ActiveShareActivity.class, bundle);
                    finishActivity(this);
                }
            }
        }
    }

    /**
     * Opens the fans list in coupon mode (shopway 3) with the coupon count, then closes this
     * screen and its progress.
     */
    private void toCouponSharePage(String activeId, int nums) {
        Bundle bundle = new Bundle();
        bundle.putInt("shopway", 3);
        bundle.putInt("shoptype", 0);
        bundle.putString("promotionID", activeId);
        bundle.putString("searchWord", "");
        bundle.putInt("nums", nums);
        toActivityForResult(PushListFansActivity.class, bundle, 200);
        finishActivity(this);
        closeProgress();
    }


    private void toSharePage(String activeId, String imageUrl, String posterName) {
        // Replaces this screen with a fresh one in poster-detail mode: buildType 3, source 0 and
        // need_show_share true. The new screen loads posterdetail and opens the share popup once
        // it has focus.
        finishActivity(this);
        Intent intent = new Intent(this, ActiveWebActivity.class);
        PosterEntity.ListBean bean = new PosterEntity.ListBean();
        bean.setId(activeId);
        bean.setOriginal_pic(imageUrl);
        bean.setPosterupdate("http://admin.merchant.example/Merchant/Poster/edit/id/" + activeId);
        bean.setPosterdetail("http://admin.merchant.example/Merchant/Poster/posterdetail/id/" + activeId + "/poster_name/" + posterName);
        intent.putExtra(POSTER_ENTITY, bean);
        intent.putExtra(EDIT_TYPE, 3);
        intent.putExtra(ACTIVE_SOURCE, 0);
        intent.putExtra("activeId", activeId);
        intent.putExtra("need_show_share", true);
        if (TextUtils.isEmpty(bean.getPoster_name())) {
            intent.putExtra(ActiveWebActivity.WEB_TITLE, "海报详情");
        } else {
            intent.putExtra(ActiveWebActivity.WEB_TITLE, bean.getPoster_name());
        }
        startActivity(intent);
    }

    @Override
    public void deletePosterSuccess(boolean isSuccess) {
        // On success the poster list is marked for refresh and the screen closes. On failure a
        // dialog explains that this poster belongs to a coupon and is removed when that coupon is
        // stopped.
        if (isSuccess) {
            CharacterPostersActivity.isNeedRefresh = true;
            ToastUtil.show(this, "删除成功");
            finishActivity(this);
        } else {
            final CommonDialog dialog = CommonDialog.createDialog(this, true, true, false, false);
            dialog.setTitle("删除失败");
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setMessage("此海报为创建相应优惠券时生成的海报，停用相应优惠券时此海报自动删除！");
            dialog.show();
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // showPop is cleared after the first show, so later focus changes do not reopen the popup.
        if (hasFocus && showPop) {
            showPopWindow();
            showPop = false;
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.tv_cancel:
                // In the template flow the save button first asks for a poster name; elsewhere it
                // marks the poster list for refresh and goes back.
                if (buildType == 2) {
                    showInputDialog();
                } else {
                    CharacterPostersActivity.isNeedRefresh = true;
                    onBackPressed();
                }
                break;
            case R.id.delete_poster:
                final CommonDialog dialog = CommonDialog.createDialog(this, true, false, true, true);
                dialog.setTitle("确定删除该海报?");
                dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // The presenter reports the outcome through deletePosterSuccess.
                        mvpPresenter.deletePoster(posterBean.getId());
                    }

                    @Override
                    public void onCancelCallback() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case R.id.edit_poster:
                isEdit = true;
                posterOperationLayout.setVisibility(View.GONE);
                // Loads the update page in place with the default params appended; the action bar
                // stays hidden until back is pressed.
                activeWebview.loadUrl(posterBean.getPosterupdate() + WebViewUtils.defaultParams(this));
                break;
            case R.id.grant_poster:
                // Granting the poster uses the poster's own id as the target.
                activeId = posterBean.getId();
                showPopWindow();
                break;
            case R.id.back_coupon_list:
                setResult(RESULT_OK, new Intent());
                finishActivity(this);
                break;
            case R.id.btn_back_list:
                finishActivity(this);
                break;
            case R.id.share_friends:
                // Sharing to moments first needs storage permission under code 0. On grant,
                // requestSdcardSuccess saves the image, and saveSuccess then sends it with scene
                // 0.
                if (!MPermissions.shouldShowRequestPermissionRationale(ActiveWebActivity.this, Manifest.permission.CAMERA, 0)) {
                    MPermissions.requestPermissions(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.share_group:
                // The group share sends the loaded picture directly with scene 1, without saving
                // it first.
                mShareManager.shareByWebchat(mShareContentPicture, 1);
                break;
            case R.id.btn_share_close:
                PopwindowUtils.closePopWindow(mSharePopWindow);
                break;
            case R.id.grant_to_shop_fans:
                Bundle bundle = new Bundle();
                // shopway 2 lists shop fans for the activity; the coupon button below uses shopway
                // 3 and also sends the coupon count.
                bundle.putInt("shopway", 2);
                bundle.putInt("shoptype", 0);
                bundle.putString("promotionID", activeId);
                bundle.putString("searchWord", "");
                toActivityForResult(PushListFansActivity.class, bundle, 200);
                break;
            case R.id.grant_to_ad:
                bundle = new Bundle();
                bundle.putString("activeId", activeId);
                toActivity(AdvertisingActivity.class, bundle);
                break;
            case R.id.btn_grant_coupon:
                bundle = new Bundle();
                bundle.putInt("shopway", 3);
                bundle.putInt("shoptype", 0);
                bundle.putString("promotionID", activeId);
                bundle.putString("searchWord", "");
                bundle.putInt("nums", couponNum);
                toActivityForResult(PushListFansActivity.class, bundle, 200);
                break;
            default:
                break;
        }
    }

    /**
     * Builds the name dialog once and then reuses it, so the typed name stays between openings. An
     * empty name is refused with a toast. Otherwise the name goes to the page's posterupdatename
     * function and the progress indicator shows until closeProgress runs.
     */
    private void showInputDialog() {
        if (alertDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.input_name_dialog, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            final EditText editText = (EditText) view.findViewById(R.id.poster_name_edit);
            Button button = (Button) view.findViewById(R.id.submit_name_btn);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String posterName = editText.getText().toString();
                    if (TextUtils.isEmpty(posterName)) {
                        ToastUtil.show(ActiveWebActivity.this, "海报名称不能为空！");
                    } else {
                        // the name is passed as a quoted JS string literal
                        activeWebview.loadUrl("javascript:posterupdatename(" + JSONObject.quote(posterName) + ")");
                        alertDialog.dismiss();
                        showProgress();
                    }
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }

    public void getIntentData() {
        // Reads the extras and builds webUrl for the chosen buildType. Example: buildType 2 with
        // posterPageType 5 loads postertemplatelist with the default params, /is_coupon/1 and
        // /p_type/5; without that extra the p_type part is left off.
        Intent intent = getIntent();
        buildType = intent.getIntExtra(EDIT_TYPE, 0);
        activeId = intent.getStringExtra("activeId");
        titleStr = intent.getStringExtra(WEB_TITLE);
        source = intent.getIntExtra(ACTIVE_SOURCE, 1);
        String nums = intent.getStringExtra("nums");
        if (nums != null) {
            // A non-numeric nums extra throws NumberFormatException here.
            couponNum = Integer.valueOf(nums);
        }
        if (buildType == 1) {
            webUrl = "http://admin.merchant.example/Merchant/Coupons/couponlist" + WebViewUtils.defaultParams(this) + "/source/" + source;
        } else if (buildType == 2) {
            posterPageType = intent.getIntExtra(POSTER_PAGE_TYPE, -1);
            if (posterPageType != -1) {
                webUrl = "http://admin.merchant.example/Merchant/Poster/postertemplatelist" + WebViewUtils.defaultParams(this) + "/is_coupon/1/p_type/" + posterPageType;
            } else {
                webUrl = "http://admin.merchant.example/Merchant/Poster/postertemplatelist" + WebViewUtils.defaultParams(this) + "/is_coupon/1";
            }

        } else if (buildType == 3) {
            // buildType 3 needs a POSTER_ENTITY extra. The detail URL, the share image and showPop
            // all come from it, and the poster action bar is shown.
            posterBean = (PosterEntity.ListBean) intent.getSerializableExtra(POSTER_ENTITY);
            webUrl = posterBean.getPosterdetail() + WebViewUtils.defaultParams(this);
            posterOperationLayout.setVisibility(View.VISIBLE);
            showImageUrl = posterBean.getOriginal_pic();
            showPop = intent.getBooleanExtra("need_show_share", false);
        } else if (buildType == 4) {
            // Types 4 and 5 append the ticket and device segments; type 6 uses the URL exactly as
            // given.
            webUrl = intent.getStringExtra(EDIT_URL) + appendTickets();
        } else if (buildType == 5) {
            webUrl = intent.getStringExtra(EDIT_URL) + appendTickets();
        } else if (buildType == 6) {
            webUrl = intent.getStringExtra(EDIT_URL);
        }
    }

    /**
     * Builds path segments in this order: /ticket/ with the saved ticket, /deviceid/ with the
     * device id, /system/android, and /version/ with the app version.
     */
    private String appendTickets() {
        StringBuffer urlBuffer = new StringBuffer();
        urlBuffer.append("/ticket/" + SharePreferenceUtil.getString(this, "ticket")).append("/deviceid/" + StoreApplication.getInstance().getDeviceId_2()).append("/system/android").append("/version/" + StoreApplication.getInstance().getVersionName());
        return urlBuffer.toString();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen hides the progress indicator and the share popup, so neither is still
        // showing when the screen returns.
        closeProgress();
        PopwindowUtils.closePopWindow(mSharePopWindow);

    }

    private void initSharePopWindow() {
        // The content is inflated against the decor view only for its layout params, without
        // attaching it, then scaled by AutoUtils; each view is kept in a field for later use.
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        popWindowView = LayoutInflater.from(this).inflate(R.layout.window_active_share,
                decorView, false);
        AutoUtils.autoSize(popWindowView);
        bottomTabLayout = (RadioGroup) popWindowView.findViewById(R.id.edit_complete_operation_layout);
        btnGrantCoupon = (TextView) popWindowView.findViewById(R.id.btn_grant_coupon);
        btnGrant = (RadioButton) popWindowView.findViewById(R.id.btn_grant);
        btnShare = (RadioButton) popWindowView.findViewById(R.id.btn_share);
        shareLayout = (LinearLayout) popWindowView.findViewById(R.id.share_layout);
        btnShareGroup = (TextView) popWindowView.findViewById(R.id.share_group);
        btnShareFriends = (TextView) popWindowView.findViewById(R.id.share_friends);
        grantLayout = (LinearLayout) popWindowView.findViewById(R.id.grant_layout);
        btnGrantAd = (TextView) popWindowView.findViewById(R.id.grant_to_ad);
        btnGrantFans = (TextView) popWindowView.findViewById(R.id.grant_to_shop_fans);
        btnClose = (ImageButton) popWindowView.findViewById(R.id.btn_share_close);
        activeImage = (ImageView) popWindowView.findViewById(R.id.complete_image_show);
        imageProgress = (ProgressBar) popWindowView.findViewById(R.id.share_image_progress);
        setPopWindowOnClick();
    }

    private void showPopWindow() {
        // Creates the full-screen popup on first use and anchors it on the title. It then picks
        // the buttons for buildType and reloads the image, which also rebuilds
        // mShareContentPicture.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, popWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mSharePopWindow, title);
        setBuildType();
        setImage();
    }

    private void setPopWindowOnClick() {
        btnGrant.setOnClickListener(this);
        btnShare.setOnClickListener(this);
        btnShareGroup.setOnClickListener(this);
        btnShareFriends.setOnClickListener(this);
        btnGrantAd.setOnClickListener(this);
        btnGrantFans.setOnClickListener(this);
        btnClose.setOnClickListener(this);
        btnGrantCoupon.setOnClickListener(this);
    }

    private void initWx() {
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager = WechatShareManager.getInstance(this);
    }

    @Override
    public void saveSuccess() {
        ToastUtil.show(this, "图片保存成功");
        closeProgress();
        // Last step of the moments share: the saved picture is sent with scene 0.
        mShareManager.shareByWebchat(mShareContentPicture, 0);
    }

    @Override
    public void resetPoster(String posterPath, String posterExtra) {
        // Points the share image at posterPath on the fixed host; the next setImage loads it.
        showImageUrl = "http://admin.merchant.example/" + posterPath;
    }

    private void setBuildType() {
        // buildType 4 shows only the coupon grant button; every other type shows the grant and
        // share tabs.
        if (buildType == 4) {
            bottomTabLayout.setVisibility(View.GONE);
            btnGrantCoupon.setVisibility(View.VISIBLE);
        } else {
            bottomTabLayout.setVisibility(View.VISIBLE);
            btnGrantCoupon.setVisibility(View.GONE);
        }
    }

    private void setImage() {
        imageProgress.setVisibility(View.VISIBLE);
        // The random signature gives every call a new cache key, so the image is fetched again
        // instead of reused from Glide's cache. The first load fills the popup and hides the
        // progress bar; the second, into a SimpleTarget, also builds mShareContentPicture, so
        // either load succeeding sets it.
        Glide.with(this)
                .load(showImageUrl)
                .asBitmap()
                .signature(new StringSignature(UUID.randomUUID().toString()))
                .listener(new RequestListener<String, Bitmap>() {
                    @Override
                    public boolean onException(Exception e, String imageUrl, Target<Bitmap> target, boolean isFirstResource) {
                        imageProgress.setVisibility(View.GONE);
                        Log.i(TAG, "imageUrl:" + imageUrl);
                        // Returning false lets Glide go on with its normal failure handling for
                        // the target.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Bitmap resource, String model, Target<Bitmap> target, boolean isFromMemoryCache, boolean isFirstResource) {
                        mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(resource);
                        imageProgress.setVisibility(View.GONE);
                        return false;
                    }

                })
                .into(activeImage);
        Glide.with(this).load(showImageUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mShareContentPicture = (WechatShareManager.ShareContentPicture) mShareManager.getShareContentPicture(resource);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches through the generated proxy to the annotated grant, denied and
        // rationale methods below.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // Storage granted for code 0: the presenter saves showImageUrl and reports back through
        // saveSuccess.
        showProgress();
        mvpPresenter.saveImage(showImageUrl);
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        ToastUtil.show(this, "请手动开启存储权限");
    }

    @ShowRequestPermissionRationale(0)
    public void requestNeedSdCard() {
        // The rationale for code 0 shows no explanation and asks again right away.
        MPermissions.requestPermissions(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @Override
    public void submitCoupon(CouponEntity.ListBean bean) {

    }


    ////////////////////////////////////////打开File选择器回调start////////////////////////////////
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result answers any pending chooser with null. This applies to
        // every request code, including 200 from the fans list.
        if (resultCode != Activity.RESULT_OK) {
            cancelFileCallbacks();
            return;
        }

        Uri result = null;

        switch (requestCode) {
            case REQUEST_CODE_PICK_IMAGE:
            case REQUEST_CODE_IMAGE_CAPTURE:
                try {
                    // Nothing to answer if no chooser is waiting.
                    if (null == mValueCallback && null == mValueCallbackAndroid5) {
                        return;
                    }
                    String filePath = ImageUtil.retrievePath(this, mSourceIntent, data);

                    // The picked or captured file is scaled by Compress.scal, and the scaled file
                    // rather than the original is handed to whichever callback is waiting.
                    if (!TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        result = Uri.fromFile(new File(filePath));
                        Uri resultUri = Uri.fromFile(Compress.scal(result));
                        if (mValueCallback != null) {
                            mValueCallback.onReceiveValue(resultUri);
                            mValueCallback = null;
                        }
                        if (mValueCallbackAndroid5 != null) {
                            mValueCallbackAndroid5.onReceiveValue(new Uri[]{resultUri});
                            mValueCallbackAndroid5 = null;
                        }
                        // The inca folder on external storage is cleared only after the answer has
                        // been delivered.
                        PhotoUtil.deleteAllFiles(new File(Environment.getExternalStorageDirectory() + "/inca/"));
                        if (requestCode == REQUEST_CODE_IMAGE_CAPTURE) {
                            //发广播通知系统图库，更新图片
                            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, resultUri));
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // This also runs after a delivery, when both callbacks are already null. It only
                // answers when no usable file was found or an exception was thrown.
                cancelFileCallbacks();
                break;
            default:
                break;
        }

    }

    /**
     * Answers a file chooser request that got no file, so the page can open the chooser again.
     */
    private void cancelFileCallbacks() {
        if (mValueCallback != null) {
            mValueCallback.onReceiveValue(null);
            mValueCallback = null;
        }
        if (mValueCallbackAndroid5 != null) {
            mValueCallbackAndroid5.onReceiveValue(null);
            mValueCallbackAndroid5 = null;
        }
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        // The callback is stored before the options show, so onActivityResult or a cancel can
        // answer it.
        mValueCallback = uploadMsg;
        showOptions();
    }

    @Override
    public void openFileChooserCallBackAndroid5(ValueCallback<Uri[]> uploadMsg, String acceptType) {
        mValueCallbackAndroid5 = uploadMsg;
        showOptions();
    }

    /**
     * Cancelling the options dialog, for example with back, answers the waiting chooser with null.
     */
    private class ReOnCancelListener implements DialogInterface.OnCancelListener {

        @Override
        public void onCancel(DialogInterface dialog) {
            cancelFileCallbacks();
        }
    }

    /**
     * 可在对话框列表项上添加相应内容，如添加可以从本地相册中获取的功能来表示，添加拍照的功能来表示等
     */

    public void showOptions() {
        // Item 0 asks for storage under code 2 and then opens the album; item 1 asks for camera
        // and storage under code 3 and then the camera. Each grant reaches requestSdCardSuccess or
        // requestCallPhoneSuccess through the proxy, and item 2 closes the dialog.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        builder.setOnCancelListener(new ReOnCancelListener())
        ;
        ArrayList<String> list = new ArrayList<String>();
        list.add("相册选择");
        list.add("拍照");
        list.add("取消");
        PaizhaoAdapter adapter = new PaizhaoAdapter(this, list);
        DialogInterface.OnClickListener onClickListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // The request goes out only when MPermissions says no rationale should be
                    // shown for that code.
                    if (!MPermissions.shouldShowRequestPermissionRationale(ActiveWebActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                        MPermissions.requestPermissions(ActiveWebActivity.this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else if (which == 1) {
                    if (!MPermissions.shouldShowRequestPermissionRationale(ActiveWebActivity.this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                        MPermissions.requestPermissions(ActiveWebActivity.this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                } else {
                    dialog.dismiss();
                    dialog.cancel();
                }
            }
        };
        builder.setAdapter(adapter, onClickListener);
        builder.show();
    }

    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // The capture intent is kept in mSourceIntent so onActivityResult can find the photo file.
        mSourceIntent = ImageUtil.takeBigPicture();
        startActivityForResult(mSourceIntent, REQUEST_CODE_IMAGE_CAPTURE);
    }

    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdCardSuccess() {
        // The album intent is kept the same way, and its result arrives under
        // REQUEST_CODE_PICK_IMAGE.
        mSourceIntent = ImageUtil.choosePicture();
        startActivityForResult(mSourceIntent, REQUEST_CODE_PICK_IMAGE);
    }

    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdCardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

}
