/*
 * Holds a shop's takeout settings as read-only strings: delivery range and hours, address and
 * coordinates, minimum prices, shipping fee and on/off flags. Nothing in the class assigns these
 * fields, so each is null until filled from outside.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** The shop's takeout settings; flags are "0" or "1". */
public class OutCaterSettingEntity {
    private String delivery_distance;
    private String delivery_end_time;
    private String delivery_start_time;
    private String detail_address;
    /**
     * A flag string. Test it with "1".equals(getIs_shipping_free()), so that a null value gives
     * false instead of throwing.
     */
    private String is_shipping_free;
    /**
     * Coordinates are text. Double.parseDouble turns "31.23" into 31.23 but throws on null or
     * empty, so check the value first.
     */
    private String latitude;
    private String longitude;
    private String map_location;
    private String max_finish_time;
    private String min_consum_price;
    private String min_send_price;
    private String shipping_fee;
    private String support_invoice;

    public String getDelivery_distance() {
        return delivery_distance;
    }

    public String getDelivery_end_time() {
        return delivery_end_time;
    }

    public String getDelivery_start_time() {
        return delivery_start_time;
    }

    public String getDetail_address() {
        return detail_address;
    }

    public String getIs_shipping_free() {
        return is_shipping_free;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getMap_location() {
        return map_location;
    }

    public String getMax_finish_time() {
        return max_finish_time;
    }

    public String getMin_consum_price() {
        return min_consum_price;
    }

    public String getMin_send_price() {
        return min_send_price;
    }

    public String getShipping_fee() {
        return shipping_fee;
    }

    public String getSupport_invoice() {
        return support_invoice;
    }
}
