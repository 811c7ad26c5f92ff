package selvania.wk.com.storeboxmerchant.entity;

public class ErrMsgArrEntity {
    private int errcode;

    public int getErrcode() {
        return errcode;
    }
}
