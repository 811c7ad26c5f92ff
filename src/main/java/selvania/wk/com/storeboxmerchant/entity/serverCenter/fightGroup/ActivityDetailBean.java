/*
 * Holds the details of one group-buying activity as twenty-one text fields: schedule, join mode,
 * prices, group rules, status and team and order totals. It is a Parcelable so Android can copy it
 * between components. writeToParcel writes the strings in a fixed order, and the Parcel
 * constructor reads them back in that same order, so CREATOR can rebuild an equal copy. Dates,
 * amounts and the status code all stay strings, so any parsing or arithmetic happens wherever they
 * are read.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class ActivityDetailBean extends BaseResult implements Parcelable {
    public String     id;//String 邀请码
    public String     name;//String 活动名称
    public String     start_date;//Datetime 活动开始时间
    public String     end_date;//Datetime 活动结束时间
    public String     buy_type;
    public String     allow_shop_names;
    public String     origin_price;//Decimal 原价
    public String     discount_price;//Decimal 折扣价格
    public String     person_num;//Decimal 最少多少人成团
    public String     grouper_discount_price;
    public String     commodity_num;
    public String     make_group_time;
    public String     checkout_time;
    public String     create_time;//Datetime 创建时间
    /**
     * Held as text. A caller that needs the status code as a number has to parse it, and a null
     * value cannot be parsed.
     */
    public String     activity_status;//String 活动运营状态： 1、领取中，2、领取失败，3、领取成功，4、待结算，5、已结算
    public String team_success_total;//Decimal 成功拼团数
    public String teaming_total;//	Decimal		拼团中数
    public String team_fail_total;//	Decimal		已失败数
    public String team_order_total;//	Decimal		拼团订单总数
    public String checkouted_order_total;//	Decimal	已结算订单总数
    public String checkouted_order_amount;//	Decimal	已结算金额

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Adding, removing or moving a
     * field must be done in both places, or every later field receives the wrong string.
     */
    protected ActivityDetailBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        buy_type = in.readString();
        allow_shop_names = in.readString();
        origin_price = in.readString();
        discount_price = in.readString();
        person_num = in.readString();
        grouper_discount_price = in.readString();
        commodity_num = in.readString();
        make_group_time = in.readString();
        checkout_time = in.readString();
        create_time = in.readString();
        activity_status = in.readString();
        team_success_total = in.readString();
        teaming_total = in.readString();
        team_fail_total = in.readString();
        team_order_total = in.readString();
        checkouted_order_total = in.readString();
        checkouted_order_amount = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances from a Parcel. newArray only allocates
     * an array of the given size filled with nulls.
     */
    public static final Creator<ActivityDetailBean> CREATOR = new Creator<ActivityDetailBean>() {
        @Override
        public ActivityDetailBean createFromParcel(Parcel in) {
            return new ActivityDetailBean(in);
        }

        @Override
        public ActivityDetailBean[] newArray(int size) {
            return new ActivityDetailBean[size];
        }
    };

    /**
     * Returns 0 because every field is a string and none holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. A null field is written as a null string and reads back as null, so a
     * round trip keeps nulls.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(buy_type);
        dest.writeString(allow_shop_names);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeString(person_num);
        dest.writeString(grouper_discount_price);
        dest.writeString(commodity_num);
        dest.writeString(make_group_time);
        dest.writeString(checkout_time);
        dest.writeString(create_time);
        dest.writeString(activity_status);
        dest.writeString(team_success_total);
        dest.writeString(teaming_total);
        dest.writeString(team_fail_total);
        dest.writeString(team_order_total);
        dest.writeString(checkouted_order_total);
        dest.writeString(checkouted_order_amount);
    }
}
