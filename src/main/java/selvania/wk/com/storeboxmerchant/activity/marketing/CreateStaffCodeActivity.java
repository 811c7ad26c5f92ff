/*
 * Lets a merchant create or edit a staff card made of a name, a staff number and an uploaded
 * avatar. setupViews binds the views, prepares the photo-source popup and fills the form from an
 * intent card or from a saved clerk name. Whether a card was present sets hasCard, which later
 * decides between the presenter's editCode and generateCode. Choosing album or camera in the popup
 * requests permissions, and their grant handlers start a cropped capture through a lazily built
 * TakePhoto. takeSuccess uploads the resulting file through the presenter, and imageResult stores
 * the path it receives in staffAvatar; after setSuccess the activity records a flag and moves on
 * to StaffPasterCodeActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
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
import com.zhy.m.permission.ShowRequestPermissionRationale;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.ClerkCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CreateStaffCodeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CreateStaffCodePresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.NameLengthFilter;

public class CreateStaffCodeActivity extends MvpActivity<CreateStaffCodePresenter> implements CreateStaffCodeView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    /**
     * These request codes are also switched on by the permission proxy, so changing either means
     * changing its cases too.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_staff_name)
    EditText etStaffName;
    @BindView(R.id.et_staff_number)
    EditText etStaffNumber;
    @BindView(R.id.iv_add_staff_avatar)
    ImageView ivAddStaffAvatar;
    @BindView(R.id.btn_generate_staff_code)
    TextView btnGenerateStaffCode;
    @BindView(R.id.btn_del_avatar_image)
    ImageView btnDelAvatar;
    @BindView(R.id.tv_create_staff_card_notice)
    TextView tvCreateNotice;
    @BindView(R.id.line_top)
    View lineTop;
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;
    /**
     * Image path sent on submit; it is also appended to the image base address for display, and
     * null or empty blocks submission.
     */
    private String staffAvatar;
    private TakePhoto takePhoto;
    /**
     * Created on the first permission grant and reused afterwards, keeping its 800 by 800 crop
     * size.
     */
    private CheckImageUtils mCheckImageUtil;
    /**
     * True only when the intent carried a card; it selects editing over creating in
     * submitStaffInfo.
     */
    private boolean hasCard;

    @Override
    protected CreateStaffCodePresenter createPresenter() {
        return new CreateStaffCodePresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_create_staff_code);
        ButterKnife.bind(this);
        title.setText("员工码");
        // The popup content is inflated here, before getIntentData, but the window itself is made
        // only on first show.
        initPopWindow();
        getIntentData();
        // Applies NameLengthFilter with 20 as its bound to the name field.
        InputFilter[] filters = {new NameLengthFilter(20)};
        etStaffName.setFilters(filters);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        // With extras present but no card, neither branch below runs, so the saved clerk name is
        // not loaded and the delete button keeps its layout visibility.
        if (bundle != null) {
            ClerkCardEntity card = (ClerkCardEntity) bundle.getSerializable("staff_card");
            if (card != null) {
                hasCard = true;
                tvCreateNotice.setVisibility(View.GONE);
                lineTop.setVisibility(View.GONE);
                etStaffName.setText(card.getStick_name());
                etStaffNumber.setText(card.getClerk_num());
                Glide.with(this).load("http://static.example/" + card.getStick_img_url()).into(ivAddStaffAvatar);
                // Edit mode keeps the card's existing image path, so saving passes the avatar
                // check without a new upload.
                staffAvatar = card.getStick_img_url();
                btnGenerateStaffCode.setText("保存");
            }
        } else {
            // 查找暂存的店员姓名
            String clerkName = SharePreferenceUtil.getSaveString(mContext, "clerk_name");
            if (!TextUtils.isEmpty(clerkName)) {
                etStaffName.setText(clerkName);
            }
            // New cards start with no avatar, so the delete control stays hidden until imageResult
            // shows it.
            btnDelAvatar.setVisibility(View.GONE);

        }
    }

    @Override
    protected void setListener() {
        ivAddStaffAvatar.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnGenerateStaffCode.setOnClickListener(this);
        btnDelAvatar.setOnClickListener(this);
    }

    private void initPopWindow() {
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        // The decor view is passed only as the parent for layout parameters; attachToRoot is
        // false, so the view is not added to it.
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, contentView, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
    }


    private void showImageSelectWindow() {
        // The popup is built once on first use and reused on later taps.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_del_avatar_image:
                // Deleting restores the placeholder image and clears staffAvatar, so a submit
                // afterwards stops at the avatar check.
                btnDelAvatar.setVisibility(View.GONE);
                ivAddStaffAvatar.setImageResource(R.mipmap.poly_guest_treasure_staff_code_uploading);
                staffAvatar = null;
                break;
            case R.id.btn_generate_staff_code:
                submitStaffInfo();

                break;
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
            case R.id.iv_add_staff_avatar:
                showImageSelectWindow();
                break;
            case R.id.rl_photo_album:
                /* 选择从相册图片获取图片 **/
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // When this check is true nothing is requested here; the storage request is left
                // to whyNeedSdCard, which sends the same one.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_take_picture:
                /* 选择获取拍照图片 **/
                PopwindowUtils.closePopWindow(mPhotoPopWindow);

                // No rationale handler is registered for code 3, so the rationale check is false
                // and the camera request is always sent.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    // The camera request asks for storage access alongside the camera.
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
        }
    }

    /**
     * Checks name, then staff number, then avatar, stopping with a toast at the first empty one;
     * only when all three are present does it call the presenter.
     */
    private void submitStaffInfo() {
        String staffName = etStaffName.getText().toString();
        String staffNum = etStaffNumber.getText().toString();
        if (TextUtils.isEmpty(staffName)) {
            showToast("姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(staffNum)) {
            showToast("员工号不能为空");
            return;
        }
        if (TextUtils.isEmpty(staffAvatar)) {
            showToast("头像不能为空");
            return;
        }
        // A card from the intent means editing that card; otherwise a new code is generated.
        if (hasCard) {
            mvpPresenter.editCode(staffName, staffNum, staffAvatar);
        } else {
            mvpPresenter.generateCode(staffName, staffNum, staffAvatar);
        }
    }


    /**
     * Stores the given path as the avatar and displays it, making the delete control visible if it
     * was not already.
     */
    @Override
    public void imageResult(String imagePath) {
        staffAvatar = imagePath;
        Glide.with(this).load("http://static.example/" + staffAvatar).into(ivAddStaffAvatar);
        if (btnDelAvatar.getVisibility() != View.VISIBLE) {
            btnDelAvatar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setSuccess() {
        // Records that a staff paster exists before finishing this screen and opening
        // StaffPasterCodeActivity.
        SharePreferenceUtil.putBoolean(this, "has_staff_paster", true);
        finishActivity(this);
        toActivity(StaffPasterCodeActivity.class);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each result is handed to TakePhoto before the base class sees it.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        // Sends the storage request that onClick held back when a rationale was due.
        MPermissions.requestPermissions(CreateStaffCodeActivity.this, REQUEST_CODE_SDCARD,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // Both grant handlers share this lazy setup and differ only in the second argument to
        // takePhotoWithCrop.
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed file, falls back to the original, and uploads nothing when both
        // paths are empty.
        if (!TextUtils.isEmpty((result.getImage().getCompressPath()))) {
            mvpPresenter.upLoadImage(result.getImage().getCompressPath());
        } else {
            if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
                mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
            }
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
        // Returns the library's permission verdict for the requested TakePhoto method unchanged.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        PermissionManager.TPermissionType.WAIT.equals(type);
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto restores its saved state from the bundle before the base onCreate runs.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto saves its own state into the same bundle.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * Creates the TakePhoto once, through TakePhotoInvocationHandler with this activity as its
     * InvokeListener. Every later call returns the same instance, so the lifecycle hooks and the
     * capture calls all share it.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

}
