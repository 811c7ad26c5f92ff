/*
 * Shows recharge channel statistics as a single, unpaged list. The presenter is built with this
 * activity as its view. After views are bound, setupViews prepares the XRecyclerView and asks the
 * presenter for data through onRefresh. The presenter answers through setChargeList, which stops
 * the refresh indicator and either fills the adapter or swaps the list for the no-data layout.
 * Pull-down refresh and the refresh button both reload through onRefresh.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.RechargeChannelAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeChannelEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CardChannelStatisView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CardChannelStatisPresenter;

/**
 * 充值渠道统计
 */
public class CardChannelStatisActivity extends MvpActivity<CardChannelStatisPresenter> implements
        CardChannelStatisView,View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv_recharge_channels)
    XRecyclerView rvRechargeChannels;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefresh;

    private RechargeChannelAdapter channelAdapter;

    @Override
    protected CardChannelStatisPresenter createPresenter() {
        return new CardChannelStatisPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_card_channel_statis);
        // Binding must follow setContentView, because the lookups search the content view.
        // initViews uses the bound fields, so it comes last.
        ButterKnife.bind(this);
        initViews();
    }

    private void initViews(){
        title.setText("充值渠道统计");
        rvRechargeChannels.setLayoutManager(new LinearLayoutManager(this));
        // Paging is off, so only pull-to-refresh fires the listener and onLoadMore is left empty.
        rvRechargeChannels.setLoadingMoreEnabled(false);
        rvRechargeChannels.setLoadingListener(this);
        channelAdapter = new RechargeChannelAdapter();
        rvRechargeChannels.setAdapter(channelAdapter);
        // Requests the first load as soon as the list and adapter are in place.
        onRefresh();
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnRefresh.setOnClickListener(this);
        // The refresh button is shown, and tapping it reloads the list through onClick.
        btnRefresh.setVisibility(View.VISIBLE);
    }


    /**
     * 获取充值渠道统计返回
     * @param list
     */
    @Override
    public void setChargeList(List<RechargeChannelEntity.DataBean> list) {
        // Called before the branch so the refresh indicator stops for both a filled and an empty
        // result.
        rvRechargeChannels.refreshComplete();
        // A null list and an empty list both count as no data. On that path the adapter keeps
        // whatever list it had before, only hidden.
        if(list!=null&&list.size()>0){
            showNoData(false);
            channelAdapter.setList(list);
            channelAdapter.notifyDataSetChanged();
        }else{
            showNoData(true);
        }

    }

    /**
     * Keeps exactly one of the two views visible: true shows the no-data layout and hides the
     * list, and false does the reverse.
     */
    private void showNoData(boolean isShow){
        noDataLayout.setVisibility(isShow?View.VISIBLE:View.GONE);
        rvRechargeChannels.setVisibility(isShow?View.GONE:View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_refresh_list:
                onRefresh();
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Every reload asks for the whole list, since no page number is kept here.
        mvpPresenter.chargeMethod();
    }

    @Override
    public void onLoadMore() {

    }
}
