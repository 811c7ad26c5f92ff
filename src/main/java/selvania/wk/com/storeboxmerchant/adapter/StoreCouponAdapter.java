/*
 * Shows the coupons chosen for a store as rows with a delete icon, and keeps a parallel list of
 * coupon ids that callers read through getIds. addData appends the beans and their ids in the same
 * order, and a confirmed delete removes the same index from both lists, which keeps them aligned.
 * The index to delete is stored in delPosition when the icon is tapped and read later by the
 * dialog's OK callback.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 店铺显示优惠券.
 */
public class StoreCouponAdapter extends RecyclerView.Adapter<StoreCouponAdapter.ViewHolder> {
    private Context mContext;
    /**
     * Index from the last delete tap; read when the user presses OK in the dialog.
     */
    private int delPosition;
    /**
     * Built once on first use and reused, so its listener is set once and reads delPosition at the
     * moment OK is pressed.
     */
    private CommonDialog delDialog;
    /**
     * Coupon ids in the order they were added; the list is meant to keep the same indexes as
     * mLists.
     */
    private ArrayList<String> ids = new ArrayList<>();

    /**
     * Returns the adapter's own list, so edits by the caller change the ids the adapter keeps in
     * step with mLists.
     */
    public ArrayList<String> getIds() {
        return ids;
    }

    /**
     * Null until addData or getmLists first runs; getItemCount treats null as empty.
     */
    private List<StorePreviewEntity.CouponsListBean> mLists;

    public StoreCouponAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so no parent supplies layout params for the item's root at
        // inflate time.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.store_featured_commodity_item_layout, null);
        return new ViewHolder(view);
    }

    public List<StorePreviewEntity.CouponsListBean> getmLists() {
        if (null == mLists) {
            mLists = new ArrayList<>();
        }
        return mLists;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Type "3" shows the amount with 折, type "2" with 元, and any other type with a percent
        // sign; a type "2" coupon named X with money 10 shows "X(10元)" with the amount in orange.
        if ("3".equals(mLists.get(position).getCoupontype())) {
            holder.mInfo.setText(Html.fromHtml(mLists.get(position).getCouponname() + "(<font color='#fd7e18'>" + mLists.get(position).getCouponmoney() + "折</font>)"));
        } else if ("2".equals(mLists.get(position).getCoupontype())) {
            holder.mInfo.setText(Html.fromHtml(mLists.get(position).getCouponname() + "(<font color='#fd7e18'>" + mLists.get(position).getCouponmoney() + "元</font>)"));

        } else {
            holder.mInfo.setText(Html.fromHtml(mLists.get(position).getCouponname() + "(<font color='#fd7e18'>" + mLists.get(position).getCouponmoney() + "%</font>)"));
        }
        // The top line is hidden on the first row and the bottom line shown only on the last, so
        // with three rows row 0 has no line, row 1 only the top line and row 2 both.
        if (position == 0) {
            holder.start_line_item.setVisibility(View.GONE);
        } else {
            holder.start_line_item.setVisibility(View.VISIBLE);
        }
        if (position == mLists.size() - 1) {
            holder.end_line_item.setVisibility(View.VISIBLE);
        } else {
            holder.end_line_item.setVisibility(View.GONE);
        }
        holder.mHeadImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //删除优惠券
                delPosition = position;
                // Nothing is removed here; removal waits for OK in the confirmation dialog.
                showNoticeDialog();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mLists == null ? 0 : mLists.size();
    }

    public void addData(List<StorePreviewEntity.CouponsListBean> mLists) {
        if (null == this.mLists) {
            this.mLists = new ArrayList<>();
        }
        this.mLists.addAll(mLists);
        // Ids are appended in the same order as the beans, so index i in ids matches index i in
        // mLists.
        for (StorePreviewEntity.CouponsListBean bean : mLists) {
            ids.add(bean.getCouponid());
        }
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView mInfo;
        public ImageView mHeadImage;
        public TextView end_line_item;
        public TextView start_line_item;

        public ViewHolder(View view) {
            super(view);
            AutoUtils.autoSize(view);
            mInfo = (TextView) view.findViewById(R.id.tv_item);
            mHeadImage = (ImageView) view.findViewById(R.id.iv_delete_item);
            end_line_item = (TextView) view.findViewById(R.id.end_line_item);
            start_line_item = (TextView) view.findViewById(R.id.start_line_item);
        }
    }

    private void showNoticeDialog() {
        if (delDialog == null) {
            delDialog = CommonDialog.createDialog(mContext, true, false, true, true);
            delDialog.setTitleMediate("确认删除该优惠券？");
            delDialog.setTextOk("确定");
            delDialog.setOnDealListener(new CommonDialog.OnDealClickListener() {
                @Override
                public void onOkCallback() {
                    // ArrayList.remove with an int removes by position; the same index is removed
                    // from both lists before the full redraw, which keeps them aligned.
                    mLists.remove(delPosition);
                    ids.remove(delPosition);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancelCallback() {

                }
            });
        }
        // Guards against showing the dialog again while it is already on screen.
        if (!delDialog.isShowing()) {
            delDialog.show();
        }
    }


}
