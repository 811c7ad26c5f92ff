/*
 * Lists the goods now on sale, with buttons to add a product, open the sort screen, preview the
 * goods page and reload the list. A refresh asks the presenter for page 1 through getGoodsList.
 * Each non-null result arrives in setGoodsList, which appends it to the adapter made once in
 * initRecycler. Load-more never requests a further page. Clicking an item asks for confirmation
 * before the presenter's shelveGoods is called, and a posted GoodsInSaleEvent also triggers a
 * refresh.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EditGoodsActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.GoodsSortActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PreviewWebActivity;
import selvania.wk.com.storeboxmerchant.adapter.outCater.GoodsInSaleAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsInSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsInSaleView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 上架商品
 */

public class GoodsInSaleFragment extends MvpFragment<GoodsListPresenter> implements GoodsInSaleView,
        XRecyclerView.LoadingListener, View.OnClickListener, GoodsInSaleAdapter.ModuleClickListener {

    @BindView(R.id.goods_in_sale_list)
    XRecyclerView inSaleRecycler;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.btn_add_goods)
    TextView btnAddGoods;
    @BindView(R.id.btn_sort_goods)
    TextView btnSortGoods;
    @BindView(R.id.btn_preview_goods)
    TextView btnPreViewGoods;
    /**
     * Returned by ButterKnife.bind and released in onDestroyView, which clears the eight bound
     * views.
     */
    Unbinder unbinder;
    private GoodsInSaleAdapter mAdapter;
    /**
     * Only ever set to 1, since no path here asks for a later page.
     */
    private int pageNum;

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_insale;
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    private void getGoodsList(int pageNum){
        mvpPresenter.getGoodsInSaleList(pageNum, 1);
    }

    public void onEvent(GoodsInSaleEvent event){
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        // This EventBus registration is undone in onDestroyView, so onEvent runs only while the
        // views exist.
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, view);
        initRecycler();
    }

    private void initRecycler(){
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        inSaleRecycler.setLayoutManager(manager);
        inSaleRecycler.setRefreshProgressStyle(22);
        inSaleRecycler.setLoadingMoreProgressStyle(7);
        inSaleRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        inSaleRecycler.setEmptyView(emptyView);
        // The adapter is created once along with the views; later results are added to its list
        // rather than replacing it.
        mAdapter = new GoodsInSaleAdapter(getActivity(), this);
        inSaleRecycler.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        btnAddGoods.setOnClickListener(this);
        btnPreViewGoods.setOnClickListener(this);
        btnSortGoods.setOnClickListener(this);
        btnRefreshList.setOnClickListener(this);
        inSaleRecycler.setLoadingListener(this);
    }

    @Override
    public void setGoodsList(List<GoodsInSaleEntity.GoodsInfoBean> list) {
        if(list != null){
            // The page is added to the list the adapter returns, then notifyDataSetChanged redraws
            // every row. A null list changes nothing and leaves the spinners running.
            mAdapter.getGoodsList().addAll(list);
            stopRefresh();
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // unbind throws if it is called twice, so this must run once per setupViews.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getGoodsList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Every load-more ends here at once with the all-loaded toast, whatever the server holds.
        stopRefresh();
        ToastUtil.show(getActivity(), "数据已全部加载");
    }

    private void stopRefresh(){
        inSaleRecycler.setRefreshing(false);
        inSaleRecycler.refreshComplete();
        inSaleRecycler.loadMoreComplete();
    }

    @Override
    public void onClick(View view) {
        // A fresh Bundle per click carries the extras for the screen being opened; the sort and
        // refresh cases use none.
        Bundle bundle = new Bundle();
        switch (view.getId()){
            case R.id.btn_add_goods:
                bundle.putBoolean("ADD_PRODUCT", true);
                toActivity(EditGoodsActivity.class, bundle);
                break;
            case R.id.btn_sort_goods:
                toActivity(GoodsSortActivity.class);
                break;
            case R.id.btn_preview_goods:
                // The preview screen gets its mode from previewType and is passed is_show_share as
                // false.
                bundle.putInt("previewType", PreviewWebActivity.PREVIEW_GOODS);
                bundle.putBoolean("is_show_share", false);
                toActivity(PreviewWebActivity.class, bundle);
                break;
            case R.id.btn_refresh_list:
                onRefresh();
                break;
        }

    }

    @Override
    public void onItemClick(final GoodsInSaleEntity.GoodsInfoBean goods) {
        // OK sends the clicked goods' id to shelveGoods with "0", and cancel only closes the
        // dialog; no refresh starts from here.
        final CommonDialog dialog1 = CommonDialog.createDialog(getActivity(), true, false, true, true);
        dialog1.setTitle("确认下架该商品！");
        dialog1.setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {
                mvpPresenter.shelveGoods(goods.getId(), "0");
            }

            @Override
            public void onCancelCallback() {
                dialog1.dismiss();
            }
        });
        dialog1.show();
    }
}
