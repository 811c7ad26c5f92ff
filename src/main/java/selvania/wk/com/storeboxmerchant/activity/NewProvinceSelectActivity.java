/*
 * Shows a vertical list of provinces fetched by the presenter and passes a chosen city back to its
 * caller. setupViews binds the views, reads the "Add" extra, builds the adapter and asks the
 * presenter for the region list, which comes back through saveSuccess. When an activity started
 * for a result from here returns RESULT_OK with data, its SelectCityEvent is forwarded to this
 * activity's caller and the screen closes.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.NewSelectProvinceAdapter;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.ProvinceSelectView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.ProvinceSelectPresenter;

public class NewProvinceSelectActivity extends MvpActivity<ProvinceSelectPresenter> implements ProvinceSelectView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    private NewSelectProvinceAdapter mAdapter;
    private int mIsAdd;
    @Override
    protected void setListener() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_bank_provice);
        // ButterKnife.bind must come after setContentView, because title and recyclerview are
        // looked up in the layout just set and are used right after.
        ButterKnife.bind(this);
        mIsAdd = getIntent().getIntExtra("Add", 0);
        title.setText("选择省");
        init();
        mvpPresenter.regionList("0", "1");
    }

    private void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(layoutManager);
        mAdapter = new NewSelectProvinceAdapter();
        recyclerview.setAdapter(mAdapter);
        // A zero "Add" extra, which is also the value when the extra is absent, leaves the
        // adapter's own setting unchanged; only nonzero values are passed on.
        if (0 != mIsAdd){
            mAdapter.setmIsAdd(mIsAdd);
        }

    }

    @Override
    protected ProvinceSelectPresenter createPresenter() {
        return new ProvinceSelectPresenter(this, this);
    }

    @Override
    public void saveSuccess(List<CitysEntity.DataBean> data) {
        mAdapter.setData(data);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or one without data, leaves this screen open. If the extra is
        // missing, event is null and is still forwarded as is.
        if (resultCode == Activity.RESULT_OK && data != null) {
            SelectCityEvent event = (SelectCityEvent) data.getSerializableExtra("SelectCityEvent");
            Intent intent = new Intent();
            intent.putExtra("SelectCityEvent", event);
            setResult(Activity.RESULT_OK, intent);
            finishActivity(this);
        }
    }
}
