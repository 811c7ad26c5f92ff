/*
 * Lets the user pick a province from the address JSON in assets, then forwards the final address
 * chosen on a later screen back to its caller. setupViews parses the JSON array into
 * ProvinceEntity rows for SelectProvinceAdapter. onActivityResult relays a request-code 2 result
 * and closes, so the caller receives one result for the whole pick.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.adapter.SelectProvinceAdapter;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ProvinceEntity;
import selvania.wk.com.storeboxmerchant.utils.ReadJsonUtils;

/**
 * 选择省份（assets 里的省市区 JSON）；点省份进入 SelectDistrictActivity，
 * 选好的地址（SelectCityEvent）原样回传给调用方。
 */
public class SelectAddressActivity extends BaseActivity {

    @Override
    protected void setupViews() {
        setContentView(R.layout.activity_select_province_address);
        ((TextView) findViewById(R.id.title)).setText("选择省份");
        List<ProvinceEntity> provinces = new ArrayList<>();
        try {
            // Each element needs id, name and sub. The sub value is kept as a string and travels
            // with its province.
            JSONArray jsonArray = new JSONArray(ReadJsonUtils.getAssetsStr(this));
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                ProvinceEntity province = new ProvinceEntity();
                province.setId(obj.getString("id"));
                province.setName(obj.getString("name"));
                province.setSub(obj.getString("sub"));
                provinces.add(province);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new SelectProvinceAdapter(this, provinces));
    }

    @Override
    protected void setListener() {
        findViewById(R.id.btn_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishActivity(SelectAddressActivity.this);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2 with RESULT_OK and data is relayed. A cancelled sub-pick leaves this
        // screen open so another province can be tried.
        if (requestCode == 2 && resultCode == RESULT_OK && data != null) {
            Intent intent = new Intent();
            // The SelectCityEvent extra is copied across under the same key, so the caller reads
            // it exactly as the sub-screen wrote it.
            intent.putExtra("SelectCityEvent", data.getSerializableExtra("SelectCityEvent"));
            setResult(RESULT_OK, intent);
            finishActivity(this);
        }
    }
}
