/*
 * Walks the whole first-run path once and prints each screen's description to standard output.
 * StartActivity is built directly, and each started activity is followed into the next. Launch
 * handles the login and store steps. The only checks are that the chosen store reads as open on
 * the workbench and that Main is still alive after every tab has been visited.
 */
package selvania.wk.com.storeboxmerchant.account;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.Screens;
import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.SelectStoreActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

/**
 * The start (README's command): first launch of StartActivity, guide page, login with the seed
 * account boss2, choice of store, MainActivity and each of its tabs; prints every screen on the way.
 */
public class StartRoute extends AppTestBase {

    @Test
    public void firstLaunchReachesMain() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println(Screens.describe(start));
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        System.out.println(Screens.describe(login));
        SelectStoreActivity select = Launch.login(login, "boss2", "boss2pass", SelectStoreActivity.class);
        Launch.tapStore(select, "悦来餐厅（南山店）");
        System.out.println(Screens.describe(select));
        MainActivity main = follow(select, MainActivity.class);
        // Settling before printing lets the description include the data Main loads, not empty
        // views.
        Launch.settle(backend.calls);
        System.out.println(Screens.describe(main));
        assertTrue(Screens.texts(main).contains("营业中"));
        // The opening screen was printed above, so the loop covers indices 1 to 4, settling and
        // printing after each switch.
        for (int tab = 1; tab < 5; tab++) {
            Launch.tab(main, tab);
            Launch.settle(backend.calls);
            System.out.println(Screens.describe(main));
        }
        assertFalse(main.isFinishing());
    }
}
