/*
 * Walks through adding a store and editing a store's profile, from the 我的 tab and 门店管理, and checks
 * the rows the backend's shops and shop_qrcodes tables end up with. Pickers for region, industry,
 * map and scan are started for a result, and Robolectric never delivers those results itself.
 * handBack passes each finished picker's result to its caller, one level at a time. The map screen
 * is never run: its answer is passed straight to the store screen.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import selvania.wk.com.storeboxmerchant.Album;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.ScanCamera;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.NewCitySelectActivity;
import selvania.wk.com.storeboxmerchant.activity.NewCountySelectActivity;
import selvania.wk.com.storeboxmerchant.activity.NewProvinceSelectActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.ScanQRTableStickActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MapsAddressActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.SelectIndustryActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;
import selvania.wk.com.storeboxmerchant.utils.datadialogUtils.loopview.LoopView;
import selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget.DatePickDialog;

/**
 * 添加门店 (我的 > 切换门店 > 添加门店) with its industry and a scanned payment code, and 门店信息 keeping a
 * loaded name and saving a seed store unchanged. The map screen (MapsAddressActivity) shows an AMap map, whose library is native-only here: its
 * answer is given as it would return it.
 */
public class StoreInfoTest extends AppTestBase {

    @Test
    public void aNewStoreIsSavedWithItsIndustryAndItsScannedPaymentCode() throws Exception {
        // Reaches 添加门店 through 切换门店: the store list's title-bar button opens the empty store form.
        MainActivity main = StoreManage.mine("boss1", "boss1pass");
        StoreManage.drainStarted(main);
        StoreManage.click(main.findViewById(R.id.tv_cutover_arrow));
        SelectStoreActivity stores = follow(main, SelectStoreActivity.class);
        StoreManage.click(stores.findViewById(R.id.tv_cancel));
        AddStoreActivity store = follow(stores, AddStoreActivity.class);
        assertEquals("添加门店", ((TextView) store.findViewById(R.id.title)).getText().toString());

        // Camera and storage are granted up front so the photo pop-up and the scan screen open
        // without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        photo(store);
        ((EditText) store.findViewById(R.id.add_shop_name)).setText("小王便利店体育西店");
        ((EditText) store.findViewById(R.id.add_shop_tel)).setText("020-38000022");
        // The address picker runs province, city, county, each started for a result by the one
        // before it.
        StoreManage.click(store.findViewById(R.id.rl_select_address));
        NewProvinceSelectActivity province = follow(store, NewProvinceSelectActivity.class);
        tapRow(province, R.id.tv_theme, "广东省");
        NewCitySelectActivity city = follow(province, NewCitySelectActivity.class);
        // 深圳市 first, backed out of at its county list: the address must not keep it
        tapRow(city, R.id.tv_theme, "深圳市");
        NewCountySelectActivity shenzhen = follow(city, NewCountySelectActivity.class);
        waitFor("the counties of 深圳市", () -> ServerCenter.find(shenzhen.getWindow().getDecorView(), R.id.tv_theme, "南山区") != null);
        // Backing out of 深圳市's county list sends a cancelled result to the city list. The address
        // shown later must be 广州市's.
        shenzhen.onBackPressed();
        handBack(shenzhen, city);
        tapRow(city, R.id.tv_theme, "广州市");
        NewCountySelectActivity county = follow(city, NewCountySelectActivity.class);
        tapRow(county, R.id.tv_theme, "天河区");
        // The county's result goes back up through city and province to the store screen, which
        // joins the three names with "-".
        handBack(county, city);
        handBack(city, province);
        handBack(province, store);
        assertEquals("广东省-广州市-天河区", ((TextView) store.findViewById(R.id.tv_select_address)).getText().toString());
        StoreManage.click(store.findViewById(R.id.rl_select_map_address));
        // The map screen is only recorded as started. Its result below gives a place name, a
        // snippet and a point.
        ShadowActivity.IntentForResult map = shadowOf(store).getNextStartedActivityForResult();
        assertEquals(MapsAddressActivity.class.getName(), map.intent.getComponent().getClassName());
        // The saved geocoder_address joins the name and snippet, "天河区" + "体育西路88号", and latitude
        // and longitude come from this point.
        shadowOf(store).receiveResult(map.intent, Activity.RESULT_OK, new Intent().putExtra(AddStoreActivity.ADD_NAME, "天河区")
                .putExtra(AddStoreActivity.ADD_SNIPPET, "体育西路88号").putExtra(AddStoreActivity.ADD_POINT, new LatLonPoint(23.13, 113.32)));
        ((EditText) store.findViewById(R.id.xiangxi_address)).setText("体育西路88号首层");

        StoreManage.click(store.findViewById(R.id.tv_select_industry));
        SelectIndustryActivity industry = follow(store, SelectIndustryActivity.class);
        // Two groups are listed. Tapping the 便利店 item picks the group it belongs to as well, shown
        // as "零售 - 便利店".
        assertEquals("[餐饮, 零售]", groups(industry).toString());
        tapRow(industry, R.id.tv_sub_name, "便利店");
        handBack(industry, store);
        assertEquals("零售 - 便利店", ((TextView) store.findViewById(R.id.tv_select_industry)).getText().toString());
        // The hour wheel's position is the hour itself, so 7 and 23 are saved as business times
        // 07:00 and 23:00.
        time(store, R.id.text_start_time, 7);
        time(store, R.id.text_end_time, 23);

        // Clears the started-screen queue so follow finds the scan screen and not an earlier
        // picker.
        StoreManage.drainStarted(store);
        StoreManage.click(store.findViewById(R.id.rely_add_qr));
        ScanQRTableStickActivity scan = follow(store, ScanQRTableStickActivity.class);
        ScanCamera.show(scan, "https://pay.dianlifang.com/?code=1000000000099");
        StoreManage.toastShown("收款码可以绑定");
        handBack(scan, store);
        // The bound codes list is laid out by hand so its rows exist and the scanned code can be
        // found in them.
        View codes = store.findViewById(R.id.recyclerview);
        codes.measure(0, 0);
        codes.layout(0, 0, 1080, 400);
        assertTrue(ServerCenter.find(codes, R.id.tv_collection_name, "1000000000099") != null);

        StoreManage.click(store.findViewById(R.id.submit));
        // The screen finishes only once the save has been answered, so the row can be read after
        // this wait.
        waitFor("the save", store::isFinishing);
        synchronized (backend.db) {
            JsonObject saved = backend.db.find("shops", "name", "小王便利店体育西店");
            // Compares the saved fields in one joined string, in this order: merchant, phone,
            // industry, county, map address, typed detail address, opening times, then the point
            // "23.13,113.32".
            assertEquals("2 020-38000022 21 440106 天河区体育西路88号 体育西路88号首层 07:00 23:00 23.13,113.32", String.join(" ",
                    Db.str(saved, "merchant_id"), Db.str(saved, "phone"), Db.str(saved, "industry_tag"), Db.str(saved, "county_id"),
                    Db.str(saved, "geocoder_address"), Db.str(saved, "address"), Db.str(saved, "business_start_time"),
                    Db.str(saved, "business_end_time") + " " + Db.str(saved, "latitude") + "," + Db.str(saved, "longitude")));
            // The message argument shows the stored value when the pattern fails: an uploaded file
            // under /Uploads/ with a numeric JPEG name.
            assertTrue(Db.str(saved, "photo_url"), Db.str(saved, "photo_url").matches("http://.+/Uploads/\\d+\\.jpg"));
            // The scanned code was bound to the new store's own id, not to the store the account
            // already had.
            assertEquals(Db.str(saved, "id"), Db.str(backend.db.find("shop_qrcodes", "codenum", "1000000000099"), "shop_id"));
        }
    }

    @Test
    public void aLoadedNameKeepsItsBracketsWhileTypedOnesAreDropped() {
        synchronized (backend.db) {
            // Stores the name with full-width brackets before the app loads it, so the form
            // receives it as loaded text and not as typing.
            backend.db.find("shops", "id", "21").addProperty("name", "小王便利店（体育西店）");
        }
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_shop_info));
        AddStoreActivity store = follow(manage, AddStoreActivity.class);
        EditText name = store.findViewById(R.id.add_shop_name);
        // The field fills only after the profile request is answered.
        waitFor("the store's profile", () -> name.length() > 0);
        assertEquals("小王便利店（体育西店）", name.getText().toString());

        // The field drops the typed 【 and 】 but keeps 总店, which shows the filter acts on input and
        // not on text set from the server.
        name.getText().append("【总店】"); // typed at the end, as the keyboard does
        assertEquals("小王便利店（体育西店）总店", name.getText().toString());
        // Removes the two kept characters, so the name submitted equals the loaded one, brackets
        // included.
        name.getText().delete(name.length() - 2, name.length());
        StoreManage.click(store.findViewById(R.id.submit));
        waitFor("the save", store::isFinishing);
        synchronized (backend.db) {
            assertEquals("小王便利店（体育西店）", Db.str(backend.db.find("shops", "id", "21"), "name"));
        }
    }

    @Test
    public void aSeedStoreIsSavedUnchanged() {
        // Uses another account's seeded store. Submitting it untouched must pass the screen's
        // checks and the save, shown by the screen finishing.
        MerchantManageActivity manage = StoreManage.open("wxboss", "wxboss123");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_shop_info));
        AddStoreActivity store = follow(manage, AddStoreActivity.class);
        waitFor("the store's profile", () -> "老街面馆".equals(((EditText) store.findViewById(R.id.add_shop_name)).getText().toString()));
        StoreManage.click(store.findViewById(R.id.submit));
        waitFor("the save", store::isFinishing);
    }

    /** Taps the album in the photo pop-up, answers the gallery and the crop with a small JPEG, and waits for the upload. */
    private void photo(AddStoreActivity store) throws Exception {
        // Both queues are emptied so that only the requests the album tap makes remain for Album.
        StoreManage.drainStarted(store);
        while (shadowOf(store).getNextStartedActivityForResult() != null) {
            continue;
        }
        StoreManage.click(store.findViewById(R.id.iv_shop_head_image));
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.rl_photo_album).performClick();
        Album.pickAndCrop(store);
        StoreManage.toastShown("上传成功");
        StoreManage.drainStarted(store);
    }

    /** Waits for the row with this text in a picker's list and taps it the way a finger does. */
    private static void tapRow(Activity picker, int id, String text) {
        // Searched again on each poll, because list rows appear only after the picker's data
        // loads.
        View root = picker.getWindow().getDecorView();
        waitFor(text + " in " + picker.getClass().getSimpleName(), () -> ServerCenter.find(root, id, text) != null);
        View row = ServerCenter.find(root, id, text);
        // The text view itself has no listener, so the search climbs to the nearest ancestor that
        // has one: the row the adapter made clickable.
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        StoreManage.click(row);
    }

    /** Hands the result of a finished picker to the screen that started it, as the system does. */
    private static void handBack(Activity picker, Activity caller) {
        // Fails early with the picker's name if the tap did not finish it, rather than handing
        // back an empty result.
        assertTrue(picker.getClass().getSimpleName() + " finished", picker.isFinishing());
        shadowOf(caller).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    /** The industry groups the picker lists. */
    private static List<String> groups(SelectIndustryActivity industry) {
        // Waits until at least one group title is bound, then collects again into a fresh list so
        // nothing is counted twice.
        waitFor("the industries", () -> !collect(industry.getWindow().getDecorView(), new ArrayList<>()).isEmpty());
        return collect(industry.getWindow().getDecorView(), new ArrayList<>());
    }

    /**
     * Gathers group titles depth-first, so they keep on-screen order, for example [餐饮, 零售].
     */
    private static List<String> collect(View view, List<String> out) {
        if (view.getId() == R.id.tv_title_item) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** Opens the time dialog of the field, turns its hour wheel to the hour (minutes 00) and confirms. */
    private static void time(AddStoreActivity store, int field, int hour) {
        // Clears the recorded dialogs so the latest one is surely the dialog this click opens.
        ShadowDialog.reset();
        StoreManage.click(store.findViewById(field));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DatePickDialog);
        View sure = null;
        List<LoopView> wheels = new ArrayList<>();
        // Walks every view of the dialog. The first wheel found is the hour wheel, and the button
        // reading 确定 confirms.
        for (View v : all(dialog.getWindow().getDecorView(), new ArrayList<>())) {
            if (v instanceof LoopView) {
                wheels.add((LoopView) v);
            } else if (v instanceof TextView && "确定".contentEquals(((TextView) v).getText())) {
                sure = v;
            }
        }
        // Only the hour wheel is turned; the minutes stay at their starting 00.
        wheels.get(0).setCurrentPosition(hour);
        sure.performClick();
    }

    private static List<View> all(View view, List<View> out) {
        out.add(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }
}
