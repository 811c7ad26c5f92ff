/*
 * Holds one row of a group activity list: the H5 page, poster and QR code addresses, dates, the
 * rejection reason, counts of successful, in-progress and failed teams, settled order count and
 * amount, the status code and creator_group_id. It is a Parcelable through sixteen strings that
 * are written and read in the same fixed order.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

public class GroupListBean implements Parcelable {
    public String activity_url;//H5拼团活动详情地址
    public String id;//拼团id
    public String name;//String	活动名称
    public String start_date;//Datetime 开始时间
    public String end_date;//Datetime 结束时间
    public String examine_reason;//String 驳回原因
    public String poster_url;//String	拼团活动海报地址
    public String qrcode_url;//String	拼团活动海报地址二维码
    /**
     * The counts arrive as strings. A caller that sums or compares them must parse them first, and
     * a null or non-numeric value will fail to parse.
     */
    public String team_success_total;//Decimal		成功拼团数
    public String teaming_total;//	Decimal		拼团中数
    public String team_fail_total;//	Decimal		已失败数
    public String checkouted_order_total;//	Decimal		已结算订单页总数
    public String team_success_order;//	Decimal		成团订单总数（总数，包含未领取成功前的成团）
    public String checkouted_order_money;//	Decimal		已结算订单总金额
    public String activity_status;//	String	活动运营状态：1、领取中，2、领取失败，3、领取成功，4、待结算，5、已结算
    /**
     * Kept apart from id. Nothing in this class compares or links the two.
     */
    public String creator_group_id;//	String	当前店铺、微店铺其所属商户创建的拼团id

    /**
     * Must mirror writeToParcel field for field. The sixteen readString calls have no names in the
     * parcel, only positions.
     */
    protected GroupListBean(Parcel in) {
        activity_url = in.readString();
        id = in.readString();
        name = in.readString();
        start_date = in.readString();
        end_date = in.readString();
        examine_reason = in.readString();
        poster_url = in.readString();
        qrcode_url = in.readString();
        team_success_total = in.readString();
        teaming_total = in.readString();
        team_fail_total = in.readString();
        checkouted_order_total = in.readString();
        team_success_order = in.readString();
        checkouted_order_money = in.readString();
        activity_status = in.readString();
        creator_group_id = in.readString();
    }

    public static final Creator<GroupListBean> CREATOR = new Creator<GroupListBean>() {
        @Override
        public GroupListBean createFromParcel(Parcel in) {
            return new GroupListBean(in);
        }

        @Override
        public GroupListBean[] newArray(int size) {
            return new GroupListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored. Each field is written as a nullable string in declaration order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(activity_url);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(examine_reason);
        dest.writeString(poster_url);
        dest.writeString(qrcode_url);
        dest.writeString(team_success_total);
        dest.writeString(teaming_total);
        dest.writeString(team_fail_total);
        dest.writeString(checkouted_order_total);
        dest.writeString(team_success_order);
        dest.writeString(checkouted_order_money);
        dest.writeString(activity_status);
        dest.writeString(creator_group_id);
    }
}
