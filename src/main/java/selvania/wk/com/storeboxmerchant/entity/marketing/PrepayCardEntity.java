/*
 * Holds a paged card reply as plain fields read through getters: the outer object carries the card
 * list and service settings, each ListBean is one card, and each ShopInfoListBean is one shop tied
 * to that card. No class here has a setter or constructor, so only reflection can fill the private
 * fields. Absent keys leave ints at 0 and references at null.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;
import java.util.List;

/** One page of prepaid cards, whether the service is open, and the charge plan. */
public class PrepayCardEntity {
    /**
     * chargeNum, chargeType and is_open are ints, so a key missing from the reply reads as 0, the
     * same as an explicit 0.
     */
    private int chargeNum;
    private int chargeType;
    private int is_open;
    /**
     * Null when the reply lacks it; getList hands back this same list, so edits by a caller change
     * the entity.
     */
    private List<ListBean> list;
    /**
     * Text here, so it must be parsed before arithmetic; as Strings, "10" sorts before "9".
     */
    private String pages;

    public int getChargeNum() {
        return chargeNum;
    }

    public int getChargeType() {
        return chargeType;
    }

    public int getIs_open() {
        return is_open;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    /**
     * Serializable along with ShopInfoListBean, so one whole card and its shop list can be
     * serialized even though the outer class cannot.
     */
    public static class ListBean implements Serializable {
        private String card_type;
        private String cardname;
        private String cardrule;
        /**
         * The fees are text while cards_nums and remain_nums are ints, so fee arithmetic needs
         * parsing first.
         */
        private String cards_fee;
        private int cards_nums;
        private String hy_card_name;
        private String id;
        private String lend_fee;
        private String opentime;
        private String remain_fee;
        private int remain_nums;
        private List<ShopInfoListBean> shopInfoList;
        private String shoplist;
        private String use_rule;

        public String getCard_type() {
            return card_type;
        }

        public String getCardname() {
            return cardname;
        }

        public String getCardrule() {
            return cardrule;
        }

        public String getCards_fee() {
            return cards_fee;
        }

        public int getCards_nums() {
            return cards_nums;
        }

        public String getHy_card_name() {
            return hy_card_name;
        }

        public String getId() {
            return id;
        }

        public String getLend_fee() {
            return lend_fee;
        }

        public String getOpentime() {
            return opentime;
        }

        public String getRemain_fee() {
            return remain_fee;
        }

        public int getRemain_nums() {
            return remain_nums;
        }

        public List<ShopInfoListBean> getShopInfoList() {
            return shopInfoList;
        }

        public String getShoplist() {
            return shoplist;
        }

        public String getUse_rule() {
            return use_rule;
        }

        public static class ShopInfoListBean implements Serializable {
            private String name;
            private String id;

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
