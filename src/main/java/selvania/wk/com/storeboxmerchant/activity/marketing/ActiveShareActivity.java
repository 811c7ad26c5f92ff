/*
 * Shows the success screen after a coupon or poster is created and offers a pop-up for
 * distributing it to fans, ads or WeChat. setupViews binds views, reads the intent extras, builds
 * the pop-up and fills the texts by build type. The pop-up opens on first window focus (except for
 * build type 4) or on demand, and each opening reloads the image that becomes the WeChat share
 * content. Sharing to friends first requests storage permission through MPermissions; its grant
 * has the presenter save the image, and the presenter's saveSuccess callback then shares it.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ActiveBuildFinishView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ActiveBuildFinishPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager;
import selvania.wk.com.storeboxmerchant.wxapi.WechatShareManager.ShareContentPicture;

public class ActiveShareActivity extends MvpActivity<ActiveBuildFinishPresenter> implements ActiveBuildFinishView, View
        .OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_show_share)
    TextView btnShowShare;
    @BindView(R.id.btn_back_list)
    TextView btnBackList;
    @BindView(R.id.back_coupon_list)
    TextView backToCouponList;
    @BindView(R.id.active_share_message_text)
    TextView messageText;
    @BindView(R.id.active_create_success_image)
    ImageView successImage;


    /**
     * Extra keys read by getIntentData; the caller puts them in the starting intent's bundle.
     */
    public static final String OPERATION_TYPE = "operateType";
    public static final String BUILD_TYPE_NAME = "buildTypeName";
    public static final String IMAGE_URL = "imageUrl";
    public static final String ACTIVE_ID = "activeId";
    public static final String COUPON_NUMS = "nums";
    public static final String ACTIVE_NAME = "active_name";
    public static final String IS_AUTO = "isAuto";
    private String activeName;
    /**
     * Chooses texts and behaviour: 1 and 4 are treated as coupons, and any other value as a
     * poster, with 3 preselecting the grant tab. A missing extra reads as 0.
     */
    private int buildType;
    private String buildTypeName;
    private String showImageUrl;
    private String activeId;
    private int couponNums;
    private int isAuto;//是否自动发放，1为自动发放

    /**
     * Created lazily by showPopWindow from popWindowView, so it is null until the pop-up is first
     * shown.
     */
    PopupWindow mSharePopWindow;
    View popWindowView;

    /**
     * Views inside popWindowView, looked up by hand in initSharePopWindow because
     * ButterKnife.bind(this) only covers the activity's own layout.
     */
    ImageButton btnClose;
    TextView btnGrantCoupon;
    ImageView activeImage;
    ProgressBar imageProgress;
    RadioGroup bottomTabLayout;
    RadioButton btnGrant;
    RadioButton btnShare;

    TextView btnGrantFans;
    TextView btnGrantAd;
    TextView btnShareGroup;
    TextView btnShareFriends;
    LinearLayout grantLayout;
    LinearLayout shareLayout;

    private IWXAPI wxApi;
    private WechatShareManager mShareManager;

    private final String TAG = getClass().getSimpleName();
    /**
     * Guards onWindowFocusChanged so the pop-up opens automatically only on the first focus gain.
     */
    boolean inited = false;
    private Intent intent = null;
    /**
     * Share payload built from the loaded bitmap in setImage; null until a load succeeds, and
     * passed as is to the share manager.
     */
    private ShareContentPicture mShareContentPicture;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected ActiveBuildFinishPresenter createPresenter() {
        return new ActiveBuildFinishPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // Order matters: getIntentData runs before initSharePopWindow so that buildType is known
        // in setBuildType. Views are bound before setBuildType writes to title, btnShowShare and
        // the other bound fields.
        setContentView(R.layout.activity_act_build_finish);
        ButterKnife.bind(this);
        initWx();
        getIntentData();
        initSharePopWindow();
        btnBack.setVisibility(View.GONE);
        // A new item now exists, so the static refresh flags of both list screens are raised.
        CouponActivity.isNeedRefresh =true;
        CharacterPostersActivity.isNeedRefresh =true;
        ToastUtil.show(this, "创建成功");
        /**
         * 优惠券提示
         */
        if (buildType == 1){
            // Every buildType branch here returns after setting its text, so at most one message
            // applies. Types other than 1, 2 and 4, and type 1 with an empty activeName, keep the
            // layout's text.
            if (!TextUtils.isEmpty(activeName)){
                messageText.setText("当前海报如信息有误（优惠券信息除外）\n请至个性海报中查找“"+activeName+"”海报进行修改");
            }
            return;
        }
        if (buildType == 4){
            // isAuto reads as 0 when the extra is missing, which selects the manual-issue message.
            if (isAuto==1){//自动发放
                messageText.setText("在顾客支付成功页将提示\n\"已领取此优惠券\"并展示此优惠券的基本信息");
            }else {
                messageText.setText("您可在顾客支付成功后\n通过及时肖像选择性的发放此优惠券");
            }
            return;
        }
        if (buildType == 2){
            messageText.setText("创建海报成功");
            return;
        }


    }


    /**
     * Reads the creation details from the intent extras; getExtras must return a bundle, so the
     * starting intent has to carry extras. Missing int extras read as 0 and missing strings as
     * null.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        buildType = bundle.getInt(OPERATION_TYPE, 0);
        buildTypeName = bundle.getString(BUILD_TYPE_NAME);
        showImageUrl = bundle.getString(IMAGE_URL);
        activeId = bundle.getString(ACTIVE_ID);
        couponNums = bundle.getInt(COUPON_NUMS);
        activeName = bundle.getString(ACTIVE_NAME);
        isAuto = bundle.getInt(IS_AUTO);
    }

    private void initSharePopWindow() {
        // Inflating against the decor view with attachToRoot false yields layout params from a
        // parent without adding the view, since the pop-up window hosts it later.
        ViewGroup contentView = ((ViewGroup) getWindow().getDecorView());
        popWindowView = LayoutInflater.from(this).inflate(R.layout.window_active_share, contentView, false);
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
        // Listeners and build-type visibility are set once here, because the same popWindowView is
        // reused each time the pop-up is shown.
        setPopWindowOnClick();
        setBuildType();
    }

    /**
     * Derives one label from buildType and fills the buttons, title and icon from it. For example,
     * buildType 1 gives 优惠券, so the buttons read 分发优惠券 and 返回优惠券列表, the title reads 优惠券创建成功 and
     * the coupon icon shows.
     */
    private void setBuildType() {
        String type = "";
        if (buildType == 1) {
            type = "优惠券";
            bottomTabLayout.setVisibility(View.GONE);
            btnGrantCoupon.setVisibility(View.VISIBLE);
        } else if (buildType==4) {//自动发放优惠券
            type = "优惠券";
            // Type 4 changes only backToCouponList here, so the pop-up tabs and the grant button
            // keep their layout defaults.
            backToCouponList.setVisibility(View.VISIBLE);
        }else {
            type = "个性海报";
            bottomTabLayout.setVisibility(View.VISIBLE);
            btnGrantCoupon.setVisibility(View.GONE);
            if (buildType == 3) {
                btnGrant.setChecked(true);
                grantLayout.setVisibility(View.VISIBLE);
                shareLayout.setVisibility(View.INVISIBLE);
            }
        }
        btnShowShare.setText("分发" + type);
        btnBackList.setText("返回" + type + "列表");
        // Compares the label rather than buildType, so types 1 and 4 both get the coupon icon.
        if (type.equals("优惠券")) {
            successImage.setImageResource(R.mipmap.marketing_coupon_icon);
        } else {
            successImage.setImageResource(R.mipmap.poster_success_icon);
        }
        title.setText(type + "创建成功");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Waiting for window focus means the window and the title view exist when the pop-up is
        // anchored to title.
        if (hasFocus && !inited && buildType!=4) {//自动发放优惠券不自动弹出分享窗口
            inited = true;
            showPopWindow();
        }
    }


    private void showPopWindow() {
        // Built once and reused; later calls only show it again.
        if (mSharePopWindow == null) {
            mSharePopWindow = PopwindowUtils.getInstance(this, popWindowView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        PopwindowUtils.showPopWindow(mSharePopWindow, title);
        // The image is reloaded on every showing, refreshing mShareContentPicture each time.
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
        // The same id is used to create the API object and to register the app with WeChat.
        wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.registerApp("YOUR_WECHAT_APP_ID");
        mShareManager =  WechatShareManager.getInstance(this);
    }

    /**
     * Relies on initSharePopWindow having already set bottomTabLayout, since this attaches the
     * pop-up's tab-group listener.
     */
    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnShowShare.setOnClickListener(this);
        btnBackList.setOnClickListener(this);
        backToCouponList.setOnClickListener(this);
        bottomTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Switches visibility between the share and grant panels; INVISIBLE rather than
                // GONE keeps the hidden panel's space.
                switch (checkedId) {
                    case R.id.btn_share:
                        shareLayout.setVisibility(View.VISIBLE);
                        grantLayout.setVisibility(View.INVISIBLE);
                        break;
                    case R.id.btn_grant:
                        shareLayout.setVisibility(View.INVISIBLE);
                        grantLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * Returns null and setSharePopWindow does nothing; the activity keeps its own pop-up in
     * mSharePopWindow.
     */
    @Override
    public PopupWindow getSharePopWindow() {
        return null;
    }

    @Override
    public void setSharePopWindow(int i) {

    }

    @Override
    public void onClick(View view) {
        // btn_grant and btn_share match no branch here; their tab switching is handled by the
        // group listener in setListener.
        int i = view.getId();
        if (i == R.id.btn_back) {
            finishActivity(this);

        } else if (i == R.id.btn_show_share) {
            showPopWindow();

        } else if (i == R.id.btn_share_close) {
            PopwindowUtils.closePopWindow(mSharePopWindow);

        } else if (i == R.id.share_friends) {
            // Sharing to friends starts with the storage request under code 0. A grant leads to
            // requestSdcardSuccess, which saves the image, and saveSuccess then shares it.
            if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, 0)) {
                MPermissions.requestPermissions(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }

        } else if (i == R.id.grant_to_shop_fans) {
            Bundle bundle = new Bundle();
            // Fan-list extras for distributing this active. The grant-coupon branch below sends
            // the same keys with shopway 3, plus the coupon count, under the same request code
            // 200.
            bundle.putInt("shopway", 2);
            bundle.putInt("shoptype", 0);
            bundle.putString("promotionID", activeId);
            bundle.putString("searchWord", "");
            toActivityForResult(PushListFansActivity.class, bundle, 200);

        } else if (i == R.id.grant_to_ad) {
            Bundle bundle = new Bundle();
            bundle.putString("activeId", activeId);
            toActivity(AdvertisingActivity.class, bundle);

        } else if (i == R.id.btn_back_list) {
            finishActivity(this);

        } else if (i == R.id.back_coupon_list) {
            // Setting RESULT_OK before finishing lets the starting screen tell this exit apart
            // from the other finish branches, which set no result.
            setResult(RESULT_OK, new Intent());
            finishActivity(this);

        } else if (i == R.id.share_group) {
            // Shares directly from the loaded bitmap with argument 1 and no storage step, unlike
            // the friends path, which shares with 0 after saving.
            mShareManager.shareByWebchat(mShareContentPicture, 1);

        } else if (i == R.id.btn_grant_coupon) {
            Bundle bundle = new Bundle();
            bundle.putInt("shopway", 3);
            bundle.putInt("shoptype", 0);
            bundle.putString("promotionID", activeId);
            bundle.putString("searchWord", "");
            bundle.putInt(COUPON_NUMS, couponNums);
            toActivityForResult(PushListFansActivity.class, bundle, 200);
        }
    }

    /**
     * Presenter callback after saveImage succeeds: it hides the progress shown in
     * requestSdcardSuccess, then shares with argument 0.
     */
    @Override
    public void saveSuccess() {
        ToastUtil.show(this, "图片保存成功");
        closeProgress();
        mShareManager.shareByWebchat(mShareContentPicture, 0);
    }

    private void setImage() {
        imageProgress.setVisibility(View.VISIBLE);
        // The first load shows the bitmap in the pop-up and hides the spinner on success or
        // failure. Returning false from both listener methods lets Glide go on to set the image or
        // the error drawable.
        Glide.with(this).
                load(showImageUrl).asBitmap().listener(new RequestListener<String, Bitmap>() {
            @Override
            public boolean onException(Exception e, String s, Target<Bitmap> target, boolean b) {
                imageProgress.setVisibility(View.GONE);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, String s, Target<Bitmap> target, boolean b, boolean b1) {
                mShareContentPicture = (ShareContentPicture)mShareManager.getShareContentPicture(resource);
                imageProgress.setVisibility(View.GONE);
                return false;
            }
        }).into(activeImage);
        // A second load of the same URL also builds the share content, into a SimpleTarget;
        // whichever load finishes last sets mShareContentPicture.
        Glide.with(this)
                .load(showImageUrl)
                .asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                mShareContentPicture = (ShareContentPicture)mShareManager.getShareContentPicture(resource);
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result to MPermissions triggers the grant, denial or rationale method
        // through the generated proxy.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * Runs in the rationale case for code 0 and asks for storage again.
     */
    @ShowRequestPermissionRationale(0)
    public void requestNeedSdCard() {
        MPermissions.requestPermissions(this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // saveSuccess closes this progress once the presenter has saved the image.
        showProgress();
        mvpPresenter.saveImage(showImageUrl);
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        ToastUtil.show(this, "请手动开启存储权限");
    }


    @Override
    public void onStop() {
        super.onStop();
        // Closes the pop-up whenever the activity stops. Because inited is already true, it
        // reopens only through btn_show_share.
        PopwindowUtils.closePopWindow(mSharePopWindow);
    }


}
