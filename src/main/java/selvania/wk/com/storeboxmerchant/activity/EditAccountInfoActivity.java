/*
 * Drives the settlement-account step of a merchant form: it fills the screen from an
 * EditMerchantInfoEntity.DataBean passed in the intent, lets the user pick bank, province, city
 * and branch in child screens, captures ID and shop photos, and hands validation and saving to
 * EditAccountInfoPresenter. infoEntity is the shared state: pickers, uploads and isBack all write
 * into it. company_type_id "3" shows the personal block, "2" the corporate-card choice, and
 * anything else neither. A photo goes from permission request, through capture, to upload and then
 * setImage, and photoType selects which slot it fills.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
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
import com.wgd.gdcp.gdcplibrary.GDCompress;
import com.wgd.gdcp.gdcplibrary.GDCompressImageListener;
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
import selvania.wk.com.storeboxmerchant.activity.merchant.AccountCheckStatusActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.DepositBankActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.BranchBankEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.WebEventMsg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.EditAccountInfoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.EditAccountInfoPresenter;
import selvania.wk.com.storeboxmerchant.photoLibrary.CheckImageUtils;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.IdcardValidator;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.NameLengthFilter;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnLongTimeLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * Serves at once as the presenter's view, the click listener for the photo popup, the TakePhoto
 * result sink and TakePhoto's permission gate through invoke.
 */
public class EditAccountInfoActivity extends MvpActivity<EditAccountInfoPresenter> implements EditAccountInfoView, View.OnClickListener, TakePhoto.TakeResultListener, InvokeListener {

    /**
     * These codes must match the switch cases in the PermissionProxy: 2 routes to the storage
     * callbacks and 3 to the camera callbacks. The value 3 also equals photoType for the hand-held
     * ID photo, and requestCallPhoneSuccess and takeSuccess compare the two.
     */
    private static final int REQUEST_CODE_SDCARD = 2;
    private static final int REQUEST_CODE_CAMERA = 3;
    /**
     * The window is created lazily in showImageSelectWindow from mPhotoWindowView, which
     * initPopWindow inflates during setupViews.
     */
    private PopupWindow mPhotoPopWindow;
    private View mPhotoWindowView;
    /**
     * Bound fields stay package-visible because the view binder assigns them directly and nulls
     * them on unbind.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_legal_name)
    EditText etLegalName;
    @BindView(R.id.et_id_card_number)
    EditText etIdCardNumber;
    @BindView(R.id.tv_id_card_front_title)
    TextView tvIdCardFront;
    @BindView(R.id.iv_id_card_front)
    ImageView ivIdCardFront;
    @BindView(R.id.iv_id_card_reverse)
    ImageView ivIdCardReverse;
    @BindView(R.id.tv_tv_bank_name)
    TextView tvTvBankName;
    @BindView(R.id.et_bank_card_number)
    EditText etBankCardNumber;
    @BindView(R.id.tv_bank_province)
    TextView tvBankProvince;
    @BindView(R.id.tv_bank_city)
    TextView tvBankCity;
    @BindView(R.id.tv_text_bank_city_title)
    TextView tvTextBankCity;
    /**
     * Declared as TextView even though the name starts with et: the branch is chosen in
     * SelectBankBranchActivity, not typed.
     */
    @BindView(R.id.et_sub_branch)
    TextView etSubBranch;
    @BindView(R.id.btn_pre_step)
    Button btnPreStep;
    @BindView(R.id.btn_next_step)
    Button btnNextStep;
    @BindView(R.id.iv_id_card_hand)
    ImageView ivIdCardHand;
    @BindView(R.id.ll_personal_info)
    LinearLayout llPersonalInfo;
    @BindView(R.id.ll_for_corporate)
    RelativeLayout llForCorporate;
    @BindView(R.id.rb_for_corporate_no)
    RadioButton rbForCorporateNo;
    @BindView(R.id.rb_for_corporate_yes)
    RadioButton rbForCorporateYes;
    @BindView(R.id.tv_legal_name_title)
    TextView tvLegalNameTitle;
    @BindView(R.id.tv_account_name)
    TextView tvAccountName;
    @BindView(R.id.rely_account_name)
    RelativeLayout relyAccountName;
    @BindView(R.id.tv_id_card_title)
    TextView tvIdCardTitle;
    @BindView(R.id.tv_card_des)
    TextView tv_card_des;
    @BindView(R.id.tv_id_card_back_title)
    TextView tvIdCardBackTitle;
    @BindView(R.id.tv_id_card_hand_title)
    TextView tvIdCardHandTitle;
    @BindView(R.id.tv_for_corporate_title)
    TextView tvForCorporateTitle;
    @BindView(R.id.tv_bank_number_title)
    TextView tvBankNumberTitle;
    @BindView(R.id.tv_open_bank_title)
    TextView tvOpenBankTitle;
    @BindView(R.id.tv_open_province_title)
    TextView tvOpenProvinceTitle;
    @BindView(R.id.tv_sub_bank_title)
    TextView tvSubBankTitle;
    /**
     * Both date views hold text in yyyy/MM/dd form, written by the date dialog and parsed back by
     * showDatePickDialog. The end date may instead hold the long-term string.
     */
    @BindView(R.id.et_id_card_number_start_data)
    TextView et_id_card_number_start_data;
    @BindView(R.id.et_id_card_number_end_data)
    TextView et_id_card_number_end_data;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_interior)
    ImageView ivInterior;
    @BindView(R.id.iv_photo)
    ImageView ivPhoto;

    /**
     * 图片类型：1证件正面 2证件反面 3手持证件 4室内环境 5照片
     */
    private int photoType;
    // 选择图片的工具
    CheckImageUtils mCheckImageUtil;

    /**
     * Edited in place for the life of the screen and passed on unchanged in references by
     * saveSuccess and isBack. setupViews reads it from the "infoEntity" extra before anything else
     * uses it.
     */
    private EditMerchantInfoEntity.DataBean infoEntity;
    /**
     * Last picker results. mProvinceEntity stays null until a province is picked or defaulted, and
     * the city click depends on that.
     */
    private BranchBankEntity.DataBean mBranchBankEntity;
    private CitysEntity.DataBean mCitysEntity;
    private CitysEntity.DataBean mProvinceEntity;
    private BankListEntity.DataBean bankEntity;
    /**
     * Starts with six fixed branch names from initTempData; setBranchData appends server branch
     * names to the same list.
     */
    List<String> bankList;

    /**
     * Request codes for the picker screens handled in onActivityResult. Code 1 is kept separately
     * for CropActivity.
     */
    private final int REQUEST_PROVINCE = 1230;
    private final int REQUEST_BANK = 1231;
    private final int REQUEST_CITY = 1232;
    private final int REQUEST_BANK_BRANCH = 1233;
    /**
     * Comes from the "hasWrongInfo" extra. When true, the form is a resubmission: setupViews marks
     * the rejected fields red, and saveSuccess and isBack choose different next screens.
     */
    private boolean hasWrong;
    /**
     * Created on first use by getTakePhoto. Every access goes through that method so the lazy
     * creation is never skipped.
     */
    private TakePhoto takePhoto;

    @Override
    protected EditAccountInfoPresenter createPresenter() {
        return new EditAccountInfoPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set and bound before any bound field is touched; title and btnBack
        // are used right after.
        setContentView(R.layout.activity_edit_account_info);
        ButterKnife.bind(this);
        title.setText("结算账户");
        // The visible back button is hidden. Going back still works through btn_pre_step and the
        // hardware back key, and both run isBack.
        btnBack.setVisibility(View.GONE);
        // Runs before any click can call showImageSelectWindow, which needs mPhotoWindowView.
        initPopWindow();
        infoEntity = (EditMerchantInfoEntity.DataBean) getIntent().getExtras().getSerializable("infoEntity");
        hasWrong = getIntent().getExtras().getBoolean("hasWrongInfo", false);
        // A resubmission keeps the entity exactly as received. A new entry first fills a default
        // bank code, province id "1" and city id "1", each only when the current value is empty.
        if (hasWrong) {
            setInfo();
            setErrorInfo();
        } else {
            // Because the code is now non-empty, setInfo asks the presenter for the bank list, and
            // setBankList then shows the matching bank name.
            if (TextUtils.isEmpty(infoEntity.getIssins_code())) {
                infoEntity.setIssins_code("01020000");
            }
            // The default province entity gets id "1" but no name. The city click's name check
            // then fails on the entity and falls through to the province label, which setInfo sets
            // to 北京市, so no city picker opens. When prov_id was already set, mProvinceEntity stays
            // null and a city click only shows the "choose a province first" toast.
            if (TextUtils.isEmpty(infoEntity.getProv_id())) {
                infoEntity.setProv_id("1");
                infoEntity.setProvice_name("北京市");
                mProvinceEntity = new CitysEntity.DataBean();
                mProvinceEntity.setId("1");
            }
            // Default city id "1" with the name 北京市, matching the default province.
            if (TextUtils.isEmpty(infoEntity.getCity_id())) {
                mCitysEntity = new CitysEntity.DataBean();
                mCitysEntity.setId("1");
                infoEntity.setCity_id("1");
                infoEntity.setCity_name("北京市");
            }
            setInfo();
        }
        // For type "3" the account name follows the legal name. The watcher covers later edits and
        // the line below copies the value already loaded.
        if (infoEntity.getCompany_type_id().equals("3")) {
            // setInfo has already put settlement_name into etLegalName, so this copy shows it
            // before any edit happens.
            tvAccountName.setText(etLegalName.getText().toString().trim());
            setFaOrJie("结算人身份证正面", "结算人身份证反面", "结算人手持身份证");
            etLegalName.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Copies the full current text on every change, so the label never lags behind
                    // the field.
                    tvAccountName.setText(s.toString());
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        } else if (infoEntity.getCompany_type_id().equals("2")) {
            setFaOrJie("法人身份证正面", "法人身份证反面", "法人手持身份证");
            llForCorporate.setVisibility(View.VISIBLE);
            tv_card_des.setText("企业名称对应的银行卡号");
        } else {
            setFaOrJie("法人身份证正面", "法人身份证反面", "法人手持身份证");
            tv_card_des.setText("法人对应的银行卡号");
        }
        // setFilters replaces any filters declared in the layout. Filters apply only to later
        // edits, so the name that setInfo already loaded is not passed through them.
        InputFilter[] inputFilter = {new TextualTypeFilter(),new NameLengthFilter(10)};
        etLegalName.setFilters(inputFilter);
        initTempData();
    }

    /**
     * Sets the captions of the front, back and hand-held ID photos. setupViews picks
     * settlement-person or legal-person wording by company type.
     */
    private void setFaOrJie(String titleOne, String titleTwo, String titleThree) {
        tvIdCardFront.setText(titleOne);
        tvIdCardBackTitle.setText(titleTwo);
        tvIdCardHandTitle.setText(titleThree);
    }

    /**
     * Requests the bank list only when a bank code exists. The asynchronous reply reaches
     * setBankList, which fills tvTvBankName.
     */
    private void setInfo() {
        if (!TextUtils.isEmpty(infoEntity.getIssins_code())) {
            mvpPresenter.getBankList();
        }
        // The personal block is hidden by default and shown again only for type "3". The
        // account-name row is always shown.
        llPersonalInfo.setVisibility(View.GONE);
        relyAccountName.setVisibility(View.VISIBLE);
        // Only type "3" loads the ID fields, the optional date and number fields, and all five
        // images. Empty values leave the views as they are.
        if (infoEntity.getCompany_type_id().equals("3")) {
            llPersonalInfo.setVisibility(View.VISIBLE);
            etLegalName.setText(infoEntity.getSettlement_name());
            etIdCardNumber.setText(infoEntity.getCertif_id());
            if (!TextUtils.isEmpty(infoEntity.getCertif_start_date())) {
                et_id_card_number_start_data.setText(infoEntity.getCertif_start_date());
            }
            if (!TextUtils.isEmpty(infoEntity.getCertif_end_date())) {
                et_id_card_number_end_data.setText(infoEntity.getCertif_end_date());
            }
            if (!TextUtils.isEmpty(infoEntity.getLink_wechat_number())) {
                etNumber.setText(infoEntity.getLink_wechat_number());
            }
            showImage(infoEntity.getShop_interior_environment(), ivInterior);
            showImage(infoEntity.getPhoto_url(), ivPhoto);
            showImage(infoEntity.getCertif_photo_front(), ivIdCardFront);
            showImage(infoEntity.getCertif_photo_back(), ivIdCardReverse);
            showImage(infoEntity.getCertif_photo_hand(), ivIdCardHand);
        } else if (infoEntity.getCompany_type_id().equals("2")) {
            tvAccountName.setText(infoEntity.getSettlement_name());
            // A non-empty card_type other than "0" checks Yes; empty or "0" checks No.
            // btn_next_step writes the choice back as "0" or "1".
            if (!TextUtils.isEmpty(infoEntity.getCard_type()) && !infoEntity.getCard_type().equals("0")) {
                rbForCorporateYes.setChecked(true);
            } else {
                rbForCorporateNo.setChecked(true);
            }
            tv_card_des.setText("企业名称对应的银行卡号");
        } else {
            tvAccountName.setText(infoEntity.getSettlement_name());
            tv_card_des.setText("法人对应的银行卡号");
        }

        // These bank fields are filled for every company type, including empty values from the
        // entity.
        tvBankProvince.setText(infoEntity.getProvice_name());
        tvBankCity.setText(infoEntity.getCity_name());
        etBankCardNumber.setText(infoEntity.getCard_no());
        etSubBranch.setText(infoEntity.getSub_bank());
    }

    /**
     * wait_process_field lists backend field names that need fixing, and each name found turns its
     * caption red. A null or empty list leaves every caption unchanged. Bank fields apply to all
     * types, ID fields only to "3", and card_type only to "2".
     */
    private void setErrorInfo() {
        List<String> name_field = infoEntity.getWait_process_field();
        if (name_field == null || name_field.size() <= 0) {
            return;
        }
        if (name_field.contains("sub_bank")) {
            setTextRed(tvSubBankTitle);
        }
        if (name_field.contains("city_id")) {
            setTextRed(tvTextBankCity);
        }
        if (name_field.contains("prov_id")) {
            setTextRed(tvOpenProvinceTitle);
        }
        if (name_field.contains("issins_code")) {
            setTextRed(tvOpenBankTitle);
        }
        if (name_field.contains("card_no")) {
            setTextRed(tvBankNumberTitle);
        }
        if (infoEntity.getCompany_type_id().equals("3")) {
            if (name_field.contains("certif_photo_front")) {
                setTextRed(tvIdCardFront);
            }
            if (name_field.contains("certif_photo_back")) {
                setTextRed(tvIdCardBackTitle);
            }
            if (name_field.contains("certif_photo_hand")) {
                setTextRed(tvIdCardHandTitle);
            }
            if (name_field.contains("certif_id")) {
                setTextRed(tvIdCardTitle);
            }
            // Both settlement_name and card_name mark the same legal-name title, so either
            // rejection reason highlights it.
            if (name_field.contains("settlement_name")) {
                setTextRed(tvLegalNameTitle);
            }
            if (name_field.contains("card_name")) {
                setTextRed(tvLegalNameTitle);
            }

        } else if (infoEntity.getCompany_type_id().equals("2")) {
            // Type "2" adds only the corporate-card choice to the bank fields checked above.
            if (name_field.contains("card_type")) {
                setTextRed(tvForCorporateTitle);
            }
        }
    }

    private void setTextRed(TextView textView) {
        textView.setTextColor(Color.RED);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Rebuilds bankList with six fixed names each time it runs. The adapter built here is local
     * and ends with the method.
     */
    private void initTempData() {
        bankList = new ArrayList<>();
        bankList.add("中国工商银行股份有限公司北京麦子店支行");
        bankList.add("中国工商银行北京长安支行建国门内大街分理处");
        bankList.add("中国工商银行股份有限公司北京西四支行");
        bankList.add("中国工商银行股份有限公司北京体育场支行");
        bankList.add("中国工商银行股份有限公司北京国展支行");
        bankList.add("中国工商银行股份有限公司北京琉璃井支行");
        ArrayAdapter<String> arr_adapter=new ArrayAdapter<String>(this,android.R.layout.simple_list_item_1, bankList);
    }

    /**
     * Inflates the popup content against the decor view for layout parameters without attaching
     * it. All four buttons report to this activity's onClick.
     */
    private void initPopWindow() {
        ViewGroup parent = (ViewGroup) getWindow().getDecorView();
        mPhotoWindowView = LayoutInflater.from(this).inflate(R.layout.popwindowlayout_camera, parent, false);
        AutoUtils.autoSize(mPhotoWindowView);
        mPhotoWindowView.findViewById(R.id.rl_take_picture).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_photo_album).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.close).setOnClickListener(this);
        mPhotoWindowView.findViewById(R.id.rl_net_photo_album).setOnClickListener(this);
    }

    /**
     * Built once and reused on later taps, anchored on the title view. It must run after
     * initPopWindow.
     */
    private void showImageSelectWindow() {
        if (mPhotoPopWindow == null) {
            mPhotoPopWindow = PopwindowUtils.getInstance(this, mPhotoWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        PopwindowUtils.showPopWindow(mPhotoPopWindow, title);
    }

    @OnClick({R.id.btn_back, R.id.iv_id_card_front, R.id.iv_id_card_reverse, R.id.iv_id_card_hand, R.id.tv_bank_city
            , R.id.tv_bank_province, R.id.et_sub_branch, R.id.btn_pre_step, R.id.rely_start, R.id.rely_end
            , R.id.btn_next_step, R.id.tv_tv_bank_name, R.id.iv_interior, R.id.iv_photo})
    public void onViewClicked(View view) {
        // Every bound clickable view reaches here, and the view id picks the action.
        switch (view.getId()) {
            case R.id.rely_start:
                // The last argument is 1 for the start date and 2 for the end date. Only 2 adds
                // the long-term option in showDatePickDialog.
                showDatePickDialog(DateType.TYPE_YMD, et_id_card_number_start_data, 1);
                break;
            case R.id.rely_end:
                showDatePickDialog(DateType.TYPE_YMD, et_id_card_number_end_data, 2);
                break;
            case R.id.btn_back:
                // isBack saves the draft, opens the previous form and finishes this activity.
                // onBackPressed then runs as well.
                isBack();
                onBackPressed();
                break;
            case R.id.tv_tv_bank_name:
                Intent intentBank = new Intent();
                intentBank.setClass(mContext, DepositBankActivity.class);
                startActivityForResult(intentBank, REQUEST_BANK);
                break;
            case R.id.tv_bank_city:
                // With no province entity the user must pick one first, even if the label shows a
                // province loaded from the entity. For the four municipalities the city already
                // equals the province, so no picker opens. Any other province opens
                // NewCitySelectActivity with the chosen province.
                if (mProvinceEntity == null) {
                    ToastUtil.show(EditAccountInfoActivity.this, "请先选择省份");
                } else if ("北京市".equals(mProvinceEntity.getName())
                        || "天津市".equals(mProvinceEntity.getName())
                        || "上海市".equals(mProvinceEntity.getName())
                        || "重庆市".equals(mProvinceEntity.getName())
                        || "北京市".equals(tvBankProvince.getText().toString())
                        || "天津市".equals(tvBankProvince.getText().toString())
                        || "上海市".equals(tvBankProvince.getText().toString())
                        || "重庆市".equals(tvBankProvince.getText().toString())
                        ) {
                    //不需要选择
                } else {
                    Intent intentCity = new Intent();
                    intentCity.setClass(mContext, NewCitySelectActivity.class);
                    intentCity.putExtra("province", mProvinceEntity);
                    intentCity.putExtra("Add", 1);
                    startActivityForResult(intentCity, REQUEST_CITY);
                }
                break;
            case R.id.tv_bank_province:
                Intent intentProvince = new Intent();
                intentProvince.setClass(mContext, NewProvinceSelectActivity.class);
                intentProvince.putExtra("Add", 1);
                startActivityForResult(intentProvince, REQUEST_PROVINCE);
                break;
            case R.id.et_sub_branch:
                // Checks run in order (bank code, then province id, then city id), and the first
                // empty one shows its toast and returns. The city id is sent as
                // "city_serial_number" together with the bank code.
                Intent intent = new Intent();
                if (TextUtils.isEmpty(infoEntity.getIssins_code())) {
                    ToastUtil.show(EditAccountInfoActivity.this, "请先选择银行");
                    return;
                }
                if (TextUtils.isEmpty(infoEntity.getProv_id())) {
                    ToastUtil.show(EditAccountInfoActivity.this, "请先选择省份");
                    return;
                }
                if (TextUtils.isEmpty(infoEntity.getCity_id())) {
                    ToastUtil.show(EditAccountInfoActivity.this, "请先选择城市");
                    return;
                }
                intent.setClass(this, SelectBankBranchActivity.class);
                intent.putExtra("issins_code", infoEntity.getIssins_code());
                intent.putExtra("city_serial_number", infoEntity.getCity_id());
                startActivityForResult(intent, REQUEST_BANK_BRANCH);
                break;
            case R.id.btn_next_step:
                // Type "3" sends the personal fields and dates to checkPersonInfo. Other types
                // only send the bank card and branch to checkMerchantInfo.
                if (infoEntity.getCompany_type_id().equals("3")) {
                    mvpPresenter.checkPersonInfo(infoEntity, etLegalName, etIdCardNumber, etBankCardNumber
                            , etSubBranch, et_id_card_number_start_data, et_id_card_number_end_data);
                } else {
                    if (infoEntity.getCompany_type_id().equals("2")) {
                        // Written before validation: No gives "0" and anything else gives "1", so
                        // an unchecked pair is sent as "1".
                        infoEntity.setCard_type(rbForCorporateNo.isChecked() ? "0" : "1");
                    }
                    mvpPresenter.checkMerchantInfo(infoEntity, etBankCardNumber, etSubBranch);
                }
                break;
            case R.id.btn_pre_step:
                isBack();
                onBackPressed();
                break;
            case R.id.iv_id_card_front:
                // photoType is set before the popup opens, and each later stage (permission,
                // capture, upload, setImage) reads it to know which slot is being filled.
                photoType = 1;
                showImageSelectWindow();
                break;
            case R.id.iv_id_card_reverse:
                photoType = 2;
                showImageSelectWindow();
                break;
            case R.id.iv_id_card_hand:
                photoType = 3;
                showImageSelectWindow();
                break;
            case R.id.iv_interior:
                photoType = 4;
                showImageSelectWindow();
                break;
            case R.id.iv_photo:
                photoType = 5;
                showImageSelectWindow();
                break;

        }
    }

    @ShowRequestPermissionRationale(REQUEST_CODE_SDCARD)
    public void whyNeedSdCard() {
        // Runs as the rationale handler for code 2 and simply requests storage permission again.
        MPermissions.requestPermissions(EditAccountInfoActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * 关于takePhoto的界面回调情况---------------------------
     */
    public TakePhoto getTakePhoto() {
        // The TakePhotoImpl is wrapped by TakePhotoInvocationHandler, which consults invoke on
        // this activity before running TakePhoto methods. It is created once and reused.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Called before super.onCreate, so TakePhoto restores its saved state before the base
        // activity does its own setup.
        getTakePhoto().onCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @PermissionGrant(REQUEST_CODE_CAMERA)
    public void requestCallPhoneSuccess() {
        // Only photoType 3, the hand-held photo, equals REQUEST_CODE_CAMERA and goes through
        // TakePhoto. Every other type opens CropActivity with a card-shaped frame in a 855:541
        // ratio, and its result returns under request code 1.
        if (REQUEST_CODE_CAMERA == photoType) {
            mCheckImageUtil = new CheckImageUtils();
            mCheckImageUtil.takePhoto(getTakePhoto(), 128, 0, false);
        } else {
            Intent intent = new Intent(this, CropActivity.class);
            intent.putExtra("ratio_width", 855);
            intent.putExtra("ratio_height", 541);
            intent.putExtra("percent_width", 0.8F);
            intent.putExtra("mask_color", 0x2F000000);
            intent.putExtra("rect_corner_color", 0xFF00FF00);
            intent.putExtra("text_color", 0xFFFFFFFF);
            intent.putExtra("hint_text", "请将方框对准证件拍照");
            // The current time in milliseconds names the file, so each capture writes a new file
            // under /CameraCardCrop on external storage.
            intent.putExtra("IMAGE_PATH", Environment.getExternalStorageDirectory().getAbsolutePath() + "/CameraCardCrop/" + System.currentTimeMillis() + ".jpg");
            startActivityForResult(intent, 1);
        }
        // 申请到权限，调用相机接口

    }

    @PermissionDenied(REQUEST_CODE_CAMERA)
    public void requestCallPhoneFailed() {
        Toast.makeText(this, "相机打开失败!", Toast.LENGTH_SHORT).show();
    }

    @PermissionGrant(REQUEST_CODE_SDCARD)
    public void requestSdcardSuccess() {
        // Opens album selection through CheckImageUtils. The chosen image arrives in takeSuccess
        // and is handled by the current photoType.
        mCheckImageUtil = new CheckImageUtils();
        mCheckImageUtil.takePhoto(getTakePhoto(), 129, 1, false);

    }

    @PermissionDenied(REQUEST_CODE_SDCARD)
    public void requestSdcardFailed() {
        Toast.makeText(this, "sd卡没法访问!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 关于takePhoto界面 回调 成功 与 错误信息
     */
    @Override
    public void takeSuccess(TResult result) {
        // Prefers the compressed path and falls back to the original; if both are empty nothing is
        // uploaded. Type 3 photos pass through compressIMG first, while the others upload
        // immediately.
        if (REQUEST_CODE_CAMERA != photoType) {
            if (!TextUtils.isEmpty(result.getImage().getCompressPath()))
                mvpPresenter.upLoadImage(result.getImage().getCompressPath());
            else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
                mvpPresenter.upLoadImage(result.getImage().getOriginalPath());
            }
        } else {
            //手持身份证照片先压缩再上传
            if (!TextUtils.isEmpty(result.getImage().getCompressPath()))
                compressIMG(result.getImage().getCompressPath());
            else if (!TextUtils.isEmpty(result.getImage().getOriginalPath())) {
                compressIMG(result.getImage().getOriginalPath());
            }
        }
    }

    /**
     * GDCompress gets the same path as input and output, so the compressed file replaces the
     * original and imgPath stays valid for the upload.
     */
    private void compressIMG(final String imgPath) {
        new GDCompress(this, imgPath, imgPath, new GDCompressImageListener() {
            @Override
            public void OnSuccess(String s) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The upload is posted to the UI thread because it goes through the
                        // presenter, which updates views. When compression reports an error,
                        // nothing is uploaded.
                        mvpPresenter.upLoadImage(imgPath);
                    }
                });
            }

            @Override
            public void OnError(int i, String s) {

            }
        });
    }

    @Override
    public void takeFail(TResult result, String msg) {

    }

    @Override
    public void takeCancel() {

    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        // Returns PermissionManager's check for the TakePhoto method being invoked, which is how
        // the wrapper from getTakePhoto decides whether to proceed.
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        return type;
    }


    private void showImage(String url, ImageView ivShow) {
        // An empty url leaves the placeholder image in the view.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        // Values containing http are loaded as given; any other value is treated as a path and
        // prefixed with the fixed host.
        if (url.contains("http")) {
            Glide.with(this).load(url).into(ivShow);
        } else {
            Glide.with(this).load("http://admin.selvania.example/" + url).into(ivShow);
        }
    }

    @Override
    public void saveSuccess() {
        // Closes this screen, the merchant form and the branch picker before choosing where to go
        // next.
        finishActivity(EditAccountInfoActivity.this);
        AppManager.getInstance().finishActivity(EditMerchantInfoActivity.class);
        AppManager.getInstance().finishActivity(SelectBankBranchActivity.class);
        // The is_web flag is read and then reset to false at once, so it affects only this one
        // save.
        boolean isWeb = SharePreferenceUtil.getBoolean(EditAccountInfoActivity.this, "is_web", false);
        SharePreferenceUtil.putBoolean(this, "is_web", false);
        if (!isWeb) {
            Bundle bundle1 = new Bundle();
            // A first registration continues to AddStoreActivity with register=true. A
            // resubmission goes to AddStoreActivity with the entity when reject_type is 3, and
            // otherwise to AccountCheckStatusActivity with status 4.
            if (!hasWrong) {
                bundle1.putBoolean("register", true);
                toActivity(AddStoreActivity.class, bundle1);
            } else {
                if (3 == infoEntity.getReject_type()) {//店铺有错
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("infoEntity", infoEntity);
                    toActivity(AddStoreActivity.class, bundle);
                } else {//商户有错
                    Intent intent = new Intent(EditAccountInfoActivity.this, AccountCheckStatusActivity.class);
                    intent.putExtra("status", 4);
                    intent.putExtra("explain", "您的资料已提交");
                    startActivity(intent);
                }

            }
        } else {
            EventBus.getDefault().post(new WebEventMsg());
        }

    }

    @Override
    public void setImage(String url) {
        // Called after an upload succeeds. It closes the progress, stores the full URL on the
        // entity field for photoType and shows it with rounded corners; a photoType outside 1 to 5
        // only closes the progress.
        closeProgress();
        // The host prefix is added to every returned path. Unlike showImage, this does not check
        // for http first.
        url = "http://admin.selvania.example/" + url;
        // photoType was set when the image slot was tapped, so a result lands in the slot the user
        // chose.
        switch (photoType) {
            case 1:
                infoEntity.setCertif_photo_front(url);
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext)).into(ivIdCardFront);
                break;
            case 2:
                infoEntity.setCertif_photo_back(url);
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext)).into(ivIdCardReverse);
                break;
            case 3:
                infoEntity.setCertif_photo_hand(url);
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext)).into(ivIdCardHand);
                break;
            case 4:
                infoEntity.setShop_interior_environment(url);
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext)).into(ivInterior);
                break;
            case 5:
                infoEntity.setPhoto_url(url);
                Glide.with(this).load(url).transform(new GlideRoundTransform(mContext)).into(ivPhoto);
                break;
        }
    }

    @Override
    public void setBranchData(List<BranchBankEntity.DataBean> data) {
        // Appends to bankList without clearing it, so repeated calls add duplicate names.
        for (BranchBankEntity.DataBean b : data) {
            bankList.add(b.getBranch_name());
        }
    }

    @Override
    public void setBankList(List<BankListEntity.DataBean> data) {
        // With no bank code yet, the first bank named 工商银行 supplies the code without setting the
        // label. With a code, the first bank whose code matches sets the label. If nothing
        // matches, nothing changes.
        if (TextUtils.isEmpty(infoEntity.getIssins_code())) {
            for (BankListEntity.DataBean bank : data) {
                if (bank.getName().equals("工商银行")) {
                    infoEntity.setIssins_code(bank.getIssins_code());
                    break;
                }
            }
        } else {
            for (BankListEntity.DataBean bank : data) {
                if (bank.getIssins_code().equals(infoEntity.getIssins_code())) {
                    tvTvBankName.setText(bank.getName());
                    break;
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.close://选择相机弹窗 关闭
                // Closes with dismiss directly, while the other two buttons go through
                // PopwindowUtils.closePopWindow.
                mPhotoPopWindow.dismiss();
                break;
            case R.id.rl_take_picture://点击拍照
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // The camera code has no rationale handler, so the rationale check is false and
                // the request is always made.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_CAMERA)) {
                    MPermissions.requestPermissions(EditAccountInfoActivity.this, REQUEST_CODE_CAMERA, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_photo_album://选择相册
                PopwindowUtils.closePopWindow(mPhotoPopWindow);
                // Code 2 has a rationale handler, whyNeedSdCard, which itself requests storage
                // permission. So when this check returns true, the request is made from there
                // instead of here.
                if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_CODE_SDCARD)) {
                    MPermissions.requestPermissions(EditAccountInfoActivity.this, REQUEST_CODE_SDCARD, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }
                break;
            case R.id.rl_net_photo_album:
                break;
        }
    }

    /**
     * 裁剪拍照、选择银行、省市、支行的返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // TakePhoto sees every result first so it can finish its own capture flow. Results that
        // are not RESULT_OK stop here for the picker and crop codes.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        // Code 1 is CropActivity's result. Its IMAGE_PATH is uploaded directly and does not pass
        // through takeSuccess.
        if (requestCode == 1) {
            String path = data.getStringExtra("IMAGE_PATH");
            mvpPresenter.upLoadImage(path);
            return;
        }
        switch (requestCode) {
            case REQUEST_BANK:
                // Sets both the shown bank name and infoEntity's issins_code, which the branch
                // picker later requires.
                bankEntity = (BankListEntity.DataBean) data.getSerializableExtra("bank");
                tvTvBankName.setText(bankEntity.getName());
                infoEntity.setIssins_code(bankEntity.getIssins_code());
                break;
            case REQUEST_PROVINCE:
                // Stores both id and name on the entity, so isBack and the branch check see the
                // new province without reading the label.
                mProvinceEntity = (CitysEntity.DataBean) data.getSerializableExtra("province");
                tvBankProvince.setText(mProvinceEntity.getName());
                infoEntity.setProv_id(mProvinceEntity.getId());
                infoEntity.setProvice_name(mProvinceEntity.getName());

                // Choosing a province always resets the city. A municipality becomes its own city.
                // For other provinces the label and the city in infoEntity are cleared until a new
                // city is picked.
                mCitysEntity = new CitysEntity.DataBean();
                if ("北京市".equals(mProvinceEntity.getName())
                        || "天津市".equals(mProvinceEntity.getName())
                        || "上海市".equals(mProvinceEntity.getName())
                        || "重庆市".equals(mProvinceEntity.getName())) {
                    mCitysEntity.setId(mProvinceEntity.getId());
                    mCitysEntity.setName(mProvinceEntity.getName());
                    infoEntity.setCity_name(mCitysEntity.getName());
                    infoEntity.setCity_id(mCitysEntity.getId());
                    tvBankCity.setText(mCitysEntity.getName());
                } else {
                    infoEntity.setCity_name("");
                    infoEntity.setCity_id("");
                    tvBankCity.setText("");
                }
                break;
            case REQUEST_CITY:
                // Updates the city name and id together. The id is what the branch picker sends as
                // city_serial_number.
                mCitysEntity = (CitysEntity.DataBean) data.getSerializableExtra("city");
                tvBankCity.setText(mCitysEntity.getName());
                infoEntity.setCity_name(mCitysEntity.getName());
                infoEntity.setCity_id(mCitysEntity.getId());
                break;
            case REQUEST_BANK_BRANCH:
                // Only the label changes here. isBack and the presenter read the branch from
                // etSubBranch's text.
                mBranchBankEntity = (BranchBankEntity.DataBean) data.getSerializableExtra("branch");
                etSubBranch.setText(mBranchBankEntity.getBranch_name());
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back runs isBack, which opens the previous form and finishes this activity. It returns
        // false without calling super, so the base key handling is skipped.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void isBack() {
        // Each field is copied only when non-empty, so clearing a field on screen keeps the
        // entity's earlier value.
        if (!mvpPresenter.isTextEmpty(etLegalName)) {
            infoEntity.setCard_name(etLegalName.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(etLegalName)) {
            infoEntity.setCard_name(etLegalName.getText().toString());
        }
        // The ID number is saved only when IdcardValidator accepts it; an invalid entry keeps the
        // previous certif_id.
        if (!mvpPresenter.isTextEmpty(etIdCardNumber) && IdcardValidator.isValidatedAllIdcard(etIdCardNumber.getText().toString().trim())) {
            infoEntity.setCertif_id(etIdCardNumber.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(etBankCardNumber)) {
            infoEntity.setCard_no(etBankCardNumber.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(etSubBranch)) {
            infoEntity.setSub_bank(etSubBranch.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(et_id_card_number_start_data)) {
            infoEntity.setCertif_start_date(et_id_card_number_start_data.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(et_id_card_number_end_data)) {
            infoEntity.setCertif_end_date(et_id_card_number_end_data.getText().toString());
        }
        if (!mvpPresenter.isTextEmpty(etNumber)) {
            infoEntity.setLink_wechat_number(etNumber.getText().toString());
        }
        // Saves the draft as JSON under "EditMerchantInfoEntity" plus the saved account string, so
        // each account keeps its own draft. For example, account abc uses the key
        // EditMerchantInfoEntityabc.
        String json = JsonUtil.bean2Json(infoEntity);
        SharePreferenceUtil.putString(this, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(EditAccountInfoActivity.this, "account"), json);
        Bundle bundle = new Bundle();
        bundle.putSerializable("infoEntity", infoEntity);
        // register is the inverse of hasWrongInfo, so the previous form knows whether this is a
        // first registration or a resubmission.
        bundle.putBoolean("register", !hasWrong);
        bundle.putBoolean("hasWrongInfo", hasWrong);
        // Type "3" returns to ManageInfoActivity and every other type to EditMerchantInfoActivity.
        if ("3".equals(infoEntity.getCompany_type_id())) {
            toActivity(ManageInfoActivity.class, bundle);
        } else {
            toActivity(EditMerchantInfoActivity.class, bundle);
        }
        finishActivity(EditAccountInfoActivity.this);
    }

    /**
     * 选择日期的控件
     *
     * @param type
     * @param tvText
     * @param i      为2时可选长期
     */
    private void showDatePickDialog(DateType type, final TextView tvText, int i) {
        // The dialog opens on the date already shown in tvText, or on today when the text is empty
        // or too short.
        DatePickDialog dialog = new DatePickDialog(EditAccountInfoActivity.this);
        dialog.setYearLimt(100);
        dialog.setTitle("请选择时间");
        dialog.setType(type);
        dialog.setMessageFormat("yyyy/MM/dd");

        // Starts as the current time and is overwritten below only when a date was already
        // entered.
        Date date = new Date();

        String dateText = tvText.getText().toString().trim();
        // Parses fixed positions of yyyy/MM/dd text. For 2021/03/15, year 2021 gives setYear(121),
        // month 03 gives setMonth(2) and day 15 gives setDate(15).
        if (!TextUtils.isEmpty(dateText) && dateText.length() > 4) {
            String year1 = dateText.substring(0, 4);
            String month1 = dateText.substring(5, 7);
            String day1 = dateText.substring(8, 10);
            // The day is set to 1 first so that changing year and month cannot roll over. With
            // today on the 31st, setting February would otherwise move into March.
            date.setDate(1);
            date.setYear(Integer.parseInt(year1) - 1900);
            date.setMonth(Integer.parseInt(month1) - 1);
            date.setDate(Integer.parseInt(day1));
        }

        // setStartDate receives the parsed or current date, so the picker opens on the date
        // already shown.
        dialog.setStartDate(date);
        //设置回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Uses the same yyyy/MM/dd pattern that the parsing above expects.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String str = format.format(date);
                tvText.setText(str);
            }
        });
        dialog.show();
        // Only the end date (i == 2) gets the long-term option, set after show. The string it
        // passes is written as is, not as a formatted date.
        if (i == 2) {
            dialog.setOnLongTimeVisible(1);
            dialog.setOnLongTimeLisener(new OnLongTimeLisener() {
                @Override
                public void onLongTime(String date) {
                    tvText.setText(date);
                }
            });
        }
    }
}
