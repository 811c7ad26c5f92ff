/*
 * One page of categories, each with ids, name, goods count, delete flag, creator, shop, merchant
 * account and times, plus pages for paging.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** One page of goods categories. */
public class GoodsClassifyEntity {
    private List<ListBean> list;
    /**
     * An int page count, 0 when absent.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String create_time;
        private String creator_id;
        /**
         * The goods count is text, so parse it before any arithmetic.
         */
        private String goods_nums;
        private String id;
        /**
         * The delete flag is a String, not a boolean, and rows are not filtered on it here. A
         * caller that wants only live categories has to test it.
         */
        private String is_del;
        private String merchant_account_id;
        private String name;
        private String shop_id;
        private String update_time;

        public String getCreate_time() {
            return create_time;
        }

        public String getCreator_id() {
            return creator_id;
        }

        public String getGoods_nums() {
            return goods_nums;
        }

        public String getId() {
            return id;
        }

        public String getIs_del() {
            return is_del;
        }

        public String getMerchant_account_id() {
            return merchant_account_id;
        }

        public String getName() {
            return name;
        }

        public String getShop_id() {
            return shop_id;
        }

        public String getUpdate_time() {
            return update_time;
        }
    }
}
