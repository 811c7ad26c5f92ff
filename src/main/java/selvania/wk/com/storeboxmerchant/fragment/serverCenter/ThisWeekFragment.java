/*
 * Shows this week's commodity sales: a header with the date range, the sold count and the total
 * value, above a paged list. setupViews binds the views, builds the header, configures the list
 * with this fragment as its pull listener, computes the range and attaches the adapter.
 * requestNetworkData, onRefresh and onLoadMore then ask the presenter for a page, and the answer
 * comes back through UpdateUI or haveNoData. pageNum and pages are shared between the request
 * methods and UpdateUI.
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
 * 说明：本周界面.
 */
public class ThisWeekFragment extends MvpFragment<CommoditySalesPresenter>
        implements CommoditySalesView, XRecyclerView.LoadingListener {
    /**
     * Range sent with every request. Set in setupViews, renewed on refresh and reused by load-more.
     */
    private String startTime;
    private String endTime;

    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.iv_noData)
    ImageView mIvNoData;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;

    private TextView mTvTime;
    private TextView mMSalesVolume;
    private TextView mMTotalValue;

    private Unbinder mBind;
    /**
     * Holds only the items of the latest response, not the accumulated list.
     */
    private List<CommoditySalesEntity.ListBean> mList;
    private CommoditySalesAdapter adater;
    /**
     * pages is the total page count from the last response and pages is checked by onLoadMore;
     * pageNum is the last requested page, counted from 1.
     */
    private int pages, pageNum;
    private int mNum;
    private double mMoney;
    private View headLayoutView;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_this_week;
    }

    @Override
    protected CommoditySalesPresenter createPresenter() {
        return new CommoditySalesPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // Resetting to 1 makes UpdateUI treat the answer as a first page. If startTime or endTime
        // is still empty, for example before initDateTime has run, no request is sent.
        pageNum = 1;
        //初始化刷新时间
        if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
            // Needs initHeadView to have run first, because mTvTime lives inside the header view.
            mTvTime.setText(startTime + " - " + endTime);
            mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
        }
    }

    @Override
    protected void setupViews(View view) {
        // Order matters: binding must come first so that mXRecyclerView exists, and initHeadView
        // must precede initXRecyclerView, which adds headLayoutView as the header.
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
        // The start pattern carries a fixed 00:00:00 time and the end uses the current HH:mm:ss,
        // so the range runs from midnight of the day getMonDayDate returns up to now.
        startTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    @Override
    protected void setListener() {

    }

    private void initHeadView() {
        //头布局
        headLayoutView = View.inflate(getActivity(), R.layout.fragment_commodity_sales_head_layout, null);
        AutoUtils.autoSize(headLayoutView);
        mTvTime = (TextView) headLayoutView.findViewById(R.id.tv_time);
        mMSalesVolume = (TextView) headLayoutView.findViewById(R.id.tv_sales_volume);
        mMTotalValue = (TextView) headLayoutView.findViewById(R.id.tv_total_value);
    }

    private void initXRecyclerView() {
        //设置ReyclerView样式
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(manager);
        //设置上拉和下拉的样式
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addHeaderView(headLayoutView);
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
        // Recomputing the range means a refresh covers data up to the moment of the pull, not the
        // moment of setup.
        initDateTime();
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // pageNum is incremented before the check. With pages = 3 and pageNum = 3, the next pull
        // makes pageNum 4; 3 >= 4 fails, so only the spinners stop and the toast shows.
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

    @Override
    public void UpdateUI(CommoditySalesEntity entity) {
        if (entity != null) {
            //不显示无数据图标
            mRlNoData.setVisibility(View.GONE);
            // 商品销售数量(个)
            mNum = entity.getShellNum();
            // The totals are overwritten by every response, so values from a later page replace
            // those from the first.
            mMSalesVolume.setText(Integer.toString(mNum));
            // 商品销售总价值 (元)
            mMoney = entity.getShellMoney();
            mMTotalValue.setText(String.valueOf(mMoney));
            //商品列表
            mList = entity.getList();
            // 总页数
            pages = Integer.valueOf(entity.getPages());

            // A first page, whether an initial load or a refresh, stops the spinners even when its
            // list is empty. A later page with items is added through addData and stops them. An
            // empty later page only steps pageNum back, for example from 4 to 3, so the next pull
            // asks for the same page again.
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
        // Only the empty-state layout is shown; the header totals and the list keep what they
        // already had.
        mRlNoData.setVisibility(View.VISIBLE);
    }
}
