package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class MakeBusinessEntity {
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private List<String> list;
        private String title;

        public List<String> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }
    }
}
