/*
 * Wraps a text errcode around a DataBean whose arr_shop lists shops by id and name.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Shops taking part in full-house activities. */
public class KeManStoreEntity {
    private DataBean data;
    /**
     * errcode is a String here, so it is null when unset and must be compared with equals, not ==.
     */
    private String errcode;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private List<ArrShopBean> arr_shop;

        public List<ArrShopBean> getArr_shop() {
            return arr_shop;
        }

        /**
         * ArrShopBean is the only mutable part, since id and name have setters and entries can be
         * changed after filling.
         */
        public static class ArrShopBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
