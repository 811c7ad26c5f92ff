/*
 * Delivery detail list screen. setupViews binds views and keeps the Unbinder for onDestroy,
 * attaches the adapter, configures the XRecyclerView, then asks the presenter for data with the
 * argument "3". The presenter answers through updateUI, which hands rows to the adapter, or
 * through failedNoDatas, which shows the empty layout. Pull-to-refresh repeats the same request,
 * while load-more only ends the loading indicator.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DeliveryDetailAdater;
import selvania.wk.com.storeboxmerchant.entity.merchant.DeliveryDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DeliveryDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.DeliveryDetailPresenter;

/**
* @ClassName: DeliveryDetailActivity
* @Description: 配送明细界面
*/
public class DeliveryDetailActivity extends MvpActivity<DeliveryDetailPresenter>
                                    implements DeliveryDetailView, XRecyclerView.LoadingListener ,View.OnClickListener{

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;

    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private Unbinder mBind;
    private DeliveryDetailAdater adapter;

    @Override
    protected DeliveryDetailPresenter createPresenter() {
        return new DeliveryDetailPresenter(this,this);
    }

    @Override
    protected void setListener() {
       // The binder wires no clicks, so the back button is routed to this activity's onClick here.
       mBtnBack.setOnClickListener(this);
    }


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_delivery_detail);
        mBind = ButterKnife.bind(this);
        mTitle.setText("配送明细");

        initView();
        initRecyclerview();
        // This runs after the adapter is set, so updateUI always has an adapter to receive rows.
        mvpPresenter.getDeliveryDetail("3");
    }

    private void initView() {
        adapter = new DeliveryDetailAdater(this);
        mXRecyclerView.setAdapter(adapter);
    }

    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
                default:
                    break;
        }
    }

    @Override
    public void updateUI(List<DeliveryDetailEntity.DataBean> deliveryDetailEntities) {
        // A null list is ignored. Only failedNoDatas changes the empty layout.
        if (deliveryDetailEntities != null){
            adapter.addData(1,deliveryDetailEntities);
        }
    }

    /**
     * 加载数据失败
     */
    @Override
    public void failedNoDatas() {
        mNoDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Bound fields are nulled after super.onDestroy, so any later view access finds null.
        mBind.unbind();
    }


    @Override
    public void onRefresh() {
        mvpPresenter.getDeliveryDetail("3");
        // stopRefresh runs right after the request is sent, so the refresh header closes without
        // waiting for updateUI.
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
      // Nothing is fetched here; the call only resets the indicators.
      stopRefresh();

    }

    private void stopRefresh() {
        // Both refresh and load-more states are reset, so either gesture ends through this one
        // method.
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

}
