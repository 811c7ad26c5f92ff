/*
 * Account fields as received, all Strings, with no setters.
 */
package selvania.wk.com.storeboxmerchant.entity;

/** The logged in account and its ticket. */
public class PureLoginEntity {
    private String account;
    private String account_id;
    private String create_channel;
    private String group_id;
    private String is_invisible;
    /**
     * Kept as a String like the other account fields.
     */
    private String ticket;

    public String getAccount() {
        return account;
    }

    public String getAccount_id() {
        return account_id;
    }

    public String getCreate_channel() {
        return create_channel;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getIs_invisible() {
        return is_invisible;
    }

    public String getTicket() {
        return ticket;
    }
}
