/*
 * Declares the picture-save result pair, where success gets the saved path, and also gives access
 * to the current Activity.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter.fightGroup;

import android.app.Activity;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PosterPaperView extends BaseAppView {
    Activity getCurrentActivity();
    void onSavePicSuc(String picPath);
    void onSavePicFailure(String msg);
}
