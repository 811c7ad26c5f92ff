/*
 * Shows one shop fan's details and lets the merchant edit the fan's info, add a like label, give a
 * coupon, open the consumption trail or call the fan. setupViews binds the views, builds the edit
 * popup, reads the ids from the Intent and asks the presenter for the details. The presenter
 * replies through the ShopFansDetailsNewView callbacks, and shopFansDetailsSuccess fills the
 * header, the favorite-food list, the label flow and the popup fields before hiding the loading
 * overlay. Fields carry state between steps: openId and origin go with every detail request,
 * openid and cost with the coupon calls, and memberTags backs the label adapter. A successful save
 * sends a fresh detail request, so the screen is redrawn from that reply.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDetailsNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansDetailsNewView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.ShopFansDetailsNewPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.TimeDialogActivity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.tagLayout.FlowTagLayout;

public class ShopFansDetailsNewActivity extends MvpActivity<ShopFansDetailsNewPresenter> implements ShopFansDetailsNewView, View.OnClickListener {
    /**
     * The fields from here to telIcon are assigned by ShopFansDetailsNewActivity$$ViewBinder,
     * which writes them directly, so they stay package-private and must match that binder's list.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_loading)
    RelativeLayout rlLoading;
    @BindView(R.id.rl_loadFail)
    RelativeLayout rlLoadFail;
    @BindView(R.id.btn_refreshLoad)
    Button btnRefreshLoad;
    @BindView(R.id.civ_headImg)
    CircleImageView civHeadImg;
    @BindView(R.id.rl_returnCustomerMark)
    RelativeLayout rlReturnCustomerMark;
    @BindView(R.id.user_tag)
    TextView returnTag;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_editShopFansInfo)
    ImageView ivEditShopFansInfo;
    @BindView(R.id.tv_sexAndBirthday)
    TextView tvSexAndBirthday;
    @BindView(R.id.tv_invoice)
    TextView tvInvoice;
    @BindView(R.id.tv_cost)
    TextView tvCost;
    @BindView(R.id.btn_giveCoupon)
    Button btnGiveCoupon;
    @BindView(R.id.tv_consumptionAllMoney)
    TextView tvConsumptionAllMoney;
    @BindView(R.id.tv_consumptionNum)
    TextView tvConsumptionNum;
    @BindView(R.id.tv_consumptionAverageSpaceDay)
    TextView tv_consumptionAverageSpaceDay;
    @BindView(R.id.tv_consumptionAverageSpace)
    TextView tvConsumptionAverageSpace;
    @BindView(R.id.tv_newlyDate)
    TextView tvNewlyDate;
    @BindView(R.id.btn_consumptionTrail)
    Button btnConsumptionTrail;
    @BindView(R.id.rl_favoriteFood)
    RelativeLayout rlFavoriteFood;
    @BindView(R.id.rv_favoriteFood)
    RecyclerView rvFavoriteFood;
    @BindView(R.id.iv_editLikeLabel)
    ImageView ivEditLikeLabel;
    @BindView(R.id.ftl_likeLabel)
    FlowTagLayout ftlLikeLabel;
    @BindView(R.id.above_tag_view)
    View aboveTagView;
    @BindView(R.id.below_tag_view)
    View belowTagView;
    @BindView(R.id.tel_icon)
    ImageView telIcon;
    private Context mContext;
    /**
     * Starts from the Intent, is replaced by the id in each detail reply, and is exposed through
     * getMemberId.
     */
    private String memberId;
    private String openId;
    private int source;
    /**
     * Read only from Bundle extras, then sent as a string with every detail request.
     */
    private int origin;
    /**
     * Coupon amount taken from potential_money; it decides whether the coupon button is enabled
     * and is the amount passed to giveCoupon.
     */
    private String cost;
    /**
     * Taken from potential_price and shown in the coupon dialog's message.
     */
    private String potentialMoney;
    private PopupWindow popupWindow_editUserInfo;
    private View viewWindow_editUserInfo;
    private EditText etUserName;
    private TextView tvBirthday;
    private EditText etTelPhone;
    private EditText etReceipt;
    private EditText etRemarks;
    private Button btnCancel;
    private Button btnSave;
    /**
     * Backs the like-label adapter; addLikeLabelSuccess inserts new tags into it directly.
     */
    List<String> memberTags;
    BaseAdapter ftlLikeLabelAdapter;
    /**
     * Taken from each detail reply and passed unchanged with every save.
     */
    private List<String> memberLabelList;
    /**
     * Distinct from openId: this one comes from the detail reply and is used for the coupon calls,
     * while openId from the Intent drives detail requests.
     */
    String openid;
    String memberPhone;
    /**
     * Filled from the date picker result; the popup itself shows only month and day.
     */
    String birthDayYear;
    String birthDayMonth;
    String birthDayDay;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shop_fans_details_new);
        // Binding must follow setContentView, since the views are looked up in the layout it
        // inflates.
        ButterKnife.bind(this);
        mContext = this;
        title.setText("店粉详情");
        // initPop creates btnCancel, btnSave and tvBirthday, which setListener dereferences, so it
        // must have run before listeners are set.
        initPop();
        getIntentData();
        // The overlay stays up until a detail request succeeds.
        rlLoading.setVisibility(View.VISIBLE);
        rlLoadFail.setVisibility(View.GONE);
        // The coupon button is hidden only when the stored group_id is exactly "2"; any other
        // value, or none, keeps it.
        if ("2".equals(SharePreferenceUtil.getString(mContext, "group_id"))) {
            btnGiveCoupon.setVisibility(View.GONE);
        }
        // The first load and the reload after a save both pass origin.
        mvpPresenter.requestShopFansDetails(openId, origin + "");
    }

    @Override
    protected void setListener() {
        ivEditShopFansInfo.setOnClickListener(this);
        btnGiveCoupon.setOnClickListener(this);
        btnConsumptionTrail.setOnClickListener(this);
        ivEditLikeLabel.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnCancel.setOnClickListener(this);
        btnSave.setOnClickListener(this);
        tvBirthday.setOnClickListener(this);
        btnRefreshLoad.setOnClickListener(this);
        telIcon.setOnClickListener(this);
    }

    @Override
    protected ShopFansDetailsNewPresenter createPresenter() {
        return new ShopFansDetailsNewPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        // The screen's views and the edit popup's buttons all share this listener, dispatched by
        // view id.
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.iv_editShopFansInfo:
                showEditOrAddUserInfo_pop();
                break;
            case R.id.btn_giveCoupon:
                giveCoupon();
                break;
            case R.id.btn_consumptionTrail:
                Bundle bundle = new Bundle();
                // After a detail load, memberId is the id from that reply rather than the
                // Intent's.
                bundle.putString("member_id", memberId);
                toActivity(ConsumptionTrailActivity.class, bundle);
                break;
            case R.id.iv_editLikeLabel:
                editAddLikeLable();
                break;
            case R.id.btn_cancel:
                PopwindowUtils.finishPopupWindow();
                break;
            case R.id.btn_save:
                saveMemberInfo();
                // The popup closes as soon as the save request is made, without waiting for its
                // result; saveMemberInfoSuccess reloads the details when it succeeds.
                PopwindowUtils.finishPopupWindow();
                break;
            case R.id.tv_birthday:
                setBirthDay();
                break;
            case R.id.btn_refreshLoad:
                //刷新数据
                mvpPresenter.requestShopFansDetails(openId, origin + "");
                break;
            case R.id.tel_icon:
                //拨打手机号
                callPhone();
                break;
        }
    }

    private void callPhone() {
        // The title shows memberPhone, which is set only when a reply had a phone; telIcon is
        // visible only in that case, so the dialog is reached with a number.
        CommonDialog.createDialog(mContext, true, false, true, true).setTitle(memberPhone).setTextOk("拨打").setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {
                toDial(memberPhone);
            }

            @Override
            public void onCancelCallback() {

            }
        }).show();
    }

    private void giveCoupon() {
        // The message uses potentialMoney and cost from the last detail reply. OK asks the
        // presenter to give that cost to openid, while the custom option hands openid and this
        // activity to editSendCoupon instead.
        CommonDialog.createDialog(this).setTitle("以下信息由示例平台大数据提供")
                .setTextOk("一键赠送")
                .setMessage("店粉潜在价值" + potentialMoney + "元，基于店粉客单价的分析，系统建议本次您向店粉赠送" + cost + "元优惠券")
                .setOnEventListener(new CommonDialog.OnEventClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.giveCoupon(openid, cost);
                    }

                    @Override
                    public void onCustomCallback() {
                        mvpPresenter.editSendCoupon(ShopFansDetailsNewActivity.this, openid);
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 10 matches the one setBirthDay starts the picker with; other results are
        // ignored.
        if (10 == requestCode) {
            // The picker returns year, month and day at indexes 0 to 2. Only month-day is shown,
            // e.g. {"1990","05","12"} shows "05-12", and that shown text is what saveMemberInfo
            // sends.
            if (data != null && data.getStringArrayExtra("time") != null) {
                String[] time = data.getStringArrayExtra("time");
                birthDayYear = time[0];
                birthDayMonth = time[1];
                birthDayDay = time[2];
                Log.i("日期", time[0] + "-" + time[1] + "-" + time[2]);
                tvBirthday.setText(time[1] + "-" + time[2]);
            }
        }
    }

    private void setBirthDay() {
        Intent intent = new Intent(mContext, TimeDialogActivity.class);
        startActivityForResult(intent, 10);
    }

    private void initPop() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        // Inflated once with no parent, so the same view and its fields are reused each time the
        // popup is shown.
        viewWindow_editUserInfo = inflater.inflate(R.layout.popwindow_shop_fans_details_edit_userinfo, null);
        AutoUtils.autoSize(viewWindow_editUserInfo);
        etUserName = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_userName);
        tvBirthday = (TextView) viewWindow_editUserInfo.findViewById(R.id.tv_birthday);
        etTelPhone = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_telPhone);
        etReceipt = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_receipt);
        etRemarks = (EditText) viewWindow_editUserInfo.findViewById(R.id.et_remarks);
        btnCancel = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_cancel);
        btnSave = (Button) viewWindow_editUserInfo.findViewById(R.id.btn_save);
        //为了view接收点击事件,然后再弹出窗口
        viewWindow_editUserInfo.setFocusable(true);
        viewWindow_editUserInfo.setFocusableInTouchMode(true);
    }

    //编辑或者添加店粉的信息
    private void showEditOrAddUserInfo_pop() {
        // Anchored to the edit icon and filling the screen; the fields already hold the values
        // from the last detail load.
        PopwindowUtils.getInstance(this, ivEditShopFansInfo, popupWindow_editUserInfo, viewWindow_editUserInfo,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
    }

    /**
     * Sends the trimmed popup fields with memberLabelList from the last reply. Birthday is
     * whatever tvBirthday shows, either the reply's value or the picker's month-day.
     */
    private void saveMemberInfo() {
        String userName = etUserName.getText().toString().trim();
        String birthday = tvBirthday.getText().toString().trim();
        Log.i("birthday", "" + tvBirthday.getText().toString());
        String telPhone = etTelPhone.getText().toString().trim();
        String receipt = etReceipt.getText().toString().trim();
        String remarks = etRemarks.getText().toString().trim();
        mvpPresenter.saveMemberInfo(userName, birthday, telPhone, receipt, remarks, memberLabelList);
    }

    /**
     * Runs on every detail load, so edits left unsaved in the popup are overwritten by the reply.
     */
    private void loadEditPopInfo(ShopFansDetailsNewEntity entity) {
        etUserName.setText(entity.getMember_name());
        tvBirthday.setText(entity.getMember_birthday());
        etTelPhone.setText(entity.getMember_phone());
        etReceipt.setText(entity.getMember_invoice());
        etRemarks.setText(entity.getMember_remark());
    }


    @Override
    public String getMemberId() {
        return memberId;
    }

    @Override
    public void saveMemberInfoSuccess() {
        // origin is used here, as in setupViews. When the extras came without a
        // Bundle, origin stays 0 and source defaults to 2.
        mvpPresenter.requestShopFansDetails(openId, origin + "");
    }

    @Override
    public void shopFansDetailsSuccess(ShopFansDetailsNewEntity entity) {
        Log.i("店粉数据", "" + entity.toString());
        // Replacing memberId here makes the consumption trail and getMemberId use the reply's id.
        memberId = entity.getMember_id();
        memberLabelList = entity.getMember_tags();
        loadMemberInfo(entity);
        // The favorite header and list are shown together only when the reply has at least one
        // item.
        if (entity.getFavorite().size() > 0) {
            favoriteFoodData(entity.getFavorite());
            rlFavoriteFood.setVisibility(View.VISIBLE);
            rvFavoriteFood.setVisibility(View.VISIBLE);
        } else {
            rlFavoriteFood.setVisibility(View.GONE);
            rvFavoriteFood.setVisibility(View.GONE);
        }
        memberTags = entity.getMember_tags();
        // likeLabel builds a new adapter over the memberTags just assigned.
        likeLabel();
        loadEditPopInfo(entity);
        // The loading overlay and any failure panel left from an earlier attempt are cleared here.
        rlLoading.setVisibility(View.GONE);
        rlLoadFail.setVisibility(View.GONE);
    }

    private void loadMemberInfo(ShopFansDetailsNewEntity entity) {
        // Kept for the coupon calls, which use this reply's openid rather than the Intent's.
        openid = entity.getOpenid();
        Glide.with(mContext).load(entity.getHeadimgurl()).
                error(R.mipmap.s_perfect_information_head_icon).
                into(civHeadImg);
        // Only the string "1" gets the first label; any other value, including null, gets the
        // second.
        if ("1".equals(entity.getReturn_customer())) {
            returnTag.setText("回头客");
        } else {
            returnTag.setText("新客");
        }
        // A non-null, non-empty name is shown as is; otherwise platform "1" picks the first
        // fallback name and any other platform the second.
        if (!"".equals(entity.getMember_name()) && entity.getMember_name() != null) {
            tvName.setText(entity.getMember_name());
        } else {
            if ("1".equals(entity.getPlatform())) {
                tvName.setText("微信用户");
            } else {
                tvName.setText("支付宝用户");
            }
        }
        // memberPhone is assigned only when a phone is present, so an empty reply hides the icon
        // and leaves the earlier number in place.
        if (TextUtils.isEmpty(entity.getMember_phone())) {
            telIcon.setVisibility(View.GONE);
        } else {
            telIcon.setVisibility(View.VISIBLE);
            memberPhone=entity.getMember_phone();
        }
        // Sex "1" or "2" gives white text on a blue or pink shape, with the birthday added when
        // non-empty, e.g. "2" and "05-12" show " 女 05-12 ". Any other value shows only the
        // birthday in the default font color with no background.
        if ("1".equals(entity.getSex())) {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_blue));
            if (!"".equals(entity.getMember_birthday())) {
                tvSexAndBirthday.setText(" 男 " + entity.getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 男 ");
            }
        } else if ("2".equals(entity.getSex())) {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.white));
            tvSexAndBirthday.setBackground(getResources().getDrawable(R.drawable.shape_pink));
            if (!"".equals(entity.getMember_birthday())) {
                tvSexAndBirthday.setText(" 女 " + entity.getMember_birthday() + " ");
            } else {
                tvSexAndBirthday.setText(" 女 ");
            }
        } else {
            tvSexAndBirthday.setTextColor(getResources().getColor(R.color.font));
            tvSexAndBirthday.setBackground(null);
            tvSexAndBirthday.setText(entity.getMember_birthday());
        }
        tvInvoice.setText(entity.getMember_invoice());
        tvCost.setText(entity.getPotential_price());
        // potential_btn 1 gives the offering text; any other value shows the same text that
        // giveCouponSuccess sets.
        if (1 == entity.getPotential_btn()) {
            btnGiveCoupon.setText("一键送券");
        } else {
            btnGiveCoupon.setText("今日已送券");
        }
        cost = entity.getPotential_money();
        potentialMoney = entity.getPotential_price();
        // cost written as "0", "0.0" or "0.00" greys out and disables the button whatever
        // potential_btn is. Any other text, e.g. "5.00", enables it only when potential_btn is 1.
        if (!"0.00".equals(cost) && !"0".equals(cost) && !"0.0".equals(cost)) {
            if (1 == entity.getPotential_btn()) {
                btnGiveCoupon.setBackground(getResources().getDrawable(R.drawable.shape_orange_cornor_10px));
                btnGiveCoupon.setClickable(true);
            } else {
                btnGiveCoupon.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
                btnGiveCoupon.setClickable(false);
            }
        } else {
            btnGiveCoupon.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
            btnGiveCoupon.setClickable(false);
        }

        tvConsumptionAllMoney.setText(entity.getSpendFee());
        tvConsumptionNum.setText(entity.getSpendNums());
        // A consume_space of -1 replaces the interval with a text label and hides the day unit;
        // any other value, e.g. 7, shows "7" followed by the unit.
        if (-1 == entity.getConsume_space()) {
            tv_consumptionAverageSpaceDay.setVisibility(View.GONE);
            tvConsumptionAverageSpace.setText("新店粉");
        } else {
            tv_consumptionAverageSpaceDay.setVisibility(View.VISIBLE);
            tvConsumptionAverageSpace.setText(entity.getConsume_space() + "");
            tv_consumptionAverageSpaceDay.setText("天");
        }
        tvNewlyDate.setText(entity.getSpendTime());
    }

    private void favoriteFoodData(final List<ShopFansDetailsNewEntity.FavoriteBean> favorite) {
        // A new horizontal layout manager and adapter are set on each load, and the adapter
        // captures that reply's list.
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvFavoriteFood.setLayoutManager(manager);
        rvFavoriteFood.setAdapter(new RecyclerView.Adapter() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_shopfansdetails_favorite_food, null);
                RecyclerView.ViewHolder holder = new FavoriteFoodHolder(view);
                return holder;
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
                // The cast holds because onCreateViewHolder only ever creates FavoriteFoodHolder.
                FavoriteFoodHolder favoriteFoodHolder = (FavoriteFoodHolder) holder;
                ((FavoriteFoodHolder) holder).tvFoodName.setText(favorite.get(position).getName());
                Glide.with(mContext).load(favorite.get(position).getImg()).
                        error(R.mipmap.s_perfect_information_head_icon).
                        into(favoriteFoodHolder.ivFoodImg);
            }

            @Override
            public int getItemCount() {
                return favorite.size();
            }
        });

    }

    //喜欢的标签
    private void likeLabel() {
        ftlLikeLabel.setTagCheckedMode(0);
        // The adapter reads memberTags each time, so changing that list and notifying is enough to
        // show a new tag.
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
                // A new item view is inflated on every call and convertView is never reused.
                convertView = LayoutInflater.from(mContext).inflate(R.layout.item_shopfans_details_likelabel, null);
                TextView tvLabel = (TextView) convertView.findViewById(R.id.tv_likeLabel);
                tvLabel.setText("" + memberTags.get(position));
                return convertView;
            }
        };
        // With no tags nothing is changed here; the separators and flow layout are shown, never
        // hidden, by this method.
        if (ftlLikeLabelAdapter.getCount() > 0) {
            aboveTagView.setVisibility(View.VISIBLE);
            belowTagView.setVisibility(View.VISIBLE);
            ftlLikeLabel.setVisibility(View.VISIBLE);
            ftlLikeLabel.setAdapter(ftlLikeLabelAdapter);
            ftlLikeLabelAdapter.notifyDataSetChanged();
        }
    }

    //自定义喜欢的标签
    private void editAddLikeLable() {
        // setCancelable(false) means back or an outside touch does not close the dialog. Cancel
        // closes it, and OK sends the trimmed text to the presenter without checking it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_shop_fans_details_add_label, null);
        AutoUtils.autoSize(view);
        final EditText tvLabel = (EditText) view.findViewById(R.id.tv_label);
        new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mvpPresenter.addLikeLabel(tvLabel.getText().toString().trim());
                    }
                })
                .show();
    }

    @Override
    public void addLikeLabelSuccess(String tag) {
        // The new tag goes to the front of memberTags. The adapter is attached again, and the
        // section shown, in case no tags existed before.
        memberTags.add(0, tag);
        if (memberTags.size() > 0) {
            aboveTagView.setVisibility(View.VISIBLE);
            belowTagView.setVisibility(View.VISIBLE);
            ftlLikeLabel.setVisibility(View.VISIBLE);
            ftlLikeLabel.setAdapter(ftlLikeLabelAdapter);
        }
        ftlLikeLabelAdapter.notifyDataSetChanged();
    }

    @Override
    public void giveCouponSuccess() {
        // Gives the button the same text, gray shape and disabled state that loadMemberInfo uses,
        // until the next detail load sets it again.
        showToast("发送成功");
        btnGiveCoupon.setText("今日已送券");
        btnGiveCoupon.setBackground(getResources().getDrawable(R.drawable.shape_gray_deep));
        btnGiveCoupon.setClickable(false);
    }

    @Override
    public void giveCouponFail(String message) {
        showToast("发送失败," + message);
    }

    @Override
    public void shopFansDetailsFail(String message) {
        // Overlay and failure panel both stay visible; btnRefreshLoad sends the same request
        // again, and only a later success hides them.
        showToast("数据加载失败");
        rlLoading.setVisibility(View.VISIBLE);
        rlLoadFail.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onCreateBefore() {

    }

    private void getIntentData() {
        // Bundle.getInt returns 0 for an absent key, so source and origin are 0 when the caller
        // did not send them.
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            memberId = bundle.getString("member_id");
            openId = bundle.getString("openid");
            source = bundle.getInt("source");
            origin = bundle.getInt("origin");
        } else {
            memberId = getIntent().getStringExtra("member_id");
            openId = getIntent().getStringExtra("openid");
            source = getIntent().getIntExtra("source", 2);
        }
        Log.i("上个界面传来的数据", "memberId = " + memberId);
    }

    /**
     * Holds one favorite item's image and name views, looked up once per inflated item.
     */
    public class FavoriteFoodHolder extends RecyclerView.ViewHolder {
        ImageView ivFoodImg;
        TextView tvFoodName;

        public FavoriteFoodHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            ivFoodImg = (ImageView) itemView.findViewById(R.id.iv_foodImg);
            tvFoodName = (TextView) itemView.findViewById(R.id.tv_foodName);
        }
    }
}
