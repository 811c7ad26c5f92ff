/*
 * Wraps one page of card-holder rows and a text page marker. There are no setters, so only
 * reflection can fill the fields.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of customers holding prepaid cards. */
public class RechargeCardEntity {
    private List<ListBean> list;
    private String pages;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private String cardno;
        /**
         * is_del and platform are ints, so each reads 0 when its key is absent; the other fields
         * are text and read null.
         */
        private int is_del;
        private String m_c_id;
        private String openid;
        private String phone;
        private int platform;
        /**
         * A balance such as "12.50" is text, so it needs parsing before any sum or comparison.
         */
        private String remainfee;
        private String type;
        private String userule;

        public String getCardno() {
            return cardno;
        }

        public int getIs_del() {
            return is_del;
        }

        public String getM_c_id() {
            return m_c_id;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPhone() {
            return phone;
        }

        public int getPlatform() {
            return platform;
        }

        public String getRemainfee() {
            return remainfee;
        }

        public String getType() {
            return type;
        }

        public String getUserule() {
            return userule;
        }
    }
}
