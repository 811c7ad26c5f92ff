/*
 * Shows the merchant's stores as a list and opens a store's management screen when one is tapped.
 * setupViews inflates the layout, binds the views and runs init. init sets the title, builds the
 * list with its adapter and triggers the first load through onRefresh. The presenter answers
 * through setStoreInfo, which shows either the list or the empty-data layout. Pull-to-refresh asks
 * the presenter again, while load-more only shows a toast.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ShopManageAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShopManageEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ShopManageView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ShopManagePresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * @description：门店管理列表
 */
public class ShopManageActivity extends MvpActivity<ShopManagePresenter> implements ShopManageView,
        View.OnClickListener, XRecyclerView.LoadingListener, ShopManageAdapter.OnItemClickListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rl_nodatalay)
    RelativeLayout rlNodatalay;  //没有数据
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private ShopManageAdapter shopManageAdapter;
    private String mGroupId;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_shop_manage);

        // Binding must come after setContentView and before init, because init writes to title and
        // recyclerview.
        ButterKnife.bind(this);

        init();

        // Uses mContext, which init has just assigned.
        MobclickAgent.onEvent(mContext, "ShopManageList");
    }


    /**
     * 初始化
     */
    public void init() {

        mContext = this;
        mGroupId = SharePreferenceUtil.getString(mContext, "group_id");

        title.setText("门店管理");

        settingRecyclerview();

        onRefresh();
    }


    /**
     * 设置适配器
     */
    public void settingRecyclerview() {

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        recyclerview.setRefreshProgressStyle(22);
        recyclerview.setLoadingMoreProgressStyle(7);
        recyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        //一个个item的内容
        shopManageAdapter = new ShopManageAdapter(this);
        recyclerview.setAdapter(shopManageAdapter);
    }


    @Override
    protected void setListener() {

        btnBack.setOnClickListener(this);
        // This activity receives both the pull-to-refresh and the load-more callbacks.
        recyclerview.setLoadingListener(this);
    }


    @Override
    public void onRefresh() {

        // Every refresh fetches the whole store list again; setStoreInfo ends the refresh
        // indicator when the result arrives.
        mvpPresenter.getStoreList();
    }


    @Override
    public void onLoadMore() {

        // Load-more requests nothing and only reports that all data is loaded; its indicator is
        // ended by the next setStoreInfo call.
        ToastUtil.show(mContext, "数据已全部加载");
    }


    @Override
    public void onClick(View v) {

        // Only the back button is handled.
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
        }
    }

    @Override
    protected ShopManagePresenter createPresenter() {
        return new ShopManagePresenter(this, this);
    }

    @Override
    public void onItemClick(String storeId) {
        // The tapped store's id arrives from the adapter and is passed on with manage_type 1.
        Bundle bundle = new Bundle();
        bundle.putInt("manage_type", 1);
        bundle.putString("shop_id", storeId);
        toActivity(MerchantManageActivity.class, bundle);
    }

    @Override
    public void setStoreInfo(List<ShopManageEntity.DataBean> entity) {

        // A null or empty result hides the list, shows the no-data layout and leaves the adapter's
        // earlier items in place. A non-empty result is handed to the adapter and the list is
        // shown.
        if (entity != null && entity.size() > 0) {
            recyclerview.setVisibility(View.VISIBLE);
            rlNodatalay.setVisibility(View.GONE);
            shopManageAdapter.setList(entity);
        } else {
            recyclerview.setVisibility(View.GONE);
            rlNodatalay.setVisibility(View.VISIBLE);
        }

        // Both indicators are ended whatever the result, so any refresh or load-more in progress
        // stops here.
        recyclerview.refreshComplete();
        recyclerview.loadMoreComplete();
    }
}
