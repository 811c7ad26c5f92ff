/*
 * Shows a merchant's shop fans as a paged, pull-to-refresh list with a filter drawer, three sort
 * columns, a search screen and a marketing popup. Clicks change shared state fields (flag,
 * pageNum, oderState, oderType, searchWord, topField) and then trigger a reload, either through
 * mvpPresenter.onRefresh or through xRecyclerView.setRefreshing. The ShopFansListView getters
 * expose that state to ShopFansListPresenter, and setNoData and setHaveData switch the visible
 * panel. setupViews must bind views before initData and read the intent before the menu echo, and
 * it creates the popup view that setListener wires. Results from the search and marketing screens
 * come back through onActivityResult.
 */
package selvania.wk.com.storeboxmerchant.activity.shopfans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.SendCouponActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.shopfans.ShopFansListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.shopfans.ShopFansListPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * Serves as its own click listener and list loading listener, so every button, popup entry,
 * pull-down and scroll-to-end lands in this class.
 */
public class ShopFansListActivity extends MvpActivity<ShopFansListPresenter> implements ShopFansListView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.drawerlayout_menu)
    DrawerLayout drawerlayoutMenu;
    @BindView(R.id.tv_allShopFans)
    TextView tvAllShopFans;
    @BindView(R.id.tv_weekToStore)
    TextView tvWeekToStore;
    @BindView(R.id.tv_todayToStore)
    TextView tvTodayToStore;
    @BindView(R.id.tv_todayNewAdd)
    TextView tvTodayNewAdd;
    @BindView(R.id.tv_consumeMoneyTop)
    TextView tvConsumeMoneyTop;
    @BindView(R.id.tv_consumeNumTop)
    TextView tvConsumeNumTop;
    @BindView(R.id.tv_returningCustomer)
    TextView tvReturningCustomer;
    @BindView(R.id.tv_waitActive)
    TextView tvWaitActive;
    @BindView(R.id.tv_active)
    TextView tvActive;
    @BindView(R.id.rl_rightMenu)
    RelativeLayout rlRightMenu;
    @BindView(R.id.tv_toStoreTime)
    TextView tvToStoreTime;
    @BindView(R.id.iv_toStoreTime)
    ImageView ivToStoreTime;
    @BindView(R.id.rl_toStoreTime)
    RelativeLayout rlToStoreTime;
    @BindView(R.id.line_toStoreTime)
    View lineToStoreTime;
    @BindView(R.id.tv_toStoreNumber)
    TextView tvToStoreNumber;
    @BindView(R.id.iv_toStoreNumber)
    ImageView ivToStoreNumber;
    @BindView(R.id.rl_toStoreNumber)
    RelativeLayout rlToStoreNumber;
    @BindView(R.id.line_toStoreNumber)
    View lineToStoreNumber;
    @BindView(R.id.tv_consumptionAmount)
    TextView tvConsumptionAmount;
    @BindView(R.id.iv_consumptionAmount)
    ImageView ivConsumptionAmount;
    @BindView(R.id.rl_consumptionAmount)
    RelativeLayout rlConsumptionAmount;
    @BindView(R.id.line_consumptionAmount)
    View lineConsumptionAmount;
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rl_listData)
    RelativeLayout rlListData;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.tv_fansFilter)
    TextView tvFansFilter;
    @BindView(R.id.rl_doMarketing)
    RelativeLayout rlDoMarketing;
    @BindView(R.id.iv_mb)
    ImageView ivMb;
    @BindView(R.id.iv_doMarketing)
    ImageView ivDoMarketing;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    /**
     * These two are not bound by annotation: initData finds both inside the included title bar, so
     * they stay null until it runs.
     */
    TextView title;
    LinearLayout btnBack;
    /**
     * Values 0 to 8 match the nine drawer entries in the order onClick handles them. getFilterFlag
     * sends the value as text, and the marketing bundles send it as shoptype.
     */
    private int flag = 0;  //列表的类型
    /**
     * Reset to 1 on every filter or sort change so that a new query starts from the first page;
     * setPageNo lets the view interface move it.
     */
    private int pageNum = 1;                                              //当前页码
    private String oderState = "lasttime";              //排序状态。按时间，按次数，按金额
    private String oderType = "desc";                     //升序降序
    public boolean isStoreTimeState = true;                          //按时间排序标志，第一次点击是降序，第二次是升序
    public boolean isStoreNumberState = true;                       //按次数排序标志，第一次点击是降序，第二次是升序
    public boolean isConsumptionAmountState = true;          //按金额排序标志，第一次点击是降序，第二次是升序
    /**
     * Click counters for the three sort columns. A click on one column increments its counter and
     * zeroes the other two. setSelected flips the arrow and the direction flag only when the
     * counter is above 0, so the first click after switching columns keeps the current direction.
     * toStoreTime starts at 1, matching the initial lasttime sort, so the first time-column click
     * already flips.
     */
    private int toStoreTime = 1;
    private int toStoreNumber = 0;
    private int toConsumptionAmount = 0;
    /**
     * Null until a filter click sets it to an empty string or the search screen returns a value.
     */
    private String searchWord;
    private Context mContext;
    /**
     * Role read from shared preferences in initData; the value "2" hides the marketing entry, both
     * in initData and in setHaveData.
     */
    private String group;
    private PopupWindow popupWindow;
    private View viewWindow;
    /**
     * Set only from the launching intent and handed out unchanged by getIsTop.
     */
    String top;
    /**
     * Comes from the intent and is then overwritten with fee or nums by the two top filters. Other
     * filters leave the last value in place, and it is passed both to the presenter and to the
     * marketing screens.
     */
    String topField;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        // ButterKnife.bind must follow setContentView and precede initData, which reads bound
        // fields such as noDataText and xRecyclerView.
        setContentView(R.layout.activity_shop_fans_list);
        ButterKnife.bind(this);
        mContext = this;
        initData();
        // getInIntent sets flag before the menu echo uses it. For flags 4 and 5 the echo also sets
        // the sort, so it must run before the first onRefresh for that request to carry it.
        getInIntent();
        //通过flag 给菜单回显
        setReturningShowToMenu(flag);
        mvpPresenter.onRefresh();
        // Creates viewWindow, which setListener dereferences to wire the popup buttons, so
        // listeners can only be set after this.
        initPopWindow();
    }

    /**
     * Relies on setupViews having run first: btnBack comes from initData and viewWindow from
     * initPopWindow, and either one being null throws here.
     */
    @Override
    protected void setListener() {
        //点击事件
        btnBack.setOnClickListener(this);
        tvFansFilter.setOnClickListener(this);
        tvAllShopFans.setOnClickListener(this);
        tvWeekToStore.setOnClickListener(this);
        tvTodayToStore.setOnClickListener(this);
        tvTodayNewAdd.setOnClickListener(this);
        tvConsumeMoneyTop.setOnClickListener(this);
        tvConsumeNumTop.setOnClickListener(this);
        tvReturningCustomer.setOnClickListener(this);
        tvWaitActive.setOnClickListener(this);
        tvActive.setOnClickListener(this);
        rlToStoreTime.setOnClickListener(this);
        rlToStoreNumber.setOnClickListener(this);
        rlConsumptionAmount.setOnClickListener(this);
        ivDoMarketing.setOnClickListener(this);
        rlSearch.setOnClickListener(this);
        // The popup's buttons live in the separately inflated viewWindow rather than the activity
        // layout, so they are found there and share the same onClick.
        viewWindow.findViewById(R.id.tv_red_marketing).setOnClickListener(this);
        viewWindow.findViewById(R.id.tv_generalize).setOnClickListener(this);
        viewWindow.findViewById(R.id.cancel).setOnClickListener(this);
        ivMb.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Result 1000 is the same code onKeyDown sends for the hardware back key, so both
            // exits look alike to the caller.
            case R.id.btn_back:
                setResult(1000, new Intent());
                finish();
                break;
            case R.id.tv_fansFilter:
                drawerlayoutMenu.openDrawer(Gravity.END);
                break;
            case R.id.tv_allShopFans:
                //全部店粉
                setSelecotrState((TextView) v);
                // Each filter entry follows this pattern: the page goes back to 1 and the search
                // word is cleared, so the new filter loads a fresh first page. The current sort
                // column and direction are kept.
                pageNum = 1;
                flag = 0;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_weekToStore:
                //一周未进店
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 1;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_todayToStore:
                //今日进店
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 2;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_todayNewAdd:
                //今日新增
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 3;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_consumeMoneyTop:
                //消费金额top
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 4;
                searchWord = "";
                // topField is set only by this entry and the next one; the top lists reuse it for
                // the presenter and for the marketing bundles.
                topField = "fee";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_consumeNumTop:
                //消费次数top
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 5;
                searchWord = "";
                topField = "nums";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_returningCustomer:
                //回头客
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 6;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_waitActive:
                //待激活
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 7;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.tv_active:
                //已激活
                setSelecotrState((TextView) v);
                pageNum = 1;
                flag = 8;
                searchWord = "";
                mvpPresenter.onRefresh();
                break;
            case R.id.rl_toStoreTime:
                //按时间
                oderState = "lasttime";
                pageNum = 1;
                // setSelected runs before the flag is read, so oderType follows the flag after any
                // flip. Trace from the start state (toStoreTime 1, flag true): setSelected shows
                // the down arrow and flips the flag to false, oderType becomes asc, and
                // toStoreTime becomes 2.
                setSelected(lineToStoreTime.getId());
                if (isStoreTimeState) {
                    oderType = "desc";
                } else {
                    oderType = "asc";
                }
                // The reload goes through the list's refresh trigger, which calls onRefresh
                // through the loading listener set in initRecyclerview.
                xRecyclerView.setRefreshing(true);
                //点击按时间排序时  其他两个条件重新赋值
                toStoreTime++;
                toStoreNumber = 0;
                toConsumptionAmount = 0;
                break;
            case R.id.rl_toStoreNumber:
                //按次数
                oderState = "nums";
                pageNum = 1;
                // Trace after switching from another column (toStoreNumber 0, flag true):
                // setSelected leaves the arrow and flag alone, oderType is desc and the counter
                // becomes 1. The next click then flips the flag to false and sends asc.
                setSelected(lineToStoreNumber.getId());
                if (isStoreNumberState) {
                    oderType = "desc";
                } else {
                    oderType = "asc";
                }
                xRecyclerView.setRefreshing(true);
                //点击按次数排序时  其他两个条件重新赋值
                toStoreTime = 0;
                toStoreNumber++;
                toConsumptionAmount = 0;
                break;
            case R.id.rl_consumptionAmount:
                //按金额
                oderState = "fee";
                pageNum = 1;
                setSelected(lineConsumptionAmount.getId());
                if (isConsumptionAmountState) {
                    oderType = "desc";
                } else {
                    oderType = "asc";
                }
                xRecyclerView.setRefreshing(true);
                //点击按金额排序时  其他两个条件重新赋值
                toStoreTime = 0;
                toStoreNumber = 0;
                toConsumptionAmount++;
                break;
            case R.id.iv_doMarketing:
                //营销按钮popupwindow
                PopwindowUtils.getInstance(this, ivDoMarketing, popupWindow, viewWindow, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
                break;
            case R.id.rl_search:
                //搜索
                toActivityForResult(SearchActivity.class, null, 1001);
                break;
            case R.id.tv_red_marketing:
                //红包营销
                PopwindowUtils.finishPopupWindow();
                // The bundle carries the current filter, search word and top field, so the next
                // screen receives the same filter state this list is showing.
                Bundle bundleRed = new Bundle();
                bundleRed.putString("searchWord", searchWord);
                bundleRed.putInt("shoptype", flag);
                bundleRed.putString("topfield", topField);
                toActivityForResult(SendCouponActivity.class, bundleRed, 200); //跳转到发红包页面，回来时结束当前页面
                finishActivity(ShopFansListActivity.this);
                break;
            case R.id.tv_generalize:
                //找人推广
                PopwindowUtils.finishPopupWindow();
                Bundle bundleGen = new Bundle();
                bundleGen.putString("searchWord", searchWord);
                bundleGen.putInt("shoptype", flag);
                bundleGen.putString("topfield", topField);
                toActivityForResult(GeneralizeActiveActivity.class, bundleGen, 200);
                finishActivity(ShopFansListActivity.this);
                break;
            case R.id.cancel:
                //popupwindow里的取消按钮
                PopwindowUtils.finishPopupWindow();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Both views sit inside the included title bar, so they are looked up through
        // title_include rather than bound.
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        title.setText("店粉列表");
        noDataText.setText("无店粉数据");
        initRecyclerview();
        // Highlights the all-fans entry by default; setupViews then calls setReturningShowToMenu,
        // which may select another entry.
        setSelecotrState(tvAllShopFans);
        group = SharePreferenceUtil.getString(mContext, "group_id");
        Log.i("角色", group + "");
        if ("2".equals(group)) {         //角色为2时隐藏营销按钮
            rlDoMarketing.setVisibility(View.GONE);
        }
    }

    @Override
    protected ShopFansListPresenter createPresenter() {
        return new ShopFansListPresenter(this, this);
    }

    /**
     * 接收回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two request codes are handled: 1001 from the search screen and 200 from the two
        // marketing screens. Other results are ignored.
        super.onActivityResult(requestCode, resultCode, data);
        if (1001 == requestCode) {
            if (1001 == resultCode) {
                //弹出筛选回显的值
                int f = data.getIntExtra("flag", 0);
                if (f != -1) {
                    flag = f;
                }
                // searchWord is replaced even when the extra is absent, which makes it null.
                searchWord = data.getStringExtra("searchWord");
                setReturningShowToMenu(flag);
                xRecyclerView.setRefreshing(true);
                Log.i("数据-从搜索界面回传的值", "flag = " + flag + " ,searchWord=" + searchWord);
            }
        } else if (200 == requestCode) {
            if (200 == resultCode) {
                // Passes result 200 on to this activity's own caller before finishing.
                setResult(200, new Intent());
                finishActivity(ShopFansListActivity.this);
            }
        }
    }

    /**
     * 给排序列表加入标示线
     */
    private void setSelected(int viewId) {
        // All three underlines are hidden first, so exactly one is visible after the switch.
        View[] views = {lineToStoreTime, lineToStoreNumber, lineConsumptionAmount};
        for (int i = 0; i < views.length; i++) {
            View view = views[i];
            view.setVisibility(View.INVISIBLE);
        }
        switch (viewId) {
            case R.id.line_toStoreTime:
                lineToStoreTime.setVisibility(View.VISIBLE);
                Log.i("监测", toStoreTime + "," + isStoreTimeState);
                // Because of the counter gate, a column's direction flips only on a repeat click.
                // While the flag is true the down-arrow icon is set, otherwise the other icon, and
                // the flag is then inverted for the caller to read.
                if (toStoreTime > 0) {
                    if (isStoreTimeState) {//降序
                        ivToStoreTime.setBackground(getResources().getDrawable(R.mipmap.arrowdown_icon));
                    } else {//升序
                        ivToStoreTime.setBackground(getResources().getDrawable(R.mipmap.p_mystore_listarrow_icon));
                    }
                    isStoreTimeState = !isStoreTimeState;
                }
                break;
            case R.id.line_toStoreNumber:
                lineToStoreNumber.setVisibility(View.VISIBLE);
                Log.i("监测", toStoreNumber + "," + isStoreNumberState);
                if (toStoreNumber > 0) {
                    if (isStoreNumberState) {//降序
                        ivToStoreNumber.setBackground(getResources().getDrawable(R.mipmap.arrowdown_icon));
                    } else {//升序
                        ivToStoreNumber.setBackground(getResources().getDrawable(R.mipmap.p_mystore_listarrow_icon));
                    }
                    isStoreNumberState = !isStoreNumberState;
                }
                break;
            case R.id.line_consumptionAmount:
                lineConsumptionAmount.setVisibility(View.VISIBLE);
                Log.i("监测", toConsumptionAmount + "," + isConsumptionAmountState);
                if (toConsumptionAmount > 0) {
                    if (isConsumptionAmountState) {//降序
                        ivConsumptionAmount.setBackground(getResources().getDrawable(R.mipmap.arrowdown_icon));
                    } else {//升序
                        ivConsumptionAmount.setBackground(getResources().getDrawable(R.mipmap.p_mystore_listarrow_icon));
                    }
                    isConsumptionAmountState = !isConsumptionAmountState;
                }
                break;
            default:
                break;
        }

    }

    /**
     * 设置筛选菜单选中状态
     */
    private void setSelecotrState(TextView v) {
        // Mirrors the chosen label into tvFansFilter so that the closed drawer still shows the
        // active filter.
        tvFansFilter.setText(v.getText());
        TextView[] textViews = {tvAllShopFans, tvWeekToStore, tvTodayToStore, tvTodayNewAdd, tvConsumeMoneyTop, tvConsumeNumTop, tvReturningCustomer, tvWaitActive, tvActive};
        for (int i = 0; i < textViews.length; i++) {
            // Every entry is reset first, so only v stays highlighted, even when it was already
            // selected.
            textViews[i].setBackgroundColor(getResources().getColor(R.color.white));
            textViews[i].setTextColor(getResources().getColor(R.color.font_gray_deep));
        }
        v.setTextColor(getResources().getColor(R.color.white));
        v.setBackgroundColor(getResources().getColor(R.color.font_ff7f18));
        // Closing the drawer here means that both a click and the echo from setReturningShowToMenu
        // leave it shut.
        drawerlayoutMenu.closeDrawers();
    }


    @Override
    public int getPageNo() {
        return pageNum;
    }

    @Override
    public void setPageNo(int pageNo) {
        this.pageNum = pageNo;
    }

    @Override
    public String getOderState() {
        return oderState;
    }

    @Override
    public String getOderType() {
        return oderType;
    }

    @Override
    public String getFilterFlag() {
        // Sent as text; for example, flag 4 becomes "4".
        return flag + "";
    }

    @Override
    public String getSearchWord() {
        return searchWord;
    }


    /**
     * 获取列表控件
     */
    @Override
    public XRecyclerView getAXRecyclerView() {
        return xRecyclerView;
    }

    //没有数据
    @Override
    public void setNoData() {
        // Hides the marketing entry regardless of role; setHaveData brings it back except for role
        // 2.
        rlNoData.setVisibility(View.VISIBLE);
        rlListData.setVisibility(View.GONE);
        rlDoMarketing.setVisibility(View.GONE);
    }

    /**
     * 有数据
     */
    @Override
    public void setHaveData() {
        rlNoData.setVisibility(View.GONE);
        rlListData.setVisibility(View.VISIBLE);
        if (!"2".equals(group)) {         //角色为2时隐藏营销按钮
            rlDoMarketing.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public String getIsTop() {
        return top;
    }

    @Override
    public String getTopField() {
        return topField;
    }

    /**
     * A pull-down on the list lands here and is forwarded unchanged; pageNum is not reset here.
     */
    @Override
    public void onRefresh() {
        mvpPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        // The two top lists (flags 4 and 5) are not paged. Both spinners are stopped and a toast
        // reports that there is no more data, without asking the presenter.
        if (flag == 4 || flag == 5) {
            xRecyclerView.refreshComplete();
            xRecyclerView.loadMoreComplete();
            ToastUtil.show(this, "再没数据了");
        } else {
            mvpPresenter.onLoadMore();
        }
    }

    /**
     * Registers this activity as the loading listener, so a pull-down reaches onRefresh and
     * scroll-to-end reaches onLoadMore; the setRefreshing calls elsewhere depend on this
     * registration.
     */
    private void initRecyclerview() {
        //管理器
        LinearLayoutManager linearLayoutManager = new
                LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        //设置侦听
        xRecyclerView.setLoadingListener(this);
        //设置管理器
        xRecyclerView.setLayoutManager(linearLayoutManager);
        //设置拉动转动样式
        xRecyclerView.setRefreshProgressStyle(22);
        //设置脚部文字
        xRecyclerView.setLoadingMoreProgressStyle(7);
        //设置状态改变箭头
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);

    }

    /**
     * 初始化弹出框
     */
    public void initPopWindow() {
        // The view is inflated with no parent; it is only created here and is shown later through
        // PopwindowUtils in onClick.
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        viewWindow = inflater.inflate(R.layout.popwindowlayout_shopfanslist_domarketing, null);
        AutoUtils.autoSize(viewWindow);
        viewWindow.setFocusable(true);
        viewWindow.setFocusableInTouchMode(true);
    }

    /**
     * 获取菜单标示的值
     */
    public void getInIntent() {
        // Requires the launching intent to carry extras, otherwise bundle is null and getInt
        // throws. A missing flag reads as 0 and missing strings as null.
        Bundle bundle = getIntent().getExtras();
        flag = bundle.getInt("flag");
        top = bundle.getString("top");
        topField = bundle.getString("topfield");
        Log.i("数据-传过来的的值","flag=" + flag + ",top=" + top + ",topfield=" + topField);
    }

    /**
     * 设置筛选菜单回显
     */
    private void setReturningShowToMenu(int flag) {
        // Maps flag to its drawer entry, and flags 4 and 5 also switch the sort to the matching
        // column. An out-of-range flag falls back to all fans in the menu, but flag itself keeps
        // that value.
        switch (flag) {
            case 0://全部店粉
                setSelecotrState(tvAllShopFans);
                break;
            case 1://一周未进店
                setSelecotrState(tvWeekToStore);
                break;
            case 2: //今日进店
                setSelecotrState(tvTodayToStore);
                break;
            case 3: //今日新增
                setSelecotrState(tvTodayNewAdd);
                break;
            case 4://消费金额top
                setSelecotrState(tvConsumeMoneyTop);
                //按金额排序时  其他两个条件重新赋值
                oderState = "fee";
                toStoreTime = 0;
                toStoreNumber = 0;
                toConsumptionAmount = 1;
                // Trace: the flag is forced to false, so oderType is desc. setSelected (counter 1)
                // then sets the other icon and flips the flag back to true, so the next amount
                // click shows the down arrow and sends asc.
                isConsumptionAmountState = false;
                if (!isConsumptionAmountState) {
                    oderType = "desc";
                } else {
                    oderType = "asc";
                }
                setSelected(lineConsumptionAmount.getId());
                break;
            case 5://消费次数top
                setSelecotrState(tvConsumeNumTop);
                //按次数排序时  其他两个条件重新赋值
                oderState = "nums";
                toStoreTime = 0;
                toStoreNumber = 1;
                toConsumptionAmount = 0;
                // Same sequence as case 4, for the count column: desc now, and the flag ends true
                // after setSelected.
                isStoreNumberState = false;
                if (!isStoreNumberState) {
                    oderType = "desc";
                } else {
                    oderType = "asc";
                }
                setSelected(lineToStoreNumber.getId());
                break;
            case 6: //回头客
                setSelecotrState(tvReturningCustomer);
                break;
            case 7: //待激活
                setSelecotrState(tvWaitActive);
                break;
            case 8://已激活
                setSelecotrState(tvActive);
                break;
            default:
                setSelecotrState(tvAllShopFans);
                Log.e("数据-回显","筛选菜单回显错误！！！");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns true to consume the key after finishing with result 1000; other keys go to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.setResult(1000, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
