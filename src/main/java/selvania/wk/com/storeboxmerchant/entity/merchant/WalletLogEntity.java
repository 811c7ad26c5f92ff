/*
 * A flat record of one wallet entry: creation time, amount and status, all strings read as
 * received, with no setters.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** One wallet record. */
public class WalletLogEntity {
    private String create_time;
    private String money;
    private String status;

    public String getCreate_time() {
        return create_time;
    }

    public String getMoney() {
        return money;
    }

    public String getStatus() {
        return status;
    }
}
