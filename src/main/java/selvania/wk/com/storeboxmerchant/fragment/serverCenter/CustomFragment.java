/*
 * Lets the user choose a start and end time in the list header and then shows paged commodity
 * sales for that range. The first load uses the default range from AppConstant. The header
 * switches between a query panel and a results panel, and only one of them is visible at a time.
 * Tapping a time text opens DatePickDialog, which is preselected from the range stored in
 * StoreApplication and writes its result back as "yyyy-MM-dd HH:mm" text. The query button checks
 * both texts, stores the range, resets the adapter and requests page 1. Replies, refresh and
 * load-more page through the data the same way as in AllTimeFragment. String events posted on
 * EventBus reset the header, between registration in setupViews and unregistration in
 * onDestroyView.
 */
package selvania.wk.com.storeboxmerchant.fragment.serverCenter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import selvania.wk.com.storeboxmerchant.adapter.CommoditySalesAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.constant.AppConstant;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CommoditySalesEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.CommoditySalesView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.CommoditySalesPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnChangeLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 自定义界面
 */

public class CustomFragment extends MvpFragment<CommoditySalesPresenter> implements CommoditySalesView, View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * The query panel, with the two time texts and the button. It is shown at start and by both
     * events, and hidden after a valid query.
     */
    private RelativeLayout mRlRequery;
    /**
     * 开始时间
     */
    private TextView mCustomStartTime;
    /**
     * 结束时间
     */
    private TextView mCustomEndTime;
    /**
     * 查询
     */
    private Button mBtnQuery;

    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.rl_noData)
    RelativeLayout mRlNoData;
    @BindView(R.id.iv_noData)
    ImageView mIvNoData;
    @BindView(R.id.no_data_text)
    TextView mNoDataText;
    private View headLayoutView;
    private Unbinder mBind;
    /**
     * The results panel holding the period, quantity and total. It is shown only after a valid
     * query.
     */
    private RelativeLayout mRlSells;
    /**
     * These hold the AppConstant defaults until a query succeeds; after that they hold the chosen
     * times with ":00" appended. Refresh and load-more reuse them.
     */
    private String startTime;
    private String endTime;
    /**
     * Set in setupViews; initHeadView and showDatePickDialog use it, so both depend on setupViews
     * having run.
     */
    private Context mContext;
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
    private int mNum; //商品数量
    private double mMoney; //商品总额
    private List<CommoditySalesEntity.ListBean> mList; //商品集合
    private CommoditySalesAdapter adater;//适配器

    private int pageNum; //记录的当前页码
    private int pages; //总页数

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_custom;
    }

    @Override
    protected CommoditySalesPresenter createPresenter() {
        return new CommoditySalesPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        pageNum = 1;
        // The initial load uses the default range, not anything chosen in the header.
        startTime = AppConstant.START_TIME;
        endTime = AppConstant.END_TIME;
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    @Override
    protected void setupViews(View view) {
        // mContext must be set before initHeadView, because View.inflate there uses it.
        mContext = getActivity();
        // Registering lets onEventMainThread receive posted strings; onDestroyView pairs this with
        // unregister.
        EventBus.getDefault().register(CustomFragment.this);
        mBind = ButterKnife.bind(this, view);
        initHeadView();
        initXRecyclerView();
        setData();
    }

    private void setData() {
        adater = new CommoditySalesAdapter(getActivity());
        mXRecyclerView.setAdapter(adater);
    }

    private void initHeadView() {
        headLayoutView = View.inflate(mContext, R.layout.fragment_custom_head_layout, null);
        AutoUtils.autoSize(headLayoutView);
        mRlRequery = (RelativeLayout) headLayoutView.findViewById(R.id.rl_requery);
        // The header starts in query mode; the results panel is hidden at the end of this method.
        mRlRequery.setVisibility(View.VISIBLE);

        //查询布局
        mCustomStartTime = (TextView) headLayoutView.findViewById(R.id.tv_startTime);
        mCustomEndTime = (TextView) headLayoutView.findViewById(R.id.tv_endTime);
        mBtnQuery = (Button) headLayoutView.findViewById(R.id.btn_customQuery);

        //商品布局
        mRlSells = (RelativeLayout) headLayoutView.findViewById(R.id.rl_sells);
        //动卖时段
        mTvTime = (TextView) headLayoutView.findViewById(R.id.tv_time);
        //动卖数量
        mMSalesVolume = (TextView) headLayoutView.findViewById(R.id.tv_sales_volume);
        //动卖总额
        mMTotalValue = (TextView) headLayoutView.findViewById(R.id.tv_total_value);
        mRlSells.setVisibility(View.GONE);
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
    protected void setListener() {
        // These views come from the header inflated in setupViews, so they must exist when this is
        // called.
        mCustomStartTime.setOnClickListener(this);
        mCustomEndTime.setOnClickListener(this);
        mBtnQuery.setOnClickListener(this);
    }

    /**
     * EventBus delivers posted Strings here on the main thread. "method" returns to the query
     * panel, restores the default range, drops old rows through a new adapter and reloads page 1.
     * "method1" only switches the panels. Any other string is ignored.
     */
    public void onEventMainThread(String str) {

        if (str.equals("method")) {
            Log.i("CustomFragment", "onEventMainThread");
            mRlRequery.setVisibility(View.VISIBLE);
            mRlSells.setVisibility(View.GONE);

            startTime = AppConstant.START_TIME;
            endTime = AppConstant.END_TIME;
            // A new adapter is set before the request, so rows from the previous range do not stay
            // in the list.
            setData();
            pageNum = 1;
            mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
        } else if (str.equals("method1")) {
            mRlRequery.setVisibility(View.VISIBLE);
            mRlSells.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_startTime:

                showDatePickDialog(DateType.TYPE_ALL, 0);
                break;
            case R.id.tv_endTime:

                showDatePickDialog(DateType.TYPE_ALL, 1);
                break;
            case R.id.btn_customQuery:

                // A text that is null, empty or equal to the start placeholder counts as not
                // chosen yet; the end time gets the same check next.
                if (mCustomStartTime.getText() == null || "".equals(mCustomStartTime.getText()) || "开始时间".equals(mCustomStartTime.getText())) {
                    showToast("请选择开始时间");
                } else if (mCustomEndTime.getText() == null || "".equals(mCustomEndTime.getText()) || "结束时间".equals(mCustomEndTime.getText())) {
                    showToast("请选择结束时间");
                } else {
                    //开始时间小于或等于结束时间
                    if (DateUtils.dateCompare(mCustomStartTime.getText().toString(), mCustomEndTime.getText().toString(), "yyyy-MM-dd HH:mm") == 3) {
                        showToast("开始时间不能大于结束时间");
                    } else {
                        mRlRequery.setVisibility(View.GONE);
                        mRlSells.setVisibility(View.VISIBLE);

                        // Seconds are appended to the minute-precision text. An end text of the
                        // form yyyy-MM-dd 24:00 becomes yyyy-MM-dd 24:00:00.
                        startTime = mCustomStartTime.getText().toString() + ":00";
                        endTime = mCustomEndTime.getText().toString() + ":00";
                        //存储开始时间和结束时间
                        StoreApplication.getInstance().setCustomStartTime(startTime);
                        StoreApplication.getInstance().setCustomEndTime(endTime);
                        // Here the period text comes from the user's choice; UpdateUI in this
                        // fragment never changes it.
                        mTvTime.setText(startTime + " - " + endTime);
                        setData();
                        pageNum = 1;
                        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
                    }
                }
                break;
        }
    }

    /**
     * 日期选择器
     *
     * @param type
     */
    private void showDatePickDialog(DateType type, int selectFlag) {
        // selectFlag 0 picks the start time and any other value picks the end time. The stored
        // range is read by fixed character positions: year 0-4, month 5-7, day 8-10, hour 11-13,
        // minute 14-16. This assumes the "yyyy-MM-dd HH:mm" layout at the front of the string.
        DatePickDialog dialog = new DatePickDialog(mContext);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        // The date starts as now, and the fields below overwrite it with the stored or default
        // time.
        Date date = new Date();
        if (selectFlag == 0) { //选择开始时间
            if (!"".equals(StoreApplication.getInstance().getCustomStartTime())) {
                String startYear = StoreApplication.getInstance().getCustomStartTime().substring(0, 4);
                String startMon = StoreApplication.getInstance().getCustomStartTime().substring(5, 7);
                String startDay = StoreApplication.getInstance().getCustomStartTime().substring(8, 10);
                String startHour = StoreApplication.getInstance().getCustomStartTime().substring(11, 13);
                String startMin = StoreApplication.getInstance().getCustomStartTime().substring(14, 16);
                Log.i("开始时间", startYear + "-" + startMon + "-" + startDay + " " + startHour + ":" + startMin);
                // The day is set to 1 before the year and month change, so the current day cannot
                // roll the date over. If today is the 31st and the target month is April,
                // setMonth(3) with day 31 would give May 1.
                date.setDate(1);
                // Date counts years from 1900 and months from 0, hence the two offsets.
                date.setYear(Integer.parseInt(startYear) - 1900);
                date.setMonth(Integer.parseInt(startMon) - 1);
                date.setDate(Integer.parseInt(startDay));
                date.setHours(Integer.parseInt(startHour));
                date.setMinutes(Integer.parseInt(startMin));
            } else {
                // With no stored start, the dialog opens on today at 00:00.
                date.setHours(0);
                date.setMinutes(0);
            }
            //设置选择的时间
            dialog.setStartDate(date);
        } else {
            if (!"".equals(StoreApplication.getInstance().getCustomEndTime())) {
                String endYear = StoreApplication.getInstance().getCustomEndTime().substring(0, 4);
                String endMon = StoreApplication.getInstance().getCustomEndTime().substring(5, 7);
                String endDay = StoreApplication.getInstance().getCustomEndTime().substring(8, 10);
                String endHour = StoreApplication.getInstance().getCustomEndTime().substring(11, 13);
                // A stored "24" hour is turned back into 00 on the same day, undoing what onSure
                // writes. A stored yyyy-MM-dd 24:00:00 opens the dialog on that day at 00:00.
                if ("24".equals(endHour)) {
                    endHour = "00";
                }
                String endMin = StoreApplication.getInstance().getCustomEndTime().substring(14, 16);
                date.setDate(1);
                date.setYear(Integer.parseInt(endYear) - 1900);
                date.setMonth(Integer.parseInt(endMon) - 1);
                date.setDate(Integer.parseInt(endDay));
                date.setHours(Integer.parseInt(endHour));
                date.setMinutes(Integer.parseInt(endMin));
            } else {
                // With no stored end, the dialog opens on today at 23:59.
                date.setHours(23);
                date.setMinutes(59);
            }
            //设置选择的时间
            dialog.setStartDate(date);
        }
        // Changes while scrolling are ignored; only confirming writes text.
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // selectFlag can be read here after showDatePickDialog returns because it is never
                // reassigned.
                if (selectFlag == 0) { //开始时间
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String startTime = sdf.format(date);
                    mCustomStartTime.setText(startTime);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String endTime = sdf.format(date);
                    String endYear = endTime.substring(0, 4);
                    String endMon = endTime.substring(5, 7);
                    String endDay = endTime.substring(8, 10);
                    String endHour = endTime.substring(11, 13);
                    String endMin = endTime.substring(14, 16);
                    // An end time of exactly 00:00 is shown as 24:00 of the same day. Picking day
                    // D at 00:00 therefore displays D 24:00, which the query button then sends as
                    // D 24:00:00.
                    if ("00".equals(endHour) && "00".equals(endMin)) {
                        endHour = "24";
                    }
                    String endTime1 = endYear + "-" + endMon + "-" + endDay + " " + endHour + ":" + endMin;
                    mCustomEndTime.setText(endTime1);
                }
            }
        });
        dialog.show();
    }

    @Override
    public void onRefresh() {
        // Refresh reloads page 1 of the current range; the adapter is reused and gets page number
        // 1 in UpdateUI.
        pageNum = 1;
        mvpPresenter.getCommoditySalesList(startTime, endTime, Integer.toString(pageNum));
    }

    @Override
    public void onLoadMore() {
        // As in AllTimeFragment, pageNum is advanced before comparing with pages. Past the last
        // page no request is sent, but pageNum stays advanced.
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
     * Both indicators are cleared because one reply path serves refresh and load-more alike.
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

        // Unlike AllTimeFragment, this leaves the period text and startTime/endTime alone and only
        // updates the quantity, the total and the list.
        if (commoditySalesEntity != null) {
            mRlNoData.setVisibility(View.GONE);

            mNum = commoditySalesEntity.getShellNum();
            mMSalesVolume.setText(Integer.toString(mNum));

            mMoney = commoditySalesEntity.getShellMoney();
            mMTotalValue.setText(String.valueOf(mMoney));

            mList = commoditySalesEntity.getList();
            pages = Integer.valueOf(commoditySalesEntity.getPages());

            // On page 1 an empty list adds nothing, but the spinners still stop.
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
                    // An empty later page steps pageNum back so the same page is asked for again.
                    // The spinners are not stopped on this path.
                    pageNum -= 1;
                }
            }
        } else {
            // A null reply stops the indicators, then goes through haveNoData, which also zeroes
            // the totals.
            stopRefresh();
            haveNoData();
        }
    }

    @Override
    public void haveNoData() {
        stopRefresh();
        if (mRlNoData != null) {
            mRlNoData.setVisibility(View.VISIBLE);
        }
        // Zeroing the totals keeps the previous range's figures from staying on screen when a
        // query returns nothing.
        mMSalesVolume.setText("0");
        mMTotalValue.setText("0.00");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbinding, the bound views are null, and once unregistered no further string
        // events reach this fragment.
        mBind.unbind();
        EventBus.getDefault().unregister(this);
    }
}
