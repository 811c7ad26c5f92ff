/*
 * Shows a commission summary and a paged list of commission orders, with the data coming from a
 * presenter. setupViews binds the layout, sets up the header and the list, then asks the presenter
 * for the summary through serviceInfo. The presenter answers through setTableCommissionEntity,
 * setCommissionEntity and setEmptyCommissionEntity. Pull-to-refresh and load-more callbacks from
 * the XRecyclerView call commissionOrderList with pageNum, and pages caps how far load-more can
 * go. A page-1 result replaces the adapter, and later pages are appended to it.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CommissionAdapter;
import selvania.wk.com.storeboxmerchant.entity.commission.TableCommissionEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.TableCommissionView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.TableCommissionPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class TableCommissionActivity extends MvpActivity<TableCommissionPresenter> implements TableCommissionView, XRecyclerView.LoadingListener {
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_staff_commission)
    TextView tvStaffCommission;
    @BindView(R.id.tv_withdraw_commission)
    TextView tvWithdrawCommission;
    @BindView(R.id.tv_table_num)
    TextView tvTableNum;
    @BindView(R.id.tv_shop_num)
    TextView tvShopNum;
    @BindView(R.id.tv_sales_num)
    TextView tvSalesNum;
    //数据刷新
    private int pages;
    /**
     * Page most recently requested. It starts at 1, onRefresh resets it to 1, and
     * setCommissionEntity treats 1 as a full reload.
     */
    private int pageNum = 1;
    /**
     * Created only when a page-1 response arrives, so it stays null until then.
     */
    private CommissionAdapter mAdapter;


    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_table_commission);
        // The views must be bound before initView and initRecycle touch them.
        ButterKnife.bind(this);

        initView();
        initRecycle();
        mvpPresenter.serviceInfo();
    }

    private void initView() {
        title.setText("总服务贴佣金");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setBackground(ContextCompat.getDrawable(this, R.mipmap.red_ask_icon));
    }

    private void initRecycle() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置刷新动画
        mRecyclerView.setRefreshProgressStyle(22);
        mRecyclerView.setLoadingMoreProgressStyle(7);
        mRecyclerView.setArrowImageView(R.drawable.iconfont_downgrey);
        // The activity itself receives the onRefresh and onLoadMore callbacks.
        mRecyclerView.setLoadingListener(this);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected TableCommissionPresenter createPresenter() {
        return new TableCommissionPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                // The boolean flags are passed to CommonDialog as they are. Both callbacks below
                // are empty, so the dialog only shows the explanatory text.
                CommonDialog.createDialog(this, true, true, false, true)
                        .setTitle("服务贴佣金")
                        .setMessage("顾客扫描店内服务贴，进入商城购买商品，" +
                                "您可获得商城订单金额的10%作为佣金。" +
                                "只需店员向顾客多一句引导：“您可扫码服务贴可享优惠，" +
                                "并且有低价优选精品可以选购”，即可为您带来更多收益机会。")
                        .setOnEventListener(new CommonDialog.OnEventClickListener() {
                            @Override
                            public void onOkCallback() {

                            }

                            @Override
                            public void onCustomCallback() {

                            }
                        }).show();

                break;
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.commissionOrderList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check. For example, with pages = 3 and pageNum = 3, it
        // becomes 4, the check fails, no request is sent, and pageNum stays at 4.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.commissionOrderList(pageNum);
        } else {
            // Both indicators are stopped here because no response will arrive to stop them.
            mRecyclerView.refreshComplete();
            mRecyclerView.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }

    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators. It is called after every
     * response, so whichever one was running stops.
     */
    private void stopRefresh() {
        mRecyclerView.setRefreshing(false);
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setTableCommissionEntity(TableCommissionEntity.DataBean dataBean) {
        tvStaffCommission.setText(dataBean.getTotal_fee());
        // The settled amount gets a fixed prefix; the other summary values are shown as the
        // getters return them.
        tvWithdrawCommission.setText("已结算:" + dataBean.getComplete_fee());
        tvTableNum.setText(dataBean.getService_pv());
        tvShopNum.setText(dataBean.getYz_pv());
        tvSalesNum.setText(dataBean.getGoods());
    }

    @Override
    public void setCommissionEntity(CommissionEntity entity) {
        // pages is taken from every response, so onLoadMore always checks against the latest
        // total.
        pages = entity.getPage();
        // A page past the first is appended. If its order list is null, the increment from
        // onLoadMore is undone, so the same page is asked for next time.
        if (1 != pageNum) {
            if (entity.getOrder_list() != null) {
                mAdapter.addData(entity.getOrder_list());
                stopRefresh();
            } else {
                pageNum--;
                stopRefresh();
            }
        } else {
            // Page 1, from the first load or a refresh, gets a fresh adapter, so earlier rows are
            // dropped instead of appended to.
            mAdapter = new CommissionAdapter();
            mAdapter.addData(entity.getOrder_list());
            mRecyclerView.setAdapter(mAdapter);
            stopRefresh();
        }
    }

    @Override
    public void setEmptyCommissionEntity() {
        // No data arrived, so only the indicators are stopped and the list keeps its current rows.
        stopRefresh();
    }


}
