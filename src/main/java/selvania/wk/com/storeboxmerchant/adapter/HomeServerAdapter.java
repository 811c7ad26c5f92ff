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

/**
 * Shows at most the first three entries of the server list, each with an icon, a title and an
 * optional red dot.
 */
public class HomeServerAdapter extends RecyclerView.Adapter<HomeServerAdapter.ServerHolder> {
    private Context context;
    private List<ServerCenterEntity.DataBean.ListBean> serverList;
    private OnItemClickListener onItemClickListener;

    public HomeServerAdapter(Context context, OnItemClickListener onItemClickListener) {
        this.context = context;
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public ServerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the item's layout params from XML are not applied
        // against the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_server, null, false);
        return new ServerHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ServerHolder holder, final int position) {
        // Before setServerList is called, getItemCount returns 0, so this is never reached while
        // serverList is null.
        Glide.with(context).load(serverList.get(position).getIcon_url()).into(holder.serverIcon);
        holder.serverName.setText(serverList.get(position).getTitle());
        // A null flag would throw here, because equals is called on the entry's value and not on
        // the literal.
        if (serverList.get(position).getFlag().equals("comment")) {
            // The red dot shows only for the "comment" entry, and only while the stored
            // "new_msg_count" is non-zero. A missing key counts as 0.
            if (SharePreferenceUtil.getInt(context, "new_msg_count", 0) == 0) {
                holder.ivMsgRedPoint.setVisibility(View.GONE);
            } else {
                holder.ivMsgRedPoint.setVisibility(View.VISIBLE);
            }
        } else {
            holder.ivMsgRedPoint.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This uses the position captured at bind time. If the list changes without a
                // rebind, the click can go to a different entry or throw.
                onItemClickListener.OnItemClick(serverList.get(position));
            }
        });
    }

    /**
     * The list is kept by reference, not copied, and the whole view is refreshed.
     */
    public void setServerList(List<ServerCenterEntity.DataBean.ListBean> serverList) {
        this.serverList = serverList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        if (serverList == null) {
            return 0;
        } else if (serverList.size() >= 3) {
            return 3;
        }
        return serverList.size();
    }

    public interface OnItemClickListener {
        void OnItemClick(ServerCenterEntity.DataBean.ListBean listBean);
    }

    class ServerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_server_icon)
        ImageView serverIcon;
        @BindView(R.id.tv_server_name)
        TextView serverName;
        @BindView(R.id.iv_msg_red_point)
        ImageView ivMsgRedPoint;

        ServerHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.autoSize(itemView);
        }
    }
}
