/*
 * Reads an int errcode and a data object holding explain text and an int status. status reads 0
 * when absent, so a missing value looks the same as status 0, and data itself is null if omitted.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Account review state checked at start and login; data.status drives which screen opens. */
public class AccountStatusEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String explain;
        private int status;

        public String getExplain() {
            return explain;
        }

        public int getStatus() {
            return status;
        }
    }
}
