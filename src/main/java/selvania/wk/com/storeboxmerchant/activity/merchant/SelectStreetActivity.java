/*
 * Shows the streets of a chosen district and returns the user's choice as a SelectCityEvent.
 * getInIntent reads the street list, address, district name, province id and city id from the
 * intent, and builds one SelectCityEvent from the ids and address. Tapping the district header
 * returns that event without a street. Choosing a row makes SelectStreetAdapter call onSelect with
 * an event it supplies. Both paths set RESULT_OK under the "SelectCityEvent" key, the same key
 * SelectDistrictActivity.onActivityResult reads.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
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
import selvania.wk.com.storeboxmerchant.adapter.SelectStreetAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StreetEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;

//选择街道
public class SelectStreetActivity extends BaseActivity implements View.OnClickListener, SelectStreetAdapter.OnSelectListener {
    private String cityId;
    private List<StreetEntity> streetName;
    TextView title;
    LinearLayout btnBack;
    private Context mContext;
    private String address;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Filled from the "cityName" extra and shown in tvShow as the header.
     */
    private String DisteictName;
    private String proviceId;
    /**
     * Built in getInIntent and shared with the adapter. It is also the result returned when the
     * header is tapped.
     */
    private SelectCityEvent selectCityEvent;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_address);
        init();
        // Built after init, because streetName, address and selectCityEvent are read from the
        // intent there.
        SelectStreetAdapter selectStreetAdapter = new SelectStreetAdapter(streetName, address, selectCityEvent, this);
        recyclerview.setAdapter(selectStreetAdapter);
    }

    @Override
    protected void setListener() {
        btnBack.setOnClickListener(this);
        // The header doubles as an option to choose the whole district without picking a street.
        tvShow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        //点击事件
        if (v == btnBack) {
            finish();
        } else if (v.getId() == R.id.tv_show) {
            Intent intent = new Intent();
            intent.putExtra("SelectCityEvent", selectCityEvent);
            setResult(RESULT_OK, intent);
            finishActivity(this);
        }
    }

    public void init() {
        mContext = this;
        ButterKnife.bind(this);
        btnBack = (LinearLayout) findViewById(R.id.title_include).findViewById(R.id.btn_back);
        title = (TextView) findViewById(R.id.title_include).findViewById(R.id.title);
        title.setText("选择城市");
        getInIntent();
        tvShow.setText(DisteictName);
        settingRecyclerview();
    }

    public void getInIntent() {
        Intent intent = getIntent();
        streetName = (List<StreetEntity>) intent.getSerializableExtra("data");
        address = intent.getStringExtra("address");
        DisteictName = intent.getStringExtra("cityName");
        proviceId = intent.getStringExtra("provinceId");
        cityId = intent.getStringExtra("cityId");
        // Only the province id, city id and address are set. Tapping the header therefore returns
        // an event with just these three values.
        selectCityEvent = new SelectCityEvent();
        selectCityEvent.cityId = cityId;
        selectCityEvent.provinceId = proviceId;
        selectCityEvent.address = address;
    }

    public void settingRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Adds a 1-pixel gap under each row.
        recyclerview.addItemDecoration(new SpacesItemDecoration(1));
    }

    public class SpacesItemDecoration extends RecyclerView.ItemDecoration {
        private int space;

        public SpacesItemDecoration(int space) {
            this.space = space;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // Only the bottom offset is set, so rows get no space on their top or sides. The value
            // is in pixels, not dp.
            outRect.bottom = space;
        }
    }

    @Override
    public void onSelect(SelectCityEvent selectCityEvent) {
        Intent intent = new Intent();
        intent.putExtra("SelectCityEvent", selectCityEvent);
        setResult(RESULT_OK, intent);
        finishActivity(this);
    }
}
