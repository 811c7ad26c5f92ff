/*
 * Holds one int, totalnum, which reads 0 when unset.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Number of past poster activities. */
public class IsShowHistoryEntity {
    private int totalnum;

    public int getTotalnum() {
        return totalnum;
    }
}
