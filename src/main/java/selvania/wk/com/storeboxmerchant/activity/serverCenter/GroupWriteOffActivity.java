/*
 * Lets a merchant look up a group-buy order by its write-off code and mark it as written off. When
 * opened with a scanned code, the search bar is hidden and the order from the intent's Entity
 * extra is shown. Otherwise the user types a 15-character code, and the presenter returns the
 * order through setWriteOffItem. Both paths fill the detail panel in setItemEntityView, which
 * records the order number the write-off button later sends to checkoutOrder. A successful
 * write-off arrives in isSuccess, which posts to EventBus and then either closes the screen or
 * updates the panel in place.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.CheckoutOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GroupWriteOffItemEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.GroupWriteOffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.GroupWriteOffPresenter;
import selvania.wk.com.storeboxmerchant.utils.GlideRoundTransform;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**拼团核销*/

public class GroupWriteOffActivity extends MvpActivity<GroupWriteOffPresenter> implements GroupWriteOffView{


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.btn_ok)
    TextView btnOk;
    @BindView(R.id.rely_search)
    RelativeLayout relySearch;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.iv_write_off_type)
    ImageView ivWriteOffType;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_cost_production)
    TextView tvCostProduction;
    @BindView(R.id.tv_group_price)
    TextView tvGroupPrice;
    @BindView(R.id.tv_payment_amount)
    TextView tvPaymentAmount;
    @BindView(R.id.tv_member_status)
    TextView tvMemberStatus;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_consumption_patterns)
    TextView tvConsumptionPatterns;
    @BindView(R.id.tv_consumption_shop)
    TextView tvConsumptionShop;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_payment_time)
    TextView tvPaymentTime;
    @BindView(R.id.tv_group_time)
    TextView tvGroupTime;
    @BindView(R.id.tv_effective_time)
    TextView tvEffectiveTime;
    @BindView(R.id.tv_write_off_time)
    TextView tvWriteOffTime;
    @BindView(R.id.tv_write_off_account)
    TextView tvWriteOffAccount;
    @BindView(R.id.btn_write_off)
    TextView btnWriteOff;
    @BindView(R.id.rely_write_off_des)
    View relyWriteOffDes;

    /**
     * Non-empty only when the screen was opened with a scanned code. It decides whether the search
     * bar shows, which mode flag the write-off sends, and what happens after success.
     */
    private String mScanCode;
    /**
     * Assigned only in setItemEntityView, so it stays null until an order has been displayed.
     */
    private String mOrderNumber;

    private GroupWriteOffItemEntity mItemEntity;
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_group_write_off);
        ButterKnife.bind(this);


        mScanCode = getIntent().getStringExtra("code");

        mItemEntity = (GroupWriteOffItemEntity) getIntent().getSerializableExtra("Entity");
        // With no scanned code, the manual search bar is shown.
        if (TextUtils.isEmpty(mScanCode)){
            relySearch.setVisibility(View.VISIBLE);
        }else {
            relySearch.setVisibility(View.GONE);
        }

        title.setText("核销");

        // A scanned code without an Entity extra leaves the detail panel unfilled.
        if(!TextUtils.isEmpty(mScanCode)){
            if (mItemEntity != null){
                setSanItemEntity(mItemEntity);
            }

        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected GroupWriteOffPresenter createPresenter() {
        return new GroupWriteOffPresenter(this,this);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok, R.id.btn_write_off})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:

                finish();
                break;
            //手动输入 搜索核销券码
            case R.id.btn_ok:
                // The previous result is hidden before validation, so a rejected code does not
                // leave the old order on screen.
                relyWriteOffDes.setVisibility(View.GONE);
                if (TextUtils.isEmpty(etNumber.getText().toString())){
                    ToastUtil.show(this, "请输入核销码");
                    return;
                }
                // The length must be exactly 15: a code of 14 or 16 characters is rejected before
                // any request.
                if (etNumber.getText().toString().length() !=15){
                    ToastUtil.show(this, "您输入的核销码不正确");
                    return;
                }
               mvpPresenter.getOrderDetail(etNumber.getText().toString());
                break;
            //核销
            case R.id.btn_write_off:
                // Sends 1 for a manually entered code and 0 for a scanned one.
                mvpPresenter.checkoutOrder(mOrderNumber,TextUtils.isEmpty(mScanCode)? 1:0);
                break;
        }
    }

    private void setSanItemEntity(GroupWriteOffItemEntity itemEntity) {
        setItemEntityView(itemEntity);
    }

    @Override
    public void setWriteOffItem(GroupWriteOffItemEntity itemEntity) {
        setItemEntityView(itemEntity);

    }

    //赋值
    private void setItemEntityView(GroupWriteOffItemEntity itemEntity) {
        // Shows the panel again after a new search hid it.
        relyWriteOffDes.setVisibility(View.VISIBLE);
        // Stored for the later write-off request; each newly displayed order replaces it.
        mOrderNumber = itemEntity.getOrder_num();
        Glide.with(this).load(itemEntity.getPhoto()).error(R.mipmap.take_out_no_photo)
                .transform(new BitmapTransformation[]{new GlideRoundTransform(this,5)})
                .into(ivImg);
        tvName.setText(itemEntity.getName());
        tvCostProduction.setText("商品原价: "+itemEntity.getOrigin_price());
        tvGroupPrice.setText("成团价格: "+itemEntity.getDiscount_price());
        tvPaymentAmount.setText("支付金额: "+itemEntity.getPay_fee());
        // member_type 1 shows the leader label. The same value also picks the in-store-only
        // consumption text two lines below.
        tvMemberStatus.setText(1 == itemEntity.getMember_type() ?"拼团身份: 团长":"拼团身份: 团员");
        tvPhone.setText("手机号: "+itemEntity.getSnap_phone());
        tvConsumptionPatterns.setText(1 == itemEntity.getMember_type() ?"消费方式: 仅店内消费": "消费方式: 不限");
        tvOrderNumber.setText("订单号: "+itemEntity.getOrder_num());
        tvPaymentTime.setText("支付时间: "+itemEntity.getPay_time());
        tvGroupTime.setText("成团时间: "+itemEntity.getTeam_time());
        tvEffectiveTime.setText("有效期至: "+itemEntity.getExpire_date());
        // All status-dependent views are hidden first, so a previously shown order cannot leave
        // them visible. The switch then shows only what the current status needs.
        btnWriteOff.setVisibility(View.GONE);
        tvWriteOffTime.setVisibility(View.GONE);
        tvWriteOffAccount.setVisibility(View.GONE);
        tvConsumptionShop.setVisibility(View.GONE);
        //订单状态 1未核销 3已失效 4已核销
        int orderStatus = itemEntity.getOrder_status();
        // Example: status 4 shows the shop, time and account lines with the done icon. Status 1
        // shows only the write-off button. Any unlisted status keeps them all hidden and leaves
        // the badge icon as it was.
        switch (orderStatus){
            case 1:
                btnWriteOff.setVisibility(View.VISIBLE);
                ivWriteOffType.setBackgroundResource(R.mipmap.h_hx_no_icon);
                break;
            case 3:
                ivWriteOffType.setBackgroundResource(R.mipmap.h_hx_over_icon);
                break;
            case 4:
                tvConsumptionShop.setVisibility(View.VISIBLE);
                tvWriteOffTime.setVisibility(View.VISIBLE);
                tvWriteOffAccount.setVisibility(View.VISIBLE);

                ivWriteOffType.setBackgroundResource(R.mipmap.h_hx_yes_icon);

                tvConsumptionShop.setText("核销门店: "+itemEntity.getCheckout_shop());
                tvWriteOffTime.setText("核销时间: "+itemEntity.getCheckout_time());
                tvWriteOffAccount.setText("核销账号: "+itemEntity.getCheckout_acct());
                break;

            default:

                break;
        }

    }

    //核销结果
    @Override
    public void isSuccess(CheckoutOrderEntity itemEntity) {

        // Posts the plain string "GroupWriteOffActivity", so subscribers must match that exact
        // text to react to a finished write-off.
        EventBus.getDefault().post("GroupWriteOffActivity");

        // The scanned flow closes the screen. The manual flow stays open and switches the panel to
        // its written-off state using the response data.
        if (!TextUtils.isEmpty(mScanCode)) {
            finishActivity(this);

        }else {
            // Hides the button so the order just written off cannot be submitted again from this
            // panel.
            btnWriteOff.setVisibility(View.GONE);
            tvConsumptionShop.setVisibility(View.VISIBLE);
            tvWriteOffTime.setVisibility(View.VISIBLE);
            tvWriteOffAccount.setVisibility(View.VISIBLE);

            tvConsumptionShop.setText("核销门店: "+itemEntity.getData().getCheckout_shop());
            tvWriteOffTime.setText("核销时间: "+itemEntity.getData().getCheckout_time());
            tvWriteOffAccount.setText("核销账号: "+itemEntity.getData().getCheckout_acct());
            ivWriteOffType.setBackgroundResource(R.mipmap.h_hx_yes_icon);
        }

    }


}
