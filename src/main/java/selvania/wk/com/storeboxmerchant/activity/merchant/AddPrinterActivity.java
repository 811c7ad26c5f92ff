/*
 * Form screen for adding or editing a printer: the user names it, picks Bluetooth, Wi‑Fi or port,
 * and supplies either a Bluetooth device chosen from a list or an IP address and port. initData,
 * run after view binding, uses the "type" extra to decide between add and edit, and in edit mode
 * it fills the form from a PrinterSelectEntity extra. The Bluetooth list combines bonded devices
 * with ones that mReceiver reports during discovery, each shown as "name mac:address"; tapping a
 * row splits that text back into name and address. Saving validates the input and hands it to the
 * presenter, whose callbacks show a toast and, on success, post the entity on EventBus and close
 * the screen.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.drawable.AnimationDrawable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import de.greenrobot.event.EventBus;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.mvp.MvpActivity;
import selvania.wk.com.storeboxmerchant.mvp.engine.merchant.AddPrinterView;
import selvania.wk.com.storeboxmerchant.mvp.presenter.merchant.AddPrinterPresenter;
import selvania.wk.com.storeboxmerchant.utils.DoubleClickUtils;
import selvania.wk.com.storeboxmerchant.utils.StringUtil;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;
import selvania.wk.com.storeboxmerchant.utils.inputFilter.EnglishCharFilter;

/**
 * 添加打印机设备
 */

public class AddPrinterActivity extends MvpActivity<AddPrinterPresenter> implements AddPrinterView {
    /**
     * Gates the debug log line in doDiscovery.
     */
    private static final boolean D = true;
    /**
     * The "type" extra holds ADD for a new printer; any other value, or none, leads to edit mode,
     * which reads the "printer" extra.
     */
    public static final String EDIT = "EDIT";
    public static final String type = "type";
    public static final String ADD = "ADD";
    public static final String printerEntity = "printer";
    /**
     * Parsed from the entity in edit mode and left at 0 when adding; passed to the presenter
     * either way.
     */
    public int id = 0;
    @BindView(R.id.et_printer_name)
    public EditText mEtPrinterName;
    @BindView(R.id.image_bluetooth)
    public ImageView mIvBlueTooth;
    @BindView(R.id.image_wifi)
    public ImageView mIvWifi;
    @BindView(R.id.image_port)
    public ImageView mIvPort;
    @BindView(R.id.et_printer_ip)
    public EditText mEtIp;
    @BindView(R.id.et_printer_port)
    public EditText mEtPort;
    @BindView(R.id.lv_bluetooth)
    public ListView mLvData;
    @BindView(R.id.tv_device)
    public TextView mTvDevice;
    @BindView(R.id.rl_bluetooth_container)
    public RelativeLayout mRlBlurtooth;
    @BindView(R.id.rl_wifi_contatiner)
    public RelativeLayout mRlWifi;
    @BindView(R.id.rl_port_contatiner)
    public RelativeLayout mRlPort;
    @BindView(R.id.btn_back)
    public LinearLayout mLLBack;
    @BindView(R.id.tv_cancel)
    public TextView mTvSave;
    @BindView(R.id.tv_srearch)
    public TextView mTvSearch;
    @BindView(R.id.rl_no_printer)
    public RelativeLayout mRlNoData;
    @BindView(R.id.title)
    public TextView mTvTitle;
    @BindView(R.id.rl_wifi_setting)
    public RelativeLayout mRlWifiSetting;//wifi设置布局
    @BindView(R.id.rl_equipment)
    public RelativeLayout mRlBlurtoothSetting;//蓝牙设置布局
    @BindView(R.id.iv_loadSearch)
    public ImageView ivLoadSearch;
    /**
     * Address text from the chosen list row or from the edited entity; it keeps its last value
     * when a non-Bluetooth type is saved.
     */
    public String device;  //设备编号
    public String name; //打印设备名称
    /**
     * Stays null when adding; onSavePrinterSuccess then posts a new empty entity instead.
     */
    public PrinterSelectEntity entity = null;
    /**
     * Holds one of three localized strings, and save logic compares it against getString results,
     * so these must match exactly.
     */
    public String printerType;//打印设备类型
    /**
     * Address of the device
     */
    public static String EXTRA_DEVICE_ADDRESS = "device_address";//地址
    /**
     * 连接的蓝牙设备的地址
     */
    private String mConnectedDeviceAddress = null;
    /**
     * 打印机ip地址或蓝牙设备名
     */
    String ip;
    /**
     * 蓝牙管理
     */
    public static BluetoothService mService;
    private BluetoothDevice mBluetoothDevice;
    /**
     * 本地蓝牙适配器
     */
    private BluetoothAdapter mBluetoothAdapter = null;
    /**
     * Last device reported by the discovery receiver.
     */
    BluetoothDevice devices;
    @BindView(R.id.tv_wifi)
    public TextView mTVWiFi;
    @BindView(R.id.tv_bluetooth)
    public TextView mTvBlueTooth;
    /**
     * Name part of the chosen row; for Bluetooth printers it is sent to the presenter in the ip
     * slot.
     */
    private String bluetootheDeviceName;//蓝牙设备的名字

    // Member fields
    private BluetoothAdapter mBtAdapter;
    /**
     * 设备列表
     */
    private ArrayAdapter<String> mNewDevicesArrayAdapter;

    /**
     * The presenter is handed this activity, which implements AddPrinterView.
     */
    @Override
    protected AddPrinterPresenter createPresenter() {
        return new AddPrinterPresenter(this, this);
    }

    @Override
    protected void setupViews() {
        // The content view must be set before binding, and binding must finish before initData
        // reads the fields.
        setContentView(R.layout.activity_add_priter_layout);
        ButterKnife.bind(this);
        initData();
    }

    /**
     * Each mode row sets printerType, marks its own icon as selected and shows the matching
     * settings panel; Wi‑Fi and port share the IP/port panel.
     */
    @OnClick({R.id.btn_back, R.id.tv_cancel, R.id.rl_bluetooth_container, R.id.rl_wifi_contatiner, R.id.tv_srearch, R.id.rl_port_contatiner})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_bluetooth_container://选择蓝牙打印机
                printerType = getString(R.string.printer_bluetooth);
                mIvBlueTooth.setBackgroundResource(R.mipmap.icon_image_select);//选中
                mIvWifi.setBackgroundResource(R.mipmap.icon_image_un_select);//未选中
                mIvPort.setBackgroundResource(R.mipmap.icon_image_un_select);//未选中
                mRlWifiSetting.setVisibility(View.INVISIBLE);
                mRlBlurtoothSetting.setVisibility(View.VISIBLE);
                // The enable request is started with startActivity and not for a result, so
                // initBlutooth runs at once whether or not the user agrees.
                if (mBluetoothAdapter != null && !mBluetoothAdapter.isEnabled()) {
                    Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivity(enableBtIntent);
                }
                initBlutooth();
                break;
            case R.id.rl_port_contatiner://选择端口打印机
                printerType = getString(R.string.printer_port);
                mIvPort.setBackgroundResource(R.mipmap.icon_image_select);
                mIvBlueTooth.setBackgroundResource(R.mipmap.icon_image_un_select);
                mIvWifi.setBackgroundResource(R.mipmap.icon_image_un_select);
                mRlBlurtoothSetting.setVisibility(View.INVISIBLE);
                mRlWifiSetting.setVisibility(View.VISIBLE);
                break;
            case R.id.rl_wifi_contatiner://选择wifi打印机
                printerType = getString(R.string.printer_wifi);
                mIvWifi.setBackgroundResource(R.mipmap.icon_image_select);
                mIvBlueTooth.setBackgroundResource(R.mipmap.icon_image_un_select);
                mIvPort.setBackgroundResource(R.mipmap.icon_image_un_select);
                mRlBlurtoothSetting.setVisibility(View.INVISIBLE);
                mRlWifiSetting.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_cancel://保存
                // Save goes ahead only when DoubleClickUtils.isFastClick returns true.
                if (!DoubleClickUtils.isFastClick()) {
                    return;
                } else {
                    if (TextUtils.isEmpty(mEtPrinterName.getText().toString())) {
                        showToast(getString(R.string.printer_name_not_null));
                    } else {
                        // For Bluetooth, the device text must be non-empty and must not contain
                        // the hint text, meaning a row was picked; the empty branch falls through
                        // to the presenter call.
                        if (TextUtils.equals(printerType, getString(R.string.printer_bluetooth))) {
                            ip = bluetootheDeviceName;
                            if (!mTvDevice.getText().toString().contains(getString(R.string.printer_equipment_hint)) && !TextUtils.isEmpty(mTvDevice.getText().toString())) {
                            } else {
                                device = "";
                                ToastUtil.show(AddPrinterActivity.this, "请选择附近打印机设备");
                                return;
                            }
                        } else {
                            // For Wi‑Fi and port, the IP must be non-empty and pass
                            // StringUtil.checkIpAddress; the local boolean hides the field, hence
                            // this.ip.
                            if (TextUtils.isEmpty(mEtIp.getText().toString())) {
                                ToastUtil.show(AddPrinterActivity.this, "请输入正确ip地址");
                                return;
                            } else {
                                boolean ip = StringUtil.checkIpAddress(mEtIp.getText().toString());
                                if (ip) {
                                    this.ip = mEtIp.getText().toString();
                                } else {
                                    ToastUtil.show(AddPrinterActivity.this, "ip地址格式不正确");
                                    return;
                                }
                            }
                        }
                        // The port is sent as typed, possibly empty, with no check.
                        mvpPresenter.printerSelect(mEtPrinterName.getText().toString(), this.id, this.ip, mEtPort.getText().toString(), this.device, printerType);
                    }
                }
                break;
            case R.id.tv_srearch://搜索
                // blueadapter is read once when the activity is constructed, so these checks use
                // that reference.
                if (blueadapter == null) {
                    showToast("该设备没有蓝牙功能");
                    return;
                }
                if (!blueadapter.isEnabled()) {
                    showToast("请先打开蓝牙");
                    return;
                }
                // The search button is swapped for the spinning animation; the receiver reverses
                // this when discovery finishes.
                mTvSearch.setVisibility(View.GONE);
                ivLoadSearch.setVisibility(View.VISIBLE);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivLoadSearch.getBackground();
                animationDrawable.start();
                // doDiscovery runs before mBtAdapter is reassigned below, so it uses the adapter
                // stored by initBlutooth. The list is then reset to bonded devices, and clearing
                // isHavelist lets previously found addresses be listed again.
                doDiscovery();
                mNewDevicesArrayAdapter.clear();
                isHavelist.clear();
                mBtAdapter = BluetoothAdapter.getDefaultAdapter();
                pairedDevices = mBtAdapter.getBondedDevices();
                if (pairedDevices.size() > 0) {
                    for (BluetoothDevice device : pairedDevices) {
                        mNewDevicesArrayAdapter.add(device.getName() + " mac:" + device.getAddress());
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Start device discover with the BluetoothAdapter
     */
    private void doDiscovery() {
        // A discovery already in progress is cancelled before a new one starts; with a null
        // adapter only the title changes.
        if (D)
            Log.d(getClass().getName(), "doDiscovery()...");
        // Indicate scanning in the title
        setProgressBarIndeterminateVisibility(true);
        setTitle("扫描设备...");


        // If we're already discovering, stop it
        if (mBtAdapter != null) {
            if (mBtAdapter.isDiscovering()) {
                mBtAdapter.cancelDiscovery();
            }
            // Request discover from BluetoothAdapter
            mBtAdapter.startDiscovery();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling discovery keeps the adapter from scanning on after the screen is gone.
        super.onDestroy();
        // Unregister broadcast listeners
        this.unregisterReceiver(mReceiver);

        // Make sure we're not doing discovery anymore
        if (mBtAdapter != null) {
            mBtAdapter.cancelDiscovery();
        }
    }

    /**
     * Each call builds a fresh list adapter, so every Bluetooth selection resets the list to
     * bonded devices only.
     */
    private void initBlutooth() {
        // 初始化设备
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // 设备不支持蓝牙时提示
        if (mBluetoothAdapter == null) {
            Toast.makeText(this, "您的设备不支持蓝牙", Toast.LENGTH_SHORT).show();
            return;
        }
        // The result stays RESULT_CANCELED unless something else sets it later.
        setResult(RESULT_CANCELED);
        // 初始化设备列表
        mNewDevicesArrayAdapter = new ArrayAdapter<String>(this, R.layout.device_name);
        // The no-printer layout shows whenever the list has no rows.
        mLvData.setEmptyView(mRlNoData);
        // Find and set up the ListView for newly discovered devices
        mLvData.setAdapter(mNewDevicesArrayAdapter);
        mLvData.setOnItemClickListener(mDeviceClickListener);
        mBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Row text must follow "name mac:address", the form that mDeviceClickListener splits on.
        Set<BluetoothDevice> pairedDevices = mBtAdapter.getBondedDevices();// 已绑定设备
        if (pairedDevices.size() > 0) {
            for (BluetoothDevice device : pairedDevices) {
                mNewDevicesArrayAdapter.add(device.getName() + " mac:" + device.getAddress());
            }
        }
    }

    private StringBuffer mOutStringBuffer;

    /**
     * Sends nothing unless the shared static service reports STATE_CONNECTED, and an empty message
     * is skipped as well.
     */
    private void sendMessage(String message) {
        // 3: connected
        if (mService.getState() != BluetoothService.STATE_CONNECTED) {
            showToast("蓝牙没有连接");
            return;
        }
        if (message.length() > 0) {
            byte[] send;
            try {
                // GBK is tried first, and the platform default charset is the fallback if GBK is
                // not supported.
                send = message.getBytes("GBK");
            } catch (UnsupportedEncodingException e) {
                send = message.getBytes();
            }
            mService.write(send);
        }
    }

    BluetoothAdapter blueadapter = BluetoothAdapter.getDefaultAdapter();

    /**
     * 选择设备的点击事件
     */
    private AdapterView.OnItemClickListener mDeviceClickListener = new AdapterView.OnItemClickListener() {
        // The row text is split at "mac:"; for example "Printer mac:00:11:22:33:44:55" gives the
        // name "Printer " with its trailing space and the device "00:11:22:33:44:55".
        @Override
        public void onItemClick(AdapterView<?> av, View v, int arg2, long arg3) {
            // Cancel discovery
            mBtAdapter.cancelDiscovery();
            // Get the device MAC address, which is the last 17 chars in the
            // View
            String info = ((TextView) v).getText().toString();


            info.substring(info.length() - 17);
            String[] split = info.split("mac:");
            if (split.length > 0) {
                bluetootheDeviceName = split[0];
                mTvDevice.setText(split[0]);
                device = split[1];
            }


        }


    };


    /**
     * One receiver is registered for both the device-found and discovery-finished actions.
     */
    @Override
    public void onStart() {
        super.onStart();
        // Register for broadcasts when a device is discovered
        IntentFilter filter = new IntentFilter(BluetoothDevice.ACTION_FOUND);
        this.registerReceiver(mReceiver, filter);

        // Register for broadcasts when discovery has finished
        filter = new IntentFilter(BluetoothAdapter.ACTION_DISCOVERY_FINISHED);
        this.registerReceiver(mReceiver, filter);
    }

    Set<BluetoothDevice> pairedDevices;


    private void initData() {
        // The name field is limited by EnglishCharFilter with a value of 20.
        mEtPrinterName.setFilters(new InputFilter[]{new EnglishCharFilter(20)});
        mTvSave.setVisibility(View.VISIBLE);
        mTvSave.setText(getString(R.string.printer_save));
        mTvTitle.setText(getString(R.string.add_printer));
        if (TextUtils.equals(ADD, getIntent().getStringExtra(type))) {

            // performClick runs onClickView as if the user had tapped, so Bluetooth is preselected
            // and its list is loaded.
            mRlBlurtooth.performClick();//设置默认选择模式

        } else {
            entity = getIntent().getParcelableExtra(printerEntity);
            // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
            id = Integer.parseInt(entity.id);
            mEtPrinterName.setText(entity.name);
            if (TextUtils.equals(entity.type_name, getString(R.string.printer_bluetooth))) {
                mRlBlurtoothSetting.setVisibility(View.VISIBLE);
                mRlWifiSetting.setVisibility(View.INVISIBLE);
                // For Bluetooth entries the stored ip field holds the device name, which shows as
                // the chosen device.
                mTvDevice.setText(entity.ip);
                device = entity.device;
                bluetootheDeviceName = entity.ip;
                mIvBlueTooth.setBackgroundResource(R.mipmap.icon_image_select);

                printerType = getString(R.string.printer_bluetooth);
                // The click reapplies the Bluetooth selection and reloads the list; device and
                // bluetootheDeviceName survive because initBlutooth does not touch them.
                mRlBlurtooth.performClick();

            } else if (TextUtils.equals(entity.type_name, getString(R.string.printer_wifi))) {
                mRlWifiSetting.setVisibility(View.VISIBLE);
                mIvWifi.setBackgroundResource(R.mipmap.icon_image_select);
                mRlBlurtoothSetting.setVisibility(View.INVISIBLE);
                mEtIp.setText(entity.ip);
                mEtPort.setText(entity.port);
                printerType = getString(R.string.printer_wifi);
            } else if (TextUtils.equals(entity.type_name, getString(R.string.printer_port))) {
                mRlWifiSetting.setVisibility(View.VISIBLE);
                mIvPort.setBackgroundResource(R.mipmap.icon_image_select);
                mRlBlurtoothSetting.setVisibility(View.INVISIBLE);
                mEtIp.setText(entity.ip);
                mEtPort.setText(entity.port);
                printerType = getString(R.string.printer_port);
            }
        }


    }

    // 已发现设备的地址
    List isHavelist = new ArrayList();

    /**
     * Broadcasts are ignored until initBlutooth has created the list adapter.
     */
    private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (mNewDevicesArrayAdapter == null) {
                return;
            }
            // When discovery finds a device
            if (BluetoothDevice.ACTION_FOUND.equals(action)) {
                // Get the BluetoothDevice object from the Intent
                devices = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // 判断是否已经匹配,没有再添加进列表
                if (devices.getBondState() != BluetoothDevice.BOND_BONDED) {

                    // Only unbonded devices with a non-null name whose address was not seen
                    // earlier in this search are added. The address is recorded even when the name
                    // is null, so a later report of the same device with a name is skipped.
                    if (!(isHavelist.contains(devices.getAddress())) && devices.getName() != null) {
                        mNewDevicesArrayAdapter.add(devices.getName()
                                + " mac:" + devices.getAddress());
                        Log.i("打印机设备不存在", isHavelist.toString());
                    }
                    isHavelist.add(devices.getAddress());
                    Log.i("打印机", isHavelist.toString());
                }
                // When discovery is finished
            } else if (BluetoothAdapter.ACTION_DISCOVERY_FINISHED
                    .equals(action)) {
                setProgressBarIndeterminateVisibility(false);
                ivLoadSearch.setVisibility(View.GONE);
                AnimationDrawable animationDrawable = (AnimationDrawable) ivLoadSearch.getBackground();
                animationDrawable.stop();
                mTvSearch.setVisibility(View.VISIBLE);
                // 如果在列表中没有搜索到匹配的设备
                if (mNewDevicesArrayAdapter.getCount() == 0) {
                    mNewDevicesArrayAdapter.clear();
                    showToast("未搜索到蓝牙打印机");
                }
            }

        }
    };


    @Override
    protected void setListener() {

    }


    /**
     * In edit mode the posted entity is the one received in the intent, not one updated with the
     * edited values.
     */
    @Override
    public void onSavePrinterSuccess(String message) {
        showToast(message);
        if (entity == null) {
            entity = new PrinterSelectEntity();
        }
        EventBus.getDefault().post(entity);
        finish();
    }

    /**
     * Only shows the message, so the form stays open for another attempt.
     */
    @Override
    public void onSavePrinterFailure(String message, int code) {
        showToast(message);
    }
}
