/*
 * Promotion hub with entries for a card service, a marketing event, coupons and back. On each
 * onResume the activity asks MarketingPresenter for business data. setActiveList stores the tag
 * "7" entry in mBean and labels the card entry from its isfirst flag, and setReduceExistStatus
 * labels the event entry. onClick then routes each entry. The card entry opens one of three card
 * activities, chosen by mBean and the stored group id. The event and coupon entries open their
 * screens with texts forwarded from this activity's launching extras.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyForCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CouponActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.EmployeeCardActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.MarketActiveActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;
import selvania.wk.com.storeboxmerchant.entity.ErrmsgEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.MakeBusinessEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.MarketingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.MarketingPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class DianCanGeneralizeActivity extends MvpActivity<MarketingPresenter> implements MarketingView {

    /**
     * Read from shared preferences in setupViews; when mBean's isfirst is 1, it decides which card
     * activity opens.
     */
    private String mGroupId;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    private String webtTitle;
    private String hasHistory;
    private String subTitle;
    private String historyUrl;
    private String mCouponHasHistory;
    private String mCouponsubTitle;

    private MakeBusinessEntity.DataBean.ListBean mBean;
    boolean isFirst = true;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_dian_can_generalize);
        ButterKnife.bind(this);
        title.setText("推广");
        // The group id is read once per creation, so a later change in preferences takes effect
        // only after the activity is created again.
        mGroupId = SharePreferenceUtil.getString(this, "group_id");
        getIntentData();
    }

    /**
     * These extras are kept only to be passed on: the first four to the event screen and the two
     * coupon values to the coupon screen. A missing key leaves the field null, and null is
     * forwarded.
     */
    private void getIntentData() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            webtTitle = extras.getString("market_title");
            hasHistory = extras.getString("has_history");
            subTitle = extras.getString("sub_title");
            historyUrl = extras.getString("history_url");
            mCouponHasHistory = extras.getString("couponHasHistory");
            mCouponsubTitle = extras.getString("couponsubTitle");
        }
    }

    @Override
    protected void setListener() {

    }

    @OnClick({R.id.btn_back, R.id.tv_card, R.id.tv_event,R.id.tv_coupon})
    public void onClick(View view) {
        // A fresh bundle is made on each click; only the event and coupon branches fill it.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_card:
                // mBean is set only when the loaded list contains a tag "7" item. A click before
                // that, or with no such item, does nothing.
                if (null == mBean) {
                    break;
                }
                // Example: with isfirst 1 and group id "1000", the label reads 去开通 and
                // ApplyForCardActivity opens; with group id "5", EmployeeCardActivity opens. Any
                // other isfirst value opens NewPrepayCardServiceActivity.
                if (1 == mBean.getIsfirst()) {
                    tvCard.setText("去开通");
                    isFirst = false;
                    if (mGroupId.equals("1") || mGroupId.equals("1000")) {
                        toActivity(ApplyForCardActivity.class);
                    } else {
                        toActivity(EmployeeCardActivity.class);
                    }
                }else {
                    tvCard.setText("去创建");
                    isFirst = true;
                    toActivity(NewPrepayCardServiceActivity.class);
                }
                break;
            case R.id.tv_event:
                bundle.putString("market_title", webtTitle);
                bundle.putString("has_history", hasHistory);
                bundle.putString("sub_title", subTitle);
                bundle.putString("history_url", historyUrl);
                // page_type 0 is passed as is, for the next screen to read.
                bundle.putInt("page_type", 0);
                toActivity(MarketActiveActivity.class, bundle);
                break;
            case R.id.tv_coupon:
                bundle.putString("has_history", mCouponHasHistory);
                bundle.putString("sub_title", mCouponsubTitle);
                toActivity(CouponActivity.class,bundle);
                break;
            default:
                break;
        }
    }

    @Override
    protected MarketingPresenter createPresenter() {
        return new MarketingPresenter(this, this);
    }

    @Override
    public void setActiveList(MakeBusinessEntity makeBusiness) {
        // Only the first DataBean is read; an empty data list is ignored.
        if (makeBusiness.getData().isEmpty()) {
            return;
        }
        List<MakeBusinessEntity.DataBean.ListBean> dataBeans = makeBusiness.getData().get(0).getList();
        // A null or empty list leaves mBean and the card label unchanged.
        if (null == dataBeans || dataBeans.size() <= 0) {
            return;
        }
        // 只处理第一个标签为 "7" 的条目
        for (MakeBusinessEntity.DataBean.ListBean bean : dataBeans) {
            if ("7".equals(bean.getTags())) {
                mBean = bean;
                // The label matches the choice onClick makes: isfirst 1 shows 去开通, and any other
                // value shows 去创建.
                if (1 == mBean.getIsfirst()) {
                    tvCard.setText("去开通");
                } else {
                    tvCard.setText("去创建");
                }
                return;
            }
        }
    }

    @Override
    public void setReduceExistStatus(ErrmsgEntity errmsgEntity) {
        String data = errmsgEntity.getData();
        // The event label shows 已开启 only when data is exactly "2"; any other value, null included,
        // shows 去开启.
        if ("2".equals(data)) {
            tvEvent.setText("已开启");
        } else {
            tvEvent.setText("去开启");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume, not just once, refreshes mBean and the card label after the
        // user returns from a card screen.
        mvpPresenter.getMakeBusiness(true);
    }

}
