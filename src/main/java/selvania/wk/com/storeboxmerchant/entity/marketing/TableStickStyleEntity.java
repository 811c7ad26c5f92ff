package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class TableStickStyleEntity {
    private List<DataBean> data;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String img_url;

        public String getImg_url() {
            return img_url;
        }
    }
}
