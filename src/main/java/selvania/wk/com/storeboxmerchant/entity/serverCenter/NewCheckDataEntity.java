/*
 * Holds a set of fee totals and counts as a plain mutable bean of twenty-nine private fields, each
 * reached only through its own getter and setter. Twenty-five fields are Strings that hold decimal
 * amounts as text, such as "3700.05" in the sample. The other four are ints holding counts or the
 * two is_has_ values. Nothing here adds, checks or relates the values. Unlike
 * GroupWriteOffItemEntity, this class does not implement Serializable, so it cannot go through
 * Java object serialization as it stands.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class NewCheckDataEntity {


    /**
     * commission_total_fee : 3700.05
     * business_fee : 2.00
     * common_fee : 1302.95
     * card_fee : 5365.00
     * discount_fee : 0.00
     * kemm_fee : 0.00
     * kemm_commisson_fee : 0.00
     * ty_ying_fee : 43435.00
     * ty_discount_fee : 50.00
     * pt_ying_fee : 5902.00
     * pt_discount_fee : 0.00
     * reduce_ying_fee : 4500.00
     * reduce_discount_fee : 4386.00
     * card_income_fee : 2345.00
     * card_pre_fee : 3454.00
     * card_charge_num : 45
     * refund_fee : 30330.00
     * refund_num : 3
     * card_refund_fee : 0.00
     * cash_refund_fee : 10.00
     * actual_fee : 35346.00
     * kmm_close_fee : 40530.00
     * transfer_fee : 0.00
     * is_has_wm : 1
     * kemm_back_fee : 0.00
     * zk_ying_fee : 1537.00
     * zk_discount_fee : 1195.00
     * change_fee : 0.00
     * is_has_instore : 1
     */

    private String commission_total_fee;
    /**
     * Amounts stay text so trailing zeros survive: the sample "2.00" would print as "2.0" if it
     * were stored as a float and turned back into a String.
     */
    private String business_fee;
    private String common_fee;
    private String card_fee;
    private String discount_fee;
    private String kemm_fee;
    private String kemm_commisson_fee;
    /**
     * The ty_, pt_, reduce_ and zk_ prefixes each pair a _ying_fee field with a _discount_fee
     * field; the pairing is by name only, and no code here keeps the two consistent.
     */
    private String ty_ying_fee;
    private String ty_discount_fee;
    private String pt_ying_fee;
    private String pt_discount_fee;
    private String reduce_ying_fee;
    private String reduce_discount_fee;
    private String card_income_fee;
    private String card_pre_fee;
    /**
     * A count rather than an amount, so it is an int; the sample 45 needs no parsing, and a
     * missing value reads as 0.
     */
    private int card_charge_num;
    /**
     * Parse with new BigDecimal(refund_fee) before summing, because "30330.00" + "10.00" on
     * Strings concatenates instead of adding.
     */
    private String refund_fee;
    private int refund_num;
    private String card_refund_fee;
    private String cash_refund_fee;
    private String actual_fee;
    /**
     * The class does not derive any total from other fields; in the sample, actual_fee is
     * "35346.00" while refund_fee alone is "30330.00", so treat each figure as independent.
     */
    private String kmm_close_fee;
    private String transfer_fee;
    /**
     * The sample value is 1, but the int accepts any number and stays 0 when the source leaves it
     * out.
     */
    private int is_has_wm;
    private String kemm_back_fee;
    private String zk_ying_fee;
    private String zk_discount_fee;
    private String change_fee;
    /**
     * Same int form as is_has_wm, so callers compare numbers, not text.
     */
    private int is_has_instore;

    /**
     * Each getter returns the stored reference, which is null until its setter has run.
     */
    public String getCommission_total_fee() {
        return commission_total_fee;
    }

    public void setCommission_total_fee(String commission_total_fee) {
        this.commission_total_fee = commission_total_fee;
    }

    public String getBusiness_fee() {
        return business_fee;
    }

    public void setBusiness_fee(String business_fee) {
        this.business_fee = business_fee;
    }

    public String getCommon_fee() {
        return common_fee;
    }

    public void setCommon_fee(String common_fee) {
        this.common_fee = common_fee;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getKemm_fee() {
        return kemm_fee;
    }

    public void setKemm_fee(String kemm_fee) {
        this.kemm_fee = kemm_fee;
    }

    public String getKemm_commisson_fee() {
        return kemm_commisson_fee;
    }

    public void setKemm_commisson_fee(String kemm_commisson_fee) {
        this.kemm_commisson_fee = kemm_commisson_fee;
    }

    public String getTy_ying_fee() {
        return ty_ying_fee;
    }

    public void setTy_ying_fee(String ty_ying_fee) {
        this.ty_ying_fee = ty_ying_fee;
    }

    public String getTy_discount_fee() {
        return ty_discount_fee;
    }

    public void setTy_discount_fee(String ty_discount_fee) {
        this.ty_discount_fee = ty_discount_fee;
    }

    public String getPt_ying_fee() {
        return pt_ying_fee;
    }

    public void setPt_ying_fee(String pt_ying_fee) {
        this.pt_ying_fee = pt_ying_fee;
    }

    public String getPt_discount_fee() {
        return pt_discount_fee;
    }

    public void setPt_discount_fee(String pt_discount_fee) {
        this.pt_discount_fee = pt_discount_fee;
    }

    public String getReduce_ying_fee() {
        return reduce_ying_fee;
    }

    public void setReduce_ying_fee(String reduce_ying_fee) {
        this.reduce_ying_fee = reduce_ying_fee;
    }

    public String getReduce_discount_fee() {
        return reduce_discount_fee;
    }

    public void setReduce_discount_fee(String reduce_discount_fee) {
        this.reduce_discount_fee = reduce_discount_fee;
    }

    public String getCard_income_fee() {
        return card_income_fee;
    }

    public void setCard_income_fee(String card_income_fee) {
        this.card_income_fee = card_income_fee;
    }

    public String getCard_pre_fee() {
        return card_pre_fee;
    }

    public void setCard_pre_fee(String card_pre_fee) {
        this.card_pre_fee = card_pre_fee;
    }

    public int getCard_charge_num() {
        return card_charge_num;
    }

    public void setCard_charge_num(int card_charge_num) {
        this.card_charge_num = card_charge_num;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    /**
     * Setters store the argument as given, including null or text that is not a number; any
     * validation belongs to the caller.
     */
    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public int getRefund_num() {
        return refund_num;
    }

    public void setRefund_num(int refund_num) {
        this.refund_num = refund_num;
    }

    public String getCard_refund_fee() {
        return card_refund_fee;
    }

    public void setCard_refund_fee(String card_refund_fee) {
        this.card_refund_fee = card_refund_fee;
    }

    public String getCash_refund_fee() {
        return cash_refund_fee;
    }

    public void setCash_refund_fee(String cash_refund_fee) {
        this.cash_refund_fee = cash_refund_fee;
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public String getKmm_close_fee() {
        return kmm_close_fee;
    }

    public void setKmm_close_fee(String kmm_close_fee) {
        this.kmm_close_fee = kmm_close_fee;
    }

    public String getTransfer_fee() {
        return transfer_fee;
    }

    public void setTransfer_fee(String transfer_fee) {
        this.transfer_fee = transfer_fee;
    }

    public int getIs_has_wm() {
        return is_has_wm;
    }

    public void setIs_has_wm(int is_has_wm) {
        this.is_has_wm = is_has_wm;
    }

    public String getKemm_back_fee() {
        return kemm_back_fee;
    }

    public void setKemm_back_fee(String kemm_back_fee) {
        this.kemm_back_fee = kemm_back_fee;
    }

    public String getZk_ying_fee() {
        return zk_ying_fee;
    }

    public void setZk_ying_fee(String zk_ying_fee) {
        this.zk_ying_fee = zk_ying_fee;
    }

    public String getZk_discount_fee() {
        return zk_discount_fee;
    }

    public void setZk_discount_fee(String zk_discount_fee) {
        this.zk_discount_fee = zk_discount_fee;
    }

    public String getChange_fee() {
        return change_fee;
    }

    public void setChange_fee(String change_fee) {
        this.change_fee = change_fee;
    }

    /**
     * Reads 0 both when the value was sent as 0 and when it was never set, so the two cases cannot
     * be told apart here.
     */
    public int getIs_has_instore() {
        return is_has_instore;
    }

    public void setIs_has_instore(int is_has_instore) {
        this.is_has_instore = is_has_instore;
    }
}
