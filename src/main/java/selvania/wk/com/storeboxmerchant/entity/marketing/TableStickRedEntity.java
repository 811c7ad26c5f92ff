/*
 * Wraps one page of rows, each holding three text fields, plus an int named page rather than
 * pages, which reads 0 when absent.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of red packets sent through table stickers. */
public class TableStickRedEntity {
    private List<ListBean> list;
    private int page;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public static class ListBean {
        /**
         * benefit_flag is text, so compare it with equals.
         */
        private String benefit_flag;
        private String tatil;
        private String time;

        public String getBenefit_flag() {
            return benefit_flag;
        }

        public String getTatil() {
            return tatil;
        }

        public String getTime() {
            return time;
        }
    }
}
