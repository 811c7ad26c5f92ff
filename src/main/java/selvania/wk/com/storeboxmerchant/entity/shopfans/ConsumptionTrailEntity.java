/*
 * Models one fan's spending record: profile fields (avatar link, nickname, sex), running totals
 * and a list of individual spends, each with a time, an amount and a shop name. Every value,
 * counts and money included, is held as a String, so any arithmetic or sorting needs parsing by
 * the caller.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** A fan's spending history with totals. */
public class ConsumptionTrailEntity {
    private String headimgurl;
    private List<ListBean> list;
    private String newspend;
    private String nickname;
    private String sex;
    private String spendNums;
    private String totalspend;

    public String getHeadimgurl() {
        return headimgurl;
    }

    public List<ListBean> getList() {
        return list;
    }

    public String getNewspend() {
        return newspend;
    }

    public String getNickname() {
        return nickname;
    }

    public String getSex() {
        return sex;
    }

    public String getSpendNums() {
        return spendNums;
    }

    public String getTotalspend() {
        return totalspend;
    }

    public static class ListBean {
        private String datetime;
        private String fee;
        private String shopname;

        public String getDatetime() {
            return datetime;
        }

        public String getFee() {
            return fee;
        }

        public String getShopname() {
            return shopname;
        }
    }
}
