/*
 * Shows a paged, searchable list of goods that are not on sale, and lets the merchant add, edit,
 * delete or put items on sale. setupViews binds views, registers for events and prepares the list;
 * setListener hooks up the list, buttons and search box; requestNetworkData starts with onRefresh.
 * Every load goes through getGoodsList to the presenter, which answers through setGoodsList and
 * delResult. pageNum, pages and numPage are shared between these calls and decide whether a reply
 * replaces the list or extends it. Events and successful deletes also reload through onRefresh.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.EditGoodsActivity;
import selvania.wk.com.storeboxmerchant.adapter.outCater.GoodsNotSaleAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodNotSaleEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsClassifyEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.NotSellingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 商品列表界面
 */

public class GoodsNotSellingFragment extends MvpFragment<GoodsListPresenter> implements NotSellingView, GoodsNotSaleAdapter.ModuleClickListener, XRecyclerView.LoadingListener, View.OnClickListener, View.OnFocusChangeListener {
    @BindView(R.id.goods_not_sale_list)
    XRecyclerView notSaleList;
    /**
     * Set in setupViews and used in onDestroyView to release the bound views.
     */
    Unbinder unbinder;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.btn_add_goods)
    TextView btnAddGoods;
    @BindView(R.id.goods_search_edit)
    EditText searchView;
    @BindView(R.id.btn_search_not_selling)
    ImageView btnSearch;

    /**
     * Page last requested: reset to 1 by onRefresh, raised by onLoadMore, and lowered again when a
     * load-more reply has no list.
     */
    private int pageNum;
    /**
     * Total page count from the latest reply; onLoadMore stops requesting once pageNum passes it.
     */
    private int pages;
    /**
     * Counts non-null replies received, so only the very first reply takes the numPage == 1 branch
     * of setGoodsList.
     */
    private int numPage = 0;
    private GoodsNotSaleAdapter mAdapter;
    private List<NotSaleGoodsEntity.ListBean> goodsList;
    /**
     * Request code used when the edit screen is opened from an item's edit button.
     */
    public static final int EDIT_GOODS_REQUEST = 120;

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // The first load is a refresh of page 1 with whatever is in the search box.
        onRefresh();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_not_selling;
    }

    @Override
    protected void setupViews(View view) {
        // Views must be bound before initRecycler touches the list below.
        unbinder = ButterKnife.bind(this, view);
        // Paired with the unregister in onDestroyView, so events stop once the view is gone.
        EventBus.getDefault().register(this);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        notSaleList.setLayoutManager(manager);
        notSaleList.setRefreshProgressStyle(22);
        notSaleList.setLoadingMoreProgressStyle(7);
        notSaleList.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The list itself switches to this empty view when its adapter has no items.
        notSaleList.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        notSaleList.setLoadingListener(this);
        btnAddGoods.setOnClickListener(this);
        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is acted on. An empty box shows a toast instead of
                // refreshing, and returning false leaves the action unconsumed, so the framework's
                // default handling still runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(searchView.getText())) {
                        ToastUtil.show(getActivity(), "请输入搜索关键字");
                    } else {
                        onRefresh();
                    }
                }
                return false;
            }
        });
        searchView.setOnFocusChangeListener(this);
        btnSearch.setOnClickListener(this);
    }

    /**
     * In this EventBus, onEvent runs on the thread that posted the event; any GoodNotSaleEvent
     * reloads page 1.
     */
    public void onEvent(GoodNotSaleEvent message) {
        onRefresh();
    }

    @Override
    public void delResult(boolean result) {
        // A failed delete changes nothing. A successful one posts GoodsClassifyEvent, shows a
        // toast and reloads from page 1.
        if (result) {
            EventBus.getDefault().post(new GoodsClassifyEvent());
            Toast.makeText(getActivity(), R.string.del_result_notice, Toast.LENGTH_SHORT).show();
            onRefresh();
        }
    }

    @Override
    public void setGoodsList(NotSaleGoodsEntity result) {
        // A null reply is ignored: numPage and the list stay as they were, and the spinner is not
        // stopped here.
        if (result == null) {
            return;
        }
        pages = result.getPages();
        goodsList = result.getList();
        // The reply's use depends on numPage and pageNum. Example: the first refresh makes numPage
        // 1 and builds a new adapter. A load-more of page 2 appends to that adapter. A later
        // refresh with pageNum 1 builds a fresh adapter, replacing the list rather than appending
        // to it.
        numPage++;
        if (numPage == 1) {
            mAdapter = new GoodsNotSaleAdapter(this, getActivity());
            mAdapter.addData(goodsList);
            notSaleList.setAdapter(mAdapter);
            stopRefresh();
        } else {
            if (1 != pageNum) {
                if (goodsList != null) {
                    mAdapter.addData(goodsList);
                    stopRefresh();
                } else {
                    // A page that came back with no list rolls pageNum back, so the next load-more
                    // asks for the same page again; the spinner is stopped on this path too.
                    pageNum--;
                    stopRefresh();
                }
            } else {
                // A refresh after the first reply swaps in a new adapter, so old rows are dropped
                // instead of merged.
                mAdapter = new GoodsNotSaleAdapter(this, getActivity());
                mAdapter.addData(goodsList);
                notSaleList.setAdapter(mAdapter);
                stopRefresh();
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Undoes the register and bind from setupViews; unbind throws if it has already run for
        // this binding.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void getGoodsList(int page) {
        // The trimmed search text goes with every request, so refreshes and load-mores both keep
        // the current search.
        mvpPresenter.getGoodsNotSaleList(page, searchView.getText().toString().trim(), 0);
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum to 1 is what makes setGoodsList replace the list rather than append to
        // it.
        pageNum = 1;
        getGoodsList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. Example: with pages 3 and pageNum 2, it becomes 3
        // and page 3 is requested. The next call makes it 4, skips the request, stops the spinner
        // and shows a toast.
        pageNum++;
        if (pages >= pageNum) {
            getGoodsList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    private void stopRefresh() {
        // The three calls together clear the list's indicator, whether it came from
        // pull-to-refresh or load-more.
        notSaleList.setRefreshing(false);
        notSaleList.refreshComplete();
        notSaleList.loadMoreComplete();
    }

    @Override
    public void onItemClick(final NotSaleGoodsEntity.ListBean goods, int type) {
        Bundle bundle;
        switch (type) {
            // Opens the edit screen with the goods item and an edit flag through the host
            // activity, which this cast requires to be a BaseActivity.
            case GoodsNotSaleAdapter.EDIT_GOODS_CLICK:
                bundle = new Bundle();
                bundle.putSerializable("goods", goods);
                bundle.putBoolean("isEdit", true);
                ((BaseActivity) getActivity()).toActivityForResult(EditGoodsActivity.class, bundle, EDIT_GOODS_REQUEST);
                break;
            case GoodsNotSaleAdapter.DELETE_GOODS_CLICK:
                // Deleting and putting on sale both ask for confirmation first, and only OK calls
                // the presenter. The delete result comes back through delResult.
                final CommonDialog dialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
                dialog.setTitle("确认删除该商品！");
                dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.delGoods(goods.getId());
                    }

                    @Override
                    public void onCancelCallback() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            // Taking an item off sale is not acted on here.
            case GoodsNotSaleAdapter.NOT_SALE_CLICK:
                break;
            case GoodsNotSaleAdapter.TO_SALE_CLICK:
                final CommonDialog dialog1 = CommonDialog.createDialog(getActivity(), true, false, true, true);
                dialog1.setTitle("确认上架该商品！");
                dialog1.setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.shelveGoods(goods.getId(), "1");
                    }

                    @Override
                    public void onCancelCallback() {
                        dialog1.dismiss();
                    }
                });
                dialog1.show();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        Bundle bundle;
        switch (v.getId()) {
            // The add button opens the same edit screen, with an add flag instead of an item.
            case R.id.btn_add_goods:
                bundle = new Bundle();
                bundle.putBoolean("ADD_PRODUCT", true);
                toActivity(EditGoodsActivity.class, bundle);
                break;
            case R.id.btn_search_not_selling:
                // Same empty-text check as the keyboard search action.
                if (TextUtils.isEmpty(searchView.getText())) {
                    ToastUtil.show(getActivity(), "请输入搜索关键字");
                } else {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cast relies on this listener being set only on an EditText, as setListener does for
        // the search box.
        EditText search = (EditText) v;
        if (hasFocus) {
            // On focus, the hint is kept in the view's tag and then cleared; on losing focus, it
            // is read back. Focus must therefore be gained first, so that the tag is set.
            v.setTag(search.getHint().toString());
            search.setHint("");
        } else {
            search.setHint(v.getTag().toString());
        }
    }
}
