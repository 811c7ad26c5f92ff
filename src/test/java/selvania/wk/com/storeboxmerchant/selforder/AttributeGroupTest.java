/*
 * Walks the attribute-group screens reached from the self-order dish repository.
 * ManagementGroupActivity lists the groups, and AddManagementGroupActivity adds or edits one.
 * Assertions compare the visible row text with the backend's instore_attribute_groups table.
 * Before every click that may raise a toast or dialog, the test idles the main looper and resets
 * ShadowToast or ShadowDialog, so the later read sees only what that click produced. The h2000dp
 * qualifier makes the screen tall enough for the RecyclerView to attach every row, which views
 * depends on.
 */
package selvania.wk.com.storeboxmerchant.selforder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.AddManagementGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.ManagementGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.shopOrder.ShopOrderGoodsRepoActivity;

/** The dish attribute groups (named after the dashboard's word, 规格): add one with priced options, rename it, delete. */
@Config(qualifiers = "h2000dp")
public class AttributeGroupTest extends AppTestBase {

    /**
     * Starts from seeded data in which 辣度 is the only group. On the repository screen the title
     * bar's tv_cancel opens the group list.
     */
    private static ManagementGroupActivity openGroups() {
        ShopOrderGoodsRepoActivity repo = SelfOrderDishesTest.openDishes();
        // Idles first so the repository's pending loads and layout finish before the click.
        shadowOf(Looper.getMainLooper()).idle();
        repo.findViewById(R.id.tv_cancel).performClick();
        ManagementGroupActivity groups = follow(repo, ManagementGroupActivity.class);
        assertEquals("规格管理", SelfOrder.text(groups, R.id.title));
        // Row strings are name, single or multi choice, then options with their price changes. For
        // example, 辣度 is single choice with 不辣 at 0 and 加辣 at +1.
        waitFor("辣度 listed", () -> rows(groups).equals(Arrays.asList("辣度 单选 不辣(0) , 加辣(+1)")));
        return groups;
    }

    @Test
    public void addAGroupWithOptionsThenRenameAndDeleteIt() {
        ManagementGroupActivity groups = openGroups();
        // On both screens tv_cancel serves as the action button: here it opens the add screen, and
        // in save it submits the form.
        groups.findViewById(R.id.tv_cancel).performClick();
        AddManagementGroupActivity add = follow(groups, AddManagementGroupActivity.class);
        assertEquals("添加规格", SelfOrder.text(add, R.id.title));
        // Saving with nothing filled in must stop at the name check. With a name but no options,
        // the next save stops at the options check.
        save(add);
        assertEquals("请输入组名称", toast());
        ((EditText) add.findViewById(R.id.et_name)).setText("份量");
        save(add);
        assertEquals("请增加选项内容", toast());
        option(add, "小份", "0");
        option(add, "大份", "3");
        // Choosing rb_for_corporate_no makes the group multiple choice; it is stored as
        // option_type M and listed as 多选.
        add.findViewById(R.id.rb_for_corporate_no).performClick();
        save(add);
        // the options travel as one JSON object, so their order is the object's
        waitFor("份量 listed", () -> rows(groups).size() == 2 && rows(groups).get(1).startsWith("份量 多选 ")
                && rows(groups).get(1).contains("小份(0)") && rows(groups).get(1).contains("大份(+3)"));
        // The stored row is found by name. The rename below is then checked on this same object.
        JsonObject saved = backend.db.find("instore_attribute_groups", "g_name", "份量");
        assertEquals("M", saved.get("option_type").getAsString());

        // Idles so the list has re-laid out with the new row before that row is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        row(groups, "份量").findViewById(R.id.btn_edit).performClick();
        AddManagementGroupActivity edit = follow(groups, AddManagementGroupActivity.class);
        assertEquals("份量", SelfOrder.text(edit, R.id.et_name));
        ((EditText) edit.findViewById(R.id.et_name)).setText("分量");
        save(edit);
        // The group is read at index 1 because the seeded 辣度 stays first.
        waitFor("分量 listed", () -> rows(groups).get(1).startsWith("分量 多选"));
        assertEquals("分量", saved.get("g_name").getAsString());

        confirmDelete(groups, "分量");
        assertEquals("删除成功", toast());
        waitFor("分量 gone", () -> rows(groups).size() == 1);
        // After a successful delete no row with the new name may remain in the table.
        assertNull(backend.db.find("instore_attribute_groups", "g_name", "分量"));
    }

    @Test
    public void optionsNeedANameAndAGroupInUseIsNotDeleted() {
        ManagementGroupActivity groups = openGroups();
        groups.findViewById(R.id.tv_cancel).performClick();
        AddManagementGroupActivity add = follow(groups, AddManagementGroupActivity.class);
        // An empty option name with price 2 must be refused, and the dialog must stay open so the
        // entry can be corrected.
        Dialog dialog = option(add, "", "2");
        assertEquals("请输入名称", toast());
        assertEquals(true, dialog.isShowing());

        // 辣度 is on 牛肉面: the server keeps it and says why
        confirmDelete(groups, "辣度");
        assertEquals("有商品在使用该组，不能删除", toast());
        assertEquals(1, rows(groups).size());
        // Both the list and the table keep their single group when the server refuses the delete.
        assertEquals(1, backend.db.table("instore_attribute_groups").size());
    }

    /**
     * Idles so earlier work settles, then clears toasts so toast() reports only this save's
     * message.
     */
    private static void save(Activity add) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowToast.reset();
        add.findViewById(R.id.tv_cancel).performClick();
    }

    /** Adds an option through the add button's dialog; returns the dialog. */
    private static Dialog option(Activity add, String name, String price) {
        shadowOf(Looper.getMainLooper()).idle();
        // Resetting the dialogs makes getLatestDialog return the dialog opened by this click
        // rather than one left over from an earlier step.
        ShadowDialog.reset();
        ShadowToast.reset();
        add.findViewById(R.id.btn_add_classify).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.poster_name_edit)).setText(name);
        ((EditText) dialog.findViewById(R.id.coupon_amount_edit)).setText(price);
        dialog.findViewById(R.id.submit_name_btn).performClick();
        return dialog;
    }

    /**
     * Presses the row's delete button and then the confirmation dialog's btn_ok; the caller checks
     * the toast and the table.
     */
    private static void confirmDelete(ManagementGroupActivity groups, String name) {
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        row(groups, name).findViewById(R.id.btn_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
    }

    /**
     * Matches tv_name exactly via contentEquals. If no row matches, it throws AssertionError
     * naming the group, so the test fails with a readable message instead of a
     * NullPointerException.
     */
    private static View row(ManagementGroupActivity groups, String name) {
        for (View row : views(groups)) {
            if (name.contentEquals(((TextView) row.findViewById(R.id.tv_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    /** Each row's visible texts: name, 单选/多选, options. */
    private static List<String> rows(ManagementGroupActivity groups) {
        List<String> rows = new ArrayList<>();
        for (View row : views(groups)) {
            // The buttons' labels are removed as one run together with their surrounding spaces,
            // so the expected strings hold only name, choice type and options.
            rows.add(SelfOrder.texts(row).replace(" 删除 编辑 ", ""));
        }
        return rows;
    }

    /**
     * Keeps only children that contain a tv_name and skips any others. Only children the
     * RecyclerView has attached are seen, which is why the class asks for a tall screen.
     */
    private static List<View> views(ManagementGroupActivity groups) {
        List<View> rows = new ArrayList<>();
        ViewGroup list = groups.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(R.id.tv_name) != null) {
                rows.add(list.getChildAt(i));
            }
        }
        return rows;
    }
}
