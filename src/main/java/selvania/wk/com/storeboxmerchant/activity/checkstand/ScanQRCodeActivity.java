/*
 * Scans a customer's payment code with the camera and submits the decoded text to the presenter
 * together with the pay type. The camera follows the preview surface. onResume builds a new
 * CameraManager and opens it at once if a surface already exists; otherwise it waits for
 * surfaceCreated. onPause tears down the decode handler, the timer, the beep and the driver, in
 * that order. initCamera also creates the ScanQRCodeActivityHandler and converts the on-screen
 * crop box into camera coordinates, all exposed through getters. payFinish either posts a refresh
 * event and moves on to ShopNameActivity, or restarts preview and decoding so the code can be
 * scanned again.
 */
package selvania.wk.com.storeboxmerchant.activity.checkstand;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.zxing.Result;

import java.io.IOException;

import de.greenrobot.event.EventBus;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ShopNameActivity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ScanQRCodeEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshCheckstandFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.checkstand.ScanQRCodeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.ScanQRCodePresenter;
import selvania.wk.com.storeboxmerchant.views.zxing.camera.CameraManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.BeepManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.InactivityTimer;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.ScanQRCodeActivityHandler;

/**
 * 扫顾客付款码收款：extras countMoney（金额）、payType（weixin / alipay）。
 * 扫到的码交给 ScanQRCodePresenter 提交，成功后进入 ShopNameActivity。
 */
public class ScanQRCodeActivity extends MvpActivity<ScanQRCodePresenter> implements ScanQRCodeView, SurfaceHolder.Callback {
    private SurfaceView svCapturePreview;
    private RelativeLayout rlCaptureCrop;
    private RelativeLayout rlCaptureContainer;
    private String countMoney;
    private String payType;
    private CameraManager cameraManager;
    private ScanQRCodeActivityHandler handler;
    private InactivityTimer inactivityTimer;
    private BeepManager beepManager;
    private Rect mCropRect;
    /**
     * True between surfaceCreated and surfaceDestroyed; onResume uses it to decide whether to open
     * the camera now or wait for the callback.
     */
    private boolean isHasSurface = false;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_scan_qr_code);
        svCapturePreview = (SurfaceView) findViewById(R.id.sv_capturePreview);
        rlCaptureCrop = (RelativeLayout) findViewById(R.id.rl_captureCrop);
        rlCaptureContainer = (RelativeLayout) findViewById(R.id.rl_captureContainer);
        // Without extras, countMoney and payType stay null; any payType other than "weixin", null
        // included, gets the Alipay title.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            countMoney = extras.getString("countMoney");
            payType = extras.getString("payType");
        }
        ((TextView) findViewById(R.id.title)).setText("weixin".equals(payType) ? "微信扫码收款" : "支付宝扫码收款");
        ((TextView) findViewById(R.id.tv_scan_money)).setText("收款金额：￥" + countMoney);
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(ScanQRCodeActivity.this);
            }
        });
    }

    @Override
    protected ScanQRCodePresenter createPresenter() {
        return new ScanQRCodePresenter(this, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new CameraManager on every resume, because onPause closed the previous one's driver;
        // handler is cleared so initCamera builds a fresh one.
        cameraManager = new CameraManager(getApplication());
        handler = null;
        if (isHasSurface) {
            initCamera(svCapturePreview.getHolder());
        } else {
            // No surface yet, so registering the callback lets surfaceCreated open the camera once
            // the surface exists.
            svCapturePreview.getHolder().addCallback(this);
        }
        inactivityTimer.onResume();
    }

    @Override
    protected void onPause() {
        // The decode handler is shut down and dropped before closeDriver below, so decoding stops
        // before the camera is closed.
        if (handler != null) {
            handler.quitSynchronously();
            handler = null;
        }
        inactivityTimer.onPause();
        beepManager.close();
        cameraManager.closeDriver();
        // The callback is removed only when no surface exists. With a surface it stays registered,
        // so surfaceDestroyed can still clear isHasSurface.
        if (!isHasSurface) {
            svCapturePreview.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        inactivityTimer.shutdown();
        super.onDestroy();
    }

    /**
     * 解码成功：提交付款码
     */
    public void handleDecode(Result rawResult, Bundle bundle) {
        inactivityTimer.onActivity();
        beepManager.playBeepSoundAndVibrate();
        // Surrounding whitespace is trimmed from the decoded text. Scanning resumes only through
        // payFinish on failure.
        mvpPresenter.submitPay(rawResult.getText().trim(), payType);
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        // Guards against opening the driver twice if this is reached both from onResume and from
        // surfaceCreated.
        if (cameraManager.isOpen()) {
            return;
        }
        try {
            cameraManager.openDriver(surfaceHolder);
            if (handler == null) {
                handler = new ScanQRCodeActivityHandler(this, null, null, cameraManager, 768);
            }
            // Runs after openDriver, so cameraManager is open when initCrop reads its resolution.
            initCrop();
        } catch (IOException e) {
            Log.w(ScanQRCodeActivity.class.getName(), e);
            cameraFailed();
        } catch (RuntimeException e) {
            Log.w(ScanQRCodeActivity.class.getName(), "Unexpected error initializing camera", e);
            cameraFailed();
        }
    }

    private void cameraFailed() {
        showToast("相机未经授权");
        finishActivity(this);
    }

    /**
     * 把屏幕上的扫描框换算到相机预览坐标（预览为竖屏，分辨率的 x/y 互换）
     */
    private void initCrop() {
        int cameraWidth = cameraManager.getCameraResolution().y;
        int cameraHeight = cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        rlCaptureCrop.getLocationInWindow(location);
        int[] container = new int[2];
        rlCaptureContainer.getLocationInWindow(container);
        // Math.max(1, ...) avoids division by zero when the container has not been laid out yet.
        int containerWidth = Math.max(1, rlCaptureContainer.getWidth());
        int containerHeight = Math.max(1, rlCaptureContainer.getHeight());
        // Both locations are window coordinates, so their difference is the box's offset inside
        // the container, scaled with multiply-before-divide integer maths. Example: camera
        // 1920x1080 (swapped to 1080 wide, 1920 tall), container 720x1280, box at offset 120,400
        // and 480x480 gives x 180, y 600, width 720 and height 720.
        int x = (location[0] - container[0]) * cameraWidth / containerWidth;
        int y = (location[1] - container[1]) * cameraHeight / containerHeight;
        int width = rlCaptureCrop.getWidth() * cameraWidth / containerWidth;
        int height = rlCaptureCrop.getHeight() * cameraHeight / containerHeight;
        mCropRect = new Rect(x, y, x + width, y + height);
    }

    public CameraManager getCameraManager() {
        return cameraManager;
    }

    public Rect getCropRect() {
        return mCropRect;
    }

    public Handler getHandler() {
        return handler;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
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
        isHasSurface = false;
    }

    @Override
    public String getPrice() {
        return countMoney;
    }

    @Override
    public void payFinish(boolean isSuccess, ScanQRCodeEntity.DataBean data) {
        if (isSuccess) {
            // Posted before leaving so RefreshCheckstandFragment subscribers can refresh after a
            // successful payment.
            EventBus.getDefault().post(new RefreshCheckstandFragment(1, "扫码支付成功后刷新"));
            Bundle bundle = new Bundle();
            bundle.putString("open_id", data.getOpenid());
            bundle.putString("order_id", data.getOrder_id());
            // The payment's open_id and order_id go to ShopNameActivity, and this page closes so
            // back does not return to the scanner.
            toActivity(ShopNameActivity.class, bundle);
            finishActivity(this);
        } else if (handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    @Override
    public void waitPush() {
        showToast("等待顾客支付");
    }
}
