/*
 * Holds a list of shops, each with an id and a name. The class only reads these fields and never
 * assigns them, so they stay null until something fills them from outside.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** Shops to filter the cash desk by. */
public class NewCheckShopEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
