/*
 * Holds an int errcode and a DataBean whose only field is the reason text.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Whether the shop may open the prepaid card service, and why not. */
public class CoalitionStatusEntity {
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
         * reason is null when unset, so show or test it only after a null check.
         */
        private String reason;

        public String getReason() {
            return reason;
        }
    }
}
