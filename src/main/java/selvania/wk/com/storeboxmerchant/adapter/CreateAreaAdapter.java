/*
 * Shows a list of area names in one of two modes. With mType 1 each row shows an arrow; with any
 * other value it shows edit and delete icons. Tapping a row opens CreateTableActivity and passes
 * the area name under "title", which needs the inflating context to be a CreateAreaActivity. Edit
 * taps go to the CreateAreaClickListener. Delete taps only remove the name from the adapter's own
 * list.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.CreateAreaActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.CreateTableActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;

public class CreateAreaAdapter extends RecyclerView.Adapter<CreateAreaAdapter.ViewHolder> {

    private List<String> mList;
    private Context mContext;

    private int mType=1;  //默认为1：1 显示箭头，其他值显示编辑和删除

    /**
     * The argument is stored as the mode despite its name. The list is refreshed only when it
     * holds names, since an empty list has no rows to redraw.
     */
    public void setmType(int position) {
        this.mType = position;
        if(mList!=null&&mList.size()>0){
            notifyDataSetChanged();
        }
    }

    public interface CreateAreaClickListener {
        void onEditItemClick(int postion, String tableName);
        void onDeleteClick(int position, String areaName);
    }

    public CreateAreaAdapter(CreateAreaClickListener clickListener) {
        this.mClickListener = clickListener;
    }

    private CreateAreaClickListener mClickListener;

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_create_area_item, parent, false);
        ViewHolder holder = new ViewHolder(itemView);
        // The context is kept from the parent here, and the row click below casts it to
        // CreateAreaActivity.
        mContext = parent.getContext();
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.tv_item_name.setText(mList.get(position));
        holder.iv_item_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mClickListener!=null)
                    mClickListener.onEditItemClick(position,mList.get(position));
            }
        });
        holder.iv_item_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mList.remove(position);
                // Once the last name is removed, the mode goes back to 1, so names added later
                // show the arrow.
                if(mList.size()==0){
                    mType=1;
                }
                notifyDataSetChanged();
            }
        });

        if (mType == 1) {
            setArrowVisible(holder, View.VISIBLE,View.GONE);
        } else {
            setArrowVisible(holder, View.GONE,View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //将区域名称传过去
                Bundle bundle=new Bundle();
                bundle.putString("title",mList.get(position));
                ((CreateAreaActivity)mContext).toActivity(CreateTableActivity.class,bundle);
            }
        });
    }

    /**
     * addListData appends a list, addData appends one name and addTopData prepends a list. Each
     * creates the list on first use, and each refreshes every row.
     */
    public void addListData(List<String> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public void addData(String data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(data);
        notifyDataSetChanged();
    }

    public void addTopData(List<String> data) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        // For a list [A, B], addTopData([C]) gives [C, A, B].
        mList.addAll(0, data);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, creating it if needed; changes made through it show only
     * after the next refresh.
     */
    public List<String> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    /**
     * The first value sets the arrow's visibility, and the second sets both the edit and delete
     * icons, so the two modes are mirror images.
     */
    private void setArrowVisible(ViewHolder holder, int visible,int isVisible) {
        holder.iv_arrow.setVisibility(visible);
        holder.iv_item_edit.setVisibility(isVisible);
        holder.iv_item_delete.setVisibility(isVisible);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_item_name;
        private ImageView iv_item_edit;
        private ImageView iv_item_delete;
        private ImageView iv_arrow;

        public ViewHolder(View itemView) {
            super(itemView);
            // AutoUtils.auto runs on the item view before its child views are looked up.
            AutoUtils.auto(itemView);
            tv_item_name = (TextView) itemView.findViewById(R.id.tv_item_name);
            iv_item_edit = (ImageView) itemView.findViewById(R.id.iv_item_edit);
            iv_item_delete = (ImageView) itemView.findViewById(R.id.iv_item_delete);
            iv_arrow = (ImageView) itemView.findViewById(R.id.iv_arrow);
        }
    }

}
