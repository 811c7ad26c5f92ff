package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

public class ServerCenterEntity {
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
        private String describe;
        private List<String> list;
        private String title;

        public String getDescribe() {
            return describe;
        }

        public List<String> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
