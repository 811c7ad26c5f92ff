/*
 * Shows the merchant's store profile with a menu of entries and routes taps on those entries to
 * other screens. The presenter built in createPresenter loads store info whenever the fragment
 * resumes or is shown again, and its reply arrives in setStoreInfo. setStoreInfo caches a few
 * values in shared preferences, fills the header, and then restricts entries according to the
 * group id read in setupViews. Version detection starts in requestNetworkData and reports through
 * setVersionStatus, which reads its flag from preferences. onViewClicked is the one handler for
 * every bound entry and packs the extras each target screen reads.
 */
package selvania.wk.com.storeboxmerchant.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AboutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.DoorStoreQRCodeActivty;
import selvania.wk.com.storeboxmerchant.activity.merchant.FundSettlementActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.VIPServerActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.WebBusinessInformationActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StoreInfoEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.UpDateHeadImg;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.NewMerchantView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.NewMerchantPresenter;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * Implements NewMerchantView so that the presenter can push version and store results back into
 * these views.
 */
public class VIPMerchantFragment extends MvpFragment<NewMerchantPresenter> implements NewMerchantView {

    /**
     * These fields are filled by ButterKnife.bind in setupViews and set to null again by unbind in
     * onDestroyView.
     */
    @BindView(R.id.tv_show_new)
    TextView tvShowNew;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_property)
    TextView tvProperty;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_is_payment)
    TextView tvIsPayment;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.tv_is_vip)
    TextView tvIsVip;
    @BindView(R.id.rely_vip)
    RelativeLayout rely_vip;
    @BindView(R.id.iv_shop)
    ImageView iv_shop;
    @BindView(R.id.tv_cutover_arrow)
    TextView tv_cutover_arrow;
    @BindView(R.id.lily_button)
    LinearLayout lily_button;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;

    /**
     * The field names differ from the ids (set_qr_code_manage, set_shop_manager). Both are
     * clickable entries, and some roles grey them out.
     */
    @BindView(R.id.set_qr_code_manage)
    TextView tvQRCodeManage;
    @BindView(R.id.set_shop_manager)
    TextView tvShopManager;

    Unbinder unbinder1;
    /**
     * Binding returned in setupViews and released in onDestroyView.
     */
    private Unbinder unbinder;
    /**
     * Role id read once per view creation; setStoreInfo switches on it to decide which entries
     * stay enabled.
     */
    private String mGroupId;
    /**
     * Last pay status received from setStoreInfo, passed to the VIP screen as isPay. It stays 0
     * until the first result arrives.
     */
    private int mPayStatus;

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_vipmerchant;
    }

    @Override
    protected void setupViews(View view) {
        // Binding comes first because every later step touches the bound fields.
        unbinder = ButterKnife.bind(this, view);
        // Read here rather than in setStoreInfo, so a changed group id only takes effect after the
        // view is created again.
        mGroupId = SharePreferenceUtil.getString(getActivity(), "group_id");

    }

    @Override
    protected void setListener() {
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Fragments switched with show and hide do not get onResume, so this reloads store info
        // each time the fragment becomes visible again.
        if (!hidden) {
            mvpPresenter.getStoreInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from any screen opened by onViewClicked
        // refreshes the header.
        mvpPresenter.getStoreInfo();

    }

    @Override
    protected NewMerchantPresenter createPresenter() {
        return new NewMerchantPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // Only the version check starts here; loading store info is left to onResume and
        // onHiddenChanged.
        mvpPresenter.detectionversion();
    }


    @Override
    public void setVersionStatus() {
        // Only the exact string "1" shows the badge. Calling equals on the literal sends a missing
        // preference value to the hide branch.
        if ("1".equals(SharePreferenceUtil.getString(getContext(), "newVersionStatus"))) {
            tvShowNew.setVisibility(View.VISIBLE);
        } else {
            tvShowNew.setVisibility(View.GONE);

        }
    }

    /**
     * Does nothing; this screen fills its header from setStoreInfo.
     */
    @Override
    public void setShopInfo(String shopName, String account, String address, boolean isVipMerchant) {

    }

    @Override
    public void setStoreInfo(StoreInfoEntity.DataBean data) {

        // A null result leaves the views, the cached preferences and mPayStatus as they were.
        if (data!=null){
                    // Stores the shop name and two flags as strings for later reads by key; the
                    // ints go through String.valueOf, so 1 is saved as "1".
                    SharePreferenceUtil.putSaveString(getActivity(), "shopname", data.getShop_name());
                    SharePreferenceUtil.putSaveString(getActivity(), "is_vip_merchant", String.valueOf(data.getIs_vip_merchant()));
                    SharePreferenceUtil.putSaveString(getActivity(), "pay_status", String.valueOf(data.getPay_status()));
                    title.setText(data.getAccount());
                    // The image is loaded into a SimpleTarget and set on iv_shop in
                    // onResourceReady rather than loaded straight into the view. The error
                    // drawable covers a failed load, and 5 is passed to GlideRoundTransform.
                    Glide.with(this)
                            .load(data.getShop_head_image())
                            .error(R.mipmap.take_out_no_photo)
                            .transform(new GlideRoundTransform(getActivity(), 5))
                            .into(new SimpleTarget<GlideDrawable>() {
                                @Override
                                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {

                                    iv_shop.setImageDrawable(glideDrawable);
                                }
                            });
                    // Kept for onViewClicked, which forwards it to the VIP screen.
                    mPayStatus=data.getPay_status();
                    tvMerchantName.setText(data.getMerchant_name());
                    tvStoreName.setText(data.getShop_name());
                    // Only 1 counts as VIP; any other value, such as 0, takes the
                    // ordinary-merchant branch. The ivVip visibility set here is later read back
                    // in onViewClicked as the VIP flag.
                    if (1 == data.getIs_vip_merchant()) {
                        setIsVip(View.VISIBLE, View.GONE);
                        tvIsPayment.setText("\uff08VIP\u5546\u6237\uff09");
                    } else {
                        setIsVip(View.GONE, View.VISIBLE);
                        tvIsPayment.setText("\uff08\u666e\u901a\u5546\u6237\uff09");

                    }
                    // These entries are made visible on every non-null result, so they appear once
                    // data has arrived.
                    lily_button.setVisibility(View.VISIBLE);
                    tv_cutover_arrow.setVisibility(View.VISIBLE);
                    tvInfo.setVisibility(View.VISIBLE);
                    tvIsVip.setVisibility(View.VISIBLE);
                    rely_vip.setVisibility(View.VISIBLE);
                    // The account role decides which entries stay usable
                    switch (mGroupId) {
                        // Group "1" keeps every entry enabled and only sets its role label.
                        case "1":
                            tvProperty.setText("\uff08\u8001\u677f\uff09");
                            break;
                        // Group "2" has the most restrictions: five entries lose their click and
                        // are drawn in the disabled color.
                        case "2":
                            tvProperty.setText("\uff08\u5e97\u5458\uff09");
                            // setClickable(false) holds because the click listeners were attached
                            // earlier in setupViews. Setting a listener again later would make the
                            // view clickable again.
                            tvIsVip.setClickable(false);
                            tvInfo.setClickable(false);
                            tvQRCodeManage.setClickable(false);
                            tvShopManager.setClickable(false);
                            tv_cutover_arrow.setClickable(false);
                            tvIsVip.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tvInfo.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tvQRCodeManage.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tvShopManager.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tv_cutover_arrow.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            break;
                        // Group "3" keeps the QR code and shop manager entries but locks the VIP,
                        // info and store-switch entries.
                        case "3":
                            tvProperty.setText("\uff08\u5e97\u957f\uff09");
                            tvIsVip.setClickable(false);
                            tvInfo.setClickable(false);
                            tv_cutover_arrow.setClickable(false);
                            tvIsVip.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tvInfo.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            tv_cutover_arrow.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            break;
                        // Any other group id sets its own label and locks only the VIP entry. No
                        // branch re-enables an entry, so a lock lasts until the view is created
                        // again.
                        default:
                            tvProperty.setText("\uff08\u8d22\u52a1\uff09");
                            tvIsVip.setClickable(false);
                            tvIsVip.setTextColor(getResources().getColor(R.color.btn_clickable_false));
                            break;
                    }
        }

    }

    /**
     * Applies vipGone to both the VIP icon and the VIP entry, so the two always share one
     * visibility.
     */
    private void setIsVip(int vipGone, int isVipGone) {
        ivVip.setVisibility(vipGone);
        tvIsVip.setVisibility(vipGone);
    }

    private void setAccountType(int vipGone, String name) {
        rely_vip.setVisibility(vipGone);
        tvProperty.setText(name);
    }

    /**
     * The one handler for all eight clickable entries. These ids must match the views the binder
     * attaches listeners to, and the switch dispatches on the same ids.
     */
    @OnClick({R.id.tv_cutover_arrow, R.id.set_qr_code_manage, R.id.set_shop_manager, R.id.set_my_wallet, R.id.set_about_dianlf, R.id.tv_info, R.id.tv_is_vip, R.id.rely_setting})

    public void onViewClicked(View view) {
        // A fresh Bundle for each tap; only branches whose target screen reads extras put anything
        // in it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.tv_cutover_arrow:
                    // isMy = 1 is the only extra passed to store selection.
                    bundle.putInt("isMy", 1);
                    toActivity(SelectStoreActivity.class,bundle);
                break;
            case R.id.set_qr_code_manage:
                // shop_id is read from preferences at tap time, so the QR screen gets whatever
                // shop is saved at that moment.
                bundle.putString("shop_id", SharePreferenceUtil.getSaveString(getActivity(), "shop_id"));
                toActivity(DoorStoreQRCodeActivty.class, bundle);
                break;
            case R.id.set_shop_manager:
                // Two entries open MerchantManageActivity; manage_type 1 here and 2 for
                // rely_setting tell them apart.
                bundle.putInt("manage_type", 1);
                toActivity(MerchantManageActivity.class, bundle);
                break;
            case R.id.set_my_wallet:
                toActivity(FundSettlementActivity.class);
                break;
            case R.id.rely_setting:
                bundle.putInt("manage_type", 2);
                toActivity(MerchantManageActivity.class, bundle);
                break;
            case R.id.set_about_dianlf:
                toActivity(AboutActivity.class);
                break;
            case R.id.tv_info:
                toActivity(WebBusinessInformationActivity.class);
                break;
            case R.id.tv_is_vip:

                boolean isVip;
                // VIP state comes from the icon visibility set in setStoreInfo: visible gives 1,
                // and GONE or INVISIBLE gives 0.
                isVip = ivVip.getVisibility() == View.VISIBLE;
                bundle.putInt("isVIP", isVip ? 1 : 0);
                bundle.putInt("isPay", mPayStatus);
                toActivity(VIPServerActivity.class, bundle);
                break;
        }
    }
    @Override
    public void onDestroyView() {
        // unbind clears the bound fields and their click listeners; the next setupViews binds the
        // new view again.
        super.onDestroyView();
        unbinder.unbind();
        // Stops delivery of UpDateHeadImg events to onEventMainThread below.
        EventBus.getDefault().unregister(this);

    }

    /**
     * By the EventBus naming convention this runs on the main thread. After a head image change it
     * reloads the data, and the store info reply goes through setStoreInfo again to redraw the
     * image.
     */
    public void onEventMainThread(UpDateHeadImg head) {
        mvpPresenter.initData();
        mvpPresenter.getStoreInfo();
    }
}
