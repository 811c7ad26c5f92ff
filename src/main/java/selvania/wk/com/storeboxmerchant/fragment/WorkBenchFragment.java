package selvania.wk.com.storeboxmerchant.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.AdvNoticeWapActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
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
 * 下方为订单流水 WaterOrderFragment
 */
public class WorkBenchFragment extends MvpFragment<WorkBenchPresenter> implements WorkBenchView, HomeView, View.OnClickListener {
    /**
     * 当前工作台实例，推送消息据此判断订单页是否可见
     */
    public static WorkBenchFragment mWorkBenchFragment;
    private TextView tvWaimaiStatus;
    private TextView tvWaimaiOrder;
    private TextView btnInStoreOrder;
    private TextView tvPendingOrder;
    private ImageView ivBanner;
    private String bannerLink;
    /** 待处理订单与 banner */
    private HomePresenter homePresenter;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_work_bench_tab;
    }

    @Override
    protected void setupViews(View view) {
        mWorkBenchFragment = this;
        tvWaimaiStatus = (TextView) view.findViewById(R.id.tv_waimai_status);
        tvWaimaiOrder = (TextView) view.findViewById(R.id.tv_waimai_order);
        btnInStoreOrder = (TextView) view.findViewById(R.id.btn_instore_order);
        tvPendingOrder = (TextView) view.findViewById(R.id.tv_pending_order);
        ivBanner = (ImageView) view.findViewById(R.id.iv_banner);
        homePresenter = new HomePresenter(this, getActivity());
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
        mvpPresenter.getOutCaterInfo();
        homePresenter.getOrderListPay();
    }

    @Override
    public void refresh() {
        requestNetworkData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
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
        } else {
            toActivity(OutsideCateringActivity.class);
        }
    }

    @Override
    public void setOutCaterInfo(OutCaterCountEntity entity) {
        if (entity == null) {
            tvWaimaiStatus.setText("外卖：--");
            tvWaimaiOrder.setText("");
            return;
        }
        tvWaimaiStatus.setText("1".equals(entity.getSwitch_waimai()) ? "外卖：营业中" : "外卖：休息中");
        tvWaimaiOrder.setText("今日外卖 " + entity.getOrder_num() + " 单");
    }

    @Override
    public void shou_btn(int type) {
        btnInStoreOrder.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setInstantOrderDetailsEntity(HomeOrderEntity homeOrderEntity) {
        HomeOrderEntity.ListBean list = homeOrderEntity.getList();
        int n = (list.getOrderW() == null ? 0 : list.getOrderW().size()) + (list.getOrderD() == null ? 0 : list.getOrderD().size());
        tvPendingOrder.setText("待处理订单 " + n + " 单");
        tvPendingOrder.setVisibility(View.VISIBLE);
        ivBanner.setVisibility(View.GONE);
    }

    @Override
    public void setHeaderImg(HomeShowEntity homeShowEntity) {
        bannerLink = homeShowEntity.getAd_link_url();
        Glide.with(this).load(homeShowEntity.getAd_cover_image_url()).into(ivBanner);
        ivBanner.setVisibility(View.VISIBLE);
        tvPendingOrder.setVisibility(View.GONE);
        // 首页广告也是当天的广告弹窗：MainActivity 收到后每个自然日只弹一次
        AdvIndexNoticeEvent notice = new AdvIndexNoticeEvent();
        notice.setAdCoverImageUrl(homeShowEntity.getAd_cover_image_url());
        notice.setAdLinkUrl(homeShowEntity.getAd_link_url());
        EventBus.getDefault().post(notice);
    }

    @Override
    public void headerError(String s) {
        ivBanner.setVisibility(View.GONE);
    }

    // 工作台头部只用 HomePresenter 的待处理订单与 banner，其余回调不会到达
    @Override
    public void toWithdrawDeposit(String s) {
    }

    @Override
    public void toDailyEarnings(String s) {
    }

    @Override
    public void setHomeEntity(HomeEntity homeEntity) {
    }

    @Override
    public void storeEditInfo(String result) {
    }

    @Override
    public void listRefresh() {
    }

    @Override
    public void error(String errorType) {
    }

    @Override
    public List<String> getButtonTexts() {
        return new ArrayList<>();
    }

    @Override
    public void setServerList(List<ServerCenterEntity.DataBean> entities) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mWorkBenchFragment == this) {
            mWorkBenchFragment = null;
        }
    }
}
