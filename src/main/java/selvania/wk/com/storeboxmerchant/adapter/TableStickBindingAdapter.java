/*
 * Binds a list of table-sticker items into rows that use one of two layouts, chosen by mFlag. With
 * flag 1, a row shows the sticker's QR code, its third-party order URL (or an unbound notice) and
 * a name, which can be edited when mType is 2. Otherwise it shows the code, the name and edit and
 * down icons. Row actions and name edits are reported through EditClickListener with the row
 * position and its ListBean, and name edits write back into the same ListBean objects held in
 * mList.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity;
import selvania.wk.com.storeboxmerchant.utils.LogUtils;

public class TableStickBindingAdapter extends RecyclerView.Adapter<TableStickBindingAdapter.ViewHolder> implements TextWatcher {


    private List<TableStickBingEntity.ListBean> mList;

    private EditClickListener mEditClickListener;
    private Context mContext;

    /**
     * Every bind appends the bound row's QR code, so the list grows with each scroll or rebind and
     * can hold the same code many times; nothing in this class clears it.
     */
    private List<String> mQRCodeList = new ArrayList<>();

    private int mType;//判断是否可以编辑名字 2：可以编辑，其他：不可以编辑

    private int mFlag;//1：绑定旧桌贴，其他：新桌贴

    public TableStickBindingAdapter(EditClickListener editClickListener) {
        super();
        this.mEditClickListener = editClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.tablestick_binding_item, parent, false);
        // The context is kept here because setOldValue needs it to resolve colors, and a holder is
        // always created before any bind.
        mContext = parent.getContext();
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // Only a holder bound through setOldValue carries this tag, because addTextChangedListener
        // sets it. The watcher stored in the tag is removed here, so a recycled view keeps only
        // the watcher added for its current position.
        if (holder.ed_tablestick_name.getTag(R.id.ed_tablestick_name) instanceof TextWatcher) {

            holder.ed_tablestick_name.removeTextChangedListener((TextWatcher) holder.ed_tablestick_name.getTag(R.id.ed_tablestick_name));
            holder.ed_tablestick_name.clearFocus();
        }
        // The untyped tag holds the row's current position, and the watcher compares against it.
        // It is a separate slot from the keyed tag that stores the watcher.
        holder.ed_tablestick_name.setTag(position);

        mQRCodeList.add(mList.get(position).getQr_code());
        // Flag 1 selects the old-sticker layout; any other value, including the default 0, selects
        // the new-sticker layout.
        if (mFlag == 1) {

            holder.lily_old.setVisibility(View.VISIBLE);

            setOldValue(holder, position);
        } else {

            holder.new_table.setVisibility(View.VISIBLE);

            setNewTable(holder, position);
        }

    }

    /**
     * The QR code goes into the name view and the name into the number view. The click listeners
     * capture this bind's position, and each bind replaces them, so a recycled view reports its
     * current row.
     */
    private void setNewTable(ViewHolder holder, final int position) {

        holder.tv_tablestick_number_new.setVisibility(View.VISIBLE);
        holder.tv_tablestick_name_new.setText(mList.get(position).getQr_code());
        holder.tv_tablestick_number_new.setText(mList.get(position).getName());
        //编辑点击
        holder.iv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mEditClickListener != null) {
                    mEditClickListener.onItemeEditClick(position, mList.get(position));
                }
            }
        });

        holder.iv_down.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (mEditClickListener != null) {
                    mEditClickListener.onItemDownClick(position, mList.get(position));
                }
            }
        });
    }


    private void setOldValue(final ViewHolder holder, final int position) {
        // An empty or null third-party URL counts as unbound: the row shows a red unbound notice
        // and a bind action. Otherwise it shows the URL in the normal font color and a modify
        // action.
        if (TextUtils.isEmpty(mList.get(position).getMeal_qr_url())) {

            holder.tv_tablestick_binding_number.setText("未绑定");
            holder.tv_tablestick_binding_third_party.setText("绑定第三方点单码");
            holder.tv_tablestick_binding_number.setTextColor(ContextCompat.getColor(mContext, R.color.material_red));
        } else {

            holder.tv_tablestick_binding_number.setText(mList.get(position).getMeal_qr_url());
            holder.tv_tablestick_binding_number.setTextColor(ContextCompat.getColor(mContext, R.color.font));
            holder.tv_tablestick_binding_third_party.setText("修改");
        }


        // Type 2 shows the EditText and hides the plain TextView; any other type does the reverse,
        // so only one name view is visible.
        if (2 == mType) { //可编辑

            holder.ed_tablestick_name.setVisibility(View.VISIBLE);
            holder.tv_tablestick_name.setVisibility(View.GONE);
        } else {

            holder.ed_tablestick_name.setVisibility(View.GONE);
            holder.tv_tablestick_name.setVisibility(View.VISIBLE);
        }

        holder.tv_tablestick_number.setText(mList.get(position).getQr_code());
        holder.tv_tablestick_name.setText(mList.get(position).getName());
        // setText fires every watcher already attached. The previous watcher was removed in
        // onBindViewHolder, so none from an earlier bind fires here.
        holder.ed_tablestick_name.setText(mList.get(position).getName());

        // The watcher is added after setText, so filling in the stored name is not reported as an
        // edit.
        addTextChangedListener(holder, position);

        // A view holds a single focus listener, so each bind replaces the one from any earlier
        // bind.
        setOnFocusChangeListener(holder, position);

        holder.tv_tablestick_binding_third_party.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //第三方点单码点击
                mEditClickListener.onThreeCodehClick(position, mList.get(position));
            }
        });
    }

    /**
     * 焦点捕获监听
     */
    private void setOnFocusChangeListener(final ViewHolder holder, final int position) {
        // Gaining focus stores the trimmed text and moves the cursor to the end after 50 ms.
        // Losing focus compares the stored name with the untrimmed text and, if they differ,
        // stores the trimmed text and calls onItemClick. For example, stored "A1" and text "A1 "
        // differ, so "A1" is stored and onItemClick fires.
        holder.ed_tablestick_name.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean isFocus) {
                if (isFocus) {

                    mList.get(position).setName(holder.ed_tablestick_name.getText().toString().trim());
                    // 将光标移动到最后位置
                    new Handler().postDelayed(new Runnable() {
                        public void run() {
                            holder.ed_tablestick_name.setSelection(holder.ed_tablestick_name.getText().toString().length());
                        }
                    }, 50);

                } else {
                    LogUtils.i("Shang", "修改前：" + mList.get(position).getName());
                    LogUtils.i("Shang", "焦点后:" + holder.ed_tablestick_name.getText().toString());

                    if (!mList.get(position).getName().equals(holder.ed_tablestick_name.getText().toString())) {
                        mList.get(position).setName(holder.ed_tablestick_name.getText().toString().trim());
                        if (mEditClickListener != null) {
                            mEditClickListener.onItemClick(position, mList.get(position));
                        }
                    }
                }
            }
        });
    }


    /**
     * 添加监听
     */
    private void addTextChangedListener(final ViewHolder holder, final int position) {
        // Only afterTextChanged acts. It calls onFinishClick with the trimmed text when the view
        // still shows this watcher's row and the text differs from the stored name. The stored
        // name is not changed here, so every keystroke that leaves a difference fires again.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if ((Integer) holder.ed_tablestick_name.getTag() == position) {

                    if (mEditClickListener != null && !mList.get(position).getName().equals(holder.ed_tablestick_name.getText().toString())) {
                        mEditClickListener.onFinishClick(position, mList.get(position), holder.ed_tablestick_name.getText().toString().trim());
                    }
                }
            }



        };
        holder.ed_tablestick_name.addTextChangedListener(watcher);
        holder.ed_tablestick_name.setTag(R.id.ed_tablestick_name, watcher);


    }

    /**
     * These empty methods belong to the TextWatcher the adapter implements. The adapter is never
     * added as a listener.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    /**
     * Appends to the end, creating the list on first use, then rebinds every row.
     */
    public void addData(List<TableStickBingEntity.ListBean> list) {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        mList.addAll(list);

        notifyDataSetChanged();
    }

    /**
     * Inserts the new items before the existing ones, so each earlier row's position shifts by
     * list.size(). The full rebind gives the listeners the new positions.
     */
    public void addTopData(List<TableStickBingEntity.ListBean> list) {

        if (mList == null) {
            mList = new ArrayList<>();
        }

        mList.addAll(0, list);

        notifyDataSetChanged();
    }

    /**
     * A rebind is requested only when rows exist; otherwise the type applies at the next bind.
     */
    public void setmType(int mType) {
        this.mType = mType;

        if (mList != null && mList.size() > 0) {
            notifyDataSetChanged();

        }
    }

    /**
     * As with setmType, the flag applies at the next bind, and a rebind is requested only when
     * rows exist.
     */
    public void setFlag(int flag) {
        this.mFlag = flag;

        if (mList != null && mList.size() > 0) {
            notifyDataSetChanged();
        }
    }

    public int getmType() {
        return mType;
    }

    /**
     * Returns the held list itself, so the caller sees name edits made by the listeners. It is
     * null until data is added or set.
     */
    public List<TableStickBingEntity.ListBean> getmList() {
        return mList;
    }

    /**
     * Replaces the list without notifying, so the rows change only after a later notify call or
     * rebind.
     */
    public void setmList(List<TableStickBingEntity.ListBean> data) {
        this.mList = data;
    }


    public List<String> getmQRCodeList() {
        return mQRCodeList;
    }

    @Override
    public int getItemCount() {
        return mList == null || mList.size() == 0 ? 0 : mList.size();
    }

    /**
     * The first six fields serve old-sticker rows and the last five serve new-sticker rows, as
     * setOldValue, setNewTable and onBindViewHolder use them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_tablestick_number;
        private TextView tv_tablestick_name;
        private EditText ed_tablestick_name;
        private TextView tv_tablestick_binding_number;
        private TextView tv_tablestick_binding_third_party;
        private LinearLayout lily_old;
        private TextView tv_tablestick_number_new;
        private TextView tv_tablestick_name_new;
        private ImageView iv_edit;
        private ImageView iv_down;
        private RelativeLayout new_table;


        public ViewHolder(View itemView) {
            super(itemView);

            AutoUtils.auto(itemView);

            tv_tablestick_number = (TextView) itemView.findViewById(R.id.tv_tablestick_number);
            tv_tablestick_name = (TextView) itemView.findViewById(R.id.tv_tablestick_name);
            ed_tablestick_name = (EditText) itemView.findViewById(R.id.ed_tablestick_name);
            tv_tablestick_binding_number = (TextView) itemView.findViewById(R.id.tv_tablestick_binding_number);
            tv_tablestick_binding_third_party = (TextView) itemView.findViewById(R.id.tv_tablestick_binding_third_party);
            lily_old = (LinearLayout) itemView.findViewById(R.id.lily_old);

            tv_tablestick_number_new = (TextView) itemView.findViewById(R.id.tv_tablestick_number_new);
            tv_tablestick_name_new = (TextView) itemView.findViewById(R.id.tv_tablestick_name_new);
            iv_edit = (ImageView) itemView.findViewById(R.id.iv_edit_new);
            iv_down = (ImageView) itemView.findViewById(R.id.iv_down_new);
            new_table = (RelativeLayout) itemView.findViewById(R.id.new_table);
        }
    }

    /**
     * Callbacks get the row position and the live ListBean from mList. onItemClick reports a name
     * change on focus loss and onFinishClick a change while typing. The other three report the
     * third-party, edit and down actions.
     */
    public interface EditClickListener {

        void onThreeCodehClick(int position, TableStickBingEntity.ListBean bean);

        void onItemClick(int position, TableStickBingEntity.ListBean bean);

        void onItemeEditClick(int position, TableStickBingEntity.ListBean bean);

        void onItemDownClick(int position, TableStickBingEntity.ListBean bean);

        void onFinishClick(int position,TableStickBingEntity.ListBean bean, String content);
    }
}
