package selvania.wk.com.storeboxmerchant.entity.shopfans;

public class SuccessInfoEntity {
    private int errcode;
    private String errmsg;

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
