/*
 * Shows today's commodity sales: the sold count and total value in a header above a paged list,
 * with the header's time label hidden. setupViews binds the views, builds the header, configures
 * the list, computes today's range and attaches the adapter. requestNetworkData, onRefresh and
 * onLoadMore send page requests to the presenter, and each answer comes back through UpdateUI or
 * haveNoData. pageNum is advanced on the request side and rolled back in UpdateUI when a later
 * page comes back empty.
 */
package selvania.wk.com.storeboxmerchant.fragment.serverCenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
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
import selvania.wk.com.storeboxmerchant.adapter.CommoditySalesAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CommoditySalesView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.CommoditySalesPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 说明：今日界面.
 */
public class TodayFragment extends MvpFragment<CommoditySalesPresenter>
        implements CommoditySalesView, XRecyclerView.LoadingListener {

    /**
     * Range sent with every request. Set in setupViews, renewed on refresh and reused by load-more.
     */
    private String startTime;
    private String endTime;

    private Unbinder mBind;
    private CommoditySalesAdapter adater;
    /**
     * Total page count from the last response, read by onLoadMore as the upper bound.
     */
    private int pages;
    /**
     * Last requested page, counted from 1; it is reset to 1 by requestNetworkData and onRefresh.
     */
    private int pageNum;
    private int mNum;
    private double mMoney;
    /**
     * Holds only the latest response's items, not the whole list.
     */
    private List<CommoditySalesEntity.ListBean> mList;
    private TextView mMSalesVolume;
    private TextView mMTotalValue;
    private TextView mTvTime;
    private View headLayoutView;

    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.iv_noData)
    ImageView mIvNoData;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_today;
    }

    @Override
    protected CommoditySalesPresenter createPresenter() {
        return new CommoditySalesPresenter(this, getActivity());
    }

    /**
     * 访问网络获取数据
     */
    @Override
    protected void requestNetworkData() {
        // Resetting to 1 makes UpdateUI treat the answer as a first page. Without a range from
        // initDateTime no request goes out, and unlike the weekly screen the hidden time label is
        // never filled.
        pageNum = 1;
        //初始化头布局数据
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
        }
    }

    /**
     * 初始化控件
     *
     * @param view
     */
    @Override
    protected void setupViews(View view) {
        // Binding must come first so that mXRecyclerView exists, and initHeadView must precede
        // initXRecyclerView, whose first step adds headLayoutView as the header.
        mBind = ButterKnife.bind(this, view);
        initHeadView();
        initXRecyclerView();
        initDateTime();
        setData();
    }

    private void setData() {
        adater = new CommoditySalesAdapter(getActivity());
        mXRecyclerView.setAdapter(adater);
    }

    private void initDateTime() {
        // Both ends come from getCurrentDate; the start pattern fixes the time at 00:00:00, so the
        // range runs from today's midnight up to now.
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void setListener() {

    }

    /**
     * 设置头布局
     */
    private void initHeadView() {
        //头布局
        headLayoutView = View.inflate(getActivity(), R.layout.fragment_commodity_sales_head_layout, null);
        AutoUtils.autoSize(headLayoutView);

        mTvTime = (TextView) headLayoutView.findViewById(R.id.tv_time);
        // The label is hidden, and nothing in this fragment sets its text.
        mTvTime.setVisibility(View.GONE);
        mMSalesVolume = (TextView) headLayoutView.findViewById(R.id.tv_sales_volume);
        mMTotalValue = (TextView) headLayoutView.findViewById(R.id.tv_total_value);
    }

    /**
     * 设置ReyclerView
     */
    private void initXRecyclerView() {
        //添加表头
        mXRecyclerView.addHeaderView(headLayoutView);
        //设置ReyclerView样式
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        //设置上拉和下拉的样式
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view fields once the view tree is destroyed.
        mBind.unbind();
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        // Recomputing the range moves the end time up to the moment of the pull.
        initDateTime();
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // pageNum is incremented before the check. With pages = 1, the first pull makes pageNum 2;
        // 1 >= 2 fails, so only the spinners stop and the toast shows.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
        } else {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    private void stopRefresh() {
        // Both indicators are reset because either gesture may have started the request.
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    /**
     * 更新UI界面
     *
     * @param entity
     */
    @Override
    public void UpdateUI(CommoditySalesEntity entity) {
        if (entity != null) {
            //不显示无数据图标
            mRlNoData.setVisibility(View.GONE);
            // 商品销售数量(个)
            mNum = entity.getShellNum();
            // The totals are replaced by every response, including later pages.
            mMSalesVolume.setText(Integer.toString(mNum));
            // 商品销售总价值 (元)
            mMoney = entity.getShellMoney();
            mMTotalValue.setText(String.valueOf(mMoney));
            //商品列表
            mList = entity.getList();
            // 总页数
            pages = Integer.valueOf(entity.getPages());

            // A first page always stops the spinners, even when its list is empty. A later page
            // with items is added and stops them. An empty later page only steps pageNum back, for
            // example from 2 to 1, so the next pull requests page 2 again.
            if (pageNum == 1) {
                if (mList != null && mList.size() > 0) {
                    adater.addData(pageNum, mList);
                }
                stopRefresh();
            } else {
                if (mList != null && mList.size() > 0) {
                    adater.addData(pageNum, mList);
                    stopRefresh();
                } else {
                    pageNum = pageNum - 1;
                }
            }
        } else {
            // A null entity stops loading and switches to the empty state.
            stopRefresh();
            haveNoData();
        }
    }

    /**
     * 无数据 显示图标
     */
    @Override

    public void haveNoData() {
        stopRefresh();
        // Only the empty-state layout becomes visible; the header totals and the list are left
        // unchanged.
        mRlNoData.setVisibility(View.VISIBLE);
    }
}
