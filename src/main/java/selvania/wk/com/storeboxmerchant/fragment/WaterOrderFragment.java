/*
 * Shows a merchant's paged list of orders for a time range (today, yesterday or a custom span),
 * filtered by a channel and an order status, and acts on single orders. The tab bar and a
 * drop-down filter popup set startTime, endTime, mFirstSelect (channel) and mSecondSelect
 * (status). Most changes clear the list, and the reload is made either directly or when the popup
 * is dismissed, always through the presenter's allOrderList with mPageNum. The presenter answers
 * through the WaterOrderView callbacks, which fill the adapter, the income totals and the
 * per-status counts in mPopList. Order actions return in updateResult using the shared mPosition;
 * call announcements are queued in mList and spoken in turn, and EventBus carries time ranges,
 * new-order notices and print requests.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SynthesizerListener;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.workbench.TabulateStatisticsActivity;
import selvania.wk.com.storeboxmerchant.adapter.NewCheckstandAdapter;
import selvania.wk.com.storeboxmerchant.adapter.ReasonAdapter;
import selvania.wk.com.storeboxmerchant.adapter.WaterOrderPopAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.WaterOrderPopEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.DiffOrderNumberEntity;
import selvania.wk.com.storeboxmerchant.entity.workbench.NewWaterOrderListEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ReceiverOrderEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.WaterOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.WaterOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.WaterOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.ScreenUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 功能描述：水单
 */

public class WaterOrderFragment extends MvpFragment<WaterOrderPresenter> implements WaterOrderView
        , XRecyclerView.LoadingListener, NewCheckstandAdapter.OutClickListener
        , ReasonAdapter.OnItemClickListener, View.OnClickListener, WaterOrderPopAdapter.OnItemClickListener,
        PopupWindow.OnDismissListener {
    /**
     * Bound by the generated view binder in setupViews; pull-to-refresh and load-more on this list
     * call back into onRefresh and onLoadMore.
     */
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    /**
     * Holds three tabs built in initTabLayout: 0 is today, 1 yesterday and 2 a custom range, and
     * most branches below key off getSelectedTabPosition.
     */
    @BindView(R.id.main_bottom_tab)
    TabLayout mTabLayout;
    /**
     * Grid of the five status buttons inside the filter popup, backed by mPopList; JudgeIsVisible
     * and the channel listener show it for channels 2 and 3 and hide it for 1 and 4.
     */
    private RecyclerView mRvPop;
    private View mHeadView;
    private NewCheckstandAdapter mNewCheckstandAdapter;
    private ReasonAdapter mReasonAdapter;
    private WaterOrderPopAdapter mPopAdapter;
    private AlertDialog refuseDialog;
    private RecyclerView reasonRecyclerView;
    private TextView showReason;
    private TextView btnSubmit;
    /**
     * Adapter index of the order last accepted, refused, delivered or asked for a reason;
     * updateResult and the refuse dialog's submit both read it, so a newer action overwrites the
     * older one.
     */
    private int mPosition;
    /**
     * Total page count from the latest list response, compared with mPageNum in onLoadMore.
     */
    private int mPages;
    /**
     * Filled from shared preferences in isPower; when this and mNewWaimaiPower are both 1, the
     * channel row and the status grid are hidden.
     */
    private int mInorderPower;
    private int mNewWaimaiPower;
    /**
     * 1-based page requested next; every filter change resets it to 1, so the response replaces
     * the list instead of appending to it.
     */
    private int mPageNum;
    private RelativeLayout rlTabTime;
    private List<String> mListTitles;
    private TextView mTvTimeFilter0;
    private TextView mTvTimeFilter1;
    private TextView mTvTimeFilter;
    private View mFilterView;
    private RadioButton rbAll;
    private RadioButton rbScanCode;
    private RadioButton rbDiancan;
    private RadioButton rbOut;
    private RadioGroup rgSelect;
    /**
     * Range bounds sent to the presenter: yyyy-MM-dd HH:mm:ss for today and yesterday, or the
     * picker's yyyy/MM/dd form with time and seconds for custom ranges; null while the custom tab
     * waits for a valid range.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Channel values used below: 1 all, 2 rb_out, 3 rb_diancan, 4 rb_scan_code.
     */
    private int mFirstSelect = 1;       //顶部第一个筛选条件
    /**
     * Status value from 1 to 5, equal to the tapped mPopList index plus one; 1 means all statuses.
     */
    private int mSecondSelect = 1;      //底部第二个筛选条件
    private PopupWindow mFilterPopWindow;
    private TextView mTvBtnReset, mTvBtnSure;
    /**
     * Tab index recorded by onTabSelected; a value of 2 makes the sure button, the channel switch
     * and onDismiss validate the custom range first.
     */
    private int mTabPosition;
    private TextView tvFilterStartDate;
    private TextView tvFilterEndDate;
    private TextView tvFilterStartTime;
    private TextView tvFilterEndTime;
    /**
     * Set to 2 by selectTime just before it formats the range.
     */
    private int filterType;
    private LinearLayout mLlPopFilterTime;
    private final long ONE_DAY = 1000 * 60 * 60 * 24;//一天的时间戳
    /**
     * Last valid custom range in full, split again by getPreTime to refill the picker fields;
     * mSubTitleTime1 holds the same range without the year, as shown under the custom tab.
     */
    private String mSubTitleTime = "";
    private String mSubTitleTime1 = "";
    /**
     * Set after the sure button has already requested data, so the next onDismiss only clears the
     * flag instead of requesting again.
     */
    private boolean mBtnSureIsClicked = false;
    private boolean isCardPay = false;
    /**
     * Set to 1 by getPreTime; while it is 1, selectTime skips the 24-hour limit and the date
     * picker accepts any date.
     */
    private int mIsWater;
    private static final int REQUEST_SELECT_TIME = 1100;
    /**
     * Five status entries shown in mRvPop; setClicked raises the visible flag on exactly one entry
     * to mark the selected status, and setTextClickable disables statuses that have no orders.
     */
    private List<WaterOrderPopEntity> mPopList;

    @BindView(R.id.rely_money)
    RelativeLayout relyMoney;
    @BindView(R.id.tv_receivable)
    TextView tvReceivable;
    @BindView(R.id.tv_official_receipts)
    TextView tvOfficialReceipts;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.rely_tongji)
    RelativeLayout relyTongji;
    @BindView(R.id.tv_statistics)
    TextView tvStatistics;
    @BindView(R.id.tv_line_end)
    TextView tvLineEnd;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_water_order;
    }

    @Override
    protected WaterOrderPresenter createPresenter() {
        return new WaterOrderPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // Loads page 1 for today with the current filters, then updates the tab subtitles.
        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
        onRefresh();
        setSubTitleVisible();
    }

    /**
     * 记录当前fragment对象
     */
    public static WaterOrderFragment mWaterOrderFragment;
    /**
     * Listener of the speech session in progress; initKedaxunfei replaces it on every call.
     */
    private SynthesizerListener mSynListener;
    /**
     * Queue of orders waiting to be announced; the head is the order being spoken, and it is
     * removed when its speech completes.
     */
    private List<NewWaterOrderListEntity.OrderListBean> mList;


    @Override
    protected void setupViews(View v) {
        // Registering with EventBus here is what lets the onEventMainThread methods receive
        // WaterOrderEvent and ReceiverOrderEvent.
        ButterKnife.bind(this, v);
        EventBus.getDefault().register(this);
        //记录
        mWaterOrderFragment = WaterOrderFragment.this;
        mList = new ArrayList<>();

        // initPopView creates rlTabTime, mRvPop and the radio buttons that JudgeIsVisible reads,
        // so it has to run first.
        initPopView();
        isPower();
        JudgeIsVisible();
        initRecyclerView();
        // initTabLayout caches the tab subtitle views that setSubTitleVisible uses from
        // requestNetworkData.
        initTabLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads powers, filter visibility and page 1 only when this fragment becomes visible and
        // the static WorkBenchFragment instance is not hidden.
        if (!hidden && !WorkBenchFragment.mWorkBenchFragment.isHidden()) {
            //fragment再次出现的时候刷新数据
            isPower();
            JudgeIsVisible();
            onRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads page 1 with isRefresh false, using whatever filters are still set.
        mPageNum = 1;
        setOnRefresh(false);
    }

    private void isPower() {
        // Any exception while reading the preferences falls back to 0 for both values, which keeps
        // the channel filters shown.
        try {
            mInorderPower = SharePreferenceUtil.getInt(getActivity(), "inorder_power", 0);
            mNewWaimaiPower = SharePreferenceUtil.getInt(getActivity(), "new_waimai_power", 0);
        } catch (Exception e) {
            mInorderPower = 0;
            mNewWaimaiPower = 0;
        }
    }

    private void JudgeIsVisible() {
        // Shown first, so that a change from both powers to fewer brings the row back.
        rlTabTime.setVisibility(View.VISIBLE);
        // Both powers at 1 hides the channel row and the grid. Otherwise, channels 1 and 4 only
        // hide the grid. With just the inorder power, rb_diancan is hidden and rb_out shown; with
        // just the waimai power, the reverse. With neither, both are shown. Only the inorder-only
        // branch and the no-power branch also make the grid visible.
        if (mInorderPower == 1 && mNewWaimaiPower == 1) {
            rlTabTime.setVisibility(View.GONE);
            mRvPop.setVisibility(View.GONE);
        } else {
            if (1 == mFirstSelect || 4 == mFirstSelect) {
                mRvPop.setVisibility(View.GONE);
            } else if (mInorderPower == 1 && mNewWaimaiPower != 1) {
                isOutOrDianVisible(View.GONE, View.VISIBLE);
            } else if (mInorderPower != 1 && mNewWaimaiPower == 1) {
                rbDiancan.setVisibility(View.VISIBLE);
                rbOut.setVisibility(View.GONE);
            } else {
                isOutOrDianVisible(View.VISIBLE, View.VISIBLE);
            }
        }
    }

    /**
     * Sets both channel buttons at once and always shows the status grid.
     */
    private void isOutOrDianVisible(int dianVisible, int outVisible) {
        rbDiancan.setVisibility(dianVisible);
        rbOut.setVisibility(outVisible);
        mRvPop.setVisibility(View.VISIBLE);
    }

    private void initRecyclerView() {
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
        mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setLoadingListener(this);
        mRecyclerView.setRefreshProgressStyle(22);//设置刷新Item样式
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter gets this fragment as its OutClickListener, so refuse, receive, delivery and
        // call taps arrive in the handlers below.
        mNewCheckstandAdapter = new NewCheckstandAdapter(this);
        mRecyclerView.setAdapter(mNewCheckstandAdapter);
    }

    private void initTabLayout() {
        // Only tabs 0 and 1 have their subtitle TextView cached here; the custom tab's subtitle is
        // looked up when that tab is selected and stored in mTvTimeFilter, which stays null until
        // then.
        mListTitles = new ArrayList<>();
        mListTitles.add("今日");
        mListTitles.add("昨日");
        mListTitles.add("自定义");
        for (int i =0;i<mListTitles.size();i++){
            mTabLayout.addTab(mTabLayout.newTab().setCustomView(getTabItem(mListTitles.get(i))));
        }
        relyMoney.setVisibility(View.VISIBLE);
        relyTongji.setVisibility(View.VISIBLE);
        mTvTimeFilter0 = (TextView) mTabLayout.getTabAt(0).getCustomView().findViewById(R.id.tv_time);
        mTvTimeFilter1 = (TextView) mTabLayout.getTabAt(1).getCustomView().findViewById(R.id.tv_time);
    }

    /**
     * 自定义样式
     *
     * @param title   标题
     * @return
     */
    private View getTabItem(String title) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_water_order_tab, null, false);
        AutoUtils.autoSize(view);
        TextView textView = (TextView) view.findViewById(R.id.tab_text);
        textView.setText(title);
        return view;
    }

    @Override
    protected void setListener() {
        // Picking a channel resets the status to all, clears the list and hides the price row.
        // Only channels 2 and 3 also fetch the per-status counts for the grid. The list itself is
        // not requested here; the request comes from onDismiss or the sure button.
        rgSelect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                mSecondSelect = 1;
                mPageNum = 1;
                clearAdapterData();
                setStatisticsVistble(1, View.VISIBLE);
                tvChangePrice.setVisibility(View.GONE);
                relyMoney.setVisibility(View.GONE);
                relyTongji.setVisibility(View.VISIBLE);
                switch (checkId) {
                    case R.id.rb_all:
                        mFirstSelect = 1;
                        mRvPop.setVisibility(View.GONE);
                        // The money row is shown only on today's tab, since
                        // setNewWaterOrderListEntity fills the totals only for tab 0.
                        if (mTabLayout.getSelectedTabPosition() == 0) {
                            relyMoney.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_scan_code:
                        mFirstSelect = 4;
                        mRvPop.setVisibility(View.GONE);
                        if (mTabLayout.getSelectedTabPosition() == 0) {
                            relyMoney.setVisibility(View.VISIBLE);  //扫码的时候记录时候显示统计金额
                            relyTongji.setVisibility(View.VISIBLE);
                        }
                        break;
                    case R.id.rb_diancan:
                        mFirstSelect = 3;
                        mRvPop.setVisibility(View.VISIBLE);
                        relyTongji.setVisibility(View.GONE);
                        // On the custom tab, the counts are fetched only after selectTime accepts
                        // the range, because startTime and endTime stay null until a range is
                        // stored.
                        if (mTabPosition == 2) {//自定义时间
                            boolean b = selectTime();
                            if (b){
                                mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                            }
                        } else {
                            mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                        }
                        break;
                    case R.id.rb_out:
                        mFirstSelect = 2;
                        mRvPop.setVisibility(View.VISIBLE);
                        if (mTabLayout.getSelectedTabPosition() == 0) {
                            relyMoney.setVisibility(View.VISIBLE);
                        }
                        relyTongji.setVisibility(View.VISIBLE);
                        if (mTabPosition == 2) {//自定义时间
                            boolean b = selectTime();
                            if (b){
                                mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                            }
                        } else {
                            mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                        }
                        break;
                }
            }
        });
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selecting any tab resets both filters to all; check(rb_all) fires the radio
                // listener above only when a different channel was checked.
                mPageNum = 1;
                mSecondSelect = 1;
                mFirstSelect = 1;
                rgSelect.check(R.id.rb_all);
                clearAdapterData();
                relyMoney.setVisibility(View.GONE);
                // Marks status entry 0 as the selected one.
                setClicked(0);
                switch (tab.getPosition()) {
                    case 0://今日
                        mTabPosition = 0;
                        startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
                        relyMoney.setVisibility(View.VISIBLE);
                        mTvTimeFilter0.setVisibility(View.VISIBLE);
                        mTvTimeFilter1.setVisibility(View.INVISIBLE);
                        setSubtitleText(mTvTimeFilter0);
                        // With both powers at 1 there are no filters to choose, so the list loads
                        // right away; otherwise the filter popup opens and the load happens when
                        // it is dismissed.
                        if (mInorderPower == 1 && mNewWaimaiPower == 1) {
                            mPageNum = 1;
                            mvpPresenter.allOrderList(mPageNum, mFirstSelect, 1, 1, startTime, endTime, true);
                        } else {
                            showFilterWindow(0);
                        }
                        break;
                    case 1://昨日
                        mTabPosition = 1;
                        startTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");
                        endTime = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");
                        mTvTimeFilter0.setVisibility(View.INVISIBLE);
                        mTvTimeFilter1.setVisibility(View.VISIBLE);
                        setSubtitleText(mTvTimeFilter1);
                        if (mInorderPower == 1 && mNewWaimaiPower == 1) {
                            mPageNum = 1;
                            mvpPresenter.allOrderList(mPageNum, mFirstSelect, 1, 1, startTime, endTime, true);
                        } else {
                            showFilterWindow(1);
                        }
                        break;
                    case 2://自定义时间
                        // Nulled so the previous tab's range is not used until selectTime or a
                        // WaterOrderEvent sets a custom one.
                        startTime = null;
                        endTime = null;
                        mTabPosition = 2;
                        // With no range chosen yet, the subtitle defaults to today ~ today in
                        // yyyy/MM/dd form.
                        if (mSubTitleTime1.isEmpty()) {
                            mSubTitleTime1 = DateUtils.getCurrentDate("yyyy/MM/dd") + " ~ "
                                    + DateUtils.getCurrentDate("yyyy/MM/dd");
                        }
                        // The custom tab's subtitle view is looked up here; onClick and
                        // setSubTitleVisible depend on it being set at least once.
                        mTvTimeFilter = (TextView) tab.getCustomView().findViewById(R.id.tv_time);
                        //显示时间筛选
                        mTvTimeFilter.setVisibility(View.VISIBLE);
                        mTvTimeFilter.setText(mSubTitleTime1);
                        //回显前次选择的时间
                        getPreTime();
                        // Passing 2 shows the date and time row inside the popup.
                        showFilterWindow(2);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // A second tap on the current tab closes an open popup; otherwise it reapplies
                // that tab's range and reopens the popup, without resetting the filters as
                // onTabSelected does.
                if (mFilterPopWindow != null && mFilterPopWindow.isShowing()) {
                    PopwindowUtils.closePopWindow(mFilterPopWindow);
                } else {
                    switch (tab.getPosition()) {
                        case 0://今日
                            startTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
                            endTime = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
                            relyMoney.setVisibility(View.VISIBLE);
                            mTvTimeFilter0.setVisibility(View.VISIBLE);
                            mTvTimeFilter1.setVisibility(View.INVISIBLE);
                            setSubtitleText(mTvTimeFilter0);
                            // With both powers at 1 no popup is shown, and unlike onTabSelected no
                            // request is made.
                            if (mInorderPower == 1 && mNewWaimaiPower == 1) {
                            } else {
                                showFilterWindow(0);
                            }
                            break;
                        case 1://昨日
                            startTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");
                            endTime = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");
                            mTvTimeFilter0.setVisibility(View.INVISIBLE);
                            mTvTimeFilter1.setVisibility(View.VISIBLE);
                            setSubtitleText(mTvTimeFilter1);
                            if (mInorderPower == 1 && mNewWaimaiPower == 1) {
                            } else {
                                showFilterWindow(1);
                            }
                            break;
                        case 2://自定义时间

                            startTime = null;
                            endTime = null;
                            if (mSubTitleTime1.isEmpty()) {
                                mSubTitleTime1 = DateUtils.getCurrentDate("yyyy/MM/dd") + " ~ "
                                        + DateUtils.getCurrentDate("yyyy/MM/dd");
                            }
                            mTvTimeFilter = (TextView) tab.getCustomView().findViewById(R.id.tv_time);
                            //显示时间筛选
                            mTvTimeFilter.setVisibility(View.VISIBLE);
                            mTvTimeFilter.setText(mSubTitleTime1);

                            //回显前次选择的时间
                            getPreTime();
                            showFilterWindow(2);
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    private void clearAdapterData() {
        // Skips the redraw when the list is already empty.
        if (mNewCheckstandAdapter.getData().size() > 0) {
            mNewCheckstandAdapter.getData().clear();
            mNewCheckstandAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 判断条件并请求数据
     */
    private void setWaiOrOut() {
        Log.i("WaterOrder", "setWaiOrOut: " + mFirstSelect + "\n" + mSecondSelect + "\n" + startTime + "\n" + endTime);
        // Channel 3 sends the status as the third argument with 0 as the fourth; every other
        // channel, including 1 and 4, sends it as the fourth with 0 as the third. Example: channel
        // 2 with status 3 calls allOrderList(page, 2, 0, 3, ...).
        if (mFirstSelect == 3) {//点单
            mvpPresenter.allOrderList(mPageNum, mFirstSelect, mSecondSelect, 0, startTime, endTime, true);
        } else {//外卖
            mvpPresenter.allOrderList(mPageNum, mFirstSelect, 0, mSecondSelect, startTime, endTime, true);
        }
    }

    private void setStatisticsVistble(int mSecondsSelect, int visibleTongji) {
        // Also assigns mSecondSelect, so the assignment a caller makes just before this call is
        // overwritten with the same value.
        this.mSecondSelect = mSecondsSelect;
        relyTongji.setVisibility(visibleTongji);
        // The statistics row and its end line always share one visibility.
        tvLineEnd.setVisibility(visibleTongji);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh entry point, also called directly after filter changes; it always
        // restarts at page 1.
        mPageNum = 1;
        setOnRefresh(true);
    }

    private void setOnRefresh(boolean isRefresh) {
        Log.i("WaterOrder", "setOnRefresh: " + mFirstSelect + "\n" + mSecondSelect + "\n" + startTime + "\n" + endTime);
        // Channel 1 asks for all statuses by passing 1 and 1. Channels 2 and 4 put mSecondSelect
        // in the fourth argument, and channel 3 puts it in the third. Any other channel value
        // makes no request. isRefresh goes straight to the presenter.
        switch (mFirstSelect) {
            case 1:
                mvpPresenter.allOrderList(mPageNum, mFirstSelect, 1, 1, startTime, endTime, isRefresh);
                break;
            case 2:
                mvpPresenter.allOrderList(mPageNum, mFirstSelect, 0, mSecondSelect, startTime, endTime, isRefresh);
                break;
            case 3:
                mvpPresenter.allOrderList(mPageNum, mFirstSelect, mSecondSelect, 0, startTime, endTime, isRefresh);
                break;
            case 4:
                mvpPresenter.allOrderList(mPageNum, mFirstSelect, 0, mSecondSelect, startTime, endTime, isRefresh);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadMore() {
        // The page counter is incremented before the check and is not rolled back. Example: with
        // mPages 3 and page 3 loaded, mPageNum becomes 4, 3 >= 4 fails, the loading indicators
        // stop and the all-loaded toast shows.
        mPageNum++;
        if (mPages >= mPageNum) {
            setOnRefresh(false);
        } else {
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    /**
     * 停止刷新
     */
    private void stopRefresh() {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setNewWaterOrderListEntity(NewWaterOrderListEntity entity) {
        stopRefresh();
        // Kept for onLoadMore's bound check.
        mPages = entity.getTotal_page();
        // Page 1 replaces the list and, on today's tab, fills the income and stored-value card
        // totals from count_num; later pages are appended and leave the totals unchanged.
        if (mPageNum == 1) {
            mNewCheckstandAdapter.setData(entity.getOrder_list());
            if (mTabLayout.getSelectedTabPosition() == 0) {
                relyMoney.setVisibility(View.VISIBLE);
                tvReceivable.setText("营业收入:" + entity.getCount_num().getTotal_price());
                tvOfficialReceipts.setText("储值卡现金收入:" + entity.getCount_num().getTotal_card_price());
            }
        } else {
            mNewCheckstandAdapter.addData(entity.getOrder_list());
        }
    }

    @Override
    public void setNewWaterOrderListEntityEmpty() {
        stopRefresh();
        // Only page 1 of today's tab resets the totals to 0.00; an empty later page just stops the
        // loading indicators.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            if (mPageNum == 1) {
                relyMoney.setVisibility(View.VISIBLE);
                tvReceivable.setText("营业收入: 0.00");
                tvOfficialReceipts.setText("储值卡现金收入: 0.00");
                tvChangePrice.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 点击查看统计页
     */
    @OnClick(R.id.tv_statistics)
    public void onClick() {
        // Passes the current tab, range and channel to TabulateStatisticsActivity; the custom tab
        // also passes its subtitle text, read from mTvTimeFilter, which is set when that tab is
        // selected.
        Bundle bundle = new Bundle();
        bundle.putInt("tab", mTabLayout.getSelectedTabPosition());
        bundle.putString("startTime", startTime);
        bundle.putString("endTime", endTime);
        bundle.putInt("channel", mFirstSelect);
        if (2 == mTabLayout.getSelectedTabPosition()) {
            bundle.putString("TimeFilter", mTvTimeFilter.getText().toString());
        }
        toActivity(TabulateStatisticsActivity.class, bundle);
    }

    /**
     * 时间筛选
     *
     * @param event
     */
    public void onEventMainThread(WaterOrderEvent event) {
        // Applies a range received over EventBus. A filterType of 1 carries dates only, which are
        // widened to whole days; any other type carries a date with hour and minute, to which
        // seconds are appended.
        mTvTimeFilter.setVisibility(View.VISIBLE);
        mPageNum = 1;
        if (event.getFilterType() == 1) {
            //yyyy/MM/dd yyyy/MM/dd
            mTvTimeFilter.setText(event.getStartDate() + " ~ " + event.getEndDate());
            startTime = event.getStartDate() + " 00:00:00";
            endTime = event.getEndDate() + " 23:59:59";
        } else {
            //yyyy/MM/dd HH:mm yyyy/MM/dd HH:mm
            String startDate = event.getStartDate().substring(5, event.getStartDate().length());
            // As with the start, substring(5) drops the leading yyyy/ so the subtitle shows MM/dd
            // HH:mm.
            String endDate = event.getEndDate().substring(5, event.getEndDate().length());
            mTvTimeFilter.setText(startDate + " ~ " + endDate);
            // Seconds of :00 and :59 make the range cover both end minutes completely.
            startTime = event.getStartDate() + ":00";
            endTime = event.getEndDate() + ":59";
        }
        // Cleared first, so the refreshed page 1 does not mix with rows from the old range.
        clearAdapterData();
        // Queries with the current channel and status filters, the same way setOnRefresh does.
        setOnRefresh(true);
    }

    //查询原因
    @Override
    public void onRefuseItemClick(int position, NewWaterOrderListEntity.OrderListBean entity) {
        // Only remembers the row here; the presenter's reasons come back in setReason, which opens
        // the dialog whose submit refuses the order at mPosition.
        this.mPosition = position;
        mvpPresenter.getOrderRefuseReason();
    }

    @Override
    public void onReceivingItemClick(int position, NewWaterOrderListEntity.OrderListBean entity) {
        this.mPosition = position;
        // Status 2 accepts the order; on success, updateResult prints a receipt for it.
        mvpPresenter.submitUpdateResult(entity.getWm_order_id(), 2, null);
    }

    @Override
    public void onDeliveryItemClick(int position, NewWaterOrderListEntity.OrderListBean entity) {
        this.mPosition = position;
        // Status 6 is the delivery update; updateResult may drop the row from the takeout list.
        mvpPresenter.submitUpdateResult(entity.getWm_order_id(), 6, null);
    }

    @Override
    public void onCallClick(int position, NewWaterOrderListEntity.OrderListBean entity) {
        // A row whose store_is_tip is 0 goes to the presenter's getFoodTip first; a row already
        // tipped is queued for announcement at once.
        if (mNewCheckstandAdapter.getData().get(position).getStore_is_tip() == 0) {
            mvpPresenter.getFoodTip(position, entity);
        } else {
            isCallSuccess(position, entity);
        }
    }

    //接单 / 拒单 完成刷新请求列表
    @Override
    public void updateResult(boolean isSuccess, int status) {

        if (isSuccess) {
            // Returns early when the list has shrunk since mPosition was recorded, for example
            // after a reload.
            if (mPosition >= mNewCheckstandAdapter.getData().size()) {
                return;
            }
            if (2 == status) {
                //接单打印小票
                printInvoice(1, mNewCheckstandAdapter.getData().get(mPosition).getId(), 300);
            } else {
                //更新所有时间
                mNewCheckstandAdapter.getData().get(mPosition).setRefuse_time(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                mNewCheckstandAdapter.getData().get(mPosition).setArrive_time(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                mNewCheckstandAdapter.getData().get(mPosition).setRefund_time(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            }

            // Because && binds tighter than ||, the row is removed when channel 2 shows status 2
            // and the order was accepted (2) or refused (3), or when channel 2 shows status 3 and
            // the order was delivered (6). In every other case the row stays with its new status.
            if ((2 == mFirstSelect && mSecondSelect == 2) && (2 == status || 3 == status) || (2 == mFirstSelect && mSecondSelect == 3)
                    && 6 == status) {
                mNewCheckstandAdapter.getData().get(mPosition).setStatus(status);
                mNewCheckstandAdapter.getData().remove(mPosition);
                mNewCheckstandAdapter.notifyDataSetChanged();
            } else {
                mNewCheckstandAdapter.getData().get(mPosition).setStatus(status);
                mNewCheckstandAdapter.notifyDataSetChanged();
            }
            //刷新请求订单数量
            setClicked(0);
            // Each successful update resets the status to all and refetches the per-status counts;
            // the list itself is not reloaded here.
            mPageNum = 1;
            mSecondSelect = 1;
            tvChangePrice.setVisibility(View.GONE);
            relyMoney.setVisibility(View.GONE);
            setStatisticsVistble(1, View.VISIBLE);
            // Hides the statistics row right after setStatisticsVistble has shown it.
            relyTongji.setVisibility(View.GONE);
            mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
        }
    }

    /**
     * 打印机打印小票
     *
     * @param type     打印类型
     * @param id       订单id
     * @param flag     区分标示
     */
    private void printInvoice(int type, String id, int flag) {
        // The print request goes out as a PrintOrderEvent on the default EventBus for whichever
        // subscriber drives the printer; flag 300 and order type 1 come from the accept path in
        // updateResult.
        PrintOrderEvent printOrderEvent = new PrintOrderEvent();
        printOrderEvent.setOrderType(type);
        printOrderEvent.setOrderNum(id);
        printOrderEvent.setCardPay(isCardPay);
        printOrderEvent.setFlag(flag);
        printOrderEvent.setObject(null);
        EventBus.getDefault().post(printOrderEvent);
    }

    /**
     * 获取拒绝原因
     */
    @Override
    public void setReason(List<OrderRefuseReasonEntity> list) {
        // A null list opens no dialog; otherwise only the reason texts are kept for the dialog's
        // adapter.
        if (list != null) {
            mReasonlist = new ArrayList<>();
            for (OrderRefuseReasonEntity entity : list) {
                mReasonlist.add(entity.getReason());
            }
            showRefuseDialog();
        }
    }

    /**
     * Reason texts from the latest setReason call; the dialog's ReasonAdapter is built with the
     * list present at the first showRefuseDialog call.
     */
    private List<String> mReasonlist;

    @Override
    public void setDiffOrderNumberEntity(DiffOrderNumberEntity entity) {
        // Relabels the five status buttons for the current channel. A nonzero count is appended in
        // parentheses, so store_num_2 of 5 gives 未付款(5); a zero count keeps the plain label and
        // disables that button. Entry 0 is reselected and kept clickable. Channels other than 2
        // and 3 leave the labels as they were.
        DiffOrderNumberEntity.StoreNumBean storeNum = entity.getStore_num();
        DiffOrderNumberEntity.WmNumBean wmNum = entity.getWm_num();
        if (3 == mFirstSelect) {                                            //根据筛选条件开始刷新底部tab按钮文字
            mPopList.get(0).setVisible(true);
            mPopList.get(0).setTextClickable(true);
            mPopList.get(0).setOutOrDianText(storeNum.getStore_num_1() == 0 ? "全部" : "全部(" + storeNum.getStore_num_1() + ")");
            mPopList.get(1).setOutOrDianText(storeNum.getStore_num_2() == 0 ? "未付款" : "未付款(" + storeNum.getStore_num_2() + ")");
            mPopList.get(2).setOutOrDianText(storeNum.getStore_num_3() == 0 ? "已支付" : "已支付(" + storeNum.getStore_num_3() + ")");
            mPopList.get(3).setOutOrDianText(storeNum.getStore_num_4() == 0 ? "已失效" : "已失效(" + storeNum.getStore_num_4() + ")");
            // Channel 3 has only four statuses, so entry 4 is blanked and made unclickable.
            mPopList.get(4).setOutOrDianText("");
            for (int i = 1; i < 5; i++) {
                mPopList.get(i).setVisible(false);
            }
            mPopList.get(1).setTextClickable(storeNum.getStore_num_2() == 0 ? false : true);
            mPopList.get(2).setTextClickable(storeNum.getStore_num_3() == 0 ? false : true);
            mPopList.get(3).setTextClickable(storeNum.getStore_num_4() == 0 ? false : true);
            mPopList.get(4).setTextClickable(false);
        } else if (2 == mFirstSelect) {
            mPopList.get(0).setVisible(true);
            mPopList.get(0).setTextClickable(true);
            mPopList.get(0).setOutOrDianText(wmNum.getWm_num_1() == 0 ? "全部" : "全部(" + wmNum.getWm_num_1() + ")");
            mPopList.get(1).setOutOrDianText(wmNum.getWm_num_2() == 0 ? "待接单" : "待接单(" + wmNum.getWm_num_2() + ")");
            mPopList.get(2).setOutOrDianText(wmNum.getWm_num_3() == 0 ? "进行中" : "进行中(" + wmNum.getWm_num_3() + ")");
            mPopList.get(3).setOutOrDianText(wmNum.getWm_num_4() == 0 ? "已送达" : "已送达(" + wmNum.getWm_num_4() + ")");
            mPopList.get(4).setOutOrDianText(wmNum.getWm_num_5() == 0 ? "其他" : "其他(" + wmNum.getWm_num_5() + ")");
            for (int i = 1; i < 5; i++) {
                mPopList.get(i).setVisible(false);
            }
            mPopList.get(1).setTextClickable(wmNum.getWm_num_2() == 0 ? false : true);
            mPopList.get(2).setTextClickable(wmNum.getWm_num_3() == 0 ? false : true);
            mPopList.get(3).setTextClickable(wmNum.getWm_num_4() == 0 ? false : true);
            mPopList.get(4).setTextClickable(wmNum.getWm_num_5() == 0 ? false : true);
        }
        mPopAdapter.notifyDataSetChanged();
    }

    @Override
    public void setDiffOrderNumberEntityEmpty() {
        // When no counts arrive, plain labels are set and entry 0 is reselected; clickability is
        // left as it was.
        mPopList.get(0).setOutOrDianText("全部");
        mPopList.get(0).setVisible(true);
        if (3 == mFirstSelect) {
            mPopList.get(1).setOutOrDianText("未付款");
            mPopList.get(2).setOutOrDianText("已支付");
            mPopList.get(3).setOutOrDianText("已失效");
            mPopList.get(4).setOutOrDianText("");
            for (int i = 1; i < 5; i++) {
                mPopList.get(i).setVisible(false);
            }
        } else if (2 == mFirstSelect) {
            mPopList.get(1).setOutOrDianText("待接单");
            mPopList.get(2).setOutOrDianText("进行中");
            mPopList.get(3).setOutOrDianText("已送达");
            mPopList.get(4).setOutOrDianText("其他");
            for (int i = 1; i < 5; i++) {
                mPopList.get(i).setVisible(false);
            }
        }
        mPopAdapter.notifyDataSetChanged();
    }


    @Override
    public void isCallSuccess(int position, NewWaterOrderListEntity.OrderListBean entity) {
        //更改呼叫成功或失败的显示文本，并响应呼叫成功
        mNewCheckstandAdapter.getData().get(position).setStore_is_tip(1);

        //队列中有待播放的信息时排队，否则立即播放
        if (mList.size() > 0) {
            // A non-empty queue means speech is already running, so this order just waits;
            // onCompleted later starts whichever order is then at the head.
            mList.add(entity);
        } else {
            mList.add(entity);
            // Only an order arriving at an empty queue starts speech directly.
            initKedaxunfei(entity);
        }
    }

    /**
     * 初始化语音播放
     * 语音播放订单号后四位
     */
    private void initKedaxunfei(final NewWaterOrderListEntity.OrderListBean orderListBean) {

        int cur = SystemUtils.getSoundVolume_Current(104);
        int volume = cur * 100 / SystemUtils.getSoundVolume_Max(104);

        AudioManager am = (AudioManager) StoreApplication.getInstance().getSystemService(Context.AUDIO_SERVICE);
        // Sets the music stream volume before the announcement; flags of 0 mean no volume UI is
        // shown.
        am.setStreamVolume(AudioManager.STREAM_MUSIC, 100, 0);

        // 1.创建 SpeechSynthesizer 对象, 第二个参数： 本地合成时传 InitListener
        SpeechSynthesizer mTts= SpeechSynthesizer.createSynthesizer(StoreApplication.getInstance().getApplicationContext(), null);
        //设置发音人
        mTts.setParameter(SpeechConstant.VOICE_NAME,"xiaoyan");

        //设置语速
        mTts.setParameter(SpeechConstant.SPEED, "50");

        //设置音量，范围 0~100
        mTts.setParameter(SpeechConstant.VOLUME,"100");

        //设置云端
        mTts.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);

        // The listener captures orderListBean, so onCompleted removes exactly this order from the
        // queue and then starts the next one. It runs whether or not the session ended with an
        // error.
        mSynListener = new SynthesizerListener() {
            //会话结束回调接口，没有错误时，error为null
            public void onCompleted(SpeechError error) {
                mList.remove(orderListBean);
                if (mList.size()>0){
                    initKedaxunfei(mList.get(0));
                }
            }

            //缓冲进度回调
            //percent为缓冲进度0~100，beginPos为缓冲音频在文本中开始位置，endPos表示缓冲音频在文本中结束位置，info为附加信息。
            public void onBufferProgress(int percent, int beginPos, int endPos, String info) {

            }

            //开始播放
            public void onSpeakBegin() {
            }

            //暂停播放
            public void onSpeakPaused() {
            }

            //播放进度回调
            //percent为播放进度0~100,beginPos为播放音频在文本中开始位置，endPos表示播放音频在文本中结束位置.
            public void onSpeakProgress(int percent, int beginPos, int endPos) {
            }

            //恢复播放回调接口
            public void onSpeakResumed() {
            }

            //会话事件回调接口
            public void onEvent(int arg0, int arg1, int arg2, Bundle arg3) {
            }
        };
        if (!TextUtils.isEmpty(orderListBean.getOrder_num())) {
            // Takes the last four characters of the order number; replaceAll with an empty pattern
            // puts a space before, between and after them, so 1234 becomes " 1 2 3 4 ". The
            // substring needs an order number of at least four characters.
            String orderTail = orderListBean.getOrder_num().substring(orderListBean.getOrder_num().length() - 4, orderListBean.getOrder_num().length()).replaceAll("", " ");
            //开始播放
            mTts.startSpeaking(orderListBean.getStick_name() + "请取单,订单号后四位" + orderTail, mSynListener);
        } else {
            // Without an order number, only the name and the pickup request are spoken.
            mTts.startSpeaking(orderListBean.getStick_name() + "请取单", mSynListener);
        }
    }

    /**
     * 拒单原因弹窗
     */
    private void showRefuseDialog() {
        // The dialog and its views are built once and reused for later refusals, so showReason
        // still holds the previously chosen text.
        if (refuseDialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_particulars_order_refuse_reason, null, false);
            AutoUtils.autoSize(view);
            showReason = (TextView) view.findViewById(R.id.show_refuse_reason);
            btnSubmit = (TextView) view.findViewById(R.id.btn_submit_refuse);
            reasonRecyclerView = (RecyclerView) view.findViewById(R.id.recycley_order_refuse);
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(getActivity());
            mLinearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            reasonRecyclerView.setLayoutManager(mLinearLayoutManager);
            mReasonAdapter = new ReasonAdapter(getActivity(), mReasonlist, this);
            reasonRecyclerView.setAdapter(mReasonAdapter);
            //如果再点击理由就不下拉
            showReason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (reasonRecyclerView.getVisibility() == View.VISIBLE) {
                        reasonRecyclerView.setVisibility(View.GONE);
                    } else {
                        reasonRecyclerView.setVisibility(View.VISIBLE);
                    }
                }
            });
            //提交原因
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // An empty reason blocks the submit; otherwise the order at mPosition is
                    // refused with status 3, and the result comes back in updateResult.
                    if (TextUtils.isEmpty(showReason.getText().toString().trim())) {
                        ToastUtil.show(getActivity(), "请选择一个原因");
                    } else {
                        //提交原因
                        mvpPresenter.submitUpdateResult(mNewCheckstandAdapter.getData().get(mPosition).getWm_order_id(), 3, showReason.getText().toString());
                        if (refuseDialog != null && refuseDialog.isShowing()) {
                            refuseDialog.dismiss();
                        }
                    }
                }
            });
            // Cancelable, so a back press closes it without refusing.
            refuseDialog = new AlertDialog.Builder(getActivity()).setView(view).setCancelable(true).create();
        }
        refuseDialog.show();
    }

    @Override
    public void OnItemClick(String name) {
        // Called by ReasonAdapter when a reason is tapped; that text becomes what the submit
        // button sends, and the list collapses.
        showReason.setText(name);
        reasonRecyclerView.setVisibility(View.GONE);
    }

    /**
     * 有新单来，刷新当前页
     *
     * @param eventMessage
     */
    public void onEventMainThread(ReceiverOrderEvent eventMessage) {
        // Today's bounds are built only for the custom-tab comparison below.
        String currentTimeStart = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        String currentTimeEnd = DateUtils.getCurrentDate("yyyy-MM-dd 23:59:59");
        // A new-order notice reloads page 1 on today's tab, and on the custom tab only when the
        // condition below holds; yesterday's tab is left alone.
        if (mTabLayout.getSelectedTabPosition() == 0) {
            // For self-order and takeout the status counts are refetched along with the list.
            if (3 == mFirstSelect || 2 == mFirstSelect) {
                //刷新请求订单数量
                clearAdapterData();
                mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                onRefresh();
            } else {
                clearAdapterData();
                onRefresh();
            }
        } else if (2 == mTabLayout.getSelectedTabPosition()) {
            if (currentTimeStart.equals(startTime) || currentTimeEnd.equals(currentTimeStart)) {
                if (3 == mFirstSelect || 2 == mFirstSelect) {
                    //刷新请求订单数量
                    clearAdapterData();
                    mvpPresenter.getDiffOrderNum(mFirstSelect, startTime, endTime);
                    onRefresh();
                } else {
                    clearAdapterData();
                    onRefresh();
                }
            }
        }
    }

    private void initPopView() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated once without a parent; it is kept in mFilterView and handed to PopwindowUtils
        // when the popup is first created.
        mFilterView = inflater.inflate(R.layout.pop_water_order, null, false);
        AutoUtils.autoSize(mFilterView);
        rlTabTime = (RelativeLayout) mFilterView.findViewById(R.id.rl_tab_time);
        mLlPopFilterTime = (LinearLayout) mFilterView.findViewById(R.id.ll_pop_filter_time);
        rgSelect = (RadioGroup) mFilterView.findViewById(R.id.rg_select);
        rbAll = (RadioButton) mFilterView.findViewById(R.id.rb_all);
        rbScanCode = (RadioButton) mFilterView.findViewById(R.id.rb_scan_code);
        rbDiancan = (RadioButton) mFilterView.findViewById(R.id.rb_diancan);
        rbOut = (RadioButton) mFilterView.findViewById(R.id.rb_out);
        mTvBtnReset = (TextView) mFilterView.findViewById(R.id.tv_btn_reset);
        mTvBtnSure = (TextView) mFilterView.findViewById(R.id.tv_btn_sure);

        tvFilterStartDate = (TextView) mFilterView.findViewById(R.id.tv_filter_start_date);
        tvFilterEndDate = (TextView) mFilterView.findViewById(R.id.tv_filter_end_date);
        tvFilterStartTime = (TextView) mFilterView.findViewById(R.id.tv_filter_start_time);
        tvFilterEndTime = (TextView) mFilterView.findViewById(R.id.tv_filter_end_time);
        mRvPop = (RecyclerView) mFilterView.findViewById(R.id.rv_water_order_pop);

        mPopList = new ArrayList<>();
        // Exactly five entries, matching the status indices 0 to 4 used by onPopItemClick,
        // setClicked and setDiffOrderNumberEntity.
        for (int i = 0; i < 5; i++) {
            WaterOrderPopEntity entity = new WaterOrderPopEntity();
            mPopList.add(entity);
        }
        mPopAdapter = new WaterOrderPopAdapter(getActivity(), mPopList);
        mPopAdapter.setOnItemClickListener(this);
        // Two columns, so the five statuses wrap over three rows.
        mRvPop.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        mRvPop.setAdapter(mPopAdapter);

        // Every button in the popup reports to this fragment's onClick(View).
        mTvBtnReset.setOnClickListener(this);
        mTvBtnSure.setOnClickListener(this);

        tvFilterStartDate.setOnClickListener(this);
        tvFilterEndDate.setOnClickListener(this);
        tvFilterStartTime.setOnClickListener(this);
        tvFilterEndTime.setOnClickListener(this);
    }

    /**
     * 是否是点击tag
     *
     * @param isTabClick
     */
    private void showFilterWindow(int isTabClick) {

        // The popup fills the screen below the tab bar: its height is the screen height minus the
        // tab bar's bottom edge, so 1920 - (200 + 96) gives 1624. The height is computed each
        // time, but it is only used when the popup is first created.
        int screenHeight = ScreenUtils.getScreenHeight(getActivity());
        int location[] = new int[2];
        int x = 0;
        int y = 0;
        if (mTabLayout != null) {
            mTabLayout.getLocationOnScreen(location);
            x = location[0];
            y = location[1] + mTabLayout.getHeight();
        }
        int popupHeight = screenHeight - y;
        if (mFilterPopWindow == null) {
            mFilterPopWindow = PopwindowUtils.getInstance(getActivity(), mFilterView, ViewGroup.LayoutParams.MATCH_PARENT, popupHeight);
        }
        // Only the custom tab (2) shows the date and time row.
        if (isTabClick == 2) {
            mLlPopFilterTime.setVisibility(View.VISIBLE);
        } else {
            mLlPopFilterTime.setVisibility(View.GONE);
        }
        PopwindowUtils.showAsDropDown(mFilterPopWindow, mTabLayout);
        // Dismissal goes to onDismiss, which decides whether to reload the list.
        mFilterPopWindow.setOnDismissListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Reset returns both filters to all; check(rb_all) also clears the list through the
            // radio listener if the channel was different.
            case R.id.tv_btn_reset://重置
                setClicked(0);
                mSecondSelect = 1;
                rgSelect.check(R.id.rb_all);
                break;
            case R.id.tv_btn_sure://完成
                // On the custom tab, the popup closes only for a valid range, after which the list
                // is requested at once, and mBtnSureIsClicked tells onDismiss not to request
                // again. On the other tabs, closing the popup leaves the request to onDismiss.
                if (mTabPosition == 2) {
                    boolean b = selectTime();
                    if (b) {
                        PopwindowUtils.closePopWindow(mFilterPopWindow);
                        //筛选完成请求数据
                        clearAdapterData();
                        setWaiOrOut();
                        setSubTitleVisible();
                        mBtnSureIsClicked = true;
                    }
                } else {
                    PopwindowUtils.closePopWindow(mFilterPopWindow);
                }
                break;
            case R.id.tv_filter_start_date:
                // Date fields use the yyyy/MM/dd picker, and time fields use the HH:mm picker.
                showDatePickDialog(DateType.TYPE_YMD, tvFilterStartDate);
                break;
            case R.id.tv_filter_end_date:
                showDatePickDialog(DateType.TYPE_YMD, tvFilterEndDate);
                break;
            case R.id.tv_filter_start_time:
                showDatePickDialog(DateType.TYPE_HM, tvFilterStartTime);
                break;
            case R.id.tv_filter_end_time:
                showDatePickDialog(DateType.TYPE_HM, tvFilterEndTime);
                break;
        }
    }

    /**
     * 回显之前日期
     */
    private void getPreTime() {
        // Setting mIsWater to 1 here lifts the picker's before-today rule and selectTime's 24-hour
        // limit from now on.
        mIsWater = 1;
        if (!TextUtils.isEmpty(mSubTitleTime)) {
            // mSubTitleTime is start ~ end joined by spaces. A range with times splits into five
            // parts (date, time, ~, date, time), and a range of dates only splits into three.
            String[] temp = mSubTitleTime.split(" ");
            if (temp.length == 3) {
                tvFilterStartDate.setText(temp[0]);
                tvFilterEndDate.setText(temp[2]);
            } else if (temp.length == 5) {
                tvFilterStartDate.setText(temp[0]);
                tvFilterEndDate.setText(temp[3]);
                tvFilterStartTime.setText(temp[1]);
                tvFilterEndTime.setText(temp[4]);
            } else {
                tvFilterStartDate.setText(temp[0]);
                tvFilterEndDate.setText(temp[1]);
            }
        } else {
            // Without a previous range, both date fields start at today.
            tvFilterStartDate.setText(DateUtils.getCurrentDate("yyyy/MM/dd"));
            tvFilterEndDate.setText(DateUtils.getCurrentDate("yyyy/MM/dd"));
        }
    }

    /**
     * 日期选择
     *
     * @param type
     * @param tvFilter
     */
    private void showDatePickDialog(final DateType type, final TextView tvFilter) {
        // The picker opens on the date or time already in tvFilter when that text is longer than
        // four characters; otherwise it opens on now.
        DatePickDialog datePickDialog = new DatePickDialog(getActivity());
        //设置年份控制
        datePickDialog.setYearLimt(2);
        //设置标题
        datePickDialog.setTitle("请选择时间");
        //设置类型
        datePickDialog.setType(type);
        //设置消息体的显示格式，日期格式
        datePickDialog.setMessageFormat("yyyy/MM/dd");
        final Date date = new Date();
        String currentTime = tvFilter.getText().toString().trim();
        if (!TextUtils.isEmpty(currentTime) && currentTime.length() > 4) {
            if (type == DateType.TYPE_YMD) {
                // These positions fit yyyy/MM/dd: year at 0-4, month at 5-7, day at 8-10.
                String year = currentTime.substring(0, 4);
                String month = currentTime.substring(5, 7);
                String day = currentTime.substring(8, 10);
                // The day is set to 1 first so that changing year and month cannot roll over; from
                // a 31st, setting a 30-day month would otherwise move the date into the following
                // month.
                date.setDate(1);
                date.setYear(Integer.parseInt(year) - 1900);
                date.setMonth(Integer.parseInt(month) - 1);
                date.setDate(Integer.parseInt(day));
            } else if (type == DateType.TYPE_HM) {
                // These positions fit HH:mm: hour at 0-2, minute at 3-5.
                String hour = currentTime.substring(0, 2);
                String minute = currentTime.substring(3, 5);
                date.setHours(Integer.valueOf(hour));
                date.setMinutes(Integer.valueOf(minute));
            }
        }
        //设置选中时间
        datePickDialog.setStartDate(date);
        //设置点击确定按钮回调
        datePickDialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                // Times are taken as picked, with no check against the date fields.
                if (type == DateType.TYPE_HM) {
                    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
                    tvFilter.setText(sdf.format(date));
                    return;
                }
                if (type == DateType.TYPE_YMD) {
                    //不是今天之前的，查询水单的不能查询今天以后的
                    if (DateUtils.isBeforeToday(date) || 1 == mIsWater) {
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                        String result_text = sdf.format(date);
                        int id = tvFilter.getId();
                        if (id == R.id.tv_filter_end_date) {//结束时间需要比开始时间晚
                            if (!TextUtils.isEmpty(tvFilterStartDate.getText())
                                    && DateUtils.compareDateIsOk(tvFilterStartDate.getText().toString(), result_text, "yyyy/MM/dd")) {
                                tvFilter.setText(result_text);
                            } else {
                                ToastUtil.show(getActivity(), "结束时间不能早于开始时间");
                            }
                        } else {
                            tvFilter.setText(result_text);
                        }
                    } else {
                        ToastUtil.show(getActivity(), "请选择今天之前的时间");
                    }

                }
            }
        });
        datePickDialog.show();
    }

    /**
     * Result of the latest selectTime call.
     */
    private boolean isTrueTime = true;

    private boolean selectTime() {
        // Checks the custom fields and stores the range when they are valid. The end must not
        // precede the start at minute precision, and unless mIsWater is 1 the span may be at most
        // 24 hours. A start date of four characters or fewer skips every check and returns true
        // without changing the range. Example: 08:00 to 20:00 on one day passes, giving startTime
        // ending 08:00:00 and endTime ending 20:00:59.
        isTrueTime = true;
        String startDate = tvFilterStartDate.getText().toString();
        String endDate = tvFilterEndDate.getText().toString();
        String startHourMinute = tvFilterStartTime.getText().toString();
        String endHourMinute = tvFilterEndTime.getText().toString();
        if (!TextUtils.isEmpty(tvFilterStartDate.getText()) && tvFilterStartDate.getText().length() > 4) {
            // An empty time field leaves only a trailing space, since String.format(" %s", "")
            // yields a single space.
            String startDateString = startDate + String.format(" %s", startHourMinute);
            String endDateString = endDate + String.format(" %s", endHourMinute);

            //开始时间结束时间判断只限定分钟
            if (DateUtils.compareDateIsOk(startDateString, endDateString,
                    "yyyy/MM/dd HH:mm")) {
                // 1000 * 60 * 60 * 24 is one day in milliseconds.
                if (mIsWater == 1 || DateUtils.dateCompareDif(startDateString, endDateString, "yyyy/MM/dd HH:mm") <= 1000 * 60 * 60 * 24) {
                    filterType = 2;

                    // When mIsWater is not 1, a valid range returns true without being stored.
                    if (1 == mIsWater) {
                        mTvTimeFilter.setVisibility(View.VISIBLE);
                        mPageNum = 1;
                        // filterType was just set to 2, so the branch with :00 and :59 seconds is
                        // the one taken; substring(5) removes the yyyy/ year for the subtitle.
                        if (filterType == 1) {
                            mSubTitleTime = startDateString + " ~ " + endDateString;
                            mSubTitleTime1 = startDateString.substring(5) + " ~ " + endDateString.substring(5);
                            mTvTimeFilter.setText(mSubTitleTime1);
                            startTime = startDateString + " 00:00:00";
                            endTime = endDateString + " 23:59:59";
                        } else {
                            mSubTitleTime = startDateString + " ~ " + endDateString;
                            mSubTitleTime1 = startDateString.substring(5) + " ~ " + endDateString.substring(5);
                            mTvTimeFilter.setText(mSubTitleTime1);
                            startTime = startDateString + ":00";
                            endTime = endDateString + ":59";
                        }
                        isTrueTime = true;
                    }
                } else {
                    ToastUtil.show(getActivity(), "时间间隔不能大于24小时");
                    isTrueTime = false;
                }
            } else {
                ToastUtil.show(getActivity(), "结束时间不能早于开始时间");
                isTrueTime = false;
            }
        }
        return isTrueTime;
    }


    /**
     * 筛选完成设置title显示
     */
    private void setSubTitleVisible() {
        // Only the selected tab's subtitle stays visible. Tabs 0 and 1 also get their filter
        // label, while the custom tab keeps its range text; mTvTimeFilter is null until the custom
        // tab has been selected once.
        switch (mTabLayout.getSelectedTabPosition()) {
            case 0:
                mTvTimeFilter0.setVisibility(View.VISIBLE);
                mTvTimeFilter1.setVisibility(View.INVISIBLE);
                if (mTvTimeFilter != null) {
                    mTvTimeFilter.setVisibility(View.INVISIBLE);
                }
                setSubtitleText(mTvTimeFilter0);
                break;
            case 1:
                mTvTimeFilter0.setVisibility(View.INVISIBLE);
                mTvTimeFilter1.setVisibility(View.VISIBLE);
                if (mTvTimeFilter != null) {
                    mTvTimeFilter.setVisibility(View.INVISIBLE);
                }
                setSubtitleText(mTvTimeFilter1);
                break;
            case 2:
                mTvTimeFilter0.setVisibility(View.INVISIBLE);
                mTvTimeFilter1.setVisibility(View.INVISIBLE);
                if (mTvTimeFilter != null) {
                    mTvTimeFilter.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    private void setSubtitleText(View view) {
        // Builds the label from both filters. Channels 1 and 4 ignore the status; channels 2 and 3
        // join the channel name and status name, so channel 2 with status 3 gives 外卖/进行中. Status 5
        // always reads as takeout.
        if (mFirstSelect == 1){
            ((TextView)view).setText("全部");
        }else if (mFirstSelect == 4){
            ((TextView)view).setText("扫码");
        }else {
            switch (mSecondSelect) {
                case 1:
                    if (mFirstSelect == 3) {
                        ((TextView)view).setText("自助点单"  + "/" + "全部");
                    } else if (mFirstSelect == 2) {
                        ((TextView)view).setText("外卖" + "/" + "全部");
                    }
                    break;
                case 2:
                    if (mFirstSelect == 3) {
                        ((TextView)view).setText("自助点单" + "/" + "未付款");
                    } else if (mFirstSelect == 2) {
                        ((TextView)view).setText("外卖" + "/" + "待接单");
                    }
                    break;
                case 3:
                    if (mFirstSelect == 3) {
                        ((TextView)view).setText("自助点单" + "/" + "已支付");
                    } else if (mFirstSelect == 2) {
                        ((TextView)view).setText("外卖" + "/" + "进行中");
                    }
                    break;
                case 4:
                    if (mFirstSelect == 3) {
                        ((TextView)view).setText("自助点单" + "/" + "已失效");
                    } else if (mFirstSelect == 2) {
                        ((TextView)view).setText("外卖" + "/" + "已送达");
                    }
                    break;
                //外卖
                case 5:
                    ((TextView)view).setText("外卖" + "/" + "其他");
                    break;
            }
        }
    }

    /**
     * 点击pop按钮，切换第二个筛选条件
     *
     * @param view
     */
    @Override
    public void onPopItemClick(View view) {
        // The tapped view's tag is the entry index 0 to 4, and the status becomes that tag plus
        // one. The list is cleared but not requested here; the request follows from onDismiss or
        // the sure button.
        clearAdapterData();
        mPageNum = 1;
        tvChangePrice.setVisibility(View.GONE);
        relyMoney.setVisibility(View.GONE);
        setClicked((int) view.getTag());
        switch ((int) view.getTag()) {
            case 0://全部
                mSecondSelect = 1;
                setStatisticsVistble(1, View.VISIBLE);
                // Only channel 3 hides the statistics row for all statuses.
                if (3 == mFirstSelect) {
                    //全部时点单无统计金额显示
                    relyTongji.setVisibility(View.GONE);
                }
                break;
            case 1:
                mSecondSelect = 2;
                setStatisticsVistble(2, View.GONE);
                break;
            case 2:
                mSecondSelect = 3;
                setStatisticsVistble(3, View.GONE);
                // For channel 3, the paid status is the one non-all status that keeps statistics,
                // and it shows the money row on today's tab.
                if (3 == mFirstSelect) {
                    relyTongji.setVisibility(View.VISIBLE);
                    if (mTabLayout.getSelectedTabPosition() == 0) {
                        relyMoney.setVisibility(View.VISIBLE);  //今日记录时候显示统计金额
                    }
                }
                break;
            case 3:
                mSecondSelect = 4;
                setStatisticsVistble(4, View.GONE);
                break;
            case 4:
                mSecondSelect = 5;
                setStatisticsVistble(5, View.GONE);
                break;
        }
    }

    private void setClicked(int position) {
        // Clears the flag on every entry and then sets it on one, so exactly one status appears
        // selected; position must be between 0 and 4.
        for (int i = 0; i < mPopList.size(); i++) {
            mPopList.get(i).setVisible(false);
        }
        mPopList.get(position).setVisible(true);
        mPopAdapter.notifyDataSetChanged();
    }

    /**
     * pop取消时请求数据
     */
    @Override
    public void onDismiss() {
        // On the custom tab, a dismissal right after the sure button only clears the flag. Any
        // other dismissal validates the range and reloads if it is valid, or hides the subtitle if
        // not. Today's and yesterday's tabs always reload on dismissal.
        if (mTabPosition == 2) {
            if (mBtnSureIsClicked) {
                mBtnSureIsClicked = false;
            } else {
                //点击取消的时候
                //先判断时间，如果可以请求数据，否则时间筛选提示消失
                boolean b = selectTime();
                if (b) {
                    clearAdapterData();
                    setWaiOrOut();
                    setSubTitleVisible();
                } else {
                    mTvTimeFilter.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            clearAdapterData();
            setWaiOrOut();
            setSubTitleVisible();
        }
    }
}
