package selvania.wk.com.storeboxmerchant.entity.merchant;

public class ClassesModifyOrAddEntity {
    private String errcode;
    private String errmsg;

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }
}
