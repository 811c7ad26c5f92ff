/*
 * Carries one printer's settings as nine public String fields and moves them across Android
 * Parcels. writeToParcel writes the fields in a fixed order and the Parcel constructor reads them
 * back in the same order. CREATOR is the static hook Android uses to rebuild instances from a
 * Parcel.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import android.os.Parcel;
import android.os.Parcelable;

public class PrinterSelectEntity implements Parcelable{
    public String id;
    public String shop_id;
    public String merchant_account_id;
    public String name;
    public String ip;
    public String port;
    public String type_name;
    public String device;
    public String create_time;

    /**
     * Reads must follow the exact order of writeToParcel. Swapping any two lines would quietly put
     * one field's value into another, for example ip into port.
     */
    public PrinterSelectEntity(Parcel in) {
        id = in.readString();
        shop_id = in.readString();
        merchant_account_id = in.readString();
        name = in.readString();
        ip = in.readString();
        port = in.readString();
        type_name = in.readString();
        device = in.readString();
        create_time = in.readString();
    }

    /**
     * Empty constructor for building an instance field by field; every field starts as null.
     */
    public PrinterSelectEntity() {
    }

    /**
     * The write order here is the contract with the Parcel constructor. Adding a field means
     * adding it at the same position in both places.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(shop_id);
        dest.writeString(merchant_account_id);
        dest.writeString(name);
        dest.writeString(ip);
        dest.writeString(port);
        dest.writeString(type_name);
        dest.writeString(device);
        dest.writeString(create_time);
    }

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are among the parcelled contents.
        return 0;
    }

    /**
     * Must be a public static field named CREATOR for Android to find it. newArray only allocates
     * an array of nulls of the given size.
     */
    public static final Creator<PrinterSelectEntity> CREATOR = new Creator<PrinterSelectEntity>() {
        @Override
        public PrinterSelectEntity createFromParcel(Parcel in) {
            return new PrinterSelectEntity(in);
        }

        @Override
        public PrinterSelectEntity[] newArray(int size) {
            return new PrinterSelectEntity[size];
        }
    };
}
