/*
 * Wraps one public int flag that the constructor sets and any caller can overwrite.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class GoodsRepoEvent {

    public int flag;

    public GoodsRepoEvent(int flag) {
        this.flag = flag;
    }

}
