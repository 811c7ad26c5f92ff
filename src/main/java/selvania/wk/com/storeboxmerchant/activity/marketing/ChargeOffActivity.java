/*
 * Redeems store vouchers in one of three modes chosen by an intent extra: scanning a code with the
 * camera, typing a coupon code, or typing a phone number to list that user's vouchers. In scan
 * mode, onResume creates a CameraManager and either opens the camera at once or waits for
 * surfaceCreated. initCamera then opens the driver, creates the decode handler and computes the
 * crop rectangle. handleDecode sends codes of the expected length to the presenter. Typed input
 * goes from onClick through isPhoneOrCode. A phone number fills a list whose items redeem on tap.
 * The presenter answers through isChargeOffSuccessfully, which leaves the screen on success or
 * restarts scanning on failure.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.IOException;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.ScanQRCodeActivity;
import selvania.wk.com.storeboxmerchant.adapter.ChargeOffAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.Chargeo0ffEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ChargeOffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ChargeOffPresenter;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.zxing.camera.CameraManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.BeepManager;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.InactivityTimer;
import selvania.wk.com.storeboxmerchant.views.zxing.utils.ScanQRCodeActivityHandler;

public class ChargeOffActivity extends MvpActivity<ChargeOffPresenter> implements ChargeOffView, SurfaceHolder.Callback, ChargeOffAdapter.ChargeOffStateClickListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sv_capturePreview)
    SurfaceView svCapturePreview;
    @BindView(R.id.iv_captureScanLine)
    ImageView ivCaptureScanLine;
    @BindView(R.id.rl_captureCrop)
    RelativeLayout rlCaptureCrop;
    @BindView(R.id.rl_captureContainer)
    RelativeLayout rlCaptureContainer;
    @BindView(R.id.rl_scan_code)
    RelativeLayout rl_scan_code;
    @BindView(R.id.tv_text_title)
    TextView tvTextTitle;
    @BindView(R.id.ed_tablestick_name)
    EditText ed_tablestick_name;
    @BindView(R.id.ll_promotion_code)
    LinearLayout ll_promotion_code;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView emptyViewBtn;
    @BindView(R.id.ll_three)
    RelativeLayout ll_three;
    TextView tv_phone_des;
    /**
     * Holds the most recent decode result, set in handleDecode.
     */
    Result mRawResult;
    private BeepManager beepManager;
    private CameraManager cameraManager;
    private InactivityTimer inactivityTimer;
    /**
     * Stays null until initCrop runs after the camera opens, and handleDecode reads its width and
     * height.
     */
    private Rect mCropRect = null;
    /**
     * Set by surfaceCreated and cleared by surfaceDestroyed, and onResume uses it to choose
     * between opening the camera now and waiting for the callback.
     */
    private boolean isHasSurface = false;
    /**
     * Created in initCamera and quit and nulled in onPause, so it is null whenever the camera is
     * not running.
     */
    private ScanQRCodeActivityHandler handler;
    /**
     * Passed unchanged with every redeem and phone lookup request to the presenter.
     */
    private String mChooseShopId;
    private int mIsQrCode; //1 条码,2 用户代金券或单品券优惠码,3 输入用户手机号
    private ChargeOffAdapter mAdapter;//适配器
    /**
     * Built in initHeadView and must exist before initRecyclerView adds it as the list header.
     */
    private View mHeadView;
    private TextView mPhone;//头部显示所输入手机号的提示

    @Override
    protected void setupViews() {
        // ButterKnife.bind has to come before any bound field is touched, and initHeadView must
        // run before initRecyclerView, which attaches the header.
        setContentView(R.layout.activity_charge_off);
        ButterKnife.bind(this);
        title.setText("核销");
        initIntent();
        initHeadView();
        initRecyclerView();
        inactivityTimer = new InactivityTimer(this);
        beepManager = new BeepManager(this);
        ivCaptureScanLine.startAnimation(getAnimation());
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerview.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh is turned off, so the list only changes through getPhoneList and the
        // clears on back navigation.
        mRecyclerview.setRefreshing(false);
        mRecyclerview.setPullRefreshEnabled(false);
        mRecyclerview.addHeaderView(mHeadView);
        mAdapter = new ChargeOffAdapter(this);
        mRecyclerview.setAdapter(mAdapter);

    }

    private void initHeadView() {
        mHeadView = View.inflate(this, R.layout.layout_chargeoff_head, null);
        AutoUtils.autoSize(mHeadView);
        mPhone = (TextView) mHeadView.findViewById(R.id.tv_phone_des);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // Defaults to 1, scan mode, when the extra is missing. For example, an IsQrCode of 3 hides
        // the scan area, shows the input panel and sets the phone number prompt.
        mIsQrCode = intent.getIntExtra("IsQrCode", 1);
        mChooseShopId = intent.getStringExtra("shop_id");
        // Only mode 1 shows the camera area, and any other value shows the input panel, but only 2
        // and 3 change the prompt text.
        rl_scan_code.setVisibility(mIsQrCode == 1 ? View.VISIBLE : View.GONE);
        ll_promotion_code.setVisibility(mIsQrCode == 1 ? View.GONE : View.VISIBLE);
        if (mIsQrCode == 2) {
            tvTextTitle.setText("请输入用户代金券或单品券优惠码");
        } else if (mIsQrCode == 3) {
            tvTextTitle.setText("请输入用户手机号");
        }
    }

    protected void onResume() {
        super.onResume();
        // A fresh manager is made on each resume, pairing with onPause, which closes the driver.
        this.cameraManager = new CameraManager(this.getApplication());
        this.handler = null;
        // If the surface survived the pause, surfaceCreated will not fire again, so the camera is
        // opened directly. Otherwise the callback is registered and opening waits for it.
        if (this.isHasSurface) {
            this.initCamera(this.svCapturePreview.getHolder());
        } else {
            this.svCapturePreview.getHolder().addCallback(this);
        }

        this.inactivityTimer.onResume();
    }

    protected void onPause() {
        // The decode handler is stopped and dropped before the camera driver is closed.
        if (this.handler != null) {
            this.handler.quitSynchronously();
            this.handler = null;
        }
        this.cameraManager.closeDriver();
        super.onPause();
    }

    protected void onDestroy() {
        this.inactivityTimer.shutdown();
        super.onDestroy();
    }

    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // While the phone result list is showing, the back key returns to the input panel and
        // empties the list, and returning true stops the activity from closing.
        if (keyCode == KeyEvent.KEYCODE_BACK && ll_three.getVisibility() == View.VISIBLE) {
            ll_three.setVisibility(View.GONE);
            ll_promotion_code.setVisibility(View.VISIBLE);
            if (mAdapter != null && mAdapter.getmList() != null) {
                mAdapter.getmList().clear();
                mAdapter.notifyDataSetChanged();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }

    }


    public void handleDecode(Result rawResult, Bundle bundle) {
        this.mRawResult = rawResult;
        this.inactivityTimer.onActivity();
        this.beepManager.playBeepSoundAndVibrate();
        // mCropRect must already be set here, which initCamera ensures through initCrop.
        bundle.putInt("width", this.mCropRect.width());
        bundle.putInt("height", this.mCropRect.height());
        bundle.putString("result", rawResult.getText());
        Log.i("DevTag", "二维码扫描结果:" + rawResult.getText());
        // The length is checked before trimming. A text of exactly 15 characters is sent to
        // useVoucher. Any other length shows a toast and restarts decoding, so scanning continues.
        if (rawResult.getText().length() == 15) {
            mvpPresenter.useVoucher(rawResult.getText().trim(), mChooseShopId);
        } else {
            ToastUtil.show(this, "非代金券二维码");
            handler.restartPreviewAndDecode();
        }

    }


    private void initCamera(SurfaceHolder surfaceHolder) {
        // A null holder throws, and a camera that is already open only logs, which protects
        // against a late surfaceCreated opening it twice.
        if (surfaceHolder == null) {
            throw new IllegalStateException("No SurfaceHolder provided");
        } else if (cameraManager.isOpen()) {
            Log.w("ScanQRCodeActivity提示", "initCamera() while already open -- late SurfaceView callback?");
        } else {
            try {
                cameraManager.openDriver(surfaceHolder);
                if (this.handler == null) {
                    // A handler is created only if none exists. onResume resets it to null before
                    // each camera start.
                    this.handler = new ScanQRCodeActivityHandler(null, null, this, this.cameraManager, 768);
                }

                // initCrop reads the camera resolution, so it can only run after openDriver
                // succeeds.
                this.initCrop();
            } catch (IOException e) {
                Log.w(ScanQRCodeActivity.class.getName(), e);
                this.displayFrameworkBugMessageAndExit();
            } catch (RuntimeException e) {
                Log.w(ScanQRCodeActivity.class.getName(), "Unexpected error initializing camera", e);
                this.displayFrameworkBugMessageAndExit();
            }

        }
    }

    /**
     * Confirming and cancelling both finish the activity, so the screen never stays open without a
     * working camera.
     */
    private void displayFrameworkBugMessageAndExit() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(this.getString(R.string.app_name));
        builder.setMessage("相机未经授权");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                ChargeOffActivity.this.finish();
            }
        });
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            public void onCancel(DialogInterface dialog) {
                ChargeOffActivity.this.finish();
            }
        });
        builder.show();
    }

    private void initCrop() {
        // The resolution's x and y are swapped, so the preview is treated as portrait, for example
        // 1920x1080 becomes a width of 1080 and a height of 1920.
        int cameraWidth = this.cameraManager.getCameraResolution().y;
        int cameraHeight = this.cameraManager.getCameraResolution().x;
        int[] location = new int[2];
        this.rlCaptureCrop.getLocationInWindow(location);
        int cropLeft = location[0];
        // Window coordinates include the status bar, so its height is removed to get the crop top
        // in the container's frame.
        int cropTop = location[1] - this.getStatusBarHeight();
        int cropWidth = this.rlCaptureCrop.getWidth();
        int cropHeight = this.rlCaptureCrop.getHeight();
        int containerWidth = this.rlCaptureContainer.getWidth();
        int containerHeight = this.rlCaptureContainer.getHeight();
        // The crop box is scaled from view pixels to camera pixels, multiplying before the integer
        // division. With a 540x960 container and a 340x340 box at 100,200, a 1080x1920 camera
        // gives Rect(200,400,880,1080). A container not yet laid out has a width or height of 0,
        // and the division then throws.
        int x = cropLeft * cameraWidth / containerWidth;
        int y = cropTop * cameraHeight / containerHeight;
        int width = cropWidth * cameraWidth / containerWidth;
        int height = cropHeight * cameraHeight / containerHeight;
        this.mCropRect = new Rect(x, y, x + width, y + height);
    }

    private int getStatusBarHeight() {
        try {
            // Reads the internal dimension id for the status bar through reflection, and any
            // failure returns 0, which leaves the crop top unshifted.
            Class<?> clazz = Class.forName("com.android.internal.R$dimen");
            Object object = clazz.newInstance();
            int height = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
            return this.getResources().getDimensionPixelSize(height);
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected ChargeOffPresenter createPresenter() {
        return new ChargeOffPresenter(this, this);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    /**
     * A null holder is only logged, and initCamera then throws for it. The flag makes sure the
     * camera is initialised once per surface.
     */
    public void surfaceCreated(SurfaceHolder holder) {
        if (holder == null) {
            Log.e(ChargeOffActivity.class.getName(), "*** WARNING *** surfaceCreated() gave us a null surface!");
        }

        if (!this.isHasSurface) {
            this.isHasSurface = true;
            this.initCamera(holder);
        }

    }

    public void surfaceDestroyed(SurfaceHolder holder) {
        // Cleared so that the next onResume waits for a new surface instead of using this one.
        this.isHasSurface = false;
    }

    @OnClick({R.id.btn_back, R.id.tv_qr_code_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Mirrors onKeyDown: it leaves the phone result list if that is showing, and
                // otherwise closes the screen.
                if (ll_three.getVisibility() == View.VISIBLE) {
                    ll_three.setVisibility(View.GONE);
                    ll_promotion_code.setVisibility(View.VISIBLE);
                    if (mAdapter != null && mAdapter.getmList() != null) {
                        mAdapter.getmList().clear();
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    finishActivity(this);
                }

                break;
            case R.id.tv_qr_code_ok:
                // Mode 2 expects a 15-character code and mode 3 an 11-character phone number,
                // while mode 1 ignores this button.
                if (mIsQrCode == 2) {
                    isPhoneOrCode("请输入优惠券优惠码", 15, "非该门店代金券");
                } else if (mIsQrCode == 3) {
                    isPhoneOrCode("请输入手机号", 11, "请输入正确的手机号");
                }
                break;

        }

    }

    /**
     * 是否是手机号或代金券
     */
    private void isPhoneOrCode(String tip1, int length, String tip2) {
        // The trimmed input is checked in order: empty shows the first tip and a wrong length
        // shows the second. At the expected length, 15 redeems directly. 11 must also pass
        // StringUtil.isMobile before the result list panel opens, the header names the number and
        // the presenter requests that phone's vouchers.
        if (TextUtils.isEmpty(ed_tablestick_name.getText().toString().trim())) {
            ToastUtil.show(this, tip1);
        } else if (ed_tablestick_name.getText().toString().trim().length() != length) {
            ToastUtil.show(this, tip2);
        } else if (!TextUtils.isEmpty(ed_tablestick_name.getText().toString().trim())) {
            if (length == 15) {
                mvpPresenter.useVoucher(ed_tablestick_name.getText().toString().trim(), mChooseShopId);
            } else if (length == 11) {
                if (!StringUtil.isMobile(ed_tablestick_name.getText().toString().trim())) {
                    ToastUtil.show(this, tip2);
                } else {
                    ll_three.setVisibility(View.VISIBLE);
                    ll_promotion_code.setVisibility(View.GONE);
                    mPhone.setText("请选择手机号" + ed_tablestick_name.getText().toString().trim() + "下的代金券或单品券进行核销");
                    mvpPresenter.phoneVoucher(ed_tablestick_name.getText().toString().trim(), mChooseShopId);
                }
            }
        }

    }

    /**
     * 动画
     */
    private TranslateAnimation getAnimation() {
        // Relative to the parent, the scan line moves from the top to 90% of the height over three
        // seconds. The repeat count of -1 repeats it forever, and each cycle restarts from the
        // top.
        TranslateAnimation mAnimation = new TranslateAnimation(2, 0f, 2, 0f, 2, 0f, 2, 0.9f);
        mAnimation.setDuration(3000L);
        mAnimation.setRepeatCount(-1);
        mAnimation.setRepeatMode(1);
        return mAnimation;
    }

    /**
     * Returns null before onResume has run.
     */
    public CameraManager getCameraManager() {
        return this.cameraManager;
    }

    public Rect getCropRect() {
        // Returns null until the camera has been opened and initCrop has run.
        return this.mCropRect;
    }

    public Handler getHandler() {
        // Returns null before the camera opens and after onPause.
        return this.handler;
    }

    @Override
    public void isChargeOffSuccessfully(boolean isSuccessful, String msg) {
        // A non-empty message is always shown. On success the screen opens
        // RobPassengerFlowActivity with isResult set to 1 and finishes. On failure in scan mode
        // with a live handler, decoding restarts, while the manual modes keep the typed input.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg);
        }
        if (isSuccessful) {
            Bundle bundle = new Bundle();
            bundle.putInt("isResult", 1);
            toActivity(RobPassengerFlowActivity.class, bundle);
            finishActivity(this);
        } else if (rl_scan_code.getVisibility() == View.VISIBLE && handler != null) {
            handler.restartPreviewAndDecode();
        }
    }

    /**
     * 根据手机号请求的数据
     *
     * @param entity
     */
    @Override
    public void getPhoneList(Chargeo0ffEntity entity) {
        // Results are appended through addData, and null data leaves the list unchanged.
        emptyView.setVisibility(View.GONE);
        if (entity.getData() != null) {
            mAdapter.addData(entity.getData());
        }
    }

    /**
     * 根据手机号请求的数据为空
     *
     * @param message
     */
    @Override
    public void setEmptyPhoneList(String message) {
        // Shows the server's message and sets the empty view's visibility from the adapter's
        // current list.
        ToastUtil.show(this, message);
        if (mAdapter.getmList() != null && mAdapter.getmList().size() < 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 根据手机号请求的数据中条目点击
     *
     * @param code
     */
    @Override
    public void onItemClick(String code, int position) {
        // Tapping a listed voucher redeems its code with the same shop id as manual entry, and the
        // outcome arrives through isChargeOffSuccessfully.
        mvpPresenter.useVoucher(code, mChooseShopId);
    }
}
