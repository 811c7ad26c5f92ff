/*
 * Table-creation screen. setupViews inflates the layout, binds views, sets the header, and shows
 * the launching intent's "title" extra in tvTableName. The back button closes the screen through
 * finishActivity.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.CreateTableView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.CreateTablePresemter;

public class CreateTableActivity extends MvpActivity<CreateTablePresemter> implements CreateTableView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tv_table_name)
    TextView tvTableName;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_create_table);
        ButterKnife.bind(this);
        title.setText("创建桌台");
       // getStringExtra returns null when the extra is missing, and setText(null) leaves the text
       // view empty.
       tvTableName.setText(getIntent().getStringExtra("title"));
    }


    @Override
    protected CreateTablePresemter createPresenter() {
        return new CreateTablePresemter(this,this);
    }


    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finishActivity(this);
    }
}
