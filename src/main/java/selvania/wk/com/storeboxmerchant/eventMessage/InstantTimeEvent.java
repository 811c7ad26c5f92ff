/*
 * Pairs an int type with a list of order entries from the instant order details; both are set in
 * the constructor and can be replaced later through setters.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.workbench.InstantOrderDetailsEntity;

/**
 * 即时赠送时，从点击order到订单详情界面到开始赠送那传出type与order
 */

public class InstantTimeEvent {

    private int type;

    /**
     * Public and stored by reference, so changes made to the caller's list also show through this
     * event.
     */
    public List<InstantOrderDetailsEntity.ListBean.OrderWBean> order;

    public InstantTimeEvent(int type, List<InstantOrderDetailsEntity.ListBean.OrderWBean> order) {
        this.type = type;
        this.order = order;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<InstantOrderDetailsEntity.ListBean.OrderWBean> getOrder() {
        return order;
    }

    public void setOrder(List<InstantOrderDetailsEntity.ListBean.OrderWBean> order) {
        this.order = order;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, and a null list shows as order=null.
        return "InstantTimeEvent{" +
                "type=" + type +
                ", order=" + order +
                '}';
    }
}
