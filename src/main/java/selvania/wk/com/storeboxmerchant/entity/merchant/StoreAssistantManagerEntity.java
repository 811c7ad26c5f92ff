/*
 * Holds a list of clerks with id, name and refund permission, all as read-only strings.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** The shop's clerks. */
public class StoreAssistantManagerEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String clerk_id;
        /**
         * A flag held as a String, not a boolean, so callers compare its text.
         */
        private String is_refund_power;
        private String name;

        public String getClerk_id() {
            return clerk_id;
        }

        public String getIs_refund_power() {
            return is_refund_power;
        }

        public String getName() {
            return name;
        }
    }
}
