/*
 * Represents one shop offered in a selection of shops that support a group activity, with isSelect
 * recording whether it is chosen. It is a Parcelable, and the flag travels as a single byte.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 选择支持拼团的店铺bean类
 */

public class SupportStoreBean implements Parcelable {
    public String id;
    public String name;
    public boolean isSelect;

    protected SupportStoreBean(Parcel in) {
        id = in.readString();
        name = in.readString();
        // Any non-zero byte reads as true. writeToParcel writes 1 for true and 0 for false, so a
        // round trip keeps the selection.
        isSelect = in.readByte() != 0;
    }

    public static final Creator<SupportStoreBean> CREATOR = new Creator<SupportStoreBean>() {
        @Override
        public SupportStoreBean createFromParcel(Parcel in) {
            return new SupportStoreBean(in);
        }

        @Override
        public SupportStoreBean[] newArray(int size) {
            return new SupportStoreBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeByte((byte) (isSelect ? 1 : 0));
    }
}
