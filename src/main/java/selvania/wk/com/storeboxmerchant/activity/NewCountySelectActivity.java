/*
 * Lists the counties of the city chosen earlier, which arrives in the SelectCityEvent extra.
 * setupViews reads that event, builds the list and adapter in init, and passes the event to the
 * adapter. It then asks the presenter for level "3" regions under the event's cityId, and the list
 * arrives through saveSuccess.
 */
package selvania.wk.com.storeboxmerchant.activity;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.NewCountySelectAdapter;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.ProvinceSelectView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.ProvinceSelectPresenter;

public class NewCountySelectActivity extends MvpActivity<ProvinceSelectPresenter> implements ProvinceSelectView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private NewCountySelectAdapter mAdapter;
    private SelectCityEvent mSelectCityEvent;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        // Uses the same layout as the city screen, which supplies the title and recyclerview ids
        // bound below.
        setContentView(R.layout.activity_bank_provice);

        ButterKnife.bind(this);

        title.setText("选择县");

        Intent intent = getIntent();

        mSelectCityEvent = (SelectCityEvent) intent.getSerializableExtra("SelectCityEvent");

        init();

        // Must come after init, which is where mAdapter is created.
        mAdapter.setmSelectCityEvent(mSelectCityEvent);

        // cityId is read from the event, so the SelectCityEvent extra has to be present.
        mvpPresenter.regionList(mSelectCityEvent.cityId,"3");
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        mAdapter = new NewCountySelectAdapter();
        recyclerview.setAdapter(mAdapter);
    }

    @Override
    protected ProvinceSelectPresenter createPresenter() {
        return new ProvinceSelectPresenter(this,this);
    }

    @Override
    public void saveSuccess(List<CitysEntity.DataBean> city_list) {
        mAdapter.setData(city_list);
    }

    @Override
    protected void setListener() {

    }
}
