/*
 * Hub screen for in-store ordering. It shows today's order count and earnings, an on/off switch,
 * and whether three setup steps are done, and it opens a screen for each. initView and onResume
 * ask the presenter for the shop's order info, which comes back through setShopOrderInfo to
 * refresh the views and write the switch state and attribute group title to shared preferences.
 * Toggling the switch calls the presenter; its answer in shopOrderSwitch either confirms the
 * change and posts a ShopOrderEvent on EventBus, or reverts the switch and shows the error
 * message. Marketing strings from the launching intent are passed on to the generalize screen.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.DianCanGeneralizeActivity;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.shopOrder.ShopOrderIndexEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class ShopOrderActivity extends MvpActivity<ShopOrderPresenter> implements ShopOrderView, View.OnClickListener, SwitchView.OnStateChangedListener {

    @BindView(R.id.lily_order)
    LinearLayout btnShopOrder;
    @BindView(R.id.today_shop_order_form)
    TextView todayShopOrderForm;
    @BindView(R.id.today_shop_order_earning)
    TextView todayShopOrderEarning;
    @BindView(R.id.iv_setting_type)
    ImageView iv_setting_type;
    @BindView(R.id.rl_order_setting)
    RelativeLayout rl_order_setting;
    @BindView(R.id.iv_commodity_type)
    ImageView iv_commodity_type;
    @BindView(R.id.rely_commodity)
    RelativeLayout rely_commodity;
    @BindView(R.id.iv_binding_type)
    ImageView iv_binding_type;
    @BindView(R.id.rl_serve_setting)
    RelativeLayout rl_serve_setting;
    @BindView(R.id.rely_binding_setting)
    RelativeLayout rely_binding_setting;
    @BindView(R.id.shop_order_switch)
    SwitchView shopOrderSwitch;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.rely_generalize)
    RelativeLayout rely_generalize;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    /**
     * These six strings come from the launching intent's extras and are only forwarded when
     * opening DianCanGeneralizeActivity; each stays null when the intent carries no extras.
     */
    private String mCouponsubTitle;
    private String mCouponHasHistory;
    private String hasHistory;
    private String subTitle;
    private String historyUrl;
    private String webtTitle;
    SPUtils spUtils;
    /**
     * Built on the first tap of the help button and reused on later taps.
     */
    private AlertDialog mTitleDialog;

    @Override
    protected ShopOrderPresenter createPresenter() {
        return new ShopOrderPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);
        initView();
        // Extras are read after the first info request, which does not depend on them.
        getIntentData();
    }

    private void initView() {
        title.setText("自助点单");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        mvpPresenter.getShopOderInfo();
        spUtils = new SPUtils("outSide_Catering_Setting", this);
    }

    private void getIntentData() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            webtTitle = bundle.getString("market_title");
            hasHistory = bundle.getString("has_history");
            subTitle = bundle.getString("sub_title");
            historyUrl = bundle.getString("history_url");
            mCouponHasHistory = bundle.getString("couponHasHistory");
            mCouponsubTitle = bundle.getString("couponsubTitle");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading here refreshes the counts and the setup-step icons after the user returns from
        // any of the setting screens this activity opens.
        mvpPresenter.getShopOderInfo();
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        rl_order_setting.setOnClickListener(this);
        rely_commodity.setOnClickListener(this);
        btnShopOrder.setOnClickListener(this);
        shopOrderSwitch.setOnStateChangedListener(this);
        rely_binding_setting.setOnClickListener(this);
        rely_generalize.setOnClickListener(this);
        rl_serve_setting.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.rl_order_setting:
                toActivity(ShopOrderSetActivity.class);
                break;
            case R.id.lily_order:
                toActivity(ShopOrderListActivity.class);
                break;
            case R.id.rely_binding_setting:
                toActivity(TableStickBindingActivity.class);
                break;
            case R.id.rely_commodity:
                toActivity(ShopOrderGoodsRepoActivity.class);
                break;
            case R.id.rl_serve_setting:
                toActivity(TableStickActivity.class);
                break;
            case R.id.tv_right:
                showTitleDialog();
                break;
            case R.id.rely_generalize:
                // Forwards the six intent strings under the same keys they arrived with, plus
                // page_type 0.
                Bundle bundle1 = new Bundle();
                bundle1.putString("couponHasHistory",mCouponHasHistory);
                bundle1.putString("couponsubTitle",mCouponsubTitle);
                bundle1.putString("market_title", webtTitle);
                bundle1.putString("has_history",hasHistory);
                bundle1.putString("sub_title", subTitle);
                bundle1.putString("history_url", historyUrl);
                bundle1.putInt("page_type", 0);
                toActivity(DianCanGeneralizeActivity.class,bundle1);
                break;
            default:
                break;
        }
    }


    private void showTitleDialog() {
        // Built once. The OK listener dismisses through the field, which builder.create() assigns
        // before the dialog can be shown or clicked.
        if (mTitleDialog == null) {
            View contentView = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(contentView);
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.LodingDialog);
            builder.setView(contentView);
            RecyclerView listView = (RecyclerView) contentView.findViewById(R.id.listview);
            TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
            Button btnOk = (Button) contentView.findViewById(R.id.bt_ok);
            tvTitle.setText("免费扫码点单，一桌一码避免错单，自动打印小票，节省40%以上人力成本。");
            List<String> list = new ArrayList<>();
            list.add("1、点单信息配置");
            list.add("2、后台添加商品");
            list.add("3、绑定并粘贴服务贴");
            list.add("4、店内提示引导");
            // The four numbered setup steps are listed in the dialog's RecyclerView through
            // DialogAdapter.
            listView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(list);
            listView.setAdapter(adapter);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = builder.create();
        }
        mTitleDialog.show();
    }

    @Override
    public void setShopOrderInfo(ShopOrderIndexEntity.DataBean bean) {
        // A null bean leaves every view and stored value as it was.
        if (bean != null) {
            todayShopOrderForm.setText(bean.getBill_num());
            todayShopOrderEarning.setText(bean.getActual_fee());
            // An open value of 1 turns the switch on; any other value shows it off. The three
            // icons follow the same rule: for example, set_food 1 picks order_labelon_set_icon,
            // while set_food 0 picks order_label_icon.
            shopOrderSwitch.setOpened(bean.getOpen() == 1 ? true : false);
            iv_setting_type.setBackgroundResource(1 == bean.getSet_inorder() ? R.mipmap.order_labelon_set_icon : R.mipmap.order_label_icon);
            iv_commodity_type.setBackgroundResource(1 == bean.getSet_food() ? R.mipmap.order_labelon_set_icon : R.mipmap.order_label_icon);
            iv_binding_type.setBackgroundResource(1 == bean.getSet_stick() ? R.mipmap.order_labelon_set_icon : R.mipmap.order_label_icon);

            // Stores the raw open value under "InStoreOrderSwitch", the same key shopOrderSwitch
            // writes 1 or 2 to after a toggle.
            SharePreferenceUtil.putInt(this, "InStoreOrderSwitch", bean.getOpen());
            SharePreferenceUtil.putString(this, "attribute_group_title", bean.getAttribute_group_title());
        }
    }

    @Override
    public void shopOrderSwitch(boolean isSuccess, boolean isOpen, String failResult) {
        if (isSuccess) {
            EventBus.getDefault().post(new ShopOrderEvent(isOpen));
            if (isOpen) {

                ToastUtil.show(this, "打开成功");
                shopOrderSwitch.setOpened(true);
                SharePreferenceUtil.putInt(this, "InStoreOrderSwitch", 1);
            } else {
                ToastUtil.show(this, "关闭成功");
                shopOrderSwitch.setOpened(false);
                SharePreferenceUtil.putInt(this, "InStoreOrderSwitch", 2);
            }
        } else {
            shopOrderSwitch.setOpened(!isOpen);
            showFailDialog(failResult);
        }
    }

    private void showFailDialog(String failResult) {
        // Both callbacks are empty, so the dialog only displays failResult and no action follows
        // either button.
        CommonDialog.createDialog(this, false, true, false, true).setMessage(failResult).setTextOk("确定").setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onCancelCallback() {

            }

            @Override
            public void onOkCallback() {

            }
        }).show();
    }

    @Override
    public void toggleToOn(SwitchView view) {
        mvpPresenter.switchShopOrder(true);
    }

    @Override
    public void toggleToOff(SwitchView view) {
        mvpPresenter.switchShopOrder(false);
    }

}
