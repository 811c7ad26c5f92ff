/*
 * Lists the counties of a chosen city and, on a tap, sets the hosting selection screen's result to
 * the chosen area. The caller hands in the address event built in earlier steps through
 * setmSelectCityEvent. A tap appends the county name to the event's address, records the county id
 * as streetId and returns the event in the result intent under "SelectCityEvent". The host must be
 * a NewCountySelectActivity, since the click handler casts the Context to it.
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

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.NewCountySelectActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;

/**
 * 县区选择
 */

public class NewCountySelectAdapter extends RecyclerView.Adapter<NewCountySelectAdapter.ViewHolder> {
    private List<CitysEntity.DataBean> provinceName;
    private Context mContext;
    private int mIsAdd;
    /**
     * Replaced by setmSelectCityEvent; the same instance is changed in place on every tap.
     */
    private SelectCityEvent mSelectCityEvent = new SelectCityEvent();

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with no parent, so the root layout params of the item layout are dropped.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        // Kept for the click handler, which casts it to the host activity.
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(provinceName.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The county is joined with a hyphen: address "AB" and county "C" give "AB-C". The
                // event is changed in place, so each further tap appends to the already extended
                // address.
                String address = mSelectCityEvent.address;
                mSelectCityEvent.address = address + "-" + provinceName.get(position).getName();
                mSelectCityEvent.streetId = provinceName.get(position).getId();
                Intent intent = new Intent();
                // The event is put in the intent as an extra and read back by whoever receives the
                // result.
                intent.putExtra("SelectCityEvent", mSelectCityEvent);
                ((NewCountySelectActivity) mContext).setResult(Activity.RESULT_OK, intent);
                ((NewCountySelectActivity) mContext).finishActivity((NewCountySelectActivity) mContext);
            }
        });
    }

    public void setmSelectCityEvent(SelectCityEvent mSelectCityEvent) {
        this.mSelectCityEvent = mSelectCityEvent;
    }

    public int getmIsAdd() {
        return mIsAdd;
    }

    public void setmIsAdd(int mIsAdd) {
        this.mIsAdd = mIsAdd;
    }

    @Override
    public int getItemCount() {
        return provinceName == null ? 0 : provinceName.size();
    }

    /**
     * Replaces the list reference and redraws all rows; null is allowed and shows nothing.
     */
    public void setData(List<CitysEntity.DataBean> provinceName) {
        this.provinceName = provinceName;
        notifyDataSetChanged();
    }

    public List<CitysEntity.DataBean> getActiveList() {
        if (provinceName == null) {
            provinceName = new ArrayList<>();
        }
        return provinceName;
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
}
