/*
 * Models one page of goods that are off sale. The outer object carries the goods list and the page
 * count. Each goods item holds its categories, pictures, prices, text fields and a check flag. The
 * item type and both nested types are Serializable, so a single item can be written out whole
 * together with its category and picture lists. Several item fields have setters, so a caller can
 * edit an item in place before handing it on.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.io.Serializable;
import java.util.List;

/** One page of goods not on sale; a goods item is passed on through a Bundle. */
public class NotSaleGoodsEntity {
    private List<ListBean> list;
    /**
     * The total page count is an int, so a missing key leaves it at 0.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    /**
     * Java serialization writes every non-transient field, including both lists and their
     * elements. Each nested bean type must therefore stay Serializable, or writing the item throws
     * NotSerializableException. The List objects held at runtime must be serializable too, as
     * ArrayList is.
     */
    public static class ListBean implements Serializable {
        private List<ArrCatIdsBean> arr_cat_ids;
        private List<ArrPicBean> arr_pic;
        private String bar_code;
        private String cat_ids;
        private String create_time;
        /**
         * Prices are kept as text, exactly as received. Any arithmetic needs parsing first, and a
         * null or empty value makes Float.parseFloat throw.
         */
        private String discount_price;
        private String goods_describe;
        private String goods_name;
        private String goods_price;
        private String goods_tag;
        private String id;
        /**
         * This flag is held as text, so compare it with equals rather than reading it as a
         * boolean.
         */
        private String is_discount;
        private String lunch_box_price;
        /**
         * A plain boolean kept beside the received data. It starts false and changes only through
         * setCheck. Because it is not transient, its current value travels with the item when the
         * item is serialized.
         */
        private boolean check;

        public List<ArrCatIdsBean> getArr_cat_ids() {
            return arr_cat_ids;
        }

        public List<ArrPicBean> getArr_pic() {
            return arr_pic;
        }

        public String getBar_code() {
            return bar_code;
        }

        public String getCat_ids() {
            return cat_ids;
        }

        /**
         * cat_ids has both a getter and a setter, so a caller can rewrite the category ids in
         * place. It is independent of arr_cat_ids: changing one leaves the other as it was.
         */
        public void setCat_ids(String cat_ids) {
            this.cat_ids = cat_ids;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getGoods_describe() {
            return goods_describe;
        }

        public void setGoods_describe(String goods_describe) {
            this.goods_describe = goods_describe;
        }

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public void setGoods_price(String goods_price) {
            this.goods_price = goods_price;
        }

        public String getGoods_tag() {
            return goods_tag;
        }

        public void setGoods_tag(String goods_tag) {
            this.goods_tag = goods_tag;
        }

        public String getId() {
            return id;
        }

        public String getIs_discount() {
            return is_discount;
        }

        public void setIs_discount(String is_discount) {
            this.is_discount = is_discount;
        }

        public String getLunch_box_price() {
            return lunch_box_price;
        }

        public void setLunch_box_price(String lunch_box_price) {
            this.lunch_box_price = lunch_box_price;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        /**
         * One category the item belongs to. Name and id can be read and written. The other fields
         * have setters but no getters in this class, so it lets them be written but never reads
         * them back.
         */
        public static class ArrCatIdsBean implements Serializable {
            private String name;
            private String create_time;
            private String creator_id;
            private String id;
            private String is_del;
            private String merchant_account_id;
            private String shop_id;
            private String update_time;

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public void setCreator_id(String creator_id) {
                this.creator_id = creator_id;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIs_del(String is_del) {
                this.is_del = is_del;
            }

            public void setMerchant_account_id(String merchant_account_id) {
                this.merchant_account_id = merchant_account_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public void setUpdate_time(String update_time) {
                this.update_time = update_time;
            }
        }

        /**
         * One image entry with a goods_pic_id and a small string, both read-only here.
         */
        public static class ArrPicBean implements Serializable {
            private String goods_pic_id;
            private String small;

            public String getGoods_pic_id() {
                return goods_pic_id;
            }

            public String getSmall() {
                return small;
            }
        }
    }
}
