/*
 * Drives boss1 through the prepaid card service to the channel statistics screen. It then checks,
 * as list columns, the recharge count and sum for each channel and the single clerk sub-channel
 * row. The columns are read only after the screen's data has arrived.
 */
package selvania.wk.com.storeboxmerchant.cards;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.annotation.Config;

import selvania.wk.com.storeboxmerchant.AppTestBase;
import selvania.wk.com.storeboxmerchant.R;
import selvania.wk.com.storeboxmerchant.activity.marketing.CardChannelStatisActivity;
import selvania.wk.com.storeboxmerchant.activity.marketing.NewPrepayCardServiceActivity;

/** The recharges of 小王便利店's card plans by channel — one recommended by clerk 小周, three by the customers themselves. */
@Config(qualifiers = "h2000dp")
public class ChannelStatisticsTest extends AppTestBase {
    @Test
    public void rechargesAreSummedPerChannelAndClerk() {
        NewPrepayCardServiceActivity service = Cards.open("boss1", "boss1pass", "储值卡", NewPrepayCardServiceActivity.class);
        Cards.idle();
        service.findViewById(R.id.tv_right).performClick();
        Cards.popup(R.id.tv_channel_statistics).performClick();
        CardChannelStatisActivity channels = follow(service, CardChannelStatisActivity.class);
        // Two rows are expected, so the wait ends only when both channels are listed; asserting
        // earlier could read an empty or partial list.
        waitFor("the channels", () -> Cards.column(channels, R.id.tv_channel).size() == 2);
        assertEquals(Arrays.asList("店员推广", "顾客自助充值"), Cards.column(channels, R.id.tv_channel));
        // Counts and sums are compared as displayed strings: 1 recharge of 100.00 through the
        // clerk and 3 self-service recharges totalling 800.00.
        assertEquals(Arrays.asList("1", "3"), Cards.column(channels, R.id.tv_channel_times));
        assertEquals(Arrays.asList("100.00", "800.00"), Cards.column(channels, R.id.tv_channel_money));
        // Only the clerk channel has a sub-channel row, and its 100.00 equals that whole channel's
        // sum.
        assertEquals(Arrays.asList("店员小周"), Cards.column(channels, R.id.tv_sub_channel));
        assertEquals(Arrays.asList("100.00"), Cards.column(channels, R.id.tv_sub_channel_money));
    }
}
