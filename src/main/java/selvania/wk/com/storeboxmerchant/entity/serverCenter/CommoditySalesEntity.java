package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class CommoditySalesEntity {
    private ListBean list;
    private String pages;
    private String shellMoney;
    private String shellNum;
    private String time_begin;

    public ListBean getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public String getShellMoney() {
        return shellMoney;
    }

    public String getShellNum() {
        return shellNum;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public static class ListBean {
        private String date;
        private String shellMoney;
        private String shellNum;
        private String time;

        public String getDate() {
            return date;
        }

        public String getShellMoney() {
            return shellMoney;
        }

        public String getShellNum() {
            return shellNum;
        }

        public String getTime() {
            return time;
        }
    }
}
