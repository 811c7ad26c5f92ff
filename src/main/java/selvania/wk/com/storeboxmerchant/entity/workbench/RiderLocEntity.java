/*
 * Gives the rider's name and phone plus two coordinate pairs, one for the rider and one for the
 * receiver, all read-only.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

/** Where a delivery rider and the receiver are; coordinates are text. */
public class RiderLocEntity {
    private String carrierName;
    private String carrierPhone;
    /**
     * Rider position as text; parse both values to numbers before placing them on a map.
     */
    private String latitude;
    private String longitude;
    /**
     * Receiver position, in the same text form as the rider pair.
     */
    private String receiver_latitude;
    private String receiver_longitude;

    public String getCarrierName() {
        return carrierName;
    }

    public String getCarrierPhone() {
        return carrierPhone;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getReceiver_latitude() {
        return receiver_latitude;
    }

    public String getReceiver_longitude() {
        return receiver_longitude;
    }
}
