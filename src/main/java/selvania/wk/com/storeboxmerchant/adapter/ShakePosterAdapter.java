/*
 * Shows poster rows for a shake popup in a RecyclerView, loading each thumbnail with Glide, and
 * lets the user pick one by tapping a row. setData and addData change the list and refresh it.
 * onBindViewHolder fills a row and wires its click to setSelect, which updates the check flags
 * stored on the PosterEntity.ListBean items. getSelectPoster returns the first checked bean. The
 * checkbox is redrawn from those flags on every bind.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;

public class ShakePosterAdapter extends RecyclerView.Adapter<ShakePosterAdapter.PosterHolder> {

    List<PosterEntity.ListBean> posterList;
    Context context;

    public ShakePosterAdapter(Context context) {
        this.context = context;
    }

    @Override
    public PosterHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating against parent without attaching lets the row's layout params come from the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shake_pop_poster, parent, false);

        PosterHolder posterHolder=new PosterHolder(view);

        return posterHolder;
    }


    public void setData(List<PosterEntity.ListBean> posterList) {
        this.posterList = posterList;
        notifyDataSetChanged();
    }

    /**
     * Creates the backing list on first call; after setData the items are appended to the caller's
     * own list.
     */
    public void addData(List<PosterEntity.ListBean> posterList) {
        if(this.posterList == null){
            this.posterList = new ArrayList<>();
        }
        this.posterList.addAll(posterList);
        notifyDataSetChanged();
    }





    @Override
    public void onBindViewHolder(PosterHolder holder, final int position) {
        final PosterEntity.ListBean posterBean = posterList.get(position);

        // The poster icon shows while loading and also on a failed load; fitCenter scales the
        // thumbnail to fit inside the image view.
        Glide.with(context).load(posterBean.getThume_pic())
                .placeholder(R.mipmap.poster_list_icon)
                .error(R.mipmap.poster_list_icon)
                .fitCenter()
                .into(holder.posterImage);


        holder.posterName.setText(posterBean.getPoster_name());

        // The click passes the check flag captured at bind time; this is still current because
        // every change goes through notifyDataSetChanged and rebinds the row.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setSelect(position, posterBean.isCheck());
            }
        });

        holder.posterCheckBox.setChecked(posterBean.isCheck());
    }

    /**
     * An already checked poster is just unchecked. Otherwise position alone is set and every other
     * bean is cleared. E.g. with row 1 checked, tapping row 3 leaves only row 3 checked.
     */
    private void setSelect(int position,boolean isChecked) {

        if (isChecked) {
            posterList.get(position).setCheck(false);
        } else {

            for (int i = 0; i < posterList.size(); i++) {

                if (i == position) {
                    posterList.get(i).setCheck(true);
                } else {
                    posterList.get(i).setCheck(false);
                }
            }
        }
        notifyDataSetChanged();

    }

    @Override
    public int getItemCount() {

        if(posterList  != null ){
            return posterList.size();
        }else {
            return 0;
        }

    }


    /**
     * Returns the first checked bean in list order, or null when none is checked.
     */
    public PosterEntity.ListBean getSelectPoster(){

        for (int i = 0; i < posterList.size(); i++){
            if (posterList.get(i).isCheck()){
                return posterList.get(i);
            }
        }

        return null;
    }


    public class PosterHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.shake_poster_image)
        ImageView posterImage;
        @BindView(R.id.shake_poster_name)
        TextView posterName;
        @BindView(R.id.cb_shake_poster)
        CheckBox posterCheckBox;


        public PosterHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            AutoUtils.autoSize(itemView);
        }
    }

}
