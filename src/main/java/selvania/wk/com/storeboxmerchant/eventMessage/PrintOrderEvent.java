/*
 * Describes one print job that is built through setters rather than a constructor. Any field left
 * unset keeps its Java default: 0 for orderType, flag and add_meal, false for cardPay, and null
 * for orderNum.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 打印请求。flag：100 自动打印，200 手动打印，300 外卖接单，400 点单，500 点单加菜；
 * orderType：1 外卖，2 收款，3 点单
 */
public class PrintOrderEvent {

    private int orderType;
    private int flag;
    private String orderNum;
    /**
     * add_meal is an int kept separately from flag, and is set and read on its own.
     */
    private int add_meal;
    private boolean cardPay;
    private Object object;

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(String orderNum) {
        this.orderNum = orderNum;
    }

    public int getAdd_meal() {
        return add_meal;
    }

    public void setAdd_meal(int add_meal) {
        this.add_meal = add_meal;
    }

    public boolean isCardPay() {
        return cardPay;
    }

    public void setCardPay(boolean cardPay) {
        this.cardPay = cardPay;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
