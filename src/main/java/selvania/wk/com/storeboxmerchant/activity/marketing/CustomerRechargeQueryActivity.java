/*
 * Queries customers' stored-value cards by phone or card number and pages the results into a
 * pull-to-refresh list. A query click or a pull-down resets pageNum to 1 and asks the presenter
 * for that page. Load-more raises pageNum and only sends a request while it stays within the page
 * count of the last response. The presenter reads the search text through getPhoneOrCard and
 * answers through UpdateUI or haveNoData, which switch between the list and the empty panel.
 * Adjust taps from the adapter go on to the presenter's dialog.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CustomerRechargeQueryAdater;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeCardEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CustomerRechargeQueryView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CustomerRechargeQueryPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class CustomerRechargeQueryActivity extends MvpActivity<CustomerRechargeQueryPresenter> implements CustomerRechargeQueryView, XRecyclerView.LoadingListener, View.OnClickListener, CustomerRechargeQueryAdater.OnDealClickListener {

    /**
     * Kept so onDestroy can release the bindings.
     */
    private Unbinder mBind;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.phonenumber_cardnumber)
    EditText mPhonenumberCardnumber;
    @BindView(R.id.btn_query)
    Button mBtnQuery;
    @BindView(R.id.no_data_layout)
    View mNoDataLayout;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    private CustomerRechargeQueryAdater adater;
    private List<RechargeCardEntity.ListBean> mList;
    /**
     * Page last requested; it stays 0 until a query or refresh sets it to 1.
     */
    private int pageNum;
    /**
     * Page total from the latest response. It is 0 before any data, so a load-more before any
     * query shows the all-loaded toast: pageNum becomes 1 and 0 >= 1 fails.
     */
    private int pages;

    @Override
    protected CustomerRechargeQueryPresenter createPresenter() {
        return new CustomerRechargeQueryPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The layout has to be set before ButterKnife.bind, since binding looks up views inside
        // it.
        setContentView(R.layout.activity_customer_rechargecard_query);
        mBind = ButterKnife.bind(this);
        mTitle.setText("顾客储值卡查询");
        initRecyclerview();
    }


    /**
     * RecyclerView初始化
     */
    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);    //设置下拉刷新样式
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);              //设置箭头样式
        boolean adjustable = false;
        // Comparing from the literal means a null group_id does not throw and just leaves
        // adjusting off.
        String group_id = SharePreferenceUtil.getString(this, "group_id");
        if("2".equals(group_id)){
            // 仅 group_id 为 2 时允许调账
            adjustable = true;
        }
        // The activity is both the context and the deal listener, so adjust taps in the list
        // arrive at adjustRemain.
        adater = new CustomerRechargeQueryAdater(this, this, adjustable);
        mXRecyclerView.setAdapter(adater);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnQuery.setOnClickListener(this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_query:
                // Every new search restarts at page 1; the presenter receives the page number as a
                // string.
                pageNum = 1;
                mvpPresenter.getRechargeCardList(Integer.toString(pageNum));
                break;
        }
    }


    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getRechargeCardList(Integer.toString(pageNum));
        // The refresh indicators stop as soon as the request is sent, not when the response comes
        // back.
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // 上拉加载更多
        pageNum++;
        // Example: with pages = 3, a load-more after page 3 makes pageNum 4; 3 >= 4 fails, so no
        // request is sent and the toast appears.
        if (pages >= pageNum) {
            mvpPresenter.getRechargeCardList(Integer.toString(pageNum));
        } else {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }


    //实现 CustomerRechargeQueryView 接口
    @Override
    public String getPhoneOrCard() {
        return mPhonenumberCardnumber.getText().toString().trim();
    }

    @Override
    public void UpdateUI(RechargeCardEntity listBean) {
        if (listBean != null) {
            mNoDataLayout.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            mList = listBean.getList();
            // The page count arrives as a string; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            pages = Integer.valueOf(listBean.getPages());
            // On the first page, a null or empty list adds nothing to the adapter.
            if (pageNum == 1) {
                if (mList != null && mList.size() > 0) {
                    adater.addData(pageNum, mList);
                }
                stopRefresh();
            } else {
                if (mList != null) {
                    adater.addData(pageNum, mList);
                    stopRefresh();
                } else {
                    // A later page with a null list steps pageNum back, so the next load-more asks
                    // for the same page again.
                    pageNum--;
                    stopRefresh();
                }
            }
        } else {
            // A null response only stops the indicators and leaves the list and empty panel as
            // they were.
            stopRefresh();
        }
    }

    //结束下拉刷新
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    //无数据
    @Override
    public void haveNoData() {
        // A later UpdateUI with a non-null result reverses this and shows the list again.
        mNoDataLayout.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After this the bound view fields are null and must not be used.
        mBind.unbind();
    }

    /**
     * 储值卡调账
     */
    @Override
    public void adjustRemain(RechargeCardEntity.ListBean item) {
        mvpPresenter.showAdjustDialog(item);
    }
}
