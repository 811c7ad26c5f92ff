package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class TableStickerSettingItenEntity {
    private ListBean list;
    private String pv;
    private String today_pv;

    public ListBean getList() {
        return list;
    }

    public String getPv() {
        return pv;
    }

    public String getToday_pv() {
        return today_pv;
    }

    public static class ListBean {
        private String id;
        private String name;
        private int show;
        private int switchX;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getShow() {
            return show;
        }

        public int getSwitchX() {
            return switchX;
        }
    }
}
