/*
 * Shows the list of flavour groups and lets the user add or delete them. setupViews binds the
 * views, sets the titles from a stored label and asks the presenter for the list. The presenter
 * answers through getManagementGroupList, which installs a new adapter filled with the result. A
 * delete starts in the adapter's setDelLisnter callback, goes through a confirmation dialog to the
 * presenter's delOne, and isSucceed removes the row once the presenter reports success. An
 * AddManagementEvent reloads the whole list.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ManagementGroupAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.AddManagementEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.ManagementGroupView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.ManagementGroupPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/*
* 设置-口味组管理页面
* */
public class ManagementGroupActivity extends MvpActivity<ManagementGroupPresenter> implements ManagementGroupView,XRecyclerView.LoadingListener, ManagementGroupAdapter.ModifyManagementGroupLisnter {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_prompt)
    TextView tvPrompt;
    @BindView(R.id.recyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;

    /**
     * This adapter is replaced on every list load, so positions passed to setDelLisnter and
     * isSucceed refer to the current adapter's list.
     */
    private ManagementGroupAdapter mAdapter;
    //当前页数
    private int mPageNum;
    //总页数
    private int mPages;
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_management_group);
        ButterKnife.bind(this);
        initRecyclerView();

        String attribute_group_title = SharePreferenceUtil.getString(this, "attribute_group_title");
        // The stored label replaces the default wording. For example, a stored "规格" gives the
        // title "规格管理" and the button "添加规格". An empty or missing value falls back to the
        // flavour-group text.
        title.setText(!TextUtils.isEmpty(attribute_group_title) ? attribute_group_title + "管理" : "口味组管理");
        tvCancel.setVisibility(View.VISIBLE);
        tvCancel.setText(!TextUtils.isEmpty(attribute_group_title) ? "添加" + attribute_group_title : "添加口味组");

        tvPrompt.setBackgroundResource(R.color.bg_yellow_half_trans);
        //获得口味组列表
        mvpPresenter.getList();
    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        //LinearLayoutManager 内部会标示方向问题
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(manager);
        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(7);
        //设置自定义下拉箭头
        xrecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        //是否允许下拉刷新
        xrecyclerview.setPullRefreshEnabled(false);
        //是否能加载更多
        xrecyclerview.setLoadingMoreEnabled(false);
        /* 配置使用的自定义view */
        xrecyclerview.setEmptyView(rlNoData);
        noDataText.setText("请点击右上角，添加口味组~");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected ManagementGroupPresenter createPresenter() {
        // The presenter gets this activity both as its context and as the view it reports results
        // to.
        return new ManagementGroupPresenter(this, this);
    }


    @Override
    public void onRefresh() {
        mPageNum = 1;
    }

    @Override
    public void onLoadMore() {
        mPageNum++;
        // Example: with mPages 2 and mPageNum 2, the increment makes 3, which is past the total,
        // so both loading indicators stop and a toast says all data has loaded.
        if (mPages < mPageNum) {
            //refreshComplete():完成刷新
            //loadMoreComplete():完成加载更多
            xrecyclerview.refreshComplete();
            xrecyclerview.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
            return;
        }
    }

    /**
     * Clears the refreshing flag and ends both the pull and the load-more indicators in one call.
     */
    private void stopRefresh() {
        xrecyclerview.setRefreshing(false);
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    /**
     * The binder routes both ids here. Back closes the page, and the add button opens
     * AddManagementGroupActivity.
     */
    @OnClick({R.id.btn_back, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                toActivity(AddManagementGroupActivity.class);
                break;
        }
    }

    /*
    * 接受 添加口味的通知，刷新页面
    * */
    public void onEvent(AddManagementEvent event) {

        // Restarts paging at page one and fetches the list again, so a newly added group appears.
        mPageNum = 1;
        mvpPresenter.getList();
    }

    @Override
    public void getManagementGroupList(List<ModifyManagementGroupEntity> list) {
        // A new adapter replaces the old one on each load, so earlier rows are dropped rather than
        // merged with the new result.
        mAdapter = new ManagementGroupAdapter(this);
        xrecyclerview.setAdapter(mAdapter);
        if (mAdapter.getmList().size() > 0) {
            mAdapter.getmList().clear();
            mAdapter.notifyDataSetChanged();
        }
        mAdapter.addData(list);
    }

    @Override
    public void isSucceed(boolean aBoolean, int postion) {
        // A failed delete leaves the list unchanged. On success, the row at the position that was
        // passed to delOne is removed and the list is redrawn.
        if (aBoolean) {
            mAdapter.getmList().remove(postion);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setDelLisnter(final int postion) {
        CommonDialog commDialog = CommonDialog.createDialog(this, true,
                false, true,true);
        commDialog.setTitle("您确定要删除" + mAdapter.getmList().get(postion).getG_name() + "设置？").setOnDealListener(new CommonDialog.OnDealClickListener() {
            @Override
            public void onOkCallback() {

                // The id is read when OK is pressed, using the position captured when the dialog
                // opened. That position is passed along so that isSucceed removes the same row.
                mvpPresenter.delOne(mAdapter.getmList().get(postion).getId(),postion);
            }

            @Override
            public void onCancelCallback() {

            }
        }).show();

    }
}
