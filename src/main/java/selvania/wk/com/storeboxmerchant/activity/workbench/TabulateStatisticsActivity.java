/*
 * Shows summary bill figures for one sales channel, or all channels, over a time range. The launch
 * intent supplies the tab (today, yesterday or a custom range), the channel and the start and end
 * times. The header label is chosen from these, then the presenter is asked for the figures and
 * answers through setTabulateStatisticsEntity, which reveals the figures panel and fills in the
 * amounts.
 */
package selvania.wk.com.storeboxmerchant.activity.workbench;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.TabulateStatisticsAdapter;
import selvania.wk.com.storeboxmerchant.entity.workbench.TabulateStatisticsEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.workbench.TabulateStatisticsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.workbench.TabulateStatisticsPresenter;
import selvania.wk.com.storeboxmerchant.utils.TimeUtils;

/**
 * 汇总统计页面
 */
public class TabulateStatisticsActivity extends MvpActivity<TabulateStatisticsPresenter> implements TabulateStatisticsView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_accounts)
    TextView tvAccounts;
    @BindView(R.id.tv_change_price)
    TextView tvChangePrice;
    @BindView(R.id.tv_received)
    TextView tvReceived;
    @BindView(R.id.tv_card)
    TextView tvCard;
    @BindView(R.id.tv_discounts)
    TextView tvDiscounts;
    @BindView(R.id.tv_keman)
    TextView tvKeman;
    @BindView(R.id.tv_card_cash)
    TextView tvCardCash;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    private TabulateStatisticsAdapter mAdapter;

    /**
     * Which time tab launched the screen: 0 today, 1 yesterday, 2 custom filter text; the tab
     * extra defaults to 0.
     */
    private int tabPostion;
    /**
     * Channel code from the intent: 1 all, 2 own delivery, 3 self ordering, 4 scan payment; 0 when
     * the extra is absent.
     */
    private int channel;
    private String startTime;
    private String endTime;
    /**
     * Read from the intent only when tabPostion is 2, so it stays null on the other tabs.
     */
    private String mTimeFilterText;
    @BindView(R.id.lily_fu)
    LinearLayout lilyFu;
    @BindView(R.id.rely_change_price)
    RelativeLayout relyChangePrice;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_tabulate_statistics);
        ButterKnife.bind(this);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        title.setText("汇总统计");
        // initIntent must run first, since setTvType and the presenter request both read the
        // fields it fills.
        initIntent();
        setTvType();

        mvpPresenter.billState(channel,startTime,endTime);
    }

    private void setTvType() {
        // A tab other than 0, 1 or 2 leaves the header untouched.
        switch (tabPostion) {
            case 0:
                setTypeText("今日—全部"
                        , "今日—扫码收款"
                        , "今日—自助点单"
                        , "今日—自有外卖");
                break;
            case 1:
                setTypeText("昨日—全部"
                        , "昨日—扫码收款"
                        , "昨日—自助点单"
                        , "昨日—自有外卖");
                break;
            case 2:
                // The custom tab uses the caller's filter text as the prefix of each label.
                setTypeText(mTimeFilterText + "—全部"
                        , mTimeFilterText + "—扫码收款"
                        , mTimeFilterText + "—自助点单"
                        , mTimeFilterText + "—自有外卖");
                break;
        }
    }

    private String formatData(String mData){
        return TimeUtils.getDate(mData, "yyyy/MM/dd HH:mm:ss", "yyyy/MM/dd");
    }

    private void setTypeText(String allText, String scanPayText, String selfOrderText, String deliveryText) {

        // Picks one of the four labels by channel; channels 2 and 4 also hide the price-change
        // row, using INVISIBLE so the layout keeps its space. Example: tab 1 with channel 4 shows
        // 昨日—扫码收款 with that row hidden, while channel 0 changes nothing.
        switch (channel) {
            case 1:
                tvType.setText(allText);
                break;
            case 2:
                tvType.setText(deliveryText);
                relyChangePrice.setVisibility(View.INVISIBLE);
                break;
            case 3:
                tvType.setText(selfOrderText);
                break;
            case 4:
                tvType.setText(scanPayText);
                relyChangePrice.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void initIntent() {
        Intent intent = getIntent();
        tabPostion = intent.getIntExtra("tab", 0);
        // A missing channel extra gives 0, which matches no case in setTypeText and leaves tvType
        // as laid out.
        channel = intent.getIntExtra("channel", 0);
        startTime = intent.getStringExtra("startTime");
        endTime = intent.getStringExtra("endTime");
        if (2 == tabPostion) {
            mTimeFilterText = intent.getStringExtra("TimeFilter");
        }
    }

    @Override
    protected TabulateStatisticsPresenter createPresenter() {

        return new TabulateStatisticsPresenter(this,this);
    }

    @Override
    protected void setListener() {

    }


    /**
     * Bound to the back button by the view binder, which wraps it in a debouncing listener.
     */
    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    public void setTabulateStatisticsEntity(TabulateStatisticsEntity tabulateStatisticsEntity) {

        // The figures panel is shown only once data has arrived.
        lilyFu.setVisibility(View.VISIBLE);
       tvAccounts.setText(tabulateStatisticsEntity.getYing_fee());//应收
        tvReceived.setText(tabulateStatisticsEntity.getActual_fee());//实收
        tvOrderNumber.setText("订单数(已支付):"+tabulateStatisticsEntity.getOrder_num());
        tvDiscounts.setText(tabulateStatisticsEntity.getDiscount_fee());//优惠
        tvKeman.setText(tabulateStatisticsEntity.getKemm_back_fee());
        tvCard.setText(tabulateStatisticsEntity.getCard_fee());
        tvCardCash.setText(tabulateStatisticsEntity.getTotal_card_price());
        // A null or empty change fee leaves the row's text as it was.
        if(!TextUtils.isEmpty(tabulateStatisticsEntity.getChange_fee())) {
            // Parsed as a float, so "0" and "0.00" both count as zero and are not shown;
            // non-numeric text makes Float.valueOf throw NumberFormatException.
            if (0 != Float.valueOf(tabulateStatisticsEntity.getChange_fee()) ) {
                // 正数前加"+"号
                if(0<Float.valueOf(tabulateStatisticsEntity.getChange_fee())){
                    // Example: 12.5 becomes +12.5, while -3 goes to the else branch and shows as
                    // -3, since it already carries its sign.
                    tvChangePrice.setText("+" + tabulateStatisticsEntity.getChange_fee());
                }else {
                    tvChangePrice.setText(tabulateStatisticsEntity.getChange_fee());
                }
            }
        }
    }
}
