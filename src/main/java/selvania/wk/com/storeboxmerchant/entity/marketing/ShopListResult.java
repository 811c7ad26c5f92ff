/*
 * Holds a list of shop rows and an int errcode. Each DataBean is Serializable and has a checked
 * flag that callers can flip with setChecked, while the other fields are read-only after loading.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;
import java.util.List;

/** Shops with how many vouchers each has. */
public class ShopListResult {
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String name;
        private boolean checked;
        /**
         * An int, so a missing key reads 0, the same as a shop with no vouchers.
         */
        private int voucher_num;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        public int getVoucher_num() {
            return voucher_num;
        }
    }
}
