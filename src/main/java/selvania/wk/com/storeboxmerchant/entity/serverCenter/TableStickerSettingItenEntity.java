package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

public class TableStickerSettingItenEntity {
    private List<ListBean> list;
    private String pv;
    private String today_pv;

    public List<ListBean> getList() {
        return list;
    }

    public String getPv() {
        return pv;
    }

    public String getToday_pv() {
        return today_pv;
    }

    public static class ListBean {
        private int id;
        private String name;
        private int show;
        private int switchX;

        public int getId() {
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
