/*
 * Carries one page of sales rows in item, plus a page marker and a total. Every value is text
 * apart from the list, and nothing has a setter.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of prepaid card sales with the total amount. */
public class PrepayCardStatisticsEntity {
    private List<ItemBean> item;
    private String pages;
    /**
     * A text amount: any arithmetic needs parsing, and a null from a missing key fails that parse.
     */
    private String total_money;

    public List<ItemBean> getItem() {
        return item;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal_money() {
        return total_money;
    }

    public static class ItemBean {
        private String back_money;
        private String card_money;
        private String card_type;
        private String hy_card_money;
        private String money;

        public String getBack_money() {
            return back_money;
        }

        public String getCard_money() {
            return card_money;
        }

        public String getCard_type() {
            return card_type;
        }

        public String getHy_card_money() {
            return hy_card_money;
        }

        public String getMoney() {
            return money;
        }
    }
}
