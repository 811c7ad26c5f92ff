/*
 * Holds one page of fan rows plus count. Each ListBean carries the fan's name and nickname, two
 * image urls, the subscribe time, total_fee and the commission. Every field is text except the int
 * is_staff.
 */
package selvania.wk.com.storeboxmerchant.entity.commission;

import java.util.List;

/** One page of fans with the commission earned on them; count is the page count. */
public class CommissionStaffListEntity {
    /**
     * count is an int, so it reads 0 when never set.
     */
    private int count;
    /**
     * list is null when never set, so check it before iterating or taking its size.
     */
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String commission;
        private String headimgurl;
        private String imgurl;
        /**
         * is_staff is the only int in the row and reads 0 when unset; this class does not define
         * what its values mean.
         */
        private int is_staff;
        /**
         * name and nickname are separate fields, as are headimgurl and imgurl, and each pair is
         * read independently.
         */
        private String name;
        private String nickname;
        private String subscribe_time;
        /**
         * total_fee and commission are text and must be parsed before any arithmetic.
         */
        private String total_fee;

        public String getCommission() {
            return commission;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getImgurl() {
            return imgurl;
        }

        public int getIs_staff() {
            return is_staff;
        }

        public String getName() {
            return name;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSubscribe_time() {
            return subscribe_time;
        }

        public String getTotal_fee() {
            return total_fee;
        }
    }
}
