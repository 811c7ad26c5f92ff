/*
 * Shows shake device codes in a RecyclerView. Each row shows its code prefixed with "sn:". The
 * row's edit button opens EditShakeActivity and passes the code in the "sn_code" extra.
 * setDataList replaces the rows and addDataList appends to them, and both redraw the whole list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.EditShakeActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.ShakeEntity;

public class ShakeAdapter extends RecyclerView.Adapter<ShakeAdapter.ShakeHolder> {

    private Context context;
    private List<ShakeEntity.ListBean> dataList;

    public ShakeAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the given list itself as the backing list, so a later addDataList appends into that
     * same list object; passing null empties the view.
     */
    public void setDataList(List<ShakeEntity.ListBean> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first use, so appending works even if setDataList was never
     * called; the argument must be non-null.
     */
    public void addDataList(List<ShakeEntity.ListBean> dataList) {
        if (this.dataList == null) {
            this.dataList = new ArrayList<>();
        }
        this.dataList.addAll(dataList);
        notifyDataSetChanged();
    }

    @Override
    public ShakeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shake, null, false);
        ShakeHolder holder = new ShakeHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ShakeHolder holder, final int position) {
        holder.tvYunziCode.setText("sn:" + dataList.get(position).getYunzi_code());
        holder.btnEditYunzi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Launched from the adapter's context; the code is read from the list again at
                // click time, using the captured position.
                Intent intent = new Intent(context, EditShakeActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sn_code", dataList.get(position).getYunzi_code());
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Returns 0 when no list has been set yet or when null was set.
        return dataList == null ? 0 : dataList.size();
    }

    static class ShakeHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_yunzi_code)
        TextView tvYunziCode;
        @BindView(R.id.btn_edit_yunzi)
        ImageView btnEditYunzi;

        ShakeHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
