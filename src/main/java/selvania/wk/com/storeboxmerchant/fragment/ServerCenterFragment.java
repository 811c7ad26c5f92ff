/*
 * Runs the business ("经营") tab: it fetches feature groups through the presenter, shows them in a
 * ManageAdapter list, and sends a tapped item to a screen or a presenter request according to its
 * flag. setupViews registers with EventBus, binds the views, reads the group id and opens four
 * preference stores per account. requestNetworkData, onHiddenChanged, the retry button and two
 * EventBus string events all ask for the list, and the presenter answers through setServerList and
 * the other ServerCenterView callbacks. setServerList also saves each item's flag, icon, URL and
 * tap count under its title. onDestroyView unbinds the views, but the EventBus registration lasts
 * until onDestroy, so event handlers must check for unbound views.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.BoxPayActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.CheckStandActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.PayStatusChekActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.UrgentWithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.im.MessageNoteActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyForCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CouponActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CustomerRechargeQueryActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.DailyEarningsWapActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.EmployeeCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.RobPassengerFlowActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ShakeListActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.LeadingOutBillActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.DefaultWebActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EvaluateActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.NewAccountCheckActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PreviewWebActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.StorePreviewActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.FightGroupDefaultActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderActivity;
import selvania.wk.com.storeboxmerchant.adapter.ManageAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ServerCenterAdapter;
import selvania.wk.com.storeboxmerchant.entity.checkstand.PayStatusCheckEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.HxUnreadMsgCountEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ServerCenterView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.ServerCenterPresenter;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * The fragment is both the presenter's ServerCenterView callback target and the adapter's item
 * click listener; ManageAdapter receives this instance in its constructor.
 */
public class ServerCenterFragment extends MvpFragment<ServerCenterPresenter> implements ServerCenterView, ServerCenterAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rely_msg)
    RelativeLayout rely_msg; //消息
    @BindView(R.id.iv_workbean_msg)
    ImageView iv_workbean_msg;//消息红点
    @BindView(R.id.manager_list)
    XRecyclerView managerList;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.no_data_layout)
    LinearLayout noDataLayout;

    /**
     * Set in setupViews and used in onDestroyView to null every bound view field.
     */
    Unbinder unbinder;

    private ManageAdapter manageAdapter;//经营全部列表的adapter
    /**
     * Tap counts stored as longs, keyed by item title; OnItemClick increments them and
     * saveServerList rewrites them.
     */
    private SPUtils spUtilsName;

    /**
     * Bundle keys read by PreviewWebActivity; storeEditInfo fills them when a store website URL
     * exists.
     */
    public static final String PREVIEW_TYPE = "previewType";
    public static final String PREVIEW_URL = "previewUrl";
    /**
     * The next three stores hold each item's flag, icon URL and link URL, all keyed by title.
     */
    private SPUtils spUtilFlag;
    private SPUtils spUtilsImage;
    private SPUtils spUtilsUrl;
    /**
     * Filtered copy of the last list, scanned by the "instore" branch; it stays null until
     * setServerList gets a non-null list.
     */
    private List<ServerCenterEntity.DataBean> mServerDataList;
    /**
     * Read once at setup and used only by the "sharingcar" branch to choose between two card
     * screens.
     */
    private String mGroupId;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_server_center;
    }

    @Override
    protected void setupViews(View v) {
        // Registration happens before binding; it is paired with unregister in onDestroy, not
        // onDestroyView.
        EventBus.getDefault().register(this);
        // Binding must come before the visibility and text calls below, because the view fields
        // are null until then.
        unbinder = ButterKnife.bind(this, v);
        btnBack.setVisibility(View.GONE);
        title.setText("经营");
        rely_msg.setVisibility(View.VISIBLE);
        mGroupId = SharePreferenceUtil.getString(getActivity(), "group_id");
        // Each store name ends with the account id, so accounts keep separate data; for example,
        // account id 42 gives stores "server42", "server_flag42", "server_image42" and
        // "server_url42".
        spUtilsName = new SPUtils("server" + SharePreferenceUtil.getSaveString(getActivity(), "account_id"), getActivity());
        spUtilFlag = new SPUtils("server_flag" + SharePreferenceUtil.getSaveString(getActivity(), "account_id"), getActivity());
        spUtilsImage = new SPUtils("server_image" + SharePreferenceUtil.getSaveString(getActivity(), "account_id"), getActivity());
        spUtilsUrl = new SPUtils("server_url" + SharePreferenceUtil.getSaveString(getActivity(), "account_id"), getActivity());
        initRecyclerView();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fires only when the fragment becomes visible again. Both requests run here, while the
        // retry button and requestNetworkData call getNewServerList with true instead of false.
        if (!hidden) {
            //判断是否有评价未读数
            mvpPresenter.getEvaluateNewCount();
            //判断经营功能列表
            mvpPresenter.getNewServerList(false);
        }
    }

    /**
     * 初始化RecyclerView
     */
    public void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        managerList.setLayoutManager(manager);
        //关闭加载更多和下拉刷新
        managerList.setLoadingMoreEnabled(false);
        managerList.setPullRefreshEnabled(false);
        // With pull-to-refresh and load-more turned off, the retry button is the only manual way
        // to reload, so it is made visible here.
        managerList.setEmptyView(noDataLayout);
        btnRefreshList.setVisibility(View.VISIBLE);
    }

    /**
     * 设置点击监听
     */
    @Override
    protected void setListener() {
        btnRefreshList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry sends the same request as the first load.
                mvpPresenter.getNewServerList(true);
            }
        });
        rely_msg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toActivity(MessageNoteActivity.class);//消息
            }
        });
    }

    @Override
    protected ServerCenterPresenter createPresenter() {
        return new ServerCenterPresenter(this, getActivity());
    }

    /**
     * 请求数据
     */
    @Override
    protected void requestNetworkData() {
        mvpPresenter.getNewServerList(true);
    }

    @Override
    public void setServerList(List<ServerCenterEntity.DataBean> allServerList) {
        // On a non-null list the whole display is rebuilt. On null, the current adapter contents
        // stay on screen, and the empty layout appears only if nothing was shown before.
        if (allServerList != null) {
            mServerDataList = new ArrayList<>();
            for (int i = 0; i < allServerList.size(); i++) {
                ServerCenterEntity.DataBean selectDataBean = allServerList.get(i);
                //去除收款
                for (int j = 0; j < selectDataBean.getList().size(); j++) {
                    if ("cashier".equals(selectDataBean.getList().get(j).getFlag())) {
                        // The removal changes the caller's groups in place, so the adapter,
                        // mServerDataList and saveServerList all work on the filtered groups.
                        allServerList.get(i).getList().remove(j);
                    }
                }
            }
            // The new list holds the same DataBean objects as allServerList, not copies.
            mServerDataList.addAll(allServerList);//经营功能列表
            noDataLayout.setVisibility(View.GONE);
            managerList.setVisibility(View.VISIBLE);
            // A fresh adapter replaces any earlier one on every non-null response.
            manageAdapter = new ManageAdapter(this, getActivity());
            manageAdapter.setActiveList(allServerList);
            managerList.setAdapter(manageAdapter);
            saveServerList(allServerList);
        } else {
            if (manageAdapter == null || manageAdapter.getActiveList().size() == 0) {
                noDataLayout.setVisibility(View.VISIBLE);
                managerList.setVisibility(View.GONE);
            }
        }
        // The evaluation count is asked for after every response, null included.
        mvpPresenter.getEvaluateNewCount();
    }

    /**
     * Entries are keyed by title, so two items with the same title overwrite each other's flag,
     * icon and URL.
     */
    private void saveServerList(List<ServerCenterEntity.DataBean> mServiceTypeBeanList) {
        for (ServerCenterEntity.DataBean beans : mServiceTypeBeanList) {
            for (ServerCenterEntity.DataBean.ListBean bean : beans.getList()) {
                spUtilFlag.put(bean.getTitle(), bean.getFlag());
                spUtilsImage.put(bean.getTitle(), bean.getIcon_url());
                // Writes the title's current count back, so the key exists in the store while any
                // count already recorded stays unchanged.
                spUtilsName.put(bean.getTitle(), spUtilsName.getLong(bean.getTitle()));
                spUtilsUrl.put(bean.getTitle(), bean.getUrl());
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, while EventBus can still deliver events until
        // onDestroy.
        unbinder.unbind();
    }

    // 点击功能项跳转到对应页面
    @Override
    public void OnItemClick(ServerCenterEntity.DataBean.ListBean mBean) {
        // 更新点击功能的次数
        spUtilsName.put(mBean.getTitle(), spUtilsName.getLong(mBean.getTitle()) + 1);
        Bundle bundle;
        // Switching on a String requires getFlag() to be non-null; a null flag throws
        // NullPointerException.
        switch (mBean.getFlag()) {
            case "cashier": //收款
                toActivity(CheckStandActivity.class);
                break;
            // MakeMoneyActivity is also opened by payStatusCheck when the errcode is "200".
            case "phonepos":
                toActivity(MakeMoneyActivity.class);
                break;
            case "boxpay": //盒子支付
                toActivity(BoxPayActivity.class);
                break;
            case "waimai": //外卖
                toActivity(OutsideCateringActivity.class);
                break;
            case "website": //门店官网
                // The presenter answers through storeEditInfo, which chooses between preview and
                // edit.
                mvpPresenter.requestStoreInfo();
                break;
            case "withdrawal": //提现
                long currentTimeMillis = Calendar.getInstance().getTimeInMillis();
                // This is a three-second throttle. A tap at 10,000 ms is sent, a tap at 12,500 ms
                // is ignored (gap 2,500), and a tap at 13,001 ms is sent. lastClickTime starts at
                // 0, so the first tap always passes. The reply comes back through
                // toWithdrawDeposit.
                if (currentTimeMillis - lastClickTime > 3 * 1000) {
                    lastClickTime = currentTimeMillis;
                    mvpPresenter.withdrawDeposit();
                }
                break;
            case "exportbill": //导出账单
                toActivity(LeadingOutBillActivity.class);
                break;
            case "stick": //桌贴
                toActivity(TableStickActivity.class);
                break;
            case "passenger": //抢客流
                toActivity(RobPassengerFlowActivity.class);
                break;
            case "sharingcar":
                // With isfirst equal to 1, a non-empty group id other than "1" or "1000" opens
                // EmployeeCardActivity, and group "1000" or an empty id opens
                // ApplyForCardActivity. Any other isfirst value opens
                // NewPrepayCardServiceActivity.
                if (1 == mBean.getIsfirst()) {
                    if (!TextUtils.isEmpty(mGroupId) && (!mGroupId.equals("1") && !mGroupId.equals("1000"))) {
                        toActivity(EmployeeCardActivity.class);
                    } else {
                        toActivity(ApplyForCardActivity.class);
                    }
                } else {
                    toActivity(NewPrepayCardServiceActivity.class);
                }
                break;
            case "fullup":
                mvpPresenter.getKeManStatus();
                break;
            case "instore": //店内点餐
                bundle = new Bundle();
                String mCouponsubTitle = null;
                int mCouponhasHistory = 0;
                // Every group is scanned, and a later "coupons" or "reduce" item overwrites values
                // from an earlier one. With no coupons item, couponHasHistory is "0" and
                // couponsubTitle is null. With no reduce item, the reduce keys are absent from the
                // bundle.
                for (ServerCenterEntity.DataBean selectDataBean : mServerDataList) {
                    for (ServerCenterEntity.DataBean.ListBean bean : selectDataBean.getList()) {
                        if ("coupons".equals(bean.getFlag())) {
                            mCouponhasHistory = bean.getHas_history();
                            mCouponsubTitle = bean.getSub_title();
                        } else if ("reduce".equals(bean.getFlag())) {
                            bundle.putString("market_title", bean.getTitle());
                            bundle.putString("has_history", String.valueOf(bean.getHas_history()));
                            bundle.putString("sub_title", bean.getSub_title());
                            bundle.putString("history_url", bean.getHistory_url());
                            bundle.putInt("page_type", 0);
                        }
                    }
                }
                bundle.putString("couponHasHistory", String.valueOf(mCouponhasHistory));
                bundle.putString("couponsubTitle", mCouponsubTitle);
                toActivity(ShopOrderActivity.class, bundle);
                break;
            case "daily_report": //日报表
                toDailyEarnings(mBean.getUrl());
                break;
            // Both report flags lead to the same web report page.
            case "dailyrepot":
                toDailyEarnings(mBean.getUrl());
                break;
            case "critical": //急速提现
                toActivity(UrgentWithdrawDepositActivity.class);
                break;
            case "cardQuery": //顾客充值查询
                toActivity(CustomerRechargeQueryActivity.class);
                break;
            case "coupons": //优惠券
                // Unlike the other branches, coupon data goes in as Intent extras, but with the
                // same key names.
                Intent intent = new Intent(getActivity(), CouponActivity.class);
                intent.putExtra("has_history", String.valueOf(mBean.getHas_history()));
                intent.putExtra("sub_title", mBean.getSub_title());
                startActivity(intent);
                break;
            case "poster": //商家海报
                startActivity(new Intent(getActivity(), CharacterPostersActivity.class));
                break;
            case "shark": //摇一摇
                startActivity(new Intent(getActivity(), ShakeListActivity.class));
                break;
            case "reduce": //满减
                bundle = new Bundle();
                bundle.putString("market_title", mBean.getTitle());
                bundle.putString("has_history", String.valueOf(mBean.getHas_history()));
                bundle.putString("sub_title", mBean.getSub_title());
                bundle.putString("history_url", mBean.getHistory_url());
                bundle.putInt("page_type", 0);
                toActivity(MarketActiveActivity.class, bundle);
                break;
            case "statement": //盒子对账
                toActivity(NewAccountCheckActivity.class);
                break;
            case "comment":  //顾客服务跳到商户服务评价页面,清空该条消息
                // The stored count is reset and the list redrawn before leaving, so the list does
                // not keep showing the old count.
                SharePreferenceUtil.putInt(getActivity(), "new_msg_count", 0);
                listRefresh();
                toActivity(EvaluateActivity.class);
                break;
            case "teambuy": //拼团
                // An existing group-buy activity leads to its list; otherwise the default
                // group-buy page opens.
                if (1 == mBean.getIsHaveActivity()) {
                    toActivity(GroupListActivity.class);
                } else {
                    toActivity(FightGroupDefaultActivity.class);
                }
                break;
            default:
                // Any flag not listed above opens as a web page if it has a URL; without one, the
                // user sees a toast.
                if (TextUtils.isEmpty(mBean.getUrl())) {
                    showToast("跳转链接为空");
                } else {
                    bundle = new Bundle();
                    bundle.putString("market_title", mBean.getTitle());
                    bundle.putString("has_history", String.valueOf(mBean.getHas_history()));
                    bundle.putString("sub_title", mBean.getSub_title());
                    bundle.putString("history_url", mBean.getHistory_url());
                    bundle.putString("market_url", mBean.getUrl());
                    toActivity(DefaultWebActivity.class, bundle);
                }
                break;
        }
    }

    /**
     * Used only by the "withdrawal" branch; it persists across taps for the fragment's lifetime.
     */
    private long lastClickTime = 0;

    @Override
    public void toWithdrawDeposit(String URL) {
        // An empty or null URL from the presenter is ignored without any feedback.
        if (!TextUtils.isEmpty(URL)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", URL);
            bundle.putInt("hint", 1);
            toActivity(WithdrawDepositActivity.class, bundle);
        }
    }

    @Override
    public void payStatusCheck(PayStatusCheckEntity checkEntity) {
        // The errcode is compared as text: "200" opens the collection screen, "10000" opens a page
        // at the returned wap_url, and any other code shows errmsg.
        if ("200".equals(checkEntity.getErrcode())) {
            toActivity(MakeMoneyActivity.class);
        } else if ("10000".equals(checkEntity.getErrcode())) {
            Bundle bundle = new Bundle();
            bundle.putString("url", checkEntity.getData().getWap_url());
            toActivity(PayStatusChekActivity.class, bundle);
        } else {
            showToast(checkEntity.getErrmsg());
        }
    }

    @Override
    public void storeEditInfo(String url) {
        // Only null means there is no website yet; an empty string still goes to preview.
        if (url != null) {
            Log.i("门店官网-数据", "进入预览:" + url);
            Bundle bundle = new Bundle();
            bundle.putInt(PREVIEW_TYPE, PreviewWebActivity.PREVIEW_WEBSITE);
            bundle.putString(PREVIEW_URL, url);
            toActivity(PreviewWebActivity.class, bundle);
        } else {
            Log.i("门店官网-数据", "进入编辑");
            toActivity(StorePreviewActivity.class);
        }
    }

    @Override
    public void toDailyEarnings(String url) {
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        toActivity(DailyEarningsWapActivity.class, bundle);
    }

    @Override
    public void listRefresh() {
        // The adapter is null until the first non-null list arrives, so an early refresh does
        // nothing.
        if (manageAdapter != null) {
            manageAdapter.notifyDataSetChanged();
        }
    }


    public void onEventMainThread(HxUnreadMsgCountEvent event) {
        // Events can arrive after onDestroyView has cleared the views, because registration lasts
        // until onDestroy.
        if (iv_workbean_msg == null) {
            return;
        }
        // A count above zero shows the red dot; zero or a negative count hides it.
        if (event.getCount() > 0) {
            iv_workbean_msg.setVisibility(View.VISIBLE);
        } else {
            iv_workbean_msg.setVisibility(View.GONE);
        }
    }

    public void onEventMainThread(String event) {
        // Only these two event strings reload the list; any other string, including null, is
        // ignored.
        if (TextUtils.equals(event, "CreateGroupActivity") || TextUtils.equals(event, "GroupListActivity")) {
            //判断经营功能列表
            mvpPresenter.getNewServerList(false);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This ends the registration made in setupViews, so no events reach the fragment after
        // this point.
        EventBus.getDefault().unregister(this);
    }

}
