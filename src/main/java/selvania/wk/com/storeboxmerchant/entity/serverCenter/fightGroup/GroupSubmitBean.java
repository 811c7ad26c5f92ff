/*
 * Collects the fields of a group activity create or edit form as plain strings. Data that
 * EditActivityBean holds as lists appears here flattened: meta_item carries a JSON array of
 * description elements, and allow_shop_ids carries the allowed shops as a single string. It
 * parcels eighteen strings in declaration order. The public no-argument constructor lets a caller
 * set the fields one at a time.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupSubmitBean implements Parcelable {
    public String operate_type;
    /**
     * Only needed when editing an existing activity. Left null for a new one, it is still
     * parcelled and comes back as null.
     */
    public String id;//String 活动id（编辑时需要）
    public String name;//String 用于标识的活动名称
    public String phone;//	String	手机号码
    public String content;//	String	详细内容
    /**
     * Holds the JSON text itself, not a list, so any DescToJsonBean list must be turned into a
     * string before it is set here.
     */
    public String meta_item;//	json array	详情描述
    public String start_date;//Datetime 活动开始时间
    public String end_date;//Datetime 活动结束时间
    public String buy_type;//Decimal 参团方式，1、开团自动参团，2、必须经他人分享
    public String share_img;//活动发布之后分享图
    public String allow_shop_ids;//商品允许的参团店铺
    public String origin_price;//Decimal 原价
    public String discount_price;//Decimal 折扣价格
    public String person_num;//Decimal 最少多少人成团
    public String grouper_discount_price;//Decimal 发起者优惠
    public String commodity_num;//Decimal 商品件数 主商品20件
    public String make_group_time;//Decimal 成团时间
    public String checkout_time;//Decimal 结算时间

    /**
     * Reads in declaration order, starting with operate_type. writeToParcel must keep exactly this
     * sequence.
     */
    public GroupSubmitBean(Parcel in) {
        operate_type = in.readString();
        id = in.readString();
        name = in.readString();
        phone = in.readString();
        content = in.readString();
        meta_item = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        buy_type = in.readString();
        share_img = in.readString();
        allow_shop_ids = in.readString();
        origin_price = in.readString();
        discount_price = in.readString();
        person_num = in.readString();
        grouper_discount_price = in.readString();
        commodity_num = in.readString();
        make_group_time = in.readString();
        checkout_time = in.readString();
    }

    /**
     * Leaves every field null until it is set.
     */
    public GroupSubmitBean() {
    }

    public static final Creator<GroupSubmitBean> CREATOR = new Creator<GroupSubmitBean>() {
        @Override
        public GroupSubmitBean createFromParcel(Parcel in) {
            return new GroupSubmitBean(in);
        }

        @Override
        public GroupSubmitBean[] newArray(int size) {
            return new GroupSubmitBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // operate_type is written first, ahead of id, to match the constructor.
        dest.writeString(operate_type);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(content);
        dest.writeString(meta_item);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(buy_type);
        dest.writeString(share_img);
        dest.writeString(allow_shop_ids);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeString(person_num);
        dest.writeString(grouper_discount_price);
        dest.writeString(commodity_num);
        dest.writeString(make_group_time);
        dest.writeString(checkout_time);
    }
}
