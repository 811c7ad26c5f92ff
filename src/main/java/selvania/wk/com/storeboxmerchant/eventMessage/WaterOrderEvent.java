/*
 * Holds a filter range fixed at construction, with start and end as text. filterType tells the
 * receiver how much of each string to read.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 流水页的时间筛选：filterType 1 按日期，2 按日期加时间
 */
public class WaterOrderEvent {

    private String startDate;
    private String endDate;
    private int filterType;

    public WaterOrderEvent(String startDate, String endDate, int filterType) {
        this.startDate = startDate;
        this.endDate = endDate;
        this.filterType = filterType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public int getFilterType() {
        return filterType;
    }
}
