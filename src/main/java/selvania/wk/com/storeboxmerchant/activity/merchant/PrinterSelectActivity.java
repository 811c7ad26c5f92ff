/*
 * Lists the merchant's saved printers and connects to a chosen Bluetooth or Wi-Fi printer.
 * setupViews inflates and binds the layout, and initData builds the adapter and the
 * weak-referenced MyHandler. The presenter then loads the list, which arrives in
 * onGetPrinterSuccess. Each row's buttons connect, open AddPrinterActivity to edit, or confirm and
 * request deletion. Connection results come back as Messages to MyHandler, which calls
 * doAfterConnect to store the printer, post its name on EventBus and close the screen. Static
 * fields hold the chosen entity and the connected device so the static handler can read them.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.adapter.shopOrder.PrinterSelectAdapter;
import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.base.BaseActivity;
import selvania.wk.com.storeboxmerchant.entity.PrinterFreshBean;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.eventMessage.PrintStateBean;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.PrinterSelectView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.PrinterSelectPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.Pos;
import selvania.wk.com.storeboxmerchant.utils.SharePreferenceUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.WifiPrinterUtil;
import selvania.wk.com.storeboxmerchant.views.CommonDialog;

/**
 * 打印机列表
 */

public class PrinterSelectActivity extends MvpActivity<PrinterSelectPresenter> implements PrinterSelectView {

    /**
     * Public because PrinterSelectActivity$$ViewBinder assigns these fields directly and nulls
     * them on unbind.
     */
    @BindView(R.id.rl_printer)
    public RecyclerView mRvPrinter;
    @BindView(R.id.swipelayout)
    public SwipeRefreshLayout mSwipLayout;
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;
    @BindView(R.id.tv_cancel)
    public TextView mTvAddPrinter;
    @BindView(R.id.no_data)
    public RelativeLayout mRlNoData;

    /**
     * Message.what codes that both handlers switch on. MESSAGE_WIFI lies outside 1 to 5, so a
     * Wi-Fi result is never mistaken for a Bluetooth message.
     */
    public static final int MESSAGE_STATE_CHANGE = 1;
    public static final int MESSAGE_READ = 2;
    public static final int MESSAGE_WRITE = 3;
    public static final int MESSAGE_DEVICE_NAME = 4;
    public static final int MESSAGE_TOAST = 5;
    public static final int MESSAGE_WIFI = 1212;

    // 往 Intent 设置属性 DEVICE_NAME 的时候用到的 key
    public static final String DEVICE_NAME = "device_name";
    public static final String TOAST = "toast"; //用来设置提示的 key
    /**
     * Intent extra holding the current printer as JSON; initData parses it into
     * printerSelectEntity.
     */
    public static final String PRINTER_NAME = "printer_name";

    /**
     * Replaced whole by onGetPrinterSuccess. Row clicks index into whatever list is current, so
     * positions must match what the adapter shows.
     */
    private List<PrinterSelectEntity> list = new ArrayList<>();
    private PrinterSelectAdapter adapter;
    // 用于判断连接的打印机是否是被删除的
    private String deletePrinterName;
    /**
     * Static so the static MyHandler can pass the printer being connected to doAfterConnect; it is
     * set on every connect click.
     */
    static PrinterSelectEntity entity;
    /**
     * The printer from the PRINTER_NAME extra, or null; after a delete its name is compared with
     * deletePrinterName.
     */
    private PrinterSelectEntity printerSelectEntity = null;
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Also stored in StoreApplication so one service instance is reused; each Bluetooth connect
     * points its handler at this activity's MyHandler.
     */
    public static BluetoothService mService;
    private static BluetoothDevice mBluetoothDevice;
    private WifiPrinterUtil wifiPrinterUtil;
    private Pos pos;
    private MyHandler handler;
    /**
     * Static so both handlers, including the static MyHandler, can read and update the last
     * reported device name and address.
     */
    private static String mConnectedDeviceName;
    private static String mConnectedDeviceAddress;

    /**
     * Turns Bluetooth state into PrintStateBean text on EventBus and a status line in
     * StoreApplication; unlike MyHandler it never ends the screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MESSAGE_STATE_CHANGE:
                    switch (msg.arg1) {
                        case BluetoothService.STATE_CONNECTED: //已连接
                            EventBus.getDefault().post(new PrintStateBean("设备型号:" + mConnectedDeviceName));
                            StoreApplication.getInstance().setPrinterLineName("设备型号:" + mConnectedDeviceName);
                            if (mBluetoothDevice != null) {
                                StoreApplication.getInstance().setPrinterLineMAC(mBluetoothDevice.getAddress());
                            }
                            break;
                        case BluetoothService.STATE_CONNECTING: //正在连接
                            EventBus.getDefault().post(new PrintStateBean("正在连接..."));
                            break;
                        case BluetoothService.STATE_NONE: //无连接
                            EventBus.getDefault().post(new PrintStateBean("无连接"));
                            break;
                    }
                    break;
                case MESSAGE_DEVICE_NAME:
                    // The name comes from the bundle under DEVICE_NAME, and the address under
                    // "lastConnectedDeviceAddress" is written to shared preferences under the same
                    // key.
                    mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                    showToast("连接至" + mConnectedDeviceName);
                    EventBus.getDefault().post(new PrintStateBean("设备型号:" + mConnectedDeviceName));
                    StoreApplication.getInstance().setPrinterLineName("设备型号:" + mConnectedDeviceName);
                    mConnectedDeviceAddress = msg.getData().getString("lastConnectedDeviceAddress");
                    SharePreferenceUtil.putString(BaseActivity.mContext, "lastConnectedDeviceAddress", mConnectedDeviceAddress);
                    break;
                case MESSAGE_TOAST:
                    // A toast message is treated as a lost or failed connection, so the status
                    // resets to not connected.
                    showToast(msg.getData().getString(TOAST));
                    EventBus.getDefault().post(new PrintStateBean("未连接"));
                    StoreApplication.getInstance().setPrinterLineName("未连接");
                    break;
            }
        }
    };

    /**
     * Static, with a weak reference, so queued messages do not keep a finished activity alive. If
     * the activity is gone, the global status is still updated but doAfterConnect is skipped.
     */
    private static class MyHandler extends Handler {
        WeakReference<PrinterSelectActivity> mWeakReferenceActivity;

        public MyHandler(PrinterSelectActivity activity) {
            this.mWeakReferenceActivity = new WeakReference<PrinterSelectActivity>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mWeakReferenceActivity != null) {
                PrinterSelectActivity activity = mWeakReferenceActivity.get();
                switch (msg.what) {
                    case MESSAGE_STATE_CHANGE:
                        switch (msg.arg1) {
                            case BluetoothService.STATE_CONNECTED: //已连接
                                StoreApplication.getInstance().setPrinterLineName("设备型号:" + mConnectedDeviceName);
                                if (mBluetoothDevice != null) {
                                    StoreApplication.getInstance().setPrinterLineMAC(mBluetoothDevice.getAddress());
                                }
                                // Both STATE_CONNECTED and MESSAGE_DEVICE_NAME call doAfterConnect
                                // with success for the static entity.
                                if (activity != null) activity.doAfterConnect(true, entity);
                                break;
                        }
                        break;

                    case MESSAGE_DEVICE_NAME:
                        mConnectedDeviceName = msg.getData().getString(DEVICE_NAME);
                        StoreApplication.getInstance().setPrinterLineName("设备型号:" + mConnectedDeviceName);
                        mConnectedDeviceAddress = msg.getData().getString("lastConnectedDeviceAddress");
                        SharePreferenceUtil.putString(mContext, "lastConnectedDeviceAddress", mConnectedDeviceAddress);
                        if (activity != null) activity.doAfterConnect(true, entity);
                        break;
                    // Any MESSAGE_TOAST counts as a failed connection: the progress dialog closes
                    // and the screen stays open.
                    case MESSAGE_TOAST:
                        StoreApplication.getInstance().setPrinterLineName("未连接");
                        if (activity != null) activity.doAfterConnect(false, entity);
                        break;
                    //wifi
                    case MESSAGE_WIFI:
                        // Wi-Fi results carry both the outcome and the printer in the bundle, put
                        // there by the worker thread in setListener.
                        Bundle bundle = msg.getData();
                        if (activity != null) activity.doAfterConnect(bundle.getBoolean("isConnect"), (PrinterSelectEntity) bundle.getParcelable("printerEntity"));
                        break;
                }

            }

        }
    }

    @Override
    protected PrinterSelectPresenter createPresenter() {
        return new PrinterSelectPresenter(this, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void setupViews() {
        // Views must be bound before initData writes to them, and initData must create the adapter
        // before the presenter's result reaches onGetPrinterSuccess.
        setContentView(R.layout.activity_printer_select_layout);
        ButterKnife.bind(this);
        initData();
        mvpPresenter.printerSelect();
    }

    /**
     * Clicks arrive through the view binder's debounced listeners as well as this annotation.
     */
    @OnClick({R.id.btn_back, R.id.tv_cancel})
    public void OnClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_cancel:
                Intent intent = new Intent(PrinterSelectActivity.this, AddPrinterActivity.class);
                // The type extra separates this from the edit path, which sends "EDIT" together
                // with the printer.
                intent.putExtra("type", "ADD");
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setListener() {
        // Needs the adapter created in initData; id tells which button in the row at position was
        // pressed.
        adapter.setOnItemClickListener(new PrinterSelectAdapter.OnItemClicklistener() {
            @Override
            public void onItemClick(final int position, int id) {
                switch (id) {
                    case R.id.item_btn_connect:
                        // Connect goes ahead only when isFastClick returns true, the same test the
                        // edit and delete buttons use in positive form.
                        if (!DoubleClickUtils.isFastClick()) {
                            return;
                        }
                        entity = list.get(position);
                        // Rows whose type_name equals the Bluetooth label take the Bluetooth path;
                        // every other type is handled as Wi-Fi.
                        if (TextUtils.equals(entity.type_name, getString(R.string.printer_bluetooth))) {
                            // entity.device is the address later passed to getRemoteDevice; an
                            // empty one is refused before any progress UI appears.
                            if (TextUtils.isEmpty(entity.device)) {
                                ToastUtil.show(PrinterSelectActivity.this, "蓝牙地址无效,请重新编辑");
                                return;
                            }
                            showProgress();
                            // Reuses the app-wide service when there is one and sends its
                            // callbacks to this activity's MyHandler; otherwise it creates one and
                            // registers it with StoreApplication.
                            mService = StoreApplication.getBluetoothService();
                            if (null == mService) {
                                mService = new BluetoothService(PrinterSelectActivity.this, handler);
                                StoreApplication.setBluetoothService(mService);
                            } else {
                                mService.setHandler(handler);
                            }

                            mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                            // A null default adapter means the device has no Bluetooth; progress
                            // is closed because no callback will follow.
                            if (mBluetoothAdapter == null) {
                                Toast.makeText(PrinterSelectActivity.this, "您的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
                                closeProgress();
                            } else {
                                mBluetoothDevice = mBluetoothAdapter.getRemoteDevice(entity.device);
                                // The outcome arrives later as handler messages, which end in
                                // doAfterConnect.
                                mService.connect(mBluetoothDevice);
                            }
                            //连接wifi打印机
                        } else {
                            // The socket work then runs on a new thread, and its result is posted
                            // to MyHandler so that doAfterConnect runs on the main thread.
                            showProgress();
                            // 启动wifi打印机
                            new Thread() {
                                public void run() {
                                    try {
                                        // The port string is parsed to an int here, and "GBK" is
                                        // the encoding handed to WifiPrinterUtil.
                                        wifiPrinterUtil = new WifiPrinterUtil(entity.ip, Integer.parseInt(entity.port), "GBK");
                                        Bundle bundle = new Bundle();
                                        Message msg = new Message();
                                        bundle.putParcelable("printerEntity", entity);
                                        // isSocketConnect sets the isConnect flag; the entity
                                        // travels in the bundle as a Parcelable, so MyHandler
                                        // reads it from the message.
                                        if (wifiPrinterUtil.isSocketConnect()) {
                                            bundle.putBoolean("isConnect", true);
                                        } else {
                                            bundle.putBoolean("isConnect", false);
                                        }
                                        msg.setData(bundle);
                                        msg.what = MESSAGE_WIFI;
                                        handler.sendMessage(msg);
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }.start();
                        }
                        break;

                    case R.id.item_btn_edit:
                        if (DoubleClickUtils.isFastClick()) {
                            Intent intent = new Intent(PrinterSelectActivity.this, AddPrinterActivity.class);
                            intent.putExtra("type", "EDIT");
                            // The cast requires PrinterSelectEntity to be Parcelable;
                            // AddPrinterActivity receives it under "printer".
                            intent.putExtra("printer", (Parcelable) list.get(position));
                            startActivity(intent);
                        }
                        break;
                    case R.id.item_btn_delete:
                        if (DoubleClickUtils.isFastClick()) {
                            CommonDialog dialog = CommonDialog.createDialog(PrinterSelectActivity.this, false, true, true, true);
                            dialog.setMessageMediate("您确定要删除此打印机吗？")
                                    .setOnDealListener(new CommonDialog.OnDealClickListener() {
                                        @Override
                                        public void onOkCallback() {
                                            // position is read when OK is pressed, from the list
                                            // current at that moment. The name is kept so
                                            // onDeletePrinterSuccess can tell whether the printer
                                            // from PRINTER_NAME was deleted.
                                            deletePrinterName = list.get(position).name;
                                            mvpPresenter.deletePrinter(list.get(position).id);
                                        }

                                        @Override
                                        public void onCancelCallback() {

                                        }
                                    })
                                    .show();
                        }
                        break;
                }
            }
        });
    }

    /**
     * On success it saves the printer as JSON under "printer_connected_success", posts its name on
     * EventBus and calls finishActivity; on failure only the progress dialog closes. entity must
     * be non-null when isConnected is true.
     */
    public void doAfterConnect(boolean isConnected, PrinterSelectEntity entity) {
        closeProgress();
        if (isConnected) {
            finishActivity(this);
            SharePreferenceUtil.putString(this, "printer_connected_success", new Gson().toJson(entity));
            EventBus.getDefault().post(new PrintStateBean(entity.name));
        }
    }

    @TargetApi(Build.VERSION_CODES.M)
    public void initData() {
        // The extra is optional; without it printerSelectEntity stays null and the adapter is
        // given null.
        if (!TextUtils.isEmpty(getIntent().getStringExtra(PRINTER_NAME))) {
            printerSelectEntity = new Gson().fromJson(getIntent().getStringExtra(PRINTER_NAME), PrinterSelectEntity.class);
        }
        // Created on the main thread, so the default Handler constructor binds MyHandler to the
        // main looper and worker-thread results are handled there.
        handler = new MyHandler(this);

        mTvTitle.setText(getString(R.string.printer_list));
        mTvAddPrinter.setText(getString(R.string.add_printer));
        mTvAddPrinter.setVisibility(View.VISIBLE);
        // Pull-to-refresh is turned off, so the list reloads only through printerSelect calls.
        mSwipLayout.setRefreshing(false);
        mSwipLayout.setEnabled(false);
        // The adapter starts with the empty list; later data reaches it through updateAdapter.
        adapter = new PrinterSelectAdapter(list, PrinterSelectActivity.this, printerSelectEntity);
        mRvPrinter.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mRvPrinter.setAdapter(adapter);
    }

    @Override
    public void onGetPrinterFailurea(String message) {
        showToast(message);
    }

    @Override
    public void onGetPrinterSuccess(List<PrinterSelectEntity> list) {
        // The field is replaced even by an empty result, so later row clicks index into the new
        // list.
        this.list = list;
        // For example, 0 printers shows the no-data view and hides the list without touching the
        // adapter, while 3 printers show the list and pass all 3 to updateAdapter. A null list
        // takes the else branch.
        if (this.list != null && this.list.size() == 0) {
            mRlNoData.setVisibility(View.VISIBLE);
            mRvPrinter.setVisibility(View.INVISIBLE);
        } else {
            mRlNoData.setVisibility(View.INVISIBLE);
            mRvPrinter.setVisibility(View.VISIBLE);
            adapter.updateAdapter(this.list);
        }
    }

    @Override
    public void onDeletePrinterFailurea(String message, int code) {
        showToast(message);
    }

    @Override
    public void onDeletePrinterSuccess(String message) {
        // For example, if the screen was opened with printer "A" and "A" is deleted, a
        // PrinterFreshBean with fresh set to true is posted; deleting any other printer posts
        // nothing. The list is reloaded either way.
        if (printerSelectEntity != null && TextUtils.equals(printerSelectEntity.name, deletePrinterName)) {
            PrinterFreshBean freshBean = new PrinterFreshBean();
            freshBean.setFresh(true);
            EventBus.getDefault().post(freshBean);
        }
        mvpPresenter.printerSelect();
    }

    /**
     * EventBus 2 calls methods named onEventMainThread on the main thread; any posted
     * PrinterSelectEntity reloads the list, whatever its content.
     */
    public void onEventMainThread(PrinterSelectEntity bean) {
        mvpPresenter.printerSelect();
    }

}
