/*
 * Sales summary over a period: overall shellMoney and shellNum, a page count, a start time and a
 * list of days. Each day carries its own money, count and a list of DateBean rows, one per goods
 * item with name, count and price. The totals arrive as given and are not summed here.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** Goods sales over a period: totals, and per day the goods sold. */
public class CommoditySalesEntity {
    private List<ListBean> list;
    /**
     * The page count is a String, unlike the int pages of the other paged replies here.
     */
    private String pages;
    /**
     * The top-level money is a double, but ListBean.shellMoney is a String, so comparing the two
     * needs a parse first.
     */
    private double shellMoney;
    private int shellNum;
    private String time_begin;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public double getShellMoney() {
        return shellMoney;
    }

    public int getShellNum() {
        return shellNum;
    }

    public String getTime_begin() {
        return time_begin;
    }

    public static class ListBean {
        private List<DateBean> date;
        private String shellMoney;
        private int shellNum;
        private String time;

        public List<DateBean> getDate() {
            return date;
        }

        public String getShellMoney() {
            return shellMoney;
        }

        public int getShellNum() {
            return shellNum;
        }

        public String getTime() {
            return time;
        }

        public static class DateBean {
            private String goods_name;
            private String goods_num;
            private String goods_price;

            public String getGoods_name() {
                return goods_name;
            }

            public String getGoods_num() {
                return goods_num;
            }

            public String getGoods_price() {
                return goods_price;
            }
        }
    }
}
