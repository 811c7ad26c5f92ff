/*
 * Shows one shop fan's details. Setup binds views, reads the member id and source from the
 * launching intent, inflates three popups and asks the presenter to load; the presenter answers
 * through ShopFansDetailsView callbacks such as setShopFansDetailsData, which fills the header,
 * label lists, spending figures and edit form. memberLabelList is shared by the member label
 * strip, the impression label popup and the save calls, and is changed in place. Back saves labels
 * first when they changed and finishes only in saveMemberLabelSuccess. Sending coupons loads them
 * with the current spend; when none exist it offers a creation page and reloads on return via
 * redFlag in onResume.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.adapter.ShopFansImpressionLabelAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ShopFansMemberLabelAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.shopfans.FansCouponEntity;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshShopFansDetails;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansDetailsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.ShopFansDetailsPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 店粉详情
 */

public class ShopFansDetailsActivity extends MvpActivity<ShopFansDetailsPresenter> implements ShopFansDetailsView, View.OnClickListener {
    /**
     * Static reference to the most recently set-up instance, assigned in setupViews.
     */
    public static ShopFansDetailsActivity thisActivity;
    /**
     * Set from the intent and passed to loadData. Value 2 changes the last-visit caption and value
     * 5 takes the current spend from StoreApplication instead of the entity.
     */
    private int source;
    private String memberId;
    @BindView(R.id.rl_back)
    RelativeLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_payCode)
    TextView tvPayCode;
    @BindView(R.id.rl_consumptionNum)
    RelativeLayout rlConsumptionNum;
    @BindView(R.id.rl_shopFansDetailsLayout)
    RelativeLayout rlShopFansDetailsLayout;
    @BindView(R.id.iv_sendRed)
    ImageView ivSendRed;
    @BindView(R.id.rl_sendRed)
    RelativeLayout rlSendRed;
    @BindView(R.id.iv_impressionLabel)
    ImageView ivImpressionLabel;
    @BindView(R.id.rv_userLabel)
    RecyclerView rvUserLabel;
    /**
     * Both lists are replaced on every setShopFansDetailsData. memberLabelList is the same object
     * the member label adapter shows, so edits to it need notifyDataSetChanged to appear.
     */
    private List<String> impressionLabelList;
    private List<String> memberLabelList;
    private ShopFansMemberLabelAdapter memberLabelAdapter;
    private Context mContext;
    private PopupWindow popupWindow_editUserInfo;//编辑用户信息窗口
    private View viewWindow_editUserInfo;
    private StoreApplication application;
    /**
     * Stays false until a RefreshShopFansDetails event arrives, then stays true; the presenter
     * reads it through isShowProgress.
     */
    boolean isShowProgress;

    @Override
    protected void onCreateBefore() {

    }


    @Override
    protected void setupViews() {
        // ButterKnife.bind searches the content view, so it has to come after setContentView or
        // every required lookup fails.
        setContentView(R.layout.activity_shop_fans_details);
        ButterKnife.bind(this);
        title.setText("店粉详情");
        mContext = this;
        thisActivity = this;
        // 将该activity加入管理类里面
        application = StoreApplication.getInstance();
        application.addDianfenActivity(this);
        // The intent must be read before loadData below, which uses source.
        getInIntent();
        // initPop assigns the popup views that setListener and onClick rely on, so it must run
        // before listeners are attached.
        initPop(); // 初始化popWindow
        // 判断角色，隐藏发放红包
        initView();
        // The result comes back through setShopFansDetailsData. Until then expenseMoney is 0 and
        // the label lists are null.
        mvpPresenter.loadData(source);
    }

    /**
     * 判断角色隐藏发放红包
     */
    private void initView() {
        // The group id comes from shared preferences; only the value "2" hides the coupon-sending
        // row, and any other value or a missing one leaves it shown.
        String groupId = SharePreferenceUtil.getString(mContext, "group_id");
        Log.i("角色", groupId + "");
        if ("2".equals(groupId)) {
            rlSendRed.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Several of these views (ivAddLabel, tvBirthday, btnSave and others) live in popups and
        // are assigned only in initPop, so this needs setupViews to have run first or these calls
        // hit null.
        btnBack.setOnClickListener(this);
        ivEditReceipt.setOnClickListener(this);
        ivSendRed.setOnClickListener(this);
        rlConsumptionNum.setOnClickListener(this);
        ivImpressionLabel.setOnClickListener(this);
        ivAddLabel.setOnClickListener(this);
        tvCloseImpressionLabel.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        ivEditName.setOnClickListener(this);
        ivEditBirthDay.setOnClickListener(this);
    }


    @Override
    protected ShopFansDetailsPresenter createPresenter() {
        return new ShopFansDetailsPresenter(this, this);
    }


    @Override
    public void onClick(View v) {
        // One listener serves both page views and popup views, so ids from all three popup layouts
        // are matched here.
        switch (v.getId()) {
            // All three edit icons open the same edit popup, already prefilled by loadEditPopInfo.
            case R.id.iv_editName:
                showEditOrAddUserInfo_pop(); // 编辑用户信息
                break;
            case R.id.iv_editBirthDay:
                showEditOrAddUserInfo_pop(); // 编辑用户信息
                break;
            case R.id.iv_editReceipt:
                showEditOrAddUserInfo_pop(); // 编辑用户信息
                break;
            case R.id.iv_impressionLabel:
                showAllImpressionLabel_popWindow();
                break;
            case R.id.iv_sendRed:
                // 展示发放红包
                mvpPresenter.loadCouponData(source, expenseMoney);
                break;
            case R.id.iv_addLabel:
                newAddImpressionLabel();
                break;
            // Starts the date picker with request code 10; the choice comes back in
            // onActivityResult.
            case R.id.tv_birthday:
                setBirthDay();
                break;
            case R.id.btn_cancel:
                PopwindowUtils.finishPopupWindow();
                break;
            // The form is read before the popup closes. A successful save reloads the page through
            // saveMemberInfoSuccess.
            case R.id.btn_save:
                // 保存会员个人信息
                saveMemberInfo();
                PopwindowUtils.finishPopupWindow();
                break;
            case R.id.rl_back:
                // When labels changed, finishing is left to saveMemberLabelSuccess, so the page
                // stays open until that save succeeds. Otherwise it closes at once.
                if (newLabelFlag) {
                    mvpPresenter.saveMemberLabel(memberLabelList);
                } else {
                    finishActivity(this);
                }
                break;
            case R.id.rl_consumptionNum:
                Bundle bundle = new Bundle();
                bundle.putString("member_id", memberId);
                toActivity(ConsumptionTrailActivity.class, bundle);
                break;
            case R.id.tv_closeImpressionLabel:
                // Dismissing triggers the listener set in showAllImpressionLabel_popWindow, which
                // restores full window alpha.
                showAllImpressionLabelPopWindow.dismiss();
                break;
            case R.id.tv_closeSendRed:
                showSendRedPopWindow.dismiss();
                break;
            default:
                break;
        }
    }

    @Override
    public String getMemberId() {
        return memberId;
    }

    /**
     * 会员信息保存成功后重新加载数据
     */
    @Override
    public void saveMemberInfoSuccess() {
        // Reloads with the current source so the header and edit form show the saved values.
        mvpPresenter.loadData(source);
    }

    @Override
    public void addCustomLabelSuccess(String labelInfo) {
        // New labels go to the front, e.g. ["a","b"] plus "c" gives ["c","a","b"]. This is the
        // same list the strip adapter shows.
        memberLabelList.add(0, labelInfo);
        memberLabelAdapter.notifyDataSetChanged();
        Log.i("数据-店粉标签实时监测", memberLabelList.toString());
    }

    @Override
    public void saveMemberLabelSuccess() {
        // Second half of the back flow: finishing happens only once labels are stored.
        finishActivity(this);
    }

    @Override
    public RecyclerView getSendRedRecyclerView() {
        // Returns the horizontal list built in initPop.
        return rvSendRedList;
    }

    /**
     * 发放红包所需要的数据
     */
    private String pri;


    @Override
    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    private String orderId;


    /**
     * 获取
     *
     * @return 来源
     */
    @Override
    public int getSource() {
        return source;
    }

    // 消费金额
    float expenseMoney;

    @Override
    public float getMoney() {
        return expenseMoney;
    }

    private List<FansCouponEntity> shopFansList;//创建红包返回的数据

    /**
     * 创建红包的数据
     *
     * @param shopFansList 数据数组
     */
    @Override
    public void shopFansCouponData(List<FansCouponEntity> shopFansList) {
        // Three outcomes: a null list is only logged, an empty list offers a coupon-creation page,
        // and a non-empty list opens the send popup.
        this.shopFansList = shopFansList;
        Log.i("红包列表创建数据", String.valueOf(this.shopFansList));
        if (this.shopFansList != null) {
            if (this.shopFansList.size() > 0) {
                showSendRed_popWindow();
            } else {
                CommonDialog.createDialog(mContext, true, false, true, true, "去创建")
                        .setTitle("暂无适合发放的优惠券")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onCancelCallback() {
                            }

                            @Override
                            public void onOkCallback() {
                                createFlag = 1000;
                                Intent intent = new Intent(ShopFansDetailsActivity.this, ActiveWebActivity.class);
                                intent.putExtra("editType", 1);
                                intent.putExtra("webTitle", "创建优惠券");
                                startActivity(intent);
                                // Marks a pending reload so onResume fetches coupons again when
                                // the user comes back from the creation page.
                                redFlag = 1;
                            }
                        })
                        .show();
            }
        } else {
            Log.e("异常信息数据", "优惠券列表为null ！！");
        }
    }

    private int createFlag;

    /**
     * 展示发红包
     */
    private PopupWindow showSendRedPopWindow;
    private RecyclerView rvSendRedList;
    private PopupWindow showAllImpressionLabelPopWindow;
    private View viewInflater_sendRed;
    private View viewInflater_impression;
    private RecyclerView rvAllLabelList;
    private TextView tvCloseSendRed;

    /**
     * Each popup layout is inflated once here; later shows wrap these same views in new
     * PopupWindow objects, so any state typed into them carries over between shows.
     */
    private void initPop() {
        // 印象标签
        viewInflater_impression = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_shop_fans_details_impression_label, null);
        AutoUtils.autoSize(viewInflater_impression);
        rvAllLabelList = (RecyclerView) viewInflater_impression.findViewById(R.id.rv_allLabelList);
        ivAddLabel = (ImageView) viewInflater_impression.findViewById(R.id.iv_addLabel);
        tvCloseImpressionLabel = (TextView) viewInflater_impression.findViewById(R.id.tv_closeImpressionLabel);

        // 发放红包
        viewInflater_sendRed = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_shop_fans_details_send_red, null);
        AutoUtils.autoSize(viewInflater_sendRed);
        rvSendRedList = (RecyclerView) viewInflater_sendRed.findViewById(R.id.rv_sendRedList);
        tvCloseSendRed = (TextView) viewInflater_sendRed.findViewById(R.id.tv_closeSendRed);
        // Coupons scroll sideways in one row.
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSendRedList.setLayoutManager(linearLayoutManager);

        // 编辑用户信息
        viewWindow_editUserInfo = ((LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popwindow_shop_fans_details_edit_userinfo, null);
        AutoUtils.autoSize(viewWindow_editUserInfo);
        etUserName = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_userName);
        tvBirthday = (TextView) viewWindow_editUserInfo.findViewById(R.id.tv_birthday);
        etTelPhone = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_telPhone);
        etReceipt = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_receipt);
        etRemarks = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_remarks);
        btnCancel = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_cancel);
        btnSave = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_save);

        // Lets the edit form's EditText fields take focus and keyboard input.
        viewWindow_editUserInfo.setFocusable(true);
        viewWindow_editUserInfo.setFocusableInTouchMode(true);

    }

    /**
     * 显示所有印象标签
     */
    private void showAllImpressionLabel_popWindow() {
        // Dims the page to 0.6 alpha while the popup is up; the dismiss listener sets it back to
        // 1.
        darkenBackground(0.6f);
        // A new PopupWindow is built on each open, around the view inflated in initPop.
        showAllImpressionLabelPopWindow = new PopupWindow(viewInflater_impression, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showAllImpressionLabelPopWindow.setFocusable(true);
        showAllImpressionLabelPopWindow.setAnimationStyle(R.style.AnimBottom);
        showAllImpressionLabelPopWindow.showAtLocation(rlShopFansDetailsLayout, Gravity.BOTTOM, 0, 0);
        showAllImpressionLabelPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * 显示优惠券
     */
    private void showSendRed_popWindow() {
        darkenBackground(0.6f);
        // The close listener is attached here rather than in setListener, so it is set on each
        // open.
        tvCloseSendRed.setOnClickListener(this);
        showSendRedPopWindow = new PopupWindow(viewInflater_sendRed, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        showSendRedPopWindow.setFocusable(true);
        showSendRedPopWindow.setBackgroundDrawable(new BitmapDrawable());
        showSendRedPopWindow.setAnimationStyle(R.style.AnimBottom);
        showSendRedPopWindow.showAtLocation(rlShopFansDetailsLayout, Gravity.BOTTOM, 0, 0);
        showSendRedPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackground(1f);
            }
        });
    }

    /**
     * 设置背景
     *
     * @param bgAlpha 设置背景的透明度
     */
    private void darkenBackground(Float bgAlpha) {
        // Changes the alpha of the whole activity window: 0.6 dims it and 1 restores it.
        // FLAG_DIM_BEHIND is added on every call and not cleared here.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = bgAlpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(params);
    }

    /**
     * 展示编辑或添加用户信息
     */
    private void showEditOrAddUserInfo_pop() {
        PopwindowUtils.getInstance(this, ivEditReceipt, popupWindow_editUserInfo, viewWindow_editUserInfo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    private boolean newLabelFlag = false;

    /**
     * 新增印象标签或店贴标签
     */
    private void newAddImpressionLabel() {
        // The flag is set as soon as the dialog opens, even if the user cancels, so back will then
        // save labels.
        newLabelFlag = true;
        // 1、获得dialog的view:
        final View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_fans_details_add_label, null);
        AutoUtils.autoSize(view);
        // 2.从这个view中获取标签输入框：
        final EditText tvLabel = (EditText) view.findViewById(R.id.tv_label);
        // 3、给dialog设置自定义样式：
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this);
        alertDialog.setView(view).setCancelable(false).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The trimmed text goes to the presenter; on success it lands at the front of
                // memberLabelList through addCustomLabelSuccess.
                mvpPresenter.addCustomLabel(tvLabel.getText().toString().trim());
            }
        }).show();
    }

    /**
     * 设置生日: 年月日
     */

    String birthDayYear;
    String birthDayMonth;
    String birthDayDay;

    /**
     * Request code 10 is what onActivityResult matches.
     */
    private void setBirthDay() {
        Intent intent = new Intent(ShopFansDetailsActivity.this, TimeDialogActivity.class);
        startActivityForResult(intent, 10);
    }

    /**
     * 保存会员个人信息
     */
    private void saveMemberInfo() {
        String userName = etUserName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        String telPhone = etTelPhone.getText().toString().trim();
        String receipt = etReceipt.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        // The current memberLabelList travels with the form, so label edits made so far are saved
        // along with the personal fields.
        mvpPresenter.saveMemberInfo(userName, birthday, telPhone, receipt, remarks, memberLabelList);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // The picker returns year, month and day in slots 0 to 2. For example {"1990","05","12"}
        // stores all three and shows "05.12". A missing intent or array leaves the previous value.
        if (10 == requestCode) {
            if (intent != null && null != intent.getStringArrayExtra("time")) {
                String[] time = intent.getStringArrayExtra("time");
                birthDayYear = time[0];
                birthDayMonth = time[1];
                birthDayDay = time[2];
                Log.i("日期", time[0] + "-" + time[1] + "-" + time[2]);
                tvBirthday.setText(time[1] + "." + time[2]);
            }
        }
    }

    // 编辑用户信息
    private EditText etUserName;
    private EditText etTelPhone;
    private EditText etReceipt;
    private EditText etRemarks;
    private TextView tvBirthday;
    private Button btnCancel;
    private Button btnSave;

    private ImageView ivAddLabel; // 加号
    private TextView tvCloseImpressionLabel; // 关闭印象标签窗口
    // 用户头像
    @BindView(R.id.iv_headImg)
    CircleImageView ivHeadImg;
    // 用户名性别
    @BindView(R.id.tv_userName)
    TextView tvUserName;
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    @BindView(R.id.rl_userNameAndSex)
    RelativeLayout rlUserNameAndSex;
    // 生日
    @BindView(R.id.tv_userBirthDay)
    TextView tvUserBirthDay;
    // 生日
    @BindView(R.id.rl_birthDay)
    RelativeLayout rlBirthDay;
    // 发票
    @BindView(R.id.tv_userReceipt)
    TextView tvUserReceipt;
    // 发票信息
    @BindView(R.id.rl_receipt)
    RelativeLayout rlReceipt;
    @BindView(R.id.iv_editReceipt)
    ImageView ivEditReceipt;
    @BindView(R.id.iv_editName)
    ImageView ivEditName;
    @BindView(R.id.iv_editBirthDay)
    ImageView ivEditBirthDay;
    // userInfo
    @BindView(R.id.rl_userInfo)
    RelativeLayout rlUserInfo;

    // 本次消费
    @BindView(R.id.tv_thisConsumption)
    TextView tvThisConsumption;
    // 消费次数
    @BindView(R.id.tv_consumptionNum)
    TextView tvConsumptionNum;
    // 累计消费
    @BindView(R.id.tv_totalConsumption)
    TextView tvTotalConsumption;
    // 上次到店时间
    @BindView(R.id.tv_lastToStoreDate)
    TextView tvLastToStoreDate;
    @BindView(R.id.tv_userNo)
    TextView tvUserNo;
    @BindView(R.id.tv_lastToStoreDate_notice)
    TextView lastToStoreDateNotice;

    private void loadImpressionLabel() {
        // 印象标签,标签内容
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        // With horizontal orientation the span count of 2 means two rows that scroll sideways.
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvAllLabelList.setLayoutManager(gridLayoutManager);

        ShopFansImpressionLabelAdapter impressionLabelAdapter = new ShopFansImpressionLabelAdapter(mContext, impressionLabelList,
                new ShopFansImpressionLabelAdapter.ShopFansImpressionLabelOnClickListner() {
                    @Override
                    public void itemClick(TextView tvLabel, int position) {
                        // Any toggle marks labels as changed so back saves them.
                        newLabelFlag = true; // 印象标签发生改变，返回时需要保存
                        Log.i("数据-点击印象标签", tvLabel.getText() + "---" + position + "newLabelFlag=" + newLabelFlag);
                        // Toggles membership by equality. For example, tapping "x" when the list
                        // is ["x","y"] removes it and greys the tag; tapping again puts it back in
                        // front as ["x","y"] and turns it orange.
                        if (memberLabelList.contains(impressionLabelList.get(position))) {
                            memberLabelList.remove(impressionLabelList.get(position));
                            tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_gray_border_label));
                        } else {
                            memberLabelList.add(0, impressionLabelList.get(position));
                            tvLabel.setBackground(mContext.getResources().getDrawable(R.drawable.shape_orange_border_label));
                        }
                        // The strip adapter was set in loadMemberLabel and shows the same list, so
                        // the strip follows each toggle.
                        memberLabelAdapter.notifyDataSetChanged();
                        Log.i("数据-店粉标签实时监测", memberLabelList.toString());
                    }
                });

        rvAllLabelList.setAdapter(impressionLabelAdapter);
    }

    private void loadMemberLabel() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvUserLabel.setLayoutManager(linearLayoutManager);
        // A new adapter is made on every load because setShopFansDetailsData replaces
        // memberLabelList.
        memberLabelAdapter = new ShopFansMemberLabelAdapter(mContext, memberLabelList);
        rvUserLabel.setAdapter(memberLabelAdapter);
    }

    int redFlag = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Runs after returning from the coupon-creation page and clears the flag, so the reload
        // happens once per visit.
        if (redFlag != 0) {
            mvpPresenter.loadCouponData(getSource(), getMoney());
            redFlag = 0;
        }
    }

    /**
     * 获取上个界面传来的数据
     */

    private void getInIntent() {
        // With no extras at all, memberId becomes null and source falls back to 2. With extras but
        // no "source" key, Bundle.getInt gives 0.
        if (getIntent().getExtras() != null) {
            memberId = getIntent().getExtras().getString("member_id");
            source = getIntent().getExtras().getInt("source");
        } else {
            memberId = getIntent().getStringExtra("member_id");
            source = getIntent().getIntExtra("source", 2);
        }
        Log.i("上个界面传来的数据", "memberId = " + memberId);
    }

    public void reLoadData(String memberId) {
        // Reloads with the current source.
        mvpPresenter.loadData(source);
    }

    /**
     * 填充编辑用户信息窗口
     *
     * @param entity
     */
    private void loadEditPopInfo(ShopFansDetailsEntity entity) {
        // 编辑用户信息
        etUserName.setText(entity.getMember_name());
        // Prefills the edit popup with the loaded values, so opening it shows what is already
        // stored.
        tvBirthday.setText(entity.getMember_birthday());
        etTelPhone.setText(entity.getMember_phone());
        etReceipt.setText(entity.getMember_invoice());
        etRemarks.setText(entity.getMember_remark());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters this activity from the default EventBus, which delivers
        // RefreshShopFansDetails to onEventMainThread.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void setShopFansDetailsData(ShopFansDetailsEntity entity) {
        //印象标签
        impressionLabelList = entity.getNoTags().getTags();
        // 店贴标签，用户标签
        memberLabelList = entity.getMember_tags();

        // The lists are assigned just above because both label loaders read them.
        loadImpressionLabel();
        loadMemberLabel();
        loadMemberInfo(entity);
        loadEditPopInfo(entity);

        // For source 5 the current spend comes from StoreApplication.getPri; otherwise it comes
        // from the entity's now-fee. expenseMoney below is always parsed from the now-fee.
        if (source == 5) {
            tvThisConsumption.setText(StoreApplication.getInstance().getPri() + "");
        } else {
            tvThisConsumption.setText(entity.getNowfee());
        }

        tvConsumptionNum.setText(entity.getSpendNums());
        tvTotalConsumption.setText(entity.getSpendFee());
        // Only source 2 gets the most-recent-visit caption; every other source gets the
        // previous-visit one.
        if (source == 2) {
            lastToStoreDateNotice.setText("最近到店时间");
        } else {
            lastToStoreDateNotice.setText("上次到店时间");
        }
        // An empty or null visit time shows a dash placeholder.
        if (TextUtils.isEmpty(entity.getSpendTime())) {
            tvLastToStoreDate.setText("— —");
        } else {
            tvLastToStoreDate.setText(entity.getSpendTime());
        }
        // An empty or non-numeric now-fee gives 0. For example "12.50" gives
        // 12.5f, which is later passed to loadCouponData.
        try {
            expenseMoney = Float.valueOf(entity.getNowfee());
        } catch (NumberFormatException e) {
            expenseMoney = 0f;
        }
    }

    /**
     * 显示用户信息
     *
     * @param entity
     */
    private void loadMemberInfo(ShopFansDetailsEntity entity) {
        // 用户头像
        Glide.with(mContext).load(entity.getHeadimgurl()).error(R.mipmap.s_perfect_information_head_icon).into(ivHeadImg);
        // An empty avatar URL hides the sex icon, and Glide shows the fallback head image. A sex
        // value other than "1" or "2" leaves the icon's background unchanged.
        if (!"".equals(entity.getHeadimgurl())) {
            // 用户性别
            if ("1".equals(entity.getSex())) {
                ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_boy));
            } else if ("2".equals(entity.getSex())) {
                ivSex.setBackground(mContext.getResources().getDrawable(R.mipmap.sex_girl));
            }
        } else {
            // 如果没有头像则没有性别
            ivSex.setVisibility(View.GONE);
        }

        // 编号
        tvUserNo.setText("NO：" + entity.getUserNo());
        // 姓名
        tvUserName.setText(entity.getMember_name() + "");
        // 生日
        tvUserBirthDay.setText(entity.getMember_birthday() + "");
        // 发票
        tvUserReceipt.setText(entity.getMember_invoice() + "");
        // The three rows and the three edit icons are reset to visible first, because this runs
        // again on every reload and the branches below only hide.
        rlUserNameAndSex.setVisibility(View.VISIBLE);
        rlBirthDay.setVisibility(View.VISIBLE);
        rlReceipt.setVisibility(View.VISIBLE);
        // 图标显示
        ivEditName.setVisibility(View.VISIBLE);
        ivEditBirthDay.setVisibility(View.VISIBLE);
        ivEditReceipt.setVisibility(View.VISIBLE);

        // When all three fields are empty, the name line shows a prompt to complete the profile,
        // and the birthday and invoice rows are hidden.
        if ("".equals(entity.getMember_name()) && "".equals(entity.getMember_birthday()) && "".equals(entity.getMember_invoice())) {  // 信息全为空时，引导完善用户信息
            tvUserName.setText("完善用户信息，开启更多提醒~");
            ivSex.setVisibility(View.INVISIBLE);
            rlBirthDay.setVisibility(View.INVISIBLE);
            rlReceipt.setVisibility(View.INVISIBLE);
        } else {
            // 名字为空且性别为空或保密时，隐藏名字和性别
            if ("".equals(entity.getMember_name()) && ("".equals(entity.getSex()) || "3".equals(entity.getSex()))) {
                // This branch covers no name and a sex of "" or "3". For example, birthday "" with
                // invoice "X" hides the name and birthday edit icons and leaves only the invoice
                // one.
                rlUserNameAndSex.setVisibility(View.INVISIBLE);
                if ("".equals(entity.getMember_birthday())) {
                    rlBirthDay.setVisibility(View.INVISIBLE);
                    if ("".equals(entity.getMember_invoice())) {
                        rlReceipt.setVisibility(View.INVISIBLE);
                    } else {
                        ivEditName.setVisibility(View.INVISIBLE);
                        ivEditBirthDay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    if ("".equals(entity.getMember_invoice())) {
                        ivEditName.setVisibility(View.INVISIBLE);
                        rlReceipt.setVisibility(View.INVISIBLE);
                    } else {
                        ivEditBirthDay.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // For example, name "A" with birthday "" and invoice "X" hides the birthday row
                // and the name and birthday edit icons, leaving the invoice icon. Name "A" with
                // both empty leaves only the name icon.
                if ("".equals(entity.getMember_birthday())) {    // 生日为空时
                    rlBirthDay.setVisibility(View.INVISIBLE);
                    if ("".equals(entity.getMember_invoice())) {
                        rlReceipt.setVisibility(View.INVISIBLE);
                    } else {
                        ivEditName.setVisibility(View.INVISIBLE);
                        ivEditBirthDay.setVisibility(View.INVISIBLE);
                    }
                } else {
                    // With a birthday present the name icon is hidden. Birthday "B" with invoice
                    // "" keeps the birthday icon, and with invoice "X" keeps only the invoice
                    // icon.
                    ivEditName.setVisibility(View.INVISIBLE);
                    if ("".equals(entity.getMember_invoice())) {
                        rlReceipt.setVisibility(View.INVISIBLE);
                    } else {
                        ivEditBirthDay.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }

    }

    @Override
    public boolean isShowProgress() {
        // Read by the presenter; true only after a refresh event.
        return isShowProgress;
    }

    /**
     * On the main thread, a refresh event switches this page to the event's member and reloads
     * with source 0. The source field itself keeps its value, so captions and coupon calls still
     * use the original source.
     */
    public void onEventMainThread(RefreshShopFansDetails event) {
        if (event != null) {
            memberId = event.getMemberId();
            isShowProgress = true;
            mvpPresenter.loadData(0);
        }
    }
}
