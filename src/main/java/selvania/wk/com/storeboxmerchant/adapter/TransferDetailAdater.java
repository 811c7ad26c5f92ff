/*
 * Lists money-transfer records, where the flag given to the constructor fixes the direction of
 * every row. A flag of 1 shows the incoming labels and a "+" before the fee, a flag of 2 the
 * outgoing labels and a "-". Any other flag leaves the texts as the layout or a recycled row had
 * them. addData with tag 1 replaces the whole list and any other tag appends to it, so the first
 * load must use tag 1 and later pages another tag.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.TransferDetailEntity;

public class TransferDetailAdater extends RecyclerView.Adapter<TransferDetailAdater.ViewHolder> {
    private  Context mContext;
    /**
     * Direction of every row, 1 for incoming and 2 for outgoing; it is set only in the
     * constructor.
     */
    private  int flag;
    private List<TransferDetailEntity.DataBean> mList;

    public TransferDetailAdater(Context mContext, int flag) {
        this.mContext = mContext;
        this.flag=flag;
    }

    //添加数据
    public void addData(int tag, List<TransferDetailEntity.DataBean> list) {
        // Tag 1 keeps the caller's list object itself as the data, so later changes the caller
        // makes to that list show up on the next refresh.
        if (tag == 1) {
            mList = list;
        } else {
            // Appending needs a list already set by an earlier tag-1 call.
            mList.addAll(list);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null or empty list both report 0 rows.
        if (mList != null && mList.size() > 0) {
            return mList.size();
        }
        return 0;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_transfer_detail, null);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // This check mirrors getItemCount, so binding only happens when there is data.
        if (mList != null && mList.size() > 0) {
            if(flag == 1){
                holder.in_out_money.setText("转入金额");
                // The sign is added as text, so a fee of "12.50" shows as "+12.50" here and as
                // "-12.50" in the outgoing branch.
                holder.tv_money.setText("+"+mList.get(position).getFee());
                holder.in_out_time.setText("转入时间");
                holder.tv_time.setText(mList.get(position).getTime());

                holder.tv_number.setText(mList.get(position).getOrderNo());

            }else if(flag == 2){
                holder.in_out_money.setText("转出金额");
                holder.tv_money.setText("-"+mList.get(position).getFee());
                holder.in_out_time.setText("转出时间");
                holder.tv_time.setText(mList.get(position).getTime());
                holder.tv_number.setText(mList.get(position).getOrderNo());
            }
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView in_out_money;
        TextView tv_money;
        TextView in_out_time;
        TextView tv_time;
        //单号
        TextView tv_number;

        //转入来源
        RelativeLayout rlIntoResource;
        TextView tvIntoResource;
        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
             in_out_money=(TextView)itemView.findViewById(R.id.in_out_money);
             tv_money=(TextView)itemView.findViewById(R.id.tv_money);
             in_out_time=(TextView)itemView.findViewById(R.id.in_out_time);
             tv_time =(TextView)itemView.findViewById(R.id.tv_time);
             tv_number =(TextView)itemView.findViewById(R.id.tv_number);
            rlIntoResource = (RelativeLayout) itemView.findViewById(R.id.rl_into_source);
            tvIntoResource = (TextView) itemView.findViewById(R.id.tv_order_resource);

        }
    }
}
