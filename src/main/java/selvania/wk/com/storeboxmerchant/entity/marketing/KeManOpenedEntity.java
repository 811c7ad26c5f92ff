/*
 * Holds the running figures of an activity that is open: start time, per-customer price, money
 * totals, participant count, the have_back person and money totals, pre-deposit and commission
 * totals, and three order counts. All fifteen fields are Strings, including values the Javadoc
 * types as integer or number and gives in yuan, so parsing and unit handling fall to the reader
 * and an unset field is null. Each accessor pair touches only its own field, and nothing is
 * computed, compared or validated here.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

public class KeManOpenedEntity {

    /**
     * activity_time (integer): 活动起始时间 ,
     * merchant_discount_price (number): 客单价(单位为元) ,
     * total_amount_paid (number): 超单价*处理人数(单位为元) ,
     * process_balance_money (number): 处理余额(单位为元) ,
     * total_fee (number): 累计费用(单位为元) ,
     * participants_number (integer): 参加人数 ,
     * kemm_merchant_activity_id (string): 可满金活动自增id
     * order_num 当前订单数
     * before_week_perday_order (number):前一周每日平均订单数(包括前天)
     * order_num_preday(now-1day)
     */
    private String activity_time;
    private String merchant_discount_price;
    /**
     * total_amount_paid is stored as given; setting merchant_discount_price or participants_number
     * does not recompute it.
     */
    private String total_amount_paid;
    private String process_balance_money;
    private String total_fee;
    private String participants_number;
    /**
     * The Javadoc types this id as a string here, and KeManHistoryActEntity types the same name as
     * an integer; both classes store it as a String, so a value moves between them without
     * conversion.
     */
    private String kemm_merchant_activity_id;
    /**
     * consumption_preperson, like the have_back and pre_deposit fields below it, has no Javadoc
     * entry above but is handled the same way: a String passed through unchanged.
     */
    private String consumption_preperson;
    private String have_back_total_person;
    private String have_back_total_money;
    private String pre_deposit_total_money;
    private String dianlf_sum_commission;
    /**
     * order_num, before_week_perday_order and order_num_preday are three separate strings;
     * comparing the current count with the weekly average means parsing them, since this class
     * does no arithmetic.
     */
    private String order_num;
    private String before_week_perday_order;
    private String order_num_preday;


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

    /**
     * Returns exactly what was last set, or null; there is no fallback to a computed product.
     */
    public String getTotal_amount_paid() {
        return total_amount_paid;
    }

    public void setTotal_amount_paid(String total_amount_paid) {
        this.total_amount_paid = total_amount_paid;
    }


    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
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

    public String getParticipants_number() {
        return participants_number;
    }

    public void setParticipants_number(String participants_number) {
        this.participants_number = participants_number;
    }

    public String getKemm_merchant_activity_id() {
        return kemm_merchant_activity_id;
    }

    public void setKemm_merchant_activity_id(String kemm_merchant_activity_id) {
        this.kemm_merchant_activity_id = kemm_merchant_activity_id;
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
}
