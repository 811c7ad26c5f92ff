/*
 * Holds an int errcode and a list of DataBean posters. Each poster has id, poster_name,
 * template_img, the text flag is_choose and a boolean check.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;
import java.util.List;

/** Posters to choose from. */
public class PosterNewEntity {
    private List<DataBean> data;
    private int errcode;

    public List<DataBean> getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    /**
     * DataBean implements Serializable but the outer class does not, so single posters can be
     * passed on but the whole reply cannot; no serialVersionUID is declared.
     */
    public static class DataBean implements Serializable {
        private String id;
        /**
         * is_choose is text with a setter, so it can change after filling and must be compared
         * with equals.
         */
        private String is_choose;
        private String poster_name;
        private String template_img;
        /**
         * check is a plain boolean with a setter and is false until set. It is independent of
         * is_choose, so the two can disagree unless code keeps them in step.
         */
        private boolean check;

        public String getId() {
            return id;
        }

        public String getIs_choose() {
            return is_choose;
        }

        public void setIs_choose(String is_choose) {
            this.is_choose = is_choose;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public String getTemplate_img() {
            return template_img;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
