package selvania.wk.com.storeboxmerchant;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.robolectric.Robolectric;

import selvania.wk.com.storeboxmerchant.activity.LoginActivity;
import selvania.wk.com.storeboxmerchant.activity.StartActivity;

public class StartRouteTest extends AppTestBase {

    @Test
    public void firstLaunchShowsTheGuideThenLogin() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        System.out.println(Screens.describe(start));
        start.findViewById(R.id.btn_enter).performClick();
        LoginActivity login = follow(start, LoginActivity.class);
        System.out.println(Screens.describe(login));
        assertTrue(Screens.texts(login).length() > 0);
    }
}
