/*
 * Lists the cities of the province passed in as the "province" extra, and relays the final choice
 * back to its caller. setupViews reads the extras and prepares the adapter with the province id
 * and a name prefix. It then asks the presenter for level "2" regions under that province, and
 * that list arrives in saveSuccess. When a screen started from here returns RESULT_OK with a
 * SelectCityEvent, onActivityResult copies it into this screen's own result and closes.
 */
package selvania.wk.com.storeboxmerchant.activity;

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
import selvania.wk.com.storeboxmerchant.adapter.NewSelectCityAdapter;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.ProvinceSelectView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.ProvinceSelectPresenter;

public class NewCitySelectActivity extends MvpActivity<ProvinceSelectPresenter> implements ProvinceSelectView {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;

    private CitysEntity.DataBean mProvinceEntity;
    private NewSelectCityAdapter mAdapter;
    private int mIsAdd;

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_bank_provice);

        ButterKnife.bind(this);

        title.setText("选择市");

        Intent intent = getIntent();

        // The "province" extra must be present, since its id and name are read right after in init
        // and setupViews.
        mProvinceEntity = (CitysEntity.DataBean) intent.getSerializableExtra("province");

        // Defaults to 0, and the adapter is told about it only when it is non-zero.
        mIsAdd = intent.getIntExtra("Add",0);

        init();

        mvpPresenter.regionList(mProvinceEntity.getId(),"2");
    }

    private void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);

        mAdapter = new NewSelectCityAdapter();
        recyclerview.setAdapter(mAdapter);

        mAdapter.getmSelectCityEvent().provinceId = mProvinceEntity.getId();
        // Starts the shared event's address with the province name and a dash; for example, a
        // province named A gives "A-".
        mAdapter.getmSelectCityEvent().address = mProvinceEntity.getName() + "-";
        if (mIsAdd != 0) {
            mAdapter.setmIsAdd(mIsAdd);
        }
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

    @OnClick(R.id.btn_back)
    public void onClick() {
        finishActivity(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or data-less result leaves this screen open on the city list.
        if (resultCode == RESULT_OK && data != null) {
            SelectCityEvent selectCityEvent = (SelectCityEvent) data.getSerializableExtra("SelectCityEvent");
            Intent intent = new Intent();
            intent.putExtra("SelectCityEvent",selectCityEvent);
            setResult(RESULT_OK,intent);
            finishActivity(this);
        }
    }
}
