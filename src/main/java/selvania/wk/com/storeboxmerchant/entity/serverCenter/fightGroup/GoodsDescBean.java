/*
 * Describes one entry of goods description content. itemType picks which of textDesc, vidioUrl or
 * picUrl applies, using the codes in the class comment. It parcels as one int followed by three
 * strings.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * itemType item(选择商品)的类型   0=文本，1=本地图片 ，2=网络图片，3=本地视频，4=网络视频
 */

public class GoodsDescBean implements Parcelable {
    /**
     * Defaults to 0 when the no-argument constructor is used, which is the text type in the class
     * comment's codes.
     */
    public int itemType;
    public String textDesc;
    public String vidioUrl;
    public String picUrl;

    /**
     * Reads the int first and then the strings, matching writeToParcel. Reading the int in any
     * other position would corrupt every field.
     */
    public GoodsDescBean(Parcel in) {
        itemType = in.readInt();
        textDesc = in.readString();
        vidioUrl = in.readString();
        picUrl = in.readString();
    }

    /**
     * Leaves the three strings null and itemType at 0.
     */
    public GoodsDescBean() {
    }

    public static final Creator<GoodsDescBean> CREATOR = new Creator<GoodsDescBean>() {
        @Override
        public GoodsDescBean createFromParcel(Parcel in) {
            return new GoodsDescBean(in);
        }

        @Override
        public GoodsDescBean[] newArray(int size) {
            return new GoodsDescBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(itemType);
        dest.writeString(textDesc);
        dest.writeString(vidioUrl);
        dest.writeString(picUrl);
    }
}
