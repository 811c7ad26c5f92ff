package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

public class ShopFansDetailsRedListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
    }
}
