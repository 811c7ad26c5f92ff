/*
 * One page of reviews: each row holds text, time, star count, avatar url and nickname, and pages
 * gives the page count.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** One page of customer reviews; customer_star is 1 to 5. */
public class EvaluateEntity {
    private List<ListBean> list;
    /**
     * An int, so it reads 0 when missing, which a pager would take as no pages.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String content;
        private String create_time;
        /**
         * Nothing here clamps this value, and a missing key gives 0, which falls outside the 1 to
         * 5 range.
         */
        private int customer_star;
        private String headimgurl;
        private String text_nickname;

        public String getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getCustomer_star() {
            return customer_star;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getText_nickname() {
            return text_nickname;
        }
    }
}
