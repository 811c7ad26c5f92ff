package selvania.wk.com.storeboxmerchant.entity.workbench;

/** The workbench index payload; it is handed to HomeView, which no screen reads fields from. */
public class HomeEntity {
}
