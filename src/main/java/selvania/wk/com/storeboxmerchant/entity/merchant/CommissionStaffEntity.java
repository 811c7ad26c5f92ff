/*
 * Holds a list of rows, each pairing a clerk name with a fee kept as text. There is no errcode
 * field.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** Commission per clerk. */
public class CommissionStaffEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String fee;
        private String name;

        public String getFee() {
            return fee;
        }

        public String getName() {
            return name;
        }
    }
}
