/*
 * Screen for adding or editing a goods item. It fills a form from the intent, a barcode scan or a
 * goods search, collects photos and classes, validates the form into a NotSaleGoodsEntity.ListBean
 * and submits it through EditGoodsPresenter. Requests go out to the presenter, and results come
 * back through the EditGoodsView callbacks, which update the adapters and fields held here. Each
 * image adapter made here starts with one null slot and takes new images at index 0, so that slot
 * stays last. Permission results arrive by request code 2 or 3, and flag tells code 3 whether a
 * scan or a photo was wanted.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.zxing.WriterException;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.outCater.EditGoodsClassAdapter;
import selvania.wk.com.storeboxmerchant.adapter.outCater.GoodsImageAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.UpImageEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsClassifyEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsInSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsRepoEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.EditGoodsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.EditGoodsPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.PermissionUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.PickerView;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.zxing.encode.EncodingHandler;

/**
 * Acts as the click listener for the form and both popups, the TakePhoto result and invoke
 * listener, and the listener of both adapters, so most user actions end in onClick or in one of
 * the callbacks below.
 */
public class EditGoodsActivity extends MvpActivity<EditGoodsPresenter> implements EditGoodsView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener, GoodsImageAdapter.ModuleClickListener, EditGoodsClassAdapter.ClaModuleListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.edit_goods_name)
    EditText editGoodsName;
    @BindView(R.id.edit_goods_image_list)
    RecyclerView editGoodsImageList;
    @BindView(R.id.edit_goods_describe)
    EditText editGoodsDescribe;
    @BindView(R.id.edit_goods_price)
    EditText editGoodsPrice;
    @BindView(R.id.edit_promotion_price)
    EditText editPromotionPrice;
    @BindView(R.id.promotion_layout)
    LinearLayout promotionLayout;
    @BindView(R.id.btn_set_to_in_sale)
    TextView btnSetToInSale;
    @BindView(R.id.btn_set_to_not_sale)
    TextView btnSetToNotSale;
    @BindView(R.id.complete_layout)
    LinearLayout completeLayout;
    @BindView(R.id.btn_add_classify)
    ImageButton btnAddClassify;
    @BindView(R.id.edit_classify_list)
    RecyclerView classifyRecycler;
    @BindView(R.id.out_promotion_switch)
    SwitchView outPromotionSwitch;
    @BindView(R.id.edit_box_goods_price)
    EditText editBoxGoodsPrice;
    @BindView(R.id.cb_new_goods_tag)
    CheckBox cbNewGoodsTag;
    @BindView(R.id.rb_goods_tag_weila)
    CheckBox cbGoodsTagWeila;
    @BindView(R.id.rb_goods_tag_zhongla)
    CheckBox cbGoodsTagZhongla;
    @BindView(R.id.rb_goods_tag_tela)
    CheckBox cbGoodsTagTela;
    @BindView(R.id.goods_special_tag_layout)
    LinearLayout specialTagLayout;
    @BindView(R.id.goods_box_layout)
    LinearLayout goodsBoxLayout;
    @BindView(R.id.tag_top_view)
    View tagTopView;
    @BindView(R.id.rl_search)
    RelativeLayout mSearch;
    @BindView(R.id.ll_bar_code)
    RelativeLayout mLinearBarCode;
    @BindView(R.id.img_code)
    ImageView mImgCode;
    @BindView(R.id.tv_code)
    TextView mTextViewCode;
    @BindView(R.id.view_line)
    View mViewLine;
    @BindView(R.id.tv_right)
    ImageButton mRightButton;
    /**
     * Built by the first showInputDialog and reused by every later call.
     */
    AlertDialog alertDialog;
    List<String> classifyList;
    PopupWindow mClassifyWindow;
    PopupWindow mPhotoPopWindow;
    /**
     * Picture address of the goods found by search or lookup; it is passed to saveImage when not
     * empty.
     */
    private String pictureUlr;
    private String pruductName;
    /**
     * Last code from a scan, search or lookup. It is drawn by makeBarCode and sent with every
     * submit, and it stays null until one of those paths sets it.
     */
    private String bar_code;
    private TakePhoto takePhoto;


    private CheckImageUtils mCheckImageUtil;
    /**
     * Read from the ADD_PRODUCT extra; a non-add screen hides all the barcode and search controls.
     */
    private boolean mAddProduct;

    private SPUtils spUtils;

    private View mPhotoWindowView;
    private View classifyWindowView;
    private TextView noClassNotice;
    private PickerView classifyPickerView;
    /**
     * Last class list from the presenter, kept so a picker name can be mapped back to its entity.
     */
    private List<GoodsClassifyEntity.ListBean> selectClaList;
    /**
     * Name currently shown in the picker; getSelectedClass looks it up when complete is pressed.
     */
    private String currentClassText;
    private GoodsImageAdapter mGoodsImgAdapter;
    private EditGoodsClassAdapter editClassAdapter;
    /**
     * Null while adding until getGoodsEntity creates it. When editing it is the intent's object,
     * and its id makes editResult treat the submit as an update.
     */
    private NotSaleGoodsEntity.ListBean goods;
    /**
     * Set to 1 (for sale) or 0 (not on sale) by the two submit buttons before the presenter is
     * called.
     */
    private String goodsState;
    /**
     * Row of the class list that setClassify writes to. A value equal to the list size means
     * append a new row.
     */
    private int operationPosition;
    private List<GoodsInSaleEntity.GoodsInfoBean.ArrCatIdsBean> mIds;
    /**
     * True when the scan button started the code 3 flow and false when take picture did; the
     * camera grant uses it to choose scanning or photo taking.
     */
    private boolean flag;
    private static final int SCANNIN_GREQUEST_CODE = 1;//请求码
    /**
     * These values must match the case labels 2 and 3 in the permission proxy, which send grant,
     * denial and rationale to the annotated methods below.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_NET_ALBUM = 4;
    private static final int REQUEST_FLAG = 5;


    @Override
    protected EditGoodsPresenter createPresenter() {
        return new EditGoodsPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // initRecycler must run before getIntentData, because getIntentData fills the two adapters
        // it creates.
        setContentView(R.layout.activity_edit_goods);
        ButterKnife.bind(this);
        mRightButton.setBackgroundResource(R.mipmap.edit_scan_icon);
        spUtils = new SPUtils("outSide_Catering_Setting", this);
        Bundle bundle = getIntent().getExtras();
        // ADD_PRODUCT only picks the title and the barcode controls; whether the form is prefilled
        // depends on the separate isEdit extra.
        mAddProduct = bundle.getBoolean("ADD_PRODUCT");
        if (bundle.getBoolean("ADD_PRODUCT")) {
            title.setText("添加商品");
        } else {
            title.setText("编辑商品");
        }

        initRecycler();
        initPopWindow();
        initClassifyPopWindow();
        getIntentData();
        editSetFilter();

        // When is_catering is 2 the screen shows the search, scan and barcode views and hides the
        // tag, lunch box and tag divider sections. Any other value does the reverse.
        if (spUtils.getInt("is_catering") != 2) {
            specialTagLayout.setVisibility(View.VISIBLE);
            goodsBoxLayout.setVisibility(View.VISIBLE);
            tagTopView.setVisibility(View.VISIBLE);
            mSearch.setVisibility(View.GONE);
            mRightButton.setVisibility(View.GONE);
            mLinearBarCode.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        } else {
            specialTagLayout.setVisibility(View.GONE);
            goodsBoxLayout.setVisibility(View.GONE);
            tagTopView.setVisibility(View.GONE);
            mSearch.setVisibility(View.VISIBLE);
            mRightButton.setVisibility(View.VISIBLE);
            mLinearBarCode.setVisibility(View.VISIBLE);
            mViewLine.setVisibility(View.VISIBLE);
        }
        // Editing hides the barcode and search views whatever the setting says.
        if (!mAddProduct) {
            mSearch.setVisibility(View.GONE);
            mRightButton.setVisibility(View.GONE);
            mLinearBarCode.setVisibility(View.GONE);
            mViewLine.setVisibility(View.GONE);
        }

    }

    /**
     * 根据已经设定好的规则过滤editText
     */
    private void editSetFilter() {
        // The two price fields share one filter array. The lunch box price gets its own filter,
        // built with 999.99.
        InputFilter[] filters = {new CashierInputFilter()};
        editGoodsPrice.setFilters(filters);
        editPromotionPrice.setFilters(filters);

        InputFilter[] filters1 = {new CashierInputFilter(999.99)};
        editBoxGoodsPrice.setFilters(filters1);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        boolean isEdit = false;
        if (bundle != null) {
            // Only a true isEdit reads a goods object. Otherwise goods stays null and the form
            // starts empty.
            isEdit = bundle.getBoolean("isEdit", false);
            if (isEdit) {
                // This object is edited in place by getGoodsEntity and sent as is, so its id marks
                // the submit as an update.
                goods = (NotSaleGoodsEntity.ListBean) bundle.getSerializable("goods");
                editGoodsName.setText(goods.getGoods_name());
                editGoodsPrice.setText(goods.getGoods_price());
                editBoxGoodsPrice.setText(goods.getLunch_box_price());
                editGoodsDescribe.setText(goods.getGoods_describe());

                if (goods.getArr_pic() != null && goods.getArr_pic().size() > 0) {
                    setGoodsImages();
                }
                // The string 1 means discount on, the same encoding getGoodsEntity writes back.
                if (goods.getIs_discount().equals("1")) {
                    outPromotionSwitch.setOpened(true);
                    promotionLayout.setVisibility(View.VISIBLE);
                    editPromotionPrice.setText(goods.getDiscount_price());

                } else {
                    outPromotionSwitch.setOpened(false);
                    promotionLayout.setVisibility(View.GONE);
                }
                // The saved classes go into the adapter that initRecycler created, then the list
                // is redrawn.
                editClassAdapter.getClaList().addAll(goods.getArr_cat_ids());
                editClassAdapter.notifyDataSetChanged();
                // Tags are read back by substring from the newline-joined labels that
                // getGoodsEntity writes, so one tag string can check several boxes.
                if (!TextUtils.isEmpty(goods.getGoods_tag())) {
                    if (goods.getGoods_tag().contains("新品上架")) {
                        cbNewGoodsTag.setChecked(true);
                    }
                    if (goods.getGoods_tag().contains("微")) {
                        cbGoodsTagWeila.setChecked(true);
                    }
                    if (goods.getGoods_tag().contains("中")) {
                        cbGoodsTagZhongla.setChecked(true);
                    }
                    if (goods.getGoods_tag().contains("特")) {
                        cbGoodsTagTela.setChecked(true);
                    }
                }

            }
        }
    }

    private void setGoodsImages() {
        // Each picture is inserted at index 0, so the order reverses: pictures p0 and p1 give the
        // list p1, p0 and then the null slot.
        for (int i = 0; i < goods.getArr_pic().size(); i++) {
            // The false flag marks pictures already saved on the server; delGoodsPic asks the
            // presenter to delete only such images.
            UpImageEntity upImageEntity = new UpImageEntity("http://admin.merchant.example/" + goods.getArr_pic().get(i).getSmall(), goods.getArr_pic().get(i).getGoods_pic_id(), false);
            mGoodsImgAdapter.getImageList().add(0, upImageEntity);
        }
    }

    private void initClassifyPopWindow() {
        // The decor view is passed only so the inflated layout gets layout params; it is not
        // attached here.
        ViewGroup contentView = (ViewGroup) getWindow().getDecorView();
        classifyWindowView = LayoutInflater.from(this).inflate(R.layout.pop_select_goods_classify, contentView, false);
        AutoUtils.autoSize(classifyWindowView);
        TextView createClassify = (TextView) classifyWindowView.findViewById(R.id.btn_create_new_classify);
        TextView selectComplete = (TextView) classifyWindowView.findViewById(R.id.btn_select_complete);
        classifyPickerView = (PickerView) classifyWindowView.findViewById(R.id.pickerView_goods_classify);
        noClassNotice = (TextView) classifyWindowView.findViewById(R.id.no_class_notice);
        selectComplete.setOnClickListener(this);
        createClassify.setOnClickListener(this);
        // currentClassText follows the picker, and setClassifyList seeds it before any scroll.
        classifyPickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                currentClassText = text;
            }
        });
    }

    private void showClassifyPopWindow() {
        // The popup window is created once around classifyWindowView and reused after that.
        if (mClassifyWindow == null) {
            mClassifyWindow = PopwindowUtils.getInstance(this, classifyWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showBottomPop(mClassifyWindow, title);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSetToInSale.setOnClickListener(this);
        btnSetToNotSale.setOnClickListener(this);
        btnAddClassify.setOnClickListener(this);
        outPromotionSwitch.setOnClickListener(this);
        mSearch.setOnClickListener(this);
        mRightButton.setOnClickListener(this);
        // Tela, zhongla and weila act as one choice: checking any of them clears the other two,
        // while unchecking changes nothing, so none may be checked. The new goods box is
        // independent.
        cbGoodsTagTela.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbGoodsTagZhongla.setChecked(false);
                    cbGoodsTagWeila.setChecked(false);
                }
            }
        });
        cbGoodsTagZhongla.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbGoodsTagTela.setChecked(false);
                    cbGoodsTagWeila.setChecked(false);
                }
            }
        });
        cbGoodsTagWeila.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    cbGoodsTagTela.setChecked(false);
                    cbGoodsTagZhongla.setChecked(false);
                }
            }
        });
    }

    private void initPopWindow() {
        // The layout is inflated against the decor view without being attached. Each row below is
        // handled by its id in onClick.
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, parent, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
        // The net album row is forced visible here.
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setVisibility(View.VISIBLE);
    }

    private void showImageSelectWindow() {
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    private void initRecycler() {
        // Images show in a grid of four columns.
        editGoodsImageList.setLayoutManager(new GridLayoutManager(this, 4));
        mGoodsImgAdapter = new GoodsImageAdapter(this, this);
        // The null entry is the trailing add slot. jointImageIds skips the last entry, and
        // getGoodsEntity treats a null first entry as no images, so the slot must stay last.
        mGoodsImgAdapter.getImageList().add(null);
        editGoodsImageList.setAdapter(mGoodsImgAdapter);

        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        editClassAdapter = new EditGoodsClassAdapter(this, this);
        if (goods != null) {
            editClassAdapter.getClaList().addAll(goods.getArr_cat_ids());
        }
        classifyRecycler.setAdapter(editClassAdapter);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_add_classify:
                // Below five classes it requests the class list, and the picker popup opens when
                // setClassifyList answers. At five or more it only shows a toast.
                if (editClassAdapter.getClaList().size() < 5) {
                    mvpPresenter.getClassifyList();
                    // Setting the position to the current size makes setClassify append.
                    operationPosition = editClassAdapter.getClaList().size();
                } else {
                    ToastUtil.show(this, "最多添加5个分类！");
                }
                break;
            case R.id.btn_create_new_classify:
                showInputDialog();
                break;
            case R.id.btn_select_complete:
                // getSelectedClass returns null when nothing matches or currentClassText is unset,
                // and then no classify is set.
                GoodsClassifyEntity.ListBean selectedClass = selectClaList == null ? null : getSelectedClass(currentClassText);
                if (selectedClass != null) {
                    setClassify(selectedClass);
                }
                PopwindowUtils.closePopWindow(mClassifyWindow);
                break;
            case R.id.rl_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                //本地相册
                if (!MPermissions.shouldShowRequestPermissionRationale(EditGoodsActivity.this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(EditGoodsActivity.this, REQUEST_CODE_SDCARD,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_take_picture:
                // Cleared before the request so that the code 3 grant takes a photo instead of
                // scanning.
                flag = false;
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                //拍照
                if (!MPermissions.shouldShowRequestPermissionRationale(EditGoodsActivity.this,
                        Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(EditGoodsActivity.this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_net_photo_album:
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                Bundle bundle = new Bundle();
                // size counts the null slot, so needNums is 1 with no images and 0 with one image.
                bundle.putInt("needNums", 2 - mGoodsImgAdapter.getImageList().size());
                bundle.putString("goodsName", editGoodsName.getText().toString());
                toActivityForResult(GoodsImageSelectActivity.class, bundle, REQUEST_NET_ALBUM);
                break;
            case R.id.btn_set_to_in_sale:
                // goodsState is read later by editResult to choose the events and the shelve call.
                goodsState = "1";
                if (getGoodsEntity()) {
                    mvpPresenter.submitEditGoods(goods, goodsState, jointImageIds(), bar_code);
                }
                break;
            case R.id.btn_set_to_not_sale:
                goodsState = "0";
                if (getGoodsEntity()) {
                    mvpPresenter.submitEditGoods(goods, goodsState, jointImageIds(), bar_code);
                }
                break;
            case R.id.out_promotion_switch:
                // The discount field follows the switch, and getGoodsEntity reads the same state
                // for is_discount.
                if (outPromotionSwitch.isOpened()) {
                    promotionLayout.setVisibility(View.VISIBLE);
                } else {
                    promotionLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.close:
                // The close row exists only in the photo popup's view, which showImageSelectWindow
                // wraps in this window before it can be tapped.
                mPhotoPopWindow.dismiss();
                break;
            case R.id.rl_search:
                //查询商品
                Intent intent = new Intent();
                intent.setClass(this, SearchCommodityActivity.class);
                startActivityForResult(intent, REQUEST_FLAG);
                break;
            case R.id.tv_right:
                // Marks the code 3 flow as a scan for checkPermission and the grant callbacks.
                flag = true;
                checkPermission();
                break;
        }
    }

    /**
     * Only camera is checked. If it is held the scan opens at once; otherwise camera and storage
     * are requested under code 3, and since flag is true the grant continues the scan.
     */
    private void checkPermission() {
        PermissionUtils permission = new PermissionUtils();
        if (permission.checkCameraPermission(this)) {

            if (flag) {
                goCaptureActivity();
            }
        } else {
            if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA,
                        Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A code 3 grant with flag set opens the scanner. Only grantResults[0], the camera result,
        // is checked.
        if (requestCode == REQUEST_CODE_CAMERA && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            if (flag) {
                goCaptureActivity();
            }
        }
    }

    private void goCaptureActivity() {
        Intent intent = new Intent();
        intent.setClass(this, CameraCaptureActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // The scan uses REQUEST_CODE_CAMERA as its request code, so its result is handled in that
        // branch of onActivityResult.
        startActivityForResult(intent, REQUEST_CODE_CAMERA);
    }

    /**
     * Skips the trailing null slot: images with ids 7 and 9 give #7#9#, and a list holding only
     * the slot gives #.
     */
    private String jointImageIds() {
        String imageIds = "#";
        for (int i = 0; i < mGoodsImgAdapter.getImageList().size() - 1; i++) {
            imageIds += (mGoodsImgAdapter.getImageList().get(i).getImageId() + "#");
        }
        return imageIds;
    }

    /**
     * The loop never stops early, so with duplicate names the last match wins; it returns null
     * when no name matches.
     */
    private GoodsClassifyEntity.ListBean getSelectedClass(String name) {
        GoodsClassifyEntity.ListBean selectClass = null;
        for (int i = 0; i < selectClaList.size(); i++) {
            if (selectClaList.get(i).getName().equals(name)) {
                selectClass = selectClaList.get(i);
            }
        }
        return selectClass;
    }

    /**
     * A position equal to the list size appends a new bean, and any smaller position overwrites
     * that row; for example, tapping row 1 of three rows replaces row 1. Every classify field is
     * copied across.
     */
    private void setClassify(GoodsClassifyEntity.ListBean classifyEntity) {
        NotSaleGoodsEntity.ListBean.ArrCatIdsBean classBean;
        if (operationPosition == editClassAdapter.getClaList().size()) {
            classBean = new NotSaleGoodsEntity.ListBean.ArrCatIdsBean();
            editClassAdapter.getClaList().add(classBean);
        } else {
            classBean = editClassAdapter.getClaList().get(operationPosition);
        }
        classBean.setId(classifyEntity.getId());
        classBean.setName(classifyEntity.getName());
        classBean.setCreator_id(classifyEntity.getCreator_id());
        classBean.setCreate_time(classifyEntity.getCreate_time());
        classBean.setIs_del(classifyEntity.getIs_del());
        classBean.setMerchant_account_id(classifyEntity.getMerchant_account_id());
        classBean.setShop_id(classifyEntity.getShop_id());
        classBean.setUpdate_time(classifyEntity.getUpdate_time());
        editClassAdapter.notifyDataSetChanged();
    }

    /**
     * Checks image, name, classes, price and discount in that order and copies the form into
     * goods. The first failure shows a toast and returns false, which stops the submit.
     */
    private boolean getGoodsEntity() {
        // A null first entry means only the add slot is present.
        if (mGoodsImgAdapter.getImageList() == null || mGoodsImgAdapter.getImageList().size() == 0 || mGoodsImgAdapter.getImageList().get(0) == null) {
            ToastUtil.show(this, "请添加商品图片");
            return false;
        }
        // Adding creates a fresh bean, while editing reuses the intent's one. Setters run as each
        // check passes, so a later failure leaves the earlier values written on goods.
        if (goods == null) {
            goods = new NotSaleGoodsEntity.ListBean();
        }

        if (TextUtils.isEmpty(editGoodsName.getText().toString())) {
            ToastUtil.show(this, "请输入商品名称");
            return false;
        }

        goods.setGoods_name(editGoodsName.getText().toString());

        if (TextUtils.isEmpty(getCatIds())) {
            ToastUtil.show(this, "请至少选择一个分类");
            return false;
        }
        goods.setCat_ids(getCatIds());

        if (TextUtils.isEmpty(editGoodsPrice.getText().toString())) {
            ToastUtil.show(this, "请输入商品价格");
            return false;
        }
        // Only the exact text 0 is refused here.
        if (editGoodsPrice.getText().toString().equals("0")) {
            ToastUtil.show(this, "商品价格不能为0");
            return false;
        }
        goods.setGoods_price(editGoodsPrice.getText().toString());
        goods.setLunch_box_price(editBoxGoodsPrice.getText().toString());
        goods.setGoods_describe(editGoodsDescribe.getText().toString());

        goods.setIs_discount(outPromotionSwitch.isOpened() ? "1" : "0");


        if (outPromotionSwitch.isOpened()) {
            if (TextUtils.isEmpty(editPromotionPrice.getText().toString())) {
                ToastUtil.show(this, "请输入优惠价格");
                return false;
            }
            if (editPromotionPrice.getText().toString().equals("0")) {
                ToastUtil.show(this, "优惠金额不能为0");
                return false;
            }
            // The discount must be below the price: price 12.5 with discount 12.5 is refused, and
            // discount 10 passes.
            if ((Float.valueOf(editPromotionPrice.getText().toString())) >= (Float.valueOf(editGoodsPrice.getText().toString()))) {
                ToastUtil.show(this, "优惠金额应小于售卖价格");
                return false;
            }
            goods.setDiscount_price(editPromotionPrice.getText().toString());
        }
        // Tags are written only when the tag section is visible, that is when is_catering is not
        // 2. Each checked box adds its label and a newline, in the order new, tela, weila,
        // zhongla.
        if (specialTagLayout.getVisibility() == View.VISIBLE) {
            String goodsTag = "";
            if (cbNewGoodsTag.isChecked()) {
                goodsTag += cbNewGoodsTag.getText().toString() + "\n";
            }
            if (cbGoodsTagTela.isChecked()) {
                goodsTag += cbGoodsTagTela.getText().toString() + "\n";
            }
            if (cbGoodsTagWeila.isChecked()) {
                goodsTag += cbGoodsTagWeila.getText().toString() + "\n";
            }
            if (cbGoodsTagZhongla.isChecked()) {
                goodsTag += cbGoodsTagZhongla.getText().toString() + "\n";
            }
            goods.setGoods_tag(goodsTag);
        }
        return true;
    }

    /**
     * An empty class list returns the empty string, which getGoodsEntity refuses. Otherwise the
     * result is # followed by each non-empty id and another #, so ids 3 and 8 give #3#8#.
     */
    private String getCatIds() {
        String catIds = "#";
        if (editClassAdapter.getClaList().size() == 0) {
            return "";
        }
        for (int i = 0; i < editClassAdapter.getClaList().size(); i++) {
            if (!TextUtils.isEmpty(editClassAdapter.getClaList().get(i).getId())) {
                catIds = catIds + editClassAdapter.getClaList().get(i).getId() + "#";

            }
        }
        return catIds;
    }

    /**
     * The only rationale handler in the proxy. It requests storage again instead of explaining.
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(EditGoodsActivity.this, REQUEST_CODE_SDCARD,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Camera and storage were granted under code 3. With flag set the scan starts; otherwise a
     * photo is taken and cropped at an 800 by 800 cut size. The helper is made on first use and
     * shared with the album path.
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        if (null == mCheckImageUtil) {
            mCheckImageUtil = new CheckImageUtils();
        }
        if (flag) {
            goCaptureActivity();
        } else {
            mCheckImageUtil.setCutSize(800, 800);
            mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
        }
    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "请手动打开摄像头权限", Toast.LENGTH_SHORT).show();
    }

    /**
     * Storage was granted for the album row. The cut size is set only when flag is false, and flag
     * is not reset on this path, so it still holds whichever of scan or take picture ran last.
     */
    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        if (null == mCheckImageUtil) {
            mCheckImageUtil = new CheckImageUtils();
        }
        if (!flag) {
            mCheckImageUtil.setCutSize(800, 800);
        }
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * Lazily builds one TakePhoto, wrapped by the invocation handler, with this activity as both
     * its context and its result listener, so the lifecycle forwards and takeSuccess all use the
     * same instance.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this)
                    .bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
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

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        PermissionManager.TPermissionType.WAIT.equals(type);
        return type;
    }

    /**
     * TakePhoto is created and given the saved state before super.onCreate. onSaveInstanceState
     * below hands its state back.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to TakePhoto first so it can finish the captures and picks it started.
        // The branches below act only on RESULT_OK for this screen's codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_NET_ALBUM && resultCode == RESULT_OK) {
            // GoodsImageSelectActivity returns its picks as a Serializable map under images, which
            // is handed whole to upLoadImages.
            Map gList = (Map) data.getSerializableExtra("images");
            mvpPresenter.upLoadImages(gList);
            showProgress();
        } else if (requestCode == REQUEST_CODE_CAMERA && resultCode == RESULT_OK) {
            // The scanner was started with code 3, so a RESULT_OK here carries the code under
            // result, and that code is looked up with queryCommodity.
            Bundle bundle = data.getExtras();
            bar_code = bundle.getString("result");
            mvpPresenter.queryCommodity(bar_code);
        } else if (requestCode == REQUEST_FLAG && resultCode == RESULT_OK) {
            // A search result starts the images over with a fresh adapter that holds only the null
            // slot.
            mGoodsImgAdapter = new GoodsImageAdapter(this, this);
            mGoodsImgAdapter.getImageList().add(null);
            editGoodsImageList.setAdapter(mGoodsImgAdapter);
            Bundle bundle = data.getExtras();
            bar_code = bundle.getString("mCode");
            pruductName = bundle.getString("mName");
            pictureUlr = bundle.getString("mPic");

            // The search result's ADD_PRODUCT only resets mAddProduct and the title; the
            // visibility set in setupViews is not changed.
            mAddProduct = bundle.getBoolean("ADD_PRODUCT");
            if (bundle.getBoolean("ADD_PRODUCT")) {
                title.setText("添加商品");
            } else {
                title.setText("编辑商品");
            }

            if (!TextUtils.isEmpty(bar_code)) {
                makeBarCode(bar_code);
            }
            if (!TextUtils.isEmpty(pruductName)) {
                editGoodsName.setText(pruductName);
            }
            if (!TextUtils.isEmpty(pictureUlr)) {
                mvpPresenter.saveImage(pictureUlr);
                showProgress();
            }
        }
    }


    /**
     * 扫码查到的商品填入界面
     */
    @Override
    public void addScanResault(List<NotSaleGoodsEntity.ListBean> mCommodity) {
        // A non-empty list fills the form. A null or empty list falls through to the
        // queryCommonBank lookup with the same bar_code.
        if (mCommodity != null && mCommodity.size() > 0) {
            for (int i = 0; i < mCommodity.size(); i++) {
                // Each pass replaces both adapters and overwrites the fields, so with several
                // matches the text fields and classes come from the last entry. Tag boxes are only
                // ever checked here, never cleared.
                mGoodsImgAdapter = new GoodsImageAdapter(this, this);
                mGoodsImgAdapter.getImageList().add(null);
                editGoodsImageList.setAdapter(mGoodsImgAdapter);
                editClassAdapter = new EditGoodsClassAdapter(this, this);
                classifyRecycler.setAdapter(editClassAdapter);
                bar_code = mCommodity.get(i).getBar_code();
                if (!TextUtils.isEmpty(bar_code)) {
                    makeBarCode(bar_code);
                } else {
                    Toast.makeText(this, "该商品无条形码", Toast.LENGTH_SHORT).show();
                }
                editGoodsName.setText(mCommodity.get(i).getGoods_name());
                editGoodsPrice.setText(mCommodity.get(i).getGoods_price());
                editBoxGoodsPrice.setText(mCommodity.get(i).getLunch_box_price());
                editGoodsDescribe.setText(mCommodity.get(i).getGoods_describe());
                // A scanned goods item without pictures leaves pictureUlr empty, so no image is saved.
                pictureUlr = mCommodity.get(i).getArr_pic() != null && mCommodity.get(i).getArr_pic().size() > 0
                        ? "http://admin.merchant.example/" + mCommodity.get(i).getArr_pic().get(0).getSmall() : null;
                if (!TextUtils.isEmpty(pictureUlr)) {
                    mvpPresenter.saveImage(pictureUlr);
                    showProgress();
                }
                // The string 1 turns the discount on, the same encoding the edit path reads.
                if (mCommodity.get(i).getIs_discount().equals("1")) {
                    outPromotionSwitch.setOpened(true);
                    promotionLayout.setVisibility(View.VISIBLE);
                    editPromotionPrice.setText(mCommodity.get(i).getDiscount_price());

                } else {
                    outPromotionSwitch.setOpened(false);
                    promotionLayout.setVisibility(View.GONE);
                }
                editClassAdapter.getClaList().addAll(mCommodity.get(i).getArr_cat_ids());
                editClassAdapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(mCommodity.get(i).getGoods_tag())) {
                    if (mCommodity.get(i).getGoods_tag().contains("新品上架")) {
                        cbNewGoodsTag.setChecked(true);
                    }
                    if (mCommodity.get(i).getGoods_tag().contains("微")) {
                        cbGoodsTagWeila.setChecked(true);
                    }
                    if (mCommodity.get(i).getGoods_tag().contains("中")) {
                        cbGoodsTagZhongla.setChecked(true);
                    }
                    if (mCommodity.get(i).getGoods_tag().contains("特")) {
                        cbGoodsTagTela.setChecked(true);
                    }
                }
            }
        } else {
            //直接调用接口
            haveNoScanResault();
        }
    }

    /**
     * 判断比对为空调用第三方直接请求
     */
    @Override
    public void haveNoScanResault() {
        mvpPresenter.queryCommonBank(bar_code);
    }

    /**
     * 查询请求后
     */
    @Override
    public void addRequest(SearchCommodityEntity commodity) {
        // The loop keeps the last entry's picture, name and code. An empty list leaves the earlier
        // values, including the scanned bar_code.
        if (commodity != null) {
            for (int i = 0; i < commodity.getList().size(); i++) {
                pictureUlr = commodity.getList().get(i).getGoods_pic();
                pruductName = commodity.getList().get(i).getGoods_name();
                bar_code = commodity.getList().get(i).getBar_code();
            }
            if (!TextUtils.isEmpty(bar_code)) {
                makeBarCode(bar_code);
            }
            if (!TextUtils.isEmpty(pruductName)) {
                editGoodsName.setText(pruductName);
            }
            if (!TextUtils.isEmpty(pictureUlr)) {
                mvpPresenter.saveImage(pictureUlr);
                showProgress();
            }
            // clearUiData runs after the name is set but does not touch the name, so the name and
            // barcode carry over while prices other than lunch box, description, classes, discount
            // and the image adapter are reset.
            clearUiData();
        }

    }

    /**
     * Resets images to a fresh adapter holding only the null slot, empties the price, description
     * and discount, and replaces the class adapter. The name, lunch box price, tags and barcode
     * are left as they are.
     */
    private void clearUiData() {
        mGoodsImgAdapter = new GoodsImageAdapter(this, this);
        mGoodsImgAdapter.getImageList().add(null);
        editGoodsImageList.setAdapter(mGoodsImgAdapter);
        editGoodsPrice.setText("");
        editGoodsDescribe.setText("");
        editClassAdapter = new EditGoodsClassAdapter(this, this);
        classifyRecycler.setAdapter(editClassAdapter);
        outPromotionSwitch.setOpened(false);
        promotionLayout.setVisibility(View.GONE);
        editPromotionPrice.setText("");
    }

    @Override
    public void havaNoRequest() {
        // Neither lookup found the code: the scanned code is still drawn, the name is cleared and
        // the rest of the form is reset.
        makeBarCode(bar_code);
        editGoodsName.setText("");
        clearUiData();
    }

    private void makeBarCode(String jiaoyanhao) {
        int textLength = jiaoyanhao.length();
        for (int i = 0; i < textLength; i++) {
            char value = jiaoyanhao.charAt(i);
            // Any character from 19968 up to but not including 40623 stops drawing with a toast,
            // leaving the previous barcode image and text in place.
            if (19968 <= value && value < 40623) {
                Toast.makeText(getApplicationContext(), "text not be chinese", Toast.LENGTH_SHORT)
                        .show();
                return;
            }
        }
        Bitmap barCode = null;
        if (null != jiaoyanhao && !"".equals(jiaoyanhao)) {
            try {
                // If encoding throws WriterException the text is not updated either, because
                // setText comes after it; barCode stays null and the old image remains.
                barCode = EncodingHandler.CreateOneDCode(jiaoyanhao);
                mTextViewCode.setText(jiaoyanhao);
            } catch (WriterException e) {
                e.printStackTrace();
            }

        }
        if (barCode != null) {
            mImgCode.setImageBitmap(barCode);
        }
    }

    @Override
    public void editResult(boolean isAdd) {
        if (isAdd) {
            // Not on sale: a goods item without an id is new, so the class list event goes out
            // too. The not-on-sale list and GoodsRepoEvent with state 0 follow, and the screen
            // closes.
            if (goodsState.equals("0")) {
                if (TextUtils.isEmpty(goods.getId())) {
                    EventBus.getDefault().post(new GoodsClassifyEvent());
                }
                EventBus.getDefault().post(new GoodNotSaleEvent());
                EventBus.getDefault().post(new GoodsRepoEvent(Integer.valueOf(goodsState)));
                finishActivity(EditGoodsActivity.this);
            } else {
                // For sale and new: the events go out and the screen closes here. An existing item
                // is shelved first, and shelveResult posts the events and closes.
                if (TextUtils.isEmpty(goods.getId())) {
                    EventBus.getDefault().post(new GoodsClassifyEvent());
                    EventBus.getDefault().post(new GoodsInSaleEvent());
                    EventBus.getDefault().post(new GoodsRepoEvent(Integer.valueOf(goodsState)));
                    finishActivity(EditGoodsActivity.this);
                } else {
                    mvpPresenter.shelveGoods(goods.getId(), "1");
                }
            }
        }
    }

    @Override
    public void setClassifyList(GoodsClassifyEntity classify) {
        if (classify != null) {
            classifyList = new ArrayList<>();
            if (classify.getList().size() > 0) {
                classifyPickerView.setVisibility(View.VISIBLE);
                noClassNotice.setVisibility(View.GONE);
                selectClaList = classify.getList();
                for (int i = 0; i < selectClaList.size(); i++) {
                    classifyList.add(selectClaList.get(i).getName());
                }
                // Names already in the form are removed, so the picker offers only classes not yet
                // chosen. When that leaves none, the notice shows in place of the picker.
                classifyList.removeAll(editClassAdapter.getClaNameList());
                if (classifyList.size() > 0) {
                    classifyPickerView.setData(classifyList);
                    // Seeds the selection with the name at size / 2: with 5 names that is index 2,
                    // and with 4 it is also index 2.
                    currentClassText = classifyList.get(classifyList.size() / 2);
                } else {
                    classifyPickerView.setVisibility(View.GONE);
                    noClassNotice.setVisibility(View.VISIBLE);
                }

            } else {
                classifyPickerView.setVisibility(View.GONE);
                noClassNotice.setVisibility(View.VISIBLE);
            }

            showClassifyPopWindow();

        }
    }

    @Override
    public void addClaResult(boolean isAdd, JSONObject addRes) {
        if (isAdd) {
            PopwindowUtils.closePopWindow(mClassifyWindow);
            NotSaleGoodsEntity.ListBean.ArrCatIdsBean classBean = new NotSaleGoodsEntity.ListBean.ArrCatIdsBean();
            classBean.setId(addRes.optString("id"));
            classBean.setName(addRes.optString("name"));
            editClassAdapter.getClaList().add(classBean);
            editClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setImages(UpImageEntity upImageEntity) {
        closeProgress();
        if (upImageEntity != null) {
            // Inserting at index 0 keeps the null add slot last.
            mGoodsImgAdapter.getImageList().add(0, upImageEntity);
            mGoodsImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void shelveResult(boolean isSuc) {
        if (isSuc) {
            EventBus.getDefault().post(new GoodsInSaleEvent());
            EventBus.getDefault().post(new GoodNotSaleEvent());
            EventBus.getDefault().post(new GoodsRepoEvent(Integer.valueOf(goodsState)));
        }
        finishActivity(EditGoodsActivity.this);
    }

    @Override
    public void onAddClick() {
        showImageSelectWindow();
    }

    @Override
    public void delGoodsPic(UpImageEntity upImageEntity) {
        if (!upImageEntity.isNeedAdd()) {
            mvpPresenter.delGoodsPic(upImageEntity.getImageId());
        }
    }

    @Override
    public void onClaItemClick(int postion) {
        mvpPresenter.getClassifyList();
        operationPosition = postion;
    }

    /**
     * The dialog and its listeners are built on the first call only; later calls show the same
     * dialog.
     */
    private void showInputDialog() {
        if (alertDialog == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(contentView);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(contentView);
            final EditText className = (EditText) contentView.findViewById(R.id.poster_name_edit);
            className.setHint("请输入分类名称");
            Button submitBtn = (Button) contentView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) contentView.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String text = className.getText().toString();
                    // An empty name shows a toast and leaves the dialog open.
                    if (TextUtils.isEmpty(text)) {
                        ToastUtil.show(EditGoodsActivity.this, "请输入分类名称！");
                    } else {
                        mvpPresenter.addClassify(text);
                        // Clearing the field before dismissing means the reused dialog opens empty
                        // next time.
                        className.setText("");
                        alertDialog.dismiss();
                    }
                }
            });
            alertDialog = builder.create();
        }
        alertDialog.show();
    }
}
