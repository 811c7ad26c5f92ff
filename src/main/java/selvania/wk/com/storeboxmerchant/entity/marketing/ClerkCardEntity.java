/*
 * Holds one clerk card record: an int id and string fields for a QR code number and URL, a sticker
 * image URL and name, and a clerk number. It implements Serializable, and every field is a String
 * or an int, so an instance can be written whole through Java serialization. Accessors store and
 * return values unchanged.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;

public class ClerkCardEntity implements Serializable{

    /**
     * id : 60
     * qr_code_num : FWT00738
     * qr_code_url : /coupon/public/index/QRCode/FWT00738/
     * stick_img_url : image url
     * stick_name : IFOL2017
     * clerk_num : 1111
     */

    private int id;
    /**
     * The QR number and the QR URL are set separately, and nothing here keeps the two consistent.
     */
    private String qr_code_num;
    private String qr_code_url;
    private String stick_img_url;
    private String stick_name;
    private String clerk_num;


    /**
     * An id that was never set reads as 0, the int default, not as null.
     */
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQr_code_num() {
        return qr_code_num;
    }

    public void setQr_code_num(String qr_code_num) {
        this.qr_code_num = qr_code_num;
    }

    public String getQr_code_url() {
        return qr_code_url;
    }

    public void setQr_code_url(String qr_code_url) {
        this.qr_code_url = qr_code_url;
    }

    public String getStick_img_url() {
        return stick_img_url;
    }

    public void setStick_img_url(String stick_img_url) {
        this.stick_img_url = stick_img_url;
    }

    public String getStick_name() {
        return stick_name;
    }

    public void setStick_name(String stick_name) {
        this.stick_name = stick_name;
    }

    public String getClerk_num() {
        return clerk_num;
    }

    public void setClerk_num(String clerk_num) {
        this.clerk_num = clerk_num;
    }
}
