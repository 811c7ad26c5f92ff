/*
 * Wraps two order lists under one ListBean. orderW and orderD share the OrderWBean element type,
 * whose fields are all strings holding ids, times, a type and a status. The root, ListBean and
 * OrderWBean all implement Serializable, so the whole tree can go through Java serialization as
 * long as each list object is itself serializable. The accessors only read or write fields.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape. Adding or
 * removing a field changes that value and makes earlier serialized copies fail to load.
 */
public class HomeOrderEntity implements Serializable {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean implements Serializable{
        /**
         * Java serialization writes the actual List object, so a list implementation that is not
         * Serializable makes writing fail with NotSerializableException.
         */
        private List<OrderWBean> orderW;
        /**
         * Uses the same bean type as orderW, so code that handles either list can share one path.
         */
        private List<OrderWBean> orderD;

        public List<OrderWBean> getOrderW() {
            return orderW;
        }

        public void setOrderW(List<OrderWBean> orderW) {
            this.orderW = orderW;
        }

        public List<OrderWBean> getOrderD() {
            return orderD;
        }

        public void setOrderD(List<OrderWBean> orderD) {
            this.orderD = orderD;
        }

        public static class OrderWBean implements Serializable{

            private String order_num;
            private String openid;
            private String pay_time;
            private String wm_order_id;
            private String orderid;
            private String send_time;
            /**
             * type and waimai_status are free strings, so compare them with equals rather than ==.
             */
            private String type;
            private String waimai_status;

            public String getOrderid() {
                return orderid;
            }

            public void setOrderid(String orderid) {
                this.orderid = orderid;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getWm_order_id() {
                return wm_order_id;
            }

            public void setWm_order_id(String wm_order_id) {
                this.wm_order_id = wm_order_id;
            }

            public String getWaimai_status() {
                return waimai_status;
            }

            public void setWaimai_status(String waimai_status) {
                this.waimai_status = waimai_status;
            }

            public String getSend_time() {
                return send_time;
            }

            public void setSend_time(String send_time) {
                this.send_time = send_time;
            }

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }
        }
    }
}
