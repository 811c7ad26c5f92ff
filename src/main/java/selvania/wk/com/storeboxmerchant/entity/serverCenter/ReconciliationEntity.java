/*
 * Models one page of cash desk orders. Each list entry is a day with its time, day total and
 * sublist of orders. Each order carries amounts, payer details, a table sticker name and int codes
 * for payment type and status. Reading goes from the page, to the day, to that day's orders.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** One page of cash desk orders grouped by day. */
public class ReconciliationEntity {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        /**
         * The day total is text while the order amounts below are float, so comparing them needs a
         * parse on one side.
         */
        private String day_fee;
        private List<SublistBean> sublist;
        private String time;

        public String getDay_fee() {
            return day_fee;
        }

        public List<SublistBean> getSublist() {
            return sublist;
        }

        public String getTime() {
            return time;
        }

        public static class SublistBean {
            /**
             * Amounts are float, which keeps about seven significant digits. For example,
             * 123456.78 is stored as 123456.78125, so sums and displays of large amounts can
             * drift. A missing key gives 0.0.
             */
            private float card_fee;
            private String draft_id;
            private String headimg;
            private int is_kemm;
            private float merchant_discount_price;
            private String nickname;
            private float order_fee;
            private String order_num;
            private String pay_time;
            /**
             * These codes are ints. A missing key yields 0, which cannot be told apart from a real
             * 0.
             */
            private int pay_type;
            private int status;
            private String stick_name;

            public float getCard_fee() {
                return card_fee;
            }

            public String getDraft_id() {
                return draft_id;
            }

            public String getHeadimg() {
                return headimg;
            }

            public int getIs_kemm() {
                return is_kemm;
            }

            public float getMerchant_discount_price() {
                return merchant_discount_price;
            }

            public String getNickname() {
                return nickname;
            }

            public float getOrder_fee() {
                return order_fee;
            }

            public String getOrder_num() {
                return order_num;
            }

            public String getPay_time() {
                return pay_time;
            }

            public int getPay_type() {
                return pay_type;
            }

            public int getStatus() {
                return status;
            }

            public String getStick_name() {
                return stick_name;
            }
        }
    }
}
