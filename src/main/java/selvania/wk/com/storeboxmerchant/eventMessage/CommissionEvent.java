package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 *佣金界面(本周，上周)传递到佣金统计界面
 */

public class CommissionEvent {
}
