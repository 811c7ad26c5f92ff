/*
 * Application subclass that keeps process-wide merchant state and starts the third-party SDKs when
 * the process launches. onCreate stores the static instance, sets up the downloader and thread
 * monitor, creates the order and polling-thread lists and the alert MediaPlayer, then loads or
 * generates a persistent device id before initializing xUtils, push and speech. Screens reach this
 * state through getInstance and the getters and setters. The polling-thread list and the
 * order-number list are reset together in cleanThread. The player can be released and set to null,
 * and getPlayer rebuilds it on demand.
 */
package selvania.wk.com.storeboxmerchant.application;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.multidex.MultiDex;
import android.support.multidex.MultiDexApplication;
import android.util.Log;

import cn.dreamtobe.threaddebugger.IThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebugger;
import cn.dreamtobe.threaddebugger.ThreadDebuggers;
import cn.jpush.android.api.JPushInterface;

import com.iflytek.cloud.SpeechUtility;
import com.liulishuo.filedownloader.FileDownloader;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadLog;
import com.liulishuo.filedownloader.util.FileDownloadUtils;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.File;
import java.net.Proxy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.xutils.x;

import selvania.wk.com.storeboxmerchant.JPush.MyReceiver;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.autolayout.config.AutoLayoutConifg;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;
import selvania.wk.com.storeboxmerchant.utils.ForegroundCallbacks;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.MediaPlayerUtils;
import selvania.wk.com.storeboxmerchant.utils.RandomUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ThreadUtils;

/**
 * 全局唯一的application类。存放永久变量区
 */
public class StoreApplication extends MultiDexApplication {

    /**
     * Used only as the log tag for the thread-change callback installed in fileDownLoader.
     */
    private static final String TAG = "FileDownloadApplication";
    /**
     * Set in onCreate, so it stays null for any code that runs earlier in process startup.
     */
    public static Context applicationContext;
    private static StoreApplication instance;
    //商家当天订单状态：代表等待队列
    public static final String mWaiting = "Waiting list";
    //代表已有10个进行中的订单
    public static final String mHaveOrderTen = "Have order tem";

    //离线和二维码进入
    public static final String mOfflineOrQRCode = "offlineorQRcode";
    /**
     * Starts with the same text as mOfflineOrQRCode and is public and static, so any class can
     * switch the playback state.
     */
    public static String mp3PlayOrderState = "offlineorQRcode";
    /**
     * Filled in onCreate from preferences, or freshly generated, and also returned by
     * getDeviceId_2.
     */
    private String mRandomString;
    /**
     * An int field defaults to 0, so it only reads -1 after a caller has stored it.
     */
    private int firstIntoOrderList;//是否是首次进入订单列表,-1是第一次进入订单界面
    private Activity mActivity;
    private String pri;
    private String customStartTime = "";//自定义时间起始
    private String customEndTime = "";//自定义时间结束时间
    public boolean hasSendCoupon;
    private Bundle LoginBundle;
    private int LoginType = 0;
    private boolean jpIsPlaying;//极光推送所有人员播放状态
    public String mType;//提醒方式：分别对应无限循环播报、播放一遍、1分钟播放一赖、随机提醒
    /**
     * cleanThread stops the running entries and empties the list, while removeStopThread drops
     * only the entries that are no longer running.
     */
    private List<ThreadUtils> mThreadUtilsList;//储存论询订单的线程【用于关闭订单接口线程】
    private List<MyReceiver> mListReceive;//订单接收表
    private int instantOrder;
    private List<ThreadUtils> mOrderList;//订单队列
    private String newMemberId = "0";//0代表一般订单状态，不弹出新订单
    private String newOrderPay = "0";//0代表一般订单状态，不弹出新订单
    public static int oderListUpdataUIFlag;
    public static String oderNum4 = "";//订单号，用于点击某条通知-返回跳转到对应订单列表，记录订单号
    /**
     * Emptied together with mThreadUtilsList in cleanThread, so the two lists are reset as a pair.
     */
    private List<String> mOrderNumber;//订单队列
    /**
     * Can become null after stopMediaPlayer or releaseMediaPlayer, and getPlayer creates a
     * replacement when it is null.
     */
    private MediaPlayer player;
    public int mReceiveCount;//订单接口，表的下标，第三个订单中式2
    private List<String> mHaveOrderTenCount;//存放确认接单的list
    public static BluetoothService bluetoothService;
    private boolean isBoxPay;//当前商家是否能接受票箱支付
    private String printerLineMAC;//商家小票打印机蓝牙设备的MAC地址
    /**
     * Starts as "0", which callers read as no printer connected.
     */
    private String printerLineName = "0";//0代表未连接

    private int JPushFlag;//极光推送通知栏唯一标识id


    //记录app所有激活的activity
    public List<Activity> mdianfenList = new LinkedList<Activity>();

    //获取蓝牙通道类
    public static BluetoothService getBluetoothService() {
        return bluetoothService;
    }

    //设置蓝牙通道类
    public static void setBluetoothService(BluetoothService bluetoothService) {
        StoreApplication.bluetoothService = bluetoothService;
    }

    //判断当前商家是否能接受票箱支付
    public boolean isBoxPay() {
        return isBoxPay;
    }

    //设置当前商家是否能接受票箱支付
    public void setBoxPay(boolean boxPay) {
        isBoxPay = boxPay;
    }

    //获取商家小票打印机蓝牙设备名,0代表未连接
    public String getPrinterLineName() {
        return printerLineName;
    }

    //存放商家小票打印机蓝牙设备名
    public void setPrinterLineName(String printerLineName) {
        this.printerLineName = printerLineName;
    }

    public int getInstantOrder() {
        return instantOrder;
    }

    public void setInstantOrder(int instantOrder) {
        this.instantOrder = instantOrder;
    }

    //获取设备id
    public String getmRandomString() {
        return mRandomString;
    }

    //获得蓝牙打印机的Mac地址
    public String getPrinterLineMAC() {
        return printerLineMAC;
    }

    //存放蓝牙打印机的Mac地址
    public void setPrinterLineMAC(String printerLineMAC) {
        this.printerLineMAC = printerLineMAC;
    }

    public void setmRandomString(String mRandomString) {
        this.mRandomString = mRandomString;
    }

    public String getPri() {
        return pri;
    }

    public void setPri(String pri) {
        this.pri = pri;
    }

    public String getNewMemberId() {
        return newMemberId;
    }

    public void setNewMemberId(String newMemberId) {
        this.newMemberId = newMemberId;
    }

    public String getNewOrderPay() {
        return newOrderPay;
    }

    public void setNewOrderPay(String newOrderPay) {
        this.newOrderPay = newOrderPay;
    }

    public static String getOderNum4() {
        return oderNum4;
    }

    public static void setOderNum4(String oderNum4) {
        StoreApplication.oderNum4 = oderNum4;
    }

    public boolean isJpIsPlaying() {
        return jpIsPlaying;
    }

    public void setJpIsPlaying(boolean jpIsPlaying) {
        this.jpIsPlaying = jpIsPlaying;
    }

    public String getCustomStartTime() {
        return customStartTime;
    }

    public void setCustomStartTime(String customStartTime) {
        // Keeps the first 16 characters, so "yyyy-MM-dd HH:mm:ss" becomes "yyyy-MM-dd HH:mm". A
        // shorter string throws StringIndexOutOfBoundsException and null throws
        // NullPointerException. The log prints the untrimmed parameter, not the stored field.
        this.customStartTime = customStartTime.substring(0, 16);
        Log.i("保存的自定义日期", customStartTime);
    }

    public String getCustomEndTime() {
        return customEndTime;
    }

    public void setCustomEndTime(String customEndTime) {
        // Same 16-character trim and the same exceptions as setCustomStartTime.
        this.customEndTime = customEndTime.substring(0, 16);
        Log.i("保存的自定义日期", customEndTime);
    }

    //获取首次进入订单列表-1
    public int getFirstIntoOrderList() {
        return firstIntoOrderList;
    }

    //是否是首次进入订单列表，-1是第一次进入订单界面
    public void setFirstIntoOrderList(int firstIntoOrderList) {
        this.firstIntoOrderList = firstIntoOrderList;
    }

    public int getJPushFlag() {
        return JPushFlag;
    }

    public void setJPushFlag(int JPushFlag) {
        this.JPushFlag = JPushFlag;
    }

    public static int getOderListUpdataUIFlag() {
        return oderListUpdataUIFlag;
    }

    public static void setOderListUpdataUIFlag(int oderListUpdataUIFlag) {
        StoreApplication.oderListUpdataUIFlag = oderListUpdataUIFlag;
    }

    public static StoreApplication getInstance() {
        return instance;
    }

    public Bundle getLoginBundle() {
        return LoginBundle;
    }

    public void setLoginBundle(Bundle loginBundle) {
        LoginBundle = loginBundle;
    }

    public int getLoginType() {
        return LoginType;
    }

    public void setLoginType(int loginType) {
        LoginType = loginType;
    }

    @Override
    public void onCreate() {
        // The framework requires super.onCreate before the rest of the setup.
        super.onCreate();
        //设置app分辨率和手机分辨率一致
        AutoLayoutConifg.getInstance().useDeviceSize();
        //腾讯bugly线上收集崩溃日志功能
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        // Assigned after the layout and crash-report setup, so getInstance returns null to
        // anything those calls reach.
        instance = this;
        applicationContext = this;
        //初始化断点下载组件
        fileDownLoader();
        // Registers the foreground/background tracker on this Application.
        ForegroundCallbacks.init(this);
        mOrderList = new ArrayList<>();
        mHaveOrderTenCount = new ArrayList<>();
        mListReceive = new ArrayList<>();
        mThreadUtilsList = new ArrayList<>();
        mOrderNumber = new ArrayList<>();
        // Looping is turned off, so one start() plays the alert sound once.
        player = new MediaPlayerUtils().getMedia();
        player.setLooping(false);

        //读取保存的设备id，没有则生成一个
        String deviceId = SharePreferenceUtil.getString(this, "deviceId");
        // A null or empty stored id is treated as a first launch. The new id is 16 random
        // characters followed by the current millisecond time, so its length is 16 plus that
        // number's digit count. It is saved under "deviceId", so later launches reuse it.
        if (deviceId == null || "".equals(deviceId)) {
            mRandomString = RandomUtils.generateString(16) + DateUtils.getCurrentTimeMillis();
            SharePreferenceUtil.putString(this, "deviceId", mRandomString);
            LogUtils.d("Shang", "oncreate随机数：" + mRandomString + "--长度--" + mRandomString.length());
        } else {
            mRandomString = deviceId;
        }

        // This flag is reset to false on every process start.
        SharePreferenceUtil.putBoolean(this, "isNewShopFans_click", false);

        //初始化xUtils
        x.Ext.init(this);
        //关闭xUtils调试模式
        x.Ext.setDebug(false);


        //极光推送模块
        //debug mode to permit develop logs output.
        JPushInterface.setDebugMode(true);
        //initialize the JPush. Must be called.
        JPushInterface.init(this);
        //保留最近10条通知
        JPushInterface.setLatestNotificationNumber(this, 10);
        //语音识别模块，创建 SpeechUtility 进行初始化和配置参数，必须在执行识别前调用。
        SpeechUtility.createUtility(getApplicationContext(), "appid=YOUR_IFLYTEK_APPID");
    }

    /**
     * 方法数超过65536时启用MultiDex
     */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    //退出登录后需要执行的方法
    public static void clearSharePre(Context c) {
        // Stops push delivery first, then deletes the contents of the parent of getFilesDir(),
        // which is the app's private data directory holding files, preferences and databases.
        JPushInterface.stopPush(c);
        delAll(c.getFilesDir().getParentFile());
    }

    /**
     * 递归删除应用数据目录下的所有文件
     */
    private static void delAll(File file) {
        // Recurses into each subdirectory and deletes only the plain files. The directories
        // themselves are left in place, emptied.
        File[] files = file.listFiles();
        for (int i = 0; i < files.length; i++) {
            File file2 = files[i];
            if (file2.exists() && file2.isDirectory()) {
                delAll(file2);
            } else if (file2.exists())
                file2.delete();
        }
    }


    /**
     * Returns the manifest versionName, or null if the package lookup throws.
     */
    public String getVersionName() {
        // 获得PackageManager对象
        PackageManager packageManager = getPackageManager();
        // getPackageName()包名
        String packageName = getPackageName();
        String versionName = null;
        try {
            PackageInfo info = packageManager.getPackageInfo(packageName, 0);
            versionName = info.versionName;
            return versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Returns the same device id as getmRandomString.
     */
    public String getDeviceId_2() {
        return mRandomString;
    }


    //FileDownloader断点下载组件
    public void fileDownLoader() {
        // Turns off FileDownloader's internal logging.
        FileDownloadLog.NEED_LOG = false;

        // FileDownloader builds its HTTP client from this maker: 15 000 ms connect timeout and
        // direct connections with no proxy.
        FileDownloader.init(getApplicationContext(),
                new FileDownloadHelper.OkHttpClientCustomMaker() {
                    @Override
                    public OkHttpClient customMake() {
                        // just for OkHttpClient customize
                        final OkHttpClient.Builder builder = new OkHttpClient.Builder();
                        // you can set the connection timeout.
                        builder.connectTimeout(15_000, TimeUnit.MILLISECONDS);
                        // you can set the HTTP proxy.
                        builder.proxy(Proxy.NO_PROXY);
                        return builder.build();
                    }
                });


        // Watches the OkHttp, okio and Binder threads and the named FileDownloader pools, with
        // 2000 passed as the interval. When the observed threads change, the callback logs the
        // per-thread diff, the size diff and the current sizes under TAG.
        ThreadDebugger.install(ThreadDebuggers.create().add("OkHttp").add("okio")
                .add("Binder")
                .add(FileDownloadUtils.getThreadPoolName("Network"), "Network")
                .add(FileDownloadUtils.getThreadPoolName("Flow"), "FlowSingle")
                .add(FileDownloadUtils.getThreadPoolName("EventPool"), "Event")
                .add(FileDownloadUtils.getThreadPoolName("LauncherTask"), "LauncherTask")
                .add(FileDownloadUtils.getThreadPoolName("BlockCompleted"), "BlockCompleted"),
                2000,
                new ThreadDebugger.ThreadChangedCallback() {
                    @Override
                    public void onChanged(IThreadDebugger threadDebugger) {
                        Log.d(TAG, threadDebugger.drawUpEachThreadInfoDiff());
                        Log.d(TAG, threadDebugger.drawUpEachThreadSizeDiff());
                        Log.d(TAG, threadDebugger.drawUpEachThreadSize());
                    }
                });
    }

    /**
     * Add Activity对象
     *
     * @param activity
     */
    public void addDianfenActivity(Activity activity) {
        // Activities are appended in call order, and the list keeps duplicates.
        mdianfenList.add(activity);
    }

    //结束所有已记录的Activity
    public void removedianfenActivity() {
        // Any exception thrown while finishing is printed and stops the loop, so the activities
        // after it are not finished.
        try {
            for (Activity activity : mdianfenList) {
                if (activity != null) {
                    activity.finish();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //关闭所有论询订单的线程
    public void cleanThread() {
        // Does nothing when no polling thread is stored, so mOrderNumber is cleared only when at
        // least one thread exists. Running threads are stopped before both lists are emptied.
        if (mThreadUtilsList.size() > 0) {
            for (int i = 0; i < mThreadUtilsList.size(); i++) {
                if (mThreadUtilsList.get(i).isRun()) {
                    mThreadUtilsList.get(i).stopThread();
                }
            }
            mThreadUtilsList.clear();//重置当前发送的个数
            mOrderNumber.clear();//重置当前发送的个数
        }
    }

    //移除所有关闭论询的线程
    public void removeStopThread() {
        // Decrementing i after a removal re-checks the element that shifted into that index. For
        // [stopped, stopped, running], index 0 is removed twice and then the running one at 0 is
        // kept. remove(Object) removes the first element equal to the one found.
        if (mThreadUtilsList != null && mThreadUtilsList.size() > 0) {
            if (mThreadUtilsList.size() > 0) {
                for (int i = 0; i < mThreadUtilsList.size(); i++) {
                    if (!mThreadUtilsList.get(i).isRun()) {
                        mThreadUtilsList.remove(mThreadUtilsList.get(i));
                        // 移除后下一个元素前移到当前下标
                        i--;
                    }
                }
            }
        }
    }


    /**
     * Releases the player only while it is playing. An idle or paused player is kept, and
     * releaseMediaPlayer handles that case. An IllegalStateException from an invalid player state
     * is printed and swallowed.
     */
    public void stopMediaPlayer() {
        try {
            if (player != null && player.isPlaying()) {
                player.stop();
                player.release();
                player = null;

            }
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
    }


    /**
     * Releases and clears the player whatever its state, so the next getPlayer call builds a new
     * one.
     */
    public void releaseMediaPlayer() {
        if (player != null) {
            player.release();
            player = null;

        }

    }

    //------------------- 主要的订单轮询的线程存储变量取值setter getter区 ----------------------
    public Activity getmActivity() {
        // Whichever Activity was last stored with setmActivity, or null if none was stored.
        return mActivity;
    }

    //存放当前所在的activity
    public void setmActivity(Activity mActivity) {
        this.mActivity = mActivity;
    }

    //取订单论询线程的集合
    public List<ThreadUtils> getmThreadUtilsList() {
        return mThreadUtilsList;
    }

    //存放订单论询线程的集合
    public void setmThreadUtilsList(List<ThreadUtils> mThreadUtilsList) {
        // Replaces the list object itself, so later cleanThread and removeStopThread calls act on
        // the new list.
        this.mThreadUtilsList = mThreadUtilsList;
    }

    //取订单号集合
    public List<String> getmOrderNumber() {
        return mOrderNumber;
    }

    //存放订单号集合
    public void setmOrderNumber(List<String> mOrderNumber) {
        this.mOrderNumber = mOrderNumber;
    }

    //播放提示音的媒体player
    public MediaPlayer getPlayer() {
        // Rebuilds the player from MediaPlayerUtils when it was released. If creation throws, the
        // error is printed and null is returned.
        try {
            if (player == null) {
                player = new MediaPlayerUtils().getMedia();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return player;
    }

    public void setPlayer(MediaPlayer player) {
        this.player = player;
    }

    public boolean isHasSendCoupon() {
        return hasSendCoupon;
    }

    public void setHasSendCoupon(boolean hasSendCoupon) {
        this.hasSendCoupon = hasSendCoupon;
    }


    /**
     * Scans the running app processes for one whose pid equals pID and returns its process name,
     * or null if none matches.
     */
    private String getAppName(int pID) {
        String processName = null;
        ActivityManager am = (ActivityManager) this
                .getSystemService(Context.ACTIVITY_SERVICE);
        List l = am.getRunningAppProcesses();
        Iterator i = l.iterator();
        PackageManager pm = this.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo info = (ActivityManager.RunningAppProcessInfo) (i
                    .next());
            try {
                if (info.pid == pID) {
                    processName = info.processName;
                    return processName;
                }
            } catch (Exception e) {
            }
        }
        return processName;
    }

    public List<ThreadUtils> getmOrderList() {
        return mOrderList;
    }

    public void setmOrderList(List<ThreadUtils> mOrderList) {
        this.mOrderList = mOrderList;
    }

    /**
     * Returns the list untyped, so callers must cast its elements themselves.
     */
    public List getmListReceive() {
        return mListReceive;
    }

    /**
     * Accepts any raw List, so elements of any type can be stored in this list of receivers.
     */
    public void setmListReceive(List mListReceive) {
        this.mListReceive = mListReceive;
    }


    public List<String> getmHaveOrderTenCount() {
        return mHaveOrderTenCount;
    }

    public void setmHaveOrderTenCount(List<String> mHaveOrderTenCount) {
        this.mHaveOrderTenCount = mHaveOrderTenCount;
    }

}
