/*
 * Carries the reply to a scan-to-collect payment. It holds a text errcode beside a nested DataBean
 * with the customer's openid and the order_id.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

/** Reply to collecting money by scanning the customer's code. */
public class ScanQRCodeEntity {
    /**
     * data is null unless it is filled in, so callers must check it before reading openid or
     * order_id.
     */
    private DataBean data;
    private String errcode;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String openid;
        private String order_id;

        public String getOpenid() {
            return openid;
        }

        public String getOrder_id() {
            return order_id;
        }
    }
}
