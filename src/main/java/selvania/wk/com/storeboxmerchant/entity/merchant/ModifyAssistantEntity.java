/*
 * Holds one clerk's details, with every field a String, and a toString that prints them all. It is
 * Serializable, so an instance can be written as a whole, and its accessors store and return
 * values unchanged.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; any added or
 * removed field makes earlier serialized instances unreadable.
 */
public class ModifyAssistantEntity implements Serializable{

    /*店员的详情*/
    private String name; //店员名称
    /**
     * Stored as a String rather than a boolean, so checks compare text with equals, and a null
     * value must be handled.
     */
    private String is_refund_power; //退款权限
    private String create_time;  //店员注册时间
    private String mobile_phone;  //手机号
    private String wechat_id; //微信号
    private String shop_name;  //所在门店名称
    private String qr_url;    //专属二维码url
    private String clerk_id;  //店员id

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIs_refund_power() {
        return is_refund_power;
    }

    public void setIs_refund_power(String is_refund_power) {
        this.is_refund_power = is_refund_power;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getMobile_phone() {
        return mobile_phone;
    }

    public void setMobile_phone(String mobile_phone) {
        this.mobile_phone = mobile_phone;
    }

    public String getWechat_id() {
        return wechat_id;
    }

    public void setWechat_id(String wechat_id) {
        this.wechat_id = wechat_id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public String getClerk_id() {
        return clerk_id;
    }

    public void setClerk_id(String clerk_id) {
        this.clerk_id = clerk_id;
    }

    @Override
    public String toString() {
        // Each field is concatenated inside quotes, so a null shows as the text null in quotes.
        // With only name set to A, the output starts ModifyAssistantEntity{name='A',
        // is_refund_power='null'.
        return "ModifyAssistantEntity{" +
                "name='" + name + '\'' +
                ", is_refund_power='" + is_refund_power + '\'' +
                ", create_time='" + create_time + '\'' +
                ", mobile_phone='" + mobile_phone + '\'' +
                ", wechat_id='" + wechat_id + '\'' +
                ", shop_name='" + shop_name + '\'' +
                ", qr_url='" + qr_url + '\'' +
                ", clerk_id='" + clerk_id + '\'' +
                '}';
    }
}
