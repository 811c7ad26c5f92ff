/*
 * Holds one advertising poster record: a name, a start date and an end date kept as strings, and
 * two image paths. Each field has a plain getter and setter with no checks, so every value is
 * stored exactly as given, null included. Nothing here parses the dates or checks that the start
 * comes before the end.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

public class AdvertisingEntity {
    /**
     * poster_name : 广告图7
     * ad_start_date : yyyy-MM-dd
     * ad_end_date : yyyy-MM-dd
     * set_path : /Public/Attachment/poster/set_64ddeb939a9c5b2c6d730c73df2d4ef7.png
     * thum_path : /Public/Attachment/poster/thum_64ddeb939a9c5b2c6d730c73df2d4ef7.jpg
     */

    private String poster_name;
    /**
     * While both dates keep the zero-padded yyyy-MM-dd form shown above, comparing them as strings
     * gives the same order as comparing them as dates.
     */
    private String ad_start_date;
    private String ad_end_date;
    private String set_path;
    private String thum_path;

    public String getAd_end_date() {
        return ad_end_date;
    }

    public void setAd_end_date(String ad_end_date) {
        this.ad_end_date = ad_end_date;
    }

    public String getAd_start_date() {
        return ad_start_date;
    }

    public void setAd_start_date(String ad_start_date) {
        this.ad_start_date = ad_start_date;
    }

    public String getPoster_name() {
        return poster_name;
    }

    public void setPoster_name(String poster_name) {
        this.poster_name = poster_name;
    }

    public String getSet_path() {
        return set_path;
    }

    public void setSet_path(String set_path) {
        this.set_path = set_path;
    }

    public String getThum_path() {
        return thum_path;
    }

    public void setThum_path(String thum_path) {
        this.thum_path = thum_path;
    }
}
