/*
 * Five callbacks, each switching the view to one state; only showVerifyNotPass carries a string,
 * the reason.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PrepayCardServiceView extends BaseAppView {
    void showApplyOperate();

    void showBossNotApply();

    void showVerifyNotPass(String reason);

    void showCardList();

    void showInVerifying();
}
