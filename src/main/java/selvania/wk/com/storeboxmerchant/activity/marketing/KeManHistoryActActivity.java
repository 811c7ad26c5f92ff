/*
 * Lists past KeMan activity statistics in a RecyclerView, filtered by shop id. The group_id
 * preference chooses the mode. For "1" or "1000" the store selector is shown, starting at all
 * stores with a null shop id, and the presenter fetches the stores into mStores. For other
 * accounts the selector is hidden and the saved shop_id is fixed. loadHistory gives the current
 * mShopId to the adapter and requests that history, which the presenter returns through
 * setHistoryData. Picking a store in the dialog changes the label and mShopId and reloads.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.KeManHistoryActAdapter;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManHistoryActEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManHistoryActView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManHistoryActPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

/**
 * 客满满：历史活动统计。老板账号（group 1 / 1000）可按门店筛选，其他账号看本门店。
 */
public class KeManHistoryActActivity extends MvpActivity<KeManHistoryActPresenter> implements KeManHistoryActView, View.OnClickListener {
    private TextView tvSelectStore;
    private View emptyView;
    private KeManHistoryActAdapter mAdapter;
    /**
     * Starts empty; if the store list has not arrived when the selector is tapped, the dialog
     * offers only all stores.
     */
    private List<StoreMessageEntity> mStores = new ArrayList<>();
    private String mShopId;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_keman_history_act);
        ((TextView) findViewById(R.id.title)).setText("历史活动");
        tvSelectStore = (TextView) findViewById(R.id.tv_select_store);
        emptyView = findViewById(R.id.empty_view);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_history_act);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KeManHistoryActAdapter(new ArrayList<KeManHistoryActEntity>());
        recyclerView.setAdapter(mAdapter);

        String group = SharePreferenceUtil.getString(this, "group_id");
        if ("1".equals(group) || "1000".equals(group)) {
            tvSelectStore.setText("全部门店");
            // The store list and the history are both requested at once; history first loads with
            // a null shop id, meaning all stores.
            mvpPresenter.getKemanStore();
        } else {
            tvSelectStore.setVisibility(View.GONE);
            mShopId = SharePreferenceUtil.getSaveString(this, "shop_id");
        }
        loadHistory();
    }

    private void loadHistory() {
        mAdapter.setShopId(mShopId);
        mvpPresenter.getKemanHistory(mShopId);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvSelectStore.setOnClickListener(this);
    }

    @Override
    protected KeManHistoryActPresenter createPresenter() {
        return new KeManHistoryActPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        // Only back and the store selector use this listener, so every other click opens the store
        // dialog.
        if (v.getId() == R.id.btn_back) {
            finishActivity(this);
            return;
        }
        // Index 0 is all stores and store i sits at i + 1, so which - 1 maps back into mStores.
        // With two stores the array has three names, and tapping the third picks mStores.get(1).
        final String[] names = new String[mStores.size() + 1];
        names[0] = "全部门店";
        for (int i = 0; i < mStores.size(); i++) {
            names[i + 1] = mStores.get(i).getName();
        }
        new AlertDialog.Builder(this).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tvSelectStore.setText(names[which]);
                mShopId = which == 0 ? null : mStores.get(which - 1).getId();
                loadHistory();
            }
        }).show();
    }

    @Override
    public void setHistoryData(List<KeManHistoryActEntity> list) {
        // A null reply is treated as an empty list: the empty view shows and the adapter is
        // cleared.
        if (list == null) {
            list = new ArrayList<>();
        }
        emptyView.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
        mAdapter.setData(list);
    }

    @Override
    public void setStoreList(List<StoreMessageEntity> list) {
        // A null reply keeps the previous store list.
        if (list != null) {
            mStores = list;
        }
    }
}
