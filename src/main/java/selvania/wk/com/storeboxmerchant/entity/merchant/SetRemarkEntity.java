package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Payload of SetRemarkResult; the door QR screen reads only errcode and errmsg. */
public class SetRemarkEntity {
}
