/*
 * Holds one page of search results, each with a bar code, a name and a picture, all as text.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** One page of goods found by a search. */
public class SearchCommodityEntity {
    private List<ListBean> list;
    /**
     * pages is a String here, so it must be parsed before use as a number; Integer.parseInt("3")
     * gives 3.
     */
    private String pages;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private String bar_code;
        private String goods_name;
        private String goods_pic;

        public String getBar_code() {
            return bar_code;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_pic() {
            return goods_pic;
        }
    }
}
