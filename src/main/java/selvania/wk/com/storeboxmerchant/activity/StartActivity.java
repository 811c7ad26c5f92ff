/*
 * Decides where the app goes at launch. On a first launch it shows a one-page intro whose enter
 * button leads to login. Otherwise the first onResume requests ad data, adjInfo stores it, and
 * startApp waits for notification permission before login() routes on or asks the presenter for a
 * ticket login. The presenter answers through the StartView methods, which record a login type on
 * StoreApplication (1 login screen, 2 main screen, 3 store choice) that adjJudge reads when no ad
 * is available. Failed requests show dialogs whose retry repeats the request of the reported type.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.AdjInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.StartView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.StartPresenter;
import selvania.wk.com.storeboxmerchant.utils.NetUtil;
import selvania.wk.com.storeboxmerchant.utils.NotificationsUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class StartActivity extends MvpActivity<StartPresenter> implements StartView {
    @BindView(R.id.splash_image) ImageView splashImage;
    @BindView(R.id.in_viewpager) ViewPager inViewpager;
    @BindView(R.id.btn_enter) Button btnEnter;
    @BindView(R.id.rl_splash_indicator) RelativeLayout rlSplashIndicator;
    private Context mContext;
    boolean isOpenFlag = true;
    /**
     * Ad data from the last adjInfo callback; adjJudge dereferences it, so adjInfo must have run
     * before adjJudge is reached.
     */
    AdjInfoEntity adjInfoEntity;
    /**
     * Store list saved by toSelectactivity and handed to SelectStoreActivity when adjJudge routes
     * with login type 3.
     */
    List<StoreMessageEntity> listStoreMessage;
    /**
     * Set by netError to 1 for the ticket login or 3 for the ad request, and read by onResume to
     * pick which request to repeat.
     */
    private int type;//请求类型
    private List<ImageView> images;
    private boolean netError;//网断标识
    /**
     * onResume requests ads only while this is 0. With no network it returns before the increment,
     * so the next resume checks again.
     */
    private int flag = 0;//广告请求次数
    /**
     * Set in setupViews on a first launch. It keeps onResume from requesting ads and makes
     * ResultUpdateUI go straight to MainActivity.
     */
    private boolean showIndicator = false;//是否显示引导页
    private boolean isNotify;//是否开启通知权限
    private static final int RC_PHONE_PERM = 123;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        // When another activity sits below this one in its task, it finishes at once without
        // inflating a layout.
        if (!this.isTaskRoot()) {
            finish();
            return;
        }
        setTheme(R.style.AppTheme);
        setContentView(R.layout.activity_start);
        // Must follow setContentView so the bound views exist; the view fields stay null until
        // this call.
        ButterKnife.bind(this);
        hideSystemNavigationBar();
        mContext=this;
        // The default of true makes a missing key count as a first launch; the key is set to false
        // only when the enter button is tapped.
        if (SharePreferenceUtil.getBoolean(this, "is_first_launch", true)) {
            showIndicator = true;
            rlSplashIndicator.setVisibility(View.VISIBLE);
            showIndexImage();
            // The button is shown at once here; with a single intro page that page is also the
            // last, so the listener never hides it.
            setNextOnclick();

        }
    }

    @Override
    protected void setListener() {

    }

    private void showIndexImage() {
        addImages();
        inViewpager.setAdapter(new ViewPagerAdapter(images));
        inViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Only the last page keeps the enter button; on earlier pages its click listener
                // is removed as well as hidden, so it cannot fire.
                if (position != images.size() - 1) {
                    btnEnter.setOnClickListener(null);
                    btnEnter.setVisibility(View.GONE);
                } else {
                    setNextOnclick();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void setNextOnclick() {
        btnEnter.setVisibility(View.VISIBLE);
        btnEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the flag first means the intro is skipped on every later launch, even
                // if the login below does not succeed.
                SharePreferenceUtil.putBoolean(StartActivity.this, "is_first_launch", false);
                // With no saved ticket it sets login type 1 and opens LoginActivity. Otherwise it
                // tries a ticket login, whose success arrives in ResultUpdateUI.
                if (TextUtils.isEmpty(SharePreferenceUtil.getString(mContext,"ticket"))) {
                    StoreApplication.getInstance().setLoginType(1);
                    toLoginMotion();
                    rlSplashIndicator.setVisibility(View.GONE);
                }else{
                    mvpPresenter.defaultLogin();
                }
            }
        });
    }

    /**
     * 隐藏底部虚拟键区
     */
    private void hideSystemNavigationBar() {
        int currentApiVersion = Build.VERSION.SDK_INT;
        if (currentApiVersion < Build.VERSION_CODES.KITKAT) {
            getWindow().getDecorView().setSystemUiVisibility(View.GONE);
        } else if (currentApiVersion >= Build.VERSION_CODES.KITKAT) {
            // Immersive sticky lets a swipe show the bars briefly, after which they hide again.
            int flags = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            getWindow().getDecorView().setSystemUiVisibility(flags);
        }
    }

    private void addImages() {
        images = new ArrayList<>();
        // Builds one page, indicator0, looked up by name among the mipmap resources; raising the
        // bound would add indicator1 and so on.
        for (int i = 0; i < 1; i++) {
            ImageView imageView = new ImageView(mContext);
            imageView.setImageResource(mContext.getResources().getIdentifier("indicator"+i, "mipmap",
                    mContext.getPackageName()));
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            images.add(imageView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs only on the first resume and never after the intro was shown. A resume after
        // returning from the no-network settings screen still enters here, because flag was not
        // incremented.
        if(flag==0&&!showIndicator){
            if (NetUtil.hasNetwork(StartActivity.this)){
                mvpPresenter.requestAdjInfo();
            }else{
                showNetErrDialog();
                return;
            }
            // Adds one to the stored launch count each time this block runs; for example, a stored
            // 2 becomes 3.
            SharePreferenceUtil.putInt(mContext,"startNum", SharePreferenceUtil.getInt(getApplicationContext(), "startNum") + 1);
            Log.i("启动次数-启动页", SharePreferenceUtil.getInt(mContext, "startNum") + "");
            flag++;
        }
        //网络错误后重新请求
        if (netError) {
            //TICKET登陆
            if (type == 1) {
                mvpPresenter.defaultLogin();
            }
            //广告信息获取
            else if (type == 3) {
                mvpPresenter.requestAdjInfo();
            }
        }
    }

    /**
     * 启动程序
     */
    private void startApp() {
        Log.i("广告数据--请求登陆","请求登陆");
        // 判断是否开启通知权限，没有开启提示前往设置中开启
        if (NotificationsUtils.isNotificationEnabled(this)){
            isNotify=true;
        }
        if (isNotify){
            login();
        }else{
            // The timer and dialog are final so the callbacks below can reach them; both the
            // ignore button and the poll end in login().
            final Timer timer=new Timer();
            final CommonDialog dialog= CommonDialog.createDialog(this, true, true, true, true)
                    .setTitleMediate("提示")
                    .setMessage("请到设置界面中打开消息通知功能，否则您将无法正常收到订单支付消息通知。")
                    .setTextCancel("忽略").setTextOk("去设置")
                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            Intent intent = new Intent();
                            // Opens this app's details page in system settings by a package URI;
                            // meanwhile the poll below notices when notifications are turned on.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                            startActivity(intent);
                        }

                        @Override
                        public void onCancelCallback() {
                                timer.cancel();
                                login();
                        }
                    });
            dialog.show();
            // Polls every 800 ms after a 1 s delay; when notifications become enabled it closes
            // the dialog and logs in, then stops. If "ignore" is tapped first, the timer is
            // cancelled before login() is called.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    // This check runs on the timer's own thread, not on the UI thread.
                    if (NotificationsUtils.isNotificationEnabled(mContext)){
                        dialog.dismiss();
                        login();
                        timer.cancel();
                    }
                }
            },1000,800);
        }
    }

    /**
     * 登陆
     */
    Handler handler=new Handler();
    /**
     * Waits 2000 ms on the handler, then routes. A launch count of 0 or an empty ticket sets login
     * type 1 and goes to adjJudge; otherwise the presenter tries a ticket login.
     */
    private void login(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (SharePreferenceUtil.getInt(mContext, "startNum") == 0) {
                    StoreApplication.getInstance().setLoginType(1);
                    Log.i("第一次登录",SharePreferenceUtil.getSaveInt(mContext, "startNum")+"");
                    adjJudge();
                } else {
                    if (TextUtils.isEmpty(SharePreferenceUtil.getString(mContext,"ticket"))){
                        StoreApplication.getInstance().setLoginType(1);
                        Log.i("登录--TICKET",SharePreferenceUtil.getString(mContext,"ticket")+"");
                        adjJudge();
                    }else{
                        mvpPresenter.defaultLogin();
                    }
                }
            }
        },2000);

    }

    /**
     * TICKET登陆成功跳入首页
     */
    @Override
    public void ResultUpdateUI() {
        // Type 2 marks a finished ticket login; adjJudge sends type 2 to MainActivity when there
        // is no ad.
        StoreApplication.getInstance().setLoginType(2);
        Log.i("设置登陆类型",StoreApplication.getInstance().getLoginType()+"");
        // Coming from the intro, ad data was never requested, so this path skips adjJudge, which
        // reads that data.
        if(showIndicator){
            toActivity(MainActivity.class);
            finishActivity(this);
        }else{
        adjJudge();}
    }
    /**
     * 保存选择门店界面所需的门店列表
     */
    @Override
    public void toSelectactivity(List<StoreMessageEntity> listStoreMessage) {
        // Type 3 means a store must be chosen; the list is kept both in this activity and in the
        // application's login bundle.
        StoreApplication.getInstance().setLoginType(3);
        Log.i("设置登陆类型",StoreApplication.getInstance().getLoginType()+"");
        this.listStoreMessage=listStoreMessage;
        Bundle bundle=new Bundle();
        bundle.putSerializable("listStoreMessage", (Serializable) listStoreMessage);
        StoreApplication.getInstance().setLoginBundle(bundle);
    }

    /**
     * 网络请求超时与服务器发生错误(type==1为TICKET自动登陆失败，type==3为获取广告失败)
     */
    @Override
    public void netError(int type) {
        // Any failure falls back to login type 1, so a later adjJudge without an ad would route to
        // LoginActivity.
        StoreApplication.getInstance().setLoginType(1);
        showNetTimeOutDialog(type);
        netError = false;
        this.type = type;
    }

    /**
     * 获取广告图片
     */
    @Override
    public void adjInfo(AdjInfoEntity adjInfoEntity) {
        // The entity is stored before startApp because login() can end in adjJudge, which reads
        // it.
        this.adjInfoEntity=adjInfoEntity;
        startApp();
    }

    /**
     * 广告数据是否获取成功
     * ErrorCode 200为成功
     * ErrorCode 40000为异常错误
     */
    @Override
    public void adjJudge() {
        // Code 200 takes precedence over the login type: the splash screen gets the ad image and
        // link URLs, and this activity closes. Any other code routes by login type 1, 2 or 3, and
        // other types match no case.
        if(adjInfoEntity.getErrcode()==200){
            Bundle bundle=new Bundle();
            bundle.putString("adjURL",adjInfoEntity.getData().getAd_cover_image_url());
            bundle.putString("linkURL",adjInfoEntity.getData().getAd_link_url());
            toActivity(SplashActivity.class,bundle);
            finishActivity(this);
        }else{
            Log.i("广告标记数据",StoreApplication.getInstance().getLoginType()+"" );
            switch (StoreApplication.getInstance().getLoginType()) {
                case 1:
                    toLoginMotion();
                    break;
                case 2:
                    toActivity(MainActivity.class);
                    break;
                case 3:
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("listStoreMessage", (Serializable) listStoreMessage);
                    toActivity(SelectStoreActivity.class, bundle);
                    finishActivity(this);
                    break;
            }
        }

        // Checked separately after routing, so code 40000 only adds a warning log on top of the
        // login-type route.
        if(adjInfoEntity.getErrcode()==40000){
            Log.w("异常错误信息警告","广告接口错误" );
        }
    }
    /**
     * 跳入订单状态
     */
     @Override
    public void toStatusActivity(Intent intent) {
        finishActivity(this);
        startActivity(intent);
    }

    /**
     * 跳登录界面去登录
     */
    @Override
    public void toLoginMotion() {
        // runOnUiThread runs the block at once when already on the UI thread and posts it
        // otherwise, so callers on any thread can use this.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                toActivity(LoginActivity.class);
                finishActivity(StartActivity.this);
            }
        });

    }

    @Override
    protected StartPresenter createPresenter() {
        return new StartPresenter(StartActivity.this,this);
    }
    /**
     * 没有网络显示对话框
     *
     */
    private void showNetErrDialog() {
        // Cancel gives up and goes to LoginActivity. Settings opens system settings, and coming
        // back triggers onResume, which tries again because flag is still 0.
        CommonDialog.createDialog(StartActivity.this, true, false, true, true)
                .setTitleMediate("没有网络连接")
                .setTextCancel("取消").setTextOk("设置")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        Intent intent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(intent);
                    }

                    @Override
                    public void onCancelCallback() {
                        toLoginMotion();
                    }
                }).show();
    }
    /**
     * 网络不稳时显示对话框(type为TICKET登录失败或获取广告接口失败)
     *
     */
    private void showNetTimeOutDialog(final int type) {
        CommonDialog.createDialog(StartActivity.this, true, false, true, true)
                .setTitleMediate("网络连接不稳定")
                .setTextCancel("取消").setTextOk("重试")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Retry repeats the failed request chosen by the type passed in: 1 repeats
                        // the ticket login and 3 the ad request. Cancel goes to LoginActivity.
                        if (type == 1) {
                            mvpPresenter.defaultLogin();
                        }
                        //广告信息获取
                        else if (type == 3) {
                            mvpPresenter.requestAdjInfo();
                        }
                    }

                    @Override
                    public void onCancelCallback() {
                        toLoginMotion();
                    }
                }).show();
    }

    /**
     * The pages are the prebuilt ImageViews themselves. instantiateItem adds the list entry to the
     * container and returns it as the page key, so isViewFromObject can compare by identity.
     */
    class ViewPagerAdapter extends PagerAdapter {
        private List<ImageView> mViewList;

        public ViewPagerAdapter(List<ImageView> mViewLis) {
            mViewList = mViewLis;
        }

        //获取当前窗体界面数
        @Override
        public int getCount() {
            return mViewList.size();
        }

        //判断是否由对象生成界面
        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        //使从ViewGroup中移出当前View
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the same view instance, so instantiateItem can add it again when the page
            // returns.
            container.removeView(mViewList.get(position));
        }

        //返回一个对象
        public Object instantiateItem(ViewGroup container, int position) {
            // Add View
            container.addView(mViewList.get(position));
            return mViewList.get(position);
        }
    }
}
