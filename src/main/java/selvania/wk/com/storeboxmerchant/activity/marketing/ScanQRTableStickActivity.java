/*
 * Camera screen that scans a QR code and checks the text for one of several uses chosen by the
 * 'flag' extra: a service sticker number checked through the presenter, a shop payment code, a
 * 15-digit write-off code, or a payment code handed back to the caller. onResume opens the camera
 * once the preview surface exists, and onPause stops decoding and closes it. handleDecode takes
 * each decoded result and either passes a code to the presenter or restarts decoding; the
 * presenter callbacks then finish with a result or resume scanning. The album button asks for
 * storage permission, then picks and crops an image that is decoded and checked like a payment
 * code.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.ScanQRCodeActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GroupWriteOffActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ScanQRTableStickView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ScanQRTableStickPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ScanImageQrCodeUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.zxing.camera.CameraManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.BeepManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.InactivityTimer;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.ScanQRCodeActivityHandler;

/**
 * 扫描二维码页面
 */
public class ScanQRTableStickActivity extends MvpActivity<ScanQRTableStickPresenter> implements TakePhoto.TakeResultListener, InvokeListener, ScanQRTableStickView, SurfaceHolder.Callback {
    /**
     * These fields are filled by the view binder during ButterKnife.bind in setupViews and set
     * back to null when the bindings are cleared.
     */
    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_apply)
    TextView tvApply;
    @BindView(R.id.tv_cancel)
    TextView tvRight;
    @BindView(R.id.tv_tipInfo)
    TextView tvTipInfo;
    @BindView(R.id.sv_capturePreview)
    SurfaceView svCapturePreview;
    @BindView(R.id.iv_captureScanLine)
    ImageView ivCaptureScanLine;
    @BindView(R.id.rl_captureCrop)
    RelativeLayout rlCaptureCrop;
    @BindView(R.id.rl_captureContainer)
    RelativeLayout rlCaptureContainer;
    @BindView(R.id.lily_apply)
    LinearLayout lilyApply;


    /**
     * Recreated on every onResume, because onPause closes its driver.
     */
    private CameraManager cameraManager;
    /**
     * Created in initCamera once the camera opens and cleared in onResume and onPause, so it stays
     * null until a surface is ready.
     */
    private ScanQRCodeActivityHandler handler;
    /**
     * True between surfaceCreated and surfaceDestroyed; it decides whether onResume opens the
     * camera at once or waits for the surface callback.
     */
    private boolean isHasSurface = false;
    //权限请求返回tag
    private static final int REQUEST_CODE_SDCARD = 0x02;
    /**
     * Both codes must match the numbers the permission proxy switches on: 2 for storage and 3 for
     * camera.
     */
    private static final int REQUEST_CODE_CAMERA = 0x03;
    private TakePhoto takePhoto;
    private CheckImageUtils mCheckImageUtil;
    Result mRawResult;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    /**
     * Crop area in camera-resolution pixels, computed by initCrop; null until the camera has
     * opened.
     */
    private Rect mCropRect = null;
    /**
     * Scan mode from the 'flag' extra: 0 for service sticker or third-party codes, 1 for order
     * codes, 2 for payment-code binding and 3 for write-off codes; 1 and any unlisted value go to
     * handlePayCodeResult.
     */
    private int flag = 0;
    /**
     * Used only when flag is 0: 0 validates a service sticker, and 1 returns the raw text as a
     * third-party code.
     */
    private int mTag;
    /**
     * When 1, handlePayCodeResult accepts only text containing the Alipay marker, whatever the
     * flag.
     */
    private int codeType;

    /**
     * Extras are read before the title logic because every branch below depends on flag and mTag.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_scanqr_table_stick);
        ButterKnife.bind(this);
        getIntentData();
        // Camera and storage are requested together under the camera code unless the library
        // reports that a rationale is due; the grant or denial comes back through the annotated
        // methods.
        if (!MPermissions.shouldShowRequestPermissionRationale(ScanQRTableStickActivity.this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
            MPermissions.requestPermissions(ScanQRTableStickActivity.this, REQUEST_CODE_CAMERA,
                    Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }

        //flag等于1时代表的是扫描点单码
        if (1 == flag) {
            if (TextUtils.isEmpty(getIntent().getStringExtra("title"))) {
                tvTitle.setText("扫描点单码");
            } else {
                tvTitle.setText(getIntent().getStringExtra("title"));
            }
            //flag等于2时代表绑定支付码
        } else if (2 == flag) {
            tvTitle.setText("绑定支付码");
            //flag等于3时代表扫一扫
        } else if (3 == flag) {
            tvTitle.setText("扫一扫");
            tvTipInfo.setText("请扫描顾客核销码");
        } else {
            // Reached for flag 0 or any unlisted flag: mTag 1 means a third-party order code and
            // hides the apply row, while anything else shows it for the service sticker.
            tvTitle.setText(mTag == 1 ? "绑定第三方点单码" : "绑定实体服务贴");
            lilyApply.setVisibility(mTag == 1 ? View.GONE : View.VISIBLE);
        }
        inactivityTimer = new InactivityTimer(this);
        //蜂鸣管理类--用于提示音
        beepManager = new BeepManager(this);
        ivCaptureScanLine.startAnimation(getAnimation());
        tvRight.setText("相册");
        // The album button appears only in order-code mode (flag 1).
        tvRight.setVisibility(1 == flag ? View.VISIBLE : View.GONE);
        tvApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mvpPresenter.apply_log();
            }
        });
    }

    /**
     * 摄像头权限被拒绝
     */
    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        // Reached through the permission proxy when request code 3 is denied.
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Without extras, flag, mTag and codeType stay 0, which is service sticker mode.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (!TextUtils.isEmpty(bundle.getString("title"))) {
                tvTitle.setText(bundle.getString("title"));
            }
            flag = bundle.getInt("flag", 0);
            mTag = bundle.getInt("tag", 0);
            codeType = bundle.getInt("code_type", 0);
        }
    }

    /**
     * The handler is reset so that initCamera builds a fresh one for the new CameraManager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        cameraManager = new CameraManager(getApplication());
        handler = null;
        if (isHasSurface) {
            // activity在paused时但不会stopped,因此surface仍旧存在；
            // surfaceCreated()不会调用，因此在这里初始化camera
            initCamera(svCapturePreview.getHolder());
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            svCapturePreview.getHolder().addCallback(this);
        }

        inactivityTimer.onResume();

    }

    /**
     * The decode handler quits before the camera driver closes, so it no longer works against a
     * closed camera.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // Without a surface, the callback added in onResume is still pending; removing it keeps a
        // late surfaceCreated from opening the camera after pause.
        if (!isHasSurface) {
            svCapturePreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The inactivity timer is only shut down here; onPause merely pauses it.
        inactivityTimer.shutdown();
        super.onDestroy();
    }


    /**
     * A null result is ignored. A rejected code shows a message and restarts decoding so the
     * camera keeps scanning, while an accepted code goes to the presenter or finishes the screen
     * with a result.
     */
    public void handleDecode(final Result rawResult, Bundle bundle) {
        if (null != rawResult) {
            mRawResult = rawResult;
            inactivityTimer.onActivity();
            beepManager.playBeepSoundAndVibrate();//播放解码成功提示音
            LogUtils.i("Shang", "二维码扫描结果->" + rawResult.getText());
            if (flag == 0) {
                // Flag 0 adds the crop size and the raw text to the bundle passed in.
                bundle.putInt("width", mCropRect.width());
                bundle.putInt("height", mCropRect.height());
                bundle.putString("result", rawResult.getText());
                if (mTag == 0) {
                    //判断是否包含关键字
                    if (rawResult.getText().contains("index/?")) {
                        //找到"index/?"的位置下标
                        int index = rawResult.getText().indexOf("index/?");
                        //从关键字之后开始截取至多15位
                        String subStr = rawResult.getText().substring(index + 7, Math.min(index + 7 + 15, rawResult.getText().length()));
                        // Takes up to 15 characters after "index/?":
                        // "abc/index/?123456789012345xyz" gives "123456789012345", which is digits
                        // only and 15 long, so it goes to checkStatus. Math.min keeps short text
                        // from throwing: "abc/index/?12" gives "12", which fails the length check.
                        Log.i("二维码扫描结果", subStr);
                        //判断是否为数字且长度为15位
                        if (isNumeric(subStr) && subStr.length() == 15) {
                            mvpPresenter.checkStatus(subStr);
                        } else {
                            ToastUtil.show(ScanQRTableStickActivity.this, "请扫描店立方服务贴二维码");
                            handler.restartPreviewAndDecode();
                        }
                    } else {
                        ToastUtil.show(ScanQRTableStickActivity.this, "请扫描店立方服务贴二维码");
                        handler.restartPreviewAndDecode();
                    }
                } else {
                    // mTag 1 returns the text unchecked as code_num.
                    if (1 == mTag) {
                        Intent intent = new Intent();
                        intent.putExtra("code_num", rawResult.getText());
                        setResult(RESULT_OK, intent);
                        finishActivity(this);
                    }
                }
                //flag等于2时
            } else if (flag == 2) {
                if (rawResult.getText().contains("com/?")) {
                    //得到rawResult的长度
                    int index = rawResult.getText().length();
                    // Keeps the last 13 characters, or the whole text if it is shorter, and
                    // requires them all to be digits: "xcom/?1234567890123" gives "1234567890123",
                    // which is sent to checkShopQr.
                    String stringtemp = rawResult.getText().substring(Math.max(0, index - 13), index);//  获取最后13位
                    Log.i("Shang", "二维码扫描结果" + stringtemp);
                    Pattern pattern = Pattern.compile("[0-9]*");
                    if (!pattern.matcher(stringtemp).matches()) {
                        ToastUtil.show(ScanQRTableStickActivity.this, "请扫描店立方收款二维码");
                        handler.restartPreviewAndDecode();
                        //如果是13位数字
                    } else {
                        mvpPresenter.checkShopQr(stringtemp);
                    }
                } else {
                    ToastUtil.show(ScanQRTableStickActivity.this, "请扫描店立方收款二维码");
                    handler.restartPreviewAndDecode();
                }
                //flag等于3时扫核销码
            } else if (flag == 3) {
                // Only text of exactly 15 digits reaches the presenter's order lookup; anything
                // else is rejected and scanning resumes.
                if (15 != rawResult.getText().length()) {
                    ToastUtil.show(ScanQRTableStickActivity.this, "请扫描正确的核销码");
                    handler.restartPreviewAndDecode();
                } else {
                    if (StringUtil.isNumeric(rawResult.getText())) {
                        mvpPresenter.getOrderDetail(rawResult.getText());
                    } else {
                        ToastUtil.show(ScanQRTableStickActivity.this, "请扫描正确的核销码");
                        handler.restartPreviewAndDecode();
                    }
                }
            } else {
                // Flag 1 and any unlisted flag are treated as payment-code scans.
                handlePayCodeResult(rawResult);


            }


        }
    }

    //判断扫描结果
    private void handlePayCodeResult(Result rawResult) {
        boolean isError = true;
        if (codeType == 1) {
            isError = !rawResult.getText().contains("QR.ALIPAY.COM");
        } else if (flag != 1) {
            isError = false;
        } else {
            isError = !rawResult.getText().contains("wxp://");
        }
        if (!isError) {
            Intent intent = new Intent();
            intent.putExtra("code_info", rawResult.getText());
            setResult(RESULT_OK, intent);
            finishActivity(this);
        } else {
            showToast("收款码格式不正确");
            if (handler != null) {
                handler.restartPreviewAndDecode();
            }
        }
    }

    //    正则表达式判断字符串是否是数字
    public boolean isNumeric(String str) {
        // [0-9]* also matches the empty string, so "" counts as numeric; callers here add their
        // own length checks.
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * 初始化摄像机
     */
    private void initCamera(SurfaceHolder surfaceHolder) {
        //查看surface是否可用
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        }
        //判断摄像机状态，是否打开
        if (cameraManager.isOpen()) {
            // A late surface callback can arrive with the camera already open; returning here
            // avoids opening it twice.
            Log.w("ScanQRCodeActivity提示", "initCamera() while already open -- late SurfaceView callback?");
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            // An existing handler is kept, and onResume sets it to null, so each resume builds
            // exactly one.
            if (handler == null) {
                //开启扫描过程
                handler = new ScanQRCodeActivityHandler(null, this, null, cameraManager, 768);
            }
            //初始化框的位置
            initCrop();
        } catch (IOException ioe) {
            // Any I/O or runtime failure while opening the camera or computing the crop ends in a
            // dialog that closes the screen.
            Log.w(ScanQRCodeActivity.class.getName(), ioe);
            displayFrameworkBugMessageAndExit();
        } catch (RuntimeException e) {
            Log.w(ScanQRCodeActivity.class.getName(), "Unexpected error initializing camera", e);
            displayFrameworkBugMessageAndExit();
        }
    }

    private void displayFrameworkBugMessageAndExit() {
        //相机无法使用时显示提示，点击确定或返回键时关闭页面
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.app_name));
        builder.setMessage("相机未经授权");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                finish();
            }

        });
        builder.show();
    }


    //初始化截取的矩形区域
    private void initCrop() {
        // The resolution's y is used as the width and its x as the height, turning the camera size
        // to match the portrait layout.
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        rlCaptureCrop.getLocationInWindow(location);
        int cropLeft = location[0];
        // Window coordinates include the status bar, so its height is taken off the crop top.
        int cropTop = location[1] - getStatusBarHeight();
        int cropWidth = rlCaptureCrop.getWidth();
        int cropHeight = rlCaptureCrop.getHeight();
        int containerWidth = rlCaptureContainer.getWidth();
        int containerHeight = rlCaptureContainer.getHeight();
        // Scales view pixels to camera pixels by the container size: a crop left of 180 in a
        // 1080-wide container with a camera width of 720 gives x = 180*720/1080 = 120. Integer
        // division truncates, and the container must already be laid out because its size is the
        // divisor.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;
        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;
        mCropRect = new Rect(x, y, width + x, height + y);
    }

    private int getStatusBarHeight() {
        try {
            // Reads the internal status_bar_height dimen id by reflection and turns it into
            // pixels; any failure returns 0, which leaves the crop top unadjusted.
            Class<?> c = Class.forName("com.android.internal.R$dimen");
            Object obj = c.newInstance();
            Field field = c.getField("status_bar_height");
            int x = Integer.parseInt(field.get(obj).toString());
            return getResources().getDimensionPixelSize(x);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    // 扫描线移动动画
    private TranslateAnimation getAnimation() {
        // Moves the scan line from the top of its parent down to 90% of the parent's height in 3
        // seconds, and repeats forever from the start.
        TranslateAnimation mAnimation = new
                TranslateAnimation(Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        mAnimation.setDuration(3000);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(Animation.RESTART);
        return mAnimation;
    }

    @Override
    protected void setListener() {
        // The album button asks for storage under code 2; a grant leads to requestSdcardSuccess,
        // which opens the picker.
        tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!MPermissions.shouldShowRequestPermissionRationale(ScanQRTableStickActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(ScanQRTableStickActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });
    }

    @Override
    protected ScanQRTableStickPresenter createPresenter() {
        // The presenter gets this activity both as its context and as the view that receives its
        // callbacks.
        return new ScanQRTableStickPresenter(this, this);
    }


    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(ScanQRCodeActivity.class.getName(), "*** WARNING *** surfaceCreated() gave us a null surface!");
        }
        // isHasSurface makes repeated callbacks open the camera only once.
        if (!isHasSurface) {
            isHasSurface = true;
            initCamera(holder);
        }
    }


    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a fresh surfaceCreated before opening the
        // camera.
        isHasSurface = false;
    }

    /**
     * These accessors expose camera state to the decode handler, which initCamera constructs with
     * this activity.
     */
    public CameraManager getCameraManager() {
        return cameraManager;
    }

    /**
     * Null until initCrop has run.
     */
    public Rect getCropRect() {
        return mCropRect;
    }

    public Handler getHandler() {
        return handler;
    }

    @OnClick(R.id.btn_back)
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }

    /**
     * Presenter result for the service sticker check: success returns code_type 1 and the code to
     * the caller, and failure shows the message and resumes scanning.
     */
    @Override
    public void isSucceed(boolean isSucceed, String msg, String code) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(ScanQRTableStickActivity.this, msg);
        }
        if (isSucceed) {
            Intent intent = new Intent();
            intent.putExtra("code_type", 1);
            intent.putExtra("code_num", code);
            setResult(RESULT_OK, intent);
            finishActivity(this);
        } else {
            if (handler != null) {
                handler.restartPreviewAndDecode();
            }
        }

    }

    /**
     * Presenter result for the shop payment code, following the same pattern but returning only
     * code_num.
     */
    @Override
    public void isSucceedShopQr(boolean isSucceed, String msg, String code) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(ScanQRTableStickActivity.this, msg);
        }
        if (isSucceed) {
            Intent intent = new Intent();
            intent.putExtra("code_num", code);
            setResult(RESULT_OK, intent);
            finishActivity(this);
        } else {
            if (handler != null) {
                handler.restartPreviewAndDecode();
            }
        }
    }

    /**
     * The write-off lookup succeeded, so the code and the entity go to the write-off screen and
     * this screen closes.
     */
    @Override
    public void setWriteOffItemSuccess(GroupWriteOffItemEntity entity, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("code", code);
        bundle.putSerializable("Entity", entity);
        toActivity(GroupWriteOffActivity.class, bundle);
        finishActivity(this);
    }

    /**
     * The lookup failed, so scanning resumes if the camera is running.
     */
    @Override
    public void setWriteOffItemFail() {
        if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto gets the result first so the pick-and-crop flow can finish and reach
        // takeSuccess.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Nothing is needed on camera grant; the camera opens through onResume or surfaceCreated.
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {

    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (null == mCheckImageUtil) {
            mCheckImageUtil = new CheckImageUtils();
        }
        // The crop size depends on the mode: 970x360 for write-off codes (flag 3) and 800x800
        // otherwise.
        if (3 == flag) {
            mCheckImageUtil.setCutSize(970, 360);
        } else {
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 0x81);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            // Built lazily and wrapped by TakePhotoInvocationHandler, which checks permissions
            // through invoke before TakePhoto calls run.
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed image is decoded, and any result is checked as a payment code whatever
        // the scan mode.
        Result scanResult = ScanImageQrCodeUtils.scanningImage(result.getImage().getCompressPath());
        if (scanResult != null) {
            handlePayCodeResult(scanResult);
        } else {
            showToast("未发现二维码");
        }
    }


    @Override
    public void takeFail(TResult result, String msg) {


    }

    @Override
    public void takeCancel() {
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns the library's permission check unchanged; the WAIT case gets no extra handling.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state before the base class's onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * 保存拍照的传递值
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }
}
