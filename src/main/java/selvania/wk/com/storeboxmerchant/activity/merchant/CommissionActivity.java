/*
 * Shows commission totals at the top and a paged list of commission orders below, and opens
 * MoneyInOrOutActivity and TableStickActivity. The presenter answers through the CommissionView
 * callbacks. setHeadCommissionEntity fills the totals and the two amounts passed on transfer,
 * while setCommissionEntity and setEmptyCommissionEntity fill the list according to pageNum.
 * isSucceed toggles the ll_no_stick prompt. setupViews asks only judgePasterSetting, and a
 * pull-to-refresh resets to page 1 and asks myCommission.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.adapter.CommissionAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.HeadCommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CommissionView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.CommissionPresenter;

/**
 * 佣金：已结算 / 待结算 / 可转出佣金与佣金订单明细；可把佣金转出到可提现金额（佣金账户的 accountCanWithdraw 为商家余额）
 */
public class CommissionActivity extends MvpActivity<CommissionPresenter> implements CommissionView, XRecyclerView.LoadingListener, View.OnClickListener {
    private TextView tvCommissionFinish;
    private TextView tvCommissionWait;
    private TextView tvCommissionOut;
    private TextView tvNotice;
    private View llNoStick;
    private View emptyView;
    private XRecyclerView mRecyclerView;
    private CommissionAdapter mAdapter;
    /**
     * Holds the commission that can be moved out, taken from commission_out. It stays null until
     * setHeadCommissionEntity runs.
     */
    private String mCanWithdraw;
    /**
     * Holds the balance taken from accountCanWithdraw, which is passed along with mCanWithdraw to
     * the transfer screen.
     */
    private String mBalanceMoney;
    /**
     * The 1-based page of the order list. onLoadMore increments it before asking, and the
     * callbacks step it back when a later page comes back empty.
     */
    private int pageNum = 1;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_commission_detail);
        ((TextView) findViewById(R.id.title)).setText("佣金");
        tvCommissionFinish = (TextView) findViewById(R.id.tv_commission_finish);
        tvCommissionWait = (TextView) findViewById(R.id.tv_commission_wait);
        tvCommissionOut = (TextView) findViewById(R.id.tv_commission_out);
        tvNotice = (TextView) findViewById(R.id.tv_commission_notice);
        llNoStick = findViewById(R.id.ll_no_stick);
        emptyView = findViewById(R.id.empty_view);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        mvpPresenter.judgePasterSetting();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_roll_out).setOnClickListener(this);
        findViewById(R.id.tv_open_stick).setOnClickListener(this);
    }

    @Override
    protected CommissionPresenter createPresenter() {
        return new CommissionPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_roll_out:
                Bundle bundle = new Bundle();
                // IS_MONEY_OUT true and isCommission 1 mark this as a commission transfer out for
                // MoneyInOrOutActivity. The amounts are the last ones received and are null if the
                // totals have not yet arrived.
                bundle.putBoolean("IS_MONEY_OUT", true);
                bundle.putString("ACCOUNT_MONEY", mCanWithdraw);
                bundle.putString("BALANCE_MONEY", mBalanceMoney);
                bundle.putInt("isCommission", 1);
                toActivity(MoneyInOrOutActivity.class, bundle);
                break;
            case R.id.tv_open_stick:
                toActivity(TableStickActivity.class);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resets paging, but this call asks only for the totals through myCommission.
        // commissionOrderList is requested with a page number only from onLoadMore.
        pageNum = 1;
        mvpPresenter.myCommission();
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        mvpPresenter.commissionOrderList(pageNum);
    }

    private void stopRefresh() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setHeadCommissionEntity(HeadCommissionEntity entity) {
        mCanWithdraw = entity.getCommission_out();
        mBalanceMoney = entity.getAccountCanWithdraw();
        tvCommissionFinish.setText(entity.getCommission_finish());
        tvCommissionWait.setText(entity.getCommission_wait());
        tvCommissionOut.setText(entity.getCommission_out());
        tvNotice.setText(entity.getCommission_notice());
    }

    @Override
    public void setEmptyHeadCommissionEntity(String msg) {
        showToast(msg);
    }

    @Override
    public void setCommissionEntity(CommissionEntity entity) {
        stopRefresh();
        emptyView.setVisibility(View.GONE);
        // Page 1 gets a new adapter so old rows are dropped, while later pages append.
        if (pageNum == 1 || mAdapter == null) {
            mAdapter = new CommissionAdapter();
            mRecyclerView.setAdapter(mAdapter);
        }
        if (entity.getOrder_list() == null || entity.getOrder_list().isEmpty()) {
            // An empty page undoes the increment from onLoadMore and stops further load-more. For
            // example, an empty page 4 leaves pageNum at 3.
            pageNum--;
            mRecyclerView.setNoMore(true);
        } else {
            mAdapter.addData(entity.getOrder_list());
        }
    }

    @Override
    public void setEmptyCommissionEntity() {
        stopRefresh();
        // On page 1 an empty reply clears the list and shows the empty view. On later pages the
        // rows already shown stay and only paging stops.
        if (pageNum == 1) {
            mAdapter = new CommissionAdapter();
            mRecyclerView.setAdapter(mAdapter);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            pageNum--;
            mRecyclerView.setNoMore(true);
        }
    }

    @Override
    public void setErrCommissionEntity(String msg) {
        stopRefresh();
        showToast(msg);
    }

    @Override
    public void isSucceed(boolean isclear, String errcode, String msg) {
        // isclear true hides the ll_no_stick prompt, and false shows it.
        llNoStick.setVisibility(isclear ? View.GONE : View.VISIBLE);
    }
}
