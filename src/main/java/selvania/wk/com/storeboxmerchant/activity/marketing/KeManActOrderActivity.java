/*
 * Shows a merchant's statistics for one marketing activity: yesterday's figures, totals since it
 * began, a per-day list, and a poster that can be pushed to fans or saved to storage. setupViews
 * binds views, builds the popups and calls initData, which asks the presenter for order data;
 * answers come back through setActInfo, setStoreList, syncCreateKemmPoster and saveSuccess. Users
 * whose group_id is 1 or 1000 pick a shop through a checkbox-driven popup, while others stay on
 * the shop_id saved in preferences. actId, posterId, posterImage and shopBean are shared by these
 * callbacks and the click switch, so what a tap does depends on which answers have arrived.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zhy.m.permission.ShowRequestPermissionRationale;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.FilterShopAdapter;
import selvania.wk.com.storeboxmerchant.adapter.KeManStatisticsAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManStoreEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.KeManManEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManActOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManActOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * Implements KeManActOrderView so the presenter can send results back, and OnClickListener so
 * popup rows, the title icons and the statistic rows share one click switch with the bound
 * buttons.
 */
public class KeManActOrderActivity extends MvpActivity<KeManActOrderPresenter> implements KeManActOrderView, View.OnClickListener {

    /**
     * Backs the per-day list; setActInfo fills it from arr_perday.
     */
    private KeManStatisticsAdapter dailyAdapter;
    @BindView(R.id.btn_back)
    TextView btnBack;
    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    @BindView(R.id.iv_poster)
    ImageButton ivPoster;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_right)
    ImageView btnRight;
    @BindView(R.id.tv_filterTile)
    CheckBox tvFilterTile;
    @BindView(R.id.recycler_keman_order_list)
    XRecyclerView recyclerKemanOrderList;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;
    @BindView(R.id.tv_no_data_notice)
    TextView tvNoDataNotice;

    /**
     * Option menu under the right title button, created on first use in showOptionPop from
     * choosePopWiew.
     */
    private PopupWindow mPopupWindow;
    private View choosePopWiew;
    private TextView tvActConfig;
    private TextView tvActHistory;
    private TextView tvActPoster;
    /**
     * Set from count_stat in setActInfo or from syncCreateKemmPoster, and sent to the fan push
     * screen as promotionID.
     */
    private String posterId;
    /**
     * Relative image path joined to the server base for display and for saving; while empty,
     * showPosterWindow asks the presenter to create a poster instead of showing one.
     */
    private String posterImage;

    /**
     * The value "1" keeps the history row in the option menu; any other value, including null
     * before data arrives, hides it.
     */
    private String isHasHistory;

    @BindView(R.id.rely_shop_selector)
    RelativeLayout rlShopSelector;
    @BindView(R.id.tv_before_order_number)
    TextView tvBeforeOrderNumber;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_actual_income)
    TextView tvActualIncome;
    @BindView(R.id.tv_all_orders)
    TextView tvAllOrders;
    @BindView(R.id.tv_join_number)
    TextView tvJoinNumber;
    @BindView(R.id.tv_consumption_per_person)
    TextView tvConsumptionPerPerson;
    @BindView(R.id.tv_return_people)
    TextView tvReturnPeople;
    @BindView(R.id.tv_return_money)
    TextView tvReturnMoney;
    @BindView(R.id.tv_due_money)
    TextView tvDueMoney;
    @BindView(R.id.tv_discounts_money)
    TextView tvDiscountsMoney;
    @BindView(R.id.tv_coalition_money)
    TextView tvCoalitionMoney;


    /**
     * Shop filter popup, created on first use in showStorePop from shopPopView.
     */
    private PopupWindow mConditionWindow;
    private View shopPopView;
    /**
     * Null until setStoreList runs; its item count decides whether checking the filter shows the
     * popup at once or fetches the shops first.
     */
    private FilterShopAdapter spinnerAdapter;
    private String actId;
    /**
     * Read once in setupViews; the values 1 and 1000 turn on the shop filter.
     */
    private String group;
    /**
     * Taken from the need_show_dialog extra; while true, the poster popup shows a created or
     * modified tip.
     */
    private boolean needShowPoster;
    /**
     * Set when the filter is checked before any shops are loaded, so setStoreList opens the popup
     * once the list arrives.
     */
    private boolean needShowStore;
    /**
     * Currently selected shop; an empty id stands for all shops.
     */
    KeManStoreEntity.DataBean.ArrShopBean shopBean;
    /**
     * Set when a new intent arrives, and picks the modified wording over the created wording in
     * the poster tip.
     */
    private boolean isEdit;
    PopupWindow mSharePopWindow;
    private View sharePopView;
    TextView btnGrantPoster;
    TextView btnSaveImage;
    TextView tvCreateTip;
    ImageButton btnClose;
    ImageView activeImage;
    ProgressBar imageProgress;
    /**
     * setImage loads the poster only while this is false.
     */
    private boolean hasLoaded;
    /**
     * ListView inside the shop popup; it exists only after initSelectPopWindow, which initData
     * runs just for groups 1 and 1000.
     */
    private ListView mRecyclerViewList;
    @BindView(R.id.rl_return_people)
    LinearLayout rlReturnPeople;
    @BindView(R.id.rl_join_number)
    LinearLayout rlJoinNumber;

    @Override
    protected KeManActOrderPresenter createPresenter() {
        return new KeManActOrderPresenter(KeManActOrderActivity.this, this);
    }

    @Override
    protected void setupViews() {
        // Views must be bound before the init methods touch them, and initData runs last so the
        // adapter and popups exist before results reach setActInfo or setStoreList.
        setContentView(R.layout.activity_keman_act_order);
        ButterKnife.bind(this);
        ivTitleRight.setVisibility(View.VISIBLE);
        group = SharePreferenceUtil.getString(mContext, "group_id");
        initViews();
        initPopwindow();
        initRecyclerView();
        initSharePopWindow();
        initData();
    }

    /**
     * Reads the poster flag from the intent and requests order data for the scope this user may
     * see. It runs again from onNewIntent, so for groups 1 and 1000 the shop popup view is
     * inflated again each time.
     */
    private void initData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            needShowPoster = bundle.getBoolean("need_show_dialog", false);
        }
        // On the first load shopBean is still null, so "" is sent, the same id setStoreList gives
        // the all-shops entry.
        if ("1".equals(group) || "1000".equals(group)) {
            initSelectPopWindow();
            mvpPresenter.getKemanOrder(shopBean != null ? shopBean.getId() : "");//全部门店
        } else {
            // Other groups are tied to the shop saved in preferences, and the selector is hidden.
            String shopId = SharePreferenceUtil.getSaveString(this, "shop_id");
            mvpPresenter.getKemanOrder(shopId);
            rlShopSelector.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent marks the screen as edited; setIntent must come before initData so the new
        // extras are read rather than the old ones.
        isEdit = true;
        setIntent(intent);
        initData();
    }


    private void initRecyclerView() {
        recyclerKemanOrderList.setLayoutManager(new LinearLayoutManager(mContext));
        // Loading more and pull refresh are off, so the list changes only when setActInfo passes
        // it new rows.
        recyclerKemanOrderList.setLoadingMoreEnabled(false);
        recyclerKemanOrderList.setPullRefreshEnabled(false);
        dailyAdapter = new KeManStatisticsAdapter();
        recyclerKemanOrderList.setAdapter(dailyAdapter);
        // noDataLayout is also the empty view here, and setActInfo switches it by hand as well.
        recyclerKemanOrderList.setEmptyView(noDataLayout);
        recyclerKemanOrderList.setNestedScrollingEnabled(false);
    }

    /**
     * Inflates the option menu once; setListener attaches listeners to these three rows, so it
     * relies on them existing.
     */
    public void initPopwindow() {//右侧弹出框
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        choosePopWiew = inflater.inflate(R.layout.pop_keman_act_option, null, false);
        AutoUtils.autoSize(choosePopWiew);
        choosePopWiew.setFocusable(true);
        choosePopWiew.setFocusableInTouchMode(true);
        tvActConfig = (TextView) choosePopWiew.findViewById(R.id.tv_keman_act_config);
        tvActHistory = (TextView) choosePopWiew.findViewById(R.id.tv_keman_history_statistics);
        tvActPoster = (TextView) choosePopWiew.findViewById(R.id.tv_keman_act_poster);
    }

    /**
     * Taps on the empty area below the shop list reach onClick, which closes the popup.
     */
    public void initSelectPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        shopPopView = inflater.inflate(R.layout.popup_window_data_list, null);
        AutoUtils.autoSize(shopPopView);
        shopPopView.setFocusable(true);
        shopPopView.setFocusableInTouchMode(true);
        mRecyclerViewList = (ListView) shopPopView.findViewById(R.id.recyclerview);
        shopPopView.findViewById(R.id.list_empty_area_view).setOnClickListener(this);
    }

    /**
     * The history row is set to GONE when isHasHistory is not "1" and nothing here makes it
     * visible again, so once hidden it stays hidden for this view.
     */
    private void showOptionPop() {//右侧弹框
        if (mPopupWindow == null) {
            mPopupWindow = PopwindowUtils.getInstance(this, choosePopWiew, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mPopupWindow, btnRight);
        if (!"1".equals(isHasHistory)) {
            tvActHistory.setVisibility(View.GONE);
        }
    }

    @Override
    protected void setListener() {
        // Registers this activity for views that @OnClick does not cover.
        ivTitleRight.setOnClickListener(this);
        tvActConfig.setOnClickListener(this);
        tvActHistory.setOnClickListener(this);
        tvActPoster.setOnClickListener(this);
        ivPoster.setOnClickListener(this);
        rlReturnPeople.setOnClickListener(this);
        rlJoinNumber.setOnClickListener(this);
        tvFilterTile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking shows the shop popup if shops are loaded; otherwise it requests them
                // and sets needShowStore, so setStoreList opens the popup. Unchecking closes the
                // popup if it is showing.
                if (isChecked) {
                    if (spinnerAdapter != null && spinnerAdapter.getCount() > 0) {
                        showStorePop();
                    } else {
                        mvpPresenter.getKemanStore();
                        needShowStore = true;
                    }
                } else {
                    if (mConditionWindow != null && mConditionWindow.isShowing()) {
                        mConditionWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Dismissing the popup in any way unchecks the filter, which keeps the checkbox and popup
     * state in step; the dismiss listener is set again on each show.
     */
    private void showStorePop() {
        if (mConditionWindow == null) {
            mConditionWindow = PopwindowUtils.getInstance(this, shopPopView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mConditionWindow, tvFilterTile);
        mConditionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilterTile.setChecked(false);
            }
        });
    }

    /**
     * One dispatch for every clickable view: the title buttons through the binder, the others
     * through setListener, initSelectPopWindow and initSharePopWindow.
     */
    @OnClick({R.id.btn_back, R.id.btn_right})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_right:
                showOptionPop();
                break;
            // The menu row and the title poster icon both close the menu first, so only the poster
            // popup stays on screen.
            case R.id.tv_keman_act_poster:
            case R.id.iv_poster:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                showPosterWindow();
                break;
            // Opens the fan list to push this poster; request code 200 tags the result.
            case R.id.btn_grant_poster:
                Bundle bundle = new Bundle();
                bundle.putInt("shopway", 2);
                bundle.putInt("shoptype", 0);
                bundle.putString("promotionID", posterId);
                bundle.putString("searchWord", "");
                toActivityForResult(PushListFansActivity.class, bundle, 200);
                break;
            case R.id.btn_share_close:
                PopwindowUtils.closePopWindow(mSharePopWindow);
                break;
            // Saving needs storage permission; the outcome comes back through
            // onRequestPermissionsResult to requestSdcardSuccess or requestSdcardFailed.
            case R.id.btn_save_poster_image:
                if (!MPermissions.shouldShowRequestPermissionRationale(KeManActOrderActivity.this,
                        Manifest.permission.CAMERA, 0)){
                    MPermissions.requestPermissions(KeManActOrderActivity.this, 0, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                }

                break;
            case R.id.iv_title_right:
                showTitleDialog();
                break;
            case R.id.list_empty_area_view:
                mConditionWindow.dismiss();
                break;
            case R.id.tv_keman_history_statistics:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                toActivity(KeManHistoryActActivity.class);
                break;
            case R.id.tv_keman_act_config:
                if (mPopupWindow != null) {
                    mPopupWindow.dismiss();
                }
                Bundle bundle1 = new Bundle();
                bundle1.putBoolean("is_have_act", true);
                toActivity(KeManActSetActivity.class, bundle1);
                break;
            // Opens the participant list only when the shown count is not "0"; if actId is still
            // empty, a toast says the activity has not started yet and points to its settings at
            // the top right.
            case R.id.rl_join_number:
                if (!"0".equals(tvJoinNumber.getText().toString())) {
                    if (!TextUtils.isEmpty(actId)) {
                        Bundle bunde = new Bundle();
                        bunde.putString("act_id", actId);
                        if ("1".equals(group) || "1000".equals(group)) {
                            // shopBean is only set after setStoreList has run. If the tap comes
                            // before the shop list loads, the empty all-shops id is used.
                            bunde.putString("shop_id", shopBean != null ? shopBean.getId() : "");
                        } else {
                            bunde.putString("shop_id", SharePreferenceUtil.getSaveString(this, "shop_id"));
                        }
                        toActivity(KeManJoinNumberActivity.class, bunde);
                    } else {
                        showToast("当前活动还未到开启时间，可在页面右上角查看活动配置修改");
                    }
                }
                break;
            // Same rules as the participant row, but opens the cash-back list.
            case R.id.rl_return_people:
                if (!"0".equals(tvReturnPeople.getText().toString())) {
                    if (!TextUtils.isEmpty(actId)) {
                        Bundle bunde = new Bundle();
                        bunde.putString("act_id", actId);
                        if ("1".equals(group) || "1000".equals(group)) {
                            bunde.putString("shop_id", shopBean != null ? shopBean.getId() : "");
                        } else {
                            bunde.putString("shop_id", SharePreferenceUtil.getSaveString(this, "shop_id"));
                        }
                        toActivity(KeManBackMoneyActivity.class, bunde);
                    } else {
                        showToast("当前活动还未到开启时间，可在页面右上角查看活动配置修改");
                    }
                }
                break;
        }
    }

    /**
     * Builds the help dialog once and reuses it; the OK button only dismisses it, so later calls
     * just show the cached dialog.
     */
    private void showTitleDialog() {
        if (mTitleDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(view);
            RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.listview);
            TextView textView = (TextView) view.findViewById(R.id.tv_title);
            Button button = (Button) view.findViewById(R.id.bt_ok);
            textView.setText("消费返券，大量吸引客流，提高客户黏性；" + "邀请好友拼次数，激发自主拉新。");
            List<String> stringList = new ArrayList<>();
            stringList.add("1、开启功能");
            stringList.add("2、设置规则次数和范围");
            stringList.add("3、线上线下分享推广");
            stringList.add("4、满足条件顾客返券");
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter dialogAdapter = new DialogAdapter();
            dialogAdapter.setmList(stringList);
            recyclerView.setAdapter(dialogAdapter);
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
     * Shows the income formula: actual income equals the receivable amount minus coupons, the
     * marketing service fee and cash already returned.
     */
    private void showExplainDialog() {
        CommonDialog.createDialog(this, true, false, false, false, true, true, true)
                .setTitleMediate("实收 = 应收金额 - 优惠券 - 营销服务费 - 已返现金额")
                .show();
    }

    /**
     * Main result handler: fills yesterday's figures, the totals since start, the per-day list and
     * the poster fields from count_stat.
     */
    @Override
    public void setActInfo(KeManActOrderEntity orderEntity) {
        if (orderEntity != null) {
            // When shops are not loaded yet and this user may filter, the shop list is requested
            // here, so the selector fills without a tap; group is read from preferences again
            // rather than from the field.
            if (spinnerAdapter == null || spinnerAdapter.getCount() <= 0) {
                String group = SharePreferenceUtil.getString(this, "group_id");
                if ("1".equals(group) || "1000".equals(group)) {
                    mvpPresenter.getKemanStore();
                }
            }
            // These four values feed the click switch and the poster popup, so each response,
            // including one after a shop change, replaces them.
            actId = orderEntity.getCount_stat().getKemm_merchant_activity_id();
            isHasHistory = orderEntity.getCount_stat().getIs_history_acitvity();
            posterId = orderEntity.getCount_stat().getPoster_id();
            posterImage = orderEntity.getCount_stat().getOriginal_pic();
            // An empty or missing per-day list shows noDataLayout; the adapter keeps its old rows
            // and is only hidden.
            if (orderEntity.getArr_perday() != null && orderEntity.getArr_perday().size() > 0) {
                dailyAdapter.setData(orderEntity.getArr_perday());
                noDataLayout.setVisibility(View.GONE);
                recyclerKemanOrderList.setVisibility(View.VISIBLE);
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                recyclerKemanOrderList.setVisibility(View.GONE);
            }
            //昨日统计
            tvOrderNumber.setText(orderEntity.getCount_stat().getOrder_num_preday());
            // The income and returned-cash amounts go through StringUtil.str2Float2Decimal before
            // formatting, while the receivable, coupon and fee lines below show the server string
            // as it came.
            tvActualIncome.setText(String.format("¥ %s", StringUtil.str2Float2Decimal(orderEntity.getCount_stat().getTotal_amount_paid())));
            // 活动至今
            tvAllOrders.setText("（" + orderEntity.getCount_stat().getOrder_num() + "单)");
            tvJoinNumber.setText(orderEntity.getCount_stat().getParticipants_number());
            tvConsumptionPerPerson.setText(orderEntity.getCount_stat().getConsumption_preperson());
            tvReturnMoney.setText(String.format("¥ %s", StringUtil.str2Float2Decimal(orderEntity.getCount_stat().getHave_back_total_money())));
            // This value may carry HTML markup, so it is rendered with Html.fromHtml, and the "0"
            // check in onClick compares against the rendered text.
            String htmlText = orderEntity.getCount_stat().getHave_back_total_person();
            Spanned spanned = Html.fromHtml(htmlText);
            tvReturnPeople.setText(spanned);
            // Clears the flag, so poster popups opened after this response show no tip.
            if (needShowPoster) {
                needShowPoster = false;
            }
            //接口数据
            tvBeforeOrderNumber.setText(orderEntity.getCount_stat().getBefore_week_perday_order());//昨天同周一订单
            tvDueMoney.setText(String.format("¥  %s", orderEntity.getCount_stat().getTotal_fee()));//应收金额
            tvDiscountsMoney.setText(String.format("¥ %s", orderEntity.getCount_stat().getMerchant_discount_price()));//优惠券
            tvCoalitionMoney.setText(String.format("¥ %s", orderEntity.getCount_stat().getDianlf_sum_commission()));//营销服务费
            String startTime = orderEntity.getCount_stat().getActivity_start_time();
            // Both times are parsed as longs, and a non-numeric value makes Long.valueOf throw
            // NumberFormatException. A start after the server's current time shows the pending
            // notice; for example, start 1000 and now 900 give -100, so the notice appears with
            // the start date.
            long activity_start_time = Long.valueOf(startTime);
            long service_current_time = Long.valueOf(orderEntity.getCount_stat().getService_current_time());
            if ((service_current_time - activity_start_time) < 0) {
                tvNoDataNotice.setVisibility(View.VISIBLE);
                String date = DateUtils.getStrDate(orderEntity.getCount_stat().getActivity_start_time(), "yyyy/MM/dd HH:mm");
                tvNoDataNotice.setText(String.format("待开启\n开启时间：%s", date));
            }
        } else {
            // A null entity only makes the notice visible and leaves its text as it was.
            tvNoDataNotice.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Prepends an all-shops entry with an empty id, so position 0 is the all-shops entry and
     * picking it sends "" to getKemanOrder; for example, a server list [A, B] becomes [all, A, B].
     * The list passed in is changed in place.
     */
    @Override
    public void setStoreList(List<KeManStoreEntity.DataBean.ArrShopBean> shopList) {
        KeManStoreEntity.DataBean.ArrShopBean bean = new KeManStoreEntity.DataBean.ArrShopBean();
        bean.setName("全部门店");
        bean.setId("");
        shopList.add(0, bean);
        spinnerAdapter = new FilterShopAdapter(shopList, mContext);
        mRecyclerViewList.setAdapter(spinnerAdapter);
        // Each reload of the list resets the selection to all shops.
        shopBean = spinnerAdapter.getItem(0);
        tvFilterTile.setText(shopBean.getName());
        tvFilterTile.setChecked(false);
        mRecyclerViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking the shop that is already selected only closes the popup; a new shop
                // updates the label and reloads order data for its id.
                if (!shopBean.getId().equals(spinnerAdapter.getItem(position).getId())) {
                    tvFilterTile.setText(spinnerAdapter.getItem(position).getName());
                    shopBean = spinnerAdapter.getItem(position);
                    mvpPresenter.getKemanOrder(shopBean.getId());
                }
                tvFilterTile.setChecked(false);
                mConditionWindow.dismiss();
            }
        });
        // This opens the popup only when the user checked the filter before the shops arrived.
        if (needShowStore) {
            showStorePop();
        }
    }

    @Override
    public void saveSuccess() {
        ToastUtil.show(this, "图片保存成功");
        closeProgress();
    }

    /**
     * Answers the create request from showPosterWindow: the image path is stored even without an
     * id, but the popup opens again only when a poster id came back.
     */
    @Override
    public void syncCreateKemmPoster(KeManManEntity kemmPromotion) {
        posterImage = kemmPromotion.getData().getOriginal_pic();
        if (!TextUtils.isEmpty(kemmPromotion.getData().getPoster_id())) {
            posterId = kemmPromotion.getData().getPoster_id();
            if (mPopupWindow != null) {
                mPopupWindow.dismiss();
            }
            showPosterWindow();
        }
    }

    /**
     * Cached help dialog, built on the first call to showTitleDialog.
     */
    private AlertDialog mTitleDialog;

    private void initSharePopWindow() {
        ViewGroup root = (ViewGroup) getWindow().getDecorView();
        // Inflating against the decor view with attachToRoot false gives correct layout params
        // without adding the view; showPosterWindow creates the popup around it later.
        sharePopView = LayoutInflater.from(this).inflate(R.layout.layout_show_keman_poster, root, false);
        AutoUtils.autoSize(sharePopView);
        btnGrantPoster = (TextView) sharePopView.findViewById(R.id.btn_grant_poster);
        btnSaveImage = (TextView) sharePopView.findViewById(R.id.btn_save_poster_image);
        tvCreateTip = (TextView) sharePopView.findViewById(R.id.tv_create_tip);
        btnClose = (ImageButton) sharePopView.findViewById(R.id.btn_share_close);
        activeImage = (ImageView) sharePopView.findViewById(R.id.complete_image_show);
        imageProgress = (ProgressBar) sharePopView.findViewById(R.id.share_image_progress);
        btnGrantPoster.setOnClickListener(this);
        btnSaveImage.setOnClickListener(this);
        btnClose.setOnClickListener(this);
    }

    private void initViews() {
        recyclerKemanOrderList.setLayoutManager(new LinearLayoutManager(this));
    }

    /**
     * Shows the poster popup when an image path is known. Otherwise, if there is an actId, it asks
     * the presenter to create a poster, and syncCreateKemmPoster calls back here. With neither,
     * nothing happens.
     */
    private void showPosterWindow() {
        if (!TextUtils.isEmpty(posterImage)) {
            if (mSharePopWindow == null) {
                mSharePopWindow = PopwindowUtils.getInstance(this, sharePopView, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                mSharePopWindow.setAnimationStyle(R.style.AnimBottom);
            }
            // The tip appears only while needShowPoster is still set, with isEdit choosing between
            // the modified and created wording.
            if (needShowPoster) {
                tvCreateTip.setVisibility(View.VISIBLE);
                if (isEdit) {
                    tvCreateTip.setText("活动修改成功\n顾客可通过扫码支付参与客满满活动");
                } else {
                    tvCreateTip.setText("活动创建成功\n顾客可通过扫码支付参与客满满活动");
                }
            } else {
                tvCreateTip.setVisibility(View.GONE);
            }
            // Anchored to the title view; setImage then starts loading the picture into the popup.
            PopwindowUtils.showPopWindow(mSharePopWindow, title);
            setImage();
        } else if (!TextUtils.isEmpty(actId)) {
            mvpPresenter.syncCreateKemmPoster(actId);
        }
    }

    /**
     * Starts two Glide requests for the same URL: one downloads the file and sets it on
     * activeImage by its Uri, the other loads straight into activeImage. The progress bar is
     * hidden at once, not when loading ends.
     */
    private void setImage() {
        if (!hasLoaded) {
            Glide.with(this)
                    .load("http://admin.example/" + posterImage)
                    .downloadOnly(new SimpleTarget<File>() {
                        @Override
                        public void onResourceReady(File resource, GlideAnimation<? super File> glideAnimation) {
                            Uri uri = Uri.fromFile(resource);
                            activeImage.setImageURI(uri);
                        }
                    });
            Glide.with(this)
                    .load("http://admin.example/" + posterImage)
                    .into(activeImage);
            imageProgress.setVisibility(View.GONE);
            activeImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions passes the result to the annotated methods below for request code 0.
        MPermissions.onRequestPermissionsResult(this,requestCode,permissions,grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Runs when a rationale is due; it asks for the storage permission again without showing any
     * explanation.
     */
    @ShowRequestPermissionRationale(0)
    public void requestNeedSdCard(){
        MPermissions.requestPermissions(this, 0,Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Shows progress before saving; saveSuccess closes it.
     */
    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        showProgress();
        mvpPresenter.savePosterImage("http://admin.example/" + posterImage);
    }

    /**
     * A denial only shows a toast asking the user to turn on storage permission by hand.
     */
    @PermissionDenied(0)
    public void requestSdcardFailed() {
        ToastUtil.show(this,"请手动开启存储权限");
    }

    /**
     * Back starts MainActivity through toActivity instead of calling super, and the title back
     * button comes here too.
     */
    @Override
    public void onBackPressed() {
        toActivity(MainActivity.class);
    }
}
