/*
 * Shows the detail screen for one in-store dine order, identified by the "draft_id" intent extra.
 * setupViews asks the presenter for the order, and setNewCommonOderDetailResult then fills the
 * member card, the payment breakdown, the dish lists and the refund records from the returned
 * entity. Screen actions such as refund, change price, change order, give coupon, edit member info
 * and print are forwarded to the presenter or posted as a PrintOrderEvent. The presenter's success
 * callbacks reload the order with the same draft id. mNewCommonOderDetailEntity is set only by
 * that load, so every click handler that reads it depends on a load having finished. The
 * change-order dialog gathers edited dishes in mFoodListBean through both dialog adapters and
 * sends them as a JSON array when confirmed.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.PayStatusChekActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.adapter.AddDianCanAdapter;
import selvania.wk.com.storeboxmerchant.adapter.AddDianCanDialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.DianCanAdapter;
import selvania.wk.com.storeboxmerchant.adapter.DianCanDialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.FilterAdapter;
import selvania.wk.com.storeboxmerchant.adapter.RefundDetailsAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.FoodListBean;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DianCanDialogEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewDianCanView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.NewDianCanPresent;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.PreciseCompute;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.CashierInputFilter;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 *  新订单详情界面
 */
public class NewDianCanActivity extends MvpActivity<NewDianCanPresent> implements NewDianCanView, DianCanDialogAdapter.ModificationAmountClickListener, AddDianCanDialogAdapter.AddDialogModificationAmountClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_order_num)
    TextView tvOrderNum;
    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto; //头像

    /**
     * fansValue makes this button orange and clickable only when the member has a non-zero
     * potential_btn and a positive potential money. giveCouponSuccess turns it gray and
     * unclickable after a send.
     */
    @BindView(R.id.btn_sq)
    Button btnSq; //送券
    /**
     * setBtnRefund decides whether this is shown. It is then hidden for refunded orders and
     * whenever the screen was opened with isReconciliation.
     */
    @BindView(R.id.btn_refund)
    Button btnRefund; //退款按钮
    @BindView(R.id.btn_invoice)
    Button btnInvoice; //打印发票

    @BindView(R.id.lily_money)
    LinearLayout lilyMoney;
    @BindView(R.id.tv_bill_money)
    TextView tvBillMoney;
    @BindView(R.id.tv_vertical_reduction_activity_2)
    TextView tvVerticalReductionActivity2;
    @BindView(R.id.rl_vertical_reduction_activity)
    RelativeLayout rlVerticalReductionActivity;
    @BindView(R.id.tv_favorable_money)
    TextView tvFavorableMoney;
    @BindView(R.id.rl_favorable)
    RelativeLayout rlFavorable;
    @BindView(R.id.tv_voucher)
    TextView tvVoucher;
    @BindView(R.id.rely_voucher)
    RelativeLayout relyVoucher;
    @BindView(R.id.tv_keman)
    TextView tvKeman;
    @BindView(R.id.rely_keman_money)
    RelativeLayout relyKemanMoney;
    @BindView(R.id.tv_disbursement)
    TextView tvDisbursement; //付款方式
    @BindView(R.id.rl_disbursement)
    RelativeLayout rlDisbursement;
    @BindView(R.id.tv_cash_price)
    TextView tvCashPrice;
    @BindView(R.id.tv_card_price)
    TextView tvCardPrice;
    @BindView(R.id.tv_text_actual_money)
    TextView tvTextActualMoney;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.rl_order_time)
    RelativeLayout rlOrderTime;
    @BindView(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;
    /**
     * Tapping this opens the price-change dialog built by editChangePrice.
     */
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.tv_change_price_later)
    TextView tvChangePriceLater;
    /**
     * setAlreadyPay hides this for every status. Only the unpaid branch can re-show it, through
     * changePrice.
     */
    @BindView(R.id.rl_change_price)
    RelativeLayout rlChangePrice;
    @BindView(R.id.tv_hyt_commission)
    TextView tvHytCommission;
    @BindView(R.id.rely_hyt_commission)
    RelativeLayout relyHytCommission;
    @BindView(R.id.tv_consortium)
    TextView tvConsortium;
    @BindView(R.id.rely_consortium_money)
    RelativeLayout relyConsortiumMoney;
    @BindView(R.id.rely_card_refund)
    RelativeLayout rely_card_refund;
    @BindView(R.id.tv_card_discount_card)
    TextView tvCardDiscountCard;

    @BindView(R.id.discount_card_layout)
    RelativeLayout discountCardLayout;
    @BindView(R.id.tv_card_refund_money)
    TextView tv_card_refund_money;

    @BindView(R.id.lily_total_amount_money)
    LinearLayout lilyTotalAmountMoney;
    /**
     * setCardValue fills this with the cash amount, or with cash plus stored-value card when
     * order_type is 1.
     */
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.tv_change_price_later2)
    TextView tvChangePriceLater2;
    /**
     * The paid-order counterpart of rlChangePrice. It is shown by changePrice only for status 1.
     */
    @BindView(R.id.rl_change_price2)
    RelativeLayout rlChangePrice2;
    @BindView(R.id.tv_sum_monetary)
    TextView tvSumMonetary;
    /**
     * Shows either "新店粉" or a day count whose sizes are styled by replyContent.
     */
    @BindView(R.id.tv_time_difference_number)
    TextView tvTimeDifferenceNumber;
    @BindView(R.id.tv_number_consumption)
    TextView tvNumberConsumption;
    @BindView(R.id.tv_value)
    TextView tvValue;
    @BindView(R.id.iv_ed_like)
    ImageView ivEdLike;
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;
    @BindView(R.id.tv_sexAndBirthday)
    TextView tvSexAndBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_my_invoice)
    TextView tvMyInvoice;
    @BindView(R.id.tv_my_remark)
    TextView tvMyRemark;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_text_num_3)
    TextView tvTextNum3;
    @BindView(R.id.tv_client_type)
    TextView tvClientType;
    @BindView(R.id.tv_text_num)
    TextView tvTextNum;
    @BindView(R.id.tv_text_num_time)
    TextView tvTextNumTime;
    @BindView(R.id.tv_text_change_price)
    TextView tvTextChangePrice;
    @BindView(R.id.tv_text_change_price2)
    TextView tvTextChangePrice2;
    @BindView(R.id.tv_dining_table)
    RelativeLayout tvDiningTable;
    @BindView(R.id.recyclerview_dish_names_number_inventory)
    RecyclerView mDishNamesrecyclerview;
    @BindView(R.id.recyclerview_add)
    RecyclerView recyclerviewAdd;

    @BindView(R.id.tv_print_receipts)
    TextView tvPrintReceipts; //打印小票
    /**
     * setRecyclerView makes this visible only when refund records exist. Otherwise it keeps the
     * visibility from the layout.
     */
    @BindView(R.id.lily_refund)
    LinearLayout lilyRefund; //退款详情
    /**
     * Inflated once in initPop and reused, so the popup always edits the same widgets that
     * loadEditPopInfo fills.
     */
    private View viewWindow_editUserInfo;
    private PopupWindow popupWindow_editUserInfo;
    /**
     * These three hold the last date returned by TimeDialogActivity. Only the month and day reach
     * the birthday label.
     */
    String birthDayYear;
    String birthDayMonth;
    String birthDayDay;
    /**
     * The five edit widgets live inside viewWindow_editUserInfo. saveMemberInfo reads them back as
     * trimmed text.
     */
    private EditText etUserName;
    private TextView tvBirthday;
    private EditText etTelPhone;
    private EditText etReceipt;
    private EditText etRemarks;
    private Button btnCancel;
    private Button btnSave;
    /**
     * 退款
     */
    @BindView(R.id.rely_refund)
    RelativeLayout relyRefund;
    /**
     * Made visible only for unpaid orders, together with the unpaid total in tv_no_collection.
     */
    @BindView(R.id.rely_no_payment)
    RelativeLayout relyNoPayment;
    @BindView(R.id.tv_refund_money_1)
    TextView tvRefundMoney1;
    @BindView(R.id.tv_refund_1)
    TextView tvRefund1;
    /**
     * Hidden when the dining count is empty or "0".
     */
    @BindView(R.id.rely_dining_number)
    RelativeLayout relyDiningNumber;
    @BindView(R.id.tv_dining)
    TextView tvDining;
    @BindView(R.id.tv_text_dining)
    TextView tvTextDining;
    @BindView(R.id.rely_iv_open)
    RelativeLayout relyIvOpen;
    @BindView(R.id.rely_like)
    RelativeLayout relyLike;
    @BindView(R.id.flowtaglayout_like)
    FlowTagLayout flowtaglayoutLike;
    @BindView(R.id.rely_consumption_number)
    RelativeLayout relyConsumptionNumber;
    @BindView(R.id.rely_receivable_money)
    RelativeLayout relyReceivableMoney;


    @BindView(R.id.tv_text_disbursement)
    TextView tvTextDisbursement;
    @BindView(R.id.tv_text_remark)
    TextView tvTextRemark;
    @BindView(R.id.tv_text_consortium)
    TextView tvTextConsortium;
    @BindView(R.id.tv_text_keman)
    TextView tvTextKeman;
    @BindView(R.id.tv_text_voucher)
    TextView tvTextVoucher;
    @BindView(R.id.rv_refund)
    RecyclerView rvRefund;
    @BindView(R.id.tv_text_vertical_reduction_activity_2)
    TextView tvTextVerticalReductionActivity2;
    @BindView(R.id.tv_dish_names_number)
    TextView tvDishNamesNumber;
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.tv_no_collection)
    TextView tv_no_collection;
    /**
     * Hidden when the cutlery fee is empty or zero. Otherwise it shows the fee multiplied by the
     * dining count.
     */
    @BindView(R.id.rl_lunch_box)
    RelativeLayout rlLunchBox;
    @BindView(R.id.tv_lunch_box_money)
    TextView tvLunchBoxMoney;
    @BindView(R.id.rely_mode)
    LinearLayout relyMode;
    @BindView(R.id.rely_my_remark)
    RelativeLayout relyMyRemark;
    @BindView(R.id.rl_remark_invoice)
    RelativeLayout rlRemarkInvoice;
    @BindView(R.id.tv_remark_invoice)
    TextView tvRemarkInvoice;
    @BindView(R.id.tv_text_remark_invoice)
    TextView tvTextRemarkInvoice;
    @BindView(R.id.tv_order_type)
    TextView tvOrderType;
    @BindView(R.id.rely_remark_underway)
    RelativeLayout relyRemarkUnderway;
    @BindView(R.id.tv_remark_text)
    TextView tvRemarkText;
    /**
     * Set to 1 or 2 by the radio group in the price dialog, and 0 until one is checked. Only 2
     * makes the dialog check the total and send the amount with a leading minus. Any other value
     * sends it unsigned. The dialog is reused, so the last choice persists between showings.
     */
    private int mSelectPrice;
    /**
     * Holds the first food batch of the loaded order. It is replaced on each load that has food.
     */
    private DianCanAdapter mAdapter;
    /**
     * Holds every food batch after the first. It is created only when more than one batch exists.
     */
    private AddDianCanAdapter mAddDianCanAdapter;

    /**
     * Set only by setNewCommonOderDetailResult. Almost every handler and helper reads this field,
     * so it must not be used before the first load returns.
     */
    private NewCommonOderDetailEntity mNewCommonOderDetailEntity;
    /**
     * Created lazily on the first showPopWindow and reused afterwards. It is dismissed by picking
     * a table or by tapping the empty area.
     */
    private PopupWindow mConditionWindow;
    /**
     * The table-number label of the most recently built change-order dialog. It is reassigned on
     * every build and used as the drop-down anchor.
     */
    private TextView tvTitle;
    /**
     * Lives in mPopView. changeSingleDialog gives it the table names and showPopWindow sets its
     * click handling.
     */
    private ListView mListView;
    private FilterAdapter mFilterAdapter;
    /**
     * The dialog data last received. Picking a table overwrites its stick id, and the confirm step
     * reads that id.
     */
    private DianCanDialogEntity mDianCanDialogEntity;
    /**
     * Rebuilt on every changeSingleDialog call, unlike customChangePriceDialog, which is built
     * once and reused.
     */
    private AlertDialog customChangeSingleDialog;
    private AlertDialog customChangePriceDialog;
    /**
     * Pending dish edits from the change-order dialog, keyed by food id, so a later edit of the
     * same dish replaces the earlier one. Only the dialog's cancel button and a successful change
     * clear it.
     */
    private Map<String,DianCanDialogEntity.InstoreFoodBean.FoodListBean> mFoodListBean ;
    /**
     * Every reload, order change and price change uses this id.
     */
    private String mDraftId;
    private View mPopView;
    /**
     * setCardValue sets this on each load. printInvoice copies it into every print event.
     */
    private boolean isCardPay;
    /**
     * Taken from the intent, defaulting to false. When true the refund button is always hidden.
     */
    private boolean mIsReconciliation;

    /**
     * 点餐Adapter
     */
    private DianCanDialogAdapter dianCanDialogAdapter;
    /**
     * 加餐Adapter
     */
    private AddDianCanDialogAdapter addDianCanDialogAdapter;

    /**
     * Order matters here: ButterKnife must bind before the title is set. Both popups are built
     * before the load, so that loadEditPopInfo has widgets to fill when the result arrives.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_new_dian_can);
        ButterKnife.bind(this);
        title.setText("订单详情");

        // The layout managers are set here, but adapters are attached only when order data
        // arrives.
        mDishNamesrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewAdd.setLayoutManager(new LinearLayoutManager(this));
        mFoodListBean = new HashMap<>();

        initPop();
        initSelectPopWindow();

        // getStringExtra returns null if the extra is absent. The value is passed to the presenter
        // as is.
        mDraftId = getIntent().getStringExtra("draft_id");
        mIsReconciliation = getIntent().getBooleanExtra("isReconciliation",false);
        // The result comes back asynchronously through setNewCommonOderDetailResult.
        mvpPresenter.orderDetail(mDraftId);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Builds the member-edit view once and wires its three buttons. Showing it is done separately
     * by showEditOrAddUserInfo_pop.
     */
    private void initPop() {

        viewWindow_editUserInfo = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_shop_fans_details_edit_userinfo, null); // 实例化viewWindow，获取view
        //自适应屏幕
        AutoUtils.autoSize(viewWindow_editUserInfo);

        etUserName = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_userName);
        tvBirthday = (TextView) viewWindow_editUserInfo.findViewById(R.id.tv_birthday);
        etTelPhone = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_telPhone);
        etReceipt = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_receipt);
        etRemarks = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_remarks);
        btnCancel = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_cancel);
        btnSave = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_save);


        viewWindow_editUserInfo.setFocusable(true); // 使其聚集 ，要想监听菜单键，必须要有该句
        viewWindow_editUserInfo.setFocusableInTouchMode(true); // 设置触屏


        // The birthday is not typed. A tap starts TimeDialogActivity, and the picked date returns
        // through onActivityResult.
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

        // The inputs are read before the popup closes. The screen refreshes only later, when
        // saveMemberInfoSuccess reloads the order.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                saveMemberInfo();
                PopwindowUtils.finishPopupWindow();
            }
        });
    }

    /**
     * Copies member_info into the edit widgets on each load, so edits always start from server
     * values. The dots in the birthday become dashes, for example 03.15 becomes 03-15, which
     * matches the month-day format onActivityResult writes. member_info and its birthday must be
     * non-null.
     */
    private void loadEditPopInfo(NewCommonOderDetailEntity mNewCommonOderDetailEntity) {

        String memberBirthday = mNewCommonOderDetailEntity.getMember_info().getMember_birthday().replace(".", "-");

        etUserName.setText(mNewCommonOderDetailEntity.getMember_info().getMember_name());
        tvBirthday.setText(memberBirthday);
        etTelPhone.setText(mNewCommonOderDetailEntity.getMember_info().getMember_phone());
        etReceipt.setText(mNewCommonOderDetailEntity.getMember_info().getMember_invoice());
        etRemarks.setText(mNewCommonOderDetailEntity.getMember_info().getMember_remark());
    }


    //选择生日
    private void setBirthDay() {
        // Request code 10 is matched in onActivityResult.
        Intent intent = new Intent(mContext, TimeDialogActivity.class);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result with another request code is ignored.
        if (10 == requestCode) {
            if (data != null) {
                // Expects at least three entries: year, month and day. For {"1990","03","15"} the
                // label shows "03-15" and the year stays only in birthDayYear.
                if (data.getStringArrayExtra("time") != null) {
                    String[] date = data.getStringArrayExtra("time");
                    birthDayYear = date[0];
                    birthDayMonth = date[1];
                    birthDayDay = date[2];
                    Log.i("日期", date[0] + "-" + date[1] + "-" + date[2]);
                    tvBirthday.setText(date[1] + "-" + date[2]);
                }

            }
        }
    }

    /**
     * Sends the five trimmed inputs plus memberLabelList to the presenter. memberLabelList holds
     * the tags stored by fansValue on the last load. The birthday sent is whatever text the label
     * currently shows.
     */
    private void saveMemberInfo() {

        String userName = etUserName.getText().toString().trim();
        String birthDay = tvBirthday.getText().toString().trim();
        Log.i("birthday",tvBirthday.getText().toString());
        String telPhone = etTelPhone.getText().toString().trim();
        String receipt = etReceipt.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();

        mvpPresenter.saveMemberInfo(userName, birthDay, telPhone, receipt, remarks, memberLabelList);
    }

    //添加或编辑会员资料
    private void showEditOrAddUserInfo_pop() {

        PopwindowUtils.getInstance(NewDianCanActivity.this, title, popupWindow_editUserInfo, viewWindow_editUserInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }


    @Override
    protected NewDianCanPresent createPresenter() {
        // The activity is passed for both constructor arguments.
        return new NewDianCanPresent(this, this);
    }

    /**
     * Every branch except back, phone and member edit reads mNewCommonOderDetailEntity, so they
     * need a completed load.
     */
    @OnClick({R.id.btn_invoice, R.id.iv_ed_like, R.id.iv_editshopfansinfo, R.id.btn_back, R.id.tv_phone, R.id.tv_print_receipts, R.id.btn_refund, R.id.tv_change_order, R.id.tv_change_price, R.id.btn_sq, 2131297845, 2131297846})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(NewDianCanActivity.this);

                break;
            case R.id.btn_sq:
                //送券
                giveCoupon();
                break;
            case R.id.btn_refund:
                //结算退款
                mvpPresenter.checkRefundAuthority(mNewCommonOderDetailEntity.getWm_order_id());
                break;
            case R.id.btn_invoice:
                //发票
                printInvoice(3,mNewCommonOderDetailEntity.getWm_order_id(),200);//打印发票
                break;
            case R.id.tv_change_order:
                //改单
                mvpPresenter.changeOrder(mDraftId);
                break;

            case R.id.tv_change_price:
                editChangePrice();
                break;
            case R.id.iv_ed_like:
                //修改喜欢的商品
                mvpPresenter.editAddLikeLabel(NewDianCanActivity.this);
                break;
            case R.id.tv_phone:
                // A call is offered only when a phone number is displayed.
                if (!TextUtils.isEmpty(tvPhone.getText().toString())) {
                    callPhone();
                }
                break;
            case R.id.tv_print_receipts:
                //打印小票
                printInvoice(3,mNewCommonOderDetailEntity.getWm_order_id(),200);
                break;
            case R.id.iv_editshopfansinfo:
                //修改用户资料
                showEditOrAddUserInfo_pop();
                break;
        }

    }

    /**
     * Asks for confirmation with the number as the title. The number is dialed only from the OK
     * callback, and cancel does nothing.
     */
    private void callPhone() {
        CommonDialog.createDialog(this, true, false, true, true).setTitle(tvPhone.getText()
                .toString()).setTextOk("拨打").setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {
                toDial(tvPhone.getText()
                        .toString());
            }

            @Override
            public void onCancelCallback() {

            }
        }).show();
    }

    /**
     * Builds the dialog on first use and then only re-shows it. The title's receivable total is
     * the one read at that first build, while validation reads the current entity on every tap.
     */
    private void editChangePrice() {
        if (customChangePriceDialog == null) {
            final View view = this.getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(view);
            builder.setCancelable(false);

            final EditText editText = (EditText) view.findViewById(R.id.poster_name_edit);
            final TextView tvTitle = (TextView) view.findViewById(R.id.tv_title);
            final RadioGroup radioGroup = (RadioGroup) view.findViewById(R.id.rg_select);
            radioGroup.setVisibility(View.VISIBLE);
            Button ok = (Button) view.findViewById(R.id.submit_name_btn);
            Button cancel = (Button) view.findViewById(R.id.btn_cancel);
            editText.setHint("请输入金额");
            tvTitle.setText("当前订单应收" + mNewCommonOderDetailEntity.getTotal_price() + "元");

            editText.setFilters(new InputFilter[]{new CashierInputFilter(9999.99)});

            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    customChangePriceDialog.dismiss();
                }
            });

            // Records the direction of the change for the OK handler. It stays set across later
            // showings of the reused dialog.
            radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    switch (checkedId) {
                        case R.id.rb_for_corporate_yes:
                            mSelectPrice = 1;

                            break;
                        case R.id.rb_for_corporate_no:
                            mSelectPrice = 2;

                            break;
                    }

                }
            });

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String price = editText.getText().toString().trim();

                    // The checks run in order: empty, zero, then a decrease larger than the total.
                    // With a total of 100 and choice 2, entering 120 is rejected, while entering
                    // 30 passes.
                    if (TextUtils.isEmpty(price)) {
                        ToastUtil.show(NewDianCanActivity.this, "请输入金额");
                    } else if (Float.valueOf(price) == 0) {
                        ToastUtil.show(NewDianCanActivity.this, "改后价格必须大于0");

                    } else if (mSelectPrice == 2 && Float.valueOf(price) > Float.valueOf(mNewCommonOderDetailEntity.getTotal_price())) {
                        ToastUtil.show(NewDianCanActivity.this, "改后价格必须小于应收金额");
                    } else {
                        // The sign carries the direction. Choice 2 with 30 sends "-30", any other
                        // choice sends "30". The text is cleared so the next showing starts empty.
                        mvpPresenter.changeOrderPrice(mDraftId, mSelectPrice == 2 ? "-" + price : price);
                        editText.setText("");
                        customChangePriceDialog.dismiss();
                    }

                }
            });

            customChangePriceDialog = builder.create();
        }
        customChangePriceDialog.show();
    }

    /**
     * 送券
     */
    private void giveCoupon() {
        // The suggested amount is parsed with Float.parseFloat, so "5" is displayed as "5.0". The
        // same parsed value is sent by the one-tap button. The custom button opens the presenter's
        // coupon editor for the same openid. potential_money must be numeric here.
        CommonDialog.createDialog(this)
                .setTitle("以下信息由云铺大数据提供")
                .setTextOk("一键赠送").setMessage("店粉潜在价值" + mNewCommonOderDetailEntity.getMember_info().getPotential_price() + "元，基于店粉客单价的分析，系统建议本次您向店粉赠送" + Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()) + "元优惠券")
                .setOnEventListener(new CommonDialog.OnEventClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.giveCoupon(mNewCommonOderDetailEntity.getMember_info().getOpenid(), Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()));
                    }

                    @Override
                    public void onCustomCallback() {
                        mvpPresenter.editSendCoupon(NewDianCanActivity.this, mNewCommonOderDetailEntity.getMember_info().getOpenid());
                    }
                }).show();
    }

    /**
     * Builds a PrintOrderEvent and posts it on the default EventBus, so printing happens in
     * whichever subscriber receives it. isCardPay carries the payment kind from the last load, and
     * the payload object is always null.
     */
    private void printInvoice(int tag, String orderId,int flag) {
        PrintOrderEvent event = new PrintOrderEvent();
        event.setOrderType(tag);
        event.setOrderNum(orderId);
        event.setCardPay(isCardPay);
        event.setFlag(flag);
        event.setObject(null);
        EventBus.getDefault().post(event);
    }

    /**
     * Reads the member id from the loaded entity, so this requires a completed load.
     */
    @Override
    public String getMemberId() {
        return mNewCommonOderDetailEntity.getMember_info().getMember_id();
    }

    //添加喜欢标签
    @Override
    public void addLikeLabelSuccess(String likeLabel) {
        memberTags.add(0, likeLabel);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void setNewCommonOderDetailResult(NewCommonOderDetailEntity result) {
        scrollview.setVisibility(View.VISIBLE);
        this.mNewCommonOderDetailEntity = result;

        tvOrderNum.setText(result.getStick_name());
        Glide.with(this).load(result.getMember_info().getHeadimgurl()).error(R.mipmap.take_out_no_photo).into(ivPhoto);//头像
        fansValue(result);

        isReturn_customer(result);

        //店粉快照标签
        setFansLike(result.getMember_info().getMember_tags());

        setCardValue(result);


        // An invalidated order shows only "已失效". setAlreadyPay is skipped, so none of the payment
        // panels are opened.
        if(1 == result.getStore_lose()){

            tvOrderType.setText("已失效");
        }else{
            setAlreadyPay(result.getPay_status());
        }


        // This runs before the reconciliation check, so reconciliation mode hides the button
        // whatever setBtnRefund decided.
        setBtnRefund(result);

        loadEditPopInfo(result);

        if (mIsReconciliation) {
            btnRefund.setVisibility(View.GONE);
        }

        setNickName(result);


        //就餐人数
        if (TextUtils.isEmpty(result.getInstore_info().getDining_nums()) || "0".equals(result.getInstore_info().getDining_nums())) {
            relyDiningNumber.setVisibility(View.GONE);
        } else {
            tvDining.setText(result.getInstore_info().getDining_nums() + "人");
        }

        //餐盒费
        if (TextUtils.isEmpty(result.getInstore_info().getCutlery_fee()) || 0 == Float.valueOf(result.getInstore_info().getCutlery_fee())) {
            rlLunchBox.setVisibility(View.GONE);
        } else {

            double lunchBoxMoney = Double.valueOf(result.getInstore_info().getCutlery_fee());
            double lunchBoxNum = Double.valueOf(result.getInstore_info().getDining_nums());
            double totalLunchBoxMoney = PreciseCompute.mul(lunchBoxMoney, lunchBoxNum);
            tvLunchBoxMoney.setText("￥ " + String.format("%.2f", totalLunchBoxMoney));
        }

        //备注
        if (TextUtils.isEmpty(result.getInstore_info().getRemark())) {
            relyRemarkUnderway.setVisibility(View.GONE);
        } else {
            tvRemarkText.setText(result.getInstore_info().getRemark());
        }

        tvOrderNumber.setText(result.getInstore_info().getInstore_num());
        tvOrderTime.setText(result.getCreate_time());

        // food_list holds batches: the first is the original order and the rest are added batches.
        // The outer list must have at least one element for get(0).
        if (result.getInstore_info().getFood_list() != null && result.getInstore_info().getFood_list().get(0).size() > 0) {
            mAdapter = new DianCanAdapter();
            mAdapter.addData(result.getInstore_info().getFood_list().get(0));
            mDishNamesrecyclerview.setAdapter(mAdapter);

            //加菜
            if (result.getInstore_info().getFood_list().size() > 1) {
                List<List<FoodListBean>> addList = result.getInstore_info().getFood_list();
                // Removing the first batch leaves only the added batches for the second adapter.
                // The removal acts on the list held by result.
                addList.remove(0);
                mAddDianCanAdapter = new AddDianCanAdapter();
                mAddDianCanAdapter.addData(addList);
                recyclerviewAdd.setAdapter(mAddDianCanAdapter);
            }
        }

        setRecyclerView(result);
    }

    /**
     * Shows refund records when any exist. refund_account is copied onto the first record only, so
     * the adapter receives it once.
     */
    private void setRecyclerView(NewCommonOderDetailEntity result) {
        if (result.getRefundInfo() != null && result.getRefundInfo().size() > 0) {
            lilyRefund.setVisibility(View.VISIBLE);
            rvRefund.setLayoutManager(new LinearLayoutManager(this));
            if (!TextUtils.isEmpty(result.getRefund_account())) {
                result.getRefundInfo().get(0).setRefund_account(result.getRefund_account());
            }
            rvRefund.setAdapter(new RefundDetailsAdapter(this, result.getRefundInfo()));
        }
    }

    /**
     * Shows the row for a non-zero change price. A positive value is shown as a deduction and a
     * negative one as an unsigned amount. For example, "5" gives "-￥ 5", and "-5" gives "￥ 5.0"
     * because Math.abs returns a float.
     */
    private void changePrice(RelativeLayout rlLater, TextView tvMoney) {

        if (!TextUtils.isEmpty(mNewCommonOderDetailEntity.getChange_price()) && 0 != Float.valueOf(mNewCommonOderDetailEntity.getChange_price())) {
            rlLater.setVisibility(View.VISIBLE);
            if (0 < Float.valueOf(mNewCommonOderDetailEntity.getChange_price())) {
                tvMoney.setText("-￥ " + mNewCommonOderDetailEntity.getChange_price());
            } else {
                tvMoney.setText("￥ " + Math.abs(Float.valueOf(mNewCommonOderDetailEntity.getChange_price())));
            }
        }
    }

    /**
     * Falls back on the first character of pay_type when there is no member name. "1" gives the
     * WeChat label, "2" the Alipay label, and anything else the stored-value card label, so "21"
     * shows 支付宝用户. pay_type must be non-empty in that case.
     */
    private void setNickName(NewCommonOderDetailEntity result) {
        if (!TextUtils.isEmpty(result.getMember_info().getMember_name())) {
            tvMemberName.setText(result.getMember_info().getMember_name());
        } else {
            if ("1".equals(result.getPay_type().substring(0, 1))) {
                tvMemberName.setText("微信用户");
            } else if ("2".equals(result.getPay_type().substring(0, 1))) {
                tvMemberName.setText("支付宝用户");
            } else {
                tvMemberName.setText("储值卡用户");
            }
        }
    }

    /**
     * order_type 1 is the cash plus stored-value card case. It sets isCardPay for print events and
     * shows both amounts.
     */
    private void setCardValue(NewCommonOderDetailEntity result) {
        //现金+储值卡支付的需求
        if (1 != result.getOrder_type()) {
            isCardPay = false;
            tvAccounts.setText("￥" + result.getTotal_fee());
        } else {
            isCardPay = true;
            tvAccounts.setText("￥" + result.getTotal_fee() + "(现金) + ￥" + result.getCard_shopping() + "(储值卡)");
        }
    }

    /**
     * 设置是否支付
     */
    public void setAlreadyPay(int pay_status) {
        rlChangePrice.setVisibility(View.GONE);

        //未支付
        if (0 == pay_status) {
            tvOrderType.setText("未支付");
            relyNoPayment.setVisibility(View.VISIBLE);
            tv_no_collection.setText("￥" + mNewCommonOderDetailEntity.getTotal_fee());
            changePrice(rlChangePrice, tvChangePriceLater);

        } else if (1 == pay_status) {
            tvOrderType.setText("已支付");
            relyNoPayment.setVisibility(View.GONE);
            lilyMoney.setVisibility(View.VISIBLE);
            relyMode.setVisibility(View.VISIBLE);
            rlDisbursement.setVisibility(View.VISIBLE);
            tvDisbursement.setText(mNewCommonOderDetailEntity.getFund_channe());


            // Only paid orders fill the discount and commission breakdown.
            orderTimeAndPrice(mNewCommonOderDetailEntity);

            changePrice(rlChangePrice2, tvChangePriceLater2);

        } else if (2 == pay_status) {
            tvOrderType.setText("已退款");
            btnRefund.setVisibility(View.GONE);
            relyMode.setVisibility(View.GONE);
            // The refunded amount shown is total_fee.
            tvRefundMoney1.setText(mNewCommonOderDetailEntity.getTotal_fee());
            tvDisbursement.setText(mNewCommonOderDetailEntity.getFund_channe());

        }
    }

    /**
     * 订单时间和金额详情
     *
     * @param result
     */
    private void orderTimeAndPrice(NewCommonOderDetailEntity result) {
        //账单金额
        tvBillMoney.setText("￥" + result.getTotal_price());

        //店铺优惠
        if (!TextUtils.isEmpty(result.getMerchant_discount_price()) && !"0.00".equals(result.getMerchant_discount_price()) && !"0".equals(result.getMerchant_discount_price())) {
            rlFavorable.setVisibility(View.VISIBLE);
            tvFavorableMoney.setText("-￥" + result.getMerchant_discount_price());
        } else {
            rlFavorable.setVisibility(View.GONE);
        }

        //储奖券
        if (TextUtils.isEmpty(result.getVoucher_price()) || 0 == Float.valueOf(result.getVoucher_price())) {
            relyVoucher.setVisibility(View.GONE);
        } else {
            relyVoucher.setVisibility(View.VISIBLE);
            tvVoucher.setText("-￥" + result.getVoucher_price());
        }

        //店铺立减
        if (!TextUtils.isEmpty(result.getMerchant_reduce_price()) && 0 != Float.valueOf(result.getMerchant_reduce_price())) {
            rlVerticalReductionActivity.setVisibility(View.VISIBLE);
            tvVerticalReductionActivity2.setText("-￥" + result.getMerchant_reduce_price());
        } else {
            rlVerticalReductionActivity.setVisibility(View.GONE);
        }

        //储值卡折扣
        if (!TextUtils.isEmpty(result.getCard_discount_fee()) && Float.valueOf(result.getCard_discount_fee()) != 0) {
            discountCardLayout.setVisibility(View.VISIBLE);
            tvCardDiscountCard.setText("-￥" + result.getCard_discount_fee());
        } else {
            discountCardLayout.setVisibility(View.GONE);
        }

        //佣金
        if (!TextUtils.isEmpty(result.getHyt_commission()) && Float.valueOf(result.getHyt_commission()) != 0) {
            relyHytCommission.setVisibility(View.VISIBLE);
            tvHytCommission.setText("-￥" + result.getHyt_commission());
        } else {
            relyHytCommission.setVisibility(View.GONE);
        }

        // An empty or zero member-return price hides the row.
        if (!TextUtils.isEmpty(result.getKemm_back_price()) && Float.parseFloat(result.getKemm_back_price()) != 0) {
            relyKemanMoney.setVisibility(View.VISIBLE);
            tvKeman.setText("-￥" + result.getKemm_back_price());
        } else {
            relyKemanMoney.setVisibility(View.GONE);
        }

        //联盟平台佣金
        if (!TextUtils.isEmpty(result.getDlf_commission()) && Float.valueOf(result.getDlf_commission()) != 0) {
            relyConsortiumMoney.setVisibility(View.VISIBLE);
            tvConsortium.setText("-￥" + result.getDlf_commission());
        } else {
            relyConsortiumMoney.setVisibility(View.GONE);
        }
    }

    //设置显示退款按钮
    private void setBtnRefund(NewCommonOderDetailEntity result) {
        if (1 == result.getIs_expire()) {//是否结算
            String refundPower = SharePreferenceUtil.getString(mContext, "refundPower");
            if (SharePreferenceUtil.getString(mContext, "group_id").equals("2") && !"1".equals(refundPower)) {
                btnRefund.setVisibility(View.GONE);
            } else if (!"2".equals(result.getIs_refund())) {
                btnRefund.setVisibility(View.VISIBLE);
            } else {
                btnRefund.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shared by the tag adapter and addLikeLabelSuccess. The field is replaced on every load.
     */
    private List<String> memberTags;

    private void setFansLike(List<String> tags) {
        memberTags = tags;
        likeLabel();
    }

    /**
     * Set in fansValue and sent unchanged with saveMemberInfo.
     */
    private List<String> memberLabelList;
    private BaseAdapter ftlLikeLabelAdapter;

    /**
     * Creates a fresh adapter on each load, reading memberTags at draw time, so later changes to
     * that list show after a notify.
     */
    private void likeLabel() {
        flowtaglayoutLike.setTagCheckedMode(0);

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
                // A new view is inflated on every call, and convertView is not reused.
                convertView = LayoutInflater.from(NewDianCanActivity.this).inflate(R.layout.item_shopfans_details_likelabel, null);

                TextView tvLikeLabel = (TextView) convertView.findViewById(R.id.tv_likeLabel);

                // Concatenation with "" turns a null tag into the text "null".
                tvLikeLabel.setText("" + memberTags.get(position));

                return convertView;

            }

        };
        //set adapter
        flowtaglayoutLike.setAdapter(ftlLikeLabelAdapter);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    /**
     * 是否是新客
     *
     * @param result
     */
    private void isReturn_customer(NewCommonOderDetailEntity result) {
        //是否是新客
        if ("1".equals(result.getMember_info().getReturn_customer())) {
            tvClientType.setText("回头客");
        } else {
            tvClientType.setText("新客");
        }
    }

    /**
     * Caps the displayed totals: spending above 99999.99 shows "99999.99+" and a count above 99999
     * shows "99999+". Below the caps the raw server text is shown. SpendFee and SpendNums must
     * parse as numbers.
     */
    private void fansValue(NewCommonOderDetailEntity result) {
        double total = Double.parseDouble(result.getMember_info().getSpendFee()); //总金额
        int counts = Integer.parseInt(result.getMember_info().getSpendNums()); //次数


        tvValue.setText(result.getMember_info().getPotential_price());//店粉潜在价值
        tvSumMonetary.setText(total > 99999.99 ? (99999.99 + "+") : ("" + result.getMember_info().getSpendFee())); //累计消费
        tvNumberConsumption.setText(counts > 99999 ? (99999 + "+") : ("" + result.getMember_info().getSpendNums()));//累计次数
        //时间差
        //当等于-1  说明为新店粉
        if (-1 == result.getMember_info().getConsume_space()) {
            tvTimeDifferenceNumber.setText("新店粉");
        } else {
            replyContent(result.getMember_info().getConsume_space() + "天");
        }

        // Accounts with an empty group_id or group_id "2" never see the coupon button.
        if (TextUtils.isEmpty(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id")) || "2".equals(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id"))) {
            btnSq.setVisibility(View.GONE);
        } else {
            //是否可以送券
            if (result.getMember_info().getPotential_btn() != 0 && !TextUtils.isEmpty(result.getMember_info().getPotential_money()) && 0 < Float.valueOf(result.getMember_info().getPotential_money())) {
                btnSq.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_orange_cornor_10px));
                btnSq.setClickable(true);
            } else {
                btnSq.setBackground(ContextCompat.getDrawable(this, R.drawable.shape_gray_deep));
                btnSq.setClickable(false);
                btnSq.setText("今日已送券");
            }
        }

        tvPhone.setText(result.getMember_info().getMember_phone()); //手机号
        tvMyInvoice.setText(result.getMember_info().getMember_invoice()); //发票抬头
        tvMyRemark.setText(result.getMember_info().getMember_remark()); //备注
        //性别所带来的的颜色
        if ("1".equals(result.getMember_info().getSex())) {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            if (!"".equals(result.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 男 " + result.getMember_info().getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 男 ");

            }
        } else if ("2".equals(result.getMember_info().getSex())) {

            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_pink));
            if (!"".equals(result.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 女 " + result.getMember_info().getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 女 ");
            }

        } else {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.font));
            tvSexAndBirthday.setBackground(null);
            tvSexAndBirthday.setText(result.getMember_info().getMember_birthday());

        }
        memberLabelList = result.getMember_info().getMember_tags();
    }

    /**
     * 设置时间差富文本
     *
     * @param content
     */
    private void replyContent(String content) {
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(this, 50));//放大字体
        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(this, 36));

        //最后一个字符设置为天
        spannableString.setSpan(sizeSpan, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(sizeSpan2, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvTimeDifferenceNumber.setText(spannableString);

    }

    /**
     * Puts the button into the same disabled state that fansValue uses when no coupon can be sent.
     */
    @Override
    public void giveCouponSuccess() {
        showToast("发送成功");
        btnSq.setText("今日已送券");
        btnSq.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
        btnSq.setClickable(false);
    }

    @Override
    public void checkRefundAuthority(PayStatusCheckEntity result) {
        if ("200".equals(result.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mNewCommonOderDetailEntity.getId());
            bundle.putString("nickName", mNewCommonOderDetailEntity.getMember_info().getMember_name());
            bundle.putString("payType", mNewCommonOderDetailEntity.getPay_type());
            bundle.putInt("type", 1);
            bundle.putInt("refundType", 1);
            bundle.putInt("iskemm", "1".equals(mNewCommonOderDetailEntity.getIs_kemm()) ? 1 : 0);

            bundle.putString("order_actual_price", mNewCommonOderDetailEntity.getActual_price());
            //退款现金总额
            bundle.putString("countMoney", mNewCommonOderDetailEntity.getActual_price());
            toActivity(RefundReasonActivity.class, bundle);

        } else if ("10000".equals(result.getErrcode())) {

            Bundle bundle = new Bundle();
            bundle.putString("url", result.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(result.getErrmsg());
        }
    }

    /**
     * Each response builds a new change-order dialog.
     */
    @Override
    public void dialogSuccess(DianCanDialogEntity result) {

        changeSingleDialog(result);
    }

    @Override
    public void isChangeOrderSucceed(boolean isSucceed) {
        if (isSucceed) {
            mFoodListBean.clear();
            mvpPresenter.orderDetail(mDraftId);
        }
    }

    @Override
    public void isSucceed(boolean isSucceed) {
        if (isSucceed) {
            mvpPresenter.orderDetail(mDraftId);

        }
    }

    @Override
    public void saveMemberInfoSuccess() {
        mvpPresenter.orderDetail(mDraftId);
    }

    /**
     * Inflates the table list view once. Its adapter is set in changeSingleDialog and its window
     * is created lazily in showPopWindow.
     */
    private void initSelectPopWindow() {
        mPopView = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_window_data_list_mini, null);
        AutoUtils.autoSize(mPopView);
        mPopView.setFocusable(true); // 使其聚集 ，要想监听菜单键，必须要有该句
        mPopView.setFocusableInTouchMode(true); // 设置触屏
        mListView = (ListView) mPopView.findViewById(R.id.recyclerview);

        mPopView.findViewById(R.id.list_empty_area_view).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // This view is shown only inside mConditionWindow, so the window exists when this
                // is tapped.
                mConditionWindow.dismiss();
            }
        });
    }

    /**
     * Builds a new dialog each call from the dialog data: seat counter, table picker, original and
     * added dish lists, and a confirm step that sends the pending edits.
     */
    public void changeSingleDialog(DianCanDialogEntity result) {

        mDianCanDialogEntity = result;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = this.getLayoutInflater().inflate(R.layout.layout_change_single_dialog, null, false);
        AutoUtils.autoSize(view);
        builder.setView(view);
        builder.setCancelable(false);

        tvTitle = (TextView) view.findViewById(R.id.tv_table_number);
        TextView tvDishNamesNumber = (TextView) view.findViewById(R.id.tv_dishes_number);
        RecyclerView recyclerview = (RecyclerView) view.findViewById(R.id.recyclerview);
        RecyclerView recyclerviewAdd = (RecyclerView) view.findViewById(R.id.recyclerview_add);

        RelativeLayout rlyNumberDine = (RelativeLayout) view.findViewById(R.id.rely_number_dine);
        final TextView tvShopOrderCount = (TextView) view.findViewById(R.id.tv_shop_order_count);

        final ImageView ivSubtract = (ImageView) view.findViewById(R.id.iv_subtract);
        Button cancel = (Button) view.findViewById(R.id.btn_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Discarding the edits keeps them from leaking into the next dialog.
                mFoodListBean.clear();
                customChangeSingleDialog.dismiss();
            }
        });

        //增加餐位数
        view.findViewById(R.id.iv_add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the current label as an int, adds one, and re-shows the minus button.
                int valueText = Integer.parseInt(tvShopOrderCount.getText().toString().trim()) + 1;
                tvShopOrderCount.setText(String.valueOf(valueText));
                ivSubtract.setVisibility(View.VISIBLE);
            }
        });

        //减轻餐位数
        ivSubtract.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the minus button at 0 keeps the count from going negative through it, so
                // 1 becomes 0 and the button disappears.
                int valueText = Integer.parseInt(tvShopOrderCount.getText().toString().trim()) - 1;
                tvShopOrderCount.setText(String.valueOf(valueText));
                if (valueText == 0) {
                    ivSubtract.setVisibility(View.GONE);
                }
            }
        });

        //桌台号
        FrameLayout flBtnTableNumber = (FrameLayout) view.findViewById(R.id.btn_table_number);
        flBtnTableNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker opens only when there is more than one table to choose from.
                if (result.getStick_arr() != null && result.getStick_arr().size() > 1) {
                    showPopWindow();
                }
            }
        });

        // With one table or none the list keeps whatever adapter it had, but showPopWindow is
        // never reached in that case.
        if (result.getStick_arr() != null && result.getStick_arr().size() > 1) {
            List<String> mTableData = new ArrayList<>();
            for (int i = 0; i < result.getStick_arr().size(); i++) {
                mTableData.add(result.getStick_arr().get(i).getStick_name());
            }
            mFilterAdapter = new FilterAdapter(mTableData, null, this);
            mListView.setAdapter(mFilterAdapter);
        }


        TextView tvOk = (TextView) view.findViewById(R.id.tv_ok);


        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerviewAdd.setLayoutManager(new LinearLayoutManager(this));
        // With no food batches both lists are hidden, and only the seat count and table can
        // change.
        if (result.getInstore_food() == null || result.getInstore_food().size() == 0) {
            recyclerview.setVisibility(View.GONE);
            recyclerviewAdd.setVisibility(View.GONE);
        } else {

            dianCanDialogAdapter = new DianCanDialogAdapter(this);
            dianCanDialogAdapter.addData(result.getInstore_food().get(0).getFood_list());
            recyclerview.setAdapter(dianCanDialogAdapter);

            if (result.getInstore_food().size() > 1) {
                addDianCanDialogAdapter = new AddDianCanDialogAdapter(this);
                List<DianCanDialogEntity.InstoreFoodBean> list = result.getInstore_food();
                // The first batch goes to the original list. Removing it leaves only the added
                // batches for the second adapter.
                list.remove(0);
                addDianCanDialogAdapter.addData(list);
                recyclerviewAdd.setAdapter(addDianCanDialogAdapter);
            }
        }


        // The initial label comes from the order detail's stick_code, not from the dialog data.
        tvTitle.setText(mNewCommonOderDetailEntity.getStick_code());
        tvShopOrderCount.setText(String.valueOf(result.getDining_nums()));

        // The minus button starts hidden only for a count of 0.
        ivSubtract.setVisibility(result.getDining_nums() == 0 ? View.GONE : View.VISIBLE);

        // The change dialog is dismissed right after the confirmation opens. Cancelling the
        // confirmation therefore discards the dialog but not mFoodListBean.
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                CommonDialog.createDialog(NewDianCanActivity.this, true, false, true, true, false, true, false).setTitle("是否确定更改订单？").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        String shop_order_count = tvShopOrderCount.getText().toString();

                        // With no dish edits an empty string is sent, and only the seat count and
                        // table change.
                        if (0 == mFoodListBean.size()) {
                            mvpPresenter.changeOrderUp(mDraftId, shop_order_count, mDianCanDialogEntity.getStick_id(), "");
                        } else {

                            // Each edited dish becomes {"id":..., "num":...} using the bean's id
                            // rather than the food id key. HashMap values have no defined order,
                            // so the array order is arbitrary.
                            List<DianCanDialogEntity.InstoreFoodBean.FoodListBean> list = new ArrayList<DianCanDialogEntity.InstoreFoodBean.FoodListBean>(mFoodListBean.values());

                            JSONArray jsonArray = new JSONArray();
                            try {
                                for (int i = 0; i < list.size(); i++) {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("id", list.get(i).getId());
                                    jsonObject.put("num", list.get(i).getFood_num());
                                    jsonArray.put(jsonObject);
                                }
                                LogUtils.i("Shang", jsonArray.toString());
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            mvpPresenter.changeOrderUp(mDraftId, shop_order_count, mDianCanDialogEntity.getStick_id(), jsonArray.toString());

                        }

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
                customChangeSingleDialog.dismiss();

            }
        });

        customChangeSingleDialog = builder.create();

        customChangeSingleDialog.show();

    }

    /**
     * The item listener is reset on every call. The window is shown only when an adapter with
     * items exists, and it is created once and then reused.
     */
    private void showPopWindow() {
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Sets the label, then copies the id of the first table whose name matches. With
                // duplicate names the first one wins.
                tvTitle.setText(mFilterAdapter.getItem(position).toString());

                for (int i = 0; i < mDianCanDialogEntity.getStick_arr().size(); i++) {
                    if (mFilterAdapter.getItem(position).toString().equals(mDianCanDialogEntity.getStick_arr().get(i).getStick_name())) {
                        mDianCanDialogEntity.setStick_id(mDianCanDialogEntity.getStick_arr().get(i).getId());
                        break;
                    }
                }

                mConditionWindow.dismiss();
            }
        });

        if (mFilterAdapter != null && mFilterAdapter.getCount() > 0) {
            if (mConditionWindow == null) {
                mConditionWindow = PopwindowUtils.getInstance(this, mPopView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
            }

            PopwindowUtils.showAsDropDown(mConditionWindow, tvTitle);
        }

    }

    /**
     * Callback from the original-dish adapter. Keying by food id means a dish edited twice keeps
     * only its last state.
     */
    @Override
    public void onItemClick(DianCanDialogEntity.InstoreFoodBean.FoodListBean bean) {

        mFoodListBean.put(bean.getFood_id(), bean);

    }


    /**
     * The added-batch adapter writes into the same map, so edits from both lists merge, and the
     * same food id in two batches collapses into one entry.
     */
    @Override
    public void onAddDialogItemClick(DianCanDialogEntity.InstoreFoodBean.FoodListBean bean) {
        mFoodListBean.put(bean.getFood_id(), bean);
    }
}
