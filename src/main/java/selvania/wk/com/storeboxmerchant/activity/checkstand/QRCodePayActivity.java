/*
 * Shows a payment QR code for a WeChat or Alipay charge and lets the user switch to
 * ScanQRCodeActivity instead. setupViews binds views, registers the activity statically and with
 * the application, asks the presenter to initialise QR parameters and then shows a 300 by 300
 * bitmap from it. When the presenter calls initLoad, the activity reads payType and countMoney
 * from the intent and fills the title and texts; getPayType and getAmount hand those values back.
 * Switching needs camera permission, either already held or granted through MPermissions, and then
 * opens the scan page with the same amount and type.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.QRCodePayView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.QRCodePayPresenter;
import selvania.wk.com.storeboxmerchant.utils.PermissionUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class QRCodePayActivity extends MvpActivity<QRCodePayPresenter> implements QRCodePayView, View.OnClickListener {

    /**
     * Shared by the permission request, the annotated grant and denial callbacks and
     * onRequestPermissionsResult; its value 3 is the code the permission proxy switches on.
     */
    private final static int REQUEST_CODE_CAMERA = 0x03;
    /**
     * Static handle to the latest instance, set in setupViews and not cleared anywhere in this
     * class.
     */
    public static QRCodePayActivity qRCodePayActivity;
    private PopupWindow popHelp;
    private ImageView ivHelpImg;
    @BindView(R.id.iv_qrcodeImg)
    ImageView ivQrcodeImg;
    @BindView(R.id.rl_changePayWay)
    RelativeLayout rlChangePayWay;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_tipInfo)
    TextView tvTipInfo;
    @BindView(R.id.rl_help)
    RelativeLayout rlHelp;
    /**
     * Not bound by annotation; initData looks it up inside the included title layout, and
     * setListener calls setOnClickListener on it, so initData must have run by then.
     */
    LinearLayout btnBack;
    TextView title;
    private String payType;
    private String countMoney;
    private StoreApplication application;
    private View viewPopLayout;
    private Context mContext;
    /**
     * Loaded in initView from the shared preference key "xiaomi_flag".
     */
    int MIUI_flag = 0;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_qrcode_pay);
        ButterKnife.bind(this);
        mContext = this;
        StoreApplication.setOderListUpdataUIFlag(1);
        application = StoreApplication.getInstance();
        qRCodePayActivity = this;
        initView();
        application.addDianfenActivity(this);
        mvpPresenter.initQRCodeParams();
        ivQrcodeImg.setImageBitmap(mvpPresenter.urlToQRCode(300, 300));
    }

    private void initView() {
        // The help popup layout is inflated once here and reused on every tap of the help row;
        // with a null parent, its root's layout params are not applied at inflation.
        viewPopLayout = LayoutInflater.from(mContext).inflate(R.layout.popwindow_help_qrcode_scan, null);
        AutoUtils.auto(viewPopLayout);//布局自适应

        ivHelpImg = (ImageView) viewPopLayout.findViewById(R.id.iv_helpImg);

        MIUI_flag = SharePreferenceUtil.getInt(this, "xiaomi_flag");
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        rlHelp.setOnClickListener(this);
        rlChangePayWay.setOnClickListener(this);

        ivHelpImg.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.rl_changePayWay:
                PermissionUtils permissionUtils = new PermissionUtils();

                // With permission already held, the scan page opens at once. Otherwise camera and
                // storage are requested only when no rationale would be shown, so when a rationale
                // is due the tap does nothing.
                if (permissionUtils.checkCameraPermission(this)) {
                    toScanPage();
                } else if (!MPermissions.shouldShowRequestPermissionRationale(QRCodePayActivity.this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(QRCodePayActivity.this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                break;
            case R.id.rl_help:
                // The help image follows the pay type; for any other value the previously set
                // background stays.
                if ("weixin".equals(payType)) {
                    ivHelpImg.setBackground(getResources().getDrawable(R.mipmap.help_qrcode_pay));
                } else if ("alipay".equals(payType)) {
                    ivHelpImg.setBackground(getResources().getDrawable(R.mipmap.r_zntwo_icon));
                }

                // popHelp is not assigned anywhere in this class, so null is passed for it here.
                PopwindowUtils.getInstance(this, rlHelp, popHelp, viewPopLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

                break;
            case R.id.iv_helpImg:
                // Tapping the help image closes the popup opened by the help row.
                PopwindowUtils.finishPopupWindow();
                break;
        }
    }

    /**
     * Called through the permission proxy when code 3 is granted; it opens the scan page.
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {

        toScanPage();
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        showToast("请手动打开摄像头权限");
    }

    @Override
    protected QRCodePayPresenter createPresenter() {
        return new QRCodePayPresenter(this, this);
    }

    @Override
    public String getPayType() {
        return payType;
    }

    @Override
    public String getAmount() {
        return countMoney;
    }

    @Override
    public void initLoad() {
        getInIntent();
        initData();
    }

    @Override
    public void showResult(String result) {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA:
                if (grantResults.length > 0 && grantResults[0] == android.content.pm.PackageManager.PERMISSION_GRANTED) {
                    Log.i("小米", "6.0原生适配");
                    //申请到权限后的处理（用户点了同意，做自己的业务处理吧）
                    toScanPage();
                }
                break;
            default:
                break;
        }
    }

    private void toScanPage() {
        Bundle bundle = new Bundle();
        bundle.putString("countMoney", countMoney);
        bundle.putString("payType", payType);
        toActivity(ScanQRCodeActivity.class, bundle);
        // Closing this screen after starting the scan page means going back from there does not
        // return to the QR code.
        finishActivity(this);
    }

    //初始化数据
    private void initData() {

        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        // An unknown pay type leaves the title and tip as the layout set them. The amount is shown
        // either way with a ￥ prefix; for example, countMoney "12.50" shows "￥12.50".
        if ("weixin".equals(payType)) {
            title.setText("微信收款");
            tvTipInfo.setText("请使用微信扫一扫收款");
        } else if ("alipay".equals(payType)) {
            title.setText("支付宝收款");
            tvTipInfo.setText("请使用支付宝扫一扫收款");
        }

        tvMoney.setText("￥" + countMoney);
    }

    public void getInIntent() {
        Bundle bundleExtra = getIntent().getExtras();
        // Assumes extras are present; with no extras, bundleExtra is null and this line throws.
        payType = bundleExtra.getString("payType");
        countMoney = bundleExtra.getString("countMoney");
        Log.i("QRCodeActivity-传过来的值", payType + "," + countMoney);
    }

    /**
     * Builds an intent to this app's page in system settings. On API 9 and above it uses the
     * details-settings action with a package URI; on older versions it opens the
     * InstalledAppDetails activity with the package name as an extra.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            localIntent.setAction(Intent.ACTION_VIEW);
            localIntent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            localIntent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
        }
        startActivity(localIntent);

    }
}
