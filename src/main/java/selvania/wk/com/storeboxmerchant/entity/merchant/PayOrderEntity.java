package selvania.wk.com.storeboxmerchant.entity.merchant;

public class PayOrderEntity {
    private DataBean data;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String js_api_parameters;
        private String partner_id;

        public String getJs_api_parameters() {
            return js_api_parameters;
        }

        public String getPartner_id() {
            return partner_id;
        }
    }
}
