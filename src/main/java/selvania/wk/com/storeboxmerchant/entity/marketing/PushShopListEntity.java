/*
 * Holds one page of fan rows with several count fields. Every value except the check flag is
 * read-only after loading, while ListBean.check is the one field callers can change.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of fans to push a coupon to. */
public class PushShopListEntity {
    private List<ListBean> list;
    private String pages;
    /**
     * total_num, total_page and totalnum are separate keys, each kept as text; a key missing from
     * the reply makes its getter return null.
     */
    private String total_num;
    private String total_page;
    private String totalnum;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public String getTotal_num() {
        return total_num;
    }

    public String getTotal_page() {
        return total_page;
    }

    public String getTotalnum() {
        return totalnum;
    }

    public static class ListBean {
        private String consume_amount;
        private String consume_count;
        private String headimgurl;
        private String latest_consume_time;
        private String member_id;
        private String nickname;
        private String openid;
        private String platform;
        /**
         * Starts false unless the reply sets it. setCheck is the only way to change it afterwards,
         * and a fresh load builds new rows with their own flags.
         */
        private boolean check;

        public String getConsume_amount() {
            return consume_amount;
        }

        public String getConsume_count() {
            return consume_count;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getLatest_consume_time() {
            return latest_consume_time;
        }

        public String getMember_id() {
            return member_id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getOpenid() {
            return openid;
        }

        public String getPlatform() {
            return platform;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
