/*
 * Declares only the row type ListBean for scan-to-pay orders: avatar link, consume count and type,
 * all as text.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

/** Scan-to-pay orders. */
public class QROrderDetailsEntity {

    public static class ListBean {
        private String consume_count;
        private String headimgurl;
        private String type;

        public String getConsume_count() {
            return consume_count;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getType() {
            return type;
        }
    }
}
