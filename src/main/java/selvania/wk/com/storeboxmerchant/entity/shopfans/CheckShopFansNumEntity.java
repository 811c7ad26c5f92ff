package selvania.wk.com.storeboxmerchant.entity.shopfans;

/** Payload of CheckShopFansNumResult; no caller reads its fields. */
public class CheckShopFansNumEntity {
}
