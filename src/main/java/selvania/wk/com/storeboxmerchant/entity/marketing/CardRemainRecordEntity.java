/*
 * Holds a page count and the adjustment rows. Each row gives the card_name and card_num, the
 * shop_name, the phone, the creator, original_fee, adjust_fee and adjust_time.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of balance adjustments on prepaid cards. */
public class CardRemainRecordEntity {
    private List<ListBean> list;
    /**
     * pages is an int and reads 0 when unset.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        /**
         * adjust_fee and original_fee are text and must be parsed before any arithmetic; a null or
         * non-numeric value throws when parsed.
         */
        private String adjust_fee;
        private String adjust_time;
        private String card_name;
        private String card_num;
        private String creator;
        private String original_fee;
        private String phone;
        private String shop_name;

        public String getAdjust_fee() {
            return adjust_fee;
        }

        public String getAdjust_time() {
            return adjust_time;
        }

        public String getCard_name() {
            return card_name;
        }

        public String getCard_num() {
            return card_num;
        }

        public String getCreator() {
            return creator;
        }

        public String getOriginal_fee() {
            return original_fee;
        }

        public String getPhone() {
            return phone;
        }

        public String getShop_name() {
            return shop_name;
        }
    }
}
