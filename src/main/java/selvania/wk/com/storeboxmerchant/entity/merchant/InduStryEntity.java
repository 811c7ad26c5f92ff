package selvania.wk.com.storeboxmerchant.entity.merchant;

public class InduStryEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private String name;

        public String getName() {
            return name;
        }
    }
}
