/*
 * Holds one printed ticket: a header of order values plus a list of FoodListBean lines, each a set
 * of plain text fields. Every accessor only reads or writes its field, with no checks. The int
 * fields default to 0 when never set, and every String field or the list defaults to null. Both
 * classes implement Serializable so the ticket and its lines can be serialized together.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

/**
 * Setters accept null and any int value unchanged, so ranges and formats are left to the code that
 * fills and reads this object.
 */
public class PrintTicketEntity implements Serializable {

    private String total_price;
    /**
     * Int flag with no range check here; when it is never set it reads 0.
     */
    private int add_meal;
    private String instore_num;
    private String remark;
    private String stick_name;
    /**
     * Primitive int, so an absent count reads 0, not null.
     */
    private int dining_nums;
    private String cutlery_fee;
    /**
     * Null until setFood_list is called. The setter keeps the caller's list reference, so later
     * edits to that list show through this ticket.
     */
    private List<FoodListBean> food_list;
    private String create_time;
    private String piao_num;
    /**
     * Int flag read next to cutlery_fee. An unset value reads 0, the same as an explicit 0.
     */
    private int is_set_cutlery_fee;

    public String getPiao_num() {
        return piao_num;
    }

    public void setPiao_num(String piao_num) {
        this.piao_num = piao_num;
    }

    public int getIs_set_cutlery_fee() {
        return is_set_cutlery_fee;
    }

    public void setIs_set_cutlery_fee(int is_set_cutlery_fee) {
        this.is_set_cutlery_fee = is_set_cutlery_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public void setCreate_time(String create_time) {
        this.create_time = create_time;
    }

    public String getTotal_price() {
        return total_price;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public int getAdd_meal() {
        return add_meal;
    }

    public void setAdd_meal(int add_meal) {
        this.add_meal = add_meal;
    }

    public String getInstore_num() {
        return instore_num;
    }

    public void setInstore_num(String instore_num) {
        this.instore_num = instore_num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getStick_name() {
        return stick_name;
    }

    public void setStick_name(String stick_name) {
        this.stick_name = stick_name;
    }

    public int getDining_nums() {
        return dining_nums;
    }

    public void setDining_nums(int dining_nums) {
        this.dining_nums = dining_nums;
    }

    public String getCutlery_fee() {
        return cutlery_fee;
    }

    public void setCutlery_fee(String cutlery_fee) {
        this.cutlery_fee = cutlery_fee;
    }

    public List<FoodListBean> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<FoodListBean> food_list) {
        this.food_list = food_list;
    }

    /**
     * Omits create_time, piao_num and is_set_cutlery_fee, so those never appear in this text.
     */
    @Override
    public String toString() {
        // food_list is printed through the list's own toString. FoodListBean has no toString
        // override, so each line shows as its class name and hash code, not its field values.
        return "PrintTicketEntity{" +
                "total_price='" + total_price + '\'' +
                ", add_meal=" + add_meal +
                ", instore_num='" + instore_num + '\'' +
                ", remark='" + remark + '\'' +
                ", stick_name='" + stick_name + '\'' +
                ", dining_nums=" + dining_nums +
                ", cutlery_fee='" + cutlery_fee + '\'' +
                ", food_list=" + food_list +
                '}';
    }

    /**
     * Static nested class, so lines can be built without a ticket instance. It must stay
     * Serializable, or serializing a ticket with a non-empty food_list throws
     * NotSerializableException.
     */
    public static class FoodListBean implements Serializable {

        private String food_name;
        private String spec_name;
        /**
         * Quantity and price are kept as strings, so any multiplication for a line total has to
         * parse them first.
         */
        private String food_num;
        private String food_price;
        private String attribute_name;

        public String getAttribute_name() {
            return attribute_name;
        }

        public void setAttribute_name(String attribute_name) {
            this.attribute_name = attribute_name;
        }

        public String getSpec_name() {
            return spec_name;
        }

        public void setSpec_name(String spec_name) {
            this.spec_name = spec_name;
        }

        public String getFood_name() {
            return food_name;
        }

        public void setFood_name(String food_name) {
            this.food_name = food_name;
        }

        public String getFood_num() {
            return food_num;
        }

        public void setFood_num(String food_num) {
            this.food_num = food_num;
        }

        public String getFood_price() {
            return food_price;
        }

        public void setFood_price(String food_price) {
            this.food_price = food_price;
        }
    }
}
