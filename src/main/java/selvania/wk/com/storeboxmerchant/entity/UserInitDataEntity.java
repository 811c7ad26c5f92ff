/*
 * Holds the merchant's initial user data: account id, sub-merchant fields, refund agreement,
 * message-setting, password and account status, profile details, shop id and count, and feature
 * and sound flags. Every field is a String with a plain getter and setter. There is no toString,
 * validation or conversion, so flags that the notes describe as 0/1 integers arrive and stay as
 * text.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class UserInitDataEntity {

	private String merchant_account_id;

	/**
	 * These four sub_merchant fields share names and types with those in StartEntity, so values
	 * can be copied across through matching getters and setters.
	 */
	private String sub_merchant_status;
	private String sub_merchant_account;
	private String sub_merchant_open_time;
	private String sub_merchant_effect_time;

	/**
	 * Status-style fields here are strings. A null value means the field was never set, not that
	 * it holds a default state.
	 */
	private String refund_agreement;
	private String msg_setting_status;
	private String pwd_status;
	private String account_status;

	/**
	 * headimgurl, clerk_name, merchant_name and merchant_phone are stored exactly as set, with no
	 * format or length checks.
	 */
	private String headimgurl;
	private String clerk_name;
	private String merchant_name;
	private String merchant_phone;
	private String shop_id;
	private String shop_count;
	/**
	 * new_msg_count and shop_count are counts kept as text. Integer.parseInt throws
	 * NumberFormatException on null or non-numeric values, so guard before parsing.
	 */
	private String new_msg_count;

	private String merchant_industry;
	private String instore_status;
	private String call_status;
	/**
	 * new_version_status also appears in UpdateAppEntity, where its note gives 0 for no update and
	 * 1 for an update.
	 */
	private String new_version_status;
	private String sound_status;
	/**
	 * sound_status and wmorder_sound_status are stored and read separately; setting one never
	 * changes the other.
	 */
	private String wmorder_sound_status;
	/**
	 * Despite the Integer note, the value is a String, so a membership check compares it with "1"
	 * as text rather than with the number 1.
	 */
	private String is_vip_merchant;//Integer 是否是营销会员 0否 1是
	private String waimai_power;//是否具备外卖权限
	/**
	 * Same name and type as the field in StartEntity. Test it against "1" as a string to match the
	 * note's meaning.
	 */
	private String is_refund_power;//0无退款权限 1有退款权限

	/**
	 * The accessors do not follow declaration order. Each getter only returns its field, so any
	 * unset field comes back as null.
	 */
	public String getIs_vip_merchant() {
		return is_vip_merchant;
	}

	public void setIs_vip_merchant(String is_vip_merchant) {
		this.is_vip_merchant = is_vip_merchant;
	}

	public String getMerchant_account_id() {
		return merchant_account_id;
	}

	public void setMerchant_account_id(String merchant_account_id) {
		this.merchant_account_id = merchant_account_id;
	}

	public String getMerchant_name() {
		return merchant_name;
	}

	public void setMerchant_name(String merchant_name) {
		this.merchant_name = merchant_name;
	}

	public String getMerchant_phone() {
		return merchant_phone;
	}

	public void setMerchant_phone(String merchant_phone) {
		this.merchant_phone = merchant_phone;
	}

	public String getSub_merchant_status() {
		return sub_merchant_status;
	}

	public void setSub_merchant_status(String sub_merchant_status) {
		this.sub_merchant_status = sub_merchant_status;
	}

	public String getSub_merchant_account() {
		return sub_merchant_account;
	}

	public void setSub_merchant_account(String sub_merchant_account) {
		this.sub_merchant_account = sub_merchant_account;
	}

	public String getSub_merchant_open_time() {
		return sub_merchant_open_time;
	}

	public void setSub_merchant_open_time(String sub_merchant_open_time) {
		this.sub_merchant_open_time = sub_merchant_open_time;
	}

	public String getSub_merchant_effect_time() {
		return sub_merchant_effect_time;
	}

	public void setSub_merchant_effect_time(String sub_merchant_effect_time) {
		this.sub_merchant_effect_time = sub_merchant_effect_time;
	}

	public String getRefund_agreement() {
		return refund_agreement;
	}

	public void setRefund_agreement(String refund_agreement) {
		this.refund_agreement = refund_agreement;
	}

	public String getPwd_status() {
		return pwd_status;
	}

	public void setPwd_status(String pwd_status) {
		this.pwd_status = pwd_status;
	}

	public String getAccount_status() {
		return account_status;
	}

	public void setAccount_status(String account_status) {
		this.account_status = account_status;
	}

	public String getMsg_setting_status() {
		return msg_setting_status;
	}

	public void setMsg_setting_status(String msg_setting_status) {
		this.msg_setting_status = msg_setting_status;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
	}

	public String getClerk_name() {
		return clerk_name;
	}

	public void setClerk_name(String clerk_name) {
		this.clerk_name = clerk_name;
	}

	public String getSound_status() {
		return sound_status;
	}

	public void setSound_status(String sound_status) {
		this.sound_status = sound_status;
	}

	public String getWmorder_sound_status() {
		return wmorder_sound_status;
	}

	public void setWmorder_sound_status(String wmorder_sound_status) {
		this.wmorder_sound_status = wmorder_sound_status;
	}

	public String getIs_refund_power() {
		return is_refund_power;
	}

	public void setIs_refund_power(String is_refund_power) {
		this.is_refund_power = is_refund_power;
	}

	public String getNew_msg_count() {
		return new_msg_count;
	}

	public void setNew_msg_count(String new_msg_count) {
		this.new_msg_count = new_msg_count;
	}

	public String getMerchant_industry() {
		return merchant_industry;
	}

	public void setMerchant_industry(String merchant_industry) {
		this.merchant_industry = merchant_industry;
	}

	public String getWaimai_power() {
		return waimai_power;
	}

	public void setWaimai_power(String waimai_power) {
		this.waimai_power = waimai_power;
	}

	public String getShop_count() {
		return shop_count;
	}

	public void setShop_count(String shop_count) {
		this.shop_count = shop_count;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getNew_version_status() {
		return new_version_status;
	}

	public void setNew_version_status(String new_version_status) {
		this.new_version_status = new_version_status;
	}

	public String getCall_status() {
		return call_status;
	}

	public void setCall_status(String call_status) {
		this.call_status = call_status;
	}

	public String getInstore_status() {
		return instore_status;
	}

	public void setInstore_status(String instore_status) {
		this.instore_status = instore_status;
	}
}
