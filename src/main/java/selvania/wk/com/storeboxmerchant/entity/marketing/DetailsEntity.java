/*
 * Holds one promotion detail record, every field a string: merchant account and shop ids, a type,
 * title, content, picture and product name, start and end times, a file name and an ispromoting
 * value. Each field has a plain getter and setter. toString prints every field in a fixed order as
 * name='value' pairs, which puts the whole record on one log line.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

public class DetailsEntity {

    /**
     * merchant_account_id : 10
     * shop_id : 19
     * type : 0
     * title :
     * content :
     * promotion_pic : 74f8d7ec4e0446f5f7af0b619263cfd4.jpg
     * product_name :
     * activite_starttime : yyyy-MM-dd HH:mm:ss
     * activite_endtime : yyyy-MM-dd HH:mm:ss
     * filename : Public/Store/123456.xls
     * ispromoting : 128
     */

    private String merchant_account_id;
    private String shop_id;
    private String type;
    private String title;
    private String content;
    private String promotion_pic;
    private String product_name;
    /**
     * Start and end times are text in the yyyy-MM-dd HH:mm:ss form shown in the sample; nothing
     * here parses them or checks that the end comes after the start.
     */
    private String activite_starttime;
    private String activite_endtime;
    /**
     * In the sample, filename is a path with no leading slash; it is stored and returned exactly
     * as given.
     */
    private String filename;

    public String getMerchant_account_id() {
        return merchant_account_id;
    }

    public void setMerchant_account_id(String merchant_account_id) {
        this.merchant_account_id = merchant_account_id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPromotion_pic() {
        return promotion_pic;
    }

    public void setPromotion_pic(String promotion_pic) {
        this.promotion_pic = promotion_pic;
    }

    public String getProduct_name() {
        return product_name;
    }

    public void setProduct_name(String product_name) {
        this.product_name = product_name;
    }

    public String getActivite_starttime() {
        return activite_starttime;
    }

    public void setActivite_starttime(String activite_starttime) {
        this.activite_starttime = activite_starttime;
    }

    public String getActivite_endtime() {
        return activite_endtime;
    }

    public void setActivite_endtime(String activite_endtime) {
        this.activite_endtime = activite_endtime;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public String getIspromoting() {
        return ispromoting;
    }

    public void setIspromoting(String ispromoting) {
        this.ispromoting = ispromoting;
    }

    /**
     * This field is declared after its accessors, which has no effect on behaviour, and toString
     * still prints it last.
     */
    private String ispromoting;

    @Override
    public String toString() {
        // String concatenation turns an unset field into the text null, so toString does not throw
        // on null fields; quotes inside a value are printed as they are, without escaping.
        return "DetailsEntity{" +
                "merchant_account_id='" + merchant_account_id + '\'' +
                ", shop_id='" + shop_id + '\'' +
                ", type='" + type + '\'' +
                ", title='" + title + '\'' +
                ", content='" + content + '\'' +
                ", promotion_pic='" + promotion_pic + '\'' +
                ", product_name='" + product_name + '\'' +
                ", activite_starttime='" + activite_starttime + '\'' +
                ", activite_endtime='" + activite_endtime + '\'' +
                ", filename='" + filename + '\'' +
                ", ispromoting='" + ispromoting + '\'' +
                '}';
    }
}
