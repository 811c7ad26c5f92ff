/*
 * One industry with its name, icon path and the sub-industries under it. Each SubListBean adds the
 * id that identifies a sub-industry.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** An industry with its sub-industries. */
public class SelectIndustry {
    private String i_name;
    private String icon_path;
    private List<SubListBean> sub_list;

    public String getI_name() {
        return i_name;
    }

    public String getIcon_path() {
        return icon_path;
    }

    public List<SubListBean> getSub_list() {
        return sub_list;
    }

    public static class SubListBean {
        /**
         * Same key as the parent's i_name, but here it names the sub-industry.
         */
        private String i_name;
        private String id;

        public String getI_name() {
            return i_name;
        }

        public String getId() {
            return id;
        }
    }
}
