/*
 * Shows province entries in a RecyclerView and, when one is tapped, either hands it back to the
 * previous screen or opens a city chooser for it, depending on the mode set through setmIsAdd.
 * Rows come from the list given to setData, which swaps the data and redraws. Clicks cast the
 * context captured in onCreateViewHolder to NewProvinceSelectActivity, so this adapter only works
 * when hosted by that activity.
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
import selvania.wk.com.storeboxmerchant.activity.NewProvinceSelectActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.CitysEntity;

public class NewSelectProvinceAdapter extends RecyclerView.Adapter<NewSelectProvinceAdapter.ViewHolder>  {

    /**
     * Mode flag: 1 returns the tapped province as the activity result; any other value, including
     * the default 0, starts city selection.
     */
    private int mIsAdd;
    private List<CitysEntity.DataBean> provinceName;
    /**
     * Taken from the parent on each onCreateViewHolder and stays null until the first row is
     * created; every click handler casts it.
     */
    private Context mContext;

    public NewSelectProvinceAdapter() {}


    @Override
    public NewSelectProvinceAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View viewHolder = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        mContext = parent.getContext();
        return new ViewHolder(viewHolder);
    }


    @Override
    public void onBindViewHolder(NewSelectProvinceAdapter.ViewHolder holder, final int position) {
        holder.tvTheme.setText(provinceName.get(position).getName());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == mIsAdd){
                    Intent intent = new Intent();
                    // The entity travels under the "province" key; the Serializable cast needs
                    // DataBean to implement Serializable at run time.
                    intent.putExtra("province",(Serializable) provinceName.get(position));
                    ((NewProvinceSelectActivity)mContext).setResult(Activity.RESULT_OK, intent);
                    //-关闭子Activity
                    ((NewProvinceSelectActivity)mContext).finishActivity((NewProvinceSelectActivity)mContext);
                }else {
                    Bundle bundle = new Bundle();
                    // Request code 2 identifies this launch when the city screen returns its
                    // result.
                    bundle.putSerializable("province",provinceName.get(position));
                    ((NewProvinceSelectActivity)mContext).toActivityForResult(NewCitySelectActivity.class,bundle,2);

                }
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no row is bound before setData.
        return provinceName == null ? 0 : provinceName.size();
    }

    public void setmIsAdd(int isAdd){
        mIsAdd = isAdd;
    }

    /**
     * Keeps the caller's list reference itself, so later edits to that list appear after the next
     * notify call.
     */
    public void setData(List<CitysEntity.DataBean> provinces){
        this.provinceName = provinces;
        notifyDataSetChanged();
    }

    /**
     * Creates an empty list on first use so callers can add to it directly; additions only show
     * after a notify call.
     */
    public List<CitysEntity.DataBean> getActiveList() {
        if (provinceName == null) {
            provinceName = new ArrayList<>();
        }
        return provinceName;
    }


    public static class ViewHolder extends RecyclerView.ViewHolder  {

        TextView tvTheme;
        RelativeLayout rlClick;

        public ViewHolder(View itemView) {
            super(itemView);
            // Scales the row before its children are looked up.
            AutoUtils.autoSize(itemView);
            tvTheme = (TextView) itemView.findViewById(R.id.tv_theme);
            rlClick = (RelativeLayout) itemView.findViewById(R.id.rl_click);
        }
    }

    public void getProvinceName(){

    }



}
