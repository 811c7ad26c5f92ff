/*
 * Lists service-center entries in a RecyclerView from a list that the caller supplies when the
 * adapter is built. Each row loads its icon from a URL with Glide and shows the title. The hot
 * badge is shown only when is_hot is 1. The message red dot is shown only for the "comment" entry,
 * and only while the saved "new_msg_count" value is not 0. A click on a row hands that entry back
 * through the OnItemClickListener given to the constructor.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ServerCenterEntity;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;

public class ServerCenterAdapter extends RecyclerView.Adapter<ServerCenterAdapter.ServerHolder> {

    /**
     * May be null, in which case the adapter shows no rows.
     */
    private List<ServerCenterEntity.DataBean.ListBean> serverList;
    private Context context;
    private OnItemClickListener onItemClickListener;

    /**
     * Called with the list entry at the clicked row's bound position.
     */
    public interface OnItemClickListener {
        void OnItemClick(ServerCenterEntity.DataBean.ListBean bean);
    }

    public ServerCenterAdapter(List<ServerCenterEntity.DataBean.ListBean> serverList, Context context,
                               OnItemClickListener onItemClickListener) {
        this.serverList = serverList;
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent and attachToRoot false, so the RecyclerView adds the view
        // itself and the root gets no layout params from it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_center, null, false);
        return new ServerHolder(view);
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, final int position) {
        Glide.with(context).load(serverList.get(position).getIcon_url()).into(holder.serverIcon);
        holder.serverName.setText(serverList.get(position).getTitle());
        holder.ivHot.setVisibility(1 == serverList.get(position).getIs_hot() ? View.VISIBLE : View.GONE);
        final String flag = serverList.get(position).getFlag();
        // Every entry's flag must be non-null here; for the "comment" entry a missing saved count
        // defaults to 0, which hides the dot.
        if (flag.equals("comment")) {
            if (SharePreferenceUtil.getInt(context, "new_msg_count", 0) == 0) {
                holder.ivMsgRedPoint.setVisibility(View.GONE);
            } else {
                holder.ivMsgRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivMsgRedPoint.setVisibility(View.GONE);
        }

        // The listener reads the entry at the captured position when it is clicked, so it relies
        // on the list still holding an entry at that index.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.OnItemClick(serverList.get(position));
            }
        });
    }

    @Override
    public int getItemCount() {
        return serverList == null ? 0 : serverList.size();
    }

    class ServerHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.server_icon)
        ImageView serverIcon;
        @BindView(R.id.server_name)
        TextView serverName;
        @BindView(R.id.iv_msg_red_point)
        ImageView ivMsgRedPoint;
        @BindView(R.id.iv_hot)
        ImageView ivHot;

        ServerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
