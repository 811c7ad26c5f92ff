/*
 * Lists provinces for choosing a bank's province, and tapping one hands the chosen ProvinceEntity
 * back to the screen that started the list. The constructor's context must be the hosting
 * BankProviceActivity. The click casts the context to that class, sets RESULT_OK with the entity
 * under the "province" extra, and asks the activity to finish. The province list is kept by
 * reference and must be non-null, because getItemCount reads its size directly.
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
import selvania.wk.com.storeboxmerchant.activity.merchant.BankProviceActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ProvinceEntity;

public class SelectBankProvinceAdapter extends RecyclerView.Adapter<SelectBankProvinceAdapter.ViewHolder> {
    private Context mContext;
    private List<ProvinceEntity> provinceName;
    public SelectBankProvinceAdapter(Context context, List<ProvinceEntity> provinceName) {
        mContext = context;
        this.provinceName = provinceName;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_city_name,null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.tvTheme.setText(provinceName.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent();
                // ProvinceEntity must be Serializable at runtime, or this cast throws
                // ClassCastException on the tap.
                intent.putExtra("province", (Serializable) provinceName.get(position));
                ((BankProviceActivity)mContext).setResult(Activity.RESULT_OK, intent);
                ((BankProviceActivity) mContext).finishActivity((BankProviceActivity) mContext);
            }
        });

    }

    @Override
    public int getItemCount() {
        return provinceName.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;
        RelativeLayout rlClick;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            tvTheme=view.findViewById(R.id.tv_theme);
            // Looked up but never given a listener; taps are handled on the whole item view.
            rlClick=view.findViewById(R.id.rl_click);
        }
    }
}
