/*
 * Shows pages of coupons that can still be sent, opens a fan push screen for a chosen coupon, and
 * reports success to its own caller. setupViews binds views, prepares the list and requests page
 * 1. Pull-to-refresh, load-more and every resume after the first also send requests. Each answer
 * arrives in ResultUpdateUI, which either builds a fresh adapter or appends to the current one. An
 * empty answer shows a dialog offering to create a coupon instead. toPushList opens the push
 * screen with request code 200, and a 200 result from it closes this screen with 200.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SendCouponAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CouponView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CouponPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * @describe：发送优惠券
 */
public class SendCouponActivity extends MvpActivity<CouponPresenter> implements CouponView, XRecyclerView.LoadingListener, View.OnClickListener {
    private final String TAG = this.getClass().getSimpleName(); //log的标记
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.send_coupon_list)
    XRecyclerView couponList;
    private SendCouponAdapter mAdapter;
    /**
     * The page last requested; onLoadMore raises it before checking it against pages.
     */
    private int pageNum;//页数
    /**
     * Only ever incremented, never reset. After the first non-empty answer, every later one takes
     * the refresh-or-append branch chosen by pageNum.
     */
    private int numpage = 0;//用来区分页数
    /**
     * Total pages as a String, taken from the last answer and parsed in onLoadMore. It stays null
     * until the first answer arrives.
     */
    private String pages;//总页数
    private List<CouponEntity.ListBean> loadData;//加载数据
    /**
     * Counts onResume calls, so the first resume does not repeat the request that setupViews has
     * just made.
     */
    int isFirst = 0;

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_send_coupon);
        ButterKnife.bind(this);
        initViews();
        getIntentData();
        pageNum = 1;
        // The first page is requested here rather than in onResume, which is why onResume skips
        // its refresh on the first call.
        mvpPresenter.getCouponList("1", pageNum, 2);

    }


    private void initViews() {
        title.setText("发送优惠券");
        initRecyclerView();

    }

    private void initRecyclerView() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        couponList.setLayoutManager(manager);
        couponList.setRefreshProgressStyle(22);//设置刷新样式
        couponList.setLoadingMoreProgressStyle(7);//设置加载更多的样式
        couponList.setArrowImageView(R.drawable.iconfont_downgrey);  //设置向下的箭头

    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        couponList.setLoadingListener(this);
    }

    @Override
    public void onRefresh() {
        // A refresh restarts at page 1. ResultUpdateUI then sees pageNum 1 and replaces the
        // adapter instead of appending.
        pageNum = 1;
        mvpPresenter.getCouponList("1", pageNum, 2);

    }

    @Override
    public void onLoadMore() {
        pageNum = pageNum + 1;
        // pageNum is raised before the check. For example, with pages "3" and pageNum 3, it
        // becomes 4, 3 >= 4 fails, and the toast shows; pageNum stays 4 until a refresh resets it.
        // pages must already hold a number, so an answer has to have arrived before this runs.
        if (Integer.valueOf(pages) >= pageNum) {
            mvpPresenter.getCouponList("1", pageNum, 2);

        } else {
            // Both indicators are stopped because the list may be showing either one.
            couponList.refreshComplete();
            couponList.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }


    //获取优惠券数据并进行加载
    @Override
    public void ResultUpdateUI(CouponEntity couponEntity) {
        // pages and loadData are overwritten by every answer, even an empty one.
        pages = couponEntity.getPages();
        loadData = couponEntity.getList();
        if (loadData != null && loadData.size() > 0) {
            numpage++;
            // The first non-empty answer always builds a new adapter, whatever page it is for.
            if (numpage == 1) {
                //加载第一页数据
                Log.d(TAG, "页数" + numpage);
                mAdapter = new SendCouponAdapter(this, mvpPresenter);
                mAdapter.addData(loadData);
                couponList.setAdapter(mAdapter);
                stopRefresh();
            } else {
                // Answers for page 2 or later are appended. An answer for page 1 means a refresh,
                // so a new adapter replaces the old rows; for example, a refresh after scrolling
                // to page 3 lands in the branch below.
                if (1 != pageNum) {
                    //加载更多
                    if (loadData != null) {
                        mAdapter.addData(loadData);
                        stopRefresh();
                    } else {
                        pageNum--;
                        stopRefresh();
                    }
                } else {
                    mAdapter = new SendCouponAdapter(this, mvpPresenter);
                    mAdapter.addData(loadData);
                    couponList.setAdapter(mAdapter);
                    stopRefresh();
                }
            }
        } else {
            //无适合派发的优惠券
            CommonDialog.createDialog(this, true, false, true, true, "去创建")
                    .setTitle("暂无适合发放的优惠券").setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onCancelCallback() {
                    finishActivity(SendCouponActivity.this);
                }

                @Override
                public void onOkCallback() {
                    // When the user returns from the web editor, onResume refreshes the list, so a
                    // newly created coupon can appear.
                    Intent intent = new Intent(SendCouponActivity.this, ActiveWebActivity.class);
                    intent.putExtra("editType", 1);
                    intent.putExtra("webTitle", "创建优惠券");
                    startActivity(intent);
                }
            }).show();
        }
    }

    @Override
    public void stopCouponSuccess() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //push
        if (200 == requestCode && 200 == resultCode) {
            setResult(200, new Intent());
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume after the first reloads page 1, for example after the push screen or web
        // editor closes without success.
        if (isFirst > 0) {
            onRefresh();
        }
        isFirst++;
    }

    private void stopRefresh() {
        couponList.refreshComplete();
        couponList.loadMoreComplete();
    }

    /**
     * 显示提示对话框
     */
    @Override
    public void setNoShopFans(String content) {
        closeProgress();
        final CommonDialog dialog = CommonDialog.createTitleDialog(this, true);
        dialog.setTitleMediate(content);
        dialog.show();
    }

    /**
     * 去推送页面
     */
    @Override
    public void toPushList(CouponEntity.ListBean data) {
        closeProgress();
        Bundle bundle = new Bundle();
        bundle.putInt("shopway", 3);
        // shoptype, searchWord and topfield are copied from this screen's own launching extras,
        // while shopway is always 3. getIntentData returns null when the screen was started
        // without extras.
        bundle.putInt("shoptype", getIntentData().getInt("shoptype"));
        bundle.putString("promotionID", data.getCouponid());
        bundle.putString("searchWord", getIntentData().getString("searchWord"));
        bundle.putString("topfield", getIntentData().getString("topfield"));
        //优惠券剩余数量
        bundle.putInt("nums", Integer.valueOf(data.getCouponsurplusnum()));
        // Request code 200 matches the check in onActivityResult, which turns a successful push
        // into this screen's own result.
        toActivityForResult(PushListFansActivity.class, bundle, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
        }

    }


    public Bundle getIntentData() {
        // Reads the launching intent's extras fresh on each call rather than caching them.
        return this.getIntent().getExtras();
    }
}
