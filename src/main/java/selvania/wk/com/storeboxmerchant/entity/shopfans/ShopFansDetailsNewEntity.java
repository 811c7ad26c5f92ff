/*
 * Carries one flat record of member profile, spending, order, payment, card, cashback and delivery
 * values, plus small nested records for tags, favorite items, goods lines, cashback details, store
 * info and an in-store order. When read with Gson, each field is filled from the JSON key spelled
 * like the field. The exceptions are the six DOrderInfoBean fields whose @SerializedName
 * annotation names a different key, so Java field names form the wire contract. No method does
 * more than store, return or print a value, and amounts, times and flags stay raw Strings for
 * callers to parse. The outer class and every nested class implement Serializable, so a filled
 * instance can go through Java serialization only if whatever sits inside food_list is
 * serializable too.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.FoodListBean;

/**
 * Only the implicit no-argument constructor exists, so a fresh instance has every reference field
 * null and every int or float field zero. Any key missing from the response stays that way, so
 * readers of a getter must handle null before calling methods on the result.
 */
public class ShopFansDetailsNewEntity implements Serializable {
    /**
     * Like every field outside DOrderInfoBean's annotated ones, its Java name is the JSON key, so
     * renaming it without an annotation leaves it null after parsing instead of failing.
     */
    private String member_id;
    private String openid;
    private String member_name;
    private String member_phone;
    private String member_birthday;
    private String member_invoice;
    private String member_remark;
    private String number;
    /**
     * Keyed as camelCase noTags, unlike the snake_case keys around it; Gson's default naming
     * matches keys exactly and case-sensitively, so respelling it as no_tags would stop it being
     * filled.
     */
    private NoTagsBean noTags;
    private String headimgurl;
    /**
     * Any string the server sends is kept as is; nothing here limits it to a fixed set of values.
     */
    private String sex;
    /**
     * 消费商品数量
     */
    private String spendNums;
    /**
     * 消费金额
     */
    private String spendFee;
    /**
     * 下单时间
     */
    private String order_time;
    /**
     * 实付金额
     */
    private String order_actual_price;
    /**
     * 订单号
     */
    private String order_num;
    /**
     * 消费时间
     */
    private String spendTime;
    /**
     * 消费平台
     */
    private String platform;
    /**
     * 是否回头客
     */
    private String return_customer;
    /**
     * 消费间隔
     */
    private int consume_space;
    //潜能估价
    private String potential_price;
    /**
     * Stored independently of potential_price; no code here derives one from the other, so each is
     * only as current as the response that set it.
     */
    private String potential_money;
    /**
     * A primitive int: a missing key leaves 0, which cannot be told apart from an explicit 0, and
     * a JSON value that isn't numeric makes Gson throw while parsing the whole object.
     */
    private int potential_btn;
    //外卖配送地址
    private String wm_address;
    private String wm_remark; //备注
    private String wm_invoice;//发票抬头
    private String dlf_commission; //平台佣金
    /**
     * Times like this one and wm_sendtime are plain Strings; no parsing or format check happens
     * here, so a malformed value only surfaces where a caller parses it.
     */
    private String wm_ordertime;//订单创建时间
    private String wm_sendtime; //： 接单时间
    private String wm_box_price; //： 餐盒费
    /**
     * Separate from order_refund_price and card_refund_price; the class keeps all three as sent
     * and does not total them.
     */
    private String wm_refund_fee;
    private String wm_mer_price; //商家减免
    private String wm_shipping_fee; //配送费
    private String wm_discount_price; //活动优惠
    private String wm_actual_price;//实付
    /**
     * Held as an int, like each WgGoodsBean.nums, but nothing here checks that this total equals
     * the sum of the goods lines; lines of 2 and 3 items need not show 5 here.
     */
    private int  wm_goods_nums;//商品总数
    private String wm_refuse_reason;//拒单原因
    /**
     * An int status, so an absent key reads as 0; treat 0 as a real status only when the response
     * is known to contain the key.
     */
    private int wm_status;//订单状态
    private String order_refund_price;//退款的总金额
    /**
     * Shares its JSON key with DOrderInfoBean.order_channelX, but that one is read from inside the
     * d_order_info object; the two are filled independently and may differ or be null separately.
     */
    private String order_channel;
    private String order_price; //折前原价
    private String order_mer_discount; //商家满减优惠
    private String order_mer_reduce_discount;    //商家立减
    private String wm_mer_redice_price;
    /**
     * A String count, unlike the int wm_goods_nums, so it can be null and needs parsing before any
     * arithmetic.
     */
    private String wm_dining_nums;
    /**
     * Gson creates an ArrayList for this declared List type; the list is null, not empty, when the
     * key is absent, so loops over it need a null check.
     */
    private List<String> member_tags;
    private List<FavoriteBean> favorite;
    /**
     * The element type comes from the declared generic type, so Gson builds a WgGoodsBean from
     * each array entry; a raw List declaration would yield map objects instead.
     */
    private List<WgGoodsBean> wg_goods;
    /**
     * Holds a list of reason strings beside the single wm_refuse_reason; they are separate keys
     * and nothing here keeps them in step.
     */
    private List<String> wm_refuse_reasons_list;
    private String member_flag;
    /**
     * Card fields from card_remain to card_discount are Strings; a caller parsing them must handle
     * null and empty values, either of which fails a numeric parse.
     */
    private String card_remain;
    private String card_fee;
    private String card_refund_price;
    private String card_type;
    private String card_discount;
    /**
     * A float beside the String card_discount; binary float can't hold most decimals exactly. For
     * example, 0.85f is stored as about 0.85000002, so printing it or multiplying a price by it
     * can show stray digits.
     */
    private float pt_card_discount;
    /**
     * Same JSON key as DOrderInfoBean.actual_priceX; this one comes from the top level of the
     * response, that one from inside d_order_info.
     */
    private String actual_price;
    /**
     * stick_code, qrcode_no and handle_account also reappear in DOrderInfoBean under X-suffixed
     * Java names mapped to these same keys, each read from its own level of the JSON.
     */
    private String stick_code;
    private String qrcode_no;
    private String handle_account;
    private String kemm_back_price; //返现金额
    private String card_discount_fee;
    /**
     * KemmInfoBean has no toString override, so the outer toString prints this as the class name,
     * @ and a hex hash code rather than its fields.
     */
    private KemmInfoBean kemm_info; //储值订单信息
    /**
     * Flags such as this one and is_refund are Strings, not booleans, so callers compare text and
     * a missing key gives null rather than false.
     */
    private String is_card_refund; //是否支持退卡
    private String is_refund; //是否支持退单
    /**
     * Separate key from wm_shipping_fee; both are kept as sent and nothing here picks one over the
     * other.
     */
    private String delivery_fee;    //配送费
    private String open_ele;    //是否在平台配送
    private String delivery_type;   //配送方式
    private String delivery_status; //配送状态
    private String cutlery_fee;
    /**
     * A list of lists: each inner list is one nested JSON array of FoodListBean entries, so [[a,
     * b], [c]] gives two inner lists of sizes 2 and 1; the outer list is null when the key is
     * absent.
     */
    private List<List<FoodListBean>> food_list;
    /**
     * toString lists fields only up to food_list, so this field, the four after it, store_info and
     * d_order_info do not show up in its output.
     */
    private  String  djq_price;
    private String change_price;//找零金额
    private String voucher_price;//抵用券
    private String  refund_switch_status;

    /**
     * Typed as the nested StoreInfo, which only carries create_time; null when the response has no
     * store_info object.
     */
    private StoreInfo store_info;
    /**
     * Keys inside this object, such as order_num and actual_price, land in DOrderInfoBean's
     * X-suffixed fields, not in the top-level fields of the same key.
     */
    private DOrderInfoBean d_order_info;


    public String getRefund_switch_status() {
        return refund_switch_status;
    }

    public void setRefund_switch_status(String refund_switch_status) {
        this.refund_switch_status = refund_switch_status;
    }

    /**
     * Returns null when no store_info object was sent, so getStore_info().getCreate_time() needs a
     * null check first.
     */
    public StoreInfo getStore_info() {
        return store_info;
    }

    public void setStore_info(StoreInfo store_info) {
        this.store_info = store_info;
    }

    /**
     * Implements Serializable because the outer object holds it in a field; a non-serializable
     * type there would make Java serialization of the outer object throw NotSerializableException.
     */
    public static class StoreInfo implements Serializable {
        private String create_time;

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }
    }


    public String getVoucher_price() {
        return voucher_price;
    }

    public void setVoucher_price(String voucher_price) {
        this.voucher_price = voucher_price;
    }

    public String getChange_price() {
        return change_price;
    }

    public void setChange_price(String change_price) {
        this.change_price = change_price;
    }

    public String getDjq_price() {
        return djq_price;
    }

    public void setDjq_price(String djq_price) {
        this.djq_price = djq_price;
    }

    public String getCutlery_fee() {
        return cutlery_fee;
    }

    public void setCutlery_fee(String cutlery_fee) {
        this.cutlery_fee = cutlery_fee;
    }

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes to it change this
     * object too.
     */
    public List<List<FoodListBean>> getFood_list() {
        return food_list;
    }

    /**
     * Keeps the caller's list by reference; later changes to that list show through getFood_list.
     */
    public void setFood_list(List<List<FoodListBean>> food_list) {
        this.food_list = food_list;
    }

    public String getCard_discount_fee() {
        return card_discount_fee;
    }



    public void setCard_discount_fee(String card_discount_fee) {
        this.card_discount_fee = card_discount_fee;
    }

    public String getKemm_back_price() {
        return kemm_back_price;
    }

    public void setKemm_back_price(String kemm_back_price) {
        this.kemm_back_price = kemm_back_price;
    }

    public String getDelivery_fee() {
        return delivery_fee;
    }

    public void setDelivery_fee(String delivery_fee) {
        this.delivery_fee = delivery_fee;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public String getDlf_commission() {
        return dlf_commission;
    }

    public void setDlf_commission(String dlf_commission) {
        this.dlf_commission = dlf_commission;
    }

    public String getOpen_ele() {
        return open_ele;
    }

    public void setOpen_ele(String open_ele) {
        this.open_ele = open_ele;
    }

    public String getDelivery_type() {
        return delivery_type;
    }

    public void setDelivery_type(String delivery_type) {
        this.delivery_type = delivery_type;
    }

    public String getWm_mer_redice_price() {
        return wm_mer_redice_price;
    }

    public void setWm_mer_redice_price(String wm_mer_redice_price) {
        this.wm_mer_redice_price = wm_mer_redice_price;
    }

    public String getActual_price() {
        return actual_price;
    }

    public void setActual_price(String actual_price) {
        this.actual_price = actual_price;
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

    public String getCard_fee() {
        return card_fee;
    }

    public void setCard_fee(String card_fee) {
        this.card_fee = card_fee;
    }

    public String getCard_type() {
        return card_type;
    }

    public void setCard_type(String card_type) {
        this.card_type = card_type;
    }

    public String getCard_refund_price() {
        return card_refund_price;
    }

    public void setCard_refund_price(String card_refund_price) {
        this.card_refund_price = card_refund_price;
    }

    public String getCard_discount() {
        return card_discount;
    }

    /**
     * Returns the raw float; any rounding for display, such as to two decimal places, is left to
     * the caller.
     */
    public float getPt_card_discount() {
        return pt_card_discount;
    }

    public void setPt_card_discount(float pt_card_discount) {
        this.pt_card_discount = pt_card_discount;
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

    public String getIs_card_refund() {
        return is_card_refund;
    }

    public void setIs_card_refund(String is_card_refund) {
        this.is_card_refund = is_card_refund;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public void setCard_discount(String card_discount) {
        this.card_discount = card_discount;
    }

    public String getOrder_mer_reduce_discount() {
        return order_mer_reduce_discount;
    }

    public void setOrder_mer_reduce_discount(String order_mer_reduce_discount) {
        this.order_mer_reduce_discount = order_mer_reduce_discount;
    }

    public String getWm_dining_nums() {
        return wm_dining_nums;
    }

    public void setWm_dining_nums(String wm_dining_nums) {
        this.wm_dining_nums = wm_dining_nums;
    }

    public String getWm_refund_fee() {
        return wm_refund_fee;
    }

    public void setWm_refund_fee(String wm_refund_fee) {
        this.wm_refund_fee = wm_refund_fee;
    }

    /**
     * Returns the stored list or null; no empty list is substituted.
     */
    public List<String> getWm_refuse_reasons_list() {
        return wm_refuse_reasons_list;
    }

    public void setWm_refuse_reasons_list(List<String> wm_refuse_reasons_list) {
        this.wm_refuse_reasons_list = wm_refuse_reasons_list;
    }

    public String getOrder_actual_price() {
        return order_actual_price;
    }

    public void setOrder_actual_price(String order_actual_price) {
        this.order_actual_price = order_actual_price;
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

    public String getWm_mer_price() {
        return wm_mer_price;
    }

    public void setWm_mer_price(String wm_mer_price) {
        this.wm_mer_price = wm_mer_price;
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

    public String getPotential_money() {
        return potential_money;
    }

    public void setPotential_money(String potential_money) {
        this.potential_money = potential_money;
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
     * Returns the nested NoTagsBean, or null when noTags was absent from the response.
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

    /**
     * Returns 0 both for an explicit 0 and for a missing consume_space key.
     */
    public int getConsume_space() {
        return consume_space;
    }

    public void setConsume_space(int consume_space) {
        this.consume_space = consume_space;
    }

    public String getPotential_price() {
        return potential_price;
    }

    public void setPotential_price(String potential_price) {
        this.potential_price = potential_price;
    }

    public int getPotential_btn() {
        return potential_btn;
    }

    public void setPotential_btn(int potential_btn) {
        this.potential_btn = potential_btn;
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

    public String getWm_discount_price() {
        return wm_discount_price;
    }

    public String getOrder_refund_price() {
        return order_refund_price;
    }

    public void setOrder_refund_price(String order_refund_price) {
        this.order_refund_price = order_refund_price;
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

    public void setWm_discount_price(String wm_discount_price) {
        this.wm_discount_price = wm_discount_price;
    }

    public String getWm_actual_price() {
        return wm_actual_price;
    }

    public void setWm_actual_price(String wm_actual_price) {
        this.wm_actual_price = wm_actual_price;
    }

    public int getWm_goods_nums() {
        return wm_goods_nums;
    }

    public void setWm_goods_nums(int wm_goods_nums) {
        this.wm_goods_nums = wm_goods_nums;
    }

    public String getWm_refuse_reason() {
        return wm_refuse_reason;
    }

    public void setWm_refuse_reason(String wm_refuse_reason) {
        this.wm_refuse_reason = wm_refuse_reason;
    }

    /**
     * Returns null unless the response carried a kemm_info object, so chained calls into
     * KemmInfoBean need a null check.
     */
    public KemmInfoBean getKemm_info() {
        return kemm_info;
    }

    public void setKemm_info(KemmInfoBean kemm_info) {
        this.kemm_info = kemm_info;
    }

    public int getWm_status() {
        return wm_status;
    }

    public void setWm_status(int wm_status) {
        this.wm_status = wm_status;
    }

    /**
     * Returns the stored list by reference; adding a tag through it changes this object's
     * member_tags.
     */
    public List<String> getMember_tags() {
        return member_tags;
    }

    public void setMember_tags(List<String> member_tags) {
        this.member_tags = member_tags;
    }

    public List<FavoriteBean> getFavorite() {
        return favorite;
    }

    public void setFavorite(List<FavoriteBean> favorite) {
        this.favorite = favorite;
    }

    public List<WgGoodsBean> getWg_goods() {
        return wg_goods;
    }

    public void setWg_goods(List<WgGoodsBean> wg_goods) {
        this.wg_goods = wg_goods;
    }

    /**
     * Returns null when the response had no d_order_info object, so a call such as
     * getD_order_info().getPay_status() must check for null first.
     */
    public DOrderInfoBean getD_order_info() {
        return d_order_info;
    }

    public void setD_order_info(DOrderInfoBean d_order_info) {
        this.d_order_info = d_order_info;
    }

    /**
     * Holds a page count and a list of tag strings; pages is an int, so it reads 0 when the key is
     * absent, while tags stays null.
     */
    public static class NoTagsBean implements Serializable {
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

        @Override
        public String toString() {
            // For example, pages 2 and tags [a, b] give NoTagsBean{pages=2, tags=[a, b]}; a null
            // list prints as tags=null.
            return "NoTagsBean{" +
                    "pages=" + pages +
                    ", tags=" + tags +
                    '}';
        }
    }

    /**
     * Three Strings per entry; the outer favorite list holds one of these for each element of its
     * JSON array.
     */
    public static class FavoriteBean implements Serializable {
        private String id;
        private String name;
        private String img;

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

        @Override
        public String toString() {
            // For example, id 7, name Tea and a null img give FavoriteBean{id='7', name='Tea',
            // img='null'}, so a null prints the same as the text null.
            return "FavoriteBean{" +
                    "id='" + id + '\'' +
                    ", name='" + name + '\'' +
                    ", img='" + img + '\'' +
                    '}';
        }
    }

    /**
     * One goods line with a name, an int count and a String price; a missing nums reads as 0,
     * while a missing price stays null.
     */
    public static class WgGoodsBean implements Serializable {
        private String name;
        private int nums;
        private String price;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getNums() {
            return nums;
        }

        public void setNums(int nums) {
            this.nums = nums;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        @Override
        public String toString() {
            // For example, name Rice, nums 2 and price 12.50 give WgGoodsBean{name='Rice',
            // nums='2', price=12.50}; the int count is wrapped in quotes and the String price is
            // not.
            return "WgGoodsBean{" +
                    "name='" + name + '\'' +
                    ", nums='" + nums + '\'' +
                    ", price=" + price +
                    '}';
        }
    }

    /**
     * Read from the kemm_info object; its order_num and is_refund come from inside that object and
     * are independent of the top-level fields with the same names.
     */
    public static class KemmInfoBean implements Serializable {
        /**
         * StoreInfo, KemmInfoBean and DOrderInfoBean each carry a create_time read from their own
         * JSON object; none is compared with another here.
         */
        private String create_time;

        private String id;
        private String merchant_id;
        private String shop_id;
        private String shop_name;
        private String round_id;
        private String order_id;
        private String order_num;
        private String kemm_merchant_activity_id; //返现规则主键
        private String recommend_openid; //获得返现的用户openid
        /**
         * A distinct key from recommend_openid and from the top-level openid; all three are kept
         * as separate Strings.
         */
        private String open_id;
        /**
         * total_fee and total_amount_paid are separate keys; no relation between them is enforced
         * or computed here.
         */
        private String total_fee;
        private String total_amount_paid; //实际支付
        private String dianlf_sum_commission; //平台分成总和
        private String pre_deposit_total_money; //预存款总和
        private String is_refund; //是否退款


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
     * Output follows field order from member_id through food_list; a field added to the class
     * appears here only if a line is added for it.
     */
    @Override
    public String toString() {
        // Built by plain concatenation: null Strings print as 'null' inside the quotes, ints and
        // the float print as numbers, and lists and nested beans use their own toString. As a
        // result, noTags, favorite and wg_goods show their fields, while kemm_info shows only a
        // class name and hash.
        return "ShopFansDetailsNewEntity{" +
                "member_id='" + member_id + '\'' +
                ", openid='" + openid + '\'' +
                ", member_name='" + member_name + '\'' +
                ", member_phone='" + member_phone + '\'' +
                ", member_birthday='" + member_birthday + '\'' +
                ", member_invoice='" + member_invoice + '\'' +
                ", member_remark='" + member_remark + '\'' +
                ", number='" + number + '\'' +
                ", noTags=" + noTags +
                ", headimgurl='" + headimgurl + '\'' +
                ", sex='" + sex + '\'' +
                ", spendNums='" + spendNums + '\'' +
                ", spendFee='" + spendFee + '\'' +
                ", order_time='" + order_time + '\'' +
                ", order_actual_price='" + order_actual_price + '\'' +
                ", order_num='" + order_num + '\'' +
                ", spendTime='" + spendTime + '\'' +
                ", platform='" + platform + '\'' +
                ", return_customer='" + return_customer + '\'' +
                ", consume_space=" + consume_space +
                ", potential_price='" + potential_price + '\'' +
                ", potential_money='" + potential_money + '\'' +
                ", potential_btn=" + potential_btn +
                ", wm_address='" + wm_address + '\'' +
                ", wm_remark='" + wm_remark + '\'' +
                ", wm_invoice='" + wm_invoice + '\'' +
                ", dlf_commission='" + dlf_commission + '\'' +
                ", wm_ordertime='" + wm_ordertime + '\'' +
                ", wm_sendtime='" + wm_sendtime + '\'' +
                ", wm_box_price='" + wm_box_price + '\'' +
                ", wm_refund_fee='" + wm_refund_fee + '\'' +
                ", wm_mer_price='" + wm_mer_price + '\'' +
                ", wm_shipping_fee='" + wm_shipping_fee + '\'' +
                ", wm_discount_price='" + wm_discount_price + '\'' +
                ", wm_actual_price='" + wm_actual_price + '\'' +
                ", wm_goods_nums=" + wm_goods_nums +
                ", wm_refuse_reason='" + wm_refuse_reason + '\'' +
                ", wm_status=" + wm_status +
                ", order_refund_price='" + order_refund_price + '\'' +
                ", order_channel='" + order_channel + '\'' +
                ", order_price='" + order_price + '\'' +
                ", order_mer_discount='" + order_mer_discount + '\'' +
                ", order_mer_reduce_discount='" + order_mer_reduce_discount + '\'' +
                ", wm_mer_redice_price='" + wm_mer_redice_price + '\'' +
                ", wm_dining_nums='" + wm_dining_nums + '\'' +
                ", member_tags=" + member_tags +
                ", favorite=" + favorite +
                ", wg_goods=" + wg_goods +
                ", wm_refuse_reasons_list=" + wm_refuse_reasons_list +
                ", member_flag='" + member_flag + '\'' +
                ", card_remain='" + card_remain + '\'' +
                ", card_fee='" + card_fee + '\'' +
                ", card_refund_price='" + card_refund_price + '\'' +
                ", card_type='" + card_type + '\'' +
                ", card_discount='" + card_discount + '\'' +
                ", pt_card_discount=" + pt_card_discount +
                ", actual_price='" + actual_price + '\'' +
                ", stick_code='" + stick_code + '\'' +
                ", qrcode_no='" + qrcode_no + '\'' +
                ", handle_account='" + handle_account + '\'' +
                ", kemm_back_price='" + kemm_back_price + '\'' +
                ", card_discount_fee='" + card_discount_fee + '\'' +
                ", kemm_info=" + kemm_info +
                ", is_card_refund='" + is_card_refund + '\'' +
                ", is_refund='" + is_refund + '\'' +
                ", delivery_fee='" + delivery_fee + '\'' +
                ", open_ele='" + open_ele + '\'' +
                ", delivery_type='" + delivery_type + '\'' +
                ", delivery_status='" + delivery_status + '\'' +
                ", food_list=" + food_list +
                '}';
    }
    public static class DOrderInfoBean implements Serializable {
        private String  id; //主键
        private String  merchant_id;//商户平台id
        private String  shop_id;
        private String  wechat_id;
        private String  deviceid;
        /**
         * Reads JSON key order_channel into order_channelX; without this annotation Gson would
         * look for a key named order_channelX and leave the field null.
         */
        @SerializedName("order_channel")
        private String  order_channelX;
        private String  wm_order_id;//外卖订单
        /**
         * The same mapping for order_num; the getter and setter keep the X suffix, so code calls
         * getOrder_numX even though the key is order_num.
         */
        @SerializedName("order_num")
        private String  order_numX;
        /**
         * None of total_price, the discount fields and actual_priceX is computed from the others
         * here; each holds what the JSON sent, so a display that needs them to add up must check
         * that itself.
         */
        private String  total_price;
        /**
         * actual_price inside d_order_info lands here, separate from the outer actual_price field
         * read at the top level.
         */
        @SerializedName("actual_price")
        private String actual_priceX;//最终支付
        private String  merchant_total_discount_price;//租户总优惠
        private String  discount_price;//平台优惠
        private String  dlf_discount_price;
        private String  merchant_discount_price;//商家优惠
        private String  merchant_reduce_price;//商家立减金额
        private String  discount_type;
        private String  pay_status;//订单支付状态
        private String  pay_type;//订单支付类型
        private String  pay_code;
        private String  shop_name;
        private String  merchant_name;
        /**
         * Maps handle_account; the X name gives this field a different Java name from the outer
         * handle_account while the JSON key stays the same.
         */
        @SerializedName("handle_account")
        private String handle_accountX;//经办人

        private String  instore_status;
        private String  merchant_reduce_id;
        private String  record_id;
        private String  dlf_record_id; //平台优惠记录
        /**
         * qrcode_no here and stick_code below follow the same mapping. Java serialization, unlike
         * Gson, uses the Java field names, so renaming these fields changes the serialized form.
         */
        @SerializedName("qrcode_no")
        private String qrcode_noX; //二维码编号
        @SerializedName("stick_code")
        private String stick_codeX;//贴码编号
        private String  create_time;

        /**
         * A String flag, so a missing key gives null and callers compare text rather than a
         * boolean.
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

        /**
         * Named after the Java field, not after the JSON key order_channel that fills it.
         */
        public String getOrder_channelX() {
            return order_channelX;
        }

        public void setOrder_channelX(String order_channelX) {
            this.order_channelX = order_channelX;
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

        public String getOrder_numX() {
            return order_numX;
        }

        public void setOrder_numX(String order_numX) {
            this.order_numX = order_numX;
        }

        public String getTotal_price() {
            return total_price;
        }

        public void setTotal_price(String total_price) {
            this.total_price = total_price;
        }

        /**
         * Returns the actual_price read from inside d_order_info; the outer getActual_price
         * returns the top-level one, and the two can differ.
         */
        public String getActual_priceX() {
            return actual_priceX;
        }

        public void setActual_priceX(String actual_priceX) {
            this.actual_priceX = actual_priceX;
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

        public String getHandle_accountX() {
            return handle_accountX;
        }

        public void setHandle_accountX(String handle_accountX) {
            this.handle_accountX = handle_accountX;
        }

        public String getQrcode_noX() {
            return qrcode_noX;
        }

        public void setQrcode_noX(String qrcode_noX) {
            this.qrcode_noX = qrcode_noX;
        }

        public String getStick_codeX() {
            return stick_codeX;
        }

        public void setStick_codeX(String stick_codeX) {
            this.stick_codeX = stick_codeX;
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
}
