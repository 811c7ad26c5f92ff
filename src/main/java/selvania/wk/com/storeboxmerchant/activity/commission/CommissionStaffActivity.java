/*
 * Shows a staff commission screen: a header with the total and the settled amount, a paged list of
 * staff rows, and a help dialog behind the top-right button. setupViews builds the views and asks
 * the presenter for the summary, which returns through setAscriptionInfoEntity. List pages are
 * requested through staffList from XRecyclerView's pull-to-refresh and load-more callbacks, and
 * each result arrives in setCommissionStaffListEntity. pageNum and pages are shared between those
 * callbacks: pageNum is the page last asked for, and pages is the limit from the last response.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.NewCommissionStaffAdapter;
import selvania.wk.com.storeboxmerchant.entity.commission.AscriptionInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.commission.CommissionStaffListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.CommissionStaffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.CommissionStaffPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 员工佣金
 */
public class CommissionStaffActivity extends MvpActivity<CommissionStaffPresenter> implements CommissionStaffView, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.tv_staff_commission)
    TextView tvStaffCommission;
    @BindView(R.id.tv_withdraw_commission)
    TextView tvWithdrawCommission;
    @BindView(R.id.address_list)
    XRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;

    /**
     * Replaced by a new instance whenever page 1 arrives, so only the adapter built for the latest
     * first page is attached to the list.
     */
    private NewCommissionStaffAdapter mAdapter;
    /**
     * 1-based page last requested. onRefresh resets it to 1, and onLoadMore advances it.
     */
    private int pageNum = 1;
    /**
     * Limit for pageNum, taken from the count field of the latest list response. It is 0 until a
     * response arrives, so a load-more before then goes to page 2, fails 0 >= 2, and stops at
     * once.
     */
    private int pages;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_commission_staff2);
        // Binding must come after setContentView so the lookups find the inflated views, and
        // before initView, which uses them.
        ButterKnife.bind(this);

        initView();
        initRecycle();

        mvpPresenter.staffInfo();
    }

    private void initRecycle() {
        // This adapter is not attached here; setCommissionStaffListEntity attaches a fresh one
        // when page 1 arrives.
        mAdapter = new NewCommissionStaffAdapter();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The activity itself receives both onRefresh and onLoadMore.
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    protected CommissionStaffPresenter createPresenter() {
        return new CommissionStaffPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }

    private void initView() {
        title.setText("总员工佣金");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackground(ContextCompat.getDrawable(CommissionStaffActivity.this, R.mipmap.red_ask_icon));
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onClick(View view) {

        // Both bound ids share this handler, and any other id falls through with no effect.
        switch (view.getId()) {

            case R.id.btn_back:
                finishActivity(this);
                break;

            case R.id.tv_right:
                // Both dialog callbacks are empty, so the dialog only shows the explanation text.
                CommonDialog.createDialog(CommissionStaffActivity.this,
                        true, true, false, true)
                        .setTitle("员工佣金")
                        .setMessage("店员开通员工贴，推荐顾客通过扫描自己的“员工贴”关注或进入商城，相应员工获得订单金额的5%佣金。轻松提升员工营销积极性，让员工能够自主创收，实现共赢。")
                        .setOnEventListener(new CommonDialog.OnEventClickListener() {
                            @Override
                            public void onCustomCallback() {

                            }

                            @Override
                            public void onOkCallback() {

                            }
                        }).show();
                break;
        }
    }


    @Override
    public void setAscriptionInfoEntity(AscriptionInfoEntity.DataBean mAscriptionInfoEntity) {
        // The amounts are shown exactly as returned; only the settled amount gets a fixed prefix.
        tvStaffCommission.setText(mAscriptionInfoEntity.getTotal_fee());
        tvWithdrawCommission.setText("已结算:" + mAscriptionInfoEntity.getComplete_fee());
    }

    @Override
    public void setCommissionStaffListEntity(CommissionStaffListEntity mCommissionStaffListEntity) {

        if (mCommissionStaffListEntity != null) {


            // pages is updated before the list is checked, so the load-more limit always follows
            // the latest non-null response.
            pages = mCommissionStaffListEntity.getCount();

            if (mCommissionStaffListEntity.getList() != null) {
                // Later pages append to the current adapter, while page 1 builds a new adapter, so
                // a refresh drops the rows loaded earlier.
                if (1 != pageNum) {

                    if (mCommissionStaffListEntity.getList() != null) {
                        mAdapter.addData(mCommissionStaffListEntity.getList());
                        mAdapter.setmType(1);
                        stopRefresh();
                    } else {
                        pageNum--;
                    }

                } else {

                    mAdapter = new NewCommissionStaffAdapter();
                    mRecyclerView.setAdapter(mAdapter);
                    mAdapter.setmType(1);
                    mAdapter.addData(mCommissionStaffListEntity.getList());
                    stopRefresh();
                }


            }

        }

    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next response replace the list instead of appending to it.
        pageNum = 1;
        mvpPresenter.staffList(pageNum);
    }

    @Override
    public void onLoadMore() {

        // pageNum is advanced before the check. With pages 3 and pageNum 3, it becomes 4, 3 >= 4
        // fails, and the spinners stop with an all-loaded toast. pageNum then stays at 4 until a
        // refresh.
        pageNum++;

        if (Integer.valueOf(pages) >= pageNum) {
            mvpPresenter.staffList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(CommissionStaffActivity.this, "数据已全部加载");
        }
    }

    /**
     * Clears both the refresh and the load-more indicator, whichever one is running.
     */
    private void stopRefresh() {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }
}
