/*
 * Describes one coupon that can be offered to a fan, read through getters: amount, type and id,
 * plus two ways of stating validity.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

/** A coupon that can be sent to a fan; is_day 0 means fixed dates, otherwise a number of days. */
public class FansCouponEntity {
    private String coupon_expire_endtime;
    private String coupon_expire_starttime;
    private String expire_day;
    private String id;
    /**
     * Selects the validity scheme: with 0 the start and end time fields apply, and with any other
     * value expire_day gives the length.
     */
    private int is_day;
    private String money;
    private String type;

    public String getCoupon_expire_endtime() {
        return coupon_expire_endtime;
    }

    public String getCoupon_expire_starttime() {
        return coupon_expire_starttime;
    }

    public String getExpire_day() {
        return expire_day;
    }

    public String getId() {
        return id;
    }

    public int getIs_day() {
        return is_day;
    }

    public String getMoney() {
        return money;
    }

    public String getType() {
        return type;
    }
}
