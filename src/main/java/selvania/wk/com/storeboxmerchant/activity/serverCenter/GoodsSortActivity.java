/*
 * Lets the merchant reorder goods categories and the goods inside them by dragging, then submits
 * the new order. setupViews builds one adapter and one ItemTouchHelper per list and asks the
 * presenter for the goods on sale. The presenter replies through setGoodsList and, after a submit,
 * through sortResult. Category rows drive the goods list: the first category's goods show at once,
 * and clicking another category swaps its goods in. A successful submit posts GoodsInSaleEvent on
 * EventBus and closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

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
import selvania.wk.com.storeboxmerchant.adapter.outCater.ClassSortAdapter;
import selvania.wk.com.storeboxmerchant.adapter.outCater.GoodsSortAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsInSaleEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsInSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsSortView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsSortPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.OnStartDragListener;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.dragHelper.SimpleItemTouchHelperCallback;

public class GoodsSortActivity extends MvpActivity<GoodsSortPresenter> implements GoodsSortView, View.OnClickListener {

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

    private ClassSortAdapter classAdapter;

    private GoodsSortAdapter goodsAdapter;

    /**
     * Created in setRecyclerTouchHelper after the adapters exist; the goods adapter's drag
     * listener reads this field when a drag starts.
     */
    private ItemTouchHelper mGoodsItemTouchHelper;

    private ItemTouchHelper mClassItemTouchHelper;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected GoodsSortPresenter createPresenter() {
        return new GoodsSortPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_goods_sort);
        ButterKnife.bind(this);
        title.setText("商品排序");
        initRecyclerView();
        // Must follow initRecyclerView, because each callback wraps an adapter created there. The
        // drag listeners still work because they read the helper fields at drag time, not when
        // they are created.
        setRecyclerTouchHelper();
        // Data is requested only after both lists and their drag helpers are ready, so the reply
        // can fill the adapters directly.
        mvpPresenter.getGoodsInSaleList(1,1);

    }

    private void initRecyclerView() {
        LinearLayoutManager classifySortManager = new LinearLayoutManager(this);
        classifySortList.setLayoutManager(classifySortManager);

        LinearLayoutManager goodsSortManager = new LinearLayoutManager(this);
        goodsSortList.setLayoutManager(goodsSortManager);

        goodsAdapter = new GoodsSortAdapter(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mGoodsItemTouchHelper.startDrag(viewHolder);
            }
        }, this);
        goodsSortList.setAdapter(goodsAdapter);
        classAdapter = new ClassSortAdapter(new OnStartDragListener() {
            @Override
            public void onStartDrag(RecyclerView.ViewHolder viewHolder) {
                mClassItemTouchHelper.startDrag(viewHolder);
            }
        }, this);
        classifySortList.setAdapter(classAdapter);
    }

    private void setRecyclerTouchHelper() {
        SimpleItemTouchHelperCallback goodCallback = new SimpleItemTouchHelperCallback(goodsAdapter);
        mGoodsItemTouchHelper = new ItemTouchHelper(goodCallback);
        // Each list gets its own helper, so a drag started in one list moves only the rows of that
        // list.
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
            case R.id.btn_submit_sort_result:
                // Sends the order held by the category adapter; the outcome comes back through
                // sortResult.
                mvpPresenter.submitSortResult(classAdapter.getClassList());
                break;
        }
    }

    @Override
    public void setGoodsList(List<GoodsInSaleEntity> classList) {
        // A null or empty reply leaves nothing to sort, so the user is asked to add goods and the
        // screen closes.
        if(classList!=null&&classList.size()>0){
            classAdapter.setClassList(classList);
            goodsAdapter.setGoodsList(classList.get(0).getGoods_info());
            // The listener is set once the list arrives; clicking a category replaces the goods
            // list with that category's goods.
            classAdapter.setOnClick(new ClassSortAdapter.OnClick() {
                @Override
                public void onItemClick(GoodsInSaleEntity entity) {
                    goodsAdapter.setGoodsList(entity.getGoods_info());
                }
            });
        }else {
            ToastUtil.show(this,"暂无商品，请先添加");
            finishActivity(this);
        }
    }

    @Override
    public void sortResult(boolean result) {
        if (result) {
            ToastUtil.show(this,"排序成功");
            // Posting the event lets any EventBus subscriber for GoodsInSaleEvent react to the new
            // order before this screen closes.
            EventBus.getDefault().post(new GoodsInSaleEvent());
            finishActivity(this);
        } else {
            // On failure the screen stays open and the adapters keep the dragged order, so the
            // user can submit again.
            ToastUtil.show(this,"提交排序失败");
        }
    }
}
