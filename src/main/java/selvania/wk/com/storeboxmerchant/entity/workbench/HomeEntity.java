package selvania.wk.com.storeboxmerchant.entity.workbench;

public class HomeEntity {
}
