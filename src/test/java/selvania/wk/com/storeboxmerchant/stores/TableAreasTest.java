/*
 * Robolectric tests drive the table-area screen that boss1 reaches from the merchant manage
 * screen. One test adds two areas through the add dialog, switches edit mode on with tv_cancel,
 * renames one area and deletes the other, then opens the remaining area's table screen. The other
 * test checks that empty and duplicate names are refused, both when adding and when editing. The
 * helpers share no state. Each one reads the current activity: submit fills whatever dialog is
 * showing last, and rows/names lay out the list again before every read, so they reflect the list
 * after the latest click.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.merchant.CreateAreaActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.CreateTableActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.MerchantManageActivity;

/** 桌位管理 — table areas added, renamed and deleted on the screen (no request in the tree); an area opens its tables. */
public class TableAreasTest extends AppTestBase {

    /**
     * Follows the user's path: log in as boss1, then tap the table-manage entry. follow returns
     * the CreateAreaActivity that the manage screen started.
     */
    private CreateAreaActivity open() {
        MerchantManageActivity manage = StoreManage.open("boss1", "boss1pass");
        StoreManage.drainStarted(manage);
        StoreManage.click(manage.findViewById(R.id.set_table_manage));
        return follow(manage, CreateAreaActivity.class);
    }

    /** Types a name in the add/edit dialog and submits it. */
    private static void submit(String name) {
        // Fills the most recent dialog, so a second call with no new dialog fills the same one
        // again. The duplicate-name test depends on this to retry inside the dialog that is still
        // open after a refused name.
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.poster_name_edit)).setText(name);
        StoreManage.click(dialog.findViewById(R.id.submit_name_btn));
    }

    /** The area rows (the list's refresh header has no name). */
    private static List<View> rows(CreateAreaActivity areas) {
        RecyclerView rv = (RecyclerView) areas.findViewById(R.id.recyclerview);
        // The RecyclerView is measured and laid out by hand at 1080x4000 so that it attaches a
        // child view for each row; getChildCount only counts rows after this.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        List<View> out = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            // Only children holding a tv_item_name are kept, so index 0 is the first area and not
            // the refresh header.
            if (rv.getChildAt(i).findViewById(R.id.tv_item_name) != null) {
                out.add(rv.getChildAt(i));
            }
        }
        return out;
    }

    private static String names(CreateAreaActivity areas) {
        List<String> out = new ArrayList<>();
        for (View row : rows(areas)) {
            out.add(((TextView) row.findViewById(R.id.tv_item_name)).getText().toString());
        }
        // Produces List.toString output, for example "[大厅, 包间]", which the tests compare as a
        // single string.
        return out.toString();
    }

    @Test
    public void areasAreAddedRenamedDeletedAndOpenTheirTables() {
        CreateAreaActivity areas = open();
        StoreManage.click(areas.findViewById(R.id.rl_add_table));
        // The first add click must open a dialog titled for adding an area, before any name is
        // submitted.
        assertEquals("添加桌台区域", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        submit("大厅");
        StoreManage.click(areas.findViewById(R.id.rl_add_table));
        submit("包间");
        assertEquals("[大厅, 包间]", names(areas));

        // tv_cancel switches edit mode; while the mode is on, its text reads 保存 and the rows' edit
        // and delete icons are used. The click at the later step turns the mode off again.
        StoreManage.click(areas.findViewById(R.id.tv_cancel));
        assertEquals("保存", ((TextView) areas.findViewById(R.id.tv_cancel)).getText().toString());
        // Row 1 is 包间, and its edit dialog opens with the current name already filled in.
        StoreManage.click(rows(areas).get(1).findViewById(R.id.iv_item_edit));
        assertEquals("包间", ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.poster_name_edit)).getText().toString());
        submit("雅间");
        // After 包间 becomes 雅间, this deletes row 0 (大厅), which leaves only [雅间].
        StoreManage.click(rows(areas).get(0).findViewById(R.id.iv_item_delete));
        assertEquals("[雅间]", names(areas));

        StoreManage.click(areas.findViewById(R.id.tv_cancel));
        // Started activities are drained before the row click, so follow finds the table screen
        // that this tap starts.
        StoreManage.drainStarted(areas);
        StoreManage.click(rows(areas).get(0));
        CreateTableActivity tables = follow(areas, CreateTableActivity.class);
        // The table screen shows the name of the area that was tapped.
        assertEquals("雅间", ((TextView) tables.findViewById(R.id.tv_table_name)).getText().toString());
    }

    @Test
    public void anAreaNeedsANameThatIsNotTaken() {
        CreateAreaActivity areas = open();
        StoreManage.click(areas.findViewById(R.id.rl_add_table));
        submit("大厅");
        StoreManage.click(areas.findViewById(R.id.rl_add_table));
        // Toasts are reset so that toastShown only sees the toasts raised by the submits that
        // follow.
        ShadowToast.reset();
        submit("");
        StoreManage.toastShown("请输入桌台区域名称");
        submit("大厅");
        StoreManage.toastShown("桌台区域不可重复，请重新输入");
        // A refused name leaves the add dialog open and adds no row.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[大厅]", names(areas));

        // an edit may keep the row's own name, not take another's
        submit("包间");
        // 包间 was added through the dialog that stayed open; edit mode is now turned on so row 1
        // (包间) can be edited.
        StoreManage.click(areas.findViewById(R.id.tv_cancel));
        StoreManage.click(rows(areas).get(1).findViewById(R.id.iv_item_edit));
        ShadowToast.reset();
        // Renaming 包间 to another row's name (大厅) is refused. Submitting its own name again is
        // accepted and closes the dialog.
        submit("大厅");
        StoreManage.toastShown("桌台区域不可重复，请重新输入");
        Dialog edit = ShadowDialog.getLatestDialog();
        submit("包间");
        assertFalse(edit.isShowing());
        assertEquals("[大厅, 包间]", names(areas));
    }
}
