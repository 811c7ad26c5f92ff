/*
 * Reads only an int errcode, which stays 0 when the key is absent.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Reply to sharing a prepaid card. */
public class ShareResultEntity {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
