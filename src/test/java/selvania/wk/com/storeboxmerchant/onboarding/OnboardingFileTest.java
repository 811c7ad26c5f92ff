/*
 * Walks the onboarding file that follows registration across three screens: business info, then
 * documents with photos and dates, then the settlement account, ending on the add-store screen.
 * The helpers imitate user actions: tap idles the main looper before each click, photo writes an
 * image to the cache and returns it as a gallery pick, date confirms a dialog, and pick drives a
 * picker screen and hands its result back by hand. The first test then reads the merchant record
 * from the backend database to check what was stored. The second checks the refusal toasts met
 * along the way.
 */
package selvania.wk.com.storeboxmerchant.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Base64;

import merchantbackend.Db;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.EditAccountInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.EditMerchantInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.ManageInfoActivity;
import selvania.wk.com.storeboxmerchant.activity.NewCitySelectActivity;
import selvania.wk.com.storeboxmerchant.activity.NewProvinceSelectActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectBankBranchActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AddStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.DepositBankActivity;

/** The onboarding file after registering: business info, documents and photos, settlement account. */
public class OnboardingFileTest extends AppTestBase {
    /**
     * The ID number used for both the contact and the legal person. The second test contrasts it
     * with a number that differs only in the last digit, which the screen rejects.
     */
    private static final String ID = "440301198001010018";
    /**
     * PNG bytes written to each photo file that a gallery pick returns.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==");

    /**
     * Storage permission is granted before every test, ahead of any photo pick.
     */
    @Before
    public void grantStorage() {
        shadowOf(RuntimeEnvironment.application).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void fillsTheFileAndGoesOnToTheStore() throws Exception {
        // Starts from a merchant freshly registered through the real screens, on the first
        // onboarding screen.
        ManageInfoActivity info = RegisterTest.register(backend);
        businessInfo(info, "鲜果优选水果店");
        EditMerchantInfoActivity merchant = follow(info, EditMerchantInfoActivity.class);
        type(merchant, R.id.et_social_credit_code, "91440300MA5F000001");
        photo(merchant, R.id.iv_business_license);
        type(merchant, R.id.et_legal_name, "王小明");
        type(merchant, R.id.et_id_card_number, ID);
        // Date rows need no typing; confirming the dialog keeps whatever date it shows.
        date(merchant, R.id.rely_business);
        type(merchant, R.id.et_deadline, "长期");
        date(merchant, R.id.rely_start);
        date(merchant, R.id.rely_end);
        photo(merchant, R.id.iv_id_card_front);
        photo(merchant, R.id.iv_id_card_reverse);
        photo(merchant, R.id.iv_id_card_hand);
        // tap, not a bare performClick, so the debouncer lets this click through after the earlier
        // taps.
        tap(merchant, R.id.btn_next_step);

        EditAccountInfoActivity account = follow(merchant, EditAccountInfoActivity.class);
        // Each pick opens its picker screen from the row, chooses the entry with this exact text,
        // and returns the result to the account screen.
        pick(account, R.id.tv_tv_bank_name, DepositBankActivity.class, "中国工商银行");
        pick(account, R.id.tv_bank_province, NewProvinceSelectActivity.class, "广东省");
        pick(account, R.id.tv_bank_city, NewCitySelectActivity.class, "深圳市");
        pick(account, R.id.et_sub_branch, SelectBankBranchActivity.class, "中国工商银行深圳福田支行");
        type(account, R.id.et_bank_card_number, "6222020000000099");
        tap(account, R.id.btn_next_step);
        AddStoreActivity store = follow(account, AddStoreActivity.class);
        assertEquals("添加门店", ((TextView) store.findViewById(R.id.title)).getText().toString());

        // The merchant is found by its registration phone, and the onboarding fields sit in its
        // "info" object.
        JsonObject file = backend.db.find("merchants", "phone", RegisterTest.PHONE).getAsJsonObject("info");
        assertEquals("鲜果优选水果店", Db.str(file, "name"));
        // Five fields are joined with "|" so one assertion compares them. The first three are the
        // stored codes for the bank, province and city picked above.
        assertEquals("102100099996|440000|440300|中国工商银行深圳福田支行|6222020000000099",
                String.join("|", Db.str(file, "issins_code"), Db.str(file, "prov_id"), Db.str(file, "city_id"),
                        Db.str(file, "sub_bank"), Db.str(file, "card_no")));
        assertEquals(ID, Db.str(file, "certif_id"));
        // Each of the four photo fields must hold an upload address ending in a number and ".png".
        for (String photo : new String[]{"company_license", "certif_photo_front", "certif_photo_back", "certif_photo_hand"}) {
            assertTrue(photo, Db.str(file, photo).matches("http://admin\\.selvania\\.example/Uploads/\\d+\\.png"));
        }
    }

    @Test
    public void screensRefuseIncompleteEntries() throws Exception {
        ManageInfoActivity info = RegisterTest.register(backend);
        businessInfo(info, "水果店");
        // "水果店" has three characters, short of the five-character minimum the toast names.
        assertEquals("商户名称不小于5位", toast());
        // The ID is set before the next call, so businessInfo finds the field non-empty and leaves
        // this wrong number in place.
        type(info, R.id.et_contact_people_number, "440301198001010019");
        businessInfo(info, "鲜果优选水果店");
        assertEquals("请输入正确的联系人身份证号", toast());
        type(info, R.id.et_contact_people_number, ID);
        businessInfo(info, "鲜果优选水果店");
        EditMerchantInfoActivity merchant = follow(info, EditMerchantInfoActivity.class);
        type(merchant, R.id.et_social_credit_code, "91440300MA5F000001");
        // Cleared so that toast() reports only the refusal from this next-step tap.
        ShadowToast.reset();
        tap(merchant, R.id.btn_next_step);
        // The credit code is filled but no licence photo was uploaded, so the screen stops at the
        // first missing document.
        assertEquals("请上传营业执照", toast());
    }

    /**
     * Fills the business form and taps next. The contact ID is typed only when the field is empty,
     * so a caller can set a wrong one beforehand.
     */
    private static void businessInfo(ManageInfoActivity info, String name) {
        type(info, R.id.et_merchant_name, name);
        type(info, R.id.et_contact_people, "王小明");
        if (((TextView) info.findViewById(R.id.et_contact_people_number)).length() == 0) {
            type(info, R.id.et_contact_people_number, ID);
        }
        type(info, R.id.et_email_address, "fresh@example.com");
        type(info, R.id.et_contact_address, "深圳市南山区科技园路9号");
        ShadowToast.reset();
        tap(info, R.id.btn_next);
    }

    /** A click as the user makes it: ButterKnife's debouncer lets one click through per main-loop pass. */
    private static void tap(Activity a, int id) {
        // Idling first lets the debouncer reset, so two taps in a row both land.
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(id).performClick();
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    /** Taps the photo slot, chooses the album in the pop-up, and returns a picture as the gallery would. */
    private static void photo(Activity a, int slot) throws Exception {
        // The slot id is part of the file name, so each photo slot gets its own file.
        File image = new File(a.getCacheDir(), "photo" + slot + ".png");
        try (FileOutputStream out = new FileOutputStream(image)) {
            out.write(PNG);
        }
        tap(a, slot);
        // Tapping a photo slot opens a pop-up; choosing the album entry is what starts the pick
        // intent checked below.
        shadowOf(RuntimeEnvironment.application).getLatestPopupWindow().getContentView().findViewById(R.id.rl_photo_album).performClick();
        Intent pick = shadowOf(a).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        ShadowToast.reset();
        // Nothing answers the pick intent here, so the result is delivered by hand with a file Uri
        // for the image written above.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        // The success toast confirms the upload finished before the next field is filled.
        assertEquals("上传成功", toast());
    }

    /** Opens the date dialog behind the row and confirms the date it shows. */
    private static void date(Activity a, int row) {
        tap(a, row);
        // "确定" is found by its text, and click climbs from it to the view that handles the tap.
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
    }

    /** Opens a picker screen, taps the row with the text, and hands its result back. */
    private static void pick(Activity from, int opener, Class<? extends Activity> picker, final String row) {
        tap(from, opener);
        final Activity p = follow(from, picker);
        // The picker's rows can appear only after loading, so this polls the view tree until a
        // TextView with exactly this text exists.
        waitFor(row + " in " + picker.getSimpleName(), () -> find(p.getWindow().getDecorView(), row) != null);
        click(p.getWindow().getDecorView(), row);
        // Clicking the row must have finished the picker with a result set.
        assertTrue(p.isFinishing());
        // Robolectric does not route the result back by itself, so the picker's result code and
        // intent are handed to the opener's onActivityResult here.
        shadowOf(from).receiveResult(p.getIntent(), shadowOf(p).getResultCode(), shadowOf(p).getResultIntent());
    }

    private static void click(View root, String text) {
        View v = find(root, text);
        // The text usually sits in a TextView inside a clickable row, so the search climbs parents
        // until one has a click listener.
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /**
     * Depth-first search in child order. It returns the first TextView whose whole text equals the
     * given string, or null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
