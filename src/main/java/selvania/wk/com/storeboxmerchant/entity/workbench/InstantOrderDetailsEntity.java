/*
 * Nests the order shape two levels down: ListBean contains OrderWBean, whose id, order number and
 * type are all text.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

/** Orders waiting for an instant gift. */
public class InstantOrderDetailsEntity {

    public static class ListBean {

        public static class OrderWBean {
            private String id;
            private String order_num;
            private String type;

            public String getId() {
                return id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getType() {
                return type;
            }
        }
    }
}
