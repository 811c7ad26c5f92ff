/*
 * Carries the figures of one statistics list page as plain get/set state: a set of totals, an
 * order count, and a list of ScheduBean entries, each with its own title, time span and amount.
 * Every value, money or count, is stored as a String and returned unchanged, so any arithmetic or
 * ordering is left to the caller. Unlike the member detail entity, neither this class nor
 * ScheduBean implements Serializable.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.util.List;

/**
 * @describe 工作台 列表统计页 实体类
 */
public class TabulateStatisticsEntity {

    /**
     * All eleven scalar fields, order_num included, are Strings, so adding them needs parsing. For
     * example, Double.parseDouble("12.50") + Double.parseDouble("3.5") = 16.0, and a null or empty
     * value makes that call throw.
     */
    private String total_card_price;
    private String card_refund_fee;
    private String card_fee;
    private String yj_fee;
    private String kemm_back_fee;
    private String change_fee;
    private String actual_fee;
    private String ying_fee;
    private String order_num;
    private String discount_fee;
    private String refund_fee;
    /**
     * Null until setSchedu is called. getSchedu returns this same list, so changes made through it
     * show up here.
     */
    private List<ScheduBean> schedu;


    public String getTotal_card_price() {
        return total_card_price;
    }

    public void setTotal_card_price(String total_card_price) {
        this.total_card_price = total_card_price;
    }

    public String getCard_refund_fee() {
        return card_refund_fee;
    }

    public void setCard_refund_fee(String card_refund_fee) {
        this.card_refund_fee = card_refund_fee;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getYj_fee() {
        return yj_fee;
    }

    public void setYj_fee(String yj_fee) {
        this.yj_fee = yj_fee;
    }

    public String getKemm_back_fee() {
        return kemm_back_fee;
    }

    public void setKemm_back_fee(String kemm_back_fee) {
        this.kemm_back_fee = kemm_back_fee;
    }

    public String getChange_fee() {
        return change_fee;
    }

    public void setChange_fee(String change_fee) {
        this.change_fee = change_fee;
    }

    public String getActual_fee() {
        return actual_fee;
    }

    public void setActual_fee(String actual_fee) {
        this.actual_fee = actual_fee;
    }

    public String getYing_fee() {
        return ying_fee;
    }

    public void setYing_fee(String ying_fee) {
        this.ying_fee = ying_fee;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getDiscount_fee() {
        return discount_fee;
    }

    public void setDiscount_fee(String discount_fee) {
        this.discount_fee = discount_fee;
    }

    public String getRefund_fee() {
        return refund_fee;
    }

    public void setRefund_fee(String refund_fee) {
        this.refund_fee = refund_fee;
    }

    public List<ScheduBean> getSchedu() {
        return schedu;
    }

    public void setSchedu(List<ScheduBean> schedu) {
        this.schedu = schedu;
    }

    /**
     * One entry of the schedu list. It is static, so it can be built without an outer instance.
     */
    public static class ScheduBean {

        private String id;
        private String title;
        private String begin_time;
        private String end_time;
        /**
         * Kept apart from the outer actual_fee. Nothing here ties the two together or sums the
         * entries into the total.
         */
        private String actual_fee;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBegin_time() {
            return begin_time;
        }

        public void setBegin_time(String begin_time) {
            this.begin_time = begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public String getActual_fee() {
            return actual_fee;
        }

        public void setActual_fee(String actual_fee) {
            this.actual_fee = actual_fee;
        }
    }
}
