/*
 * Lets the user pick an industry category and subcategory, and returns them to the caller.
 * setupViews prepares the list and asks SelectIndustryPresenter to fetch industries. The presenter
 * delivers them through setSelectIndustrys, which fills the adapter and attaches it. The adapter
 * reports a choice through addSelectLisnter, which returns both names and the subcategory id with
 * RESULT_OK and closes the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectIndustryTitleAdapter;
import selvania.wk.com.storeboxmerchant.entity.merchant.SelectIndustry;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.SelectIndustryView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.SelectIndustryPresenter;

//选择行业
public class SelectIndustryActivity extends MvpActivity<SelectIndustryPresenter> implements SelectIndustryView, SelectIndustryTitleAdapter.SelectLisnter {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    //适配器
    private SelectIndustryTitleAdapter mAdapter;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_industry);
        ButterKnife.bind(this);
        title.setText("分类行业");
        initRecyclerView();
        // The request comes last, because setSelectIndustrys uses mAdapter and recyclerview, which
        // must already be ready when results arrive.
        mvpPresenter.getIndustry();
    }

    @Override
    protected void setListener() {
    }

    public void initRecyclerView() {
        // Passing this registers the activity as the adapter's SelectLisnter, so addSelectLisnter
        // receives the user's pick.
        mAdapter = new SelectIndustryTitleAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setLoadingMoreEnabled(false);
        recyclerview.setPullRefreshEnabled(false);
        // Nested scrolling is turned off, and pull-to-refresh and load-more are disabled, since
        // the list is loaded by a single request.
        recyclerview.setNestedScrollingEnabled(false);
    }

    @Override
    protected SelectIndustryPresenter createPresenter() {
        return new SelectIndustryPresenter(this, this);
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finishActivity(this);
        //返回
    }

    @Override
    public void setSelectIndustrys(List<SelectIndustry> bankEntities) {
        mAdapter.addData(bankEntities);
        // The adapter is attached only once data has arrived, so the list stays blank until the
        // presenter answers.
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    public void setEmptyEntity() {
    }

    @Override
    public void addSelectLisnter(SelectIndustry selectIndustry, SelectIndustry.SubListBean subListBean, int positionSelect) {
        Intent intent = new Intent();
        intent.putExtra("selectName", selectIndustry.getI_name());
        // The caller receives three extras: "selectName" is the top-level category name, and
        // "subName" and "selectSubId" belong to the chosen subcategory.
        intent.putExtra("subName", subListBean.getI_name());
        intent.putExtra("selectSubId", subListBean.getId());
        setResult(RESULT_OK, intent);
        finishActivity(this);
    }
}
