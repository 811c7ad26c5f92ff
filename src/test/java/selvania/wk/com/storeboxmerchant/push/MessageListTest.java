/*
 * Opens the message list as a tapped notification would, and checks the row order and the intent
 * that a tapped row starts. It also checks that an unread message is marked read during the tap,
 * and that a message already read opens without a read call.
 */
package selvania.wk.com.storeboxmerchant.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MessageListActivity;
import selvania.wk.com.storeboxmerchant.activity.MessageListWebDetailsActivity;

/** The merchant's messages, reached from a tapped message notification: listed newest first, an unread one is marked read as it opens. */
public class MessageListTest extends AppTestBase {

    @Test
    public void messagesAreListedAndAnUnreadOneIsMarkedReadAsItOpens() throws Exception {
        Push.login();
        ActivityController<MessageListActivity> controller = Push.openMessages();
        MessageListActivity list = controller.get();
        // Newest first: message 4 comes before message 5.
        assertEquals(Arrays.asList("新店粉活动上线", "结算到账通知"), Push.rows(list, R.id.tv_info));

        Push.row(list, R.id.tv_info, 0).findViewById(R.id.ll_item).performClick();
        Intent details = Push.nextStarted();
        assertEquals(MessageListWebDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("新店粉活动上线", details.getStringExtra("title"));
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/message?id=4", details.getStringExtra("url"));
        // The message is already marked read by the time the details screen is started, before
        // that screen is built.
        assertEquals("1", backend.db.find("messages", "id", "4").get("is_read").getAsString());
        MessageListWebDetailsActivity page = Robolectric.buildActivity(MessageListWebDetailsActivity.class, details).setup().get();
        assertEquals("新店粉活动上线", ((TextView) page.findViewById(R.id.title)).getText().toString());
        // The details page loads exactly the url passed in its intent.
        assertEquals(details.getStringExtra("url"), shadowOf((WebView) page.findViewById(R.id.wv_message_details)).getLastLoadedUrl());

        // back from the details; a message already read opens without being marked again
        controller.pause().resume();
        // The calls are cleared, so the check below sees only the calls made by the second tap.
        backend.calls.clear();
        Push.row(list, R.id.tv_info, 1).findViewById(R.id.ll_item).performClick();
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/message?id=5", Push.nextStarted().getStringExtra("url"));
        assertFalse(backend.calls.contains("MerchantApp/PushRecord/readpush"));
    }
}
