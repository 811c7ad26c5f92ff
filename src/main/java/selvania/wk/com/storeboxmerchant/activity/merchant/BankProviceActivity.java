/*
 * Lists provinces to pick from, parsed from JSON text that ReadJsonUtils.getAssetsStr returns.
 * setupViews binds the views and then calls init, which sets the title, loads the JSON text and
 * gives the list a vertical layout. Only then does initProvinceDatas parse that text into
 * ProvinceEntity items and attach the adapter. Refresh and load-more are both switched off once
 * the data is set.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectBankProvinceAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ProvinceEntity;
import selvania.wk.com.storeboxmerchant.utils.ReadJsonUtils;

public class BankProviceActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recyclerview)
    XRecyclerView recyclerview;
    /**
     * Raw JSON array text; init sets it and initProvinceDatas reads it, so init must run first.
     */
    private String provinceJson;
    private List<ProvinceEntity> provinceName = new ArrayList<ProvinceEntity>();

    @Override
    protected void onCreateBefore() {

    }

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_bank_provice);
        ButterKnife.bind(this);
        init();
        initProvinceDatas();
    }

    @Override
    protected void setListener() {

    }

    private void initProvinceDatas() {
        try {
            // Each array element must have id, name and sub; sub is stored as the string getString
            // returns, without further parsing.
            JSONArray jsonArray = new JSONArray(provinceJson);
            for (int i = 0; i < jsonArray.length(); i++) {
                ProvinceEntity provinceEntity = new ProvinceEntity();
                JSONObject obj = jsonArray.getJSONObject(i);
                provinceEntity.setId(obj.getString("id"));
                provinceEntity.setName(obj.getString("name"));
                provinceEntity.setSub(obj.getString("sub"));
                provinceName.add(provinceEntity);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        SelectBankProvinceAdapter provinceAdapter = new SelectBankProvinceAdapter(this, provinceName);
        recyclerview.setAdapter(provinceAdapter);
        // Pull-to-refresh and load-more are turned off, since the whole list comes from one local
        // string.
        recyclerview.setRefreshing(false);
        recyclerview.setPullRefreshEnabled(false);
        recyclerview.setLoadingMoreEnabled(false);
    }

    private void init() {
        title.setText("选择省份");
        provinceJson = ReadJsonUtils.getAssetsStr(this);
        settingRecyclerview();
    }

    private void settingRecyclerview() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
    }

    @OnClick(R.id.btn_back)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                BankProviceActivity.this.finishActivity(BankProviceActivity.this);
                break;
        }
    }
}
