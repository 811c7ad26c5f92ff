/*
 * Lets the merchant pick goods from a paged list and returns the checked ones to the calling
 * screen. setupViews reads an id list and an industry flag from the intent, configures the
 * XRecyclerView and requests page one. The presenter answers through setGoodsList, which either
 * builds a new FeaturedCommodityAdapter or appends to the current one. Pull-to-refresh resets to
 * page one, and load-more advances pageNum until it passes pages. The ok button packs the
 * adapter's checked list into the result intent.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.FeaturedCommodityAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.NotSaleGoodsEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.NotSellingView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsListPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 作用：选择热销商品
 *
 */
public class FeaturedCommodityActivity extends MvpActivity<GoodsListPresenter>implements FeaturedCommodityAdapter.OnItemClickListener, NotSellingView, XRecyclerView.LoadingListener{

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.featured_recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private Context mContext;
    private FeaturedCommodityAdapter mAdapter;
    /**
     * Counts setGoodsList responses, not pages. Only its first value, 1, is tested; after that,
     * pageNum decides between rebuilding the adapter and appending to it.
     */
    private int numPage = 0;
    private List<NotSaleGoodsEntity.ListBean> mCheckedList;
    /**
     * Page last requested, starting at 1. pages is the total page count from the latest response
     * and bounds load-more.
     */
    private int pageNum;
    private int pages;
    private List<NotSaleGoodsEntity.ListBean> mList;
    /**
     * Replaced by the intent's "CommodityList" extra and handed to every new adapter. It becomes
     * null when that extra is absent.
     */
    private ArrayList<String> ids = new ArrayList<>();
    private int industryType;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_featured_commodity);
        ButterKnife.bind(this);
        mContext = this;
        initIntent();
        initView();
        // Loads the first page straight away instead of waiting for a pull gesture.
        onRefresh();
    }

    private void initIntent() {
        ids = getIntent().getStringArrayListExtra("CommodityList");
        // Defaults to 0 when the extra is absent. Only the value 1 switches the title text in
        // initView.
        industryType = getIntent().getIntExtra("industry_tags_type",0);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        getGoodsList(pageNum);
    }

    @Override
    public void onLoadMore() {
        pageNum++;
        if (pages >= pageNum) {
            getGoodsList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(FeaturedCommodityActivity.this, "数据已全部加载");
        }
    }

    private void getGoodsList(int page){
        mvpPresenter.getGoodsNotSaleList(page, null ,1);
    }

    private void initView() {
        title.setText(industryType==1?"请选择特色商品":"请选择热销商品");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        // XRecyclerView shows this view when the adapter has no items.
        mRecyclerview.setEmptyView(emptyView);
        mCheckedList = new ArrayList<>();
    }

    @Override
    protected void setListener() {
        mRecyclerview.setLoadingListener(this);
    }

    @Override
    protected GoodsListPresenter createPresenter() {
        return new GoodsListPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_ok:
                // mAdapter is assigned only in setGoodsList, so this path expects at least one
                // response to have arrived.
                if(mAdapter.getmCheckedList().size() == 0){
                    final CommonDialog dialog = CommonDialog.createTitleOkDialog(this, true);
                    dialog.setTitle("请选择商品");
                    // OK only closes the dialog; the screen stays open so a selection can still be
                    // made.
                    dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                        @Override
                        public void onOkCallback() {
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelCallback() {

                        }
                    });
                    dialog.show();
                    return;
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                // The cast requires the adapter's list to be a Serializable implementation at
                // runtime. The caller reads it back under "featuredList".
                bundle.putSerializable("featuredList", (Serializable) mAdapter.getmCheckedList());
                intent.putExtras(bundle);
                // The result code is 1, not RESULT_OK, so the calling activity must compare
                // against 1.
                setResult(1,intent);
                finishActivity(this);
                break;
        }
    }

    @Override
    public void setGoodsList(NotSaleGoodsEntity entity) {
        if(entity !=null){
            pages = entity.getPages();
            mList = entity.getList();
            // Shows the button when this page has items or something is already checked. Nothing
            // in this class hides it again.
            if((mList!=null&&mList.size()>0)||(mAdapter!=null&&mAdapter.getmCheckedList().size()>0)){
                btnOk.setVisibility(View.VISIBLE);
            }
            numPage++;
            // The very first response always creates the adapter, whatever pageNum is.
            if (numPage == 1) {
                mAdapter = new FeaturedCommodityAdapter(FeaturedCommodityActivity.this, this, ids);
                mAdapter.addData(mList);
                mRecyclerview.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // A response for a later page is appended. A null list undoes the increment from
                // onLoadMore, so the next load-more asks for the same page again.
                if (1 != pageNum){
                    if (mList != null) {
                        mAdapter.addData(mList);
                        stopRefresh();
                    }else{
                        pageNum--;
                        stopRefresh();
                    }
                }else{
                    // A later response for page 1 comes from a refresh, so a fresh adapter
                    // replaces the old one and the old adapter's checked items go with it.
                    mAdapter = new FeaturedCommodityAdapter(FeaturedCommodityActivity.this, this, ids);
                    mAdapter.addData(mList);
                    mRecyclerview.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        }
    }

    /**
     * Ends both the pull-refresh and load-more indicators, so neither spinner stays visible after
     * a response or the end-of-data toast.
     */
    private void stopRefresh(){
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void onItemClick(int position, String title) {

    }

    @Override
    public void delResult(boolean success) {

    }

    @Override
    protected void onCreateBefore() {

    }
}
