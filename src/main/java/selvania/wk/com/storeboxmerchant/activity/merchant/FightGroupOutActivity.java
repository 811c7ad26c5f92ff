/*
 * Lists the group-buy wallet's transfer-out log. setupViews binds the views, gives the
 * RecyclerView a vertical layout manager and requests the log from the presenter. Results arrive
 * in setWalletLogEntityList, or in setEmpty when there is nothing to show. The back button closes
 * the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.FightGroupOutAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.WalletLogEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.FightGroupOutView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.FightGroupOutPresenter;

public class FightGroupOutActivity extends MvpActivity<FightGroupOutPresenter> implements FightGroupOutView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    /**
     * Null until the first list arrives; each list reply replaces it with a new adapter.
     */
    private FightGroupOutAdapter mFightGroupOutAdapter;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_fight_group_out);
        ButterKnife.bind(this);
        // The layout manager is set before any adapter exists, because setWalletLogEntityList
        // attaches one later.
        initRecyclerView();

        title.setText("转出记录");

        //获取拼团钱包日志
        mvpPresenter.walletLog();
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview.setLayoutManager(layoutManager);
    }

    @Override
    protected FightGroupOutPresenter createPresenter() {
        return new FightGroupOutPresenter(this, this);
    }

    @Override
    protected void setListener() {

    }

    //获取拼团钱包日志列表
    @Override
    public void setWalletLogEntityList(List<WalletLogEntity> entity) {
        // Each call builds a fresh adapter and attaches it, so a later reply replaces the shown
        // rows rather than adding to the earlier ones.
        emptyView.setVisibility(View.GONE);
        mFightGroupOutAdapter = new FightGroupOutAdapter();
        mRecyclerview.setAdapter(mFightGroupOutAdapter);
        mFightGroupOutAdapter.addData(entity);
    }

    @Override
    public void setEmpty() {
        // Only the empty view changes; no adapter is created on this path, so the list stays as it
        // was.
        emptyView.setVisibility(View.VISIBLE);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finishActivity(this);
    }
}
