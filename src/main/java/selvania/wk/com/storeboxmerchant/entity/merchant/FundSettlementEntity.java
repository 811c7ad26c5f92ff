/*
 * Holds the fund settlement view: wallet and withdrawal amount strings, an agreement_url string, a
 * withdrawal status int, and a flag plus data for the auto-settlement section as a nested
 * AutoSettlementDataBean. The nested bean repeats AutoClearEntity's unsettled amount and
 * SettlementOrderListBean list, but it has an is_more string in place of page counters. All
 * accessors store and return values unchanged.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class FundSettlementEntity {


    private String teambuy_wallet;

    private String agreement_url;
    /**
     * This flag is an int that reads 0 until set, while is_show_auto_settlement_section is a
     * String. Compare each by its own type: == for this one and equals for the other.
     */
    private int can_withdrawals_status;
    private String is_show_auto_settlement_section;
    /**
     * Null until setAuto_settlement_data runs, so check it before reading its amount or order
     * list.
     */
    private AutoSettlementDataBean auto_settlement_data;

    public String getTeambuy_wallet() {
        return teambuy_wallet;
    }

    public void setTeambuy_wallet(String teambuy_wallet) {
        this.teambuy_wallet = teambuy_wallet;
    }

    public String getAgreement_url() {
        return agreement_url;
    }

    public void setAgreement_url(String agreement_url) {
        this.agreement_url = agreement_url;
    }

    public int getCan_withdrawals_status() {
        return can_withdrawals_status;
    }

    public void setCan_withdrawals_status(int can_withdrawals_status) {
        this.can_withdrawals_status = can_withdrawals_status;
    }

    public String getIs_show_auto_settlement_section() {
        return is_show_auto_settlement_section;
    }

    public void setIs_show_auto_settlement_section(String is_show_auto_settlement_section) {
        this.is_show_auto_settlement_section = is_show_auto_settlement_section;
    }

    public AutoSettlementDataBean getAuto_settlement_data() {
        return auto_settlement_data;
    }

    public void setAuto_settlement_data(AutoSettlementDataBean auto_settlement_data) {
        this.auto_settlement_data = auto_settlement_data;
    }

    public static class AutoSettlementDataBean {
        private String unsettlement_fund_amount;
        private String is_more;
        private List<SettlementOrderListBean> settlement_order_list;

        public String getUnsettlement_fund_amount() {
            return unsettlement_fund_amount;
        }

        public void setUnsettlement_fund_amount(String unsettlement_fund_amount) {
            this.unsettlement_fund_amount = unsettlement_fund_amount;
        }

        public String getIs_more() {
            return is_more;
        }

        public void setIs_more(String is_more) {
            this.is_more = is_more;
        }

        public List<SettlementOrderListBean> getSettlement_order_list() {
            return settlement_order_list;
        }

        public void setSettlement_order_list(List<SettlementOrderListBean> settlement_order_list) {
            this.settlement_order_list = settlement_order_list;
        }

    }

    /**
     * Declared after the nested class, which changes nothing in Java. Like the other amounts it is
     * text and needs parsing before any arithmetic.
     */
    private String account_wallet;

    private String withdrawals_amount;

    public String getAccount_wallet() {
        return account_wallet;
    }

    public void setAccount_wallet(String account_wallet) {
        this.account_wallet = account_wallet;
    }

    public String getWithdrawals_amount() {
        return withdrawals_amount;
    }

    public void setWithdrawals_amount(String withdrawals_amount) {
        this.withdrawals_amount = withdrawals_amount;
    }
}
