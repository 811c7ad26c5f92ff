/*
 * Holds a commission summary as plain fields with getters and setters and no logic. Money amounts
 * are strings, the user counts and show_tip are ints, and toplist holds ToplistBean rows of name,
 * fee and time. Values go in and come out unchanged, so any parsing, rounding or formatting of the
 * amounts happens in the caller. Fields start null, or 0 for the ints, until a setter or a mapper
 * fills them.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/**
 * Field names are snake_case and each accessor pair repeats them as getX_y/setX_y, so renaming a
 * field without its accessors changes what a reflection-based mapper reads and writes.
 */
public class MyCommissionEntity {
    /**
     * Amounts are kept as strings, so a value such as 12.50 keeps the exact text it was set with;
     * compare or add them only after parsing.
     */
    private String total_award_fee;
    private String qr_url;
    private List<ToplistBean> toplist;
    /**
     * Counts are primitive ints, so an absent value reads as 0 rather than null and cannot be told
     * apart from a real zero.
     */
    private int total_user;
    private int add_user;
    private String total_clerk_fee;
    private String total_stick_fee;
    private String total_follow_fee;
    private String day_award_fee;
    private String day_clerk_fee;
    private String day_stick_fee;
    private String day_follow_fee;
    private String total_fee;
    private String yesterday_fee;
    /**
     * Integer flag with no constants defined here; the getter returns whatever value was set, 0 by
     * default.
     */
    private int show_tip;
    private String poster_url;
    private String yesterday_complete_fee;
    private String complete_fee;
    private String pay_tail_fee;

    public String getPay_tail_fee() {
        return pay_tail_fee;
    }

    public void setPay_tail_fee(String pay_tail_fee) {
        this.pay_tail_fee = pay_tail_fee;
    }

    public String getComplete_fee() {
        return complete_fee;
    }

    public void setComplete_fee(String complete_fee) {
        this.complete_fee = complete_fee;
    }

    public String getYesterday_complete_fee() {
        return yesterday_complete_fee;
    }

    public void setYesterday_complete_fee(String yesterday_complete_fee) {
        this.yesterday_complete_fee = yesterday_complete_fee;
    }

    public String getPoster_url() {
        return poster_url;
    }

    public void setPoster_url(String poster_url) {
        this.poster_url = poster_url;
    }

    public int getShow_tip() {
        return show_tip;
    }

    public void setShow_tip(int show_tip) {
        this.show_tip = show_tip;
    }

    public String getYesterday_fee() {
        return yesterday_fee;
    }

    public void setYesterday_fee(String yesterday_fee) {
        this.yesterday_fee = yesterday_fee;
    }

    public String getTotal_fee() {
        return total_fee;
    }

    public void setTotal_fee(String total_fee) {
        this.total_fee = total_fee;
    }

    public String getDay_follow_fee() {
        return day_follow_fee;
    }

    public void setDay_follow_fee(String day_follow_fee) {
        this.day_follow_fee = day_follow_fee;
    }

    public String getDay_stick_fee() {
        return day_stick_fee;
    }

    public void setDay_stick_fee(String day_stick_fee) {
        this.day_stick_fee = day_stick_fee;
    }

    public String getDay_clerk_fee() {
        return day_clerk_fee;
    }

    public void setDay_clerk_fee(String day_clerk_fee) {
        this.day_clerk_fee = day_clerk_fee;
    }

    public String getDay_award_fee() {
        return day_award_fee;
    }

    public void setDay_award_fee(String day_award_fee) {
        this.day_award_fee = day_award_fee;
    }

    public String getTotal_follow_fee() {
        return total_follow_fee;
    }

    public void setTotal_follow_fee(String total_follow_fee) {
        this.total_follow_fee = total_follow_fee;
    }

    public String getTotal_stick_fee() {
        return total_stick_fee;
    }

    public void setTotal_stick_fee(String total_stick_fee) {
        this.total_stick_fee = total_stick_fee;
    }

    public String getTotal_clerk_fee() {
        return total_clerk_fee;
    }

    public void setTotal_clerk_fee(String total_clerk_fee) {
        this.total_clerk_fee = total_clerk_fee;
    }

    public String getTotal_award_fee() {
        return total_award_fee;
    }

    public void setTotal_award_fee(String total_award_fee) {
        this.total_award_fee = total_award_fee;
    }

    public int getAdd_user() {
        return add_user;
    }

    public void setAdd_user(int add_user) {
        this.add_user = add_user;
    }

    public int getTotal_user() {
        return total_user;
    }

    public void setTotal_user(int total_user) {
        this.total_user = total_user;
    }

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    /**
     * Returns the stored list itself, not a copy, and null if it was never set; changes made
     * through the returned list affect this object.
     */
    public List<ToplistBean> getToplist() {
        return toplist;
    }

    public void setToplist(List<ToplistBean> toplist) {
        this.toplist = toplist;
    }

    /**
     * Row of toplist; its only constructor takes all three values, so there is no no-arg
     * constructor, though the setters can still replace each field afterwards.
     */
    public static class ToplistBean {
        public ToplistBean(String name, String fee, String time) {
            this.name = name;
            this.fee = fee;
            this.time = time;
        }

        private String name;
        private String fee;
        private String time;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getFee() {
            return fee;
        }

        public void setFee(String fee) {
            this.fee = fee;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
