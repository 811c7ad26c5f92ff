package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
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

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.PayStatusChekActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.adapter.DishesAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ReasonAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewCommonOderDetailEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.NewOutView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.NewOutPresent;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.views.Anticlockwise;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

/**
 * Function :外卖订单界面
 */
public class NewOutActivity extends MvpActivity<NewOutPresent> implements NewOutView, ReasonAdapter.OnItemClickListener {

    /*
    *标题
     */
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.tv_order_type)
    TextView tvOrderType;               //订单状态
    @BindView(R.id.tv_dining_table)
    RelativeLayout tvDiningTable;         //菜品
    @BindView(R.id.recyclerview_dish_names_number_inventory)
    RecyclerView mDishNamesrecyclerview;   //菜的名字和数量和规格

    @BindView(R.id.tv_lunch_box)
    TextView tvLunchBox;                //餐盒费
    @BindView(R.id.tv_lunch_box_money)
    TextView tvLunchBoxMoney;           //餐盒费的价格
    @BindView(R.id.rely_lunch_box)
    RelativeLayout relyLunchBox;        //餐盒费的layout
    @BindView(R.id.tv_text_wm_shipping_fee)
    TextView tvTextWmShippingFee;       //配送费
    @BindView(R.id.tv_wm_shipping_fee)
    TextView tvWmShippingFee;           //配送费的价格
    @BindView(R.id.rely_shipping_fee)
    RelativeLayout relyShippingFee;     //配送费layout
    @BindView(R.id.tv_title_text_time)
    TextView tvTitleTextTime;           //预约订单标题：要求配送时间/制定用餐时间/预定时间
    @BindView(R.id.tv_title_time)
    TextView tvTitleTime;               //预约订单的具体时间
    @BindView(R.id.rely_required_time)
    RelativeLayout relyRequiredTime;    //预约订单的layout
    @BindView(R.id.tv_address)
    TextView tvAddress;                 //订单配送地点
    @BindView(R.id.rely_address)
    RelativeLayout relyAddress;         //订单配送地点layout
    @BindView(R.id.tv_text_remark_invoice)
    TextView tvTextRemarkInvoice;       //发票
    @BindView(R.id.tv_remark_invoice)
    TextView tvRemarkInvoice;           //发票备注
    @BindView(R.id.rl_remark_invoice)
    RelativeLayout rlRemarkInvoice;     //发票layout
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;             //订单编号
    @BindView(R.id.rl_order_number)
    RelativeLayout rlOrderNumber;       //订单编号layout
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;              //创建订单时间
    @BindView(R.id.rl_create_time)
    RelativeLayout rlCreateTime;        //创建订单时间的layout

    @BindView(R.id.tv_time)
    Anticlockwise tvTime;               //订单倒计时
    @BindView(R.id.tv_time_reminder)
    TextView tvTimeReminder;            //订单提示
    @BindView(R.id.btn_refuse)
    TextView btnRefuse;                 //订单拒接
    @BindView(R.id.btn_agree)
    TextView btnAgree;                  //同意接单
    @BindView(R.id.rely_mode)
    LinearLayout relyMode;
    @BindView(R.id.lily_unfinished)
    LinearLayout lilyUnfinished;        //订单的状态layout:在进行，已预约，待接单
    @BindView(R.id.tv_bill_money)
    TextView tvBillMoney;               //账单即菜品的金额
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;                //账单即实付款
    @BindView(R.id.tv_card_discount_card)
    TextView tvCardDiscountCard;        //卡券折扣
    @BindView(R.id.discount_card_layout)
    RelativeLayout discountCardLayout;
    @BindView(R.id.lily_received)
    RelativeLayout lilyReceived;        //账单的layout

    @BindView(R.id.tv_refund_money_1)
    TextView tvRefundMoney1;            //退款金额
    @BindView(R.id.rely_refund)
    RelativeLayout relyRefund;          //退款

    @BindView(R.id.tv_dining)
    TextView tvDining;                  //餐具个数
    @BindView(R.id.rely_dining_number)
    RelativeLayout relyDiningNumber;    //餐具个数layout

    @BindView(R.id.tv_remark_text)
    TextView tvRemarkText;              //订单备注
    @BindView(R.id.rely_remark_underway)
    RelativeLayout relyRemarkUnderway;  //订单备注layout

    @BindView(R.id.iv_photo)
    CircleImageView ivPhoto;            //头像，默认或者微信请求回来的头像
    @BindView(R.id.tv_client_type)
    TextView tvClientType;              //客户类型：回头客，新客
    @BindView(R.id.tv_member_name)
    TextView tvMemberName;              //客户名称，微信返回的昵称或者会员名称
    @BindView(R.id.tv_wx_describe)
    TextView tv_wx_describe;            //下单客户描述：支付宝下单，48小时内下单2次
    @BindView(R.id.btn_sq)
    Button btnSq;                       //代金券赠送按钮，新客，或者不赠送的状态下 置灰 不可以点击、代金券：0：不可赠送，1：可以赠送为
    @BindView(R.id.tv_value)
    TextView tvValue;                   //潜在价值
    @BindView(R.id.tv_sum_monetary)
    TextView tvSumMonetary;             //累计消费金额
    @BindView(R.id.tv_number_consumption)
    TextView tvNumberConsumption;       //累计消费次数
    @BindView(R.id.tv_time_difference_number)
    TextView tvTimeDifferenceNumber;    //时间数：上次消费时间
    @BindView(R.id.rely_consumption_number)
    RelativeLayout relyConsumptionNumber; //互动信息标题，消费的信息
    @BindView(R.id.iv_ed_like)
    ImageView ivEdLike;                 //标签的添加按钮
    @BindView(R.id.flowtaglayout_like)
    FlowTagLayout flowtaglayoutLike;    //标签
    @BindView(R.id.rely_like)
    RelativeLayout relyLike;            //标签的layout
    @BindView(R.id.scrollview)
    NestedScrollView scrollview;
    @BindView(R.id.tv_sexAndBirthday)
    TextView tvSexAndBirthday;
    @BindView(R.id.tv_phone)
    TextView tvPhone;                   //电话
    @BindView(R.id.rely_iv_open)
    RelativeLayout relyIvOpen;          //信息为空的状态
    @BindView(R.id.tv_my_invoice)
    TextView tvMyInvoice;
    @BindView(R.id.tv_my_remark)
    TextView tvMyRemark;
    @BindView(R.id.rely_my_remark)
    RelativeLayout relyMyRemark;        //我的备注
    private List<String> memberTags;        //标签列表信息
    private BaseAdapter ftlLikeLabelAdapter;
    private View viewWindow_editUserInfo;
    private PopupWindow popupWindow_editUserInfo;
    private EditText etUserName;
    private TextView tvBirthday;
    private EditText etTelPhone;
    private EditText etReceipt;
    private EditText etRemarks;
    private Button btnCancel;
    private Button btnSave;
    private List<String> memberLabelList;//会员标签列表信息

    private NewCommonOderDetailEntity mNewCommonOderDetailEntity;

    private DishesAdapter mDishesAdapter;
    private String mDraftId;
    private List<String> mReasonlist;

    private TextView showReason;      //点击显示拒单原因
    private RecyclerView reasonRecyclerView;     //显示拒单原因列表
    private TextView btnSubmit;            //拒单确定按钮
    private ReasonAdapter mReasonAdapter;  //适配器
    private AlertDialog refuseDialog;

    @Override
    protected void setListener() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_new_out);
        ButterKnife.bind(this);
        title.setText("订单详情");
        initPop();
        mDishNamesrecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mDraftId = getIntent().getStringExtra("draft_id");
        mvpPresenter.orderDetail(mDraftId);

    }

    /*
    * 编辑会员信息
     */
    private void initPop() {
        LayoutInflater inflaterfans = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewWindow_editUserInfo = inflaterfans.inflate(R.layout.popwindow_shop_fans_details_edit_userinfo, null);
        AutoUtils.autoSize(viewWindow_editUserInfo);
        etUserName = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_userName);
        tvBirthday = (TextView) viewWindow_editUserInfo.findViewById(R.id.tv_birthday);
        etTelPhone = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_telPhone);
        etReceipt = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_receipt);
        etRemarks = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_remarks);
        btnCancel = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_cancel);
        btnSave = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_save);
        viewWindow_editUserInfo.setFocusable(true);
        viewWindow_editUserInfo.setFocusableInTouchMode(true);
        tvBirthday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setBirthDay();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PopwindowUtils.finishPopupWindow();
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                saveMemberInfo();
                PopwindowUtils.finishPopupWindow();
            }
        });
    }

    //加载会员的信息
    private void loadEditPopInfo(NewCommonOderDetailEntity newCommonOderDetailEntity) {

        String birthday = newCommonOderDetailEntity.getMember_info().getMember_birthday();
        birthday = birthday.replace(".", "-");

        etUserName.setText(newCommonOderDetailEntity.getMember_info().getMember_name());
        tvBirthday.setText(birthday);
        etTelPhone.setText(newCommonOderDetailEntity.getMember_info().getMember_phone());
        etReceipt.setText(newCommonOderDetailEntity.getMember_info().getMember_invoice());
        etRemarks.setText(newCommonOderDetailEntity.getMember_info().getMember_remark());
    }

    String birthDayYear;
    String birthDayMonth;
    String birthDayDay;

    private void setBirthDay() {
        Intent intent = new Intent(mContext, TimeDialogActivity.class);
        startActivityForResult(intent, 10);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (10 == requestCode) {
            if (data != null) {
                if (data.getStringArrayExtra("time") != null) {
                    String[] times = data.getStringArrayExtra("time");
                    birthDayYear = times[0];
                    birthDayMonth = times[1];
                    birthDayDay = times[2];
                    Log.i("日期", times[0] + "-" + times[1] + "-" + times[2]);
                    tvBirthday.setText(times[1] + "-" + times[2]);
                }
            }
        }
    }


    private void saveMemberInfo() {
        String name = etUserName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        Log.i("birthday", tvBirthday.getText().toString());
        String tel = etTelPhone.getText().toString().trim();
        String fapiao = etReceipt.getText().toString().trim();
        String remake = etRemarks.getText().toString().trim();
        mvpPresenter.saveMemberInfo(name, birthday, tel, fapiao, remake, memberLabelList);//需要上传到服务器的数据
    }

    private void showEditOrAddUserInfo_pop() {
        PopwindowUtils.getInstance(this, title, popupWindow_editUserInfo, viewWindow_editUserInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }


    @Override
    protected NewOutPresent createPresenter() {
        return new NewOutPresent(this, this);
    }


    @OnClick({R.id.btn_back, R.id.btn_refuse, R.id.btn_agree, R.id.btn_sq, R.id.iv_ed_like, R.id.btn_wm_invoice, R.id.iv_phone, R.id.tv_phone, R.id.iv_editshopfansinfo, R.id.rely_iv_open, R.id.rely_iv_open_2})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_agree://接单，或确认送达
                if ("接单".equals(btnAgree.getText().toString().trim())) {
                    mvpPresenter.submitUpdateResult(mNewCommonOderDetailEntity.getWm_order_id(), 2, null);
                } else {
                    mvpPresenter.submitUpdateResult(mNewCommonOderDetailEntity.getWm_order_id(), 6, null);
                }
                break;
            case R.id.btn_back:
                finishActivity(this);
                break;

            case R.id.btn_refuse:
                if ("拒单".equals(btnRefuse.getText().toString().trim())) {
                    mvpPresenter.getOrderRefuseReason();
                } else {
                    //全额退款
                    mvpPresenter.checkRefundAuthority(mNewCommonOderDetailEntity.getId());
                }
                break;
            case R.id.btn_sq://代金券赠送
                giveCoupon();
                break;
            case R.id.btn_wm_invoice://打印外卖订单

                LogUtils.d("Dev", "外卖打印小票");
                printInvoice(1, mNewCommonOderDetailEntity.getId(), 200);

                break;
            case R.id.tv_phone://拨打电话
                callPhone(mNewCommonOderDetailEntity.getMember_info().getMember_phone());
                break;
            case R.id.iv_ed_like://标签的编辑，点击显示的框架能输入
                mvpPresenter.editAddLikeLabel(this);
                break;
            case R.id.iv_editshopfansinfo://编辑会员信息
                showEditOrAddUserInfo_pop();
                break;
            case R.id.iv_phone://拨打送餐电话
                callPhone(mNewCommonOderDetailEntity.getWm_info().getReceiver_phone());
                break;
            default:
                break;

        }
    }

    private void callPhone(final String phoneNunber) {
        CommonDialog.createDialog(this, true, false, true, true)
                .setTitle(phoneNunber)
                .setTextOk("拨打")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        toDial(phoneNunber);
                    }

                    @Override
                    public void onCancelCallback() {
                    }
                }).show();
    }


    private void printInvoice(int orderType, String order_num, int flag) {
        PrintOrderEvent printOrderEvent = new PrintOrderEvent();
        printOrderEvent.setOrderType(orderType);
        printOrderEvent.setOrderNum(order_num);
        printOrderEvent.setCardPay(false);
        printOrderEvent.setFlag(flag);
        printOrderEvent.setObject(null);
        EventBus.getDefault().post(printOrderEvent);
    }


    /*
    * 赠送代金券
     */
    private void giveCoupon() {

        CommonDialog.createDialog(this)
                .setTitle("以下信息由示例平台大数据提供")
                .setTextOk("一键赠送")
                .setMessage("店粉潜在价值" + mNewCommonOderDetailEntity.getMember_info().getPotential_price() + "元，基于店粉客单价的分析，系统建议本次您向店粉赠送" + Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()) + "元优惠券")
                .setOnEventListener(new CommonDialog.OnEventClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.giveCoupon(mNewCommonOderDetailEntity.getMember_info().getOpenid(), Float.parseFloat(mNewCommonOderDetailEntity.getMember_info().getPotential_money()));
                    }

                    @Override
                    public void onCustomCallback() {
                        mvpPresenter.editSendCoupon(NewOutActivity.this, mNewCommonOderDetailEntity.getMember_info().getOpenid());
                    }
                }).show();
    }

    @Override
    public void setNewCommonOderDetailResult(NewCommonOderDetailEntity newCommonOderDetailEntity) {

        scrollview.setVisibility(View.VISIBLE);
        mNewCommonOderDetailEntity = newCommonOderDetailEntity;
        tv_wx_describe.setVisibility(View.GONE);
        orderDetails(newCommonOderDetailEntity);
        int status = newCommonOderDetailEntity.getWm_info().getStatus();
        if (1 == status || 2 == status) {//订单未完结

            onGoingOrder(newCommonOderDetailEntity, status);
        } else {
            //订单已完结
            lilyUnfinished.setVisibility(View.GONE);//已经处理订单，隐藏订单状态布局
            doneDealOrder(newCommonOderDetailEntity, status);
        }
        //订单详情信息
        setNickName(newCommonOderDetailEntity);

        //顾客头像，店粉的头像，大数据没有顾客的头像
        Glide.with(this).load(newCommonOderDetailEntity.getMember_info().getHeadimgurl()).error(R.mipmap.take_out_no_photo).into(ivPhoto);

        //顾客价值，就是大数据的一些信息
        fansValue(newCommonOderDetailEntity);

        //老客新客
        isReturn_customer(newCommonOderDetailEntity);

        //设置标签信息
        setFansLike(newCommonOderDetailEntity.getMember_info().getMember_tags());

        //编辑会员信息
        loadEditPopInfo(newCommonOderDetailEntity);
    }

    /*
    * 订单客户信息，区分微信和支付宝
     */
    private void setNickName(NewCommonOderDetailEntity newCommonOderDetailEntity) {
        //订单客户名称，优先顺序是：会员名称，然后微信，支付宝，储值卡
        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getMember_info().getMember_name())) {
            tvMemberName.setText(newCommonOderDetailEntity.getMember_info().getMember_name());
        } else {
            if ("1".equals(newCommonOderDetailEntity.getPay_type().substring(0, 1))) {
                tvMemberName.setText("微信用户");
            } else if ("2".equals(newCommonOderDetailEntity.getPay_type().substring(0, 1))) {
                tvMemberName.setText("支付宝用户");
            } else {
                tvMemberName.setText("储值卡用户");
            }
        }
    }

    /*
    * 设置订单信息
     */
    private void orderDetails(NewCommonOderDetailEntity newCommonOderDetailEntity) {
        //用户名
        tvMemberName.setText(newCommonOderDetailEntity.getWm_info().getReceiver_name());
        //订单的地址
        tvAddress.setText(newCommonOderDetailEntity.getWm_info().getReceiver_address());

        //账单
        tvBillMoney.setText("￥" + newCommonOderDetailEntity.getTotal_fee());
        //实收账单
        tvAccounts.setText("￥" + newCommonOderDetailEntity.getTotal_price());

        //卡券折扣
        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getMerchant_discount_price()) &&
                Float.valueOf(newCommonOderDetailEntity.getMerchant_discount_price()) != 0) {
            discountCardLayout.setVisibility(View.VISIBLE);
            tvCardDiscountCard.setText("-￥" + newCommonOderDetailEntity.getMerchant_discount_price());
        } else {
            discountCardLayout.setVisibility(View.GONE);
        }
        //订单的编号
        tvOrderNumber.setText(newCommonOderDetailEntity.getOrder_num());
        //订单创建时间:时间戳换算
        tvCreateTime.setText(DateUtils.getStrDate(Long.valueOf(newCommonOderDetailEntity.getWm_info().getCreate_time()) * 1000));

        //订单开发票的信息
        if (TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getInvoice_name())) {
            tvRemarkInvoice.setVisibility(View.GONE);
            tvTextRemarkInvoice.setVisibility(View.GONE);
        } else {
            tvRemarkInvoice.setText(newCommonOderDetailEntity.getWm_info().getInvoice_name());
        }


        //餐盒费
        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getLunch_box_sum()) &&
                0 < Float.valueOf(newCommonOderDetailEntity.getWm_info().getLunch_box_sum())) {
            tvLunchBox.setVisibility(View.VISIBLE);
            tvLunchBoxMoney.setText("￥" + newCommonOderDetailEntity.getWm_info().getLunch_box_sum());

        }
        //配送费
        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getShipping_fee()) &&
                0 < Float.valueOf(newCommonOderDetailEntity.getWm_info().getShipping_fee())) {

            relyShippingFee.setVisibility(View.VISIBLE);
            tvWmShippingFee.setText("￥" + newCommonOderDetailEntity.getWm_info().getShipping_fee());
        }

        //退款信息
        if ("2".equals(newCommonOderDetailEntity.getIs_refund())) {
            relyRefund.setVisibility(View.VISIBLE);
            tvRefundMoney1.setText("-￥" + newCommonOderDetailEntity.getTotal_fee());
        }

        //餐具个数
        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getDining_nums()) &&
                0 != Float.valueOf(newCommonOderDetailEntity.getWm_info().getDining_nums())) {
            relyDiningNumber.setVisibility(View.VISIBLE);
            tvDining.setText(newCommonOderDetailEntity.getWm_info().getDining_nums());

        } else {
            relyDiningNumber.setVisibility(View.GONE);

        }
        //备注信息，用餐的备注信息
        if (TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getRemark())) {
            relyRemarkUnderway.setVisibility(View.GONE);
        } else {
            relyRemarkUnderway.setVisibility(View.VISIBLE);
            tvRemarkText.setText(newCommonOderDetailEntity.getWm_info().getRemark());
        }

        //点的菜
        //菜品列表和菜品的图片
        if (newCommonOderDetailEntity.getWm_info().getFood_list() != null) {
            mDishesAdapter = new DishesAdapter();
            mDishesAdapter.addData(newCommonOderDetailEntity.getWm_info().getFood_list());
            mDishNamesrecyclerview.setAdapter(mDishesAdapter);
        }

    }

    /*
    * 状态为3，4，6，7，8的订单，显示的界面布局不同
     */
    private void doneDealOrder(NewCommonOderDetailEntity newCommonOderDetailEntity, int status) {
        if (3 == status || 4 == status) {

            tvOrderType.setText("已拒绝");
        } else if (6 == status) {
            tvTitleTextTime.setText("送达时间");
            tvTitleTime.setText(DateUtils.getStrDate(newCommonOderDetailEntity.getWm_info().getSend_time()));
            tvOrderType.setText("已送达");
            lilyReceived.setVisibility(View.VISIBLE);
            relyRequiredTime.setVisibility(View.VISIBLE);
        } else if (7 == status || 8 == status) {
            tvOrderType.setText("已退款");
        }
    }

    /*
    * 订单进行中
     */
    private void onGoingOrder(final NewCommonOderDetailEntity newCommonOderDetailEntity, int status) {
        lilyUnfinished.setVisibility(View.VISIBLE);

        long placeOrderTime = Long.valueOf(newCommonOderDetailEntity.getWm_info().getCreate_time());
        long countdown = TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getSend_time()) ? 0
                : Long.valueOf(newCommonOderDetailEntity.getWm_info().getSend_time()) - DateUtils.getCurrentTimeMillis() / 1000;
        long time = DateUtils.getCurrentTimeMillis() / 1000 - placeOrderTime;
        //预约时间显示
        tvTitleTextTime.setText("要求送达时间");

        if (!TextUtils.isEmpty(newCommonOderDetailEntity.getWm_info().getSend_time())) {
            tvTitleTime.setText(DateUtils.getStrDate(newCommonOderDetailEntity.getWm_info().getSend_time()));
            relyRequiredTime.setVisibility(View.VISIBLE);
        }
        if (1 == status) {
            tvOrderType.setText("待接单");
            btnRefuse.setText("拒单");
            btnAgree.setText("接单");

            tvTimeReminder.setText("距离自动取消");
            long timeout = 15 * 60;//超时时间
            if (timeout > time) {
                tvTime.initTime(timeout - time);
                tvTime.setTimeFormat("mm:ss");
                tvTime.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        tvTime.setText("00:00");
                        mvpPresenter.submitUpdateResult(newCommonOderDetailEntity.getWm_order_id(), 4, "商家超时未结单");
                    }
                });
                tvTime.reStart();
            } else {
                tvTime.setText("00:00");
                mvpPresenter.submitUpdateResult(newCommonOderDetailEntity.getWm_order_id(), 4, "商家超时未结单");
            }

        } else {
            tvOrderType.setText("进行中");
            btnRefuse.setText("全额退款");
            btnAgree.setText("确认送达");
            tvTimeReminder.setText("距离超时时间");
            //订单时间的显示
            if (countdown > 0) {
                tvTime.initTime(countdown);
                tvTime.setTimeFormat("mm:ss");
                tvTime.setOnTimeCompleteListener(new Anticlockwise.OnTimeCompleteListener() {
                    @Override
                    public void onTimeComplete() {
                        tvTime.setText("已超时");
                    }
                });
                tvTime.reStart();
            } else {
                tvTime.setText("已超时");
            }
        }
    }

    /*
    *是否为回头客
     */
    private void isReturn_customer(NewCommonOderDetailEntity newCommonOderDetailEntity) {
        //顾客类型，是否老客户
        if ("1".equals(newCommonOderDetailEntity.getMember_info().getReturn_customer())) {
            tvClientType.setText("回头客");
        } else {
            tvClientType.setText("新客");
        }
    }

    /*
    * 顾客价值信息
     */
    private void fansValue(NewCommonOderDetailEntity newCommonOderDetailEntity) {
        double spendFee = Double.parseDouble(newCommonOderDetailEntity.getMember_info().getSpendFee());
        int spendNum = Integer.parseInt(newCommonOderDetailEntity.getMember_info().getSpendNums());

        //潜在的价值
        tvValue.setText(newCommonOderDetailEntity.getMember_info().getPotential_price());

        //消费金额
        tvSumMonetary.setText(spendFee > 99999.99 ? "99999.99+" : "" + newCommonOderDetailEntity.getMember_info().getSpendFee());
        //消费次数
        tvNumberConsumption.setText(spendNum > 99999 ? "99999+" : "" + newCommonOderDetailEntity.getMember_info().getSpendNums());

        //上次消费时间
        if (-1 == newCommonOderDetailEntity.getMember_info().getConsume_space()) {
            tvTimeDifferenceNumber.setText("新店粉");
        } else {
            replyContent(newCommonOderDetailEntity.getMember_info().getConsume_space() + "天");
        }

        //group_id 为空或为 2 时隐藏赠送代金券按钮
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id")) && !"2".equals(SharePreferenceUtil.getString(StoreApplication.getInstance(), "group_id"))) {
            //是否可以赠送代金券
            if (0 != newCommonOderDetailEntity.getMember_info().getPotential_btn() && !TextUtils.isEmpty(newCommonOderDetailEntity.getMember_info().getPotential_money()) && 0 < Float.valueOf(newCommonOderDetailEntity.getMember_info().getPotential_money())) {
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

        //电话
        tvPhone.setText(newCommonOderDetailEntity.getMember_info().getMember_phone());


        tvMyInvoice.setText(newCommonOderDetailEntity.getMember_info().getMember_invoice());//开发票信息
        tvMyRemark.setText(newCommonOderDetailEntity.getMember_info().getMember_remark());//备注信息
        if ("1".equals(newCommonOderDetailEntity.getMember_info().getSex())) {//性别的转换
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            if (!"".equals(newCommonOderDetailEntity.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 男 " + newCommonOderDetailEntity.getMember_info().getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 男 ");
            }
        } else if ("2".equals(newCommonOderDetailEntity.getMember_info().getSex())) {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_pink));
            if (!"".equals(newCommonOderDetailEntity.getMember_info().getMember_birthday())) {
                tvSexAndBirthday.setText(" 女 " + newCommonOderDetailEntity.getMember_info().getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 女 ");
            }
        } else {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.font));
            tvSexAndBirthday.setBackground(null);
            tvSexAndBirthday.setText(newCommonOderDetailEntity.getMember_info().getMember_birthday());
        }
        memberLabelList = newCommonOderDetailEntity.getMember_info().getMember_tags();
    }

    /*
    间隔天数的字体修改
     */
    private void replyContent(String content) {
        SpannableString spannableString = new SpannableString(content);

        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(this, 50));
        spannableString.setSpan(sizeSpan1, 0, spannableString.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        AbsoluteSizeSpan sizeSpan2 = new AbsoluteSizeSpan(ScreenUtils.getProportionWidth(this, 36));
        spannableString.setSpan(sizeSpan2, spannableString.length() - 1, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvTimeDifferenceNumber.setText(spannableString);
    }

    /*
   * 加载标签信息
    */
    private void setFansLike(List<String> member_tags) {
        memberTags = member_tags;
        likeLabel();
    }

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
                View view = LayoutInflater.from(NewOutActivity.this).inflate(R.layout.item_shopfans_details_likelabel, null);
                TextView tv_likeLabel = (TextView) view.findViewById(R.id.tv_likeLabel);
                tv_likeLabel.setText("" + memberTags.get(position));
                return view;
            }
        };
        flowtaglayoutLike.setAdapter(ftlLikeLabelAdapter);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public String getMemberId() {
        return mNewCommonOderDetailEntity.getMember_info().getMember_id();
    }

    @Override
    public void addLikeLabelSuccess(String tag) {
        memberTags.add(0, tag);
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void giveCouponSuccess() {
        showToast("发送成功");
        btnSq.setText("今日已送券");
        btnSq.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
        btnSq.setClickable(false);
    }

    @Override
    public void checkRefundAuthority(PayStatusCheckEntity payStatusCheckEntity) {
        if ("200".equals(payStatusCheckEntity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("order_id", mNewCommonOderDetailEntity.getId());
            bundle.putString("nickName", mNewCommonOderDetailEntity.getMember_info().getMember_name());
            bundle.putString("payType", mNewCommonOderDetailEntity.getPay_type());
            bundle.putInt("type", 1);
            bundle.putInt("refundType", 1);
            bundle.putInt("iskemm", "1".equals(mNewCommonOderDetailEntity.getIs_kemm()) ? 1 : 0);
            bundle.putString("order_actual_price", mNewCommonOderDetailEntity.getActual_price());
            bundle.putString("countMoney", mNewCommonOderDetailEntity.getActual_price());
            toActivity(RefundReasonActivity.class, bundle);

        } else if ("10000".equals(payStatusCheckEntity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", payStatusCheckEntity.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(payStatusCheckEntity.getErrmsg());
        }
    }

    @Override
    public void updateResult(boolean isSuccess, int status) {
        if (isSuccess) {
            if (2 == status) {//接单成功，打印小票
                printInvoice(1, mNewCommonOderDetailEntity.getId(), 300);
            }
            if (4 == status || 3 == status) {
                finishActivity(this);
            } else {
                mvpPresenter.orderDetail(mDraftId);
            }
        }
    }

    @Override
    public void setReason(List<OrderRefuseReasonEntity> result) {
        if (result != null) {
            mReasonlist = new ArrayList<>();
            for (OrderRefuseReasonEntity entity : result) {
                mReasonlist.add(entity.getReason());
            }
            showRefuseDialog();
        }
    }

    @Override
    public void saveMemberInfoSuccess() {
        mvpPresenter.orderDetail(mDraftId);

    }

    private void showRefuseDialog() {
        if (refuseDialog == null) {
            View itemRootView = LayoutInflater.from(this).inflate(R.layout.layout_particulars_order_refuse_reason, null, false);
            AutoUtils.autoSize(itemRootView);
            showReason = (TextView) itemRootView.findViewById(R.id.show_refuse_reason);
            btnSubmit = (TextView) itemRootView.findViewById(R.id.btn_submit_refuse);
            reasonRecyclerView = (RecyclerView) itemRootView.findViewById(R.id.recycley_order_refuse);
            LinearLayoutManager mReasonlayoutManager = new LinearLayoutManager(this);
            mReasonlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            reasonRecyclerView.setLayoutManager(mReasonlayoutManager);
            mReasonAdapter = new ReasonAdapter(this, mReasonlist, this);
            reasonRecyclerView.setAdapter(mReasonAdapter);
            showReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (reasonRecyclerView.getVisibility() == View.VISIBLE) {
                        reasonRecyclerView.setVisibility(View.GONE);
                    } else {
                        reasonRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });

            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (TextUtils.isEmpty(showReason.getText().toString().trim())) {
                        ToastUtil.show(NewOutActivity.this, "请选择一个原因");
                        return;
                    }
                    mvpPresenter.submitUpdateResult(mNewCommonOderDetailEntity.getWm_order_id(), 3, showReason.getText().toString());
                    if (refuseDialog != null && refuseDialog.isShowing()) {
                        refuseDialog.dismiss();
                    }

                }
            });
            refuseDialog = new AlertDialog.Builder(this).setView(itemRootView).setCancelable(true).create();
        }

        refuseDialog.show();
    }

    @Override
    public void OnItemClick(String data) {
        showReason.setText(data);
        reasonRecyclerView.setVisibility(View.GONE);
    }
}
