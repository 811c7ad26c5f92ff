/*
 * Exposes a start time, end time and email as strings for other code to read.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface LeadCheckView extends BaseAppView{
    String getStartTime();
    String getEndTime();
    String getEmail();

}
