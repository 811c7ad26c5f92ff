/*
 * Runs the merchant cashier screen: a header of income totals for a chosen time range, and a paged
 * order list below it that the presenter loads. setupViews builds the pop-ups, the two header
 * layouts and the list. requestNetworkData adds the time tabs and makes the first filter and
 * header requests. The presenter answers through loadOderHeadData, setCondition and
 * setAdapterData. dateFlag, classesStartTime, classesEndTime and filterCondition hold the current
 * query and are exposed through the CheckstandView getters. A custom range is also saved in
 * StoreApplication so the picker and the custom tab can restore it, and EventBus events or a
 * global flag in StoreApplication trigger list refreshes.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.UrgentWithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WithdrawDepositActivity;
import selvania.wk.com.storeboxmerchant.adapter.CheckstandAdapter;
import selvania.wk.com.storeboxmerchant.adapter.CheckstandClassesAdapter;
import selvania.wk.com.storeboxmerchant.adapter.FilterConditionAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.checkstand.FilterConditionEntity;
import selvania.wk.com.storeboxmerchant.entity.checkstand.ShopInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RefreshCheckstandFragment;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CheckstandView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.checkstand.CheckstandPresenter;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnChangeLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.OnSureLisener;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.bean.DateType;

/**
 * 收银台
 */
public class CheckstandFragment extends MvpFragment<CheckstandPresenter> implements CheckstandView, View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.title_theme)
    RelativeLayout titleTheme;
    @BindView(R.id.tv_makeMoney)
    TextView tvMakeMoney;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.xrv_dataList)
    XRecyclerView xrvDataList;
    @BindView(R.id.rl_customLayout)
    RelativeLayout rlCustomLayout;
    @BindView(R.id.tv_startTime)
    TextView tvStartTime;
    @BindView(R.id.tv_endTime)
    TextView tvEndTime;
    @BindView(R.id.btn_customQuery)
    Button btnCustomQuery;
    /**
     * Checking this box opens the channel filter pop-up and unchecking it closes it. Its text
     * shows the name of the selected channel.
     */
    @BindView(R.id.tv_filterTile)
    CheckBox tvFilterTile;
    /**
     * Filled from R.id.rl_title. It is the anchor the filter pop-up drops down under.
     */
    @BindView(R.id.rl_title)
    RelativeLayout spnFilter;
    /**
     * Holds the five range tabs built from timeTabs. Tab positions 0 to 4 are the cases in
     * queryCheckStand.
     */
    @BindView(R.id.check_state_tab)
    TabLayout timeTab;
    /**
     * Handed over by the presenter through setAdapterData. This class only touches it to empty its
     * data when the custom tab opens with no saved end time.
     */
    private CheckstandAdapter adapter;
    private RecyclerView recyclerViewClasses;
    private LinearLayout llRechargeAmount, llRechargeExpense;
    private TextView tvRechargeAmount, tvRechargeExpense;
    private RelativeLayout rlDevelop;
    private TextView tvTotalMoney;
    private TextView tvDiscountPrice;
    private TextView tvReal;
    private TextView tvRefundMoney;
    private ImageButton ivUrgentWithdrawDeposit;
    private TextView tvDLFtotalMoney;
    private TextView tvDLFdiscountPrice;
    private TextView tvDLFreal;
    private TextView tvDLFrefundMoney;
    private RelativeLayout rlDianLiFangAmount;
    private TextView tvDevelop;
    private ImageView ivArrow;
    private RelativeLayout rlClassesInfo;
    private TextView tvStartAndEndTime;
    private TextView tvNoTotal;
    private TextView tvNodiscount;
    private TextView tvNoReal;
    private TextView tvNoRefund;
    private TextView tvCustomRealIncome;
    private TextView tvCustomProOrder;
    /**
     * Created on the first showPopWindow that has conditions, then reused for every later
     * drop-down.
     */
    private PopupWindow mConditionWindow;
    /**
     * The channel the list is filtered by, returned by getCondition. It starts as the "全部收款渠道"
     * entry that setCondition inserts.
     */
    private FilterConditionEntity.DataBean filterCondition;
    private ListView mRecyclerViewList;
    private ImageButton ivUrgentWithdrawDeposit_DLF;
    private Context mContext;


    private FilterConditionAdapter spinnerAdapter;

    /**
     * viewInflater is the guide pop-up layout. viewIsOpen and viewNoOpen are the two header
     * layouts, and only one of them is added to the list.
     */
    private View viewInflater, viewIsOpen, viewNoOpen;
    private PopupWindow window;

    private String merchantStatus;//微信直连开通状态
    private String group;//用户组
    private String classesStartTime = "", classesEndTime = "";
    /**
     * Range selector sent with every header request. initPressDayQuery switches it to ALLDAY for
     * status "3".
     */
    private int dateFlag = CheckstandPresenter.TODAY;//默认为当天
    /**
     * True while the wallet amount block is shown. The rl_develop click flips it.
     */
    private boolean isExtend = true;//判断是否展开状态
    /**
     * Counts calls to initRecyclerView, so only calls after the first one refresh the list.
     */
    int flag = 0;
    private View popWiew;
    /**
     * Order matters: each index is a case in queryCheckStand, for example 4 is the custom range.
     */
    private String[] timeTabs = {"今日" ,"昨日" ,"本周" ,"全部" ,"自定义" };

    /**
     * The call order matters. initHeadView must run before initRecyclerView, because that method
     * adds viewIsOpen or viewNoOpen as a header and sets tvDevelop and ivArrow. merchantStatus
     * must be read before initPressDayQuery and initRecyclerView, which branch on it.
     */
    @Override
    protected void setupViews(View view) {
        mContext = getActivity();
        EventBus.getDefault().register(this);
        group = SharePreferenceUtil.getString(mContext, "group_id");
        if ("1".equals(group)) {

        }
        merchantStatus = SharePreferenceUtil.getString(mContext, "sub_merchant_status");
        // The default range runs from today at midnight to the current second. Both strings use
        // the "yyyy-MM-dd HH:mm:ss" shape that the presenter receives.
        classesStartTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
        classesEndTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
        initPopwindow();
        initPressDayQuery();
        initHeadView();
        initRecyclerView();
        initSelectPopWindow();
    }

    private void initTimeTab() {
        for (int i=0;i<timeTabs.length;i++){
            timeTab.addTab(timeTab.newTab().setText(timeTabs[i]));
        }
    }

    /**
     * The tabs are added before the listener is attached. TabLayout selects the first tab added on
     * its own, so that selection fires no query, and the first header load comes from the call
     * below, using the current dateFlag.
     */
    @Override
    protected void requestNetworkData() {
        initTimeTab();
        timeTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                queryCheckStand(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            // Choosing the current tab again reruns its query, so the same tab can be used to
            // reload.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {//被选中的选项卡重新选择时调用。
                queryCheckStand(tab.getPosition());
            }
        });
        // Fetches the channel list. The answer arrives in setCondition, which also starts the
        // first list refresh.
        mvpPresenter.getFilterCondition();
        mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);

    }

    /**
     * 初始化选项弹窗
     */
    public void initSelectPopWindow() {
        // Builds the filter pop-up content once. mRecyclerViewList gets its adapter later, in
        // setCondition.
        popWiew = ((LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).
                inflate(R.layout.popup_window_data_list, null);
        AutoUtils.autoSize(popWiew);
        popWiew.setFocusable(true);
        popWiew.setFocusableInTouchMode(true);
        mRecyclerViewList = (ListView) popWiew.findViewById(R.id.recyclerview);
        // Tapping the empty area below the list closes the pop-up. The dismiss listener set in
        // showPopWindow then unchecks tvFilterTile.
        popWiew.findViewById(R.id.list_empty_area_view).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mConditionWindow.dismiss();
            }
        });
    }

    /**
     * 展示筛选列表
     */
    private void showPopWindow() {
        // If the conditions have not arrived yet, or the list is empty, the pop-up is not shown
        // and they are requested again. setCondition fills the adapter when they come.
        if (null == spinnerAdapter || spinnerAdapter.getCount() <= 0) {
            mvpPresenter.getFilterCondition();
            return;
        }
        if (null == mConditionWindow) {
            mConditionWindow = PopwindowUtils.getInstance(getActivity(),
                    popWiew, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        }
        PopwindowUtils.showAsDropDown(mConditionWindow, spnFilter);
        // Set again on every show. It keeps the checkbox unchecked after any dismissal, not only
        // after a tap on the box.
        mConditionWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                tvFilterTile.setChecked(false);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register call in setupViews. Without it, later events would still reach this
        // fragment after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * On the "guideMark" message, waits 100 ms and then shows the full-screen guide built in
     * initPopwindow, anchored to titleTheme. A click on its rl_image closes it.
     */
    public void onEvent(String msg) {
        if ("guideMark".equals(msg)) {
            // The Thread object is only used as a Runnable here. Handler runs its run method on
            // the calling thread's looper, and no new thread is started.
            new Handler().postDelayed(new Thread() {
                public void run() {
                    super.run();
                    PopwindowUtils.getInstance(getActivity(),
                            titleTheme, window, viewInflater, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false);

                }
            }, 100);
        }
    }

    /**
     * An event with any message makes the presenter reload the order list. A null event is
     * ignored.
     */
    public void onEventMainThread(RefreshCheckstandFragment event) {
        if (null != event) {
            mvpPresenter.onRefresh();
            Log.i("数据", "刷新订单列表数据-" + event.getMsg());
        }
    }

    /**
     * Status "3" fixes the range to ALLDAY and hides both the tabs and the custom-time bar, so
     * these merchants cannot pick another range.
     */
    private void initPressDayQuery() {
        if ("3".equals(merchantStatus)) {// 3、已入驻
            dateFlag = CheckstandPresenter.ALLDAY;//设置全部
            timeTab.setVisibility(View.GONE);
            rlCustomLayout.setVisibility(View.GONE);
        } else {
            timeTab.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Inflates the guide layout that onEvent shows. It must run before setListener, which attaches
     * the click handler to its rl_image.
     */
    public void initPopwindow() {
        viewInflater = ((LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.popwindow_one_show, null);
        AutoUtils.autoSize(viewInflater);
        viewInflater.setFocusable(true);
        viewInflater.setFocusableInTouchMode(true);
    }


    @Override
    protected int getLayoutView() {
        return R.layout.fragment_checkstand;
    }

    /**
     * Uses views created in setupViews (rlDevelop, both withdraw buttons, viewInflater), so it
     * needs setupViews to have run first. Both withdraw buttons have the id
     * iv_urgentWithdrawDeposit, so both go to the same onClick case.
     */
    @Override
    protected void setListener() {
        tvMakeMoney.setOnClickListener(this);
        rlDevelop.setOnClickListener(this);
        viewInflater.findViewById(R.id.rl_image).setOnClickListener(this);
        btnBack.setOnClickListener(this);
        ivUrgentWithdrawDeposit_DLF.setOnClickListener(this);
        ivUrgentWithdrawDeposit.setOnClickListener(this);
        tvStartTime.setOnClickListener(this);
        tvEndTime.setOnClickListener(this);
        btnCustomQuery.setOnClickListener(this);
        tvFilterTile.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    showPopWindow();
                } else {
                    if (null != mConditionWindow) {
                        mConditionWindow.dismiss();
                    }
                }
            }
        });
    }

    /**
     * @param pos 查询时间
     */
    private void queryCheckStand(int pos) {
        switch (pos) {
            case 0:
                tvStartAndEndTime.setVisibility(View.GONE);
                dateFlag = CheckstandPresenter.TODAY;//1、今日
                showOrHindeHeadView(true);
                classesStartTime = DateUtils.getCurrentDate("yyyy-MM-dd 00:00:00");
                classesEndTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);
                mvpPresenter.onRefresh();
                break;
            case 1:
                // Yesterday covers the whole day, from 00:00:00 to 23:59:59, instead of ending at
                // the current time.
                tvStartAndEndTime.setVisibility(View.GONE);
                dateFlag = CheckstandPresenter.YESTODAY;//2、昨日
                showOrHindeHeadView(true);
                classesStartTime = DateUtils.getYesterDay("yyyy-MM-dd 00:00:00");
                classesEndTime = DateUtils.getYesterDay("yyyy-MM-dd 23:59:59");
                mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);
                mvpPresenter.onRefresh();
                break;
            case 2:
                // The week covers Monday 00:00:00 to now. The same text is shown in
                // tvStartAndEndTime, for example "yyyy-MM-dd 00:00:00 - yyyy-MM-dd HH:mm:ss".
                rlClassesInfo.setVisibility(View.GONE);
                dateFlag = CheckstandPresenter.THISWEEK;//3、本周
                showOrHindeHeadView(true);
                tvStartAndEndTime.setVisibility(View.VISIBLE);
                classesStartTime = DateUtils.getMonDayDate("yyyy-MM-dd 00:00:00");
                classesEndTime = DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss");
                tvStartAndEndTime.setText(classesStartTime + " - " + classesEndTime);
                mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);
                mvpPresenter.onRefresh();
                break;
            case 3:
                rlClassesInfo.setVisibility(View.GONE);
                dateFlag = CheckstandPresenter.ALLDAY;//4、全部
                showOrHindeHeadView(true);
                tvStartAndEndTime.setVisibility(View.VISIBLE);
                // An empty start and end mean no bounds. loadOderHeadData later fills
                // tvStartAndEndTime from the first order time up to now.
                classesStartTime = "";
                classesEndTime = "";
                mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);
                mvpPresenter.onRefresh();
                break;
            case 4:
                rlClassesInfo.setVisibility(View.GONE);
                // If no custom query was ever run, the list from the previous tab is emptied, so
                // it does not look like a result for the custom range.
                if ("".equals(StoreApplication.getInstance().getCustomEndTime())) {
                    if (null != adapter) {
                        adapter.getData().clear();
                        adapter.notifyDataSetChanged();
                    }
                }
                dateFlag = CheckstandPresenter.CUSTOMDAY;//5、自定义
                // Collapses the no-open header and shows the time-input bar. No request is sent
                // until a valid range is submitted.
                showOrHindeHeadView(false);
                // A saved start time restores both labels. Otherwise they show the placeholder
                // texts that the btnCustomQuery check rejects.
                if (!"".equals(StoreApplication.getInstance().getCustomStartTime())) {//全局变量中存在时间,说明曾经查询过自定义时间
                    tvStartTime.setText(StoreApplication.getInstance().getCustomStartTime() + "");
                    tvEndTime.setText(StoreApplication.getInstance().getCustomEndTime() + "");
                } else {
                    tvStartTime.setText("开始时间");
                    tvEndTime.setText("结束时间");
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_makeMoney://赚钱攻略
                toActivity(MakeMoneyActivity.class);
                break;
            case R.id.btn_back://返回键
                getActivity().finish();
                break;
            case R.id.iv_urgentWithdrawDeposit:
                toActivity(UrgentWithdrawDepositActivity.class);
                break;
            // Flips the wallet amount block: when it is open this hides it and shows the "展开"
            // arrow, and the next click restores it.
            case R.id.rl_develop://展开/关闭点力仿数据
                if (isExtend) {
                    rlDianLiFangAmount.setVisibility(View.GONE);
                    ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.addred_opengray_icon));
                    tvDevelop.setText("展开");
                } else {
                    rlDianLiFangAmount.setVisibility(View.VISIBLE);
                    ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.addred_closegray_icon));
                    tvDevelop.setText("收起");
                }
                isExtend = !isExtend;
                break;
            case R.id.rl_image://关闭点力仿的引导页
                PopwindowUtils.finishPopupWindow();
                break;
            // selectFlag 0 makes showDatePickDialog preset and write back the start label, and 1
            // does the same for the end label.
            case R.id.tv_startTime://选择开始时间
                showDatePickDialog(DateType.TYPE_ALL, 0);//设置选择日期的样式
                break;
            case R.id.tv_endTime://选择结束时间
                showDatePickDialog(DateType.TYPE_ALL, 1);//设置选择日期的样式
                break;
            case R.id.btn_customQuery://自定义查询
                // Blank or placeholder labels are rejected first. Then a dateCompare result of 3
                // counts as the start being later than the end.
                if (null == tvStartTime.getText() || "".equals(tvStartTime.getText())
                        || "开始时间".equals(tvStartTime.getText())) {
                    showToast("请选择开始时间");
                } else if (null == tvEndTime.getText() || "".equals(tvEndTime.getText())
                        || "结束时间".equals(tvEndTime.getText())) {
                    showToast("请选择结束时间");
                } else if (DateUtils.dateCompare(tvStartTime.getText().toString(), tvEndTime.getText().toString(), "yyyy-MM-dd HH:mm") == 3) {
                    showToast("开始时间不能大于结束时间");
                    Log.i("时间", tvStartTime.getText().toString() + "*********" + tvEndTime.getText().toString());
                } else {
                    dateFlag = CheckstandPresenter.CUSTOMDAY;//5、自定义
                    showOrHindeHeadView(true);
                    // The labels hold "yyyy-MM-dd HH:mm", so ":00" is appended to get the seconds
                    // form. For example "… 08:30" becomes "… 08:30:00".
                    classesStartTime = tvStartTime.getText().toString() + ":00";
                    classesEndTime = tvEndTime.getText().toString() + ":00";
                    // Saving the range globally lets the custom tab and the date picker restore it
                    // next time.
                    StoreApplication.getInstance().setCustomStartTime(classesStartTime);
                    StoreApplication.getInstance().setCustomEndTime(classesEndTime);
                    tvStartAndEndTime.setText(classesStartTime + " - " + classesEndTime);
                    mvpPresenter.loadOrderHeadData(dateFlag, classesStartTime, classesEndTime);
                    mvpPresenter.onRefresh();
                }
                break;
        }
    }

    /**
     * XRecyclerView pull-to-refresh and load-more both pass straight to the presenter, which owns
     * paging.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.onLoadMore();
    }


    /**
     * 初始化recycleView相关操作
     */
    private void initRecyclerView() {
        //设置布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrvDataList.setLayoutManager(layoutManager);
        // Visual settings of the pull and load-more indicators. The list then reports refresh and
        // load-more to this fragment through setLoadingListener.
        xrvDataList.setRefreshProgressStyle(22);
        xrvDataList.setLoadingMoreProgressStyle(7);
        xrvDataList.setArrowImageView(R.mipmap.iconfont_downgrey);
        xrvDataList.setLoadingListener(this);
        // Status "3" gets the wallet header (viewIsOpen), and any other status gets the no-open
        // header with shift and week data.
        if ("3".equals(merchantStatus)) {// 3、已入驻
            xrvDataList.addHeaderView(viewIsOpen);
        } else {//未开通
            xrvDataList.addHeaderView(viewNoOpen);
        }
        Log.i("数据-微信直连开通状态码", "" + merchantStatus);
        // The first call only builds the list, and the first data comes from requestNetworkData. A
        // later call on the same instance refreshes at once.
        if (flag > 0) {
            onRefresh();
        }
        flag++;
        // Starts in the expanded state, matching isExtend = true.
        tvDevelop.setText("收起");
        ivArrow.setBackground(mContext.getResources().getDrawable(R.mipmap.addred_closegray_icon));
    }

    /**
     * Only changes viewNoOpen. true restores its natural height and hides the custom bar, and
     * false squeezes it to height 0 and shows the bar. If it has no layout params yet, nothing
     * changes, not even rlCustomLayout.
     */
    private void showOrHindeHeadView(boolean flag) {
        if (flag) {
            ViewGroup.LayoutParams params = viewNoOpen.getLayoutParams();
            if (params != null) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                viewNoOpen.setLayoutParams(params);
                rlCustomLayout.setVisibility(View.GONE);
            }
        } else {
            ViewGroup.LayoutParams params = viewNoOpen.getLayoutParams();
            if (params != null) {
                params.height = 0;
                viewNoOpen.setLayoutParams(params);
                rlCustomLayout.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 日期选择器
     */
    private void showDatePickDialog(DateType type, int selectFlag) {
        // The dialog opens on the saved custom time if there is one. Otherwise the start opens at
        // today 00:00 and the end at today 23:59. On confirm, the choice is written into the
        // matching label.
        DatePickDialog dialog = new DatePickDialog(mContext);
        //设置上下年分限制
        dialog.setYearLimt(20);
        //设置标题
        dialog.setTitle("请选择时间");
        //设置类型
        dialog.setType(type);
        //设置消息体的显示格式，日期格式
        dialog.setMessageFormat("yyyy-MM-dd HH:mm");
        Date date = new Date();
        if (selectFlag == 0) {
            if (!"".equals(StoreApplication.getInstance().getCustomStartTime())) {
                // The saved string has the shape "yyyy-MM-dd HH:mm:ss". The fixed offsets 0–4,
                // 5–7, 8–10, 11–13 and 14–16 pick out year, month, day, hour and minute.
                String year = StoreApplication.getInstance().getCustomStartTime().substring(0, 4);
                String month = StoreApplication.getInstance().getCustomStartTime().substring(5, 7);
                String day = StoreApplication.getInstance().getCustomStartTime().substring(8, 10);
                String hour = StoreApplication.getInstance().getCustomStartTime().substring(11, 13);
                String minute = StoreApplication.getInstance().getCustomStartTime().substring(14, 16);
                Log.i("开始时间", year + "-" + month + "-" + day + " " + hour + ":" + minute);
                // The day is set to 1 before the year and month change, so today's day number
                // cannot push the month forward. For example, on the 31st, setMonth to a 30-day
                // month would otherwise move into the next month.
                date.setDate(1);
                date.setYear(Integer.parseInt(year) - 1900);
                date.setMonth(Integer.parseInt(month) - 1);//减一,因为月份索引是从0开始的
                date.setDate(Integer.parseInt(day));
                date.setHours(Integer.parseInt(hour));
                date.setMinutes(Integer.parseInt(minute));
            } else {
                date.setHours(0);
                date.setMinutes(0);
            }
            dialog.setStartDate(date);
        } else {
            if (!"".equals(StoreApplication.getInstance().getCustomEndTime())) {
                String year = StoreApplication.getInstance().getCustomEndTime().substring(0, 4);
                String month = StoreApplication.getInstance().getCustomEndTime().substring(5, 7);
                String day = StoreApplication.getInstance().getCustomEndTime().substring(8, 10);
                String hour = StoreApplication.getInstance().getCustomEndTime().substring(11, 13);
                // The end label stores midnight as hour 24, as onSure writes it. This turns it
                // back to 00 so that parseInt gives a valid hour.
                if ("24".equals(hour)) {
                    hour = "00";
                }
                String minute = StoreApplication.getInstance().getCustomEndTime().substring(14, 16);
                date.setDate(1);
                date.setYear(Integer.parseInt(year) - 1900);
                date.setMonth(Integer.parseInt(month) - 1);//减一,因为月份索引是从0开始的
                date.setDate(Integer.parseInt(day));
                date.setHours(Integer.parseInt(hour));
                date.setMinutes(Integer.parseInt(minute));
            } else {
                date.setHours(23);
                date.setMinutes(59);
            }
            dialog.setStartDate(date);
        }
        // Nothing is done while the wheels turn. Only confirming in onSure updates a label.
        dialog.setOnChangeLisener(new OnChangeLisener() {
            @Override
            public void onChanged(Date date) {
            }
        });
        dialog.setOnSureLisener(new OnSureLisener() {
            @Override
            public void onSure(Date date) {
                if (selectFlag == 0) {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String str = dateFormat.format(date);
                    tvStartTime.setText(str);
                } else {
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                    String str = dateFormat.format(date);
                    String year = str.substring(0, 4);
                    String month = str.substring(5, 7);
                    String day = str.substring(8, 10);
                    String hour = str.substring(11, 13);
                    String minute = str.substring(14, 16);
                    // An end time at exactly 00:00 is shown as 24:00 of the same day, so the range
                    // reads as running to the end of that day, for example "yyyy-MM-dd 24:00".
                    if ("00".equals(hour) && "00".equals(minute)) {
                        hour = "24";
                    }
                    String newDate = year + "-" + month + "-" + day + " " + hour + ":" + minute;
                    tvEndTime.setText(newDate);
                }
            }
        });
        dialog.show();
    }

    @Override
    protected CheckstandPresenter createPresenter() {
        return new CheckstandPresenter(this, mContext);
    }

    @Override
    public XRecyclerView getRecyclerView() {
        return xrvDataList;
    }

    @Override
    public void loadOderHeadData(final ShopInfoEntity entity, int dateFlag) {
        // The direct-account block runs only when sub_merchant is present. Otherwise its four
        // labels keep their previous text.
        if (null != entity.getSub_merchant()) {
            //微信直连
            if (null != entity.getSub_merchant().getTotal_free()) {
                tvTotalMoney.setText("￥" + entity.getSub_merchant().getTotal_price());
            } else {
                tvTotalMoney.setText("￥0.00");
            }
            if (null != entity.getSub_merchant().getDiscount_price()) {
                tvDiscountPrice.setText("￥" + entity.getSub_merchant().getDiscount_price());
            } else {
                tvDiscountPrice.setText("￥0.00");
            }
            if (null != entity.getSub_merchant().getReal_free()) {
                tvReal.setText("￥" + entity.getSub_merchant().getReal_free());
            } else {
                tvReal.setText("￥0.00");
            }
            if (null != entity.getSub_merchant().getRefund_free()) {
                tvRefundMoney.setText("￥" + entity.getSub_merchant().getRefund_free());
            } else {
                tvRefundMoney.setText("￥0.00");
            }
            Log.i("微信直连账户数据", entity.getSub_merchant().toString());
        }
        //钱包
        if (null != entity.getTotal_price() && !"null".equals(entity.getTotal_price())) {
            tvDLFtotalMoney.setText("￥" + entity.getTotal_price());
        } else {
            tvDLFtotalMoney.setText("￥0.00");
        }
        if (null != entity.getDiscount_price() && !"null".equals(entity.getDiscount_price())) {
            tvDLFdiscountPrice.setText("￥" + entity.getDiscount_price());
        } else {
            tvDLFdiscountPrice.setText("￥0.00");
        }
        if (null != entity.getReal_free() && !"null".equals(entity.getReal_free())) {
            tvDLFreal.setText("￥" + entity.getReal_free());
        } else {
            tvDLFreal.setText("￥0.00");
        }
        if (null != entity.getRefund_free() && !"null".equals(entity.getRefund_free())) {
            tvDLFrefundMoney.setText("￥" + entity.getRefund_free());
        } else {
            tvDLFrefundMoney.setText("￥0.00");
        }
        // The shift row appears only for a non-empty schedule list. A new CheckstandClassesAdapter
        // is built on every response.
        if (null != entity.getScheduling()) {
            if (entity.getScheduling().size() > 0) {
                rlClassesInfo.setVisibility(View.VISIBLE);
                CheckstandClassesAdapter adapter = new CheckstandClassesAdapter(mContext, entity.getScheduling());
                recyclerViewClasses.setAdapter(adapter);
            } else {
                rlClassesInfo.setVisibility(View.GONE);
                Log.w("异常数据-警告", "无班次信息");
            }
        } else {
            rlClassesInfo.setVisibility(View.GONE);
            Log.w("异常数据-警告", "班次信息为null");
        }
        // For the "全部" range the shown span runs from the first order time the server sends up to
        // the current time.
        if (dateFlag == CheckstandPresenter.ALLDAY) {//全部
            tvStartAndEndTime.setText(entity.getOrder_begin_time() + " - " + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
        }
        if (null != entity.getOrder_num() && !"null".equals(entity.getOrder_num())) {
            tvNoTotal.setText("" + entity.getOrder_num());
        } else {
            tvNoTotal.setText("0");
        }
        if (null != entity.getDiscount_price() && !"null".equals(entity.getDiscount_price())) {
            tvNodiscount.setText("" + entity.getDiscount_price());
        } else {
            tvNodiscount.setText("0.00");
        }
        if (null != entity.getReal_free() && !"null".equals(entity.getReal_free())) {
            tvNoReal.setText("" + entity.getReal_free());
        } else {
            tvNoReal.setText("0.00");
        }
        if (null != entity.getRefund_free() && !"null".equals(entity.getRefund_free())) {
            tvNoRefund.setText("" + entity.getRefund_free());
        } else {
            tvNoRefund.setText("0.00");
        }
        // Repeat-customer shares are shown with a "%" suffix. The text "null" shows as "0 %".
        if (null != entity && !"null".equals(entity.getReturn_customer_price_zb())) {
            tvCustomRealIncome.setText(entity.getReturn_customer_price_zb() + "%");
        } else {
            tvCustomRealIncome.setText("0 %");
        }
        if (null != entity && !"null".equals(entity.getReturn_customer_order_num_zb())) {
            tvCustomProOrder.setText(entity.getReturn_customer_order_num_zb() + "%");
        } else {
            tvCustomProOrder.setText("0 %");
        }
        // 判断充值消费金额是否有为0
        if (entity.getCz_total_fee() > 0.00 || entity.getXf_total_fee() > 0.00) {
            llRechargeAmount.setVisibility(View.VISIBLE);
            llRechargeExpense.setVisibility(View.VISIBLE);
            tvRechargeAmount.setText(String.format("%.2f", entity.getCz_total_fee()));
            tvRechargeExpense.setText(String.format("%.2f", entity.getXf_total_fee()));
        } else {
            llRechargeAmount.setVisibility(View.GONE);
            llRechargeExpense.setVisibility(View.GONE);
        }
    }

    @Override
    public RelativeLayout getNoDataView() {
        return rlNoData;
    }

    @Override
    public void toWithdrawDeposit(String url) {
        if (null != url && !"".equals(url)) {
            Bundle bundle = new Bundle();
            bundle.putString("url", url);
            toActivity(WithdrawDepositActivity.class, bundle);
        }
    }

    @Override
    public void setNoPower(String msg) {
        // Shows the message in a one-button dialog. Both callbacks are empty, so closing it has no
        // further effect.
        CommonDialog dialog = CommonDialog.createTitleOkDialog(getContext(), true);
        dialog.setTitle(msg);
        dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {
            }

            @Override
            public void onCancelCallback() {
            }
        });
        dialog.show();
    }

    @Override
    public String getClassesStartTime() {
        return classesStartTime;
    }

    @Override
    public String getClassesEndTime() {
        return classesEndTime;
    }

    @Override
    public int getDateFlag() {
        return dateFlag;
    }

    @Override
    public void setAdapterData(CheckstandAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void setCondition(List<FilterConditionEntity.DataBean> data) {
        FilterConditionEntity.DataBean tempData = new FilterConditionEntity.DataBean();
        tempData.setName("全部收款渠道");
        data.add(0, tempData);
        spinnerAdapter = new FilterConditionAdapter(data, mContext);
        mRecyclerViewList.setAdapter(spinnerAdapter);
        filterCondition = spinnerAdapter.getItem(0);
        tvFilterTile.setText(filterCondition.getName());
        tvFilterTile.setChecked(false);
        mvpPresenter.onRefresh();
        // Picking a row saves it as filterCondition and updates the title. Unchecking the box
        // closes the pop-up through the checked listener, and then the list is reloaded.
        mRecyclerViewList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                tvFilterTile.setText(spinnerAdapter.getItem(position).getName());
                filterCondition = spinnerAdapter.getItem(position);
                tvFilterTile.setChecked(false);
                mvpPresenter.onRefresh();
            }
        });
    }

    @Override
    public FilterConditionEntity.DataBean getCondition() {
        return filterCondition;
    }


    /**
     * 判断开通状态
     */
    private void initHeadView() {
        //已开通
        viewIsOpen = View.inflate(mContext, R.layout.layout_fragment_checkstand_head, null);
        AutoUtils.autoSize(viewIsOpen);
        tvTotalMoney = (TextView) viewIsOpen.findViewById(R.id.tv_totalMoney);
        tvDiscountPrice = (TextView) viewIsOpen.findViewById(R.id.tv_discountPrice);
        tvReal = (TextView) viewIsOpen.findViewById(R.id.tv_real);//实际收款(元)
        tvRefundMoney = (TextView) viewIsOpen.findViewById(R.id.tv_refundMoney);//退款(元)
        ivUrgentWithdrawDeposit = (ImageButton) viewIsOpen.findViewById(R.id.iv_urgentWithdrawDeposit);//提现
        tvDLFtotalMoney = (TextView) viewIsOpen.findViewById(R.id.tv_dLFtotalMoney);
        tvDLFdiscountPrice = (TextView) viewIsOpen.findViewById(R.id.tv_dLFdiscountPrice);
        tvDLFreal = (TextView) viewIsOpen.findViewById(R.id.tv_dLFreal);//点力仿实际收款(元)
        tvDLFrefundMoney = (TextView) viewIsOpen.findViewById(R.id.tv_dLFrefundMoney);//点力仿退款(元)
        rlDianLiFangAmount = (RelativeLayout) viewIsOpen.findViewById(R.id.rl_dianLiFangAmount);//点力仿金额
        tvDevelop = (TextView) viewIsOpen.findViewById(R.id.tv_develop);//收起/展开
        rlDevelop = (RelativeLayout) viewIsOpen.findViewById(R.id.rl_develop);
        ivArrow = (ImageView) viewIsOpen.findViewById(R.id.iv_arrow);//箭头

        //未开通
        viewNoOpen = View.inflate(mContext, R.layout.layout_fragment_checkstand_head_no_open, null);
        AutoUtils.autoSize(viewNoOpen);
        tvNoTotal = (TextView) viewNoOpen.findViewById(R.id.tv_NoTotal);
        tvNodiscount = (TextView) viewNoOpen.findViewById(R.id.tv_Nodiscount);
        tvNoReal = (TextView) viewNoOpen.findViewById(R.id.tv_NoReal);
        tvNoRefund = (TextView) viewNoOpen.findViewById(R.id.tv_NoRefund);//退款(元)
        // Has the same id as ivUrgentWithdrawDeposit, only in the other layout, so clicks on
        // either open UrgentWithdrawDepositActivity.
        ivUrgentWithdrawDeposit_DLF = (ImageButton) viewNoOpen.findViewById(R.id.iv_urgentWithdrawDeposit);//提现(点力仿)
        rlClassesInfo = (RelativeLayout) viewNoOpen.findViewById(R.id.rl_classesInfo);//班次信息
        tvStartAndEndTime = (TextView) viewNoOpen.findViewById(R.id.tv_startAndEndTime);//班次时间
        tvCustomRealIncome = (TextView) viewNoOpen.findViewById(R.id.tv_CustomRealIncome);//客单实收
        tvCustomProOrder = (TextView) viewNoOpen.findViewById(R.id.tv_customProOrder);//客单单量
        recyclerViewClasses = (RecyclerView) viewNoOpen.findViewById(R.id.recyclerView_classes);//班次数据展示
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // The shifts are shown side by side in one horizontal row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewClasses.setLayoutManager(layoutManager);
        llRechargeAmount = (LinearLayout) viewNoOpen.findViewById(R.id.ll_recharge);
        llRechargeExpense = (LinearLayout) viewNoOpen.findViewById(R.id.ll_recharge_expense);
        tvRechargeAmount = (TextView) viewNoOpen.findViewById(R.id.tv_recharge_amount);
        tvRechargeExpense = (TextView) viewNoOpen.findViewById(R.id.tv_recharge_expense_amount);

    }


    /**
     * Starts at 1, so the first onResume is skipped, and every later one checks the global update
     * flag.
     */
    int freshFlag = 1;

    @Override
    public void onResume() {
        super.onResume();
        if (freshFlag > 1) {
            // A global flag of 1 means the order list was changed elsewhere. The list is reloaded
            // once and the flag reset to 0, so the next resume does not reload again.
            if (StoreApplication.getOderListUpdataUIFlag() == 1) {//订单列表有更新操作,刷新列表数据
                onRefresh();
                StoreApplication.setOderListUpdataUIFlag(0);
                Log.i("数据-流水", "刷新流水" + freshFlag);
            }
        }
        freshFlag++;
    }


}
