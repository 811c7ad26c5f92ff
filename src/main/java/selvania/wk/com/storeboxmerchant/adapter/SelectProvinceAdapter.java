/*
 * Lists provinces and, when a row is tapped, parses that province's nested city JSON into
 * CityEntity objects and opens SelectDistrictActivity for a result. The parsed cities go into a
 * Bundle along with the province id and name. The context given to the constructor must be a
 * SelectAddressActivity, because the click handler casts it to one to start the next screen.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectAddressActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectDistrictActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.CityEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.ProvinceEntity;

public class SelectProvinceAdapter extends RecyclerView.Adapter<SelectProvinceAdapter.ViewHolder> {

    private List<ProvinceEntity> provinceName;
    private Context mContext;
    /**
     * This list is shared by every click. It is cleared and refilled for the tapped province, and
     * this same list object is the one put into the Bundle.
     */
    private List<CityEntity> cityName=new ArrayList<>();

    public SelectProvinceAdapter(Context context, List<ProvinceEntity> provinceName) {
        this.mContext = context;
        this.provinceName = provinceName;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;
        RelativeLayout rlClick;
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvTheme = (TextView) itemView.findViewById(R.id.tv_theme);
            rlClick = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }
    }
    public void getProvinceName(){ }
    @Override
    public SelectProvinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        return new SelectProvinceAdapter.ViewHolder(inflate);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(provinceName.get(position).getName());
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    cityName.clear();
                    // getSub() must hold a JSON array string whose elements have "id", "name" and
                    // "sub" keys. Each element becomes one CityEntity, and its own "sub" string is
                    // kept unparsed for the next screen to use.
                    JSONArray arrObj = new JSONArray(provinceName.get(position).getSub());
                    for (int i = 0; i < arrObj.length(); i++) {
                        // This local cityName shadows the field, which is why the add below names
                        // SelectProvinceAdapter.this.cityName.
                        CityEntity cityName = new CityEntity();
                        JSONObject object = arrObj.getJSONObject(i);
                        cityName.setId(object.getString("id"));
                        cityName.setName(object.getString("name"));
                        cityName.setSub(object.getString("sub"));
                        SelectProvinceAdapter.this.cityName.add(cityName);
                    }
                } catch (JSONException e) {
                    // If the array is malformed, or an element lacks id, name or sub, parsing
                    // stops at that point. The cities added before it are still sent on.
                    e.printStackTrace();
                }
                // The Bundle carries the city list under "data" plus the province id and name.
                // Request code 2 is what the host activity receives when SelectDistrictActivity
                // returns.
                Bundle bundle = new Bundle();
                // The cast holds because the field is an ArrayList, which implements Serializable.
                bundle.putSerializable("data", (Serializable) cityName);
                bundle.putString("provinceId", provinceName.get(position).getId());
                bundle.putString("provinceName", provinceName.get(position).getName());
                ((SelectAddressActivity)mContext).toActivityForResult(SelectDistrictActivity.class, bundle, 2);
            }
        });
    }

    @Override
    public int getItemCount() {
        return provinceName.size();
    }

}
