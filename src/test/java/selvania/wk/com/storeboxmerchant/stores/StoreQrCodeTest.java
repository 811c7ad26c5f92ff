/*
 * Drives 门店二维码 from the 我的 tab: reads the store's payment codes from the pager, renames one
 * through the note popup, saves one as an image file and binds a scanned one. It checks each step
 * against the backend's shop_qrcodes table. The seeded store 21 starts with one code,
 * 1000000000021, remarked 收银台. The scan screen's result is handed back by hand, since it is
 * started for a result and Robolectric does not deliver it.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.DoorStoreQRCodeActivty;

/** 门店二维码 — the store's payment codes shown, renamed, saved to the phone, and a new one scanned and bound. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // saving the code decodes the written PNG (MediaStore.insertImage)
public class StoreQrCodeTest extends AppTestBase {

    /**
     * Waits for the single seeded code to load, so page indexes are the same in every test.
     */
    private DoorStoreQRCodeActivty open() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity main = StoreManage.mine("boss1", "boss1pass");
        StoreManage.drainStarted(main);
        StoreManage.click(main.findViewById(R.id.set_qr_code_manage));
        DoorStoreQRCodeActivty codes = follow(main, DoorStoreQRCodeActivty.class);
        waitFor("the codes", () -> pages(codes) == 1);
        return codes;
    }

    private static int pages(DoorStoreQRCodeActivty codes) {
        ViewPager pager = (ViewPager) codes.findViewById(R.id.viewPager);
        // The adapter is set only once the codes arrive, so a missing adapter counts as no pages.
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The page in view: "code remark". */
    private static String page(DoorStoreQRCodeActivty codes, int index) {
        ViewPager pager = (ViewPager) codes.findViewById(R.id.viewPager);
        // Jumps without animation so the page is current at once, then lays the pager out so its
        // page views exist.
        pager.setCurrentItem(index, false);
        pager.measure(0, 0);
        pager.layout(0, 0, 1080, 1200);
        // With one child that child is the page. Otherwise the child is taken at the index, which
        // relies on the pager keeping its pages in order.
        View page = pager.getChildAt(pager.getChildCount() == 1 ? 0 : index);
        return ((TextView) page.findViewById(R.id.tv_QRCode)).getText() + " " + ((TextView) page.findViewById(R.id.tv_note_name)).getText();
    }

    /**
     * Reads a code's remark from the backend, locked so the read does not overlap a request the
     * backend is serving.
     */
    private String remark(String code) {
        synchronized (backend.db) {
            return backend.db.find("shop_qrcodes", "codenum", code).get("qr_remarks").getAsString();
        }
    }

    @Test
    public void aCodeIsRenamedSavedAndANewOneScannedAndBound() {
        DoorStoreQRCodeActivty codes = open();
        assertEquals("门店二维码", ((TextView) codes.findViewById(R.id.title)).getText().toString());
        // Page text is "code remark", so a code with no remark ends in a bare space, as with
        // 1000000000099 below.
        assertEquals("1000000000021 收银台", page(codes, 0));

        StoreManage.click(codes.findViewById(R.id.btn_set_note_name));
        View note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("收银台", ((EditText) note.findViewById(R.id.shop_qr_note_edit)).getText().toString());
        ((EditText) note.findViewById(R.id.shop_qr_note_edit)).setText("前台");
        StoreManage.click(note.findViewById(R.id.btn_submit_note));
        StoreManage.toastShown("设置成功");
        // After a save the button's text changes to "修改备注名".
        assertEquals("修改备注名", ((TextView) codes.findViewById(R.id.btn_set_note_name)).getText().toString());
        assertEquals("前台", remark("1000000000021"));
        assertEquals("1000000000021 前台", page(codes, 0));

        // Without mounted external storage there is nowhere to write the image.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        StoreManage.click(codes.findViewById(R.id.btn_save_to_devices));
        File saved = new File(Environment.getExternalStorageDirectory(), "AndyDemo/ScreenImage");
        // Exactly one non-empty file is expected in the directory after one save.
        assertTrue(saved.isDirectory() && saved.list().length == 1 && saved.listFiles()[0].length() > 0);

        ScanQRTableStickActivity scan = scan(codes);
        assertEquals("绑定支付码", ((TextView) scan.findViewById(R.id.title)).getText().toString());
        // Clears earlier toasts so "收款码可以绑定" can only come from this scan.
        ShadowToast.reset();
        ScanCamera.show(scan, "https://pay.dianlifang.com/?code=1000000000099");
        StoreManage.toastShown("收款码可以绑定");
        assertTrue(scan.isFinishing());
        // The scan screen's result goes to the code screen, which then asks for confirmation with
        // the scanned number.
        shadowOf(codes).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        assertEquals("收款码: 1000000000099", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_message)).getText().toString());
        StoreManage.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok));
        // Confirming binds the code, and the pager reloads with two pages.
        waitFor("the new code among the store's", () -> pages(codes) == 2);
        assertEquals("1000000000099 ", page(codes, 1));
        synchronized (backend.db) {
            assertEquals("21", backend.db.find("shop_qrcodes", "codenum", "1000000000099").get("shop_id").getAsString());
        }
    }

    @Test
    public void codesOfOtherStoresAndForeignCodesAreRefusedAndTheScanGoesOn() {
        // Refused codes only raise a toast and leave the scan screen open, so one scan screen
        // takes every frame here.
        ScanQRTableStickActivity scan = scan(open());
        ShadowToast.reset();
        // This code is already bound to store 11, so binding to store 21 is refused.
        ScanCamera.show(scan, "https://pay.dianlifang.com/?code=1000000000011"); // store 11's
        StoreManage.toastShown("该收款码已绑定门店");
        ScanCamera.show(scan, "https://pay.dianlifang.com/?code=1000000000077"); // no such code
        StoreManage.toastShown("不是店立方收款码");
        ScanCamera.show(scan, "wxp://f2f0mX8pTtHwCjJ1xN"); // a WeChat collection code
        StoreManage.toastShown("请扫描店立方收款二维码");
        assertFalse(scan.isFinishing());
        // A frame without data raises nothing and does not end the scan; the next valid code still
        // finishes it.
        ScanCamera.show(scan, null); // a frame the camera handed without data
        ScanCamera.show(scan, "https://pay.dianlifang.com/?code=1000000000099");
        StoreManage.toastShown("收款码可以绑定");
        assertTrue(scan.isFinishing());
        // The accepted code comes back in the result under "code_num", the value the code screen
        // then offers to bind.
        assertEquals("1000000000099", shadowOf(scan).getResultIntent().getStringExtra("code_num"));
        synchronized (backend.db) {
            // The refused scan did not move store 11's code to store 21.
            assertEquals("11", backend.db.find("shop_qrcodes", "codenum", "1000000000011").get("shop_id").getAsString());
        }
    }

    /** 添加收款码 (the title bar's right-hand button) opens the scan screen. */
    private static ScanQRTableStickActivity scan(DoorStoreQRCodeActivty codes) {
        // Empties the started-screen queue so follow returns the scan screen started by this tap.
        StoreManage.drainStarted(codes);
        StoreManage.click(codes.findViewById(R.id.tv_cancel));
        return follow(codes, ScanQRTableStickActivity.class);
    }

    @Test
    public void aRemarkIsNeededAndKeptShort() {
        DoorStoreQRCodeActivty codes = open();
        StoreManage.click(codes.findViewById(R.id.btn_set_note_name));
        View note = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText edit = (EditText) note.findViewById(R.id.shop_qr_note_edit);
        // Only spaces count as empty, so the remark is trimmed before it is checked.
        edit.setText("  ");
        ShadowToast.reset();
        StoreManage.click(note.findViewById(R.id.btn_submit_note));
        StoreManage.toastShown("备注名不能为空！");
        // Eleven characters, one over the ten-character limit, so it is refused with the length
        // message.
        edit.setText("收银台旁边靠窗的那一台");
        StoreManage.click(note.findViewById(R.id.btn_submit_note));
        StoreManage.toastShown("备注名不能超过10个字");
        // Neither refused remark reached the backend or the page.
        assertEquals("收银台", remark("1000000000021"));
        assertEquals("1000000000021 收银台", page(codes, 0));
    }
}
