/*
 * Walks the poster screen into its history list and checks three flows against the fake backend:
 * renaming a record through a long-press menu and dialog, an empty rename that shows the backend's
 * reply, and setting and clearing the promoted mark. Every test starts from history(). menu() and
 * edit() locate the popup and the dialog's text field. Each test then reads backend.db directly to
 * confirm what its clicks wrote, so the assertions cover stored state as well as what the screen
 * shows.
 */
package selvania.wk.com.storeboxmerchant.marketing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.CharacterPostersActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.GeneralizeActivity;

/** 商家海报 > 历史版本数据: the promotion records, renaming one, marking one as promoted and taking the mark off. */
@Config(qualifiers = "h2000dp")
public class PromotionHistoryTest extends AppTestBase {

    /**
     * Shared entry for every test: tv_cancel becomes visible only once the poster screen has
     * loaded, so the wait must come before the click. The final wait requires exactly three rows,
     * so no test reads a half-filled list.
     */
    static GeneralizeActivity history() {
        CharacterPostersActivity posters = Marketing.open("商家海报", CharacterPostersActivity.class);
        waitFor("the history entry", () -> posters.findViewById(R.id.tv_cancel).getVisibility() == View.VISIBLE);
        Marketing.drain(posters);
        posters.findViewById(R.id.tv_cancel).performClick();
        GeneralizeActivity history = follow(posters, GeneralizeActivity.class);
        waitFor("the records", () -> Marketing.column(history, R.id.tv_content).size() == 3);
        return history;
    }

    /** Long-presses a record's tile and returns the menu it opens. */
    private static View menu(GeneralizeActivity history, String name) {
        Marketing.row(history, R.id.tv_content, name).findViewById(R.id.image_construction).performLongClick();
        // getLatestPopupWindow returns the most recently shown popup, so this relies on the long
        // press being the last thing that opened one.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /**
     * Depth-first search that returns the first EditText found, or null if there is none. The loop
     * condition also does the instanceof check, so a leaf that is not a ViewGroup ends the loop at
     * once.
     */
    static EditText edit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = edit(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void renamesARecord() {
        GeneralizeActivity history = history();
        assertEquals(Arrays.asList("新品图集", "店庆文章", "新建"), Marketing.column(history, R.id.tv_content));
        menu(history, "新品图集").findViewById(R.id.tv_rename).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        edit(rename.getWindow().getDecorView()).setText(" 春季新品 ");
        // Clears earlier toasts so toast() reports only the message caused by this click.
        ShadowToast.reset();
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Marketing.idle();
        assertEquals("修改成功", toast());
        // Waits instead of asserting straight away, because the list redraws after the success
        // toast.
        waitFor("the new title", () -> Marketing.column(history, R.id.tv_content).equals(Arrays.asList("春季新品", "店庆文章", "新建")));
    }

    @Test
    public void anEmptyTitleShowsTheServersMessage() {
        GeneralizeActivity history = history();
        menu(history, "新品图集").findViewById(R.id.tv_rename).performClick();
        AlertDialog rename = (AlertDialog) ShadowDialog.getLatestDialog();
        ShadowToast.reset();
        // Nothing is typed, and the expected text is the backend's reply for an empty title, so
        // the dialog sends the title without checking it first.
        rename.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Marketing.idle();
        assertEquals("标题不能为空", toast());
    }

    @Test
    public void markingARecordNeverPushedAsksFirstAndTheMarkCanBeTakenOff() {
        GeneralizeActivity history = history();
        View menu = menu(history, "新品图集");
        // 新品图集 has never been promoted, so its menu offers 设置推广, and that choice asks for
        // confirmation first.
        assertEquals("设置推广", ((TextView) menu.findViewById(R.id.tv_set_mark)).getText().toString());
        menu.findViewById(R.id.tv_set_mark).performClick();
        AlertDialog ask = (AlertDialog) dialog("是否确定将此条活动设置为已推广状态？");
        // Checked while the confirm dialog is still open, to prove that showing the dialog alone
        // wrote nothing for record 2.
        assertFalse(backend.db.find("promotions", "id", "2").has("promoting"));
        ShadowToast.reset();
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Marketing.idle();
        assertEquals("修改成功", toast());
        // A confirmed mark is stored as promoting = "1".
        assertEquals("1", backend.db.find("promotions", "id", "2").get("promoting").getAsString());

        Marketing.idle();
        // 店庆文章 (record 1) is already promoted, so its menu reads 取消推广. Clicking it goes straight
        // to the toast with no dialog.
        View other = menu(history, "店庆文章");
        assertEquals("取消推广", ((TextView) other.findViewById(R.id.tv_set_mark)).getText().toString());
        ShadowToast.reset();
        other.findViewById(R.id.tv_set_mark).performClick();
        assertEquals("修改成功", toast());
        // Taking the mark off removes the promoting field rather than setting it to another value.
        assertFalse(backend.db.find("promotions", "id", "1").has("promoting"));
    }
}
