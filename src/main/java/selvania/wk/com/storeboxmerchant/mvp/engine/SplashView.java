package selvania.wk.com.storeboxmerchant.mvp.engine;

/**
 * SplashView
 */

public interface SplashView extends BaseAppView {

}
