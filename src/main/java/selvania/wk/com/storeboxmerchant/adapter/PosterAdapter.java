/*
 * Shows posters as rows with a thumbnail and a name. A label and a "shown until" date are added
 * when a poster's show_position is 1 and DateUtils accepts today against its end date. Tapping a
 * row opens ActiveWebActivity for that poster, and addData appends posters and refreshes the list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.utils.DateUtils;

public class PosterAdapter extends RecyclerView.Adapter<PosterAdapter.PosterHolder> {
    Context context;

    List<PosterEntity.ListBean> activityList;

    public PosterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching it, so the row gets RecyclerView layout
        // params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_poster, parent, false);
        return new PosterHolder(view);
    }

    public void addData(List<PosterEntity.ListBean> list) {
        if (activityList == null) {
            activityList = new ArrayList<>();
        }
        activityList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(PosterHolder holder, int position) {
        final PosterEntity.ListBean poster=activityList.get(position);
        Glide.with(context).load(poster.getThume_pic()).placeholder(R.mipmap.poster_list_icon)
                .error(R.mipmap.poster_list_icon).fitCenter().into(holder.posterImage);
        holder.posterName.setText(poster.getPoster_name());
        // The label and date appear only when show_position is 1 and compareDateIsOk returns true.
        // Every other path hides both, which reused holders need.
        if (poster.getShow_position()==1) {
            // Today and the end date are compared with the same yyyy/MM/dd pattern.
            String today=DateUtils.getCurrentDate("yyyy/MM/dd");
            String endTime=poster.getAd_end_date();
            if(DateUtils.compareDateIsOk(today,endTime,"yyyy/MM/dd")){
                holder.lableImage.setVisibility(View.VISIBLE);
                holder.showEndTime.setVisibility(View.VISIBLE);
                holder.showEndTime.setText("展示至："+poster.getAd_end_date());
            }else {
                holder.lableImage.setVisibility(View.GONE);
                holder.showEndTime.setVisibility(View.GONE);
            }
         }else {
            holder.lableImage.setVisibility(View.GONE);
            holder.showEndTime.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(context, ActiveWebActivity.class);
                // Passes the poster object itself, along with fixed editType and source values and
                // a title.
                intent.putExtra("poster",poster);
                intent.putExtra("editType",3);
                intent.putExtra("source",0);
                // TextUtils.isEmpty treats null as empty, so an unnamed poster gets the default
                // detail title.
                if (TextUtils.isEmpty(poster.getPoster_name())) {
                    intent.putExtra("webTitle", "海报详情");
                } else {
                    intent.putExtra("webTitle", poster.getPoster_name());
                }
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (activityList != null) {
            return activityList.size();
        }
        return 0;
    }

    /**
     * Its fields are package-private and filled by ButterKnife; unlike the picker holders, it does
     * not scale the row with AutoUtils.
     */
    public class PosterHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.poster_image)
        ImageView posterImage;
        @BindView(R.id.poster_playbill_label_icon)
        ImageView lableImage;
        @BindView(R.id.poster_name)
        TextView posterName;
        @BindView(R.id.advertising_poster_show_time)
        TextView showEndTime;

        public PosterHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
