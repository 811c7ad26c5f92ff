/*
 * A type 4 push plays the new-order sound only when the account's takeout voice status is on; the
 * setting is read at login.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import cn.jpush.android.api.JPushInterface;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;

/** A new WeChat/takeout order push (type 4) plays the new-order sound, unless the account's takeout voice is off. */
public class NewOrderPushTest extends AppTestBase {

    @Test
    public void newOrderPlaysTheNewOrderSoundUnlessTakeoutVoiceIsOff() throws Exception {
        Push.sounds();
        // The status is changed before each login, because login loads it; changing it after login
        // would have no effect on this push.
        backend.db.find("accounts", "account", "boss1").addProperty("wmorder_sound_status", "0");
        Push.login();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "4", "order_num", "WM202106010010");
        // Voice off: the player is not started at all.
        assertNull(Push.playing());

        backend.db.find("accounts", "account", "boss1").addProperty("wmorder_sound_status", "1");
        Push.login();
        Push.send(JPushInterface.ACTION_MESSAGE_RECEIVED, "type", "4", "order_num", "WM202106010010");
        assertEquals("neworder", Push.playing());
    }
}
