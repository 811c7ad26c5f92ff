/*
 * Carries one write-off record as a mutable bean with sixteen private fields, each read or written
 * only through a matching getter and setter. Nothing sits between the accessors and the fields: no
 * checks, no conversion, no logic. Prices, fees, the phone number and the times stay Strings
 * exactly as they were set. The three int fields hold 0 until their setters run. Implementing
 * Serializable lets whole instances travel through Java object serialization.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.io.Serializable;

/**
 * 团单核销列表
 */

public class GroupWriteOffItemEntity implements Serializable {
    private String checkout_shop;
    private String name;
    private String photo;
    /**
     * Kept as a String, so a value such as "12.50" keeps both decimals; compute with new
     * BigDecimal(origin_price) rather than a float to avoid rounding.
     */
    private String origin_price;
    private String discount_price;
    /**
     * Unlike the neighbouring text fields this is an int, so an instance whose setter never ran
     * reports 0 rather than null.
     */
    private int buy_type;
    private String pay_fee;
    private int member_type;
    private String snap_phone;
    private String order_num;
    private String pay_time;
    private String team_time;
    private String expire_date;

    public int getOrder_status() {
        return order_status;
    }

    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    /**
     * Java allows a field to be declared after the methods that use it, so this placement changes
     * nothing.
     */
    private int order_status;

    public String getCheckout_time() {
        return checkout_time;
    }

    public void setCheckout_time(String checkout_time) {
        this.checkout_time = checkout_time;
    }

    private String checkout_time;

    /**
     * Renaming any field changes the serialized form, so instances written before the rename no
     * longer read back with their values intact.
     */
    private String checkout_acct;

    public String getCheckout_shop() {
        return checkout_shop;
    }

    public void setCheckout_shop(String checkout_shop) {
        this.checkout_shop = checkout_shop;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public String getDiscount_price() {
        return discount_price;
    }

    public void setDiscount_price(String discount_price) {
        this.discount_price = discount_price;
    }

    public int getBuy_type() {
        return buy_type;
    }

    public void setBuy_type(int buy_type) {
        this.buy_type = buy_type;
    }

    public String getPay_fee() {
        return pay_fee;
    }

    public void setPay_fee(String pay_fee) {
        this.pay_fee = pay_fee;
    }

    public int getMember_type() {
        return member_type;
    }

    public void setMember_type(int member_type) {
        this.member_type = member_type;
    }

    public String getSnap_phone() {
        return snap_phone;
    }

    public void setSnap_phone(String snap_phone) {
        this.snap_phone = snap_phone;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getTeam_time() {
        return team_time;
    }

    public void setTeam_time(String team_time) {
        this.team_time = team_time;
    }

    public String getExpire_date() {
        return expire_date;
    }

    public void setExpire_date(String expire_date) {
        this.expire_date = expire_date;
    }

    public String getCheckout_acct() {
        return checkout_acct;
    }

    public void setCheckout_acct(String checkout_acct) {
        this.checkout_acct = checkout_acct;
    }
}
