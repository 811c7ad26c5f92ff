/*
 * Lists transfer records for one direction, incoming or outgoing, chosen by the IS_IN_DETAIL
 * intent extra. initView sets the title, stores the direction in FLAG_IN_OUT and asks the
 * presenter for the list. initRecyclerview then builds the adapter with that flag, so the two must
 * run in that order. The presenter answers through updateUI, which passes records to the adapter,
 * or through failedNoDatas, which shows the no-data layout. Pull-to-refresh repeats the request;
 * load-more fetches nothing.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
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
import selvania.wk.com.storeboxmerchant.adapter.TransferDetailAdater;
import selvania.wk.com.storeboxmerchant.entity.merchant.TransferDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.TransferDetailView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.TransferDetailPresenter;

/**
 * @describe 转账明细界面（包括转入明细界面和转出明细界面）
 */

public class TransferDetailActivity extends MvpActivity<TransferDetailPresenter> implements TransferDetailView, XRecyclerView.LoadingListener, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    /**
     * Returned by ButterKnife.bind in setupViews and released in onDestroy.
     */
    private Unbinder mBind;
    private boolean mIsInDetail;  //用来确认转账明细的类型（转出明细：false；转入明细：true）
    private TransferDetailAdater adapter;
    /**
     * Static, so one value is shared by every instance. Each initView and onRefresh overwrites it
     * before use.
     */
    private static int FLAG_IN_OUT;  //显示转入转出明细的标志

    @Override
    protected TransferDetailPresenter createPresenter() {
        return new TransferDetailPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_transfer_detail);

        mBind = ButterKnife.bind(this);
        //初始化界面视图
        initView();
        //初始化recyclerview
        initRecyclerview();
    }

    /**
     * 初始化界面视图
     */
    private void initView() {

        // A missing extra defaults to false, meaning outgoing. Example: true gives the incoming
        // title, FLAG_IN_OUT 1 and request type "1"; false gives the outgoing title, 2 and "2".
        mIsInDetail = getIntent().getBooleanExtra("IS_IN_DETAIL", false);
        if (mIsInDetail) {
            mTitle.setText("转入明细");
            FLAG_IN_OUT = 1;
            mvpPresenter.getDetailList("1");
        } else {
            mTitle.setText("转出明细");
            FLAG_IN_OUT = 2;
            mvpPresenter.getDetailList("2");
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(layoutManager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        //一个个item的内容
        adapter = new TransferDetailAdater(this, FLAG_IN_OUT);
        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(TransferDetailActivity.this);
                break;

            default:
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the bound view fields after the superclass teardown; mBind must have been set in
        // setupViews.
        mBind.unbind();
    }

    @Override
    public void onRefresh() {
        // Repeats initView's choice. mIsInDetail is only set in initView, so a refresh keeps the
        // same direction.
        if (mIsInDetail) {
            mTitle.setText("转入明细");
            FLAG_IN_OUT = 1;
            mvpPresenter.getDetailList("1");
        } else {
            mTitle.setText("转出明细");
            FLAG_IN_OUT = 2;
            mvpPresenter.getDetailList("2");
        }
        // The indicators stop right after the request is sent, not when its response arrives.
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // There is no paging: load-more only stops the indicators.
        stopRefresh();
    }

    /**
     * @describe 停止刷新
     */
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    /**
     * @describe 更新交易明细的UI接口实现
     *
     * @param mDetails 交易明细的集合
     */
    @Override
    public void updateUI(List<TransferDetailEntity.DataBean> mDetails) {
        // A null list is ignored and leaves the adapter unchanged.
        if (null != mDetails) {
            adapter.addData(1, mDetails);
        }
    }

    /**
     * @describe 如果界面没有数据则进入该方法显示无数据站位图
     */
    @Override
    public void failedNoDatas() {
        // Nothing in this class hides this layout again once it is shown.
        mNoDataLayout.setVisibility(View.VISIBLE);
    }
}
