package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

public class NotSaleGoodsEntity {
    private ListBean list;
    private String pages;

    public ListBean getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private String arr_cat_ids;
        private List<String> arr_pic;
        private String bar_code;
        private String cat_ids;
        private String create_time;
        private String discount_price;
        private String goods_describe;
        private String goods_name;
        private String goods_price;
        private String goods_tag;
        private String id;
        private String is_discount;
        private String lunch_box_price;
        private boolean check;

        public String getArr_cat_ids() {
            return arr_cat_ids;
        }

        public List<String> getArr_pic() {
            return arr_pic;
        }

        public String getBar_code() {
            return bar_code;
        }

        public String getCat_ids() {
            return cat_ids;
        }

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
    }
}
