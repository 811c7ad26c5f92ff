package selvania.wk.com.storeboxmerchant.entity.shopfans;

public class CheckShopFansNumEntity {
}
