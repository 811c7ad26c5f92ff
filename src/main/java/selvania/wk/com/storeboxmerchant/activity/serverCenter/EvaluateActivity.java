/*
 * Customer-review screen: a list with pull-to-refresh and load-more that fetches reviews page by
 * page from EvaluatePresenter. The activity requests a page number, and the presenter answers
 * through setEvaluateEntity, emptyListData or error. pageNum tracks the last page requested, and
 * pages holds the total reported by the server. The adapter is created for page 1 and appended to
 * for later pages. When nothing has loaded, an empty-state panel replaces the list, and after a
 * network failure tapping the panel reloads page 1.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.EvaluateAdapter;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.EvaluateEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.EvaluateView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.EvaluatePresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 顾客评价
 */
public class EvaluateActivity extends MvpActivity<EvaluatePresenter> implements
        EvaluateView, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.tv_right)
    ImageButton tvRight;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;

    /**
     * Pages start at 1. Refresh and retry reset pageNum to 1, load-more raises it, and it is
     * lowered again when that load fails or returns no list.
     */
    private int pageNum = 1;
    /**
     * Total page count from the latest response. It is zero until the first response arrives, so a
     * load-more before then only stops the spinner.
     */
    private int pages;

    private EvaluateAdapter mAdapter;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_evaluate);
        ButterKnife.bind(this);
        tvTitle.setText("顾客评价");
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setImageResource(R.mipmap.red_ask_icon);
        initRecyclerView();
        mvpPresenter.getEvaluateList(pageNum);
    }

    @Override
    protected void setListener() {

    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
        mRecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.btn_back, R.id.empty_view, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_right:
                CommonDialog.createDialog(mContext, false, true, false,true)
                        .setMessageMediate("收集真实反馈，运营优化有依据。\n仅商家可见，无口碑影响。\n提高顾客信任感和忠诚度。\n")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {

                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        })
                        .show();
                break;
            case R.id.empty_view:
                // Retries only while the panel shows the network-error text set by error; while it
                // shows the no-data text, a tap does nothing.
                if ("网络异常，稍后请重试".equals(noDataText.getText().toString().trim())) {
                    pageNum = 1;
                    mvpPresenter.getEvaluateList(pageNum);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected EvaluatePresenter createPresenter() {
        return new EvaluatePresenter(this, this);
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.getEvaluateList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 3 and pageNum 3, this raises pageNum to 4, finds 3 < 4, stops the
        // spinner and shows the all-loaded toast without sending a request.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.getEvaluateList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(EvaluateActivity.this, "数据已全部加载");
        }
    }

    private void stopRefresh() {
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void error(String errormsg) {
        ToastUtil.show(EvaluateActivity.this, errormsg);
        stopRefresh();
        // Rolling back after a failed load-more makes the next scroll request the same page again;
        // page 1 is never lowered.
        if (pageNum > 1) {
            pageNum--;
        }
        // The empty panel appears only when nothing has been loaded yet; a failure on a later page
        // keeps the rows already shown.
        if (mAdapter == null || mAdapter.getmList() == null || mAdapter.getmList().size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            noDataText.setText("网络异常，稍后请重试");
        }
    }

    @Override
    public void emptyListData(EvaluateEntity entity) {
        if (mAdapter == null || mAdapter.getmList() == null || mAdapter.getmList().size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            noDataText.setText("暂无数据");
        }
    }

    @Override
    public void setEvaluateEntity(EvaluateEntity entity) {
        mRecyclerview.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        pages = entity.getPages();
        // Later pages are appended to the existing adapter; if such a page has a null list, the
        // pageNum increment is undone.
        if (1 != pageNum) {
            if (entity.getList() != null) {
                mAdapter.addData(entity.getList());
                stopRefresh();
            } else {
                pageNum--;
                stopRefresh();
            }
        } else {
            // Page 1, whether from the first load, a refresh or a retry, builds a new adapter that
            // replaces the old one, so a refresh never duplicates rows.
            mAdapter = new EvaluateAdapter();
            mAdapter.addData(entity.getList());
            mRecyclerview.setAdapter(mAdapter);
            stopRefresh();
        }
    }
}
