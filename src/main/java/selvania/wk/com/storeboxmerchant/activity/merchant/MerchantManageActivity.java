/*
 * Shows one of two settings menus for the current shop, chosen by the MANAGE_TYPE intent extra,
 * and routes taps on menu rows either straight to other activities or through
 * MerchantManagePresenter. setupViews loads the layout, binds the views, reads shop_id from
 * preferences and then runs initView, which also reads group_id to hide rows that group may not
 * use. Presenter results come back through the MerchantManageView callbacks below. Two of them
 * open web-backed screens only when the returned code is "1" and otherwise show a no-permission
 * toast.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.MerchantManageView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.MerchantManagePresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.views.SettingsItemView;

/**
 * 商家信息管理
 */

public class MerchantManageActivity extends MvpActivity<MerchantManagePresenter> implements MerchantManageView {

    /**
     * Intent extra key. The value 1, or extras that lack this key, selects the store-management
     * section, and any other int selects account settings.
     */
    public static final String MANAGE_TYPE = "manage_type";

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.set_shop_info)
    SettingsItemView setShopInfo;
    @BindView(R.id.set_clerk_manage)
    SettingsItemView setClerkManage;
    @BindView(R.id.set_caiwu_account_manage)
    SettingsItemView setCaiwuAccountManage;
    @BindView(R.id.set_scheduling_manage)
    SettingsItemView setSchedulingManage;
    @BindView(R.id.set_table_manage)
    SettingsItemView setTablManage;
    @BindView(R.id.ll_shop_manager)
    LinearLayout llShopManager;
    @BindView(R.id.set_printer_setting)
    SettingsItemView setPrinterSetting;
    @BindView(R.id.set_message_notice_setting)
    SettingsItemView setMessageNoticeSetting;
    @BindView(R.id.set_im_setting)
    SettingsItemView setImSetting;
    @BindView(R.id.set_change_password_setting)
    SettingsItemView setChangePasswordSetting;
    @BindView(R.id.ll_account_setting)
    LinearLayout llAccountSetting;

    private String mShopId;
    private String group;


    @Override
    protected MerchantManagePresenter createPresenter() {
        return new MerchantManagePresenter(this, this);
    }


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_merchant_manage);
        // Binding must come after setContentView, because every bound id is required to exist in
        // the inflated layout.
        ButterKnife.bind(this);

        // mShopId is read once here and sent with every tap that needs a shop, so a stored shop
        // change is not seen until setupViews runs again.
        mShopId = SharePreferenceUtil.getSaveString(this, "shop_id");

        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {

    }


    private void initView() {
        // Any group value other than "1", including a missing one, leads to permissionHandle
        // below.
        group = SharePreferenceUtil.getString(mContext, "group_id");

        Bundle extras = getIntent().getExtras();
        // With no extras at all, neither section's visibility is changed and the title is not set,
        // so the layout's own defaults stay in effect.
        if (extras != null) {
            int type = extras.getInt(MANAGE_TYPE, 1);

            if (type == 1) {
                llShopManager.setVisibility(View.VISIBLE);
                llAccountSetting.setVisibility(View.GONE);

                title.setText("门店管理");

                if (!"1".equals(group)) {
                    permissionHandle();
                }
            } else {
                llShopManager.setVisibility(View.GONE);
                llAccountSetting.setVisibility(View.VISIBLE);

                title.setText("账户设置");
            }
        }
    }

    /**
     * Every group that reaches here loses the finance-account row, and group "2" also loses the
     * clerk, scheduling and table rows. For example, group "3" keeps clerk, scheduling and table
     * but not finance.
     */
    private void permissionHandle() {
        setCaiwuAccountManage.setVisibility(View.GONE);

        if ("2".equals(group)) {
            setClerkManage.setVisibility(View.GONE);
            setSchedulingManage.setVisibility(View.GONE);
            setTablManage.setVisibility(View.GONE);
        }
    }


    @OnClick({R.id.btn_back, R.id.set_shop_info, R.id.set_clerk_manage, R.id.set_caiwu_account_manage, R.id.set_scheduling_manage, R.id.set_table_manage, R.id.set_printer_setting, R.id.set_message_notice_setting, R.id.set_im_setting, R.id.set_change_password_setting, R.id.set_log_out})
    public void onViewClicked(View view) {

        // A new bundle carrying shop_id is built on every tap, but only the shop-info and
        // scheduling screens receive it.
        Bundle bundle = new Bundle();
        bundle.putString("shop_id", mShopId);

        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.set_shop_info:
                // 添加门店
                toActivity(AddStoreActivity.class, bundle);
                break;
            case R.id.set_clerk_manage:
                // 店员管理
                mvpPresenter.storeAssistantManagerWap(mShopId);
                break;
            case R.id.set_caiwu_account_manage:
                // 财务账户
                mvpPresenter.checkTreasurer(mShopId);
                break;
            case R.id.set_scheduling_manage:
                // 排班管理
                toActivity(ClassesSettingActivity.class, bundle);
                break;
            case R.id.set_table_manage:
                // 桌位管理
                toActivity(CreateAreaActivity.class);
                break;
            case R.id.set_printer_setting:
                // 打印设置
                toActivity(PrintSettingActivity.class);
                break;
            case R.id.set_message_notice_setting:
                // 消息提醒设置
                mvpPresenter.msgSetting();
                break;
            case R.id.set_change_password_setting:
                // 修改密码
                toActivity(ModifyPwdActivity.class);
                break;
            case R.id.set_log_out:
                // 注销登录
                mvpPresenter.logout();
                break;
        }

    }


    /**
     * 消息提醒设置
     *
     * @param code
     * @param loadUrl
     */
    @Override
    public void msgSettingWap(String code, String loadUrl) {
        // Only the exact string "1" grants access, and null or any other code shows the
        // no-permission toast. The URL goes under the key loadUrl, which MessageSettingActivity
        // reads.
        if ("1".equals(code)) {
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", loadUrl);
            toActivity(MessageSettingActivity.class, bundle);
        } else {
            showToast("暂无权限");
        }
    }

    /**
     * 财务账户
     *
     * @param webUrl
     */
    @Override
    public void checkTreasurer(String webUrl) {
        // Opens the finance screen without checking any code, and passes the URL under the key
        // webUrl instead of loadUrl.
        Bundle bundle = new Bundle();
        bundle.putString("webUrl", webUrl);
        toActivity(TreasurerManageActivity.class, bundle);
    }

    /**
     * 店员管理
     *
     * @param code
     * @param webUrl
     */
    @Override
    public void checkStoreAssistantManagerWap(String code, String webUrl) {
        if ("1".equals(code)) {
            Bundle bundle = new Bundle();
            bundle.putString("loadUrl", webUrl);
            toActivity(StoreAssistantManagerWapActivity.class, bundle);
        } else {
            showToast("暂无权限");
        }
    }


    /**
     * 注销登录
     */
    @Override
    public void setLogoutSuccess() {
        // StoreApplication.clearSharePre runs before the login screen is started, and then this
        // activity is closed through finishActivity.
        StoreApplication.clearSharePre(this);

        toActivity(LoginActivity.class);

        finishActivity(this);
    }
}
