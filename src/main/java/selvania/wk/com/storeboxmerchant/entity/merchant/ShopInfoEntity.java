/*
 * Reply for one shop: errcode, errmsg and a DataBean with address, region ids, business hours,
 * location, industry, contact, photo and QR codes. Most DataBean fields have setters, so an edit
 * screen can write the user's changes into the same object. main_industry_name and
 * sub_industry_name have getters only and keep the values as loaded. errcode is an int, so it
 * reads 0 when the reply has no such key.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** A shop's details as edited on the add-shop screen. */
public class ShopInfoEntity {
    private DataBean data;
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String address;
        /**
         * The three region ids are strings and are set one by one. Nothing here checks that a city
         * id belongs to the chosen province id.
         */
        private String city_id;
        private String county_id;
        /**
         * Business hours are free text. Nothing here checks their format or that end_business
         * comes after start_business.
         */
        private String end_business;
        /**
         * geocoder_address sits beside address with its own setter, so either can change without
         * touching the other.
         */
        private String geocoder_address;
        private String industry_tag;
        /**
         * Latitude and longitude are strings here, not the doubles used by StoreInfoEntity, so
         * moving values between the two needs parsing.
         */
        private String latitude;
        private String longitude;
        private String main_industry_name;
        private String name;
        private String phone;
        private String photo_url;
        private String province_id;
        /**
         * A list of strings that is null when the reply omits it. setQr_code stores the passed
         * reference without copying, so later changes to that list show here.
         */
        private List<String> qr_code;
        /**
         * An int, so it is 0 when absent and cannot be told apart from an explicit 0.
         */
        private int reject_type;
        private String shopcountryname;
        private String start_business;
        private String sub_industry_name;

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getCity_id() {
            return city_id;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public String getCounty_id() {
            return county_id;
        }

        public void setCounty_id(String county_id) {
            this.county_id = county_id;
        }

        public String getEnd_business() {
            return end_business;
        }

        public void setEnd_business(String end_business) {
            this.end_business = end_business;
        }

        public String getGeocoder_address() {
            return geocoder_address;
        }

        public void setGeocoder_address(String geocoder_address) {
            this.geocoder_address = geocoder_address;
        }

        public String getIndustry_tag() {
            return industry_tag;
        }

        public void setIndustry_tag(String industry_tag) {
            this.industry_tag = industry_tag;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Has no setter, so this value stays as loaded on this object.
         */
        public String getMain_industry_name() {
            return main_industry_name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPhoto_url() {
            return photo_url;
        }

        public void setPhoto_url(String photo_url) {
            this.photo_url = photo_url;
        }

        public String getProvince_id() {
            return province_id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public List<String> getQr_code() {
            return qr_code;
        }

        public void setQr_code(List<String> qr_code) {
            this.qr_code = qr_code;
        }

        public int getReject_type() {
            return reject_type;
        }

        public void setReject_type(int reject_type) {
            this.reject_type = reject_type;
        }

        public String getShopcountryname() {
            return shopcountryname;
        }

        public void setShopcountryname(String shopcountryname) {
            this.shopcountryname = shopcountryname;
        }

        public String getStart_business() {
            return start_business;
        }

        public void setStart_business(String start_business) {
            this.start_business = start_business;
        }

        public String getSub_industry_name() {
            return sub_industry_name;
        }
    }
}
