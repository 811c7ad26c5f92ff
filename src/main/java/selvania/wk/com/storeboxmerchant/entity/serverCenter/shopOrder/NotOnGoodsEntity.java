/*
 * Holds one page of dishes not on sale. Each dish has prices as text, a sale count, a time and a
 * list of pictures that carry only a small string.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

/** One page of dishes not on sale. */
public class NotOnGoodsEntity {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String discount_fee;
        private String food_name;
        /**
         * food_pic may be null or empty, so taking the first picture needs both checks before
         * get(0).
         */
        private List<FoodPicBean> food_pic;
        private String id;
        private String origin_price;
        /**
         * sell_num is an int, so a missing key reads as 0, while the prices stay text and need
         * parsing.
         */
        private int sell_num;
        private String time;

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
