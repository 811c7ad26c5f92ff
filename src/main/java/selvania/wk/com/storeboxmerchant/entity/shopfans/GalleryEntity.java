package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

public class GalleryEntity {
    private DataBean data;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private List<String> list;

        public List<String> getList() {
            return list;
        }
    }
}
