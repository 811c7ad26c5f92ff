package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class OrderRefuseReasonEntity {
    private String reason;

    public String getReason() {
        return reason;
    }
}
