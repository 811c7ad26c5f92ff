/*
 * Checks the join page shown when the shop has no group-buy activities. Removing both fixture rows
 * makes the 拼团 entry open FightGroupDefaultActivity instead of the list. The join button's enabled
 * state follows the agreement tick, and the agreement text opens its own screen. Joining starts
 * CreateGroupActivity in create mode and closes the join page. Every click goes through click,
 * which idles the main looper afterwards.
 */
package selvania.wk.com.storeboxmerchant.groupbuy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.CreateGroupActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.FightGroupDefaultActivity;
import selvania.wk.com.storeboxmerchant.activity.serverCenter.fightGroup.GroupAgrementActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** A shop without group-buy activities gets the join page; joining needs the agreement ticked and leads to creating one. */
@Config(qualifiers = "h2000dp")
public class JoinGroupBuyTest extends AppTestBase {

    @Test
    public void readTheAgreementTickItAndJoin() {
        // Emptying the teambuy table is what routes the entry to the join page rather than to the
        // list.
        backend.db.table("teambuy").remove(backend.db.find("teambuy", "id", "2"));
        backend.db.table("teambuy").remove(backend.db.find("teambuy", "id", "3"));
        MainActivity main = ServerCenter.open().get();
        ServerCenter.click(main, "拼团");
        FightGroupDefaultActivity join = follow(main, FightGroupDefaultActivity.class);
        View button = join.findViewById(R.id.fight_group_join_btn);
        assertFalse("joining waits for the agreement", button.isEnabled());

        click(join, R.id.fight_group_agreement_tv);
        GroupAgrementActivity agreement = follow(join, GroupAgrementActivity.class);
        // The agreement is a bundled asset page, not a server page.
        assertEquals("file:///android_asset/team_group_protocol.html",
                shadowOf((WebView) agreement.findViewById(R.id.webView)).getLastLoadedUrl());

        // Two views are involved: fight_group_agreement_iv ticks and
        // fight_group_agreement_select_iv unticks. After unticking, the plain one is visible
        // again, so it can be clicked a second time.
        click(join, R.id.fight_group_agreement_iv);
        assertTrue(button.isEnabled());
        click(join, R.id.fight_group_agreement_select_iv);
        assertFalse("unticked again", button.isEnabled());
        assertEquals(View.VISIBLE, join.findViewById(R.id.fight_group_agreement_iv).getVisibility());
        click(join, R.id.fight_group_agreement_iv);
        click(join, R.id.fight_group_join_btn);
        Intent create = shadowOf(join).getNextStartedActivity();
        assertEquals(CreateGroupActivity.class.getName(), create.getComponent().getClassName());
        // There is no activity yet, so the create screen gets the type create and the id -1.
        assertEquals("create", create.getExtras().getString("ACTIVITY_TYPE"));
        assertEquals("-1", create.getExtras().getString("ACTIVITY_ID"));
        assertTrue(join.isFinishing());
    }

    /** One click on a bound view, then a main-loop pass so that ButterKnife lets the next one through. */
    private static void click(FightGroupDefaultActivity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
