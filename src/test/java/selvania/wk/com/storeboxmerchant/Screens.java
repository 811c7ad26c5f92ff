/*
 * Renders what an activity shows as text, either as an indented outline of views (describe) or as
 * a flat run of texts. Both recurse depth-first from the window's decor view. Both skip any view
 * that is not VISIBLE together with its whole subtree, so nothing under a hidden or gone parent
 * appears.
 */
package selvania.wk.com.storeboxmerchant;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

/** Prints what a screen shows: its visible views, with the texts and ids of those that have them. */
public final class Screens {
    private Screens() {
    }

    public static String describe(Activity activity) {
        // A header line names the activity class; each listed view follows on its own line,
        // indented two spaces for each tree level below the decor view, counting levels that were
        // not printed.
        StringBuilder out = new StringBuilder("== " + activity.getClass().getSimpleName() + " ==\n");
        walk(activity.getWindow().getDecorView(), 0, out);
        return out.toString();
    }

    /** The texts of the visible text views, in order, joined by " | ". */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        collect(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    /**
     * Empty texts are skipped; the result keeps a trailing separator after its last text, and is
     * empty when no visible text view has text.
     */
    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append(" | ");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    private static void walk(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids in the app's own resource package (top byte 0x7f) are turned into entry names;
        // unset ids and framework or generated ids print without one, so no name is looked up for
        // ids outside the app's resources.
        String id = view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? view.getResources().getResourceEntryName(view.getId()) : null;
        String text = view instanceof TextView ? ((TextView) view).getText().toString() : "";
        // Containers with neither id nor text are not printed, but their children still are, one
        // level deeper; image views are printed even when bare.
        if (id != null || !text.isEmpty() || view instanceof ImageView) {
            for (int i = 0; i < depth; i++) {
                out.append("  ");
            }
            out.append(view.getClass().getSimpleName());
            if (id != null) {
                out.append(" #").append(id);
            }
            if (!text.isEmpty()) {
                // Newlines are flattened so each view stays on one line.
                out.append(" \"").append(text.replace('\n', ' ')).append('"');
            }
            out.append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                walk(((ViewGroup) view).getChildAt(i), depth + 1, out);
            }
        }
    }
}
