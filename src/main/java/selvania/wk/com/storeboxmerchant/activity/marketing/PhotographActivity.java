/*
 * Shows, creates and edits one marketing image item. With a promotionID from the intent it loads
 * that item's details; otherwise it starts in add mode, where a popup offers camera or album
 * through TakePhoto after runtime permission checks. A picture that is taken is kept as Base64 in
 * imgCard. The title dialog's result starts a worker thread that cuts the image and posts it to
 * handleMessage, which uploads mAllImage; imageResult then submits the item. String flags steer
 * the screen: indicate holds the promotion state sent to the server, stamp tells showContext which
 * save flow ran, and panel visibilities record the current mode.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoActivity;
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
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Base64;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.DetailsEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ImageUploadingEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PhotographView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PhotographPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.CutImageUtils;
import selvania.wk.com.storeboxmerchant.utils.EditDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.HandlerUtil;
import selvania.wk.com.storeboxmerchant.utils.ImageManageUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.StandardUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 活动——图片
 */
public class PhotographActivity extends MvpActivity<PhotographPresenter> implements PhotographView, HandlerUtil.MessageListener,
        View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * The log tag is the TakePhoto library's activity class name, so this screen's log lines
     * appear under that name.
     */
    private static final String TAG = TakePhotoActivity.class.getName();
    private LinearLayout btnBack;
    @BindView(R.id.btn_image_show)
    LinearLayout btnImageShow;
    @BindView(R.id.image_show)
    ImageView imageShow;
    @BindView(R.id.fl_add_image)
    FrameLayout flAddImage;
    @BindView(R.id.rl_theme3)
    View rlTheme3;
    @BindView(R.id.rl_theme4)
    View rlTheme4;
    @BindView(R.id.rl_theme5)
    View rlTheme5;
    CheckBox imageBtnState;
    RelativeLayout rlBjColor;
    private TextView title;//标题
    LinearLayout llDelete;
    LinearLayout llPush;
    LinearLayout llCompile;
    private ImageButton tvRight;
    private TextView tvCancel;
    private View viewInflater;//获取布局文件
    /**
     * Holds the result of CutImageUtils.getCutImage; a worker thread writes it and also sends it
     * through handler, and handleMessage stores the value it receives.
     */
    private String domain = null;
    private Intent intent = null;
    /**
     * Upload parameters for imageUpLoad: "phone" holds the Base64 picture and "thumbnail" the cut
     * image. It is created in setupViews, so any path that fills it must run after that.
     */
    private Map<String, String> mAllImage = null;
    private PopupWindow window;
    Button btnLast;
    Button btnComplete;
    /**
     * These values must match the cases in the permission proxy (2 for storage, 3 for camera) and
     * the permission annotations further down.
     */
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_CAMERA = 3;
    private Context mContext;
    CheckImageUtils mCheckImageUtil;
    /**
     * Starts as "0". onActivityResult sets "1" for the 完成 (done) flow, request 0x16, and "2" for
     * the 另存为 (save as) flow, request 0x15; showContext takes its first-save branch only on "1".
     */
    private String stamp = "0";//是否有点击保存按钮的标记
    private String text;
    /**
     * Promotion flag sent to the server: "1" means promoted and "2" not promoted. The checkbox,
     * tv_right, popupUI and ResultUpdateUI all overwrite it, and the last write wins.
     */
    private String indicate = "1";
    /**
     * Message id for the cut-image result; handleMessage ignores any message whose what differs.
     */
    private int tagComplete = HandlerUtil.generateId();
    /**
     * Passes messages back to handleMessage, so the upload starts from there rather than on the
     * worker threads that produce the image.
     */
    private HandlerUtil.StaticHandler handler = new HandlerUtil.StaticHandler(this);
    private String promotionID;//点击传来的ID
    private String picturePath;
    private DetailsEntity detailsEntity;
    private TakePhoto takePhoto;
    private InvokeParam invokeParam;
    /**
     * Base64 text of the last compressed photo, set in takeSuccess. It stays null until a photo is
     * taken, and the 0x15 flow branches on that.
     */
    private String imgCard;
    private boolean requestMark = true;

    /**
     * Runs once a worker thread posts the cut image. It adds the image as "thumbnail" next to
     * whatever "phone" entry the thread left in mAllImage, then starts the upload; the presenter's
     * answer arrives in imageResult.
     */
    @Override
    public void handleMessage(Message msg) {
        if (msg.what == tagComplete) {
            domain = (String) msg.obj;
            mAllImage.put("thumbnail", domain);
            mvpPresenter.imageUpLoad(mAllImage);
        }
    }


/************************************** 代码区 **********************************************/

    @Override
    protected PhotographPresenter createPresenter() {
        return new PhotographPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    /**
     * getTakePhoto() runs before super.onCreate, so the TakePhoto instance exists and restores its
     * saved state before the rest of setup.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * ButterKnife.bind must come before initView, because initData reads the bound fields
     * rlTheme5, imageShow and flAddImage. mAllImage is created here, before any upload can use it.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_photograph);
        mContext = this;
        ButterKnife.bind(this);
        mAllImage = new HashMap<>();
        initView();
    }

    /**
     * 获取视图 （图片，标题，返回键部分 ；根据状态判断显示部分）
     */
    public void initView() {
        // The title bar views are looked up inside the included title layout, so each id is
        // resolved within that include.
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        tvRight = (ImageButton) findViewById(R.id.title_include).findViewById(R.id.tv_right);
        tvCancel = (TextView) findViewById(R.id.title_include).findViewById(R.id.tv_cancel);
        // Order matters here: getInIntent must set promotionID before initData checks it, and
        // initPopwindow creates viewInflater, which setListener uses later.
        title.setText("图片");
        initRlTheme3();//设置是否置顶状态框
        initRlTheme4();//初始化底部编辑按钮区
        initRlTheme5();//初始化底部主界面区
        initPopwindow();//初始化底部上传界面
        getInIntent();
        initData();
    }

    /**
     * 设置是否置顶状态框
     */
    public void initRlTheme3() {
        imageBtnState = (CheckBox) findViewById(R.id.rl_theme3).findViewById(R.id.image_btn_state);
        // Starting checked matches indicate's initial value of "1".
        imageBtnState.setChecked(true);
        imageBtnState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The toggle only changes the local flag; nothing goes to the server until a save.
                if (isChecked)
                    indicate = "1";
                else
                    indicate = "2";
            }
        });
    }

    /**
     * 初始化底部编辑按钮区
     */
    public void initRlTheme4() {
        btnLast = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_last);
        btnComplete = (Button) findViewById(R.id.rl_theme4).findViewById(R.id.btn_complete);
    }

    /**
     * 初始化底部主界面区 （编辑，删除，置顶）
     */
    public void initRlTheme5() {
        rlBjColor = (RelativeLayout) findViewById(R.id.rl_theme5).findViewById(R.id.rl_bj_color);
        llDelete = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_delete);
        llPush = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_push);
        llCompile = (LinearLayout) findViewById(R.id.rl_theme5).findViewById(R.id.ll_compile);
        // 0xb0000000 is ARGB black with alpha 0xb0 (176 of 255), which gives a translucent dark
        // backdrop behind the bottom bar.
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        rlBjColor.setBackgroundDrawable(dw);
    }

    /**
     * 添加从其他界面传来的数据
     */
    public void initData() {
        // A non-null promotionID means an existing item: view mode is shown in place of the
        // add-image frame and its details are requested, and ResultUpdateUI fills them in. With no
        // id the screen stays in add mode.
        if (promotionID != null) {
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            imageShow.setVisibility(View.VISIBLE);
            flAddImage.setVisibility(View.GONE);
            mvpPresenter.requesDateDetails(promotionID);//从详情接口获取数据Entity
        }
    }


    /**
     * 从外部获取数据
     */
    public void getInIntent() {
        promotionID = getIntent().getStringExtra("promotionID");
    }

    @Override
    protected void setListener() {
        // This needs the title views from initView and viewInflater from initPopwindow to exist
        // already; every listed view, including the three popup rows, is routed to onClick.
        btnBack.setOnClickListener(this);
        tvRight.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        btnImageShow.setOnClickListener(this);
        btnLast.setOnClickListener(this);
        btnComplete.setOnClickListener(this);
        llDelete.setOnClickListener(this);
        llCompile.setOnClickListener(this);
        viewInflater.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        viewInflater.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        viewInflater.findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back: {
                finish();
            }
            break;
            // Flips indicate before sending, so the request carries the new state and popupUI
            // later reads it to pick the toast. Example: "1" becomes "2", and a status "1" reply
            // then shows the cancel-success toast.
            case R.id.tv_right:
                if (("1").equals(indicate)) {//提交服务器更新置顶状态
                    indicate = "2";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate, "1");
                } else {
                    indicate = "1";
                    mvpPresenter.requesDateSetPromotion(promotionID, indicate, "1");
                }
                break;
            // Leaves edit mode and goes back to view mode. The tv_right icon follows indicate: "1"
            // gets the _nor icon, anything else the plain one.
            case R.id.tv_cancel: {//取消
                PopwindowUtils.finishPopupWindow();
                rlTheme5.setVisibility(View.VISIBLE);
                tvRight.setVisibility(View.VISIBLE);
                if (("1").equals(indicate)) {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                } else {
                    tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                }

                rlTheme4.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
            break;
            case R.id.btn_image_show: {//关闭底部主界面
                // Opens the camera/album popup, built from viewInflater, at full width and height.
                PopwindowUtils.getInstance(this, btnComplete, window, viewInflater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
            }
            break;
            // Returns to add mode: shows the add-image frame and hides the picture, the checkbox
            // panel and the edit panel.
            case R.id.btn_last: {//关闭底部编辑界面,显示拍照界面
                flAddImage.setVisibility(View.VISIBLE);
                rlTheme3.setVisibility(View.GONE);
                rlTheme4.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                imageShow.setVisibility(View.GONE);
            }
            break;
            case R.id.btn_complete: {
                // The button text selects the flow. 完成 (done, new item) opens the title dialog
                // with request 0x16, and 另存为 (save as, set by ll_compile and takeSuccess) opens it
                // with 0x15. Both prefill the current title text, and any other text does nothing.
                if ("完成".equals(btnComplete.getText().toString())) {
                    requestMark = false;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("edit", text);
                    Intent intent = new Intent(mContext, EditDialogActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 0x16);
                } else if ("另存为".equals(btnComplete.getText().toString())) {
                    requestMark = false;
                    Bundle mBundle = new Bundle();
                    mBundle.putString("edit", text);
                    Intent intent = new Intent(mContext, EditDialogActivity.class);
                    intent.putExtras(mBundle);
                    startActivityForResult(intent, 0x15);
                }
            }
            break;
            // Asks for camera and storage together under code 3, but only when
            // shouldShowRequestPermissionRationale returns false; a grant leads to
            // requestCallPhoneSuccess.
            case R.id.rl_take_picture: {
                PopwindowUtils.finishPopupWindow();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                    MPermissions.requestPermissions(PhotographActivity.this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission
                            .WRITE_EXTERNAL_STORAGE);
                }
            }
            break;
            // Asks for storage under code 2, again only when no rationale is due; a grant leads to
            // requestSdcardSuccess, which opens the album.
            case R.id.rl_photo_album: {
                PopwindowUtils.finishPopupWindow();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                    MPermissions.requestPermissions(PhotographActivity.this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
            break;
            case R.id.close: {
                PopwindowUtils.finishPopupWindow();
                // A GONE add-image frame means an image is already shown, so view mode returns
                // with the icon chosen by indicate. Otherwise the screen is still in add mode and
                // tv_right is hidden.
                if (flAddImage.getVisibility() == View.GONE) {
                    rlTheme5.setVisibility(View.VISIBLE);
                    tvRight.setVisibility(View.VISIBLE);
                    if (("1").equals(indicate)) {
                        tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
                    } else {
                        tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
                    }
                } else {
                    tvRight.setVisibility(View.GONE);
                }
                rlTheme4.setVisibility(View.GONE);
                tvCancel.setVisibility(View.GONE);
            }
            break;
            case R.id.ll_delete:
                // The delete request is sent only on the dialog's OK; cancel does nothing.
                CommonDialog.createDialog(mContext, true, false, true, true, false, true,
                        false)
                        .setTitle("是否删除本条消息？")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mvpPresenter.requesDateDelete(promotionID);
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        }).show();
                break;
            case R.id.ll_compile:
                // Switches to save-as mode. Hiding btnLast makes takeSuccess take its else branch
                // later, and the 另存为 text makes the next btnComplete press use request 0x15. The
                // return value of getCutImage is not used here.
                CutImageUtils.getCutImage(mContext, imageShow);
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
                btnLast.setVisibility(View.GONE);
                btnComplete.setText("另存为");
                rlTheme4.setVisibility(View.VISIBLE);
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("取消");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first, so camera and album returns reach takeSuccess; the
        // title dialog codes 0x15 and 0x16 are handled after it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 0x15) {
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit");
                // Titles longer than 11 characters are rejected with a toast. For example, a
                // 12-character title never starts the upload, and the user must save again.
                if (text.length() <= 11) {
                    showProgress();//进度设置
                    stamp = "2";
                    new Thread() {
                        @Override
                        public void run() {
                            // With a new photo, mAllImage is reset to just the new "phone" entry.
                            // Without one, only the old "thumbnail" is dropped, so any earlier
                            // "phone" stays for the upload.
                            if (imgCard != null) {
                                mAllImage.clear();
                                mAllImage.put("phone", imgCard);
                            } else {
                                mAllImage.remove("thumbnail");
                            }
                            // The cut image is made off the UI thread and passed to handleMessage
                            // under tagComplete; handleMessage adds it as "thumbnail" and uploads.
                            domain = CutImageUtils.getCutImage(mContext, imageShow);
                            handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                        }
                    }.start();
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            }else {
                requestMark = true;
            }
        } else if (requestCode == 0x16) {
            if (resultCode == EditDialogActivity.RESULT_EDIT_OK) {
                text = data.getStringExtra("edit");
                if (text.length() <= 11) {
                    // Unlike the save-as flow, no progress dialog is shown and mAllImage is not
                    // cleared. "phone" is overwritten with imgCard, which is null if no photo was
                    // taken.
                    stamp = "1";
                    new Thread() {
                        @Override
                        public void run() {
                            mAllImage.put("phone", imgCard);
                            domain = CutImageUtils.getCutImage(mContext, imageShow);
                            handler.sendMessage(handler.obtainMessage(tagComplete, domain));
                        }
                    }.start();
                } else {
                    requestMark = true;
                    ToastUtil.show(mContext, "标题不超过11个字");
                }
            }else {
                requestMark = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化底部上传界面
     */
    public void initPopwindow() {
        // Inflates the popup content with no parent. AutoUtils.autoSize scales it, and making it
        // focusable lets it receive touch and key focus while shown.
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewInflater = inflater.inflate(R.layout.popwindowlayout_camera, null);
        AutoUtils.autoSize(viewInflater);
        viewInflater.setFocusable(true);
        viewInflater.setFocusableInTouchMode(true);
    }


    /*************************跟MVP交互区*********************************/

    /**
     * 动态权限回调
     *
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // After the base class handles the result, TakePhoto's PermissionManager receives it too,
        // using the invokeParam that invoke() stored when a check returned WAIT.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        //以下代码为TakePhoto运行相机必须
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    /**
     * 图片上传完成后提交数据
     */
    @Override
    public void imageResult(ImageUploadingEntity entity) {
        // Second step of a save: once the upload answers, the returned phone and thumbnail are
        // submitted together with the current indicate and text.
        mvpPresenter.submitData(entity.getData().getPhone(), indicate, text, entity.getData().getThumbnail());
    }

    /**
     * 获取数据Entity
     */
    @Override
    public void ResultUpdateUI(DetailsEntity entity) {
        // Loads an existing item: the server values replace indicate and text. The title is cut to
        // 6 characters plus "...", so a 9-character name shows its first 6. The image loads with
        // white as both placeholder and error.
        indicate = entity.getIspromoting();
        text = entity.getFilename();
        if (entity.getFilename().length() <= 6) {
            title.setText(entity.getFilename());
        } else {
            title.setText(entity.getFilename().substring(0, 6) + "...");
        }
        Glide.with(this).load(entity.getContent()).placeholder(R.color.white).error(R.color.white).into(imageShow);
        if (("1").equals(entity.getIspromoting())) {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
        } else {
            tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
        }
    }

    @Override
    public void popupUI(String status) {
        // Status codes from the presenter: "1" means the promotion change succeeded, with the
        // toast and icon picked by indicate. "2" asks to confirm promoting; OK sends indicate "1"
        // with third argument "2", and cancel sets indicate to "2". "3" ends the progress dialog
        // and shows the add-image frame, and "4" closes the screen. Any other value only resets
        // requestMark.
        requestMark = true;
        if ("1".equals(status)) {
            if (("1").equals(indicate)) {
                ToastUtil.show(mContext, "推广成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                ToastUtil.show(mContext, "已取消成功");
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
        } else if ("2".equals(status)) {
            CommonDialog.createDialog(mContext, true, false, true, true, false, true,
                    false)
                    .setTitle("是否确定将此条活动设置为已推广状态？")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            indicate = "1";
                            mvpPresenter.requesDateSetPromotion(promotionID, indicate, "2");
                        }

                        @Override
                        public void onCancelCallback() {
                            indicate = "2";
                        }
                    }).show();
        } else if ("3".equals(status)) {
            closeProgress();
            flAddImage.setVisibility(View.VISIBLE);
        } else if ("4".equals(status)) {
            finishActivity(this);
        }
    }

    /***
     * 根据提交参数 请求其他接口
     */
    @Override
    public void showContext(String resultRequestIssueTwo) {
        // Called after a save with the item's id, which becomes promotionID so later promote and
        // delete actions target it. Both branches show view mode and close the edit panel.
        closeProgress();
        flAddImage.setVisibility(View.GONE);
        requestMark = true;
        promotionID = resultRequestIssueTwo;
        // When stamp is "1" (first save through 完成), indicate is taken from the checkbox and the
        // checkbox panel is hidden. Otherwise indicate is kept and the cancel text is hidden.
        if (("1").equals(stamp)) {
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if (true == imageBtnState.isChecked()) {
                indicate = "1";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                indicate = "2";
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            if (!text.isEmpty()) {//设置标题名字
                // The title uses StandardUtils.disposeChar(text) with the same 6-character limit
                // as ResultUpdateUI. For example, an 8-character processed title shows its first 6
                // characters and then "...".
                if (StandardUtils.disposeChar(text).length() <= 6) {
                    title.setText(StandardUtils.disposeChar(text));
                } else {//进行字符切割 设置标题标准格式
                    title.setText(StandardUtils.disposeChar(text).substring(0, 6) + "...");
                }
            } else {
                title.setText("未命名文件");
            }
            rlTheme3.setVisibility(View.GONE);
            rlTheme4.setVisibility(View.GONE);
        } else {
            rlTheme5.setVisibility(View.VISIBLE);
            tvRight.setVisibility(View.VISIBLE);
            if (("1").equals(indicate)) {
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon_nor));
            } else {
                tvRight.setBackgroundDrawable(getResources().getDrawable(R.mipmap.m_tuiguang_icon));
            }
            if (!text.isEmpty()) {//设置标题名字
                if (StandardUtils.disposeChar(text).length() <= 6) {
                    title.setText(StandardUtils.disposeChar(text));
                } else {//进行字符切割 设置标题标准格式
                    title.setText(StandardUtils.disposeChar(text).substring(0, 6) + "...");
                }
            } else {
                title.setText("未命名文件");
            }
            rlTheme4.setVisibility(View.GONE);
            tvCancel.setVisibility(View.GONE);
        }
    }

    /**
     * JSON解析异常
     */
    @Override
    public void jsonErro() {
        // A response that cannot be parsed closes the screen.
        finishActivity(this);
    }


    @Override
    public void closeProgressDialog() {
        closeProgress();
    }

    /********************
     * 底部上传栏 Start
     **************************/
    @ShowRequestPermissionRationale(REQUECT_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(PhotographActivity.this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }


    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (null == mCheckImageUtil) {
            mCheckImageUtil = new CheckImageUtils();
        }
        mCheckImageUtil.takePhoto(getTakePhoto(), 128, 0, true);
    }

    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (null == mCheckImageUtil) {
            mCheckImageUtil = new CheckImageUtils();
        }
        mCheckImageUtil.takePhoto(getTakePhoto(), 129, 1, true);
    }

    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * 以下的方法为TakePhote所需
     *
     * @param result
     */

    @Override
    public void takeSuccess(TResult result) {
        // Works only from the compressed file path; an empty path returns at once and leaves the
        // UI unchanged.
        String picturePath = result.getImage().getCompressPath();
        Log.i(TAG, "takeSuccess：" + picturePath);
        if (TextUtils.isEmpty(picturePath)) {
            return;
        }
        try {
            // Reads the file into Base64 text for the "phone" upload field. A read failure is only
            // printed, and imgCard keeps its earlier value.
            byte[] datas = ImageManageUtil.getByte(new File(picturePath));
            imgCard = new String(Base64.encodeBase64(datas));
            Log.d("数据", "图片" + imgCard);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!TextUtils.isEmpty(picturePath)) {
            Glide.with(PhotographActivity.this).load(picturePath).into(imageShow);
            // The frame is set to INVISIBLE rather than GONE, so the close handler's GONE check
            // still treats the screen as add mode.
            flAddImage.setVisibility(View.INVISIBLE);
            // A visible btnLast means a new item, so the checkbox panel and the edit panel with
            // back and done are shown. Otherwise ll_compile has hidden btnLast and the save-as
            // panel is shown.
            if (btnLast.getVisibility() == View.VISIBLE) {
                rlTheme3.setVisibility(View.VISIBLE);
                rlTheme4.setVisibility(View.VISIBLE);
                imageShow.setVisibility(View.VISIBLE);
                rlTheme5.setVisibility(View.GONE);
                tvRight.setVisibility(View.INVISIBLE);
            } else {
                btnComplete.setText("另存为");
                rlTheme4.setVisibility(View.VISIBLE);
            }
        } else {
            Toast.makeText(mContext, "图片地址获取失败", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * TakePhotoActivity复写自此
     *
     * @param msg
     */
    @Override
    public void takeFail(TResult result, String msg) {
        // A failed capture is only logged, and the screen stays as it was.
        Log.i(TAG, "takeFail:" + msg);
    }

    /**
     * TakePhotoActivity复写自此
     */
    @Override
    public void takeCancel() {
        Log.i(TAG, getResources().getString(R.string.msg_operation_canceled));
    }

    /**
     * TakePhotoActivity复写自此
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // TakePhoto's invocation handler calls this before its permission-checked methods. On WAIT
        // the call is stored in invokeParam, so onRequestPermissionsResult can resume it once the
        // user answers.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * TakePhotoActivity复写自此
     *
     * @return
     */
    public TakePhoto getTakePhoto() {
        // Built once, on first use, and wrapped by TakePhotoInvocationHandler so that calls go
        // through invoke(). onCreate, onActivityResult and the permission handlers all share this
        // one instance.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }


    /**
     * TakePhotoActivity复写自此
     *
     * @param outState
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its state into the bundle before super saves the rest, matching the
        // restore in onCreate.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

}
