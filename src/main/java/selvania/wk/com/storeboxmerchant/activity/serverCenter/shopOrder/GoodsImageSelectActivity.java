/*
 * Lets the user pick goods images from a paged, searchable two-column grid and hands the chosen
 * ones back to the caller. init reads the goods name and the needed count from the intent, puts
 * the name in the search box and calls onRefresh. onRefresh and onLoadMore ask the presenter for
 * one page each, and the presenter answers through setGoodsImageList, which builds or extends the
 * adapter and stops the list spinners. pageNum, pages and numpage are shared across these
 * callbacks. submitImages returns the adapter's selected images with RESULT_OK.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder;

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

public class GoodsImageSelectActivity extends MvpActivity<GoodsImgSelectPresenter> implements GoodsImgSelectView, View.OnClickListener, XRecyclerView.LoadingListener {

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
    //设置当前页数
    private int pageNum;
    //总页数
    private int pages;
    //需要图片的数量
    private int nums;

    /**
     * Counts how many responses setGoodsImageList has received, not pages; only its first value
     * selects the first-response branch.
     */
    private int numpage = 0;


    @Override
    protected GoodsImgSelectPresenter createPresenter() {
        return new GoodsImgSelectPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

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
        // Both extras are required: getExtras() must be non-null, and "needNums" must be present,
        // since the int cast unboxes it.
        String name = (String) getIntent().getExtras().get("goodsName");
        nums = (int) getIntent().getExtras().get("needNums");
        if (TextUtils.isEmpty(name)){
            editSearch.setText("");
        }
        // The box ends up holding the passed goods name, and onRefresh trims that text and uses it
        // as the keyword of the first request.
        editSearch.setText(name);
        onRefresh();
        noDataText.setText("无结果");
    }

    private void initRecyclerView() {
        // Two columns per row.
        GridLayoutManager manager = new GridLayoutManager(this, 2);
        imageRecycler.setLayoutManager(manager);
        imageRecycler.setLoadingListener(this);
        imageRecycler.setRefreshProgressStyle(22);
        imageRecycler.setLoadingMoreProgressStyle(7);
        imageRecycler.setArrowImageView(R.drawable.iconfont_downgrey);
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(0, true));
        // The empty view, whose text init sets, stands in for the list when the adapter has no
        // items.
        imageRecycler.setEmptyView(emptyView);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        btnSubmit.setOnClickListener(this);
        btnSearch.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                onBackPressed();
                break;
            case R.id.btn_select_image:
                submitImages();
                break;
            case R.id.btn_submit_search:
                //执行搜索操作
                onRefresh();
                break;
            default:
                break;
        }
    }

    private void submitImages() {
        // The adapter is null until the first response arrives, so this also covers a tap made
        // before loading finishes; the caller gets no result on this path.
        if (mAdapter == null || mAdapter.selectImages == null || mAdapter.selectImages.size() == 0){
            ToastUtil.show(this, "请选择要上传的图片");
            return;
        }
        Intent intent = new Intent();
        // The cast lets the list travel as a Serializable extra; the caller reads it back under
        // "images".
        intent.putExtra("images", (Serializable) mAdapter.selectImages);
        setResult(RESULT_OK,intent);
        finishActivity(this);
    }


    @Override
    public void onBackPressed() {
        // Finishes without setResult, so the caller receives the default cancelled result.
        finishActivity(this);
    }

    @Override
    public void setGoodsImageList(GoodsImageEntity entity) {
        pages = entity.getPages();
        List<GoodsImageEntity.ListBean> data = entity.getList();
        numpage++;
        if (numpage == 1) {
            // nums, the needed image count from the intent, is handed to the adapter.
            mAdapter = new GoodsImageSelectAdapter(this,nums);
            mAdapter.addData(data);
            imageRecycler.setAdapter(mAdapter);
            stopRefresh();
        }else if (1 == pageNum) {
            mAdapter = new GoodsImageSelectAdapter(this,nums);
            mAdapter.addData(data);
            imageRecycler.setAdapter(mAdapter);
            stopRefresh();
        } else {
            if (data != null){
                mAdapter.addData(data);
                stopRefresh();
            }else{
                // Undoes the increment made in onLoadMore so the same page is requested again.
                --pageNum;
            }
        }
    }

    @Override
    public void onRefresh() {
        // Shared by pull-to-refresh and the search button: both restart at page 1 with the current
        // trimmed search text.
        pageNum = 1;
        mvpPresenter.getGoodsImageList(pageNum, editSearch.getText().toString().trim());
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. With pages 3 and pageNum 3 it becomes 4; 3 >= 4
        // fails, so both spinners stop and a toast says everything is loaded.
        ++pageNum;
        if (pages >= pageNum) {
            mvpPresenter.getGoodsImageList(pageNum, editSearch.getText().toString().trim());
        } else {
            imageRecycler.refreshComplete();
            imageRecycler.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    private void stopRefresh() {
        // Ends both the pull-to-refresh and the load-more indicator, whichever one started the
        // request.
        imageRecycler.setRefreshing(false);
        imageRecycler.refreshComplete();
        imageRecycler.loadMoreComplete();
    }
}
