/*
 * Lists refusal reasons and passes the tapped reason's text to a callback. The list and the
 * listener are fixed at construction.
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

/**
 * 拒单原因列表，点击一条回调其文字
 */
public class ReasonAdapter extends RecyclerView.Adapter<ReasonAdapter.ViewHolder> {

    /**
     * Used for inflation in place of the parent's context.
     */
    private Context mContext;
    /**
     * Held by reference and may be null, which getItemCount reports as zero rows.
     */
    private List<String> mList;
    /**
     * Optional; taps are ignored when it is null.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void OnItemClick(String data);
    }

    public ReasonAdapter(Context context, List<String> list, OnItemClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_refuse_reason, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvReason.setText(mList.get(position));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // Reports the reason text rather than its index, looked up with the position
                    // captured at bind time.
                    mListener.OnItemClick(mList.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvReason;

        ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvReason = (TextView) itemView.findViewById(R.id.tv_reason);
        }
    }
}
