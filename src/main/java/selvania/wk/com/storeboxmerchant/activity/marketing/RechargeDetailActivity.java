/*
 * Shows the recharge records of one card as a paged list that can be sorted by clicking column
 * headers, with progress shown in the XRecyclerView header and footer. setupViews builds the
 * screen, reads card_id from the launching intent and asks the presenter for page 1, newest charge
 * time first. Pull-to-refresh, load-more and each header click go through the same presenter call
 * with the current sortfield, sorttype and pageNum, and results come back through UpdateUI or
 * FailedNoData. pageNum and pages are the shared paging state: requests advance or reset pageNum,
 * and each response stores the total page count.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.RechargeDetailsAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.RechargeDetailEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RechargeDetailsView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.RechargeDetailsPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * 充值详情页
 */
public class RechargeDetailActivity extends MvpActivity<RechargeDetailsPresenter> implements RechargeDetailsView, XRecyclerView.LoadingListener, View.OnClickListener {

    /**
     * Shown by FailedNoData in place of the list, and hidden again once a first page arrives with
     * rows.
     */
    @BindView(R.id.no_data_layout)
    RelativeLayout mNoDataLayout;
    @BindView(R.id.btn_back)
    LinearLayout mBtnBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.click_recharge_time)
    LinearLayout mClickRechargeTime;
    @BindView(R.id.click_remaining_sum)
    LinearLayout mClickRemainingSum;
    @BindView(R.id.tv_xin_line)
    TextView tv_xin_line;
    @BindView(R.id.click_share_refresh)
    LinearLayout mClickShareRefresh;
    @BindView(R.id.xRecyclerView)
    XRecyclerView mXRecyclerView;
    /**Image的显示与隐藏*/
    @BindView(R.id.image_remaining_sum_default)
    ImageView mImageRemainingSumDefault;
    @BindView(R.id.image_remaining_sum_down)
    ImageView mImageRemainingSumDown;
    @BindView(R.id.image_remaining_sum_up)
    ImageView mImageRemainingSumUp;
    @BindView(R.id.image_recharge_time_down)
    ImageView mImageRechargeTimeDown;
    @BindView(R.id.image_recharge_time_up)
    ImageView mImageRechargeTimeUp;
    @BindView(R.id.image_share_refresh_default)
    ImageView mImageShareRefreshDefault;
    @BindView(R.id.image_share_refresh_down)
    ImageView mImageShareRefreshDown;
    @BindView(R.id.image_share_refresh_up)
    ImageView mImageShareRefreshUp;

    private Unbinder mBind;
    /**
     * Sent with every request; header clicks set it, and initData puts it back to chargetime.
     */
    private String sortfield;//排序字段（充值时间：chargetime; 分享次数：share; 剩余金额：remain，默认按照充值时间降序）
    private String sorttype;//排序类型（desc：降序; asc：升序）
    /**
     * Page sent with the next request; onLoadMore raises it before asking, UpdateUI lowers it when
     * a later page comes back without a list, and sort changes reset it to 1.
     */
    private int pageNum;//默认1
    private String card_id;
    /**
     * Total page count from the last response; it stays 0 until one arrives, so a load-more before
     * that ends in the all-loaded toast.
     */
    private int pages;
    private RechargeDetailsAdapter adapter;
    /**
     * Holds the rows of the most recent response only, not the whole list on screen.
     */
    private List<RechargeDetailEntity.ListBean> mList;


    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected RechargeDetailsPresenter createPresenter() {
        return new RechargeDetailsPresenter(this, this);
    }

    /**
     * Order matters: the fields must be bound before initView touches them, and card_id must be
     * read before initData sends it.
     */
    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_recharge_details);
        mBind = ButterKnife.bind(this);
        initView();
        getInIntent();
        initRecyclerview();
        initData();
    }

    //获取传递过来的数据
    public void getInIntent(){
        Intent intent =getIntent();
        card_id=intent.getStringExtra("card_id");
        Log.i("RechargeDetailActivity","card_id=="+card_id);
    }

    private void initData() {
        // Refresh also comes through here, so a pull-to-refresh returns to charge time descending
        // whatever a header click chose before.
        pageNum=1;
        sortfield="chargetime";
        sorttype="desc";
        mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
    }

    private void initView() {
        mTitle.setText("充值详情");
        // Hiding the share column and its divider leaves only the charge-time and remaining-sum
        // headers for sorting.
        mClickShareRefresh.setVisibility(View.GONE);
        tv_xin_line.setVisibility(View.GONE);

    }


    @Override
    protected void setListener() {
        mBtnBack.setOnClickListener(this);
        mClickRemainingSum.setOnClickListener(this);
        mClickRechargeTime.setOnClickListener(this);
        mClickShareRefresh.setOnClickListener(this);
    }

    private void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // The activity receives onRefresh and onLoadMore from the list's pull and scroll gestures.
        mXRecyclerView.setLoadingListener(this);
        mXRecyclerView.setLayoutManager(manager);
        mXRecyclerView.setRefreshProgressStyle(22);
        mXRecyclerView.setLoadingMoreProgressStyle(7);
        mXRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The adapter starts empty; UpdateUI feeds it each page of rows.
        adapter = new RechargeDetailsAdapter(this);

        mXRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onRefresh() {
        initData();
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check; for example, with pages = 3 and pageNum = 3 it
        // becomes 4, 3 >= 4 fails and the toast shows, and pageNum stays 4 until a refresh or sort
        // click resets it.
        pageNum+=1;
        if(pages>=pageNum) {
            mvpPresenter.getDefautRechargeDetails(card_id, sortfield, sorttype, Integer.toString(pageNum));
        }else{
            // No request goes out on this branch, so both indicators are stopped here instead of
            // in UpdateUI.
            mXRecyclerView.refreshComplete();
            mXRecyclerView.loadMoreComplete();
            ToastUtil.show(this,"数据已全部加载");
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            // 充值详情没有分享刷新的点击功能
            case R.id.click_share_refresh:

                // Same three-state toggle as the remaining-sum header below, keyed to the share
                // arrows and the share sort field.
                if (mImageShareRefreshDefault.getVisibility() == View.VISIBLE) {
                    mImageShareRefreshDefault.setVisibility(View.GONE);
                    mImageShareRefreshDown.setVisibility(View.GONE);
                    mImageShareRefreshUp.setVisibility(View.VISIBLE);
                    //升序
                    sortfield="share";
                    sorttype="asc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                } else if (mImageShareRefreshUp.getVisibility() == View.VISIBLE) {

                    mImageShareRefreshDown.setVisibility(View.VISIBLE);
                    mImageShareRefreshUp.setVisibility(View.GONE);
                    mImageShareRefreshUp.setVisibility(View.GONE);
                    //降序
                    sortfield="share";
                    sorttype="desc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                } else if (mImageShareRefreshDown.getVisibility() == View.VISIBLE) {
                    mImageShareRefreshDefault.setVisibility(View.GONE);
                    mImageShareRefreshDown.setVisibility(View.GONE);
                    mImageShareRefreshUp.setVisibility(View.VISIBLE);
                    //升序
                    sortfield="share";
                    sorttype="asc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                }

                break;
            // Three-state toggle driven by which arrow is visible: default goes to up (asc), up
            // goes to down (desc), down goes back to up (asc); the default arrow is never shown
            // again here, and every change restarts at page 1.
            case R.id.click_remaining_sum:
                if (mImageRemainingSumDefault.getVisibility() == View.VISIBLE) {
                    mImageRemainingSumDefault.setVisibility(View.GONE);
                    mImageRemainingSumDown.setVisibility(View.GONE);
                    mImageRemainingSumUp.setVisibility(View.VISIBLE);
                    //升序
                    sortfield="remain";
                    sorttype="asc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                } else if (mImageRemainingSumUp.getVisibility() == View.VISIBLE) {

                    mImageRemainingSumDown.setVisibility(View.VISIBLE);
                    mImageRemainingSumDefault.setVisibility(View.GONE);
                    mImageRemainingSumUp.setVisibility(View.GONE);
                    //降序
                    sortfield="remain";
                    sorttype="desc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                } else if (mImageRemainingSumDown.getVisibility() == View.VISIBLE) {
                    mImageRemainingSumDefault.setVisibility(View.GONE);
                    mImageRemainingSumDown.setVisibility(View.GONE);
                    mImageRemainingSumUp.setVisibility(View.VISIBLE);
                    //升序
                    sortfield="remain";
                    sorttype="asc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                }
                break;
            // Two states only: when the down arrow is visible the click switches to ascending, and
            // in any other case to descending.
            case R.id.click_recharge_time:
                if (mImageRechargeTimeDown.getVisibility() == View.VISIBLE) {
                    mImageRechargeTimeDown.setVisibility(View.GONE);
                    mImageRechargeTimeUp.setVisibility(View.VISIBLE);
                    //升序
                    sortfield="chargetime";
                    sorttype="asc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));
                } else {

                    mImageRechargeTimeDown.setVisibility(View.VISIBLE);
                    mImageRechargeTimeUp.setVisibility(View.GONE);
                    //降序
                    sortfield="chargetime";
                    sorttype="desc";
                    pageNum=1;
                    mvpPresenter.getDefautRechargeDetails(card_id,sortfield,sorttype, Integer.toString(pageNum));

                }
                break;
            default:
                break;
        }
    }

    /**
     * Handles every successful response, for the first page and for load-more pages alike.
     */
    @Override
    public void UpdateUI(RechargeDetailEntity entity) {
        if (entity != null) {
            //总页数
            pages=Integer.valueOf(entity.getPages());
            mList=entity.getList();
            // On page 1 an empty or null list leaves the adapter and the no-data layout as they
            // are and only stops the indicators.
            if(pageNum==1){
                if(mList!=null&&mList.size()>0) {
                    adapter.addData(pageNum, mList);
                    mNoDataLayout.setVisibility(View.GONE);
                    mXRecyclerView.setVisibility(View.VISIBLE);
                }
                stopRefresh();
            }else{
                // For a later page an empty list is still passed on, while a null list rolls
                // pageNum back so the next load-more asks for the same page again.
                if(mList!=null) {
                    adapter.addData(pageNum, mList);
                    stopRefresh();
                }else{
                    pageNum-=1;
                }
            }
        }else{
            // A null response only stops the indicators; pageNum and the rows on screen stay as
            // they were.
            stopRefresh();
        }
    }

    @Override
    public void FailedNoData() {
        stopRefresh();//停止刷新
        // 显示空数据
        mNoDataLayout.setVisibility(View.VISIBLE);
        // UpdateUI shows the list again when a later first page returns rows.
        mXRecyclerView.setVisibility(View.GONE);
    }

    /**
     * Used on the response paths that end a request, so both the pull-to-refresh header and the
     * load-more footer stop, whichever one started it.
     */
    private void stopRefresh() {
        mXRecyclerView.setRefreshing(false);
        mXRecyclerView.refreshComplete();
        mXRecyclerView.loadMoreComplete();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mBind.unbind();
    }
}
