/*
 * Shows one order's details alongside the paying member's profile, and offers refund, invoice
 * printing, coupon gifting, tag adding, calling and profile editing. setupViews binds the views,
 * prepares the edit-profile popup and asks the presenter for the order named by the intent's
 * draft_id extra. The presenter answers through setNewCommonOderDetailResult, which stores the
 * entity and hands it to helpers that each fill one block of the screen. Later actions read that
 * stored entity, so they expect the detail to have arrived. Presenter results come back through
 * the NewScanCodeView callbacks, and a successful profile save reloads the detail.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.PayStatusChekActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.adapter.RefundDetailsAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewScanCodeView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.NewScanCodePresent;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * 订单详情
 */
public class NewScanCodeActivity extends MvpActivity<NewScanCodePresent> implements NewScanCodeView {

    /**
     * These fields are filled by NewScanCodeActivity$$ViewBinder when ButterKnife.bind runs in
     * setupViews, and its unbind sets them back to null. Each id must exist in
     * activity_new_scan_code, or binding throws.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_orderOrRefundNum)
    TextView tvOrderOrRefundNum;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_bill_money)
    TextView tvBillMoney;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_data)
    TextView tvData;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.btn_invoice)
    Button btnInvoice;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.rl_refund)
    RelativeLayout rlRefund;
    @BindView(R.id.text_consume_discount_card)
    TextView textConsumeDiscountCard;
    @BindView(R.id.btn_refund)
    Button btnRefund;
    @BindView(R.id.tv_keman)
    TextView tvKeman;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_sexAndBirthday)
    TextView tvSexAndBirthday;
    @BindView(R.id.rely_discount)
    RelativeLayout relyDiscount;
    @BindView(R.id.rely_consortium_money)
    RelativeLayout relyConsortiumMoney;
    @BindView(R.id.tv_channel)
    TextView tvChannel;
    @BindView(R.id.tv_payment_code)
    TextView tvPaymentCode;
    @BindView(R.id.lily_refund)
    LinearLayout lilyRefund;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_consortium)
    TextView tvConsortium;
    @BindView(R.id.tv_card_discount_card)
    TextView tvCardDiscountCard;
    @BindView(R.id.discount_card_layout)
    RelativeLayout discountCardLayout;
    @BindView(R.id.tv_is_card)
    TextView tvIsCard;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.iv_PayTypeImg)
    ImageView ivPayTypeImg;
    @BindView(R.id.tv_vertical_reduction_activity)
    TextView tvVerticalReductionActivity;
    @BindView(R.id.rely_consumption_number)
    RelativeLayout relyConsumptionNumber;
    @BindView(R.id.tv_sum_monetary)
    TextView tvSumMonetary;
    @BindView(R.id.tv_number_consumption)
    TextView tvNumberConsumption;
    @BindView(R.id.rely_vertical_reduction_activity)
    RelativeLayout relyVerticalReductionActivity;
    @BindView(R.id.tv_refundMoneyTxt)
    TextView tvRefundMoneyTxt;
    @BindView(R.id.rely_keman_money)
    RelativeLayout relyKemanMoney;
    @BindView(R.id.line)
    View line;
    @BindView(R.id.ll_orderNum)
    RelativeLayout llOrderNum;
    @BindView(R.id.btn_sq)
    Button btnSq;
    @BindView(R.id.rely_hyt_commission)
    RelativeLayout relyHytCommission;
    @BindView(R.id.tv_text_actual_money)
    TextView tvTextActualMoney;
    @BindView(R.id.rely_voucher_price)
    RelativeLayout relyVoucherPrice;
    @BindView(R.id.tv_hyt_commission)
    TextView tvHytCommission;
    @BindView(R.id.tv_text_consortium)
    TextView tvTextConsortium;
    @BindView(R.id.rely_receivable_money)
    RelativeLayout relyReceivableMoney;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.tv_text_keman)
    TextView tvTextKeman;
    @BindView(R.id.tv_text_voucher_price)
    TextView tvTextVoucherPrice;
    @BindView(R.id.tv_refundMoney)
    TextView tvRefundMoney;
    @BindView(R.id.tv_voucher_price)
    TextView tvVoucherPrice;
    @BindView(R.id.tv_time_difference_number)
    TextView tvTimeDifferenceNumber;
    @BindView(R.id.rely_payment_code)
    RelativeLayout relyPaymentCode;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;
    @BindView(R.id.tv_text_num_time_3)
    TextView tvTextNumTime3;
    @BindView(R.id.rely_card_balance)
    RelativeLayout relyCardBalance;
    @BindView(R.id.iv_ed_like)
    ImageView ivEdLike;
    @BindView(R.id.flowtaglayout_like)
    FlowTagLayout flowtaglayoutLike;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.iv_recharge_card)
    ImageView ivRechargeCard;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.rely_iv_open)
    RelativeLayout relyIvOpen;
    @BindView(R.id.tv_my_invoice)
    TextView tvMyInvoice;
    @BindView(R.id.tv_my_remark)
    TextView tvMyRemark;
    @BindView(R.id.rely_my_remark)
    RelativeLayout relyMyRemark;

    /**
     * Set by setCardValueAndImg from the order type (true only for type 1) and copied into the
     * print event by printInvoice.
     */
    private boolean isCardPay;
    /**
     * The order id taken from the launching intent; it is kept so saveMemberInfoSuccess can
     * request the same order again.
     */
    private String mDraftId;
    private PopupWindow popupWindow_editUserInfo;
    /**
     * Filled from the date picker's result in onActivityResult, while the popup's birthday text
     * shows only the month and day.
     */
    String birthDayYear;//生日年
    String birthDayMonth;//生日月
    String birthDayDay;//生日日

    /**
     * Null until the presenter delivers the detail. The click handlers and getMemberId dereference
     * it, so they depend on the detail having loaded.
     */
    private NewCommonOderDetailEntity mNewCommonOderDetailEntity;

    /**
     * The order matters. setContentView must come before ButterKnife.bind so the ids exist, and
     * initPop must come before the detail request because the result handler fills the popup's
     * fields through loadEditPopInfo.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_new_scan_code);
        ButterKnife.bind(this);
        title.setText("订单详情");
        initPop();
        mDraftId = getIntent().getStringExtra("draft_id");
        mvpPresenter.orderDetail(mDraftId);
    }

    @Override
    protected void setListener() {
    }

    /**
     * Inflates the edit-profile popup layout once and caches its input views in fields.
     * loadEditPopInfo prefills them, and saveMemberInfo reads them each time the popup is used.
     */
    private void initPop() {
        viewWindow_editUserInfo = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_shop_fans_details_edit_userinfo, null);
        AutoUtils.autoSize(viewWindow_editUserInfo); // 调用自动适配屏幕的方法
        etUserName = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_userName);
        tvBirthday = (TextView) viewWindow_editUserInfo.findViewById(R.id.tv_birthday);
        etTelPhone = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_telPhone);
        etReceipt = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_receipt);
        etRemarks = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_remarks);
        btnCancel = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_cancel);
        btnSave = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_save);
        // Lets the popup content take focus, which the edit texts inside it need in order to
        // receive typing.
        viewWindow_editUserInfo.setFocusable(true);
        viewWindow_editUserInfo.setFocusableInTouchMode(true);
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBirthDay();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PopwindowUtils.finishPopupWindow();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving sends the request and closes the popup at once; the screen refreshes only
                // later, when saveMemberInfoSuccess reloads the order.
                saveMemberInfo();
                PopwindowUtils.finishPopupWindow();
            }
        });

    }

    /**
     * 加载修改弹窗信息
     */
    private void loadEditPopInfo(NewCommonOderDetailEntity entity) {
        // The server's birthday uses dots and is displayed with dashes, e.g. "05.12" becomes
        // "05-12".
        String birthday = entity.getMember_info().getMember_birthday().replace(".", "-");
        etUserName.setText(entity.getMember_info().getMember_name());
        tvBirthday.setText(birthday);
        etTelPhone.setText(entity.getMember_info().getMember_phone());
        etReceipt.setText(entity.getMember_info().getMember_invoice());
        etRemarks.setText(entity.getMember_info().getMember_remark());
    }

    /**
     * 设置生日
     */
    private void setBirthDay() {
        // Request code 10 ties the picker's answer to the check in onActivityResult.
        startActivityForResult(new Intent(mContext, TimeDialogActivity.class), 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 10 is handled, and only when the picker returned a "time" string array; a
        // result with no data leaves the birthday text unchanged.
        if (10 == requestCode) {
            if (data != null && data.getStringArrayExtra("time") != null) {
                String[] time = data.getStringArrayExtra("time");
                // The array is read as year, month and day at indexes 0 to 2, so the picker must
                // return at least three entries.
                birthDayYear = time[0];
                birthDayMonth = time[1];
                birthDayDay = time[2];
                Log.i("日期", (time[0] + "-" + time[1] + "-" + time[2]));
                // Only the month and day are shown, and saveMemberInfo later sends exactly this
                // text, e.g. {"1990","05","12"} displays "05-12".
                tvBirthday.setText(time[1] + "-" + time[2]);
            }
        }
    }

    /**
     * 保存成员修改信息
     */
    private void saveMemberInfo() {
        // Reads the popup inputs trimmed, so padded entries are sent without surrounding spaces.
        // The birthday is whatever the popup currently shows, in month-day form.
        String userName = etUserName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        Log.i("birthday", tvBirthday.getText().toString());
        String phone = etTelPhone.getText().toString().trim();
        String receipt = etReceipt.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        // The member tag list set by fansValue is sent along with the edited fields; on success
        // the presenter calls saveMemberInfoSuccess.
        mvpPresenter.saveMemberInfo(userName, birthday, phone, receipt, remarks, memberLabelList);
    }

    private EditText etUserName;
    private TextView tvBirthday;
    private EditText etTelPhone;
    private EditText etReceipt;
    private EditText etRemarks;
    private Button btnCancel;
    private Button btnSave;
    private View viewWindow_editUserInfo;

    /**
     * 修改粉丝信息
     */
    private void showEditOrAddUserInfo_pop() {
        // Shows the prepared popup content full screen, anchored to the title view.
        PopwindowUtils.getInstance(this, title, popupWindow_editUserInfo, viewWindow_editUserInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected NewScanCodePresent createPresenter() {
        return new NewScanCodePresent(this, this);
    }

    /**
     * One handler serves every bound clickable view and picks the action by id. The refund,
     * invoice and coupon cases read mNewCommonOderDetailEntity, so they expect the order detail to
     * be loaded.
     */
    @OnClick({R.id.btn_back, R.id.btn_refund, R.id.btn_invoice, R.id.btn_sq, R.id.iv_ed_like, R.id.iv_editshopfansinfo, R.id.tv_phone, R.id.rely_iv_open, R.id.rely_iv_open_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;

            case R.id.btn_refund:
                // No refund starts here. The presenter first checks permission and replies through
                // checkRefundAuthority, which decides where to go next.
                mvpPresenter.checkRefundAuthority(mNewCommonOderDetailEntity.getId());
                break;

            case R.id.btn_invoice:
                // Passes order type 2 and flag 200 with the order id; printInvoice adds whether
                // the order was paid by stored-value card.
                printInvoice(2, mNewCommonOderDetailEntity.getId(), 200);
                break;

            case R.id.btn_sq:
                //赠送优惠卷
                giveCoupon();
                break;

            case R.id.iv_ed_like:
                //添加标签
                mvpPresenter.editAddLikeLabel(this);
                break;

            case R.id.tv_phone:
                // An empty phone text means there is no number to offer, so no call dialog opens.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    callPhone();
                }
                break;

            case R.id.iv_editshopfansinfo:
                //修改信息
                showEditOrAddUserInfo_pop();
                break;
        }
    }

    /**
     * 拨打电话
     */
    private void callPhone() {
        // Asks before dialing. The dialog shows the number as its title, only the OK action calls
        // toDial, and cancel does nothing.
        CommonDialog.createDialog(this, true, false, true, true)
                .setTitle(tvPhone.getText().toString())
                .setTextOk("拨打")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        toDial(tvPhone.getText().toString());
                    }

                    @Override
                    public void onCancelCallback() {

                    }
                })
                .show();
    }

    /**
     * Builds the print request and posts it to the default EventBus, so whichever subscriber
     * handles PrintOrderEvent does the printing. This method neither prints nor waits for a
     * result.
     */
    private void printInvoice(int orderType, String orderNum, int flag) {
        PrintOrderEvent printOrderEvent = new PrintOrderEvent();
        printOrderEvent.setOrderType(orderType);
        printOrderEvent.setOrderNum(orderNum);
        printOrderEvent.setCardPay(isCardPay);
        printOrderEvent.setFlag(flag);
        printOrderEvent.setObject(null);
        EventBus.getDefault().post(printOrderEvent);
    }

    /**
     * 优惠券赠送
     */
    private void giveCoupon() {
        // Offers two paths: the OK action gifts the suggested amount directly, and the custom
        // action asks the presenter to open an editor for this member.
        CommonDialog.createDialog(this)
                .setTitle("以下信息由云图大数据提供")
                .setTextOk("一键赠送")
                .setMessage("店粉潜在价值" + mNewCommonOderDetailEntity.getMember_info().getPotential_price() + "元，" +
                        "基于店粉客单价的分析，系统建议本次您向店粉赠送" + Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()) + "元优惠券")
                .setOnEventListener(new CommonDialog.OnEventClickListener() {
                    @Override
                    public void onOkCallback() {
                        // The suggested amount is parsed as a float before sending, so text such
                        // as "20" is sent as 20.0; the message above shows the same parsed value.
                        mvpPresenter.giveCoupon(
                                mNewCommonOderDetailEntity.getMember_info().getOpenid(),
                                Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()));
                    }

                    @Override
                    public void onCustomCallback() {
                        mvpPresenter.editSendCoupon(NewScanCodeActivity.this,
                                mNewCommonOderDetailEntity.getMember_info().getMember_id(),
                                mNewCommonOderDetailEntity.getMember_info().getOpenid());
                    }
                })
                .show();
    }

    @Override
    public String getMemberId() {
        // Supplies the member id to the presenter from the stored entity, so it is valid only
        // after the detail has loaded.
        return mNewCommonOderDetailEntity.getMember_info().getMember_id();
    }

    /**
     * ftlLikeLabelAdapter and memberTags are set up together in likeLabel. The adapter reads
     * memberTags directly, so the tag row updates when that list changes and the adapter is
     * notified.
     */
    private BaseAdapter ftlLikeLabelAdapter;
    private List<String> memberTags;
    /**
     * Set in fansValue from the member's tags and sent with every profile save.
     */
    private List<String> memberLabelList;   //成员标签集合

    @Override
    public void addLikeLabelSuccess(String tag) {
        // Inserting at index 0 puts the new tag first in the row. memberTags must already be set,
        // which happens when the detail arrives.
        memberTags.add(0, tag);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNewCommonOderDetailResult(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // The scroll view is made visible here, once there is data to show.
        scrollview.setVisibility(View.VISIBLE);
        this.mNewCommonOderDetailEntity = mNewCommonOderDetailEntity;
        tvOrderOrRefundNum.setText("订单号: " + mNewCommonOderDetailEntity.getOrder_num());
        // If the member's head image cannot be loaded, the no-photo image is shown instead.
        Glide.with(this)
                .load(mNewCommonOderDetailEntity.getMember_info().getHeadimgurl())
                .error(R.mipmap.take_out_no_photo)
                .into(ivPhoto);

        // These helpers run in sequence on the same entity. setAlreadyPay may hide the refund
        // button, but setBtnRefund runs afterwards and sets the button's visibility in every
        // branch, so its decision is final.
        fansValue(mNewCommonOderDetailEntity);

        isReturn_customer(mNewCommonOderDetailEntity);
        setAlreadyPay(mNewCommonOderDetailEntity.getIs_refund());
        setNickName(mNewCommonOderDetailEntity);
        setCardValueAndImg(mNewCommonOderDetailEntity);
        orderTimeAndPrice(mNewCommonOderDetailEntity);
        setTimeAndPayType(mNewCommonOderDetailEntity);
        setBtnRefund(mNewCommonOderDetailEntity);
        setFansLike(mNewCommonOderDetailEntity.getMember_info().getMember_tags());
        setRecyclerView(mNewCommonOderDetailEntity);
        /**赋值修改弹窗信息*/
        loadEditPopInfo(mNewCommonOderDetailEntity);
    }

    /**
     * //设置店粉的喜欢标签
     *
     * @param memberTags
     */
    private void setFansLike(List<String> memberTags) {

        // Keeps the caller's list by reference, which is the list addLikeLabelSuccess later
        // inserts into.
        this.memberTags = memberTags;
        likeLabel();
    }

    private void likeLabel() {
        flowtaglayoutLike.setTagCheckedMode(0);
        // The adapter reads memberTags on every call instead of copying it, and getView inflates a
        // fresh item for each position rather than reusing convertView.
        ftlLikeLabelAdapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return memberTags.size();
            }

            @Override
            public String getItem(int position) {
                return memberTags.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = LayoutInflater.from(NewScanCodeActivity.this).inflate(R.layout.item_shopfans_details_likelabel, null);
                TextView tvLikeLabel = (TextView) view.findViewById(R.id.tv_likeLabel);
                tvLikeLabel.setText("" + memberTags.get(position));
                return view;
            }
        };
        flowtaglayoutLike.setAdapter(ftlLikeLabelAdapter);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    private void setBtnRefund(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // Every path through this method sets the button's visibility explicitly, so it overrides
        // what setAlreadyPay did. Example: is_expire 1, group_id "2", refundPower "1", is_refund
        // "1" and order type 1 pass every check and show the button.
        if (1 == mNewCommonOderDetailEntity.getIs_expire()) {
            //is_expire为1时才可能显示退款按钮
            String refundPower = SharePreferenceUtil.getString(mContext, "refundPower");
            //group_id为2且refundPower不为1时没有退款权限
            if (SharePreferenceUtil.getString(mContext, "group_id").equals("2") && !"1".equals(refundPower)) {
                btnRefund.setVisibility(View.GONE);
            } else {
                if ("2".equals(mNewCommonOderDetailEntity.getIs_refund()) || 5 == mNewCommonOderDetailEntity.getOrder_type()) {
                    //全额退款的订单和订单类型为5的订单不能退款
                    btnRefund.setVisibility(View.GONE);
                } else {
                    btnRefund.setVisibility(View.VISIBLE);
                }
            }
        } else {
            btnRefund.setVisibility(View.GONE);
        }
    }

    /**
     * 订单类目退款信息
     */
    private void setRecyclerView(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // The refund block appears only for a non-null, non-empty refund list; otherwise
        // lilyRefund keeps its layout default.
        if (mNewCommonOderDetailEntity.getRefundInfo() != null && mNewCommonOderDetailEntity.getRefundInfo().size() > 0) {
            lilyRefund.setVisibility(View.VISIBLE);
            rvRefund.setLayoutManager(new LinearLayoutManager(this));
            //订单类目退款信息
            if (mNewCommonOderDetailEntity.getOrder_type() == 1) {
                // For type 1 orders, the first refund row's amount is rewritten as cash plus card,
                // and a total of numeric zero prints as "0.00". For example, total_fee "0" and
                // card_shopping "30.00" give "0.00元(实付)+30.00元(储值卡)", while total_fee "12.5" keeps
                // "12.5".
                if (Float.valueOf(mNewCommonOderDetailEntity.getTotal_fee()) == 0) {
                    mNewCommonOderDetailEntity.getRefundInfo().get(0).setApply_refund_fee("0.00元(实付)" + "+" + mNewCommonOderDetailEntity.getCard_shopping() + "元(储值卡)");
                } else {
                    mNewCommonOderDetailEntity.getRefundInfo().get(0).setApply_refund_fee(mNewCommonOderDetailEntity.getTotal_fee() + "元(实付)" + "+" + mNewCommonOderDetailEntity.getCard_shopping() + "元(储值卡)");

                }
            }
            // The order-level refund account, when present, replaces the one on the first row.
            // These edits change the entity's list before the adapter reads it.
            if (!TextUtils.isEmpty(mNewCommonOderDetailEntity.getRefund_account())) {
                mNewCommonOderDetailEntity.getRefundInfo().get(0).setRefund_account(mNewCommonOderDetailEntity.getRefund_account());
            }
            rvRefund.setAdapter(new RefundDetailsAdapter(this, mNewCommonOderDetailEntity.getRefundInfo()));
        }
    }

    /**
     * 设置时间 支付时间 支付码  支付类型
     */
    private void setTimeAndPayType(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        tvTime.setText(mNewCommonOderDetailEntity.getPay_time());

        //付款码后六位
        if (("").equals(mNewCommonOderDetailEntity.getQrcode_no())) {
            relyPaymentCode.setVisibility(View.GONE);
        } else {
            // Shows only the last six characters of the code, e.g. "ABCD1234567890" shows
            // "567890"; when the code equals the empty string, the row is hidden instead.
            String paymentCode = mNewCommonOderDetailEntity.getQrcode_no().substring(mNewCommonOderDetailEntity.getQrcode_no().length() - 6, mNewCommonOderDetailEntity.getQrcode_no().length());
            tvPaymentCode.setText(paymentCode);
        }
    }

    /**
     * 设置储值卡余额和图标
     */
    private void setCardValueAndImg(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // Type 1 shows cash plus card, e.g. total_fee "10.00" and card_shopping "5.00" give
        // "￥10.00(现金) + 5.00(储值卡)"; every other type shows only total_fee.
        if (1 == (mNewCommonOderDetailEntity.getOrder_type())) {    //1为储值卡付款
            isCardPay = true;
            ivRechargeCard.setVisibility(View.VISIBLE);
            tvAccounts.setText("￥" + mNewCommonOderDetailEntity.getTotal_fee() + "(现金) + " + mNewCommonOderDetailEntity.getCard_shopping() + "(储值卡)");
        } else {
            isCardPay = false;
            tvAccounts.setText((mNewCommonOderDetailEntity.getTotal_fee()));
            // Type 5 also reveals the card badge and the card balance row.
            if (5 == mNewCommonOderDetailEntity.getOrder_type()) {
                tvIsCard.setVisibility(View.VISIBLE);
                relyCardBalance.setVisibility(View.VISIBLE);      //储值卡余额 RelativeLayout
                tvBalance.setText(mNewCommonOderDetailEntity.getCard_money());
            }
        }

        //如果金额不为零则显示支付图标
        if ((0 != Float.valueOf(mNewCommonOderDetailEntity.getTotal_fee()))) {
            //微信支付图标或者支付宝支付图标
            ivPayTypeImg.setVisibility(View.VISIBLE);
            // Any pay_from other than "wx" gets the Alipay icon, and no icon is shown when
            // total_fee is numerically zero.
            if ("wx".equals(mNewCommonOderDetailEntity.getPay_from())) {
                ivPayTypeImg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.c_cashier_wechat_icon));
            } else {
                ivPayTypeImg.setBackground(ContextCompat.getDrawable(mContext, R.mipmap.c_cashier_alipay_icon));
            }
        }
    }

    /**
     * 设置订单金额及各项优惠金额
     */
    private void orderTimeAndPrice(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {

        // Each deduction row below is shown only when its amount is present and nonzero, and is
        // then printed as "-￥" plus the value, e.g. voucher "5.00" shows "-￥5.00".
        tvBillMoney.setText(("￥" + mNewCommonOderDetailEntity.getTotal_price()));       //订单金额

        // This check compares text, so only empty, "0.00" or "0" hide the discount row. The other
        // rows parse the value and hide on any numeric zero, such as "0.0".
        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getMerchant_discount_price()) || "0.00".equals(mNewCommonOderDetailEntity.getMerchant_discount_price()) || "0".equals(mNewCommonOderDetailEntity.getMerchant_discount_price())) {
            relyDiscount.setVisibility(View.GONE);
        } else {
            tvData.setText("-￥" + mNewCommonOderDetailEntity.getMerchant_discount_price());    //优惠金额
        }

        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getVoucher_price()) || 0 == Float.valueOf(mNewCommonOderDetailEntity.getVoucher_price())) {
            relyVoucherPrice.setVisibility(View.GONE);
        } else {
            relyVoucherPrice.setVisibility(View.VISIBLE);
            tvVoucherPrice.setText("-￥" + mNewCommonOderDetailEntity.getVoucher_price());
        }

        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getMerchant_reduce_price()) || 0 == Float.valueOf(mNewCommonOderDetailEntity.getMerchant_reduce_price())) {
            relyVerticalReductionActivity.setVisibility(View.GONE);
        } else {
            relyVerticalReductionActivity.setVisibility(View.VISIBLE);
            tvVerticalReductionActivity.setText("-￥" + mNewCommonOderDetailEntity.getMerchant_reduce_price());
        }
        //会员打折金额
        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getCard_discount_fee())
                || Float.valueOf(mNewCommonOderDetailEntity.getCard_discount_fee()) == 0) {
            discountCardLayout.setVisibility(View.GONE);
        } else {
            discountCardLayout.setVisibility(View.VISIBLE);
            tvCardDiscountCard.setText("-￥" + mNewCommonOderDetailEntity.getCard_discount_fee());
        }

        //合一通佣金
        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getHyt_commission())
                || Float.valueOf(mNewCommonOderDetailEntity.getHyt_commission()) == 0) {
            relyHytCommission.setVisibility(View.GONE);
        } else {
            relyHytCommission.setVisibility(View.VISIBLE);
            tvHytCommission.setText("-￥" + mNewCommonOderDetailEntity.getHyt_commission());
        }

        //可漫返现
        if (mNewCommonOderDetailEntity.getKemm_back_price() == null || Float.parseFloat(mNewCommonOderDetailEntity.getKemm_back_price()) == 0) {
            relyKemanMoney.setVisibility(View.GONE);
        } else {
            relyKemanMoney.setVisibility(View.VISIBLE);
            tvKeman.setText("-￥" + mNewCommonOderDetailEntity.getKemm_back_price());
        }

        //合作联盟佣金
        if (TextUtils.isEmpty(mNewCommonOderDetailEntity.getDlf_commission())
                || Float.valueOf(mNewCommonOderDetailEntity.getDlf_commission()) == 0) {
            relyConsortiumMoney.setVisibility(View.GONE);
        } else {
            relyConsortiumMoney.setVisibility(View.VISIBLE);
            tvConsortium.setText("-￥" + mNewCommonOderDetailEntity.getDlf_commission());
        }
        tvChannel.setText(mNewCommonOderDetailEntity.getFund_channe());     //资金渠道
    }

    @Override
    public void giveCouponSuccess() {
        // After a successful gift the button is greyed, relabelled and made unclickable, so it
        // cannot be used again on this screen.
        showToast("发送成功");
        btnSq.setText("今日已送券");
        btnSq.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
        btnSq.setClickable(false);
    }

    @Override
    public void checkRefundAuthority(PayStatusCheckEntity entity) {
        Bundle refundMsgBundle;
        // Error code "200" opens the refund reason screen, "10000" opens a status-check page at
        // the returned wap_url, and any other code only shows the server's message.
        if ("200".equals(entity.getErrcode())) {
            refundMsgBundle = new Bundle();
            refundMsgBundle.putString("order_id", mNewCommonOderDetailEntity.getId());
            refundMsgBundle.putString("nickName", mNewCommonOderDetailEntity.getMember_info().getMember_name());
            refundMsgBundle.putString("payType", mNewCommonOderDetailEntity.getPay_type());
            refundMsgBundle.putInt("type", 1);
            refundMsgBundle.putInt("refundType", 1);
            // iskemm becomes 1 only when is_kemm is "1"; any other value, null included, gives 0.
            refundMsgBundle.putInt("iskemm", "1".equals(mNewCommonOderDetailEntity.getIs_kemm()) ? 1 : 0);
            refundMsgBundle.putString("order_actual_price", mNewCommonOderDetailEntity.getActual_price());
            // Both the order amount and the count amount carry the actual paid price.
            refundMsgBundle.putString("countMoney", mNewCommonOderDetailEntity.getActual_price());
            toActivity(RefundReasonActivity.class, refundMsgBundle);
        } else if ("10000".equals(entity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", entity.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(entity.getErrmsg());
        }
    }

    @Override
    public void saveMemberInfoSuccess() {
        // Reloads the same order, so both the screen and the popup reflect the saved profile.
        mvpPresenter.orderDetail(mDraftId);
    }

    /**
     * 潜在价值、消费总金额、消费次数、消费时间差及店粉资料
     */
    private void fansValue(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {

        // Both counters are parsed from strings, so the member info must hold numeric text here.
        double spendFee = Double.parseDouble(mNewCommonOderDetailEntity.getMember_info().getSpendFee());
        int spendNums = Integer.parseInt(mNewCommonOderDetailEntity.getMember_info().getSpendNums());

        tvValue.setText(mNewCommonOderDetailEntity.getMember_info().getPotential_price());  //潜在价值
        // Large values are capped for display: spendFee 123456.7 shows "99999.99+" and spendNums
        // 100000 shows "99999+", while smaller values show the original text.
        tvSumMonetary.setText(spendFee > 99999.99 ? "99999.99+" : mNewCommonOderDetailEntity.getMember_info().getSpendFee() + "");//消费金额
        tvNumberConsumption.setText(spendNums > 99999 ? "99999+" : mNewCommonOderDetailEntity.getMember_info().getSpendNums() + "");//消费次数
        // A consume_space of -1 marks a new fan; any other value is shown as days through
        // replyContent, e.g. 3 becomes "3天".
        if (-1 == mNewCommonOderDetailEntity.getMember_info().getConsume_space()) {        //消费时间差
            tvTimeDifferenceNumber.setText("新店粉");
        } else {
            replyContent(mNewCommonOderDetailEntity.getMember_info().getConsume_space() + "天");
        }

        // The coupon button is hidden when the stored group_id is empty or "2". Otherwise it is
        // enabled only when potential_btn is nonzero and potential_money is non-empty and above
        // zero; in any other case it is greyed, unclickable and labelled as already sent today.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id"))
                && !"2".equals(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id"))) {
            //没有可赠送金额时按钮置灰不可点击
            if (mNewCommonOderDetailEntity.getMember_info().getPotential_btn() != 0 && !TextUtils.isEmpty(mNewCommonOderDetailEntity.getMember_info().getPotential_money()) && 0 < Float.valueOf(mNewCommonOderDetailEntity.getMember_info().getPotential_money())) {
                btnSq.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_cornor_10px));
                btnSq.setClickable(true);
            } else {
                btnSq.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_deep));
                btnSq.setClickable(false);
                btnSq.setText("今日已送券");
            }
        } else {
            btnSq.setVisibility(View.GONE);
        }
        tvPhone.setText(mNewCommonOderDetailEntity.getMember_info().getMember_phone()); //电话

        tvMyInvoice.setText(mNewCommonOderDetailEntity.getMember_info().getMember_invoice());    //我的发票
        tvMyRemark.setText(mNewCommonOderDetailEntity.getMember_info().getMember_remark());    //备注

        //店粉资料的性别   1男   2女
        if ("1".equals(mNewCommonOderDetailEntity.getMember_info().getSex())) {
            // Sex "1" gets a blue badge and "2" a pink one, each followed by the birthday when it
            // is not empty, e.g. " 男 05.12 ". Any other value drops the badge and shows only the
            // birthday in the normal font color.
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));   //字体颜色
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            if (!("").equals(mNewCommonOderDetailEntity.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 男 " + mNewCommonOderDetailEntity.getMember_info().getMember_birthday() + " ");    //性别加生日
            } else {
                tvSexAndBirthday.setText(" 男 ");    //性别加生日
            }

        } else if ("2".equals(mNewCommonOderDetailEntity.getMember_info().getSex())) {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));   //字体颜色
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_pink));
            if (!("").equals(mNewCommonOderDetailEntity.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 女 " + mNewCommonOderDetailEntity.getMember_info().getMember_birthday() + " ");  //性别加生日
            } else {
                tvSexAndBirthday.setText(" 女 ");
            }

        } else {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.font));   //字体颜色
            tvSexAndBirthday.setBackground(null);
            tvSexAndBirthday.setText(mNewCommonOderDetailEntity.getMember_info().getMember_birthday());
        }

        // This is the list saveMemberInfo sends, so it always matches the most recently loaded
        // detail.
        memberLabelList = mNewCommonOderDetailEntity.getMember_info().getMember_tags();
    }

    /**
     * 让天数和单位显示不同的字体大小
     */
    private void replyContent(String money) {
        // Gives every character except the last the larger proportional size and the last
        // character the smaller one, so the number stands out from its unit. For example, "12天"
        // renders "12" at the size for 50 and "天" at the size for 36. The text must be at least
        // one character long.
        SpannableString spannableString = new SpannableString(money);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(NewScanCodeActivity.this, 50)); //按屏幕比例设置字体大小
        spannableString.setSpan(sizeSpan, 0, spannableString.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(NewScanCodeActivity.this, 36)); //按屏幕比例设置字体大小
        spannableString.setSpan(sizeSpan1, spannableString.length() - 1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTimeDifferenceNumber.setText(spannableString);
    }

    /**
     * 区别新客还是回头客
     */
    private void isReturn_customer(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // Only "1" counts as a returning customer; null or any other value shows new customer.
        if ("1".equals(mNewCommonOderDetailEntity.getMember_info().getReturn_customer())) {    //1为回头客
            tvClientType.setText("回头客");
        } else {
            tvClientType.setText("新客");
        }
    }

    /**
     * 设置用户名
     */
    private void setNickName(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {
        // Without a member name, the first character of pay_type picks the fallback label: "12"
        // gives the WeChat label and "3" the stored-value card label. pay_type must be non-empty
        // for substring(0, 1).
        if (!TextUtils.isEmpty(mNewCommonOderDetailEntity.getMember_info().getMember_name())) {         //用户名
            tvMemberName.setText(mNewCommonOderDetailEntity.getMember_info().getMember_name());
        } else {
            if ("1".equals(mNewCommonOderDetailEntity.getPay_type().substring(0, 1))) {
                tvMemberName.setText("微信用户");            //用户名  1微信，2支付宝，其他储值卡会员
            } else if ("2".equals(mNewCommonOderDetailEntity.getPay_type().substring(0, 1))) {
                tvMemberName.setText("支付宝用户");            //用户名  1微信，2支付宝，其他储值卡会员
            } else {
                tvMemberName.setText("储值卡用户");            //用户名  1微信，2支付宝，其他储值卡会员
            }

        }
    }

    /**
     * 设置支付及退款状态
     */
    public void setAlreadyPay(String is_refund) {
        // Maps is_refund "0", "1" and "2" to paid, partly refunded and fully refunded; any other
        // value leaves tvType unchanged.
        if ("0".equals(is_refund)) {
            tvType.setText("已支付");
        } else if ("1".equals(is_refund)) {
            tvType.setText("部分退款");
        } else if ("2".equals(is_refund)) {
            tvType.setText("全部退款");
            // The button is also hidden here, but setBtnRefund runs later in
            // setNewCommonOderDetailResult, sets the final state and hides it for "2" as well.
            btnRefund.setVisibility(View.GONE);
        }
    }
}
