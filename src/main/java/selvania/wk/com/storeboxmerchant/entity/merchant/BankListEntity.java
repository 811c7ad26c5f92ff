/*
 * Holds bank rows plus errcode and errmsg, where each row is an issins_code and name pair. Only
 * DataBean is Serializable, so a single bank can be serialized while the whole result cannot.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

/** Banks a merchant can pick for settlement; a bank is passed on through an Intent. */
public class BankListEntity {
    private List<DataBean> data;
    private int errcode;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean implements Serializable {
        private String issins_code;
        private String name;

        public String getIssins_code() {
            return issins_code;
        }

        public String getName() {
            return name;
        }
    }
}
