/*
 * Shows shop fan categories as rows of name and count from a list given at construction, and
 * reports the tapped row's key to a MonitorListener. The list is held by reference, so it must be
 * non-null, and changes the caller makes to it appear once the adapter is notified.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.shopfans.ShopFansDataEntity;

public class PushShopFansTypeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private MonitorListener monitorListener;
    /**
     * Not copied; getItemCount calls size on it directly.
     */
    private List<ShopFansDataEntity.DataBean> shopTypeList;

    public PushShopFansTypeAdapter(MonitorListener listener, Context mContext, List<ShopFansDataEntity.DataBean> typeList) {
        this.monitorListener = listener;
        this.mContext = mContext;
        this.shopTypeList = typeList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_push_shop_fanstype, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only holders of this adapter's own ViewHolder type are filled, which is the only kind
        // onCreateViewHolder creates.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.tvShoptype.setText(shopTypeList.get(position).getName());
            // Concatenation with "" makes the value a String, so setText shows it as text.
            viewHolder.tvNumber.setText(shopTypeList.get(position).getVal() + "");
            // The click reads the row at the position captured at bind time and does nothing when
            // no listener was supplied.
            viewHolder.rlShopType.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (monitorListener != null) {
                        monitorListener.itemSelectListener(shopTypeList.get(position).getKey());
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return shopTypeList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNumber;
        TextView tvShoptype;
        RelativeLayout rlShopType;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            rlShopType = (RelativeLayout) view.findViewById(R.id.rl_shop_type);
            tvNumber = (TextView) view.findViewById(R.id.tv_number);
            tvShoptype = (TextView) view.findViewById(R.id.tv_shoptype);
        }
    }

    /**
     * Receives the int key of the tapped category.
     */
    public interface MonitorListener {
        void itemSelectListener(int type);
    }
}
