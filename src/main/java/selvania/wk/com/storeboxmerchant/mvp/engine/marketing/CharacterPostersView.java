/*
 * Callbacks that receive a whole PosterEntity as the poster list, and a call with no arguments to
 * show history.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import selvania.wk.com.storeboxmerchant.entity.marketing.PosterEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 微信海报
 */
public interface CharacterPostersView extends BaseAppView {
    void setPosterList(PosterEntity entity);

    void showHistory();
}
