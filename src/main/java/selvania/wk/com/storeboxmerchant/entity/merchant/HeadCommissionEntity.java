/*
 * Carries five commission_ strings, accountCanWithdraw and commission_notice as text, and five int
 * flags. Each accessor only reads or writes its own field, with no parsing or defaults beyond
 * Java's.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

public class HeadCommissionEntity {
    /**
     * The commission values are Strings, so totals or comparisons need parsing first. For example,
     * new BigDecimal(commission_wait) throws NumberFormatException on non-numeric text and
     * NullPointerException when the field is null.
     */
    private String commission_wait;
    private String commission_finish;
    private String commission_out;
    private String commission_free;
    private String commission_nogive;
    /**
     * The int flags read 0 until set, so a 0 can mean either an explicit value or a field that was
     * never filled.
     */
    private int has_stick;
    private int set_withdraw_pwd;
    private int set_withdraw_openid;
    private int commission_power;
    private String commission_notice;
    /**
     * Uses camelCase unlike its neighbours. It shares its name and String type with
     * MineWalletEntity.accountCanWithdraw, but the two classes hold separate values.
     */
    private String accountCanWithdraw;
    private int is_vip_member;

    public int getIs_vip_member() {
        return is_vip_member;
    }

    public void setIs_vip_member(int is_vip_member) {
        this.is_vip_member = is_vip_member;
    }

    public String getAccountCanWithdraw() {
        return accountCanWithdraw;
    }

    public void setAccountCanWithdraw(String accountCanWithdraw) {
        this.accountCanWithdraw = accountCanWithdraw;
    }

    public String getCommission_notice() {
        return commission_notice;
    }

    public void setCommission_notice(String commission_notice) {
        this.commission_notice = commission_notice;
    }

    public int getCommission_power() {
        return commission_power;
    }

    public void setCommission_power(int commission_power) {
        this.commission_power = commission_power;
    }

    public int getSet_withdraw_openid() {
        return set_withdraw_openid;
    }

    public void setSet_withdraw_openid(int set_withdraw_openid) {
        this.set_withdraw_openid = set_withdraw_openid;
    }

    public int getSet_withdraw_pwd() {
        return set_withdraw_pwd;
    }

    public void setSet_withdraw_pwd(int set_withdraw_pwd) {
        this.set_withdraw_pwd = set_withdraw_pwd;
    }

    public int getHas_stick() {
        return has_stick;
    }

    public void setHas_stick(int has_stick) {
        this.has_stick = has_stick;
    }

    public String getCommission_nogive() {
        return commission_nogive;
    }

    public void setCommission_nogive(String commission_nogive) {
        this.commission_nogive = commission_nogive;
    }

    public String getCommission_wait() {
        return commission_wait;
    }

    public void setCommission_wait(String commission_wait) {
        this.commission_wait = commission_wait;
    }

    public String getCommission_finish() {
        return commission_finish;
    }

    public void setCommission_finish(String commission_finish) {
        this.commission_finish = commission_finish;
    }

    public String getCommission_out() {
        return commission_out;
    }

    public void setCommission_out(String commission_out) {
        this.commission_out = commission_out;
    }

    public String getCommission_free() {
        return commission_free;
    }

    public void setCommission_free(String commission_free) {
        this.commission_free = commission_free;
    }
}
