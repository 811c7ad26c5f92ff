package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Payload of SystemSoundResult; no caller reads its fields. */
public class SystemSoundEntity {
}
