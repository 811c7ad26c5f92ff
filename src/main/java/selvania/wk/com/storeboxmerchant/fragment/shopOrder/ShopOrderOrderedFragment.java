/*
 * Shows a pull-to-refresh, load-more list of shop orders that ShopOrderListPresenter fetches page
 * by page, always passing 1 as the second argument. onRefresh and onLoadMore set pageNum and ask
 * the presenter for that page. The presenter answers through setOrderList, which either builds a
 * new adapter for a first page or appends to the current one. pageNum, pages and numpage are the
 * paging state shared by these three methods. Tapping the empty view runs a refresh.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class ShopOrderOrderedFragment extends MvpFragment<ShopOrderListPresenter> implements ShopOrderListView, XRecyclerView.LoadingListener {

    @BindView(R.id.order_list)
    XRecyclerView orderRecycler;

    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * A new instance replaces this whenever a first page arrives, so any outside reference to an
     * older adapter goes stale.
     */
    private ShopOrderAdapter mAdapter;
    Unbinder unbinder;
    /**
     * Counts every non-null reply ever received; the value 1 forces a new adapter whatever pageNum
     * is.
     */
    private int numpage = 0;
    /**
     * pages is the total page count from the last reply; pageNum is the page last requested, and
     * it is 1 after any refresh.
     */
    private int pages, pageNum;

    @Override
    protected ShopOrderListPresenter createPresenter() {
        return new ShopOrderListPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        // Binding must come before initView, which uses the bound fields; onDestroyView releases
        // the unbinder.
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        // XRecyclerView shows emptyView in place of the rows while the adapter has no items.
        orderRecycler.setEmptyView(emptyView);
        // Gives the list an adapter before any data arrives; the first reply to setOrderList swaps
        // it out.
        mAdapter = new ShopOrderAdapter(getActivity(), 1);
        orderRecycler.setAdapter(mAdapter);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);

    }

    @Override
    protected void setListener() {
        orderRecycler.setLoadingListener(this);
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }

    @Override
    public void setOrderList(ShopOrderListEntity listBeen) {
        // A null reply is ignored entirely, and stopRefresh is not called for it.
        if (listBeen!=null){
            pages = listBeen.getPages();
            List<ShopOrderListEntity.ListBean> list = listBeen.getList();
            numpage++;
            // Trace: the first reply ever makes numpage 1 and builds a new adapter. A later
            // refresh sets pageNum to 1 and takes the second branch, which also builds a new
            // adapter. A load-more for page 3 leaves pageNum at 3 and appends.
            if (numpage == 1) {
                mAdapter = new ShopOrderAdapter(getActivity(), 1);
                mAdapter.addData(list);
                orderRecycler.setAdapter(mAdapter);
                mAdapter.setFilterType(5);
                stopRefresh();
            } else if (1 == pageNum) {
                mAdapter = new ShopOrderAdapter(getActivity(), 1);
                mAdapter.addData(list);
                orderRecycler.setAdapter(mAdapter);
                mAdapter.setFilterType(5);
                stopRefresh();
            } else {
                //如果是加载更多
                if (null != list) {
                    mAdapter.addData(list);
                    mAdapter.setFilterType(5);
                    stopRefresh();
                } else {
                    // No list came back for the requested page, so stepping pageNum back lets the
                    // next load-more ask for the same page again.
                    pageNum--;
                    stopRefresh();
                }
            }
        }
    }

    /**
     * Ends both the pull-down and the load-more indicators, whichever one started the request.
     */
    private void stopRefresh() {
        orderRecycler.setRefreshing(false);
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields; the binder throws if this is called a second time.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Resets paging so the reply is handled as a first page and replaces the list.
        pageNum = 1;
        mvpPresenter.getShopOrderList(pageNum, 1);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        // Example: pages is 3 and pageNum was 3, so pageNum becomes 4 and 3 >= 4 fails. No request
        // is sent, the toast says everything is loaded, and pageNum stays at 4.
        if (pages >= pageNum) {
            mvpPresenter.getShopOrderList(pageNum, 1);
        } else {
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }
}
