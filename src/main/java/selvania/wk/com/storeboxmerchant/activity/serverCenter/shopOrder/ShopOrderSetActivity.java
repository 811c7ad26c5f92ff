/*
 * Lets a merchant view and change order settings: a payment flow, a tableware fee and a switch
 * that shows or hides a price row. On start the presenter is asked for the current settings, which
 * return through setShopOrderSetting to fill the views and record the shown payment label and fee
 * as baselines. The payment flow is chosen in a bottom popup holding a PickerView; its last
 * reported item waits in selectResult until the confirm button copies it into the text view.
 * Saving turns label and switch into codes for the presenter, and going back compares the views to
 * the baselines to decide whether to warn.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderSetEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderSetView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderSetPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.PickerView;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class ShopOrderSetActivity extends MvpActivity<ShopOrderSetPresenter> implements ShopOrderSetView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_payment_process)
    TextView tvPaymentProcess;
    @BindView(R.id.et_tableware_fee)
    EditText etTablewareFee;
    @BindView(R.id.btn_save_settings)
    TextView btnSaveSettings;

    @BindView(R.id.sv_open)
    SwitchView svOpen;
    @BindView(R.id.rely_price)
    LinearLayout relyPrice;

    PopupWindow mScopeWindow;
    private View scopeWindowView;
    PickerView pickerView;
    TextView selectBtn;

    /**
     * Set true when a pick is confirmed in the popup; onBackPressed may overwrite it whenever a
     * payment baseline exists.
     */
    private boolean isEdited;
    /**
     * Holds the picker's current item; it is reset to the middle entry each time the popup opens,
     * so confirming without scrolling still yields a value.
     */
    private String selectResult;
    List<String> payTypeArray;
    /**
     * Baselines taken in setShopOrderSetting; both stay null when no settings entity arrived,
     * which disables the matching comparison on back.
     */
    private String preProcess;
    private String preTablewareFee;


    @Override
    protected ShopOrderSetPresenter createPresenter() {
        return new ShopOrderSetPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shop_order_set);
        ButterKnife.bind(this);

        init();
    }

    @Override
    protected void onCreateBefore() {
    }

    private void init() {
        title.setText("信息配置");
        // setShopOrderSetting indexes payTypeArray, so this screen relies on the settings reply
        // arriving after the array is filled a few steps below.
        mvpPresenter.getOutSettings();
        initScopeSelector();
        payTypeArray = new ArrayList<>();
        String[] stringArray = getResources().getStringArray(R.array.shop_order_pay_process);
        Collections.addAll(payTypeArray, stringArray);
        editSetFilter();
    }

    private void editSetFilter() {
        // Typed fee input passes through CashierInputFilter; setFilters replaces any filters the
        // field had before.
        InputFilter[] filters = {new CashierInputFilter()};
        etTablewareFee.setFilters(filters);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvPaymentProcess.setOnClickListener(this);
        btnSaveSettings.setOnClickListener(this);
        // Each toggle callback sets the switch state itself and shows or hides the price row, so
        // the row's visibility follows the switch that submitChange later reads.
        svOpen.setOnStateChangedListener(new SwitchView.OnStateChangedListener() {
            @Override
            public void toggleToOn(SwitchView view) {
                relyPrice.setVisibility(View.VISIBLE);
                svOpen.setOpened(true);
            }

            @Override
            public void toggleToOff(SwitchView view) {
                svOpen.setOpened(false);
                relyPrice.setVisibility(View.GONE);
            }
        });
    }

    private void initScopeSelector() {
        // The popup view is inflated once and reused each time the picker opens; only its data and
        // the PopupWindow wrapping it are set again.
        scopeWindowView = LayoutInflater.from(this).inflate(R.layout.window_scope_select_layout, null, false);
        AutoUtils.autoSize(scopeWindowView);
        pickerView = (PickerView) scopeWindowView.findViewById(R.id.pickerView_outside_scope);
        selectBtn = (TextView) scopeWindowView.findViewById(R.id.btn_select_scope_complete);
        selectBtn.setOnClickListener(this);
        pickerView.setOnSelectListener(new PickerView.onSelectListener() {
            @Override
            public void onSelect(String text) {
                selectResult = text;
            }
        });
    }

    private void showClassifyPopWindow(List<String> classifyList) {
        pickerView.setData(classifyList);
        // classifyList must not be empty: the default pick is the middle index, size / 2, for
        // example index 1 for two or three entries.
        selectResult = classifyList.get(classifyList.size() / 2);
        mScopeWindow = PopwindowUtils.getInstance(this, scopeWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PopwindowUtils.showBottomPop(mScopeWindow, title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_save_settings:
                submitChange();
                break;
            case R.id.tv_payment_process:
                showClassifyPopWindow(payTypeArray);
                break;
            // Confirm copies the pending pick into the view and marks the form edited, even if the
            // same label was picked again.
            case R.id.btn_select_scope_complete:
                tvPaymentProcess.setText(selectResult);
                PopwindowUtils.closePopWindow(mScopeWindow);
                isEdited = true;
                break;
        }
    }

    /**
     * 提交修改结果
     *
     */
    private void submitChange() {
        // Both fields are checked in order and the first empty one stops the save with a toast;
        // the fee text is sent exactly as typed.
        String payType = tvPaymentProcess.getText().toString();
        if (TextUtils.isEmpty(payType)) {
            showToast("请选择付款流程");
            return;
        }
        String tablewareFee = etTablewareFee.getText().toString();
        if (TextUtils.isEmpty(tablewareFee)) {
            showToast("请输入餐具费");
            return;
        }
        String payTypeCode;
        // Only the exact label 先付后吃 maps to code "1"; any other non-empty text, such as the second
        // array entry, maps to "2". The switch is sent as 1 when open and 2 when closed.
        if (payType.equals("先付后吃")) {
            payTypeCode = "1";
        } else {
            payTypeCode = "2";
        }
        mvpPresenter.saveSettingChanges(payTypeCode, tablewareFee, svOpen.isOpened() ? 1 : 2);
    }

    /**
     * 提示弹窗
     */
    private void showNoticeDialog() {
        CommonDialog.createDialog(this, true, false, true, true, "确定")
                .setTitleMediate("您的外卖配置信息有修改且未保存，是否确定返回")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Confirming discards the unsaved values by closing the screen.
                        finishActivity(ShopOrderSetActivity.this);
                    }

                    // Cancelling only closes the dialog and leaves the edited values in place.
                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

    @Override
    public void onBackPressed() {
        // The process check decides isEdited and the fee check can only set it, so a change to
        // either one leads to the notice; a pick made through the picker counts alone only when
        // neither baseline exists.
        if (!TextUtils.isEmpty(preProcess)) {
            // preProcess holds the label shown when the settings arrived, so both sides are
            // display text from the array.
            if (tvPaymentProcess.getText().toString().equals(preProcess)) {
                isEdited = false;
            } else {
                isEdited = true;
            }
        }
        // The fee is compared as raw strings, so changing "5" to "5.0" counts as an edit even
        // though the amount is the same.
        if (!TextUtils.isEmpty(preTablewareFee)) {
            if (!etTablewareFee.getText().toString().equals(preTablewareFee)) {
                isEdited = true;
            }
        }
        if (isEdited) {
            showNoticeDialog();
        } else {
            finishActivity(this);
        }
    }

    @Override
    public void setShopOrderSetting(ShopOrderSetEntity entity) {
        if (entity != null) {
            // An empty code or code "1" selects the first array entry; any other code selects the
            // second.
            if (TextUtils.isEmpty(entity.getData().getPayment_type())) {
                tvPaymentProcess.setText(payTypeArray.get(0));
            } else {
                if ("1".equals(entity.getData().getPayment_type())) {
                    tvPaymentProcess.setText(payTypeArray.get(0));
                } else {
                    tvPaymentProcess.setText(payTypeArray.get(1));
                }
            }

            // Switch code 1 opens the switch and shows the price row; any other value closes it
            // and hides the row.
            if (entity.getData().getDiners_number_switch() == 1) {
                relyPrice.setVisibility(View.VISIBLE);
                svOpen.setOpened(true);
            } else {
                relyPrice.setVisibility(View.GONE);
                svOpen.setOpened(false);
            }

            etTablewareFee.setText(entity.getData().getCutlery_fee());
            // The baseline is read back from the view after it was set, so it is the display label
            // rather than the server code, matching what onBackPressed compares.
            preProcess = tvPaymentProcess.getText().toString();
            preTablewareFee = entity.getData().getCutlery_fee();
        } else {
            // With no entity the default label is shown but no baselines are kept.
            tvPaymentProcess.setText(payTypeArray.get(0));
        }
    }

    @Override
    public void saveResult(boolean result) {
        // A failed save leaves the screen open with the user's values unchanged.
        if (result) {
            finishActivity(this);
        }
    }
}
