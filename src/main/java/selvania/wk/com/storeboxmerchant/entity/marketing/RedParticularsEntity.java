/*
 * Holds the detail figures for one RedParticulars record: amounts and counts for what was sent,
 * used and left, a name, type and send type, limits, a status, date ranges, fee ratios and monthly
 * totals. All twenty-one fields are Strings, set and read through one accessor pair each with no
 * parsing, derivation or validation. toString renders every field in declaration order, so it is
 * the one member that must be edited whenever a field is added or removed.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

public class RedParticularsEntity {
    /**
     * totalFee (string): 代领取金额 ,
     * sendNums (string): 领取数量 ,
     * useNums (string): 使用数量 ,
     * sendFee (string): 领取金额 ,
     * useFee (string): 支出金额 ,
     * clientNums (string): 新客数量 ,
     * name (string): 名称 ,
     * type (string): 类型 ,
     * sendtype (string): 领取方式 ,
     * days (string): 限制天数 ,
     * startrate (string): 起始金额 ,
     * endrate (string): 结束金额 ,
     * status (string): 状态（0，1，2） ,
     * day (string): 领取区间 ,
     * datestr (string): 使用区间 ,
     * starttime (string): 领取时间起始 ,
     * endtime (string): 领取结束时间 ,
     * fixedfee (string): 固定抽成费用比例 ,
     * costfee (string): 浮动抽成比例 ,
     * total (string): 本月累计发送量 ,
     * nored (string): 未领取量
     */

    private String totalFee;
    private String sendNums;
    private String useNums;
    private String sendFee;
    private String useFee;
    private String clientNums;
    private String name;
    private String type;
    /**
     * Accessor names copy each field's exact spelling, such as getSendtype next to getTotalFee, so
     * any code that finds properties by accessor name depends on the mixed casing kept here.
     */
    private String sendtype;
    private String days;
    /**
     * startrate and endrate are independent strings; nothing here checks that the start is not
     * above the end, or that either one parses as a number.
     */
    private String startrate;
    private String endrate;
    /**
     * status is a String, so compare its codes with equals rather than ==; an unset status reads
     * null.
     */
    private String status;
    private String day;
    private String datestr;
    /**
     * starttime and endtime are kept as given, with no check on their order or format.
     */
    private String starttime;
    private String endtime;
    /**
     * fixedfee and costfee are only stored; no fee is computed from them in this class.
     */
    private String fixedfee;
    private String costfee;
    private String total;
    private String nored;

    public String getTotalFee() {
        return totalFee;
    }

    public void setTotalFee(String totalFee) {
        this.totalFee = totalFee;
    }

    public String getSendNums() {
        return sendNums;
    }

    public void setSendNums(String sendNums) {
        this.sendNums = sendNums;
    }

    public String getUseNums() {
        return useNums;
    }

    public void setUseNums(String useNums) {
        this.useNums = useNums;
    }

    public String getSendFee() {
        return sendFee;
    }

    public void setSendFee(String sendFee) {
        this.sendFee = sendFee;
    }

    public String getUseFee() {
        return useFee;
    }

    public void setUseFee(String useFee) {
        this.useFee = useFee;
    }

    public String getClientNums() {
        return clientNums;
    }

    public void setClientNums(String clientNums) {
        this.clientNums = clientNums;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getSendtype() {
        return sendtype;
    }

    public void setSendtype(String sendtype) {
        this.sendtype = sendtype;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getStartrate() {
        return startrate;
    }

    public void setStartrate(String startrate) {
        this.startrate = startrate;
    }

    public String getEndrate() {
        return endrate;
    }

    public void setEndrate(String endrate) {
        this.endrate = endrate;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getDatestr() {
        return datestr;
    }

    public void setDatestr(String datestr) {
        this.datestr = datestr;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getFixedfee() {
        return fixedfee;
    }

    public void setFixedfee(String fixedfee) {
        this.fixedfee = fixedfee;
    }

    public String getCostfee() {
        return costfee;
    }

    public void setCostfee(String costfee) {
        this.costfee = costfee;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getNored() {
        return nored;
    }

    public void setNored(String nored) {
        this.nored = nored;
    }

    /**
     * Builds the text by string concatenation, listing fields in declaration order with each value
     * in single quotes. A null field is concatenated as the four letters null, so it prints as
     * 'null' and looks the same as a field that actually holds the text "null". A field added to
     * the class but not to this chain is silently left out of the output.
     */
    @Override
    public String toString() {
        return "RedParticularsEntity{" +
                "totalFee='" + totalFee + '\'' +
                ", sendNums='" + sendNums + '\'' +
                ", useNums='" + useNums + '\'' +
                ", sendFee='" + sendFee + '\'' +
                ", useFee='" + useFee + '\'' +
                ", clientNums='" + clientNums + '\'' +
                ", name='" + name + '\'' +
                ", type='" + type + '\'' +
                ", sendtype='" + sendtype + '\'' +
                ", days='" + days + '\'' +
                ", startrate='" + startrate + '\'' +
                ", endrate='" + endrate + '\'' +
                ", status='" + status + '\'' +
                ", day='" + day + '\'' +
                ", datestr='" + datestr + '\'' +
                ", starttime='" + starttime + '\'' +
                ", endtime='" + endtime + '\'' +
                ", fixedfee='" + fixedfee + '\'' +
                ", costfee='" + costfee + '\'' +
                ", total='" + total + '\'' +
                ", nored='" + nored + '\'' +
                '}';
    }
}
