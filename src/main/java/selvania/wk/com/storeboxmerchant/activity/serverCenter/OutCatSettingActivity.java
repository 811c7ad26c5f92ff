/*
 * Screen where a merchant views and edits delivery-order settings: hours, range, fastest finish
 * time, prices, free-delivery threshold, invoice support and store location. On start it asks the
 * presenter for saved settings, which return through setOutCaterSetting and fill the form; only
 * then are text watchers attached, so loading is not counted as an edit. Pickers, the time dialog,
 * the fee switch and the address screen write into views and set isEdited, which makes Back ask
 * first. submitChange reads the views back, validates them and hands strings to the presenter,
 * whose saveResult closes the screen on success.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.LatLonPoint;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AddressActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterSettingEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutCaterSettingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutCaterSettingPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.PickerView;
import selvania.wk.com.storeboxmerchant.views.SwitchView;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 *  外卖配置页面
 */
public class OutCatSettingActivity extends MvpActivity<OutCaterSettingPresenter> implements OutCaterSettingView, View.OnClickListener, TextWatcher, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.text_start_time)
    TextView textStartTime;
    @BindView(R.id.text_end_time)
    TextView textEndTime;
    @BindView(R.id.rl_time)
    LinearLayout rlTime;
    @BindView(R.id.tv_delivery_scope)
    TextView tvDeliveryScope;
    @BindView(R.id.tv_max_time_scope)
    TextView tvMaxTimeScope;
    @BindView(R.id.send_min_price)
    EditText sendMinPrice;
    @BindView(R.id.delivery_min_price)
    EditText deliveryMinPrice;
    @BindView(R.id.delivery_fee_subtract_switch)
    SwitchView feeSubSwitch;
    @BindView(R.id.delivery_fee_subtract_edit)
    EditText feeSubtractEdit;
    @BindView(R.id.delivery_fee_subtract_layout)
    LinearLayout feeSubLayout;
    @BindView(R.id.store_address)
    TextView storeAddress;
    @BindView(R.id.btn_locate)
    TextView btnLocate;
    @BindView(R.id.store_detailed_address)
    EditText detailedAddress;
    @BindView(R.id.btn_support_bill)
    RadioButton btnSupportBill;
    @BindView(R.id.btn_not_support_bill)
    RadioButton btnNotSupportBill;
    @BindView(R.id.support_bill_group)
    RadioGroup supportBillGroup;
    @BindView(R.id.btn_save_settings)
    TextView btnSaveSettings;

    /**
     * Set by text watchers, the picker, the fee switch, the time dialog, the address result and
     * the invoice group; read only by onBackPressed and never reset, since a successful save
     * finishes the screen.
     */
    private boolean isEdited; //是否被修改
    private View scopeWindowView; //选择配送范围View
    PickerView pickerView; //选择配送范围
    List<String> deliveryArray; //配送范围选项
    List<String> timeArray; //最快完成时间选项
    TextView selectBtn; //完成按钮
    PopupWindow mScopeWindow; //选择器
    /**
     * 1 means the picker shows finish times and 2 delivery ranges; the Done handler writes to the
     * time view only for 1 and to the range view otherwise.
     */
    private int selectType; //选项类型
    /**
     * 0 targets the start-time view and any other value the end-time view; read in the time
     * dialog's callback.
     */
    private int selectFlag; //选择时间类型
    /**
     * Preset to the list's middle item each time the popup opens and replaced on every picker
     * selection, so pressing Done without scrolling keeps that middle value.
     */
    private String selectResult; //选择结果
    /**
     * Required for saving; filled either from the saved latitude and longitude or from the address
     * screen's result.
     */
    private LatLonPoint latLonPoint; //经纬度

    /**
     * Request code matched in onActivityResult to recognise the address screen's reply.
     */
    private final int REQUEST_ADDRESS = 103;

    @Override
    protected OutCaterSettingPresenter createPresenter() {
        return new OutCaterSettingPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_out_cater_setting);
        // Views must be bound before init, which touches title and the price fields.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("外卖配置");
        // The reply arrives in setOutCaterSetting; the popup and option lists set up below do not
        // depend on it.
        mvpPresenter.getOutSettings();

        //初始化选项
        initScopeSelector();

        deliveryArray = new ArrayList<>();
        timeArray = new ArrayList<>();
        // 配送范围选项
        String[] ar = getResources().getStringArray(R.array.delivery_scope);
        // The resource arrays decide which options the picker offers and in what order.
        for (int i = 0; i < ar.length; i++) {
            deliveryArray.add(ar[i]);
        }

        // 最快完成时间选项
        String[] br = getResources().getStringArray(R.array.time_scope);
        for (int i = 0; i < br.length; i++) {
            timeArray.add(br[i]);
        }

        editSetFilter();
    }

    // 设置输入框的只能是小数的过滤器
    private void editSetFilter() {
        // Both price fields share one filter array.
        InputFilter filter = new CashierInputFilter();
        InputFilter[] filters = {filter};
        sendMinPrice.setFilters(filters);
        deliveryMinPrice.setFilters(filters);
    }

    /* 选择器 */
    private void initScopeSelector() {
        // Inflated once and reused by every popup opening; only the data given to pickerView
        // changes between the range and time lists.
        scopeWindowView = LayoutInflater.from(OutCatSettingActivity.this).inflate(
                R.layout.window_scope_select_layout, null, false);
        AutoUtils.autoSize(scopeWindowView);

        pickerView = (PickerView) scopeWindowView.findViewById(R.id.pickerView_outside_scope);
        selectBtn = (TextView) scopeWindowView.findViewById(R.id.btn_select_scope_complete);
        selectBtn.setOnClickListener(this);

        // Keeps selectResult in step with the picker so the Done branch in onClick can copy it.
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectResult = text;
            }
        });
    }

    private void showClassifyPopWindow(List<String> list) {
        pickerView.setData(list);
        // Preselects the middle entry, e.g. a five-item list gives index 5 / 2 = 2; the list must
        // be non-empty or get throws.
        selectResult = list.get(list.size() / 2);
        // A window is requested on every call and kept in mScopeWindow so that Done closes this
        // same window.
        mScopeWindow = PopwindowUtils.getInstance(OutCatSettingActivity.this, scopeWindowView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        PopwindowUtils.showBottomPop(mScopeWindow, title);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        textStartTime.setOnClickListener(this);
        textEndTime.setOnClickListener(this);
        btnLocate.setOnClickListener(this);
        tvMaxTimeScope.setOnClickListener(this);
        tvDeliveryScope.setOnClickListener(this);
        btnSaveSettings.setOnClickListener(this);
        // The switch is handled as a click and its state read through isOpened afterwards;
        // selectBtn gets its listener in initScopeSelector instead.
        feeSubSwitch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;

            case R.id.btn_locate:
                toActivityForResult(AddressActivity.class, null, REQUEST_ADDRESS);
                break;

            case R.id.tv_delivery_scope:
                selectType = 2;
                showClassifyPopWindow(deliveryArray);
                break;

            case R.id.tv_max_time_scope:
                selectType = 1;
                showClassifyPopWindow(timeArray);
                break;

            case R.id.btn_save_settings:
                submitChange();
                break;

            case R.id.btn_select_scope_complete:
                if (selectType == 1) {
                    tvMaxTimeScope.setText(selectResult);
                } else {
                    tvDeliveryScope.setText(selectResult);
                }

                PopwindowUtils.closePopWindow(mScopeWindow);
                isEdited = true;
                break;

            case R.id.delivery_fee_subtract_switch:
                // The threshold row is visible only while free delivery is on; text already typed
                // stays in the hidden field, but submitChange sends 0 when the switch is off.
                if (feeSubSwitch.isOpened()) {
                    feeSubLayout.setVisibility(View.VISIBLE);
                } else {
                    feeSubLayout.setVisibility(View.GONE);
                }
                isEdited = true;
                break;

            case R.id.text_start_time:
                // selectFlag tells the shared dialog callback which view to fill, and the view's
                // current text seeds the dialog's start time.
                selectFlag = 0;
                showDatePickDialog(DateType.TYPE_HM, textStartTime.getText().toString());
                break;

            case R.id.text_end_time:
                selectFlag = 1;
                showDatePickDialog(DateType.TYPE_HM, textEndTime.getText().toString());
                break;
        }
    }

    private void submitChange() {
        String deliveryStartTime = textStartTime.getText().toString(); //配送开始时间
        String deliveryEndTime = textEndTime.getText().toString(); //配送结束时间
        String maxDistance = tvDeliveryScope.getText().toString(); // 配送范围
        // '不限' maps to the distance '0', the same value setOutCaterSetting shows as '不限'; any
        // other text, e.g. '3KM', is sent exactly as displayed.
        maxDistance = "不限".equals(maxDistance) ? "0" : tvDeliveryScope.getText().toString();
        String maxTime = tvMaxTimeScope.getText().toString(); // 最快完成时间
        // Only the exact text '1小时' is rewritten; every other option text passes through
        // unchanged.
        maxTime = maxTime.equals("1小时") ? ("60分钟") : maxTime; //单位转换统一分钟

        String minSendPrice = sendMinPrice.getText().toString(); // 起送价
        // An empty price is sent as '0' rather than as an empty string; the same rule applies to
        // the shipping fee below.
        minSendPrice = TextUtils.isEmpty(minSendPrice) ? "0" : minSendPrice;

        String shippingFee = deliveryMinPrice.getText().toString(); // 配送费
        shippingFee = TextUtils.isEmpty(shippingFee) ? "0" : shippingFee;

        String isShippingFree = feeSubSwitch.isOpened() ? "1" : "0"; // 是否免运费
        String minConsumPrice = feeSubtractEdit.getText().toString(); // 免配送费金额
        // With free delivery on, a missing, unparsable or zero threshold stops the save with a
        // toast; with it off the threshold is forced to '0' whatever the field holds.
        if (isShippingFree.equals("1")) {
            if (!TextUtils.isEmpty(minConsumPrice)) {
                // Text such as "." that the field may hold is treated as a missing amount; zero is
                // rejected because free delivery needs a positive threshold.
                float min;
                try {
                    min = Float.valueOf(minConsumPrice);
                } catch (NumberFormatException e) {
                    ToastUtil.show(OutCatSettingActivity.this, "请输入免配送费金额");
                    return;
                }
                if (min == 0) {
                    ToastUtil.show(OutCatSettingActivity.this, "免配送费金额不能为0");
                    return;
                }
            } else {
                ToastUtil.show(OutCatSettingActivity.this, "请输入免配送费金额");
                return;
            }

        } else {
            minConsumPrice = "0";
        }

        String supportInvoice = btnSupportBill.isChecked() ? "1" : "0"; // 是否支持开发票
        String detailedAddress = this.detailedAddress.getText().toString(); // 详细地址
        String location = storeAddress.getText().toString(); // 门店地址
        // The location checks run after the fee checks, so each tap reports only the first rule
        // that fails.
        if (TextUtils.isEmpty(location)) {
            ToastUtil.show(OutCatSettingActivity.this, "请输入地址");
            return;
        }
        // Typed address text alone is not enough; coordinates come only from saved settings or the
        // address screen.
        if (latLonPoint == null) {
            ToastUtil.show(OutCatSettingActivity.this, "请定位选择位置信息");
            return;
        }

        // All values go as strings in this fixed order; the screen closes only when the presenter
        // reports success through saveResult.
        mvpPresenter.saveSettingChanges(deliveryStartTime, deliveryEndTime, maxDistance, maxTime, minSendPrice, shippingFee, isShippingFree,
                minConsumPrice, supportInvoice, detailedAddress, location, latLonPoint);
    }

    @Override
    public void onBackPressed() {
        // Unsaved changes route through a confirm dialog, and cancelling it leaves the screen
        // open.
        if (isEdited) {
           showNoticeDialog();

        } else {
            finishActivity(OutCatSettingActivity.this);
        }
    }

    private void showNoticeDialog() {
        CommonDialog.createDialog(this, true, false, true,
                true, "确定")
                .setTitleMediate("您的外卖配置信息有修改且未保存，是否确定返回")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        finishActivity(OutCatSettingActivity.this);
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }

    @Override
    public void setOutCaterSetting(OutCaterSettingEntity outCaterSetting) {
        // A null entity leaves the form unfilled and attaches no watchers, so later typing is not
        // tracked as an edit.
        if (outCaterSetting != null) {
            textStartTime.setText(outCaterSetting.getDelivery_start_time());
            textEndTime.setText(outCaterSetting.getDelivery_end_time());
            sendMinPrice.setText(outCaterSetting.getMin_send_price());
            // Distance '0' is shown as '不限'; otherwise the value gets a 'KM' suffix, e.g. '3'
            // becomes '3KM'.
            if ("0".equals(outCaterSetting.getDelivery_distance())) {
                tvDeliveryScope.setText("不限");
            } else {
                tvDeliveryScope.setText(outCaterSetting.getDelivery_distance() + "KM");
            }
            // The value must parse as an integer. Below 60 it is shown in minutes, e.g. 45 gives
            // '45分钟'; from 60 up the whole hour count is shown, e.g. 90 gives 90 / 60 = 1, so
            // '1小时'.
            int time = Integer.valueOf(outCaterSetting.getMax_finish_time());
            if (time < 60) {
                tvMaxTimeScope.setText(outCaterSetting.getMax_finish_time() + "分钟");
            } else {
                int hour = Integer.valueOf(outCaterSetting.getMax_finish_time()) / 60;
                tvMaxTimeScope.setText(hour + "小时");
            }

            feeSubSwitch.setOpened(outCaterSetting.getIs_shipping_free().equals("1"));
            deliveryMinPrice.setText(outCaterSetting.getShipping_fee());
            storeAddress.setText(outCaterSetting.getMap_location());
            detailedAddress.setText(outCaterSetting.getDetail_address());
            // Coordinates are kept only when both parts are present; otherwise latLonPoint stays
            // as it was and saving will ask for a location.
            if (!TextUtils.isEmpty(outCaterSetting.getLatitude()) && !TextUtils.isEmpty(outCaterSetting.getLongitude())) {
                latLonPoint = new LatLonPoint(Double.valueOf(outCaterSetting.getLatitude()), Double.valueOf(outCaterSetting.getLongitude()));
            }

            // Switch state and threshold row are set together so the row's visibility matches the
            // switch without waiting for a click.
            if (outCaterSetting.getIs_shipping_free().equals("1")) {
                feeSubSwitch.setOpened(true);
                feeSubLayout.setVisibility(View.VISIBLE);
                feeSubtractEdit.setText(outCaterSetting.getMin_consum_price());
            } else {
                feeSubSwitch.setOpened(false);
                feeSubLayout.setVisibility(View.GONE);
            }

            if (outCaterSetting.getSupport_invoice().equals("1")) {
                btnSupportBill.setChecked(true);
                btnNotSupportBill.setChecked(false);
            } else {
                btnSupportBill.setChecked(false);
                btnNotSupportBill.setChecked(true);
            }

            // Watchers and the radio listener are attached only after every setText and setChecked
            // above, so filling the form from the server does not set isEdited.
            feeSubtractEdit.addTextChangedListener(this);
            detailedAddress.addTextChangedListener(this);
            sendMinPrice.addTextChangedListener(this);
            deliveryMinPrice.addTextChangedListener(this);
            supportBillGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, int i) {
                    isEdited = true;
                }
            });
        }
    }

    @Override
    public void saveResult(boolean res) {
        if (res) {
            // A false result leaves the screen open with its current input.
            finishActivity(OutCatSettingActivity.this);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any change in the four watched fields counts as an edit, including deleting text.
        isEdited = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // The row is visible exactly while b is true, the same rule the click branch applies.
        switch (compoundButton.getId()) {
            case R.id.delivery_fee_subtract_switch:
                if (b) {
                    feeSubLayout.setVisibility(View.VISIBLE);
                } else {
                    feeSubLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    //创建并显示日期选择器
    private void showDatePickDialog(DateType type, String time) {
        DatePickDialog dialog = new DatePickDialog(this);
        //设置显示的标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("hh:mm");
        // 以当前显示的时间作为初始值，未设置时为00:00
        final Date date = new Date();
        // Expects the text in HH:mm form: characters 0–1 are the hours and 3–4 the minutes, e.g.
        // '09:30' gives 9 and 30.
        if (!TextUtils.isEmpty(time)) {
            String hh = time.substring(0, 2);
            String mm = time.substring(3, 5);
            date.setHours(Integer.parseInt(hh));
            date.setMinutes(Integer.parseInt(mm));
        } else {
            date.setHours(0);
            date.setMinutes(0);
        }
        dialog.setStartDate(date);
        //选择完日期后会在OnSureLisener回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // HH gives 24-hour text such as '18:05', the form the parsing above expects when
                // the dialog is opened again.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                String result = sdf.format(date);

                if (selectFlag == 0) {
                    textStartTime.setText(result);
                } else {
                    // Midnight as an end time is stored as '24:00' so the range runs to the end of
                    // the day, while start times keep '00:00'.
                    if (result.equals("00:00")) {
                        result = "24:00";
                    }
                    textEndTime.setText(result);
                }
                isEdited = true;
            }
        });
        //显示
        dialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the address request is handled here; other request codes get just the superclass
        // handling.
        switch (requestCode) {
            case REQUEST_ADDRESS:
                if (resultCode == Activity.RESULT_OK) {
                    // The shown address joins the 'adName' and 'snippet' extras with no separator,
                    // and the coordinates come from 'addPoint'; a cancelled pick changes nothing.
                    String address = data.getStringExtra("adName") + data.getStringExtra("snippet");
                    storeAddress.setText(address);
                    latLonPoint = data.getParcelableExtra("addPoint");
                    isEdited = true;
                }
                break;
        }
    }
}
