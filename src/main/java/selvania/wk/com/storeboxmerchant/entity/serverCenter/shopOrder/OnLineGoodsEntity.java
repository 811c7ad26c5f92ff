/*
 * Holds the dishes on sale, grouped by category. Each category has an id, a name, a selected flag
 * and a sublist of dishes. Each dish carries prices, sold-out state, sale count, pictures and a
 * className. The selected flag and className are the only fields with setters, so they are the
 * parts a caller can change after the data is filled.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

/** Dishes on sale, by category. */
public class OnLineGoodsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cat_id;
        private String cat_name;
        private List<SublistBean> sublist;
        /**
         * Starts false and changes only through setSelected. Nothing here keeps at most one
         * category selected, so a caller choosing one must clear the others itself.
         */
        private boolean selected;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<SublistBean> getSublist() {
            return sublist;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        public static class SublistBean {
            /**
             * className can be written and read here; nothing in the class sets it from the other
             * fields.
             */
            private String className;
            private String discount_fee;
            private String food_name;
            private List<FoodPicBean> food_pic;
            private String id;
            /**
             * Sold-out state is text, not a boolean, so compare it with equals.
             */
            private String is_sold_out;
            private String origin_price;
            private int sell_num;
            private String time;

            public String getClassName() {
                return className;
            }

            public void setClassName(String className) {
                this.className = className;
            }

            public String getDiscount_fee() {
                return discount_fee;
            }

            public String getFood_name() {
                return food_name;
            }

            public List<FoodPicBean> getFood_pic() {
                return food_pic;
            }

            public String getId() {
                return id;
            }

            public String getIs_sold_out() {
                return is_sold_out;
            }

            public String getOrigin_price() {
                return origin_price;
            }

            public int getSell_num() {
                return sell_num;
            }

            public String getTime() {
                return time;
            }

            public static class FoodPicBean {
                private String small;

                public String getSmall() {
                    return small;
                }
            }
        }
    }
}
