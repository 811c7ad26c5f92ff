/*
 * Holds click statistics: a maximum and a total as Strings, plus a list of DataBean entries that
 * each pair a day with its pv value, all behind plain accessors.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class TableStickEntity {

    /**
     * maxPv (string): 最大点击数 ,
     * totalPv (string): 总点击数 ,
     * data (Array): 数据内容
     */

    private String maxPv;
    /**
     * totalPv and maxPv are stored as given; nothing here sums or scans the pv values in data, so
     * they can disagree with the list.
     */
    private String totalPv;
    private List<DataBean> data;

    public String getMaxPv() {
        return maxPv;
    }

    public void setMaxPv(String maxPv) {
        this.maxPv = maxPv;
    }

    public String getTotalPv() {
        return totalPv;
    }

    public void setTotalPv(String totalPv) {
        this.totalPv = totalPv;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * day (string): 日期 ,
         * pv (string): 点击量
         */

        private String day;
        private String pv;

        public String getDay() {
            return day;
        }

        public void setDay(String day) {
            this.day = day;
        }

        public String getPv() {
            return pv;
        }

        public void setPv(String pv) {
            this.pv = pv;
        }
    }
}
