package selvania.wk.com.storeboxmerchant.entity.merchant;

public class BranchBankEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String branch_name;

        public String getBranch_name() {
            return branch_name;
        }
    }
}
