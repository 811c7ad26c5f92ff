/*
 * Walks from the mine screen through About to the feedback page and back again. Each hop taps a
 * view and follows the activity it starts. The feedback page must carry its title and load exactly
 * the feedback URL. Its back button must finish it.
 */
package selvania.wk.com.storeboxmerchant.stores;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.AboutActivity;
import selvania.wk.com.storeboxmerchant.activity.merchant.ProblemFeedbackActivity;

/** 关于 > 问题反馈 opens the feedback form page; back leaves it. */
public class FeedbackTest extends AppTestBase {

    @Test
    public void aboutOpensTheFeedbackForm() {
        MainActivity main = StoreManage.mine("boss1", "boss1pass");
        StoreManage.drainStarted(main);
        StoreManage.click(main.findViewById(R.id.set_about_dianlf));
        AboutActivity about = follow(main, AboutActivity.class);
        StoreManage.drainStarted(about);
        StoreManage.click(about.findViewById(R.id.ll_feedback));
        ProblemFeedbackActivity feedback = follow(about, ProblemFeedbackActivity.class);
        assertEquals("问题反馈", ((TextView) feedback.findViewById(R.id.title)).getText().toString());
        // The URL is compared whole, not by prefix, so any query added to it breaks this
        // assertion.
        assertEquals("http://m.merchant.example/Merchant/Feedback/index",
                shadowOf((WebView) feedback.findViewById(R.id.wv_feedback)).getLastLoadedUrl());
        // The test only requires back to start finishing the page, which isFinishing reports
        // before the activity is destroyed.
        StoreManage.click(feedback.findViewById(R.id.btn_back));
        assertTrue(feedback.isFinishing());
    }
}
