/*
 * Shows a paged list loaded through EarnMethodPresenter, with an empty-state view when nothing can
 * be shown. setupViews requests page 1 directly, and XRecyclerView's refresh and load-more
 * callbacks, registered in setListener, request the pages after that. Responses arrive in
 * setHomeNewEntity. error and emptyListData switch to the empty view only when the adapter holds
 * no rows. pageNum and pages are shared between the callbacks as the requested page and the page
 * limit.
 */
package selvania.wk.com.storeboxmerchant.activity.commission;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.EarnMethodAdapter;
import selvania.wk.com.storeboxmerchant.entity.commission.HomeNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.commission.EarnMethodView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.commission.EarnMethodPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 赚钱秘籍
 */
public class EarnMethodActivity extends MvpActivity<EarnMethodPresenter> implements EarnMethodView, XRecyclerView.LoadingListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview_name)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    private EarnMethodAdapter mAdapter;
    /**
     * 1-based page last requested. Page 1 rebuilds the adapter, and higher pages append to it.
     */
    private int pageNum = 1;
    /**
     * Page total from the latest response. It is 0 until one arrives, so an early load-more stops
     * at once.
     */
    private int pages;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_earn_method);
        ButterKnife.bind(this);

        title.setText("赚钱秘籍");

        initRecycler();

        // The first load is made here rather than through onRefresh, using pageNum's starting
        // value of 1.
        mvpPresenter.getEarnMethod(pageNum);

    }

    private void initRecycler() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(EarnMethodActivity.this));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
    }

    @Override
    protected void setListener() {
        mRecyclerview.setLoadingListener(this);
    }

    @Override
    protected EarnMethodPresenter createPresenter() {
        return new EarnMethodPresenter(this, this);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    public void error() {

        // The empty view replaces the list only when no rows are held, so a failed later page
        // leaves the rows already loaded visible.
        if ((mAdapter == null || mAdapter.getmList() == null || mAdapter.getmList().size() < 1)) {

            emptyView.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);

        }
    }

    @Override
    public void emptyListData() {

        // Same rule as error: an empty later page keeps the rows already shown.
        if ((mAdapter == null || mAdapter.getmList() == null || mAdapter.getmList().size() < 1)) {

            emptyView.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);

        }
    }

    @Override
    public void setHomeNewEntity(HomeNewEntity.DataBean mHomeNewEntity) {

        // Any response brings the list back, undoing an earlier switch to the empty state.
        emptyView.setVisibility(View.GONE);
        mRecyclerview.setVisibility(View.VISIBLE);

        // The page total is read before the list check, so it updates even when the list is null.
        pages = mHomeNewEntity.getPageTotal();

        if (mHomeNewEntity.getList() != null) {

            if (1 != pageNum) {

                if (mHomeNewEntity.getList() != null) {
                    mAdapter.addData(mHomeNewEntity.getList());
                    stopRefresh();
                } else {
                    pageNum--;
                }

            } else {
                // A fresh adapter is built on page 1 so that a refresh discards rows from earlier
                // pages.
                mAdapter = new EarnMethodAdapter(2);
                mRecyclerview.setAdapter(mAdapter);
                mAdapter.addData(mHomeNewEntity.getList());
                stopRefresh();
            }
        }


    }


    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getEarnMethod(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 2 and pageNum 2, pageNum becomes 3, 2 >= 3 fails, and only the
        // spinners stop, with a toast. No request is sent.
        pageNum++;

        if (pages >= pageNum) {
            mvpPresenter.getEarnMethod(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(EarnMethodActivity.this, "数据已全部加载");
        }
    }

    /**
     * Ends whichever indicator is active, refresh or load-more.
     */
    private void stopRefresh() {
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }
}
