/*
 * Drives the screen for the store's own takeout service: today's order count and earnings, an
 * on/off switch for the service, a second switch and status badge for fengniao delivery, and
 * entries to orders, settings, goods, sales, sharing and promotion. initView and onResume ask the
 * presenter for data through getOutCaterInfo; the presenter answers through the OutCateringView
 * callbacks setOutCaterInfo, outCaterSwitch, openService and showAdDialog. setOutCaterInfo stores
 * mStatus, serviceStatus, mFee, mDeliveryFee and openMsg, which onClick later reads to pick a
 * destination screen. The dialogs and the promotion popup are built on first use and kept in
 * fields for reuse.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OutCaterEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutCateringView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutCateringPresenter;
import selvania.wk.com.storeboxmerchant.utils.PopwindowUtils;
import selvania.wk.com.storeboxmerchant.utils.SPUtils;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/**
 * 自有外卖页面
 */

public class OutsideCateringActivity extends MvpActivity<OutCateringPresenter> implements OutCateringView, View.OnClickListener {
    /**
     * Filled by the generated ViewBinder when ButterKnife.bind runs; these fields must stay
     * non-private for it to assign them.
     */
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.today_out_order_form)
    TextView todayOutOrderForm;
    @BindView(R.id.today_out_earning)
    TextView todayOutEarning;
    @BindView(R.id.btn_out_order)
    TextView btnOutOrder;
    @BindView(R.id.btn_out_setting)
    TextView btnOutSetting;
    @BindView(R.id.btn_out_goods)
    TextView btnOutGoods;
    @BindView(R.id.btn_open_fengniao_delivery)
    RelativeLayout btnFengniaoDelivery;
    @BindView(R.id.ll_fengniao_delivery)
    LinearLayout llFengniaoDelivery;
    @BindView(R.id.img_status_inview)
    ImageView imgStatusInview;
    @BindView(R.id.out_cater_switch)
    SwitchView mOutSwitch;
    @BindView(R.id.switch_delivery)
    SwitchView mDeliverySwitch;
    @BindView(R.id.btn_out_share)
    TextView btnOutShare;
    @BindView(R.id.btn_out_promote)
    TextView btnOutPromote;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.out_cater_promote_layout)
    LinearLayout outCaterPromoteLayout;
    @BindView(R.id.btn_commodity_sales)
        TextView btnCommoditySales;

    /**
     * Delivery application status from the server: "0", "1" and "2" are the cases handled; any
     * other value, or null, leaves the badge and switch as they were and makes the delivery row do
     * nothing.
     */
    private String mStatus;
    /**
     * Only read when mStatus is "2": "1" means delivery is on, "2" means off.
     */
    private String serviceStatus;
    /**
     * Passed on only when mStatus is "2", under the key mFee.
     */
    private String mFee;
    private String mDeliveryFee;
    /**
     * True when a tap on the delivery switch should ask to turn delivery on, that is, while it is
     * currently off; openService and setOutCaterInfo keep it inverted relative to the switch
     * state.
     */
    private boolean isOpenDelivery;
    private AlertDialog mTitleDialog;
    /**
     * Confirmation for turning delivery off; commonDialog below is the one for turning it on.
     */
    private CommonDialog dialog;
    CommonDialog setAdDialog;
    CommonDialog noAdDialog;
    /**
     * Preferences store named "outSide_Catering_Setting"; written by setOutCaterInfo.
     */
    SPUtils spUtils;
    /**
     * Taken from the server entity and forwarded to FengniaoDeliveryActivity as open_msg.
     */
    private String openMsg;
    /**
     * Built lazily by showPromotePop and closed again when its marketing button is tapped.
     */
    PopupWindow promotePop;

    private CommonDialog commonDialog;

    @Override
    protected OutCateringPresenter createPresenter() {
        // The activity passes itself twice: presumably as context and as the OutCateringView that
        // receives results.
        return new OutCateringPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // Views must be bound right after the layout is set, before initView touches title or
        // tvRight.
        setContentView(R.layout.activity_out_cratering);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        title.setText("自有外卖");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        mvpPresenter.getOutCaterInfo();
        // The store is created after the info request is sent, so setOutCaterInfo relies on the
        // response arriving asynchronously, after this line.
        spUtils = new SPUtils("outSide_Catering_Setting", this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes counts and switch states each time the screen returns to the foreground, e.g.
        // after changing settings in a child screen.
        mvpPresenter.getOutCaterInfo();
    }

    @Override
    protected void setListener() {
        tvRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        mDeliverySwitch.setOnClickListener(this);
        btnOutSetting.setOnClickListener(this);
        btnOutGoods.setOnClickListener(this);
        btnOutOrder.setOnClickListener(this);
        llFengniaoDelivery.setOnClickListener(this);
        btnCommoditySales.setOnClickListener(this);
        mOutSwitch.setOnClickListener(this);
        btnOutShare.setOnClickListener(this);
        // Merchants whose saved group_id is "2" get the promote button hidden and no click
        // listener on it; for any other or empty value it is clickable.
        if (!TextUtils.isEmpty(SharePreferenceUtil.getString(this, "group_id"))
                && SharePreferenceUtil.getString(this, "group_id").equals("2")) {
            btnOutPromote.setVisibility(View.INVISIBLE);
        } else {
            btnOutPromote.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                showTitleDialog();
                break;
            // Routes by the remembered state: isOpenDelivery true shows the turn-on confirmation,
            // false the turn-off confirmation.
            case R.id.switch_delivery:
                if (isOpenDelivery) {
                    showCommonDialog(true);
                } else {
                    showCommonDialog(false);
                }
                break;
            case R.id.ll_fengniao_delivery:
                // Status "0" opens the application screen with the delivery fee and open_msg; "1"
                // and "2" both open the status screen, with "2" also passing mFee.
                if (!TextUtils.isEmpty(mStatus) && "0".equals(mStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("STATUS", mStatus);
                    bundle.putString("DeliveryFee", mDeliveryFee);
                    bundle.putString("open_msg", openMsg);
                    toActivity(FengniaoDeliveryActivity.class,bundle);
                } else if (!TextUtils.isEmpty(mStatus) && "1".equals(mStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("STATUS", mStatus);
                    toActivity(FengniaoStatusActivity.class,bundle);
                } else if (!TextUtils.isEmpty(mStatus) && "2".equals(mStatus)) {
                    Bundle bundle = new Bundle();
                    bundle.putString("STATUS", mStatus);
                    bundle.putString("mFee", mFee);
                    toActivity(FengniaoStatusActivity.class,bundle);
                }
                break;
            // Sends the switch's current state, so the server is asked for whatever state the
            // switch now shows; outCaterSwitch reverts it on failure.
            case R.id.out_cater_switch://自有外卖 开启开关
                mvpPresenter.switchOutCater(mOutSwitch.isOpened());
                break;
            case R.id.btn_out_order:
                toActivity(OutOrderActivity.class);
                break;
            case R.id.btn_out_setting:
                toActivity(OutCatSettingActivity.class);
                break;
            case R.id.btn_out_promote:
                showPromotePop();
                break;
            case R.id.btn_out_goods:
                toActivity(OutGoodsRepoActivity.class);
                break;
            // Opens a goods preview page with sharing enabled.
            case R.id.btn_out_share:
                Bundle bundle = new Bundle();
                bundle.putInt("previewType", PreviewWebActivity.PREVIEW_GOODS);
                bundle.putBoolean("is_show_share", true);
                toActivity(PreviewWebActivity.class, bundle);
                break;
            case R.id.btn_commodity_sales:
                toActivity(CommoditySalesActivity.class);
                break;
            // This id belongs to the promotion popup's content view, whose button is wired to this
            // listener in showPromotePop; the popup is closed before navigating.
            case R.id.btn_goto_marketing:
                PopwindowUtils.closePopWindow(promotePop);
                toActivity(CharacterPostersActivity.class);
                break;
        }
    }

    private void showTitleDialog() {
        // Built once and reused, so the help text and four-step list are set up only on the first
        // tap.
        if (mTitleDialog == null) {
            View dialogView = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(dialogView);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this, R.style.LodingDialog);
            dialog.setView(dialogView);
            RecyclerView listView = (RecyclerView) dialogView.findViewById(R.id.listview);
            TextView tvTitle = (TextView) dialogView.findViewById(R.id.tv_title);
            Button btnOK = (Button) dialogView.findViewById(R.id.bt_ok);
            tvTitle.setText("\u770b\u56fe\u9009\u83dc\u81ea\u52a9\u4e0b\u5355\uff0c\u65e0\u9700\u624b\u5de5\u8bb0\u5355\uff0c\u4f18\u60e0\u529b\u5ea6\u7075\u6d3b\u53ef\u63a7\u3002\u96f6\u4f63\u91d1\uff0c\u96f6\u6210\u672c\uff0c\u514d\u53d7\u7b2c\u4e09\u65b9\u5e73\u53f0\u538b\u69a8\uff0c\u79ef\u7d2f\u5c5e\u4e8e\u81ea\u5df1\u95e8\u5e97\u7684\u6d41\u91cf\u3002");
            List<String> list = new ArrayList<>();
            list.add("1、设置外卖商品");
            list.add("2、完善外卖配置");
            list.add("3、打开外卖开关");
            list.add("4、分享推广");
            listView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(list);
            listView.setAdapter(adapter);
            btnOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mTitleDialog.dismiss();
                }
            });
            // Assigned after the OK listener is attached; the listener reads the field only when
            // clicked, by which time it is set.
            mTitleDialog = dialog.create();
        }
        mTitleDialog.show();
    }

    /**
     * isOpen selects which of two cached confirmation dialogs to show; confirming calls the
     * presenter, cancelling resets the switch to the state it had before the tap.
     */
    private void showCommonDialog(boolean isOpen) {


        if (isOpen) {
            if(commonDialog==null){
                commonDialog = CommonDialog.createDialog(this, true, true, true, true)
		                .setTitle("您确定要开启蜂鸟配送吗？")
		                .setMessage("开启后在今日外卖订单里面将会显示一键蜂鸟操作按钮")
		                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.switchDelivery(true);
	                    commonDialog.dismiss();
                    }

                    @Override
                    public void onCancelCallback() {
                        // Cancelling a turn-on request sets the switch back to off.
                        mDeliverySwitch.setOpened(false);
	                    commonDialog.dismiss();
                    }
                });
            }
            commonDialog.show();

        } else {
	        if(dialog==null){
                dialog = CommonDialog.createDialog(this, true, true, true, true)
                        .setTitle("您确定要关闭蜂鸟配送吗？")
                        .setMessage("关闭后在今日外卖订单里面将不再显示一键蜂鸟操作按钮")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mvpPresenter.switchDelivery(false);
	                            dialog.dismiss();
                            }

                            @Override
                            public void onCancelCallback() {
                                // Cancelling a turn-off request sets the switch back to on.
                                mDeliverySwitch.setOpened(true);
	                            dialog.dismiss();
                            }
                        });
            }
            dialog.show();
        }

    }

    /**
     * Result of switchDelivery: on success isOpenDelivery flips so the next tap asks for the
     * opposite action; on failure only the switch is reversed.
     */
    @Override
    public void openService(boolean isSuccess, boolean isOpen) {
        if (isSuccess) {
            if (isOpen) {
                ToastUtil.show(OutsideCateringActivity.this, "打开成功");
                // Delivery is now on, so the next tap should offer to turn it off.
                isOpenDelivery = false;
            } else {
                ToastUtil.show(OutsideCateringActivity.this, "关闭成功");
                isOpenDelivery = true;
            }
        } else {
            // Failure restores the switch to the state before the request, e.g. a failed turn-on
            // puts it back to off.
            mDeliverySwitch.setOpened(!isOpen);
        }
    }

    /**
     * Null entity leaves the whole screen unchanged.
     */
    @Override
    public void setOutCaterInfo(OutCaterCountEntity entity) {
        if (entity != null) {
            // Earnings always show two decimals: 12.5 becomes "12.50", 3 becomes "3.00".
            DecimalFormat format = new DecimalFormat("0.00");
            String fee = format.format(entity.getTotal_fee());
            todayOutOrderForm.setText(entity.getOrder_num());
            todayOutEarning.setText(fee);
            openMsg = entity.getOpen_msg();
            // Share, promote and the divider line are shown only while the service is on ("1");
            // they are made invisible, not gone, so the layout keeps its space.
            if (entity.getSwitch_waimai().equals("1")) {
                mOutSwitch.setOpened(true);
                btnOutShare.setVisibility(View.VISIBLE);
                btnOutPromote.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                mOutSwitch.setOpened(false);
                btnOutShare.setVisibility(View.INVISIBLE);
                btnOutPromote.setVisibility(View.INVISIBLE);
                viewLine.setVisibility(View.INVISIBLE);
            }
            // These four values are remembered for onClick on the delivery row.
            mStatus = entity.getEle_status();
            serviceStatus = entity.getEle_service_status();
            mFee = entity.getRemain_fee();
            mDeliveryFee = entity.getDelivery_fee();
            // "0": no badge and no switch; "1": reviewing badge, switch hidden; "2": reviewed
            // badge and the switch becomes usable.
            if (!TextUtils.isEmpty(mStatus) && "0".equals(mStatus)) {
                mDeliverySwitch.setVisibility(View.GONE);
                imgStatusInview.setVisibility(View.INVISIBLE);
            } else if (!TextUtils.isEmpty(mStatus) && "1".equals(mStatus)) {
                mDeliverySwitch.setVisibility(View.GONE);
                imgStatusInview.setVisibility(View.VISIBLE);
                imgStatusInview.setBackgroundResource(R.mipmap.take_reviewing);
            } else if (!TextUtils.isEmpty(mStatus) && "2".equals(mStatus)) {
                mDeliverySwitch.setVisibility(View.VISIBLE);
                imgStatusInview.setVisibility(View.VISIBLE);
                imgStatusInview.setBackgroundResource(R.mipmap.take_reviewed);
                // A service status other than "1" or "2" leaves both the switch and isOpenDelivery
                // unchanged.
                if (!TextUtils.isEmpty(serviceStatus) && "1".equals(serviceStatus)) {
                    mDeliverySwitch.setOpened(true);
                    isOpenDelivery = false;
                } else if (!TextUtils.isEmpty(serviceStatus) && "2".equals(serviceStatus)) {
                    mDeliverySwitch.setOpened(false);
                    isOpenDelivery = true;
                }
            }

            // Stores the entity's is_catering value in the outSide_Catering_Setting preferences on
            // every refresh.
            spUtils.put("is_catering", entity.getIs_catering());
        }

    }

    /**
     * Result of switchOutCater; isOpen is the state that was requested.
     */
    @Override
    public void outCaterSwitch(boolean isSuccess, boolean isOpen, String error) {
        if (isSuccess) {
            // Other screens subscribed to OutCaterEvent learn the new state only when the server
            // accepted it.
            EventBus.getDefault().post(new OutCaterEvent(isOpen));

            if (isOpen) {
                ToastUtil.show(OutsideCateringActivity.this, "打开成功");
                btnOutShare.setVisibility(View.VISIBLE);
                btnOutPromote.setVisibility(View.VISIBLE);
                viewLine.setVisibility(View.VISIBLE);
            } else {
                ToastUtil.show(OutsideCateringActivity.this, "关闭成功");
                btnOutShare.setVisibility(View.INVISIBLE);
                btnOutPromote.setVisibility(View.INVISIBLE);
                viewLine.setVisibility(View.INVISIBLE);
            }
        } else {
            // Undoes the optimistic toggle and shows the server's error text.
            mOutSwitch.setOpened(!isOpen);
            showFailDialog(error);
        }
    }

    /**
     * A fresh dialog each time, with empty callbacks, so it is a plain notice.
     */
    private void showFailDialog(String error) {
        CommonDialog.createDialog(this, false, true, false, true)
                .setMessage(error)
                .setTextOk("确定")
                .setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                }).show();
    }

    /**
     * Called by the presenter; posterType is passed through to the poster editor when the merchant
     * chooses to set up an ad.
     */
    @Override
    public void showAdDialog(final int posterType) {
        // Built once, so posterType is fixed by the first call; later calls with a different type
        // reuse the same OK callback.
        if (setAdDialog == null) {
            setAdDialog = CommonDialog.createDialog(this, true, true, true, true);
            setAdDialog.setMessage(getResources().getString(R.string.waimai_ad_setting));
            setAdDialog.setTitle("外卖广告设置");
            setAdDialog.setTextOk("马上设置");
            setAdDialog.setTextCancel("暂不设置");
            setAdDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    Intent intent = new Intent(OutsideCateringActivity.this, ActiveWebActivity.class);
                    intent.putExtra("editType", 2);
                    intent.putExtra("webTitle", "创建个性海报");
                    intent.putExtra("source", 0);
                    intent.putExtra("posterPageType", posterType);
                    startActivity(intent);
                }

                @Override
                public void onCancelCallback() {
                    setAdDialog.dismiss();
                    // Waits 200 ms after dismissing, then shows the no-ad notice only if the ad
                    // dialog has not been reopened meanwhile.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (!setAdDialog.isShowing()) {
                                showNoAdDialog();
                            }
                        }
                    }, 200);
                }
            });
        }
        // Guards against stacking the same dialog if the presenter calls this again while it is
        // already visible.
        if (!setAdDialog.isShowing()) {
            setAdDialog.show();
        }
    }

    /**
     * Reached only from the ad dialog's cancel path; built once and never shown twice at the same
     * time.
     */
    private void showNoAdDialog() {
        if (noAdDialog == null) {
            noAdDialog = CommonDialog.createDialog(this, false, true, false, true);
            noAdDialog.setMessage(getResources().getString(R.string.waimai_ad_no_setting));
            noAdDialog.setTextOk("确定");
            noAdDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {

                }

                @Override
                public void onCancelCallback() {

                }
            });
        }
        if (!noAdDialog.isShowing()) {
            noAdDialog.show();
        }
    }

    private void showPromotePop() {
        if (promotePop == null) {
            View contentView = LayoutInflater.from(OutsideCateringActivity.this).inflate(R.layout.layout_promote_pop, null, false);
            // The popup button is routed to this activity's onClick, handled there under
            // btn_goto_marketing.
            contentView.findViewById(R.id.btn_goto_marketing).setOnClickListener(this);
            promotePop = PopwindowUtils.getInstance(OutsideCateringActivity.this, contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The popup is created full-screen once and then anchored to the title view each time it
        // is shown.
        PopwindowUtils.showPopWindow(promotePop, title);
    }

    @Override
    protected void onCreateBefore() {

    }
}
