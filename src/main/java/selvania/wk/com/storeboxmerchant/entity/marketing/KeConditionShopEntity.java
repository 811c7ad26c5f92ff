package selvania.wk.com.storeboxmerchant.entity.marketing;

public class KeConditionShopEntity {
}
