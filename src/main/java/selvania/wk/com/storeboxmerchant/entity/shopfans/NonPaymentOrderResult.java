/*
 * Extends BaseResult with NonPaymentOrderEntity as its type argument and also declares its own
 * flat set of member and order fields, so a reader must know whether a value lives in the
 * inherited payload or in these fields. The fields cover the customer, spending history, order
 * data prefixed wm_, delivery state, a nested KemmInfoBean, tags with a page count in NoTagsBean,
 * goods rows in WgGoodsBean and grouped food rows in FoodListBean. Each accessor reads or
 * overwrites one field with no checks, conversion or copying. Most values are Strings, including
 * money and counts, while the int fields potential_btn and open_ele read 0 when never set.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

/**
 * 非支付订单
 */
public class NonPaymentOrderResult extends BaseResult<NonPaymentOrderEntity> {

    private String member_id;
    private String openid;
    private String member_name;
    private String member_phone;
    private String member_birthday;
    private String member_invoice;
    private String member_remark;
    /**
     * spendNums, spendFee and spendTime use camelCase while nearby fields use snake_case, so code
     * that builds or reads keys from these names must keep each spelling exactly as it is.
     */
    private String spendNums;
    private String spendFee;
    /**
     * number is an unlabelled string kept apart from order_num, and nothing in this class relates
     * the two.
     */
    private String number;
    private String spendTime;
    private String sex;
    private String platform;
    /**
     * It is stored as a String rather than a boolean, so callers must compare its text to test it.
     */
    private String return_customer;// 是否重要客户
    private String consume_space;// 消费周期
    /**
     * potential_price and potential_money are separate strings; this class neither derives one
     * from the other nor checks that they agree.
     */
    private String potential_price;
    private String potential_money;
    /**
     * noTags is a single nested object, not a list, and it is null until set, so readers must
     * check it before reading pages or tags.
     */
    private NoTagsBean noTags;
    /**
     * As an int, it reads 0 when never set, the same as an explicit 0, so a caller cannot tell the
     * two apart.
     */
    private int potential_btn;
    /**
     * This order_num is separate from the order_num in kemm_info and from the one in
     * NonPaymentOrderEntity's DOrderInfoBean, and nothing here keeps them in step.
     */
    private String order_num;
    private String wm_address;
    private String wm_remark;
    private String wm_invoice;
    /**
     * wm_ordertime and wm_sendtime are raw strings in whatever format was stored, so parse them
     * before comparing or sorting, because text order can differ from time order.
     */
    private String wm_ordertime;
    private String wm_sendtime;
    /**
     * wm_box_price, wm_shipping_fee, wm_mer_price, wm_refund_fee and wm_actual_price are each held
     * as text. This class computes none of them from the others, so the caller must parse and sum
     * them for any total.
     */
    private String wm_box_price;
    private String wm_shipping_fee;
    private String wm_mer_price;
    private String wm_refund_fee;
    private String wm_actual_price;
    /**
     * wm_goods_nums is a string kept apart from wg_goods, and nothing checks it against that
     * list's size or against the sum of its nums.
     */
    private String wm_goods_nums;
    private String wm_refuse_reason; // 拒单取消原因
    private String wm_status; //拒单取消状态（已取消、已拒单......）
    private String wm_dining_nums; // 就餐人数
    /**
     * Because this is an int, an absent value reads as 0, which the note gives as not enabled, so
     * a missing flag and an explicit off look the same.
     */
    private int open_ele;   //是否开通饿了么配送 0：不开通；1：开通
    private String delivery_type;   // none：自动匹配  seller: 自主配送
    /**
     * It is held as a raw string, so a value outside the noted set passes through unchecked;
     * compare it with equals, not ==.
     */
    private String delivery_status;// waitTake 待接单 waitAccept 等待骑手接单 notice 骑手取餐中 delivery 配送中 complete 已送达 cancel 已取消 fail 失败 delete 已取消
    /**
     * delivery_fee is text kept alongside wm_shipping_fee as a separate field, and nothing
     * reconciles the two.
     */
    private String delivery_fee;// 骑手费用
    private String headimgurl; // 头像
    private KemmInfoBean kemm_info;
    /**
     * member_tags and favorite are wildcard lists, so elements come out as Object and must be
     * type-checked before use, and through the List<?> type nothing but null can be added.
     */
    private List<?> member_tags;
    private List<?> favorite;
    /**
     * This list of strings is independent of wm_refuse_reason, which holds a single string.
     */
    private List<String> wm_refuse_reasons_list;
    /**
     * A flat list of goods rows, unlike food_list, which nests its rows inside groups.
     */
    private List<WgGoodsBean> wg_goods;
    /**
     * Uses this class's own FoodListBean, a different type from
     * NonPaymentOrderEntity.FoodListBean, so the two food_list values cannot be assigned to each
     * other; the outer list holds groups of rows.
     */
    private List<List<FoodListBean>> food_list;

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getMember_phone() {
        return member_phone;
    }

    public void setMember_phone(String member_phone) {
        this.member_phone = member_phone;
    }

    public String getMember_birthday() {
        return member_birthday;
    }

    public void setMember_birthday(String member_birthday) {
        this.member_birthday = member_birthday;
    }

    public String getMember_invoice() {
        return member_invoice;
    }

    public void setMember_invoice(String member_invoice) {
        this.member_invoice = member_invoice;
    }

    public String getMember_remark() {
        return member_remark;
    }

    public void setMember_remark(String member_remark) {
        this.member_remark = member_remark;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public NoTagsBean getNoTags() {
        return noTags;
    }

    public void setNoTags(NoTagsBean noTags) {
        this.noTags = noTags;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSpendNums() {
        return spendNums;
    }

    public void setSpendNums(String spendNums) {
        this.spendNums = spendNums;
    }

    public String getSpendFee() {
        return spendFee;
    }

    public void setSpendFee(String spendFee) {
        this.spendFee = spendFee;
    }

    public String getSpendTime() {
        return spendTime;
    }

    public void setSpendTime(String spendTime) {
        this.spendTime = spendTime;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getReturn_customer() {
        return return_customer;
    }

    public void setReturn_customer(String return_customer) {
        this.return_customer = return_customer;
    }

    public String getConsume_space() {
        return consume_space;
    }

    public void setConsume_space(String consume_space) {
        this.consume_space = consume_space;
    }

    public String getPotential_price() {
        return potential_price;
    }

    public void setPotential_price(String potential_price) {
        this.potential_price = potential_price;
    }

    public String getPotential_money() {
        return potential_money;
    }

    public void setPotential_money(String potential_money) {
        this.potential_money = potential_money;
    }

    public int getPotential_btn() {
        return potential_btn;
    }

    public void setPotential_btn(int potential_btn) {
        this.potential_btn = potential_btn;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getWm_address() {
        return wm_address;
    }

    public void setWm_address(String wm_address) {
        this.wm_address = wm_address;
    }

    public String getWm_remark() {
        return wm_remark;
    }

    public void setWm_remark(String wm_remark) {
        this.wm_remark = wm_remark;
    }

    public String getWm_invoice() {
        return wm_invoice;
    }

    public void setWm_invoice(String wm_invoice) {
        this.wm_invoice = wm_invoice;
    }

    public String getWm_ordertime() {
        return wm_ordertime;
    }

    public void setWm_ordertime(String wm_ordertime) {
        this.wm_ordertime = wm_ordertime;
    }

    public String getWm_sendtime() {
        return wm_sendtime;
    }

    public void setWm_sendtime(String wm_sendtime) {
        this.wm_sendtime = wm_sendtime;
    }

    public String getWm_box_price() {
        return wm_box_price;
    }

    public void setWm_box_price(String wm_box_price) {
        this.wm_box_price = wm_box_price;
    }

    public String getWm_shipping_fee() {
        return wm_shipping_fee;
    }

    public void setWm_shipping_fee(String wm_shipping_fee) {
        this.wm_shipping_fee = wm_shipping_fee;
    }

    public String getWm_mer_price() {
        return wm_mer_price;
    }

    public void setWm_mer_price(String wm_mer_price) {
        this.wm_mer_price = wm_mer_price;
    }

    public String getWm_refund_fee() {
        return wm_refund_fee;
    }

    public void setWm_refund_fee(String wm_refund_fee) {
        this.wm_refund_fee = wm_refund_fee;
    }

    public String getWm_actual_price() {
        return wm_actual_price;
    }

    public void setWm_actual_price(String wm_actual_price) {
        this.wm_actual_price = wm_actual_price;
    }

    public String getWm_goods_nums() {
        return wm_goods_nums;
    }

    public void setWm_goods_nums(String wm_goods_nums) {
        this.wm_goods_nums = wm_goods_nums;
    }

    public String getWm_refuse_reason() {
        return wm_refuse_reason;
    }

    public void setWm_refuse_reason(String wm_refuse_reason) {
        this.wm_refuse_reason = wm_refuse_reason;
    }

    public String getWm_status() {
        return wm_status;
    }

    public void setWm_status(String wm_status) {
        this.wm_status = wm_status;
    }

    public String getWm_dining_nums() {
        return wm_dining_nums;
    }

    public void setWm_dining_nums(String wm_dining_nums) {
        this.wm_dining_nums = wm_dining_nums;
    }

    public int getOpen_ele() {
        return open_ele;
    }

    public void setOpen_ele(int open_ele) {
        this.open_ele = open_ele;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public KemmInfoBean getKemm_info() {
        return kemm_info;
    }

    public void setKemm_info(KemmInfoBean kemm_info) {
        this.kemm_info = kemm_info;
    }

    /**
     * Returns the stored list itself, so removing elements through it changes this object.
     */
    public List<?> getMember_tags() {
        return member_tags;
    }

    public void setMember_tags(List<?> member_tags) {
        this.member_tags = member_tags;
    }

    public List<?> getFavorite() {
        return favorite;
    }

    public void setFavorite(List<?> favorite) {
        this.favorite = favorite;
    }

    public List<String> getWm_refuse_reasons_list() {
        return wm_refuse_reasons_list;
    }

    public void setWm_refuse_reasons_list(List<String> wm_refuse_reasons_list) {
        this.wm_refuse_reasons_list = wm_refuse_reasons_list;
    }

    public List<WgGoodsBean> getWg_goods() {
        return wg_goods;
    }

    public void setWg_goods(List<WgGoodsBean> wg_goods) {
        this.wg_goods = wg_goods;
    }

    public List<List<FoodListBean>> getFood_list() {
        return food_list;
    }

    public void setFood_list(List<List<FoodListBean>> food_list) {
        this.food_list = food_list;
    }

    /**
     * Nested record of ids, order numbers, amounts and a refund marker, all held as strings. Its
     * order_id, order_num and create_time are separate from same-named fields in other classes and
     * are set on their own.
     */
    public static class KemmInfoBean {

        private String id;
        private String merchant_id;
        private String shop_id;
        private String shop_name;
        private String round_id;
        private String order_id;
        private String order_num;
        private String kemm_merchant_activity_id;
        /**
         * recommend_openid and open_id are separate fields, spelled differently from the outer
         * openid, so keep each name as it is.
         */
        private String recommend_openid;
        private String open_id;
        /**
         * total_fee, total_amount_paid, dianlf_sum_commission and pre_deposit_total_money are
         * independent strings, and the class computes no difference or sum between them.
         */
        private String total_fee;
        private String total_amount_paid;
        private String dianlf_sum_commission;
        private String create_time;
        private String pre_deposit_total_money;
        /**
         * is_refund is a String rather than a boolean, so tests must compare its text, and null
         * means it was never set.
         */
        private String is_refund;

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

        public String getRound_id() {
            return round_id;
        }

        public void setRound_id(String round_id) {
            this.round_id = round_id;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getKemm_merchant_activity_id() {
            return kemm_merchant_activity_id;
        }

        public void setKemm_merchant_activity_id(String kemm_merchant_activity_id) {
            this.kemm_merchant_activity_id = kemm_merchant_activity_id;
        }

        public String getRecommend_openid() {
            return recommend_openid;
        }

        public void setRecommend_openid(String recommend_openid) {
            this.recommend_openid = recommend_openid;
        }

        public String getOpen_id() {
            return open_id;
        }

        public void setOpen_id(String open_id) {
            this.open_id = open_id;
        }

        public String getTotal_fee() {
            return total_fee;
        }

        public void setTotal_fee(String total_fee) {
            this.total_fee = total_fee;
        }

        public String getTotal_amount_paid() {
            return total_amount_paid;
        }

        public void setTotal_amount_paid(String total_amount_paid) {
            this.total_amount_paid = total_amount_paid;
        }

        public String getDianlf_sum_commission() {
            return dianlf_sum_commission;
        }

        public void setDianlf_sum_commission(String dianlf_sum_commission) {
            this.dianlf_sum_commission = dianlf_sum_commission;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getPre_deposit_total_money() {
            return pre_deposit_total_money;
        }

        public void setPre_deposit_total_money(String pre_deposit_total_money) {
            this.pre_deposit_total_money = pre_deposit_total_money;
        }

        public String getIs_refund() {
            return is_refund;
        }

        public void setIs_refund(String is_refund) {
            this.is_refund = is_refund;
        }
    }

    /**
     * Pairs an int page count with a list of tag strings; pages reads 0 and tags is null until
     * set, so check both before use.
     */
    public static class NoTagsBean {

        private int pages;
        private List<String> tags;

        public int getPages() {
            return pages;
        }

        public void setPages(int pages) {
            this.pages = pages;
        }

        public List<String> getTags() {
            return tags;
        }

        public void setTags(List<String> tags) {
            this.tags = tags;
        }
    }

    /**
     * One goods row. In the sample above, price carries a currency sign, so Double.parseDouble on
     * it throws NumberFormatException unless the sign is stripped first, while nums is plain
     * digits.
     */
    public static class WgGoodsBean {
        /**
         * name : 阿根廷腹肉(芭华多专供)
         * nums : 1
         * price : ¥25.00
         */

        private String name;
        private String nums;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }

    /**
     * It has the same six fields as NonPaymentOrderEntity.FoodListBean but is a distinct type, so
     * converting between the two means copying each field.
     */
    public static class FoodListBean {
        /**
         * food_id : 13167183
         * food_name : 凯撒黑鳕鱼
         * food_num : 2
         * food_price : 0.01
         * add_meal : 儿童优惠：低至9.2折
         */

        private String id;
        private String food_id;
        private String food_name;
        /**
         * food_num and food_price are strings; with the sample's 2 and 0.01, a line total of 0.02
         * needs both parsed first.
         */
        private String food_num;
        private String food_price;
        private String add_meal;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFood_id() {
            return food_id;
        }

        public void setFood_id(String food_id) {
            this.food_id = food_id;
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

        public String getAdd_meal() {
            return add_meal;
        }

        public void setAdd_meal(String add_meal) {
            this.add_meal = add_meal;
        }
    }
}
