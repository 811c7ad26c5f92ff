package selvania.wk.com.storeboxmerchant.entity.workbench;

public class InstantOrderDetailsEntity {

    public static class ListBean {
    }
}
