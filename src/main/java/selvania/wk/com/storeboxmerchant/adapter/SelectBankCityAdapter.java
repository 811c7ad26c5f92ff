/*
 * Lists cities for choosing a bank's city, and tapping one returns the chosen CityEntity to the
 * screen that opened the list. The constructor's context must be the SelectBankCityActivity
 * hosting the list. The click casts the context to that class, sets RESULT_OK with the entity
 * under the "city" extra, and asks the activity to finish. The city list is held by reference and
 * must not be null, because getItemCount reads its size directly.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.io.Serializable;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectBankCityActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.CityEntity;

public class SelectBankCityAdapter extends RecyclerView.Adapter<SelectBankCityAdapter.ViewHolder> {
    private List<CityEntity> cityName;
    private Context mContext;
    public SelectBankCityAdapter(Context context,List<CityEntity> cityName){
        mContext =context;
        this.cityName = cityName;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_name,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTheme.setText(cityName.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // CityEntity must be Serializable at runtime, or this cast throws
                // ClassCastException when the row is tapped.
                intent.putExtra("city", (Serializable) cityName.get(position));
                ((SelectBankCityActivity)mContext).setResult(Activity.RESULT_OK, intent);
                ((SelectBankCityActivity) mContext).finishActivity((SelectBankCityActivity) mContext);
            }
        });
    }

    @Override
    public int getItemCount() {
        return cityName.size();
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;
        /**
         * Looked up but never given a listener; taps are handled on the whole item view.
         */
        RelativeLayout rlClick;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvTheme=view.findViewById(R.id.tv_theme);
            rlClick=view.findViewById(R.id.rl_click);
        }
    }
}
