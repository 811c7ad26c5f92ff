package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

public class ReconciliationEntity {
    private List<ListBean> list;
    private String pages;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private String day_fee;
        private String sublist;
        private String time;

        public String getDay_fee() {
            return day_fee;
        }

        public String getSublist() {
            return sublist;
        }

        public String getTime() {
            return time;
        }
    }
}
