/*
 * Splash and advertisement screen. setupViews reads the ad image URL and a page URL from the
 * intent extras, configures the web view and loads the page, starts a three-second countdown, and
 * loads the ad image with Glide. A Timer thread decrements the counter each second and posts it to
 * a main-thread Handler, which updates the skip label and closes the screen at zero. The screen
 * also closes on a skip tap or the back key, unless the ad image was tapped first, which stops the
 * automatic close. adjFinish stops the timer and routes to the next screen by the application's
 * login type.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.Timer;
import java.util.TimerTask;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.SplashView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.SplashPresenter;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class SplashActivity extends MvpActivity<SplashPresenter> implements SplashView {
    @BindView(R.id.wv_webView)
    ProgressWebView wvWebView;
    @BindView(R.id.iv_adjImg)
    ImageView ivAdjImg;
    @BindView(R.id.iv_adjBackImg)
    ImageView ivAdjBackImg;
    @BindView(R.id.tv_skip)
    TextView tvSkip;
    /**
     * Written from the timer thread and read in handleMessage; each new value is also sent as the
     * message's what.
     */
    private int limitSec = 3;
    final String[] indexUrl = {""};    //入口路径URL
    String adjURL, linkURL;
    private Handler handler;
    private Timer timer;
    /**
     * Set true when the ad image is tapped; while true, the counter reaching zero no longer calls
     * adjFinish.
     */
    boolean countDownTime;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_splash);
        ButterKnife.bind(this);
        // Must run first: initHtml5LocalCache loads linkURL and loadAdj loads adjURL, both read
        // here.
        getIntentData();
        initHtml5LocalCache(this, wvWebView);
        countDownTime();
        loadAdj();
    }

    /**
     * 加载广告
     */
    private void loadAdj() {
        Glide.with(this).load(adjURL).into(ivAdjImg);
    }

    /**
     * 广告界面的倒计时
     */
    private void countDownTime() {
        // A no-argument Handler attaches to the looper of the thread that creates it. TimerTask
        // runs on the Timer's own thread, so it only posts a message, and the label update happens
        // in handleMessage.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Shows the value sent with the message. The first three ticks show 2, 1 and 0.
                tvSkip.setText("跳过"+msg.what + "s");
                // Reads the live field, not msg.what. With a start delay of 0, the first tick
                // makes 3 into 2 at once, then 1 after a second and 0 after two, so the screen
                // closes about two seconds after it starts.
                if (limitSec == 0 && !countDownTime) {
                    adjFinish();
                }
            }
        };
        // The timer is cancelled in adjFinish, so no ticks continue after the screen closes.
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                limitSec--;
                handler.sendEmptyMessage(limitSec);
            }
        };
        // Zero initial delay, then one tick every 1000 ms until adjFinish cancels the timer.
        timer.schedule(task, 0, 1000);
    }

    @Override
    protected void setListener() {
        ivAdjImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hides the ad image, skip label and back image, and sets the flag so the
                // countdown no longer closes the screen.
                countDownTime = true;
                ivAdjImg.setVisibility(View.GONE);
                tvSkip.setVisibility(View.GONE);
                ivAdjBackImg.setVisibility(View.GONE);
            }
        });
        tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                adjFinish();
            }
        });
    }

    @Override
    protected SplashPresenter createPresenter() {
        return new SplashPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    /**
     * 结束广告界面,跳转界面
     */
    private void adjFinish() {
        // The timer is stopped and queued messages are removed before navigating, so a pending
        // tick cannot call adjFinish a second time.
        timer.cancel();
        handler.removeCallbacksAndMessages(null);
        Log.i("广告界面-广告标记数据", StoreApplication.getInstance().getLoginType() + "");
        // Login type 1 goes to login, 2 to MainActivity and 3 to SelectStoreActivity with the
        // application's login bundle. Any other value starts nothing.
        switch (StoreApplication.getInstance().getLoginType()) {
            case 1:
                toLoginMotion();
                break;
            case 2:
                toActivity(MainActivity.class);
                break;
            case 3:
                toActivity(SelectStoreActivity.class, StoreApplication.getInstance().getLoginBundle());
                break;
            default:
                break;
        }
        // Runs for every login type, including the default, so the splash always closes.
        finishActivity(SplashActivity.this);
    }

    /**
     * 加载webView
     */
    private void initHtml5LocalCache(Context context, WebView wv) {
        WebSettings ws = wv.getSettings();
        // Enables JavaScript, DOM storage and the web database, and keeps the database and
        // geolocation data in the app-private "database" directory, which getDir creates if
        // needed.
        ws.setJavaScriptEnabled(true);
        ws.setDefaultTextEncodingName("utf-8");
        ws.setSupportZoom(true);
        ws.setBuiltInZoomControls(true);
        ws.setAllowFileAccess(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setLoadsImagesAutomatically(true);
        ws.setUseWideViewPort(true);
        ws.setLoadWithOverviewMode(true);
        ws.supportMultipleWindows();
        ws.setSavePassword(false);
        ws.setSaveFormData(false);
        ws.setDatabaseEnabled(true);
        String appCachePath = context.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        ws.setDatabasePath(appCachePath);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setGeolocationDatabasePath(appCachePath);
        String old = wv.getSettings().getUserAgentString();
        // Appends a client tag and the app's version name to the default user agent, so requests
        // from this view carry the app version.
        wv.getSettings().setUserAgentString(old + "DianlfMerClient/" + StoreApplication.getInstance().getVersionName());
        wv.getSettings().setAppCacheEnabled(true);
        wv.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);
        wv.setHorizontalScrollBarEnabled(false);
        wv.setVerticalScrollBarEnabled(false);
        // Loaded last, after all settings are applied.
        wv.loadUrl(linkURL);
    }

    private void getIntentData() {
        // Expects the launching screen to supply extras with the keys "adjURL" and "linkURL".
        Bundle bundle = getIntent().getExtras();
        adjURL = bundle.getString("adjURL");
        linkURL = bundle.getString("linkURL");
        Log.i("上个界面传过来的参数数据", "adjURL=" + adjURL + "," + "linkURL=" + linkURL);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key ends the splash the same way as skip. Returning here skips the
            // superclass's default back handling.
            adjFinish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
