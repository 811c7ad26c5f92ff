package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Payload of ModifyPwdResult; no caller reads its fields. */
public class ModifyPwdEntity {
}
