/*
 * Lists the cities of one province, and tapping a city parses its sub-entries from JSON into
 * StreetEntity objects, then opens SelectStreetActivity for a result. The province name and id
 * given to the constructor are passed on together with the city's name and id, so the street
 * screen receives the whole selection path. The context must be the SelectDistrictActivity hosting
 * the list, whose toActivityForResult is called with request code 3.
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
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectDistrictActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectStreetActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.CityEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.StreetEntity;

public class SelectDistrictAdapter extends RecyclerView.Adapter<SelectDistrictAdapter.ViewHolder> {
    private Context mContext;
    private List<CityEntity> cityName;
    /**
     * One list is shared by every click; each click clears and refills it before handing it on in
     * the bundle.
     */
    private List<StreetEntity> streetName;
    private String province;
    private String provinceId;


    public SelectDistrictAdapter(Context context,List<CityEntity> cityName,String province,String provinceId){
        streetName = new ArrayList<>();
        mContext = context;
        this.cityName = cityName;
        this.province = province;
        this.provinceId = provinceId;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_name,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(cityName.get(position).getName());
        // Only the rl_click area takes the tap here, not the whole item view.
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // only the streets of the city clicked now
                streetName.clear();
                try {
                    // The city's sub-entries are parsed as a JSON array, and each object needs
                    // "id" and "name" values, or getString throws.
                    JSONArray jsonArray=new JSONArray(cityName.get(position).getSub());
                    for (int i=0;i<jsonArray.length();i++){
                        StreetEntity entity=new StreetEntity();
                        JSONObject object= jsonArray.getJSONObject(i);
                        entity.setId(object.getString("id"));
                        entity.setName(object.getString("name"));
                        streetName.add(entity);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", (Serializable) streetName);
                bundle.putString("cityName",cityName.get(position).getName());
                bundle.putString("provinceId",provinceId);
                bundle.putString("cityId",cityName.get(position).getId());
                // Joins the two names with a hyphen; for example, province "P" and city "C" give
                // "P-C".
                bundle.putSerializable("address",province+"-"+cityName.get(position).getName());
                ((SelectDistrictActivity)mContext).toActivityForResult(SelectStreetActivity.class,bundle, 3);

            }
        });
    }

    @Override
    public int getItemCount() {
        return cityName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;
        RelativeLayout rlClick;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvTheme=view.findViewById(R.id.tv_theme);
            rlClick=view.findViewById(R.id.rl_click);
        }
    }
}
