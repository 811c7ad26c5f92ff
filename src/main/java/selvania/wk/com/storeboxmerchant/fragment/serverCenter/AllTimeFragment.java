/*
 * Shows commodity sales over the whole period as a scrolling list. A header above the list holds
 * the period, the quantity sold and the total value. requestNetworkData asks the presenter for
 * page 1 with empty start and end times. Each reply comes back through UpdateUI, which fills the
 * header, replaces the time range with the one the reply implies, stores the total page count and
 * passes each non-empty page to the adapter. The pull-to-refresh and load-more callbacks then
 * request pages using that stored range. pageNum and pages are shared between those callbacks and
 * UpdateUI.
 */
package selvania.wk.com.storeboxmerchant.fragment.serverCenter;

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
import selvania.wk.com.storeboxmerchant.adapter.CommoditySalesAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CommoditySalesView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.CommoditySalesPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 动卖全部时间界面
 */

public class AllTimeFragment extends MvpFragment<CommoditySalesPresenter> implements CommoditySalesView, XRecyclerView.LoadingListener {

    /**
     * 动卖时段
     */
    private TextView mTvTime;
    /**
     * 动卖数量
     */
    private TextView mMSalesVolume;
    /**
     * 动卖总值
     */
    private TextView mMTotalValue;
    /**
     * Set by ButterKnife in setupViews; the unbinder nulls these four fields again in
     * onDestroyView.
     */
    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.iv_noData)
    ImageView mIvNoData;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;
    /**
     * The header is inflated on its own and added to the list, so its text views are looked up by
     * hand rather than bound.
     */
    private View headLayoutView;
    private Unbinder mBind;
    /**
     * Empty for the first request; each reply replaces them, and refresh and load-more reuse the
     * latest values.
     */
    private String startTime;
    private String endTime;
    /**
     * pageNum is the last page requested and pages is the total reported by the latest reply;
     * onLoadMore compares them to decide whether to ask for more.
     */
    private int pageNum; //记录的当前页码
    private int pages; //总页数
    private int mNum; //商品数量
    private double mMoney; //商品总额
    private List<CommoditySalesEntity.ListBean> mList; //商品集合
    private CommoditySalesAdapter adater;//适配器

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_yesterday;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected CommoditySalesPresenter createPresenter() {
        return new CommoditySalesPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // The first load always starts at page 1, and the empty time strings leave the range to
        // the server.
        pageNum = 1;
        startTime = "";
        endTime = "";
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    @Override
    protected void setupViews(View view) {
        // Binding must come first because initXRecyclerView and setData use mXRecyclerView, and
        // the header must exist before initXRecyclerView adds it to the list.
        mBind = ButterKnife.bind(this, view);
        initHeadView();
        initXRecyclerView();
        setData();
    }

    private void setData() {
        // A fresh adapter is created on each setup and given to the list; UpdateUI adds the pages
        // to it.
        adater = new CommoditySalesAdapter(getActivity());
        mXRecyclerView.setAdapter(adater);
    }

    private void initHeadView() {
        headLayoutView = View.inflate(getActivity(), R.layout.fragment_commodity_sales_head_layout, null);
        AutoUtils.autoSize(headLayoutView);
        mTvTime = (TextView) headLayoutView.findViewById(R.id.tv_time);
        mMSalesVolume = (TextView) headLayoutView.findViewById(R.id.tv_sales_volume);
        mMTotalValue = (TextView) headLayoutView.findViewById(R.id.tv_total_value);

    }

    private void initXRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.addHeaderView(headLayoutView);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound view fields are null until setupViews binds them again.
        mBind.unbind();
    }

    @Override
    public void onRefresh() {
        // Refresh goes back to page 1 but keeps the time range taken from the last reply.
        pageNum = 1;
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check. With pages = 3 and pageNum = 2, page 3 is
        // requested. From pageNum = 3 it becomes 4, no request is sent, the spinners are stopped
        // and a toast says everything is loaded.
        pageNum += 1;
        if (pages >= pageNum) {
            mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
        } else {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    /**
     * One reply path serves both refresh and load-more, so both indicators are cleared together.
     */
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    /**
     * 获取的商品信息，更新UI
     *
     * @param commoditySalesEntity
     */
    @Override
    public void UpdateUI(CommoditySalesEntity commoditySalesEntity) {
        if (commoditySalesEntity != null) {
            mRlNoData.setVisibility(View.GONE);
            // The period starts at the entity's begin time and ends at the moment this reply is
            // handled. Later refreshes therefore query up to that moment.
            startTime = DateUtils.getStrDate(commoditySalesEntity.getTime_begin());
            endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
            mTvTime.setText(startTime + " - " + endTime);

            mNum = commoditySalesEntity.getShellNum();
            mMSalesVolume.setText(Integer.toString(mNum));

            mMoney = commoditySalesEntity.getShellMoney();
            mMTotalValue.setText(String.valueOf(mMoney));

            mList = commoditySalesEntity.getList();
            // Refreshed on every reply, so onLoadMore always checks against the latest page count.
            pages = Integer.valueOf(commoditySalesEntity.getPages());

            // On page 1 an empty list adds nothing, but the spinners still stop. The adapter gets
            // the page number together with the rows.
            if (pageNum == 1) {
                //刷新
                if (mList != null && mList.size() > 0) {
                    adater.addData(pageNum, mList);
                }
                stopRefresh();
            } else {
                if (mList != null && mList.size() > 0) {
                    //加载更多
                    adater.addData(pageNum, mList);
                    stopRefresh();
                } else {
                    // An empty later page steps pageNum back, so the next load-more asks for the
                    // same page again. The spinners are not stopped on this path.
                    pageNum -= 1;
                }
            }
        } else {
            // A null reply stops the indicators and shows the empty-state layout; the header keeps
            // its previous text.
            stopRefresh();
            haveNoData();
        }
    }

    @Override
    public void haveNoData() {
        // Only the indicators and the no-data layout change here; the list contents are left as
        // they are.
        stopRefresh();
        mRlNoData.setVisibility(View.VISIBLE);
    }

}
