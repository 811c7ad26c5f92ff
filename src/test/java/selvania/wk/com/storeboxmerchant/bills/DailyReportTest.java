/*
 * Checks that both report items of the service centre open DailyEarningsWapActivity on the shop's
 * report page, each at its own path. report clicks an item and follows into the web screen. It
 * checks the title and that the WebView's user agent ends with the client tag, presses back, and
 * returns the last URL the WebView loaded.
 */
package selvania.wk.com.storeboxmerchant.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.MainActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.DailyEarningsWapActivity;
import selvania.wk.com.storeboxmerchant.servercenter.ServerCenter;

/** 日报表 (and its second spelling 收益日报) opens the shop's daily report page that the server names, telling it the app's version. */
@Config(qualifiers = "h2000dp")
public class DailyReportTest extends AppTestBase {

    @Test
    public void bothReportItemsOpenTheShopsReportPage() {
        MainActivity main = ServerCenter.open().get();
        // Each item is opened and closed in turn from the same Main, so the order of these two
        // calls does not matter.
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/daily_report?shop_id=21", report(main, "日报表"));
        assertEquals("http://admin.merchant.example/MerchantApp/Wap/dailyrepot?shop_id=21", report(main, "收益日报"));
    }

    private static String report(MainActivity main, String item) {
        ServerCenter.click(main, item);
        DailyEarningsWapActivity report = follow(main, DailyEarningsWapActivity.class);
        assertEquals("每日财报", ((TextView) report.findViewById(R.id.title)).getText().toString());
        WebView web = report.findViewById(R.id.webView);
        assertTrue(web.getSettings().getUserAgentString().endsWith("DianlfMerClient/3.7.22"));
        // Back must finish the screen so the next report call follows a new activity from Main.
        report.findViewById(R.id.btn_back).performClick();
        assertTrue(report.isFinishing());
        // Read after back: the WebView object still holds the last URL it loaded.
        return shadowOf(web).getLastLoadedUrl();
    }
}
