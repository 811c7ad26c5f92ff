/*
 * Wraps one page of top-up rows and a text page marker. Every field is text and has only a getter.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of prepaid card top-ups. */
public class RechargeDetailEntity {
    private List<ListBean> list;
    private String pages;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        /**
         * chargenum and personnums are text even though they hold numbers. Compared as Strings,
         * "10" comes before "9", so parse them before sorting.
         */
        private String chargenum;
        private String chargetime;
        private String openid;
        private String personnums;
        private String phone;
        private String remainfee;

        public String getChargenum() {
            return chargenum;
        }

        public String getChargetime() {
            return chargetime;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPersonnums() {
            return personnums;
        }

        public String getPhone() {
            return phone;
        }

        public String getRemainfee() {
            return remainfee;
        }
    }
}
