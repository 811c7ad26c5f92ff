/*
 * Runs the first tab with two presenters. WorkBenchPresenter, from createPresenter, handles
 * takeaway status and the in-store order button. A HomePresenter built in setupViews handles
 * pending orders, the banner, the common-function grid and the four shortcut entries.
 * requestNetworkData fires both sets of requests whenever the tab is created, refreshed or shown
 * again, and replies come back through the WorkBenchView and HomeView callbacks. The pending-order
 * line and the banner share one slot, and whichever of their callbacks runs last decides what
 * shows. Taps on common functions are handed to the business tab's fragment, which is created
 * hidden if it does not exist yet. The static mWorkBenchFragment is set in setupViews and cleared
 * in onDestroyView.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.HomeServerAdapter;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.DailyEarningsWapActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PreviewWebActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.StorePreviewActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderListActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.HomeShowEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AdvIndexNoticeEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.HomeView;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.WorkBenchView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.HomePresenter;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.WorkBenchPresenter;

/**
 * 工作台（底部第一个 Tab）：外卖营业状态与今日外卖单数、店内点单入口，待处理订单数（没有时为 banner），
 * 常用功能（经营功能的前三项）与提现、每日财报、门店官网、客满满入口，下方为订单流水 WaterOrderFragment
 */
public class WorkBenchFragment extends MvpFragment<WorkBenchPresenter> implements WorkBenchView, HomeView, View.OnClickListener,
        HomeServerAdapter.OnItemClickListener {
    /**
     * 当前工作台实例，推送消息据此判断订单页是否可见
     */
    public static WorkBenchFragment mWorkBenchFragment;
    /**
     * Besides showing status, this text is tappable and opens the takeaway settings through the
     * final else in onClick.
     */
    private TextView tvWaimaiStatus;
    private TextView tvWaimaiOrder;
    private TextView btnInStoreOrder;
    /**
     * The pending-order line and ivBanner occupy the same slot; each callback that shows one hides
     * the other.
     */
    private TextView tvPendingOrder;
    private ImageView ivBanner;
    /**
     * Set by setHeaderImg and passed under the key linkUrl when the banner is tapped.
     */
    private String bannerLink;
    /** 待处理订单与 banner */
    private HomePresenter homePresenter;
    /** 常用功能 */
    private HomeServerAdapter serverAdapter;
    /** 经营功能的各组（常用功能取自它们） */
    private List<ServerCenterEntity.DataBean> serverGroups;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_work_bench_tab;
    }

    @Override
    protected void setupViews(View view) {
        // Published here so other code can reach the live instance; onDestroyView clears it.
        mWorkBenchFragment = this;
        tvWaimaiStatus = (TextView) view.findViewById(R.id.tv_waimai_status);
        tvWaimaiOrder = (TextView) view.findViewById(R.id.tv_waimai_order);
        btnInStoreOrder = (TextView) view.findViewById(R.id.btn_instore_order);
        tvPendingOrder = (TextView) view.findViewById(R.id.tv_pending_order);
        ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
        // Built by hand, unlike the presenter from createPresenter, and it also receives this
        // fragment as its view. requestNetworkData uses it, so it must exist before any request is
        // made.
        homePresenter = new HomePresenter(this, getActivity());
        RecyclerView serverList = (RecyclerView) view.findViewById(R.id.rv_home_server);
        // Three columns, so the three common functions fill one row.
        serverList.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        // The adapter reports taps back through OnItemClick.
        serverAdapter = new HomeServerAdapter(getActivity(), this);
        serverList.setAdapter(serverAdapter);
        // The four shortcut entries are bound by id without keeping fields, and they share the
        // onClick dispatch.
        for (int id : new int[]{R.id.tv_home_withdraw, R.id.tv_home_daily_report, R.id.tv_home_store_site, R.id.tv_home_keman}) {
            view.findViewById(id).setOnClickListener(this);
        }
        // After the fragment is recreated, the child manager restores WaterOrderFragment by
        // itself, so adding it unconditionally would stack a second order list on top; the check
        // adds it only once.
        if (getChildFragmentManager().findFragmentById(R.id.fl_water_order) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_water_order, new WaterOrderFragment()).commit();
        }
    }

    @Override
    protected void setListener() {
        tvWaimaiStatus.setOnClickListener(this);
        btnInStoreOrder.setOnClickListener(this);
        tvPendingOrder.setOnClickListener(this);
        ivBanner.setOnClickListener(this);
    }

    @Override
    protected WorkBenchPresenter createPresenter() {
        return new WorkBenchPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // One takeaway query on the main presenter, followed by the pending-order and
        // function-list queries on homePresenter.
        mvpPresenter.getOutCaterInfo();
        homePresenter.getOrderListPay();
        homePresenter.getServerList();
    }

    @Override
    public void refresh() {
        requestNetworkData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Reloads everything each time the tab becomes visible again; hiding it fetches nothing.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestNetworkData();
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_instore_order) {
            toActivity(ShopOrderListActivity.class);
        } else if (v.getId() == R.id.tv_pending_order) {
            toActivity(OutOrderActivity.class);
        } else if (v.getId() == R.id.iv_banner) {
            Bundle bundle = new Bundle();
            bundle.putString("linkUrl", bannerLink);
            toActivity(AdvNoticeWapActivity.class, bundle);
        } else if (v.getId() == R.id.tv_home_withdraw) {
            // These four branches only start a presenter request; any navigation happens later in
            // callbacks such as toWithdrawDeposit, toDailyEarnings and storeEditInfo.
            homePresenter.withdrawDeposit();
        } else if (v.getId() == R.id.tv_home_daily_report) {
            homePresenter.dailyEarningsCheck();
        } else if (v.getId() == R.id.tv_home_store_site) {
            homePresenter.requestStoreInfo();
        } else if (v.getId() == R.id.tv_home_keman) {
            homePresenter.getKeManStatus();
        } else {
            // This catches every other view that has this listener, which is only tvWaimaiStatus.
            // A new clickable view without its own branch would therefore open the takeaway
            // settings.
            toActivity(OutsideCateringActivity.class);
        }
    }

    @Override
    public void setOutCaterInfo(OutCaterCountEntity entity) {
        // With no data, the status shows a placeholder and the count is blanked, instead of
        // keeping stale text.
        if (entity == null) {
            tvWaimaiStatus.setText("外卖：--");
            tvWaimaiOrder.setText("");
            return;
        }
        // Only the string "1" counts as open, and anything else, null included, shows as resting.
        // For example, switch "1" with order_num 5 gives 外卖：营业中 and 今日外卖 5 单.
        tvWaimaiStatus.setText("1".equals(entity.getSwitch_waimai()) ? "外卖：营业中" : "外卖：休息中");
        tvWaimaiOrder.setText("今日外卖 " + entity.getOrder_num() + " 单");
    }

    @Override
    public void shou_btn(int type) {
        // Only type 1 shows the in-store order button; every other value hides it.
        btnInStoreOrder.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstantOrderDetailsEntity(HomeOrderEntity homeOrderEntity) {
        HomeOrderEntity.ListBean list = homeOrderEntity.getList();
        // Adds up both pending lists and counts a null list as 0; for example, 2 entries in orderW
        // and 3 in orderD give 待处理订单 5 单.
        int pending = (list.getOrderW() == null ? 0 : list.getOrderW().size()) + (list.getOrderD() == null ? 0 : list.getOrderD().size());
        tvPendingOrder.setText("待处理订单 " + pending + " 单");
        tvPendingOrder.setVisibility(View.VISIBLE);
        // Pending orders take the shared slot, so the banner is hidden.
        ivBanner.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderImg(HomeShowEntity homeShowEntity) {
        // The link is stored before display so that a tap after this point opens the matching
        // page.
        bannerLink = homeShowEntity.getAd_link_url();
        Glide.with(this).load(homeShowEntity.getAd_cover_image_url()).into(ivBanner);
        ivBanner.setVisibility(View.VISIBLE);
        // The banner takes the shared slot, so the pending-order line is hidden.
        tvPendingOrder.setVisibility(View.GONE);
        // 首页广告也是当天的广告弹窗：MainActivity 收到后每个自然日只弹一次
        AdvIndexNoticeEvent notice = new AdvIndexNoticeEvent();
        notice.setAdCoverImageUrl(homeShowEntity.getAd_cover_image_url());
        notice.setAdLinkUrl(homeShowEntity.getAd_link_url());
        EventBus.getDefault().post(notice);
    }

    @Override
    public void headerError(String s) {
        // Only the banner is hidden, and the pending-order line's visibility is left unchanged.
        ivBanner.setVisibility(View.GONE);
    }

    /**
     * 常用功能：交给经营页（ServerCenterFragment.OnItemClick）按 flag 打开，两处只有这一份处理；经营页还没打开过时，
     * 先把它隐藏着加到 MainActivity（之后点经营 Tab 即显示这一个），并交给它已取到的功能列表
     */
    @Override
    public void OnItemClick(ServerCenterEntity.DataBean.ListBean bean) {
        FragmentManager manager = getFragmentManager();
        // Looks the fragment up by the same tag MainActivity uses, so both paths end up with one
        // instance.
        ServerCenterFragment serverCenter = (ServerCenterFragment) manager.findFragmentByTag(MainActivity.FRAG_SERVER_CENTER);
        if (serverCenter == null) {
            serverCenter = new ServerCenterFragment();
            // commitNow attaches the fragment at once, so the setServerList and OnItemClick calls
            // that follow reach a fragment that has already been added; hide keeps it off screen
            // until its tab is chosen.
            manager.beginTransaction().add(R.id.layout_content, serverCenter, MainActivity.FRAG_SERVER_CENTER).hide(serverCenter).commitNow();
            // Hands over the groups this tab already holds, so the new fragment's list matches the
            // grid that was tapped.
            serverCenter.setServerList(serverGroups);
        }
        serverCenter.OnItemClick(bean);
    }

    @Override
    public void toWithdrawDeposit(String url) {
        // A null or empty url opens nothing.
        if (!TextUtils.isEmpty(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            // The extra hint is passed as 1 along with the url.
            bundle.putInt("hint", 1);
            toActivity(WithdrawDepositActivity.class, bundle);
        }
    }

    @Override
    public void toDailyEarnings(String url) {
        // The url goes under loadUrl without any check, unlike the withdraw path.
        Bundle bundle = new Bundle();
        bundle.putString("loadUrl", url);
        toActivity(DailyEarningsWapActivity.class, bundle);
    }

    // HomeEntity（Appstage/index）没有任何字段，工作台不请求它
    @Override
    public void setHomeEntity(HomeEntity homeEntity) {
    }

    /** 门店官网：已建站时预览，未建站（null）时进入编辑 */
    @Override
    public void storeEditInfo(String url) {
        // A non-null url opens the website preview in PreviewWebActivity, using
        // ServerCenterFragment's keys for type and url.
        if (url != null) {
            Bundle bundle = new Bundle();
            bundle.putInt(ServerCenterFragment.PREVIEW_TYPE, PreviewWebActivity.PREVIEW_WEBSITE);
            bundle.putString(ServerCenterFragment.PREVIEW_URL, url);
            toActivity(PreviewWebActivity.class, bundle);
        } else {
            toActivity(StorePreviewActivity.class);
        }
    }

    /** 未回复评价数已存入 new_msg_count：刷新常用功能的红点 */
    @Override
    public void listRefresh() {
        // Rebinds every grid item, so the badges pick up the stored count.
        serverAdapter.notifyDataSetChanged();
    }

    /**
     * Errors reported here are not shown, and the previous content stays on screen.
     */
    @Override
    public void error(String errorType) {
    }

    @Override
    public List<String> getButtonTexts() {
        // Returns a new empty list on every call.
        return new ArrayList<>();
    }

    @Override
    public void setServerList(List<ServerCenterEntity.DataBean> entities) {
        // A null reply leaves both the grid and serverGroups as they were.
        if (entities == null) {
            return;
        }
        // 各组功能连成一列（同经营页去掉收款），适配器只显示前三项
        serverGroups = entities;
        List<ServerCenterEntity.DataBean.ListBean> items = new ArrayList<>();
        // Group order and item order are kept, for example groups [cashier, A] and [B, C] give [A,
        // B, C].
        for (ServerCenterEntity.DataBean group : entities) {
            for (ServerCenterEntity.DataBean.ListBean bean : group.getList()) {
                if (!"cashier".equals(bean.getFlag())) {
                    items.add(bean);
                }
            }
        }
        serverAdapter.setServerList(items);
        // The evaluation count is requested only after the grid has items, so the later
        // listRefresh has badges to redraw.
        homePresenter.getEvaluateNewCount();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the static only if it still points to this instance, so a newer fragment that has
        // already registered is not wiped and the destroyed views are not kept alive.
        if (mWorkBenchFragment == this) {
            mWorkBenchFragment = null;
        }
    }
}
