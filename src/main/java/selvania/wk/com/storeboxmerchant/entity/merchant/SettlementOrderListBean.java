/*
 * Holds one settlement record as four plain fields with getters and setters and no checks.
 * settlement_status is a primitive int, so a record whose status was never set reads 0, which is
 * not one of the listed status codes.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

public class SettlementOrderListBean {

   private String settlement_amount; //合计结算金额
   private String settlement_time; //结算时间
   private int settlement_status; //结算状态:1待结算2结算中3结算完成.4拒绝结算
   private String settlement_reason;//"拒绝结算的原因"

    public String getSettlement_amount() {
        return settlement_amount;
    }

    public void setSettlement_amount(String settlement_amount) {
        this.settlement_amount = settlement_amount;
    }

    public String getSettlement_time() {
        return settlement_time;
    }

    public void setSettlement_time(String settlement_time) {
        this.settlement_time = settlement_time;
    }

    public int getSettlement_status() {
        return settlement_status;
    }

    public void setSettlement_status(int settlement_status) {
        this.settlement_status = settlement_status;
    }

    public String getSettlement_reason() {
        return settlement_reason;
    }

    public void setSettlement_reason(String settlement_reason) {
        this.settlement_reason = settlement_reason;
    }
}
