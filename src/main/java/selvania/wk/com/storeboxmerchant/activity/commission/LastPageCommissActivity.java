/*
 * Shows a commission screen with a header holding the total and settled amounts, a paged order
 * list, and a help dialog on the top-right button. Each page is requested through
 * payCommissionList and arrives in setCommissionEntity, which also fills the header on page 1.
 * setEmptyCommissionEntity handles a response with no data. setupViews asks for page 1, and
 * XRecyclerView's refresh and load-more callbacks ask for fresh or later pages, sharing pageNum
 * and pages.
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
import selvania.wk.com.storeboxmerchant.adapter.CommissionAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.LastPageCommissView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.LastPageCommissPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 支付尾页佣金页面
 */
public class LastPageCommissActivity extends MvpActivity<LastPageCommissPresenter> implements LastPageCommissView, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.tv_staff_commission)
    TextView tvStaffCommission;
    @BindView(R.id.tv_withdraw_commission)
    TextView tvWithdrawCommission;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    /**
     * Recreated on every page-1 response; later pages append to it.
     */
    private CommissionAdapter mAdapter;
    private int pageNum = 1;
    /**
     * Page limit from the latest response's page field. It is 0 until the first response arrives.
     */
    private int pages;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_last_page_commiss);
        ButterKnife.bind(this);

        initView();
        initRecycle();

        // The initial load asks for page 1 directly.
        mvpPresenter.payCommissionList(pageNum);
    }

    private void initView() {
        title.setText("支付尾页佣金");

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackground(ContextCompat.getDrawable(LastPageCommissActivity.this, R.mipmap.red_ask_icon));
    }

    private void initRecycle() {

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The activity handles both refresh and load-more.
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    protected LastPageCommissPresenter createPresenter() {
        return new LastPageCommissPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.payCommissionList(pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;

        // Example: with pages 4 and pageNum 4, pageNum becomes 5, the check fails, and the
        // indicators complete with an all-loaded toast. pageNum stays at 5 until onRefresh resets
        // it.
        if (Integer.valueOf(pages) >= pageNum) {
            mvpPresenter.payCommissionList(pageNum);
        } else {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            ToastUtil.show(LastPageCommissActivity.this, "数据已全部加载");
        }
    }

    private void stopRefresh() {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onClick(View view) {

        // One handler serves both bound ids; any other id does nothing.
        switch (view.getId()) {

            case R.id.btn_back:
                finishActivity(LastPageCommissActivity.this);
                break;

            case R.id.tv_right:

                // Both dialog callbacks are empty, so the dialog only explains the figure.
                CommonDialog.createDialog(LastPageCommissActivity.this,
                        true, true, false, true)
                        .setTitle("支付尾页佣金")
                        .setMessage("您的顾客支付完成后进入优选商城购，24小时内购买的商品产生的佣金。")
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
    public void setCommissionEntity(CommissionEntity mCommissionEntity) {
        // The header changes only on page 1, so appending later pages keeps the totals from the
        // first response.
        if (pageNum == 1) {
            tvStaffCommission.setText(mCommissionEntity.getTotal());
            tvWithdrawCommission.setText("已结算:" + mCommissionEntity.getTotal_complete());
        }

        // pages is refreshed from every response, so the load-more limit can change between pages.
        pages = mCommissionEntity.getPage();

        if (1 != pageNum) {

            // A later page without an order list rolls pageNum back, so the next load-more asks
            // for the same page again. For example, pageNum 3 becomes 2, and the next load-more
            // requests 3.
            if (mCommissionEntity.getOrder_list() != null) {
                mAdapter.addData(mCommissionEntity.getOrder_list());
                stopRefresh();
            } else {
                pageNum--;
                stopRefresh();
            }

        } else {
            // Page 1 installs a new adapter, so a refresh discards the rows of earlier pages.
            mAdapter = new CommissionAdapter();
            mAdapter.addData(mCommissionEntity.getOrder_list());
            mRecyclerView.setAdapter(mAdapter);
            stopRefresh();
        }

    }

    /**
     * With no data, the loading indicators are stopped and a load-more page can be asked for again;
     * the list shown stays as it is.
     */
    @Override
    public void setEmptyCommissionEntity() {
        // Rolling back only above page 1 keeps pageNum at least 1. An empty page 3 leaves pageNum
        // at 2, while an empty page 1 leaves it at 1.
        if (pageNum > 1) {
            pageNum--;
        }
        stopRefresh();
    }
}
