/*
 * Shows a paged list of RedListEntity items and leads to screens for adding, pushing and viewing
 * them. Page requests go through the presenter, which answers in ResultUpdateUI. pageNum holds the
 * page last asked for, pages the total reported by the latest response, and numpage how many
 * responses have arrived; together they decide whether a response replaces the list or is appended
 * to it. Adding an item returns with request code 300 and opens a dialog whose OK picks a push
 * screen by the stored fan count. Push screens return with code 200, which reloads page 1.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import selvania.wk.com.storeboxmerchant.adapter.RedListAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.RedListView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.RedListPresenter;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class RedListActivity extends MvpActivity<RedListPresenter> implements RedListView, View.OnClickListener, XRecyclerView.LoadingListener, RedListAdapter.ModuleClickListener ,CommonDialog.OnDealClickListener{
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.rl_noRed)
    RelativeLayout rlNoRed;
    @BindView(R.id.tv_addRed)
    TextView tvAddRed;


    /**
     * Page last requested, starting at 1; refresh resets it to 1 and load-more raises it.
     */
    private int pageNum;
    private int pages;
    /**
     * Counts the responses handled by ResultUpdateUI; only the first one is told apart by it, and
     * later ones are split by pageNum.
     */
    private int numpage = 0;
    /**
     * The list the adapter shows; it is the same object as the first page's list and grows by
     * addAll on later pages.
     */
    private List<RedListEntity.ListBean> redList;
    private List<RedListEntity.ListBean> loadData;
    private Context mContext;
    private RedListAdapter mAdapter;
    /**
     * Taken from the add screen's result and passed to whichever push screen the dialog's OK
     * opens.
     */
    private String promotionID;


    @Override
    protected RedListPresenter createPresenter() {
        return new RedListPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_red_list);
        // Binding must come after setContentView and before initView, which uses the bound title
        // and recyclerview.
        ButterKnife.bind(this);
        mContext = this;
        initView();
    }

    public void initView() {
        title.setText("红包管理");
        tvCancel.setText("添加");
        tvCancel.setVisibility(View.VISIBLE);
        initRecyclerview();
        pageNum = 1;
        loadData = new ArrayList<>();
        mvpPresenter.requesDate(pageNum);
    }

    public void initRecyclerview() {
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        recyclerview.setRefreshProgressStyle(22); //设置下拉刷新样式
        recyclerview.setLoadingMoreProgressStyle(7); //设置上拉加载样式
        recyclerview.setArrowImageView(R.drawable.iconfont_downgrey);//设置自定义下拉刷新图片
        recyclerview.addItemDecoration(new SpacesItemDecoration(60));
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        recyclerview.setLoadingListener(this);
        tvAddRed.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.tv_cancel:
                // The header button and the empty-state button both open the add screen with
                // request code 300.
                toActivityForResult(SelectAddRedActivity.class, null, 300);
                break;
            case R.id.tv_addRed:
                toActivityForResult(SelectAddRedActivity.class, null, 300);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 belongs to the push screens; a result of 200 shows progress and reloads
        // page 1.
        if (200 == requestCode) {
            if (200 == resultCode) {
                showProgress();
                mvpPresenter.requesDate(1);
            }
        } else if (300 == requestCode) {
            // The add screen returned 200, so page 1 is reloaded, the new promotionID is kept, and
            // the dialog asks whether to send it now; its buttons call onOkCallback or
            // onCancelCallback.
            if (200 == resultCode) {
                showProgress();
                mvpPresenter.requesDate(1);
                promotionID = data.getStringExtra("promotionID");
                CommonDialog.createDialog(mContext, true, false, true, true, true, true, true)
                        .setOnDealListener(this)
                        .setTitle("新增了红包，现在就发给店粉？")
                        .show();
            }
        }
    }

    @Override
    public void onOkCallback() {
        closeProgress();
        // At 50 or more stored fans it opens PushShopFansTypeActivity; at 49 or fewer it opens
        // PushListFansActivity with shoptype 0. Both screens use request code 200, so their result
        // reloads the list.
        if (50 <= SharePreferenceUtil.getInt(mContext, "shopFansNumber")) {
            Bundle bundle = new Bundle();
            bundle.putInt("shopway", 1);
            bundle.putString("promotionID", promotionID);
            bundle.putString("searchWord", "");
            toActivityForResult(PushShopFansTypeActivity.class, bundle, 200);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("shopway", 1);
            bundle.putInt("shoptype", 0);
            bundle.putString("promotionID", promotionID);
            bundle.putString("searchWord", "");
            toActivityForResult(PushListFansActivity.class, bundle, 200);
        }
    }

    @Override
    public void onCancelCallback() {
        closeProgress();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads page 1 each time the activity comes to the foreground.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageNum = 1;
        mvpPresenter.requesDate(pageNum);
    }

    @Override
    public void onLoadMore() {
        // pageNum is raised before the check. With pages 3 and pageNum 3 it becomes 4, which is
        // more than pages, so no request is sent and the loading indicators stop with a notice.
        pageNum++;
        if (pages >= pageNum) {
            mvpPresenter.requesDate(pageNum);
        } else {
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
            ToastUtil.show(mContext, "数据已全部加载");
        }
    }

    @Override
    public void ResultUpdateUI(RedListEntity entity) {
        closeProgress();
        pages = entity.getPages();
        loadData = entity.getList();
        if (loadData.size() > 0) {
            rlNoRed.setVisibility(View.GONE);
        } else {
            rlNoRed.setVisibility(View.VISIBLE);
        }
        numpage++;
        // The first response since creation always builds a fresh adapter.
        if (numpage == 1) {
            Log.d("页数", numpage + "");
            redList = loadData;
            mAdapter = new RedListAdapter(this, mContext, redList);
            recyclerview.setAdapter(mAdapter);
            recyclerview.setRefreshing(false);
            recyclerview.refreshComplete();
            recyclerview.loadMoreComplete();
        } else {
            // A later response while pageNum is 1 (a refresh or reload) replaces the list and the
            // adapter.
            if (1 == pageNum) {
                redList = loadData;
                mAdapter = new RedListAdapter(this, mContext, redList);
                recyclerview.setAdapter(mAdapter);
                recyclerview.setRefreshing(false);
                recyclerview.refreshComplete();
                recyclerview.loadMoreComplete();
            } else {
                // Other pages are appended and the adapter notified. If no list exists yet,
                // pageNum steps back so the next load-more asks for the same page again.
                if (redList != null) {
                    redList.addAll(loadData);
                    mAdapter.notifyDataSetChanged();
                    recyclerview.refreshComplete();
                    recyclerview.loadMoreComplete();
                } else {
                    pageNum--;
                }
            }
        }
    }


    @Override
    public void setOnItemClickListener(String redId) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("redId", redId);
        toActivity(RedParticularsActivity.class, bundle);
    }

    /**
     * Adds space pixels above every item except the child at position 0, so items are spaced with
     * no gap before the first; initRecyclerview passes 60.
     */
    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            if (parent.getChildPosition(view) != 0) {
                outRect.top = space;
            }
        }
    }
}
