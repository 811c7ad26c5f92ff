package selvania.wk.com.storeboxmerchant.entity.merchant;

public class SetRemarkEntity {
}
