/*
 * Shows the shop's voucher campaigns in a paged list and opens the voucher-creation and redemption
 * screens. setupViews reads shop_id from preferences, then asks the presenter for the shop list
 * and the first page. The presenter answers through the RobPassengerFlowView callbacks below,
 * which fill or reset the adapter. mPage is shared by onRefresh, onLoadMore and those callbacks,
 * so each callback tells which page it answers by reading mPage. Ending a campaign and a return
 * through onNewIntent both reload the list from page 1.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.RobPassengerFlowAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.RobPassengerFlowEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShopListResult;
import selvania.wk.com.storeboxmerchant.entity.marketing.VoucherResult;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RobPassengerFlowView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.RobPassengerFlowPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 抢客流：本店代金券/单品券列表（结束活动、查看数据），发券与核销入口。
 * 发券、核销成功后带 isResult=1 回到这里（singleTask），列表重新加载。
 */
public class RobPassengerFlowActivity extends MvpActivity<RobPassengerFlowPresenter> implements RobPassengerFlowView,
        RobPassengerFlowAdapter.StateClickListener, XRecyclerView.LoadingListener, View.OnClickListener {
    private XRecyclerView mRecyclerView;
    private View emptyView;
    private RobPassengerFlowAdapter mAdapter;
    /**
     * Starts empty and is replaced by setShopListEntityList, so a voucher button tapped before
     * that reply passes an empty list.
     */
    private ArrayList<ShopListResult.DataBean> mShopList = new ArrayList<>();
    /**
     * Read once in setupViews from saved preferences. It is sent with every list, end and info
     * request and is also passed to ChargeOffActivity.
     */
    private String mShopId;
    /**
     * The 1-based page of the last list request. onLoadMore advances it before asking, and
     * errorRobPassengerFlowEntity steps it back.
     */
    private int mPage = 1;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_rob_passenger_flow);
        ((TextView) findViewById(R.id.title)).setText("抢客流");
        emptyView = findViewById(R.id.empty_view);
        mRecyclerView = (XRecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setLoadingListener(this);
        mShopId = SharePreferenceUtil.getSaveString(this, "shop_id");
        mvpPresenter.getShopVoucher();
        onRefresh();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so that later getIntent() calls see the extras of the new
        // launch rather than the first one.
        setIntent(intent);
        onRefresh();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        findViewById(R.id.tv_store_voucher).setOnClickListener(this);
        findViewById(R.id.tv_item_voucher).setOnClickListener(this);
        findViewById(R.id.tv_scan_charge_off).setOnClickListener(this);
        findViewById(R.id.tv_code_charge_off).setOnClickListener(this);
        findViewById(R.id.tv_phone_charge_off).setOnClickListener(this);
    }

    @Override
    protected RobPassengerFlowPresenter createPresenter() {
        return new RobPassengerFlowPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_store_voucher:
                toVoucher(StoreVouchersActivity.class);
                break;
            case R.id.tv_item_voucher:
                toVoucher(ItemVouchersActivity.class);
                break;
            case R.id.tv_scan_charge_off:
                // The IsQrCode value tells ChargeOffActivity which redemption button started it: 1
                // for scan, 2 for code, 3 for phone.
                toChargeOff(1);
                break;
            case R.id.tv_code_charge_off:
                toChargeOff(2);
                break;
            case R.id.tv_phone_charge_off:
                toChargeOff(3);
                break;
        }
    }

    private void toVoucher(Class<?> clz) {
        Bundle bundle = new Bundle();
        // Passes the current mShopList under storeList, which holds whatever setShopListEntityList
        // last stored.
        bundle.putSerializable("storeList", mShopList);
        toActivity(clz, bundle);
    }

    private void toChargeOff(int isQrCode) {
        Bundle bundle = new Bundle();
        bundle.putInt("IsQrCode", isQrCode);
        bundle.putString("shop_id", mShopId);
        toActivity(ChargeOffActivity.class, bundle);
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Clears the no-more flag left by an earlier empty page so that scrolling can load pages
        // again after a reload.
        mRecyclerView.setNoMore(false);
        mvpPresenter.getVoucherList(mPage, mShopId);
    }

    @Override
    public void onLoadMore() {
        mPage++;
        mvpPresenter.getVoucherList(mPage, mShopId);
    }

    private void stopRefresh() {
        mRecyclerView.refreshComplete();
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void setRobPassengerFlowEntity(RobPassengerFlowEntity entity) {
        stopRefresh();
        emptyView.setVisibility(View.GONE);
        // Page 1 always gets a new adapter, which drops the old rows, while later pages append to
        // the existing one. The null check covers a later page arriving before any adapter exists.
        if (mPage == 1 || mAdapter == null) {
            mAdapter = new RobPassengerFlowAdapter(this);
            mRecyclerView.setAdapter(mAdapter);
        }
        // A null or empty page adds no rows and ends load-more for this list.
        if (entity.getList() == null || entity.getList().isEmpty()) {
            mRecyclerView.setNoMore(true);
        } else {
            mAdapter.addData(entity.getList());
        }
    }

    @Override
    public void emptyListData(RobPassengerFlowEntity robPassengerFlowEntity) {
        stopRefresh();
        // Swapping in a fresh empty adapter clears rows from an earlier load before the empty view
        // is shown.
        mAdapter = new RobPassengerFlowAdapter(this);
        mRecyclerView.setAdapter(mAdapter);
        emptyView.setVisibility(View.VISIBLE);
    }

    @Override
    public void errorRobPassengerFlowEntity(String noticeText) {
        stopRefresh();
        // Undoes the increment from onLoadMore so the failed page is requested again. For example,
        // a failure on page 3 leaves mPage at 2, and the next load-more asks for 3 again. Page 1
        // is never lowered.
        if (mPage > 1) {
            mPage--;
        }
        showToast(noticeText);
    }

    @Override
    public void onItemClick(int type, int position) {
        // The id is read before the dialog opens and captured as final, so the confirm handler
        // acts on the row that was tapped even if the list reloads meanwhile.
        final String voucherId = mAdapter.getmList().get(position).getVoucher_id();
        // Type 0 asks for confirmation and then ends the campaign. Any other type requests the
        // campaign's figures, which arrive in getVoucherResultDataBean.
        if (type == 0) {
            new AlertDialog.Builder(this)
                    .setMessage("确定结束该代金券活动吗？")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            mvpPresenter.endVoucher(voucherId, mShopId);
                        }
                    }).show();
        } else {
            mvpPresenter.getVoucherInfo(voucherId, mShopId);
        }
    }

    @Override
    public void isModifySuccessfully(boolean isModifySuccessfully, String msg, String noticeText) {
        showToast(msg);
        if (isModifySuccessfully) {
            // After a successful change the list reloads from page 1 so the campaign's new state
            // is shown.
            onRefresh();
        }
    }

    @Override
    public void setShopListEntityList(List<ShopListResult.DataBean> list) {
        mShopList = new ArrayList<>(list);
    }

    @Override
    public void errorShopListEntityList(String msg) {
        showToast(msg);
    }

    @Override
    public void getVoucherResultDataBean(VoucherResult.DataBean dataBean) {
        // Shows the received and used counts from the reply in a plain dialog and changes no
        // state.
        new AlertDialog.Builder(this)
                .setTitle("活动数据")
                .setMessage("已领取：" + dataBean.getReceive_num() + "张\n已使用：" + dataBean.getUse_num() + "张")
                .setPositiveButton("确定", null)
                .show();
    }

    @Override
    public void getErrVoucherResultDataBean(String msg) {
        showToast(msg);
    }
}
