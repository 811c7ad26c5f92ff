/*
 * Holds what a shop's public page shows: opening times, address and coordinates, phone, header
 * images, coupons, featured goods and posters, plus an image domain and the preview url. The
 * top-level fields are read-only. The three nested types have setters, so a caller can build or
 * edit a coupon, a featured goods item or a poster by hand. Any list can be null when nothing
 * filled it, so loops over the lists need a null check.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** What the shop's public page shows: times, address, images, coupons, goods and posters. */
public class StorePreviewEntity {
    /**
     * Times are text as received; nothing here checks that the start comes before the end.
     */
    private String business_end_time;
    private String business_start_time;
    private String consum_person;
    private List<CouponsListBean> couponsList;
    private String detail_address;
    private List<FeaturesGoodsListBean> featuresGoodsList;
    /**
     * Header images are bare strings. The imgDomain field is kept beside them, and nothing here
     * joins the two.
     */
    private List<String> headerImgArr;
    private String imgDomain;
    /**
     * An int code, so a missing key reads as 0.
     */
    private int industry_tags_type;
    private String latitude;
    private String longitude;
    private String map_location;
    private List<PosterListBean> posterList;
    private String seeUrl;
    private String shop_phone;

    public String getBusiness_end_time() {
        return business_end_time;
    }

    public String getBusiness_start_time() {
        return business_start_time;
    }

    public String getConsum_person() {
        return consum_person;
    }

    public List<CouponsListBean> getCouponsList() {
        return couponsList;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public List<FeaturesGoodsListBean> getFeaturesGoodsList() {
        return featuresGoodsList;
    }

    public List<String> getHeaderImgArr() {
        return headerImgArr;
    }

    public String getImgDomain() {
        return imgDomain;
    }

    public int getIndustry_tags_type() {
        return industry_tags_type;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMap_location() {
        return map_location;
    }

    public List<PosterListBean> getPosterList() {
        return posterList;
    }

    public String getSeeUrl() {
        return seeUrl;
    }

    public String getShop_phone() {
        return shop_phone;
    }

    /**
     * One coupon; all four fields are text with getters and setters. couponmoney must be parsed
     * before any sum or ordering, since as strings "10" sorts before "5".
     */
    public static class CouponsListBean {
        private String couponid;
        private String couponmoney;
        private String couponname;
        private String coupontype;

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCouponname() {
            return couponname;
        }

        public void setCouponname(String couponname) {
            this.couponname = couponname;
        }

        public String getCoupontype() {
            return coupontype;
        }

        public void setCoupontype(String coupontype) {
            this.coupontype = coupontype;
        }
    }

    /**
     * One featured goods item. goods_describe can be set but has no getter here, so this class
     * offers no way to read it back.
     */
    public static class FeaturesGoodsListBean {
        private String goods_name;
        private String id;
        private String goods_describe;

        public String getGoods_name() {
            return goods_name;
        }

        public void setGoods_name(String goods_name) {
            this.goods_name = goods_name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setGoods_describe(String goods_describe) {
            this.goods_describe = goods_describe;
        }
    }

    /**
     * One poster with an id, a poster_name and a thume_pic string, each readable and writable.
     */
    public static class PosterListBean {
        private String id;
        private String poster_name;
        private String thume_pic;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public String getThume_pic() {
            return thume_pic;
        }

        public void setThume_pic(String thume_pic) {
            this.thume_pic = thume_pic;
        }
    }
}
