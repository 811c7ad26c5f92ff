/*
 * Holds what a share poster for a group activity shows: activity name and image, original and
 * discounted prices, QR code URL, and the merchant name, shop name and shop avatar. It extends
 * BaseResult without a type argument and is also a Parcelable. The constructor and writeToParcel
 * move its eight strings in the same fixed order.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter.fightGroup;

import android.os.Parcel;
import android.os.Parcelable;

import selvania.wk.com.storeboxmerchant.entity.BaseResult;

public class CreatePosterPaperBean extends BaseResult implements Parcelable {
    public String name;//String 拼团活动的名称
    public String photo;//String 活动海报图
    /**
     * Both prices stay as text. Nothing here parses, rounds or formats them.
     */
    public String origin_price;//String 商品原价
    public String discount_price;//String 商品优惠价
    public String qrcode_url;//String 二维码图地址
    public String merchant_name;//String 商户名称
    public String shop_name;//String 店铺名称
    public String shop_photo;//String 店铺头像

    /**
     * Must read in the same order writeToParcel writes: name, photo, the two prices, qrcode_url,
     * then merchant_name, shop_name and shop_photo.
     */
    protected CreatePosterPaperBean(Parcel in) {
        name = in.readString();
        photo = in.readString();
        origin_price = in.readString();
        discount_price = in.readString();
        qrcode_url = in.readString();
        merchant_name = in.readString();
        shop_name = in.readString();
        shop_photo = in.readString();
    }

    public static final Creator<CreatePosterPaperBean> CREATOR = new Creator<CreatePosterPaperBean>() {
        @Override
        public CreatePosterPaperBean createFromParcel(Parcel in) {
            return new CreatePosterPaperBean(in);
        }

        @Override
        public CreatePosterPaperBean[] newArray(int size) {
            return new CreatePosterPaperBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(photo);
        dest.writeString(origin_price);
        dest.writeString(discount_price);
        dest.writeString(qrcode_url);
        dest.writeString(merchant_name);
        dest.writeString(shop_name);
        dest.writeString(shop_photo);
    }
}
