/*
 * Lets the user pick coupons from a paged list and returns the picks to the calling screen.
 * setupViews reads an int extra and a list of id strings from the intent and passes both to a
 * PleaseCouponAdapter. It then requests page 1 through CouponPresenter. Each page arrives in
 * ResultUpdateUI, which attaches, replaces or extends the adapter depending on how many results
 * came before and which page was asked for. Pull-to-refresh and load-more reach onRefresh and
 * onLoadMore through the list's loading listener. Confirm puts the adapter's checked list in the
 * result under CouponList with result code 2.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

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
import selvania.wk.com.storeboxmerchant.adapter.PleaseCouponAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CouponView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CouponPresenter;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

public class PleaseCouponActivity extends MvpActivity<CouponPresenter> implements
        CouponView, XRecyclerView.LoadingListener {
    //xRecyclerView
    @BindView(R.id.featured_recyclerview)
    XRecyclerView mRecyclerview;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_ok)
    Button btnOk;

    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    //页面
    private int mPageNum;
    /**
     * Total page count from the last result, kept as a string and parsed in onLoadMore; it is null
     * until the first result arrives.
     */
    private String mPages;

    private PleaseCouponAdapter mAdapter;
    private List<CouponEntity.ListBean> mCheckedList;
    /**
     * Int extra from the intent, 0 if absent; it is only passed through to each adapter built
     * here.
     */
    private int munber;
    /**
     * Counts results received; only the first result attaches the adapter created in
     * initRecyclerView.
     */
    private int  numpage=0;
    /**
     * Replaced in setupViews by the intent's string list, which is null when that extra is
     * missing.
     */
    private ArrayList<String> ids=new  ArrayList();
    private List<CouponEntity.ListBean> loadData;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_featured_commodity);
        ButterKnife.bind(this);
        title.setText("请选择优惠券");
        munber = getIntent().getIntExtra("PleaseCoupon", 0);
        ids = getIntent().getStringArrayListExtra("PleaseCouponList");
        // The adapter must exist before setListener and ResultUpdateUI use it, so it is built
        // before the first page is requested.
        initRecyclerView();
        onRefresh();
    }
    /**
     * 初始化Recycler
     */
    private void initRecyclerView() {
        mCheckedList = new ArrayList<>();// 这里类型用泛型表示
        LinearLayoutManager manager = new LinearLayoutManager(this);
        mRecyclerview.setLayoutManager(manager);
        mRecyclerview.setEmptyView(emptyView);
        // The adapter is not attached here; ResultUpdateUI attaches it when the first result comes
        // in.
        mAdapter = new PleaseCouponAdapter(this, munber, ids);
    }

    @Override
    protected void setListener() {
        mAdapter.setmOnItemClickListener(new PleaseCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, CouponEntity.ListBean itemdata) {
            }
        });
        mRecyclerview.setLoadingListener(this);
    }

    @OnClick({R.id.btn_back, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back://返回
                finishActivity(this);
                break;
            case R.id.btn_ok://确定
                // With nothing selected, a one-button dialog is shown and the screen stays open.
                if(mAdapter.getmCheckedList().size()==0){
                    final CommonDialog dialog = CommonDialog.createTitleOkDialog(this, true);
                    dialog.setTitle("请选择优惠券");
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
                for (int i = 0; i < mCheckedList.size(); i++) {
                    LogUtils.i("Mira", "mCheckedList：第" + i + "条:" + mCheckedList.get(i).toString());
                }
                Intent intent = new Intent();
                Bundle data = new Bundle();
                // The cast works only if the adapter's list object is Serializable, as an
                // ArrayList is; otherwise it throws ClassCastException.
                data.putSerializable("CouponList", (Serializable) mAdapter.getmCheckedList());
                intent.putExtras(data);
                // The caller gets result code 2 with the selection under the CouponList key.
                setResult(2, intent);
                finishActivity(this);
                break;
        }
    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    public void onRefresh() {
        mPageNum = 1;
        // A refresh always starts again at page 1; the last argument is 2 here and 1 for
        // load-more.
        mvpPresenter.getCouponList("1",mPageNum,2);
    }

    @Override
    public void onLoadMore() {
        mPageNum++;
        // Example: with mPages "3" and mPageNum at 3, the increment makes 4, so the test fails and
        // the end toast shows, leaving mPageNum at 4.
        if(Integer.valueOf(mPages) >= mPageNum){
            mvpPresenter.getCouponList("1",mPageNum,1);
        }else {
            mRecyclerview.refreshComplete();
            mRecyclerview.loadMoreComplete();
            ToastUtil.show(this,"数据已全部加载");
        }
    }

    /**
     * Required by CouponView; this screen does nothing here.
     */
    @Override
    public void setNoShopFans(String msg) {

    }

    @Override
    public void ResultUpdateUI(CouponEntity result) {
        if (result != null) {
            mPages=result.getPages();
            loadData = result.getList();
            // The confirm button is shown when the page has items or something is already
            // selected; nothing in this class hides it again.
            if ((loadData != null && loadData.size() > 0)||
                    (mAdapter!=null&&mAdapter.getmCheckedList().size()>0)) {
                btnOk.setVisibility(View.VISIBLE);
            }
            // 初始化界面
            numpage = numpage + 1;
            if (numpage == 1) {
                mAdapter.addData(loadData);
                mRecyclerview.setAdapter(mAdapter);
                stopRefresh();
            } else if (1 == mPageNum) {
                mAdapter = new PleaseCouponAdapter(this, munber, ids);
                mAdapter.addData(loadData);
                mRecyclerview.setAdapter(mAdapter);
                stopRefresh();
            } else {
                if (loadData != null) {
                    mAdapter.addData(loadData);
                    stopRefresh();
                } else {
                    // A null list on load-more rolls the page back, so the next load-more asks for
                    // the same page again: page 3 comes back null, mPageNum returns to 2, and the
                    // next request is page 3.
                    mPageNum --;
                    stopRefresh();
                }
            }
        }else{
            // A null result hides the list and shows the empty view instead.
            mRecyclerview.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            stopRefresh();
        }
    }

    private void stopRefresh() {
        // Ends both the pull-to-refresh and the load-more indicators, since either may have
        // started the request.
        mRecyclerview.setRefreshing(false);
        mRecyclerview.refreshComplete();
        mRecyclerview.loadMoreComplete();

    }

    /**
     * Required by CouponView; this screen does nothing here.
     */
    @Override
    public void stopCouponSuccess() {

    }

    @Override
    public void toPushList(CouponEntity.ListBean pushBean) {

    }
}
