/*
 * Holds one clerk's summary figures: a decimal amount, a card count, a ranking for each of them,
 * and a link string. The amount is a double, so a value such as 300.0 is subject to binary
 * floating-point rounding when summed or compared. The counts and rankings are ints that read as 0
 * when never set.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/**
 * gl_url : coupon link
 * my_yj : 300.0
 * my_card : 1
 * my_yj_ranking : 2
 * my_card_ranking : 1
 */

public class ClerkDataEntity {

    private double my_yj;
    private int my_card;
    private int my_yj_ranking;
    private int my_card_ranking;
    private String gl_url;

    public double getMy_yj() {
        return my_yj;
    }

    public void setMy_yj(double my_yj) {
        this.my_yj = my_yj;
    }

    public int getMy_card() {
        return my_card;
    }

    public void setMy_card(int my_card) {
        this.my_card = my_card;
    }

    public int getMy_yj_ranking() {
        return my_yj_ranking;
    }

    public void setMy_yj_ranking(int my_yj_ranking) {
        this.my_yj_ranking = my_yj_ranking;
    }

    public int getMy_card_ranking() {
        return my_card_ranking;
    }

    public void setMy_card_ranking(int my_card_ranking) {
        this.my_card_ranking = my_card_ranking;
    }

    public String getGl_url() {
        return gl_url;
    }

    public void setGl_url(String gl_url) {
        this.gl_url = gl_url;
    }
}
