/*
 * One element of an activity description in the shape the request JSON expects: a meta_type code
 * and the text or media URL that code describes.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 最后转换成接口提交格式的json数据
 */

public class DescToJsonBean implements Parcelable {
    public String meta_type;//String 元数据类型：0文本，1图片，2视频
    public String content;//String	内容 文本：文字内容；图片：图片url；视频：视频url

    public DescToJsonBean(Parcel in) {
        meta_type = in.readString();
        content = in.readString();
    }

    /**
     * Leaves both fields null, so a caller must set meta_type and content before the bean is
     * converted or parcelled.
     */
    public DescToJsonBean() {
    }

    public static final Creator<DescToJsonBean> CREATOR = new Creator<DescToJsonBean>() {
        @Override
        public DescToJsonBean createFromParcel(Parcel in) {
            return new DescToJsonBean(in);
        }

        @Override
        public DescToJsonBean[] newArray(int size) {
            return new DescToJsonBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, meta_type then content, is also relied on by EditActivityBean when it
        // parcels its meta_list.
        dest.writeString(meta_type);
        dest.writeString(content);
    }
}
