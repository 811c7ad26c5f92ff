/*
 * Holds an activity as loaded for editing: name, photo and share image, a list of DescToJsonBean
 * description elements, dates, join mode, the ids of shops allowed to join, prices and group
 * rules. It is a Parcelable. Lists are written with writeTypedList and writeStringList and read
 * back with createTypedArrayList and createStringArrayList. A null list is written as a marker and
 * reads back as null.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class EditActivityBean extends BaseResult implements Parcelable {
    public String     id;//String 邀请码
    public String     name;//String 用于标识的活动名称
    public String     photo;//String 活动头像
    public List<DescToJsonBean> meta_list;//活动描述元素
    public String     share_img;//String 分享封面图
    public String     start_date;//Datetime 活动开始时间
    public String     end_date;//Datetime 活动结束时间
    public String     buy_type;//Decimal 参团方式，1、开团自动参团，2、必须经他人分享
    public List<String> allow_shop_id_list;//商品允许的参团店铺
    public String     origin_price;//Decimal 原价
    public String     discount_price;//Decimal 折扣价格
    public String     person_num;//Decimal 最少多少人成团
    public String     grouper_discount_price;//Decimal 发起者优惠
    public String     commodity_num;//Decimal 商品件数 主商品20件
    public String     make_group_time;//Decimal 成团时间
    public String     checkout_time;//Decimal 结算时间

    /**
     * The parcel order differs from the field declaration order: share_img is read after buy_type,
     * not after meta_list. writeToParcel uses the same order, so both methods must change
     * together.
     */
    protected EditActivityBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        photo = in.readString();
        // Rebuilds each element through DescToJsonBean.CREATOR, so DescToJsonBean's own read and
        // write order must also stay in step.
        meta_list = in.createTypedArrayList(DescToJsonBean.CREATOR);
        start_date = in.readString();
        end_date = in.readString();
        buy_type = in.readString();
        share_img = in.readString();
        // Reads back a plain list of shop id strings. Null entries stay null.
        allow_shop_id_list = in.createStringArrayList();
        origin_price = in.readString();
        discount_price = in.readString();
        person_num = in.readString();
        grouper_discount_price = in.readString();
        commodity_num = in.readString();
        make_group_time = in.readString();
        checkout_time = in.readString();
    }

    public static final Creator<EditActivityBean> CREATOR = new Creator<EditActivityBean>() {
        @Override
        public EditActivityBean createFromParcel(Parcel in) {
            return new EditActivityBean(in);
        }

        @Override
        public EditActivityBean[] newArray(int size) {
            return new EditActivityBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is not used by these writes. Each meta_list element is flattened by
     * DescToJsonBean.writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeTypedList(meta_list);
        dest.writeString(start_date);
        dest.writeString(end_date);
        dest.writeString(buy_type);
        dest.writeString(share_img);
        dest.writeStringList(allow_shop_id_list);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeString(person_num);
        dest.writeString(grouper_discount_price);
        dest.writeString(commodity_num);
        dest.writeString(make_group_time);
        dest.writeString(checkout_time);
    }
}
