/*
 * Exercises 投放到广告位 for a merchant poster. advertPoster goes from the 商家海报 list to the poster's
 * page, then through the grant popup to AdvertisingActivity, and waits until the slot page shows
 * the poster. The start date is today and the end date starts empty. pickEndDate opens the date
 * dialog, sets a day, confirms and idles. With no end date the placement is refused on the device.
 * A future day is stored as ad_days on that poster only, and a past day is refused by the server.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.ActiveWebActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.AdvertisingActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;

/** A poster's share window > 发放 > 投放到广告位: the slot page, picking the end date, putting the poster on the slot. */
@Config(qualifiers = "h2000dp")
public class AdvertTest extends AppTestBase {

    private AdvertisingActivity advertPoster() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        ActiveWebActivity web = CharacterPosterTest.openPoster(posters, "夏日新品海报");
        web.findViewById(R.id.grant_poster).performClick();
        // The same share popup is read twice, first for 发放 and then for the ad-slot choice it then
        // offers.
        CouponEditorTest.popup().findViewById(R.id.btn_grant).performClick();
        CouponEditorTest.popup().findViewById(R.id.grant_to_ad).performClick();
        AdvertisingActivity ad = follow(web, AdvertisingActivity.class);
        waitFor("the poster", () -> "夏日新品海报".equals(CharacterPosterTest.text(ad, R.id.tv_poster_name)));
        return ad;
    }

    private static void pickEndDate(AdvertisingActivity ad, LocalDate day) {
        ad.findViewById(R.id.tv_ad_end_date).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months run from 0 while LocalDate months run from 1, so the month is lowered
        // by one; a day in July is passed as month 6.
        picker.updateDate(day.getYear(), day.getMonthValue() - 1, day.getDayOfMonth());
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the date chosen in the dialog reach the end-date field before the test reads
        // it.
        Marketing.idle();
    }

    @Test
    public void putsThePosterOnTheSlotUntilThePickedDay() {
        AdvertisingActivity ad = advertPoster();
        assertEquals(LocalDate.now().toString(), CharacterPosterTest.text(ad, R.id.tv_ad_start_date));
        assertEquals("", CharacterPosterTest.text(ad, R.id.tv_ad_end_date));
        ShadowToast.reset();
        ad.findViewById(R.id.btn_replace).performClick();
        // With the end date still empty, the placement is refused with a prompt to pick one.
        assertEquals("请选择投放结束日期", toast());

        pickEndDate(ad, LocalDate.now().plusDays(10));
        assertEquals(LocalDate.now().plusDays(10).toString(), CharacterPosterTest.text(ad, R.id.tv_ad_end_date));
        ShadowToast.reset();
        ad.findViewById(R.id.btn_replace).performClick();
        assertEquals("投放成功", toast());
        assertTrue(ad.isFinishing());
        // Ten days from today to the picked end date are stored as ad_days 10 on poster 101, the
        // one opened. Poster 102 gets no such field.
        assertEquals("10", backend.db.find("posters", "id", "101").get("ad_days").getAsString());
        assertFalse(backend.db.find("posters", "id", "102").has("ad_days"));
    }

    @Test
    public void aDayInThePastShowsTheServersMessage() {
        AdvertisingActivity ad = advertPoster();
        pickEndDate(ad, LocalDate.now().minusDays(1));
        ShadowToast.reset();
        ad.findViewById(R.id.btn_replace).performClick();
        // The date check for a past day comes from the server's reply. The slot page stays open.
        assertEquals("投放结束日期不能早于今天", toast());
        assertFalse(ad.isFinishing());
    }
}
