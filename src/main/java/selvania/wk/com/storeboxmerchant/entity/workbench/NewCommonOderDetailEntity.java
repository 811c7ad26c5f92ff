/*
 * Holds one order's detail record as plain mutable values: the outer object carries order,
 * payment, discount and handling fields, and owns nested records for the member, the in-store
 * section and the wm section, plus lists of card-use and refund entries. Every method is a getter
 * or setter that reads or replaces one field with no validation, conversion or copying, except
 * FavoriteBean.toString, which formats its three fields. Values enter through setters and leave
 * through getters, so no call order is required and instances share no state with each other. Most
 * amounts and flags are kept as String, while a handful of fields are primitive int and read 0
 * until set.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.RefundInfoBean;

/**
 * Fields never set stay null for String, list and nested-bean fields and 0 for the int fields, so
 * code reading a partly filled instance has to handle both defaults.
 */
public class NewCommonOderDetailEntity {

    /**
     * Outer-record identifiers are plain Strings; nothing here checks their format or that id,
     * order_num and the nested records' ids agree with each other.
     */
    private String id;
    private String merchant_id;
    private String shop_id;
    private String wechat_id;
    private String order_num;
    /**
     * Price fields such as this one are Strings, so the class does no arithmetic, rounding or
     * range checks; any sum or comparison must parse them, and a null or non-numeric value only
     * fails at that parse.
     */
    private String total_price;
    private String actual_price;
    private String merchant_total_discount_price;
    private String discount_price;
    private String dlf_discount_price;
    private String merchant_discount_price;
    private String merchant_reduce_price;
    private String discount_type;
    /**
     * Unlike most status-like fields here this is a primitive int, so an instance whose status was
     * never set reads 0, which cannot be told apart from an explicit 0.
     */
    private int pay_status;
    private String pay_type;
    private String pay_time;
    private String pay_code;
    private String transaction_id;
    private String total_fee;
    private String shop_name;
    private String merchant_name;
    private String create_time;
    private String is_direct;
    private String fund_channe;
    private String bank_type;
    private String qrcode_no;
    private String stick_code;
    private String handle_status;
    private String handle_account;
    private String handle_time;
    private String is_first_pay;
    private String is_refund;
    private String is_del;
    private String order_channel;
    private String wm_order_id;
    private String merchant_reduce_id;
    private String write_time;
    /**
     * Nested member record; null until setMember_info runs, and getMember_info hands back this
     * same object, so edits made through it change this entity.
     */
    private MemberInfoBean member_info;
    private String is_kemm;
    private String kemm_back_price;
    private String card_money;
    private String hyt_commission;
    /**
     * store_lose, total_pt_price, order_type and is_expire are ints while neighbouring amount
     * fields are Strings; changing either kind changes the accessor signatures every caller
     * compiles against.
     */
    private int store_lose;
    private int total_pt_price;
    private int order_type;
    private int is_expire;
    private String total_lend_price;
    private String dlf_commission;
    private String card_discount_fee;
    private String card_shopping;
    private String voucher_price;
    private String refund_switch_status;
    private String pay_from;
    private String draft_id;
    private String stick_name;
    /**
     * The in-store and wm sections use different nested types whose food lists hold different item
     * classes, so code walking both must treat them separately.
     */
    private InstoreInfoBean instore_info;
    private WmInfoBean wm_info;
    /**
     * Another primitive int flag, defaulting to 0 when unset, next to the String-typed
     * refund_account below.
     */
    private int is_hlb;
    private String refund_account;

    /**
     * Capitalised unlike the other fields, and its accessors follow that spelling as
     * getCardUseInfo and setCardUseInfo; null and an empty list are separate states that the class
     * does not merge.
     */
    private List<CardUseInfoBean> CardUseInfo;

    /**
     * Uses the imported RefundInfoBean from the parent entity package rather than a nested class
     * of this file.
     */
    private List<RefundInfoBean> RefundInfo;

    public String getRefund_account() {
        return refund_account;
    }

    public void setRefund_account(String refund_account) {
        this.refund_account = refund_account;
    }

    public int getIs_hlb() {
        return is_hlb;
    }

    public void setIs_hlb(int is_hlb) {
        this.is_hlb = is_hlb;
    }

    public WmInfoBean getWm_info() {
        return wm_info;
    }

    public void setWm_info(WmInfoBean wm_info) {
        this.wm_info = wm_info;
    }

    public String getHyt_commission() {
        return hyt_commission;
    }

    public void setHyt_commission(String hyt_commission) {
        this.hyt_commission = hyt_commission;
    }

    /**
     * Returns 0 both when the stored value is 0 and when no setter has run.
     */
    public int getStore_lose() {
        return store_lose;
    }

    public void setStore_lose(int store_lose) {
        this.store_lose = store_lose;
    }

    public String getCard_money() {
        return card_money;
    }

    public void setCard_money(String card_money) {
        this.card_money = card_money;
    }

    public String getIs_kemm() {
        return is_kemm;
    }

    public void setIs_kemm(String is_kemm) {
        this.is_kemm = is_kemm;
    }

    public String getKemm_back_price() {
        return kemm_back_price;
    }

    public void setKemm_back_price(String kemm_back_price) {
        this.kemm_back_price = kemm_back_price;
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

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    /**
     * Returns the stored text unchanged; after setTotal_price("12.50") this yields "12.50", not a
     * number, and a null that was set stays null.
     */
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

    /**
     * Returns the primitive status; callers comparing against status codes get 0 on a fresh
     * instance.
     */
    public int getPay_status() {
        return pay_status;
    }

    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public String getPay_time() {
        return pay_time;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public String getPay_code() {
        return pay_code;
    }

    public void setPay_code(String pay_code) {
        this.pay_code = pay_code;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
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

    public String getFund_channe() {
        return fund_channe;
    }

    public void setFund_channe(String fund_channe) {
        this.fund_channe = fund_channe;
    }

    public String getBank_type() {
        return bank_type;
    }

    public void setBank_type(String bank_type) {
        this.bank_type = bank_type;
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

    public String getHandle_status() {
        return handle_status;
    }

    public void setHandle_status(String handle_status) {
        this.handle_status = handle_status;
    }

    public String getHandle_account() {
        return handle_account;
    }

    public void setHandle_account(String handle_account) {
        this.handle_account = handle_account;
    }

    public String getHandle_time() {
        return handle_time;
    }

    public void setHandle_time(String handle_time) {
        this.handle_time = handle_time;
    }

    public String getIs_first_pay() {
        return is_first_pay;
    }

    public void setIs_first_pay(String is_first_pay) {
        this.is_first_pay = is_first_pay;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getIs_del() {
        return is_del;
    }

    public void setIs_del(String is_del) {
        this.is_del = is_del;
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

    public String getMerchant_reduce_id() {
        return merchant_reduce_id;
    }

    public void setMerchant_reduce_id(String merchant_reduce_id) {
        this.merchant_reduce_id = merchant_reduce_id;
    }

    public String getWrite_time() {
        return write_time;
    }

    public void setWrite_time(String write_time) {
        this.write_time = write_time;
    }

    /**
     * Like the other int getters, this can never return null, so a missing value and 0 look the
     * same.
     */
    public int getIs_expire() {
        return is_expire;
    }

    public void setIs_expire(int is_expire) {
        this.is_expire = is_expire;
    }

    public int getOrder_type() {
        return order_type;
    }

    public void setOrder_type(int order_type) {
        this.order_type = order_type;
    }

    public int getTotal_pt_price() {
        return total_pt_price;
    }

    public void setTotal_pt_price(int total_pt_price) {
        this.total_pt_price = total_pt_price;
    }

    public String getTotal_lend_price() {
        return total_lend_price;
    }

    public void setTotal_lend_price(String total_lend_price) {
        this.total_lend_price = total_lend_price;
    }

    public String getDlf_commission() {
        return dlf_commission;
    }

    public void setDlf_commission(String dlf_commission) {
        this.dlf_commission = dlf_commission;
    }

    public String getCard_discount_fee() {
        return card_discount_fee;
    }

    public void setCard_discount_fee(String card_discount_fee) {
        this.card_discount_fee = card_discount_fee;
    }

    public String getCard_shopping() {
        return card_shopping;
    }

    public void setCard_shopping(String card_shopping) {
        this.card_shopping = card_shopping;
    }

    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getRefund_switch_status() {
        return refund_switch_status;
    }

    public void setRefund_switch_status(String refund_switch_status) {
        this.refund_switch_status = refund_switch_status;
    }

    public String getPay_from() {
        return pay_from;
    }

    public void setPay_from(String pay_from) {
        this.pay_from = pay_from;
    }

    public String getDraft_id() {
        return draft_id;
    }

    public void setDraft_id(String draft_id) {
        this.draft_id = draft_id;
    }

    public String getStick_name() {
        return stick_name;
    }

    public void setStick_name(String stick_name) {
        this.stick_name = stick_name;
    }

    public InstoreInfoBean getInstore_info() {
        return instore_info;
    }

    public void setInstore_info(InstoreInfoBean instore_info) {
        this.instore_info = instore_info;
    }


    /**
     * Reads change_price, which is declared further down; Java lets methods refer to instance
     * fields declared later in the class body, so moving the field does not change behaviour.
     */
    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    /**
     * Declared after its accessors but still an ordinary instance field, initialised to null like
     * the other String fields.
     */
    private String change_price;

    /**
     * Returns the nested member object by reference, or null if none was set; callers must
     * null-check before reading member fields.
     */
    public MemberInfoBean getMember_info() {
        return member_info;
    }

    public void setMember_info(MemberInfoBean member_info) {
        this.member_info = member_info;
    }

    /**
     * Returns the list itself, not a copy, so adding to or removing from the result changes what
     * this entity holds.
     */
    public List<CardUseInfoBean> getCardUseInfo() {
        return CardUseInfo;
    }

    /**
     * Stores the caller's list by reference; passing null clears it, and later changes to the
     * caller's list show through getCardUseInfo.
     */
    public void setCardUseInfo(List<CardUseInfoBean> CardUseInfo) {
        this.CardUseInfo = CardUseInfo;
    }

    /**
     * Same reference behaviour as getCardUseInfo: the returned list is the stored one, or null
     * when nothing was set.
     */
    public List<RefundInfoBean> getRefundInfo() {
        return RefundInfo;
    }

    public void setRefundInfo(List<RefundInfoBean> RefundInfo) {
        this.RefundInfo = RefundInfo;
    }

    /**
     * Static nested, so it can be created without an outer entity; it bundles member profile,
     * spending and tag data, and refers to NoTagsBean declared inside it and to FavoriteBean
     * declared beside it in the outer class.
     */
    public static class MemberInfoBean {

        private String member_id;
        private String openid;
        private String member_name;
        private String member_phone;
        private String member_birthday;
        private String member_invoice;
        private String member_remark;
        private String number;
        /**
         * Counts and amounts here are Strings as well, so no numeric check applies when they are
         * set.
         */
        private String consume_count;
        private String consume_amount;
        private String latest_consume_time;
        private String recent_consume_time;
        private String is_return_customer;
        private String headimgurl;
        private String sex;
        /**
         * The spend fields use camelCase while the rest use snake_case, and the accessors follow
         * each field's spelling, for example getSpendNums beside getConsume_count.
         */
        private String spendNums;
        private String spendFee;
        private String spendTime;
        private String platform;
        /**
         * Holds a separate tag structure with its own page count, independent of member_tags
         * below.
         */
        private NoTagsBean noTags;
        /**
         * Plain string tags, unrelated in code to noTags.tags; nothing keeps the two lists in step
         * or free of duplicates.
         */
        private List<String> member_tags;
        private String return_customer;
        /**
         * Primitive int like potential_btn, so both read 0 when unset, while the neighbouring
         * potential_price and potential_money are Strings and read null.
         */
        private int consume_space;
        private String potential_price;
        private String potential_money;
        private int potential_btn;

        public int getPotential_btn() {
            return potential_btn;
        }

        public void setPotential_btn(int potential_btn) {
            this.potential_btn = potential_btn;
        }

        /**
         * Declared between methods but still a normal field; FavoriteBean here resolves to the
         * outer class's nested FavoriteBean.
         */
        private List<FavoriteBean> favorite;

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

        public int getConsume_space() {
            return consume_space;
        }

        public void setConsume_space(int consume_space) {
            this.consume_space = consume_space;
        }

        public String getReturn_customer() {
            return return_customer;
        }

        public void setReturn_customer(String return_customer) {
            this.return_customer = return_customer;
        }

        /**
         * Returns the stored favourites list by reference, or null when never set.
         */
        public List<FavoriteBean> getFavorite() {
            return favorite;
        }

        public void setFavorite(List<FavoriteBean> favorite) {
            this.favorite = favorite;
        }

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

        public String getConsume_count() {
            return consume_count;
        }

        public void setConsume_count(String consume_count) {
            this.consume_count = consume_count;
        }

        public String getConsume_amount() {
            return consume_amount;
        }

        public void setConsume_amount(String consume_amount) {
            this.consume_amount = consume_amount;
        }

        public String getLatest_consume_time() {
            return latest_consume_time;
        }

        public void setLatest_consume_time(String latest_consume_time) {
            this.latest_consume_time = latest_consume_time;
        }

        public String getRecent_consume_time() {
            return recent_consume_time;
        }

        public void setRecent_consume_time(String recent_consume_time) {
            this.recent_consume_time = recent_consume_time;
        }

        public String getIs_return_customer() {
            return is_return_customer;
        }

        public void setIs_return_customer(String is_return_customer) {
            this.is_return_customer = is_return_customer;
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

        /**
         * Returns the tag list by reference; modifying it alters the member record directly.
         */
        public List<String> getMember_tags() {
            return member_tags;
        }

        public void setMember_tags(List<String> member_tags) {
            this.member_tags = member_tags;
        }

        /**
         * Pairs a page count with a tag list; the two are set independently and nothing checks
         * that pages matches the size of tags.
         */
        public static class NoTagsBean {

            /**
             * Primitive int, 0 until setPages is called.
             */
            private int pages;
            private List<String> tags;

            public int getPages() {
                return pages;
            }

            public void setPages(int pages) {
                this.pages = pages;
            }

            /**
             * Returns the stored list itself, or null if setTags was never called.
             */
            public List<String> getTags() {
                return tags;
            }

            public void setTags(List<String> tags) {
                this.tags = tags;
            }
        }

    }

    /**
     * One entry of the outer CardUseInfo list; its order_id and order_num are stored on their own
     * and nothing checks that they match the outer entity's id or order_num.
     */
    public static class CardUseInfoBean {
        private String order_id;
        private String order_num;

        /**
         * Accessors for consume_type sit above its declaration; Java resolves the field regardless
         * of where it is declared in the class body.
         */
        public String getConsume_type() {
            return consume_type;
        }

        public void setConsume_type(String consume_type) {
            this.consume_type = consume_type;
        }

        /**
         * Fee and type fields are Strings, so a caller combining consume_fee and discount_fee must
         * parse both and handle null.
         */
        private String consume_type;
        private String discount_fee;
        private String consume_fee;
        private String member_card_id;

        public String getOrder_num() {
            return order_num;
        }

        public void setOrder_num(String order_num) {
            this.order_num = order_num;
        }

        public String getOrder_id() {
            return order_id;
        }

        public void setOrder_id(String order_id) {
            this.order_id = order_id;
        }

        public String getConsume_fee() {
            return consume_fee;
        }

        public void setConsume_fee(String consume_fee) {
            this.consume_fee = consume_fee;
        }

        public String getDiscount_fee() {
            return discount_fee;
        }

        public void setDiscount_fee(String discount_fee) {
            this.discount_fee = discount_fee;
        }

        public String getMember_card_id() {
            return member_card_id;
        }

        public void setMember_card_id(String member_card_id) {
            this.member_card_id = member_card_id;
        }
    }

    /**
     * Referenced by MemberInfoBean.favorite; it is the only class in this file with a toString of
     * its own, the others keep Object's default.
     */
    public static class FavoriteBean {
        private String id;
        private String name;
        private String img;

        @Override
        public String toString() {
            // Builds a readable dump by string concatenation; with id "7", name "Tea" and img null
            // it yields FavoriteBean{id='7', name='Tea', img='null'}, since concatenating null
            // gives the text null.
            return "FavoriteBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * In-store section of the order; static nested, so it is created independently and only linked
     * through setInstore_info.
     */
    public static class InstoreInfoBean {
        private String id;
        private String merchant_account_id;
        private String shop_id;
        private String openid;
        private String instore_num;
        private String cutlery_fee;
        private String dining_nums;
        private String remark;
        private String create_time;
        /**
         * Primitive int status, 0 until set, unlike most neighbouring fields which are Strings.
         */
        private int status;
        /**
         * A list of lists of the FoodListBean from the parent entity package, written fully
         * qualified because that package is not imported here; it is a different type from
         * WmInfoBean.FoodListBean.
         */
        private List<List<selvania.wk.com.storeboxmerchant.entity.FoodListBean>> food_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchant_account_id() {
            return merchant_account_id;
        }

        public void setMerchant_account_id(String merchant_account_id) {
            this.merchant_account_id = merchant_account_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getInstore_num() {
            return instore_num;
        }

        public void setInstore_num(String instore_num) {
            this.instore_num = instore_num;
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

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * Returns the outer list by reference; both the outer list and each inner list may be null
         * or empty, and the class checks neither.
         */
        public List<List<selvania.wk.com.storeboxmerchant.entity.FoodListBean>> getFood_list() {
            return food_list;
        }

        /**
         * Stores the caller's nested lists as given, without copying either level.
         */
        public void setFood_list(List<List<selvania.wk.com.storeboxmerchant.entity.FoodListBean>> food_list) {
            this.food_list = food_list;
        }

    }

    /**
     * wm section of the order, holding receiver, delivery and fee fields plus its own food list.
     */
    public static class WmInfoBean {
        private String id;
        private String merchant_account_id;
        private String shop_id;
        private String openid;
        private String receiver_name;
        private String receiver_sex;
        private String receiver_phone;
        private String receiver_address;
        /**
         * Coordinates are stored as Strings, so any map or distance use must parse them and cope
         * with null or malformed text.
         */
        private String receiver_longitude;
        private String receiver_latitude;
        private String send_time;
        private String shipping_fee;
        private String dining_nums;
        private String invoice_name;
        private String remark;
        private String refuse_reason;
        private String create_time;
        /**
         * status is an int while delivery_status just below is a String, so the two are read and
         * compared in different ways.
         */
        private int status;
        private String delivery_status;
        private String dlf_delivery_fee;
        private String food_total_num;
        private String lunch_box_sum;
        /**
         * Inside this class the simple name FoodListBean resolves to the nested class declared
         * below, not the entity-package type used by InstoreInfoBean.
         */
        private List<FoodListBean> food_list;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getMerchant_account_id() {
            return merchant_account_id;
        }

        public void setMerchant_account_id(String merchant_account_id) {
            this.merchant_account_id = merchant_account_id;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getOpenid() {
            return openid;
        }

        public void setOpenid(String openid) {
            this.openid = openid;
        }

        public String getReceiver_name() {
            return receiver_name;
        }

        public void setReceiver_name(String receiver_name) {
            this.receiver_name = receiver_name;
        }

        public String getReceiver_sex() {
            return receiver_sex;
        }

        public void setReceiver_sex(String receiver_sex) {
            this.receiver_sex = receiver_sex;
        }

        public String getReceiver_phone() {
            return receiver_phone;
        }

        public void setReceiver_phone(String receiver_phone) {
            this.receiver_phone = receiver_phone;
        }

        public String getReceiver_address() {
            return receiver_address;
        }

        public void setReceiver_address(String receiver_address) {
            this.receiver_address = receiver_address;
        }

        public String getReceiver_longitude() {
            return receiver_longitude;
        }

        public void setReceiver_longitude(String receiver_longitude) {
            this.receiver_longitude = receiver_longitude;
        }

        public String getReceiver_latitude() {
            return receiver_latitude;
        }

        public void setReceiver_latitude(String receiver_latitude) {
            this.receiver_latitude = receiver_latitude;
        }

        public String getSend_time() {
            return send_time;
        }

        public void setSend_time(String send_time) {
            this.send_time = send_time;
        }

        public String getShipping_fee() {
            return shipping_fee;
        }

        public void setShipping_fee(String shipping_fee) {
            this.shipping_fee = shipping_fee;
        }

        public String getDining_nums() {
            return dining_nums;
        }

        public void setDining_nums(String dining_nums) {
            this.dining_nums = dining_nums;
        }

        public String getInvoice_name() {
            return invoice_name;
        }

        public void setInvoice_name(String invoice_name) {
            this.invoice_name = invoice_name;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRefuse_reason() {
            return refuse_reason;
        }

        public void setRefuse_reason(String refuse_reason) {
            this.refuse_reason = refuse_reason;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getDelivery_status() {
            return delivery_status;
        }

        public void setDelivery_status(String delivery_status) {
            this.delivery_status = delivery_status;
        }

        public String getDlf_delivery_fee() {
            return dlf_delivery_fee;
        }

        public void setDlf_delivery_fee(String dlf_delivery_fee) {
            this.dlf_delivery_fee = dlf_delivery_fee;
        }

        public String getFood_total_num() {
            return food_total_num;
        }

        public void setFood_total_num(String food_total_num) {
            this.food_total_num = food_total_num;
        }

        public String getLunch_box_sum() {
            return lunch_box_sum;
        }

        public void setLunch_box_sum(String lunch_box_sum) {
            this.lunch_box_sum = lunch_box_sum;
        }

        /**
         * Returns the stored list by reference, or null when never set.
         */
        public List<FoodListBean> getFood_list() {
            return food_list;
        }

        public void setFood_list(List<FoodListBean> food_list) {
            this.food_list = food_list;
        }

        /**
         * Item row of the wm food list; it carries its own wm_order_id, which nothing here ties to
         * the outer entity's wm_order_id or to WmInfoBean.id.
         */
        public static class FoodListBean {
            private String id;
            private String shop_id;
            private String openid;
            private String wm_order_id;
            private String goods_id;
            private String goods_name;
            /**
             * Quantity and prices are Strings, so totals built from goods_num, goods_price and
             * lunch_box_price must be computed by the caller after parsing.
             */
            private String goods_num;
            private String goods_price;
            private String lunch_box_price;
            private String create_time;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getShop_id() {
                return shop_id;
            }

            public void setShop_id(String shop_id) {
                this.shop_id = shop_id;
            }

            public String getOpenid() {
                return openid;
            }

            public void setOpenid(String openid) {
                this.openid = openid;
            }

            public String getWm_order_id() {
                return wm_order_id;
            }

            public void setWm_order_id(String wm_order_id) {
                this.wm_order_id = wm_order_id;
            }

            public String getGoods_id() {
                return goods_id;
            }

            public void setGoods_id(String goods_id) {
                this.goods_id = goods_id;
            }

            public String getGoods_name() {
                return goods_name;
            }

            public void setGoods_name(String goods_name) {
                this.goods_name = goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public void setGoods_num(String goods_num) {
                this.goods_num = goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }

            public void setGoods_price(String goods_price) {
                this.goods_price = goods_price;
            }

            public String getLunch_box_price() {
                return lunch_box_price;
            }

            public void setLunch_box_price(String lunch_box_price) {
                this.lunch_box_price = lunch_box_price;
            }

            /**
             * Returns the item's own creation time text, independent of the create_time fields on
             * the enclosing records.
             */
            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }
        }
    }
}
