/*
 * Lists the cities of a chosen province and handles the tap that either ends the selection or
 * moves on to county choice. With mIsAdd 1 the tapped city entry itself is returned. Otherwise the
 * city name is added to the shared SelectCityEvent's address and its id is stored as cityId. The
 * event is then returned at once for four listed province ids, or passed to
 * NewCountySelectActivity with request code 3. mBaseAddress and mCityAddress remember the address
 * before and after the last city was added, so a second city choice replaces the first rather than
 * stacking. The host Context must be a NewCitySelectActivity.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.NewCitySelectActivity;
import selvania.wk.com.storeboxmerchant.activity.NewCountySelectActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.SelectCityEvent;

/**
 * 省市选择
 */

public class NewSelectCityAdapter extends RecyclerView.Adapter<NewSelectCityAdapter.ViewHolder> {
    private List<CitysEntity.DataBean> provinceName;
    private Context mContext;
    private int mIsAdd;//1不需要县区 0需要三层选择
    private SelectCityEvent mSelectCityEvent = new SelectCityEvent();
    /**
     * Address as it stood before a city name was appended.
     */
    private String mBaseAddress;
    /**
     * Address right after the last city was appended; compared with the event's address to detect
     * a repeat choice.
     */
    private String mCityAddress;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        mContext = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(provinceName.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == mIsAdd) {//只选省市，直接返回
                    Intent intent = new Intent();
                    // The entry is cast to Serializable to fit putExtra; the cast throws at
                    // runtime if the entry type is not Serializable.
                    intent.putExtra("city", (Serializable) provinceName.get(position));
                    ((NewCitySelectActivity) mContext).setResult(Activity.RESULT_OK, intent);
                    ((NewCitySelectActivity) mContext).finishActivity((NewCitySelectActivity) mContext);
                } else {
                    String address = mSelectCityEvent.address;
                    // Trace: event address "P"; tapping city "A" stores base "P" and gives "PA"; a
                    // later tap on "B" finds "PA", restores base "P" and gives "PB" instead of
                    // "PAB". If the address was changed elsewhere, that value becomes the new
                    // base.
                    if (mCityAddress != null && mCityAddress.equals(address)) {
                        address = mBaseAddress;
                    } else {
                        mBaseAddress = address;
                    }
                    mSelectCityEvent.address = address + provinceName.get(position).getName();
                    mCityAddress = mSelectCityEvent.address;
                    mSelectCityEvent.cityId = provinceName.get(position).getId();
                    // For these four province ids the selection ends with province and city only,
                    // skipping the county step; the string comparison means a null provinceId goes
                    // on to the county screen.
                    if ("1".equals(mSelectCityEvent.provinceId) || "19".equals(mSelectCityEvent.provinceId) || "818".equals(mSelectCityEvent.provinceId) || "1900".equals(mSelectCityEvent.provinceId)) {
                        Intent intent = new Intent();
                        intent.putExtra("SelectCityEvent", mSelectCityEvent);
                        ((NewCitySelectActivity) mContext).setResult(Activity.RESULT_OK, intent);
                        ((NewCitySelectActivity) mContext).finishActivity((NewCitySelectActivity) mContext);
                        return;
                    }
                    // The event goes to the county screen in a Bundle, with request code 3.
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("SelectCityEvent", mSelectCityEvent);
                    ((NewCitySelectActivity) mContext).toActivityForResult(NewCountySelectActivity.class, bundle, 3);//选择区县
                }
            }
        });
    }

    /**
     * Returns the live event, including any address and cityId set by earlier taps.
     */
    public SelectCityEvent getmSelectCityEvent() {
        return mSelectCityEvent;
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
     * Does not reset mBaseAddress or mCityAddress, so they carry across list changes.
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
