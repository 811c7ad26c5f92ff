/*
 * Holds a list of red-packet entries whose ListBean declares no fields.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** Red packets that can be sent to a fan. */
public class ShopFansDetailsRedListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
