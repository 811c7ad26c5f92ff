/*
 * Holds an int errcode and a DataBean with the int flag is_vip_service.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Whether the merchant has the VIP service. */
public class KeManIsVipEntity {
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
         * is_vip_service reads 0 when unset, so a missing value looks the same as a reply of 0.
         */
        private int is_vip_service;

        public int getIs_vip_service() {
            return is_vip_service;
        }
    }
}
