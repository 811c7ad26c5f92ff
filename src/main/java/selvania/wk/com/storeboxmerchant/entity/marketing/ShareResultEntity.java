package selvania.wk.com.storeboxmerchant.entity.marketing;

public class ShareResultEntity {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
