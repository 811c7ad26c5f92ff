/*
 * Holds a list of Serializable rows that carry only branch_name, plus an int errcode that reads 0
 * when absent.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

/** Branches of the chosen bank in the chosen city. */
public class BranchBankEntity {
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean implements Serializable {
        private String branch_name;

        public String getBranch_name() {
            return branch_name;
        }
    }
}
