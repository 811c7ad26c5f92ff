/*
 * Bank picker that shows the banks returned by the presenter and hands the chosen one back to the
 * caller. setupViews binds views, then initView creates the adapter with this activity as its
 * click listener, turns off pull-to-refresh and load-more, and requests the list.
 * settingRecyclerview then sets a vertical layout manager. Results arrive in setBankList, and a
 * tapped bank arrives in onSelectBank.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.DepositBankAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.DepositBankView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.DepositBankPresenter;

/**
* @ClassName: DepositBankActivity
* @Description: 选择银行
*/
public class DepositBankActivity extends MvpActivity<DepositBankPresenter> implements DepositBankView, DepositBankAdapter.OnBankClickListener {
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.nodatalay)
    RelativeLayout nodatalay;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private DepositBankAdapter mAdapter;

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_deposit_bank);
        ButterKnife.bind(this);
        initView();
        settingRecyclerview();
    }

    private void initView() {
        title.setText("选择银行");
        initData();
        // The request goes out after initData has attached the adapter, so setBankList always
        // finds mAdapter set.
        mvpPresenter.getBankList();
    }

    private void initData() {
        // The list is shown and the empty view hidden until setBankList decides otherwise.
        nodatalay.setVisibility(View.GONE);
        recyclerview.setVisibility(View.VISIBLE);
        mAdapter = new DepositBankAdapter(this);
        recyclerview.setAdapter(mAdapter);
        // 关闭下拉刷新和加载更多
        recyclerview.setRefreshing(false);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
    }

    public void settingRecyclerview(){
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_back:
                finishActivity(this);
                break;
                default:
                    break;
        }
    }

    @Override
    protected DepositBankPresenter createPresenter() {
        return new DepositBankPresenter(this,this);
    }



    @Override
    public void onSelectBank(BankListEntity.DataBean bean) {
        Intent intent = new Intent();
        // The caller receives the chosen bean under the key "bank" in the result intent, together
        // with RESULT_OK.
        intent.putExtra("bank",bean);
        setResult(RESULT_OK,intent);
        finishActivity(this);
    }

    @Override
    public void setBankList(List<BankListEntity.DataBean> bankList) {
        // Null and empty lists both count as no data. An empty list hides recyclerview and shows
        // nodatalay without touching the adapter's previous data.
        if (bankList != null && bankList.size() > 0){
            nodatalay.setVisibility(View.GONE);
            recyclerview.setVisibility(View.VISIBLE);
            mAdapter.setmBank_list(bankList);
        }else {
            nodatalay.setVisibility(View.VISIBLE);
            recyclerview.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreateBefore() {

    }

}
