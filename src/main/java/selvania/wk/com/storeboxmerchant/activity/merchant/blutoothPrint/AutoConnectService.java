/*
 * Reconnects the app's shared Bluetooth printer service in the background. Each start waits 120
 * seconds on the IntentService worker, then asks BluetoothService to connect to the saved printer
 * address unless it is already connecting or connected. It also installs a handler that starts
 * this service again when the connection state drops to STATE_NONE. As a result, each failed
 * attempt queues another try after a further two-minute wait.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint;

import android.app.IntentService;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;

public class AutoConnectService extends IntentService {
    /**
     * These three values are read once, when the service instance is created, not on each connect.
     */
    private BluetoothService mBluetoothService = StoreApplication.getBluetoothService();
    private BluetoothAdapter mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
    private String printerMAC = StoreApplication.getInstance().getPrinterLineMAC();

    public AutoConnectService() {
        super("AutoConnectService");
    }

    public AutoConnectService(String name) {
        super(name);
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case BluetoothService.MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        // connection failed: restart the service to try again
                        case BluetoothService.STATE_NONE:
                            Intent service = new Intent(AutoConnectService.this, AutoConnectService.class);//服務
                            startService(service);
                            break;
                    }
                    break;
            }
        }
    };


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            // 120 * 1000 is 120000 milliseconds, that is two minutes before each attempt.
            Thread.sleep(120 * 1000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        connect();
    }

    private void connect() {
        try {
            // If any of the address, the service or the adapter is null, the attempt is skipped
            // and no retry is scheduled here.
            if (printerMAC != null && mBluetoothService != null && mBluetoothAdapter != null) {
                // The handler is set before connecting, so state changes from this attempt reach
                // the retry logic above.
                mBluetoothService.setHandler(mHandler);
                int state = mBluetoothService.getState();
                BluetoothDevice device1 = mBluetoothAdapter.getRemoteDevice(printerMAC);
                // 2 = connecting, 3 = connected
                if (state != BluetoothService.STATE_CONNECTING && state != BluetoothService.STATE_CONNECTED) {
                    mBluetoothService.connect(device1);
                }
            }
        } catch (Exception e) {

        }
    }
}
