/*
 * Base activity for the merchant screens. It fixes portrait orientation and a title-less window,
 * and it adds each instance to AppManager's stack and to EventBus. It plays order alert sounds
 * through the one MediaPlayer held by StoreApplication. startPlayer loads a raw clip into that
 * player, and the completion listener from setPlayerListener reads and rewrites the static
 * mp3PlayOrderState, mType and the overdue order list to choose the next clip. Timer messages
 * reach OrderMessageHandler, which starts new-order or overdue sounds and shows the countdown
 * dialog. EventBus events reach the onEventMainThread overloads, and subclasses build their views
 * in setupViews and setListener only after registration.
 */
package selvania.wk.com.storeboxmerchant.base;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemProperties;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.DialogActivity;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.workbench.InstantOrderDetailsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.InstantTimeEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.MediaPlayerControllerEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.PushSingleFailureEvent;
import selvania.wk.com.storeboxmerchant.utils.CommonModelEvent;
import selvania.wk.com.storeboxmerchant.utils.ForegroundCallbacks;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.SystemUtils;
import selvania.wk.com.storeboxmerchant.utils.ThreadUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.CountdownDialog;
import selvania.wk.com.storeboxmerchant.views.CustomDialog;

/**
 * Activity基类
 */
public abstract class BaseActivity extends AutoLayoutActivity {
    /**
     * Built by the first showProgress call and reused after that, so later calls only show or
     * dismiss the same instance.
     */
    public CustomDialog customDialog;

    /**
     * Fetched in onCreate and used by onTouchEvent; hideSoftInput looks up its own instance
     * instead.
     */
    private InputMethodManager manager = null;//输入法管理器
    /**
     * The countdown dialog last made by showCountdownDialog. showDialogAndPlayer replaces it, and
     * onDestroy dismisses it.
     */
    public CountdownDialog dialog = null;
    /**
     * Set in onCreate from AppManager's current activity, read after this instance has been added
     * to the stack.
     */
    private Class<?> currentActvitiy = null;//当前Activity
    private CommonDialog noDialDialog;
    private CommonDialog mPrintDialog;

    /**
     * 弱引用的Activity，在handler中防止手机休眠等情况下发生内存泄露，当然不能避免所有问题，但是可以解决大部分问题
     */
    private WeakReference<BaseActivity> mActivityReference;
    /**
     * Static and shared by every instance. onCreate resets it to "offlineorQRcode", and
     * OrderMessageHandler reloads it from preferences on each message. The
     * MediaPlayerControllerEvent handler acts only when it is "1".
     */
    public static String mWmorderSoundStatus;//是否静音
    /**
     * Made in onCreate on the main thread, so its messages are handled on the main looper.
     */
    private OrderMessageHandler mOrderHandler;//主线程Handler

    /**
     * Self reference used to seed mActivityReference and by the InstantTimeEvent handler.
     */
    private BaseActivity mBaseActivity;

    /**
     * Order matters here: the window feature is requested before super.onCreate, the
     * onCreateBefore hook runs before the framework creates the activity, and subclass setupViews
     * and setListener run only after EventBus and AppManager registration.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        //获取输入法的管理器
        manager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        // A window feature must be requested before any content view exists, which is why this
        // comes ahead of super.onCreate and setupViews.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        onCreateBefore();
        super.onCreate(savedInstanceState);
        super.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);//竖屏
        mContext = this;
        mBaseActivity = this;
        mActivityReference = new WeakReference<>(mBaseActivity);

        // Every new activity resets the shared static to the stop value until a handler message
        // reloads the stored setting.
        mWmorderSoundStatus = "offlineorQRcode";
        mOrderHandler = new OrderMessageHandler(this);

        // EventBus calls the onEventMainThread overloads below by event type on the main thread.
        // Every registered instance receives each event.
        EventBus.getDefault().register(this);//注册EventBus
        AppManager.getInstance().addActivity(this);
        // Read after addActivity, so it records whatever AppManager reports as current once this
        // instance has joined the stack.
        currentActvitiy = AppManager.getInstance().currentActivity().getClass();
        setupViews();
        setListener();
        // The completion listener is set again on the shared player each time an activity is
        // created or starts a clip, so the activity that did so last owns the callback.
        setPlayerListener();
    }

    /**
     * Puts a completion callback on the shared player. When a clip ends, the callback picks the
     * next clip from the overdue list and the tracked order threads. startPlayer calls this again
     * before each clip, so the activity that started the latest clip owns the callback.
     */
    private void setPlayerListener() {
        StoreApplication.getInstance().getPlayer().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                // The stop thread is removed before any decision, whether or not another clip
                // follows.
                StoreApplication.getInstance().removeStopThread();
                LogUtils.i("Shang", "是否前台" + ForegroundCallbacks.getInstance().isForeground());
                LogUtils.i("Shang", "是否锁屏" + SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext()));
                // In the background or with the screen off, the player is released and nothing
                // more plays. A later startPlayer call lands in its catch block and installs a new
                // player, because a released MediaPlayer throws on reset.
                if (!ForegroundCallbacks.getInstance().isForeground()
                        || !SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())) {
                    if (mp!=null){
                        mp.release();
                    }
                    return;
                }

                // Handles the end of an overdue clip (mType marker set). Example: with overdue
                // list [A,B], A is removed and the state stays "Have order tem", so the clip
                // replays for B. With [A], the list empties and the state becomes "Waiting list"
                // only if a tracked thread is still pending acceptance.
                if (!"offlineorQRcode".equals(StoreApplication.mp3PlayOrderState) && "Have order tem".equals(StoreApplication.getInstance().mType) && StoreApplication.getInstance().getmHaveOrderTenCount().size() > 0) {
                    StoreApplication.getInstance().mType = "";
                    StoreApplication.getInstance().getmHaveOrderTenCount().remove(0);

                    if (StoreApplication.getInstance().getmHaveOrderTenCount().size() > 0) {//不等于空 ,还有订单，继续播放
                        StoreApplication.mp3PlayOrderState = "Have order tem";
                    } else {
                        StoreApplication.getInstance().removeStopThread();
                        for (ThreadUtils threadUtils : StoreApplication.getInstance().getmThreadUtilsList()) {
                            if ("待接单".equals(threadUtils.getOrderWean().getType())) {
                                StoreApplication.mp3PlayOrderState = "Waiting list";
                            }
                        }
                    }
                } else if (!"offlineorQRcode".equals(StoreApplication.mp3PlayOrderState)) {//PLAY状态(播放状态)不等于 offlineorQRcode
                    if (StoreApplication.getInstance().getmHaveOrderTenCount().size() > 0) {//长时间未接单订单大于0
                        StoreApplication.mp3PlayOrderState = "Have order tem";
                    } else if (StoreApplication.getInstance().getmThreadUtilsList() != null && StoreApplication.getInstance().getmThreadUtilsList().size() > 0) {//不等于空
                        // Sets "Waiting list" if any tracked thread is pending acceptance. If none
                        // is, the state keeps its previous value.
                        for (ThreadUtils threadUtils : StoreApplication.getInstance().getmThreadUtilsList()) {
                            if ("待接单".equals(threadUtils.getOrderWean().getType())) {
                                StoreApplication.mp3PlayOrderState = "Waiting list";
                            }
                        }
                    } else {
                        StoreApplication.mp3PlayOrderState = "offlineorQRcode";
                    }
                }
                // Acts on the state just computed. Each branch that starts a clip passes through
                // startPlayer, which installs this listener again, so the loop continues on the
                // next completion.
                switch (StoreApplication.mp3PlayOrderState) {
                    // New-order clip. It replays after each completion while an order is still
                    // waiting to be accepted.
                    case "Waiting list"://待接单播放新订单
                        try {
                            startPlayer(BaseActivity.this, R.raw.neworder);
                            // More than one overdue entry switches the next completion to the
                            // overdue clip. Otherwise the state stays "Waiting list" while
                            // mOrderList holds a pending thread.
                            if (StoreApplication.getInstance().getmHaveOrderTenCount().size() > 1) {
                                StoreApplication.mp3PlayOrderState = "Have order tem";
                            } else {
                                if (StoreApplication.getInstance().getmOrderList().size() > 0) {
                                    StoreApplication.mp3PlayOrderState = "Waiting list";
                                }
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        break;
                    case "Have order tem"://超过10分钟未接单播放
                        // When no overdue orders are listed, the player is released here and
                        // the overdue sound is not restarted on this completion.
                        if (StoreApplication.getInstance().getmHaveOrderTenCount().size() == 0) {
                            StoreApplication.getInstance().getPlayer().release();
                        } else {
                            try {
                                // The mType marker lets the branch above recognize that the clip
                                // that just ended was the overdue one, so it removes one entry.
                                StoreApplication.getInstance().mType = "Have order tem";
                                startPlayer(BaseActivity.this, R.raw.undeliveredorder);
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case "offlineorQRcode"://停止播放
                        // Stop state: playback halts and no clip is queued for the next
                        // completion.
                        if (StoreApplication.getInstance().getPlayer() != null && StoreApplication.getInstance().getPlayer().isPlaying()) {
                            StoreApplication.getInstance().getPlayer().stop();
                        }
                        break;
                }
            }
        });
    }

    /**
     * On API 19–20 the bars are made translucent and SystemBarTintManager colours them. On API 21
     * and later the translucent flags are cleared, content is laid out under the bars, and the
     * window sets the colours directly. Below API 19 only the no-title feature is requested, and
     * requestFeature must run before content is set.
     */
    public void initSystemBar(int colorStatusBar, int colorNavgationBar) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            // 透明状态栏 //透明导航栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            SystemBarTintManager tintManager = new SystemBarTintManager(this);
            // enable status bar and navigation bar tint
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setNavigationBarTintEnabled(true);
            tintManager.setNavigationBarTintColor(colorNavgationBar);//导航栏
            tintManager.setStatusBarTintColor(colorStatusBar);//状态栏
        } else {
            // 声明Window对象属性
            Window window = getWindow();
            // 去掉标题栏
            window.requestFeature(Window.FEATURE_NO_TITLE);
            // 判断手机版本,5.0才支持
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // Both translucent flags are cleared so that setStatusBarColor and
                // setNavigationBarColor take effect.
                int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION;
                // 清除状态栏与导航键属性
                window.clearFlags(bits);
                View decorView = window.getDecorView();
                // These layout flags let content extend behind the status and navigation bars,
                // while FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS makes the window paint the bar colours
                // below.
                int option = View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
                decorView.setSystemUiVisibility(option);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(colorStatusBar);
                window.setNavigationBarColor(colorNavgationBar);
            }
        }
    }

    /**
     * Hook run after the window feature request and before super.onCreate. Subclasses override it
     * for setup that has to happen before the activity is created.
     */
    protected void onCreateBefore() {
    }

    /**
     * Super is not called, so no view or fragment state is saved for a restart.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存界面状态
    }

    /**
     * 初始化视图
     */
    protected abstract void setupViews();

    /**
     * 设置监听事件
     */
    protected abstract void setListener();

    /**
     * Matches onResume. Activities marked with statistics report only the session pause, and the
     * others also end a page named by their simple class name.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (this instanceof statistics) {
            MobclickAgent.onPause(this);
        } else {
            MobclickAgent.onPageEnd(getClass().getSimpleName());
            MobclickAgent.onPause(this);
        }
    }

    /**
     * 实现该接口的Activity不进行友盟页面统计（onPageStart/onPageEnd）
     */
    public interface statistics {
    }

    /**
     * Activities not marked with statistics start a page named by their simple class name before
     * the session resume is reported, which pairs with the onPageEnd in onPause.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (this instanceof statistics) {
            MobclickAgent.onResume(this);
        } else {
            MobclickAgent.onPageStart(getClass().getSimpleName());
            MobclickAgent.onResume(this);
        }
    }

    /**
     * Removes this activity from AppManager, unregisters it from EventBus and dismisses a
     * countdown dialog that is still showing.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppManager.getInstance().finishActivity(this);
        EventBus.getDefault().unregister(this);//反注册EventBus
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
    }


    /**
     * Compatible with the Activity.isDestroyed(),because this function after the api 17 can be used!!!
     *
     * @return
     */
    public boolean isDestroyedCompatible() {
        // On API 17 and later the real isDestroyed is used. Earlier versions fall back to
        // isFinishing, which turns true as soon as finish is requested rather than at destruction.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return isDestroyedCompatible17();
        } else {
            return super.isFinishing();
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
    private boolean isDestroyedCompatible17() {
        // Only reached on API 17 and later, as @TargetApi declares.
        return super.isDestroyed();
    }

    /**
     * 显示Toast
     *
     * @param message 需要显示的Toast信息
     */
    public void showToast(String message) {
        ToastUtil.show(this, message);
    }

    /**
     * 返回登录界面
     */
    public void toLoginMotion() {
        // finishActivity removes this activity through AppManager and unregisters it from EventBus
        // before the login screen is started.
        finishActivity(this);
        toActivity(LoginActivity.class);
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * 显示Toast
     *
     * @param resId 需要显示的字符串ID
     */
    public void showToast(int resId) {
        ToastUtil.show(this, getString(resId));
    }


    /**
     * 关闭Activity
     *
     * @param activity 要关闭的Activity
     */
    public void finishActivity(Activity activity) {
        // The EventBus unregistration always applies to this instance, whichever activity is
        // passed in.
        AppManager.getInstance().finishActivity(activity);
        EventBus.getDefault().unregister(this);//反注册EventBus
    }

    /**
     * 延迟关闭Activity
     *
     * @param activity 要关闭的Activity
     */
    public void finishWithDelay(final Activity activity) {
        // The Handler binds to the calling thread's looper, so this must be called from a thread
        // that has one, such as the main thread. The activity is finished after 1000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppManager.getInstance().finishActivity(activity);
            }
        }, 1000);
    }

    /**
     * 关闭上一个Activity
     */
    public void finishPreActivity() {
        // Finishes whatever activity AppManager.fromActivity returns.
        AppManager.getInstance().finishActivity(AppManager.getInstance().fromActivity());
    }

    /**
     * 清空Activity栈
     */
    public void clearTask() {
        // Finishes every activity AppManager tracks, including this one.
        AppManager.getInstance().finishAllActivity();
    }

    /**
     * 跳转到区Activity
     *
     * @param clz 要跳转到的Activity
     */
    public void toActivity(Class<?> clz) {
        // A null bundle means the intent carries no extras.
        toActivity(clz, null);
    }

    /**
     * 跳转到区Activity
     *
     * @param clz    要跳转到的Activity
     * @param bundle 跳转传递的信息
     */
    public void toActivity(Class<?> clz, Bundle bundle) {
        // Extras are copied only when a bundle is given.
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 跳转到区Activity
     *
     * @param clz         要跳转到的Activity
     * @param bundle      跳转传递的信息
     * @param requestCode 请求码
     */
    public void toActivityForResult(Class<?> clz, Bundle bundle, int requestCode) {
        Intent intent = new Intent(this, clz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // The result comes back to onActivityResult with this requestCode.
        startActivityForResult(intent, requestCode);
    }

    /**
     * 设备的返回按钮被点击
     */
    @Override
    public void onBackPressed() {
        // Back goes through AppManager and EventBus unregistration instead of super.onBackPressed,
        // so the default back handling is skipped.
        finishActivity(this);
    }

    /**
     * 点击空白处关闭键盘
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Reached only for touches no view consumed. On ACTION_DOWN it hides the keyboard from the
        // focused view's window.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                manager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * Repeated calls do not stack dialogs. The dialog is made once and shown only if it is not
     * already visible. Back can cancel it, but a tap outside cannot.
     */
    public void showProgress() {
        if (customDialog == null) {
            customDialog = new CustomDialog(this, R.style.MyLoadDialog);
            customDialog.setCanceledOnTouchOutside(false);
            customDialog.setCancelable(true);
            customDialog.setContentView(customDialog.createDialog());
        }
        if (!customDialog.isShowing()) {
            customDialog.show();
        }
    }

    /**
     * Does nothing before the first showProgress call.
     */
    public void closeProgress() {
        if (customDialog != null)
            customDialog.dismiss();
    }

    /**
     * Runs before any child view sees the touch. On ACTION_DOWN the keyboard is hidden when the
     * focused EditText was tapped outside its bounds, and the event is still passed on so the tap
     * reaches its target.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        //获取事件，在这里就是按下事件的动作
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            //得到焦点view
            View v = getCurrentFocus();
            //判断焦点view是否需要隐藏输入栏
            if (isShouldHideInput(v, ev)) {
                //这是一个隐藏输入法的方法
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * 判断是否为输入控件
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        //判断焦点view是否为输入框
        if (v != null && (v instanceof EditText)) {
            //获取输入框的位置
            int[] l = {0, 0};    //创建一个新的数组，长度为2。假设我的输入文本框距离左侧界面有40，距离顶部有80。  l={40,80};
            // Window coordinates are compared with the event's coordinates at the activity
            // dispatch level. Example: a field at (40,80) sized 200×60 keeps the keyboard for a
            // tap at (100,100) and hides it for one at (300,100). Because the inequalities are
            // strict, a tap exactly on an edge counts as outside.
            v.getLocationInWindow(l);     // 将这个数组赋给文本框
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击事件
                return false;
            } else {
                return true;
            }
        }
        // With no focus or a non-EditText focus, the keyboard is left alone.
        return false;
    }

    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideSoftInput(IBinder token) {
        // A null token means no window, so nothing is hidden.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 倒计时事件，播放新订单提示音
     *
     * @param instantTimeEvent
     */
    public void onEventMainThread(InstantTimeEvent instantTimeEvent) {
        // Plays the new-order clip with no mute, foreground or screen check. Every registered
        // activity receives the event and resets the shared player, so only the last start is
        // heard.
        try {
            startPlayer(mBaseActivity, R.raw.neworder);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Static and overwritten by each onCreate, so it holds the most recently created activity.
     */
    public static Context mContext;

    /**
     * 播放语音
     *
     * @param baseActivity
     * @param rawId
     * @throws IOException
     */
    public static void startPlayer(BaseActivity baseActivity, int rawId) throws IOException {
        // The player is made lazily. The completion callback is then moved to baseActivity, and
        // the player is reset, given the raw clip, prepared synchronously and started. On any
        // exception a new player is installed and the same steps are repeated once, and failures
        // in that retry propagate to the caller.
        try {

            if (StoreApplication.getInstance().getPlayer() == null) {
                StoreApplication.getInstance().setPlayer(new MediaPlayer());
                StoreApplication.getInstance().getPlayer().setLooping(false);
            }
            baseActivity.setPlayerListener();
            StoreApplication.getInstance().getPlayer().reset();
            // The descriptor covers the whole package file, so the start offset and length passed
            // below select only this clip.
            AssetFileDescriptor fileDescriptor = baseActivity.getResources().openRawResourceFd(rawId);

            StoreApplication.getInstance().getPlayer().setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            StoreApplication.getInstance().getPlayer().prepare();
            StoreApplication.getInstance().getPlayer().start();
        } catch (Exception e) {
            // The old player is replaced without being reused, which covers a player that was
            // released or left in an error state.
            StoreApplication.getInstance().setPlayer(new MediaPlayer());
            StoreApplication.getInstance().getPlayer().setLooping(false);
            baseActivity.setPlayerListener();
            StoreApplication.getInstance().getPlayer().reset();
            AssetFileDescriptor fileDescriptor = baseActivity.getResources().openRawResourceFd(rawId);

            StoreApplication.getInstance().getPlayer().setDataSource(fileDescriptor.getFileDescriptor(), fileDescriptor.getStartOffset(),
                    fileDescriptor.getLength());
            StoreApplication.getInstance().getPlayer().prepare();
            StoreApplication.getInstance().getPlayer().start();
        }

    }

    //声音开启时，根据订单情况重新播放提示音
    public void onEventMainThread(MediaPlayerControllerEvent event) {
        // Acts only when the stored sound setting is exactly "1". A null, empty or other value
        // returns at once.
        if (TextUtils.isEmpty(mWmorderSoundStatus) || !"1".equals(mWmorderSoundStatus)) {
            return;
        }
        // Overdue orders take precedence. A new MediaPlayer takes the shared slot, and mType is
        // marked so the completion listener removes an entry when the clip ends.
        if (StoreApplication.getInstance().getmHaveOrderTenCount().size() > 0) {
            StoreApplication.getInstance().mType = "Have order tem";
            StoreApplication.getInstance().setPlayer(null);
            StoreApplication.getInstance().setPlayer(new MediaPlayer());
            try {
                startPlayer(BaseActivity.this, R.raw.undeliveredorder);
            } catch (IOException e) {
                e.printStackTrace();
            }

        } else {
            // With no overdue orders, the new-order clip plays only if some tracked thread is
            // pending acceptance.
            if (StoreApplication.getInstance().getmThreadUtilsList() != null && StoreApplication.getInstance().getmThreadUtilsList().size() > 0) {
                boolean isString = false;
                for (ThreadUtils threadUtils : StoreApplication.getInstance().getmThreadUtilsList()) {
                    if ("待接单".equals(threadUtils.getOrderWean().getType())) {
                        isString = true;
                        break;
                    }
                }
                try {
                    // This check needs foreground or screen on, which is looser than the
                    // completion listener's need for both.
                    if (isString == true && ((ForegroundCallbacks.getInstance().isForeground()
                            || SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())))) {
                        startPlayer(BaseActivity.this, R.raw.neworder);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } else {
                return;
            }
        }
    }

    /**
     * At most one failure dialog per activity. Each new PushSingleFailureEvent replaces it.
     */
    private AlertDialog mFailureOrderDialog;

    //处理接单失败Dialog弹出框UI
    public void onEventMainThread(final PushSingleFailureEvent event) {
        // Dismisses an earlier failure dialog first, so only the newest failed order is shown.
        if (mFailureOrderDialog != null && mFailureOrderDialog.isShowing()) {
            mFailureOrderDialog.dismiss();
            mFailureOrderDialog = null;
        }

        // Inflated through the weak reference, which points to this instance while it is alive.
        View mView = LayoutInflater.from(mActivityReference.get()).inflate(R.layout.dialog_push_single_failure, null, false);
        AutoUtils.autoSize(mView);
        TextView mTvTitleTime = (TextView) mView.findViewById(R.id.tv_title_time);
        TextView mTvTitleAddress = (TextView) mView.findViewById(R.id.tv_title_address);
        TextView mTvOrderNumber = (TextView) mView.findViewById(R.id.tv_order_number);
        TextView mTvOrderTime = (TextView) mView.findViewById(R.id.tv_order_time);
        Button mBtnOk = (Button) mView.findViewById(R.id.btn_ok);

        mTvTitleTime.setText(event.getSend_time());
        mTvTitleAddress.setText(event.getSend_address());
        mTvOrderNumber.setText(event.getOrder_num());
        mTvOrderTime.setText(event.getPay_time());
        //点击OK
        mBtnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens MainActivity with the same orderId, operateType and order_type extras as
                // the countdown dialog's OK button.
                mFailureOrderDialog.dismiss();
                Bundle bundle = new Bundle();
                bundle.putString("orderId", event.getOrder_num());
                bundle.putInt("operateType", MainActivity.TO_INSTANT_ORDER);
                bundle.putInt("order_type", 2);
                mActivityReference.get().toActivity(MainActivity.class, bundle);
                LogUtils.i("WorkBenchEvent", "baseActivity");
            }
        });
        // The dialog cannot be cancelled, so back does not close it and the OK button is the only
        // way out.
        mFailureOrderDialog = new AlertDialog.Builder(mActivityReference.get()).setView(mView).setCancelable(false).create();
        mFailureOrderDialog.show();
    }

    /**
     * Activity跳转拨号键盘
     *
     * @param phoneNumber 电话号码
     */
    protected void toDial(String phoneNumber) {
        // Reads the device brand system property. When it matches the one constant checked, the
        // number is shown in a dialog instead of being sent to a dialer.
        String storeBrand = SystemProperties.get("ro.product.brand");//手机生产品牌
        if (!(TextUtils.isEmpty(storeBrand)) && storeBrand.equals("SUNMI")) {//若为商米系统，则调用补充方案
            showNoDialDialog(phoneNumber);
        } else {
            // ACTION_DIAL only opens the dialer with the number filled in and places no call.
            // NEW_TASK lets the dialer start in its own task.
            Uri uri = Uri.parse("tel:" + phoneNumber);
            Intent intent = new Intent(Intent.ACTION_DIAL, uri);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }

    /**
     * 没有拨打电话功能的Dialog
     *
     * @param phoneNumber 号码
     */
    private void showNoDialDialog(String phoneNumber) {
        if (noDialDialog == null || !noDialDialog.isShowing()) {
            // Built anew whenever none is showing, so it shows the number just passed in. An older
            // dialog could not take a new number, as CommonDialog's setters act on the newest one.
            noDialDialog = CommonDialog.createDialog(this, true, true, false, true);
            // Both callbacks are empty, so the dialog only displays the number.
            noDialDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onCancelCallback() {
                }

                @Override
                public void onOkCallback() {
                }
            });
            noDialDialog.setTitle("系统无拨号功能，请您用手机拨打：");
            noDialDialog.setMessage(phoneNumber);
        }
        // When an earlier dialog is still visible, the branch above is skipped and it keeps
        // showing the number it was built with.
        if (!noDialDialog.isShowing()) {
            noDialDialog.show();
        }
    }

    /**
     * 显示打印商户根据用户是否缺货或者配送时间而需要判断的对话框，如果没有特殊情况则此方法不用操作
     *
     * @param text 需要在对话框中显示的内容
     */
    protected void isShowPrintDialog(String text) {
        // DialogActivity receives the text under the "dialog_msg" key.
        Bundle bundle = new Bundle();
        bundle.putString("dialog_msg", text);
        toActivity(DialogActivity.class, bundle);
    }

    /**
     * 此消息接受订单消息handler
     * 处理超过10分钟未接单解决方案
     */
    private static class OrderMessageHandler extends Handler {
        /**
         * A weak reference, so a queued message does not keep a finished activity alive.
         * handleMessage drops the message once it is cleared.
         */
        private WeakReference<BaseActivity> activityReference;//弱引用activity

        /**
         * The no-argument Handler binds to the constructing thread's looper, which is the main
         * thread in onCreate.
         */
        OrderMessageHandler(BaseActivity activity) {
            super();
            activityReference = new WeakReference<>(activity);
        }

        @Override
        public synchronized void handleMessage(Message msg) {
            BaseActivity activity = activityReference.get();
            if (activity == null) {
                return;
            }
            CommonModelEvent commonModelEvent = (CommonModelEvent) msg.obj;
            InstantOrderDetailsEntity.ListBean.OrderWBean orderWBeanTemp = commonModelEvent.orderWean;
            // Reloaded from preferences on every message, replacing the static value that onCreate
            // set.
            mWmorderSoundStatus = SharePreferenceUtil.getString(StoreApplication.getInstance(), "wmorder_sound_status");
            // Muted path: the value is non-empty and not "1", as with "0". An empty value or "1"
            // takes the sound path. When muted, only the ten-minute dialog appears, and the player
            // is stopped.
            if (!TextUtils.isEmpty(mWmorderSoundStatus) && !"1".equals(mWmorderSoundStatus)) {
                if ("进行中".equals(orderWBeanTemp.getType())) {//订单在进行中（长时间未接单）
                    // Exact equality, so the dialog appears only for the message whose time is
                    // exactly 600.
                    if (commonModelEvent.time == 10 * 60) {//时间等于10分钟,订单超过10分钟的弹框
                        showDialogAndPlayer(activity, orderWBeanTemp, "您有一个订单，距离用户要求的送达时间还剩10分钟，请尽快配送");
                    }
                }
                try {
                    if (StoreApplication.getInstance().getPlayer() != null) {
                        StoreApplication.getInstance().getPlayer().stop();
                    }
                } catch (Exception e) {
                    //忽略停止播放时的异常
                }
            } else {

                if ("待接单".equals(orderWBeanTemp.getType())) {//待接单
                    try {
                        // This condition amounts to: foreground, screen on, the flag returned by
                        // isJpIsPlaying false, and the player null or not playing. The last clause
                        // already needs foreground and screen on, so the first clause is always
                        // true whenever that clause holds.
                        if ((StoreApplication.getInstance().getPlayer() != null || ((ForegroundCallbacks.getInstance().isForeground()
                                && SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())))) &&
                                (StoreApplication.getInstance().getPlayer() == null || (!StoreApplication.getInstance().getPlayer().isPlaying()))
                                && !StoreApplication.getInstance().isJpIsPlaying() && ForegroundCallbacks.getInstance().isForeground()
                                && SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext())) {
                            startPlayer(activity, R.raw.neworder);
                        }
                    } catch (Exception e) {
                        // If starting fails and isJpIsPlaying is false, a new player replaces the
                        // shared one, and the start is retried when the app is in the foreground
                        // or the screen is on.
                        try {
                            if (!StoreApplication.getInstance().isJpIsPlaying()) {
                                StoreApplication.getInstance().setPlayer(null);
                                StoreApplication.getInstance().setPlayer(new MediaPlayer());
                                if ((ForegroundCallbacks.getInstance().isForeground()
                                        || SystemUtils.isScreenOn(StoreApplication.getInstance().getApplicationContext()))) {
                                    startPlayer(activity, R.raw.neworder);
                                }
                            }
                        } catch (IOException e1) {
                            e1.printStackTrace();
                        }
                        e.printStackTrace();
                    }
                } else if ("进行中".equals(orderWBeanTemp.getType())) {//订单在进行中（长时间未接单）
                    // At exactly 600 seconds the order number is appended to the overdue list with
                    // no check for an existing entry.
                    if (commonModelEvent.time == 10 * 60) {//时间等于10分钟,订单超过10分钟的弹框

                        StoreApplication.getInstance().getmHaveOrderTenCount().add(commonModelEvent.orderWean.getOrder_num());
                        try {
                            // If a clip or the isJpIsPlaying flag is active, only the state is
                            // set, and the completion listener plays the overdue clip next.
                            // Otherwise it plays now with the mType marker set.
                            if ((StoreApplication.getInstance().getPlayer() != null && StoreApplication.getInstance().getPlayer().isPlaying())//看看播放器的是否播放
                                    || StoreApplication.getInstance().isJpIsPlaying()) {
                                StoreApplication.mp3PlayOrderState = "Have order tem";
                            } else {
                                StoreApplication.getInstance().mType = "Have order tem";
                                startPlayer(activity, R.raw.undeliveredorder);
                            }
                        } catch (IOException e) {
                            // Only an IOException is retried here, with a new player, and only
                            // while isJpIsPlaying is false.
                            try {
                                if (!StoreApplication.getInstance().isJpIsPlaying()) {
                                    StoreApplication.getInstance().setPlayer(null);
                                    StoreApplication.getInstance().setPlayer(new MediaPlayer());
                                    startPlayer(activity, R.raw.undeliveredorder);
                                }
                            } catch (IOException e1) {
                                e1.printStackTrace();
                            }
                        }
                        // The countdown dialog appears whether or not the overdue sound started.
                        showDialogAndPlayer(activity, orderWBeanTemp, "您有一个订单，距离用户要求的送达时间还剩10分钟，请尽快配送");
                    }
                }
            }
            // Runs after both paths. It removes the stop thread, then stops or keeps the player
            // according to the tracked threads.
            StoreApplication.getInstance().removeStopThread();
            //所有订单进行中绑定到待接单时，进行停止音乐
            try {
                // With no tracked threads at all, playback is stopped.
                if (StoreApplication.getInstance().getmThreadUtilsList() != null && StoreApplication.getInstance().getmThreadUtilsList().size() == 0
                        && StoreApplication.getInstance().getPlayer() != null) {
                    StoreApplication.getInstance().getPlayer().stop();
                } else {
                    if (StoreApplication.getInstance().getmThreadUtilsList() != null && StoreApplication.getInstance().getmThreadUtilsList().size() > 0) {
                        if (StoreApplication.getInstance().getmOrderList() == null) {
                            StoreApplication.getInstance().setmOrderList(new ArrayList<ThreadUtils>());
                        }
                        // Rebuilt on each message to hold at most one thread, the first one
                        // pending acceptance, because the loop breaks on it. It therefore works as
                        // a marker that some order is still waiting.
                        StoreApplication.getInstance().getmOrderList().clear();
                        for (ThreadUtils threadUtils : StoreApplication.getInstance().getmThreadUtilsList()) {
                            if ("待接单".equals(threadUtils.getOrderWean().getType())) {//待接单的订单
                                StoreApplication.getInstance().getmOrderList().add(threadUtils);
                                break;
                            }
                        }
                        // Stops playback when no order is waiting and the state is not the overdue
                        // state.
                        if ((StoreApplication.getInstance().getPlayer() != null) && StoreApplication.getInstance().getmOrderList().size() == 0
                                && StoreApplication.mp3PlayOrderState != "Have order tem") {
                            StoreApplication.getInstance().getPlayer().stop();
                        }
                    } else {
                        if (StoreApplication.getInstance().getmThreadUtilsList().size() <= 0) {
                            StoreApplication.getInstance().getmOrderList().clear();
                            StoreApplication.getInstance().getPlayer().stop();
                        }
                    }
                }
            } catch (Exception e) {
                // Any exception while bringing the player in line leaves a new, non-looping player
                // in the shared slot.
                e.printStackTrace();
                StoreApplication.getInstance().setPlayer(new MediaPlayer());
                StoreApplication.getInstance().getPlayer().setLooping(false);//设置不循环播放
            }
        }

        /**
         * 显示超时弹框
         *
         * @param activity
         * @param orderWBeanTemp
         * @param s
         */
        public void showDialogAndPlayer(BaseActivity activity, final InstantOrderDetailsEntity.ListBean.OrderWBean orderWBeanTemp, String s) {
            // Dismisses a countdown dialog that is still showing on the activity, then shows a new
            // one. Exceptions are printed and swallowed so the handler carries on.
            try {
                if (activity.dialog != null && activity.dialog.isShowing()) {/*如果已经显示了超时弹框，则关闭后再显示*/
                    activity.dialog.dismiss();
                    activity.dialog = null;
                }
                /*显示弹框*/
                activity.showCountdownDialog(s, orderWBeanTemp);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 显示分钟到接单框
     */
    private void showCountdownDialog(String message,final InstantOrderDetailsEntity.ListBean.OrderWBean orderWBean) {
        // The dialog attaches to AppManager's current activity, which may not be this one. Its
        // callbacks still act on this instance's dialog field and start MainActivity from this
        // activity.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        dialog = CountdownDialog.createDialog(AppManager.getInstance().currentActivity(), true, true, true, true)
                .setTitle("提示")
                .setMessage(message)
                .setTextOk("查看")
                .setOnDealListener(new CountdownDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Logs the order number that the dialog's OK click opens.
                        LogUtils.d("Shang","弹窗订单号-->"+orderWBean.getOrder_num());
                        dialog.dismiss();
                        Bundle bundle = new Bundle();
                        // These extras match the ones the failure dialog sends, so MainActivity
                        // opens the same instant-order view for either dialog.
                        bundle.putString("orderId", orderWBean.getOrder_num());
                        LogUtils.d("Shang","baseOrder-->"+orderWBean.getId());
                        bundle.putInt("operateType", MainActivity.TO_INSTANT_ORDER);
                        bundle.putInt("order_type", 2);
                        toActivity(MainActivity.class, bundle);
                        dialog.dismiss();
                    }
                    @Override
                    public void onCancelCallback() {
                        // Cancel only closes the dialog and opens nothing.
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }

}
