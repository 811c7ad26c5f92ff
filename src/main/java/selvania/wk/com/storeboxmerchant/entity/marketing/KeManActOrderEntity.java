/*
 * Holds order statistics for one merchant activity in two parts: count_stat, a CountStatBean of
 * overall figures, and arr_perday, a list of ArrPerdayBean rows, one per day. Several names appear
 * in both beans, among them order_num, total_fee, total_amount_paid, dianlf_sum_commission,
 * merchant_discount_price and yucun_total_money, yet a day row and the overall figures are
 * separate objects with no link between them. Every value, including counts, amounts and
 * timestamps, is a String, so callers parse before doing arithmetic and must allow for null where
 * a field was never set.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class KeManActOrderEntity {
    /**
     * kemm_merchant_activity_id : 781
     * order_num_preday : 0
     * yucun_total_money : 0.00
     * dianlf_sum_commission : 0.00
     * have_back_total_person : 0
     * have_back_total_money : 0.00
     * merchant_discount_price : 0.00
     * pre_deposit_total_money : 0.00
     * is_history_acitvity : 0
     * poster_id : 118
     * participants_number : 0
     * original_pic : poster image url
     * activity_start_time : unix timestamp
     * service_current_time : unix timestamp
     */

    private CountStatBean count_stat;

    /**
     * Returns null until setCount_stat is called, so callers reading the overall figures should
     * check for null first.
     */
    public CountStatBean getCount_stat() {
        return count_stat;
    }

    public void setCount_stat(CountStatBean count_stat) {
        this.count_stat = count_stat;
    }

    /**
     * day : yyyyMMdd
     * order_num : 1
     * total_fee : 0
     * total_amount_paid : 0.00
     * newly_add_participants_number : 0
     * dianlf_sum_commission : 0.00
     * merchant_discount_price : 0.00
     * yucun_total_money : 0.00
     */

    private List<ArrPerdayBean> arr_perday;

    /**
     * Returns the stored list itself; it is null until set, and its rows keep the order the list
     * was built in, since this bean does not sort by day.
     */
    public List<ArrPerdayBean> getArr_perday() {
        return arr_perday;
    }

    public void setArr_perday(List<ArrPerdayBean> arr_perday) {
        this.arr_perday = arr_perday;
    }

    /**
     * Overall figures for the activity. The sample above lists fourteen keys, but the class also
     * declares before_week_perday_order, order_num, total_amount_paid, total_fee and
     * consumption_preperson, so it holds nineteen string fields, each with a plain getter and
     * setter.
     */
    public static class CountStatBean {
        private String kemm_merchant_activity_id;
        private String order_num_preday;
        private String yucun_total_money;
        private String dianlf_sum_commission;
        private String have_back_total_person;
        private String have_back_total_money;
        private String merchant_discount_price;
        private String pre_deposit_total_money;
        /**
         * The sample value 0 is held as text, so a check against it must compare strings, for
         * example "0".equals(value); testing with == compares references and can fail even when
         * the text matches.
         */
        private String is_history_acitvity;
        private String poster_id;
        private String participants_number;
        private String original_pic;
        /**
         * Both times are unix timestamps held as text; their difference is
         * Long.parseLong(service_current_time) minus Long.parseLong(activity_start_time), so 1000
         * and 400 give 600 in the same unit as the inputs.
         */
        private String activity_start_time;
        private String service_current_time;
        private String before_week_perday_order;
        /**
         * These three names also appear in ArrPerdayBean; the beans are separate, and nothing here
         * sums the day rows into these fields.
         */
        private String order_num;
        private String total_amount_paid;
        private String total_fee;
        /**
         * consumption_preperson is stored as received; nothing in this bean derives it from
         * total_amount_paid or participants_number.
         */
        private String consumption_preperson;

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

        public String getIs_history_acitvity() {
            return is_history_acitvity;
        }

        public void setIs_history_acitvity(String is_history_acitvity) {
            this.is_history_acitvity = is_history_acitvity;
        }

        public String getPoster_id() {
            return poster_id;
        }

        public void setPoster_id(String poster_id) {
            this.poster_id = poster_id;
        }

        public String getParticipants_number() {
            return participants_number;
        }

        public void setParticipants_number(String participants_number) {
            this.participants_number = participants_number;
        }

        public String getOriginal_pic() {
            return original_pic;
        }

        public void setOriginal_pic(String original_pic) {
            this.original_pic = original_pic;
        }

        public String getActivity_start_time() {
            return activity_start_time;
        }

        public void setActivity_start_time(String activity_start_time) {
            this.activity_start_time = activity_start_time;
        }

        public String getService_current_time() {
            return service_current_time;
        }

        public void setService_current_time(String service_current_time) {
            this.service_current_time = service_current_time;
        }


        public String getDianlf_sum_commission() {
            return dianlf_sum_commission;
        }

        public void setDianlf_sum_commission(String dianlf_sum_commission) {
            this.dianlf_sum_commission = dianlf_sum_commission;
        }

        public String getMerchant_discount_price() {
            return merchant_discount_price;
        }

        public void setMerchant_discount_price(String merchant_discount_price) {
            this.merchant_discount_price = merchant_discount_price;
        }

        public String getYucun_total_money() {
            return yucun_total_money;
        }

        public void setYucun_total_money(String yucun_total_money) {
            this.yucun_total_money = yucun_total_money;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }
    }

    /**
     * One day's figures, keyed by day in the yyyyMMdd form shown in the sample, held as eight
     * plain string fields. Because that form is fixed-width digits, comparing two day values as
     * strings gives the same order as comparing them as numbers.
     */
    public static class ArrPerdayBean {
        private String day;
        private String order_num;
        /**
         * In the sample, total_fee is 0 with no decimals and total_amount_paid is 0.00, so
         * "0".equals("0.00") is false; compare such fields as parsed numbers, not as text.
         */
        private String total_fee;
        private String total_amount_paid;
        /**
         * Each row carries only its own day's count of new participants; any total across
         * arr_perday rows has to be summed by the caller.
         */
        private String newly_add_participants_number;
        private String dianlf_sum_commission;
        private String merchant_discount_price;
        private String yucun_total_money;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTotal_amount_paid() {
            return total_amount_paid;
        }

        public void setTotal_amount_paid(String total_amount_paid) {
            this.total_amount_paid = total_amount_paid;
        }

        public String getNewly_add_participants_number() {
            return newly_add_participants_number;
        }

        public void setNewly_add_participants_number(String newly_add_participants_number) {
            this.newly_add_participants_number = newly_add_participants_number;
        }

        public String getDianlf_sum_commission() {
            return dianlf_sum_commission;
        }

        public void setDianlf_sum_commission(String dianlf_sum_commission) {
            this.dianlf_sum_commission = dianlf_sum_commission;
        }

        public String getMerchant_discount_price() {
            return merchant_discount_price;
        }

        public void setMerchant_discount_price(String merchant_discount_price) {
            this.merchant_discount_price = merchant_discount_price;
        }

        public String getYucun_total_money() {
            return yucun_total_money;
        }

        public void setYucun_total_money(String yucun_total_money) {
            this.yucun_total_money = yucun_total_money;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }
    }
}
