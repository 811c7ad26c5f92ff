/*
 * Carries one memberId string, set only through the constructor and visible to other classes in
 * this package.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class RefreshShopFansDetails {

    String memberId;

    public RefreshShopFansDetails(String memberId){
        this.memberId = memberId;
    }

    public String getMemberId() {
        return memberId;
    }

}
