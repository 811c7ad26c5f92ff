/*
 * Shows a paged loan list below a header of three totals, using XRecyclerView pull-to-refresh and
 * load-more. setupViews builds the header, attaches it to the list and requests page 1; the
 * presenter answers through setLoansEntity, emptyListData or error. pageNum is the page last
 * requested, and pages is the total page count from the last response. mYfkOrderId is the order id
 * from a first page, which each load-more request passes back. Refresh resets to page 1 with a
 * null id and a fresh adapter, while load-more appends rows to the existing adapter.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.LoansAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.LoansEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.LoansView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.LoansPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 贷款  云付款
 */
public class LoansActivity extends MvpActivity<LoansPresenter> implements LoansView, XRecyclerView.LoadingListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview_name)
    XRecyclerView mRecyclerview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView emptyViewBtn;
    private View mHeadView;
    private LoansAdapter mAdapter;
    private String mYfkOrderId;
    /**
     * Starts at 1; a failed load-more is rolled back so the same page is requested again.
     */
    private int pageNum = 1;
    /**
     * Zero until the first setLoansEntity, so a load-more before then ends with the all-loaded
     * message.
     */
    private int pages;
    private TextView tv_should_repayment;
    private TextView tv_has_been_payment;
    private TextView tv_no_reimbursement;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_loans);
        ButterKnife.bind(this);
        title.setText("贷款");
        // The header view must exist before initRecyclerView adds it to the list.
        initHeadView();
        initRecyclerView();
        // The first page is requested with a null order id.
        mvpPresenter.getLoans(pageNum, null);
    }


    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayout.VERTICAL);
        mRecyclerview.setLayoutManager(manager);
        // 刷新与加载更多的进度样式
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        mRecyclerview.setLoadingListener(this);
        mRecyclerview.addHeaderView(mHeadView);
    }

    private void initHeadView() {
        mHeadView = View.inflate(this, R.layout.head_loans_layout, null);
        AutoUtils.autoSize(mHeadView);
        tv_should_repayment = (TextView) mHeadView.findViewById(R.id.tv_should_repayment);
        tv_has_been_payment = (TextView) mHeadView.findViewById(R.id.tv_has_been_payment);
        tv_no_reimbursement = (TextView) mHeadView.findViewById(R.id.tv_no_reimbursement);
    }


    @Override
    protected void setListener() {

    }

    @Override
    protected LoansPresenter createPresenter() {
        return new LoansPresenter(this, this);
    }


    @OnClick({R.id.btn_back, R.id.btn_refresh_list})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_refresh_list:
                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getLoans(pageNum,null);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        // Example: with pages 3 and pageNum 2, the increment makes 3 and page 3 is requested with
        // mYfkOrderId. With pageNum 3 it makes 4, the check fails, and the only result is that the
        // spinners stop and the all-loaded toast appears.
        if (pages >= pageNum) {
            mvpPresenter.getLoans(pageNum, mYfkOrderId);
        } else {
            stopRefresh();
            ToastUtil.show(this, "数据已全部加载");
        }

    }

    /**
     * Ends both the refresh and the load-more indicators, since a response or failure can follow
     * either gesture.
     */
    private void stopRefresh() {
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void emptyListData(LoansEntity loansEntity) {
        stopRefresh();
        // An empty adapter replaces any old one, so earlier rows disappear while the header shows
        // the totals from this response.
        mAdapter = new LoansAdapter();
        mRecyclerview.setAdapter(mAdapter);
        // loansEntity is read without a null check, so the presenter must pass a non-null entity.
        mYfkOrderId = loansEntity.getYfk_order_id();
        tv_has_been_payment.setText(loansEntity.getAvg_plan_repayment_fee());
        tv_no_reimbursement.setText(loansEntity.getBlance_unrepayment_total_fee());
        tv_should_repayment.setText(loansEntity.getActual_repayment_total_fee());
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setLoansEntity(LoansEntity loansEntity) {
        emptyView.setVisibility(View.GONE);
        // Only a first page updates the order id and the header totals.
        if (pageNum == 1) {
            mYfkOrderId = loansEntity.getYfk_order_id();
            tv_has_been_payment.setText(loansEntity.getAvg_plan_repayment_fee());
            tv_no_reimbursement.setText(loansEntity.getBlance_unrepayment_total_fee());
            tv_should_repayment.setText(loansEntity.getActual_repayment_total_fee());
        }
        pages = loansEntity.getTotal_page();
        if (1 != pageNum) {
            if (loansEntity.getList() != null) {
                mAdapter.addData(loansEntity.getList());
                stopRefresh();
            } else {
                // A later page without a list rolls pageNum back, so the next load-more requests
                // that page again.
                --pageNum;
            }
        } else {
            // Page 1 always gets a fresh adapter, which drops rows left from earlier pages.
            mAdapter = new LoansAdapter();
            mAdapter.addData(loansEntity.getList());
            mRecyclerview.setAdapter(mAdapter);
            stopRefresh();
        }
    }

    @Override
    public void error(String error_msg) {
        stopRefresh();
        // Page 1 is never rolled back; a failed later page is rolled back, so the next load-more
        // retries it.
        if (pageNum > 1) {
            --pageNum;
        }
        // The empty view appears only when no rows are already showing.
        if (mAdapter != null && mAdapter.getmList() != null && mAdapter.getmList().size() > 0) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }
    }
}
