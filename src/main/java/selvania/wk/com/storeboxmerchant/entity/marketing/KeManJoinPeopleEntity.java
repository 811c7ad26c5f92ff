/*
 * Holds only a list of rows, each with nickname, count_num and last_time as text, and no errcode
 * or page count.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** People who joined a full-house activity. */
public class KeManJoinPeopleEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * count_num is text, so sorting by it needs parsing, because string order puts "10" before
         * "9".
         */
        private String count_num;
        private String last_time;
        private String nickname;

        public String getCount_num() {
            return count_num;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
