/*
 * Reply with an int errcode and data holding three amounts as strings: can_money, out_money and
 * total_money.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** The wallet's balances. */
public class WalletDetailEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        /**
         * No relation among the three values is enforced here; each is read as received.
         */
        private String can_money;
        private String out_money;
        private String total_money;

        public String getCan_money() {
            return can_money;
        }

        public String getOut_money() {
            return out_money;
        }

        public String getTotal_money() {
            return total_money;
        }
    }
}
