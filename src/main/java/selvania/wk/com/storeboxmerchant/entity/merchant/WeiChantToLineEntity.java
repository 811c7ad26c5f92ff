package selvania.wk.com.storeboxmerchant.entity.merchant;

public class WeiChantToLineEntity {
    private String errcode;

    public String getErrcode() {
        return errcode;
    }
}
