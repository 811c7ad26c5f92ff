/*
 * Base contract that every view interface shown here extends: progress dialog, toast text and a
 * jump back to login.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

/**
 * View基类
 */

public interface BaseAppView {
    void showProgress();
    void closeProgress();
    void showToast(String text);  //展示Toast文本
    /**
     * Callers use this to send the user to the login screen, for example after a session is
     * rejected.
     */
    void toLoginMotion();

}
