/*
 * Holds the full detail of one takeout order as read-only text: amounts, receiver data, buyer
 * nickname and avatar, status values, refund info and the ordered goods. Every field has only a
 * getter and nothing here assigns them. Each stays null until filled from outside, so callers must
 * handle a missing value.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** A takeout order's details. */
public class OrderInfoEntity {
    /**
     * All amounts here are strings and must be parsed before adding or comparing them. For
     * example, new BigDecimal("12.50").compareTo(new BigDecimal("12.5")) gives 0, while
     * "12.50".equals("12.5") is false.
     */
    private String actual_price;
    private String card_fee;
    private String fund_channe;
    private List<GoodsListBean> goodsList;
    /**
     * A count kept as text, separate from goodsList. Nothing here ties it to goodsList.size(), so
     * the two can differ.
     */
    private String goodsListNum;
    private String headimgurl;
    private String merchant_discount_price;
    private String merchant_reduce_price;
    private String nickname;
    private String order_id;
    private String order_num;
    private String receiver_address;
    private String receiver_name;
    private String receiver_phone;
    private String refundInfo;
    private String refund_switch_status;
    private String remark;
    /**
     * Status codes are text as well, so compare them with equals, not ==.
     */
    private String status;
    private String total_fee;
    private String total_price;
    private String wm_create_time;

    public String getActual_price() {
        return actual_price;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public String getFund_channe() {
        return fund_channe;
    }

    public List<GoodsListBean> getGoodsList() {
        return goodsList;
    }

    public String getGoodsListNum() {
        return goodsListNum;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getMerchant_discount_price() {
        return merchant_discount_price;
    }

    public String getMerchant_reduce_price() {
        return merchant_reduce_price;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_num() {
        return order_num;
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

    public String getRefundInfo() {
        return refundInfo;
    }

    public String getRefund_switch_status() {
        return refund_switch_status;
    }

    public String getRemark() {
        return remark;
    }

    public String getStatus() {
        return status;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getWm_create_time() {
        return wm_create_time;
    }

    public static class GoodsListBean {
        private String goods_name;
        private String goods_num;

        public String getGoods_name() {
            return goods_name;
        }

        public String getGoods_num() {
            return goods_num;
        }
    }
}
