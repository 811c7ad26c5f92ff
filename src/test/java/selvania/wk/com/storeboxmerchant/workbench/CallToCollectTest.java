/*
 * Exercises the 呼叫 button on a dine-in row of the workbench order stream. The first call records
 * store_is_tip on the order and speaks an announcement through SpeechSynthesizer. A second call
 * only speaks again and sends no request. An order invalidated on the backend after login is
 * refused with a toast and is neither spoken nor recorded. Spoken texts are counted before each
 * tap, so only the new announcements are compared.
 */
package selvania.wk.com.storeboxmerchant.workbench;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.iflytek.cloud.SpeechSynthesizer;

import merchantbackend.Db;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;

/** From the order stream, a dine-in customer is called to collect their order, and the call is spoken. */
public class CallToCollectTest extends AppTestBase {

    @Test
    public void theCallIsRecordedAndSpokenAndACallAgainIsOnlySpoken() {
        MainActivity main = Workbench.login();
        View call = Workbench.row(main, "DC202106010007").findViewById(R.id.btn_call);
        assertEquals("呼叫", ((android.widget.TextView) call).getText().toString());
        int spoken = SpeechSynthesizer.getSpokenTexts().size();
        ShadowToast.reset();
        call.performClick();
        assertEquals("呼叫成功", toast());
        // The announcement follows the server's reply, so the count is awaited rather than read at
        // once.
        waitFor("the announcement", () -> SpeechSynthesizer.getSpokenTexts().size() > spoken);
        // The table comes from the order and the last four digits of DC202106010007 are spoken one
        // at a time: 0007 becomes "0 0 0 7 ".
        assertEquals("A3桌请取单,订单号后四位 0 0 0 7 ", SpeechSynthesizer.getSpokenTexts().get(spoken));
        assertEquals("1", Db.str(backend.db.find("orders", "id", "7"), "store_is_tip"));

        int calls = backend.calls.size();
        Workbench.row(main, "DC202106010007").findViewById(R.id.btn_call).performClick();
        waitFor("the second announcement", () -> SpeechSynthesizer.getSpokenTexts().size() == spoken + 2);
        // Equal request counts prove that the repeat call was only spoken.
        assertEquals(calls, backend.calls.size());
    }

    @Test
    public void anOrderInvalidatedMeanwhileIsNotCalled() {
        MainActivity main = Workbench.login();
        // Changed after login, so the row still offers the button and only the server knows the
        // order is no longer valid.
        backend.db.find("orders", "id", "7").addProperty("status", "4");
        int spoken = SpeechSynthesizer.getSpokenTexts().size();
        ShadowToast.reset();
        Workbench.row(main, "DC202106010007").findViewById(R.id.btn_call).performClick();
        assertEquals("订单已失效，不能叫号", toast());
        assertEquals(spoken, SpeechSynthesizer.getSpokenTexts().size());
        // store_is_tip stays empty, so the refusal wrote nothing.
        assertEquals("", Db.str(backend.db.find("orders", "id", "7"), "store_is_tip"));
    }
}
