/*
 * Renders a short popup list of options from a list of WaterOrderPopEntity objects that the
 * constructor takes and keeps. Each entry's visible flag shows or hides a selection marker and
 * switches the text colour, and its clickable flag decides whether the row reacts to taps. One
 * click listener is set when a row is created and hands the tapped view to the
 * OnItemClickListener. The row's position is stored as the view's tag at bind time, so the
 * receiver reads it from there. setOnItemClickListener must be called before any row can be
 * tapped.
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
import selvania.wk.com.storeboxmerchant.entity.WaterOrderPopEntity;

public class WaterOrderPopAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    private List<WaterOrderPopEntity> mList;
    private OnItemClickListener mListener;

    public WaterOrderPopAdapter(Context context, List<WaterOrderPopEntity> list) {
        this.mContext = context;
        this.mList = list;
    }

    //界面按钮点击回调接口
    public interface OnItemClickListener {
        void onPopItemClick(View v);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(this.mContext).inflate(R.layout.item_water_order_pop, null);
        WaterOrderPopHolder waterOrderPopHolder = new WaterOrderPopHolder(itemView);
        // The listener is attached once per holder rather than on every bind, and the position
        // travels through the view tag, so a recycled row still reports its current position.
        waterOrderPopHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onPopItemClick(v);
            }
        });
        return waterOrderPopHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        WaterOrderPopHolder waterOrderPopHolder = (WaterOrderPopHolder) holder;
        // The tag is rewritten on each bind so it follows the row the holder now shows.
        holder.itemView.setTag(position);
        if (mList.get(position).isVisible()) {
            waterOrderPopHolder.mViewSelected.setVisibility(View.VISIBLE);
            waterOrderPopHolder.mTvDiancan.setTextColor(mContext.getResources().getColor(R.color.font_ff7f18));
        } else {
            // INVISIBLE keeps the marker's space, so the text stays in place whether or not the
            // row is selected.
            waterOrderPopHolder.mViewSelected.setVisibility(View.INVISIBLE);
            waterOrderPopHolder.mTvDiancan.setTextColor(mContext.getResources().getColor(R.color.font));
        }
        // setOnClickListener makes the view clickable when the row is created; binding runs
        // afterwards, so a false here holds until the row is bound again.
        if (mList.get(position).isTextClickable()) {
            waterOrderPopHolder.itemView.setClickable(true);
        } else {
            waterOrderPopHolder.itemView.setClickable(false);
        }
        waterOrderPopHolder.mTvDiancan.setText(mList.get(position).getOutOrDianText());
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, since its size is read directly.
        return mList.size();
    }

    public static class WaterOrderPopHolder extends RecyclerView.ViewHolder {
        private View mViewSelected;
        private TextView mTvDiancan;

        WaterOrderPopHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mViewSelected = view.findViewById(R.id.v_selected);
            mTvDiancan = (TextView) view.findViewById(R.id.tv_out_or_diancan);
        }

    }
}
