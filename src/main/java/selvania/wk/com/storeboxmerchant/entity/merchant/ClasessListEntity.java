/*
 * Holds shift rows plus errcode and errmsg as text. Within each row, id is an int that reads 0
 * when absent, while begin_time, end_time and title are text.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** The shop's work shifts (classes) with their times. */
public class ClasessListEntity {
    private List<DataBean> data;
    /**
     * Text here, so test it with equals rather than ==.
     */
    private String errcode;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String begin_time;
        private String end_time;
        private int id;
        private String title;

        public String getBegin_time() {
            return begin_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }
}
