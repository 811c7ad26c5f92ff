/*
 * Lists delivery orders for a chosen time window, under a header showing income, order count and
 * repeat-customer shares. The window is kept as the startTime and endTime strings. The initial
 * load, a preset radio button, a confirmed custom range or a refund event sets them and calls
 * onRefresh, which asks the presenter for page 1. Results come back through setOrderList. It fills
 * the header and either installs a new adapter or appends a page. onLoadMore asks for further
 * pages until the reported page count is passed. setListener wires header views that only exist
 * after initView, so it relies on setupViews having run.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.content.Intent;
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
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.adapter.outCater.OutOrderAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderListEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 外卖配送实现类
 */
public class DeliveryOrderFragment extends MvpFragment<OutOrderPresenter> implements OutOrderView,
        OutOrderAdapter.ModuleClickListener, XRecyclerView.LoadingListener, View.OnClickListener {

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
     * Page last requested. onRefresh resets it to 1 and onLoadMore raises it. setOrderList lowers
     * it again when a later page comes back without a list.
     */
    private int pageNum;
    /**
     * Page count from the last response. onLoadMore stops requesting once pageNum exceeds it.
     */
    private int pages;
    private OutOrderAdapter mAdapter;
    /**
     * Counts every response handled by setOrderList and is never reset, so its numpage == 1 branch
     * matches only the first response ever.
     */
    private int numpage = 0;
    /**
     * Kept from ButterKnife.bind so onDestroyView can clear the bound views.
     */
    Unbinder unbinder;
    private List<OutOrderEntity.ListBean> loadData;
    /**
     * Window passed with each onRefresh request, in yyyy-MM-dd HH:mm:ss form. Empty until
     * requestNetworkData or a selection sets it.
     */
    private String startTime = "";
    private String endTime = "";
    private RadioGroup timeGroup;
    private TextView realTotalMoney;
    private TextView deliveryOrderNums;
    private TextView customMoneyPropor;
    private TextView customOrderPropor;
    private RelativeLayout customTimeLayout;
    private TextView tvStartTime;
    private TextView tvEndTime;
    private TextView btnSubmitTime;

    @Override
    protected OutOrderPresenter createPresenter() {
        return new OutOrderPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // Starts on today's window, from midnight to now, the same as the today radio choice.
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        onRefresh();
    }

    @Override
    protected void setupViews(View parentView) {
        unbinder = ButterKnife.bind(this, parentView);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * 初始化数据
     */

    private void initView() {
        // The header is inflated without a parent and added to the recycler as a header view, so
        // the totals scroll with the list.
        final View headView = LayoutInflater.from(getActivity()).inflate(R.layout.layout_complete_order_head, null, false);
        AutoUtils.autoSize(headView);
        timeGroup = (RadioGroup) headView.findViewById(R.id.rg_select_time);
        realTotalMoney = (TextView) headView.findViewById(R.id.real_receive_total_num);
        deliveryOrderNums = (TextView) headView.findViewById(R.id.delivery_order_num);
        customMoneyPropor = (TextView) headView.findViewById(R.id.regular_customer_money_proportion);
        customOrderPropor = (TextView) headView.findViewById(R.id.regular_customer_order_proportion);
        customTimeLayout = (RelativeLayout) headView.findViewById(R.id.custom_time_layout);
        tvStartTime = (TextView) headView.findViewById(R.id.tv_start_time);
        tvEndTime = (TextView) headView.findViewById(R.id.tv_end_time);
        btnSubmitTime = (TextView) headView.findViewById(R.id.btn_custom_time_query);
        orderRecycler.addHeaderView(headView);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        // An empty adapter is set so the recycler has one before the first response. setOrderList
        // swaps in a new adapter on page-1 results.
        mAdapter = new OutOrderAdapter(getActivity(), this, 2);
        orderRecycler.setAdapter(mAdapter);

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Places the empty-state image 260 pixels below the top, at full width and wrapped height.
        layoutParams.setMargins(0, 260, 0, 0);
        noDataImageView.setLayoutParams(layoutParams);


    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }

    @Override
    protected void setListener() {
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnSubmitTime.setOnClickListener(this);
        orderRecycler.setLoadingListener(this);

        // Each preset sets both ends of the window and reloads at once. The custom choice only
        // shows the input row and resets its labels; nothing loads until the query button accepts
        // a range.
        timeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_time_today:
                        customTimeLayout.setVisibility(View.GONE);
                        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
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
                        startTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                        onRefresh();
                        break;
                    case R.id.rb_time_all:
                        customTimeLayout.setVisibility(View.GONE);
                        // The all choice uses a fixed start, so orders before it fall outside the
                        // window.
                        startTime = "2016-04-01 00:00:00";
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                        onRefresh();
                        break;
                    case R.id.rb_time_custom:
                        customTimeLayout.setVisibility(View.VISIBLE);
                        // Restoring the placeholder text makes the checks in onClick reject the
                        // range until both ends are picked again.
                        tvStartTime.setText("开始时间");
                        tvEndTime.setText("结束时间");
                        break;
                }
            }
        });
    }


    /**
     * 订单信息的监听
     *
     * @param orderListEntity
     */
    @Override
    public void setOrderList(final OutOrderEntity orderListEntity) {
        // A null response is skipped entirely, so neither the indicators nor pageNum change.
        if (orderListEntity != null) {
            /**
             * 设置头部数据
             */
            realTotalMoney.setText(orderListEntity.getTotalIncome());
            // Both shares are shown as received, with a percent sign appended.
            customOrderPropor.setText(orderListEntity.getTotalHuitouNB() + "%");
            customMoneyPropor.setText(orderListEntity.getTotalHuitouPB() + "%");
            deliveryOrderNums.setText(String.valueOf(orderListEntity.getTotalnum()));


            pages = orderListEntity.getPage();
            loadData = orderListEntity.getList();
            // The empty view follows only the list in this response: a null or empty list shows
            // it.
            if (loadData != null && loadData.size() > 0) {
                emptyView.setVisibility(View.GONE);
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
            // Branch order matters. The first response ever, or any response while pageNum is 1,
            // gets a new adapter holding only this list. A later page with a list is appended. A
            // later page without a list steps pageNum back, so the next load-more asks for the
            // same page again. Example: a refresh then two load-mores give pageNum 1, 2 and 3,
            // which means a new adapter, then an append, then an append.
            numpage = numpage + 1;
            if (numpage == 1) {
                mAdapter = new OutOrderAdapter(getActivity(), this, 2);
                mAdapter.addData(loadData);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else if (1 == pageNum) {
                mAdapter = new OutOrderAdapter(getActivity(), this, 2);
                mAdapter.addData(loadData);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else if (null != loadData) {
                mAdapter.addData(loadData);
                stopRefresh();
            } else {
                pageNum--;
                stopRefresh();
            }
        }
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, since one response path serves
     * both kinds of request.
     */
    private void stopRefresh() {
        orderRecycler.setRefreshing(false);
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }

    //已完成订单成功退款后刷新列表
    public void onEventMainThread(OrderListEvent event) {
        // Only the refund message reloads the list, from page 1 with the current window. Other
        // messages are ignored.
        if (event.msg.equals("退款")) {
            onRefresh();
        }
    }


    @Override
    public void setReason(List<OrderRefuseReasonEntity> getReasonEntities) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields and stops event delivery together, so the refund handler no
        // longer reloads into views that are gone.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void updateResult(boolean isSuccess, int requestType) {

    }

    @Override
    public void onRefresh() {
        // Every refresh restarts at page 1 with the stored window. The 3 passed here is the same
        // value onLoadMore passes.
        pageNum = 1;
        mvpPresenter.getOutOrderList(pageNum, 3, startTime, endTime);
    }

    @Override
    public void onLoadMore() {
        // pageNum rises before the check. With pages = 2 after page 1, the first load-more
        // requests page 2. The second load-more finds 3 > 2, so it stops the indicators and shows
        // the all-loaded toast. pageNum then stays at 3 until a refresh resets it. These later
        // requests pass no window.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getOutOrderList(pageNum, 3);
        } else {
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    @Override
    public void onItemClick(OutOrderEntity.ListBean newOrderEntity, int position) {
        // Opens NewOutActivity with the tapped order's draft_id.
        Intent intent = new Intent(getActivity(), NewOutActivity.class);
        intent.putExtra("draft_id", newOrderEntity.getDraft_id());
        startActivity(intent);
    }

    private void showDatePickDialog(DateType type, final int selectFlag) {
        DatePickDialog dialog = new DatePickDialog(getActivity());//年月日时分
        //设置上下年分限制
        dialog.setYearLimt(10);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        //设置初始显示的日期
        Date date = new Date();
        // The picker starts on today at 00:00 for the start label and 23:59 for the end label.
        // Only hours and minutes are set, so seconds keep the current value.
        if (selectFlag == 0) {
            date.setHours(00);
            date.setMinutes(00);
            dialog.setStartDate(date);
        } else {
            date.setHours(23);
            date.setMinutes(59);
            dialog.setStartDate(date);
        }
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // The pick only changes the label, in yyyy-MM-dd HH:mm form. startTime and endTime
                // change only when the query button accepts both labels.
                if (selectFlag == 0) {
                    String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    tvStartTime.setText(dateString);
                } else {
                    String dateString = new SimpleDateFormat("yyyy-MM-dd HH:mm").format(date);
                    tvEndTime.setText(dateString);
                }

            }
        });
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_start_time:
                showDatePickDialog(DateType.TYPE_ALL, 0);
                break;
            case R.id.tv_end_time:
                showDatePickDialog(DateType.TYPE_ALL, 1);
                break;
            case R.id.btn_custom_time_query:
                // Each label must be non-empty and must no longer hold its placeholder. The start
                // is checked first, so if both are missing only the start prompt appears.
                if (!TextUtils.isEmpty(tvStartTime.getText()) && !tvStartTime.getText().toString().equals("开始时间")) {
                    if (!TextUtils.isEmpty(tvEndTime.getText()) && !tvEndTime.getText().toString().equals("结束时间")) {
                        int compareResult = DateUtils.dateCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm");
                        // A compare result of 3 is the case reported as a start later than the
                        // end. Any other result accepts the range.
                        if (compareResult == 3) {
                            ToastUtil.show(getActivity(), "开始时间不能大于结束时间");
                        } else {
                            customTimeLayout.setVisibility(View.GONE);
                            // The labels have no seconds, so :00 and :59 are appended to match the
                            // preset windows: 10:15 becomes 10:15:00 as a start, and 18:30 becomes
                            // 18:30:59 as an end.
                            startTime = tvStartTime.getText().toString()+":00";
                            endTime = tvEndTime.getText().toString()+":59";
                            onRefresh();
                        }

                    } else {
                        ToastUtil.show(getActivity(), "请选择结束时间");
                    }
                } else {
                    ToastUtil.show(getActivity(), "请选择开始时间");
                }

                break;
        }
    }
}
