/*
 * Opens the sticker screen through ServerCenter and covers the binding list, electronic and
 * scanned stickers, the customer preview with its one-time application, and the style picker.
 * openStickers lets pending work settle and drops the starts recorded on the way, so each test
 * follows only its own clicks. RecyclerViews are measured and laid out by hand before a child is
 * clicked, so that their children exist. The scan flow uses ScanCamera to feed a code to
 * ScanQRTableStickActivity and name to return the result and fill in the naming dialog.
 */
package selvania.wk.com.storeboxmerchant.stickers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ApplyMealActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.TableStickBindingActivity;
import selvania.wk.com.storeboxmerchant.adapter.TableStickBindingAdapter;
import selvania.wk.com.storeboxmerchant.entity.marketing.TableStickBingEntity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** Binding and naming sticker QR codes and the electronic stickers' style, and the customer-facing preview, from 经营 > 桌贴 as boss1. */
public class StickerCodesTest extends AppTestBase {

    private static TableStickActivity openStickers() {
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "桌贴");
        TableStickActivity stick = follow(main, TableStickActivity.class);
        // Settling and draining happen after following, so the sticker screen's own loads finish
        // and its side starts are discarded before any test clicks.
        ServerCenter.settle();
        ServerCenter.drainStarted(stick);
        return stick;
    }

    /**
     * Names are read from the adapter's data rather than from child views, so this works before
     * the list is laid out.
     */
    private static List<String> names(TableStickBindingActivity binding) {
        List<String> names = new ArrayList<>();
        TableStickBindingAdapter adapter = (TableStickBindingAdapter) ((RecyclerView)
                binding.findViewById(R.id.recyclerview)).getAdapter();
        for (TableStickBingEntity.ListBean bean : adapter.getmList()) {
            names.add(bean.getName());
        }
        return names;
    }

    @Test
    public void stickerCodesAreMadeOrScannedThenNamedAndBound() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        TableStickActivity stick = openStickers();
        stick.findViewById(R.id.rely_code).performClick();
        TableStickBindingActivity binding = follow(stick, TableStickBindingActivity.class);
        waitFor("the shop's codes", () -> binding.findViewById(R.id.recyclerview) != null
                && ((RecyclerView) binding.findViewById(R.id.recyclerview)).getAdapter() != null
                && names(binding).size() == 2);
        // The shop starts with two codes, in this order.
        assertEquals("[A1桌, A2桌]", names(binding).toString());

        // a new electronic sticker: it must be given a name
        ShadowDialog.reset();
        // The electronic-sticker entry sits in the list's header, so it is reached after
        // headerClick's layout.
        headerClick(binding, R.id.rl_tablestick_electronic);
        Dialog made = dialog(R.id.ed_code_name);
        ShadowToast.reset();
        // Binding with an empty name is refused with the name-required toast, and the dialog stays
        // open for the second try.
        made.findViewById(R.id.tv_binding).performClick();
        assertEquals("请输入服务贴名称", toast());
        ((EditText) made.findViewById(R.id.ed_code_name)).setText("B1桌");
        made.findViewById(R.id.tv_binding).performClick();
        waitFor("the list with the new sticker", () -> names(binding).contains("B1桌"));

        // a printed sticker, scanned: another shop's is refused on the scan screen, a blank one is named and bound
        ServerCenter.drainStarted(binding);
        headerClick(binding, R.id.rl_tablestick_binding);
        ScanQRTableStickActivity scan = follow(binding, ScanQRTableStickActivity.class);
        ShadowToast.reset();
        // The first code gives the already-bound toast and leaves the scan screen open for the
        // second code.
        ScanCamera.show(scan, "http://m.shop.example/index/?100000000300001");
        assertEquals("该服务贴已被绑定", toast());
        ScanCamera.show(scan, "http://m.shop.example/index/?100000000200001");
        // Only the accepted code finishes the scan screen, and name carries that result back.
        name(binding, scan, "C1桌");
        waitFor("the scanned sticker", () -> names(binding).contains("C1桌"));
        // backend.db now records the scanned code under shop 21.
        assertEquals("21", backend.db.find("paster_codes", "qr_code", "100000000200001").get("shop_id").getAsString());
    }

    @Test
    public void thePreviewShowsTheShopsStickerPageAndTakesOneApplication() {
        TableStickActivity stick = openStickers();
        stick.findViewById(R.id.tv_edit_tablestickpreview).performClick();
        ApplyMealActivity preview = follow(stick, ApplyMealActivity.class);
        // The wait lasts until the web view has loaded some URL; only then is the URL compared.
        waitFor("the preview page", () -> shadowOf(preview.getWebView()).getLastLoadedUrl() != null);
        assertEquals("http://m.shop.example/paster/preview?shop_id=21", shadowOf(preview.getWebView()).getLastLoadedUrl());

        preview.findViewById(R.id.btn_apply_meal).performClick();
        // The first application gets the submitted dialog. The second tap only shows the
        // already-applied toast, and exactly one application row exists for shop 21.
        dialog("您的申请已提交店立方平台");
        ShadowToast.reset();
        preview.findViewById(R.id.btn_apply_meal).performClick();
        assertEquals("您已提交过申请，请等待联系", toast());
        assertEquals(1, backend.db.where("paster_applies", "shop_id", "21").size());
    }

    @Test
    public void theShopPicksItsElectronicStickerStyle() {
        TableStickActivity stick = openStickers();
        stick.findViewById(R.id.rely_code).performClick();
        TableStickBindingActivity binding = follow(stick, TableStickBindingActivity.class);
        // On this screen tv_cancel is the entry to the style picker, and it becomes visible only
        // once the screen has loaded.
        waitFor("the style entry", () -> binding.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        binding.findViewById(R.id.tv_cancel).performClick();
        selvania.wk.com.storeboxmerchant.activity.marketing.QrCodeStyleActivity styles =
                follow(binding, selvania.wk.com.storeboxmerchant.activity.marketing.QrCodeStyleActivity.class);
        RecyclerView grid = styles.findViewById(R.id.recyclerview);
        waitFor("the styles", () -> grid.getAdapter().getItemCount() == 3);

        // nothing picked yet: 确定 keeps the screen
        styles.findViewById(R.id.tv_ok).performClick();
        // Without a selected style, tv_ok leaves the screen open.
        org.junit.Assert.assertFalse(styles.isFinishing());
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 4000);
        // The second cell is picked, and its style ends up stored as stick_style_id 2.
        grid.getChildAt(1).performClick();
        ShadowToast.reset();
        // Runs pending main-looper work before tv_ok is tapped again.
        shadowOf(Looper.getMainLooper()).idle();
        styles.findViewById(R.id.tv_ok).performClick();
        assertEquals("设置成功", toast());
        assertTrue(styles.isFinishing());
        assertEquals("2", backend.db.find("shops", "id", "21").get("stick_style_id").getAsString());
    }

    /**
     * Measures at an exact 480 by 4000 pixels and lays out so the header views are created.
     * findViewById on the list then reaches them.
     */
    private static void headerClick(Activity binding, int id) {
        RecyclerView list = binding.findViewById(R.id.recyclerview);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        list.findViewById(id).performClick();
    }

    /** The scan screen hands back the sticker's number once the backend lets it be bound; it is then named. */
    private void name(TableStickBindingActivity binding, ScanQRTableStickActivity scan, String name) {
        // The wait ends when the scan screen has called finish.
        waitFor("the scan screen to end", scan::isFinishing);
        // The scan screen's own intent serves as the request, so the binding screen receives the
        // result code and data as it would from the system.
        shadowOf(binding).receiveResult(scan.getIntent(), shadowOf(scan).getResultCode(), shadowOf(scan).getResultIntent());
        // The naming dialog is the latest one shown after the result arrives.
        Dialog naming = ShadowDialog.getLatestDialog();
        ((EditText) naming.findViewById(R.id.poster_name_edit)).setText(name);
        naming.findViewById(R.id.submit_name_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The bind request is looked up in the backend's call log after the main looper has run
        // the submit.
        assertTrue(backend.calls.contains("MerchantApp/Paster/addQrCode"));
    }
}
