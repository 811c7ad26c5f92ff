package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

public class BankListEntity {
    private List<DataBean> data;
    private int errcode;
    private String errmsg;

    public List<DataBean> getData() {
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
