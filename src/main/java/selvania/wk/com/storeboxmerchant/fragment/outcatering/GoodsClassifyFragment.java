/*
 * Shows a store's goods categories in a pull-to-refresh list and lets the user add, rename and
 * delete them. Page requests go to the presenter's getClassifyList and the results come back in
 * setClassifyList. Add and rename share one reused input dialog, and delete asks for confirmation
 * first. A successful edit or delete, or any GoodsClassifyEvent on the EventBus, reloads from page
 * 1 through onRefresh. The classify field carries the category last acted on from the click to the
 * dialog to the presenter call.
 */
package selvania.wk.com.storeboxmerchant.fragment.outcatering;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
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
import selvania.wk.com.storeboxmerchant.adapter.outCater.GoodsClassifyAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsClassifyEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.GoodsClassifyEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpFragment;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsClassifyView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsClassifyPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class GoodsClassifyFragment extends MvpFragment<GoodsClassifyPresenter> implements GoodsClassifyView,
        XRecyclerView.LoadingListener, GoodsClassifyAdapter.ModuleClickListener {

    @BindView(R.id.goods_classify_list)
    XRecyclerView classifyRecyclerView;
    @BindView(R.id.btn_add_goods_classify)
    TextView btnAddClassify;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    private GoodsClassifyAdapter mAdapter;
    /**
     * Holds only the most recent page from the server, not every row shown.
     */
    private List<GoodsClassifyEntity.ListBean> classifyList;
    /**
     * numPage counts non-null responses and is never reset, so only the very first response takes
     * the numPage == 1 branch. pageNum is the page last asked for, and pages is the total the
     * server reported.
     */
    private int numPage = 0;
    private int pageNum;
    private int pages;
    AlertDialog alertDialog;
    /**
     * The category being renamed or deleted; null makes the input dialog add a new one.
     */
    GoodsClassifyEntity.ListBean classify;
    EditText editText;
    /**
     * Set when a name is submitted so that editResult can choose between the added and changed
     * messages.
     */
    private boolean isAddNewCla;

    @Override
    protected GoodsClassifyPresenter createPresenter() {
        return new GoodsClassifyPresenter(this, getActivity());
    }

    @Override
    protected void requestNetworkData() {
        onRefresh();
    }

    @Override
    protected int getLayoutView() {
        return R.layout.fragment_goods_classify;
    }

    @Override
    protected void setupViews(View view) {
        ButterKnife.bind(this, view);
        // This registration is paired with the unregister in onDestroyView; between the two,
        // posted GoodsClassifyEvent objects reach onEvent.
        EventBus.getDefault().register(this);
        initRecycler();
    }

    private void initRecycler(){
        //初始化界面
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        classifyRecyclerView.setLayoutManager(manager);
        classifyRecyclerView.setRefreshProgressStyle(22);
        classifyRecyclerView.setLoadingMoreProgressStyle(27);
        classifyRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        classifyRecyclerView.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        classifyRecyclerView.setLoadingListener(this);
        btnAddClassify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                classify = null;
                showInputDialog();
            }
        });
    }


    private void showInputDialog() {
        // The dialog and its listeners are built once and reused. The listeners read classify and
        // editText at click time, so they follow whatever was set before each show.
        if(alertDialog == null){
            View v = getActivity().getLayoutInflater().inflate(R.layout.layout_create_goods_class, null, false);
            AutoUtils.autoSize(v);
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.LodingDialog);
            builder.setView(v);
            editText = v.findViewById(R.id.poster_name_edit);
            Button submitBtn = v.findViewById(R.id.submit_name_btn);
            Button cancelBtn = v.findViewById(R.id.btn_cancel);
            cancelBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    alertDialog.dismiss();
                }
            });
            submitBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String newName = editText.getText().toString();
                    // An empty name keeps the dialog open and sends nothing.
                    if(TextUtils.isEmpty(newName)){
                        ToastUtil.show(getActivity(), "请输入分类名称");
                        return;
                    }
                    if(classify != null){
                        //修改分类名称
                        isAddNewCla = false;
                        mvpPresenter.editClassify(newName, classify.getId());
                    }else{
                        //添加分类
                        isAddNewCla = true;
                        // Adding differs from renaming here only in passing a null id.
                        mvpPresenter.editClassify(newName, null);
                    }
                    // Clearing the text after a submit lets the next add open blank.
                    editText.setText("");
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
        }
        // For a rename the current name is filled in with the cursor at its end; for an add only
        // the hint is set.
        if(classify != null){
            editText.setText(classify.getName());
            editText.setSelection(classify.getName().length());
        }else{
            editText.setHint("请输入分类名称");
        }
        alertDialog.show();
    }

    @Override
    public void setClassifyList(GoodsClassifyEntity classifyEntity) {
        // A null entity changes nothing, including the refresh and load-more spinners.
        if(classifyEntity != null){
            pages = classifyEntity.getPages();
            classifyList = classifyEntity.getList();
            numPage++;
            // The first response the fragment ever gets creates the adapter; every later response
            // is sorted by pageNum below.
            if (numPage == 1) {
                mAdapter = new GoodsClassifyAdapter(getActivity(), this);
                mAdapter.addData(classifyList);
                classifyRecyclerView.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // A later page, for example pageNum 3 after two load-mores, is appended to the
                // current adapter. pageNum 1 means a refresh, so the else branch builds a fresh
                // adapter and the old rows are dropped.
                if (1 != pageNum) {
                    if (classifyList != null) {
                        mAdapter.addData(classifyList);
                        stopRefresh();
                    } else {
                        // A null page list undoes the increment from onLoadMore so the same page
                        // can be asked for again. The spinners are stopped on this path too.
                        pageNum--;
                        stopRefresh();
                    }
                } else {
                    mAdapter = new GoodsClassifyAdapter(getActivity(), this);
                    mAdapter.addData(classifyList);
                    classifyRecyclerView.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        }
    }

    @Override
    public void delResult(boolean result) {
        if(result){
            ToastUtil.show(getActivity(), "删除成功！");
            onRefresh();
        }
    }

    @Override
    public void editResult(boolean result) {
        if(result){
            if(isAddNewCla){
                ToastUtil.show(getActivity(), "添加成功！");
            }else{
                ToastUtil.show(getActivity(), "修改成功！");
            }
            onRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getClassifyList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. With pages = 3 and pageNum = 3 it becomes 4, the
        // check fails and no request is sent. It stays past the end until the next refresh resets
        // it to 1.
        pageNum += 1;
        if (pages >= pageNum) {
            mvpPresenter.getClassifyList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(getActivity(), "数据已全部加载");
        }
    }

    /**
     * EventBus 2 delivers posted GoodsClassifyEvent objects to this method by its name and
     * parameter type.
     */
    public void onEvent(GoodsClassifyEvent event){
        onRefresh();
    }

    /**
     * Stops both the pull-down and the load-more indicators, because a response or the end of data
     * may finish either one.
     */
    private void stopRefresh() {
        classifyRecyclerView.setRefreshing(false);
        classifyRecyclerView.refreshComplete();
        classifyRecyclerView.loadMoreComplete();
    }


    @Override
    public void onItemClick(final GoodsClassifyEntity.ListBean classify, int action) {
        // The clicked category is kept in the field so that the rename dialog and the delete
        // confirmation both act on it.
        this.classify = classify;
        switch (action){
            case GoodsClassifyAdapter.EDIT_CLASSIFY:
                showInputDialog();
                break;
            case GoodsClassifyAdapter.DEL_CLASSIFY:
                // A category that still has goods only gets a notice whose callbacks do nothing;
                // delete is offered only when the count is not above zero.
                if(Integer.valueOf(this.classify.getGoods_nums()) > 0){
                    CommonDialog.createTitleOkDialog(getActivity(), true).setTextOk("确定")
                            .setTitleMediate("分类下存在商品，请先删除商品")
                            .setOnDealListener(new CommonDialog.OnDealClickListener() {
                                @Override
                                public void onOkCallback() {

                                }

                                @Override
                                public void onCancelCallback() {

                                }
                            })
                            .show();
                }else{
                    final CommonDialog dialog = CommonDialog.createDialog(getActivity(), true, false, true, true);
                    dialog.setTitle("确认删除分类！");
                    dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            // The id is read from the field when OK is pressed, not when the
                            // dialog was built.
                            mvpPresenter.delClassify(GoodsClassifyFragment.this.classify.getId());
                        }

                        @Override
                        public void onCancelCallback() {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }
}
