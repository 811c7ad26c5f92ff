package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

public class OnLineGoodsEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String cat_id;
        private String cat_name;
        private List<String> sublist;
        private boolean selected;

        public String getCat_id() {
            return cat_id;
        }

        public String getCat_name() {
            return cat_name;
        }

        public List<String> getSublist() {
            return sublist;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
