package selvania.wk.com.storeboxmerchant.entity.commission;

import java.util.List;

public class HomeNewEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private List<String> list;
        private String pageTotal;

        public List<String> getList() {
            return list;
        }

        public String getPageTotal() {
            return pageTotal;
        }
    }
}
