/*
 * Wraps one page of QR rows and an int page count. In each ListBean, name and meal_qr_url have
 * setters and can be changed in place, while id and qr_code stay as loaded.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of QR codes bound to table stickers. */
public class TableStickBingEntity {
    private List<ListBean> list;
    /**
     * An int, so a missing key reads 0.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String id;
        private String meal_qr_url;
        private String name;
        private String qr_code;

        public String getId() {
            return id;
        }

        public String getMeal_qr_url() {
            return meal_qr_url;
        }

        public void setMeal_qr_url(String meal_qr_url) {
            this.meal_qr_url = meal_qr_url;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getQr_code() {
            return qr_code;
        }
    }
}
