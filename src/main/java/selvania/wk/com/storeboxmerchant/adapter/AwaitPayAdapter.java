/*
 * Shows a list of awaiting-payment order entries in a RecyclerView, one layout_await_pay_item row
 * per entry. Callers fill it through addData, which appends and redraws everything, or by editing
 * the list returned from getmList. setmTpye switches a mode that hides or shows the preferential
 * price and its divider on every row at once.
 */
package selvania.wk.com.storeboxmerchant.adapter;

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
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.ShowWaitPayOrderEntity;

public class AwaitPayAdapter extends RecyclerView.Adapter<AwaitPayAdapter.ViewHolder> {

    //数据集合
    private List<ShowWaitPayOrderEntity.ResultBean> mList;

    /**
     * Display mode: 0 hides the preferential price and its divider line, and any other value shows
     * them. It is read on each bind, so a change only takes effect after a refresh.
     */
    private int mTpye;


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_await_pay_item, parent, false);

        return new ViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ShowWaitPayOrderEntity.ResultBean bean = mList.get(position);
        holder.tvServiceItem.setText(bean.getService_item());
        // Market price and unit are joined with a slash, so a price of 30 and a unit of hour read
        // "30/hour".
        holder.tvMarketPriceItem.setText(bean.getMarket_price() + "/" + bean.getPay_number_unit());
        holder.tvPreferentialItem.setText(bean.getMerchant_vip_pay());
        holder.tvNumberItem.setText(bean.getService_end_time_str());
        holder.tvPreferentialItem.setVisibility(mTpye == 0 ? View.GONE : View.VISIBLE);
        holder.tv_line.setVisibility(mTpye == 0 ? View.GONE : View.VISIBLE);
        // The trailing divider is hidden only on the last row; with 3 entries, position 2 gets
        // GONE and positions 0 and 1 get VISIBLE.
        holder.tvEndLine.setVisibility(position == mList.size() - 1 ? View.GONE : View.VISIBLE);

    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    /**
     * The list is created lazily, so the caller always gets a non-null list; edits made through it
     * only show after the caller triggers a notify call.
     */
    public List<ShowWaitPayOrderEntity.ResultBean> getmList() {
        if (null == mList) {
            mList = new ArrayList<>();
        }
        return mList;
    }

    public int getmTpye() {
        return mTpye;
    }

    /**
     * Every row is redrawn because the mode affects all of them.
     */
    public void setmTpye(int mTpye) {
        this.mTpye = mTpye;
        notifyDataSetChanged();
    }

    public void addData(List<ShowWaitPayOrderEntity.ResultBean> list) {
        if (null == mList) {
            mList = new ArrayList<>();
        }

        mList.addAll(list);

        notifyDataSetChanged();

    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_service_item)
        TextView tvServiceItem;
        @BindView(R.id.tv_market_price_item)
        TextView tvMarketPriceItem;
        @BindView(R.id.tv_preferential_item)
        TextView tvPreferentialItem;
        @BindView(R.id.tv_number_item)
        TextView tvNumberItem;
        @BindView(R.id.tv_end_line)
        TextView tvEndLine;
        @BindView(R.id.tv_line)
        TextView tv_line;

        ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            AutoUtils.auto(itemView);
        }
    }


}
