/*
 * Lists the cities of one province so the user can pick a bank account's city. The ProvinceEntity
 * comes from the intent extra "province". initCityDatas turns it into CityEntity rows. For the
 * four municipalities, the province itself becomes the only row. For other provinces, each row is
 * parsed from the province's sub JSON. The finished list goes to a SelectBankCityAdapter in a
 * vertical XRecyclerView with refresh and load-more turned off.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectBankCityAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.CityEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ProvinceEntity;

//选择开户行城市
public class SelectBankCityActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    @BindView(R.id.btn_back)
    LinearLayout btnBack;
    private ProvinceEntity mProvinceEntity;
    /**
     * Filled once by initCityDatas and handed to the adapter, which receives this list itself.
     */
    private List<CityEntity> cityName = new ArrayList<CityEntity>();
    private String provinceJson;

    @Override
    protected void onCreateBefore() {
    }

    @Override
    protected void setupViews() {
        // The order matters. Views are bound before init touches title and recyclerview, and
        // mProvinceEntity is read before initCityDatas uses it.
        setContentView(R.layout.activity_select_bank_city);
        ButterKnife.bind(this);
        getInIntent();
        init();
        initCityDatas();
    }

    private void getInIntent() {
        // Throws a NullPointerException if the activity starts without extras, and a
        // ClassCastException if "province" holds another type.
        mProvinceEntity = (ProvinceEntity) getIntent().getExtras().getSerializable("province");
    }

    //初始化城市
    private void initCityDatas() {
        // Beijing, Tianjin, Shanghai and Chongqing get a single row that copies the province's id
        // and name. The province's sub data is not read for them.
        if ("北京市".equals(mProvinceEntity.getName()) || "天津市".equals(mProvinceEntity.getName()) || "上海市".equals(mProvinceEntity.getName()) || "重庆市".equals(mProvinceEntity.getName())) {
            CityEntity cityEntity = new CityEntity();
            cityEntity.setId(mProvinceEntity.getId());
            cityEntity.setName(mProvinceEntity.getName());
            cityName.add(cityEntity);
        } else {
            try {
                // Each array element must have "id", "name" and "sub". getString throws on a
                // missing key, and the catch then stops the loop. For example, if the third of
                // five entries has no "sub", only the first two cities are listed.
                JSONArray cityArray = new JSONArray(mProvinceEntity.getSub());
                for (int i = 0; i < cityArray.length(); i++) {
                    CityEntity cityEntity = new CityEntity();
                    JSONObject jsonObject = cityArray.getJSONObject(i);
                    cityEntity.setId(jsonObject.getString("id"));
                    cityEntity.setName(jsonObject.getString("name"));
                    cityEntity.setSub(jsonObject.getString("sub"));
                    cityName.add(cityEntity);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // The adapter is set even when parsing failed. In that case the screen shows an empty or
        // partial list and no error.
        SelectBankCityAdapter bankCityAdapter = new SelectBankCityAdapter(this, cityName);
        recyclerview.setAdapter(bankCityAdapter);
    }

    @Override
    protected void setListener() {
    }

    private void init() {
        title.setText("选择城市");
        settingRecyclerview();
    }

    private void settingRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        // Pull-to-refresh and load-more are both off, because the whole list is built locally at
        // once.
        recyclerview.setRefreshing(false);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
    }

    @OnClick(R.id.btn_back)
    public void onClick() {
        // Closes the screen through BaseActivity's finishActivity without setting a result.
        finishActivity(this);
        //返回
    }
}
