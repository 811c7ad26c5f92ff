/*
 * Shows a paged order list from OutOrderPresenter; every request passes 4 and every adapter is
 * built with 3. setupViews binds views, registers for events and installs an adapter.
 * requestNetworkData, a tap on the empty view and any OrderListEvent reload page 1 through
 * onRefresh. Replies arrive in setOrderList, which uses pageNum and numpage to choose between
 * replacing and extending the list. The refusal-reason, update and item-click callbacks do nothing
 * here.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.outCater.OutOrderAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderListEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class OtherOrderFragment extends MvpFragment<OutOrderPresenter> implements OutOrderView, XRecyclerView.LoadingListener, OutOrderAdapter.ModuleClickListener {
    @BindView(R.id.order_list)
    XRecyclerView orderRecycler;
    Unbinder unbinder;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private OutOrderAdapter mAdapter;
    /**
     * Last page requested; onRefresh sets it to 1 and onLoadMore raises it.
     */
    private int pageNum;
    /**
     * Taken from the reply's getPage value and compared with pageNum to stop load-more.
     */
    private int pages;
    /**
     * Counts non-null replies; the first one builds a fresh adapter.
     */
    private int numpage = 0;
    private List<OutOrderEntity.ListBean> loadData;

    @Override
    protected OutOrderPresenter createPresenter() {
        return new OutOrderPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }

    @Override
    protected void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderRecycler.setEmptyView(emptyView);
        // An adapter is installed before the first reply, and setOrderList later replaces it.
        mAdapter = new OutOrderAdapter(getActivity(), this, 3);
        orderRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        orderRecycler.setLoadingListener(this);
        // Tapping the empty view retries the first page.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });
    }

    @Override
    public void setReason(List<OrderRefuseReasonEntity> result) {

    }

    @Override
    public void updateResult(boolean result, int status) {

    }

    @Override
    public void setOrderList(OutOrderEntity result) {
        if (result == null) {
            return;
        }
        // Example: a refresh sets pageNum 1, and the first reply makes numpage 1 and replaces the
        // adapter. A later load-more of page 2 appends to it. A later refresh replaces the adapter
        // again, so old orders are dropped.
        pages = result.getPage();
        loadData = result.getList();
        numpage++;
        if (numpage == 1) {
            mAdapter = new OutOrderAdapter(getActivity(), this, 3);
            mAdapter.addData(loadData);
            orderRecycler.setAdapter(mAdapter);
            stopRefresh();
        } else {
            if (1 != pageNum) {
                if (loadData != null) {
                    mAdapter.addData(loadData);
                    stopRefresh();
                } else {
                    // A load-more that returns no list rolls pageNum back so the same page is
                    // asked for again; the spinner is stopped on this path.
                    pageNum--;
                    stopRefresh();
                }
            } else {
                mAdapter = new OutOrderAdapter(getActivity(), this, 3);
                mAdapter.addData(loadData);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            }
        }
    }

    private void stopRefresh() {
        orderRecycler.setRefreshing(false);
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }

    @Override
    public void onItemClick(OutOrderEntity.ListBean order, int type) {

    }

    /**
     * In this EventBus, onEventMainThread runs on the main thread, so the reload can touch views
     * whichever thread posted the event.
     */
    public void onEventMainThread(OrderListEvent message) {
        onRefresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the views bound in setupViews and stops event delivery; unbind throws if called
        // twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // pageNum 1 marks the reply as a refresh in setOrderList.
        pageNum = 1;
        mvpPresenter.getOutOrderList(pageNum, 4);
    }

    @Override
    public void onLoadMore() {
        // Raised before the check. With pages 2 and pageNum 1, page 2 is requested. The following
        // call moves to 3, and then only the indicators are closed and a toast is shown.
        pageNum = pageNum + 1;
        if (pages >= pageNum) {
            mvpPresenter.getOutOrderList(pageNum, 4);
        } else {
            // Closes only the refresh and load-more indicators, without the setRefreshing call
            // that stopRefresh also makes.
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }
}
