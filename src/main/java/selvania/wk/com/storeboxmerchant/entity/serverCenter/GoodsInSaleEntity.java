/*
 * One category of goods on sale: cat_id, name and a list of GoodsInfoBean items, each with id,
 * name, prices, discount flag, sales count, creation time and picture entries. selected on the
 * category and className on an item are the only fields with setters, so they can change after
 * loading while the rest stay as received.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** A goods category with the goods on sale in it. */
public class GoodsInSaleEntity {
    private String cat_id;
    private List<GoodsInfoBean> goods_info;
    private String name;
    /**
     * False by default. Nothing here keeps only one category selected, so any single-selection
     * rule lives with the caller.
     */
    private boolean selected;

    public String getCat_id() {
        return cat_id;
    }

    public List<GoodsInfoBean> getGoods_info() {
        return goods_info;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public static class GoodsInfoBean {
        /**
         * Each ArrPicBean gives one small picture path. The list is null when absent, so check it
         * before reading the first entry.
         */
        private List<ArrPicBean> arr_pic;
        private String className;
        private String create_time;
        /**
         * goods_price and discount_price are both strings, and is_discount is a separate string.
         * Nothing here picks between the two prices.
         */
        private String discount_price;
        private String goods_name;
        private String goods_price;
        private String id;
        private String is_discount;
        private String sell_nums;

        public List<ArrPicBean> getArr_pic() {
            return arr_pic;
        }

        public String getClassName() {
            return className;
        }

        public void setClassName(String className) {
            this.className = className;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getId() {
            return id;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public String getSell_nums() {
            return sell_nums;
        }

        public static class ArrCatIdsBean {
            private String id;

            public String getId() {
                return id;
            }
        }

        public static class ArrPicBean {
            private String small;

            public String getSmall() {
                return small;
            }
        }
    }
}
