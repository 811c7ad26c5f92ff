/*
 * Lists shop assistants, with a button that opens the add-assistant screen and a layout shown when
 * there are none. Loading, refresh and load-more are all forwarded to the presenter. The presenter
 * reaches the list, the empty layout and the add button through the three getters. setupViews
 * binds the views, configures the list, finds the header widgets and requests the first load.
 * onResume reloads on every later return to the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.StoreAssistantManagerView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.StoreAssistantManagerPresenter;

/**
 * @describe 店员管理界面
 */
public class StoreAssistantManagerActivity extends MvpActivity<StoreAssistantManagerPresenter> implements StoreAssistantManagerView, View.OnClickListener, XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;
    @BindView(R.id.rl_no_assistant)
    RelativeLayout rlNoAssistant;
    @BindView(R.id.rl_add_assistant)
    RelativeLayout rlAddAssistant;
    /**
     * These two fields are not bound by ButterKnife; initData finds them inside the included
     * header layout.
     */
    LinearLayout btnBack;
    TextView title;
    private Context mContext;

    /**
     * Counts resumes so that onResume can skip the first one.
     */
    int refreshFlag = 0;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_store_assistant_manager);
        ButterKnife.bind(this);
        mContext = this;
        initRecyclerview();
        initData();
        mvpPresenter.loadData();
    }

    @Override
    protected void setListener() {
        // btnBack is assigned only in initData, so this needs setupViews to have run first.
        rlAddAssistant.setOnClickListener(this);
        btnBack.setOnClickListener(this);
    }

    private void initData() {
        // Searching inside the includ_title view picks the header's btn_back and title, not other
        // views that may share those ids.
        btnBack = (LinearLayout) findViewById(R.id.includ_title).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.includ_title).findViewById(R.id.title);
        title.setText("店员管理");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finishActivity(StoreAssistantManagerActivity.this);
                break;

            case R.id.rl_add_assistant:
                toActivity(AddAssistantActivity.class);
                break;

            default:
                break;
        }
    }

    /**
     * 初始化recyclerview
     */
    private void initRecyclerview() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        xRecyclerView.setLayoutManager(layoutManager);
        xRecyclerView.setLoadingListener(this);
        xRecyclerView.setRefreshProgressStyle(22);
        xRecyclerView.setLoadingMoreProgressStyle(7);
        xRecyclerView.setArrowImageView(R.mipmap.iconfont_downgrey);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: creation loads data in setupViews, and the first resume raises the count to 1,
        // so nothing reloads. Returning from AddAssistantActivity raises it to 2, which resets the
        // presenter's load flag to 0 and loads again.
        refreshFlag++;
        if (refreshFlag > 1) {
            mvpPresenter.setLoadFlag(0);
            mvpPresenter.loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Refresh and load-more are forwarded unchanged; this activity keeps no list data of its
        // own.
        mvpPresenter.onRefresh();
    }

    @Override
    public void onLoadMore() {
        mvpPresenter.onLoadMore();
    }

    @Override
    protected StoreAssistantManagerPresenter createPresenter() {
        return new StoreAssistantManagerPresenter(this, this);
    }

    @Override
    public XRecyclerView getXRecyclerView() {
        return xRecyclerView;
    }

    @Override
    public RelativeLayout getNoData() {
        return rlNoAssistant;
    }

    @Override
    public RelativeLayout getAddAssistantBtn() {
        return rlAddAssistant;
    }
}
