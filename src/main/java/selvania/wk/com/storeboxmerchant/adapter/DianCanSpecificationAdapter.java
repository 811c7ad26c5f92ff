/*
 * Shows editable specification rows, each with a name, a base price, and optional promotion and
 * member prices turned on by two switches, and keeps the backing list in step with what the user
 * types and toggles. onBindViewHolder fills a row from its SpecificationItemEntity, then
 * setListenter and setOnClickListener attach watchers and handlers that write each edit straight
 * back into that same entity, so getmList returns the edited data. The delete icon removes an
 * entry after a confirmation dialog and redraws the list. The list is created lazily, so an
 * adapter with no data reports zero rows.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.SpecificationItemEntity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

public class DianCanSpecificationAdapter extends RecyclerView.Adapter<DianCanSpecificationAdapter.ViewHolder> {
    /**
     * Taken from the parent in onCreateViewHolder, so it stays null until the first row is
     * created; the delete confirmation dialog is built with it.
     */
    private Context mContext;
    /**
     * Shared by binding, the text watchers and the click handlers; it stays null until addData,
     * addDataItem or getmList first creates it.
     */
    private List<SpecificationItemEntity> mList;


    private EditClickListener mEditClickListener;

    public void setmEditClickListener(EditClickListener mEditClickListener) {
        this.mEditClickListener = mEditClickListener;
    }

    public interface EditClickListener {
        void onItemClick(int position, String s, int id);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_specification_item, parent, false);

        mContext = parent.getContext();
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // A holder that is not recyclable is not handed to another position, so the watchers and
        // handlers attached below keep pointing at this row's position.
        holder.setIsRecyclable(false);
        //第一项不显示头部
        holder.tv_head_background.setVisibility((position != 0) ? View.VISIBLE : View.GONE);
        holder.tv_line_head.setVisibility((position != 0) ? View.VISIBLE : View.GONE);
        //是否参与会员优惠
        holder.tv_line.setVisibility((1 == mList.get(position).getIs_vip() ? View.VISIBLE : View.GONE));
        //是否参与限时优惠
        if (1 == mList.get(position).getIs_discount()) {
            // The switch state and the promotion layout's visibility are set together here and
            // again in the switch's click handler, so they match whichever path changed them last.
            holder.out_promotion_switch.setOpened(true);
            holder.promotion_layout.setVisibility(View.VISIBLE);
            // Written here even when empty; the isEmtpy call below writes the same value again
            // only when it is non-empty.
            holder.edit_promotion_price.setText(mList.get(position).getDiscount_fee());
        } else {
            // With a flag other than 1, for example 0, only the layout is hidden; the promotion
            // price field keeps whatever text it already had.
            holder.out_promotion_switch.setOpened(false);
            holder.promotion_layout.setVisibility(View.GONE);
        }
        //是否设置会员价格
        if (1 == mList.get(position).getIs_vip()) {
            holder.out_members_switch.setOpened(true);
            holder.members_layout.setVisibility(View.VISIBLE);
            holder.edit_members_price.setText(mList.get(position).getVip_price());
        } else {
            holder.out_members_switch.setOpened(false);
            holder.members_layout.setVisibility(View.GONE);
        }
        //处理默认数据
        isEmtpy(holder.edit_specification_name, mList.get(position).getName());
        // isEmtpy skips null or empty values, so an entity without a price leaves the field's
        // current text as it was instead of clearing it.
        isEmtpy(holder.edit_goods_price, mList.get(position).getFood_price());
        isEmtpy(holder.edit_promotion_price, mList.get(position).getDiscount_fee());
        isEmtpy(holder.edit_members_price, mList.get(position).getVip_price());
        //限制一定要有一个规格
        holder.iv_delete.setVisibility((1>=mList.size())?View.INVISIBLE:View.VISIBLE);
        //设置监听器
        setListenter(holder, position);
        //设置点击事件
        setOnClickListener(holder, position);


    }

    /**
     * Wires the delete icon and both switches; each switch handler reads the switch's state when
     * clicked, stores it in the entity as 1 or 0, and shows or hides the matching price layout.
     */
    private void setOnClickListener(final ViewHolder holder, final int position) {
        holder.iv_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //弹窗确定删除
                CommonDialog commonDialog = CommonDialog.createDialog(mContext, true, false, true, true);
                // The entry is removed only in onOkCallback; cancelling leaves the list untouched.
                commonDialog.setTitle("否确定删除")
                        .setOnDealListener(new CommonDialog.OnDealClickListener() {
                            @Override
                            public void onOkCallback() {
                                mList.remove(position);
                                // Redrawing the whole list reruns the delete icon check in
                                // onBindViewHolder, so going from 2 entries to 1 makes the
                                // remaining row's icon invisible.
                                notifyDataSetChanged();
                            }

                            @Override
                            public void onCancelCallback() {

                            }
                        }).show();

            }
        });

        holder.out_promotion_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opened stores 1 and shows the promotion price layout; closed stores 0 and hides
                // it, with the typed price left in the entity.
                boolean isOpened = holder.out_promotion_switch.isOpened();
                if (isOpened) {
                    mList.get(position).setIs_discount(1);
                    holder.promotion_layout.setVisibility(View.VISIBLE);
                } else {
                    mList.get(position).setIs_discount(0);
                    holder.promotion_layout.setVisibility(View.GONE);
                }
            }
        });

        holder.out_members_switch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean isOpened = holder.out_members_switch.isOpened();
                // This also toggles the dashed line, matching how onBindViewHolder derives tv_line
                // from is_vip, so a rebind shows the same state.
                if (isOpened) {
                    mList.get(position).setIs_vip(1);
                    holder.members_layout.setVisibility(View.VISIBLE);
                    //虚线
                    holder.tv_line.setVisibility(View.VISIBLE);
                } else {
                    mList.get(position).setIs_vip(0);
                    holder.members_layout.setVisibility(View.GONE);
                    //虚线
                    holder.tv_line.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Each watcher copies the field's whole text into the entity on every change, so the entity
     * always holds the latest text with no separate save step. This runs after the fields are
     * filled in onBindViewHolder, so those initial setText calls do not reach the watchers added
     * here.
     */
    private void setListenter(ViewHolder holder, final int position) {
        //输入内容改变时写回列表数据
//     规格名
        holder.edit_specification_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //在text改变的时候存数据
                mList.get(position).setName(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
//        商品原价格
        holder.edit_goods_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Prices are kept as the typed strings with no numeric check, so partial input
                // such as "12." is stored as is.
                mList.get(position).setFood_price(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //        促销价格
        holder.edit_promotion_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored even while the promotion switch is off, so is_discount alone says whether
                // this price applies.
                mList.get(position).setDiscount_fee(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //        会员价格
        holder.edit_members_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stored even while the member switch is off; is_vip decides whether it is used.
                mList.get(position).setVip_price(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Writes value only when it is neither null nor empty; TextUtils.isEmpty is true for both, and
     * either case leaves the field as it was.
     */
    private void isEmtpy(EditText editText, String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }
        editText.setText(value);
    }


    @Override
    public int getItemCount() {
        // A list never created counts as zero rows, so onBindViewHolder is never reached with a
        // null list.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each entry twice.
     */
    public void addData(List<SpecificationItemEntity> list) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Adding a second entry makes the delete icons appear on redraw, since they are hidden only
     * while the list has at most one entry.
     */
    public void addDataItem(SpecificationItemEntity item) {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        mList.add(item);
        notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits made by the rows and by the
     * caller are seen by both; it never returns null.
     */
    public List<SpecificationItemEntity> getmList() {
        if (mList == null) {
            mList = new ArrayList<>();
        }
        return mList;
    }


    /**
     * Fields are package-private so the binder class in the same package can assign them in
     * ButterKnife.bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.out_promotion_switch)
        SwitchView out_promotion_switch;
        @BindView(R.id.promotion_layout)
        RelativeLayout promotion_layout;
        @BindView(R.id.out_members_switch)
        SwitchView out_members_switch;
        @BindView(R.id.members_layout)
        RelativeLayout members_layout;
        @BindView(R.id.edit_specification_name)
        EditText edit_specification_name;
        @BindView(R.id.edit_goods_price)
        EditText edit_goods_price;
        @BindView(R.id.edit_promotion_price)
        EditText edit_promotion_price;
        @BindView(R.id.edit_members_price)
        EditText edit_members_price;
        @BindView(R.id.iv_delete)
        ImageView iv_delete;
        @BindView(R.id.tv_head_background)
        TextView tv_head_background;
        @BindView(R.id.tv_line_head)
        TextView tv_line_head;
        @BindView(R.id.tv_line)
        TextView tv_line;

        public ViewHolder(View itemView) {
            super(itemView);
            // 使用ButterKnife库
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }
}
