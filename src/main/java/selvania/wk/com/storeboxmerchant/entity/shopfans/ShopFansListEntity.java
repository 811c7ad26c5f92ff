/*
 * One page of fans as a list of ListBean rows. Each row gives profile data (avatar, nickname, sex,
 * openid, member id), consumption totals and the time of the latest spend.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** One page of shop fans. */
public class ShopFansListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Amount and count are text, not numbers, so sorting rows by them needs parsing first.
         */
        private String consume_amount;
        private String consume_count;
        private String headimgurl;
        /**
         * isnew is the row's only numeric flag and is read as an int.
         */
        private int isnew;
        private String latest_consume_time;
        private String member_id;
        private String nickname;
        private String openid;
        private String sex;

        public String getConsume_amount() {
            return consume_amount;
        }

        public String getConsume_count() {
            return consume_count;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public int getIsnew() {
            return isnew;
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

        public String getSex() {
            return sex;
        }
    }
}
