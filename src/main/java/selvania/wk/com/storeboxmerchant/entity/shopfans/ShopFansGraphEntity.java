/*
 * Holds two series of counts, one by weekday and one by hour. Each series has its own int max,
 * label string, peak string and int flag. Each list element is a small bean that pairs an int
 * position with an int value. Every accessor reads or overwrites one field with no checks or
 * copying.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

public class ShopFansGraphEntity {

    /**
     * hourmax : 25
     * weekmax : 6
     * hourstr : 0:00-5:00
     * weekstr : 周一至周日
     * peakweek : 0
     * peakday : 0
     * hourbtn : 1
     * weekbtn : 1
     * weeklist : [{"date":1,"value":0},{"date":2,"value":0},{"date":3,"value":0},{"date":4,"value":0},{"date":5,"value":0},{"date":6,"value":0},{"date":7,"value":0}]
     * hourlist : [{"hour":1,"value":0},{"hour":2,"value":0},{"hour":3,"value":0},{"hour":4,"value":0},{"hour":5,"value":0},{"hour":6,"value":0},{"hour":7,"value":0},{"hour":8,"value":0},{"hour":9,"value":0},{"hour":10,"value":0},{"hour":11,"value":0},{"hour":12,"value":0},{"hour":13,"value":0},{"hour":14,"value":0},{"hour":15,"value":0},{"hour":16,"value":0},{"hour":17,"value":0},{"hour":18,"value":0},{"hour":19,"value":0},{"hour":20,"value":0},{"hour":21,"value":0},{"hour":22,"value":0},{"hour":23,"value":0},{"hour":24,"value":0}]
     */

    private int hourmax;
    /**
     * weekmax and hourmax are stored values, not computed from the lists; in the sample, hourmax
     * is 25 while every hourlist value is 0.
     */
    private int weekmax;
    private String hourstr;
    private String weekstr;
    /**
     * peakweek and peakday are Strings even though the sample shows bare numbers, so compare them
     * as text or parse them first.
     */
    private String peakweek;
    private String peakday;
    /**
     * hourbtn and weekbtn are ints, so they read 0 when never set; the sample shows 1 for both.
     */
    private int hourbtn;
    private int weekbtn;
    private List<WeeklistBean> weeklist;
    /**
     * In the sample, hourlist has 24 entries with hour running 1 to 24, and weeklist has 7 entries
     * with date running 1 to 7. Using either as a zero-based index therefore needs a minus one, so
     * hour 24 goes to index 23.
     */
    private List<HourlistBean> hourlist;

    public int getHourmax() {
        return hourmax;
    }

    public void setHourmax(int hourmax) {
        this.hourmax = hourmax;
    }

    public int getWeekmax() {
        return weekmax;
    }

    public void setWeekmax(int weekmax) {
        this.weekmax = weekmax;
    }

    public String getHourstr() {
        return hourstr;
    }

    public void setHourstr(String hourstr) {
        this.hourstr = hourstr;
    }

    public String getWeekstr() {
        return weekstr;
    }

    public void setWeekstr(String weekstr) {
        this.weekstr = weekstr;
    }

    public String getPeakweek() {
        return peakweek;
    }

    public void setPeakweek(String peakweek) {
        this.peakweek = peakweek;
    }

    public String getPeakday() {
        return peakday;
    }

    public void setPeakday(String peakday) {
        this.peakday = peakday;
    }

    public List<HourlistBean> getHourlist() {
        return hourlist;
    }

    public void setHourlist(List<HourlistBean> hourlist) {
        this.hourlist = hourlist;
    }

    public List<WeeklistBean> getWeeklist() {
        return weeklist;
    }

    public void setWeeklist(List<WeeklistBean> weeklist) {
        this.weeklist = weeklist;
    }

    public int getHourbtn() {
        return hourbtn;
    }

    public void setHourbtn(int hourbtn) {
        this.hourbtn = hourbtn;
    }

    public int getWeekbtn() {
        return weekbtn;
    }

    public void setWeekbtn(int weekbtn) {
        this.weekbtn = weekbtn;
    }

    /**
     * date is an int position, not a calendar date, and in the sample it runs from 1 to 7.
     */
    public static class WeeklistBean {
        /**
         * date : 1
         * value : 0
         */

        private int date;
        private int value;

        public int getDate() {
            return date;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }

    public static class HourlistBean {
        /**
         * hour : 1
         * value : 0
         */

        private int hour;
        private int value;

        public int getHour() {
            return hour;
        }

        public void setHour(int hour) {
            this.hour = hour;
        }

        public int getValue() {
            return value;
        }

        public void setValue(int value) {
            this.value = value;
        }
    }
}
