/*
 * Holds two wallet strings and the showyfk int flag, each passed through its accessors unchanged.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

public class MineWalletEntity {
    private String accountConsumer;
    private String accountCanWithdraw;
    /**
     * Reads 0 until set, so a zero can't be told apart from an unset flag.
     */
    private int showyfk;

    public int getShowyfk() {
        return showyfk;
    }

    public void setShowyfk(int showyfk) {
        this.showyfk = showyfk;
    }

    public String getAccountCanWithdraw() {
        return accountCanWithdraw;
    }

    public void setAccountCanWithdraw(String accountCanWithdraw) {
        this.accountCanWithdraw = accountCanWithdraw;
    }

    public String getAccountConsumer() {
        return accountConsumer;
    }

    public void setAccountConsumer(String accountConsumer) {
        this.accountConsumer = accountConsumer;
    }
}
