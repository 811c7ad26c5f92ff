package selvania.wk.com.storeboxmerchant.entity.shopfans;

public class ShopFansDataEntity {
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
        private String key;
        private String name;
        private int val;

        public String getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getVal() {
            return val;
        }
    }
}
