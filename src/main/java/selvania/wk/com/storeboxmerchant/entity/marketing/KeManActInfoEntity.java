/*
 * Holds one activity's settings as a mutable object: id, start and end times, publishing_location,
 * shop_ids, service_rate and the int achieve_number_back. It implements Serializable, so an
 * instance can be written out whole with its current field values.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;

/** Settings of a full-house (ke man man) activity; passed on through an Intent. */
public class KeManActInfoEntity implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or
     * removing a field changes it and stops older serialized copies from reading back.
     * achieve_number_back is the only int field and reads 0 when unset.
     */
    private int achieve_number_back;
    /**
     * Start and end times are text, so checking that the end comes after the start needs both
     * parsed first.
     */
    private String activity_end_time;
    private String activity_start_time;
    private String id;
    private String publishing_location;
    /**
     * service_rate has a getter but no setter, so it keeps whatever value it was filled with.
     */
    private String service_rate;
    /**
     * shop_ids is a single string rather than a list; any split into single ids happens outside
     * this class.
     */
    private String shop_ids;

    public int getAchieve_number_back() {
        return achieve_number_back;
    }

    public void setAchieve_number_back(int achieve_number_back) {
        this.achieve_number_back = achieve_number_back;
    }

    public String getActivity_end_time() {
        return activity_end_time;
    }

    public void setActivity_end_time(String activity_end_time) {
        this.activity_end_time = activity_end_time;
    }

    public String getActivity_start_time() {
        return activity_start_time;
    }

    public void setActivity_start_time(String activity_start_time) {
        this.activity_start_time = activity_start_time;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPublishing_location() {
        return publishing_location;
    }

    public void setPublishing_location(String publishing_location) {
        this.publishing_location = publishing_location;
    }

    public String getService_rate() {
        return service_rate;
    }

    public String getShop_ids() {
        return shop_ids;
    }

    public void setShop_ids(String shop_ids) {
        this.shop_ids = shop_ids;
    }
}
