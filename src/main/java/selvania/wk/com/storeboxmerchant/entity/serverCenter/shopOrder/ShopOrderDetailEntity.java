/*
 * Holds one order detail record as a plain mutable data holder with no logic beyond getters and
 * setters. The top-level class carries member, card, price, refund and discount values, most of
 * them strings. It links to five static nested holders: NoTagsBean, KemmInfoBean, DOrderInfoBean
 * and StoreInfoBean as single objects, and FoodListBean as elements of the nested food_list.
 * Nothing is computed, checked or kept in sync, so each value, including ones repeated between the
 * top level and a nested holder, is whatever was last set. ShopOrderDetailResult binds
 * BaseResult's type parameter to this class.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.shopOrder;

import java.util.List;

/**
 * No constructor is declared, so the implicit no-argument one leaves every reference field null
 * and the primitive fields at zero until a setter runs.
 */
public class ShopOrderDetailEntity {

    /**
     * This is the only float field, so unlike the string amounts it is never null. When it has
     * never been set, it reads as 0.0f, so "not set" and a real zero look the same. Being binary
     * floating point, a value such as 0.1 is held only approximately, which matters if it is
     * compared to or combined with the string amounts.
     */
    private float kemm_back_price;
    /**
     * Held as free text with no fixed set of values enforced here. Callers must compare it with
     * equals, not ==, and must allow for null.
     */
    private String refund_switch_status;
    /**
     * The member fields from here down to number are opaque strings. member_birthday and
     * member_phone are not parsed or checked for format, so whatever text was set comes back
     * unchanged.
     */
    private String member_id;
    private String order_id;
    private String openid;
    private String member_name;
    private String member_phone;
    private String member_birthday;
    private String member_invoice;
    private String member_remark;
    private String number;
    /**
     * This stays null until setNoTags is called. Code that reads its pages or tags has to test for
     * null first.
     */
    private NoTagsBean noTags;
    private String headimgurl;
    private String sex;
    private String spendNums;
    /**
     * spendNums, spendFee and spendTime are kept as strings, so any count, sum or date work means
     * parsing them first. A null or non-numeric value would make that parsing fail.
     */
    private String spendFee;
    private String spendTime;
    private String platform;
    private String return_customer;
    private String consume_space;
    /**
     * One of only three numeric fields at the top level. An int defaults to 0, so a missing value
     * cannot be told apart from an explicit 0.
     */
    private int potential_btn;
    private String potential_price;
    private String potential_money;
    /**
     * The price, refund and discount amounts down to order_num are strings, not numbers. To add or
     * compare them, each has to be parsed, for example "12.50" minus "2.00" gives 10.50 only after
     * conversion. Null or blank values need handling before that step.
     */
    private String actual_price;
    private String order_actual_price;
    private String order_refund_price;
    private String card_refund_price;
    /**
     * is_refund and is_card_refund are flag-like values stored as strings rather than booleans. A
     * test must compare text, and null is a third state beside whatever values are set.
     */
    private String is_refund;
    private String is_card_refund;
    /**
     * order_channel also exists on DOrderInfoBean. The two are stored separately, so setting one
     * leaves the other as it was.
     */
    private String order_channel;
    private String order_price;
    private String order_mer_discount;
    private String order_mer_reduce_discount;
    private String order_num;
    /**
     * kemm_info, d_order_info and store_info each start null. They are separate objects whose own
     * fields can repeat top-level ones, such as order_num, is_refund, cutlery_fee, qrcode_no or
     * stick_code, without being linked to them.
     */
    private KemmInfoBean kemm_info;
    private String member_flag;
    private String card_remain;
    private String card_type;
    private String card_fee;
    private String card_discount;
    private String pt_card_discount;
    private DOrderInfoBean d_order_info;
    private StoreInfoBean store_info;
    /**
     * With List<?> the element type is unknown, so callers can read elements only as Object and
     * cannot add anything but null through this reference. The same holds for favorite.
     */
    private List<?> member_tags;
    private List<?> favorite;
    /**
     * The list is two levels deep: the outer list holds groups, and each group is a list of
     * FoodListBean. For example, two groups of three and one items make 4 FoodListBean objects.
     * Reaching every item therefore takes a nested loop, and both the outer list and any inner
     * list may be null or empty.
     */
    private List<List<FoodListBean>> food_list;

    private String order_time;
    private String wm_dining_nums;
    private String wm_remark;
    /**
     * cutlery_fee here is independent of StoreInfoBean.cutlery_fee, and wm_dining_nums is
     * independent of StoreInfoBean.dining_nums. Setting one does not change the other.
     */
    private String cutlery_fee;
    /**
     * sjhb_price, sjlj_price, zkk_price, djq_price and change_price are separate string amounts.
     * Nothing here totals them or relates them to order_price, so any sum is the caller's job
     * after parsing each one.
     */
    private String sjhb_price;
    private String sjlj_price;
    private String zkk_price;
    private String djq_price;
    private String change_price;
    /**
     * Because this is an int, it holds whole numbers only. A fractional value cannot be stored
     * here, unlike KemmInfoBean.dianlf_sum_commission, which is a string. It reads 0 when never
     * set.
     */
    private int dlf_commission;

    /**
     * stick_code, qrcode_no and handle_account repeat the same-named fields of DOrderInfoBean.
     * They are stored on their own and are not copied from that object.
     */
    private String stick_code;
    private String qrcode_no;
    private String handle_account;

    /**
     * Each accessor in this class and its nested classes returns or replaces the field directly,
     * with no null check, trimming or conversion. A setter given null therefore stores null.
     */
    public String getRefund_switch_status() {
        return refund_switch_status;
    }

    public void setRefund_switch_status(String refund_switch_status) {
        this.refund_switch_status = refund_switch_status;
    }

    public String getMember_id() {
        return member_id;
    }

    public void setMember_id(String member_id) {
        this.member_id = member_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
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

    /**
     * Returns the same NoTagsBean instance that is stored, not a copy. Changing its pages or tags
     * changes what this entity holds.
     */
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

    /**
     * Returns 0 both when the value was set to 0 and when it was never set.
     */
    public int getPotential_btn() {
        return potential_btn;
    }

    public void setPotential_btn(int potential_btn) {
        this.potential_btn = potential_btn;
    }

    public String getStick_code() {
        return stick_code;
    }

    public void setStick_code(String stick_code) {
        this.stick_code = stick_code;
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

    public int getDlf_commission() {
        return dlf_commission;
    }

    /**
     * Stores the int as given. Negative values are accepted because nothing here checks the range.
     */
    public void setDlf_commission(int dlf_commission) {
        this.dlf_commission = dlf_commission;
    }

    public String getOrder_time() {
        return order_time;
    }

    public void setOrder_time(String order_time) {
        this.order_time = order_time;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
    }

    public String getOrder_actual_price() {
        return order_actual_price;
    }

    public void setOrder_actual_price(String order_actual_price) {
        this.order_actual_price = order_actual_price;
    }

    public String getOrder_refund_price() {
        return order_refund_price;
    }

    public void setOrder_refund_price(String order_refund_price) {
        this.order_refund_price = order_refund_price;
    }

    public String getCard_refund_price() {
        return card_refund_price;
    }

    public void setCard_refund_price(String card_refund_price) {
        this.card_refund_price = card_refund_price;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getIs_card_refund() {
        return is_card_refund;
    }

    public void setIs_card_refund(String is_card_refund) {
        this.is_card_refund = is_card_refund;
    }

    public String getOrder_channel() {
        return order_channel;
    }

    public void setOrder_channel(String order_channel) {
        this.order_channel = order_channel;
    }

    public String getOrder_price() {
        return order_price;
    }

    public void setOrder_price(String order_price) {
        this.order_price = order_price;
    }

    public String getOrder_mer_discount() {
        return order_mer_discount;
    }

    public void setOrder_mer_discount(String order_mer_discount) {
        this.order_mer_discount = order_mer_discount;
    }

    public String getOrder_mer_reduce_discount() {
        return order_mer_reduce_discount;
    }

    public void setOrder_mer_reduce_discount(String order_mer_reduce_discount) {
        this.order_mer_reduce_discount = order_mer_reduce_discount;
    }

    public KemmInfoBean getKemm_info() {
        return kemm_info;
    }

    public void setKemm_info(KemmInfoBean kemm_info) {
        this.kemm_info = kemm_info;
    }

    public String getMember_flag() {
        return member_flag;
    }

    public void setMember_flag(String member_flag) {
        this.member_flag = member_flag;
    }

    public String getCard_remain() {
        return card_remain;
    }

    public void setCard_remain(String card_remain) {
        this.card_remain = card_remain;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getCard_discount() {
        return card_discount;
    }

    public void setCard_discount(String card_discount) {
        this.card_discount = card_discount;
    }

    public String getPt_card_discount() {
        return pt_card_discount;
    }

    public void setPt_card_discount(String pt_card_discount) {
        this.pt_card_discount = pt_card_discount;
    }

    public String getWm_remark() {
        return wm_remark;
    }

    public void setWm_remark(String wm_remark) {
        this.wm_remark = wm_remark;
    }

    public String getWm_dining_nums() {
        return wm_dining_nums;
    }

    public void setWm_dining_nums(String wm_dining_nums) {
        this.wm_dining_nums = wm_dining_nums;
    }

    public String getCutlery_fee() {
        return cutlery_fee;
    }

    public void setCutlery_fee(String cutlery_fee) {
        this.cutlery_fee = cutlery_fee;
    }

    public String getSjhb_price() {
        return sjhb_price;
    }

    public void setSjhb_price(String sjhb_price) {
        this.sjhb_price = sjhb_price;
    }

    public String getSjlj_price() {
        return sjlj_price;
    }

    public void setSjlj_price(String sjlj_price) {
        this.sjlj_price = sjlj_price;
    }

    public String getZkk_price() {
        return zkk_price;
    }

    public void setZkk_price(String zkk_price) {
        this.zkk_price = zkk_price;
    }

    public String getDjq_price() {
        return djq_price;
    }

    public void setDjq_price(String djq_price) {
        this.djq_price = djq_price;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public DOrderInfoBean getD_order_info() {
        return d_order_info;
    }

    public void setD_order_info(DOrderInfoBean d_order_info) {
        this.d_order_info = d_order_info;
    }

    public StoreInfoBean getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfoBean store_info) {
        this.store_info = store_info;
    }

    public List<?> getMember_tags() {
        return member_tags;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * through getMember_tags.
     */
    public void setMember_tags(List<?> member_tags) {
        this.member_tags = member_tags;
    }

    public List<?> getFavorite() {
        return favorite;
    }

    public void setFavorite(List<?> favorite) {
        this.favorite = favorite;
    }

    /**
     * Returns the stored nested list itself, so adding or removing groups or items through it
     * changes this entity's food data.
     */
    public List<List<FoodListBean>> getFood_list() {
        return food_list;
    }

    /**
     * Stores the reference without copying the outer or inner lists, and accepts null.
     */
    public void setFood_list(List<List<FoodListBean>> food_list) {
        this.food_list = food_list;
    }

    /**
     * Returns 0.0f when setKemm_back_price was never called.
     */
    public float getKemm_back_price() {
        return kemm_back_price;
    }

    public void setKemm_back_price(float kemm_back_price) {
        this.kemm_back_price = kemm_back_price;
    }

    /**
     * pages and tags are stored side by side. Nothing checks that pages agrees with the size of
     * tags, and tags may be null.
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
     * This holder's order_id, order_num and is_refund share names with top-level fields but are
     * kept separately, so the two copies can differ. Every field is a string and starts null.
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
        private String recommend_openid;
        private String open_id;
        /**
         * total_fee, total_amount_paid, dianlf_sum_commission and pre_deposit_total_money are
         * amounts held as text. They must be parsed before arithmetic, and a null or non-numeric
         * value makes parsing fail.
         */
        private String total_fee;
        private String total_amount_paid;
        private String dianlf_sum_commission;
        /**
         * The creation time is stored as a string in whatever form was set, with no parsing to a
         * date type.
         */
        private String create_time;
        private String pre_deposit_total_money;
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
     * Every field of this holder is a string that starts null. Several of them repeat top-level
     * names, such as order_channel, actual_price, handle_account, qrcode_no and stick_code, yet
     * the two sets are never synchronized.
     */
    public static class DOrderInfoBean {

        private String id;
        private String merchant_id;
        private String shop_id;
        private String wechat_id;
        private String deviceid;
        private String order_channel;
        private String wm_order_id;
        private String instore_status;
        private String merchant_reduce_id;

        /**
         * The amount fields from total_price down to merchant_reduce_price are strings. Any check
         * that discounts add up to the difference between total_price and actual_price has to
         * parse each value first, because this class performs no such check.
         */
        private String order_num;
        private String record_id;
        private String dlf_record_id;
        private String total_price;
        private String actual_price;
        private String merchant_total_discount_price;
        private String discount_price;
        private String dlf_discount_price;
        private String merchant_discount_price;
        private String merchant_reduce_price;
        /**
         * discount_type, pay_status, pay_type and pay_code are held as raw strings. Their allowed
         * values are not restricted here, so comparisons must use equals and allow for null.
         */
        private String discount_type;
        private String pay_status;
        private String pay_type;
        private String pay_code;
        private String shop_name;
        private String merchant_name;
        private String handle_account;
        private String qrcode_no;
        private String stick_code;
        private String create_time;
        /**
         * The flag is a string, not a boolean, so callers have to compare text to read it.
         */
        private String is_direct;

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

        public String getWechat_id() {
            return wechat_id;
        }

        public void setWechat_id(String wechat_id) {
            this.wechat_id = wechat_id;
        }

        public String getDeviceid() {
            return deviceid;
        }

        public void setDeviceid(String deviceid) {
            this.deviceid = deviceid;
        }

        public String getOrder_channel() {
            return order_channel;
        }

        public void setOrder_channel(String order_channel) {
            this.order_channel = order_channel;
        }

        public String getWm_order_id() {
            return wm_order_id;
        }

        public void setWm_order_id(String wm_order_id) {
            this.wm_order_id = wm_order_id;
        }

        public String getInstore_status() {
            return instore_status;
        }

        public void setInstore_status(String instore_status) {
            this.instore_status = instore_status;
        }

        public String getMerchant_reduce_id() {
            return merchant_reduce_id;
        }

        public void setMerchant_reduce_id(String merchant_reduce_id) {
            this.merchant_reduce_id = merchant_reduce_id;
        }

        public String getRecord_id() {
            return record_id;
        }

        public void setRecord_id(String record_id) {
            this.record_id = record_id;
        }

        public String getDlf_record_id() {
            return dlf_record_id;
        }

        public void setDlf_record_id(String dlf_record_id) {
            this.dlf_record_id = dlf_record_id;
        }

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        public String getActual_price() {
            return actual_price;
        }

        public void setActual_price(String actual_price) {
            this.actual_price = actual_price;
        }

        public String getMerchant_total_discount_price() {
            return merchant_total_discount_price;
        }

        public void setMerchant_total_discount_price(String merchant_total_discount_price) {
            this.merchant_total_discount_price = merchant_total_discount_price;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public void setDiscount_price(String discount_price) {
            this.discount_price = discount_price;
        }

        public String getDlf_discount_price() {
            return dlf_discount_price;
        }

        public void setDlf_discount_price(String dlf_discount_price) {
            this.dlf_discount_price = dlf_discount_price;
        }

        public String getMerchant_discount_price() {
            return merchant_discount_price;
        }

        public void setMerchant_discount_price(String merchant_discount_price) {
            this.merchant_discount_price = merchant_discount_price;
        }

        public String getMerchant_reduce_price() {
            return merchant_reduce_price;
        }

        public void setMerchant_reduce_price(String merchant_reduce_price) {
            this.merchant_reduce_price = merchant_reduce_price;
        }

        public String getDiscount_type() {
            return discount_type;
        }

        public void setDiscount_type(String discount_type) {
            this.discount_type = discount_type;
        }

        public String getPay_status() {
            return pay_status;
        }

        public void setPay_status(String pay_status) {
            this.pay_status = pay_status;
        }

        public String getPay_type() {
            return pay_type;
        }

        public void setPay_type(String pay_type) {
            this.pay_type = pay_type;
        }

        public String getPay_code() {
            return pay_code;
        }

        public void setPay_code(String pay_code) {
            this.pay_code = pay_code;
        }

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

        public String getHandle_account() {
            return handle_account;
        }

        public void setHandle_account(String handle_account) {
            this.handle_account = handle_account;
        }

        public String getQrcode_no() {
            return qrcode_no;
        }

        public void setQrcode_no(String qrcode_no) {
            this.qrcode_no = qrcode_no;
        }

        public String getStick_code() {
            return stick_code;
        }

        public void setStick_code(String stick_code) {
            this.stick_code = stick_code;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getIs_direct() {
            return is_direct;
        }

        public void setIs_direct(String is_direct) {
            this.is_direct = is_direct;
        }
    }

    /**
     * Every field of this holder is a string that starts null. cutlery_fee and dining_nums here
     * are independent of the top-level cutlery_fee and wm_dining_nums.
     */
    public static class StoreInfoBean {

        private String instore_order_id;
        private String openid;
        private String cutlery_fee;
        /**
         * The count is kept as text, so it needs parsing before any numeric use.
         */
        private String dining_nums;
        private String remark;
        private String create_time;
        private String instore_num;

        public String getInstore_order_id() {
            return instore_order_id;
        }

        public void setInstore_order_id(String instore_order_id) {
            this.instore_order_id = instore_order_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getCutlery_fee() {
            return cutlery_fee;
        }

        public void setCutlery_fee(String cutlery_fee) {
            this.cutlery_fee = cutlery_fee;
        }

        public String getDining_nums() {
            return dining_nums;
        }

        public void setDining_nums(String dining_nums) {
            this.dining_nums = dining_nums;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getInstore_num() {
            return instore_num;
        }

        public void setInstore_num(String instore_num) {
            this.instore_num = instore_num;
        }
    }

    /**
     * Each instance is one item inside a group of food_list. Quantity and price are both strings,
     * so a line total needs both parsed first: food_num "2" and food_price "12.50" give 25.00. A
     * null in either field has to be handled before multiplying.
     */
    public static class FoodListBean {

        private String id;
        private String food_id;
        private String food_name;
        /**
         * The quantity is a string, so a value such as "1.5" or a blank can be stored without
         * complaint.
         */
        private String food_num;
        private String food_price;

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
    }
}
