/*
 * Shows the merchant's coupons in a pull-to-refresh, paged list filtered by four status tabs, and
 * links to creating, editing, stopping and viewing coupons. setupViews binds the views, selects
 * status "1" and requests page 1 from the presenter. The presenter answers through ResultUpdateUI,
 * which builds a new adapter for the first response or for page 1, and appends items for later
 * pages. Tab changes, stopCouponSuccess, an OK result from the create or edit screen, onNewIntent
 * and the static isNeedRefresh flag checked in onResume all restart at page 1. onLoadMore advances
 * pageNum while it stays within the pages total from the last response.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.CouponAdapter;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.CouponEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CouponView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CouponPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 优惠券
 */
public class CouponActivity extends MvpActivity<CouponPresenter> implements CouponView, View.OnClickListener, CouponAdapter.ModuleClickListener, XRecyclerView.LoadingListener {

    /**
     * Request code for the create and edit screens; onActivityResult reloads the list only when
     * this code comes back with RESULT_OK.
     */
    public static final int EDIT_COUPON = 201; //编辑优惠券
    private final String TAG = this.getClass().getSimpleName();
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvRight;
    @BindView(R.id.coupon_title_tab_layout)
    RadioGroup couponTitleTabLayout; //标题
    @BindView(R.id.coupon_list)
    XRecyclerView couponList; //内容
    @BindView(R.id.btn_create_new_coupon)
    Button btnCreateNewCoupon; //创建优惠卷
    @BindView(R.id.granting_coupon_tab)
    RadioButton grantingTab; //发放中
    @BindView(R.id.grant_complete_coupon_tab)
    RadioButton grantCompleteTab; //已发完
    @BindView(R.id.grant_finish_coupon_tab)
    RadioButton grantFinishTab; //已停止
    @BindView(R.id.all_grant_coupon_tab)
    RadioButton allGrantTab; //全部
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    /**
     * Public and static, so it can be set before returning here; onResume reloads page 1 once and
     * then clears it.
     */
    public static boolean isNeedRefresh;
    /**
     * Holds only the latest response's items, not everything shown; the adapter keeps the
     * accumulated rows.
     */
    private List<CouponEntity.ListBean> loadData;
    private CouponAdapter mAdapter;
    /**
     * Built on the first call to showTitleDialog and reused for every later one.
     */
    private AlertDialog mTitleDialog;

    /**
     * pages 总页数，由接口返回
     */
    private String pages;
    /**
     * pageNum 页数，页码
     */
    private int pageNum;    //页卡
    /**
     * Counts every response handled by ResultUpdateUI and is never reset, so only the very first
     * response, at value 1, takes the first-load branch.
     */
    private int numpage = 0;
    /**
     * 优惠券状态: 1发放中,2已发完,3已停止,4全部
     */
    String couponStatus;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_coupon);
        ButterKnife.bind(this);
        initViews();
        // couponStatus must be set before onRefresh, which sends it to the presenter; left unset,
        // the field would still be null.
        couponStatus = "1";
        pageNum = 1;
        onRefresh();
        getIntentData();
    }

    /**
     * 处理接收的数据
     */
    private void getIntentData() {
        Intent intent = getIntent();
        String history = intent.getStringExtra("has_history");
        // The statistics link is shown only when has_history equals "1"; a missing, empty or
        // different value hides it. A missing or empty sub_title falls back to the default label.
        if (!TextUtils.isEmpty(history) && history.equals("1")){
            tvRight.setVisibility(View.VISIBLE);
            String subTitle = intent.getStringExtra("sub_title");
            if (TextUtils.isEmpty(subTitle)){
                tvRight.setText("送券统计");
            }else {
                tvRight.setText(subTitle);
            }
        }else {
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            onRefresh();
            isNeedRefresh = false;
        }
        // When the application-wide isHasSendCoupon flag is true, a link hidden by the intent is
        // shown with the default label; nothing here hides it again.
        if (StoreApplication.getInstance().isHasSendCoupon() && tvRight.getVisibility() == View.GONE) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("送券统计");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reloads page 1 for the current tab; the new intent's extras are not read here.
        onRefresh();
    }

    /**
     * 初始化视图
     */
    private void initViews() {
        title.setText("优惠券");
        ivTitleRight.setVisibility(View.VISIBLE);
        initRecyclerView();
        noDataText.setText("点击下方按钮添加吧~");
        noDataImageView.setImageResource(R.mipmap.marketing_coup_icon);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins and padding are given in raw pixels to place the empty-state image and text.
        layoutParams.setMargins(90, 330, 0, 0);
        noDataImageView.setLayoutParams(layoutParams);
        noDataText.setPadding(0, 10, 0, 0);
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);//listview垂直显示
        couponList.setLayoutManager(linearLayoutManager);
        couponList.setRefreshProgressStyle(22);
        couponList.setLoadingMoreProgressStyle(7);
        couponList.setArrowImageView(R.mipmap.iconfont_downgrey);
        // The empty layout is attached so the list widget can display it when there are no
        // coupons.
        couponList.setEmptyView(emptyView);
    }

    /**
     * 设置标题的优惠卷数目
     */
    private void setTitleNumber(CouponEntity response) {
        // Each tab label gets its count from the response; for example, a use count of 3 gives the
        // first tab the label "发放中(3)". Labels update on every response, later pages included.
        grantingTab.setText("发放中(" + response.getUse_nums() + ")");
        grantCompleteTab.setText("已发完(" + response.getEnd_nums() + ")");
        grantFinishTab.setText("已停止(" + response.getOver_nums() + ")");
        allGrantTab.setText("全部(" + response.getAll_nums() + ")");
    }

    @Override
    protected void setListener() {
        ivTitleRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnCreateNewCoupon.setOnClickListener(this);
        couponTitleTabLayout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Maps the checked tab id to status "1" to "4" and to its empty-state text; an
                // unknown id falls back to status "1" and re-checks the first tab.
                switch (i) {
                    case R.id.granting_coupon_tab:
                        couponStatus = "1";
                        noDataText.setText("点击下方按钮添加吧！");
                        break;
                    case R.id.grant_complete_coupon_tab:
                        couponStatus = "2";
                        noDataText.setText("暂无当前状态的优惠券");
                        break;
                    case R.id.grant_finish_coupon_tab:
                        couponStatus = "3";
                        noDataText.setText("暂无当前状态的优惠券");
                        break;
                    case R.id.all_grant_coupon_tab:
                        couponStatus = "4";
                        noDataText.setText("点击下方按钮添加吧！");
                        break;
                    default:
                        couponStatus = "1";
                        noDataText.setText("点击下方按钮添加吧！");
                        grantingTab.setChecked(true);
                        break;
                }
                // Every tab switch restarts at page 1, so ResultUpdateUI replaces the adapter for
                // the new status instead of appending to the old list.
                pageNum = 1;
                mvpPresenter.getCouponList(couponStatus, pageNum, 1);
            }
        });
        // The activity itself receives onRefresh and onLoadMore from the list's pull and scroll
        // gestures.
        couponList.setLoadingListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected CouponPresenter createPresenter() {
        return new CouponPresenter(this, this);
    }

    @Override
    public void onClick(View view) {
        // The bundle is filled and used only for the statistics link case.
        Bundle bd = new Bundle();
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.btn_create_new_coupon:
                Intent intent = new Intent(this, ActiveWebActivity.class);
                // Opens the web screen with editType 1 and the create title; EDIT_COUPON makes a
                // successful return reload the list.
                intent.putExtra("editType", 1);
                intent.putExtra("webTitle", "创建优惠券");
                intent.putExtra("source", 0);
                startActivityForResult(intent, EDIT_COUPON);
                break;
            case R.id.iv_title_right: //显示模版提示对话框
                showTitleDialog();
                break;
            case R.id.tv_cancel: //跳转到送券统计
                // The link's current text, whether the default label or sub_title, is passed on
                // under market_title.
                bd.putString("market_title", tvRight.getText().toString());
                bd.putInt("page_type", 1);
                toActivity(MarketActiveActivity.class, bd);
                break;
        }
    }

    @Override
    public void onItemClick(final CouponEntity.ListBean coupon, int position) {
        // Here position carries the adapter's click-kind constant, not a row index.
        switch (position) {
            case CouponAdapter.CHANGE_COUPON_CLICK: //修改券
                Intent intent2 = new Intent(this, ActiveWebActivity.class);
                intent2.putExtra("editType", 4);
                intent2.putExtra("editUrl", coupon.getModifyUrl());
                intent2.putExtra("webTitle", "修改" + coupon.getCouponname());
                intent2.putExtra("source", 0);
                startActivityForResult(intent2, EDIT_COUPON);
                break;
            case CouponAdapter.STOP_COUPON_CLICK: //停止
                final CommonDialog dialog = CommonDialog.createDialog(this, true, false, true, true);
                dialog.setTitle("停止后对应的分享海报将被删除");
                dialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                    @Override
                    public void onOkCallback() {
                        // This callback only asks the presenter to stop the coupon and does not
                        // dismiss the dialog itself; stopCouponSuccess then reloads page 1.
                        mvpPresenter.stopCoupon(coupon);
                    }

                    @Override
                    public void onCancelCallback() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                break;
            case CouponAdapter.ITEM_CLICK: //详情
                Intent intent3 = new Intent(this, ActiveWebActivity.class);
                intent3.putExtra("editType", 4);
                intent3.putExtra("editUrl", coupon.getDetailUrl());
                intent3.putExtra("webTitle", coupon.getCouponname());
                intent3.putExtra("nums", coupon.getCouponsurplusnum());
                intent3.putExtra("activeId", coupon.getCouponid());
                intent3.putExtra("source", 0);
                // Details are opened with startActivity rather than for a result, so returning
                // from them never reloads through onActivityResult.
                startActivity(intent3);
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Resetting pageNum before the request makes ResultUpdateUI treat this response as page 1
        // and rebuild the adapter.
        pageNum = 1;
        mvpPresenter.getCouponList(couponStatus, pageNum, 1);
    }

    @Override
    public void onLoadMore() {
        // pageNum is advanced before the check. For example, with pages "3" and pageNum 3, it
        // becomes 4 and 3 >= 4 fails, so the indicators stop and pageNum stays at 4. Every later
        // load-more then moves past the total until a refresh resets it.
        pageNum++;
        // pages is the total from the last response, kept as a string and parsed on each call.
        int pagesNum = Integer.valueOf(pages);
        if (pagesNum >= pageNum) { //如果不是最后一页，加载下一页
            mvpPresenter.getCouponList(couponStatus, pageNum, 1);
        } else {
            couponList.refreshComplete();
            couponList.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    @Override
    public void ResultUpdateUI(CouponEntity response) {
        pages = response.getPages(); //总页数
        loadData = response.getList();
        setTitleNumber(response);
        // numpage rises on every response, so later responses are sorted by pageNum alone.
        numpage++;
        if (numpage == 1) { //首次加载
            mAdapter = new CouponAdapter(this, this);
            mAdapter.addData(loadData);
            couponList.setAdapter(mAdapter);
            stopRefresh();
        } else {
            // A response while pageNum is past 1 is appended; a page-1 response builds a new
            // adapter, which discards earlier pages.
            if (1 != pageNum) {
                if (loadData != null) {
                    mAdapter.addData(loadData);
                    stopRefresh();
                } else {
                    // A null page rolls pageNum back so the next load-more asks for the same page
                    // again; the refresh and load-more indicators are stopped on this path too.
                    pageNum--;
                    stopRefresh();
                }
            } else { //刷新第一页
                mAdapter = new CouponAdapter(this, this);
                mAdapter.addData(loadData);
                couponList.setAdapter(mAdapter);
                stopRefresh();
            }
        }
    }

    /**
     * One method serves both refresh and load-more responses, so it stops both indicators.
     */
    private void stopRefresh() {
        couponList.setRefreshing(false);
        couponList.refreshComplete();
        couponList.loadMoreComplete();
    }

    @Override
    public void stopCouponSuccess() {
        ToastUtil.show(this, "已停止");
        // Reloading page 1 also refreshes the tab counts after the status change.
        onRefresh();
    }

    @Override
    public void toPushList(final CouponEntity.ListBean coupon) {

    }

    @Override
    public void setNoShopFans(String shopNum) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed return from the create or edit screen leaves the list unchanged.
        if (resultCode == RESULT_OK && requestCode == EDIT_COUPON) {
            onRefresh();
        }
    }

    private void showTitleDialog() {
        // The dialog is inflated and filled only once; later calls show the cached instance with
        // the same text and four steps.
        if (mTitleDialog == null) {
            View view = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(view);
            AlertDialog.Builder lgDialog = new AlertDialog.Builder(this, R.style.LodingDialog);
            lgDialog.setView(view);
            RecyclerView listView = (RecyclerView) view.findViewById(R.id.listview);
            TextView title = (TextView) view.findViewById(R.id.tv_title);
            Button button = (Button) view.findViewById(R.id.bt_ok);
            title.setText("形式多样，自由设置。提供一键模板，最优选择，不再纠结。超低成本，高效刺激消费，提升客单价。");
            List<String> list = new ArrayList<>();
            list.add("1、确定优惠券种类");
            list.add("2、选择相应模板");
            list.add("3、设置使用规则和范围");
            list.add("4、发放至店粉");
            listView.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(list);
            listView.setAdapter(adapter);
            button.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // mTitleDialog is assigned below, before the dialog can be shown, so it is set
                    // by the time this button is clicked.
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = lgDialog.create();
        }
        mTitleDialog.show();
    }


}
