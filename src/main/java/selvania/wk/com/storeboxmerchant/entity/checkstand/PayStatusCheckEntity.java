package selvania.wk.com.storeboxmerchant.entity.checkstand;

public class PayStatusCheckEntity {
    private DataBean data;
    private String errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String wap_url;

        public String getWap_url() {
            return wap_url;
        }
    }
}
