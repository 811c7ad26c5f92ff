/*
 * Shows a two-column grid of posters that the presenter fetches page by page, with pull-to-refresh
 * and load-more from the XRecyclerView. onRefresh and onLoadMore set pageNum and ask the presenter
 * for that page. The presenter answers through setPosterList, which either builds a fresh adapter
 * or appends to the current one, then stops the list's spinners. pageNum, pages and numpage are
 * the shared paging state, and pages is known only after a response has arrived. Title-bar buttons
 * open a help dialog, the poster editor page or the history page.
 */
package selvania.wk.com.storeboxmerchant.activity.marketing;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DialogAdapter;
import selvania.wk.com.storeboxmerchant.adapter.PosterAdapter;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.marketing.CharacterPostersView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.marketing.CharacterPostersPresenter;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.recyclerView.GridSpacingItemDecoration;

/**
 * 个性海报页面
 */

public class CharacterPostersActivity extends MvpActivity<CharacterPostersPresenter> implements CharacterPostersView, View.OnClickListener, XRecyclerView.LoadingListener {
    private final String TAG = this.getClass().getSimpleName();

    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.iv_title_right)
    ImageButton ivTitleRight;
    @BindView(R.id.poster_list)
    XRecyclerView posterList;
    @BindView(R.id.btn_create_new_poster)
    Button btnCreateNewPoster;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.no_data_text)
    TextView noDataText;
    @BindView(R.id.iv_noData)
    ImageView noDataImageView;
    /**
     * Reused by onClick to launch the editor; each click replaces it with a new Intent.
     */
    Intent intent = null;
    private int pageNum;
    /**
     * Total page count from the last response, and zero until then, so a load-more before any
     * response ends in the all-loaded branch.
     */
    private int pages;
    private List<PosterEntity.ListBean> loadData;
    private PosterAdapter mAdapter;
    /**
     * Counts the responses handled by setPosterList; only the first one forces a new adapter
     * whatever pageNum is.
     */
    private int numpage = 0;
    private AlertDialog mTitleDialog;
    /**
     * Static, so it can be set without a reference to this activity; when it is set, onResume
     * reloads page one and then clears it.
     */
    public static boolean isNeedRefresh;
    /**
     * Makes the history check run only on the first response.
     */
    boolean first = true;

    @Override
    protected CharacterPostersPresenter createPresenter() {
        return new CharacterPostersPresenter(this, this);
    }

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Views must be bound before initView touches them, and the first page is requested at
        // once rather than waiting for a pull.
        setContentView(R.layout.activity_character_posters);
        ButterKnife.bind(this);
        ivTitleRight.setVisibility(View.VISIBLE);
        initView();
        onRefresh();
    }

    private void initView() {
        title.setText("个性海报");
        initRecyclerView();
        tvCancel.setText("历史版本数据");
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A relaunch delivered to this existing instance reloads from page one.
        onRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (isNeedRefresh) {
            onRefresh();
            isNeedRefresh = false;
        }
    }

    public void initRecyclerView() {
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        posterList.setLayoutManager(layoutManager);
        posterList.setRefreshProgressStyle(22);
        posterList.setLoadingMoreProgressStyle(7);
        posterList.setArrowImageView(R.mipmap.iconfont_downgrey);
        posterList.addItemDecoration(new GridSpacingItemDecoration(40));
        // The list shows this view when it has no items, so its text and image are set here once.
        posterList.setEmptyView(emptyView);
        noDataText.setText("点击下方按钮添加吧~");
        noDataImageView.setImageResource(R.mipmap.poster_nil_icon);
        noDataImageView.setPadding(30, 0, 0, 0);
    }

    @Override
    protected void setListener() {
        ivTitleRight.setOnClickListener(this);
        btnBack.setOnClickListener(this);
        btnCreateNewPoster.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        posterList.setLoadingListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finishActivity(this);
                break;
            case R.id.iv_title_right:
                showTitleDialog();
                break;
            case R.id.btn_create_new_poster:
                //跳转H5
                intent = new Intent(this, ActiveWebActivity.class);
                intent.putExtra("editType", 2);
                intent.putExtra("webTitle", "创建个性海报");
                intent.putExtra("source", 0);
                startActivity(intent);
                break;
            case R.id.tv_cancel:
                toActivity(GeneralizeActivity.class);
                break;
            default:
                break;
        }
    }

    private void showTitleDialog() {
        // The dialog is built lazily on first use and kept, so later taps reuse the same dialog.
        if (mTitleDialog == null) {
            View titleDialog = getLayoutInflater().inflate(R.layout.layout_title_dialog, null, false);
            AutoUtils.autoSize(titleDialog);
            AlertDialog.Builder mTitleBuilder = new AlertDialog.Builder(this, R.style.LodingDialog);
            mTitleBuilder.setView(titleDialog);
            RecyclerView listview = (RecyclerView) titleDialog.findViewById(R.id.listview);
            TextView title = (TextView) titleDialog.findViewById(R.id.tv_title);
            Button btnOk = (Button) titleDialog.findViewById(R.id.bt_ok);
            title.setText("一键生成，简单高效，零门槛，免费用。时尚美观紧跟热点，绝对吸引眼球。丰富模板，持续更新，满足不同种类不同渠道推广需求。");
            List<String> list = new ArrayList<>();
            list.add("1、确定推广内容");
            list.add("2、选择适合的模板风格");
            list.add("3、编辑内容");
            list.add("4、推广分享");
            listview.setLayoutManager(new LinearLayoutManager(this));
            DialogAdapter adapter = new DialogAdapter();
            adapter.setmList(list);
            listview.setAdapter(adapter);
            btnOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // mTitleDialog is assigned below before the dialog can be shown, so it is set
                    // by the time this click runs.
                    mTitleDialog.dismiss();
                }
            });
            mTitleDialog = mTitleBuilder.create();
        }
        mTitleDialog.show();
    }

    @Override
    public void onRefresh() {
        // Resetting to one makes setPosterList replace the adapter instead of appending.
        pageNum = 1;
        mvpPresenter.getPosterList(pageNum);
    }

    @Override
    public void onLoadMore() {
        // Example: with pages 3 and pageNum 2, pageNum becomes 3 and page 3 is requested. With
        // pageNum 3 it becomes 4, 3 >= 4 fails, and the spinners stop with an all-loaded toast
        // while pageNum stays at 4.
        pageNum = pageNum + 1;
        if (pages >= pageNum) {
            mvpPresenter.getPosterList(pageNum);
        } else {
            posterList.refreshComplete();
            posterList.loadMoreComplete();
            ToastUtil.show(this, "数据已全部加载");
        }
    }

    @Override
    public void setPosterList(PosterEntity posterEntity) {
        if (first) {
            // The presenter is asked once whether to show the history link; showHistory is the
            // view callback that reveals it.
            mvpPresenter.isShowHistory();
            first = false;
        }
        pages = posterEntity.getPages();
        loadData = posterEntity.getList();
        numpage++;
        // numpage is 1 only on the first response, which always gets a new adapter. After that,
        // pageNum 1 means a refresh, which also swaps in a new adapter so the old pages are
        // dropped.
        if (1 == numpage) {
            Log.d(TAG, "页数" + numpage);
            mAdapter = new PosterAdapter(this);
            mAdapter.addData(loadData);
            posterList.setAdapter(mAdapter);
            stopRefresh();
        } else if (1 == pageNum) {
            mAdapter = new PosterAdapter(this);
            mAdapter.addData(loadData);
            posterList.setAdapter(mAdapter);
            stopRefresh();
        } else {
            // With a null page list nothing is appended and pageNum steps back, so the next
            // load-more asks for the same page again; stopRefresh is called on this path too.
            if (null != loadData) {
                mAdapter.addData(loadData);
                stopRefresh();
            } else {
                pageNum--;
                stopRefresh();
            }
        }

    }

    @Override
    public void showHistory() {
        tvCancel.setVisibility(View.VISIBLE);
    }

    /**
     * Ends both the pull-to-refresh and the load-more indicators, since setPosterList does not
     * know which of the two started the request.
     */
    private void stopRefresh() {
        posterList.setRefreshing(false);
        posterList.refreshComplete();
        posterList.loadMoreComplete();
    }
}
