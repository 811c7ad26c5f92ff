package selvania.wk.com.storeboxmerchant.entity.marketing;

public class KeManIsVipEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String is_vip_service;

        public String getIs_vip_service() {
            return is_vip_service;
        }
    }
}
