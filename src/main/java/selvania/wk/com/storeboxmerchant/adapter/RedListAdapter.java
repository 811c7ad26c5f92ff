/*
 * Shows red-packet entries, each row giving a name, either a percentage range or a fixed amount,
 * and a validity in days over a background picked from the entry's status, type and send type. The
 * list, Context and a ModuleClickListener are all fixed at construction; the Context supplies
 * colors and drawables. Tapping a row's image frame passes that entry's id to the listener if one
 * was given.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.RedListEntity;

public class RedListAdapter extends RecyclerView.Adapter<RedListAdapter.ViewHolder> {
    /**
     * 显示数据
     */
    private List<RedListEntity.ListBean> redList;

    /**
     * 上下文
     */
    private Context mContext;
    /**
     * May be null; taps are then ignored.
     */
    private ModuleClickListener moduleClickListener;

    public RedListAdapter(ModuleClickListener clickListener,Context mContext, List<RedListEntity.ListBean> data) {
        this.moduleClickListener=clickListener;
        this.mContext = mContext;
        this.redList = data;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_red_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (holder instanceof ViewHolder) {
            // Status, type and send type are compared as strings, so only exactly "1" or "2" match
            // the branches below.
            String status = redList.get(position).getStatus();
            String type=redList.get(position).getType();
            String sendtype=redList.get(position).getSendtype();
            FrameLayout rlImage = holder.rlImage;
            // Status "1" uses one color set and image family and status "2" another; type and send
            // type, each "1" or "2", pick one of four images within it.
            if ("1".equals(status)) {
                holder.tvStoreName.setTextColor(mContext.getResources().getColor(R.color.font470301));
                holder.tvPercentage.setTextColor(mContext.getResources().getColor(R.color.fontff807b));
                holder.tvUsableTime.setTextColor(mContext.getResources().getColor(R.color.font651710));
                if("1".equals(type)&&"1".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalsd_icon));
                }else if("1".equals(type)&&"2".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_normalzd_icon));
                }else if("2".equals(type)&&"1".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengsd_icon));
                }else if("2".equals(type)&&"2".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cuofengzd_icon));
                }
            } else if ("2".equals(status)) {
                holder.tvStoreName.setTextColor(mContext.getResources().getColor(R.color.font3b3b3b));
                holder.tvPercentage.setTextColor(mContext.getResources().getColor(R.color.font_gray_deep));
                holder.tvUsableTime.setTextColor(mContext.getResources().getColor(R.color.font_gray));
                if("1".equals(type)&&"1".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshisd_icon));
                }else if("1".equals(type)&&"2".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_guoshizd_icon));
                }else if("2".equals(type)&&"1".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshisd_icon));
                }else if("2".equals(type)&&"2".equals(sendtype)){
                    rlImage.setBackground(mContext.getResources().getDrawable(R.mipmap.red_cfguoshizd_icon));
                }
            }
            // For a status other than "1" or "2", or a type or send type outside "1" and "2", the
            // colors and background set above are left as they were on this recycled row.
            holder.tvStoreName.setText(redList.get(position).getName());
            // A fixed fee of "0" means a rate range, e.g. start 5 and end 10 show as 5%~10%; any
            // other value is shown after the ￥ sign.
            if("0".equals(redList.get(position).getFixedfee())){
                holder.tvPercentage.setText(redList.get(position).getStartrate() + "%~" + redList.get(position).getEndrate() + "%");
            }else {
                holder.tvPercentage.setText("￥ " + redList.get(position).getFixedfee());
            }
            // Shows the day count inside the validity label, e.g. 7 reads 有效期7天.
            holder.tvUsableTime.setText("有效期" + redList.get(position).getDays()+"天");

            holder.rlImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (moduleClickListener!=null){
                        // The id is read at tap time using the position captured when the row was
                        // bound.
                        moduleClickListener.setOnItemClickListener(redList.get(position).getId());
                    }

                }
            });

        }
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must be non-null, since its size is read directly.
        return redList.size();
    }

    /**
     * Receives the id of the tapped entry.
     */
    public interface ModuleClickListener {
        void setOnItemClickListener(String id);
    }

    /**
     * Holds the image frame whose background and tap carry the entry's state, plus the three text
     * views.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        FrameLayout rlImage;
        TextView tvStoreName;
        TextView tvPercentage;
        TextView tvUsableTime;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            rlImage = view.findViewById(R.id.rl_image);
            tvStoreName = (TextView) view.findViewById(R.id.tv_store_name);
            tvPercentage = (TextView) view.findViewById(R.id.tv_percentage);
            tvUsableTime = (TextView) view.findViewById(R.id.tv_usable_time);
        }
    }
}
