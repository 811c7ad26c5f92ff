/*
 * Edits one entry: a banner when the flag extra is 3 (the default), or a recommended goods item
 * otherwise, optionally preloaded from a serialized extra. setupViews binds the views, builds the
 * photo popup and reads the intent. Tapping an image slot stores the slot in mTag and opens the
 * popup, which asks for camera or storage permission. A grant starts a cropped capture or pick
 * through TakePhoto; takeSuccess uploads the file through the presenter, and imageResult stores
 * the returned path in the entry for the current mode and slot. Saving validates the entry, posts
 * it on the default EventBus and finishes.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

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
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.NewZhuoTieSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.AddImagesView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.AddImagesPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.EnglishCharFilter;
import selvania.wk.com.storeboxmerchant.views.NestRadioGroup;

/**
 * Description :添加推荐商品和广告
 *
 */

public class AddImagesActivity extends MvpActivity<AddImagesPresenter> implements AddImagesView, View.OnClickListener,
        InvokeListener, TakePhoto.TakeResultListener {


    /**
     * 标题
     */
    @BindView(R.id.title)
    TextView title;
    /**
     * 保存
     */
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    /**
     * 推荐商品图片
     */
    @BindView(R.id.iv_add_food)
    ImageView ivAddFood;
    /**
     * 推荐广告图片
     */
    @BindView(R.id.iv_add_banner)
    ImageView ivAddBanner;
    /**
     * 商品名称
     */
    @BindView(R.id.ed_name)
    EditText edName;
    /**
     * 推荐商品名称布局
     */
    @BindView(R.id.liln_add_food_name)
    LinearLayout lilnAddFoodName;
    /**
     * 图文推送
     */
    @BindView(R.id.rb_graphic)
    RadioButton rbGraphic;
    /**
     * 链接推送
     */
    @BindView(R.id.rb_link)
    RadioButton rbLink;
    /**
     * 推送方式选择
     */
    @BindView(R.id.rg_selector)
    NestRadioGroup rgSelector;
    /**
     * 链接
     */
    @BindView(R.id.ed_link)
    EditText edLink;
    /**
     * 图文输入
     */
    @BindView(R.id.ed_des)
    EditText edDes;
    /**
     * 分割线
     */
    @BindView(R.id.tv_line)
    TextView tvLine;
    /**
     * 发起拍照
     */
    private static final int REQUEST_CODE_CAMERA = 3;
    /**
     * 读写sdcard
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int SCAN_WX_OTHER_CODE = 1012;
    private static final int SCAN_ZFB_OTHER_CODE = 1013;
    private static final int SELECT_POSTER_CODE = 1014;

    //3:广告图 其他:推荐商品
    private int mFlag;
    /**
     * Created lazily by getTakePhoto and wrapped so that permission checks go through invoke.
     * Always reach it through getTakePhoto, not this field.
     */
    private TakePhoto takePhoto;
    /**
     * Created on the first permission grant. Its crop size is set again on every grant before it
     * is used.
     */
    private CheckImageUtils mCheckImageUtil;
    /**
     * Says which image slot the next result fills: 0 for the main image (banner or goods photo), 1
     * for the picture-text image. onViewClicked sets it before the popup opens, and it is read
     * when choosing the crop size and in imageResult.
     */
    private int mTag = 0;
    /**
     * The popup content is inflated once in initPopWindow; the PopupWindow itself is created the
     * first time it is shown.
     */
    private View mPhotoWindowView;
    private PopupWindow mPhotoPopWindow;

    /**
     * Only the bean matching mFlag is ever non-null. initIntent replaces a missing extra with an
     * empty bean, so checkIsSuccess and imageResult always have one to write to.
     */
    private NewZhuoTieSetEntity.ListBean.BannerListBean mBannerListBean;
    private NewZhuoTieSetEntity.ListBean.MerGoodsListBean merGoodsListBean;
    /**
     * Push type sent on save: 0 is picture-text, 1 is link. It starts at 0 and is changed by the
     * radio group listener; for an entry opened with type 1, setData sets it and checks the link
     * radio.
     */
    private int mCheckdedTag = 0;
    /**
     * 图文推送图片
     */
    @BindView(R.id.iv_add_des)
    ImageView ivAddDes;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_add_images);
        // Views must be bound before any of the calls below use them.
        ButterKnife.bind(this);
        tvCancel.setText("保存");
        tvCancel.setVisibility(View.VISIBLE);
        // setFilters replaces any filters from the layout, so name and description each get only
        // an EnglishCharFilter, with limits of 10 and 400.
        edName.setFilters(new InputFilter[]{new EnglishCharFilter(10)});
        edDes.setFilters(new InputFilter[]{new EnglishCharFilter(400)});
        initPopWindow();
        initIntent();
    }

    private void initPopWindow() {
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, decorView, false);
        AutoUtils.autoSize(mPhotoWindowView);
        // All three popup buttons route to this activity's onClick.
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
    }

    private void initIntent() {
        Intent intent = getIntent();
        // A missing flag counts as 3, so banner mode is the default and any other value means
        // goods. Example: flag 5 gives the goods screen.
        mFlag = intent.getIntExtra("flag", 3);
        if (mFlag == 3) {
            title.setText("添加广告图");
            lilnAddFoodName.setVisibility(View.GONE);
            ivAddBanner.setVisibility(View.VISIBLE);
            // A null extra means a new entry, so an empty bean is created for the later setters to
            // write to.
            mBannerListBean = (NewZhuoTieSetEntity.ListBean.BannerListBean) intent.getSerializableExtra("banner");

            if (mBannerListBean != null) {
                setData(mBannerListBean.getBanner_img(), ivAddBanner, mBannerListBean.getType(),
                        mBannerListBean.getRedirect_url(),
                        mBannerListBean.getContent());
            } else {
                mBannerListBean = new NewZhuoTieSetEntity.ListBean.BannerListBean();
            }
        } else {
            title.setText("添加推荐商品");
            ivAddFood.setVisibility(View.VISIBLE);
            merGoodsListBean = (NewZhuoTieSetEntity.ListBean.MerGoodsListBean) intent.getSerializableExtra("foods");
            if (merGoodsListBean != null) {
                // Only goods entries have a name; banner mode hides the name row.
                edName.setText(merGoodsListBean.getGoods_name());
                setData(merGoodsListBean.getPhoto_url(), ivAddFood, merGoodsListBean.getType(),
                        merGoodsListBean.getRedirect_url(),
                        merGoodsListBean.getContent());
            } else {
                merGoodsListBean = new NewZhuoTieSetEntity.ListBean.MerGoodsListBean();
            }
        }
    }

    /**
     * Fills an image slot and the push-type views from an existing entry. Type 1 selects the link
     * radio and shows url as the link text. Any other type keeps picture-text, puts content into
     * the description and treats url as the path of the picture-text image.
     */
    private void setData(String img, ImageView iv_re, int type, String url, String content) {
        // An empty path loads nothing and leaves the ImageView as it is.
        if (!TextUtils.isEmpty(img)) {
            Glide.with(this)
                    .load("http://admin.merchant-images.example/" + img)
                    .centerCrop()
                    .into(iv_re);
        }
        if (1 == type) {
            // mCheckdedTag and the views are set directly here, so the state is right whether or
            // not the radio listener is already attached.
            rgSelector.check(rbLink.getId());
            mCheckdedTag = 1;
            ivAddDes.setVisibility(View.GONE);
            tvLine.setVisibility(View.GONE);
            edDes.setVisibility(View.GONE);
            edLink.setVisibility(View.VISIBLE);
            edLink.setText(url);

        } else {
            edDes.setText(content);
            if (!TextUtils.isEmpty(url)) {

                Glide.with(this)
                        .load("http://admin.merchant-images.example/" + url)
                        .centerCrop()
                        .into(ivAddDes);
            }
        }
    }

    @Override
    protected void setListener() {
        rgSelector.setOnCheckedChangeListener(new NestRadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(NestRadioGroup group, int checkedId) {
                // Ids other than the two radios are ignored, which leaves the state unchanged.
                switch (checkedId) {
                    case R.id.rb_graphic:
                        setVisiblity(0, View.GONE, View.VISIBLE);
                        break;
                    case R.id.rb_link:
                        setVisiblity(1, View.VISIBLE, View.GONE);
                        break;
                }
            }
        });
    }

    /**
     * Stores the push type, then applies visibility1 to the link field and visibility2 to the
     * picture-text line, image and description. Example: type 1 passes VISIBLE then GONE, which
     * shows only the link field.
     */
    private void setVisiblity(int type, int visibility1, int visibility2) {
        mCheckdedTag = type;
        edLink.setVisibility(visibility1);
        tvLine.setVisibility(visibility2);
        ivAddDes.setVisibility(visibility2);
        edDes.setVisibility(visibility2);
    }

    @Override
    protected AddImagesPresenter createPresenter() {
        return new AddImagesPresenter(this, this);
    }


    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        if (mFlag == 3 && mTag == 0) {
            mCheckImageUtil.setCutSize(750, 264);
        } else {
            mCheckImageUtil.setCutSize(532, 608);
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
        }
        if (mFlag == 3 && mTag == 0) {
            mCheckImageUtil.setCutSize(750, 264);
        } else {
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    public TakePhoto getTakePhoto() {
        // TakePhotoInvocationHandler wraps TakePhotoImpl so that TakePhoto calls invoke below
        // before its guarded methods run. This activity is both the context and the result
        // listener.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto's pending state is saved into the bundle and read back in
        // onRestoreInstanceState, so an unfinished capture survives the activity being recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        getTakePhoto().onCreate(savedInstanceState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results of the capture and crop intents reach TakePhoto here, and TakePhoto then reports
        // through takeSuccess, takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
        // The compressed path is preferred and the original path is the fallback; if both are
        // empty, nothing is uploaded. The stored path comes back later through imageResult.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mvpPresenter.upLoadImage(result.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
            mvpPresenter.upLoadImage(result.getImage().getOriginalPath());

        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.iv_add_food, R.id.iv_add_banner, R.id.iv_add_des})
    public void onViewClicked(View view) {
        // Each image slot sets mTag before the picker opens, because the crop size and imageResult
        // both depend on it.
        switch (view.getId()) {
            case R.id.btn_back:
                //返回
                finish();
                break;
            case R.id.tv_cancel:
                //保存
                checkIsSuccess();
                break;
            case R.id.iv_add_food:
                //添加
                mTag = 0;
                showImageSelectWindow();
                break;
            case R.id.iv_add_banner:
                //添加
                mTag = 0;
                showImageSelectWindow();
                break;
            case R.id.iv_add_des:
                //添加
                mTag = 1;
                showImageSelectWindow();
                break;
            default:
                break;

        }
    }


    /**
     * Validates and saves the entry for the current mode. A link is checked only when the link
     * type is chosen and the field is not empty, so an empty link passes. Picture-text keeps the
     * description and leaves redirect_url as the uploaded picture-text image path; link saves
     * empty content and the typed link.
     */
    private void checkIsSuccess() {
        if (3 == mFlag) {
            if (TextUtils.isEmpty(mBannerListBean.getBanner_img())) {
                ToastUtil.show(this, "请添加广告图");
                return;
            }
            if ((1 == mCheckdedTag)
                    && !TextUtils.isEmpty(edLink.getText().toString())
                    && !StringUtil.isURL(edLink.getText().toString())) {
                ToastUtil.show(this, "输入链接地址格式以http或https开头");
                return;
            }
            mBannerListBean.setType(mCheckdedTag);
            String des = edDes.getText().toString();
            mBannerListBean.setContent((1 == mCheckdedTag) ? "" : des);
            mBannerListBean.setRedirect_url((1 == mCheckdedTag) ? edLink.getText().toString() : mBannerListBean.getRedirect_url());
            // The bean itself is posted, so any subscriber registered for its type receives the
            // edited entry before this screen closes.
            EventBus.getDefault().post(mBannerListBean);
            finishActivity(this);
        } else {
            if (TextUtils.isEmpty(merGoodsListBean.getPhoto_url())) {
                ToastUtil.show(this, "请添加推荐展示图");
                return;
            }
            // The name is trimmed both for this check and for the saved value, so input made only
            // of spaces is rejected.
            if (TextUtils.isEmpty(edName.getText().toString().trim())) {
                ToastUtil.show(this, "请输入推荐商品名称");
                return;
            }
            if ((1 == mCheckdedTag)
                    && !TextUtils.isEmpty(edLink.getText().toString())
                    && !StringUtil.isURL(edLink.getText().toString())) {
                ToastUtil.show(this, "输入链接地址格式以http或https开头");
                return;
            }
            merGoodsListBean.setGoods_name(edName.getText().toString().trim());
            merGoodsListBean.setType(mCheckdedTag);
            String des = edDes.getText().toString();
            merGoodsListBean.setContent((1 == mCheckdedTag) ? "" : des);
            merGoodsListBean.setRedirect_url((1 == mCheckdedTag) ? edLink.getText().toString() : merGoodsListBean.getRedirect_url());
            EventBus.getDefault().post(merGoodsListBean);
            finishActivity(this);
        }

    }

    @Override
    public void imageResult(String imagePath) {
        // Routes the path by mode and slot. Banner mode with mTag 0 sets banner_img. mTag 1 in
        // either mode sets the current entry's redirect_url and shows the image in the
        // picture-text slot. Goods mode with mTag 0 sets photo_url. Example: mFlag 5 with mTag 1
        // writes merGoodsListBean's redirect_url.
        if (mFlag == 3 && mTag == 0) {
            mBannerListBean.setBanner_img(imagePath);
            Glide.with(this)
                    .load("http://admin.merchant-images.example/" + imagePath)
                    .centerCrop()
                    .into(ivAddBanner);
        } else {
            if (mTag == 1) {
                Glide.with(this)
                        .load("http://admin.merchant-images.example/" + imagePath)
                        .centerCrop()
                        .into(ivAddDes);
                if (mFlag == 3) {
                    mBannerListBean.setRedirect_url(imagePath);
                } else {
                    merGoodsListBean.setRedirect_url(imagePath);
                }

            } else {
                merGoodsListBean.setPhoto_url(imagePath);
                Glide.with(this)
                        .load("http://admin.merchant-images.example/" + imagePath)
                        .centerCrop()
                        .into(ivAddFood);
            }

        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_take_picture:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // The request is made only when no rationale is due; the proxy has no camera
                // rationale, so that is always the case here.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    // Storage is requested together with the camera under the camera code, so the
                    // result goes to the camera handlers.
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // If a storage rationale is due, no request is made here; MPermissions calls
                // whyNeedSdCard instead, and that method requests again.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
        }
    }

    private void showImageSelectWindow() {
        // The window is built on first use and reused after that; title serves as the anchor view
        // for showing it.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(AddImagesActivity.this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    }


}
