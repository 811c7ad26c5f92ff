/*
 * Runs the merchant app's main screen: a bottom TabLayout of five custom tabs, each mapped by
 * position to a fragment tag that is shown or hidden in one container, plus EventBus handlers for
 * push messages, ad notices, tab switches and print requests. setupViews must bind views and build
 * the tabs through init before it selects tab 0 or reads intent extras. Printing is two-step: a
 * PrintOrderEvent handler picks printerType and printerSelectEntity and asks the presenter for
 * order data, and the print callbacks later read those fields and the stored copy counts to print
 * over Bluetooth or through WifiPrintService.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPluginPlatformInterface;
import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.google.gson.Gson;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.MyCommissionActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothReceiver;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.base.AppManager;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.base.BaseFragment;
import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AdvIndexNoticeEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.CommissionEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.HxUnreadMsgCountEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.JpushLogInfoBean;
import selvania.wk.com.storeboxmerchant.eventMessage.NewMassegeEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.ReceiverMsgEvent;
import selvania.wk.com.storeboxmerchant.fragment.MyCommissionFragment;
import selvania.wk.com.storeboxmerchant.fragment.ServerCenterFragment;
import selvania.wk.com.storeboxmerchant.fragment.ShopFansFragment;
import selvania.wk.com.storeboxmerchant.fragment.VIPMerchantFragment;
import selvania.wk.com.storeboxmerchant.fragment.WorkBenchFragment;
import selvania.wk.com.storeboxmerchant.keeplive.JobSchedulerManager;
import selvania.wk.com.storeboxmerchant.keeplive.ScreenManager;
import selvania.wk.com.storeboxmerchant.keeplive.receiver.ScreenReceiverUtil;
import selvania.wk.com.storeboxmerchant.keeplive.service.DaemonService;
import selvania.wk.com.storeboxmerchant.keeplive.service.PlayerMusicService;
import selvania.wk.com.storeboxmerchant.mvp.BasePresenter;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;
import selvania.wk.com.storeboxmerchant.mvp.engine.MainView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.MainPresenter;
import selvania.wk.com.storeboxmerchant.service.WifiPrintService;
import selvania.wk.com.storeboxmerchant.utils.BlueToothPrinterUtil;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.HandlerUtil;
import selvania.wk.com.storeboxmerchant.utils.IOUtils;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 主界面
 */
public class MainActivity extends MvpActivity<MainPresenter> implements MainView, HandlerUtil.MessageListener, BaseActivity.statistics, View.OnTouchListener {
    /**
     * Static handle to the latest instance, assigned in setupViews so code outside the activity
     * can reach it.
     */
    public static MainActivity mMainActivity;
    /**
     * Shared Bluetooth printer service, mirrored in StoreApplication: connectPrinter creates and
     * publishes one when the application has none, and the PrintOrderEvent handler rereads the
     * application's copy before every print.
     */
    public static BluetoothService mService;
    private Context mContext;
    @BindView(R.id.main_bottom_tab)
    TabLayout mainBottomTab;
    private FragmentManager mFragmentManager;
    /**
     * The tab lists are parallel by position: entry i of tabsIconSelectRes, tabsIconDefRes,
     * tabsText and fragTags all describe tab i, while tabTextColors holds only two entries, index
     * 0 for an unselected label and index 1 for the selected one.
     */
    private List<Integer> tabsIconSelectRes;
    private List<Integer> tabsIconDefRes;
    private List<Integer> tabTextColors;
    private List<String> tabsText;
    /**
     * Fragment tags; initFrame orders them work bench, shop fans, server center, marketing,
     * merchant, so tab 2 shows FRAG_SERVER_CENTER and tab 3 shows FRAG_MARKETING, which
     * showFragment fills with a MyCommissionFragment.
     */
    private final String FRAG_WORKBEANCH = "fragmentWorkBench";
    public static final String FRAG_SERVER_CENTER = "fragmentServerCenter";
    private final String FRAG_SHOP_FANS = "fragmentShopFans";
    private final String FRAG_MARKETING = "fragmentMarketing";
    private final String FRAG_MERCHANT = "fragmentMerchant";
    private List<String> fragTags;
    /**
     * Fragment currently shown; switchTabSelect refreshes it instead of running a transaction when
     * its own tab is chosen again.
     */
    private BaseFragment<BasePresenter<BaseAppView>> mainFragment;
    /**
     * Position of the selected tab, 0 to 4; switchTabSelect reads it to reset the old tab's look
     * before changing it.
     */
    private int currPosition = 0; //当前Fragment
    /**
     * 用户点击两次返回退出app
     */
    private boolean isExit;
    /**
     * 用户分组 id
     */
    private String groupId;
    /**
     * 未读消息数量
     */
    private int mUnreadMsgCount;


    //tabSwitch
    public static final int TO_INSTANT_ORDER = 1;
    /**
     * OPERATE_TYPE values read by optIntentData: 1 (TO_INSTANT_ORDER) selects tab 0, 2 selects tab
     * 2 and 4 selects tab 3; any other value, including the default 0 when the extra is absent,
     * leaves the tab alone.
     */
    public static final int TO_SERVER_CENTER = 2;
    public static final int TO_MARKETING = 4;
    public static final String TO_INSTANT_ORDER_TYPE = "order_type";
    public static final String OPERATE_TYPE = "operateType";
    public static final String ORDER_ID = "orderId";

    /**
     * Request code for the storage permission; it must match case 1 in the permission proxy, which
     * routes results to requestCallPhoneSuccess and requestCallPhoneFailed.
     */
    private static final int REQUEST_CODE_WRITE = 1;

    /**
     * Created in setupViews and used only by onActivityResult, which forwards results carrying
     * request code 10001 to it.
     */
    private JPluginPlatformInterface pHuaweiPushInterface; //华为推送交互类对象


    private JobSchedulerManager mJobManager;
    private ScreenManager mScreenManager;
    private ScreenReceiverUtil mScreenListener;
    /**
     * Screen-state callbacks: screen off calls mScreenManager.startActivity and screen on calls
     * finishActivity, so mScreenManager must be assigned before this listener is attached, as
     * keepAppAlive does.
     */
    private ScreenReceiverUtil.SreenStateListener mScreenListenerer = new ScreenReceiverUtil.SreenStateListener() {
        @Override
        public void onUserPresent() {

        }

        @Override
        public void onSreenOn() {
            //需要去掉息屏
            mScreenManager.finishActivity();
        }

        @Override
        public void onSreenOff() {
            //开启界面
            mScreenManager.startActivity();
        }
    };

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
        // Resumes JPush delivery, using the application context rather than the activity.
        JPushInterface.resumePush(StoreApplication.getInstance().getApplicationContext());
        LogUtils.i("Shang", "Main极光开启成功befo");
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_main);

        // Binding must come first: init, switchTabSelect and optIntentData below all dereference
        // mainBottomTab.
        ButterKnife.bind(this);

        mMainActivity = this;

        keepAppAlive();

        // Registers the Bluetooth receiver that onDestroy unregisters and may start reconnecting
        // the last printer; it can run this early because mHandler and blueadapter are field
        // initializers that already exist.
        connectPrinter();

        groupId = SharePreferenceUtil.getString(MainActivity.this, "group_id");
        mIsFirstManageGuide = SharePreferenceUtil.getInt(MainActivity.this, "is_first_manage_guide", 0);
        mIsFirstMyGuide = SharePreferenceUtil.getInt(MainActivity.this, "is_first_my_guide", 0);

        //华为推送
        pHuaweiPushInterface = new JPluginPlatformInterface(StoreApplication.getInstance().getApplicationContext());


        // init builds resources, tags and the five tabs, so it must precede switchTabSelect(0),
        // which reads fragTags and the tab views; initPush then queues the JPush alias message on
        // mHandler with the device id.
        init();
        mContext = this;

        initPush();

        // On first setup currPosition is 0 and mainFragment is null, so switchTabSelect(0) takes
        // the transaction branch and creates and shows the work bench fragment;
        // setTabItemSelect(0, true) then reapplies the selected icon and text color.
        switchTabSelect(0);
        setTabItemSelect(0, true);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        // screenHeight subtracts a fixed 50 pixels for the status bar; onTouch clamps the
        // draggable commission button against both values.
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels - 50;//50像素的状态高度
        // Intent extras are handled only after the tabs exist, since optIntentData selects tabs by
        // index.
        optIntentData();

        // A stored "0" posts NewMassegeEvent(0); any other stored value posts NewMassegeEvent(1).
        if ("0".equals(SharePreferenceUtil.getString(MainActivity.this, "newMessageCount"))) {
            EventBus.getDefault().post(new NewMassegeEvent(0));
        } else {
            EventBus.getDefault().post(new NewMassegeEvent(1));
        }

        // Group "1" calls checkBindWxStatus; every other group requests the print settings, whose
        // result lands in requsteGetSettingSuccess or requsteGetSettingFail and sets the copy
        // counts used by printing.
        if ("1".equals(groupId)) {
            mvpPresenter.checkBindWxStatus();
        } else {
            mvpPresenter.requestPrintInfo();
        }

        // Clears the cached entry whose key is "EditMerchantInfoEntity" followed by the saved
        // account, by storing an empty string under it.
        String key = "EditMerchantInfoEntity" + SharePreferenceUtil.getSaveString(mContext, "account");
        SharePreferenceUtil.putString(mContext, key, "");
    }

    /**
     * 保持后台运行
     */
    private void keepAppAlive() {
        mScreenListener = new ScreenReceiverUtil(this);
        mScreenManager = ScreenManager.getScreenManagerInstance(this);
        mScreenListener.setScreenReceiverListener(mScreenListenerer);
        //android 版本是否大于等于 5.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // JobScheduler exists only from API 21, so older devices skip this step and
            // mJobManager stays null.
            mJobManager = JobSchedulerManager.getJobSchedulerInstance(this);
            mJobManager.startJobScheduler();
        }
    }

    /**
     * 初始化推送及推送数据
     */
    private void initPush() {
        //设置别名（极光）
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, StoreApplication.getInstance().getDeviceId_2()));
    }


    /**
     * 处理外部跳转
     */
    private void optIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            int operateType = bundle.getInt(OPERATE_TYPE, 0);
            // Selecting a tab here runs the OnTabSelectedListener from setListener, once that has
            // been added, which switches the shown fragment.
            if (operateType == TO_INSTANT_ORDER) {
                //跳转到工作台
                mainBottomTab.getTabAt(0).select();
                String orderId = bundle.getString(ORDER_ID);
                int orderType = bundle.getInt(TO_INSTANT_ORDER_TYPE);

                LogUtils.i("WorkBenchEvent", "MainActivity");
            } else if (operateType == TO_SERVER_CENTER) {
                mainBottomTab.getTabAt(2).select();
            } else if (operateType == TO_MARKETING) {
                mainBottomTab.getTabAt(3).select();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent replaces the stored intent so optIntentData, which reads getIntent, sees the
        // new extras instead of those the activity was first started with.
        setIntent(intent);
        optIntentData();
    }

    /**
     * 初始化tablayout
     */
    private void init() {
        // Runs on every setupViews: a JPush flag of 1 opens MessageListActivity before the tabs
        // are built.
        runJPushInfo();

        // setTabRes must run before createTabItems, which reads its lists, and initFrame before
        // any switchTabSelect, which reads fragTags.
        setTabRes();
        initFrame();
        createTabItems();
        // The storage request with REQUEST_CODE_WRITE is skipped when MPermissions reports that a
        // rationale should be shown; otherwise its result comes back through
        // requestCallPhoneSuccess or requestCallPhoneFailed.
        if (!MPermissions.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA, REQUEST_CODE_WRITE)) {
            MPermissions.requestPermissions(this, REQUEST_CODE_WRITE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
    }


    /**
     * 设置tab图片及文字资源
     */
    private void setTabRes() {
        tabsIconSelectRes = new ArrayList<>();
        // Five entries per list in tab order: work bench, shop fans, business, commission, mine;
        // changing the tab count means changing every list and fragTags together.
        Collections.addAll(tabsIconSelectRes, R.mipmap.r_work_icon_nor, R.mipmap.r_fans_icon_nor, R.mipmap.r_serve_icon_nor, R.mipmap.r_mark_icon_nor, R.mipmap.r_shop_icon_nor);
        tabsIconDefRes = new ArrayList<>();
        Collections.addAll(tabsIconDefRes, R.mipmap.r_work_icon, R.mipmap.r_fans_icon, R.mipmap.r_serve_icon, R.mipmap.r_mark_icon, R.mipmap.r_shop_icon);
        tabTextColors = new ArrayList<>();
        Collections.addAll(tabTextColors, ContextCompat.getColor(getApplicationContext(), R.color.font_gray_deep), ContextCompat.getColor(getApplicationContext(), R.color.font_ff7f18));
        tabsText = new ArrayList<>();
        Collections.addAll(tabsText, "工作台", "店粉", "经营", "佣金", "我的");
    }

    /**
     * 包装TabItem
     */
    private void createTabItems() {
        for (int i = 0; i < tabsText.size(); i++) {
            // Each tab gets the custom view from getTabItem plus icon and text; tab i takes entry
            // i of each list, so list order fixes tab order.
            TabLayout.Tab tab = mainBottomTab.newTab().setCustomView(getTabItem(i)).setIcon(tabsIconDefRes.get(i)).setText(tabsText.get(i));
            mainBottomTab.addTab(tab);
        }
    }

    /**
     * 获取TabItem
     *
     * @param position position
     * @return tabItem view
     */
    private View getTabItem(int position) {
        // Inflated without a parent; setTabItemSelect relies on the layout root having the icon
        // ImageView as child 0 and the label TextView as child 1, and showOrHideRedPoint looks up
        // iv_notice_red_point inside it.
        View view = LayoutInflater.from(this).inflate(R.layout.item_maintab_layout, null, false);
        AutoUtils.autoSize(view);
        ImageView mTabIcon = (ImageView) view.findViewById(R.id.tab_icon);
        TextView mTabText = (TextView) view.findViewById(R.id.tab_text);
        mTabIcon.setImageResource(tabsIconDefRes.get(position));
        mTabText.setText(tabsText.get(position));
        return view;
    }

    /**
     * 选中tab
     */
    public void setTabItemSelect(int position, boolean isSelected) {
        // position must be a valid tab index, since getTabAt returns null otherwise and the next
        // line fails. Selected uses tabsIconSelectRes and tabTextColors[1], unselected uses
        // tabsIconDefRes and tabTextColors[0].
        TabLayout.Tab tab = mainBottomTab.getTabAt(position);
        ViewGroup viewGroup = (ViewGroup) tab.getCustomView();
        ImageView mTabIcon = (ImageView) viewGroup.getChildAt(0);
        TextView mTabText = (TextView) viewGroup.getChildAt(1);
        if (isSelected) {
            // select() makes the TabLayout treat this tab as current, which also fires
            // onTabSelected when it was not already selected.
            mainBottomTab.getTabAt(position).select();
            mTabText.setTextColor(tabTextColors.get(1));
            mTabIcon.setImageResource(tabsIconSelectRes.get(position));
        } else {
            mTabText.setTextColor(tabTextColors.get(0));
            mTabIcon.setImageResource(tabsIconDefRes.get(position));
        }
    }

    /**
     * 初始化Fragment
     */
    private void initFrame() {
        mFragmentManager = getSupportFragmentManager();
        // Tag order must match the tab order from setTabRes, because switchTabSelect picks the tag
        // by tab position.
        String[] tags = new String[]{FRAG_WORKBEANCH, FRAG_SHOP_FANS, FRAG_SERVER_CENTER, FRAG_MARKETING, FRAG_MERCHANT};
        fragTags = new ArrayList<>();
        for (String tag : tags) {
            fragTags.add(tag);
        }
    }

    @Override
    protected void setListener() {
        // The floating commission button is dragged and tapped through onTouch below.
        findViewById(R.id.iv_my_commission).setOnTouchListener(this);
        mainBottomTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reposting the unread flag on every tab switch lets the newly shown fragment pick
                // up the current value.
                switchTabSelect(tab.getPosition());
                EventBus.getDefault().post(new HxUnreadMsgCountEvent(mUnreadMsgCount));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

        });
    }

    /**
     * 切换Fragment
     *
     * @param position position
     */
    public void switchTabSelect(int position) {
        // Example: going from tab 0 to tab 3, tab 0 is reset to its default icon and color, tab 3
        // gets its selected look, and because 3 differs from currPosition a transaction hides
        // every existing fragment and shows FRAG_MARKETING. Choosing the current tab again only
        // calls refresh on mainFragment.
        setTabItemSelect(currPosition, false);
        setTabItemSelect(position, true);
        if (position == currPosition && mainFragment != null) {
            mainFragment.refresh();
        } else {
            currPosition = position;
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // Hiding and showing share one transaction, which showFragment commits, so only the
            // chosen fragment stays visible.
            hideFragments(transaction);
            mainFragment = showFragment(fragTags.get(position), transaction);
        }
    }

    private BaseFragment<BasePresenter<BaseAppView>> showFragment(String tag, FragmentTransaction transaction) {
        // Fragments are looked up by tag first, so each is created and added to layout_content
        // once and then reused by show and hide; commitAllowingStateLoss lets the commit run even
        // after the activity state has been saved.
        BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(tag);
        if (fragment == null) {
            if (FRAG_WORKBEANCH.equals(tag)) {
                fragment = new WorkBenchFragment();
            } else if (FRAG_SERVER_CENTER.equals(tag)) {
                fragment = new ServerCenterFragment();
            } else if (FRAG_SHOP_FANS.equals(tag)) {
                fragment = new ShopFansFragment();
            } else if (FRAG_MARKETING.equals(tag)) {
                fragment = new MyCommissionFragment();
            } else if (FRAG_MERCHANT.equals(tag)) {
                fragment = new VIPMerchantFragment();
            }
            transaction.add(R.id.layout_content, fragment, tag);
        }
        transaction.show(fragment);
        transaction.commitAllowingStateLoss();
        return fragment;
    }

    /**
     * Hides every fragment already added, including the one about to be shown; the later show in
     * the same transaction makes it visible again.
     */
    private void hideFragments(FragmentTransaction transaction) {
        for (String fragTag : fragTags) {
            BaseFragment fragment = (BaseFragment) mFragmentManager.findFragmentByTag(fragTag);
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 是否触发按键为back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here and never reaches super, so the default back handling does not
            // finish the activity; exit decides instead.
            exit();
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 退出程序
     */
    public void exit() {
        // Two presses within 2000 ms exit: the first sets isExit, shows a toast and posts a
        // delayed message to a StaticHandler built with this activity, and handleMessage clears
        // the flag. Example: presses at 0 s and 1.5 s exit; a press at 2.5 s only shows the toast
        // again.
        if (!isExit) {
            isExit = true;
            Toast.makeText(getApplicationContext(), "再按一次退出程序", Toast.LENGTH_SHORT).show();
            HandlerUtil.StaticHandler mHandler = new HandlerUtil.StaticHandler(this);
            mHandler.sendEmptyMessageDelayed(0, 2000);
        } else {
            AppManager.getInstance().appExit(this, true);
        }
    }

    @Override
    protected void onDestroy() {
        // Undoes the EventBus registration and the Bluetooth receiver registered in
        // connectPrinter.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        unregisterReceiver(mBluetoothReceiver);
    }

    @Override
    public void handleMessage(Message msg) {
        // Receives the delayed message from exit and ends the double-press window.
        isExit = false;
    }

    @Override
    public void requsteGetSettingSuccess(PrintInfoEntity.DataBean dataBean) {
        // All five strings are parsed before anything is stored, so a null or non-numeric value
        // skips every write and falls back to savePrintState. Example: waimai_num "2" stores
        // takeOutPrintState 2, which printInfo uses as the number of merchant and customer copies.
        try {
            int shopOrderPrintCount = Integer.parseInt(dataBean.getInstore_num());
            int shopOrderCustomerPrintCount = Integer.parseInt(dataBean.getCoustom_instore_num());
            int takeOutPrintCount = Integer.parseInt(dataBean.getWaimai_num());
            int collectionsPrintCount = Integer.parseInt(dataBean.getMoney_num());
            int printer_status = Integer.parseInt(dataBean.getPrinter_status());
            SharePreferenceUtil.putInt(mContext, "shopOrderPrintCount", shopOrderPrintCount);
            SharePreferenceUtil.putInt(mContext, "shopOrderCustomerPrintCount", shopOrderCustomerPrintCount);
            // The take-out and collections counts are kept under keys ending in State, not Count;
            // the print paths read these same keys.
            SharePreferenceUtil.putInt(mContext, "takeOutPrintState", takeOutPrintCount);
            SharePreferenceUtil.putInt(mContext, "makeCollectionsPrintState", collectionsPrintCount);
            SharePreferenceUtil.putInt(mContext, "printer_status", printer_status);
        } catch (Exception e) {
            savePrintState();
        }
    }

    @Override
    public void requsteGetSettingFail(String msg) {
        savePrintState();
    }

    private void savePrintState() {
        // Defaults of one copy each; printer_status is not written here, so a missing value reads
        // as 0 in isOrCollectionDialog and manual printing then asks to turn the printer on.
        SharePreferenceUtil.putInt(mContext, "shopOrderPrintCount", 1);
        SharePreferenceUtil.putInt(mContext, "shopOrderCustomerPrintCount", 1);
        SharePreferenceUtil.putInt(mContext, "takeOutPrintState", 1);
        SharePreferenceUtil.putInt(mContext, "makeCollectionsPrintState", 1);
    }


    /**
     * The annotation ties this method to REQUEST_CODE_WRITE; the permission proxy calls it
     * directly on denial.
     */
    @PermissionDenied(REQUEST_CODE_WRITE)
    public void requestCallPhoneFailed() {
        ToastUtil.show(StoreApplication.getInstance().getApplicationContext(), "请手动打开读写权限");
    }

    /**
     * Called on grant; appends a separator line to JpushLog.txt through IOUtils.
     */
    @PermissionGrant(REQUEST_CODE_WRITE)
    public void requestCallPhoneSuccess() {
        //写入文件
        IOUtils.write_Add("JpushLog.txt", "-----------------");
    }

    /**
     * 接收推送消息事件 (Event 代替广播)
     */
    public void onEventMainThread(ReceiverMsgEvent event) {
        // Types 0, 1 and 5 are ignored; 2 and any unlisted type hide the red dot on the first tab,
        // 4 hides it on the last tab, and 3 marks unread messages.
        switch (event.getType()) {
            case 0:
            case 1:
            case 5:
                break;
            case 2:
                showOrHideRedPoint(0, false);
                break;
            case 3:
                //未读消息
                mUnreadMsgCount = 1;
                // mUnreadMsgCount works as a 0/1 flag, not a count; onResume resets it to 0 and
                // tab switches repost it.
                EventBus.getDefault().post(new HxUnreadMsgCountEvent(mUnreadMsgCount));
                break;
            case 4:
                showOrHideRedPoint(mainBottomTab.getTabCount() - 1, false);
                break;
            default:
                showOrHideRedPoint(0, false);
                break;
        }


    }

    /**
     * 切换到佣金页面
     */
    public void onEventMainThread(CommissionEvent event) {
        // Tab 3 is the commission tab, shown with the marketing tag.
        switchTabSelect(3);
    }

    /**
     * 显示或隐藏tab上的小红点
     */
    private void showOrHideRedPoint(int pos, boolean show) {
        // pos must be a valid tab index. GONE hides the dot without keeping its space; in this
        // class the dot is only shown by hasNewVersion.
        TabLayout.Tab tab = mainBottomTab.getTabAt(pos);
        ViewGroup viewGroup = (ViewGroup) tab.getCustomView();
        ImageView tvNoticeRedPoint = (ImageView) viewGroup.findViewById(R.id.iv_notice_red_point);
        if (show) {
            tvNoticeRedPoint.setVisibility(View.VISIBLE);
        } else {
            tvNoticeRedPoint.setVisibility(View.GONE);
        }
    }

    /**
     * 将问题-极光打印信息-返回到软件端
     *
     * @param bean         bean
     */
    public void onEventMainThread(JpushLogInfoBean bean) {
        // Non-null beans are logged with their length and handed to the presenter's
        // upJpushLogInfo; a null bean is only logged.
        if (bean != null) {
            Log.i("收集到的信息", bean.toString());
            Log.i("收集到的信息-长度", "" + bean.toString().length());
            mvpPresenter.upJpushLogInfo(bean);
        } else {
            Log.i("收集到的信息", "空啊！！！");
        }
    }

    /**
     * 服务端----》显示广告弹窗
     *
     * @param event
     */
    public void onEventMainThread(AdvIndexNoticeEvent event) {
        // Events without an image URL are dropped before the date check, so they never use up the
        // day's showing.
        if (TextUtils.isEmpty(event.getAdCoverImageUrl())) {
            return;
        }
        Log.i("广告数据", "接收到显示广告弹窗请求");
        //根据当天日期保存广告记录
        String advNoticeDate = SharePreferenceUtil.getString(mContext, "advNoticeDate");
        //获取当前时间, 如 2017-02-02
        String currentDate = DateUtils.getCurrentDate("yyyy-MM-dd");
        Log.i("广告记录时间", "advNoticeDate = " + advNoticeDate + ",currentDate=" + currentDate);
        // Shows the ad at most once per calendar day: the stored day string is compared to today
        // in yyyy-MM-dd form, so a second event the same day returns here, and the first event on
        // a later day shows it and overwrites the stored day.
        if (advNoticeDate != null && currentDate.equals(advNoticeDate)) {  //当天弹过广告
            return;
        }

        indexAdvNotice(event.getAdCoverImageUrl(), event.getAdLinkUrl());
        SharePreferenceUtil.putString(mContext, "advNoticeDate", currentDate);
    }

    /**
     * 聊天 跳转到该界面
     */
    private void runJPushInfo() {
        // Only a JPush flag of 1 acts, opening MessageListActivity with NEW_TASK and CLEAR_TOP;
        // other values do nothing.
        switch (StoreApplication.getInstance().getJPushFlag()) {
            case 1:
                Intent mIntent2 = new Intent(this, MessageListActivity.class);
                mIntent2.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent2);
                break;
        }
    }

    public void onEventMainThread(PrintOrderEvent event) {

        // Copy counts stored by requsteGetSettingSuccess or savePrintState; a zero count turns off
        // the matching automatic print branch below.
        int takeOutPrintState = SharePreferenceUtil.getInt(mContext, "takeOutPrintState");
        int makeCollectionsPrintState = SharePreferenceUtil.getInt(mContext, "makeCollectionsPrintState");
        int shopOrderPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderPrintCount");
        int shopOrderCustomerPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderCustomerPrintCount");

        String str = SharePreferenceUtil.getString(mContext, "printer_connected_success");
        // When nothing is saved the field keeps whatever selection an earlier event parsed.
        if (!TextUtils.isEmpty(str)) {
            printerSelectEntity = new Gson().fromJson(str, PrinterSelectEntity.class);
        }

        // Rereads the shared service so the Bluetooth checks below see the application's current
        // copy.
        mService = StoreApplication.getBluetoothService();
        // Flag 300 needs a nonzero take-out count. WiFi and port printers print at once; a
        // Bluetooth printer prints only when the adapter exists, is enabled and the service is
        // connected, otherwise the event is dropped silently. Any other type name does nothing.
        if (event.getFlag() == 300 && takeOutPrintState != 0) { //外卖接单默认配置打印

            Log.i("打印", "接单按钮-->外卖接单打印");

            if (printerSelectEntity == null) {
                return;
            }
            if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_wifi)) || TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_port))) {
                // printerType records the chosen path; the print callbacks compare it with the
                // Bluetooth string and treat everything else as WiFi or port.
                printerType = TextUtils.equals(getString(R.string.printer_wifi), printerSelectEntity.type_name) ? getString(R.string.printer_wifi) : getString(R.string.printer_port);
                requestPrint(event);
            } else if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_bluetooth))) {
                printerType = getString(R.string.printer_bluetooth);
                if (blueadapter == null || !blueadapter.isEnabled() || mService == null || mService.getState() != BluetoothService.STATE_CONNECTED) {
                    return;
                }
                requestPrint(event);
            }

            //判断是否连接上打印机并且开启打印功能（打印方式、小票打印次数）
        } else if ((event.getFlag() == 500 || event.getFlag() == 400) && (shopOrderPrintCount != 0 || shopOrderCustomerPrintCount != 0)) { //点单和买单默认配置打印

            // Flags 400 and 500 need a nonzero merchant or customer count and use the same printer
            // checks as flag 300; flag 400 asks the presenter for the ticket with getPrintTicket,
            // while 500 goes through requestPrint by order type.
            if (printerSelectEntity == null) {
                return;
            }
            if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_wifi)) || TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_port))) {
                printerType = TextUtils.equals(getString(R.string.printer_wifi), printerSelectEntity.type_name) ? getString(R.string.printer_wifi) : getString(R.string.printer_port);
                if (event.getFlag() == 400) { //点单
                    mvpPresenter.getPrintTicket(event.getOrderNum(), event.getAdd_meal());
                } else { //买单
                    requestPrint(event);
                }
            } else if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_bluetooth))) {
                printerType = getString(R.string.printer_bluetooth);
                if (blueadapter == null || !blueadapter.isEnabled() || mService == null || mService.getState() != BluetoothService.STATE_CONNECTED) {
                    return;
                }
                if (event.getFlag() == 400) { //点单
                    mvpPresenter.getPrintTicket(event.getOrderNum(), event.getAdd_meal());
                } else { //买单
                    requestPrint(event);
                }
            }
        } else if (event.getFlag() == 200) { //手动打印

            Log.i("打印", "手动打印");

            // Manual printing checks in order: no Bluetooth adapter, no saved printer, then for
            // Bluetooth printers an enabled adapter and a connected service, each failure showing
            // a dialog and stopping; a missing adapter stops even WiFi and port printers.
            if (blueadapter == null) { //设备不支持蓝牙

                isShowPrintDialog("对不起，该设备不支持蓝牙功能。");
                return;
            }
            if (printerSelectEntity == null) { //未设置打印机
                isShowPrintDialog("请在设置中设置打印机。");
                return;
            }

            if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_bluetooth))) { //蓝牙打印

                printerType = getString(R.string.printer_bluetooth);
                if (!blueadapter.isEnabled()) { //未开启蓝牙

                    // The hint depends on order type: 1 take-out, 3 order merchant and customer
                    // copies, anything else collections.
                    if (1 == event.getOrderType()) { //外卖小票
                        isShowPrintDialog("请在手机设置中打开蓝牙，并在app打印机设置里，设置外卖小票打印数量。");
                    } else if (3 == event.getOrderType()) { //点单商户联和顾客联
                        isShowPrintDialog("请在手机设置中打开蓝牙，并在app打印机设置里，设置点单商户联和顾客联小票打印数量。");
                    } else { //收款小票
                        isShowPrintDialog("请在手机设置中打开蓝牙，并在app打印机设置里，设置收款小票打印数量。");
                    }

                    return;
                }
                if (mService == null || mService.getState() != BluetoothService.STATE_CONNECTED) { //无连接
                    isShowPrintDialog("请在app打印机设置里，设置打印机。");
                    return;
                }
            } else if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_wifi))) { //WIFI打印
                printerType = getString(R.string.printer_wifi);
            } else  if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_port))) { //以太网打印
                printerType = getString(R.string.printer_port);
            }

            // Applies to every printer kind: with printer_status 0 or unset a dialog asks to turn
            // the printer on and nothing prints. Example: a WiFi printer with printer_status 1
            // reaches requestPrint.
            if (isOrCollectionDialog()) return; //打印机未开启
            requestPrint(event);
        } else if (event.getFlag() == 100) { //自动打印

            Log.i("打印", "自动打印---");

            // Automatic printing prefers a connected Bluetooth printer when the order type's count
            // is nonzero, type 2 using the collections count and type 1 the take-out count;
            // otherwise a saved WiFi or port printer is used, and no saved printer stops here.
            if (((2 == event.getOrderType() && makeCollectionsPrintState != 0) || (1 == event.getOrderType() && takeOutPrintState != 0))
                    && blueadapter != null && blueadapter.isEnabled() && mService != null && mService.getState() == BluetoothService.STATE_CONNECTED) { //蓝牙已连接
                printerType = getString(R.string.printer_bluetooth);
            } else if (printerSelectEntity == null) {
                return;
            } else if (TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_wifi)) || TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_port))) {
                printerType = TextUtils.equals(printerSelectEntity.type_name, getString(R.string.printer_wifi)) ? getString(R.string.printer_wifi) : getString(R.string.printer_port);
            }
            requestPrint(event);
        }
    }


    private boolean isTypeWmOrCollectionDialog(int flag, int num, int printCount, String applicationName) {
        // Shows a dialog naming applicationName and returns true whenever flag equals num and
        // printCount is nonzero; otherwise returns false.
        if ((flag == num && printCount != 0) || (blueadapter != null && blueadapter.isEnabled() && mService != null && mService.getState() == BluetoothService.STATE_CONNECTED && flag == num && printCount != 0)) {
            isShowPrintDialog("请在app打印机设置里，开启" + applicationName + "打印。");
            return true;
        }
        return false;
    }

    //打印机未开启时提示
    private boolean isOrCollectionDialog() {
        // Returns true after showing the dialog when printer_status is 0 or missing, so callers
        // stop before printing.
        if (SharePreferenceUtil.getInt(mContext, "printer_status", 0) == 0) {
            isShowPrintDialog("请在app打印机设置里，开启打印机");
            return true;
        }
        return false;
    }

    private void requestPrint(PrintOrderEvent event) {
        // Dispatches by order type: 1 take-out receipt, 2 collections receipt by order number, 3
        // order ticket with a fixed second argument of 1; any other type sends nothing.
        switch (event.getOrderType()) {
            case 1: //外卖小票
                mvpPresenter.receipt(event);
                break;
            case 2: //收款小票
                mvpPresenter.offLinePayPrint(event.getOrderNum());
                break;
            case 3: //点单小票
                mvpPresenter.getOrderInfoPiao(event.getOrderNum(), 1);
                break;
        }
    }

    @Override
    public void printInfo(PrintReceiptEntity bean, boolean showCard) {

        // takeOutPrintState is the number of copy pairs. Over Bluetooth each pass prints merchant
        // then customer, so 2 gives merchant, customer, merchant, customer; the other path queues
        // all merchant copies first, giving merchant, merchant, customer, customer. Zero or less
        // prints nothing.
        int takeOutPrintState = SharePreferenceUtil.getInt(mContext, "takeOutPrintState");

        if (TextUtils.equals(printerType, getString(R.string.printer_bluetooth))) { //蓝牙打印
            if (takeOutPrintState > 0) {
                for (int i = 0; i < takeOutPrintState; i++) {
                    BlueToothPrinterUtil.getInstance(this).printOrder(mService, bean, "商家联", showCard);
                    BlueToothPrinterUtil.getInstance(this).printOrder(mService, bean, "顾客联", showCard);
                }
            }
        } else {
            if (takeOutPrintState > 0) {
                for (int i = 0; i < takeOutPrintState; i++) {
                    // Each copy is one startService call to WifiPrintService carrying the saved
                    // ip, the port parsed with Integer.parseInt (a non-numeric port throws
                    // NumberFormatException here), the order bean and the card-payment flag.
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "takeOut");
                    intent.putExtra("bean", bean);
                    intent.putExtra("cardPay", showCard);
                    intent.putExtra("from", "商家联");
                    startService(intent);
                }
                for (int i = 0; i < takeOutPrintState; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "takeOut");
                    intent.putExtra("bean", bean);
                    intent.putExtra("cardPay", showCard);
                    intent.putExtra("from", "顾客联");
                    startService(intent);
                }
            }
        }
    }

    @Override
    public void printOffLinePayOder(PrintOffLinePayOrderEntity bean) {

        // Over Bluetooth the count is passed to printOffLinePayOder rather than looped here;
        // otherwise one offLine intent is sent per copy, with no merchant or customer label.
        int makeCollectionsPrintState = SharePreferenceUtil.getInt(mContext, "makeCollectionsPrintState");

        if (TextUtils.equals(printerType, getString(R.string.printer_bluetooth))) { //蓝牙打印
            BlueToothPrinterUtil.getInstance(this).printOffLinePayOder(makeCollectionsPrintState, mService, bean);
        } else {
            if (makeCollectionsPrintState > 0) {
                for (int i = 0; i < makeCollectionsPrintState; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "offLine");
                    intent.putExtra("bean", bean);
                    startService(intent);
                }
            }
        }
    }

    @Override
    public void printDianCanOrder(PrintDianCanEntity bean, String tv_order_num, int add_meal) {

        // Merchant and customer copies have separate counts, each possibly zero; all merchant
        // copies print before any customer copy. Example: counts 1 and 2 give one merchant copy
        // then two customer copies, on either path.
        int shopOrderPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderPrintCount");
        int shopOrderCustomerPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderCustomerPrintCount");
        if (TextUtils.equals(printerType, getString(R.string.printer_bluetooth))) { //蓝牙打印
            for (int i = 0; i < shopOrderPrintCount; i++) {
                BlueToothPrinterUtil.getInstance(this).printDianCanOrder(mService, bean, "商家联");
            }
            if (shopOrderCustomerPrintCount > 0) {
                for (int j = 0; j < shopOrderCustomerPrintCount; j++) {
                    BlueToothPrinterUtil.getInstance(this).printDianCanOrder(mService, bean, "顾客联");
                }
            }
        } else {
            if (shopOrderPrintCount > 0) {
                for (int i = 0; i < shopOrderPrintCount; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "dianDan");
                    intent.putExtra("bean", bean);
                    intent.putExtra("from", "商家联");
                    startService(intent);
                }
            }
            if (shopOrderCustomerPrintCount > 0) {
                for (int i = 0; i < shopOrderCustomerPrintCount; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "dianDan");
                    intent.putExtra("bean", bean);
                    intent.putExtra("from", "顾客联");
                    startService(intent);
                }
            }
        }
    }


    @Override
    public void printAddDianCanOrder(PrintTicketEntity entity, String tv_order_num) {

        // Same copy rules as printDianCanOrder, but for add-on tickets: Bluetooth uses
        // printAddDianCanOrderTicket and the WiFi or port path sends type add.
        int shopOrderPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderPrintCount");
        int shopOrderCustomerPrintCount = SharePreferenceUtil.getInt(mContext, "shopOrderCustomerPrintCount");

        if (TextUtils.equals(printerType, getString(R.string.printer_bluetooth))) { //蓝牙打印
            for (int i = 0; i < shopOrderPrintCount; i++) {
                BlueToothPrinterUtil.getInstance(this).printAddDianCanOrderTicket(mService, entity, "商家联");
            }
            if (shopOrderCustomerPrintCount > 0) {
                for (int j = 0; j < shopOrderCustomerPrintCount; j++) {
                    BlueToothPrinterUtil.getInstance(this).printAddDianCanOrderTicket(mService, entity, "顾客联");
                }
            }
        } else {
            if (shopOrderPrintCount > 0) {
                for (int i = 0; i < shopOrderPrintCount; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "add");
                    intent.putExtra("bean", entity);
                    intent.putExtra("from", "商家联");
                    startService(intent);
                }
            }
            if (shopOrderCustomerPrintCount > 0) {
                for (int i = 0; i < shopOrderCustomerPrintCount; i++) {
                    Intent intent = new Intent(this, WifiPrintService.class);
                    intent.putExtra("ip", printerSelectEntity.ip);
                    intent.putExtra("port", Integer.parseInt(printerSelectEntity.port));
                    intent.putExtra("type", "add");
                    intent.putExtra("bean", entity);
                    intent.putExtra("from", "顾客联");
                    startService(intent);
                }
            }
        }
    }

    /**
     * 显示首页广告弹窗
     */
    private void indexAdvNotice(String imgUrl, String linkUrl) {
        // Passes both URLs as extras to AdvNoticeActivity and replaces the default transition with
        // the zoom animations.
        Intent intent = new Intent(this, AdvNoticeActivity.class);
        intent.putExtra("imgUrl", imgUrl);
        intent.putExtra("linkUrl", linkUrl);
        startActivity(intent);
        overridePendingTransition(R.anim.index_adv_zoomin, R.anim.index_adv_zoomout);
    }

    /**
     * 发现新版本
     */
    @Override
    public void hasNewVersion() {
        // The last tab, index 4 with five tabs, gets the red dot when the presenter reports a
        // newer version.
        showOrHideRedPoint(mainBottomTab.getTabCount() - 1, true);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without a stored ticket the user is sent to login; the rest of onResume still runs.
        if (TextUtils.isEmpty(SharePreferenceUtil.getString(mContext, "ticket"))) {
            toLoginMotion();
        }

        // The unread flag is reset, and the pushNewMessageNum callback sets it back to 1 only if
        // the server reports messages.
        mUnreadMsgCount = 0; //或置0
        mvpPresenter.pushNewMessageNum(); //未读消息


        // mFlag counts resumes, so these requests run on the first resume only; user init data is
        // also gated on is_splash_login.
        if (mFlag == 0) {

            if (SharePreferenceUtil.getBoolean(mContext, "is_splash_login", false)) {

                mvpPresenter.getUserInitData();
            }
            mvpPresenter.getStaffCardInfo();
            //检测版本
            mvpPresenter.detectionversion();
        }
        mFlag++;
    }

    @Override
    public void pushNewMessageNum(NewMessageNum.DataBean dataBean) {
        // A null bean or both counts at zero leaves the flag at 0 and posts nothing.
        if (dataBean != null && (dataBean.getSys_num() != 0 || dataBean.getVit_num() != 0)) {
            mUnreadMsgCount = 1;
            EventBus.getDefault().post(new HxUnreadMsgCountEvent(mUnreadMsgCount));
        }
    }

    @Override
    public void checkStaffPaster(boolean paster) {
        SharePreferenceUtil.putBoolean(this, "has_staff_paster", paster);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 华为推送回调
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10001 is forwarded to pHuaweiPushInterface; other results only reach
        // super.
        if (requestCode == 10001) {
            pHuaweiPushInterface.onActivityResult(MainActivity.this, requestCode, resultCode, data);
        }
    }

    //开启音乐服务
    private void startPlayMusicService() {
        // Started, together with startDaemonService, only after the JPush alias is set
        // successfully.
        Intent it = new Intent(MainActivity.this, PlayerMusicService.class);
        MainActivity.this.startService(it);
    }

    //开启守护服务
    private void startDaemonService() {
        Intent it = new Intent(MainActivity.this, DaemonService.class);
        MainActivity.this.startService(it);
    }

    private BluetoothReceiver mBluetoothReceiver;
    private BluetoothDevice mBluetoothDevice;

    private void connectPrinter() {
        // The receiver listens for Bluetooth ACL connect and disconnect broadcasts and is
        // unregistered in onDestroy.
        mBluetoothReceiver = new BluetoothReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.bluetooth.device.action.ACL_DISCONNECTED");
        filter.addAction("android.bluetooth.device.action.ACL_CONNECTED");
        registerReceiver(mBluetoothReceiver, filter);

        // One BluetoothService is shared through StoreApplication; a new one is created with this
        // activity's mHandler, so its state messages reach this handler.
        mService = StoreApplication.getBluetoothService();

        if (mService == null) {
            mService = new BluetoothService(this, mHandler);
            StoreApplication.setBluetoothService(mService);
        }

        int currentState = mService.getState();
        String lastConnectedDeviceAddress = SharePreferenceUtil.getString(this, "lastConnectedDeviceAddress");
        // Reconnects the saved printer only when an address is stored, differs from the key name
        // itself, and the service is neither connecting nor connected; mBluetoothDevice is set
        // only on this path.
        if (!TextUtils.isEmpty(lastConnectedDeviceAddress) && !TextUtils.equals(lastConnectedDeviceAddress, "lastConnectedDeviceAddress")) {
            //未在连接中且未连接时重新连接上次的设备
            if (currentState != BluetoothService.STATE_CONNECTING && currentState != BluetoothService.STATE_CONNECTED) {
                mBluetoothDevice = blueadapter.getRemoteDevice(lastConnectedDeviceAddress);
                if (mService != null && mBluetoothDevice != null) {
                    mService.connect(mBluetoothDevice);
                }
            }
        }
    }

    /**
     * Saved printer selection and chosen path shared between the PrintOrderEvent handler and the
     * print callbacks; an empty printerType takes the non-Bluetooth path there.
     */
    PrinterSelectEntity printerSelectEntity;
    public String printerType = "";

    @SuppressLint("HandlerLeak")
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        case BluetoothService.STATE_CONNECTED: //连接成功
                            // Device name and MAC are recorded only when mBluetoothDevice was set
                            // by connectPrinter's reconnect; other connections record nothing
                            // here.
                            if (mBluetoothDevice != null) {
                                StoreApplication.getInstance().setPrinterLineName("设备型号:" + mBluetoothDevice.getName());
                                StoreApplication.getInstance().setPrinterLineMAC(mBluetoothDevice.getAddress());
                            }
                            break;
                    }
                    break;
                case MSG_SET_ALIAS:
                    //设置别名
                    LogUtils.i("极光别名", "设置handler-->" + msg.obj);
                    // msg.obj must be the alias String; the result arrives at mAliasCallback.
                    JPushInterface.setAlias(getApplicationContext(), (String) msg.obj, mAliasCallback);
                    break;
            }
        }
    };


    /**
     * Null on devices without Bluetooth, which manual printing reports to the user.
     */
    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();
    /**
     * Counts alias callbacks, used only in logs.
     */
    private int mJPushNumber;

    //onResume 次数
    private int mFlag = 0;
    /**
     * Guide flags read from preferences in setupViews, default 0.
     */
    private int mIsFirstManageGuide;
    private int mIsFirstMyGuide;

    /**
     * Drag state for onTouch: last raw pointer position, screen bounds from setupViews, and the
     * raw x at down and up for tap detection.
     */
    private int lastX, lastY;
    private int screenWidth, screenHeight;
    int downX, upX, dx;

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        Log.i("TAG", "Touch:" + event.getAction());
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Returning true on ACTION_DOWN keeps MOVE and UP events coming to this listener.
                downX = (int) event.getRawX();
                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                return true;
            case MotionEvent.ACTION_MOVE:

                // Moves the view by the raw pointer delta and clamps it inside the screen, keeping
                // its bottom at least 150 px above screenHeight. Example: screenWidth 1080, a 120
                // px view at left 1000 moved by 30 gives right 1150, clamped to right 1080 and
                // left 960.
                dx = (int) event.getRawX() - lastX;
                int dy = (int) event.getRawY() - lastY;
                int left = v.getLeft() + dx;
                int top = v.getTop() + dy;
                int right = v.getRight() + dx;
                int bottom = v.getBottom() + dy;
                if (left < 0) {
                    left = 0;
                    right = left + v.getWidth();
                }
                if (top < 0) {
                    top = 0;
                    bottom = top + v.getHeight();
                }
                if (right > screenWidth) {
                    right = screenWidth;
                    left = right - v.getWidth();
                }
                if (bottom > screenHeight - 150) {
                    bottom = screenHeight - 150;
                    top = bottom - v.getHeight();
                }
                v.layout(left, top, right, bottom);

                lastX = (int) event.getRawX();
                lastY = (int) event.getRawY();
                v.postInvalidate();
                break;
            case MotionEvent.ACTION_UP:

                upX = (int) event.getRawX();
                // On release the view snaps to the right edge when the finger is past half the
                // screen width, else to the left edge, keeping its vertical position.
                int halfX = screenWidth / 2;
                int rawX = (int) event.getRawX();
                if (rawX > halfX) {
                    int left1 = screenWidth - v.getWidth();
                    int top1 = v.getTop();
                    int right1 = screenWidth;
                    int bottom1 = v.getBottom();
                    v.layout(left1, top1, right1, bottom1);
                    v.postInvalidate();
                } else {
                    v.layout(0, v.getTop(), v.getWidth(), v.getBottom());
                    v.postInvalidate();
                }

                Log.i("移动距离", "" + Math.abs(downX - upX));

                // Horizontal travel of 3 px or less counts as a tap, vertical travel is ignored;
                // taps open MyCommissionActivity only for group 1 or 1000.
                if (Math.abs(downX - upX) <= 3) {
                    String groudId = SharePreferenceUtil.getString(MainActivity.this, "group_id");
                    if (!TextUtils.isEmpty(groudId) && (groudId.equals("1") || groudId.equals("1000"))) {
                        toActivity(MyCommissionActivity.class);
                    }
                }

                break;
        }
        return false;
    }


    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {
        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 resumes JPush and starts the daemon and music services; code 6002
            // re-initialises JPush and retries the same alias through mHandler after 1000 * 3 =
            // 3000 ms, repeating while that code comes back; any other code re-initialises and
            // logs without retrying.
            mJPushNumber++;
            LogUtils.i("Shang", "极光别名mJPushNumber-->" + mJPushNumber + "--code--" + code + "---" + StoreApplication.getInstance().getDeviceId_2());
            switch (code) {
                case 0:
                    LogUtils.i("Shang", "极光别名设置成功--" + alias);
                    JPushInterface.resumePush(mContext);
                    startDaemonService(); //开启 服务
                    startPlayMusicService(); //开启 音乐服务
                    Log.i("Shang", "极光开启了");
                    break;
                case 6002:
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(getApplicationContext());
                    LogUtils.i("Shang", "极光别名延迟 30 秒来调用 Handler 设置别名" + "--alias--" + alias);
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 3);
                    break;
                default:
                    JPushInterface.setDebugMode(true);
                    JPushInterface.init(getApplicationContext());
                    String logs = "极光别名错误码 = " + code;
                    LogUtils.i("Shang", "极光别名" + logs + "--alias--" + alias);
            }
        }
    };

    /**
     * what value for the alias message; it shares mHandler's switch with
     * BluetoothService.MESSAGE_STATE_CHANGE, so the two constants must stay distinct.
     */
    private static final int MSG_SET_ALIAS = 1001;
}
