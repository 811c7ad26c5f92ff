package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.OutOrderActivity;
import selvania.wk.com.storeboxmerchant.activity.workbench.NewOutActivity;
import selvania.wk.com.storeboxmerchant.adapter.ReasonAdapter;
import selvania.wk.com.storeboxmerchant.adapter.outCater.OutOrderAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OrderRefuseReasonEntity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutOrderEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintOrderEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.OutOrderView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.OutOrderPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class WaitingOrderFragment extends MvpFragment<OutOrderPresenter>
        implements OutOrderView, OutOrderAdapter.ModuleClickListener, XRecyclerView.LoadingListener,
        View.OnClickListener, ReasonAdapter.OnItemClickListener {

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
    Unbinder unbinder;
    @BindView(R.id.tv_order_notice)
    TextView noticeText;
    private OutOrderAdapter mAdapter;
    private int pages;
    private int pageNum;
    private int numpage = 0;
    private List<OutOrderEntity.ListBean> loadData;
    private String orderId;
    private String orderNumber;
    TextView btnSubmit;
    TextView showReason;
    private String operateOrderId;
    RecyclerView reasonRecyclerView;
    AlertDialog dialog;
    private ReasonAdapter mReasonAdapter;
    List<String> reasonList;
    private boolean isCardPay;


    @Override
    protected OutOrderPresenter createPresenter() {
        return new OutOrderPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_out_order_list;
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected void setupViews(View inflate) {
        unbinder = ButterKnife.bind(this, inflate);
        initView();
    }

    private void initView() {
        orderRecycler.setEmptyView(emptyView);
        mAdapter = new OutOrderAdapter(getActivity(), this,0);
        orderRecycler.setAdapter(mAdapter);
        orderRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        orderRecycler.setRefreshProgressStyle(22);
        orderRecycler.setLoadingMoreProgressStyle(7);
        orderRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
    }

    @Override
    protected void setListener() {
        orderRecycler.setLoadingListener(this);
        emptyView.setOnClickListener(this);
    }

    @Override
    public void setOrderList(OutOrderEntity outEntity) {
        if (outEntity != null) {
            pages = outEntity.getPage();
            loadData = outEntity.getList();
            // numpage only ever grows and is never reset, so the "first pull" branch below runs
            // once per fragment instance; later page-1 results go through the pageNum check
            // instead.
            numpage++;
            if (outEntity.getTotalnum() > 0) {
                noticeText.setVisibility(View.VISIBLE);
                noticeText.setText("您当前有" + outEntity.getTotalnum() + "个待接单订单，请尽快接单");
            } else {
                noticeText.setVisibility(View.GONE);
            }

            if (numpage == 1) {//如果是第一次下拉
                // Rebuilding the adapter rather than clearing it makes sure the first page never
                // lands on top of the rows left from the adapter made in initView.
                mAdapter = new OutOrderAdapter(getActivity(), this,0);
                mAdapter.addData(loadData);
                orderRecycler.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // Any page other than 1 is a load-more result and is appended; page 1 after the
                // first load is a refresh, which rebuilds the adapter so the old rows are dropped.
                if (1 != pageNum) {
                    if (loadData != null) {
                        mAdapter.addData(loadData);
                        stopRefresh();
                    } else {
                        // A null list for a later page means nothing came back, so pageNum steps
                        // back and the next load-more asks for the same page again. The refresh
                        // indicators are stopped on this path too.
                        pageNum--;    //没有数据，回退页数
                        stopRefresh();
                    }
                } else {
                    //刷新
                    mAdapter = new OutOrderAdapter(getActivity(), this,0);
                    mAdapter.addData(loadData);
                    orderRecycler.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        } else {
            noticeText.setVisibility(View.GONE);
        }

    }

    @Override
    public void updateResult(boolean isSuccess, int status) {
        if (isSuccess) {
            onRefresh();
            // Any successful status other than 2 is treated as a rejection, including the 3 sent
            // from the reason dialog.
            if (status == 2) {
                sendPrintMsg();//接单时打印外卖订单小票
                CommonDialog dialog = CommonDialog.createTitleOkDialog(getActivity(), true)
                        .setTitleMediate("您已成功接单，请至即时订单查看")
                        .setTextOk("查看")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                Bundle bd = new Bundle();
                                bd.putString("orderId", orderNumber);
                                bd.putInt("operateType", MainActivity.TO_INSTANT_ORDER);
                                bd.putInt("order_type", 2);
                                toActivity(MainActivity.class,bd);
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        });
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();

            } else {
                CommonDialog dialog = CommonDialog.createTitleOkDialog(getActivity(), true)
                        .setTitleMediate("订单已拒绝，请至其他状态下查看")
                        .setTextOk("查看")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                ((OutOrderActivity) getActivity()).getOrderStateTab().getTabAt(3).select();
                            }

                            @Override
                            public void onCancelCallback() {
                            }
                        });
                dialog.setCancelable(true);
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
            }
        }

    }

    /**
     * 如果是接单操作，向小票打印发送广播
     */
    private void sendPrintMsg() {
        PrintOrderEvent event = new PrintOrderEvent();
        event.setOrderType(1);
        // The print event carries order_id, while the "view" button in the accept dialog passes
        // order_num under the key "orderId".
        event.setOrderNum(orderId);
        event.setCardPay(isCardPay);
        event.setFlag(200);
        event.setObject(null);
        EventBus.getDefault().post(event);
    }

    @Override
    public void setReason(List<OrderRefuseReasonEntity> reasonEntity) {
        // A null reason list opens no dialog, so the reject request ends silently.
        if (reasonEntity != null) {
            reasonList = new ArrayList<>();
            for (OrderRefuseReasonEntity bean : reasonEntity) {
                reasonList.add(bean.getReason());
            }

            showRefuseDialog();
        }
    }

    private void stopRefresh() {
        orderRecycler.setRefreshing(false);
        orderRecycler.refreshComplete();
        orderRecycler.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind throws if called twice, so it must run exactly once per setupViews.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        // Every refresh asks for page 1 with the same second argument used by load-more, so both
        // paths fetch the same list kind.
        mvpPresenter.getOutOrderList(pageNum, 1);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the bounds check, so when pages is already reached it stays
        // one past pages; the next onRefresh resets it to 1. Example: pages = 3, pageNum = 3 gives
        // 4, no request is sent, and the "all loaded" toast shows.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getOutOrderList(pageNum, 1);
        } else {
            orderRecycler.refreshComplete();
            orderRecycler.loadMoreComplete();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    @Override
    public void onItemClick(OutOrderEntity.ListBean bean, int action) {
        // These fields stay set after the click and are read later by the reject dialog, the
        // accept dialog and the print event, so they always describe the last order tapped.
        operateOrderId = bean.getWm_order_id();
        orderId = bean.getOrder_id();
        orderNumber = bean.getOrder_num();
        isCardPay = bean.getIs_card() == 1 ? true : false;  //是否是刷卡支付
        switch (action) {
            case OutOrderAdapter.ORDER_REFUSE:
                // Reject does not submit at once: it first fetches reasons, and setReason opens
                // the dialog when they arrive.
                mvpPresenter.getOrderRefuseReason();
                break;
            case OutOrderAdapter.ORDER_ACCEPT:
                // Status 2 is the accept code that updateResult checks before it prints the ticket
                // and offers to jump to the instant-order view.
                mvpPresenter.submitUpdateResult(operateOrderId, 2, null);
                break;
            case OutOrderAdapter.ORDER_INFO://传草稿id打开新建外卖页
                Intent moveIntent = new Intent(getActivity(), NewOutActivity.class);
                moveIntent.putExtra("draft_id", bean.getDraft_id());
                startActivity(moveIntent);
                break;
        }
    }

    private void showRefuseDialog() {   //显示拒单原因弹窗
        // The dialog and its adapter are built only once; later calls reuse the ReasonAdapter made
        // with the first reasonList, even though setReason builds a new list each time.
        if (dialog == null) {
            View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_particulars_order_refuse_reason, null, false);
            AutoUtils.autoSize(view);
            showReason = (TextView) view.findViewById(R.id.show_refuse_reason);
            btnSubmit = (TextView) view.findViewById(R.id.btn_submit_refuse);
            reasonRecyclerView = (RecyclerView) view.findViewById(R.id.recycley_order_refuse);
            reasonRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
            mReasonAdapter = new ReasonAdapter(getActivity(), reasonList, this);
            reasonRecyclerView.setAdapter(mReasonAdapter);
            showReason.setOnClickListener(this);
            btnSubmit.setOnClickListener(this);
            dialog = new AlertDialog.Builder(getActivity()).setView(view).create();
        }
        dialog.show();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.empty_view:
                onRefresh();
                break;
            case R.id.show_refuse_reason:
                if (reasonRecyclerView.getVisibility() == View.VISIBLE) {
                    reasonRecyclerView.setVisibility(View.GONE);
                } else {
                    reasonRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.btn_submit_refuse:
                // The chosen reason lives only in the text view, filled by OnItemClick; an empty
                // or blank text blocks submission.
                if (TextUtils.isEmpty(showReason.getText().toString().trim())) {
                    ToastUtil.show(getActivity(), "请选择一个原因");
                    return;
                }
                mvpPresenter.submitUpdateResult(operateOrderId, 3, showReason.getText().toString());
                // The dialog is dismissed right after the request is sent, not after the result
                // comes back.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
                break;
        }
    }

    @Override
    public void OnItemClick(String reason) {
        showReason.setText(reason);
        reasonRecyclerView.setVisibility(View.GONE);
    }
}
