/*
 * Holds industry rows plus an int errcode, where each row is an int id that reads 0 when absent
 * and a text name.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** Industries a shop can belong to. */
public class InduStryEntity {
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String name;
        private int id;

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
