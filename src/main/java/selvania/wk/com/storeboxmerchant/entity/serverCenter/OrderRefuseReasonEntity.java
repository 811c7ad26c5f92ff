/*
 * Holds one reason text. Nothing here sets it, so it is null until filled.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** A reason for refusing a takeout order. */
public class OrderRefuseReasonEntity {
    private String reason;

    public String getReason() {
        return reason;
    }
}
