/*
 * Callback with one abstract method; implementers get the Date the user confirmed.
 */
package selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget;

import java.util.Date;

/**
 * 点击确定后回调选中的时间
 */
public interface OnSureLisener {
    void onSure(Date date);
}
