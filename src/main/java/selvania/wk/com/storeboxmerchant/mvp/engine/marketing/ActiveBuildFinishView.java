/*
 * Exposes the view's share PopupWindow, sets it up from an int height, and takes a signal with no
 * arguments when a save succeeds.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import android.widget.PopupWindow;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ActiveBuildFinishView extends BaseAppView {

    PopupWindow getSharePopWindow();

    void setSharePopWindow(int height);

    void saveSuccess();

}
