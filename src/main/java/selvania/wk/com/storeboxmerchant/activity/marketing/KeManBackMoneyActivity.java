/*
 * Lists the cash-back records of one KeManAct activity for one shop, with totals. setupViews binds
 * views, sets up the recycler and its adapter, sets the default sort and then asks the presenter
 * for data using the act_id and shop_id extras; the presenter answers through setBackInfo, which
 * fills the totals and the adapter. Pull-to-refresh and each change of either sort checkbox repeat
 * the same request with the current orderBy, while load-more fetches nothing.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.KeManBackMoneyAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManReturnEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.KeManBackMoneyView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.KeManBackMoneyPresenter;

/**
 * 标题：KeManBackMoneyActivity
 * 详述：可满返活动的返现明细界面
 */

public class KeManBackMoneyActivity extends MvpActivity<KeManBackMoneyPresenter>
        implements View.OnClickListener, KeManBackMoneyView, XRecyclerView.LoadingListener, CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_back_money_data)
    XRecyclerView recyclerDataView;
    @BindView(R.id.tv_all_back_money)
    TextView tvAllBackMoney;
    @BindView(R.id.tv_activity_surplus_money)
    TextView tvSurplusMoney;
    @BindView(R.id.cb_back_money_sum)
    CheckBox cbBackMoneySum;
    @BindView(R.id.cb_back_money_time)
    CheckBox cbBackMoneyTime;

    private KeManBackMoneyAdapter backMoneyAdapter;
    /**
     * Sort code sent with each request: 1 by default or with time unchecked, 2 with time checked,
     * 3 with amount unchecked, 4 with amount checked.
     */
    private int orderBy;
    private boolean isOrangeArrow;//标记是否第一次点击变橙色箭头
    private String actId;
    private String shopId;

    @Override
    protected KeManBackMoneyPresenter createPresenter() {
        return new KeManBackMoneyPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_keman_back_money);
        ButterKnife.bind(this);
        initViews();
        //排序状态
        orderBy = 1;
        getIntentData();
    }

    private void getIntentData() {
        Bundle args = getIntent().getExtras();
        // Without extras no request is made and actId and shopId stay null.
        if (args != null) {
            actId = args.getString("act_id");
            shopId = args.getString("shop_id");
            mvpPresenter.getBackMoneyInfo(actId, orderBy, shopId);
        }
    }

    private void initViews() {
        title.setText("返券明细");
        recyclerDataView.setLayoutManager(new LinearLayoutManager(this));
        backMoneyAdapter = new KeManBackMoneyAdapter();
        recyclerDataView.setAdapter(backMoneyAdapter);
        recyclerDataView.setLoadingListener(this);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        cbBackMoneySum.setOnCheckedChangeListener(this);
        cbBackMoneyTime.setOnCheckedChangeListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_refresh_list:
                //刷新数据
                mvpPresenter.getBackMoneyInfo(actId, orderBy, shopId);
                break;
        }
    }

    @Override
    public void onRefresh() {
        //刷新
        mvpPresenter.getBackMoneyInfo(actId, orderBy, shopId);

    }

    @Override
    public void onLoadMore() {
        //加载更多
        recyclerDataView.loadMoreComplete();
        showToast("已加载全部数据");
    }

    @Override
    public void setBackInfo(KeManReturnEntity returnInfo) {
        // Refreshing is ended before the null check, so the indicator stops even when no data
        // arrives.
        recyclerDataView.refreshComplete();
        if (returnInfo != null) {
            tvAllBackMoney.setText(String.format("%s元", returnInfo.getStat().getHave_back_total_money()));
            tvSurplusMoney.setText(String.format("活动结余：%s元(已结算至提现账户)", returnInfo.getStat().getBalance_total_money()));
            backMoneyAdapter.setData(returnInfo.getList());
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (compoundButton.getId()) {
            case R.id.cb_back_money_time:
                // Only the box that changed sets orderBy; e.g. checking time gives 2, and then
                // checking amount gives 4 whatever the time box shows.
                orderBy = isChecked ? 2 : 1;
                break;
            case R.id.cb_back_money_sum:
                // The first change on the amount box swaps its right drawable; the flag keeps that
                // from being redone on later changes.
                if (!isOrangeArrow) {
                    //初次点击变橙色向下箭头
                    Drawable drawableBottom = getResources().getDrawable(R.drawable.selector_sort_arrow_three);
                    drawableBottom.setBounds(0, 0, drawableBottom.getMinimumWidth(), drawableBottom.getMinimumHeight());
                    cbBackMoneySum.setCompoundDrawables(null, null, drawableBottom, null);
                    isOrangeArrow = true;//绘制橙色箭头
                }
                orderBy = isChecked ? 4 : 3;
                break;
        }
        // Runs after either box changes, reloading the list with the new sort code.
        mvpPresenter.getBackMoneyInfo(actId, orderBy, shopId);
    }
}
