/*
 * Shows a paged list of records that the presenter fetches. setupViews binds the views and
 * requests page 1, pull-to-refresh resets to page 1, and load-more asks for the next page while it
 * does not pass the page count from the last response. The presenter answers through
 * setTableStickRedEntity, which builds a fresh adapter for page 1 and appends rows for later
 * pages. It may instead call emptyListData, which shows the empty view only when no rows are
 * displayed. pageNum is shared state: it changes before each request and is read again when the
 * response arrives.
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
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.TableStickRedAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickRedEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.TableStickRedView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.TableStickRedPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 红包活动界面
 */

public class TableStickRedActivity extends MvpActivity<TableStickRedPresenter> implements TableStickRedView, XRecyclerView.LoadingListener {

    @BindView(R.id.btn_back)
    LinearLayout btn_back;
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.rely_msg)
    RelativeLayout relyMsg;
    @BindView(R.id.ib_Massage)
    ImageView ibMassage;
    @BindView(R.id.recyclerview)
    XRecyclerView mRecyclerview;
    /**
     * Current page, starting at 1. setTableStickRedEntity reads it to decide between replacing and
     * appending rows.
     */
    private int pageNum = 1;

    private TableStickRedAdapter mAdapter;
    private List<TableStickRedEntity.ListBean> mList = new ArrayList<>();
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Page count from the latest response. It stays 0 until the first response arrives, so a
     * load-more before then goes from pageNum 1 to 2, fails the 0 >= 2 check and shows the
     * all-loaded toast.
     */
    private int pages;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_table_stick_red);
        ButterKnife.bind(this);
        tvTitle.setText("红包");
        relyMsg.setVisibility(View.VISIBLE);
        ibMassage.setVisibility(View.VISIBLE);
        ibMassage.setBackgroundResource(R.mipmap.powdershop_prompt_icon);
        initRecyclerView();
        mvpPresenter.redMessageList(pageNum);

    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setRefreshProgressStyle(22);
        mRecyclerview.setLoadingMoreProgressStyle(7);
        mRecyclerview.setArrowImageView(R.drawable.iconfont_downgrey);
    }


    @Override
    protected void setListener() {
        mRecyclerview.setLoadingListener(this);
    }

    @Override
    protected TableStickRedPresenter createPresenter() {
        return new TableStickRedPresenter(this, this);
    }

    @OnClick({R.id.btn_back, R.id.ib_Massage})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.ib_Massage:
                // The dialog only shows a fixed notice. Both callbacks are empty, so neither
                // button triggers any further action here.
                CommonDialog.createDialog(this, true, false, false, true, "确定").setTitleMediate("奖励已发放至您的可提现金额中\n发放记录可至提现明细的转入转出中进行查看")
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
        }
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the response replace the adapter rather than append to it.
        pageNum = 1;
        mvpPresenter.redMessageList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is incremented before the check. With pages = 3 and pageNum = 3, it becomes 4,
        // the request is skipped, the indicators stop and the toast shows. pageNum then stays 4
        // until a refresh resets it.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.redMessageList(pageNum);
        } else {
            stopRefresh();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    /**
     * XRecyclerView 停止刷新方法
     */
    private void stopRefresh() {
        // Stops both the pull-to-refresh and the load-more indicators, so whichever one started
        // the request is finished.
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();
    }

    @Override
    public void emptyListData(String s) {
        stopRefresh();
        // The empty view appears only when no rows are displayed. If a later page comes back empty
        // while items are already shown, the list stays visible.
        if (mAdapter == null || mAdapter.getmList() == null || mAdapter.getmList().size() == 0) {
            mRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerview.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

        }

    }

    @Override
    public void setTableStickRedEntity(TableStickRedEntity entity) {
        mRecyclerview.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        pages = entity.getPage();
        mList = entity.getList();
        // For pages after the first, the adapter built by the page 1 response must already exist,
        // because rows are appended to it.
        if (1 != pageNum) {
            if (mList != null) {
                mAdapter.addData(mList);
                stopRefresh();
            } else {
                // A null list means the page brought nothing. pageNum goes back one, so the next
                // load-more asks for the same page again.
                pageNum--;
                stopRefresh();
            }
        } else {
            // Page 1 always gets a new adapter, which drops rows from earlier pages before the new
            // rows are added.
            mAdapter = new TableStickRedAdapter();
            mAdapter.addData(mList);
            mRecyclerview.setAdapter(mAdapter);
            stopRefresh();
        }
    }
}
