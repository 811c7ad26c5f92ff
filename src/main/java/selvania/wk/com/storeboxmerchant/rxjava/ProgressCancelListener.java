/*
 * Single-method callback interface for reacting to a progress-dialog cancel.
 */
package selvania.wk.com.storeboxmerchant.rxjava;

/**
 * 功能：对话框取消事件
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
