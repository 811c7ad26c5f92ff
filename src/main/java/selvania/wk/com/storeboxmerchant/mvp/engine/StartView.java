/*
 * Startup view: it moves on through a prepared Intent or to store selection, reports network
 * errors by code, and takes the adjJudge and adjInfo callbacks.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import android.content.Intent;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.AdjInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;

public interface StartView extends BaseAppView {

    void ResultUpdateUI();
    /**
     * The presenter builds the Intent, so the view only starts it.
     */
    void  toStatusActivity(Intent intent);
    void  toSelectactivity(List<StoreMessageEntity> list);

    /**
     * Receives a numeric error code rather than a message string.
     */
    void netError(int code);

    void adjJudge();
    void adjInfo(AdjInfoEntity entity);
}
