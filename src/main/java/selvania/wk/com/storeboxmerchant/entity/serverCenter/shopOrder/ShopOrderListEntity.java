/*
 * Holds one page of self-order orders, plus the paid total and an ordernum string for the whole
 * result. Each order carries amounts, buyer nickname and avatar, status, time and table sticker
 * name, all as read-only text.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

/** One page of self-order orders with the paid total. */
public class ShopOrderListEntity {
    private String actual_fee;
    private List<ListBean> list;
    private String ordernum;
    /**
     * pages is an int while the totals are strings, so a missing pages reads as 0 while a missing
     * total reads as null.
     */
    private int pages;

    public String getActual_fee() {
        return actual_fee;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getOrdernum() {
        return ordernum;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String card_fee;
        private String draft_id;
        private String headimg;
        private String nickname;
        /**
         * Order amounts are text and must be parsed before adding, for example with new
         * BigDecimal, since "9" + "1" joins to "91" as strings.
         */
        private String order_fee;
        private String order_num;
        private String order_status;
        private String order_time;
        private String stick_name;

        public String getCard_fee() {
            return card_fee;
        }

        public String getDraft_id() {
            return draft_id;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOrder_fee() {
            return order_fee;
        }

        public String getOrder_num() {
            return order_num;
        }

        public String getOrder_status() {
            return order_status;
        }

        public String getOrder_time() {
            return order_time;
        }

        public String getStick_name() {
            return stick_name;
        }
    }
}
