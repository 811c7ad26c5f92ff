/*
 * Holds takeaway order counts, fees and a set of status values as a mutable bean whose private
 * fields are reached only through getter and setter pairs. The fields mix three types (Strings, a
 * float and ints), so each value must be read in the type its getter returns.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class OutCaterCountEntity {


    /**
     * order_num : 17
     * total_fee : 200
     * delivery_fee : 22
     * delivery_commission : 10
     * remain_fee : 26.6
     * is_catering : 0   就代表你没开通外卖功能外卖设置菜品设置是灰色的    1  就代表你开通外卖功能外卖设置菜品设置是可点击
     * is_setting : 0  就代表你没配置外卖功能外卖设置菜品设置是灰色的   1  就代表你开通外卖功能外卖设置菜品设置是可点击
     * is_goods : 0 //商品欠费验证  为1说明商品欠费了
     * open_msg:"正在开通中" 表示你正在申请开通的状态 不能点击
     * <p>
     * switch_waimai
     * ele_service_status  1饿了么外卖异常 状态
     * ele_status   1 饿了么绑定异常
     */

    private String order_num;
    /**
     * The only float here: a sample total of 200 reads back as 200.0f, and String.valueOf turns it
     * into "200.0", not "200".
     */
    private float total_fee;
    private String delivery_fee;
    private String delivery_commission;
    private String remain_fee;
    /**
     * These are ints, so a source that omits one leaves it at 0, which falls in the greyed-out
     * case described above.
     */
    private int is_catering;
    private int is_setting;
    private int is_goods;
    private String open_msg;

    public String getSwitch_waimai() {
        return switch_waimai;
    }

    public void setSwitch_waimai(String switch_waimai) {
        this.switch_waimai = switch_waimai;
    }

    /**
     * Set and read as opaque text; the class gives it no meaning.
     */
    private String switch_waimai;


    /**
     * Kept as text although the values listed above are numbers, so check with
     * "1".equals(ele_status), not ==.
     */
    private String ele_status;

    public String getEle_status() {
        return ele_status;
    }

    public void setEle_status(String ele_status) {
        this.ele_status = ele_status;
    }

    public String getEle_service_status() {
        return ele_service_status;
    }

    public void setEle_service_status(String ele_service_status) {
        this.ele_service_status = ele_service_status;
    }

    private String ele_service_status;

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDelivery_commission() {
        return delivery_commission;
    }

    public void setDelivery_commission(String delivery_commission) {
        this.delivery_commission = delivery_commission;
    }

    public String getRemain_fee() {
        return remain_fee;
    }

    public void setRemain_fee(String remain_fee) {
        this.remain_fee = remain_fee;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Returns the float as stored, so fractional totals can show binary rounding; 0.1f, for
     * example, is not exactly one tenth.
     */
    public float getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(float total_fee) {
        this.total_fee = total_fee;
    }

    public int getIs_goods() {
        return is_goods;
    }

    public void setIs_goods(int is_goods) {
        this.is_goods = is_goods;
    }

    public int getIs_setting() {
        return is_setting;
    }

    public void setIs_setting(int is_setting) {
        this.is_setting = is_setting;
    }

    public int getIs_catering() {
        return is_catering;
    }

    public void setIs_catering(int is_catering) {
        this.is_catering = is_catering;
    }

    public String getOpen_msg() {
        return open_msg;
    }

    public void setOpen_msg(String open_msg) {
        this.open_msg = open_msg;
    }
}
