/*
 * Plain holder with public fields for an operation type, an order entry and a time value.
 */
package selvania.wk.com.storeboxmerchant.utils;

import selvania.wk.com.storeboxmerchant.entity.workbench.InstantOrderDetailsEntity;

public class CommonModelEvent {
    public int operateType;
    public InstantOrderDetailsEntity.ListBean.OrderWBean orderWean;
    public long time;
}
