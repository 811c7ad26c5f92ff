/*
 * Shows a merchant's account review status. The intent extras isLogin, status, isFundSettlement
 * and explain pick the title, the texts, which panels are visible, and which presenter request
 * runs: the bank list for status 2, the electronic agreement for status 5. The presenter answers
 * through toEditMerchant, which stores the merchant info and its reason, and through setWebView,
 * which loads the agreement page. A tap on the edit button branches on the stored info's reject
 * type and on status, then opens ManageInfoActivity, AddStoreActivity, MainActivity or
 * WithdrawDepositActivity. A GoogleApiClient built in onCreate reports an app-index view between
 * onStart and onStop.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.appindexing.Thing;
import com.google.android.gms.common.api.GoogleApiClient;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.entity.merchant.EditMerchantInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.RegisterEventMsg;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AccountCheckStatusView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AccountCheckStatusPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.ProgressWebView;

public class AccountCheckStatusActivity extends MvpActivity<AccountCheckStatusPresenter> implements AccountCheckStatusView {


    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_status_explain)
    TextView tvStatusExplain;
    @BindView(R.id.btn_to_edit)
    Button btnToEdit;
    @BindView(R.id.wv_electronic_agreement)
    ProgressWebView activeWebview;
    @BindView(R.id.ll_status_wait)
    RelativeLayout llStatusWait;
    @BindView(R.id.tv_status_title)
    TextView tvStatusTitle;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.tv_wrong_status_title)
    TextView tvWrongStatusTitle;
    @BindView(R.id.ll_status_wrong)
    RelativeLayout llStatusWrong;
    @BindView(R.id.tv_service_phone)
    TextView tvServicePhone;

    /**
     * A value of 1 marks the registration flow, which adds the "register" flag when opening the
     * edit screens.
     */
    private int isLogin;
    private int status;
    /**
     * Stays null until the presenter calls toEditMerchant, and onViewClicked takes a different
     * path while it is null.
     */
    private EditMerchantInfoEntity.DataBean infoEntity;
    private String explainStr;
    private GoogleApiClient client;
    /**
     * When 0, leaving the screen also calls toLoginMotion.
     */
    private int mIsFundSettlement;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_account_check_status);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because it writes to the bound views.
        handleIntentData();
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Writes the current flag into the incoming intent, overwriting any isFundSettlement it
        // carried, so a new intent cannot change the flag read back below.
        intent.putExtra("isFundSettlement", mIsFundSettlement);
        setIntent(intent);
        handleIntentData();
    }

    /**
     * 处理传过来的数据
     */
    private void handleIntentData() {
        // Missing extras fall back to isLogin 0 and status 1, so an intent with no status shows
        // the incomplete-information layout.
        isLogin = getIntent().getIntExtra("isLogin", 0);
        status = getIntent().getIntExtra("status", 1);
        mIsFundSettlement = getIntent().getIntExtra("isFundSettlement", 0);
        explainStr = getIntent().getStringExtra("explain");
        // This test must come before the plain status 1 branch, which would otherwise catch it.
        // With isLogin 1 and status 1, fixed prompt text is shown instead of explainStr.
        if ((1 == isLogin) && (status == 1)) {
            title.setText("完善经营信息");
            tvWrongStatusTitle.setText("请先完善经营信息");
            llStatusWait.setVisibility(View.GONE);
        } else if (status == 1) {
            title.setText("信息不完善");
            tvWrongStatusTitle.setText(explainStr);
            llStatusWait.setVisibility(View.GONE);
        } else if (status == 2) {//经营信息确认
            title.setText("信息确认");
            btnToEdit.setText("去修改");
            tvWrongStatusTitle.setText(explainStr);
            // Only status 2 asks the presenter for data here; the reply arrives later through a
            // view callback.
            llStatusWait.setVisibility(View.GONE);
            //获取注册银行list
            mvpPresenter.getBankList();
        } else if (status == 3) {//门店信息确认
            title.setText("信息确认");
            btnToEdit.setText("去修改");
            llStatusWait.setVisibility(View.GONE);
            tvWrongStatusTitle.setText(explainStr);
        } else if (status == 4) {//审核中
            title.setText("审核中");
            btnToEdit.setVisibility(View.GONE);
            llStatusWait.setVisibility(View.VISIBLE);
            tvStatusTitle.setText(explainStr);
            tvStatusExplain.setVisibility(View.VISIBLE);
            tvServicePhone.setVisibility(View.VISIBLE);
        } else if (status == 5) {//电子签署协议
            title.setText("签署协议");
            activeWebview.setVisibility(View.VISIBLE);
            llStatusWait.setVisibility(View.GONE);
            llStatusWrong.setVisibility(View.GONE);
            // The web view is set up before the agreement request, so its settings apply when
            // setWebView later loads the page.
            initWebView();
            mvpPresenter.getElectronicAgreement();
        } else if (status == 6) {//等待激活
            title.setText("签署协议");
            btnToEdit.setVisibility(View.GONE);
            tvStatusTitle.setText(explainStr);
            // Glide loads the mipmap image into ivStatus.
            Glide.with(this).load(R.mipmap.z_dengdai_icon).into(ivStatus);
            tvStatusExplain.setVisibility(View.GONE);
        } else if (status == 7) {//已激活
            title.setText("签署协议");
            Glide.with(this).load(R.mipmap.z_chenggong_icon).into(ivStatus);
            tvStatusExplain.setText(explainStr);
            btnToEdit.setText("您的支付已开通");
        } else {
            title.setText("信息确认");
            btnToEdit.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 初始化webview
     */
    private void initWebView() {
        String defaultUserAgentString = activeWebview.getSettings().getUserAgentString();
        //添加ua标识
        defaultUserAgentString += "DianlfMerClient/" + StoreApplication.getInstance().getVersionName();
        activeWebview.getSettings().setUserAgentString(defaultUserAgentString);

        activeWebview.setEnableFile(); //允许加载本地文件
        activeWebview.setJavaScriptCanWork(); //设置javascript可用
        // LOAD_DEFAULT is set again further down; the last call wins, so LOAD_NO_CACHE has no
        // effect here.
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        activeWebview.getSettings().setDomStorageEnabled(true);
        activeWebview.getSettings().setDefaultTextEncodingName("utf-8");

        String cacheDirPath = getCacheDir().getAbsolutePath();

        activeWebview.getSettings().setAllowFileAccess(true);
        activeWebview.getSettings().setAppCachePath(cacheDirPath);
        //满足wap网页喜好
        activeWebview.getSettings().setUseWideViewPort(true);
        // 设置可以支持缩放
        activeWebview.getSettings().setSupportZoom(true);
        activeWebview.getSettings().setUseWideViewPort(true);
        //自适应屏幕
        activeWebview.getSettings().setLoadWithOverviewMode(true);
        activeWebview.getSettings().setJavaScriptEnabled(true);
        // 自动加载图片
        activeWebview.getSettings().setLoadsImagesAutomatically(true);
        activeWebview.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);//JS是否可以自动打开窗口
        activeWebview.setHorizontalScrollBarEnabled(true);//横向滚动条显示不
        activeWebview.getSettings().setAppCacheEnabled(true);//缓存是否开启
        activeWebview.getSettings().setCacheMode(WebSettings.LOAD_DEFAULT);//当前缓存模式
        activeWebview.setVerticalScrollBarEnabled(true);
        //显示进度条
        activeWebview.setProgressbarEnable(true);
    }

    @Override
    public void onBackPressed() {
        // The activity finishes in every case; only a 0 flag also calls toLoginMotion first.
        if (mIsFundSettlement == 0) {
            toLoginMotion();
        }
        finishActivity(this);
    }


    @OnClick({R.id.btn_back, R.id.btn_to_edit, R.id.tv_service_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Posts a RegisterEventMsg to EventBus subscribers before leaving through the same
                // path as the system back key.
                EventBus.getDefault().post(new RegisterEventMsg());
                onBackPressed();
                break;
            case R.id.btn_to_edit:
                Bundle bundle = new Bundle();
                // No merchant info has arrived yet, so the edit screen opens empty and carries the
                // register flag only when isLogin is 1.
                if (infoEntity == null) {
                    if (isLogin == 1) {
                        bundle.putBoolean("register", true);
                    }
                    toActivity(ManageInfoActivity.class, bundle);
                } else {
                    // Reject type 2 always opens AddStoreActivity with the entity, whatever the
                    // status.
                    if (2 != infoEntity.getReject_type()) {
                        if (status == 1) {
                            if (isLogin == 1) {
                                bundle.putBoolean("register", true);
                            }
                            bundle.putSerializable("infoEntity", infoEntity);
                            toActivity(ManageInfoActivity.class, bundle);
                        } else if (status == 3) {
                            // For status 3, reject type 3 passes the entity for editing; any other
                            // type opens the store screen with the register flag instead.
                            if (3 == infoEntity.getReject_type()) {
                                bundle.putSerializable("infoEntity", infoEntity);
                            } else {
                                bundle.putBoolean("register", true);
                            }
                            toActivity(AddStoreActivity.class, bundle);
                        } else if (status == 7) {
                            //跳转到提现界面
                            String create_channel = SharePreferenceUtil.getString(this, "create_channel", "merchantapp_register");
                            if ("merchantapp_register".equals(create_channel)) {
                                toActivity(MainActivity.class);
                            } else {
                                bundle.putInt("hint", 2);
                                toActivity(WithdrawDepositActivity.class, bundle);
                            }
                            // Finishes this screen after starting either target.
                            finishActivity(this);
                        } else {
                            bundle.putSerializable("infoEntity", infoEntity);
                            toActivity(ManageInfoActivity.class, bundle);
                        }
                    } else {
                        bundle.putSerializable("infoEntity", infoEntity);
                        toActivity(AddStoreActivity.class, bundle);
                    }
                }
                break;
            case R.id.tv_service_phone:
                // Dials the fixed service number through toDial.
                toDial("4000000000");
                break;
        }
    }


    @Override
    protected AccountCheckStatusPresenter createPresenter() {
        // The activity is passed both as context and as the view the presenter calls back.
        return new AccountCheckStatusPresenter(this, this);
    }

    @Override
    public void toEditMerchant(EditMerchantInfoEntity.DataBean infoEntity) {
        // A null result is ignored and keeps any earlier infoEntity.
        if (infoEntity != null) {
            this.infoEntity = infoEntity;
            // The server's reason replaces the explain text shown in the error panel.
            tvWrongStatusTitle.setText(this.infoEntity.getReason());
            // The shop id is saved only when it is non-empty, so an empty value never overwrites
            // one already stored.
            if (!TextUtils.isEmpty(this.infoEntity.getShop_id())) {
                SharePreferenceUtil.putSaveString(this, "shop_id", this.infoEntity.getShop_id());
            }
        }
    }

    @Override
    public void setWebView(String url) {
        activeWebview.loadUrl(url);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Built here so that the client exists before onStart connects it.
        client = new GoogleApiClient.Builder(this).addApi(AppIndex.API).build();
    }

    /**
     * Builds a new completed VIEW action on each call; onStart and onStop each build their own.
     */
    public Action getIndexApiAction() {
        Thing object = new Thing.Builder()
                .setName("AccountCheckStatus Page")
                .setUrl(Uri.parse("http://[ENTER-YOUR-URL-HERE]"))
                .build();
        return new Action.Builder(Action.TYPE_VIEW)
                .setObject(object)
                .setActionStatus(Action.STATUS_TYPE_COMPLETED)
                .build();
    }

    @Override
    public void onStart() {
        super.onStart();

        // The client is connected before the index session starts. onStop ends the session before
        // disconnecting, in the reverse order.
        client.connect();
        AppIndex.AppIndexApi.start(client, getIndexApiAction());
    }

    @Override
    public void onStop() {
        super.onStop();

        AppIndex.AppIndexApi.end(client, getIndexApiAction());
        client.disconnect();
    }
}
