/*
 * Shows and edits a store's web page: business hours, phone, average spend, map location and
 * address, a carousel of up to five header images, and selected featured goods, coupons and
 * posters. setupViews builds the photo pop-up and the four lists, reads the state extra, and asks
 * the presenter for the stored data, which comes back through setStoreInfo. Pickers started for a
 * result send edits back through onActivityResult. Those results and the text watchers set
 * isEdited, which makes a back press ask before leaving. Saving validates the form, uploads new
 * images through the presenter and then submits everything; editResult closes the page on success.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.amap.api.services.core.LatLonPoint;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AddressActivity;
import selvania.wk.com.storeboxmerchant.adapter.ActivityAdapter;
import selvania.wk.com.storeboxmerchant.adapter.StoreCouponAdapter;
import selvania.wk.com.storeboxmerchant.adapter.StoreOfficialCarouselAdapter;
import selvania.wk.com.storeboxmerchant.adapter.StorefeaturedAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ImgEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.StorePreviewView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.StorePreviewPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.ImgItemCallback;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.OnTimeSelectActivity;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

/**
 * 门店预览页面，起到一个显示和编辑的作用
 */
public class StorePreviewActivity extends MvpActivity<StorePreviewPresenter> implements StorePreviewView,
        View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener, TextWatcher {
    /**
     * The fields below are filled by ButterKnife.bind in setupViews, so they are null before it
     * runs.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_save)
    Button btnSave;
    @BindView(R.id.ed_phone)
    TouchEditText mEdPhone;
    @BindView(R.id.ed_consumption)
    TouchEditText mEdAverage;
    @BindView(R.id.tv_gps_location)
    TextView mTvLbsAddress;
    @BindView(R.id.store_detailed_address)
    TouchEditText mEdAddress;
    @BindView(R.id.officialcarousel_recyclerview)
    RecyclerView mOfficialcarouselRecyclerview;
    @BindView(R.id.btn_add_carousel)
    Button btnAddCarousel;
    @BindView(R.id.tv_preview_featured_name)
    TextView tv_preview_featured_name;
    @BindView(R.id.tv_empty_line)
    TextView tv_empty_line;
    @BindView(R.id.rely_preview_featured)
    RelativeLayout rely_preview_featured;
    @BindView(R.id.btn_add_feature)
    Button btnAddFeature;
    @BindView(R.id.feature_recyclerview)
    RecyclerView featureRecyclerview;
    @BindView(R.id.btn_add_red_packet)
    Button btnAddRedPacket;
    @BindView(R.id.red_envelope_recyclerview)
    RecyclerView redEnvelopeRecyclerview;
    @BindView(R.id.btn_add_activity)
    Button btnAddActivity;
    @BindView(R.id.activity_recyclerview)
    RecyclerView activityRecyclerview;
    @BindView(R.id.tv_time_end)
    TextView tvTimeEnd;
    @BindView(R.id.tv_time_line)
    TextView tvTimeLine;
    @BindView(R.id.tv_time_start)
    TextView tvTimeStart;
    @BindView(R.id.tv_again_location)
    TextView tvAgainLocation;
    @BindView(R.id.activity_store_preview)
    LinearLayout activityStorePreview;
    private ActivityAdapter mActivityAdapter;
    /**
     * Last point returned by the address picker. Its coordinates are copied into longitude and
     * latitude as strings.
     */
    private LatLonPoint latLonPoint;
    private Context mContext = this;
    /**
     * Parsed hour and minute of the chosen opening and closing times. They are only stored; the
     * submitted times come from the text views.
     */
    private int mStartHour;
    private int mStartMinute;
    private int mEndHour;
    private int mEndMinute;
    /**
     * Same object as this, set in setupViews and used when finishing the page.
     */
    private StorePreviewActivity mStorePreviewActivity;
    private List<ImgEntity> mImgEntities;
    private StoreOfficialCarouselAdapter mStoreOfficialCarouselAdapter;
    private CheckImageUtils mCheckImageUtil;
    private View mPopWindowView;
    private TextView mPhotoAlbum;
    private TextView mCamera;
    private TextView mCancel;
    PopupWindow mPhotoPopWindow;
    /**
     * These request codes are shared with the permission proxy: 2 routes to the storage handlers
     * and 3 to the camera handlers.
     */
    private static final int REQUECT_CODE_SDCARD = 2;
    private static final int REQUECT_CODE_CAMERA = 3;
    private StorefeaturedAdapter mStorefeaturedAdapter;
    private StoreCouponAdapter mStoreCouponAdapter;
    private List<CouponEntity.ListBean> mCheckedCouponList;
    private List<NotSaleGoodsEntity.ListBean> mCheckedFeaturedList;
    private List<PosterEntity.ListBean> mCheckedStoreList;
    /**
     * Read from the "state" extra, with 2 as the default, and passed through to the submit call.
     * With 2, a successful save also opens the web preview.
     */
    private int state;
    /**
     * Set by text changes, new photos, picked times, a changed location, and list selections that
     * add an id. Nothing in this class resets it to false.
     */
    private boolean isEdited; //控制是否有编辑过页面有所的修改
    private ImgItemCallback mImgItemCallback;
    private ItemTouchHelper mHelper;
    /**
     * Photo-library call paused while a permission is pending. It is kept so that
     * onRequestPermissionsResult can resume it.
     */
    private InvokeParam invokeParam;
    private TakePhoto takePhoto;
    private ArrayList<TImage> images;
    /**
     * Server paths of the carousel images for the submit. upImage rebuilds it on every save, and
     * setImages extends it after an upload.
     */
    private List<String> imageUrls;
    /**
     * Coordinates as strings, first from the stored data and then from the address picker. They
     * are compared as strings to detect a change.
     */
    private String longitude;
    private String latitude;
    private int industryType;
    /**
     * PREVIEW_TYPE and PREVIEW_URL are the bundle keys editResult uses to open the preview page.
     */
    public static final String PREVIEW_TYPE = "previewType";
    public static final String PREVIEW_URL = "previewUrl";
    public static final String OPERATE_TYPE = "operateType";


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Layout and binding come first because every later step uses the bound views.
        setContentView(R.layout.activity_store_preview);
        ButterKnife.bind(this);
        mStorePreviewActivity = this;
        // The pop-up view must exist before the carousel's add button can show it.
        initSharePopWindow();
        initOfficialcarousel();
        // The state must be known before any save. The presenter's reply to the info request
        // arrives through setStoreInfo.
        getIntentData();
        mvpPresenter.requestStoreInfo();
        title.setText("门店官网");
        InputFilter[] filters = {new CashierInputFilter()};
        mEdAverage.setFilters(filters);
    }

    /**
     * A missing bundle and a missing key both give state 2.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            state = bundle.getInt("state", 2);
        } else {
            state = 2;
        }
    }

    @Override
    protected void setListener() {

    }

    /**
     * Fills the form from the stored data, and empty values keep the layout's defaults. Null data
     * leaves the page unchanged.
     */
    @Override
    public void setStoreInfo(StorePreviewEntity data) {
        if (data != null) {
            isEmpty(data.getBusiness_start_time(), tvTimeStart);
            isEmpty(data.getBusiness_end_time(), tvTimeEnd);
            // Empty values and the zero strings "0", "0.0" and "0.00" all count as no average
            // spend, so the field shows its hint instead of a zero. Any other string, such as
            // "0.5", is shown as it is.
            if (TextUtils.isEmpty(data.getConsum_person())||"0".equals(data.getConsum_person())||"0.0".equals(data.getConsum_person())||"0.00".equals(data.getConsum_person())){
                mEdAverage.setHint("人均消费");
            }else{
                mEdAverage.setText(data.getConsum_person());
            }
            isEmpty(data.getShop_phone(), mEdPhone);
            isEmpty(data.getMap_location(), mTvLbsAddress);
            isEmpty(data.getDetail_address(), mEdAddress);
            // The watchers are attached only after the fields are filled, so loading the stored
            // values does not mark the page as edited.
            mEdPhone.addTextChangedListener(this);
            mEdAverage.addTextChangedListener(this);
            mEdAddress.addTextChangedListener(this);
            longitude = data.getLongitude();
            latitude = data.getLatitude();
            List<String> list = data.getHeaderImgArr();
            // Stored header images enter the carousel with needUpdate false, so upImage sends
            // their paths unchanged. Empty entries are skipped, and the image domain is set before
            // any image is added.
            if (list != null && list.size() > 0) {
                mStoreOfficialCarouselAdapter.setmImgDomain(data.getImgDomain());
                for (int i = 0; i < list.size(); i++) {
                    if (!TextUtils.isEmpty(list.get(i))) {
                        mStoreOfficialCarouselAdapter.getImageList().add(new ImgEntity(list.get(i), 0, false));
                        LogUtils.d("Shang", "url:" + list.get(i));
                    }
                }
                mStoreOfficialCarouselAdapter.notifyDataSetChanged();
            }
            //本店特色  热销商品
            industryType = data.getIndustry_tags_type();
            // Types 1 and 2 show the same section under different headings; any other type hides
            // both the section and its divider line.
            if (1 == industryType) {
                rely_preview_featured.setVisibility(View.VISIBLE);
                tv_empty_line.setVisibility(View.VISIBLE);
                tv_preview_featured_name.setText("本店特色");
            } else if (2 == industryType) {
                rely_preview_featured.setVisibility(View.VISIBLE);
                tv_empty_line.setVisibility(View.VISIBLE);
                tv_preview_featured_name.setText("热销商品");
            } else {
                //其他行业类型不显示这个布局
                rely_preview_featured.setVisibility(View.GONE);
                tv_empty_line.setVisibility(View.GONE);
            }
            // Featured goods and coupons are added only when their lists are non-empty. Posters
            // are passed whenever the list is non-null, together with the image domain.
            List<StorePreviewEntity.FeaturesGoodsListBean> featurelist = data.getFeaturesGoodsList();
            if (featurelist != null && featurelist.size() > 0) {
                mStorefeaturedAdapter.addData(featurelist);
            }
            List<StorePreviewEntity.CouponsListBean> couponlist = data.getCouponsList();
            if (couponlist != null && couponlist.size() > 0) {
                mStoreCouponAdapter.addData(couponlist);
            }
            List<StorePreviewEntity.PosterListBean> posterlist = data.getPosterList();
            if (posterlist != null) {
                mActivityAdapter.addData(posterlist, data.getImgDomain());
            }
        }
    }

    /**
     * Called after the presenter has uploaded the new images. Their returned paths are appended
     * after the kept paths collected in upImage, and then the form is submitted, so upImage must
     * have created imageUrls first.
     */
    @Override
    public void setImages(List<String> images) {
        imageUrls.addAll(images);
        submitInfo(state);
    }

    /**
     * On success, the progress closes, and with state 2 the preview page opens with the returned
     * URL before this page finishes.
     */
    @Override
    public void editResult(boolean isSuccess, String previewUrl) {
        if (isSuccess) {
            closeProgress();
            ToastUtil.show(this, "官网更新成功");
            if (2 == state) {
                Bundle bundle = new Bundle();
                bundle.putInt(PREVIEW_TYPE, PreviewWebActivity.PREVIEW_WEBSITE);
                bundle.putString(PREVIEW_URL, previewUrl);
                toActivity(PreviewWebActivity.class, bundle);
            }
            finishActivity(this);

        }
    }

    /**
     * Wraps and separates the ids with '#'. For example, ["12", "7"] gives "#12#7#", and an empty
     * list gives "#".
     */
    private String jointImageIds(List<String> imageUrls) {
        String string = "#";
        for (int i = 0; i < imageUrls.size(); i++) {
            string = string + imageUrls.get(i) + "#";
        }
        return string;
    }

    /**
     * Sets the text only when tag is non-empty, so null or "" leaves the view's current text.
     */
    public void isEmpty(String tag, TextView textView) {
        if (!TextUtils.isEmpty(tag))
            textView.setText(tag);
    }

    /**
     * Sets up the four lists: the horizontal carousel with drag reordering, horizontal posters,
     * and vertical featured goods and coupons.
     */
    private void initOfficialcarousel() {
        mImgEntities = new ArrayList<>();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mOfficialcarouselRecyclerview.setLayoutManager(linearLayoutManager);
        mStoreOfficialCarouselAdapter = new StoreOfficialCarouselAdapter(this, null, new StoreOfficialCarouselAdapter.AddPhotoListener() {
            @Override
            public void onAddClick() {
                // The add button refuses at exactly five images; with fewer, it opens the photo
                // pop-up.
                if (mStoreOfficialCarouselAdapter.getImageList().size() == 5) {
                    ToastUtil.show(mContext, "最多选择5张图片");
                } else {
                    showPopWindow();
                }
            }
        });
        //添加拖拽功能
        mImgItemCallback = new ImgItemCallback(mStoreOfficialCarouselAdapter.getImageList(), mStoreOfficialCarouselAdapter);
        mHelper = new ItemTouchHelper(mImgItemCallback);
        mStoreOfficialCarouselAdapter.getImageList().addAll(mImgEntities);
        mOfficialcarouselRecyclerview.setAdapter(mStoreOfficialCarouselAdapter);
        mHelper.attachToRecyclerView(mOfficialcarouselRecyclerview);

        LinearLayoutManager activityManager = new LinearLayoutManager(this);
        activityManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mActivityAdapter = new ActivityAdapter(this);
        activityRecyclerview.setLayoutManager(activityManager);
        activityRecyclerview.setAdapter(mActivityAdapter);
        featureRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mStorefeaturedAdapter = new StorefeaturedAdapter(this);
        featureRecyclerview.setAdapter(mStorefeaturedAdapter);

        redEnvelopeRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mStoreCouponAdapter = new StoreCouponAdapter(this);
        redEnvelopeRecyclerview.setAdapter(mStoreCouponAdapter);
    }

    /**
     * Inflates the photo-source pop-up once against the decor view without attaching it; the
     * PopupWindow itself is created later in showPopWindow. The camera, album and close options
     * send their clicks to this activity's onClick.
     */
    private void initSharePopWindow() {
        ViewGroup mViewGroup = (ViewGroup) getWindow().getDecorView();
        mPopWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, mViewGroup, false);
        AutoUtils.autoSize(mPopWindowView);
        mCamera = mPopWindowView.findViewById(R.id.rl_take_picture);
        mPhotoAlbum = mPopWindowView.findViewById(R.id.rl_photo_album);
        mCancel = mPopWindowView.findViewById(R.id.close);
        setPopWindowOnClick();
    }

    private void setPopWindowOnClick() {
        mCamera.setOnClickListener(this);
        mPhotoAlbum.setOnClickListener(this);
        mCancel.setOnClickListener(this);
    }

    @Override
    protected StorePreviewPresenter createPresenter() {
        return new StorePreviewPresenter(this, mContext);
    }

    /**
     * Asks for confirmation when either this page or the carousel adapter reports edits; otherwise
     * the page finishes at once.
     */
    @Override
    public void onBackPressed() {
        if (isEdited || mStoreOfficialCarouselAdapter.isEdited()) {
            showNoticeDialog();
        } else {
            finishActivity(mStorePreviewActivity);
        }
    }

    /**
     * Confirming finishes the page without saving, and cancelling keeps it open.
     */
    private void showNoticeDialog() {
        CommonDialog.createDialog(this, true, false, true, true, "确定")
                .setTitleMediate("您的门店官网信息有修改且未保存，是否确定返回")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        finishActivity(mStorePreviewActivity);
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }

    /**
     * One click handler serves the bound views and the pop-up options, and it dispatches by view
     * id.
     */
    @Override
    @OnClick({R.id.btn_save, R.id.btn_back, R.id.btn_add_carousel, R.id.btn_add_feature,
            R.id.btn_add_red_packet, R.id.btn_add_activity, R.id.tv_again_location, R.id.tv_time_end,
            R.id.tv_time_start})
    public void onClick(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_save_preview:// 预览更新
                if (getPreviewEntity()) {
                    upImage(state);
                }
                break;
            // Validation runs first; the upload and submit start only when every check passes.
            case R.id.btn_save:
                if (getPreviewEntity()) {
                    upImage(state);
                }
                break;
            case R.id.btn_add_carousel:
                break;
            case R.id.btn_add_feature:
                // Each list picker receives the ids already chosen, and all of them use request
                // code 100. onActivityResult tells them apart by result code.
                Intent intent = new Intent(this, FeaturedCommodityActivity.class);
                intent.putStringArrayListExtra("CommodityList", mStorefeaturedAdapter.getIds());
                intent.putExtra("industry_tags_type", industryType);
                startActivityForResult(intent, 100);
                break;
            case R.id.btn_add_red_packet:
                Intent intent1 = new Intent(this, PleaseCouponActivity.class);
                // The coupon picker receives the current count as well as the ids.
                intent1.putExtra("PleaseCoupon", mStoreCouponAdapter.getmLists().size());
                intent1.putStringArrayListExtra("PleaseCouponList", mStoreCouponAdapter.getIds());
                startActivityForResult(intent1, 100);
                break;
            case R.id.btn_add_activity:
                Intent intent2 = new Intent(this, PleaseStoreActivity.class);
                intent2.putExtra("PleaseStore", mActivityAdapter.getIds().size());
                intent2.putStringArrayListExtra("PleaseStoreList", mActivityAdapter.getIds());
                startActivityForResult(intent2, 100);
                break;
            case R.id.rl_photo_album:
                // When the library reports that a rationale applies, the request is left to the
                // rationale route, which for code 2 is whyNeedSdCard. Otherwise storage permission
                // is requested directly, and a grant lands in requestSdcardSuccess.
                mPhotoPopWindow.dismiss();
                //检查权限
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUECT_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;

            case R.id.rl_take_picture:
                //相机
                mPhotoPopWindow.dismiss();
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUECT_CODE_CAMERA)) {
                    // The camera request asks for both camera and storage permission under code 3.
                    // A grant arrives at requestCallPhoneSuccess.
                    MPermissions.requestPermissions(this, REQUECT_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                break;
            //开始时间
            case R.id.tv_time_start:
                // Both time pickers get the same extra and differ only in request code: 101 for
                // the start time and 102 for the end time.
                bundle = new Bundle();
                bundle.putString("ontimesend", "ontimesend");
                toActivityForResult(OnTimeSelectActivity.class, bundle, 101);
                break;
            //结束时间
            case R.id.tv_time_end:
                bundle = new Bundle();
                bundle.putString("ontimesend", "ontimesend");
                toActivityForResult(OnTimeSelectActivity.class, bundle, 102);
                break;
            //地址位置
            case R.id.tv_again_location:
                // The address picker also uses request code 100. Its reply is the RESULT_OK case
                // in onActivityResult.
                toActivityForResult(AddressActivity.class, null, 100);
                break;
        }
    }

    /**
     * Checks fields in this order: start time, end time, phone presence, phone format, location.
     * The first failure shows a toast and returns false. Average spend and detailed address are
     * not checked.
     */
    private boolean getPreviewEntity() {
        if (TextUtils.isEmpty(tvTimeStart.getText().toString().trim())) {
            ToastUtil.show(this, "请输入营业开始时间");
            return false;
        }

        if (TextUtils.isEmpty(tvTimeEnd.getText().toString().trim())) {
            ToastUtil.show(this, "请输入营业结束时间");
            return false;
        }

        if (TextUtils.isEmpty(mEdPhone.getText().toString().trim())) {
            ToastUtil.show(this, "请输入电话");
            return false;
        }
        // A number passes if either the mobile check or the landline check accepts it.
        if (!StringUtil.isMobile(mEdPhone.getText().toString().trim()) && !StringUtil.isPhone(mEdPhone.getText().toString().trim())) {
            ToastUtil.show(this, "请输入正确的电话或手机号码");
            return false;
        }

        if (TextUtils.isEmpty(mTvLbsAddress.getText().toString().trim())) {
            ToastUtil.show(this, "请输入地址");
            return false;
        }
        return true;
    }

    /**
     * 准备上传的图片
     */
    private void upImage(int state) {
        // Splits the carousel into two groups. Images with needUpdate set are local files to
        // upload, and the rest are kept server paths. With nothing to upload, the form is
        // submitted at once; otherwise submitting waits for setImages.
        List<String> images = new ArrayList<>();
        // Replaced on every save, so paths from an earlier attempt do not carry over.
        imageUrls = new ArrayList<>();
        if (mStoreOfficialCarouselAdapter.getImageList().size() > 0) {
            for (int i = 0; i < mStoreOfficialCarouselAdapter.getImageList().size(); i++) {
                ImgEntity imgEntity = mStoreOfficialCarouselAdapter.getImageList().get(i);
                if (imgEntity != null) {
                    if (imgEntity.isNeedUpdate()) {
                        images.add(imgEntity.getImagePath());
                    } else {
                        imageUrls.add(imgEntity.getImagePath());
                    }
                }
            }
        }
        // The progress is shown before both branches and closed in editResult on success.
        showProgress();
        if (images.size() > 0) {
            mvpPresenter.setUploadImages(images);
        } else {
            submitInfo(state);
        }
    }

    /**
     * Sends the form with each id list joined by jointImageIds. Times are sent as displayed, so a
     * closing time shown as "24:00" is sent as "24:00".
     */
    private void submitInfo(int state) {
        mvpPresenter.submitEditStorePreview(tvTimeStart.getText().toString(), tvTimeEnd.getText().toString(), mEdAverage.getText().toString().trim(),
                mEdPhone.getText().toString().trim(), longitude, latitude, mTvLbsAddress.getText().toString().trim(), mEdAddress.getText().toString().trim(),
                jointImageIds(mStorefeaturedAdapter.getIds()), jointImageIds(mStoreCouponAdapter.getIds()), jointImageIds(mActivityAdapter.getIds()), jointImageIds(imageUrls), state);
    }


    /**
     * Creates the full-screen pop-up on first use and reuses it afterwards, with mEdPhone passed
     * as its anchor.
     */
    private void showPopWindow() {
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPopWindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, mEdPhone);
    }

    /**
     * Rationale handler for code 2, which simply repeats the storage request.
     */
    @ShowRequestPermissionRationale(REQUECT_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUECT_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 相机权限获取成功运行的方法
     */
    @PermissionGrant(REQUECT_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // Creates the picker helper on first use, then starts a capture cropped to 700 by 300.
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        //设置裁剪尺寸
        mCheckImageUtil.setCutSize(700, 300);
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
    }

    /**
     * 相机权限获取失败
     */
    @PermissionDenied(REQUECT_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }


    /**
     * SD卡权限获取成功
     */
    @PermissionGrant(REQUECT_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Same steps as the camera path but with its own request code. Both paths share the one
        // helper instance.
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }

        mCheckImageUtil.setCutSize(700, 300);
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    /**
     * sd卡权限获取失败
     */
    @PermissionDenied(REQUECT_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * Creates the photo helper lazily, wrapped by the library's invocation handler so that its
     * calls pass through invoke below for permission checks. Each lifecycle method below goes
     * through this getter, so the helper always exists before it is used.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Each result is inserted at index 0 with needUpdate true, so it is uploaded on save. A batch
     * of A then B ends up as B, A, ahead of the older images. An empty result leaves isEdited
     * unchanged.
     */
    @Override
    public void takeSuccess(TResult result) {
        images = result.getImages();
        for (int i = 0; i < images.size(); i++) {
            isEdited = true;
            mStoreOfficialCarouselAdapter.getImageList().add(0, new ImgEntity(images.get(i).getCompressPath(), 0, true));
        }
        mStoreOfficialCarouselAdapter.notifyDataSetChanged();
    }

    /**
     * A failed or cancelled capture leaves the carousel as it was.
     */
    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    /**
     * Returns the library's permission verdict. On WAIT, the call is stored so that it can be
     * resumed after the user answers.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission((TContextWrap.of(this)), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * The photo helper restores its saved state before the base class's creation runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Lets the photo helper save its pending state alongside the activity's state.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * The photo helper sees every result first, and the remaining handling routes by request code.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        //我们时间选择开始
        if (requestCode == 101 && data != null && 10 == resultCode) {
            String startTime = (String) data.getSerializableExtra("time");
            String startHour = (String) data.getSerializableExtra("hour");
            String startMinute = (String) data.getSerializableExtra("minute");
            mStartHour = Integer.parseInt(startHour);
            mStartMinute = Integer.parseInt(startMinute);
            tvTimeStart.setText(startTime);
            isEdited = true;
        }
        //我们时间选择结束
        if (requestCode == 102 && data != null && 10 == resultCode) {
            String endTime = (String) data.getSerializableExtra("time");
            String endHour = (String) data.getSerializableExtra("hour");
            String endMinute = (String) data.getSerializableExtra("minute");
            mEndHour = Integer.parseInt(endHour);
            mEndMinute = Integer.parseInt(endMinute);
            // The converted text is what submitInfo later sends as the closing time.
            if(endTime.equals("00:00")){   //结束时间 00:00 显示为 24:00
                endTime="24:00";
            }
            tvTimeEnd.setText(endTime);
            isEdited = true;
        }
        //判断他是否是我们位置或者优惠券
        if (requestCode == 100 && data != null) {
            //resultCode是标识码
            switch (resultCode) {
                //优惠券
                case 2:
                    // Request code 100 is shared by four pickers, so the result code selects the
                    // handler: 2 for coupons, 1 for featured goods, 3 for posters, and RESULT_OK
                    // for the address.
                    resultCouponList(data);
                    break;
                //特色商品
                case 1:
                    resultFeaturedList(data);
                    break;
                case 3:
                    resultStore(data);
                    break;
            }

            // The address text is the area name followed by the snippet. The edited flag is set
            // when there were no coordinates before, or when either coordinate string differs, for
            // example a stored "113.2" against a new 113.25.
            if (resultCode == RESULT_OK) {
                mTvLbsAddress.setText(data.getStringExtra("adName") + data.getStringExtra("snippet"));
                latLonPoint = data.getParcelableExtra("addPoint");
                if (TextUtils.isEmpty(longitude) || TextUtils.isEmpty(latitude)) {
                    isEdited = true;
                } else {
                    if (!longitude.equals(String.valueOf(latLonPoint.getLongitude())) ||
                            !latitude.equals(String.valueOf(latLonPoint.getLatitude())))
                        isEdited = true;
                }
                longitude = String.valueOf(latLonPoint.getLongitude());
                latitude = String.valueOf(latLonPoint.getLatitude());
            }
        }

    }

    /**
     * 添加门店成功
     */
    private void resultStore(Intent data) {
        // Replaces the poster list with the picker's selection. The page counts as edited when any
        // selected id is missing from the current ids. A null or empty selection changes nothing,
        // and the image domain is cleared before the items are rebuilt.
        mCheckedStoreList = (List<PosterEntity.ListBean>) data.getSerializableExtra("StoreList");
        if (mCheckedStoreList != null && mCheckedStoreList.size() > 0) {
            for (int i = 0; i < mCheckedStoreList.size(); i++) {
                if (!mActivityAdapter.getIds().contains(mCheckedStoreList.get(i).getId())) {
                    isEdited = true;
                    break;
                }
            }
            mActivityAdapter.getmList().clear();
            mActivityAdapter.getIds().clear();
            mActivityAdapter.setImageDomin("");
            mActivityAdapter.notifyDataSetChanged();
            for (int j = 0; j < mCheckedStoreList.size(); j++) {
                mActivityAdapter.getIds().add(mCheckedStoreList.get(j).getId());
                StorePreviewEntity.PosterListBean posterListBean = new StorePreviewEntity.PosterListBean();
                posterListBean.setId(mCheckedStoreList.get(j).getId());
                posterListBean.setPoster_name(mCheckedStoreList.get(j).getPoster_name());
                posterListBean.setThume_pic(mCheckedStoreList.get(j).getThume_pic());
                mActivityAdapter.getmList().add(posterListBean);
            }
            mActivityAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加热销添加
     */
    private void resultFeaturedList(Intent data) {
        // Replaces the featured list with the selection, using the same rules as resultStore. An
        // edit is flagged only when a selected id is new.
        mCheckedFeaturedList = (List<NotSaleGoodsEntity.ListBean>) data.getSerializableExtra("featuredList");
        if (mCheckedFeaturedList != null && mCheckedFeaturedList.size() > 0) {
            for (int i = 0; i < mCheckedFeaturedList.size(); i++) {
                if (!mStorefeaturedAdapter.getIds().contains(mCheckedFeaturedList.get(i).getId())) {
                    isEdited = true;
                    break;
                }
            }
            mStorefeaturedAdapter.getmLists().clear();
            mStorefeaturedAdapter.getIds().clear();
            for (int j = 0; j < mCheckedFeaturedList.size(); j++) {
                mStorefeaturedAdapter.getIds().add(mCheckedFeaturedList.get(j).getId());
                StorePreviewEntity.FeaturesGoodsListBean featuredListBean = new StorePreviewEntity.FeaturesGoodsListBean();
                featuredListBean.setId(mCheckedFeaturedList.get(j).getId());
                featuredListBean.setGoods_name(mCheckedFeaturedList.get(j).getGoods_name());         //商品名称
                featuredListBean.setGoods_describe(mCheckedFeaturedList.get(j).getGoods_describe());    //商品描述
                mStorefeaturedAdapter.getmLists().add(featuredListBean);
            }
            mStorefeaturedAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 添加优惠券
     */
    private void resultCouponList(Intent data) {
        // Replaces the coupon list with the selection, matched by coupon id. A null or empty
        // selection keeps the current coupons.
        mCheckedCouponList = (List<CouponEntity.ListBean>) data.getSerializableExtra("CouponList");
        if (mCheckedCouponList != null && mCheckedCouponList.size() > 0) {
            for (int i = 0; i < mCheckedCouponList.size(); i++) {
                if (!mStoreCouponAdapter.getIds().contains(mCheckedCouponList.get(i).getCouponid())) {
                    isEdited = true;
                    break;
                }
            }
            mStoreCouponAdapter.getmLists().clear();
            mStoreCouponAdapter.getIds().clear();
            for (int j = 0; j < mCheckedCouponList.size(); j++) {
                mStoreCouponAdapter.getIds().add(mCheckedCouponList.get(j).getCouponid());
                StorePreviewEntity.CouponsListBean couponsListBean = new StorePreviewEntity.CouponsListBean();
                couponsListBean.setCouponid(mCheckedCouponList.get(j).getCouponid());
                couponsListBean.setCouponname(mCheckedCouponList.get(j).getCouponname());
                couponsListBean.setCoupontype(mCheckedCouponList.get(j).getCoupontype());
                couponsListBean.setCouponmoney(mCheckedCouponList.get(j).getCouponmoney());
                mStoreCouponAdapter.getmLists().add(couponsListBean);
            }
            mStoreCouponAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Passes the result to the base class and then to the photo library, which resumes the call
     * saved in invokeParam.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.handlePermissionsResult(this, PermissionManager.onRequestPermissionsResult(
                requestCode, permissions, grantResults), invokeParam, this);
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Any change in the phone, average spend or address field marks the page edited, even if the
     * text is later typed back to its original value.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isEdited = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
