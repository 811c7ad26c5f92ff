/*
 * Lists either system or activity notifications, chosen by the position extra (0 or 1), with
 * pull-to-refresh and paged load-more. setupViews reads the extra, sets the title, prepares the
 * list and asks the presenter for page 1 through pushTypeList; every later request reads the extra
 * again. The presenter delivers each page to setDataList, which attaches the adapter on the first
 * response, appends later pages and rebuilds the adapter on a refresh. onActivityResult marks one
 * message as read when a screen returns with request code 1 and result code 2.
 */
package selvania.wk.com.storeboxmerchant.activity.im;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SystemMsgAdapter;
import selvania.wk.com.storeboxmerchant.entity.im.SystemMsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.im.SystemMsgView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.im.SystemMsgPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

public class SystemMsgActivity extends MvpActivity<SystemMsgPresenter> implements XRecyclerView.LoadingListener, SystemMsgView {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.xrecyclerview)
    XRecyclerView xrecyclerview;
    @BindView(R.id.rl_noData)
    RelativeLayout rlNoData;

    // the first page is requested in setupViews
    private int mPageNum = 1;
    /**
     * Total page count from the last response; onLoadMore uses it as the upper limit.
     */
    private int mPages;
    private List<SystemMsgEntity.ListBean> mLoadData;
    private SystemMsgAdapter mAdapter;
    /**
     * The position extra, used here only to pick the title.
     */
    private int mPostion;
    /**
     * Set to 1 once a returned result has marked a message as read.
     */
    private int mMsgStateChange;
    /**
     * Counts setDataList calls that had a non-null entity. The first such call attaches the
     * adapter built in initRecyclerView.
     */
    private int numpage = 0;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_system_msg);
        ButterKnife.bind(this);
        mLoadData = new ArrayList<>();

        mPostion = getIntent().getIntExtra("position", 0);
        title.setText(mPostion == 0 ? "系统通知消息" : "活动通知消息");

        initRecyclerView();

        // Page 1 is requested directly; the literal 1 matches the starting value of mPageNum.
        mvpPresenter.pushTypeList(getIntent().getIntExtra("position", 0), 1);
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xrecyclerview.setLayoutManager(linearLayoutManager);

        xrecyclerview.setLoadingListener(this);
        xrecyclerview.setRefreshProgressStyle(22);
        xrecyclerview.setLoadingMoreProgressStyle(7);
        xrecyclerview.setArrowImageView(R.mipmap.iconfont_downgrey);
        // rlNoData is registered as the list's empty view.
        xrecyclerview.setEmptyView(rlNoData);

        // The adapter is built here but attached only when the first page arrives.
        mAdapter = new SystemMsgAdapter(this);

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishActivity(SystemMsgActivity.this);
            }
        });
    }

    @Override
    protected SystemMsgPresenter createPresenter() {
        return new SystemMsgPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        mPageNum = 1;
        mvpPresenter.pushTypeList(getIntent().getIntExtra("position", 0), mPageNum);
    }

    @Override
    public void onLoadMore() {
        // For example, with mPages = 2 and mPageNum = 2, the increment gives 3, the check fails
        // and no request is sent. Both indicators are then stopped by hand, since no response will
        // arrive to stop them.
        mPageNum++;
        if (mPages >= mPageNum) {
            mvpPresenter.pushTypeList(getIntent().getIntExtra("position", 0), mPageNum);
        } else {
            xrecyclerview.refreshComplete();
            xrecyclerview.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    private void stopRefresh() {
        xrecyclerview.setRefreshing(false);
        xrecyclerview.refreshComplete();
        xrecyclerview.loadMoreComplete();
    }

    @Override
    public void setDataList(SystemMsgEntity entity) {
        if (entity != null) {
            mPages = entity.getPage();
            // mLoadData is replaced by each response's list rather than added to; the adapter is
            // what holds the accumulated rows.
            mLoadData = entity.getList();

            numpage++;
            // The first page delivered is always added to the adapter from initRecyclerView,
            // whatever mPageNum is.
            if (numpage == 1) {
                Log.d("Shang", "页数" + numpage);
                mAdapter.addData(mLoadData);
                xrecyclerview.setAdapter(mAdapter);
                stopRefresh();
            } else {

                // For later responses, a page past 1 is appended, and a null list rolls mPageNum
                // back so the same page is requested again. Page 1 means a refresh, so a new
                // adapter replaces the old rows.
                if (1 != mPageNum) {
                    if (mLoadData != null) {
                        mAdapter.addData(mLoadData);
                        stopRefresh();
                    } else {
                        mPageNum--;
                    }
                } else {
                    mAdapter = new SystemMsgAdapter(this);
                    mAdapter.addData(mLoadData);
                    xrecyclerview.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data must be non-null before its extras can be read.
        if (data != null) {
            if (requestCode == 1 && resultCode == 2) {
                // The postion extra is used as the row index into the adapter's data. That row's
                // is_read is set to "1", and the whole list is redrawn.
                mAdapter.getmLoadData().get(data.getIntExtra("postion", 0)).setIs_read("1");
                mAdapter.notifyDataSetChanged();
                mMsgStateChange = 1;
            }
        }
    }
}
