/*
 * Shows the merchant's payment (缴费) records in a vertical list. setupViews inflates the layout,
 * binds the views, creates the adapter and asks the presenter for records. The presenter answers
 * through setExpensesRecordEntity when there are rows, or setEmptyEntity when there are none. The
 * refresh button repeats the presenter request, and the back button closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.ExpensesRecordAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.ExpensesRecordEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.ExpensesRecordView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.ExpensesRecordPresenter;

/**
 * 缴费记录实现类
 */

public class ExpensesRecordActivity extends MvpActivity<ExpensesRecordPresenter> implements ExpensesRecordView {
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Created in setupViews, but attached to the RecyclerView only when the first list arrives.
     */
    private ExpensesRecordAdapter mAdapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_expenses_record);
        // Must follow setContentView, since binding looks the views up in the inflated layout;
        // before it the @BindView fields are null.
        ButterKnife.bind(this);

        title.setText("缴费记录");
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ExpensesRecordAdapter();
        // The request goes last, after mAdapter exists, because the reply handler passes data to
        // mAdapter.
        mvpPresenter.payRecord();
    }

    @Override
    protected ExpensesRecordPresenter createPresenter() {
        return new ExpensesRecordPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }

    //获取缴费记录列表
    @Override
    public void setExpensesRecordEntity(List<ExpensesRecordEntity> data) {
        emptyView.setVisibility(View.GONE);
        // The adapter from setupViews receives the rows and is set on the RecyclerView here, so
        // the list has no adapter until the first data reply.
        mAdapter.addData(data);
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setEmptyEntity() {
        // Only shows the empty view; the list and adapter are left as they are.
        emptyView.setVisibility(View.VISIBLE);
    }

    @OnClick({R.id.btn_back, R.id.btn_refresh_list})
    public void onViewClicked(View view) {
        // The binder wires both ids to this method; the id decides whether to close the screen or
        // fetch the records again.
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_refresh_list:
                mvpPresenter.payRecord();
                break;
        }
    }
}
