/*
 * Shows takeaway orders, fetched with a fixed status argument of 2, in a pull-to-refresh, pageable
 * list, and sends per-order actions to editing, refunds or delivery confirmation. Refresh and
 * load-more ask the presenter for a page; replies arrive through setOrderList and updateResult,
 * which fill or replace the adapter and stop the list's indicators. pageNum, pages and numpage are
 * shared between these requests and replies. View binding and EventBus registration begin in
 * setupViews and end in onDestroyView, and a refund event posted elsewhere triggers a reload.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.checkstand.MakeMoneyActivity;
import selvania.wk.com.storeboxmerchant.activity.checkstand.RefundReasonActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.adapter.outCater.OutOrderAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.OrderListEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 外卖
 */

public class ProceedOrderFragment extends MvpFragment<OutOrderPresenter> implements OutOrderView, OutOrderAdapter.ModuleClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.order_list)
    XRecyclerView orderRecycler;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.tv_order_notice)
    TextView noticeText;
    Unbinder unbinder;
    private List<OutOrderEntity.ListBean> loadData;
    private String operateOrderId;
    /**
     * Page last requested; onRefresh resets it to 1 and onLoadMore raises it before comparing it
     * with pages.
     */
    private int pageNum;
    /**
     * Total page count from the latest reply, used as the upper bound in onLoadMore.
     */
    private int pages;
    /**
     * Counts non-null replies to setOrderList; only the first one takes the replace branch
     * whatever pageNum is.
     */
    private int numpage = 0;
    private OutOrderAdapter mAdapter;


    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }

    @Override
    protected OutOrderPresenter createPresenter() {
        return new OutOrderPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // The first load works the same as a pull-to-refresh, starting at page 1.
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so order-list events reach
        // onEventMainThread only while the view exists.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        orderRecycler.setEmptyView(emptyView);
        // This adapter is replaced by setOrderList whenever a page-1 reply arrives, so it only
        // serves until the first data is shown.
        mAdapter = new OutOrderAdapter(getActivity(), this, 1);
        orderRecycler.setAdapter(mAdapter);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
    }

    @Override
    protected void setListener() {
        orderRecycler.setLoadingListener(this);
        // Tapping the empty placeholder reloads from page 1.
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onRefresh();
            }
        });

    }


    @Override
    public void setOrderList(OutOrderEntity entity) {
        //2就是进行中
        if (entity != null) {
            pages = entity.getPage();
            loadData = entity.getList();
            numpage++;
            if (entity.getTotalnum() > 0) {
                noticeText.setVisibility(View.VISIBLE);
                noticeText.setText("您当前有" + entity.getTotalnum() + "个进行中订单，请尽快送达");
            } else {
                noticeText.setVisibility(View.GONE);
            }
            // Example: open the fragment, then pull to refresh. The first reply has numpage 1 and
            // replaces the adapter; the second has numpage 2 but pageNum 1, so it also replaces it
            // instead of appending the same orders twice.
            if (numpage == 1) {
                mAdapter = new OutOrderAdapter(getActivity(), this, 1);
                mAdapter.addData(loadData);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else {
                if (1 == pageNum) {
                    mAdapter = new OutOrderAdapter(getActivity(), this, 1);
                    mAdapter.addData(loadData);
                    orderRecycler.setAdapter(mAdapter);
                    stopRefresh();
                } else {
                    // A later page with a null list is not appended, and pageNum steps back so the
                    // next load-more asks for the same page again. stopRefresh is called on this
                    // path too.
                    if (loadData != null) {
                        // Page 2 or later is appended to the adapter already on screen.
                        mAdapter.addData(loadData);
                        stopRefresh();
                    } else {
                        pageNum--;
                        stopRefresh();
                    }
                }
            }

        } else {
            // A null response hides the notice and ends the refresh indicators; the list is left
            // as it is.
            noticeText.setVisibility(View.GONE);
            stopRefresh();
        }
    }

    @Override
    public void updateResult(boolean isSuccess, int operateCode) {
        // Any successful operation reloads page 1 so the list shows the new order state.
        if (isSuccess) {
            onRefresh();
            // Code 6 is the one sent by the delivery confirmation in onItemClick, so only that
            // success gets the acknowledging dialog.
            if (operateCode == 6) {
                CommonDialog dialog = CommonDialog.createTitleOkDialog(getActivity(), true).setTitleMediate("已送达").setTextOk("确定").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                });
                dialog.setCancelable(true);//点击返回键可以关闭dialog
                dialog.setCanceledOnTouchOutside(true);//点击边缘可以关闭dialog
                dialog.show();
            }

        }
    }

    /**
     * Stops both the pull-to-refresh and the load-more indicators, because the same reply handler
     * serves both kinds of request.
     */
    private void stopRefresh() {
        orderRecycler.setRefreshing(false);
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bindings are cleared before unregistering; both were set up in setupViews.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getOutOrderList(pageNum, 2);

    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. Example: with pages 3 and pageNum 2 it becomes 3,
        // which is requested. With pages 3 and pageNum 3 it becomes 4, no request is sent, and the
        // indicators are stopped here rather than in setOrderList.
        ++pageNum;
        if (pages >= pageNum) {
            mvpPresenter.getOutOrderList(pageNum, 2);
        } else {
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }

    }

    @Override
    public void setReason(List<OrderRefuseReasonEntity> reasonList) {

    }

    @Override
    public void onItemClick(OutOrderEntity.ListBean entity, int id) {
        // The id is kept in a field because the confirm dialog callback in the
        // ORDER_CONFIRM_DELIVERY case reads it later, when it may have been overwritten by another
        // click.
        operateOrderId = entity.getWm_order_id();
        // Each case maps an action id from OutOrderAdapter to a screen or a confirmation dialog;
        // other ids only update operateOrderId.
        switch (id) {
            //修改订单
            case OutOrderAdapter.ORDER_INFO:
                Intent intent = new Intent(getActivity(), NewOutActivity.class);
                // The edit screen is opened with the order's draft_id, not its wm_order_id.
                intent.putExtra("draft_id", entity.getDraft_id());
                startActivity(intent);
                break;
            //退款
            case OutOrderAdapter.ORDER_REFUND:
                refundMoney(entity);
                break;
            //已送达
            case OutOrderAdapter.ORDER_CONFIRM_DELIVERY:
                CommonDialog dialog = CommonDialog.createTitleOkDialog(getActivity(), true).setTitleMediate("是否确认该订单已送达").setTextOk("确定").setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // Operation code 6 links this request to the dialog that updateResult
                        // shows on success.
                        mvpPresenter.submitUpdateResult(operateOrderId, 6, null);

                    }

                    @Override
                    public void onCancelCallback() {

                    }
                });
                dialog.setCancelable(true);//点击返回键可以关闭dialog
                dialog.setCanceledOnTouchOutside(true);//点击边缘可以关闭dialog
                dialog.show();
                break;
        }

    }

    private void refundMoney(OutOrderEntity.ListBean listBean) {
        Bundle bundle = new Bundle();
        bundle.putString("order_id", listBean.getOrder_id());
        bundle.putString("nickName", listBean.getReceiver_name());
        // Card orders go to RefundReasonActivity with the sum of actual price and card fee. Other
        // orders go to MakeMoneyActivity in refund mode with the actual price, bill amount and
        // head image URL.
        if (listBean.getIs_card() != 0) {
            // Both amounts arrive as strings, and Float.valueOf throws NumberFormatException if
            // either is not a number. Example: "10.5" and "2" give 12.5, passed on as "12.50".
            float countMoney = Float.valueOf(listBean.getActual_price()) + Float.valueOf(listBean.getCard_fee());
            bundle.putInt("refundType", 1);
            bundle.putString("countMoney", String.format("%.2f", countMoney));
            toActivity(RefundReasonActivity.class, bundle);
        } else {
            bundle.putBoolean("isRefund", true);
            bundle.putString("refundMoney", listBean.getActual_price());
            bundle.putString("billAmount", listBean.getTotal_fee());
            bundle.putString("headImgUrl", listBean.getHeadimgurl());
            toActivity(MakeMoneyActivity.class, bundle);
        }
    }

    /**
     * greenrobot EventBus calls methods named onEventMainThread on the main thread. Only an event
     * whose msg equals the refund text triggers a reload from page 1.
     */
    public void onEventMainThread(OrderListEvent event) {
        String msg = event.msg;
        if (msg.equals("退款")) {
            onRefresh();
        }
    }
}
