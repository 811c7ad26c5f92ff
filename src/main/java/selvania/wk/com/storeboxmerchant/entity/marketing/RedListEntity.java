/*
 * Wraps one page of red packet rows. Unlike several sibling entities, pages is an int here, so a
 * missing key reads 0.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of red packets (coupons). */
public class RedListEntity {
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
         * All nine fields are text, including days, the two rates and fixedfee, so numeric use
         * needs parsing and a missing key gives null.
         */
        private String days;
        private String endrate;
        private String fixedfee;
        private String id;
        private String name;
        private String sendtype;
        private String startrate;
        /**
         * status, sendtype and type are codes kept as text; compare them with equals, since == on
         * Strings tests identity.
         */
        private String status;
        private String type;

        public String getDays() {
            return days;
        }

        public String getEndrate() {
            return endrate;
        }

        public String getFixedfee() {
            return fixedfee;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSendtype() {
            return sendtype;
        }

        public String getStartrate() {
            return startrate;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
