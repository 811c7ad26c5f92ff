/*
 * Lists the goods currently on sale in a pull-to-refresh list and offers actions on them. A
 * refresh can come from the pull gesture, the refresh button, the first data request or a
 * ShopOrderInSaleEvent, such as the one ShopGoodsClassifyFragment posts after a rename. Each
 * refresh asks the presenter for the whole list, and setGoodsList puts it into the adapter. The
 * buttons open the sort, add and preview screens. Adapter item clicks confirm taking goods off
 * sale or marking them sold out before the presenter is called. EventBus registration and the
 * ButterKnife binding are both made in setupViews and both released in onDestroyView.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.PreviewWebActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderEditFoodsActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsSortActivity;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderGoodsInSaleAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderInSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsInSaleView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopGoodsListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class ShopGoodsInSaleFragment extends MvpFragment<ShopGoodsListPresenter>
        implements ShopOrderGoodsInSaleView, XRecyclerView.LoadingListener, View.OnClickListener,
        ShopOrderGoodsInSaleAdapter.ModuleClickListener {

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
    private ShopOrderGoodsInSaleAdapter mAdapter;
    private int pageNum;
    /**
     * Holds the binding from setupViews so onDestroyView can release it; it is set nowhere else.
     */
    Unbinder unbinder;

    @Override
    protected ShopGoodsListPresenter createPresenter() {
        return new ShopGoodsListPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_insale;
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    private void getGoodsList(int type) {
        mvpPresenter.getGoodsInSaleList();
    }

    /**
     * Subscriber for ShopOrderInSaleEvent, reached by its method name once registered in
     * setupViews; it reloads the list.
     */
    public void onEvent(ShopOrderInSaleEvent event) {
        onRefresh();
    }

    @Override
    protected void setupViews(View rootView) {
        EventBus.getDefault().register(this);
        unbinder = ButterKnife.bind(this, rootView);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        inSaleRecycler.setLayoutManager(manager);
        inSaleRecycler.setRefreshProgressStyle(22);
        inSaleRecycler.setLoadingMoreProgressStyle(7);
        inSaleRecycler.setArrowImageView(R.mipmap.iconfont_downgrey);
        inSaleRecycler.setEmptyView(emptyView);
        mAdapter = new ShopOrderGoodsInSaleAdapter(getActivity(), this);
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
    public void setGoodsList(List<OnLineGoodsEntity.ListBean.SublistBean> goodsList) {
        if (goodsList != null) {

            // the whole list is reloaded on every refresh
            mAdapter.getGoodsList().clear();
            mAdapter.getGoodsList().addAll(goodsList);
            stopRefresh();
            mAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        // Must follow the single bind in setupViews; a repeated unbind would throw from the
        // Unbinder.
        unbinder.unbind();
    }

    @Override
    public void onRefresh() {
        // Each refresh starts again at page 1 and replaces the whole list.
        pageNum = 1;
        getGoodsList(pageNum);
    }

    @Override
    public void onLoadMore() {
        stopRefresh();
        ToastUtil.show(getActivity(), "数据已全部加载");
    }

    /**
     * Ends both the refresh and the load-more animations, since either gesture may have started
     * one.
     */
    private void stopRefresh() {
        inSaleRecycler.setRefreshing(false);
        inSaleRecycler.refreshComplete();
        inSaleRecycler.loadMoreComplete();
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id fall through with no action.
        switch (v.getId()) {
            case R.id.btn_refresh_list:
                onRefresh();
                break;
            case R.id.btn_sort_goods:
                toActivity(ShopOrderGoodsSortActivity.class);
                break;
            case R.id.btn_add_goods:
                // The edit screen gets ADD_PRODUCT set to true, and no goods id is passed.
                Bundle bundle = new Bundle();
                bundle.putBoolean("ADD_PRODUCT", true);
                toActivity(ShopOrderEditFoodsActivity.class, bundle);
                break;
            case R.id.btn_preview_goods:
                Bundle bundleEdit = new Bundle();
                // The preview screen receives previewType 2 in its extras.
                bundleEdit.putInt("previewType",2);
                toActivity(PreviewWebActivity.class, bundleEdit);
                break;
        }
    }

    @Override
    public void onItemClick(final OnLineGoodsEntity.ListBean.SublistBean goods, int type) {
        // 0: take the goods off sale, 1: mark them sold out for today
        if (type == 0) {
            final CommonDialog dialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
            dialog.setTitle("确认下架该商品！");
            dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    mvpPresenter.outLineGoods(goods.getId());
                }

                @Override
                public void onCancelCallback() {
                    dialog.dismiss();
                }
            });
            dialog.show();

        }
        else if (type == 1) {
            final CommonDialog dialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
            dialog.setTitle("是否确定今日已估清！");
            dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    mvpPresenter.setFoodsSoldOut(goods.getId());
                }

                @Override
                public void onCancelCallback() {
                    dialog.dismiss();
                }
            });
            dialog.show();
        }
    }

}
