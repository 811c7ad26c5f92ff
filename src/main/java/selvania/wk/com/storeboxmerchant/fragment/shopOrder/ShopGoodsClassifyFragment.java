/*
 * Shows the shop's goods categories in a pull-to-refresh list and lets the merchant add, rename or
 * delete them. Every load asks the presenter for page 1, and the result arrives in
 * setClassifyList. Add and rename share one input dialog that is built on first use, while delete
 * goes through a confirmation dialog. The classify field picks the mode: the add button clears it
 * and an adapter item click sets it. After a successful rename a ShopOrderInSaleEvent is posted,
 * which ShopGoodsInSaleFragment answers by reloading its list, and an incoming
 * ShopOrderClassifyEvent reloads this list.
 */
package selvania.wk.com.storeboxmerchant.fragment.shopOrder;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import de.greenrobot.event.EventBus;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.ShopOrderGoodsClassifyAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder.ShopOrderClassifyEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderClassifyEvent;
import selvania.wk.com.storeboxmerchant.eventMessage.shopOrder.ShopOrderInSaleEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.ShopOrderGoodsClassifyView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.ShopGoodsClassifyPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class ShopGoodsClassifyFragment extends MvpFragment<ShopGoodsClassifyPresenter> implements
        ShopOrderGoodsClassifyView, XRecyclerView.LoadingListener, ShopOrderGoodsClassifyAdapter.ModuleClickListener {

    @BindView(R.id.goods_classify_list)
    XRecyclerView classifyRecyclerView;
    @BindView(R.id.btn_add_goods_classify)
    TextView btnAddClassify;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private ShopOrderGoodsClassifyAdapter mAdapter;
    /**
     * Built on the first showInputDialog call and reused after that, together with editText, which
     * belongs to its layout.
     */
    AlertDialog alertDialog;
    EditText editText;
    private List<ShopOrderClassifyEntity.DataBean> classifyList;
    /**
     * The category being acted on. Null makes the input dialog create a new category; non-null
     * makes it rename this one and gives delete its id.
     */
    ShopOrderClassifyEntity.DataBean classify;
    /**
     * Set when the dialog is submitted and read later in editResult to choose the toast and to
     * decide whether to notify the in-sale list.
     */
    private boolean isAddNewCla;

    @Override
    protected ShopGoodsClassifyPresenter createPresenter() {
        return new ShopGoodsClassifyPresenter(this, getActivity());
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_classify;
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected void setupViews(View rootView) {
        ButterKnife.bind(this, rootView);
        // Pairs with unregister in onDestroyView. greenrobot EventBus delivers
        // ShopOrderClassifyEvent to onEvent by its method name.
        EventBus.getDefault().register(this);
        initRecycler();
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(OrientationHelper.VERTICAL);
        classifyRecyclerView.setLayoutManager(manager);
        classifyRecyclerView.setRefreshProgressStyle(22);
        classifyRecyclerView.setLoadingMoreProgressStyle(27);
        classifyRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        classifyRecyclerView.setEmptyView(emptyView);
        // Passing this fragment as the listener routes the adapter's delete and rename actions to
        // onItemClick.
        mAdapter = new ShopOrderGoodsClassifyAdapter(getActivity(), this);
        classifyRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void setListener() {
        classifyRecyclerView.setLoadingListener(this);
        btnAddClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing classify puts the shared dialog into add mode.
                classify = null;
                showInputDialog();
            }
        });
    }

    private void showInputDialog() {

        // The dialog and its listeners are created only once. Later calls only update the text
        // field and show the dialog, so the submit listener reads classify at click time.
        if (alertDialog == null) {
            View viewRoot = getActivity().getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(viewRoot);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.LodingDialog);
            builder.setView(viewRoot);
            editText = (EditText) viewRoot.findViewById(R.id.poster_name_edit);
            Button btnSubmit = (Button) viewRoot.findViewById(R.id.submit_name_btn);
            Button btnCancel = (Button) viewRoot.findViewById(R.id.btn_cancel);
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
            btnSubmit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String name = editText.getText().toString();
                    // An empty name stops here with a toast, and the dialog stays open.
                    if (TextUtils.isEmpty(name)) {
                        ToastUtil.show(getActivity(), "请输入分类名称");
                        return;
                    }
                    // Rename sends the existing id and add sends null, both through the same
                    // editClassify call.
                    if (classify != null) {
                        isAddNewCla = false;
                        mvpPresenter.editClassify(name, classify.getId());
                    }
                    else {
                        isAddNewCla = true;
                        mvpPresenter.editClassify(name, null);
                    }

                    // The field is cleared before dismissing, so the next add does not start with
                    // this name.
                    editText.setText("");
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
        }

        // Rename pre-fills the current name with the cursor at its end; a 4-character name gets
        // selection 4.
        if (classify != null) {
            editText.setText(classify.getCat_name());
            editText.setSelection(classify.getCat_name().length());

        }
        else {
            editText.setHint("请输入分类名称");
        }
        alertDialog.show();

    }

    @Override
    public void setClassifyList(ShopOrderClassifyEntity classifyList) {
        if (classifyList != null) {
            this.classifyList = classifyList.getData();
            mAdapter.setData(this.classifyList);
        }
        else {
            mAdapter.setData(null);
        }
        mAdapter.notifyDataSetChanged();
        stopRefresh();
    }

    @Override
    public void delResult(boolean result) {
        // Only success gives feedback. On failure nothing is shown and the list is not reloaded.
        if (result) {
            ToastUtil.show(getActivity(), "删除成功！");
            onRefresh();
        }
    }

    @Override
    public void editResult(boolean result) {
        // A rename also posts ShopOrderInSaleEvent so the in-sale goods list reloads; an add does
        // not. Failure does nothing.
        if (result) {
            if (isAddNewCla) {
                ToastUtil.show(getActivity(), "添加成功！");
            }
            else {
                ToastUtil.show(getActivity(), "修改成功！");
                EventBus.getDefault().post(new ShopOrderInSaleEvent());
            }
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        mvpPresenter.getClassifyList(1);
    }

    @Override
    public void onLoadMore() {
        stopRefresh();
        ToastUtil.show(getActivity(), "数据已全部加载");
    }

    public void onEvent(ShopOrderClassifyEvent event) {
        onRefresh();

    }

    private void stopRefresh() {
        classifyRecyclerView.setRefreshing(false);
        classifyRecyclerView.refreshComplete();
        classifyRecyclerView.loadMoreComplete();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onItemClick(final ShopOrderClassifyEntity.DataBean classify, int type) {
        // Stored before the switch so the delete and rename paths both act on this category.
        this.classify = classify;
        // 3: delete the category, 4: rename it
        switch (type) {
            case ShopOrderGoodsClassifyAdapter.DEL_CLASSIFY:
                // A category that still holds goods is not deleted; this dialog only tells the
                // merchant to remove the goods first, and its callbacks do nothing.
                if (Integer.valueOf(this.classify.getFood_num()) > 0) {
                    CommonDialog.createTitleOkDialog(getActivity(), true)
                            .setTextOk("确定")
                            .setTitleMediate("分类下存在商品，请先删除商品")
                            .setOnDealListener(new CommonDialog.OnDealClickListener() {
                                @Override
                                public void onOkCallback() {

                                }

                                @Override
                                public void onCancelCallback() {

                                }
                            }).show();
                }
                else {
                    // Empty categories get a confirmation. Only OK sends the delete, and delResult
                    // reloads the list on success.
                    final CommonDialog dialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
                    dialog.setTitle("确认删除分类！");
                    dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            mvpPresenter.delClassify(ShopGoodsClassifyFragment.this.classify.getId());
                        }

                        @Override
                        public void onCancelCallback() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
            case ShopOrderGoodsClassifyAdapter.EDIT_CLASSIFY:
                showInputDialog();
                break;
            default:
                break;
        }
    }

}
