/*
 * Screen for creating or editing one goods item. setupViews binds the views, builds the image,
 * specification and category lists and the two pop-ups, then reads the intent: it either asks the
 * presenter to load an existing item or starts with one empty specification row. The presenter
 * answers through the ShopOrderEditGoodsView callbacks, which fill the form and the shared
 * foodEntity. Photos from the camera or album come through TakePhoto after MPermissions grants
 * access, or from GoodsImageSelectActivity for the network album, and are handed to the presenter
 * for upload. The two sale buttons run getGoodsEntity to validate the form and copy it into
 * foodEntity, then submit it; on success, EventBus events are posted and the screen closes.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DianCanSpecificationAdapter;
import selvania.wk.com.storeboxmerchant.adapter.EditManagementGroupAdapter;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderEditGoodsClassAdapter;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderGoodsImageAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SpecificationItemEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopFoodInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsInSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsRepoEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderClassifyEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderInSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderRepoEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderEditGoodsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderEditGoodsPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.PickerView;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * 编辑商品界面
 */

public class ShopOrderEditFoodsActivity extends MvpActivity<ShopOrderEditGoodsPresenter>
        implements ShopOrderEditGoodsView,View.OnClickListener ,
        TakePhoto.TakeResultListener, InvokeListener, ShopOrderGoodsImageAdapter.ModuleClickListener,
        ShopOrderEditGoodsClassAdapter.ClaModuleListener {

    @BindView(R.id.btn_back) LinearLayout btnBack;//返回按钮
    @BindView(R.id.title) TextView title;//标题
    @BindView(R.id.edit_goods_name) EditText editGoodsName;//商品名称
    @BindView(R.id.edit_goods_image_list) RecyclerView editGoodsImageList;//商品图片列表
    @BindView(R.id.edit_goods_describe) EditText editGoodsDescribe;//商品描述
    @BindView(R.id.edit_goods_price) EditText editGoodsPrice;//商品价格
    @BindView(R.id.edit_promotion_price) EditText editPromotionPrice;//促销价格
    @BindView(R.id.promotion_layout) RelativeLayout promotionLayout;//促销价格布局
    @BindView(R.id.btn_set_to_in_sale) TextView btnSetToInSale;//上架销售
    @BindView(R.id.btn_set_to_not_sale) TextView btnSetToNotSale;//下架存储
    @BindView(R.id.complete_layout) LinearLayout completeLayout;//底部完成编辑按钮布局
    @BindView(R.id.btn_add_classify) ImageButton btnAddClassify;//添加分类按钮
    @BindView(R.id.edit_classify_list) RecyclerView classifyRecycler;//分类列表
    @BindView(R.id.out_specification_switch) SwitchView outSpecificationSwitch;//是否多规格
    @BindView(R.id.recyclerview) RecyclerView mRecyclerview;//多规格recyclerView
    @BindView(R.id.tv_add_specification) TextView tvAddSpecification;//tv增加规格
    @BindView(R.id.lily_add_specification) LinearLayout lilyAddSpecification;
    @BindView(R.id.lily_no_specification) LinearLayout lilyNoSpecification;
    @BindView(R.id.out_promotion_switch) SwitchView outPromotionSwitch;//是否加入促销
    @BindView(R.id.out_members_switch) SwitchView outMembersSwitch;//是否会员价格
    @BindView(R.id.edit_members_price) EditText editMembersPrice;//编辑会员价格
    @BindView(R.id.members_layout) RelativeLayout membersLayout;
    @BindView(R.id.tv_taste_group) TextView tvTasteGroupText;
    @BindView(R.id.sv_taste_group_switch) SwitchView svTasteGroupSwitch;
    @BindView(R.id.rl_store_list) GridView rlStoreList;
    @BindView(R.id.lily_group) LinearLayout lilyGroup;

    @BindView(R.id.rb_goods_tag_tela)
    CheckBox cbGoodsTagTela; //开关特辣
    @BindView(R.id.rb_goods_tag_weila)
    CheckBox cbGoodsTagWeila;  //开关微辣
    @BindView(R.id.rb_goods_tag_zhongla)
    CheckBox cbGoodsTagZhongla;   //开关中辣
    @BindView(R.id.cb_new_goods_tag)
    CheckBox cbNewGoodsTag;       //新的商品标签
    @BindView(R.id.tag_top_view)
    View tagTopView;  //标签顶部视图
    @BindView(R.id.goods_special_tag_layout)
    LinearLayout specialTagLayout;  //商品特殊标签布局

    /**
     * Ids of the chosen taste groups. Rebuilt by getGoodsEntity only while svTasteGroupSwitch is
     * open, and passed to every submitEditGoods call.
     */
    private ArrayList<String> mSelectManagment;
    /**
     * Set by getManagementGroupList: true when the delivered group list is empty. While true,
     * onClick forces the taste switch back off. Stays false until that callback runs.
     */
    private boolean isNullManagementGroupEntity;
    /**
     * Adapter behind the rlStoreList grid. Its getSelectShops() supplies the chosen groups for
     * validation and for the at-least-one rule in the grid click handler.
     */
    private EditManagementGroupAdapter mEditManagementGroupAdapter;

    /**
     * Shared item model. It is null until one of these creates it: the ADD_PRODUCT flag,
     * setFoodsInfo, a photo option or getGoodsEntity. getGoodsEntity overwrites its form fields
     * before each submit.
     */
    private ShopFoodInfoEntity foodEntity;//商品信息Entity
    private TakePhoto takePhoto;
    private CheckImageUtils mCheckImageUtil;//图片选择工具类
    private ShopOrderGoodsImageAdapter mGoodsImgAdapter;//商品图片适配器
    private ShopOrderEditGoodsClassAdapter editClassAdapter;//编辑分类适配器
    private DianCanSpecificationAdapter mAdapter;//多规格适配adapter
    /**
     * Both windows are created lazily on first show, from views inflated once in the init methods,
     * and reused afterwards.
     */
    PopupWindow mPhotoPopWindow,mClassifyWindow;//图片选择弹窗、分类选择弹窗
    private View mPhotoWindowView,classifyWindowView;
    private PickerView classifyPickerView;
    private TextView noClassNotice;//没有分类选项提示
    /**
     * Becomes true once setImages adds an image and is not reset here. While it is false,
     * delGoodsPic asks the presenter to delete the picture.
     */
    private boolean isNewAddImage;
    AlertDialog alertDialog;
    /**
     * Index in editClassAdapter's list that the next picked category fills. A value equal to the
     * list size means append (btn_add_classify); a smaller value means overwrite that row
     * (onClaItemClick).
     */
    private int operationPosition;
    private String attribute_group_title;
    /**
     * Preset to the middle picker entry when data loads, then updated on every onSelect; read when
     * the complete button is pressed.
     */
    private String currentClassText;//picker中当前分类选中文本
    /**
     * Full category list from the last setClassifyList; getSelectedClass searches it by name.
     */
    private List<ShopOrderClassifyEntity.DataBean> selectClaList;
    /**
     * goodsState is "0" after the in-sale button and "1" after the not-sale button; the result
     * callbacks parse it to an int for the repo event.
     */
    private String goodsState,pruductName;
    @Override
    protected ShopOrderEditGoodsPresenter createPresenter() {
        // Replies from the presenter come back through the ShopOrderEditGoodsView methods this
        // activity implements.
        return new ShopOrderEditGoodsPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // ButterKnife.bind must follow setContentView, because it looks up the @BindView ids in
        // the inflated layout; every view field is null before it.
        setContentView(R.layout.activity_shop_order_edit_foods);
        ButterKnife.bind(this);
        mSelectManagment = new ArrayList<>();
        mEditManagementGroupAdapter = new EditManagementGroupAdapter(this );
        rlStoreList.setAdapter(mEditManagementGroupAdapter);
        // The taste-group section is made visible only when a non-empty group title is stored;
        // otherwise lilyGroup keeps its layout visibility.
        attribute_group_title = SharePreferenceUtil.getString(this,"attribute_group_title");
        if (!TextUtils.isEmpty(attribute_group_title)){
            tvTasteGroupText.setText("选择"+attribute_group_title);
            lilyGroup.setVisibility(View.VISIBLE);
        }
        // initRecycler must run before getIntentData, which adds a row to mAdapter in add mode.
        // The pop-up views must also exist before any presenter reply tries to show them.
        initRecycler();
        initPopWindow();
        initClassifyPopWindow();
        getIntentData();
        // Only the price and promotion fields get CashierInputFilter. The member price field has
        // none, and getGoodsEntity guards its parse with a NumberFormatException catch.
        editSetFilter();
        // The tag section is set visible here and never hidden in this class, so getGoodsEntity
        // always writes food_tag.
        specialTagLayout.setVisibility(View.VISIBLE);
        tagTopView.setVisibility(View.VISIBLE);
    }



    private void editSetFilter() {
        // One filter array is shared by both price fields.
        InputFilter[] filters = {new CashierInputFilter()};
        editGoodsPrice.setFilters(filters);
        editPromotionPrice.setFilters(filters);
    }

    /**
     * 获取intent的数据
     */
    private void getIntentData() {
        // With no extras nothing is loaded: foodEntity stays null, no presenter call is made and
        // the title keeps its layout text.
        Bundle bundle = getIntent().getExtras();
        if (bundle!=null){
            // ADD_PRODUCT and isEdit are read separately. ADD_PRODUCT only picks the title and
            // pre-creates the entity; isEdit decides whether an item is loaded.
            if (bundle.getBoolean("ADD_PRODUCT")){
                title.setText("添加商品");
                foodEntity = new ShopFoodInfoEntity();
            }else{
                title.setText("编辑商品");
            }
            // Edit mode loads the item by food_id, and the presenter's answer arrives in
            // setFoodsInfo.
            if (bundle.getBoolean("isEdit", false)) {
                String goodsId = bundle.getString("food_id");
                mvpPresenter.getFoodsInfo(goodsId);
            }else {
                // Add mode starts the specification list with one blank row, so it is not empty
                // when the multi-spec switch is first opened.
                SpecificationItemEntity specificationItemEntity = new SpecificationItemEntity();
                mAdapter.addDataItem(specificationItemEntity);
                mvpPresenter.getList();
            }
        }
    }

    /**
     * 设置商品图片集合
     */
    private void setFoodsImages() {
        // Only the first image of the item is shown. It is inserted at index 0, ahead of the null
        // placeholder added in initRecycler.
        if (null != foodEntity.getImgList() && foodEntity.getImgList().size() > 0) {
            mGoodsImgAdapter.getImageList().add(0,foodEntity.getImgList().get(0));
            mGoodsImgAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化分类选择框
     */
    private void initClassifyPopWindow() {
        // The view is inflated against the decor view only for layout parameters and is not
        // attached; showClassifyPopWindow wraps it in a PopupWindow later.
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        classifyWindowView = LayoutInflater.from(this)
                .inflate(R.layout.pop_select_goods_classify, decorView, false);
        AutoUtils.autoSize(classifyWindowView);
        TextView btnCreateClassify = (TextView) classifyWindowView.findViewById(R.id.btn_create_new_classify);
        TextView btnComplete = (TextView) classifyWindowView.findViewById(R.id.btn_select_complete);
        classifyPickerView = (PickerView) classifyWindowView.findViewById(R.id.pickerView_goods_classify);
        noClassNotice = (TextView) classifyWindowView.findViewById(R.id.no_class_notice);
        btnComplete.setOnClickListener(this);
        btnCreateClassify.setOnClickListener(this);
        // Tracks the picker's current text, so the complete button knows which name to look up.
        classifyPickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                currentClassText = text;
            }
        });
    }

    /**
     * 显示选择分类弹窗
     */
    private void showClassifyPopWindow() {
        // Built on first use and reused afterwards; it is anchored to the title view and shown
        // from the bottom.
        if (mClassifyWindow==null)
            mClassifyWindow = PopwindowUtils.getInstance(this,
                    classifyWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        PopwindowUtils.showBottomPop(mClassifyWindow,title);
    }


    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setListener() {
        // The pop-up buttons also route to onClick through this; they are wired in the two init
        // methods.
        btnBack.setOnClickListener(this);
        btnSetToInSale.setOnClickListener(this);
        btnSetToNotSale.setOnClickListener(this);
        btnAddClassify.setOnClickListener(this);
        outPromotionSwitch.setOnClickListener(this);
        outSpecificationSwitch.setOnClickListener(this);
        outMembersSwitch.setOnClickListener(this);
        tvAddSpecification.setOnClickListener(this);
        svTasteGroupSwitch.setOnClickListener(this);
        // The three tag boxes cbGoodsTagTela, cbGoodsTagZhongla and cbGoodsTagWeila act like a
        // radio group: checking one unchecks the other two, and unchecking leaves the rest alone.
        // The nested setChecked(false) calls reach the other listeners with false, which do
        // nothing, so there is no loop. cbNewGoodsTag is independent.
        cbGoodsTagTela.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbGoodsTagZhongla.setChecked(false);
                    cbGoodsTagWeila.setChecked(false);
                }
            }
        });
        cbGoodsTagZhongla.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbGoodsTagTela.setChecked(false);
                    cbGoodsTagWeila.setChecked(false);
                }
            }
        });
        cbGoodsTagWeila.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    cbGoodsTagTela.setChecked(false);
                    cbGoodsTagZhongla.setChecked(false);
                }
            }
        });

        // Toggles a group in the grid but refuses to clear the last one. Example: with groups A
        // and B checked, tapping A unchecks it; tapping B next only shows a toast, because B is
        // checked and getSelectShops has size 1.
        rlStoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox checkBox = (CheckBox) view.findViewById(R.id.cb_store);
                if (checkBox.isChecked()&&mEditManagementGroupAdapter.getSelectShops().size()==1){
                    ToastUtil.show(ShopOrderEditFoodsActivity.this,"至少选择一个口味");
                }else {
                    checkBox.setChecked(!checkBox.isChecked());
                    // The adapter item is flipped separately from the visible box, so the two stay
                    // in step.
                    mEditManagementGroupAdapter.getItem(position).setChecked(!mEditManagementGroupAdapter.getItem(position).isChecked());
                }
            }
        });
    }



    /**
     * 初始化添加照片弹窗
     */
    private void initPopWindow() {
        // The view is inflated once and reused by every later showImageSelectWindow call.
        final ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this)
                .inflate(R.layout.popwindowlayout_camera, decorView, false);
        AutoUtils.autoSize(mPhotoWindowView);

        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
        // The network album row is made visible here, so all four options (camera, album, network
        // album, close) are offered.
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setVisibility(View.VISIBLE);

    }

    /**
     * 显示选择图片弹窗
     */
    private void showImageSelectWindow() {
        // Created lazily on first use like the category window, but shown with showPopWindow
        // instead of showBottomPop.
        if (mPhotoPopWindow==null)
            mPhotoPopWindow = PopwindowUtils.getInstance(this,
                    mPhotoWindowView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        PopwindowUtils.showPopWindow(mPhotoPopWindow,title);
    }




    /**
     * 初始化列表
     */
    private void initRecycler() {
        // Four columns.
        editGoodsImageList.setLayoutManager(new GridLayoutManager(this, 4));//编辑商品图片
        mGoodsImgAdapter = new ShopOrderGoodsImageAdapter(this, this);
        // The image list starts with one null entry. getGoodsEntity treats a null at index 0 as no
        // real image, and the network-album count includes this entry.
        mGoodsImgAdapter.getImageList().add(null);
        editGoodsImageList.setAdapter(mGoodsImgAdapter);
        //多规格
        LinearLayoutManager managerDianCan = new LinearLayoutManager(this);
        managerDianCan.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(managerDianCan);
        mAdapter = new DianCanSpecificationAdapter();
        mRecyclerview.setAdapter(mAdapter);
        // Nested scrolling is turned off for the specification list.
        mRecyclerview.setNestedScrollingEnabled(false);
        classifyRecycler.setLayoutManager(new LinearLayoutManager(this));
        editClassAdapter = new ShopOrderEditGoodsClassAdapter(this,this);
        classifyRecycler.setAdapter(editClassAdapter);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back://返回按钮
            finishActivity(this);
                break;
            case R.id.btn_set_to_in_sale://上架销售
                // The stored state and the code sent to the presenter differ: in-sale stores "0"
                // and sends "1", while not-sale below stores "1" and sends "2".
                goodsState = "0";
                if (getGoodsEntity()){
                    // Submitted only after getGoodsEntity has validated the form and filled
                    // foodEntity; on failure that method has already shown a toast.
                    mvpPresenter.submitEditGoods(foodEntity,"1", mSelectManagment);
                }
                break;
            case R.id.btn_set_to_not_sale://下架存储
                goodsState = "1";
                if (getGoodsEntity()) {
                    mvpPresenter.submitEditGoods(foodEntity,"2", mSelectManagment);
                }
                break;
            case R.id.btn_add_classify://选择商品分类
                // At most 5 categories. With 4 rows, the list is requested and the new category
                // will be appended at index 4; with 5 rows, only a toast appears. setClassifyList
                // opens the pop-up when the list arrives.
                if (editClassAdapter.getClaList().size()<5){
                    mvpPresenter.getClassifyList();
                    operationPosition = editClassAdapter.getClaList().size();//默认在最后一个条目添加
                }else {
                    ToastUtil.show(this,"最多添加5个分类！");
                }
                break;
            case R.id.btn_select_complete://完成编辑分类按钮
                // The picker text is mapped back to a category bean by name. If nothing matches,
                // setClassify ignores the null and the pop-up simply closes.
                ShopOrderClassifyEntity.DataBean selectedClass = getSelectedClass(currentClassText);
                setClassify(selectedClass);
                PopwindowUtils.closePopWindow(mClassifyWindow);
                break;
            case R.id.btn_create_new_classify:
                showInputDialog();
                break;
            case R.id.out_promotion_switch://是否加入优惠
                // The promotion switch only changes visibility; getGoodsEntity reads the switch
                // and the field when submitting.
                if (outPromotionSwitch.isOpened()){//打开开关显示布局
                    promotionLayout.setVisibility(View.VISIBLE);
                }else {
                    promotionLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.out_specification_switch://是否为多规格
                // Turning multi-spec on makes sure at least one row exists. Turning it off only
                // hides the rows; they keep their data, and getGoodsEntity ignores them while the
                // switch is off.
                if (outSpecificationSwitch.isOpened()){
                    lilyNoSpecification.setVisibility(View.GONE);
                    lilyAddSpecification.setVisibility(View.VISIBLE);
                    // Checked so that reopening the switch does not add a second blank row.
                    if (mAdapter.getmList().size() == 0){
                        SpecificationItemEntity specificationItemEntity = new SpecificationItemEntity();
                        mAdapter.addDataItem(specificationItemEntity);
                    }
                }else{
                    lilyNoSpecification.setVisibility(View.VISIBLE);
                    lilyAddSpecification.setVisibility(View.GONE);
                }
                break;
            case R.id.tv_add_specification://添加规格
                SpecificationItemEntity specificationItemEntity = new SpecificationItemEntity();
                mAdapter.addDataItem(specificationItemEntity);
                break;
            case R.id.out_members_switch://是否为会员价格
                if (outMembersSwitch.isOpened()){
                    membersLayout.setVisibility(View.VISIBLE);
                }else {
                    membersLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.sv_taste_group_switch://口味
                // With no groups loaded, the switch is forced back off and an informational dialog
                // is shown; both of its callbacks are empty.
                if (isNullManagementGroupEntity){
                    svTasteGroupSwitch.setOpened(false);
                    CommonDialog.createDialog(this,true,false,true,true)
                            .setTitle("你还没有添加口味组")
                            .setOnDealListener(new CommonDialog.OnDealClickListener() {
                                @Override
                                public void onOkCallback() {

                                }

                                @Override
                                public void onCancelCallback() {

                                }
                            })
                            .show();
                }else{
                    if (svTasteGroupSwitch.isOpened()) {
                        rlStoreList.setVisibility(View.VISIBLE);
                    } else {
                        rlStoreList.setVisibility(View.GONE);
                    }
                }
                break;
            case R.id.rl_take_picture://拍照
                // Each photo option creates foodEntity if needed, because is_gallery is stored on
                // it: 0 for camera and album, 1 for the network album.
                if (foodEntity == null) {
                    foodEntity = new ShopFoodInfoEntity();
                }
                foodEntity.setIs_gallery(0);
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // The request is made only when MPermissions reports no rationale case. The
                // permission proxy defines a rationale only for code 2, where whyNeedSdCard
                // requests again. The outcome reaches requestCallPhoneSuccess or
                // requestCallPhoneFailed, and also onRequestPermissionsResult.
                if (!MPermissions.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_CAMERA,
                            Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album://相册
                if (foodEntity == null) {
                    foodEntity = new ShopFoodInfoEntity();
                }
                foodEntity.setIs_gallery(0);
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                if (!MPermissions.shouldShowRequestPermissionRationale(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.close://取消
                // Dismissed directly; this button only exists inside the window, so
                // mPhotoPopWindow has already been created when it is tapped.
                mPhotoPopWindow.dismiss();
                break;
            case R.id.rl_net_photo_album://网络相册
                if (foodEntity == null) {
                    foodEntity = new ShopFoodInfoEntity();
                }
                foodEntity.setIs_gallery(1);
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                Bundle bundle = new Bundle();
                // needNums is 2 minus the current list size, placeholder included. With only the
                // null placeholder that is 2 - 1 = 1; with one image plus the placeholder it is 0.
                bundle.putInt("needNums", 2 - mGoodsImgAdapter.getImageList().size());
                bundle.putString("goodsName",editGoodsName.getText().toString());
                // The chosen images come back in onActivityResult under REQUEST_NET_ALBUM.
                toActivityForResult(GoodsImageSelectActivity.class,bundle, REQUEST_NET_ALBUM);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Camera permissions are requested as CAMERA then WRITE_EXTERNAL_STORAGE, so
        // grantResults[0] is the camera result. When it is granted, an 800x800 cropped capture
        // starts here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode==REQUEST_CODE_CAMERA){
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                if (mCheckImageUtil == null) {
                    mCheckImageUtil = new CheckImageUtils();
                    mCheckImageUtil.setCutSize(800, 800);
                }
                mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 128);
            }
        }
    }

    /**
     * 根据文本获取选择的分类
     */
    private ShopOrderClassifyEntity.DataBean getSelectedClass(String text){
        // A linear search with no early exit, so when two categories share a name the last match
        // is returned. A null text matches nothing and yields null.
        ShopOrderClassifyEntity.DataBean classify = null;
        if (selectClaList == null) {
            return null;
        }
        for (int i = 0; i < selectClaList.size(); i++) {
            if (selectClaList.get(i).getCat_name().equals(text)){
                classify = selectClaList.get(i);
            }
        }
        return classify;
    }

    /**
     * 设置选择完的分类
     */
    private void setClassify(ShopOrderClassifyEntity.DataBean bean){
        // A null bean (no match, or no list loaded yet) leaves the category list unchanged.
        if (bean == null) {
            return;
        }
        ShopOrderClassifyEntity.DataBean classifyBean;
        // Example: with 2 rows, the add button sets operationPosition to 2, so a third row is
        // appended. Tapping row 0 sets it to 0, so row 0 gets the new id and name in place.
        if (operationPosition==editClassAdapter.getClaList().size()){
            classifyBean = new ShopOrderClassifyEntity.DataBean();
            editClassAdapter.getClaList().add(classifyBean);
        }else
            classifyBean = editClassAdapter.getClaList().get(operationPosition);
        classifyBean.setId(bean.getId());
        classifyBean.setCat_name(bean.getCat_name());
        editClassAdapter.notifyDataSetChanged();
    }

    /**
     * 获取商品信息
     */
    private boolean getGoodsEntity() {
        // Validation runs in this order: image, name, categories, taste groups, then prices (per
        // specification row or single), then tags. The first failure shows a toast and returns
        // false; fields already copied onto foodEntity stay there.
        if (foodEntity == null) {
            foodEntity = new ShopFoodInfoEntity();
        }
        // A null at index 0 means only the placeholder is left, so there is no real image.
        if (mGoodsImgAdapter.getImageList() == null || mGoodsImgAdapter.getImageList().size() == 0
                || mGoodsImgAdapter.getImageList().get(0) == null) {
            ToastUtil.show(this, "请添加商品图片");
            return false;
        }
        if (TextUtils.isEmpty(editGoodsName.getText().toString())) {
            ToastUtil.show(this, "请输入商品名称");
            return false;
        }
        foodEntity.setFood_name(editGoodsName.getText().toString());
        // getCatIds returns null for an empty list and builds a new list on each call; the list
        // stored on foodEntity is a third, separate copy.
        if (getCatIds() == null || getCatIds().isEmpty()){
            ToastUtil.show(this,"请至少选择一个分类");
            return false;
        }
        foodEntity.setCat_list(getCatIds());
        // has_attribute is 1 only with the switch open and at least one group selected; the ids
        // are then collected into mSelectManagment.
        if (svTasteGroupSwitch.isOpened()){
            foodEntity.setHas_attribute(1);
            if (mEditManagementGroupAdapter.getSelectShops().size() == 0){
                ToastUtil.show(this,"请选择口味组");
                return false;
            }
            mSelectManagment.clear();
            for (ModifyManagementGroupEntity data:mEditManagementGroupAdapter.getSelectShops()){
                mSelectManagment.add(data.getId());
            }
        }else{
            foodEntity.setHas_attribute(0);
        }

        foodEntity.setFood_desc(editGoodsDescribe.getText().toString());
        //是否多规格
        foodEntity.setSpecs(outSpecificationSwitch.isOpened() == true ? 1: 0);
        if (outSpecificationSwitch.isOpened()){
            foodEntity.setIs_vip(0);
            foodEntity.setIs_discount(0);
            List<String> al = new ArrayList<>();
            int u = mAdapter.getmList().size();
            // Each row needs a name and a price. A discount must be non-empty, not the text "0",
            // and below the price; a member price must be non-empty and at most 99999.99.
            for (int i = 0; i < u; i++) {
                LogUtils.i("Shang","执行次数:"+i);
                SpecificationItemEntity specificationItemEntity = mAdapter.getmList().get(i);
                if (TextUtils.isEmpty(specificationItemEntity.getName())){
                    ToastUtil.show(ShopOrderEditFoodsActivity.this, "请输入规格");
                    return false;
                }
                al.add(specificationItemEntity.getName());
                if (TextUtils.isEmpty(specificationItemEntity.getFood_price())){
                    ToastUtil.show(ShopOrderEditFoodsActivity.this, "请输入商品价格");
                    return false;
                }
                if (1 == specificationItemEntity.getIs_discount()){
                    if (TextUtils.isEmpty(specificationItemEntity.getDiscount_fee())){
                        ToastUtil.show(ShopOrderEditFoodsActivity.this, "请输入优惠价格");
                        return false;
                    }
                    // Compares the text with "0" exactly, not its numeric value.
                    if (specificationItemEntity.getDiscount_fee().equals("0")) {
                        ToastUtil.show(ShopOrderEditFoodsActivity.this, "优惠金额不能为0");
                        return false;
                    }
                    // Prices compare as floats: price "10" with discount "10" fails because 10 >=
                    // 10; a discount of "9.5" passes.
                    if (Float.valueOf(specificationItemEntity.getDiscount_fee()) >= Float.valueOf(specificationItemEntity.getFood_price())){
                        ToastUtil.show(ShopOrderEditFoodsActivity.this, "优惠金额应小于售卖价格");
                        return false;
                    }
                }
                if (1 == specificationItemEntity.getIs_vip()){
                    if (TextUtils.isEmpty(specificationItemEntity.getVip_price())){
                        ToastUtil.show(ShopOrderEditFoodsActivity.this, "请输入会员价格");
                        return false;
                    }
                    if (99999.99 < Float.valueOf(specificationItemEntity.getVip_price())){
                        ToastUtil.show(mContext, "最多输入99999.99元");
                        return false;
                    }
                }
            }
            // Names collected in al are checked for repeats in row order. Example: rows "S", "M",
            // "S" fail when the third is reached.
            Set<String> set = new HashSet<String>();
            for (String i : al) {
                if (set.contains(i)) {
                    ToastUtil.show(ShopOrderEditFoodsActivity.this, "规格名称不可重复，请修改");
                    return false;
                }else{
                    set.add(i);
                }
            }
            // Whole rows, not just names, are serialized into spes_str; setFoodsInfo parses the
            // same JSON back with Gson.
            foodEntity.setSpes_str(JsonUtil.list2Json(mAdapter.getmList()));
        }else {
            // Single-price mode: the price must be non-empty and not the literal text "0".
            if (TextUtils.isEmpty(editGoodsPrice.getText().toString())) {
                ToastUtil.show(this, "请输入商品价格");
                return false;
            } else if(editGoodsPrice.getText().toString().equals("0")){
                ToastUtil.show(ShopOrderEditFoodsActivity.this, "商品价格不能为0");
                return false;
            }else {
                foodEntity.setFood_price(editGoodsPrice.getText().toString());
            }
            // The vip and discount flags follow the switches and are set before their values are
            // validated.
            foodEntity.setIs_vip(outMembersSwitch.isOpened() == true ? 1: 0);
            foodEntity.setIs_discount(outPromotionSwitch.isOpened() == true ? 1: 0);
            //是否加入优惠
            if (outPromotionSwitch.isOpened()){
                if (TextUtils.isEmpty(editPromotionPrice.getText().toString())) {
                    ToastUtil.show(this, "请输入优惠价格");
                    return false;
                }else if(editPromotionPrice.getText().toString().equals("0")){
                    ToastUtil.show(ShopOrderEditFoodsActivity.this, "优惠金额不能为0");
                    return false;
                }else{
                    // The discount must be strictly below the price: price 20 with discount 19.5
                    // passes, while 20 is rejected.
                    if (Float.valueOf(editPromotionPrice.getText().toString()) >= Float.valueOf(editGoodsPrice.getText().toString())) {
                        ToastUtil.show(this, "优惠金额应小于售卖价格");
                        return false;
                    }
                    foodEntity.setDiscount_fee(editPromotionPrice.getText().toString());
                }
            }
            //会员价格
            if (outMembersSwitch.isOpened()){
                if (TextUtils.isEmpty(editMembersPrice.getText().toString())) {
                    ToastUtil.show(this, "请输入会员价格");
                    return false;
                }else{
                    // The member price field has no input filter, so unparsable text is caught and
                    // gets the same toast as an empty field.
                    try {
                        if (99999.99 < Float.valueOf(editMembersPrice.getText().toString())){
                            ToastUtil.show(this, "最多输入99999.99元");
                            return false;
                        }
                    } catch (NumberFormatException e) {
                        ToastUtil.show(this, "请输入会员价格");
                        return false;
                    }
                    foodEntity.setVip_price(editMembersPrice.getText().toString());
                }
            }
        }

        // 商品特殊标签
        if (specialTagLayout.getVisibility() == View.VISIBLE) {
            String result = "";
            if (cbNewGoodsTag.isChecked()){
                result += cbNewGoodsTag.getText().toString() + "\n";
            }
            if (cbGoodsTagTela.isChecked()){
                result += cbGoodsTagTela.getText().toString() + "\n";
            }
            if (cbGoodsTagWeila.isChecked()){
                result += cbGoodsTagWeila.getText().toString() + "\n";
            }
            if (cbGoodsTagZhongla.isChecked()){
                result += cbGoodsTagZhongla.getText().toString() + "\n";
            }
            foodEntity.setFood_tag(result);
        }
        return true;
    }

    /**
     * 获取类id的list
     */
    private List<ShopFoodInfoEntity.CatListBean> getCatIds(){
        // Copies each selected category's name and id into a CatListBean. Returns null rather than
        // an empty list when nothing is selected.
        List<ShopFoodInfoEntity.CatListBean> ids = new ArrayList<>();
        if (editClassAdapter.getClaList().size()==0)
            return null;
        for (ShopOrderClassifyEntity.DataBean bean:editClassAdapter.getClaList()){
            ShopFoodInfoEntity.CatListBean catListBean = new ShopFoodInfoEntity.CatListBean();
            catListBean.setCat_name(bean.getCat_name());
            catListBean.setId(bean.getId());
            ids.add(catListBean);
        }
        return ids;
    }

    /**
     * Codes 2 and 3 must match the cases in the permission proxy; code 4 identifies the network
     * album result in onActivityResult.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    private static final int REQUEST_NET_ALBUM = 4;
    /**
     * Reached through the proxy's rationale for code 2; it requests storage again without showing
     * anything first.
     */
    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        MPermissions.requestPermissions(this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 获权，允许打开摄像头进行获取素材
     */
    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // Creates the helper if needed, applies the 800x800 crop and starts a capture; TakePhoto
        // reports the image to takeSuccess.
        if (mCheckImageUtil == null) {
            mCheckImageUtil = new CheckImageUtils();
        }
        mCheckImageUtil.setCutSize(800, 800);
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
        mCheckImageUtil.setCutSize(800, 800);
        // Same as the camera path, but passes 129 instead of 128 to takePhotoWithCrop.
        mCheckImageUtil.takePhotoWithCrop(getTakePhoto(), 129);
    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问", Toast.LENGTH_SHORT).show();
    }

    /**
     * Created lazily and wrapped by TakePhotoInvocationHandler, so TakePhoto's permission checks
     * go through invoke(). onCreate calls this before super.onCreate, so the instance always
     * exists before the views are set up.
     */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed path and falls back to the original; if both are empty, nothing
        // is uploaded.
        if (!TextUtils.isEmpty(result.getImage().getCompressPath())) {//使用压缩后的图片
            mvpPresenter.commonUploadImage( result.getImage().getCompressPath());
        } else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {//使用原始的图片
            mvpPresenter.commonUploadImage(result.getImage().getOriginalPath());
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
        // Returns the permission type TakePhoto reports for the method it is about to run.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
        }
        return type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // TakePhoto gets the saved state before super.onCreate runs.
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
        // Every result goes to TakePhoto first, so its own camera and album codes are handled
        // there.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        // The network-album result carries a serializable map under "images", which is passed
        // whole to upLoadImages.
        if (requestCode==REQUEST_NET_ALBUM && resultCode==RESULT_OK) {
            Map<String, Object> map = (Map<String, Object>) data.getSerializableExtra("images");
            mvpPresenter.upLoadImages((Map) map);
        }
    }

    @Override
    public void editResult(boolean result) {
        // On success, posts events for the category, not-sale, in-sale and repo listeners, then
        // closes the screen; on failure the screen stays open.
        if (result){
            EventBus.getDefault().post(new ShopOrderClassifyEvent());
            EventBus.getDefault().post(new ShopOrderNotSaleEvent());
            EventBus.getDefault().post(new ShopOrderInSaleEvent());
            // goodsState was set by the sale button pressed, so this is 0 or 1.
            EventBus.getDefault().post(new ShopOrderRepoEvent(Integer.valueOf(goodsState)));
            finishActivity(this);
        }
    }

    @Override
    public void setClassifyList(List<ShopOrderClassifyEntity.DataBean> classifyList) {
        // A null list skips the pop-up. Otherwise the pop-up opens, showing either the picker or
        // the no-category notice.
        if (classifyList!=null){
            List<String> classStringList = new ArrayList<>();
            if (classifyList.size()>0){
                classifyPickerView.setVisibility(View.VISIBLE);
                noClassNotice.setVisibility(View.GONE);
                selectClaList = classifyList;
                for (int i = 0; i < selectClaList.size(); i++) {
                    classStringList.add(selectClaList.get(i).getCat_name());
                }
                // Categories already on the item are removed by name, so they cannot be picked
                // twice. Example: loaded A, B, C with A already chosen leaves B and C.
                classStringList.removeAll(editClassAdapter.getClaNameList());
                if (classStringList.size()>0){
                    classifyPickerView.setData(classStringList);
                    // Starts at index size/2: with B and C that is index 1, so C is picked if
                    // complete is pressed before any scrolling.
                    currentClassText =classStringList.get( classStringList.size()/2);
                }else{
                    classifyPickerView.setVisibility(View.GONE);
                    noClassNotice.setVisibility(View.VISIBLE);
                }
            }else{
                classifyPickerView.setVisibility(View.GONE);
                noClassNotice.setVisibility(View.VISIBLE);
            }
            showClassifyPopWindow();
        }
    }

    @Override
    public void addClaResult(boolean result, JSONObject data) {
        // A newly created category is appended directly, without the 5-row check in onClick and
        // without operationPosition. optString turns missing keys into empty strings.
        if(result){
            PopwindowUtils.closePopWindow(mClassifyWindow);
            ShopOrderClassifyEntity.DataBean dataBean = new ShopOrderClassifyEntity.DataBean();
            // Closes the category pop-up first, since the new category is appended directly rather
            // than picked.
            dataBean.setId(data.optString("cat_id"));
            dataBean.setCat_name(data.optString("cat_name"));
            editClassAdapter.getClaList().add(dataBean);
            editClassAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setImages(ShopFoodInfoEntity.ImgListBean entity) {
        // Replaces foodEntity's image list with this one image and inserts it at the front of the
        // grid; foodEntity must already be non-null.
        if (null != entity){
            isNewAddImage = true;
            List<ShopFoodInfoEntity.ImgListBean> list = new ArrayList<>();
            list.add(entity);
            foodEntity.setImgList(list);
            mGoodsImgAdapter.getImageList().add(0,entity);
            mGoodsImgAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void shelveResult(boolean result) {
        // Events are posted only on success, but the screen closes either way.
        if (result){
            EventBus.getDefault().post(new GoodsInSaleEvent());
            EventBus.getDefault().post(new GoodNotSaleEvent());
            EventBus.getDefault().post(new GoodsRepoEvent(Integer.valueOf(goodsState)));
        }
        finishActivity(this);
    }

    @Override
    public void setFoodsInfo(ShopFoodInfoEntity foodInfoEntity) {
        // Fills the form from the loaded item and adopts it as foodEntity; a null item gives a
        // fresh empty entity instead.
        if (null != foodInfoEntity) {
            foodEntity = foodInfoEntity;
            editGoodsName.setText(foodInfoEntity.getFood_name());//商品名称
            editGoodsPrice.setText(foodInfoEntity.getFood_price());//商品价格
            editGoodsDescribe.setText(foodInfoEntity.getFood_desc());//商品描述
            if (null != foodInfoEntity.getImgList() && foodInfoEntity.getImgList().size() > 0) {
                setFoodsImages();//商品图片
            }
            //口味
            if (foodEntity.getHas_attribute() == 0){
                svTasteGroupSwitch.setOpened(false);
            }else{
                svTasteGroupSwitch.setOpened(true);
                if (foodEntity.getAttribute_info()!=null && foodEntity.getAttribute_info().size()>0){
                    rlStoreList.setVisibility(View.VISIBLE);
                }
            }
            //是否多规格
            if (foodEntity.getSpecs() == 0){//不多规格
                outSpecificationSwitch.setOpened(false);//不多规格
                if (foodEntity.getIs_discount() == 1) {
                    outPromotionSwitch.setOpened(true);;
                    promotionLayout.setVisibility(View.VISIBLE);
                    editPromotionPrice.setText(foodEntity.getDiscount_fee());//优惠金额
                }else{
                    outPromotionSwitch.setOpened(false);;
                    promotionLayout.setVisibility(View.GONE);
                }
                //会员价格
                if (foodEntity.getIs_vip() == 1){
                    outMembersSwitch.setOpened(true);;
                    membersLayout.setVisibility(View.VISIBLE);
                    editMembersPrice.setText(foodEntity.getVip_price());//会员商品价格
                }else{
                    outMembersSwitch.setOpened(false);;
                    membersLayout.setVisibility(View.GONE);
                }
            }else{
                outSpecificationSwitch.setOpened(true);//多规格
                lilyNoSpecification.setVisibility(View.GONE);
                lilyAddSpecification.setVisibility(View.VISIBLE);
                // spes_str is parsed as a JSON list of SpecificationItemEntity. A parse error is
                // caught and leaves the rows as they were.
                if (!TextUtils.isEmpty(foodEntity.getSpes_str())){
                    try{
                        Gson gson = new Gson();
                        List<SpecificationItemEntity> dealEntities = gson.fromJson(foodEntity.getSpes_str(),
                                new TypeToken<List<SpecificationItemEntity>>(){}.getType());
                        mAdapter.addData(dealEntities);
                    }catch (Exception e){

                    }
                }
            }
            // Loaded categories are converted and appended; changeType iterates cat_list, so it
            // must not be null.
            editClassAdapter.getClaList().addAll(changeType(foodEntity.getCat_list()));
            editClassAdapter.notifyDataSetChanged();//选中分类
            // Tags are restored by substring match on food_tag, the reverse of what getGoodsEntity
            // writes. Once setListener's listeners are attached, each setChecked here fires them.
            // If several of the exclusive tags are present, Tela, checked last, is the one left
            // checked.
            if (foodInfoEntity.getFood_tag()!=null&& foodInfoEntity.getFood_tag().length()>0){
                if (foodInfoEntity.getFood_tag().contains("新品上架")){
                    cbNewGoodsTag.setChecked(true);
                }
                if (foodInfoEntity.getFood_tag().contains("微辣")){
                    cbGoodsTagWeila.setChecked(true);
                }
                if (foodInfoEntity.getFood_tag().contains("中辣")){
                    cbGoodsTagZhongla.setChecked(true);
                }
                if (foodInfoEntity.getFood_tag().contains("特辣")){
                    cbGoodsTagTela.setChecked(true);
                }
            }
        } else {
            foodEntity = new ShopFoodInfoEntity();
        }
    }

    @Override
    public void getManagementGroupList(List<ModifyManagementGroupEntity> managementGroupEntities) {
        // A non-empty list fills the grid, then setUnCheckedShop is called for each id in the
        // item's attribute_info. An empty list sets the flag that blocks the taste switch. The
        // list must be non-null.
        if (managementGroupEntities.size()>0){
            isNullManagementGroupEntity = false;
            mEditManagementGroupAdapter.setData(managementGroupEntities);
            // This applies only when setFoodsInfo has already run; before that, foodEntity has no
            // attribute_info.
            if (foodEntity != null && foodEntity.getAttribute_info() != null && foodEntity.getAttribute_info().size()>0){
                for (int i = 0; i < foodEntity.getAttribute_info().size(); i++) {
                    mEditManagementGroupAdapter.setUnCheckedShop(foodEntity.getAttribute_info().get(i).getIdX());
                }
            }
        }else{
            isNullManagementGroupEntity = true;
        }
    }

    /**
     * 类改变为dataBean
     */
    private List<ShopOrderClassifyEntity.DataBean> changeType(List<ShopFoodInfoEntity.CatListBean> catList){
        // Copies name and id from each CatListBean into a DataBean, the type editClassAdapter
        // holds; the inverse of getCatIds.
        List<ShopOrderClassifyEntity.DataBean> dataBeans = new ArrayList<>();
        for (ShopFoodInfoEntity.CatListBean bean:catList){
            ShopOrderClassifyEntity.DataBean dataBean = new ShopOrderClassifyEntity.DataBean();
            dataBean.setCat_name(bean.getCat_name());
            dataBean.setId(bean.getId());
            dataBeans.add(dataBean);
        }
        return dataBeans;

    }

    @Override
    public void onAddClick() {
        // Called by the image adapter's add entry; opens the photo source window.
        showImageSelectWindow();
    }

    @Override
    public void delGoodsPic(ShopFoodInfoEntity.ImgListBean bean) {
        // The presenter is asked to delete only while no image has been added in this session,
        // using the item id and the picture's food_img_id.
        if (!isNewAddImage)
            mvpPresenter.delGoodsPic(foodEntity.getId(),bean.getFood_img_id());
    }

    @Override
    public void onClaItemClick(int position) {
        // Tapping an existing category row reloads the list and marks that row to be replaced by
        // the next pick.
        mvpPresenter.getClassifyList();
        operationPosition = position;
    }

    /**
     * 输入dialog
     */
    private void showInputDialog() {
        // The dialog is built once and reused; the text field is cleared after each submit, so it
        // opens empty next time.
        if (alertDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(dialogView);
            AlertDialog.Builder builder = new AlertDialog.Builder(this,R.style.LodingDialog);
            builder.setView(dialogView);
            final EditText editText = (EditText) dialogView.findViewById(R.id.poster_name_edit);
            editText.setHint("请输入分类名称");
            Button submitBtn = (Button) dialogView.findViewById(R.id.submit_name_btn);
            Button cancelBtn = (Button) dialogView.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = editText.getText().toString();
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.show(ShopOrderEditFoodsActivity.this, "请输入分类名称！");
                        return;
                    }
                    // The created category comes back through addClaResult, which closes the
                    // pop-up and appends it.
                    mvpPresenter.addClassify(name);
                    editText.setText("");
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
        }
        // Shown on every call, whether the dialog was just built or reused.
        alertDialog.show();
    }

}
