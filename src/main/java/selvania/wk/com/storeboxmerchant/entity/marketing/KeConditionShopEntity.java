package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Payload of KeConditionShopResult; no caller reads its fields. */
public class KeConditionShopEntity {
}
