/*
 * Shows participant records for one activity and shop page by page in an XRecyclerView, with pull
 * to refresh and load more. Every request passes actId, sort, shopId and page to the presenter,
 * which replies through setJoinNumberInfo. Any sort change reloads from page 1. setJoinNumberInfo
 * replaces the list on page 1, appends on later pages, and steps page back when a later page
 * brings nothing.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.KeManJoinPeopleAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManJoinPeopleEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManJoinNumberView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManJoinNumberPresenter;

/**
 * 客满满：参与人次明细（extras act_id、shop_id），按时间 / 消费金额排序，分页加载
 */
public class KeManJoinNumberActivity extends MvpActivity<KeManJoinNumberPresenter>
        implements KeManJoinNumberView, XRecyclerView.LoadingListener, CompoundButton.OnCheckedChangeListener {
    private XRecyclerView recyclerView;
    private KeManJoinPeopleAdapter mAdapter;
    private String actId;
    private String shopId;
    /**
     * Sort code: the time box gives 1 or 2 and the amount box gives 3 or 4, depending on whether
     * it is checked; the default 1 matches an unchecked time box.
     */
    private int sort = 1;
    /**
     * 1-based; onLoadMore raises it before the reply arrives, and setJoinNumberInfo undoes that
     * when the page is empty.
     */
    private int page = 1;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_keman_join_number);
        ((TextView) findViewById(R.id.title)).setText("参与人次");
        recyclerView = (XRecyclerView) findViewById(R.id.recycler_join_number);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new KeManJoinPeopleAdapter();
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLoadingListener(this);
        Bundle args = getIntent().getExtras();
        if (args != null) {
            actId = args.getString("act_id");
            shopId = args.getString("shop_id");
        }
        onRefresh();
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(KeManJoinNumberActivity.this);
            }
        });
        ((CheckBox) findViewById(R.id.cb_join_time)).setOnCheckedChangeListener(this);
        ((CheckBox) findViewById(R.id.cb_join_sum)).setOnCheckedChangeListener(this);
    }

    @Override
    protected KeManJoinNumberPresenter createPresenter() {
        return new KeManJoinNumberPresenter(this, this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (buttonView.getId() == R.id.cb_join_time) {
            // The box toggled most recently decides the sort; the other box's state is ignored.
            sort = isChecked ? 2 : 1;
        } else {
            sort = isChecked ? 4 : 3;
        }
        onRefresh();
    }

    @Override
    public void onRefresh() {
        page = 1;
        mvpPresenter.getJoinNumberInfo(actId, sort, shopId, page);
    }

    @Override
    public void onLoadMore() {
        page++;
        mvpPresenter.getJoinNumberInfo(actId, sort, shopId, page);
    }

    @Override
    public void setJoinNumberInfo(KeManJoinPeopleEntity items) {
        // Both loading indicators are ended whatever started the request.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        // An empty later page undoes the page increment and stops further loading; for example, an
        // empty page 3 sets page back to 2. A null reply on page 1 leaves the current list
        // unchanged.
        if (items == null || items.getList() == null || (page > 1 && items.getList().isEmpty())) {
            if (page > 1) {
                page--;
                recyclerView.setNoMore(true);
            }
            return;
        }
        if (page == 1) {
            mAdapter.setData(items.getList());
        } else {
            mAdapter.addData(items.getList());
        }
    }
}
