package selvania.wk.com.storeboxmerchant.views.dateTimeSelectWidget;

import java.util.Date;

/**
 * 滚轮停下后回调当前选中的时间
 */
public interface OnChangeLisener {
    void onChanged(Date date);
}
