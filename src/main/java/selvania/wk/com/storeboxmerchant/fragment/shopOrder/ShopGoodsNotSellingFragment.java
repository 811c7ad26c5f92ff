/*
 * Shows the merchant's goods that are not on sale as a paged, searchable list, and lets the user
 * edit, delete or put an item on sale. Pull-to-refresh, the search button and the keyboard search
 * action all go through onRefresh, which asks the presenter for page 1 with the trimmed search
 * text. onLoadMore asks for the next page while it does not pass the page count from the last
 * response. setGoodsList receives each page and either builds a new adapter or appends to the
 * current one. Views are bound and the fragment joins the default EventBus in setupViews, and both
 * are undone in onDestroyView.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.InputFilter;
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
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderEditFoodsActivity;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderNotSaleAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.NotOnGoodsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderClassifyEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderNotSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderNotSellingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopGoodsListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.TextualTypeFilter;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * description：商家服务中心-商户订单 >未上架商品Fragment
 */


public class ShopGoodsNotSellingFragment extends MvpFragment<ShopGoodsListPresenter> implements ShopOrderNotSellingView,
        ShopOrderNotSaleAdapter.ModuleClickListener, XRecyclerView.LoadingListener, View.OnClickListener, View.OnFocusChangeListener {


    /**
     * Set by the paired ViewBinder; these fields are null before setupViews binds them and after
     * onDestroyView unbinds them.
     */
    @BindView(R.id.goods_not_sale_list)
    XRecyclerView notSaleList;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;


    @Override
    protected ShopGoodsListPresenter createPresenter() {
        return new ShopGoodsListPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        // Initial loading is just a refresh: page 1 with whatever search text is present.
        onRefresh();
    }

    @Override
    protected void setupViews(View view) {
        // Binding must come first, since initRecycler and the event handler both use bound views.
        unbinder = ButterKnife.bind(this, view);
        // Registration lets the default bus deliver ShopOrderNotSaleEvent to onEvent; it is undone
        // in onDestroyView.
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
        notSaleList.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        notSaleList.setLoadingListener(this);
        btnAddGoods.setOnClickListener(this);

        searchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, and an empty field gives a hint toast instead
                // of a query. Returning false leaves the key event to the default handling.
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

        InputFilter[] filters = {new TextualTypeFilter()};
        searchView.setFilters(filters);
    }


    /**
     * Called through the default bus when a ShopOrderNotSaleEvent is posted; it reloads page 1
     * with the current search text.
     */
    public void onEvent(ShopOrderNotSaleEvent event) {
        onRefresh();
    }

    private ShopOrderNotSaleAdapter mAdapter;

    @Override
    public void delResult(boolean delResult) {
        // A false result does nothing. On success it posts a ShopOrderClassifyEvent on the default
        // bus, shows a notice and reloads page 1.
        if (delResult) {
            EventBus.getDefault().post(new ShopOrderClassifyEvent());
            Toast.makeText(getActivity(), R.string.del_result_notice, Toast.LENGTH_SHORT).show();
            onRefresh();
        }
    }

    /**
     * pages is the total page count from the latest response, pageNum the page last requested, and
     * numPage the number of non-null responses handled. numPage is never reset, so only the very
     * first response takes the numPage == 1 branch.
     */
    private int pages, pageNum, numPage = 0;


    @Override
    public void setGoodsList(NotOnGoodsEntity goods) {
        if (goods != null) {
            pages = goods.getPages();
            List<NotOnGoodsEntity.ListBean> list = goods.getList();
            numPage += 1;
            // The first response and every refresh rebuild the adapter; later pages are appended
            if (numPage == 1) {
                mAdapter = new ShopOrderNotSaleAdapter(this, getActivity());
                mAdapter.addData(list);
                notSaleList.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // pageNum above 1 means a load-more reply: a list is appended, while a null list
                // rolls pageNum back so the next load-more asks for the same page. For example,
                // after pages 1 and 2, a null reply for page 3 sets pageNum back to 2.
                if (1 != pageNum) {
                    if (list != null) {
                        mAdapter.addData(list);
                        stopRefresh();
                    } else {
                        pageNum--;
                        stopRefresh();
                    }
                } else {
                    // pageNum of 1 means a refresh or new search, so the old rows are discarded
                    // along with the old adapter.
                    mAdapter = new ShopOrderNotSaleAdapter(this, getActivity());
                    mAdapter.addData(list);
                    notSaleList.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        }
    }


    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_add_goods)
    TextView btnAddGoods;
    @BindView(R.id.goods_search_edit)
    EditText searchView;
    @BindView(R.id.btn_search_not_selling)
    ImageView btnSearch;

    Unbinder unbinder;


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bus is left before unbinding so no event can reach onRefresh after searchView has
        // been nulled.
        EventBus.getDefault().unregister(this);
        unbinder.unbind();
    }

    private void getGoodsList(int page) {
        // Every page request carries the current search text, trimmed, so later pages stay within
        // the same search.
        mvpPresenter.getGoodsNotSaleList(page, searchView.getText().toString().trim());
    }


    @Override
    public void onRefresh() {
        // Resetting to 1 makes setGoodsList replace the adapter instead of appending.
        pageNum = 1;
        getGoodsList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. With pages = 3 and page 3 loaded, it becomes 4, no
        // request is sent, the indicators stop and an all-loaded toast shows. pageNum then stays 4
        // until the next refresh.
        pageNum++;
        if (pages >= pageNum) {
            getGoodsList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(getActivity(), "数据已全部加载");

        }
    }

    private void stopRefresh() {
        // Clears both the pull-down header and the load-more footer, because the same path ends
        // either kind of request.
        notSaleList.setRefreshing(false);
        notSaletop();
    }

    private void notSaletop() {
        notSaleList.refreshComplete();
        notSaleList.loadMoreComplete();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_add_goods:
                // Adding goods opens the same edit screen with ADD_PRODUCT set instead of a food
                // id.
                Bundle bundle = new Bundle();
                bundle.putBoolean("ADD_PRODUCT", true);
                toActivity(ShopOrderEditFoodsActivity.class, bundle);
                break;
            case R.id.btn_search_not_selling:
                if (TextUtils.isEmpty(searchView.getText())) {
                    ToastUtil.show(getActivity(), "请输入搜索关键字");
                } else {
                    onRefresh();
                }
                break;
        }
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // The cast holds because this listener is set only on searchView.
        EditText et_note = (EditText) view;

        if (hasFocus) {
            //保存原来的提示文字
            String text = et_note.getHint().toString();
            // The focus-loss branch reads the hint back from the tag, so it expects a focus gain
            // to have happened first.
            view.setTag(text);
            et_note.setHint("");
        } else {
            //重新显示提示文字
            String text = view.getTag().toString();
            et_note.setHint(text);
        }
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_not_selling;
    }

    /**
     * Request code handed to the hosting activity's toActivityForResult when an item is opened for
     * editing.
     */
    public static final int EDIT_GOODS_REQUEST = 120;


    @Override
    public void onItemClick(final NotOnGoodsEntity.ListBean goods, int position) {
        // The second argument is matched against the adapter's click-type constants and is not
        // used as a row index.
        switch (position) {
            case ShopOrderNotSaleAdapter.EDIT_GOODS_CLICK:
                // The edit screen gets the item id with isEdit set; the host activity must be a
                // BaseActivity or the cast below throws.
                Bundle bundle = new Bundle();
                bundle.putString("food_id", goods.getId());
                bundle.putBoolean("isEdit", true);
                ((BaseActivity) getActivity()).toActivityForResult(ShopOrderEditFoodsActivity.class, bundle, EDIT_GOODS_REQUEST);
                break;
            case ShopOrderNotSaleAdapter.DELETE_GOODS_CLICK:
                // The presenter is asked to delete only from the dialog's OK callback; cancel just
                // dismisses the dialog.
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
            case ShopOrderNotSaleAdapter.TO_SALE_CLICK:
                // Putting an item on sale is confirmed the same way before the presenter gets its
                // id.
                final CommonDialog onDialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
                onDialog.setTitle("确认上架该商品！");
                onDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        mvpPresenter.onLineGoods(goods.getId());
                    }

                    @Override
                    public void onCancelCallback() {
                        onDialog.dismiss();
                    }
                });
                onDialog.show();
                break;
        }
    }

}
