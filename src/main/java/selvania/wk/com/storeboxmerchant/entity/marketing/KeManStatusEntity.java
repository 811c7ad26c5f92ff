/*
 * Carries an activity's open status, stop reason and service rate as three Strings behind plain
 * accessors, with no validation.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

public class KeManStatusEntity {

    private String stop_reason;
    //open_status (string): 活动状态0已关闭，1已打开，2暂停,-1受限制
    private String open_status;
    private String service_rate;

    public String getStop_reason() {
        return stop_reason;
    }

    public void setStop_reason(String stop_reason) {
        this.stop_reason = stop_reason;
    }

    /**
     * Returns the raw status string, so checks against its codes must use equals, since ==
     * compares references; an unset status is null.
     */
    public String getOpen_status() {
        return open_status;
    }

    public void setOpen_status(String open_status) {
        this.open_status = open_status;
    }

    public String getService_rate() {
        return service_rate;
    }

    public void setService_rate(String service_rate) {
        this.service_rate = service_rate;
    }
}
