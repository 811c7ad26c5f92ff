/*
 * Shows prepaid-card statistics for a chosen store, time range and statistic type, in a paged
 * pull-to-refresh list whose header holds the total amount. Loading begins when the presenter
 * returns stores to updateStores, which sets shop_id and triggers tab 0. After that, each tab,
 * type button, custom query, refresh and load-more sends shop_id, startTime, endTime, card_type
 * and pageNum to getStaticticsList. Answers come back through UpdateUI or havaNoData, which fill
 * the adapter and header and stop the list indicators. The selected type button is marked by being
 * disabled.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.FilterShopsAdapter;
import selvania.wk.com.storeboxmerchant.adapter.PrepayCardStatisticsAdater;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardStatisticsEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.PrepayCardStatisticsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.PrepayCardStatisticsPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnChangeLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

public class PrepayCardStatisticsActivity extends MvpActivity<PrepayCardStatisticsPresenter> implements PrepayCardStatisticsView, View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Labels for the five period tabs (today, yesterday, this week, all, custom); their indexes 0
     * to 4 are the values switchTabSelect branches on.
     */
    private String[] periodTabs = {"今日", "昨日", "本周", "全部", "自定义"};
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.shop_name)
    TextView mShopName;
    @BindView(R.id.iv_down_img)
    ImageView mDownImg;
    @BindView(R.id.ll_shops)
    LinearLayout mLlShops;
    @BindView(R.id.rl_choise_shop)
    RelativeLayout mRlChoiseShop;
    @BindView(R.id.period_tab)
    TabLayout mPeriodTab;
    @BindView(R.id.start_end_time)
    TextView mStartEndTime;
    @BindView(R.id.recharge_card_recharge)
    Button mRechargeCardRecharge;
    @BindView(R.id.prepaid_card_consumption)
    Button mPrepaidCardConsumption;
    @BindView(R.id.member_pull_new)
    Button mMemberPullNew;
    @BindView(R.id.ordinary_customers)
    Button mOrdinaryCustomers;
    @BindView(R.id.xrecyclerview)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.rl_noData)
    RelativeLayout mNoData;
    @BindView(R.id.ll_time_layout)
    LinearLayout mTimeLayout;
    @BindView(R.id.view_line)
    View mLine;
    /**
     * The header fields below are found in the inflated header layout by initHeadView, not by
     * ButterKnife, so they stay null until that method runs.
     */
    private LinearLayout ll_prepay_money;
    private LinearLayout ll_other_money;
    private TextView mPrepayTotalMoney;
    private TextView mPrepayOtherMoney;
    private TextView content_top;
    private TextView content_bottom;
    private ListView mListView;
    private PopupWindow mPopupWindow;
    private View headLayoutView;
    private Unbinder mBind;
    private PrepayCardStatisticsAdater mAdapter;
    private FilterShopsAdapter    adapter;
    /**
     * Holds only the items of the latest response; the full list on screen lives in the adapter.
     */
    private List<PrepayCardStatisticsEntity.ItemBean> mLists;    //数据源
    /**
     * Type code sent with every request. "1" is recharge, "2" consumption, "3" member pull-new and
     * "4" ordinary customer discount, matching the button that sets it.
     */
    private String card_type;
    /**
     * Label of the selected type, passed to each new adapter; because it is static, all instances
     * of this activity share it.
     */
    private static String PREPAT_CARD_TYPE;
    private View popWiew;

    /**
     * Read once from preferences in setupViews. UpdateUI shows the ordinary-customer button when
     * it is 1 and hides it when it is 0.
     */
    private int mOpen;            //标记拉新资格是关闭还是打开
    private String shop_id;       //店铺ID
    private String groupId;        //获取集团ID
    /**
     * Current query range, sent as strings. Its format depends on what set it: seconds in
     * getTodayDate, minutes in the tabs and the custom query. Tab 3 puts "1" in both.
     */
    private String startTime;
    private String endTime;
    private String mMoney;        //总额
    /**
     * pages is the page count from the last response. pageNum is the page last requested; every
     * new query resets it to 1 and onLoadMore raises it.
     */
    private int pages;
    private int pageNum;
    /**
     * Label of the last period tab handled; getTodayRecharge reads it to decide how to return to
     * today's data.
     */
    private static String TIME_TYPE;
    private PopupWindow timePopupWindow;
    private View timePopWiew;
    private TextView tvStartTime, tv_endTime;
    private Button btnCustomQuery;

    public PrepayCardStatisticsActivity() {
    }

    @Override
    protected PrepayCardStatisticsPresenter createPresenter() {
        return new PrepayCardStatisticsPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout must be set before ButterKnife.bind, which looks the annotated views up in
        // it.
        setContentView(R.layout.activity_prepay_card_statistcs);
        mBind = ButterKnife.bind(this);
        //默认隐藏
        mMemberPullNew.setVisibility(View.GONE);
        mOrdinaryCustomers.setVisibility(View.GONE);
        mOpen = SharePreferenceUtil.getInt(this, "IS_OPEN");
        // Requests the store list. Its answer in updateStores sets shop_id and fires the first
        // statistics query.
        mvpPresenter.getStoreMessage();
        // Marks recharge as the selected type before any data arrives.
        prepayCardChencked();
        getTodayDate();
        // The header must exist before initRecyclerview, which adds it to the list.
        initHeadView();
        initTabLayout();                //初始化TabLayout
        initRecyclerview();
        initSelectPopWindow();
        // initTimePopWindow creates tvStartTime, tv_endTime and btnCustomQuery, which setListener
        // dereferences, so those fields are null until this line has run.
        initTimePopWindow();
    }

    /**
     * 获取当前日期
     */
    private void getTodayDate() {
        // The default range runs from midnight of the current day to now and holds until a tab
        // sets its own.
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * 初始化Tablayout
     */
    private void initTabLayout() {
        for (int i = 0; i < periodTabs.length; i++) {
            mPeriodTab.addTab(mPeriodTab.newTab().setText(periodTabs[i]));
        }
    }

    /**
     * 设置Xrecyclerview数据
     */
    private void setData(String card_type) {
        // A new adapter replaces the old one on every query, so the list restarts empty and the
        // adapter receives the type label it renders with.
        mAdapter = new PrepayCardStatisticsAdater(this, card_type);
        mXRecyclerView.setAdapter(mAdapter);
    }

    /**
     * 初始化头布局
     */
    private void initHeadView() {
        // Inflated without a parent and rescaled by AutoUtils; the same view is later added as the
        // list header.
        headLayoutView = getLayoutInflater().inflate(R.layout.prepay_card_statistcs_head, null);
        AutoUtils.autoSize(headLayoutView);
        mPrepayTotalMoney = (TextView) headLayoutView.findViewById(R.id.prepay_card_total);
        ll_prepay_money = (LinearLayout) headLayoutView.findViewById(R.id.ll_prepay_money);
        ll_other_money = (LinearLayout) headLayoutView.findViewById(R.id.ll_other_money);
        content_top = (TextView) headLayoutView.findViewById(R.id.content_top);
        content_bottom = (TextView) headLayoutView.findViewById(R.id.content_bottom);
        //针对会员拉新和普通顾客优惠
        mPrepayOtherMoney = (TextView) headLayoutView.findViewById(R.id.prepay_other_money);
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // The activity supplies onRefresh and onLoadMore for the list's pull gestures.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The header holds the total-amount labels that UpdateUI and havaNoData fill.
        mXRecyclerView.addHeaderView(headLayoutView);

    }

    /**
     * 初始化分店或单店选择Popwindow
     */
    private void initSelectPopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        popWiew = inflater.inflate(R.layout.popup_shopname_listview, null);
        AutoUtils.autoSize(popWiew);
        popWiew.setFocusable(true);        //获取焦点
        popWiew.setFocusableInTouchMode(true);
        // The store list inside the popup; its adapter and item clicks are set in updateStores
        // once stores arrive.
        mListView = (ListView) popWiew.findViewById(R.id.recyclerview);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);

        mRechargeCardRecharge.setOnClickListener(this);

        mPrepaidCardConsumption.setOnClickListener(this);

        mMemberPullNew.setOnClickListener(this);

        mOrdinaryCustomers.setOnClickListener(this);

        // These views live in the custom time popup, not the main layout, but they reach the same
        // onClick through their ids.
        tvStartTime.setOnClickListener(this);
        tv_endTime.setOnClickListener(this);
        btnCustomQuery.setOnClickListener(this);
        //顶部Tablayout切换时间选择
        mPeriodTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                switchTabSelect(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting matters only for the custom tab, where it reopens the time popup;
                // the other tabs keep their loaded data.
                if (tab.getPosition() == 4) {
                    switchTabSelect(tab.getPosition());
                }
            }
        });
    }

    /**
     * Tablayout切换事件
     */
    public void switchTabSelect(int i) {
        // Tabs 0 to 3 each reset to the recharge type and page 1 and query at once. Tab 4 only
        // shows the custom controls and waits for queryEvent.
        if (i == 0) {      //今日
            TIME_TYPE = "今日";
            // Today runs from 00:00 to the current minute.
            startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00");
            endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
            //关闭自定义日期选择
            mTimeLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            // The custom popup may never have been created, so it is checked for null before
            // dismissing.
            if (timePopupWindow != null) {
                timePopupWindow.dismiss();
            }
            prepayCardChencked();
            ll_prepay_money.setVisibility(View.VISIBLE);
            ll_other_money.setVisibility(View.GONE);
            PREPAT_CARD_TYPE = "储值卡充值";          //默认选中储值卡充值
            setData(PREPAT_CARD_TYPE);
            card_type = "1";
            pageNum = 1;
            mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
        } else if (i == 1) {      //昨日
            TIME_TYPE = "昨日";
            // Yesterday runs from its 00:00 to its 24:00 in the given pattern.
            startTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00");
            endTime = DateUtils.getYesterDay("yyyy-MM-dd 24:00");
            //关闭自定义日期选择
            mTimeLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            if (timePopupWindow != null) {
                timePopupWindow.dismiss();
            }
            prepayCardChencked();
            ll_prepay_money.setVisibility(View.VISIBLE);
            ll_other_money.setVisibility(View.GONE);
            PREPAT_CARD_TYPE = "储值卡充值";          //默认选中储值卡充值
            setData(PREPAT_CARD_TYPE);
            card_type = "1";
            pageNum = 1;
            mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
        } else if (i == 2) {      //本周
            TIME_TYPE = "本周";
            // The week starts at the date DateUtils.getMonDayDate returns and ends now. Unlike the
            // today, yesterday and all tabs, this tab also writes the range into mStartEndTime.
            startTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00");
            endTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm");
            mTimeLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            if (timePopupWindow != null) {
                timePopupWindow.dismiss();
            }
            mStartEndTime.setText(startTime + "~" + endTime);
            prepayCardChencked();
            ll_prepay_money.setVisibility(View.VISIBLE);
            ll_other_money.setVisibility(View.GONE);
            PREPAT_CARD_TYPE = "储值卡充值";          //默认选中储值卡充值
            setData(PREPAT_CARD_TYPE);
            card_type = "1";
            pageNum = 1;
            mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
        } else if (i == 3) {      //全部
            TIME_TYPE = "全部";
            // The all tab sends "1" as both start and end instead of a date.
            startTime = "1";
            endTime = "1";
            mTimeLayout.setVisibility(View.GONE);
            mLine.setVisibility(View.GONE);
            if (timePopupWindow != null) {
                timePopupWindow.dismiss();
            }
            prepayCardChencked();
            ll_prepay_money.setVisibility(View.VISIBLE);
            ll_other_money.setVisibility(View.GONE);
            PREPAT_CARD_TYPE = "储值卡充值";          //默认选中储值卡充值
            setData(PREPAT_CARD_TYPE);
            card_type = "1";
            pageNum = 1;
            mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
        } else if (i == 4) {      //自定义
            // The custom tab leaves startTime, endTime and the list unchanged until the query
            // button is pressed.
            TIME_TYPE = "自定义";
            mTimeLayout.setVisibility(View.VISIBLE);
            mLine.setVisibility(View.VISIBLE);
            showTimePopWindow();
        }
    }

    /**
     * 初始化自定义日期选择
     */
    private void initTimePopWindow() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        timePopWiew = inflater.inflate(R.layout.custom_timepicker_popwindow, null);
        AutoUtils.autoSize(timePopWiew);
        // The popup view is made unfocusable, and showTimePopWindow likewise keeps the window
        // unfocusable and not closed by outside touches.
        timePopWiew.setFocusable(false);
        timePopWiew.setFocusableInTouchMode(false);
        tvStartTime = (TextView) timePopWiew.findViewById(R.id.tv_startTime);
        tv_endTime = (TextView) timePopWiew.findViewById(R.id.tv_endTime);
        btnCustomQuery = (Button) timePopWiew.findViewById(R.id.btn_customQuery);
    }

    /**
     * 显示自定义日期选择
     */
    private void showTimePopWindow() {
        // The window is built once and reused; later calls just show it again below the tab bar.
        if (timePopupWindow == null) {
            timePopupWindow = PopwindowUtils.getInstance(this, timePopWiew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        timePopupWindow.setFocusable(false);
        timePopupWindow.setOutsideTouchable(false);        //设置外部点击事件
        timePopupWindow.setBackgroundDrawable(new BitmapDrawable());
        PopwindowUtils.showAsDropDown(timePopupWindow, mPeriodTab);
        timePopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Handles both the layout buttons and the popup's time fields, since all of them register
        // this activity as their listener.
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_customQuery:
                queryEvent();     //自定义查询
                break;
            // ll_shops gets this listener only for group accounts in updateStores, so a single
            // store never opens the store popup.
            case R.id.ll_shops:
                showPopWindow();
                break;
            case R.id.recharge_card_recharge:
                PREPAT_CARD_TYPE = "储值卡充值";
                prepayCardChencked();
                // Recharge shows the prepaid total block. The other three types switch to the
                // second header block with their own captions.
                ll_prepay_money.setVisibility(View.VISIBLE);
                ll_other_money.setVisibility(View.GONE);
                setData(PREPAT_CARD_TYPE);
                card_type = "1";
                pageNum = 1;
                mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
                break;
            case R.id.prepaid_card_consumption:
                PREPAT_CARD_TYPE = "储值卡消费";
                // Disabling the pressed button marks it selected, and enabling the others clears
                // any earlier choice. If it is already disabled, the states stay as they are.
                if (mPrepaidCardConsumption.isEnabled()) {
                    mPrepaidCardConsumption.setEnabled(false);
                    mRechargeCardRecharge.setEnabled(true);
                    mMemberPullNew.setEnabled(true);
                    mOrdinaryCustomers.setEnabled(true);
                }
                ll_prepay_money.setVisibility(View.GONE);
                ll_other_money.setVisibility(View.VISIBLE);
                content_top.setText("当前时段储值卡消费总额");
                content_bottom.setText("发生退款时,消费总额会发生变化");
                setData(PREPAT_CARD_TYPE);
                card_type = "2";
                pageNum = 1;
                mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
                break;
            case R.id.member_pull_new:
                PREPAT_CARD_TYPE = "会员拉新";
                if (mMemberPullNew.isEnabled()) {
                    mMemberPullNew.setEnabled(false);
                    mPrepaidCardConsumption.setEnabled(true);
                    mRechargeCardRecharge.setEnabled(true);
                    mOrdinaryCustomers.setEnabled(true);
                }
                ll_prepay_money.setVisibility(View.GONE);
                ll_other_money.setVisibility(View.VISIBLE);
                content_top.setText("当前时段会员拉新消费总额");
                content_bottom.setText("发生退款时,会员拉新消费总额会发生变化");
                setData(PREPAT_CARD_TYPE);
                card_type = "3";
                pageNum = 1;
                mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
                break;
            case R.id.ordinary_customers:       //普通顾客优惠
                PREPAT_CARD_TYPE = "普通顾客优惠";
                if (mOrdinaryCustomers.isEnabled()) {      //如果当前按钮未被选中
                    mOrdinaryCustomers.setEnabled(false);
                    mPrepaidCardConsumption.setEnabled(true);
                    mRechargeCardRecharge.setEnabled(true);
                    mMemberPullNew.setEnabled(true);
                }
                ll_prepay_money.setVisibility(View.GONE);
                ll_other_money.setVisibility(View.VISIBLE);
                content_top.setText("当前时段普通顾客优惠买单");
                content_bottom.setText("发生退款时,普通顾客优惠买单总额会发生变化");
                setData(PREPAT_CARD_TYPE);
                card_type = "4";
                pageNum = 1;
                mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));

                break;
            case R.id.tv_endTime:
                // Flag 1 edits the end time and flag 0 the start time.
                showDatePickDialog(DateType.TYPE_ALL, 1);
                break;
            case R.id.tv_startTime:
                showDatePickDialog(DateType.TYPE_ALL, 0);
                break;
        }
    }

    /**
     * 自定义查询
     */
    private void queryEvent() {
        // Each field must be non-null, non-empty and no longer its placeholder text before the two
        // are compared.
        if (tvStartTime.getText() != null && !"".equals(tvStartTime.getText()) && !"开始时间".equals(tvStartTime.getText())) {
            if (tv_endTime.getText() != null && !"".equals(tv_endTime.getText()) && !"结束时间".equals(tv_endTime.getText())) {
                // A dateCompare result of 3 is treated as the start being after the end, so the
                // query is refused with a toast.
                if (DateUtils.dateCompare(tvStartTime.getText().toString(), tv_endTime.getText().toString(), "yyyy-MM-dd HH:mm") == 3) {
                    showToast("开始时间不能大于结束时间");
                } else {
                    if (timePopupWindow != null) {
                        timePopupWindow.dismiss();
                    }
                    startTime = tvStartTime.getText().toString();
                    endTime = tv_endTime.getText().toString();
                    // Stored in the application so the date dialogs reopen at the last queried
                    // values.
                    StoreApplication.getInstance().setCustomStartTime(startTime);
                    StoreApplication.getInstance().setCustomEndTime(endTime);
                    mStartEndTime.setText(startTime + "~" + endTime);
                    // A custom query resets to recharge and page 1, like the fixed tabs.
                    prepayCardChencked();
                    ll_prepay_money.setVisibility(View.VISIBLE);
                    ll_other_money.setVisibility(View.GONE);
                    PREPAT_CARD_TYPE = "储值卡充值";          //默认选中储值卡充值
                    setData(PREPAT_CARD_TYPE);
                    card_type = "1";
                    pageNum = 1;
                    mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
                }
            } else {
                showToast("请选择结束时间");
            }
        } else {
            showToast("请选择开始时间");
        }
    }

    /**
     * 选择日期
     *
     * @param dateType
     * @param selectFlag 选择开始or结束标识
     */
    private void showDatePickDialog(DateType dateType, final int selectFlag) {
        // The picker is preset from the last custom query when one is stored. Otherwise it starts
        // from today at 00:00 for the start or 23:59 for the end.
        DatePickDialog dialog = new DatePickDialog(mContext);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(dateType);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        if (selectFlag == 0) {
            if (!"".equals(StoreApplication.getInstance().getCustomStartTime())) {
                // Fields are cut from fixed positions of a yyyy-MM-dd HH:mm string: 0-4 year, 5-7
                // month, 8-10 day, 11-13 hour, 14-16 minute. The stored string must have exactly
                // that layout, or substring or parseInt throws.
                String startYear = StoreApplication.getInstance().getCustomStartTime().substring(0, 4);
                String startMonth = StoreApplication.getInstance().getCustomStartTime().substring(5, 7);
                String startDay = StoreApplication.getInstance().getCustomStartTime().substring(8, 10);
                String startHour = StoreApplication.getInstance().getCustomStartTime().substring(11, 13);
                String startMinute = StoreApplication.getInstance().getCustomStartTime().substring(14, 16);
                Log.i("开始时间", startYear + "-" + startMonth + "-" + startDay + " " + startHour + ":" + startMinute);
                // Setting the day to 1 before changing year and month avoids rollover. If today is
                // the 31st and the stored month has 30 days, setMonth would otherwise spill into
                // the following month before setDate runs.
                date.setDate(1);
                // Date counts years from 1900 and months from 0, hence the offsets.
                date.setYear(Integer.parseInt(startYear) - 1900);
                date.setMonth(Integer.parseInt(startMonth) - 1);
                date.setDate(Integer.parseInt(startDay));
                date.setHours(Integer.parseInt(startHour));
                date.setMinutes(Integer.parseInt(startMinute));
            } else {
                date.setHours(0);
                date.setMinutes(0);

            }
            dialog.setStartDate(date);
        } else {
            if (!"".equals(StoreApplication.getInstance().getCustomEndTime())) {
                String endYear = StoreApplication.getInstance().getCustomEndTime().substring(0, 4);
                String endMonth = StoreApplication.getInstance().getCustomEndTime().substring(5, 7);
                String endDay = StoreApplication.getInstance().getCustomEndTime().substring(8, 10);
                String endHour = StoreApplication.getInstance().getCustomEndTime().substring(11, 13);
                // A stored end of 24:00 is read back as hour 00 for the picker, with the day part
                // kept unchanged.
                if ("24".equals(endHour)) {
                    endHour = "00";
                }
                String endMinute = StoreApplication.getInstance().getCustomEndTime().substring(14, 16);
                date.setDate(1);
                date.setYear(Integer.parseInt(endYear) - 1900);
                date.setMonth(Integer.parseInt(endMonth) - 1);
                date.setDate(Integer.parseInt(endDay));
                date.setHours(Integer.parseInt(endHour));
                date.setMinutes(Integer.parseInt(endMinute));
            } else {
                date.setHours(23);
                date.setMinutes(59);
            }
            // Both branches seed the picker through setStartDate; selectFlag only decides which
            // stored value is used.
            dialog.setStartDate(date);
        }
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
                //设置中间文本变化监听
            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                if (selectFlag == 0) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String sendTime = sdf.format(date);
                    tvStartTime.setText(sendTime);
                } else {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String sendTime = sdf.format(date);
                    String end_year = sendTime.substring(0, 4);
                    String end_month = sendTime.substring(5, 7);
                    String end_day = sendTime.substring(8, 10);
                    String end_hour = sendTime.substring(11, 13);
                    String end_minute = sendTime.substring(14, 16);
                    String end_date = "";
                    // An end picked at 00:00 is written with hour 24 on the same day, so day D
                    // 00:00 shows as D 24:00, the form the yesterday tab also uses. Any other time
                    // is written as picked.
                    if ("00".equals(end_hour) && "00".equals(end_minute)) {
                        end_date = end_year + "-" + end_month + "-" + end_day + " " + 24 + ":" + end_minute;
                    } else {
                        end_date = end_year + "-" + end_month + "-" + end_day + " " + end_hour + ":" + end_minute;
                    }
                    tv_endTime.setText(end_date);
                }
            }
        });
        dialog.show();
    }

    /**
     * 初始化储值卡充值
     */
    private void prepayCardChencked() {
        // Acts only when recharge is not already the disabled, selected button; it then clears the
        // selection from the other three.
        if (mRechargeCardRecharge.isEnabled()) {
            mRechargeCardRecharge.setEnabled(false);
            mPrepaidCardConsumption.setEnabled(true);
            mMemberPullNew.setEnabled(true);
            mOrdinaryCustomers.setEnabled(true);
        }
    }

    /**
     * 单店或分店选择
     */
    private void showPopWindow() {
        // Created on first use and reused afterwards.
        if (mPopupWindow == null) {
            mPopupWindow = PopwindowUtils.getInstance(this, popWiew, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mPopupWindow, mRlChoiseShop);
        mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });
    }

    /**
     * 更新数据
     *
     * @param mPrepayCardStatisticsEntity
     */
    @Override
    public void UpdateUI(PrepayCardStatisticsEntity mPrepayCardStatisticsEntity) {
        // A null entity means there is no data: the indicators stop and the empty view is shown.
        if (mPrepayCardStatisticsEntity != null) {
            mNoData.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            mLists = mPrepayCardStatisticsEntity.getItem();
            // Any mOpen value other than 0 or 1 leaves both buttons as they are.
            if (mOpen == 1) {
                mOrdinaryCustomers.setVisibility(View.VISIBLE);
            } else if (mOpen == 0) {
                mOrdinaryCustomers.setVisibility(View.GONE);
                mMemberPullNew.setTextAppearance(this, R.style.member_pull_new_round);
            }
            // getPages is parsed as an integer, so a non-numeric value throws
            // NumberFormatException here.
            pages = Integer.valueOf(mPrepayCardStatisticsEntity.getPages());
            mMoney = mPrepayCardStatisticsEntity.getTotal_money();
            // The total goes to whichever header block is visible, the recharge block or the
            // other-types block.
            if (ll_prepay_money.getVisibility() == View.VISIBLE) {
                mPrepayTotalMoney.setText("¥" + mMoney);
            } else {
                mPrepayOtherMoney.setText("¥" + mMoney);
            }
            // On page 1, an empty result leaves the fresh adapter empty. On later pages, an empty
            // result rolls pageNum back: a request for page 3 that returns nothing sets pageNum to
            // 2, so the next load-more asks for page 3 again.
            if (pageNum == 1) {
                if (mLists != null && mLists.size() > 0) {
                    mAdapter.addData(pageNum, mLists);
                }
                stopRefresh();
            } else {
                if (mLists != null && mLists.size() > 0) {
                    mAdapter.addData(pageNum, mLists);
                    stopRefresh();
                } else {
                    pageNum--;
                    stopRefresh();
                }
            }
        } else {
            stopRefresh();
            havaNoData();
        }
    }

    /**
     * 更新店铺列表
     *
     * @param listStoreMessage
     */
    @Override
    public void updateStores(final List<StoreMessageEntity> listStoreMessage) {
        // A null or empty list leaves shop_id unset and sends no statistics query.
        if (listStoreMessage != null && listStoreMessage.size() > 0) {
            groupId = SharePreferenceUtil.getString(this, "group_id");
            // group_id "1" is a group account and "3" a single store; any other value leaves the
            // screen without a store or a query.
            if ("1".equals(groupId)) {     //集团账号
                mLlShops.setOnClickListener(this);

                StoreMessageEntity mStoreMessageEntity = new StoreMessageEntity();
                mStoreMessageEntity.setId("");
                mStoreMessageEntity.setMerchant_id("");
                mStoreMessageEntity.setName("全部门店");
                mStoreMessageEntity.setAddress("");
                mStoreMessageEntity.setPhone("");
                mStoreMessageEntity.setPhoto_url("");
                // The all-stores entry, with an empty id, is inserted at position 0 of the
                // caller's list. Popup positions map straight onto this list, so choosing that
                // entry sets shop_id to "".
                listStoreMessage.add(0, mStoreMessageEntity);
                adapter = new FilterShopsAdapter(listStoreMessage, this);
                mListView.setAdapter(adapter);
                mShopName.setText("全部门店");
                shop_id = "";
                // The screen opens on all stores with today's data.
                switchTabSelect(0);

                mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        mShopName.setText(listStoreMessage.get(position).getName());
                        // mPopupWindow is set by now, because items are visible only after
                        // showPopWindow has created it.
                        mPopupWindow.dismiss();
                        shop_id = listStoreMessage.get(position).getId();
                        getTodayRecharge(shop_id);
                    }
                });
            } else if ("3".equals(groupId)) {    //单店
                mDownImg.setVisibility(View.GONE);
                mShopName.setText(listStoreMessage.get(0).getName());
                // A single store takes its id from preferences rather than from the store list.
                shop_id = SharePreferenceUtil.getSaveString(this, "shop_id");
                switchTabSelect(0);
            }
        }
    }

    /**
     * 集团账户切换店铺
     *
     * @param shop_id
     */
    private void getTodayRecharge(String shop_id) {
        this.shop_id = shop_id;
        // When today is already selected, selecting tab 0 again would only fire onTabReselected,
        // which ignores it, so the reload is called directly. Otherwise selecting tab 0 reaches
        // switchTabSelect through onTabSelected.
        if (TIME_TYPE.equals("今日")) {
            switchTabSelect(0);
        } else {
            mPeriodTab.getTabAt(0).select();
        }
    }

    /**
     * 无数据
     */
    @Override
    public void havaNoData() {
        // Both totals are zeroed because either header block may be the visible one.
        stopRefresh();
        mNoData.setVisibility(View.VISIBLE);
        mPrepayTotalMoney.setText("¥0.00");
        mPrepayOtherMoney.setText("¥0.00");
    }

    @Override
    public void onRefresh() {
        // The chain leaves card_type as it was; the refresh reruns the current query from page 1.
        if ("1".equals(card_type)) {
            card_type = "1";
        } else if ("2".equals(card_type)) {
            card_type = "2";
        } else if ("3".equals(card_type)) {
            card_type = "3";
        } else if ("4".equals(card_type)) {
            card_type = "4";
        }
        pageNum = 1;
        mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. With pages 2 and pageNum 2, pageNum becomes 3, no
        // request is sent, and the indicators stop with an all-loaded toast while pageNum stays 3.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getStaticticsList(shop_id, startTime, endTime, card_type, Integer.toString(pageNum));
        } else {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    /**
     * Clears both pull indicators; every response path calls it.
     */
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding after super nulls every ButterKnife-bound field, and unbind throws if it has
        // already run.
        mBind.unbind();
    }
}
