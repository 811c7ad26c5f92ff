/*
 * Shows a stored-value card's details and lets the merchant add shops to the card or stop it.
 * setupViews binds views, builds a two-column shop grid and asks the presenter for the store list.
 * setStoreList then asks for the card detail, so setCardDesEntity runs with the store list already
 * filled. setCardDesEntity flags the stores that are on the card, fills the grid and the card
 * fields, and leaves submit disabled until a shop is checked. Stop and submit go through the
 * presenter, whose success callbacks post an EventBus event and close the screen.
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

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectShopListAdapter;
import selvania.wk.com.storeboxmerchant.entity.CardDesEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.ModifyCardEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.StopCardEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.ModifyCardView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.ModifyCardPresenter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 修改储值卡
 */
public class ModifyCardActivity extends MvpActivity<ModifyCardPresenter> implements ModifyCardView {


    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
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
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.btn_submit)
    TextView btn_submit;

    private SelectShopListAdapter mAdapter;

    /**
     * Read from the "id" intent extra and sent with every presenter request about this card.
     */
    private String mCardId;

    /**
     * Filled by setStoreList before the detail is requested, so the matching in setCardDesEntity
     * sees the whole list.
     */
    private List<StoreMessageEntity> mStoreList ;
    /**
     * Ids of shops already on the card; remains the empty list from setupViews when the detail has
     * none.
     */
    private List<String> mSelectList;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_stop_card_des);

        ButterKnife.bind(this);
        // Created before the presenter call, so the callbacks that add to these lists never see
        // null.
        mSelectList = new ArrayList<>();
        mStoreList = new ArrayList<>();

        tvCancel.setVisibility(View.VISIBLE);
        // The header's cancel text is reused as the stop-card action.
        tvCancel.setText("停止");

        title.setText("储值卡详情");
        initRecyclerView();
        // mCardId must be set before getStoreList, because that chain ends in cardDetail(mCardId).
        mCardId = getIntent().getStringExtra("id");
        mvpPresenter.getStoreList();
    }

    private void initRecyclerView() {

        GridLayoutManager manager = new GridLayoutManager(this,2);
        mRecyclerview.setLayoutManager(manager);
        mAdapter = new SelectShopListAdapter();
        mRecyclerview.setAdapter(mAdapter);

    }

    @Override
    protected void setListener() {
        mAdapter.setmOnItemClickListener(new SelectShopListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Submit is enabled only while at least one shop is checked; alpha 178 of 255,
                // about 70% opacity, dims it while disabled.
                if (mAdapter.getCheckedList().size() == 0) {
                    btn_submit.setClickable(false);
                    btn_submit.getBackground().setAlpha(178);
                }else{
                    btn_submit.setClickable(true);
                    btn_submit.getBackground().setAlpha(255);
                }
            }

        });

    }

    @Override
    protected ModifyCardPresenter createPresenter() {
        return new ModifyCardPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.btn_submit, R.id.tv_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                // Only OK in the confirmation dialog stops the card; cancel does nothing, and
                // success arrives through stopSuccess.
                CommonDialog.createDialog(this, true, false,true, true).setTitle("您确定要停止该储值卡?")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mvpPresenter.stopCard(mCardId);
                            }

                            @Override
                            public void onCancelCallback() { }
                        }).show();
                break;
            case R.id.btn_submit:
                // Sends the card id with the adapter's selected shop ids; success arrives through
                // modifySuccess.
                mvpPresenter.addCardShop(mCardId,mAdapter.getSelectShopIds());
                break;
        }
    }

    @Override
    public void setStoreList(List<StoreMessageEntity> list) {
        // A null list is skipped, but the detail is still requested, so the card shows with no
        // stores.
        if ( list != null ){
            mStoreList.addAll(list);
        }
        mvpPresenter.cardDetail(mCardId);
    }

    @Override
    public void setCardDesEntity(CardDesEntity entity) {
        // A null or empty shop list keeps the earlier mSelectList, which is empty after
        // setupViews.
        if ( entity.getShoplist() != null && entity.getShoplist().size() > 0){
            mSelectList = entity.getShoplist();
        }
        // Checks every card shop against every store; each store whose id matches gets
        // setCanChange(true), and a duplicate id just sets it again.
        for (String shop:mSelectList){

            for (int i = 0;i< mStoreList.size();i++){
                if(shop.equals(mStoreList.get(i).getId())){
                    mStoreList.get(i).setCanChange(true);
                }
            }
        }


        // Compares counts only: with 3 card shops and 3 stores, submit is hidden.
        btn_submit.setVisibility(mSelectList.size() == mStoreList.size() ? View.GONE:View.VISIBLE);
        mAdapter.setmType(3);
        // Submit starts disabled and dimmed until an item click leaves a shop checked.
        btn_submit.setClickable(false);
        btn_submit.getBackground().setAlpha(178);

        mAdapter.addData(mStoreList);

        if ("1".equals(entity.getCard_type())) {
            // For type "1", the face value is recharge plus bonus: "100" and "20" give
            // "面值120.00元". A non-numeric amount makes Float.valueOf throw NumberFormatException.
            String money = "面值" + String.format("%.2f",Float.valueOf(Float.valueOf(entity.getMer_card_money()) + Float.valueOf(entity.getMer_card_back_money()))) + "元";

            tvMoney.setText(money);
        } else {
            // Other types switch the labels to discount wording and show mer_card_money as given,
            // without formatting.
            tvCardType.setText("折扣");
            fan.setText("享");
            yuan.setText("折");

            tvMoney.setText("面值" + entity.getMer_card_money() + "元");
        }

        tvChongMoney.setText(entity.getMer_card_money());
        tvFanMoney.setText(entity.getMer_card_back_money());

        // A null or empty rule shows "无".
        tvRule.setText(!TextUtils.isEmpty(entity.getUse_rule()) ? entity.getUse_rule():"无");
    }

    @Override
    public void stopSuccess() {
        // Posts StopCardEvent on the default EventBus for any subscribers, then closes this
        // screen.
        EventBus.getDefault().post(new StopCardEvent());
        finishActivity(this);
    }

    @Override
    public void modifySuccess() {
        EventBus.getDefault().post(new ModifyCardEvent());
        finishActivity(this);
    }
}
