/*
 * Reads two int counts, each 0 when its key is absent, so a 0 cannot be told apart from a missing
 * value.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Message counts of the table sticker screen. */
public class TableStickShowNewMessageEntity {
    private int messageCount;
    private int newMessageCount;

    public int getMessageCount() {
        return messageCount;
    }

    public int getNewMessageCount() {
        return newMessageCount;
    }
}
