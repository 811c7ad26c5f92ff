/*
 * Reply listing the merchant's shops, each with id, name and address as strings, plus errcode and
 * errmsg.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** The merchant's shops. */
public class ShopManageEntity {
    /**
     * Null rather than empty when the reply carries no list, so iterate only after a null check.
     */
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

    public static class DataBean {
        private String address;
        private String id;
        private String name;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
