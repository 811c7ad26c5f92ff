package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MessageListWebDetailsActivity;
import selvania.wk.com.storeboxmerchant.activity.im.SystemMsgActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.im.SystemMsgEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

/**
 * Lists system messages; tapping one opens its detail page for a result through the hosting
 * SystemMsgActivity.
 */
public class SystemMsgAdapter extends RecyclerView.Adapter<SystemMsgAdapter.ViewHolder> {
    private Context context;

    public List<SystemMsgEntity.ListBean> getmLoadData() {
        return mLoadData;
    }

    private List<SystemMsgEntity.ListBean> mLoadData;

    public SystemMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_message_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.image.setVisibility(View.VISIBLE);
        // The header badge and start line show only on the first row; both are set on every bind,
        // so a recycled holder that moves back to position 0 shows them again.
        if (position != 0) {
            viewHolder.tv_bag.setVisibility(View.GONE);
            viewHolder.tv_start_line.setVisibility(View.GONE);
        } else {
            viewHolder.tv_bag.setVisibility(View.VISIBLE);
            viewHolder.tv_start_line.setVisibility(View.VISIBLE);
        }
        // Push type "1" and "2" choose the icon; any other type keeps whatever image the recycled
        // holder last showed.
        if ("1".equals(mLoadData.get(position).getPush_type())) {
            Glide.with(context)
                    .load(R.mipmap.m_systemmessage_icon)
                    .error(R.mipmap.m_systemmessage_icon)
                    .into(viewHolder.image);
        } else if ("2".equals(mLoadData.get(position).getPush_type())) {
            Glide.with(context)
                    .load(R.mipmap.im_mess_activemess_icon)
                    .error(R.mipmap.im_mess_activemess_icon)
                    .into(viewHolder.image);
        }
        // The unread marker is hidden only when is_read is exactly "1"; null or any other value
        // shows it.
        viewHolder.tvRedImg.setVisibility("1".equals(mLoadData.get(position).getIs_read()) ? View.GONE : View.VISIBLE);
        viewHolder.tvInfo.setText(mLoadData.get(position).getTitle() + "");
        viewHolder.tvDate.setText(DateUtils.timeStamp2Date(mLoadData.get(position).getCreate_time()));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("url", mLoadData.get(position).getGo_url());
                bundle.putString("state", mLoadData.get(position).getIs_read());
                bundle.putString("title", mLoadData.get(position).getTitle());
                bundle.putString("message_id", mLoadData.get(position).getMessage_id());
                // The key is spelled "postion"; the receiving side has to read that exact key.
                bundle.putInt("postion",position);
                ((SystemMsgActivity) context).toActivityForResult(MessageListWebDetailsActivity.class, bundle,1);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mLoadData == null ? 0 : mLoadData.size();
    }

    /**
     * Appends a page to the existing list, creating it on first call.
     */
    public void addData(List<SystemMsgEntity.ListBean> list) {
        if (mLoadData == null) {
            mLoadData = new ArrayList<>();
        }
        mLoadData.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        public LinearLayout llItem;
        public ImageView image;
        public TextView tvInfo;
        public TextView tvRedImg, tv_bag;
        public TextView tvDate, tv_start_line, tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            image = (ImageView) itemView.findViewById(R.id.civ_image);
            tvRedImg = (TextView) itemView.findViewById(R.id.unread_msg_number);
            tv_bag = (TextView) itemView.findViewById(R.id.tv_bag);
            tv_start_line = (TextView) itemView.findViewById(R.id.tv_start_line);
            tvInfo = (TextView) itemView.findViewById(R.id.tv_info);
            tvDate = (TextView) itemView.findViewById(R.id.tv_date);
            tvTime = (TextView) itemView.findViewById(R.id.tv_time);
            llItem = (LinearLayout) itemView.findViewById(R.id.ll_item);
        }
    }
}
