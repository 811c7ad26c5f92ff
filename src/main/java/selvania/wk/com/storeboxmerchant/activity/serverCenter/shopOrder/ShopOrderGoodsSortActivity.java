/*
 * Lets the user reorder sale categories, and the goods inside them, by dragging, then submits the
 * category order. setupViews binds the views, builds two lists each with a drag adapter, attaches
 * an ItemTouchHelper to each, then asks the presenter for the goods on sale. setGoodsList fills
 * the category list and shows the first category's goods; tapping a category swaps in its goods.
 * On a successful submit, sortResult posts ShopOrderInSaleEvent and closes the screen. A null or
 * empty list closes the screen with a message.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderClassSortAdapter;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderGoodsSortAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.OnLineGoodsEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderInSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsSortView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopOrderGoodsSortPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.SimpleItemTouchHelperCallback;

public class ShopOrderGoodsSortActivity extends MvpActivity<ShopOrderGoodsSortPresenter> implements ShopOrderGoodsSortView, View.OnClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goods_classify_sort_list)
    RecyclerView classifySortList;
    @BindView(R.id.goods_sort_list)
    RecyclerView goodsSortList;
    @BindView(R.id.btn_submit_sort_result)
    TextView btnSubmit;
    /**
     * Shows the goods of the selected category.
     */
    private ShopOrderGoodsSortAdapter goodsAdapter;
    /**
     * Shows the categories, and its list is what gets submitted.
     */
    private ShopOrderClassSortAdapter classAdapter;
    /**
     * Drives drags on the category list. It is set in setRecyclerTouchHelper, after the adapters
     * that reference it exist.
     */
    private ItemTouchHelper mClassItemTouchHelper;
    private ItemTouchHelper mGoodsItemTouchHelper;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected ShopOrderGoodsSortPresenter createPresenter() {
        return new ShopOrderGoodsSortPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_goods_sort);
        ButterKnife.bind(this);
        // Binding must precede every step below, because each one touches the bound views.
        title.setText("商品排序");
        initRecyclerView();
        // Helpers come after the adapters because each callback wraps an adapter. The drag
        // listeners read the helper fields only when a drag starts, and by then they are set.
        setRecyclerTouchHelper();
        // Data is requested last, so both adapters exist when setGoodsList receives the result.
        mvpPresenter.getGoodsInSaleList();
    }

    private void initRecyclerView() {
        LinearLayoutManager classLinearLayoutManager = new LinearLayoutManager(this);
        classifySortList.setLayoutManager(classLinearLayoutManager);
        LinearLayoutManager goodsLinearLayoutManager = new LinearLayoutManager(this);
        goodsSortList.setLayoutManager(goodsLinearLayoutManager);

        // Each adapter receives a listener that hands a view holder to its own list's
        // ItemTouchHelper, so a drag started in goods never moves categories.
        goodsAdapter = new ShopOrderGoodsSortAdapter(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mGoodsItemTouchHelper.startDrag(viewHolder);
            }
        }, this);
        goodsSortList.setAdapter(goodsAdapter);
        classAdapter = new ShopOrderClassSortAdapter(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mClassItemTouchHelper.startDrag(viewHolder);
            }
        }, this);
        classifySortList.setAdapter(classAdapter);
    }

    private void setRecyclerTouchHelper() {
        // The callback wraps the goods adapter, so item moves detected by this helper are applied
        // to that adapter.
        SimpleItemTouchHelperCallback callback = new SimpleItemTouchHelperCallback(goodsAdapter);
        mGoodsItemTouchHelper = new ItemTouchHelper(callback);
        mGoodsItemTouchHelper.attachToRecyclerView(goodsSortList);
        SimpleItemTouchHelperCallback classCallback = new SimpleItemTouchHelperCallback(classAdapter);
        mClassItemTouchHelper = new ItemTouchHelper(classCallback);
        mClassItemTouchHelper.attachToRecyclerView(classifySortList);
    }

    @Override
    protected void setListener() {
        btn_back.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_submit_sort_result: // 提交排序结果
                // Sends the list returned by the category adapter.
                mvpPresenter.submitSortResult(classAdapter.getClassList());
                break;
        }
    }

    @Override
    public void setGoodsList(List<OnLineGoodsEntity.ListBean> entities) {
        // A null list and an empty list are treated alike: the screen reports that there are no
        // goods and closes.
        if (entities != null && entities.size() > 0) {
            classAdapter.setClassList(entities);
            // Shows the goods of the first category by default; entities.get(0) is reached only
            // when the list is non-empty.
            goodsAdapter.setGoodsList(entities.get(0).getSublist()); // 设置默认第一个分类的数据
            classAdapter.setOnClick(new ShopOrderClassSortAdapter.OnClick() {
                @Override
                public void onItemClick(OnLineGoodsEntity.ListBean entity) {
                    // Each tap replaces the goods list with that category's sublist.
                    goodsAdapter.setGoodsList(entity.getSublist());
                }
            });
        } else {
            ToastUtil.show(this, "暂无商品，请先添加");
            finishActivity(this);
        }
    }

    @Override
    public void sortResult(boolean flag) {
        if (flag) {
            ToastUtil.show(this, "排序成功");
            // Lets subscribers to ShopOrderInSaleEvent react before this screen closes.
            EventBus.getDefault().post(new ShopOrderInSaleEvent());
            finishActivity(this);
        } else ToastUtil.show(this, "提交排序失败");
    }
}
