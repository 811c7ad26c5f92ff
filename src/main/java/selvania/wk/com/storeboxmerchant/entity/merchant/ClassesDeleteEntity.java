package selvania.wk.com.storeboxmerchant.entity.merchant;

public class ClassesDeleteEntity {
    private String data;
    private String errcode;

    public String getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }
}
