/*
 * Shows the details of one prepaid card and the stores it applies to. setupViews inflates and
 * binds the layout, builds a two-column grid, asks the presenter for card details using the "id"
 * intent extra, and fills the grid from the serializable "shops" extra. The presenter answers
 * through setCardDesEntity, which writes the amounts and rules into the bound text views. It also
 * answers through setStoreList, which only keeps the list.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.StopStoreListAdapter;
import selvania.wk.com.storeboxmerchant.entity.CardDesEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PrepayCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.StopCardDesView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.StopCardDesPresenter;

public class StopCardDesActivity extends MvpActivity<StopCardDesPresenter> implements StopCardDesView {
    /**
     * Replaced wholesale whenever the presenter calls setStoreList.
     */
    private List<StoreMessageEntity> mStoreList;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_card_type)
    TextView tvCardType;
    @BindView(R.id.chong)
    TextView chong;
    @BindView(R.id.tv_chong_money)
    TextView tvChongMoney;
    @BindView(R.id.fan)
    TextView fan;
    @BindView(R.id.tv_fan_money)
    TextView tvFanMoney;
    @BindView(R.id.yuan)
    TextView yuan;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.tv_rule_text)
    TextView tvRuleText;
    @BindView(R.id.tv_rule)
    TextView tvRule;
    @BindView(R.id.line)
    TextView line;
    /**
     * The shop entries taken from the "shops" extra and handed to the grid adapter.
     */
    private List<PrepayCardEntity.ListBean.ShopInfoListBean> mList;
    private StopStoreListAdapter mAdapter;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_stop_card_des);
        // Binding must follow setContentView so the lookups find the inflated views. Until then
        // every @BindView field is null.
        ButterKnife.bind(this);

        title.setText("储值卡详情");

        mStoreList = new ArrayList<>();
        mList = new ArrayList<>();
        // Must run before the "shops" block below, which calls mAdapter.addData.
        initRecyclerView();

        // The extra is passed to cardDetail as is, so a missing extra sends null.
        String cardType = getIntent().getStringExtra("id");
        mvpPresenter.cardDetail(cardType);
        PrepayCardEntity.ListBean shops = (PrepayCardEntity.ListBean) getIntent().getSerializableExtra("shops");
        // With no shop list the grid stays empty and the divider above it is hidden.
        if (shops!=null&& shops.getShopInfoList()!=null){
            // The extra's list replaces the empty list created above rather than being copied into
            // it.
            mList = shops.getShopInfoList();
            mAdapter.addData(mList);
        }else {
            line.setVisibility(View.GONE);
        }

    }

    private void initRecyclerView() {
        GridLayoutManager layout = new GridLayoutManager(this,2);
        mRecyclerview.setLayoutManager(layout);

        mAdapter = new StopStoreListAdapter();
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected StopCardDesPresenter createPresenter() {
        return new StopCardDesPresenter(this, this);
    }

    @Override
    public void setStoreList(List<StoreMessageEntity> result) {
        mStoreList = result;
    }

    @OnClick({R.id.btn_back})
    public void onClick() {
        finishActivity(this);
    }

    @Override
    public void setCardDesEntity(CardDesEntity result) {
        // Card type "1" takes the stored-value layout, and any other value, null included, takes
        // the discount layout. Both amounts must be whole-number strings or Integer.valueOf throws
        // NumberFormatException. For example, "100" and "20" give "面值120元".
        if ("1".equals(result.getCard_type())) {
            // Face value of a stored-value card is the top-up plus the bonus amount
            int moneyChong = Integer.valueOf(result.getMer_card_money());
            int moneyFan = Integer.valueOf(result.getMer_card_back_money());
            tvMoney.setText("面值"+(moneyChong+moneyFan)+"元");
        } else {
            // The discount branch relabels the fixed captions so the same rows read as a discount,
            // and the face value is the card money alone.
            tvCardType.setText("折扣");
            fan.setText("享");
            yuan.setText("折");
            tvMoney.setText("面值"+result.getMer_card_money() + "元");
        }
        // Both raw amounts are shown unchanged for every card type.
        tvChongMoney.setText(result.getMer_card_money());
        tvFanMoney.setText(result.getMer_card_back_money());
        // TextUtils.isEmpty treats null and "" alike, so either one shows the placeholder "无".
        tvRule.setText(!android.text.TextUtils.isEmpty(result.getUse_rule())?result.getUse_rule():"无");
    }
}
