/*
 * Shows the detail records for a customer's stored-value card. setupViews reads the card id and
 * openId from the launching Intent, sets up a vertical XRecyclerView with pull-to-refresh but no
 * paging, then asks the presenter for the details. Each refresh repeats that request with the same
 * two ids. Results arrive in updateUI, which builds a new adapter over the returned list or shows
 * the empty layout, and then ends any refresh animation.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.RechargeCardDetailAdater;
import selvania.wk.com.storeboxmerchant.entity.marketing.ConsumeDetailsResult;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RechargeCardDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.RechargeCardDetailPresenter;

public class RechargeCardDetailActivity extends MvpActivity<RechargeCardDetailPresenter> implements RechargeCardDetailView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.no_data_layout)
    View mNoDataLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    /**
     * Held so onDestroy can release the view bindings.
     */
    private Unbinder mBind;
    private String mem_card_id;
    private String openId;
    private List<ConsumeDetailsResult.DataBean> mData;

    @Override
    protected RechargeCardDetailPresenter createPresenter() {
        return new RechargeCardDetailPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_customer_rechargecard_detail);
        mBind = ButterKnife.bind(this);
        mTitle.setText("顾客储值卡详情");
        // The ids must be read before initDatas sends them, and the list is configured before any
        // result can arrive.
        getInIntent();
        initRecyclerview();
        initDatas();
    }

    public void getInIntent() {
        Intent intent = getIntent();
        // Uses the "mId" and "openId" extras; whatever these return, null included, is passed on
        // unchanged to the presenter.
        mem_card_id = intent.getStringExtra("mId");
        openId = intent.getStringExtra("openId");
    }

    @Override
    protected void onCreateBefore() {

    }

    private void initDatas() {
        mvpPresenter.getRechargeCardDetails(mem_card_id, openId);
    }

    private void initRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLoadingListener(this);
        // Paging is turned off, so the whole list comes from a single request and onLoadMore has
        // nothing to do.
        mXRecyclerView.setLoadingMoreEnabled(false);
        mXRecyclerView.setLayoutManager(linearLayoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);//设置底部加载样式
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);//设置刷新箭头
    }


    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
    }

    @Override
    public void updateUI(ConsumeDetailsResult result) {
        // A null result leaves the list and the empty layout as they were, but the refresh is
        // still stopped below.
        if (result != null) {
            // The empty layout is hidden first; if the list turns out to be empty, havaNoData
            // shows it again.
            mNoDataLayout.setVisibility(View.GONE);
            mData = result.getData();
            if (mData != null && mData.size() > 0) {
                mData = result.getData();
                // A fresh adapter is built on every response, so a refresh replaces the shown list
                // instead of appending to it.
                RechargeCardDetailAdater adater = new RechargeCardDetailAdater(this, mData);
                mXRecyclerView.setAdapter(adater);
                adater.notifyDataSetChanged();
            } else {
                havaNoData();
            }
        }
        stopRefresh();
    }

    @Override
    public void havaNoData() {
        mNoDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_back) {//回退键
            finishActivity(this);
        }
    }

    @Override
    public void onRefresh() {

        mvpPresenter.getRechargeCardDetails(mem_card_id, openId);
    }

    /**
     * Runs after every response so the pull-to-refresh header and footer return to their idle
     * state.
     */
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);//设置刷新完毕
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ButterKnife bindings made in setupViews.
        mBind.unbind();
    }
}
