/*
 * Exercises the printer list and the add/edit screen against the backend's printers table for shop
 * 21, which starts with two printers. openList() reaches the list by turning printing on in print
 * settings. The add/edit screen opens from the list and returns to it. rows() and row() lay out
 * the RecyclerView so its rows can be counted and found by their shown name. printers() reads the
 * table back for comparison.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddPrinterActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.PrintSettingActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.PrinterSelectActivity;
import selvania.wk.com.storeboxmerchant.views.SwitchView;

/** The store's printers listed, added, edited and deleted through the printer screens. */
public class PrinterTest extends AppTestBase {
    /** 打印机设置 > printing on > 选择打印机: the list of the store's printers. */
    private PrinterSelectActivity openList() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_printer_setting));
        final PrintSettingActivity print = follow(manage, PrintSettingActivity.class);
        final SwitchView open = (SwitchView) print.findViewById(R.id.sv_open);
        // The switch is tapped only after the screen has requested its saved settings, not while
        // the request is still pending.
        waitFor("the saved settings", () -> backend.calls.contains("MerchantApp/PrinterSetting/getInfoNew"));
        StoreManage.click(open);
        waitFor("printing on", () -> print.findViewById(R.id.tv_setting).isShown());
        tap(print.findViewById(R.id.tv_setting));
        PrinterSelectActivity list = follow(print, PrinterSelectActivity.class);
        waitFor("the printers", () -> rows(list) == 2);
        return list;
    }

    /** Waits out the app's one-second guard against double taps, then taps. */
    private static void tap(View view) {
        try {
            // 1100 ms leaves 100 ms of margin over the guard, so each tap() adds over a second to
            // a test.
            Thread.sleep(1100);
        } catch (InterruptedException e) {
            // An interrupt fails the test instead of letting the tap happen too early.
            throw new AssertionError(e);
        }
        StoreManage.click(view);
    }

    private static int rows(PrinterSelectActivity list) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rl_printer);
        // A fixed 1080 by 4000 measure and layout lets the RecyclerView place its child views,
        // which row() walks with getChildCount; getItemCount comes from the adapter either way.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getAdapter().getItemCount();
    }

    /** The list row that shows the printer's name, or null. */
    private static View row(PrinterSelectActivity list, String name) {
        RecyclerView rv = (RecyclerView) list.findViewById(R.id.rl_printer);
        // Called only for its layout step; the count is discarded.
        rows(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View row = rv.getChildAt(i);
            // Names are shown behind a " : " prefix, and the match is exact, so "counter" only
            // matches the text " : counter".
            if ((" : " + name).equals(((TextView) row.findViewById(R.id.item_tv_printer_name)).getText().toString())) {
                return row;
            }
        }
        return null;
    }

    private static void type(AddPrinterActivity add, int id, String text) {
        ((EditText) add.findViewById(id)).setText(text);
    }

    private List<JsonObject> printers() {
        synchronized (backend.db) {
            // Read under the db lock. The tests rely on its order: index 0 is the seeded printer
            // edited below, and index 2 is the one a test adds.
            return backend.db.where("printers", "shop_id", "21");
        }
    }

    @Test
    public void aWifiPrinterIsAddedToTheList() {
        PrinterSelectActivity list = openList();
        StoreManage.drainStarted(list);
        StoreManage.click(list.findViewById(R.id.tv_cancel));
        AddPrinterActivity add = follow(list, AddPrinterActivity.class);
        // The WiFi option is picked before typing. The Bluetooth test skips this step and is asked
        // to pick a nearby device instead.
        StoreManage.click(add.findViewById(R.id.rl_wifi_contatiner));
        type(add, R.id.et_printer_name, "bar");
        type(add, R.id.et_printer_ip, "192.0.2.40");
        type(add, R.id.et_printer_port, "9100");
        tap(add.findViewById(R.id.tv_cancel));
        StoreManage.toastShown("添加成功");
        waitFor("the new printer in the list", () -> rows(list) == 3);
        // With two seeded printers the new one is index 2; type_name records the WiFi choice.
        JsonObject added = printers().get(2);
        assertEquals("bar", added.get("name").getAsString());
        assertEquals("WiFi打印机", added.get("type_name").getAsString());
        assertEquals("192.0.2.40:9100", added.get("ip").getAsString() + ":" + added.get("port").getAsString());
    }

    @Test
    public void aPrinterIsEditedThenDeleted() {
        PrinterSelectActivity list = openList();
        StoreManage.drainStarted(list);
        tap(row(list, "counter").findViewById(R.id.item_btn_edit));
        AddPrinterActivity edit = follow(list, AddPrinterActivity.class);
        assertEquals("counter", ((EditText) edit.findViewById(R.id.et_printer_name)).getText().toString());
        assertEquals("192.0.2.21", ((EditText) edit.findViewById(R.id.et_printer_ip)).getText().toString());
        type(edit, R.id.et_printer_name, "front");
        // Only the name and port change; the IP keeps the loaded value.
        type(edit, R.id.et_printer_port, "9101");
        tap(edit.findViewById(R.id.tv_cancel));
        StoreManage.toastShown("修改成功");
        waitFor("the edited printer in the list", () -> row(list, "front") != null);
        assertEquals(" : 9101", ((TextView) row(list, "front").findViewById(R.id.item_tv_wifi_port)).getText().toString());
        assertEquals("front", printers().get(0).get("name").getAsString());

        tap(row(list, "front").findViewById(R.id.item_btn_delete));
        // Deleting asks first, and the OK button of the latest dialog confirms it.
        StoreManage.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        waitFor("the printer gone from the list", () -> rows(list) == 1);
        assertEquals(1, printers().size());
        // The printer that remains has a stored name ending in a space, and the expected value
        // keeps that space.
        assertEquals("P58 ", printers().get(0).get("name").getAsString());
    }

    @Test
    public void theScreenChecksNameAndAddressAndTheBackendPortAndUniqueName() {
        PrinterSelectActivity list = openList();
        StoreManage.drainStarted(list);
        StoreManage.click(list.findViewById(R.id.tv_cancel));
        AddPrinterActivity add = follow(list, AddPrinterActivity.class);
        StoreManage.click(add.findViewById(R.id.rl_wifi_contatiner));
        // Each row gives a name, an IP, a port and the expected toast. Each case breaks one input
        // of an otherwise valid set: an empty name, an IP of three parts, an empty port, and then
        // the name of a seeded printer.
        String[][] cases = {
                {"", "192.0.2.40", "9100", "打印机名称不能为空"},
                {"bar", "192.0.2", "9100", "ip地址格式不正确"},
                {"bar", "192.0.2.40", "", "请输入正确的端口号"},
                {"counter", "192.0.2.40", "9100", "打印机名称已存在"}};
        // backend.calls only grows. Once the empty-port case sends addPrinter at i = 2, contains
        // stays true for i = 3, so i >= 2 is the expected value in both cases.
        for (int i = 0; i < cases.length; i++) {
            String[] c = cases[i];
            ShadowToast.reset();
            type(add, R.id.et_printer_name, c[0]);
            type(add, R.id.et_printer_ip, c[1]);
            type(add, R.id.et_printer_port, c[2]);
            tap(add.findViewById(R.id.tv_cancel));
            StoreManage.toastShown(c[3]);
            // the first two are the screen's own checks: nothing is sent
            assertEquals(c[3], i >= 2, backend.calls.contains("MerchantApp/PrinterSetting/addPrinter"));
        }
        // No case succeeds, so the form stays open and the table still holds only the two seeded
        // printers.
        assertFalse(add.isFinishing());
        assertEquals(2, printers().size());
    }

    @Test
    public void aPairedBluetoothPrinterIsAdded() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // The device is named and bonded before openList, so it is already paired when the add
        // screen lists devices.
        BluetoothDevice device = adapter.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(device).setName("XP58");
        shadowOf(adapter).setBondedDevices(new HashSet<>(Collections.singletonList(device)));
        PrinterSelectActivity list = openList();
        StoreManage.drainStarted(list);
        StoreManage.click(list.findViewById(R.id.tv_cancel));
        AddPrinterActivity add = follow(list, AddPrinterActivity.class);
        type(add, R.id.et_printer_name, "kitchen2");
        // With no device picked, the save is refused with a prompt to choose one.
        tap(add.findViewById(R.id.tv_cancel));
        StoreManage.toastShown("请选择附近打印机设备");

        ListView devices = (ListView) add.findViewById(R.id.lv_bluetooth);
        // Each item shows the device name, then " mac:", then the address.
        assertEquals("XP58 mac:00:11:22:33:44:66", devices.getAdapter().getItem(0));
        // performItemClick, given a view from the adapter, stands in for a touch on the first
        // device and selects it.
        devices.performItemClick(devices.getAdapter().getView(0, null, devices), 0, 0);
        tap(add.findViewById(R.id.tv_cancel));
        waitFor("the new printer in the list", () -> rows(list) == 3);
        JsonObject added = printers().get(2);
        assertEquals("蓝牙打印机", added.get("type_name").getAsString());
        assertEquals("00:11:22:33:44:66", added.get("device").getAsString());
        // For a Bluetooth printer the stored ip holds the device name followed by a space, while
        // device holds the address.
        assertEquals("XP58 ", added.get("ip").getAsString());
    }
}
