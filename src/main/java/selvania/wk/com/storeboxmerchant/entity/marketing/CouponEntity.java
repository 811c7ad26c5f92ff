/*
 * Holds one page of coupon data: aggregate counts, a page count, and a list of ListBean rows, one
 * per coupon. The outer and inner classes both implement Serializable, so a whole CouponEntity and
 * its rows can be serialized together, provided the list implementation is serializable too. Every
 * count and amount is kept as a String, so callers parse before doing arithmetic, and a null or
 * non-numeric value fails at that step rather than here.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;
import java.util.List;

public class CouponEntity implements Serializable {
    /**
     * all_nums : 4353
     * use_nums : 144
     * end_nums : 2404
     * over_nums : 1805
     * pages : 3
     * list : coupon entries, see ListBean
     */

    private String all_nums;
    /**
     * In the sample, all_nums 4353 equals use_nums 144 plus end_nums 2404 plus over_nums 1805, but
     * nothing in this class enforces that sum.
     */
    private String use_nums;
    private String end_nums;
    private String over_nums;
    /**
     * pages is text, so using it as a loop bound needs Integer.parseInt, which throws
     * NumberFormatException on null or non-numeric input.
     */
    private String pages;
    /**
     * couponid : 132
     * couponname : 券
     * coupontype : 6
     * couponmoney : 8.00
     * coupontotalnum : 30
     * couponsurplusnum : 30
     * status : 2
     * is_day : 1
     * coupon_expire_starttime :
     * coupon_expire_endtime :
     */

    private List<ListBean> list;

    public String getAll_nums() {
        return all_nums;
    }

    public void setAll_nums(String all_nums) {
        this.all_nums = all_nums;
    }

    public String getUse_nums() {
        return use_nums;
    }

    public void setUse_nums(String use_nums) {
        this.use_nums = use_nums;
    }

    public String getEnd_nums() {
        return end_nums;
    }

    public void setEnd_nums(String end_nums) {
        this.end_nums = end_nums;
    }

    public String getOver_nums() {
        return over_nums;
    }

    public void setOver_nums(String over_nums) {
        this.over_nums = over_nums;
    }

    public String getPages() {
        return pages;
    }

    public void setPages(String pages) {
        this.pages = pages;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through it show in this entity;
     * it is null until setList is called.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One coupon row whose accessors store and return values unchanged. Alongside the fields from
     * the sample above, it holds expire_day and a check flag.
     */
    public static class ListBean implements Serializable{
        private String couponid;
        private String couponname;
        private String coupontype;
        /**
         * The sample amount 8.00 keeps its two decimals as a String, whereas a double would print
         * it as 8.0.
         */
        private String couponmoney;
        private String coupontotalnum;
        /**
         * The remaining and total counts are both 30 in the sample, and neither is checked against
         * the other.
         */
        private String couponsurplusnum;
        private String status;
        /**
         * is_day is an int, unlike the string fields around it, so a missing value reads as 0.
         */
        private int is_day;
        /**
         * The expiry start and end times are empty in the sample; the setters store empty or null
         * strings unchanged.
         */
        private String coupon_expire_starttime;
        private String coupon_expire_endtime;
        /**
         * auto : 1
         * detailUrl : coupon detail page url
         * modifyUrl : coupon edit page url
         */

        private int auto;
        private String detailUrl;
        private String modifyUrl;
        private String expire_day;
        /**
         * check has no key in the sample and is false on a new row; its getter follows the isX
         * form used for booleans.
         */
        private boolean check;

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }

        public String getExpire_day() {
            return expire_day;
        }

        public void setExpire_day(String expire_day) {
            this.expire_day = expire_day;
        }

        public String getCouponid() {
            return couponid;
        }

        public void setCouponid(String couponid) {
            this.couponid = couponid;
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

        public String getCouponmoney() {
            return couponmoney;
        }

        public void setCouponmoney(String couponmoney) {
            this.couponmoney = couponmoney;
        }

        public String getCoupontotalnum() {
            return coupontotalnum;
        }

        public void setCoupontotalnum(String coupontotalnum) {
            this.coupontotalnum = coupontotalnum;
        }

        public String getCouponsurplusnum() {
            return couponsurplusnum;
        }

        public void setCouponsurplusnum(String couponsurplusnum) {
            this.couponsurplusnum = couponsurplusnum;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public int getIs_day() {
            return is_day;
        }

        public void setIs_day(int is_day) {
            this.is_day = is_day;
        }

        public String getCoupon_expire_starttime() {
            return coupon_expire_starttime;
        }

        public void setCoupon_expire_starttime(String coupon_expire_starttime) {
            this.coupon_expire_starttime = coupon_expire_starttime;
        }

        public String getCoupon_expire_endtime() {
            return coupon_expire_endtime;
        }

        public void setCoupon_expire_endtime(String coupon_expire_endtime) {
            this.coupon_expire_endtime = coupon_expire_endtime;
        }

        /**
         * auto is an int, so a row where it was never set reads as 0 rather than the sample's 1.
         */
        public int getAuto() {
            return auto;
        }

        public void setAuto(int auto) {
            this.auto = auto;
        }

        public String getModifyUrl() {
            return modifyUrl;
        }

        public void setModifyUrl(String modifyUrl) {
            this.modifyUrl = modifyUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
