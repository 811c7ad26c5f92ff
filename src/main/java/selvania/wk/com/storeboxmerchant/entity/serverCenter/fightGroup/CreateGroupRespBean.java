/*
 * Carries six string fields describing a created group activity: its id, name, cover photo, share
 * QR code URL and the two shop identifiers. It is a Parcelable, and the Parcel constructor and
 * writeToParcel move the strings in one shared order.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

public class CreateGroupRespBean implements Parcelable {
    public String  id;//	String	邀请码
    public String name;//	String	活动名称
    public String photo;//	String	活动封面
    public String qrcode_url;//	String	分享二维码
    public String shop_id;//String	创建组织的店铺
    public String shop_rel_id;//String	创建组织的商户与店铺关联

    /**
     * The read order must match writeToParcel exactly. A mismatch shifts each later string into
     * the wrong field without raising any error.
     */
    protected CreateGroupRespBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        photo = in.readString();
        qrcode_url = in.readString();
        shop_id = in.readString();
        shop_rel_id = in.readString();
    }

    public static final Creator<CreateGroupRespBean> CREATOR = new Creator<CreateGroupRespBean>() {
        @Override
        public CreateGroupRespBean createFromParcel(Parcel in) {
            return new CreateGroupRespBean(in);
        }

        @Override
        public CreateGroupRespBean[] newArray(int size) {
            return new CreateGroupRespBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes id, name, photo, qrcode_url, shop_id and shop_rel_id in the order the constructor
     * reads them. Null values come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(qrcode_url);
        dest.writeString(shop_id);
        dest.writeString(shop_rel_id);
    }
}
