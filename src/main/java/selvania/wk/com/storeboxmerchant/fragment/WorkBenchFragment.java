package selvania.wk.com.storeboxmerchant.fragment;

import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutsideCateringActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderListActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.WorkBenchView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.WorkBenchPresenter;

/**
 * 工作台（底部第一个 Tab）：外卖营业状态与今日外卖单数、店内点单入口，下方为订单流水 WaterOrderFragment
 */
public class WorkBenchFragment extends MvpFragment<WorkBenchPresenter> implements WorkBenchView, View.OnClickListener {
    /**
     * 当前工作台实例，推送消息据此判断订单页是否可见
     */
    public static WorkBenchFragment mWorkBenchFragment;
    private TextView tvWaimaiStatus;
    private TextView tvWaimaiOrder;
    private TextView btnInStoreOrder;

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
        if (getChildFragmentManager().findFragmentById(R.id.fl_water_order) == null) {
            getChildFragmentManager().beginTransaction().add(R.id.fl_water_order, new WaterOrderFragment()).commit();
        }
    }

    @Override
    protected void setListener() {
        tvWaimaiStatus.setOnClickListener(this);
        btnInStoreOrder.setOnClickListener(this);
    }

    @Override
    protected WorkBenchPresenter createPresenter() {
        return new WorkBenchPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        mvpPresenter.getOutCaterInfo();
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
    public void onDestroyView() {
        super.onDestroyView();
        if (mWorkBenchFragment == this) {
            mWorkBenchFragment = null;
        }
    }
}
