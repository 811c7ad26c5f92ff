/*
 * Screen where a merchant sets up a repeat-order reward activity or edits an existing one: an
 * order count of 2 to 10, a start and end time, and the participating stores. setupViews reads the
 * intent extras, picks new or edit mode and asks the presenter for the stores. setStoreList fills
 * the grid, then requests either the current activity (edit mode) or the VIP status (new mode).
 * Saving runs getActSet to validate the form into an entity. New mode forwards it to a
 * confirmation screen; edit mode fills the poster views and submits the edit, and setImages
 * submits it again with an image. The fields startTime, endTime, activeId and mIsVip are shared
 * between these callbacks and the presenter.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.KeManActStoreAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActSetView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManActSetPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class KeManActSetActivity extends MvpActivity<KeManActSetPresenter> implements KeManActSetView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.et_order_quantity)
    EditText etOrderQuantity;
    @BindView(R.id.tv_discount_notice)
    TextView tvDiscountNotice;
    @BindView(R.id.rl_store_list)
    GridView rlStoreList;
    @BindView(R.id.tv_act_start_time)
    TextView tvActStartTime;
    @BindView(R.id.tv_act_end_time)
    TextView tvActEndTime;
    @BindView(R.id.btn_save_act_set)
    Button btnSaveActSet;
    @BindView(R.id.btn_cancel_current_set)
    TextView btnCancelCurrentSet;
    @BindView(R.id.btn_stop_current_act)
    TextView btnStopCurrentAct;
    @BindView(R.id.btn_cancel_act_set_modify)
    TextView btnCancelModify;
    @BindView(R.id.btn_save_act_set_modify)
    TextView btnSaveActModify;
    @BindView(R.id.rl_edit_old_acitivity)
    LinearLayout rlEditOldAct;
    @BindView(R.id.rl_add_new_activity)
    LinearLayout rlAddNewAct;
    @BindView(R.id.rl_keman_poster)
    RelativeLayout rlKemanPoster;
    @BindView(R.id.tv_poster_quantity)
    TextView tvPosterQuantity;
    @BindView(R.id.tv_poster_quantity_small)
    TextView tvPosterQuantitySmall;
    @BindView(R.id.tv_poster_time)
    TextView tvPosterTime;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_store_info)
    TextView tvStoreInfo;
    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    /**
     * Built on the first showTitleDialog call and reused after that.
     */
    private AlertDialog mTitleDialog;
    private KeManActStoreAdapter storeAdapter;
    /**
     * Set only when the stored group id equals one of two fixed values. It decides whether the
     * time pickers and modify-save button are active.
     */
    private boolean isBoss;
    private CommonDialog exampleDialog;
    /**
     * Timestamps submitted by getActSet. They are set through setStartTime/setEndTime or parsed in
     * setActInfo, and stay 0 until one of these runs.
     */
    private long startTime;
    private long endTime;
    /**
     * True when the intent extras say an activity exists; this fixes edit mode for the screen's
     * lifetime.
     */
    private boolean isHaveAct;
    /**
     * Stays null until setActInfo runs, so getActSet then passes a null id.
     */
    private String activeId;
    /**
     * Each check here treats 1 as VIP. It is set by setIsVip and is 0 before that.
     */
    private int mIsVip;
    /**
     * Formatted into the fee notice. It is 2 when the extras lack the key, but stays 0 if the
     * intent has no extras at all.
     */
    private int serviceRate;

    @Override
    protected KeManActSetPresenter createPresenter() {
        return new KeManActSetPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set and bound before any view field is touched.
        setContentView(R.layout.activity_keman_act_set);
        ButterKnife.bind(this);
        storeAdapter = new KeManActStoreAdapter(this);
        String curGroupId = SharePreferenceUtil.getString(this, "group_id");
        if ("1".equals(curGroupId) || "1000".equals(curGroupId)) {
            isBoss = true;
        }
        // Extras are read before initView because initView formats serviceRate into the notice.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            isHaveAct = bundle.getBoolean("is_have_act", false);
            serviceRate = bundle.getInt("service_rate", 2);
        }
        initView();
        // Edit mode hides the help icon and the new-activity buttons, and makes the count field
        // read-only with a transparent background; setActInfo fills it later.
        if (isHaveAct) {
            ivTitleRight.setVisibility(View.GONE);
            title.setText("活动配置修改");
            etOrderQuantity.setClickable(false);
            etOrderQuantity.setFocusable(false);
            rlAddNewAct.setVisibility(View.GONE);
            etOrderQuantity.setBackgroundResource(R.color.transparent);
            etOrderQuantity.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));

            if (isHaveAct) {
                rlEditOldAct.setVisibility(View.VISIBLE);
            }
            // Only group id 1 gets the title-bar stop entry, which leads to the confirmation in
            // showStopDialog.
            if ("1".equals(curGroupId)) {
                tvCancel.setVisibility(View.VISIBLE);
                tvCancel.setText("停止");
            }
        } else {
            ivTitleRight.setVisibility(View.VISIBLE);
            title.setText("客满满活动设置");
        }
        // Starts the load chain; the reply arrives in setStoreList.
        mvpPresenter.getKemanStore();
    }

    private void initView() {
        String content = "顾客支付每笔客满满订单的" + serviceRate + "%作为营销服务费，" +
                "顾客支付满足返单条件后，最后一单您实际到账金额将扣除顾客返现的金额和相应的营销服务费。" +
                "<font color='#11a4e5'><u>示例</font></u>";
        // Html.fromHtml renders the coloured, underlined tail that serves as the tap target for
        // the example dialog. This text is replaced later by setActInfo or setIsVip.
        tvDiscountNotice.setText(Html.fromHtml(content));

        rlStoreList.setAdapter(storeAdapter);
    }

    @Override
    protected void setListener() {
        ivTitleRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnCancelCurrentSet.setOnClickListener(this);
        btnSaveActSet.setOnClickListener(this);
        // Non-boss users get no time pickers, and the modify-save button is disabled.
        if (isBoss) {
            tvActStartTime.setOnClickListener(this);
            tvActEndTime.setOnClickListener(this);
            btnSaveActModify.setOnClickListener(this);
        } else {
            btnSaveActModify.setEnabled(false);
        }
        tvCancel.setOnClickListener(this);
        tvDiscountNotice.setOnClickListener(this);
        btnStopCurrentAct.setOnClickListener(this);
        btnCancelModify.setOnClickListener(this);

        // getActSet still checks the 2 to 10 range on save, whatever this filter lets through.
        InputFilter[] filters = {new CashierInputFilter(10d)};//输入数字限制
        etOrderQuantity.setFilters(filters);

        etOrderQuantity.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    int orderQuantity = Integer.valueOf(s.toString());
                    // The notice is rebuilt only for non-VIP counts 2 to 10, keeping the same text
                    // otherwise.
                    if (orderQuantity > 1 && orderQuantity < 11 && 1 != mIsVip) {
                        String content = "顾客支付每笔客满满订单的" + serviceRate + "%作为营销服务费，" +
                                "顾客支付满足返单条件后，最后一单您实际到账金额将扣除顾客返现的金额和相应的营销服务费。" +
                                "<font color='#11a4e5'><u>示例</font></u>";
                        tvDiscountNotice.setText(Html.fromHtml(content));
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Only stores flagged canChange toggle. Both the checkbox and the entity flag flip, so the
        // adapter's selection follows the screen. Unchecking the last selected store is refused:
        // with one store selected, tapping it shows a toast and changes nothing.
        rlStoreList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CheckBox cbStore = view.findViewById(R.id.cb_store);
                if (storeAdapter.getItem(position).isCanChange()) {
                    if (cbStore.isChecked() && storeAdapter.getSelectShops().size() == 1) {
                        ToastUtil.show(KeManActSetActivity.this, "至少选择一个门店");
                    } else {
                        cbStore.setChecked(!cbStore.isChecked());
                        storeAdapter.getItem(position).setChecked(!storeAdapter.getItem(position).isChecked());
                    }

                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
            case R.id.btn_cancel_act_set_modify:
            case R.id.btn_cancel_current_set:
                // Back and both cancel buttons just close the screen.
                finishActivity(this);
                break;
            case R.id.btn_save_act_set://确定
                // In new mode a valid form goes, with the selected stores, to the confirmation
                // screen. getActSet is called again to build the extra.
                if (getActSet() != null) {
                    Intent intent = new Intent(this, KeManActConfirmActivity.class);
                    intent.putExtra("act_info", getActSet());
                    intent.putExtra("shop_list", (Serializable) storeAdapter.getSelectShops());
                    startActivity(intent);
                }
                break;
            case R.id.btn_save_act_set_modify://修改确定
                // In edit mode, setPosterInfo fills the poster views and then submits the edit.
                if (getActSet() != null) {
                    setPosterInfo(getActSet(), storeAdapter.getSelectShops());
                }
                break;
            case R.id.btn_stop_current_act://停止
                mvpPresenter.applyStopCurrentAct("","");
                break;
            case R.id.iv_title_right:
                showTitleDialog();
                break;
            case R.id.tv_act_end_time:
                // Index 1 pairs with the end-time view and 0 with the start-time view. The
                // presenter gets the view to fill.
                mvpPresenter.showDatePickDialog(isHaveAct, 1, tvActEndTime);
                break;
            case R.id.tv_act_start_time:
                mvpPresenter.showDatePickDialog(isHaveAct, 0, tvActStartTime);
                break;
            case R.id.tv_cancel:
                showStopDialog();
                break;
            case R.id.tv_discount_notice:
                // VIP merchants see the example without a per-order service fee.
                if (1 == mIsVip) {
                    showExampleDialog("您设置了满五返一，顾客消费五单，每单支付100元，您每单到账金额100元，顾客消费第五单后，" +
                            "将返100元的优惠券至顾客，下次消费100.1时可用。");
                } else {
                    showExampleDialog("您设置了满五返一，顾客消费五单，每单支付100元，您每单到账98元，营销服务费每单收取2元，" +
                            "顾客消费第五单后，将返100元的优惠券至顾客，下次消费100.1时可用。");

                }

                break;
        }
    }

    /**
     * Stopping happens only after confirmation, and passes the current activeId.
     */
    private void showStopDialog(){
        CommonDialog.createDialog(mContext,true,false,true,true)
                .setTitleMediate("您确定停止当前的客满满活动吗？停止后顾客将无法继续参与活动")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.applyStopCurrentAct(activeId);
                    }
                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

    /**
     * On later calls only the cached dialog is shown. The OK listener reads mTitleDialog at click
     * time, after create() has assigned it.
     */
    private void showTitleDialog() {
        if (mTitleDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(view);
            RecyclerView recyclerView = view.findViewById(R.id.listview);
            TextView textView = view.findViewById(R.id.tv_title);
            Button button = view.findViewById(R.id.bt_ok);

            textView.setText("消费返券，大量吸引客流，提高客户黏性；邀请好友拼次数，激发自主拉新。");

            List<String> strings = new ArrayList<>();
            strings.add("1、开启功能");
            strings.add("2、设置规则次数和范围");
            strings.add("3、线上线下分享推广");
            strings.add("4、满足条件顾客返券");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(strings);
            recyclerView.setAdapter(adapter);

            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleDialog.dismiss();
                }
            });

            mTitleDialog = builder.create();
        }
        mTitleDialog.show();
    }

    /**
     * Builds a fresh dialog on each call that closes on back press or an outside touch.
     */
    private void showExampleDialog(String message) {
        exampleDialog = CommonDialog.createDialog(this, true, true, false, false)
                .setTitle("示例说明")
                .setMessage(message);
        exampleDialog.setCanceledOnTouchOutside(true);
        exampleDialog.setCancelable(true);
        if (!exampleDialog.isShowing()) {
            exampleDialog.show();
        }
    }

    /**
     * Checks the form in order and returns null at the first failure, after a toast; callers do
     * nothing on null. For example, a count of 11 fails the range check. A count of 5, both times
     * set with the end not before the start, and stores selected gives an entity with
     * achieve_number_back 5. The submitted times come from startTime/endTime; the displayed text
     * is used only for the empty and order checks.
     */
    private KeManActInfoEntity getActSet() {
        KeManActInfoEntity infoEntity = new KeManActInfoEntity();
        String quantity = etOrderQuantity.getText().toString().trim();
        if (!TextUtils.isEmpty(quantity)) {
            if (Integer.valueOf(quantity) < 2 || Integer.valueOf(quantity) > 10) {
                showToast("请输入2~10的整数");
                return null;
            }
        } else {
            showToast("请输入满返单数");
            return null;
        }

        if (TextUtils.isEmpty(tvActStartTime.getText().toString())) {
            showToast("请选择活动开始时间");
            return null;
        }

        if (TextUtils.isEmpty(tvActEndTime.getText().toString())) {
            showToast("请选择活动结束时间");
            return null;
        }

        if (!DateUtils.compareDateIsOk(tvActStartTime.getText().toString(),
                tvActEndTime.getText().toString(), "yyyy/MM/dd HH:mm")) {
            showToast("结束时间不能早于开始时间");
            return null;
        }

        // Tests the length of the joined selected-id string, not a count of stores.
        if (storeAdapter.getSelectShopIds().length() < 2) {
            showToast("请至少选择一个门店");
            return null;
        }
        infoEntity.setShop_ids(storeAdapter.getSelectShopIds());
        infoEntity.setActivity_start_time(String.valueOf(startTime));
        infoEntity.setActivity_end_time(String.valueOf(endTime));
        infoEntity.setAchieve_number_back(Integer.valueOf(quantity));
        infoEntity.setId(activeId);
        infoEntity.setPublishing_location(",");
        return infoEntity;
    }

    @Override
    public void setActInfo(KeManActInfoEntity actInfoEntity) {
        // Stores outside the activity's shop ids are unchecked by the adapter, which also gets
        // isBoss.
        storeAdapter.setUnCheckedShop(actInfoEntity.getShop_ids(), isBoss);
        etOrderQuantity.setText(String.valueOf(actInfoEntity.getAchieve_number_back()));
        // The times are shown at day precision here, while the fields below keep the raw values.
        tvActStartTime.setText(DateUtils.getStrDate(actInfoEntity.getActivity_start_time(), "yyyy/MM/dd 00:00"));
        tvActEndTime.setText(DateUtils.getStrDate(actInfoEntity.getActivity_end_time(), "yyyy/MM/dd 00:00"));
        String content = "顾客支付每笔客满满订单的" + actInfoEntity.getService_rate() + "%作为营销服务费，" +
                "顾客满足返券条件时将发最低消费金额对应面额的优惠券至顾客。" +
                "<font color='#11a4e5'><u>示例</font></u>";
        tvDiscountNotice.setText(Html.fromHtml(content));
        activeId = actInfoEntity.getId();

        // Parsing the raw strings lets an unchanged save submit the original times.
        startTime = Long.valueOf(actInfoEntity.getActivity_start_time());
        endTime = Long.valueOf(actInfoEntity.getActivity_end_time());
    }

    @Override
    public void setStoreList(List<StoreMessageEntity> infoEntities) {
        // Every store starts checked. Only in new mode may the user change them; in edit mode
        // setActInfo adjusts them instead.
        for (StoreMessageEntity shopInfo : infoEntities) {
            shopInfo.setChecked(true);
            if (!isHaveAct) {
                shopInfo.setCanChange(true);
            }
        }
        storeAdapter.setData(infoEntities);
        // The next request depends on the mode: activity details for edit mode, VIP status for new
        // mode.
        if (isHaveAct) {
            mvpPresenter.getActInfo();
        } else {
            mvpPresenter.isVipExpiry();
        }
    }

    @Override
    public void stopActSuccess() {
        // After a stop request succeeds, the app returns to the main screen.
        toActivity(MainActivity.class);
    }

    @Override
    public void stopSuccess() {
        String groupId = SharePreferenceUtil.getString(this, "group_id");
        // Opens the ended-activity screen with the group id, closes this one, and asks AppManager
        // to finish KeManActOrderActivity.
        Intent intent = new Intent(this, KeManOpenedHaveOveredActivity.class);
        intent.putExtra("GROUP_ID", groupId);
        startActivity(intent);
        finishActivity(this);
        AppManager.getInstance().finishActivity(KeManActOrderActivity.class);
    }

    /**
     * These timestamps, not the label text, are what getActSet submits.
     */
    @Override
    public void setStartTime(long timeStamp) {
        this.startTime = timeStamp;
    }

    @Override
    public void setEndTime(long timeStamp) {
        this.endTime = timeStamp;
    }

    @Override
    public long getStartTime() {
        return this.startTime;

    }

    @Override
    public long getEndTime() {
        return this.endTime;
    }

    private void setPosterInfo(KeManActInfoEntity activeConfig, List<StoreMessageEntity> storeIds) {
        // A count of 10 swaps the large count label for the small one, which keeps its own text.
        // Any other count is written into the large label.
        if (activeConfig.getAchieve_number_back() == 10) {
            tvPosterQuantitySmall.setVisibility(View.VISIBLE);
            tvPosterQuantity.setVisibility(View.GONE);
        } else {
            tvPosterQuantity.setText(String.valueOf(activeConfig.getAchieve_number_back()));
        }
        String startTimeText = DateUtils.getStrDate(activeConfig.getActivity_start_time(), "yyyy/MM/dd HH:mm");
        String endTimeText = DateUtils.getStrDate(activeConfig.getActivity_end_time(), "yyyy/MM/dd HH:mm");
        tvPosterTime.setText(String.format("%s~%s", startTimeText, endTimeText));
        tvMerchantName.setText(SharePreferenceUtil.getString(mContext, "merchant_name"));
        // 最多列出两个门店地址
        StringBuilder storesSb = new StringBuilder();
        // The first two stores each get an address line. A third store adds one more-details line
        // and stops the loop. So 3 stores give two lines plus the note, and 2 stores give two
        // lines only.
        for (int i = 0; i < storeIds.size(); i++) {
            if (i < 2) {
                storesSb.append("消费地址：");
                storesSb.append(storeIds.get(i).getAddress());
                storesSb.append("\n");
            } else {
                storesSb.append("更多详情请到门店咨询");
                break;
            }
        }

        tvStoreInfo.setText(storesSb);

        // Submits the edit with no image, rebuilding the entity from the current form.
        mvpPresenter.confirmActEdit(getActSet(), null);
    }

    @Override
    public void setImages(String imageBase64) {
        // Submits the edit again, this time with the encoded image and an entity rebuilt from the
        // form.
        mvpPresenter.confirmActEdit(getActSet(), imageBase64);
    }

    @Override
    public void setEndTimeText(String endDate) {
        tvActEndTime.setText(endDate);
    }

    @Override
    public void setIsVip(int isVip) {
        // Setting 1 also switches the example dialog's text and stops the text watcher from
        // rebuilding the fee notice.
        mIsVip = isVip;
        if (1 == mIsVip) {
            String content = "您已购买客满满vip服务，免营销服务费，顾客满足返券条件时将发最低消费金额对应面额的优惠券至顾客。" +
                    "<font color='#11a4e5'><u>示例</font></u>";
            tvDiscountNotice.setText(Html.fromHtml(content));
        }
    }

    @Override
    public void setOpenSuccess() {
        // Opens the order screen with a flag asking it to show a dialog, then confirms the change
        // with a toast.
        Bundle bundle = new Bundle();
        bundle.putBoolean("need_show_dialog",true);
        toActivity(KeManActOrderActivity.class,bundle);
        showToast("修改成功");
    }

}
