/*
 * Holds a response made of an error code, an error message and a list of day groups. Each group
 * carries a time, four day totals and a list of per-order records, and a record may hold a user
 * info object. No method here parses, totals or checks a value, so a day's totals and its records
 * are not reconciled anywhere in this file. String fields read null and int fields read 0 until
 * set. The three nested classes are static, so each can be created without an outer instance.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared here or in the nested classes, so the runtime derives one from
 * each class's shape. Adding, removing or retyping a field therefore makes instances serialized
 * before the change fail to deserialize.
 */
public class CheckstandEntity implements Serializable {

    /**
     * errcode and errmsg are filled independently of data, so a caller has to test them itself
     * before deciding whether data is usable.
     */
    private String errcode;
    private String errmsg;
    /**
     * Stays null until setData is called. A null list and an empty list are separate states, and
     * both must be handled before iterating.
     */
    private List<DataBean> data;

    /**
     * One day's group. It implements Serializable, as do its nested classes, so the outer entity
     * can be serialized when this list holds data.
     */
    public static class DataBean implements Serializable {

        private String time;
        /**
         * The day totals are held as text, so any arithmetic on them needs parsing first, and a
         * missing total reads null rather than 0.
         */
        private String day_total_free;
        private String day_total_price;
        private String day_refund_free;
        private String day_real_total_free;
        /**
         * Holds the same reference passed to setList, with no copy, so changes made through
         * getList appear in this group and the reverse.
         */
        private List<ListBean> list;

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getDay_total_free() {
            return day_total_free;
        }

        public void setDay_total_free(String day_total_free) {
            this.day_total_free = day_total_free;
        }

        public String getDay_total_price() {
            return day_total_price;
        }

        public void setDay_total_price(String day_total_price) {
            this.day_total_price = day_total_price;
        }

        public String getDay_refund_free() {
            return day_refund_free;
        }

        public void setDay_refund_free(String day_refund_free) {
            this.day_refund_free = day_refund_free;
        }

        public String getDay_real_total_free() {
            return day_real_total_free;
        }

        public void setDay_real_total_free(String day_real_total_free) {
            this.day_real_total_free = day_real_total_free;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One record within a day group. It mixes String flags such as is_refund and is_direct
         * with int fields such as order_type, is_delayed and is_expire, so how a flag is tested
         * depends on its declared type: an unset String reads null, an unset int reads 0.
         */
        public static class ListBean implements Serializable {

            private String id;
            private String time_u;
            /**
             * nickname and headimgurl here are separate fields from the two inside UserInfo.
             * Setting one pair leaves the other unchanged, so a reader must choose which pair to
             * use.
             */
            private String nickname;
            private String headimgurl;
            private String merchant_id;
            private String order_num;
            private String shop_id;
            private String shop_name;
            private String is_refund;
            private String refund_num;
            private String handle_account;
            private String is_direct;
            private String is_kemm;
            private String qrcode_no;
            private String wechat_id;
            private String merchant_name;
            private String discount_price;
            private String stick_name;
            /**
             * An int that reads 0 when never set, which cannot be told apart from an explicit 0.
             */
            private int order_type;
            private int is_delayed;
            private String apply_refund_fee;
            private String pay_time;
            private String order_id;
            private String consume_fee;
            private String merchant_discount_price;
            /**
             * Unlike the text price fields around it, this is an int, so it cannot hold a
             * fractional amount.
             */
            private int order_pt_discount;
            private String pay_type;


            /**
             * Named with a capital letter and reached through getUserInfo and setUserInfo. It can
             * be null while the flat nickname and headimgurl are set.
             */
            private UserInfoBean UserInfo;

            /**
             * An int, so a record whose list_type was never set reads 0.
             */
            private int list_type;

            public String getIs_kemm() {
                return is_kemm;
            }

            public void setIs_kemm(String is_kemm) {
                this.is_kemm = is_kemm;
            }

            public String getConsume_fee() {
                return consume_fee;
            }

            public void setConsume_fee(String consume_fee) {
                this.consume_fee = consume_fee;
            }

            public String getPay_type() {
                return pay_type;
            }

            public void setPay_type(String pay_type) {
                this.pay_type = pay_type;
            }

            public String getOrder_id() {
                return order_id;
            }

            public void setOrder_id(String order_id) {
                this.order_id = order_id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getWechat_id() {
                return wechat_id;
            }

            public void setWechat_id(String wechat_id) {
                this.wechat_id = wechat_id;
            }

            public String getPay_time() {
                return pay_time;
            }

            public void setPay_time(String pay_time) {
                this.pay_time = pay_time;
            }

            public String getRefund_num() {
                return refund_num;
            }

            public void setRefund_num(String refund_num) {
                this.refund_num = refund_num;
            }

            public String getApply_refund_fee() {
                return apply_refund_fee;
            }

            public void setApply_refund_fee(String apply_refund_fee) {
                this.apply_refund_fee = apply_refund_fee;
            }

            public String getStick_name() {
                return stick_name;
            }

            public void setStick_name(String stick_name) {
                this.stick_name = stick_name;
            }

            public String getStatus() {
                return status;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getHeadimgurl() {
                return headimgurl;
            }

            public void setHeadimgurl(String headimgurl) {
                this.headimgurl = headimgurl;
            }

            public int getList_type() {
                return list_type;
            }

            public void setList_type(int list_type) {
                this.list_type = list_type;
            }

            /**
             * Declared after getStatus and setStatus. The position of a field in a class body does
             * not affect the methods that use it; the same holds for card_shopping, is_expire,
             * total_fee and pay_code below.
             */
            private String status;

            public String getTime_u() {
                return time_u;
            }

            public void setTime_u(String time_u) {
                this.time_u = time_u;
            }

            public int getOrder_type() {
                return order_type;
            }

            public void setOrder_type(int order_type) {
                this.order_type = order_type;
            }

            public int getIs_delayed() {
                return is_delayed;
            }

            public void setIs_delayed(int is_delayed) {
                this.is_delayed = is_delayed;
            }

            public int getOrder_pt_discount() {
                return order_pt_discount;
            }

            public void setOrder_pt_discount(int order_pt_discount) {
                this.order_pt_discount = order_pt_discount;
            }

            private String card_shopping;

            public String getCard_shopping() {
                return card_shopping;
            }

            public void setCard_shopping(String card_shopping) {
                this.card_shopping = card_shopping;
            }

            /**
             * An int like order_type, so 0 means both never set and explicitly zero.
             */
            private int is_expire;

            public int getIs_expire() {
                return is_expire;
            }

            public void setIs_expire(int is_expire) {
                this.is_expire = is_expire;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getMerchant_id() {
                return merchant_id;
            }

            public void setMerchant_id(String merchant_id) {
                this.merchant_id = merchant_id;
            }

            public String getOrder_num() {
                return order_num;
            }

            public void setOrder_num(String order_num) {
                this.order_num = order_num;
            }

            public String getDiscount_price() {
                return discount_price;
            }

            public void setDiscount_price(String discount_price) {
                this.discount_price = discount_price;
            }

            public String getTotal_fee() {
                return total_fee;
            }

            public void setTotal_fee(String total_fee) {
                this.total_fee = total_fee;
            }

            private String total_fee;


            public String getPay_code() {
                return pay_code;
            }

            public void setPay_code(String pay_code) {
                this.pay_code = pay_code;
            }

            private String pay_code;


            public String getShop_name() {
                return shop_name;
            }

            public void setShop_name(String shop_name) {
                this.shop_name = shop_name;
            }

            public String getMerchant_name() {
                return merchant_name;
            }

            public void setMerchant_name(String merchant_name) {
                this.merchant_name = merchant_name;
            }

            public String getIs_refund() {
                return is_refund;
            }

            public void setIs_refund(String is_refund) {
                this.is_refund = is_refund;
            }

            public String getIs_direct() {
                return is_direct;
            }

            public void setIs_direct(String is_direct) {
                this.is_direct = is_direct;
            }

            public String getQrcode_no() {
                return qrcode_no;
            }

            public void setQrcode_no(String qrcode_no) {
                this.qrcode_no = qrcode_no;
            }

            public String getHandle_account() {
                return handle_account;
            }

            public void setHandle_account(String handle_account) {
                this.handle_account = handle_account;
            }

            public String getMerchant_discount_price() {
                return merchant_discount_price;
            }

            public void setMerchant_discount_price(String merchant_discount_price) {
                this.merchant_discount_price = merchant_discount_price;
            }

            /**
             * Returns the held reference, so changes made to the returned object show in this
             * record.
             */
            public UserInfoBean getUserInfo() {
                return UserInfo;
            }

            public void setUserInfo(UserInfoBean UserInfo) {
                this.UserInfo = UserInfo;
            }

            /**
             * A separate type from MakeMoneyDetailsEntity.UserInfoBean even though both hold the
             * same two fields. Moving data between them means copying nickname and headimgurl by
             * hand.
             */
            public static class UserInfoBean implements Serializable {
                private String nickname;
                private String headimgurl;

                public String getNickname() {
                    return nickname;
                }

                public void setNickname(String nickname) {
                    this.nickname = nickname;
                }

                public String getHeadimgurl() {
                    return headimgurl;
                }

                public void setHeadimgurl(String headimgurl) {
                    this.headimgurl = headimgurl;
                }
            }
        }
    }

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Stores the caller's list as is, so later changes to that list are visible through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }
}
