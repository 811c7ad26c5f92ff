/*
 * Holds a single invite-link string, which stays null until setInviteLink is called.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

public class ShareEntity {

    private String inviteLink;

    public String getInviteLink() {
        return inviteLink;
    }

    public void setInviteLink(String inviteLink) {
        this.inviteLink = inviteLink;
    }
}
