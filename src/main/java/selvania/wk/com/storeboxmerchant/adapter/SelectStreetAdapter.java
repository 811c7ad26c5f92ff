/*
 * Lists streets and, when one is tapped, fills the SelectCityEvent with that street's id and the
 * full address, then hands the event to the OnSelectListener. The event, the address prefix and
 * the listener are all passed once to the constructor and reused for every tap, so the listener
 * must not be null.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.StreetEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;

/**
 *         用途：选择俺街道显示
 */
public class SelectStreetAdapter extends RecyclerView.Adapter<SelectStreetAdapter.ViewHolder> {

    private List<StreetEntity> streetName;
    private SelectCityEvent cityEvent;

    /**
     * address is the prefix the street name is appended to: tapping a street named X turns prefix
     * P into "P-X".
     */
    public SelectStreetAdapter(List<StreetEntity> streetName, String address, SelectCityEvent cityEvent, OnSelectListener onSelectListener) {
        this.streetName = streetName;
        this.address = address;
        this.cityEvent = cityEvent;
        this.onSelectListener = onSelectListener;
    }

    private String address;
    private OnSelectListener onSelectListener;

    public interface OnSelectListener {
        void onSelect(SelectCityEvent cityEvent);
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

    @Override
    public SelectStreetAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        return new SelectStreetAdapter.ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(streetName.get(position).getName());
        holder.rlClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same event object is changed on every tap, so a listener that keeps it sees
                // streetId and address overwritten by later taps.
                cityEvent.streetId = streetName.get(position).getId();
                cityEvent.address = address + "-" + streetName.get(position).getName();
                onSelectListener.onSelect(cityEvent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return streetName.size();
    }

}
