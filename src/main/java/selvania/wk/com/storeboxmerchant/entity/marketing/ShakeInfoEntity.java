/*
 * Combines one ParamsBean holding the activity's settings, the shop name, and a list of
 * TypelistBean options. Nothing here has a setter, so values come only from reflection-based
 * filling. A caller reads params for the activity's own fields and typelist for the choices, where
 * each option carries its own checked value.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** A shake activity's page and the page types to choose from. */
public class ShakeInfoEntity {
    /**
     * Null when the reply has no params object, and getParams().getTitle() would then throw
     * NullPointerException.
     */
    private ParamsBean params;
    private String shopname;
    private List<TypelistBean> typelist;

    public ParamsBean getParams() {
        return params;
    }

    public String getShopname() {
        return shopname;
    }

    public List<TypelistBean> getTypelist() {
        return typelist;
    }

    public static class ParamsBean {
        /**
         * The coupon fields, including money, counts and expiry times, are all text. A count such
         * as couponsurplusnum needs parsing before it can be compared with coupontotalnum.
         */
        private String coupon_expire_endtime;
        private String coupon_expire_starttime;
        private String couponid;
        private String couponmoney;
        private String couponname;
        private String couponsurplusnum;
        private String coupontotalnum;
        private String coupontype;
        private String expire_day;
        private String icon;
        private String id;
        /**
         * The only int in ParamsBean, so it reads 0 when the key is absent.
         */
        private int is_day;
        private String poster_name;
        private String thume_pic;
        private String title;
        private String url;

        public String getCoupon_expire_endtime() {
            return coupon_expire_endtime;
        }

        public String getCoupon_expire_starttime() {
            return coupon_expire_starttime;
        }

        public String getCouponid() {
            return couponid;
        }

        public String getCouponmoney() {
            return couponmoney;
        }

        public String getCouponname() {
            return couponname;
        }

        public String getCouponsurplusnum() {
            return couponsurplusnum;
        }

        public String getCoupontotalnum() {
            return coupontotalnum;
        }

        public String getCoupontype() {
            return coupontype;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public int getIs_day() {
            return is_day;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getThume_pic() {
            return thume_pic;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }

    public static class TypelistBean {
        /**
         * An int rather than a boolean, so it is tested against a number, and a missing key reads
         * 0; id is an int as well, while name is text.
         */
        private int checked;
        private String name;
        private int id;

        public int getChecked() {
            return checked;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }
    }
}
