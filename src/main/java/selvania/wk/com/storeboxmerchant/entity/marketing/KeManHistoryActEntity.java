/*
 * Holds one activity record for a merchant as a plain mutable bean: timing, prices, fee and money
 * totals, participant and order counts, a placement value and a list of ShopIdsBean entries for
 * the shops it covers. Every scalar value is a String, including ones the Javadoc lists as integer
 * or number, so callers must parse before any arithmetic and get null for anything never set. Each
 * getter and setter pair reads or writes one field with no checks or derivation, so the fields are
 * independent and may be filled in any order.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/**
 *  可满金流程
 */
public class KeManHistoryActEntity {

    /**
     * achieve_number_back (integer, optional): 达到此返现人数 ,
     * activity_time (integer): 活动起始时间 ,
     * consumption_preperson (number): 服务费率 ,
     * dianlf_sum_commission (number): 店来福总交易额 ,
     * have_back_total_money (number): 已返现总金额 ,
     * have_back_total_person (integer): 已返现总人数 ,
     * kemm_merchant_activity_id (integer): 可满金活动自增ID ,
     * merchant_discount_price (number): 客单价 ,
     * pre_deposit_total_money (number): 商家预存金额 ,
     * process_balance_money (number): 处理可满金 ,
     * publishing_location (string): 投放位置 ,
     * total_amount_paid (number): 客单价*处理人数 ,
     * total_fee (number): 累计费用 ,
     * participants_number (integer): 参与人数 ,
     * order_num_preday (number):前天订单数
     * before_week_perday_order (number):前一周每日平均订单数
     */
    private String achieve_number_back;
    private String activity_time;
    private String consumption_preperson;
    private String dianlf_sum_commission;
    private String have_back_total_money;
    private String have_back_total_person;
    private String kemm_merchant_activity_id;
    private String merchant_discount_price;
    private String pre_deposit_total_money;
    private String process_balance_money;
    private String publishing_location;
    /**
     * service_rate and consumption_preperson are separate String fields with their own accessors;
     * nothing here copies one into the other, so each must be set on its own.
     */
    private String service_rate;
    /**
     * total_amount_paid is not derived here; it holds whatever string was set, so changing
     * merchant_discount_price or participants_number through their setters leaves it as it was.
     */
    private String total_amount_paid;
    private String total_fee;
    private String participants_number;
    private String order_num_preday;
    private String before_week_perday_order;
    /**
     * shop_ids starts as null, not an empty list, so code that iterates it must check for null
     * first.
     */
    private List<ShopIdsBean> shop_ids;

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Declared after its own getter and setter, which compiles because a field reference inside a
     * method does not depend on where the field is declared in the class body.
     */
    private String order_num;


    /**
     * The activity id is a String, so two ids must be compared with equals rather than ==.
     */
    public String getKemm_merchant_activity_id() {
        return kemm_merchant_activity_id;
    }

    public void setKemm_merchant_activity_id(String kemm_merchant_activity_id) {
        this.kemm_merchant_activity_id = kemm_merchant_activity_id;
    }

    public String getBefore_week_perday_order() {
        return before_week_perday_order;
    }

    public void setBefore_week_perday_order(String before_week_perday_order) {
        this.before_week_perday_order = before_week_perday_order;
    }

    public String getOrder_num_preday() {
        return order_num_preday;
    }

    public void setOrder_num_preday(String order_num_preday) {
        this.order_num_preday = order_num_preday;
    }

    public String getTotal_amount_paid() {
        return total_amount_paid;
    }

    public void setTotal_amount_paid(String total_amount_paid) {
        this.total_amount_paid = total_amount_paid;
    }


    public String getConsumption_preperson() {
        return consumption_preperson;
    }

    public void setConsumption_preperson(String consumption_preperson) {
        this.consumption_preperson = consumption_preperson;
    }

    public String getHave_back_total_person() {
        return have_back_total_person;
    }

    public void setHave_back_total_person(String have_back_total_person) {
        this.have_back_total_person = have_back_total_person;
    }

    public String getHave_back_total_money() {
        return have_back_total_money;
    }

    public void setHave_back_total_money(String have_back_total_money) {
        this.have_back_total_money = have_back_total_money;
    }

    public String getPre_deposit_total_money() {
        return pre_deposit_total_money;
    }

    public void setPre_deposit_total_money(String pre_deposit_total_money) {
        this.pre_deposit_total_money = pre_deposit_total_money;
    }

    public String getParticipants_number() {
        return participants_number;
    }

    public void setParticipants_number(String participants_number) {
        this.participants_number = participants_number;
    }

    public String getAchieve_number_back() {
        return achieve_number_back;
    }

    public void setAchieve_number_back(String achieve_number_back) {
        this.achieve_number_back = achieve_number_back;
    }

    public String getPublishing_location() {
        return publishing_location;
    }

    public void setPublishing_location(String publishing_location) {
        this.publishing_location = publishing_location;
    }

    public String getService_rate() {
        return service_rate;
    }

    public void setService_rate(String service_rate) {
        this.service_rate = service_rate;
    }

    public String getActivity_time() {
        return activity_time;
    }

    public void setActivity_time(String activity_time) {
        this.activity_time = activity_time;
    }

    public String getProcess_balance_money() {
        return process_balance_money;
    }

    public void setProcess_balance_money(String process_balance_money) {
        this.process_balance_money = process_balance_money;
    }

    public String getDianlf_sum_commission() {
        return dianlf_sum_commission;
    }

    public void setDianlf_sum_commission(String dianlf_sum_commission) {
        this.dianlf_sum_commission = dianlf_sum_commission;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getMerchant_discount_price() {
        return merchant_discount_price;
    }

    public void setMerchant_discount_price(String merchant_discount_price) {
        this.merchant_discount_price = merchant_discount_price;
    }

    /**
     * Returns the held list itself rather than a copy, so adding or removing entries through the
     * result changes this entity's shop list.
     */
    public List<ShopIdsBean> getShop_ids() {
        return shop_ids;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up through getShop_ids.
     */
    public void setShop_ids(List<ShopIdsBean> shop_ids) {
        this.shop_ids = shop_ids;
    }

    /**
     * Static nested, so it can be created without an enclosing KeManHistoryActEntity; each
     * instance pairs a shop_id with a shop_name.
     */
    public static class ShopIdsBean {
        /**
         * shop_id (integer): 店铺ID ,
         * shop_name (string): 店铺名称
         */

        private String shop_id;
        private String shop_name;

        /**
         * shop_id is a String even though the Javadoc lists it as an integer, so match shops with
         * equals rather than == and parse the id before any numeric use.
         */
        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getShop_name() {
            return shop_name;
        }

        public void setShop_name(String shop_name) {
            this.shop_name = shop_name;
        }
    }
}
