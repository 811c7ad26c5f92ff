/*
 * Screen for creating a discounted single-item voucher. It lists the stores passed in the launch
 * intent that have fewer than five vouchers and lets the user attach one photo, taken or picked
 * through a popup. The photo path runs through permission codes 2 and 3, then a TakePhoto crop,
 * then takeSuccess, which uploads the file through the presenter, then imageResult, which stores
 * the returned path in mURL and shows it. The form is checked by submitData, and after a
 * confirmation dialog the values go to the presenter. isModifySuccessfully handles the submission
 * result.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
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

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.StoreVouchersAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StoreVouchersView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.StoreVouchersPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.MyGridView;
import selvania.wk.com.storeboxmerchant.views.TouchEditText;

/**
 * @ clasess: 单品代金券
 */
public class ItemVouchersActivity extends MvpActivity<StoreVouchersPresenter> implements StoreVouchersView, TakePhoto.TakeResultListener,InvokeListener{

    /**
     * These codes must match the cases in the permission proxy, which dispatches grant, denial and
     * rationale by them.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.item_foods_image)
    ImageView itemFoodsImage;
    @BindView(R.id.btn_item_delete_image)
    ImageView btnItemDeleteImage;
    @BindView(R.id.rl_store_list)
    MyGridView rlStoreList;
    @BindView(R.id.ed_name)
    TouchEditText edName;
    @BindView(R.id.ed_monetary)
    TouchEditText edMonetary;
    @BindView(R.id.ed_discount_price)
    TouchEditText edDiscountPrice;
    @BindView(R.id.ed_after_receiving)
    TouchEditText edAfterReceiving;
    @BindView(R.id.ed_grant)
    TouchEditText edGrant;
    @BindView(R.id.ed_rule)
    EditText edRule;
    @BindView(R.id.tv_first_rob_passenger_flow)
    TextView tvFirstRobPassengerFlow;

    /**
     * Created only when the intent carries at least one store; it stays null otherwise, which
     * submitData treats as no store selected.
     */
    private StoreVouchersAdapter mAdapter;
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;

    private TakePhoto takePhoto;
    /**
     * Holds the path returned by the image upload. It is null before any upload and empty after a
     * delete, and submitData rejects the form in both cases.
     */
    private String mURL;

    private List<ShopListResult.DataBean> mShopList;//门店信息
    private List<ShopListResult.DataBean> mUnderShopList;//代金券小于五个的门店
    /**
     * Created by whichever permission grant comes first and then reused, so the crop size is set
     * only once.
     */
    private CheckImageUtils mCheckImageUtil;

    /**
     * The layout must be set and the views bound before initPopWindow and initData run, because
     * initData fills the bound store grid and the title is needed as the popup anchor.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_item_vouchers);
        ButterKnife.bind(this);
        title.setText("创建特价单品券");
        initPopWindow();
        initData();
    }

    private void initData() {
        mUnderShopList = new ArrayList<>();
        // The extra may be missing or empty; then no adapter is created and the store grid stays
        // empty.
        mShopList = (List<ShopListResult.DataBean>) getIntent().getSerializableExtra("storeList");
        if (mShopList != null && mShopList.size()>0){
            for (ShopListResult.DataBean bean : mShopList) {
                // Example: stores holding 3, 5 and 7 vouchers yield a list holding only the first,
                // because 5 is not below 5.
                if (bean.getVoucher_num() < 5){
                    mUnderShopList.add(bean);
                }
            }
            mAdapter = new StoreVouchersAdapter();
            mAdapter.setData(mUnderShopList);
            rlStoreList.setAdapter(mAdapter);
        }
    }

    /**
     * 选择图片弹出窗口
     */
    private void showImageSelectWindow() {
        // The popup is built on first use and reused afterwards; it is always shown anchored on
        // the title view.
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this,
                    mPhotoWindowView,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    @Override
    protected void setListener() {
        rlStoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Both the row's checkbox and its adapter item are toggled, so the checkbox state
                // and the data item stay in step.
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_store);
                checkBox.setChecked(!checkBox.isChecked());
                mAdapter.getItem(position).setChecked(!mAdapter.getItem(position).isChecked());
            }
        });
    }

    @Override
    protected StoreVouchersPresenter createPresenter() {
        return new StoreVouchersPresenter(this,this);
    }

    /**
     * 初始化拍照弹出窗口
     */
    private void initPopWindow() {
        // Inflating against the decor view with attachToRoot false gives the layout proper parent
        // params without adding it to the window; the popup shows it later.
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, root, false);
        AutoUtils.autoSize(mPhotoWindowView);

        //拍照
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // When shouldShowRequestPermissionRationale returns false for code 3, camera and
                // storage write are requested together. A photo capture writes a file, which is
                // why storage write is part of this request.
                if (!MPermissions.shouldShowRequestPermissionRationale(ItemVouchersActivity.this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(ItemVouchersActivity.this, REQUEST_CODE_CAMERA,Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        //从相册中选取
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // When this check returns true, no request is made here; whyNeedSdCard, the
                // rationale handler for code 2, then issues the same storage request.
                if (!MPermissions.shouldShowRequestPermissionRationale(ItemVouchersActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(ItemVouchersActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
            }
        });

        //关闭
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPhotoPopWindow.dismiss();
            }
        });
    }
    /**
     * 获取TakePhoto实例
     */
    public TakePhoto getTakePhoto() {
        // Created on first use and wrapped by TakePhotoInvocationHandler with this activity as the
        // InvokeListener, so its calls pass through invoke below for a permission check.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler
                    .of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwarding the result lets TakePhoto finish a capture or pick and then call takeSuccess,
        // takeFail or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(ItemVouchersActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            // Both grant handlers share this setup. They differ only in the code passed to
            // takePhotoWithCrop: 128 after the camera grant and 129 after the storage grant.
            mCheckImageUtil.setCutSize(382, 168);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);

    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(ItemVouchersActivity.this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.setCutSize(382, 168);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);

    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }
    
    @OnClick({R.id.btn_back, R.id.item_foods_image, R.id.btn_item_delete_image, R.id.tv_first_rob_passenger_flow})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_foods_image:
                //上传图片
                showImageSelectWindow();
                break;
            case R.id.btn_item_delete_image:
                //删除图片
                mURL = "";
                btnItemDeleteImage.setVisibility(View.GONE);
                // The background is removed and the placeholder loaded so the slot looks as it did
                // before any upload.
                itemFoodsImage.setBackgroundResource(0);
                Glide.with(this)
                        .load(R.mipmap.z_tablepaper_bigadd_icon)
                        .into(itemFoodsImage);
                break;
            case R.id.tv_first_rob_passenger_flow:
                //确定发放
                if (submitData()) {
                    //提交数据
                    showNoticeDialog("是否确定开始发放");
                }
                break;
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Calling getTakePhoto here creates the instance early so it can restore its saved state
        // when the activity is recreated.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // TakePhoto writes its own state into the bundle so a capture in progress survives
        // recreation.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    /**
     * 检测数据
     */
    private boolean submitData() {
        // Checks run in order and stop at the first failure, each showing its own message: image,
        // name, original price, discounted price, validity days, quantity, then store selection.
        if (TextUtils.isEmpty(mURL)) {
            ToastUtil.show(this, "请上传图片");
            return false;
        } else if (TextUtils.isEmpty(edName.getText().toString().trim())) {
            ToastUtil.show(this, "请输入单品名称");
            return false;
        }else if (TextUtils.isEmpty(edMonetary.getText().toString().trim())) {
            ToastUtil.show(this, "请输入原价");
            return false;
        } else if (TextUtils.isEmpty(edDiscountPrice.getText().toString().trim())) {
            ToastUtil.show(this, "请输入折后价");
            return false;
        } else if (TextUtils.isEmpty(edAfterReceiving.getText().toString().trim())) {
            ToastUtil.show(this, "请输入有效期");
            return false;
        } else if (TextUtils.isEmpty(edGrant.getText().toString().trim())) {
            ToastUtil.show(this, "请输入发放数量");
            return false;
        } else if (mAdapter == null || mAdapter.getSelectShopIds().length() < 2){
            ToastUtil.show(this, "请选择门店");
            return false;
        }
        if (edMonetary.getText().toString().trim().length()>30){
            ToastUtil.show(this, "最多输入15个字");
            return false;
        }

        float monetary;
        float discountPrice;
        // If either price fails to parse, for example "12.5.3", the method shows a message and
        // returns false instead of throwing.
        try {
            monetary = Float.parseFloat(edMonetary.getText().toString().trim());
            discountPrice = Float.parseFloat(edDiscountPrice.getText().toString().trim());
        } catch (NumberFormatException e) {
            ToastUtil.show(this, "请输入正确的价格");
            return false;
        }
        // Equal prices pass. For example, an original price of 20 with a discounted price of 25
        // fails here.
        if (monetary < discountPrice){
            ToastUtil.show(this, "折后价不能大于原价");
            return false;
        }if (monetary > 9999999.99){
            ToastUtil.show(this, "原价最多9999999.99元");
            return false;
        }if (discountPrice > 9999999.99){
            ToastUtil.show(this, "折后价最多9999999.99元");
            return false;
        }if (edAfterReceiving.getText().toString().trim().length() > 10 || Long.parseLong(edAfterReceiving.getText().toString().trim()) > 99999){
            ToastUtil.show(this, "最多99999天");
            return false;
        }if (edGrant.getText().toString().trim().length() > 10 || Long.parseLong(edGrant.getText().toString().trim()) > 9999999){
            ToastUtil.show(this, "最多9999999张");
            return false;
        }
        return true;
    }

    /**
     * 提示是否确定开始发放
     */
    private void showNoticeDialog(String message) {
        CommonDialog.createDialog(this, true, false, true, true, "确定")
                .setTitleMediate(message)
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Sends the trimmed field values, the selected store ids and the uploaded
                        // image path; the leading 1 is passed as it stands.
                        mvpPresenter.getVoucherList(1,edMonetary.getText().toString().trim(),edDiscountPrice.getText().toString().trim(),edAfterReceiving.getText().toString().trim()
                                ,edGrant.getText().toString().trim(),edRule.getText().toString().trim(),mAdapter.getSelectShopIds()
                                ,mURL,edName.getText().toString().trim());
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }

    @Override
    public void isModifySuccessfully(boolean isResult,String message) {
        ToastUtil.show(this,message);
        if (isResult){
            Bundle bundle = new Bundle();
            bundle.putInt("isResult",1);
            toActivity(RobPassengerFlowActivity.class,bundle);
        }
    }

    /**
     * 网络请求上传图片回调
     */
    @Override
    public void imageResult(String imgUrl) {
        // Stores the uploaded path for submission, loads the image from the server's base address
        // joined with that path, and reveals the delete button.
        mURL = imgUrl;
        LogUtils.i("Shang","http://admin.merchant.example/"+mURL);
        Glide.with(this)
                .load("http://admin.merchant.example/"+mURL)
                .into(itemFoodsImage);
        if (btnItemDeleteImage.getVisibility() != View.VISIBLE) {
            btnItemDeleteImage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 拍照或选择完图片回调
     */
    @Override
    public void takeSuccess(TResult result) {
        // Progress is shown before uploading. The compressed file is preferred, with the original
        // file used when no compressed path is set.
        showProgress();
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

    /**
     * Returns PermissionManager's verdict for the method TakePhoto is about to run; the WAIT
     * branch adds no handling of its own.
     */
    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if(PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }
}
