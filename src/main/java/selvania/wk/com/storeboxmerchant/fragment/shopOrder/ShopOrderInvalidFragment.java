/*
 * Shows a paged list of the merchant's invalid orders with pull-to-refresh and load-more.
 * onRefresh and onLoadMore ask the presenter for a page along with the constant 3, which is also
 * given to every ShopOrderAdapter here. setOrderList builds a new adapter or appends rows
 * depending on pageNum. Views are bound in setupViews and unbound in onDestroyView, and tapping
 * the empty view reloads page 1.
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

/**
 * description：商家服务中心-商户订单-失效订单页Fragment
 */


public class ShopOrderInvalidFragment extends MvpFragment<ShopOrderListPresenter> implements ShopOrderListView,
        XRecyclerView.LoadingListener {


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

    Unbinder unbinder;


    @Override
    protected ShopOrderListPresenter createPresenter() {
        return new ShopOrderListPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        // Binding precedes initView, which uses orderRecycler and emptyView.
        unbinder = ButterKnife.bind(this, view);
        initView();
    }

    private void initView() {
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        orderRecycler.setEmptyView(emptyView);
        // This first adapter fills the list only until the first response replaces it.
        mAdapter = new ShopOrderAdapter(getActivity(), 3);
        orderRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        orderRecycler.setLoadingListener(this);
        // The empty state doubles as a retry: a tap reloads page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onRefresh();
            }
        });
    }

    private ShopOrderAdapter mAdapter;
    /**
     * pages holds the total from the last response, pageNum the page last requested, and numpage
     * the count of non-null responses. numpage is never reset, so only the very first response
     * takes the numpage == 1 branch.
     */
    private int pages, pageNum, numpage = 0;


    @Override
    public void setOrderList(ShopOrderListEntity orderList) {
        if (orderList != null) {
            pages = orderList.getPages();
            List<ShopOrderListEntity.ListBean> list = orderList.getList();
            numpage += 1;
            // The first response and every refresh rebuild the adapter; later pages are appended
            if (numpage == 1) {
                mAdapter = new ShopOrderAdapter(getActivity(), 3);
                mAdapter.addData(list);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // A load-more reply is appended; a null list rolls pageNum back so the same page
                // is asked for again.
                if (1 != pageNum) {
                    if (list != null) {
                        mAdapter.addData(list);
                        stopRefresh();
                    } else {
                        pageNum--;
                        stopRefresh();
                    }
                } else {
                    // pageNum 1 means a refresh, so the old rows go with the old adapter.
                    mAdapter = new ShopOrderAdapter(getActivity(), 3);
                    mAdapter.addData(list);
                    orderRecycler.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        }
    }

    private void stopRefresh() {
        // Ends both the header and footer indicators, whichever request was running.
        orderRecycler.setRefreshing(false);
        topView();
    }

    private void topView() {
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getShopOrderList(pageNum, 3);
    }

    @Override
    public void onLoadMore() {
        // With pages = 2 and page 2 loaded, pageNum becomes 3, no request is sent, topView stops
        // the footer and the all-loaded toast shows. pageNum stays 3 until onRefresh sets it back
        // to 1.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getShopOrderList(pageNum, 3);
        } else {
            topView();
            ToastUtil.show(getActivity(), "数据已全部加载");

        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }
}
