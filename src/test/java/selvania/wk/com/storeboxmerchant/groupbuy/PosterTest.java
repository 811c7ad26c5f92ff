/*
 * Covers 生成海报 from the first row of the group list. makePoster clicks the row's poster button, and
 * the poster screen then shows the activity's name, prices and shop. Saving goes through a confirm
 * dialog. With mounted storage it writes one non-empty image and closes the screen; with unmounted
 * storage it shows a failure toast and keeps the screen. A status changed to 4 on the backend
 * makes the server refuse the poster, so no screen starts.
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Environment;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupListActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.PosterPaperActivity;

/** 生成海报 on a published activity shows its poster, which the merchant saves to the phone. */
@Config(qualifiers = "h2000dp")
public class PosterTest extends AppTestBase {

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the gallery decodes the saved picture
    public void makeThePosterAndSaveIt() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // a phone with its storage mounted
        GroupListActivity list = GroupListTest.openList();
        makePoster(list);
        PosterPaperActivity poster = follow(list, PosterPaperActivity.class);
        assertEquals("三人火锅拼团", text(poster, R.id.pop_create_goods_name));
        // Both prices carry the yuan sign and two decimals: the group price 29.00 and the original
        // 39.00.
        assertEquals("¥29.00", text(poster, R.id.pop_create_discute_price));
        assertEquals("¥39.00", text(poster, R.id.pop_create_old_price));
        assertEquals("小王便利店", text(poster, R.id.pop_create_shop_name_tv));
        assertEquals("适用门店：小王便利店", text(poster, R.id.pop_create_support_shop_tv));

        // The shadows are reset so that the dialog and the toast read below are the ones this save
        // produces.
        ShadowDialog.reset();
        ShadowToast.reset();
        poster.findViewById(R.id.pop_posterpaper_down_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("下载海报成功", toast());
        assertTrue(poster.isFinishing());
        // listFiles returns null when the folder was never created, so a save that wrote nothing
        // fails here. Exactly one file means one picture per confirmed save.
        java.io.File[] saved = new java.io.File(Environment.getExternalStorageDirectory(), "AndyDemo/ScreenImage").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].length() > 0);
    }

    @Test
    public void withoutStorageThePosterIsNotSaved() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        GroupListActivity list = GroupListTest.openList();
        makePoster(list);
        PosterPaperActivity poster = follow(list, PosterPaperActivity.class);
        ShadowDialog.reset();
        ShadowToast.reset();
        poster.findViewById(R.id.pop_posterpaper_down_tv).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        assertEquals("下载海报失败", toast());
        assertFalse(poster.isFinishing());
    }

    @Test
    public void anActivityTakenDownMeanwhileHasNoPoster() {
        GroupListActivity list = GroupListTest.openList();
        // The status changes after the list has loaded, so the row still offers the button and
        // only the server's answer stops it.
        backend.db.find("teambuy", "id", "2").addProperty("activity_status", "4");
        ShadowToast.reset();
        makePoster(list);
        assertEquals("活动未发布，无法生成海报", toast());
        assertNull(shadowOf(list).getNextStartedActivity());
    }

    private static void makePoster(GroupListActivity list) {
        CreateGroupTest.guard();
        // Row 0 is the published activity 2, whose name and prices the first test reads.
        GroupListTest.rows(list).get(0).findViewById(R.id.item_group_create_big_pic_btn).performClick();
    }

    private static String text(PosterPaperActivity poster, int id) {
        return ((TextView) poster.findViewById(id)).getText().toString();
    }
}
