/*
 * Lists banks by name and hands the tapped bank back to the caller through OnBankClickListener.
 * setmBank_list swaps in a new list and redraws all rows. The listener passed to the constructor
 * receives the DataBean at the tapped row.
 */
package selvania.wk.com.storeboxmerchant.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.autolayout.utils.AutoUtils;
import selvania.wk.com.storeboxmerchant.entity.merchant.BankListEntity;

public class DepositBankAdapter extends RecyclerView.Adapter<DepositBankAdapter.ViewHolder> {

    private OnBankClickListener onBankClickListener;
    private List<BankListEntity.DataBean> mBank_list;

    public DepositBankAdapter(OnBankClickListener onBankClickListener) {
        this.onBankClickListener = onBankClickListener;
    }

    public void setmBank_list(List<BankListEntity.DataBean> bank_list) {
        mBank_list = bank_list;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the city-name row layout; the bank name goes into its tv_theme text view.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_city_name, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.tvTheme.setText(mBank_list.get(position).getName());
        // A new click listener is set on each bind, so a recycled row reports the bank for the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBankClickListener.onSelectBank(mBank_list.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        // A null list means no rows until setmBank_list is called.
        return mBank_list == null ? 0 : mBank_list.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTheme;
        RelativeLayout rlClick;

        public ViewHolder(View itemView) {
            super(itemView);
            AutoUtils.autoSize(itemView);
            tvTheme = itemView.findViewById(R.id.tv_theme);
            // rlClick is looked up, but clicks are taken on the whole itemView.
            rlClick = itemView.findViewById(R.id.rl_click);
        }
    }

    public interface OnBankClickListener {
        void onSelectBank(BankListEntity.DataBean bean);
    }
}
