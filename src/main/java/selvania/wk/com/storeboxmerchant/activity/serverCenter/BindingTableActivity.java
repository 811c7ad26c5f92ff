/*
 * Shows a screen titled "绑定桌台" with a tab layout and a list, creates a BindingTablePresent
 * attached to itself, and closes when the back button is tapped.
 */
package selvania.wk.com.storeboxmerchant.activity.serverCenter;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.shopOrder.BindingTableView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.serverCenter.shopOrder.BindingTablePresent;

public class BindingTableActivity extends MvpActivity<BindingTablePresent> implements BindingTableView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_binding_table);
        // Binding must follow setContentView so that the views exist, and must come before title
        // is used.
        ButterKnife.bind(this);
        title.setText("绑定桌台");
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected BindingTablePresent createPresenter() {
        return new BindingTablePresent(this, this);
    }


    /**
     * Takes no view argument because only one id is bound here, and the binder calls it with none.
     */
    @OnClick(R.id.btn_back)
    public void onViewClicked() {
        finishActivity(this);
    }
}
