/*
 * Shows per-staff commission contributions under two tabs, one for yesterday and one for the
 * total. load marks the chosen tab as selected and asks the presenter for that tab's list. The
 * presenter answers with setListEntity or emptyListData, and each of these replaces the adapter,
 * so switching tabs never mixes rows from both.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CommissionStaffAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.CommissionStaffEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CommissionStaffView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.CommissionStaffPresenter;

/**
 * 店员佣金贡献明细：昨日（isYesterday 1）/ 总佣金（2）两个页签
 */
public class CommissionStaffActivity extends MvpActivity<CommissionStaffPresenter> implements CommissionStaffView, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private View emptyView;
    private TextView tvYesterday;
    private TextView tvTotal;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_merchant_commission_staff);
        ((TextView) findViewById(R.id.title)).setText("店员佣金");
        tvYesterday = (TextView) findViewById(R.id.tv_staff_yesterday);
        tvTotal = (TextView) findViewById(R.id.tv_staff_total);
        emptyView = findViewById(R.id.empty_view);
        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The starting tab comes from the isYesterday extra and defaults to 1 when the extra is
        // missing.
        load(getIntent().getIntExtra("isYesterday", 1));
    }

    private void load(int isYesterday) {
        // Only the value 1 selects the yesterday tab; 2 or any other value selects the total tab.
        tvYesterday.setSelected(isYesterday == 1);
        tvTotal.setSelected(isYesterday != 1);
        mvpPresenter.contributeList(isYesterday);
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(this);
        tvYesterday.setOnClickListener(this);
        tvTotal.setOnClickListener(this);
    }

    @Override
    protected CommissionStaffPresenter createPresenter() {
        return new CommissionStaffPresenter(this, this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_staff_yesterday:
                load(1);
                break;
            case R.id.tv_staff_total:
                load(2);
                break;
        }
    }

    @Override
    public void setListEntity(List<CommissionStaffEntity.DataBean> list) {
        emptyView.setVisibility(View.GONE);
        // A new adapter for each reply replaces the previous tab's rows instead of appending to
        // them.
        CommissionStaffAdapter adapter = new CommissionStaffAdapter();
        adapter.addData(list);
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void emptyListData(String msg) {
        // A message is toasted only when it is non-empty, so an empty reply with no message just
        // shows the empty view.
        if (!TextUtils.isEmpty(msg)) {
            showToast(msg);
        }
        // Setting a blank adapter clears the previous tab's rows before the empty view appears.
        mRecyclerView.setAdapter(new CommissionStaffAdapter());
        emptyView.setVisibility(View.VISIBLE);
    }
}
