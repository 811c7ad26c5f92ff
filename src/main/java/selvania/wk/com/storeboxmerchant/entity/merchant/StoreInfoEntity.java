/*
 * Reply with an int errcode and a DataBean describing the shop: account, names, phone, head image,
 * address, business hours, coordinates, VIP flag and pay status. Only DataBean is Serializable, so
 * it can be passed alone between screens while the outer reply cannot. Setters exist for the
 * fields an editor changes (address, hours, geocoder address, coordinates and phone); the rest are
 * read-only.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/** The shop's profile. */
public class StoreInfoEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean implements Serializable {
        private String account;
        private String address;
        private String business_end_time;
        private String business_start_time;
        private String geocoder_address;
        /**
         * Ints default to 0 when the key is missing, so is_vip_merchant and pay_status read 0 in
         * that case.
         */
        private int is_vip_merchant;
        /**
         * These are doubles, unlike the string coordinates in ShopInfoEntity. They default to 0.0
         * when absent, which is a real point, not a null.
         */
        private double latitude;
        private double longitude;
        private String merchant_name;
        private int pay_status;
        private String shop_head_image;
        private String shop_name;
        private String shop_phone;

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        /**
         * Setters only store the value and run no validation.
         */
        public void setAddress(String address) {
            this.address = address;
        }

        public String getBusiness_end_time() {
            return business_end_time;
        }

        public void setBusiness_end_time(String business_end_time) {
            this.business_end_time = business_end_time;
        }

        public String getBusiness_start_time() {
            return business_start_time;
        }

        public void setBusiness_start_time(String business_start_time) {
            this.business_start_time = business_start_time;
        }

        public String getGeocoder_address() {
            return geocoder_address;
        }

        public void setGeocoder_address(String geocoder_address) {
            this.geocoder_address = geocoder_address;
        }

        public int getIs_vip_merchant() {
            return is_vip_merchant;
        }

        public double getLatitude() {
            return latitude;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public String getMerchant_name() {
            return merchant_name;
        }

        public int getPay_status() {
            return pay_status;
        }

        public String getShop_head_image() {
            return shop_head_image;
        }

        public String getShop_name() {
            return shop_name;
        }

        public String getShop_phone() {
            return shop_phone;
        }

        /**
         * The phone is stored as given, with no format check.
         */
        public void setShop_phone(String shop_phone) {
            this.shop_phone = shop_phone;
        }
    }
}
