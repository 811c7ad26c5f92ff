/*
 * Shows the paged list of automatic settlement orders, under a header that holds the unsettled
 * fund amount. setupViews inflates the header before building the list, then asks the presenter
 * for page 1. The presenter answers through setAutoClearEntity or emptyListData. Pull-to-refresh
 * resets pageNum to 1 and load-more advances it. Both share pageNum and pages with the result
 * callback, which uses pageNum to decide whether to replace the rows or append to them.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.AutoClearAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.AutoClearEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AutoClearView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AutoClearPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class AutoClearActivity extends MvpActivity<AutoClearPresenter> implements AutoClearView,
        XRecyclerView.LoadingListener {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    private View mHeadView;
    TextView tvForTheMoney;
    private AutoClearAdapter mAdapter;
    /**
     * Page requested last; while it is 1, the next result replaces the list instead of extending
     * it.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest response. It stays zero until the first one arrives, so a
     * load-more before then moves pageNum to 2, fails the check and stops at once.
     */
    private int pages;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_auto_clear);
        ButterKnife.bind(this);
        title.setText("自动结算记录");
        // Order matters: the header view has to exist before initRecyclerView adds it to the list,
        // and tvForTheMoney must be found before the first result is shown.
        initHeadView();
        initRecyclerView();
        mvpPresenter.autoSettlementOrderList(pageNum);
    }

    private void initHeadView() {
        mHeadView = View.inflate(AutoClearActivity.this, R.layout.layout_auto_clear_head, null);
        AutoUtils.autoSize(mHeadView);
        tvForTheMoney = (TextView) mHeadView.findViewById(R.id.tv_for_the_money);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.addHeaderView(mHeadView);
        mAdapter = new AutoClearAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        mRecyclerview.setLoadingListener(this);
    }

    @Override
    protected AutoClearPresenter createPresenter() {
        return new AutoClearPresenter(AutoClearActivity.this, this);
    }

    @Override
    public void setAutoClearEntity(AutoClearEntity autoClearEntity) {
        // A first-page result clears the old rows and is the only result that updates the header
        // amount.
        if (pageNum == 1) {
            mAdapter.getmList().clear();
            tvForTheMoney.setText(autoClearEntity.getUnsettlement_fund_amount());
        }
        pages = autoClearEntity.getTotal_page();
        mAdapter.addData(autoClearEntity.getSettlement_order_list());
        // Ends whichever refresh or load-more indicator started this request.
        stopRefresh();
    }

    @Override
    public void emptyListData() {
        stopRefresh();
    }

    private void stopRefresh() {
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.autoSettlementOrderList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum moves forward before the check. For example, with pages 3 and page 3 shown, it
        // becomes 4, 3 >= 4 is false, so no request is sent and a toast says there is no more
        // data.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.autoSettlementOrderList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(this, "暂无更多数据");
        }
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }
}
