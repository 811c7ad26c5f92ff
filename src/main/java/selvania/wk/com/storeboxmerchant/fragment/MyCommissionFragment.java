/*
 * Requests the commission summary through requestNetworkData, which both refresh and showing the
 * tab again also call. The presenter answers through the MyCommissionView callbacks.
 * setMyCommissionEntity fills the figures, and setHomeNewEntity and emptyListData show or hide the
 * earn-method section. Tapping a source row or the section header opens the matching detail
 * screen.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.commission.CommissionStaffActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.EarnMethodActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.LastPageCommissActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.StorePowderCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.commission.TableCommissionActivity;
import selvania.wk.com.storeboxmerchant.adapter.EarnMethodAdapter;
import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.MyCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.MyCommissionView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.MyCommissionPresenter;

/**
 * 佣金（底部第四个 Tab）：累计 / 昨日 / 已结算佣金，各来源佣金入口（服务贴、店粉、店员、支付尾页）与赚钱秘籍
 * （第一页的条目，点标题看全部）
 */
public class MyCommissionFragment extends MvpFragment<MyCommissionPresenter> implements MyCommissionView, View.OnClickListener {
    /**
     * Figures filled in by setMyCommissionEntity; the last four of them also act as buttons.
     */
    private TextView tvTotalFee;
    private TextView tvYesterdayFee;
    private TextView tvCompleteFee;
    private TextView tvStickFee;
    private TextView tvFollowFee;
    private TextView tvClerkFee;
    private TextView tvPayTailFee;
    /**
     * Header of the earn-method section; it is hidden and shown together with rvEarnMethod.
     */
    private View rlEarnMethod;
    private RecyclerView rvEarnMethod;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_my_commission_tab;
    }

    @Override
    protected void setupViews(View view) {
        tvTotalFee = (TextView) view.findViewById(R.id.tv_total_fee);
        tvYesterdayFee = (TextView) view.findViewById(R.id.tv_yesterday_fee);
        tvCompleteFee = (TextView) view.findViewById(R.id.tv_complete_fee);
        tvStickFee = (TextView) view.findViewById(R.id.tv_stick_fee);
        tvFollowFee = (TextView) view.findViewById(R.id.tv_follow_fee);
        tvClerkFee = (TextView) view.findViewById(R.id.tv_clerk_fee);
        tvPayTailFee = (TextView) view.findViewById(R.id.tv_pay_tail_fee);
        rlEarnMethod = view.findViewById(R.id.rl_earn_method);
        rvEarnMethod = (RecyclerView) view.findViewById(R.id.recyclerview_earn_method);
        // A RecyclerView lays out nothing without a layout manager, so one is set here, before any
        // adapter arrives.
        rvEarnMethod.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    protected void setListener() {
        // Only the four source rows and the section header get the listener; the total, yesterday
        // and settled figures cannot be tapped.
        tvStickFee.setOnClickListener(this);
        tvFollowFee.setOnClickListener(this);
        tvClerkFee.setOnClickListener(this);
        tvPayTailFee.setOnClickListener(this);
        rlEarnMethod.setOnClickListener(this);
    }

    @Override
    protected MyCommissionPresenter createPresenter() {
        // The presenter receives this fragment as its view, so results come back through the
        // callbacks below.
        return new MyCommissionPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        mvpPresenter.commissionList();
    }

    @Override
    public void refresh() {
        requestNetworkData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Tabs are shown again rather than recreated, so the figures reload each time this tab
        // becomes visible; hiding it does nothing.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            requestNetworkData();
        }
    }

    @Override
    public void onClick(View v) {
        // Every case opens a screen without passing any extras; an id with no case does nothing.
        switch (v.getId()) {
            case R.id.tv_stick_fee:
                toActivity(TableCommissionActivity.class);
                break;
            case R.id.tv_follow_fee:
                toActivity(StorePowderCommissionActivity.class);
                break;
            case R.id.tv_clerk_fee:
                toActivity(CommissionStaffActivity.class);
                break;
            case R.id.tv_pay_tail_fee:
                toActivity(LastPageCommissActivity.class);
                break;
            case R.id.rl_earn_method:
                toActivity(EarnMethodActivity.class);
                break;
        }
    }

    @Override
    public void setMyCommissionEntity(MyCommissionEntity entity) {
        // The total goes in with no label, while each other figure gets one; for example, a
        // yesterday fee of 12.50 shows as 昨日佣金：12.50.
        tvTotalFee.setText(entity.getTotal_fee());
        tvYesterdayFee.setText("昨日佣金：" + entity.getYesterday_fee());
        tvCompleteFee.setText("已结算：" + entity.getComplete_fee());
        tvStickFee.setText("服务贴佣金：" + entity.getTotal_stick_fee());
        tvFollowFee.setText("店粉佣金：" + entity.getTotal_follow_fee());
        tvClerkFee.setText("店员佣金：" + entity.getTotal_clerk_fee());
        tvPayTailFee.setText("支付尾页佣金：" + entity.getPay_tail_fee());
    }

    @Override
    public void emptyListData() {
        // Both views are hidden, so no empty header is left behind; setHomeNewEntity makes them
        // visible again.
        rlEarnMethod.setVisibility(View.GONE);
        rvEarnMethod.setVisibility(View.GONE);
    }

    @Override
    public void setHomeNewEntity(HomeNewEntity.DataBean items) {
        rlEarnMethod.setVisibility(View.VISIBLE);
        rvEarnMethod.setVisibility(View.VISIBLE);
        // 类型 1：条目只显示第一个标签，点开时由 MainActivity 打开文章
        EarnMethodAdapter adapter = new EarnMethodAdapter(1);
        adapter.addData(items.getList());
        // A fresh adapter is set on each call, which replaces the previous rows rather than adding
        // to them, so repeated refreshes never duplicate entries.
        rvEarnMethod.setAdapter(adapter);
    }
}
