/*
 * Callback with one String argument and no return value.
 */
package selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget;

/**
 * 点击"长期"后回调其文字
 */
public interface OnLongTimeLisener {
    void onLongTime(String times);
}
