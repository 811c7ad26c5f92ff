/*
 * Walks the start route on a 360 x 740 dp screen, moving only by touches sent through the window.
 * At each screen, controls idles the main looper and check walks the view tree. touch scrolls a
 * view into sight, sends a down at its centre, finds through reached the view that took it and
 * requires that view to be the one touched or inside it. It then lifts for route steps and cancels
 * for checks, so no checked control acts.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import java.lang.reflect.Field;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/**
 * The start on a phone of 360 x 740 dp, by touch: the guide, login, the store choice and each tab of
 * MainActivity. On every screen each control that shows has a size, lies on the screen (or in what scrolls)
 * and takes a touch at its centre; each step is a touch on the control itself.
 */
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest extends AppTestBase {

    @Test
    public void eachControlOnTheWayToTheTabsIsOnTheScreenAndTakesATouch() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        touch(start.findViewById(R.id.btn_enter), true);
        LoginActivity login = follow(start, LoginActivity.class);
        controls(login);
        ((EditText) login.findViewById(R.id.et_username)).setText("boss2");
        ((EditText) login.findViewById(R.id.et_password)).setText("boss2pass");
        shadowOf(login.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        touch(login.findViewById(R.id.btn_login), true);
        SelectStoreActivity select = follow(login, SelectStoreActivity.class);
        RecyclerView stores = select.findViewById(R.id.xrv_dataList);
        waitFor("the store list", () -> stores.getChildCount() > 0);
        controls(select);
        // The first laid-out store row is taken, whatever its name.
        touch(stores.getChildAt(0).findViewById(R.id.rl_itemStore), true);
        MainActivity main = follow(select, MainActivity.class);
        TabLayout tabs = Launch.bottomTabs(main);
        for (int tab = 0; tab < tabs.getTabCount(); tab++) {
            touch((View) tabs.getTabAt(tab).getCustomView().getParent(), true);
            // Waits until the tab's backend requests stop before checking, so views filled by
            // responses are checked too.
            Launch.settle(backend.calls);
            controls(main);
        }
    }

    /** Every shown, clickable view of the screen: not 0 px, on the screen, reached by a touch at its centre. */
    private static void controls(Activity screen) {
        // Idles first so pending layout and posted work are done before the tree is walked.
        shadowOf(Looper.getMainLooper()).idle();
        check(screen.getWindow().getDecorView());
    }

    private static void check(View view) {
        // A hidden view's subtree is skipped whole. A disabled or non-clickable view is not
        // touched, but its children are still checked.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view.isClickable() && view.isEnabled()) {
            touch(view, false);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                check(((ViewGroup) view).getChildAt(i));
            }
        }
    }

    /**
     * A touch at the view's centre, through its window, after scrolling it into sight: it must reach the view
     * (or a view inside it). Without {@code click} the touch is cancelled before it is lifted.
     */
    private static void touch(View view, boolean click) {
        // Ids whose top byte is 0x7f belong to the app's own resources and get their entry name in
        // messages. Other ids, such as framework or generated ones, show the class only.
        String name = view.getClass().getSimpleName() + (view.getId() > 0 && view.getId() >>> 24 == 0x7f
                ? " #" + view.getResources().getResourceEntryName(view.getId()) : "");
        assertTrue(name + " is 0 px", view.getWidth() > 0 && view.getHeight() > 0);
        // Scrolling parents move immediately. Idling lets the new scroll position and layout apply
        // before the centre is measured.
        view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        View root = view.getRootView();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // These are window coordinates of the centre: at (20, 100) with 200 x 48 px, this gives
        // (120, 124). A centre exactly on the root's edge still passes.
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        if (x < 0 || x > root.getWidth() || y < 0 || y > root.getHeight()) {
            fail(name + " lies off the screen, at " + x + "," + y);
        }
        long now = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        View reached = reached(root);
        // Climbs from the reached view. Meeting a parent that is not a View, the top of the tree,
        // without passing the touched view means the touch landed beside or above it.
        for (View up = reached; up != view; up = (View) up.getParent()) {
            if (!(up.getParent() instanceof View)) {
                fail("a touch on " + name + " reaches " + reached);
            }
        }
        // The up, 50 ms after the down, lets the view run its click. A cancel clears its pressed
        // state without one.
        root.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, click ? MotionEvent.ACTION_UP
                : MotionEvent.ACTION_CANCEL, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The view that took the touch: each ViewGroup keeps the child it handed the touch to. */
    private static View reached(View root) {
        try {
            // mFirstTouchTarget is ViewGroup's private head of the targets it sent the down to,
            // and its child field holds that child. Only the first target is followed, which fits
            // a single pointer.
            Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
            first.setAccessible(true);
            View view = root;
            Object target;
            // Descent stops at a leaf view or at a group with no target, one that kept the touch
            // itself or that no child took.
            while (view instanceof ViewGroup && (target = first.get(view)) != null) {
                Field child = target.getClass().getDeclaredField("child");
                child.setAccessible(true);
                view = (View) child.get(target);
            }
            return view;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
