package selvania.wk.com.storeboxmerchant.entity.marketing;

public class KeManStoreEntity {
    private DataBean data;
    private String errcode;

    public DataBean getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String arr_shop;

        public String getArr_shop() {
            return arr_shop;
        }
    }
}
