/*
 * Tests the balance adjustment on the recharge query screen. query opens the screen as boss1,
 * types a phone or card number and clicks query. The success path fills the adjust dialog through
 * Cards.adjust, which reads the verification code the backend recorded for PHONE; it expects
 * recharge 1's remain to become 30.00 and an adjust log row to appear. The failure path goes
 * through a malformed search, an unknown phone and a wrong code, and checks that the balance stays
 * at 35.50.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.widget.EditText;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import merchantbackend.Db;
import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.CustomerRechargeQueryActivity;

/** boss1 finds the cards of the customer with phone 13900000101 and sets one card's balance with the code sent to that phone. */
@Config(qualifiers = "h2000dp")
public class CardAdjustTest extends AppTestBase {
    /**
     * The seeded customer with two cards; recharge id 1 is theirs and starts with remain 35.50.
     */
    private static final String PHONE = "13900000101";

    private CustomerRechargeQueryActivity query(String search) {
        CustomerRechargeQueryActivity query = Cards.open("boss1", "boss1pass", "充值查询", CustomerRechargeQueryActivity.class);
        Cards.type(query, R.id.phonenumber_cardnumber, search);
        Cards.idle();
        query.findViewById(R.id.btn_query).performClick();
        return query;
    }

    @Test
    public void balanceIsSetWithTheCustomersCode() {
        CustomerRechargeQueryActivity query = query(PHONE);
        // Both cards' adjust buttons must be shown before Cards.adjust clicks the first one.
        waitFor("the customer's cards", () -> Cards.column(query, R.id.btn_adjust_card_remain).size() == 2);
        Cards.idle();
        Dialog adjust = Cards.adjust(query, backend, PHONE);
        // Cleared after the code was sent, so the toast checked is the one from confirming.
        ShadowToast.reset();
        adjust.findViewById(R.id.btn_confirm_adjust).performClick();
        assertEquals("余额调整完成", toast());
        // 30.00 is the "30" that Cards.adjust types as the new balance, stored with two decimals.
        assertEquals("30.00", Db.str(backend.db.find("card_recharges", "id", "1"), "remain"));
        assertNotNull(backend.db.find("card_adjust_logs", "recharge_id", "1"));
    }

    @Test
    public void badSearchOrCodeIsRefused() {
        // A five-digit search matches neither the phone nor the card-number format, so the screen
        // refuses it with a format toast.
        CustomerRechargeQueryActivity query = query("12345");
        assertEquals("搜索内容格式不正确", toast());
        // A well-formed phone number that owns no cards gets the no-match toast instead.
        Cards.type(query, R.id.phonenumber_cardnumber, "13900000999");
        ShadowToast.reset();
        Cards.idle();
        query.findViewById(R.id.btn_query).performClick();
        assertEquals("无匹配的储值卡", toast());
        Cards.type(query, R.id.phonenumber_cardnumber, PHONE);
        Cards.idle();
        query.findViewById(R.id.btn_query).performClick();
        waitFor("the customer's cards", () -> Cards.column(query, R.id.btn_adjust_card_remain).size() == 2);
        Cards.idle();
        query.findViewById(R.id.btn_adjust_card_remain).performClick();
        Dialog adjust = ShadowDialog.getLatestDialog();
        ((EditText) adjust.findViewById(R.id.et_adjust_money)).setText("30");
        ((EditText) adjust.findViewById(R.id.et_adjust_auth_code)).setText("000000");
        ShadowToast.reset();
        adjust.findViewById(R.id.btn_confirm_adjust).performClick();
        assertEquals("验证码错误", toast());
        assertEquals("35.50", Db.str(backend.db.find("card_recharges", "id", "1"), "remain"));
    }
}
