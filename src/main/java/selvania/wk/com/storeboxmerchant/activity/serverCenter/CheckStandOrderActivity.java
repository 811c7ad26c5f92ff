/*
 * Shows a shop's paged order list for one kind of order, chosen by intent extras. The user can
 * refresh and load more pages, and in filter type 2 can switch between order kinds from a
 * drop-down. setupViews reads the extras, prepares the list and the header, then calls onRefresh.
 * onRefresh and onLoadMore ask the presenter for a page, and replies come back through
 * setReconciliationEntity or setOrderList, which build the adapter on a first page and append on
 * later ones. The request kind lives in mType; paging uses mPage for most kinds and pageNum for
 * kind 5, while pages holds the total from the last reply.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CheckStandOrderAdapter;
import selvania.wk.com.storeboxmerchant.adapter.FilterAdapter;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ReconciliationEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CheckStandOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.CheckStandOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class CheckStandOrderActivity extends MvpActivity<CheckStandOrderPresenter>
        implements CheckStandOrderView, XRecyclerView.LoadingListener {

    @BindView(R.id.tv_filterTile)
    CheckBox tvFilterTile;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_title)
    RelativeLayout spnFilter;
    @BindView(R.id.recyclerview_name)
    XRecyclerView recyclerviewName;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    //分页  0：第一页
    private int mPage;
    private PopupWindow mConditionWindow;
    private View mPopView;
    //筛选条目数据
    private List<String> mList = new ArrayList<>();
    private FilterAdapter mFilterAdapter;
    /**
     * Taken from the filter_type extra. Values 1 to 4 pick the header in initData, and only 2
     * shows the drop-down.
     */
    private int mFilterType;
    private String mTimeBegin;
    private String mTimeEnd;
    private String mShopId;
    private ListView mListView;

    //判断是否有外卖订单
    private boolean isHasWm;
    //判断是否有店内点单订单
    private boolean isHasInstore;

    /**
     * Order kind sent with each request. Values 1, 2 and 5 come from the drop-down items, and 3
     * and 4 come straight from mFilterType. A value of 5 switches paging over to pageNum.
     */
    private int mType;
    private CheckStandOrderAdapter mCheckStandOrderAdapter;
    /**
     * Total page count from the latest reply; onLoadMore compares the next page against it to
     * decide whether to ask for more.
     */
    private int pages;
    /**
     * One-based page counter, used only while mType is 5 and sent as pageNum - 1.
     */
    private int pageNum = 1;
    private ShopOrderAdapter mAdapter;

    @Override
    protected void setupViews() {
        // ButterKnife.bind must run before anything touches the bound fields. initIntent must come
        // before initData, because initData branches on the extras and ends by requesting the
        // first page.
        setContentView(R.layout.activity_check_stand_order);
        ButterKnife.bind(this);
        initIntent();
        initRecyclerView();
        initData();
    }

    private void initData() {
        title.setVisibility(View.VISIBLE);
        tvFilterTile.setVisibility(View.GONE);
        switch (mFilterType) {
            //扫码支付订单
            case 1:
                title.setText("扫码支付订单");
                break;
            //可筛选订单类型
            case 2:
                title.setVisibility(View.GONE);
                tvFilterTile.setVisibility(View.VISIBLE);
                //初始化popupwindow
                initSelectPopWindow();
                //扫码支付订单
                mList.add("扫码支付订单");
                //外卖订单
                if (isHasWm) {
                    mList.add("外卖订单");
                }
                //店内点单
                if (isHasInstore) {
                    mList.add("店内点单订单");
                }
                // mList gets the 扫码支付订单 entry first, so mList.get(0) below is that entry, and the
                // popup lists at most three items.
                mFilterAdapter = new FilterAdapter(mList, null, this);
                mListView.setAdapter(mFilterAdapter);
                tvFilterTile.setText(mList.get(0));
                //取消CheckBox状态
                tvFilterTile.setChecked(false);
                break;
            case 3:
                //储值卡支付订单
                title.setText("储值卡支付订单");
                break;
            case 4:
                //退款订单
                title.setText("退款订单");
                break;
            default:
                break;
        }
        // Filter types 1 and 2 both start with kind 1, so type 2 opens on the first drop-down
        // item, while 3 and 4 pass through unchanged. Example: filter_type 4 gives mType 4.
        mType = (mFilterType == 1 || mFilterType == 2) ? 1 : mFilterType;
        //刷新
        onRefresh();
    }

    private void initIntent() {
        Intent intent = getIntent();
        mShopId = intent.getStringExtra("shop_id");
        // Missing extras default to filter type 1 and to no takeout or in-store entries, and the
        // string extras are null when absent.
        mFilterType = intent.getIntExtra("filter_type", 1);
        mTimeBegin = intent.getStringExtra("time_begin");
        mTimeEnd = intent.getStringExtra("time_end");
        isHasWm = intent.getBooleanExtra("is_has_wm", false);
        isHasInstore = intent.getBooleanExtra("is_has_instore", false);
    }

    //初始化PopupWindow
    private void initSelectPopWindow() {
        LayoutInflater layoutInflater = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Inflated without a parent and set only for filter type 2, so mPopView and mListView stay
        // null for the other types.
        mPopView = layoutInflater.inflate(R.layout.popup_window_data_list, null);
        AutoUtils.autoSize(mPopView);
        mPopView.setFocusable(true);
        mPopView.setFocusableInTouchMode(true);
        //listview
        mListView = (ListView) mPopView.findViewById(R.id.recyclerview);
        //空白区域
        View listEmptyAreaView = mPopView.findViewById(R.id.list_empty_area_view);
        // Tapping the area outside the list closes the popup. The window exists by then, since
        // this view is shown only inside it.
        listEmptyAreaView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConditionWindow.dismiss();
            }
        });
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerviewName.setLayoutManager(manager);
        recyclerviewName.setRefreshProgressStyle(22);
        recyclerviewName.setLoadingMoreProgressStyle(7);
        recyclerviewName.setArrowImageView(R.mipmap.iconfont_downgrey);
        // Pulling down on the list and scrolling to its end call onRefresh and onLoadMore on this
        // activity.
        recyclerviewName.setLoadingListener(this);
    }

    @Override
    protected void setListener() {
        //过滤按钮
        tvFilterTile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checking the box opens the drop-down and unchecking it closes it. The popup's
                // dismiss and item handlers uncheck the box, which keeps the box and the popup in
                // step.
                if (isChecked) {
                    showPopWindow();
                } else {
                    if (mConditionWindow != null) {
                        mConditionWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * Re-attaches the item listener on every call, replacing the previous one, then shows the
     * popup under the spnFilter view.
     */
    private void showPopWindow() {
        //设置listview的item的点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The chosen text decides mType below, and text that matches none of the three
                // leaves mType as it was. Example: choosing 外卖订单 sets mType to 2, and onRefresh
                // then reloads from the first page.
                String itemText = mFilterAdapter.getItem(position).toString();
                tvFilterTile.setText(itemText);
                //取消CheckBox状态
                tvFilterTile.setChecked(false);
                mConditionWindow.dismiss();
                //刷新
                if ("店内点单订单".equals(itemText)) {
                    mType = 5;
                } else if ("外卖订单".equals(itemText)) {
                    mType = 2;
                } else if ("扫码支付订单".equals(itemText)) {
                    mType = 1;
                }
                onRefresh();
            }
        });
        // The popup is built on the first show and reused afterwards, and nothing opens while the
        // filter adapter is missing or empty.
        if (mFilterAdapter != null && mFilterAdapter.getCount() > 0) {
            if (mConditionWindow == null) {
                mConditionWindow = PopwindowUtils.getInstance(this, mPopView, ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
            }
            PopwindowUtils.showAsDropDown(mConditionWindow, spnFilter);
            //设置PopupWindow监听
            mConditionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                    //取消CheckBox状态
                    tvFilterTile.setChecked(false);
                }
            });
        }
    }

    @Override
    protected CheckStandOrderPresenter createPresenter() {
        return new CheckStandOrderPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.empty_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Type 5 pages with the 1-based pageNum, and the rest with the 0-based mPage. Each
        // branch sends its own page value to the presenter, 0-based as the server counts pages.
        if (mType != 5) {
            mPage = 0;
            mvpPresenter.getbill(mShopId, mType, mPage, mTimeBegin, mTimeEnd);
        } else {
            pageNum = 1;
            mvpPresenter.getbill(mShopId, mType, pageNum - 1, mTimeBegin, mTimeEnd);
        }
    }

    @Override
    public void onLoadMore() {
        // Most kinds advance the 0-based mPage and keep loading while pages >= mPage + 1. Example:
        // with pages 3, mPage 1 and 2 send requests, then 3 fails the test and a toast reports
        // that all data is loaded.
        if (mType != 5) {
            mPage = mPage + 1;
            if (pages >= (mPage + 1)) {
                mvpPresenter.getbill(mShopId, mType, mPage, mTimeBegin, mTimeEnd);
            } else {
                stopRefresh();
                ToastUtil.show(this, "数据已全部加载");
            }
        } else {
            // Kind 5 advances the 1-based pageNum and checks pages >= pageNum. Example: with pages
            // 2, pageNum 2 sends page value 1, and pageNum 3 stops.
            pageNum = pageNum + 1;
            if (pages >= pageNum) {
                mvpPresenter.getbill(mShopId, mType, pageNum - 1, mTimeBegin, mTimeEnd);
            } else {
                stopRefresh();
                ToastUtil.show(this, "数据已全部加载");
            }
        }

    }

    @Override
    public void error(String s) {
        emptyView.setVisibility(View.VISIBLE);
        recyclerviewName.setVisibility(View.GONE);
    }

    @Override
    public void setReconciliationEntity(ReconciliationEntity reconciliationEntity) {

        emptyView.setVisibility(View.GONE);
        recyclerviewName.setVisibility(View.VISIBLE);

        pages = reconciliationEntity.getPages();
        // mPage 0 marks a fresh first page, so a new adapter replaces the old one. A later page is
        // appended to the adapter the first page created.
        if (mPage != 0) {
            if (mList != null) {
                // If the last group on screen and the first group of the new page share a time,
                // the new group's entries join the shown group and its duplicate header is
                // dropped. A group split across pages therefore shows once. Example: page 1 ends
                // with a group at time T and page 2 starts at T, so page 2's T entries go under
                // page 1's header.
                if (mCheckStandOrderAdapter.getmDatas().get(mCheckStandOrderAdapter.getmDatas().size() - 1).getTime().equals(reconciliationEntity.getList().get(0).getTime())) {
                    mCheckStandOrderAdapter.getmDatas().get(mCheckStandOrderAdapter.getmDatas().size() - 1).getSublist().addAll(reconciliationEntity.getList().get(0).getSublist());
                    reconciliationEntity.getList().remove(0);
                }

                mCheckStandOrderAdapter.setReconciliation(true);

                mCheckStandOrderAdapter.addData(reconciliationEntity.getList());
                stopRefresh();
            } else {
                mPage = mPage - 1;
            }
        } else {
            mCheckStandOrderAdapter = new CheckStandOrderAdapter(this, mType);
            mCheckStandOrderAdapter.addData(reconciliationEntity.getList());
            mCheckStandOrderAdapter.setReconciliation(true);
            recyclerviewName.setAdapter(mCheckStandOrderAdapter);
            stopRefresh();
        }

    }


    /**
     * Ends both the pull-down and the load-more indicators, since either gesture may have started
     * the request being answered.
     */
    private void stopRefresh() {
        recyclerviewName.setRefreshing(false);
        recyclerviewName.refreshComplete();
        recyclerviewName.loadMoreComplete();
    }

    @Override
    public void setOrderList(ShopOrderListEntity mShopOrderListList) {
        // Pages by pageNum, the counter that onRefresh and onLoadMore keep for kind 5. Page 1
        // builds a fresh ShopOrderAdapter, and later pages append to it.
        if (mShopOrderListList != null) {
            pages = mShopOrderListList.getPages();
            List<ShopOrderListEntity.ListBean> mData = mShopOrderListList.getList();
            if (mData.size() > 0) {
                emptyView.setVisibility(View.GONE);
                recyclerviewName.setVisibility(View.VISIBLE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                recyclerviewName.setVisibility(View.GONE);
            }
            if (pageNum == 1) {
                mAdapter = new ShopOrderAdapter(this, 2);
                mAdapter.addData(mData);
                mAdapter.setFilterType(5);
                mAdapter.setReconciliation(true);
                recyclerviewName.setAdapter(mAdapter);
                stopRefresh();
            } else {
                mAdapter.setReconciliation(true);
                mAdapter.addData(mData);
                stopRefresh();
            }
        }

    }
}
