/*
 * Holds one specification row (price, discount and member-price values) as a mutable bean accessed
 * only through getter and setter pairs.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/**
 * 规格详情列表
 */

public class SpecificationItemEntity {

    private String name;
    private String food_price;
    /**
     * An unset value reads 0, which is neither of the two codes noted beside it, so 0 matches
     * neither case.
     */
    private int is_discount;   //-1 无折扣，1 打折
    private String discount_fee;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFood_price() {
        return food_price;
    }

    public void setFood_price(String food_price) {
        this.food_price = food_price;
    }

    public int getIs_discount() {
        return is_discount;
    }

    public void setIs_discount(int is_discount) {
        this.is_discount = is_discount;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public int getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(int is_vip) {
        this.is_vip = is_vip;
    }

    public String getVip_price() {
        return vip_price;
    }

    public void setVip_price(String vip_price) {
        this.vip_price = vip_price;
    }

    /**
     * Same rule as is_discount: the 0 of an unset field is neither -1 nor 1.
     */
    private int is_vip;  //-1 没有会员价格 1 有会员价格
    private String vip_price;  //折后价格
}
