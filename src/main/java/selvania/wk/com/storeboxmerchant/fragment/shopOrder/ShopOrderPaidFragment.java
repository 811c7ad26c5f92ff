/*
 * Shows shop orders within a chosen time range, loaded page by page through
 * ShopOrderListPresenter, under a header that holds totals and range controls. startTime and
 * endTime are shared by the header's radio buttons, the custom-range query button and every
 * refresh or load-more request. A new query therefore runs by changing the range and then calling
 * onRefresh. Replies reach setOrderList, which updates the header totals, shows or hides the empty
 * view, and rebuilds or appends to the adapter. An EventBus subscription refreshes the list when
 * an order list event carries the refund message.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderListEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderListEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderListPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

public class ShopOrderPaidFragment extends MvpFragment<ShopOrderListPresenter> implements ShopOrderListView, XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.order_list)
    XRecyclerView orderRecycler;

    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    /**
     * A new instance replaces this on every first-page reply; it stays null until the first reply
     * arrives.
     */
    private ShopOrderAdapter mAdapter;
    Unbinder unbinder;

    /**
     * Counts every non-null reply; the value 1 marks the very first one, which always builds the
     * adapter.
     */
    private int numpage = 0;
    /**
     * pages is the total page count from the latest reply; pageNum is the page last requested.
     */
    private int pages, pageNum;
    /**
     * Range bounds in yyyy-MM-dd HH:mm:ss form, sent with every request; requestNetworkData fills
     * them with today's range before the first load.
     */
    private String startTime = "";
    private String endTime = "";
    //声明头部view上的元素
    private RadioGroup timeGroup;
    /**
     * These header views come from a separately inflated layout, so ButterKnife neither binds nor
     * clears them.
     */
    private RelativeLayout customTimeLayout;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView btnSubmitTime;
    /**
     * Filled from the actual fee and order count in each reply.
     */
    private TextView realTotalMoney;
    private TextView paidOrderNum;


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
        // The time part is written into the pattern itself, so the first load covers the whole
        // current day.
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so refund events are handled only
        // while this view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        // The header is inflated without a parent and handed to XRecyclerView as a header row, so
        // it scrolls with the orders.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_paid_order_head, null, false);
        AutoUtils.autoSize(view);
        timeGroup = (RadioGroup) view.findViewById(R.id.rg_select_time);
        realTotalMoney = (TextView) view.findViewById(R.id.real_receive_total_num);
        paidOrderNum = (TextView) view.findViewById(R.id.tv_paid_order_num);
        customTimeLayout = (RelativeLayout) view.findViewById(R.id.custom_time_layout);
        tvStartTime = (TextView) view.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) view.findViewById(R.id.tv_end_time);
        btnSubmitTime = (TextView) view.findViewById(R.id.btn_custom_time_query);

        orderRecycler.addHeaderView(view);
        //设置recycle属性
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);

        // RelativeLayout params fit because the parent emptyView is a RelativeLayout. The margin
        // is in pixels, and these params replace any size and margins set in the layout file.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 260, 0, 0);
        noDataImageView.setLayoutParams(params);

    }

    @Override
    protected void setListener() {
        // These header views are assigned in initView, so this must run after setupViews.
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmitTime.setOnClickListener(this);
        orderRecycler.setLoadingListener(this);
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Each preset option hides the custom panel, sets both bounds and refreshes at
                // once. The custom option only shows the panel and resets both labels to their
                // prompt text, which the query button then checks for.
                switch (checkedId) {
                    case R.id.rb_time_all:
                        customTimeLayout.setVisibility(View.GONE);
                        startTime = "2016-04-01 00:00:00";
                        // All time: a fixed early start up to the end of today.
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
                        onRefresh();
                        break;
                    case R.id.rb_time_today:
                        customTimeLayout.setVisibility(View.GONE);
                        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
                        onRefresh();
                        break;
                    case R.id.rb_time_yesterday:
                        customTimeLayout.setVisibility(View.GONE);
                        startTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");
                        onRefresh();
                        break;
                    case R.id.rb_time_current_week:
                        customTimeLayout.setVisibility(View.GONE);
                        // Current week: from the date getMonDayDate returns, up to the end of
                        // today.
                        startTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
                        onRefresh();
                        break;
                    case R.id.rb_time_custom:
                        customTimeLayout.setVisibility(View.VISIBLE);
                        tvStartTime.setText("开始时间");
                        tvEndTime.setText("结束时间");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    @Override
    public void setOrderList(ShopOrderListEntity listBeen) {
        if (listBeen != null) {
            // Header totals come from every reply, so a load-more reply overwrites them with its
            // own values.
            realTotalMoney.setText(listBeen.getActual_fee());
            paidOrderNum.setText(String.valueOf(listBeen.getOrdernum()));

            pages = listBeen.getPages();
            List<ShopOrderListEntity.ListBean> list = listBeen.getList();
            // Visibility follows the item count of each reply, load-more replies included, since
            // this list sets no XRecyclerView empty view.
            if (list != null && list.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }

            numpage++;
            // Branch order: the very first reply builds the adapter. Later replies with pageNum
            // other than 1 append. A later refresh, where pageNum is 1, falls to the last branch
            // and rebuilds.
            if (numpage == 1) {
                mAdapter = new ShopOrderAdapter(getActivity(), 2);
                mAdapter.addData(list);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else if (1 != pageNum) {
                if (null != list) {
                    mAdapter.addData(list);
                    stopRefresh();
                } else {
                    // An empty load-more result steps pageNum back so the next load-more requests
                    // the same page again.
                    pageNum--;
                    stopRefresh();
                }
            } else {
                // A refresh builds a fresh adapter rather than clearing the old one, which drops
                // every appended page.
                mAdapter = new ShopOrderAdapter(getActivity(), 2);
                mAdapter.addData(list);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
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
        unbinder.unbind();
        // Must pair with the register call in setupViews, or events would still reach a fragment
        // without views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1 with the current range, and the reply replaces the
        // adapter.
        pageNum = 1;
        mvpPresenter.getShopOrderList(pageNum, 2, startTime, endTime);
    }


    @Override
    public void onLoadMore() {
        pageNum++;
        // Example: pages is 2 and pageNum was 2, so pageNum becomes 3 and the check fails. Only
        // the indicators stop and the all-loaded toast shows, and pageNum stays at 3.
        if (pages >= pageNum) {
            mvpPresenter.getShopOrderList(pageNum, 2, startTime, endTime);
        } else {
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    //时间选择器
    private void showDatePickDialog(DateType type, final int selectFlag) {
        // selectFlag 0 edits the start label and any other value edits the end label. The dialog
        // opens on today at 00:00 for a start and 23:59 for an end.
        DatePickDialog dialog = new DatePickDialog(getActivity());
        //设置上下年分限制
        dialog.setYearLimt(10);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        if (selectFlag == 0) {
            date.setHours(0);
            date.setMinutes(0);
            dialog.setStartDate(date);
        } else {
            date.setHours(23);
            date.setMinutes(59);
            dialog.setStartDate(date);
        }
        //设置选择回调
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // onSure only writes the label text; the startTime and endTime fields change only
                // when the query button accepts the range.
                if (selectFlag == 0) {
                    // Same pattern as the dialog's message format and as the one dateCompare
                    // parses, so the labels round-trip.
                    String startTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    tvStartTime.setText(startTime);
                } else {
                    String endTime = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    tvEndTime.setText(endTime);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_start_time:
                showDatePickDialog(DateType.TYPE_ALL, 0);
                break;
            case R.id.tv_end_time:
                showDatePickDialog(DateType.TYPE_ALL, 1);
                break;
            case R.id.btn_custom_time_query:
                // A label that is empty or still holds its prompt text counts as unset, so both
                // must be picked before a query runs.
                if (!TextUtils.isEmpty(tvStartTime.getText()) && !tvStartTime.getText().toString().equals("开始时间")) {
                    if (!TextUtils.isEmpty(tvEndTime.getText()) && !tvEndTime.getText().toString().equals("结束时间")) {
                        // Both labels are parsed with the pattern they were formatted with; a
                        // result of 3 is the case rejected with the start-after-end toast.
                        int i = DateUtils.dateCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        if (i == 3) {
                            ToastUtil.show(getActivity(), "开始时间不能大于结束时间");
                        } else {
                            customTimeLayout.setVisibility(View.GONE);
                            // Adds seconds to match the yyyy-MM-dd HH:mm:ss range form: a picked
                            // 08:30 start becomes 08:30:00 and an 18:45 end becomes 18:45:59, so
                            // the whole end minute is included.
                            startTime = tvStartTime.getText().toString() + ":00";
                            endTime = tvEndTime.getText().toString() + ":59";
                            onRefresh();
                        }
                    } else {
                        ToastUtil.show(getActivity(), "请选择结束时间");
                    }
                } else {
                    ToastUtil.show(getActivity(), "请选择开始时间");
                }
                break;
            default:
                break;
        }
    }

    /**
     * greenrobot EventBus delivers posted events to onEventMainThread methods on the main thread;
     * only the refund message triggers a refresh, using the current range.
     */
    public void onEventMainThread(OrderListEvent event) {
        if (event.msg.equals("退款")) {
            onRefresh();
        }
    }
}
