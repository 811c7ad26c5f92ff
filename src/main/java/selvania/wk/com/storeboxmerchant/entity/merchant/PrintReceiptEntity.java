/*
 * Carries one order's printable data: shop and merchant names, receiver details, fees, discounts,
 * refunds and the goods lines. Every amount and time is kept as a String, so values reach the
 * printer exactly as received, with no arithmetic or formatting done here. The class and its
 * nested GoodsListBean are Serializable, so the whole object, list included, can be written into
 * an Intent extra.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;
import java.util.List;

/** An order as printed on a receipt; sent to the print service through an Intent. */
public class PrintReceiptEntity implements Serializable {
    /**
     * Amount fields such as this one are text. A caller that needs to sum or compare them must
     * parse them first and handle a null or non-numeric value itself.
     */
    private String actual_price;
    private String box_price;
    private String card_fee;
    private String create_time;
    private String dining_nums;
    private String dlf_discount_price;
    /**
     * Each element is a GoodsListBean, which is itself Serializable. The list object assigned here
     * must also be serializable, or writing the receipt into the Intent fails with
     * NotSerializableException.
     */
    private List<GoodsListBean> goodsList;
    private String invoice_name;
    private String merchantName;
    private String merchant_discount_price;
    private String merchant_reduce_price;
    private String order_num;
    private String pay_type_name;
    private String piao_num;
    private String receiver_address;
    private String receiver_name;
    private String receiver_phone;
    private String refund_b_fee;
    private String refund_c_fee;
    private String remark;
    private String send_time;
    private String shipping_fee;
    private String shopName;
    private String shopPhone;
    private String total_fee;
    private String total_price;

    public String getActual_price() {
        return actual_price;
    }

    public String getBox_price() {
        return box_price;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public String getCreate_time() {
        return create_time;
    }

    public String getDining_nums() {
        return dining_nums;
    }

    public String getDlf_discount_price() {
        return dlf_discount_price;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getInvoice_name() {
        return invoice_name;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchant_discount_price() {
        return merchant_discount_price;
    }

    public String getMerchant_reduce_price() {
        return merchant_reduce_price;
    }

    public String getOrder_num() {
        return order_num;
    }

    public String getPay_type_name() {
        return pay_type_name;
    }

    public String getPiao_num() {
        return piao_num;
    }

    public String getReceiver_address() {
        return receiver_address;
    }

    public String getReceiver_name() {
        return receiver_name;
    }

    public String getReceiver_phone() {
        return receiver_phone;
    }

    public String getRefund_b_fee() {
        return refund_b_fee;
    }

    public String getRefund_c_fee() {
        return refund_c_fee;
    }

    public String getRemark() {
        return remark;
    }

    public String getSend_time() {
        return send_time;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getShopName() {
        return shopName;
    }

    public String getShopPhone() {
        return shopPhone;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTotal_price() {
        return total_price;
    }

    /**
     * Declared static so it serializes on its own. A non-static inner class would hold a reference
     * to the enclosing receipt and pull it into serialization.
     */
    public static class GoodsListBean implements Serializable {
        private String goods_name;
        private String goods_num;
        private String goods_price;
        /**
         * Per-line box charge, separate from the order-wide box_price.
         */
        private String lunch_box_price;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }

        public String getGoods_price() {
            return goods_price;
        }

        public String getLunch_box_price() {
            return lunch_box_price;
        }
    }
}
