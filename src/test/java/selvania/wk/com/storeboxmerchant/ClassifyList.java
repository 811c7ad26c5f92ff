/*
 * Drives the category list that two screens share, from tests: submit opens the name dialog from a
 * button and submits a typed name, while row and names read the list back. Both readers go through
 * rows, which keeps only the list's direct children that are visible and carry a
 * goods_classify_name view, in list order.
 */
package selvania.wk.com.storeboxmerchant;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The category list (goods_classify_list) that the takeout and self-order category screens share, and its name dialog. */
public final class ClassifyList {
    private ClassifyList() {
    }

    /** Opens the name dialog with the button, types the name and submits it; returns the dialog. */
    public static Dialog submit(View button, String name) {
        // Runs pending main-looper work first so the screen has settled, then clears the recorded
        // dialogs and toasts, so getLatestDialog and later toast checks see only what this click
        // produces.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowDialog.reset();
        ShadowToast.reset();
        button.performClick();
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.poster_name_edit)).setText(name);
        input.findViewById(R.id.submit_name_btn).performClick();
        return input;
    }

    /**
     * Returns the first visible row whose name equals the label exactly (contentEquals compares
     * character by character); when none matches it fails the test with an AssertionError, so a
     * missing category is reported here rather than as a null later.
     */
    public static View row(Activity screen, String label) {
        for (View row : rows(screen)) {
            if (label.contentEquals(((TextView) row.findViewById(R.id.goods_classify_name)).getText())) {
                return row;
            }
        }
        throw new AssertionError(label + " not listed");
    }

    /**
     * Names in list order; an empty list when no row qualifies.
     */
    public static List<String> names(Activity screen) {
        List<String> names = new ArrayList<>();
        for (View row : rows(screen)) {
            names.add(((TextView) row.findViewById(R.id.goods_classify_name)).getText().toString());
        }
        return names;
    }

    private static List<View> rows(Activity screen) {
        List<View> rows = new ArrayList<>();
        ViewGroup list = screen.findViewById(R.id.goods_classify_list);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.goods_classify_name) != null && row.getVisibility() == View.VISIBLE) {
                rows.add(row);
            }
        }
        return rows;
    }
}
