package selvania.wk.com.storeboxmerchant.entity.merchant;

public class BankListEntity {
    private DataBean data;
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String issins_code;
        private String name;

        public String getIssins_code() {
            return issins_code;
        }

        public String getName() {
            return name;
        }
    }
}
