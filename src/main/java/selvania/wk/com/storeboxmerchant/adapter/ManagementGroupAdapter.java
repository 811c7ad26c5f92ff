/*
 * Lists management groups, showing each group's name, whether it is single or multiple choice, and
 * its options joined into one line with prices. Rows are appended through addData. An edit tap
 * opens AddManagementGroupActivity with the row's entity in a bundle. A delete tap only reports
 * the row position to the listener held in the adapter. The context is captured when holders are
 * created and is cast to ManagementGroupActivity on edit, so the list must be hosted by that
 * activity.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.AddManagementGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ManagementGroupActivity;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.ModifyManagementGroupEntity;

/**
 * @功能:管理组适配器
 */
public class ManagementGroupAdapter extends RecyclerView.Adapter<ManagementGroupAdapter.ManagementGroupHolder> {

    private List<ModifyManagementGroupEntity> mList;
    /**
     * Null until the first holder is created; edit clicks can only come after that, so the cast
     * never sees null.
     */
    private Context mContext;
    private ModifyManagementGroupLisnter mModifyManagementGroupLisnter;

    public ManagementGroupAdapter(ModifyManagementGroupLisnter modifyManagementGroupLisnter) {
        this.mModifyManagementGroupLisnter = modifyManagementGroupLisnter;
    }

    @Override
    public ManagementGroupHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_management_group_item, null, false);
        mContext = parent.getContext();
        return new ManagementGroupHolder(view);
    }

    @Override
    public void onBindViewHolder(ManagementGroupHolder holder, final int position) {
        final ModifyManagementGroupEntity modifyManagementGroupEntity = mList.get(position);
        holder.tv_name.setText(modifyManagementGroupEntity.getG_name());
        // Only the exact code "S" shows single choice; any other value, null included, shows
        // multiple choice.
        holder.tv_option.setText("S".equals(modifyManagementGroupEntity.getOption_type()) ? "单选" : "多选");
        // Formatting edits the group's option items in place, because listToString writes a
        // leading "+" into positive prices.
        holder.tv_species.setText(listToString(modifyManagementGroupEntity.getOption_item(), ','));
        holder.btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click casts the captured context to ManagementGroupActivity, so any other
                // host throws ClassCastException here.
                Bundle bundle = new Bundle();
                bundle.putBoolean("isModify", true);
                bundle.putSerializable("Entity", modifyManagementGroupEntity);
                ((ManagementGroupActivity) mContext).toActivity(AddManagementGroupActivity.class, bundle);
            }
        });
        holder.btn_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Nothing happens without a listener. The field is read at tap time, so a listener
                // set later still works for rows already bound. The position sent is the one the
                // row had when last bound.
                if (null != mModifyManagementGroupLisnter) {
                    mModifyManagementGroupLisnter.setDelLisnter(position);
                }

            }
        });
    }


    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }


    /**
     * Returns the backing list, created empty on first use; changes made through it need a notify
     * call to show.
     */
    public List<ModifyManagementGroupEntity> getmList() {
        if (mList == null) mList = new ArrayList<>();
        return mList;
    }

    /**
     * Appends rather than replaces, so duplicate groups are kept. A null argument makes addAll
     * throw.
     */
    public void addData(List<ModifyManagementGroupEntity> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    class ManagementGroupHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_option)
        TextView tv_option;

        @BindView(R.id.tv_species)
        TextView tv_species;

        @BindView(R.id.btn_delete)
        TextView btn_delete;

        @BindView(R.id.btn_edit)
        TextView btn_edit;

        ManagementGroupHolder(View itemView) {
            super(itemView);
            AutoUtils.auto(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Called with the row's position when its delete button is tapped.
     */
    public interface ModifyManagementGroupLisnter {
        void setDelLisnter(int position);
    }

    // Joins items as "name(price)"; positive prices get a leading "+" written back into the item.
    public String listToString(List<ModifyManagementGroupEntity.OptionItemBean> list, char separator) {
        // Example with separator ',': items A priced "5" and B priced "0" give "A(+5) , B(0)". The
        // first price is positive and gains a "+", while B is last and gets no separator. An empty
        // list gives "".
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            // The price must parse as a float, so a non-numeric price throws. An already signed
            // "+5" still parses as 5.
            if (0f < Float.valueOf(list.get(i).getOption_price())) {
                // The contains check stops repeated binds of the same row from stacking more plus
                // signs.
                if (!list.get(i).getOption_price().contains("+"))
                    list.get(i).setOption_price("+" + list.get(i).getOption_price());
            }
            if (i == list.size() - 1) {
                stringBuilder.append(list.get(i).getOption_name() + "(" + list.get(i).getOption_price() + ")");
            } else {
                stringBuilder.append(list.get(i).getOption_name() + "(" + list.get(i).getOption_price() + ")");
                stringBuilder.append(" " + separator + " ");
            }
        }
        return stringBuilder.toString();
    }

    public ModifyManagementGroupLisnter getmModifyManagementGroupLisnter() {
        return mModifyManagementGroupLisnter;
    }

    /**
     * Delete clicks read this field when tapped, so a replacement also applies to rows already on
     * screen.
     */
    public void setmModifyManagementGroupLisnter(ModifyManagementGroupLisnter modifyManagementGroupLisnter) {
        this.mModifyManagementGroupLisnter = modifyManagementGroupLisnter;
    }
}
