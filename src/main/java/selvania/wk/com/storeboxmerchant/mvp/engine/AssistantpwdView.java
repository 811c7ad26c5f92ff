/*
 * Contract for an assistant password screen: the presenter reads the account and password, then
 * asks for a UI refresh.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

/**
 * Declares no progress or toast members itself; it inherits them from BaseAppView.
 */
public interface AssistantpwdView extends BaseAppView {
    void ResultUpdateUI();
    String getAccount();
    String getPwd();
}
