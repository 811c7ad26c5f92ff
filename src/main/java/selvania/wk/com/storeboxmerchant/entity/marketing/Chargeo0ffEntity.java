package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class Chargeo0ffEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String expiry_time;
        private String name;
        private String o_price;
        private String photo;
        private String real_price;
        private String type;
        private String voucher_code;

        public String getExpiry_time() {
            return expiry_time;
        }

        public String getName() {
            return name;
        }

        public String getO_price() {
            return o_price;
        }

        public String getPhoto() {
            return photo;
        }

        public String getReal_price() {
            return real_price;
        }

        public String getType() {
            return type;
        }

        public String getVoucher_code() {
            return voucher_code;
        }
    }
}
