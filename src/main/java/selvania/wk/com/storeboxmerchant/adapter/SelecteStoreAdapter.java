/*
 * Lists stores and marks the one whose id equals the "shop_id" string saved through
 * SharePreferenceUtil by turning its name orange and showing a selected icon. A tapped row's
 * position is passed to the itemOnClickLisenter given to the constructor. The saved id is read
 * again on every bind, so calling notifyDataSetChanged after it changes moves the mark.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class SelecteStoreAdapter extends RecyclerView.Adapter<SelecteStoreAdapter.SelecteStoreHolder>  {
    private Context mContext;
    private List<StoreMessageEntity> data;
    private itemOnClickLisenter click;

    public SelecteStoreAdapter(Context mContext, List<StoreMessageEntity> data, itemOnClickLisenter click) {
        this.mContext = mContext;
        this.data = data;
        this.click = click;
    }

    public static class SelecteStoreHolder extends RecyclerView.ViewHolder {
        public TextView tvDoorStoreName;
        public ImageView ivSelectedImg;
        public RelativeLayout rlItemStore;
        /**
         * The name view's colours as inflated. Each bind restores them to undo the orange left by
         * an earlier store.
         */
        private final ColorStateList defaultTextColors;
        public SelecteStoreHolder(View view) {
            super(view);
            AutoUtils.autoSize(itemView);
            rlItemStore=(RelativeLayout)view.findViewById(R.id.rl_itemStore);
            tvDoorStoreName=(TextView)view.findViewById(R.id.tv_doorStoreName);
            defaultTextColors=tvDoorStoreName.getTextColors();
            ivSelectedImg=(ImageView)view.findViewById(R.id.iv_selectedImg);
        }
    }

    @Override
    public SelecteStoreHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's context rather than the parent's.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_selecte_store, null);
        return new SelecteStoreHolder(view);
    }

    @Override
    public void onBindViewHolder(SelecteStoreHolder holder, final int position) {
        // Read on every bind. When nothing is saved (null), no row is marked.
        String stringData=SharePreferenceUtil.getSaveString(mContext,"shop_id");
        holder.tvDoorStoreName.setText(data.get(position).getName());
        holder.tvDoorStoreName.setTextColor(holder.defaultTextColors);
        // The comparison is exact text on the saved string: a store id "12" matches only a saved
        // "12".
        if (stringData!=null){
            // The match turns the text orange; the default color is restored above on every bind,
            // so a reused row does not stay orange after it shows another store.
            if (stringData.equals(data.get(position).getId())){
                holder.tvDoorStoreName.setTextColor(mContext.getResources().getColor(R.color.orange));
                holder.ivSelectedImg.setVisibility(View.VISIBLE);
            }else{
                // Both non-matching branches hide the icon, so a recycled row that showed the
                // selected store loses it.
                holder.ivSelectedImg.setVisibility(View.GONE);
            }
        }else {
            holder.ivSelectedImg.setVisibility(View.GONE);
        }
        holder.rlItemStore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the position captured at bind time; the callback maps it back to the
                // store itself.
                click.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface itemOnClickLisenter {
        void onClick(int position);
    }
}
