/*
 * Holds dish categories, each with an id, a name and a food count as text. The id and name can be
 * set, so a caller can edit a category in place.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

/** Dish categories. */
public class ShopOrderClassifyEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String cat_name;
        /**
         * A count kept as text. Integer.parseInt("12") gives 12 but throws on null.
         */
        private String food_num;
        private String id;

        public String getCat_name() {
            return cat_name;
        }

        public void setCat_name(String cat_name) {
            this.cat_name = cat_name;
        }

        public String getFood_num() {
            return food_num;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
