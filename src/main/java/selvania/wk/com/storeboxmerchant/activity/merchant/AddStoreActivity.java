/*
 * Screen for adding a store during registration, or for viewing and correcting an existing store.
 * It collects the photo, name, phone, industry, district, map address, detailed address, business
 * hours and QR codes into shopInfo, checks them, and asks the presenter to save. shopInfo is the
 * shared state: every picker writes into it, and checkInfoOk copies the typed fields in just
 * before submit. Picker results come back through onActivityResult keyed by request code, and
 * photos come back through the TakePhoto callbacks. Permission outcomes arrive in the annotated
 * grant and denied methods, where mIsCamera decides what a camera grant opens.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;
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

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.NewProvinceSelectActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectBankBranchActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.adapter.CollectionQRAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.CommonUploadImageEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.InduStryEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ShopEditEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.UpDateHeadImg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddStoreView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AddStorePresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.PickerView;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * Acts as the presenter's view, as the click listener for the form and for both popup layouts, and
 * as the TakePhoto result and permission-invoke listener.
 */
public class AddStoreActivity extends MvpActivity<AddStorePresenter> implements AddStoreView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.add_shop_name)
    EditText addShopName;
    @BindView(R.id.add_shop_tel)
    EditText addShopTel;
    @BindView(R.id.tv_select_address)
    TextView tvSelectAddress;
    @BindView(R.id.iv_select_right)
    ImageView ivSelectRight;
    @BindView(R.id.rl_select_address)
    RelativeLayout rlSelectAddress;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.xiangxi_address)
    EditText xiangxiAddress;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.submit)
    TextView btnSubmit;
    @BindView(R.id.tv_select_industry)
    CheckBox cbSelectIndustry;
    @BindView(R.id.iv_shop_head_image)
    ImageView ivShopHeadImage;
    @BindView(R.id.rl_select_map_address)
    RelativeLayout rlSelectMapAddress;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.rely_add_qr)
    RelativeLayout rely_add_qr;
    @BindView(R.id.tv_shop_head_image)
    TextView tvShopHeadImage;
    @BindView(R.id.tv_shop_name)
    TextView tvShopName;
    @BindView(R.id.tv_shop_tel)
    TextView tvShopTel;
    @BindView(R.id.tv_select_industry_text)
    TextView tvSelectindustryText;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_xiangxi_address)
    TextView tvXiangxiAddress;
    @BindView(R.id.tv_select_address_text)
    TextView tvSelectAddressText;
    /**
     * When true, setIndustry opens the industry picker as soon as the list arrives.
     */
    private boolean needShowIndustry;
    /**
     * Starts as an empty bean so pickers can write into it before any load. setShopInfo replaces
     * the whole instance with the loaded store, and later edits go into that bean.
     */
    private ShopInfoEntity.DataBean shopInfo = new ShopInfoEntity.DataBean();
    private boolean isHasShopInfo = false;

    private View mPhotoWindowView;
    private PopupWindow mPhotoPopWindow;
    CheckImageUtils mCheckImageUtil;
    /**
     * Set by the click that asked for the camera: 1 means a camera grant starts photo capture, and
     * 2 means it opens the QR scanner.
     */
    private int mIsCamera;
    /**
     * True only when the intent extras carry register=true. It hides the back button, changes back
     * handling, and picks the after-save screen.
     */
    private boolean fromRegister;
    /**
     * Activity result codes checked in onActivityResult. They are kept apart from the permission
     * codes 1–3 and from SCAN_BING_CODE.
     */
    public static final int REQUEST_ADDRESS = 1211;
    public static final int REQUEST_DISTRICT = 1212;
    public static final int REQUEST_INDUSTRY = 1213;
    /**
     * Intent extra keys used to read the address chosen on the map screen.
     */
    public static final String ADD_NAME = "adName";
    public static final String ADD_POINT = "addPoint";
    public static final String ADD_SNIPPET = "snippet";
    /**
     * Permission request codes. Their values must match the cases in the permission proxy's
     * switches.
     */
    private static final int REQUEST_CODE_LOCATION = 1;
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    private TakePhoto takePhoto;
    /**
     * Filled by setIndustry; getSelectedClass searches it by name.
     */
    private List<InduStryEntity.DataBean> industryList;

    PopupWindow mClassifyWindow;
    private View classifyWindowView;
    private PickerView classifyPickerView;
    private TextView noClassNotice;
    /**
     * Text currently selected in the industry picker. setIndustry defaults it to the middle item,
     * and the confirm button turns it into an industry id.
     */
    private String currentClassText;
    private String shopId;
    private int selectFlag; // 0 为开始时间  1 为结束时间
    /**
     * Present only in edit mode. It supplies a fallback shop id, the list of fields to mark red,
     * and the reject type copied into shopInfo and checked after a save.
     */
    private EditMerchantInfoEntity.DataBean infoEntity;
    private CollectionQRAdapter mAdapter;
    /**
     * Result code for the QR scanner started from requestCallPhoneSuccess.
     */
    private static final int SCAN_BING_CODE = 1021;
    /**
     * Coordinates from the last map result; they are also written into shopInfo as strings.
     */
    private double latitude;
    private double longitude;

    @Override
    protected AddStorePresenter createPresenter() {
        return new AddStorePresenter(this, this);
    }

    /**
     * getIntentData must run before the back-button line because it sets fromRegister.
     * setContentView must come before ButterKnife.bind so the bound views exist.
     */
    @Override
    protected void setupViews() {
        // Keeps the soft keyboard closed when the screen opens, even though the form has text
        // fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        setContentView(R.layout.activity_add_shop);
        ButterKnife.bind(this);

        initPopWindow();
        initRecyclerView();
        getIntentData();
        btnBack.setVisibility(fromRegister ? View.GONE : View.VISIBLE);
        initClassifyPopWindow();
        // The same TextualTypeFilter array limits the store name and the detailed address.
        InputFilter[] filters = {new TextualTypeFilter()};
        addShopName.setFilters(filters);
        xiangxiAddress.setFilters(filters);
    }

    private void initRecyclerView() {
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new CollectionQRAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    /**
     * There are three cases. No extras means add mode. register=true means add mode started from
     * registration. Any other extras mean edit mode, which loads the store and marks the fields
     * that need correcting.
     */
    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.getBoolean("register")) {
                fromRegister = true;
                title.setText("添加门店");
            } else {
                title.setText("门店信息");
                shopId = bundle.getString("shop_id");
                infoEntity = (EditMerchantInfoEntity.DataBean) bundle.getSerializable("infoEntity");
                // Falls back to the id inside infoEntity only when the shop_id extra is empty.
                if (TextUtils.isEmpty(shopId) && infoEntity != null && infoEntity.getShop_id() != null) {
                        shopId = infoEntity.getShop_id();
                }
                mvpPresenter.getStoreInfo(shopId);
                setErrorInfo();
            }
        } else {
            title.setText("添加门店");
        }
    }

    /**
     * Each field name in wait_process_field turns its matching label red; for example, shop_sign
     * marks the map address label tvAddress. Names not listed here are ignored, and an empty or
     * null list leaves every label unchanged.
     */
    private void setErrorInfo() {
        if(infoEntity != null && infoEntity.getWait_process_field() != null ) {
            List<String> wait_process_field = infoEntity.getWait_process_field();
            if (wait_process_field != null && wait_process_field.size() > 0) {
                if(wait_process_field.contains("shop_photo_url")){
                    setTextRed(tvShopHeadImage);
                }
                if(wait_process_field.contains("shop_name")){
                    setTextRed(tvShopName);
                }
                if(wait_process_field.contains("shop_industry_tag")){
                    setTextRed(tvSelectindustryText);
                }
                if(wait_process_field.contains("shop_phone")){
                    setTextRed(tvShopTel);
                }
                if(wait_process_field.contains("shop_area")){
                    setTextRed(tvSelectAddressText);
                }
                if(wait_process_field.contains("shop_sign")){
                    setTextRed(tvAddress);
                }
                if(wait_process_field.contains("shop_address")){
                    setTextRed(tvXiangxiAddress);
                }
            }
        }
    }
    /**
     * Turns whichever label it receives red, not only the photo label the parameter name suggests.
     */
    private void setTextRed(TextView tvShopHeadImage) {
        tvShopHeadImage.setTextColor(Color.RED);
    }

    @Override
    protected void setListener() {
        // A change in the checkbox's checked state starts SelectIndustryActivity, and the result
        // comes back under REQUEST_INDUSTRY.
        cbSelectIndustry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                toActivityForResult(SelectIndustryActivity.class, null, REQUEST_INDUSTRY);
            }
        });
        // All these views share onClick, which tells them apart by view id.
        rely_add_qr.setOnClickListener(this);
        textStartTime.setOnClickListener(this);
        textEndTime.setOnClickListener(this);
        ivShopHeadImage.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        rlSelectAddress.setOnClickListener(this);
        rlSelectMapAddress.setOnClickListener(this);
    }

    /**
     * Inflates the photo-source layout with the decor view as parent but without attaching it, so
     * its layout params resolve while the view stays free for a PopupWindow. Its four buttons feed
     * into onClick, and the window itself is created later in showImageSelectWindow.
     */
    private void initPopWindow() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, rootView, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
    }

    /**
     * Creates the popup once on first use and reuses it afterwards; it is anchored on the title
     * view.
     */
    private void showImageSelectWindow() {
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }


    /**
     * A granted location permission needs no further action here.
     */
    @PermissionGrant(REQUEST_CODE_LOCATION)
    public void requestLocationSuccess() {

    }

    /**
     * Shows a dialog asking the user to turn on location in settings. Both callbacks are empty, so
     * closing the dialog does nothing else.
     */
    @PermissionDenied(REQUEST_CODE_LOCATION)
    public void requestLocationFailed() {
        CommonDialog.createDialog(mContext, false, true, false, true)
                .setMessage("请在应用“设置-权限管理”中打开定位服务，并允许app使用定位服务。")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onCancelCallback() {

                    }

                    @Override
                    public void onOkCallback() {

                    }
                })
                .show();
    }

    /**
     * Run by the proxy for storage (code 2): it requests the permission again straight away rather
     * than showing any explanation.
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Created once and wrapped by TakePhotoInvocationHandler, which has the library check
     * permissions through invoke before it runs TakePhoto methods.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    /**
     * Gives TakePhoto the saved state before the base class's onCreate runs.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /**
     * Saves TakePhoto's state alongside the activity's, so a capture in progress can be restored
     * after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }


    /**
     * The action depends on mIsCamera. A value of 1 starts capture with crop and passes 128 to
     * CheckImageUtils. A value of 2 opens the scanner with flag 2 and waits for SCAN_BING_CODE.
     * Any other value does nothing.
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (1 == mIsCamera) {
            if (mCheckImageUtil == null) {
                mCheckImageUtil = new CheckImageUtils();
            }
            mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
        } else if (2 == mIsCamera) {
            Intent intent = new Intent(AddStoreActivity.this, ScanQRTableStickActivity.class);
            Bundle bundle = new Bundle();
            bundle.putInt("flag", 2);
            intent.putExtras(bundle);
            startActivityForResult(intent, SCAN_BING_CODE);
        }
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "相机打开失败!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Unlike the camera grant, this does not check mIsCamera. It always calls takePhotoWithCrop,
     * passing 129.
     */
    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问!", Toast.LENGTH_SHORT).show();
    }

    /**
     * Builds the industry picker popup and hides its create-new button. The picker's selection is
     * tracked in currentClassText, and the complete button is routed to onClick.
     */
    private void initClassifyPopWindow() {
        ViewGroup rootView = (ViewGroup) getWindow().getDecorView();
        classifyWindowView = LayoutInflater.from(this).inflate(R.layout.pop_select_goods_classify, rootView, false);
        AutoUtils.autoSize(classifyWindowView);

        TextView completeSelect = classifyWindowView.findViewById(R.id.btn_select_complete);
        // This local title hides the activity's title field. It only labels the popup; the field
        // still anchors the popups.
        TextView title = classifyWindowView.findViewById(R.id.tv_title);
        title.setText("行业");
        classifyPickerView = classifyWindowView.findViewById(R.id.pickerView_goods_classify);
        noClassNotice = classifyWindowView.findViewById(R.id.no_class_notice);

        View newClassify = classifyWindowView.findViewById(R.id.btn_create_new_classify);
        newClassify.setVisibility(View.GONE);

        completeSelect.setOnClickListener(this);

        classifyPickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                currentClassText = text;
            }
        });
    }

    /**
     * Builds the window on first use. The dismiss listener is set again on every show, and it
     * unchecks the industry checkbox when the popup closes.
     */
    private void showClassifyPopWindow() {
        if (mClassifyWindow == null) {
            mClassifyWindow = PopwindowUtils.getInstance(this, classifyWindowView, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        }

        PopwindowUtils.showBottomPop(mClassifyWindow, title);

        mClassifyWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                cbSelectIndustry.setChecked(false);
            }
        });


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Adding a QR code sets mIsCamera to 2 and asks for camera and storage under code 3.
            // The request is sent only when shouldShowRequestPermissionRationale returns false.
            case R.id.rely_add_qr:
                mIsCamera = 2;
                if (!MPermissions.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            // Looks up the id of the picked name in industryList. The name must be present there,
            // because getSelectedClass returns null when nothing matches.
            case R.id.btn_select_complete:
                shopInfo.setIndustry_tag(getSelectedClass(currentClassText).getId() + "");
                cbSelectIndustry.setText(currentClassText);

                cbSelectIndustry.setChecked(false);
                PopwindowUtils.closePopWindow(mClassifyWindow);
                break;
            case R.id.close:
                mPhotoPopWindow.dismiss();
                break;
            case R.id.iv_shop_head_image:
                showImageSelectWindow();
                break;

            case R.id.rl_photo_album:
                //从相册选择
                mIsCamera = 1;
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // Album access asks for storage under code 2, and a grant ends in
                // requestSdcardSuccess.
                if (!MPermissions.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_take_picture:
                //拍照
                mIsCamera = 1;
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                if (!MPermissions.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.btn_back:
                onBackPressed();
                break;
            // checkInfoOk both validates the form and copies its fields into shopInfo, so it must
            // run before saveShopInfo.
            case R.id.submit:
                if (checkInfoOk()) {
                    mvpPresenter.saveShopInfo(shopId, shopInfo);
                }
                break;
            case R.id.rl_select_address:
                toActivityForResult(NewProvinceSelectActivity.class, null, REQUEST_DISTRICT);
                break;
            // Existing coordinates are passed only when both parse to non-zero. If latitude parses
            // to 0, the bundle is replaced by null and the map opens with no start point. If
            // latitude is non-zero but longitude is 0, an empty bundle is sent.
            case R.id.rl_select_map_address:
                Bundle bundle = new Bundle();
                if(0.0 != StringUtil.str2Double(shopInfo.getLatitude()) && 0.0 != StringUtil.str2Double(shopInfo.getLongitude())){
                    bundle.putDouble("longitude",StringUtil.str2Double(shopInfo.getLongitude()));
                    bundle.putDouble("latitude",StringUtil.str2Double(shopInfo.getLatitude()));
                }
                Bundle bundle1 = 0.0 == StringUtil.str2Double(shopInfo.getLatitude()) ? null : bundle;
                toActivityForResult(MapsAddressActivity.class, bundle1, REQUEST_ADDRESS);

                break;
            // selectFlag tells the shared onSure callback which text view gets the picked time.
            case R.id.text_start_time:
                selectFlag = 0;
                showDatePickDialog(DateType.TYPE_HM, textStartTime.getText().toString());
                break;
            case R.id.text_end_time:
                selectFlag = 1;
                showDatePickDialog(DateType.TYPE_HM, textEndTime.getText().toString());
                break;
            default:
                break;
        }
    }


    /**
     * Reads the current text as HH:mm: characters 0–1 give the hour and 3–4 the minute, so "09:30"
     * becomes 9 and 30 on today's date. Empty text starts at 00:00. A stored "24:00" parses as
     * hour 24, which Date rolls over to midnight of the next day.
     */
    private void showDatePickDialog(DateType type, String currTimeStr) {
        DatePickDialog dialog = new DatePickDialog(this);
        dialog.setTitle("请选择时间");
        dialog.setType(type);
        dialog.setMessageFormat("hh:mm");
        Date date = new Date();
        if (!TextUtils.isEmpty(currTimeStr)) {
            String currTimehour = currTimeStr.substring(0, 2);
            String currTimeminute = currTimeStr.substring(3, 5);
            date.setHours(Integer.parseInt(currTimehour));
            date.setMinutes(Integer.parseInt(currTimeminute));
        } else {
            date.setHours(0);
            date.setMinutes(0);
        }
        dialog.setStartDate(date);
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The 24-hour format gives every result two-digit hours, which the substring
                // parsing above relies on.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String receiveTime = sdf.format(date);
                if (selectFlag == 0) {
                    textStartTime.setText(receiveTime);
                } else {
                    // A closing time of 00:00 is shown as 24:00; the start time keeps 00:00.
                    if (receiveTime.equals("00:00")) {
                        receiveTime = "24:00";
                    }
                    textEndTime.setText(receiveTime);
                }
            }
        });
        dialog.show();
    }

    /**
     * Scans the whole list, so if two entries share a name the last one wins. It returns null when
     * no name matches.
     */
    private InduStryEntity.DataBean getSelectedClass(String selectedClassText) {
        InduStryEntity.DataBean dataBean = null;
        for (int i = 0; i < industryList.size(); i++) {
            if (industryList.get(i).getName().equals(selectedClassText)) {
                dataBean = industryList.get(i);
            }
        }
        return dataBean;
    }

    /**
     * Checks run in this order, and the first failure shows its toast and returns false. The phone
     * passes when its trimmed length is between 7 and 12: "0211234567" has 10 characters and
     * passes, while "123456" fails. Only when every check passes are the form fields copied into
     * shopInfo.
     */
    private boolean checkInfoOk() {
        if (TextUtils.isEmpty(shopInfo.getPhoto_url())) {
            showToast("请上传门店头像");
            return false;
        }

        if (TextUtils.isEmpty(addShopName.getText())) {
            showToast("请输入门店名称");
            return false;
        }
        String shopTel = addShopTel.getText().toString().trim();
        if (!TextUtils.isEmpty(shopTel) && shopTel.length()>=7 &&shopTel.length()<=12) {
        } else {
            showToast("请输入正确的手机号码");
            return false;
        }
        if (TextUtils.isEmpty(shopInfo.getShopcountryname())) {
            showToast("请选择门店区域");
            return false;
        }
        if (TextUtils.isEmpty(shopInfo.getGeocoder_address())) {
            showToast("请选择门店地址");
            return false;
        }
        if (TextUtils.isEmpty(xiangxiAddress.getText())) {
            showToast("详细地址不得为空");
            return false;
        }
        if (TextUtils.isEmpty(shopInfo.getIndustry_tag())) {
            showToast("请选择门店行业");
            return false;
        }
        // The reject type comes from infoEntity in edit mode and is 0 otherwise; setSaveShopResult
        // later checks infoEntity's value for 3.
        if(infoEntity != null) {
            shopInfo.setReject_type(infoEntity.getReject_type());
        }else{
            shopInfo.setReject_type(0);
        }
        shopInfo.setAddress(xiangxiAddress.getText().toString());
        shopInfo.setName(addShopName.getText().toString());
        shopInfo.setPhone(addShopTel.getText().toString());
        shopInfo.setStart_business(textStartTime.getText().toString());
        shopInfo.setEnd_business(textEndTime.getText().toString());
        // When the adapter is empty, shopInfo keeps any QR code list it already had, such as one
        // from the loaded store.
        if (mAdapter.getmList().size()>0){
            shopInfo.setQr_code(mAdapter.getmList());
        }

        return true;
    }


    /**
     * TakePhoto sees every result first, so its capture and crop results are handled whatever the
     * result code. Only RESULT_OK results reach the switch below.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        getTakePhoto().onActivityResult(requestCode, resultCode, intent);
        super.onActivityResult(requestCode, resultCode, intent);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                // The id comes from selectSubId, and the label is shown as "main - sub".
                case REQUEST_INDUSTRY:
                    if (intent != null) {
                        String selectName = intent.getStringExtra("selectName");
                        String subName = intent.getStringExtra("subName");
                        String selectId = intent.getStringExtra("selectSubId");
                        shopInfo.setIndustry_tag(selectId);
                        cbSelectIndustry.setText(selectName + " - " + subName);
                    }
                    break;
                // The place name and snippet are joined with no separator and stored as the
                // geocoder address. The coordinates are stored as strings, which the next map
                // launch reads back.
                case REQUEST_ADDRESS:
                    if (intent != null) {
                        String adName = intent.getStringExtra(ADD_NAME);
                        String snippet = intent.getStringExtra(ADD_SNIPPET);
                        String addressName = adName + snippet;
                        address.setText(addressName);
                        LatLonPoint addPoint = intent.getParcelableExtra(ADD_POINT);
                        latitude = addPoint.getLatitude();
                        longitude = addPoint.getLongitude();
                        shopInfo.setGeocoder_address(addressName);
                        shopInfo.setLongitude(String.valueOf(longitude));
                        shopInfo.setLatitude(String.valueOf(latitude));
                    }
                    break;
                // When streetId is null, the county id falls back to the city id.
                case REQUEST_DISTRICT:
                    if (intent != null) {
                        SelectCityEvent event = (SelectCityEvent) intent.getSerializableExtra("SelectCityEvent");
                        if (event != null) {
                            shopInfo.setCity_id(event.cityId);
                            shopInfo.setProvince_id(event.provinceId);
                            shopInfo.setCounty_id(event.streetId == null ? event.cityId : event.streetId);
                            shopInfo.setShopcountryname(event.address);
                            tvSelectAddress.setText(event.address);
                            shopInfo.setShopcountryname(event.address);
                            tvSelectAddress.setText(event.address);
                        }
                    }
                    break;
                // A code already in the adapter shows a toast and returns early; otherwise the
                // code is added to the list.
                case SCAN_BING_CODE:
                    String code_num = intent.getStringExtra("code_num");
                    if(mAdapter.getmList().size() >0){
                        for(String code : mAdapter.getmList()){
                            if(code_num.equals(code)){
                                ToastUtil.show(this,code_num + "二维码已被添加");
                                return;
                            }
                        }
                    }
                    LogUtils.i("Shang",code_num);

                    mAdapter.addData(code_num);
                    break;
            }
        }
    }


    /**
     * finishActivity runs every time, but the system back step is skipped when the screen came
     * from registration, where the back button is also hidden.
     */
    @Override
    public void onBackPressed() {
        finishActivity(this);
        if (!fromRegister) {
            super.onBackPressed();
        }
    }

    /**
     * 拍照或从相册选取成功的回调
     * @param result
     */
    @Override
    public void takeSuccess(TResult result) {
        // Shows progress before the upload, and setShopImage closes it. The compressed file is
        // used when it has a path; otherwise the original path is used.
        showProgress();
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {
            mvpPresenter.addStoreUploadImage(result.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
            mvpPresenter.addStoreUploadImage(result.getImage().getOriginalPath());
        }
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }

    /**
     * Hands TakePhoto's permission check for the method being invoked to its PermissionManager.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        return PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
    }

    /**
     * A null list is ignored. The checkbox shows the name whose id equals shopInfo's numeric
     * industry tag, and that name is then removed from the picker's choices. The default selection
     * is the middle remaining item: with 5 names left, index 2.
     */
    @Override
    public void setIndustry(List<InduStryEntity.DataBean> industryList) {
        if (industryList != null) {
            this.industryList = industryList;
            List<String> classTextList = new ArrayList<>();
            if (this.industryList.size() > 0) {
                classifyPickerView.setVisibility(View.VISIBLE);
                noClassNotice.setVisibility(View.GONE);
                for (int i = 0; i < this.industryList.size(); i++) {
                    classTextList.add(this.industryList.get(i).getName());
                    // Integer.valueOf means the industry tag must be numeric whenever it is not
                    // empty.
                    if (shopInfo != null && !TextUtils.isEmpty(shopInfo.getIndustry_tag()) && Integer.valueOf(shopInfo.getIndustry_tag()) == this.industryList.get(i).getId()) {
                        cbSelectIndustry.setText(this.industryList.get(i).getName());
                    }
                }
                classTextList.remove(cbSelectIndustry.getText().toString());
                if (classTextList.size() > 0) {
                    classifyPickerView.setData(classTextList);
                    currentClassText = classTextList.get(classTextList.size() / 2);
                } else {
                    classifyPickerView.setVisibility(View.GONE);
                    noClassNotice.setVisibility(View.VISIBLE);
                }
            } else {
                classifyPickerView.setVisibility(View.GONE);
                noClassNotice.setVisibility(View.VISIBLE);
            }
            if (needShowIndustry) {
                showClassifyPopWindow();
            }
        }
    }

    /**
     * A null result leaves the form as it is. Otherwise the loaded bean replaces shopInfo, and its
     * values fill the form, with the industry shown as "main - sub".
     */
    @Override
    public void setShopInfo(ShopInfoEntity.DataBean shopInfo) {
        if(shopInfo != null){
            this.isHasShopInfo = true;
            this.shopInfo = shopInfo;
            Glide.with(this).load(shopInfo.getPhoto_url()).into(ivShopHeadImage);
            addShopName.setText(shopInfo.getName());
            addShopTel.setText(shopInfo.getPhone());
            address.setText(shopInfo.getGeocoder_address());
            tvSelectAddress.setText(shopInfo.getShopcountryname());
            xiangxiAddress.setText(shopInfo.getAddress());
            textStartTime.setText(shopInfo.getStart_business());
            textEndTime.setText(shopInfo.getEnd_business());
            cbSelectIndustry.setText(shopInfo.getMain_industry_name() + " - " + shopInfo.getSub_industry_name());
        }else{
            this.isHasShopInfo = false;
        }
    }

    /**
     * Closes the progress opened in takeSuccess. It shows the middle-size image but stores the
     * origin image's URL as photo_url, which checkInfoOk requires before submit.
     */
    @Override
    public void setShopImage(CommonUploadImageEntity entity) {
        closeProgress();
        if (entity != null) {
            Glide.with(this).load("http://admin.shop-images.example/" + entity.getData().getMiddle()).into(ivShopHeadImage);
            shopInfo.setPhoto_url("http://admin.shop-images.example/" + entity.getData().getOrigin());
        }
    }

    /**
     * A failed save does nothing. On success, this screen and SelectBankBranchActivity are
     * finished. After registration, or when the reject type is 3, the status screen opens with
     * status 4. Otherwise a null shopId posts ShopEditEvent and an existing id posts
     * UpDateHeadImg.
     */
    @Override
    public void setSaveShopResult(boolean isSuccess) {
        if (isSuccess) {
            finishActivity(AddStoreActivity.this);
            AppManager.getInstance().finishActivity(SelectBankBranchActivity.class);
            if (fromRegister || (infoEntity != null && 3 == infoEntity.getReject_type())) {
                AppManager.getInstance().finishActivity(MerchantManageActivity.class);
                AppManager.getInstance().finishActivity(AccountCheckStatusActivity.class);
                Intent intent = new Intent(this,AccountCheckStatusActivity.class);
                intent.putExtra("status",4);
                intent.putExtra("explain","您的资料已提交");
                startActivity(intent);
                finishActivity(AddStoreActivity.this);
            } else {
                if (shopId == null) {
                    EventBus.getDefault().post(new ShopEditEvent());
                } else {
                    EventBus.getDefault().post(new UpDateHeadImg());
                }
            }
        }
    }
}
