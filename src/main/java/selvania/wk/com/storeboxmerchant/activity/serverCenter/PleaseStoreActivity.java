/*
 * Lets the user pick activities from a paged three-column grid and returns the picks to the
 * calling screen. setupViews reads an int extra and a list of id strings from the intent and
 * passes both to a PleaseStoreAdapter. It then requests page 1 through CharacterPostersPresenter.
 * Each page arrives in setPosterList, which attaches, replaces or extends the adapter depending on
 * how many results came before and which page was asked for. Pull-to-refresh and load-more on the
 * grid call onRefresh and onLoadMore. Confirm puts the adapter's checked list in the result under
 * StoreList with result code 3.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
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
import selvania.wk.com.storeboxmerchant.adapter.PleaseStoreAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CharacterPostersView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CharacterPostersPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.GridSpacingItemDecoration;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class PleaseStoreActivity extends
        MvpActivity<CharacterPostersPresenter> implements
        CharacterPostersView, XRecyclerView.LoadingListener{

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.featured_recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.activity_featured_commodity)
    LinearLayout activityFeaturedCommodity;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.rely_title)
    RelativeLayout relyTitle;
    @BindView(R.id.activity_recyclerview)
    XRecyclerView featuredRecyclerview;
    //页面
    private int mPageNum;
    /**
     * Total page count from the last result; it is 0 until then, so a load-more before any result
     * tests 0 >= 2, fails and only shows the end toast.
     */
    private int mPages;
    private List<PosterEntity.ListBean> mLoadData;
    private PleaseStoreAdapter mAdapter;
    private List<PosterEntity.ListBean> mCheckedList;
    /**
     * Int extra from the intent, 0 if absent; it is only passed through to each adapter built
     * here.
     */
    private int munber;
    /**
     * Counts results received; only the first result attaches the adapter built in
     * initRecyclerView.
     */
    private int numpage = 0;
    /**
     * Replaced in setupViews by the intent's string list, which is null when that extra is
     * missing.
     */
    private ArrayList<String> ids = new ArrayList();

    @Override
    protected CharacterPostersPresenter createPresenter() {
        return new CharacterPostersPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_featured_commodity);
        ButterKnife.bind(this);
        munber = getIntent().getIntExtra("PleaseStore", 0);
        ids = getIntent().getStringArrayListExtra("PleaseStoreList");
        // The adapter must exist before setListener and setPosterList use it, so it is built
        // before the first page is requested.
        initView();
        onRefresh();
    }
    private void initView() {
        title.setText("请选择活动");
        initRecyclerView();
        mCheckedList = new ArrayList<>();
    }

    private void initRecyclerView() {
        // The layout holds two lists; this screen hides mRecyclerview and shows
        // featuredRecyclerview in a grid of three columns.
        mRecyclerview.setVisibility(View.GONE);
        featuredRecyclerview.setVisibility(View.VISIBLE);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        featuredRecyclerview.setLayoutManager(manager);
        //设置下拉刷新使用的进度条
        featuredRecyclerview.setRefreshProgressStyle(22);
        //设置加载更多使用的进度条
        featuredRecyclerview.setLoadingMoreProgressStyle(7);
        //设置刷新箭头
        featuredRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        //设置条目间距
        featuredRecyclerview.addItemDecoration(new GridSpacingItemDecoration(25));
        featuredRecyclerview.setEmptyView(emptyView);
        // The adapter is not attached here; setPosterList attaches it on the first result.
        mAdapter = new PleaseStoreAdapter(this, munber, ids);
    }
    @Override
    protected void setListener() {
        featuredRecyclerview.setLoadingListener(this);
        mAdapter.setmOnItemClickListener(new PleaseStoreAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, PosterEntity.ListBean itemdata) {
            }
        });
    }

    /**
     * Required by CharacterPostersView; this screen does nothing here.
     */
    @Override
    public void showHistory() {

    }

    @Override
    public void setPosterList(PosterEntity result) {
        // result must not be null, because it is dereferenced at once.
        mPages=result.getPages();
        mLoadData = result.getList();
        // The confirm button is shown when the page has items or something is already selected;
        // nothing in this class hides it again.
        if ((mLoadData != null && mLoadData.size() > 0)||
                (mAdapter!=null&&mAdapter.getCheckedList().size()>0)) {
            btnOk.setVisibility(View.VISIBLE);
        }
        numpage = numpage + 1;
        if (numpage == 1) {
            Log.d("Mira", "页数" + numpage);
            mAdapter.addData(mLoadData);
            featuredRecyclerview.setAdapter(mAdapter);
            stopRefresh();
        } else if (1 == mPageNum) {
            mAdapter = new PleaseStoreAdapter(this, munber, ids);
            mAdapter.addData(mLoadData);
            featuredRecyclerview.setAdapter(mAdapter);
            stopRefresh();
        } else {
            if (mLoadData != null) {
                mAdapter.addData(mLoadData);
                stopRefresh();
            } else {
                // A null list on load-more rolls the page back, so the next load-more asks for the
                // same page again: page 3 comes back null, mPageNum returns to 2, and the next
                // request is page 3.
                mPageNum --;
            }
        }
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finishActivity(this);
                break;
            case R.id.btn_ok://确定
                // With nothing selected, a one-button dialog is shown and the screen stays open.
                if (mAdapter.getCheckedList().size() == 0) {
                    final CommonDialog dialog = CommonDialog.createTitleOkDialog(this, true);
                    dialog.setTitle("请选择活动");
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
                // Logs each selected item read from the adapter's checked list.
                for (int i = 0; i < mAdapter.getCheckedList().size(); i++) {
                    LogUtils.i("Mira", "mCheckedList：第" + i + "条:" + mAdapter.getCheckedList().get(i).toString());
                }
                Intent intent = new Intent();
                Bundle data = new Bundle();
                // The cast works only if the adapter's list object is Serializable, as an
                // ArrayList is; otherwise it throws ClassCastException.
                data.putSerializable("StoreList", (Serializable) mAdapter.getCheckedList());
                intent.putExtras(data);
                // The caller gets result code 3 with the selection under the StoreList key.
                setResult(3, intent);
                finishActivity(this);
                break;
        }
    }



    @Override
    public void onRefresh() {
        mPageNum = 1;
        // A refresh always starts again at page 1.
        mvpPresenter.getPosterList(mPageNum);
    }

    @Override
    public void onLoadMore() {
        mPageNum++;
        // Example: with mPages 2 and mPageNum at 2, the increment makes 3, so the test fails and
        // the end toast shows, leaving mPageNum at 3.
        if(mPages >= mPageNum){
            mvpPresenter.getPosterList(mPageNum);
        }else {
            featuredRecyclerview.refreshComplete();
            featuredRecyclerview.loadMoreComplete();
            ToastUtil.show(this,"数据已全部加载");
        }
    }
    private void stopRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators, since either may have
        // started the request.
        featuredRecyclerview.setRefreshing(false);
        featuredRecyclerview.refreshComplete();
        featuredRecyclerview.loadMoreComplete();

    }

    @Override
    protected void onCreateBefore() {

    }
}
