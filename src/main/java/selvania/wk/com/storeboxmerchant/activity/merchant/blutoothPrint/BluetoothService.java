/*
 * Owns one RFCOMM connection to a printer and one background ConnectThread. connect cancels any
 * pending attempt, closes the old socket and starts a new thread. That thread either hands the
 * socket to connected or reports failure through connectionLost. mState, mSocket, mOutputStream
 * and mConnectThread are shared between the caller's thread and ConnectThread and are changed
 * under this object's lock. write sends bytes only in STATE_CONNECTED.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

/**
 * 蓝牙小票打印机连接（经典蓝牙 SPP）：连接、发送数据、断开。
 * 状态变化通过 handler 通知：what 1 (arg1 为状态)，4 设备名，5 提示文字。
 */
public class BluetoothService {
    private static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB");

    public static final int STATE_NONE = 0;
    public static final int STATE_CONNECTING = 2;
    public static final int STATE_CONNECTED = 3;

    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;

    private final BluetoothAdapter mAdapter;
    /**
     * May be null or replaced through setHandler. Every notify path checks for null, so without a
     * handler the messages are simply dropped.
     */
    private Handler mHandler;
    private ConnectThread mConnectThread;
    private BluetoothSocket mSocket;
    private OutputStream mOutputStream;
    private int mState;

    public BluetoothService(Context context, Handler handler) {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mHandler = handler;
        mState = STATE_NONE;
    }

    public void setHandler(Handler handler) {
        mHandler = handler;
    }

    public synchronized int getState() {
        return mState;
    }

    /**
     * Every state change is posted with the new state in arg1, so listeners see CONNECTING,
     * CONNECTED and NONE in the order they are set.
     */
    private synchronized void setState(int state) {
        mState = state;
        if (mHandler != null) {
            mHandler.obtainMessage(MESSAGE_STATE_CHANGE, state, -1).sendToTarget();
        }
    }

    public synchronized void connect(BluetoothDevice device) {
        if (mConnectThread != null) {
            mConnectThread.cancel();
        }
        // The old socket is closed before the new attempt so that a previous link does not stay
        // open alongside the new one.
        closeSocket();
        setState(STATE_CONNECTING);
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
    }

    private synchronized void connected(BluetoothSocket socket, BluetoothDevice device) throws IOException {
        mConnectThread = null;
        mSocket = socket;
        mOutputStream = socket.getOutputStream();
        if (mHandler != null) {
            // The device name and address are sent before STATE_CONNECTED. A handler that
            // processes messages in order therefore already has the name when the connected state
            // arrives.
            Message msg = mHandler.obtainMessage(MESSAGE_DEVICE_NAME);
            Bundle bundle = new Bundle();
            bundle.putString("device_name", device.getName());
            bundle.putString("lastConnectedDeviceAddress", device.getAddress());
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        setState(STATE_CONNECTED);
    }

    public synchronized void stop() {
        if (mConnectThread != null) {
            mConnectThread.cancel();
            mConnectThread = null;
        }
        closeSocket();
        setState(STATE_NONE);
    }

    public OutputStream getOutputStream() {
        return mOutputStream;
    }

    public void write(byte[] out) {
        OutputStream os;
        // Only the stream reference is read under the lock. The write itself runs outside the
        // lock, so a slow write does not hold up getState, stop or connect.
        synchronized (this) {
            if (mState != STATE_CONNECTED) {
                return;
            }
            os = mOutputStream;
        }
        try {
            os.write(out);
            os.flush();
        } catch (IOException e) {
            // A failed write closes the socket, shows 设备连接已断开 and drops the state to NONE.
            connectionLost("设备连接已断开");
        }
    }

    /**
     * 字号：ESC/POS "GS ! n"，0 正常，1 倍高，16 倍宽，17 倍宽倍高
     */
    public void printSize(int size) {
        write(new byte[]{0x1D, 0x21, (byte) size});
    }

    /**
     * Closes the link, posts the text under the toast key and then sets STATE_NONE, so the toast
     * message is queued ahead of the state change.
     */
    private void connectionLost(String text) {
        closeSocket();
        if (mHandler != null) {
            Message msg = mHandler.obtainMessage(MESSAGE_TOAST);
            Bundle bundle = new Bundle();
            bundle.putString("toast", text);
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
        setState(STATE_NONE);
    }

    private synchronized void closeSocket() {
        if (mSocket != null) {
            try {
                mSocket.close();
            } catch (IOException ignored) {
            }
        }
        mSocket = null;
        mOutputStream = null;
    }

    private class ConnectThread extends Thread {
        private final BluetoothDevice mDevice;
        private BluetoothSocket mmSocket;

        ConnectThread(BluetoothDevice device) {
            mDevice = device;
        }

        @Override
        public void run() {
            if (mAdapter != null) {
                // Discovery is cancelled first because an ongoing device scan slows down an RFCOMM
                // connect.
                mAdapter.cancelDiscovery();
            }
            try {
                mmSocket = mDevice.createRfcommSocketToServiceRecord(SPP_UUID);
                // connect() blocks until the link is made or fails, which is why it runs on this
                // thread.
                mmSocket.connect();
            } catch (IOException e) {
                cancel();
                synchronized (BluetoothService.this) {
                    // If connect() or stop() has since replaced or cleared this thread, the
                    // failure is stale. It is dropped so that it does not reset a newer attempt.
                    if (mConnectThread != this) {
                        return;
                    }
                    mConnectThread = null;
                }
                connectionLost("无法连接设备");
                return;
            }
            try {
                connected(mmSocket, mDevice);
            } catch (IOException e) {
                connectionLost("无法连接设备");
            }
        }

        /**
         * Closing the socket from another thread makes a blocking connect() in run throw, which
         * ends the attempt.
         */
        void cancel() {
            try {
                if (mmSocket != null) {
                    mmSocket.close();
                }
            } catch (IOException ignored) {
            }
        }
    }
}
