/*
 * Lists saved printers and gives each row delete, edit and connect buttons. Rows show either a
 * Bluetooth device or a Wi-Fi address and port, depending on the printer's type name. Every button
 * shares the adapter as its click handler. Bind stores the row position in each button's tag, and
 * onClick passes that position and the button's view id to one item listener. The printer given to
 * the constructor marks the current one, and its row's connect button reads as reconnect.
 */
package selvania.wk.com.storeboxmerchant.adapter.shopOrder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;

/**
 * desc   : 打印机选择适配器
 */

public class PrinterSelectAdapter extends RecyclerView.Adapter<PrinterSelectAdapter.PrinterSelectViewHolder>  implements View.OnClickListener {

    /**
     * Replaced wholesale by the constructor and updateAdapter, so the initial empty list is used
     * only if nothing is passed.
     */
    private List<PrinterSelectEntity> list = new ArrayList<>();
    private OnItemClicklistener itemClicklistener;
    private Context mContext;
    /**
     * The current printer. Rows matching it show the reconnect label; a null value leaves the
     * button text unset by bind.
     */
    private PrinterSelectEntity printerSelectEntity;

    public PrinterSelectAdapter(List<PrinterSelectEntity> list, Context context,PrinterSelectEntity printerSelectEntity) {
        this.list = list;
        mContext = context;
        this.printerSelectEntity = printerSelectEntity;
    }

    /**
     * 刷新数据
     */
    public void updateAdapter(List<PrinterSelectEntity> printerSelectEntities) {
        // Takes the caller's list itself and redraws all rows. A null list shows no rows.
        this.list = printerSelectEntities;
        notifyDataSetChanged();
    }

    @Override
    public PrinterSelectViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the stored context rather than the parent's.
        View item = LayoutInflater.from(mContext).inflate(R.layout.item_printer_select_layout, parent, false);
        PrinterSelectViewHolder itemViewHolder = new PrinterSelectViewHolder(item);
        // Listeners are set once per created holder, not per bind. The position changes on each
        // bind, so it is passed through the tags.
        itemViewHolder.mBtnDelete.setOnClickListener(this);
        itemViewHolder.mBtnEdit.setOnClickListener(this);
        itemViewHolder.mBtnConnect.setOnClickListener(this);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final PrinterSelectViewHolder holder, final int position) {
        // These tags are what onClick casts back to Integer, so they must be set on every bind.
        holder.mBtnDelete.setTag(position);
        holder.mBtnEdit.setTag(position);
        holder.mBtnConnect.setTag(position);
        PrinterSelectEntity printerSelectEntity = list.get(position);
        // Empty values show as blank text. Otherwise a " : " prefix is added, so "USB" becomes " :
        // USB".
        holder.mTvPrinterType.setText(TextUtils.isEmpty(printerSelectEntity.type_name) ? "" : (" : " + printerSelectEntity.type_name));
        holder.mTvPrinterName.setText(TextUtils.isEmpty(printerSelectEntity.name) ? "" : (" : " + printerSelectEntity.name));
        // A printer is treated as Bluetooth when its type name equals the localized Bluetooth
        // string. Every other type takes the Wi-Fi layout.
        if (TextUtils.equals(printerSelectEntity.type_name, mContext.getString(R.string.printer_bluetooth))) {
            holder.mllEquipment.setVisibility(View.VISIBLE);
            holder.mRlWifiLayout.setVisibility(View.INVISIBLE);
            // For Bluetooth rows the ip field supplies the device text. It is always prefixed,
            // even when empty or null.
            String device = printerSelectEntity.ip;
            holder.mTvDevice.setText(" : " + device);
            if(this.printerSelectEntity != null ){
                // A Bluetooth row matches the current printer on both ip and device.
                if(TextUtils.equals(printerSelectEntity.ip,this.printerSelectEntity.ip)
                        && TextUtils.equals(this.printerSelectEntity.device,printerSelectEntity.device)){
                    holder.mBtnConnect.setText(mContext.getText(R.string.printer_reconnect));
                }else{
                    holder.mBtnConnect.setText(mContext.getText(R.string.printer_connect));
                }
            }
        } else {
            holder.mllEquipment.setVisibility(View.INVISIBLE);
            holder.mRlWifiLayout.setVisibility(View.VISIBLE);
            holder.mTvPrinterIP.setText(TextUtils.isEmpty(printerSelectEntity.ip) ? "" : (" : " + printerSelectEntity.ip));
            holder.mTvPrinterPort.setText(TextUtils.isEmpty(printerSelectEntity.port) ? "" : (" : " +printerSelectEntity.port));
            if(this.printerSelectEntity != null){
                // A Wi-Fi row matches the current printer on both name and ip.
                if(TextUtils.equals(this.printerSelectEntity.name,printerSelectEntity.name) && TextUtils.equals(this.printerSelectEntity.ip,printerSelectEntity.ip)){
                    holder.mBtnConnect.setText(mContext.getText(R.string.printer_reconnect));
                }else{
                    holder.mBtnConnect.setText(mContext.getText(R.string.printer_connect));
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 0 for both a null list and an empty one.
        return list != null && list.size() > 0 ? list.size() : 0;
    }

    @Override
    public void onClick(View v) {
        // The view id tells the listener which of the three buttons was pressed. The tag gives the
        // row position set at bind time.
        itemClicklistener.onItemClick((Integer) v.getTag(), v.getId());
    }

    class PrinterSelectViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_tv_printer_name)
        TextView mTvPrinterName;
        @BindView(R.id.item_tv_type_name)
        TextView mTvPrinterType;
        @BindView(R.id.item_tv_wifi_ip)
        TextView mTvPrinterIP;
        @BindView(R.id.item_tv_wifi_port)
        TextView mTvPrinterPort;
        @BindView(R.id.item_tv_equipment_name)
        TextView mTvDevice;
        @BindView(R.id.item_btn_delete)
        Button mBtnDelete;
        @BindView(R.id.item_btn_edit)
        Button mBtnEdit;
        @BindView(R.id.item_btn_connect)
        Button mBtnConnect;
        @BindView(R.id.item_ll_equipment)
        LinearLayout mllEquipment;
        @BindView(R.id.item_rl_wifi)
        RelativeLayout mRlWifiLayout;

        PrinterSelectViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView through the binder class, so every listed
            // id must exist in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClicklistener {
        /**
         * viewId is one of the three button ids, so one handler can tell delete, edit and connect
         * apart.
         */
        void onItemClick(int position, int viewId);
    }

    public void setOnItemClickListener(OnItemClicklistener itemClicklistener) {
        // Must be set before any button is pressed, since onClick calls it without a null check.
        this.itemClicklistener = itemClicklistener;
    }
}
