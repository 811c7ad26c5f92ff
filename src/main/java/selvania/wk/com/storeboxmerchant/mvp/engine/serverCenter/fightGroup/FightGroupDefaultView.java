/*
 * Marker view type that adds no methods beyond those of BaseAppView.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface FightGroupDefaultView extends BaseAppView {
}
