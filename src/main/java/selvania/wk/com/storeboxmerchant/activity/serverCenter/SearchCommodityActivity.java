/*
 * Lets the user search goods by name, page through the results in a pull-to-refresh list, and send
 * the picked item's bar code, name and picture back to the calling screen. The search button and
 * pull-down refresh ask the presenter for page 1, and load-more asks for the next page while one
 * remains. The presenter reads the query through getCommodityName and returns each page to
 * UpdateUI. UpdateUI uses pageNum to choose between replacing and appending, so pageNum must be
 * set before each request.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SearchCommodityAdater;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SearchCommodityEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.SearchCommodityView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.SearchCommodityPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class SearchCommodityActivity extends MvpActivity<SearchCommodityPresenter> implements SearchCommodityView, View.OnClickListener, XRecyclerView.LoadingListener {


    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.commodity_name)
    EditText mCommodityName;
    @BindView(R.id.no_data_layout)
    View mNoDataLayout;
    @BindView(R.id.btn_search)
    TextView mBtnSearch;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;

    /**
     * Page number of the latest request, counted from 1.
     */
    private int pageNum;
    /**
     * Total page count from the latest response; it is 0 before any response, so load-more finds
     * no page to fetch.
     */
    private int pages;
    private List<SearchCommodityEntity.ListBean> mList;
    /**
     * Every item shown so far, kept in step with the adapter so a tapped position can be mapped
     * back to an item.
     */
    private List<SearchCommodityEntity.ListBean> mAllList = new ArrayList<>();
    private SearchCommodityAdater adater;


    /**
     * Kept so onDestroy can release the bound views.
     */
    private Unbinder mBind;
    @Override
    protected SearchCommodityPresenter createPresenter() {
        return new SearchCommodityPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_search_commodity);
        mBind = ButterKnife.bind(this);

        mTitle.setText("搜索商品");
        initRecyclerview();
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        adater = new SearchCommodityAdater(this);
        mXRecyclerView.setAdapter(adater);
    }

    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mBtnSearch.setOnClickListener(this);
        if (adater != null) {
            adater.setOnItemClickLitener(new SearchCommodityAdater.OnItemClickLitener() {
                private String mCode;
                private String mName;
                private String mPic;

                @Override
                public void onItemClick(View view, int loaction) {
                    // Subtracts 1 because position 0 of the list view is taken by its refresh
                    // header. For example, a tap at position 1 reads mAllList index 0. mAllList
                    // holds every page loaded since the last first page.
                    loaction = loaction - 1;
                    mCode = mAllList.get(loaction).getBar_code();
                    mName = mAllList.get(loaction).getGoods_name();
                    mPic = mAllList.get(loaction).getGoods_pic();
                    Intent intent = new Intent();
                    intent.putExtra("mCode", mCode);
                    intent.putExtra("mName", mName);
                    intent.putExtra("mPic", mPic);
                    // The caller gets RESULT_OK with these four extras, and the screen closes at
                    // once.
                    intent.putExtra("ADD_PRODUCT", true);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_search:
                // A new search restarts at page 1, so UpdateUI replaces the current list instead
                // of appending to it.
                pageNum = 1;
                mvpPresenter.getSearchCommodityList(Integer.toString(pageNum));
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }

    @Override
    public void onRefresh() {

        pageNum = 1;
        mvpPresenter.getSearchCommodityList(Integer.toString(pageNum));
        // The indicators are stopped as soon as the request is sent; UpdateUI stops them again
        // when data arrives.
        stopRefresh();
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 3 and pageNum 3, pageNum becomes 4 and 3 >= 4 fails, so no request
        // is made and a toast says all data is loaded; pageNum keeps the increment.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getSearchCommodityList(Integer.toString(pageNum));
        } else {
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    /**
     * Ends the pull-down and load-more indicators in one call; each path of UpdateUI ends here.
     */
    private void stopRefresh() {

        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }

    @Override
    public String getCommodityName() {
        // Trimmed, so a query of only spaces reaches the presenter as an empty string.
        return mCommodityName.getText().toString().trim();
    }

    @Override
    public void UpdateUI(SearchCommodityEntity data) {
        if (data != null) {
            mNoDataLayout.setVisibility(View.GONE);
            mXRecyclerView.setVisibility(View.VISIBLE);
            mList = data.getList();
            // pages arrives as a string; a non-numeric value makes Integer.valueOf throw
            // NumberFormatException.
            pages = Integer.valueOf(data.getPages());
            // Page 1 replaces the whole list, for both a new search and a refresh.
            if (pageNum == 1) {
                mAllList.clear();
                if (mList != null && mList.size() > 0) {
                    mAllList.addAll(mList);
                    // The adapter gets the page number with the items so it can tell a first page
                    // from an appended one.
                    adater.addData(pageNum, mList);
                } else {
                    // An empty first page clears mAllList and swaps the list for the no-data view.
                    haveNoData();
                }
                stopRefresh();
            } else {
                if (mList != null && mList.size() > 0) {
                    mAllList.addAll(mList);
                    adater.addData(pageNum, mList);
                    stopRefresh();
                } else {
                    // An empty later page undoes the increment from onLoadMore, so the same page
                    // is asked for again next time; the load-more indicator is stopped too.
                    pageNum--;
                    stopRefresh();
                }
            }
        } else {
            // A null response shows the no-data view and leaves the loaded items as they were.
            stopRefresh();
            haveNoData();
        }
    }

    @Override
    public void haveNoData() {

        // UpdateUI with non-null data swaps these two views back.
        mNoDataLayout.setVisibility(View.VISIBLE);
        mXRecyclerView.setVisibility(View.GONE);
    }
}
