/*
 * Shows fan impression labels as text rows in a RecyclerView. The caller supplies the strings and
 * a ShopFansImpressionLabelOnClickListner. Each tap on a label passes that label's TextView and
 * its position back to the caller.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;

public class ShopFansImpressionLabelAdapter extends RecyclerView.Adapter<ShopFansImpressionLabelAdapter.ShopFansImpressionLabelHolder> {

    private Context mContext;

    private List<String> data;

    private ShopFansImpressionLabelOnClickListner clickListner;

    /**
     * Stores the caller's list without copying, so the caller must notify the adapter after
     * changing it.
     */
    public ShopFansImpressionLabelAdapter(Context context, List<String> data, ShopFansImpressionLabelOnClickListner clickListner) {
        this.mContext = context;
        this.clickListner = clickListner;
        this.data = data;
    }

    @Override
    public ShopFansImpressionLabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_shop_fans_details_label_all, null);
        return new ShopFansImpressionLabelHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShopFansImpressionLabelHolder holder, final int position) {
        // toString on a String returns the string itself, so each row shows data.get(position).
        holder.tvAllUserLabel.setText(data.get(position).toString());
        holder.tvAllUserLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The holder's TextView is passed so the caller can change that label's look
                // directly; position is the index captured at bind time.
                clickListner.itemClick(holder.tvAllUserLabel, position);
            }
        });

    }

    @Override
    public int getItemCount() {
        // Assumes a non-null list, since size is called without a check.
        return data.size();
    }

    public class ShopFansImpressionLabelHolder extends RecyclerView.ViewHolder {

        TextView tvAllUserLabel;
        public ShopFansImpressionLabelHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            // tv_allUserLabel is looked up by hand here, after AutoUtils.autoSize has run on the
            // row.
            tvAllUserLabel = (TextView) itemView.findViewById(R.id.tv_allUserLabel);
        }
    }

    public interface ShopFansImpressionLabelOnClickListner {
        void itemClick(TextView textView, int position);
    }
}
