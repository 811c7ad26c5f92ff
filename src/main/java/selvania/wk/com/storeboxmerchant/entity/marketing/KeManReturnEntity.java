/*
 * Pairs a list of return rows (name, openid, order_price, create_time) with a StatBean holding
 * balance_total_money and have_back_total_money.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** Money returned to customers by a full-house activity, with totals. */
public class KeManReturnEntity {
    private List<ListBean> list;
    /**
     * stat is separate from the list, and its totals are read as given rather than summed from the
     * rows here; it is null when unset.
     */
    private StatBean stat;

    public List<ListBean> getList() {
        return list;
    }

    public StatBean getStat() {
        return stat;
    }

    public static class ListBean {
        private String create_time;
        private String name;
        private String openid;
        /**
         * order_price is text and needs parsing before it is summed or compared.
         */
        private String order_price;

        public String getCreate_time() {
            return create_time;
        }

        public String getName() {
            return name;
        }

        public String getOpenid() {
            return openid;
        }

        public String getOrder_price() {
            return order_price;
        }
    }

    public static class StatBean {
        private String balance_total_money;
        private String have_back_total_money;

        public String getBalance_total_money() {
            return balance_total_money;
        }

        public String getHave_back_total_money() {
            return have_back_total_money;
        }
    }
}
