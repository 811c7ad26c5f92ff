package selvania.wk.com.storeboxmerchant.entity.marketing;

public class IsShowHistoryEntity {
    private int totalnum;

    public int getTotalnum() {
        return totalnum;
    }
}
