/*
 * Holds two strings, a cover image URL and a link URL, each read and written through plain
 * accessors; both stay null until set.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class AdvIndexNoticeEvent {

    private String adCoverImageUrl;
    private String adLinkUrl;

    public String getAdCoverImageUrl() {
        return adCoverImageUrl;
    }

    public void setAdCoverImageUrl(String adCoverImageUrl) {
        this.adCoverImageUrl = adCoverImageUrl;
    }

    public String getAdLinkUrl() {
        return adLinkUrl;
    }

    public void setAdLinkUrl(String adLinkUrl) {
        this.adLinkUrl = adLinkUrl;
    }
}
