/*
 * Shows balance adjustment records one page at a time. pageNum and pages carry the paging state.
 * onRefresh resets pageNum to 1 and requests that page, and onLoadMore advances pageNum,
 * requesting the next page only while it does not exceed the page count from the last response.
 * The presenter delivers each page to setRemainRecordList, which replaces the adapter data for
 * page 1 and appends for later pages. stopRefresh ends the refresh and load-more indicators on
 * every path.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CardRemainRecordAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.CardRemainRecordEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CardRemainRecordView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CardRemainRecordPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 余额调整记录
 */
public class CardRemainRecordActivity extends MvpActivity<CardRemainRecordPresenter> implements
        CardRemainRecordView,View.OnClickListener,XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_noData)
    ImageView ivNoData;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.btn_refresh_list)
    TextView btnRefreshList;
    @BindView(R.id.rv_remain_adjust_record)
    XRecyclerView rvRemainAdjustRecord;

    private CardRemainRecordAdapter recordAdapter;
    /**
     * Page most recently requested, set to 1 by onRefresh and raised by onLoadMore.
     */
    private int pageNum;
    /**
     * Total page count taken from the last non-empty response. It is 0 until one arrives, so
     * onLoadMore then moves pageNum to 2, sees 0 >= 2 fail and sends no request.
     */
    private int pages;



    @Override
    protected CardRemainRecordPresenter createPresenter() {
        return new CardRemainRecordPresenter(this,this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_card_remain_record);
        ButterKnife.bind(this);
        initViews();
        // Loads page 1 once views are bound. The loading listener is attached separately in
        // setListener.
        onRefresh();
    }



    private void initViews(){
        title.setText("余额调整记录");
        rvRemainAdjustRecord.setLayoutManager(new LinearLayoutManager(this));
        recordAdapter = new CardRemainRecordAdapter();
        // XRecyclerView shows noDataLayout while the adapter is empty. setRemainRecordList also
        // toggles the layout's visibility directly.
        rvRemainAdjustRecord.setEmptyView(noDataLayout);
        rvRemainAdjustRecord.setAdapter(recordAdapter);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnRefreshList.setOnClickListener(this);
        btnRefreshList.setVisibility(View.VISIBLE);
        rvRemainAdjustRecord.setLoadingListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_refresh_list:
                onRefresh();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Resetting to 1 makes setRemainRecordList replace the adapter data rather than append to
        // it.
        pageNum = 1;
        mvpPresenter.getRemainAdjustData(pageNum);
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        pageNum++;
        // Example: with pages 3 and pageNum 3, pageNum becomes 4, 3 >= 4 fails, and no request is
        // sent. pageNum stays at 4 until onRefresh resets it.
        if(pages>=pageNum){
            mvpPresenter.getRemainAdjustData(pageNum);
        }else{
            // No response will come back on this path, so both indicators are ended here.
            rvRemainAdjustRecord.refreshComplete();
            rvRemainAdjustRecord.loadMoreComplete();
            ToastUtil.show(this,"数据已全部加载");
        }
    }


    /**
     * 数据动态赋值
     * @param bean
     */
    @Override
    public void setRemainRecordList(CardRemainRecordEntity bean) {
        // A null bean, a null list and an empty list all take the no-data branch, whatever page
        // was requested.
        if(bean!=null&&bean.getList()!=null&&bean.getList().size()>0){
            noDataLayout.setVisibility(View.GONE);
            rvRemainAdjustRecord.setVisibility(View.VISIBLE);
            // pages is only updated from responses that carry rows.
            pages = bean.getPages();
            // pageNum is read at response time, so it must still hold the number of the page that
            // was requested.
            if(pageNum==1){
                recordAdapter.setData(bean.getList());
                stopRefresh();
            }else{
                if(bean.getList()!=null){
                    recordAdapter.addData(bean.getList());
                    stopRefresh();
                }else{
                    pageNum--;
                    stopRefresh();
                }
            }
        }else{
            noDataLayout.setVisibility(View.VISIBLE);
            rvRemainAdjustRecord.setVisibility(View.GONE);
            stopRefresh();
        }
    }
    /**
     * Ends all three indicator states so the spinner stops whichever gesture started the request.
     */
    private void stopRefresh(){
        rvRemainAdjustRecord.setRefreshing(false);
        rvRemainAdjustRecord.refreshComplete();
        rvRemainAdjustRecord.loadMoreComplete();
    }

}
