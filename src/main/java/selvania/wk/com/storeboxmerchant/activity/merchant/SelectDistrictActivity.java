/*
 * Shows the cities of a chosen province, with the province name as a header. The city list,
 * province name and province id come from intent extras and are passed to a SelectDistrictAdapter.
 * The title and back button sit in an included title layout and are looked up by hand, not bound
 * by ButterKnife. When a screen started from here returns RESULT_OK with a "SelectCityEvent", that
 * event is forwarded to this screen's caller under the same key, and this screen closes.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectDistrictAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CityEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;

//选择城区
public class SelectDistrictActivity extends BaseActivity implements View.OnClickListener {
    private List<CityEntity> cityName;
    /**
     * Found by hand in init inside title_include, because the id is nested in the included layout.
     */
    TextView title;
    LinearLayout btnBack;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private String provinceName;
    private String provinceId;
    private Context mContext;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        // init must run before the adapter is built, because it sets mContext and the three intent
        // values the adapter receives.
        setContentView(R.layout.activity_select_address);
        init();
        SelectDistrictAdapter selectAddrerssAdapter = new SelectDistrictAdapter(mContext, cityName, provinceName, provinceId);
        recyclerview.setAdapter(selectAddrerssAdapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void setListener() {
        // btnBack is assigned in init, so this needs setupViews to have run first; otherwise it
        // throws a NullPointerException.
        btnBack.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //点击事件
        if (v == btnBack) {
            // Closes with plain finish, which sets no result, so the caller treats the selection
            // as cancelled.
            finish();
        }
    }

    public void init() {
        mContext = this;
        ButterKnife.bind(this);
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        title.setText("选择城市");
        getInIntent();
        // If the "provinceName" extra is missing, getStringExtra returns null and the header shows
        // an empty text.
        tvShow.setText(provinceName);
        settingRecyclerview();
    }

    public void getInIntent() {
        Intent intent = getIntent();
        // Unchecked cast. A missing "data" extra gives null, which is passed to the adapter
        // unchanged.
        cityName = (List<CityEntity>) intent.getSerializableExtra("data");
        provinceName = intent.getStringExtra("provinceName");
        provinceId = intent.getStringExtra("provinceId");
    }

    public void settingRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //把选中的地址回传给上一页
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result, or RESULT_OK with no data, leaves this screen open so the user can
        // pick again.
        if (resultCode == RESULT_OK) {
            if (data != null) {
                // The event is passed along as it arrived. If it was missing from the data, the
                // extra is put as null.
                SelectCityEvent selectCityEvent = (SelectCityEvent) data.getSerializableExtra("SelectCityEvent");
                Intent mIntent = new Intent();
                mIntent.putExtra("SelectCityEvent", selectCityEvent);
                setResult(RESULT_OK, mIntent);
                finishActivity(this);
            }
        }
    }
}
