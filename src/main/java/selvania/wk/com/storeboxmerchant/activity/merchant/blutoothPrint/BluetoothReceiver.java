/*
 * Reacts to Bluetooth device broadcasts, but only for the saved printer. When that printer drops
 * its link while BluetoothService still reports connected, it resets the service, sets the printer
 * name to 未连接, posts a PrintStateBean on EventBus and starts AutoConnectService.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint;

import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import de.greenrobot.event.EventBus;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintStateBean;

/**
 * 监听蓝牙打印机的连接/断开：已连接的打印机断开时更新打印机状态，并交给 AutoConnectService 重连
 */
public class BluetoothReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        BluetoothDevice device = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        BluetoothService service = StoreApplication.getBluetoothService();
        // Broadcasts for other devices, or those arriving before the application holds a service,
        // are ignored.
        if (device == null || service == null
                || !TextUtils.equals(device.getAddress(), StoreApplication.getInstance().getPrinterLineMAC())) {
            return;
        }
        // The connected-state check keeps a disconnect that the service has already handled from
        // starting the reconnect service again.
        if (BluetoothDevice.ACTION_ACL_DISCONNECTED.equals(intent.getAction()) && service.getState() == BluetoothService.STATE_CONNECTED) {
            service.stop();
            StoreApplication.getInstance().setPrinterLineName("未连接");
            EventBus.getDefault().post(new PrintStateBean("未连接"));
            context.startService(new Intent(context, AutoConnectService.class));
        }
    }
}
