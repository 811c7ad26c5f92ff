/*
 * Plain holder for merchant start-up data: permission flags, sub-merchant account fields, sound
 * settings, group id, shop id and count, message count and header image URL. All fields are
 * strings with paired getters and setters. Nothing converts the numeric-looking fields, so callers
 * must parse counts such as shop_count or new_msg_count themselves.
 */
package selvania.wk.com.storeboxmerchant.entity;

public class StartEntity {

	/**
	 * Flags like this one are strings, so any check against a value must compare text. An unset
	 * field is null rather than a default.
	 */
	private String is_refund_power;
	private String headimgurl;

	/**
	 * The four sub_merchant fields also appear in UserInitDataEntity with the same names and
	 * types.
	 */
	private String sub_merchant_status;
	private String sub_merchant_account;
	private String sub_merchant_open_time;
	private String sub_merchant_effect_time;

	private String refund_agreement;
	/**
	 * A count kept as text. Integer.parseInt throws NumberFormatException on null or non-numeric
	 * content, so guard before parsing.
	 */
	private String new_msg_count;
	private String group_id;
	private String wmorder_sound_status;
	private String merchant_industry;
	private String shop_id;
	private String shop_count;
	/**
	 * sound_status and wmorder_sound_status are independent strings; setting one leaves the other
	 * untouched.
	 */
	private String sound_status;
	private String waimai_power;

	public String getWaimai_power() {
		return waimai_power;
	}

	public void setWaimai_power(String waimai_power) {
		this.waimai_power = waimai_power;
	}

	public String getSound_status() {
		return sound_status;
	}

	public void setSound_status(String sound_status) {
		this.sound_status = sound_status;
	}

	public String getIs_refund_power() {
		return is_refund_power;
	}

	public void setIs_refund_power(String is_refund_power) {
		this.is_refund_power = is_refund_power;
	}

	public String getHeadimgurl() {
		return headimgurl;
	}

	public void setHeadimgurl(String headimgurl) {
		this.headimgurl = headimgurl;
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

	public String getNew_msg_count() {
		return new_msg_count;
	}

	public void setNew_msg_count(String new_msg_count) {
		this.new_msg_count = new_msg_count;
	}

	public String getGroup_id() {
		return group_id;
	}

	public void setGroup_id(String group_id) {
		this.group_id = group_id;
	}

	public String getMerchant_industry() {
		return merchant_industry;
	}

	public void setMerchant_industry(String merchant_industry) {
		this.merchant_industry = merchant_industry;
	}

	public String getWmorder_sound_status() {
		return wmorder_sound_status;
	}

	public void setWmorder_sound_status(String wmorder_sound_status) {
		this.wmorder_sound_status = wmorder_sound_status;
	}

	public String getShop_id() {
		return shop_id;
	}

	public void setShop_id(String shop_id) {
		this.shop_id = shop_id;
	}

	public String getShop_count() {
		return shop_count;
	}

	public void setShop_count(String shop_count) {
		this.shop_count = shop_count;
	}

	/**
	 * toString covers only the first nine fields, in declaration order. wmorder_sound_status,
	 * merchant_industry, shop_id, shop_count, sound_status and waimai_power are left out, so log
	 * lines built from it won't show them.
	 */
	@Override
	public String toString() {
		return "StartEntity{" +
				"is_refund_power='" + is_refund_power + '\'' +
				", headimgurl='" + headimgurl + '\'' +
				", sub_merchant_status='" + sub_merchant_status + '\'' +
				", sub_merchant_account='" + sub_merchant_account + '\'' +
				", sub_merchant_open_time='" + sub_merchant_open_time + '\'' +
				", sub_merchant_effect_time='" + sub_merchant_effect_time + '\'' +
				", refund_agreement='" + refund_agreement + '\'' +
				", new_msg_count='" + new_msg_count + '\'' +
				", group_id='" + group_id + '\'' +
				'}';
	}
}
