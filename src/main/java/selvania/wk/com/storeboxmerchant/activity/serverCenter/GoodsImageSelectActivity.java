/*
 * Lets the user pick images from a searchable, paged image library shown in a two-column grid,
 * then hands the picks back to the caller. Pull-to-refresh and the search button both call
 * onRefresh, which asks the presenter for page 1 with the trimmed search text. Scrolling to the
 * end calls onLoadMore for the next page. The presenter answers through setGoodsImageList, which
 * builds a new adapter for a first page and appends later pages. Submitting returns the adapter's
 * selected images as the "images" extra with RESULT_OK.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.io.Serializable;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.GoodsImageSelectAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.GoodsImageEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.GoodsImgSelectView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.GoodsImgSelectPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.GridSpacingItemDecoration;

public class GoodsImageSelectActivity extends MvpActivity<GoodsImgSelectPresenter> implements GoodsImgSelectView, View.OnClickListener ,XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.goods_image_list)
    XRecyclerView imageRecycler;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    @BindView(R.id.btn_select_image)
    TextView btnSubmit;
    @BindView(R.id.btn_submit_search)
    TextView btnSearch;
    @BindView(R.id.image_search_edit)
    TextView editSearch;

    private GoodsImageSelectAdapter mAdapter;

    /**
     * Value of the needNums extra, passed to each new adapter.
     */
    private int nums;

    /**
     * Page most recently requested; onRefresh resets it to 1 and onLoadMore advances it.
     */
    private int pageNum;

    /**
     * Total page count from the latest response, used to stop paging.
     */
    private int pages;

    /**
     * Counts the responses received; the first one is handled separately.
     */
    private int numpage = 0;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected GoodsImgSelectPresenter createPresenter() {
        return new GoodsImgSelectPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_goods_image_select);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        title.setText("图片库");
        initRecyclerView();
        // The starting intent must carry extras with a goodsName string and a needNums number;
        // needNums is unboxed to int.
        String goodsName = (String) getIntent().getExtras().get("goodsName");
         nums = (Integer) getIntent().getExtras().get("needNums");

        if (TextUtils.isEmpty(goodsName)) {
            editSearch.setText("");
        }
        // A null name shows as empty text, so the first search then runs with an empty keyword.
        editSearch.setText(goodsName);
        onRefresh();
        noDataText.setText("无结果");
    }

    private void initRecyclerView() {
        GridLayoutManager mLayoutManager = new GridLayoutManager(this,2);
        imageRecycler.setLayoutManager(mLayoutManager);
        imageRecycler.setLoadingListener(this);
        imageRecycler.setRefreshProgressStyle(22);
        imageRecycler.setLoadingMoreProgressStyle(7);
        imageRecycler.setArrowImageView(R.drawable.iconfont_downgrey);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(0, true));
        imageRecycler.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_select_image:
                submitImages();
                break;
            case R.id.btn_submit_search://搜索
                onRefresh();
                break;

        }
    }

    private void submitImages() {
        // mAdapter is created only after the first response, so it may still be null when submit
        // is tapped before any data arrives.
        if (null==mAdapter||null==mAdapter.selectImages||mAdapter.selectImages.size() == 0) {
            ToastUtil.show(this,"请选择要上传的图片");
            return;
        }
        Intent intent = new Intent();
        // The cast requires the adapter's selection list to be Serializable at run time so it can
        // travel in the intent.
        intent.putExtra("images", (Serializable) mAdapter.selectImages);
        setResult(RESULT_OK, intent);
        finishActivity(this);
    }

    @Override
    public void onBackPressed() {
        finishActivity(this);
    }

    @Override
    public void setGoodsImageList(GoodsImageEntity entity) {
        pages = entity.getPages();
        List<GoodsImageEntity.ListBean> glist = entity.getList();
        // The first response always builds the adapter, because mAdapter is still null at that
        // point and cannot be appended to.
        numpage++;
        if (numpage == 1) {

            mAdapter = new GoodsImageSelectAdapter(this, nums);
            mAdapter.addData(glist);
            imageRecycler.setAdapter(mAdapter);
            stopRefresh();
            return;
        }

        // Later responses append when a further page was requested. They rebuild the adapter when
        // onRefresh has reset pageNum to 1. For example, a load-more for page 2 appends; a new
        // search then sets pageNum to 1, and its response replaces the whole grid.
        if (1 != pageNum) {
            if (glist != null) {
                mAdapter.addData(glist);
                stopRefresh();
            } else {
                // A null page counts as not loaded, so pageNum steps back and the next load-more
                // requests the same page again.
                --pageNum;
            }
        } else {
            mAdapter = new GoodsImageSelectAdapter(this, nums);
            mAdapter.addData(glist);
            imageRecycler.setAdapter(mAdapter);
            stopRefresh();
        }
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getGoodsImageList(pageNum, editSearch.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check. With pages 3 and pageNum 3 it becomes 4, no
        // request is sent, and the spinners stop with an all-loaded message. It stays past the end
        // until onRefresh resets it.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getGoodsImageList(pageNum, editSearch.getText().toString().trim());
        }else {
            imageRecycler.refreshComplete();
            imageRecycler.loadMoreComplete();
            ToastUtil.show(this,"数据已全部加载");
        }
    }

    /**
     * Stops both the refresh and the load-more indicators, because the caller does not know which
     * gesture started the request.
     */
    private void stopRefresh() {
        imageRecycler.setRefreshing(false);
        imageRecycler.refreshComplete();
        imageRecycler.loadMoreComplete();
    }

}
