/*
 * Displays customer reviews in a RecyclerView: an avatar loaded by Glide, the nickname, time and
 * text, a star rating bar, and a word for the star count. addData appends reviews and redraws the
 * list, and onBindViewHolder reads each field of the review at the given position. mContext,
 * captured when rows are created, is the context Glide loads with.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.EvaluateEntity;
import selvania.wk.com.storeboxmerchant.views.CircleImageView;

public class EvaluateAdapter extends RecyclerView.Adapter<EvaluateAdapter.ViewHolder> {
    private Context mContext;
    private List<EvaluateEntity.ListBean> mList;


    @Override
    public EvaluateAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_evaluate_item, parent, false);
        mContext = parent.getContext();
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(EvaluateAdapter.ViewHolder holder, final int position) {
        // If the avatar URL fails to load, Glide shows the default head icon instead.
        Glide.with(mContext).load(mList.get(position).getHeadimgurl()).error(R.mipmap.s_perfect_information_head_icon).into(holder.iv_headImg);
        if (TextUtils.isEmpty(mList.get(position).getText_nickname())){
            // INVISIBLE rather than GONE keeps the name's space, so the row layout does not shift
            // for reviews without a nickname.
            holder.tv_name.setVisibility(View.INVISIBLE);
        }else {
            holder.tv_name.setVisibility(View.VISIBLE);
            holder.tv_name.setText(mList.get(position).getText_nickname());
        }
        holder.tv_time.setText(mList.get(position).getCreate_time());
        // A null or empty content becomes "", so the view is always given a string.
        holder.tv_content.setText(TextUtils.isEmpty(mList.get(position).getContent())?"":mList.get(position).getContent());
        // The star value drives both the rating bar and the label below. Only values 1 to 5 set a
        // label, from 差评 at 1 to 超赞 at 5; for example, 4 gives 不错.
        holder.rb_star.setRating(mList.get(position).getCustomer_star());
        switch (mList.get(position).getCustomer_star()){
            case 1:
                holder.tv_type.setText("差评");
                break;
            case 2:
                holder.tv_type.setText("一般");
                break;
            case 3:
                holder.tv_type.setText("挺好");
                break;
            case 4:
                holder.tv_type.setText("不错");
                break;
            case 5:
                holder.tv_type.setText("超赞");
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends to the existing reviews, creating the list on the first call, so successive loads
     * accumulate. The argument must be non-null.
     */
    public void addData(List<EvaluateEntity.ListBean> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * This returns null until addData has been called at least once.
     */
    public List<EvaluateEntity.ListBean> getmList() {
        return mList;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_name;
        private TextView tv_type;
        private TextView tv_time;
        private TextView tv_content;
        private RatingBar rb_star;
        private CircleImageView iv_headImg;
        /**
         * Views are found by id rather than by annotation, and AutoUtils.auto runs on the row
         * before the lookups.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            iv_headImg = (CircleImageView) itemView.findViewById(R.id.iv_headImg);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_type = (TextView) itemView.findViewById(R.id.tv_type);
            tv_time = (TextView) itemView.findViewById(R.id.tv_time);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            rb_star = (RatingBar) itemView.findViewById(R.id.rb_star);
        }
    }
}
