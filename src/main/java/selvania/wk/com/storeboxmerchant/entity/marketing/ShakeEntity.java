/*
 * Wraps one page of rows that each carry only a yunzi_code, plus an int page count that reads 0
 * when absent.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of shake-device activities. */
public class ShakeEntity {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String yunzi_code;

        public String getYunzi_code() {
            return yunzi_code;
        }
    }
}
