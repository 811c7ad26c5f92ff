/*
 * Edits a merchant's business information and passes it on to the next registration or edit
 * screen. setupViews binds the views, builds the type picker popup and calls initData, which fills
 * the fields either from an entity passed in the intent or from a JSON draft stored under a
 * per-account key. merchantType (1, 2 or 3) decides which rows and titles are shown, through two
 * setMerchantType overloads. The next button asks the presenter to validate, copies the fields
 * into infoEntity and starts a follow-up screen chosen by type, then saves the draft. The back key
 * saves a partial draft through isBack and finishes.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.ManagerInfoView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.ManagerInfoPresenter;
import selvania.wk.com.storeboxmerchant.utils.JsonUtil;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.NameLengthFilter;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.views.PickerView;

/**
 * Serves both as the ManagerInfoView handed to its presenter and as the single click listener for
 * the account type view, the back and next buttons and the picker's complete button.
 */
public class ManageInfoActivity extends MvpActivity<ManagerInfoPresenter> implements ManagerInfoView, View.OnClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    /**
     * Shows the chosen type label and opens the type picker when tapped; setMerchantType() also
     * writes the label here.
     */
    @BindView(R.id.tv_account_type)
    TextView etAccount;
    @BindView(R.id.et_merchant_name)
    EditText etMerchantName;
    @BindView(R.id.et_contact_people)
    EditText etContactPeople;
    @BindView(R.id.et_email_address)
    EditText etEmailAddress;
    @BindView(R.id.et_contact_address)
    EditText etContactAddress;
    @BindView(R.id.et_contact_phone)
    EditText etContactPhone;
    @BindView(R.id.btn_next)
    TextView btnNext;
    @BindView(R.id.tv_merchant_name_title)
    TextView tvMerchantNameTitle;
    @BindView(R.id.ll_contact_phone)
    LinearLayout llContactPhone;
    @BindView(R.id.et_contact_people_number)
    EditText etContactPeopleNumber;
    @BindView(R.id.ll_contact_phone_number)
    LinearLayout llContactPhoneNumber;
    @BindView(R.id.et_contact_card)
    EditText etContactCard;
    @BindView(R.id.ll_contact_card)
    LinearLayout llContactCard;
    @BindView(R.id.tv_email_notice)
    TextView tvEmailNotice;
    @BindView(R.id.tv_contact_title)
    TextView tvContactTitle;
    @BindView(R.id.tv_email_title)
    TextView tvEmailTitle;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_service_phone_title)
    TextView tvServicePhoneTitle;
    //从普通注册界面跳转过来的
    private boolean isRegister;
    //1个体 2公司  3个人
    private int merchantType = 1;
    /**
     * 从bundle传递过来的商户信息修改的对象
     */
    private EditMerchantInfoEntity.DataBean infoEntity;

    /**
     * Only three views are wired here; the picker's complete button is given this listener in
     * initClassifyPopWindow.
     */
    @Override
    protected void setListener() {
        etAccount.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnNext.setOnClickListener(this);
    }

    @Override
    protected ManagerInfoPresenter createPresenter() {
        return new ManagerInfoPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, because binding looks up every annotated
        // view and fails if one is missing.
        setContentView(R.layout.activity_manager_info);
        ButterKnife.bind(this);
        title.setText("经营信息");
        // The back button is hidden, so leaving the screen normally goes through the back key in
        // onKeyDown.
        btnBack.setVisibility(View.GONE);
        // The popup view is inflated once here; showClassifyPopWindow only adds its data and
        // creates the window on first use.
        initClassifyPopWindow();

        // These filters apply only to the contact person field, and setFilters replaces any
        // filters declared in the layout.
        InputFilter[] filters = new InputFilter[]{
                new TextualTypeFilter(),
                new NameLengthFilter(10)
        };
        etContactPeople.setFilters(filters);

        // Runs after binding and picker setup because it writes into the bound views and may call
        // setMerchantType.
        initData();
    }

    //初始化数据
    private void initData() {
        // With no extras nothing is restored: merchantType stays 1 and the fields keep their
        // layout contents.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            isRegister = extras.getBoolean("register", false);
            String phone = extras.getString("phone");
            // An entity passed by the caller takes precedence over any saved draft.
            infoEntity = (EditMerchantInfoEntity.DataBean) extras.getSerializable("infoEntity");
            if (infoEntity != null) {
                // Integer.valueOf throws on a null or non-numeric company_type_id; a number
                // outside 1 to 3 is stored but leaves every view unchanged in setMerchantType.
                merchantType = Integer.valueOf(infoEntity.getCompany_type_id());
                setMerchantType();

                etMerchantName.setText(infoEntity.getName());
                // Unlike the draft branch below, these setters run even when a value is empty.
                etContactPhone.setText(infoEntity.getService_phone());
                etContactPeople.setText(infoEntity.getCard_name());
                if (!TextUtils.isEmpty(infoEntity.getLink_certif()))
                    etContactPeopleNumber.setText(infoEntity.getLink_certif());
                if (!TextUtils.isEmpty(infoEntity.getLink_wechat_number()))
                    etContactCard.setText(infoEntity.getLink_wechat_number());
                etContactAddress.setText(infoEntity.getAddress());
                etEmailAddress.setText(infoEntity.getEmail());
                // Title highlighting for server-flagged fields happens only for a passed-in
                // entity, not for a restored draft.
                setErrorInfo();
            } else {
                // The draft key is the fixed prefix plus the saved account, e.g. account abc gives
                // EditMerchantInfoEntityabc; onClick and isBack write the same key, so each
                // account keeps its own draft.
                String infoJson = SharePreferenceUtil.getString(this, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account"));
                infoEntity = JsonUtil.json2Bean(infoJson, EditMerchantInfoEntity.DataBean.class);
                // A phone extra wins: only the service phone field is filled, although infoEntity
                // still holds the parsed draft and later saves merge into it.
                if (!TextUtils.isEmpty(phone))
                    etContactPhone.setText(phone);
                else if (!TextUtils.isEmpty(infoJson)) {
                    merchantType = Integer.valueOf(infoEntity.getCompany_type_id());
                    setMerchantType();

                    if (!TextUtils.isEmpty(infoEntity.getName()))
                        etMerchantName.setText(infoEntity.getName());
                    if (!TextUtils.isEmpty(infoEntity.getService_phone()))
                        etContactPhone.setText(infoEntity.getService_phone());
                    if (!TextUtils.isEmpty(infoEntity.getCard_name()))
                        etContactPeople.setText(infoEntity.getCard_name());
                    if (!TextUtils.isEmpty(infoEntity.getLink_certif()))
                        etContactPeopleNumber.setText(infoEntity.getLink_certif());
                    if (!TextUtils.isEmpty(infoEntity.getLink_wechat_number()))
                        etContactCard.setText(infoEntity.getLink_wechat_number());
                    if (!TextUtils.isEmpty(infoEntity.getAddress()))
                        etContactAddress.setText(infoEntity.getAddress().trim());
                    if (!TextUtils.isEmpty(infoEntity.getEmail()))
                        etEmailAddress.setText(infoEntity.getEmail());
                }
            }
        }
    }

    /**
     * Turns red the title of each field whose key is in wait_process_field; five keys are checked,
     * other keys are ignored, and a null or empty list leaves every title as laid out.
     */
    private void setErrorInfo() {
        List<String> wait_process_field = infoEntity.getWait_process_field();
        if (wait_process_field != null && wait_process_field.size() > 0) {
            //Wrong each type set red color
            if (wait_process_field.contains("name"))
                setTextRed(tvMerchantNameTitle);

            if (wait_process_field.contains("card_name"))
                setTextRed(tvContactTitle);

            if (wait_process_field.contains("email"))
                setTextRed(tvEmailTitle);

            if (wait_process_field.contains("address"))
                setTextRed(tvAddressTitle);

            if (wait_process_field.contains("service_phone"))
                setTextRed(tvServicePhoneTitle);
        }

    }

    private void setTextRed(TextView view) {
        view.setTextColor(Color.RED);

    }

    /**
     * Popup state shared by initClassifyPopWindow, showClassifyPopWindow and onClick: the inflated
     * content, its picker, the lazily built window and the label list.
     */
    private View classifyWindowView;
    private PickerView classifyPickerView;
    private PopupWindow mClassifyWindow;
    private List<String> accountTypeList;
    /**
     * Label the complete button applies; set to a default on first show, so it is non-null
     * whenever the complete button can be tapped.
     */
    private String currentClassText;

    private void initClassifyPopWindow() {
        ViewGroup decorView = (ViewGroup) getWindow().getDecorView();
        // Passing decorView with attachToRoot false gives the root its layout params without
        // adding it to the window.
        classifyWindowView = LayoutInflater.from(this).inflate(R.layout.pop_select_goods_classify, decorView, false);
        AutoUtils.autoSize(classifyWindowView);
        TextView selectComplete = (TextView) classifyWindowView.findViewById(R.id.btn_select_complete);
        TextView titleView = (TextView) classifyWindowView.findViewById(R.id.tv_title);
        titleView.setText("主体类别");
        classifyPickerView = (PickerView) classifyWindowView.findViewById(R.id.pickerView_goods_classify);

        // The complete button shares the activity's onClick and is handled under
        // btn_select_complete.
        selectComplete.setOnClickListener(this);

        classifyPickerView.setOnSelectListener(new PickerView.onSelectListener() {

            @Override
            public void onSelect(String text) {
                // Only records the selection; the views and merchantType change when complete is
                // tapped.
                currentClassText = text;
            }
        });
    }

    /**
     * 主体类别选择
     */
    private void showClassifyPopWindow() {


        // The list is built and given to the picker on the first show only; later shows reuse it
        // without calling setData again.
        if (accountTypeList == null) {
            accountTypeList = new ArrayList<>();
            accountTypeList.add("个体工商户");
            accountTypeList.add("公司");
            accountTypeList.add("个人商户");
            classifyPickerView.setData(accountTypeList);
            // With three labels, size()/2 is index 1, so the second label becomes the value
            // applied if complete is tapped before any selection event.
            currentClassText = accountTypeList.get(accountTypeList.size() / 2);
        }

        if (mClassifyWindow == null) {
            // The window is created once with full-screen size and reused by every later show.
            mClassifyWindow = PopwindowUtils.getInstance(this, classifyWindowView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        }

        PopwindowUtils.showBottomPop(mClassifyWindow, title);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // isBack saves the draft and calls finishActivity before onBackPressed runs.
                isBack();
                onBackPressed();
                break;
            case R.id.btn_next:
                // The presenter gets merchantType and six fields; etContactCard is not passed, and
                // a false result leaves the screen unchanged.
                if (mvpPresenter.checkEditInfoIsOk(merchantType, etMerchantName, etContactPeople, etContactPeopleNumber, etEmailAddress, etContactAddress, etContactPhone)) {
                    Bundle bundle = new Bundle();
                    if (infoEntity == null) {
                        infoEntity = new EditMerchantInfoEntity.DataBean();
                    }
                    // hasWrongInfo is true whenever the screen was not opened from registration.
                    if (isRegister) {
                        bundle.putBoolean("hasWrongInfo", false);
                    } else {
                        bundle.putBoolean("hasWrongInfo", true);
                    }

                    // The type is stored as its decimal string, e.g. 3 becomes "3", which initData
                    // parses back with Integer.valueOf.
                    infoEntity.setCompany_type_id(merchantType + "");
                    infoEntity.setName(etMerchantName.getText().toString().trim());
                    infoEntity.setService_phone(etContactPhone.getText().toString().trim());
                    // Card name, certificate and email are stored untrimmed, unlike the other
                    // fields.
                    infoEntity.setCard_name(etContactPeople.getText().toString());
                    infoEntity.setLink_wechat_number(etContactCard.getText().toString().trim());
                    infoEntity.setLink_certif(etContactPeopleNumber.getText().toString());
                    infoEntity.setEmail(etEmailAddress.getText().toString());
                    infoEntity.setAddress(etContactAddress.getText().toString().trim());
                    bundle.putSerializable("infoEntity", infoEntity);

                    // Type 3 goes to EditAccountInfoActivity; 1, 2 or any other value goes to
                    // EditMerchantInfoActivity.
                    if (merchantType == 3) {
                        toActivity(EditAccountInfoActivity.class, bundle);
                    } else {
                        toActivity(EditMerchantInfoActivity.class, bundle);
                    }
                    // The draft is saved after the next screen is started, so it holds exactly the
                    // values just passed on, before this activity finishes.
                    String json = JsonUtil.bean2Json(infoEntity);
                    SharePreferenceUtil.putString(this, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account"), json);
                    finishActivity(this);
                }
                break;
            case R.id.btn_select_complete:
                etAccount.setText(currentClassText);
                // The label-based overload sets merchantType; etAccount's text was already set on
                // the previous line.
                setMerchantType(currentClassText);
                PopwindowUtils.closePopWindow(mClassifyWindow);
                break;

            case R.id.tv_account_type:
                showClassifyPopWindow();
                break;
        }
    }


    /**
     * Maps a picker label to merchantType and row visibility by exact string match; an unknown
     * label changes nothing and keeps the previous type. Unlike the numeric overload it toggles
     * llContactCard and leaves etAccount to the caller.
     */
    private void setMerchantType(String currentClassText) {
        if (currentClassText.equals("个体工商户")) {
            merchantType = 1;
            tvMerchantNameTitle.setText("商户名称");
            llContactPhone.setVisibility(View.VISIBLE);
            llContactPhoneNumber.setVisibility(View.VISIBLE);
            llContactCard.setVisibility(View.GONE);
            tvEmailNotice.setVisibility(View.GONE);
        }
        if (currentClassText.equals("公司")) {
            merchantType = 2;
            tvMerchantNameTitle.setText("公司名称");
            llContactPhone.setVisibility(View.VISIBLE);
            llContactPhoneNumber.setVisibility(View.VISIBLE);
            llContactCard.setVisibility(View.GONE);
            tvEmailNotice.setVisibility(View.GONE);
        }
        if (currentClassText.equals("个人商户")) {
            merchantType = 3;
            tvMerchantNameTitle.setText("商户名称");
            llContactPhone.setVisibility(View.GONE);
            // Type 3 shows the card row and email notice and hides both contact phone rows; types
            // 1 and 2 do the reverse.
            llContactCard.setVisibility(View.VISIBLE);
            llContactPhoneNumber.setVisibility(View.GONE);
            tvEmailNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Applies the stored numeric merchantType when data is restored, also setting the etAccount
     * label; llContactCard is not touched, so the card row keeps whatever visibility it already
     * had.
     */
    private void setMerchantType() {
        switch (merchantType) {
            case 1:
                tvMerchantNameTitle.setText("商户名称");
                llContactPhone.setVisibility(View.VISIBLE);
                llContactPhoneNumber.setVisibility(View.VISIBLE);
                etAccount.setText("个体工商户");
                tvEmailNotice.setVisibility(View.GONE);
                break;
            case 2:
                etAccount.setText("公司");
                tvMerchantNameTitle.setText("公司名称");
                llContactPhone.setVisibility(View.VISIBLE);
                llContactPhoneNumber.setVisibility(View.VISIBLE);
                tvEmailNotice.setVisibility(View.GONE);

                break;
            case 3:
                etAccount.setText("个人商户");
                tvMerchantNameTitle.setText("商户名称");
                llContactPhone.setVisibility(View.GONE);
                llContactPhoneNumber.setVisibility(View.GONE);
                tvEmailNotice.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the default back handling does not run
        // and the screen is closed by finishActivity inside isBack.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            isBack();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    /**
     * Saves a partial draft: it copies only fields the presenter reports as non-empty, so a field
     * the user emptied keeps its earlier draft value, e.g. a cleared email still holds the
     * previously saved address. It then writes the JSON under the per-account key and finishes.
     */
    private void isBack() {
        if (infoEntity == null) {
            infoEntity = new EditMerchantInfoEntity.DataBean();
        }
        // merchantType is only ever set from 1 to 3 or from a parsed company_type_id, so this
        // check skips only a parsed 0.
        if (merchantType != 0)
            infoEntity.setCompany_type_id(String.valueOf(merchantType));
        if (!mvpPresenter.isTextEmpty(etMerchantName))
            infoEntity.setName(etMerchantName.getText().toString());
        if (!mvpPresenter.isTextEmpty(etContactPeople))
            infoEntity.setCard_name(etContactPeople.getText().toString());
        if (!mvpPresenter.isTextEmpty(etContactPeopleNumber))
            infoEntity.setLink_certif(etContactPeopleNumber.getText().toString());
        if (!mvpPresenter.isTextEmpty(etEmailAddress))
            infoEntity.setEmail(etEmailAddress.getText().toString());
        if (!mvpPresenter.isTextEmpty(etContactAddress))
            infoEntity.setAddress(etContactAddress.getText().toString());
        if (!mvpPresenter.isTextEmpty(etContactPhone))
            infoEntity.setService_phone(etContactPhone.getText().toString());
        // The card field is checked with TextUtils rather than the presenter and is trimmed before
        // storing.
        if (!TextUtils.isEmpty(etContactCard.getText())) {
            infoEntity.setLink_wechat_number(etContactCard.getText().toString().trim());
        }
        String json = JsonUtil.bean2Json(infoEntity);
        SharePreferenceUtil.putString(this, "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(this, "account"), json);
        finishActivity(this);
    }
}
