/*
 * Holds one page of a poster listing: a record count, the current page number and a list of
 * ListBean entries, each with an end date, image paths, position, id, name, details, upload time
 * and a check flag. Both the outer class and ListBean implement Serializable, so a whole
 * PosterEntity, list included, can be written with Java serialization. Each accessor only reads or
 * writes its own field.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.io.Serializable;
import java.util.List;

/**
 * With no serialVersionUID declared, the runtime derives one from the class structure, so adding
 * or removing fields stops previously serialized instances from reading back.
 */
public class PosterEntity implements Serializable{


    /**
     * nums (string): 总记录数 ,
     * pages (integer): 当前页数 ,
     * list (Array): 海报列表
     */

    private String nums;
    /**
     * pages is an int and reads 0 when never set, while nums is a String and reads null.
     */
    private int pages;
    private List<ListBean> list;

    public String getNums() {
        return nums;
    }

    public void setNums(String nums) {
        this.nums = nums;
    }

    public int getPages() {
        return pages;
    }

    public void setPages(int pages) {
        this.pages = pages;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * ListBean must stay Serializable, because serializing the outer list serializes each element
     * and a non-serializable element throws NotSerializableException.
     */
    public static class ListBean implements Serializable {
        /**
         * ad_end_date (string): 投放结束时间 ,
         * original_pic (string): 海报地址 ,
         * show_position (integer): 位置（0，1，2） ,
         * id (string): 海报id ,
         * poster_name (string): 海报名称 ,
         * posterdetail (string): 海报介绍 ,
         * posterupdate (string): 海报上传时间
         */
        private String ad_end_date;
        private String original_pic;
        /**
         * show_position defaults to 0, which is also one of the documented positions, so an unset
         * value cannot be told apart from position 0.
         */
        private int show_position;
        private String id;
        private String thume_pic;
        private String poster_name;
        private String posterdetail;
        private String posterupdate;
        /**
         * check is a plain boolean that starts false; its getter is isCheck, following the
         * JavaBeans naming for boolean properties.
         */
        private boolean check;

        public String getAd_end_date() {
            return ad_end_date;
        }

        public void setAd_end_date(String ad_end_date) {
            this.ad_end_date = ad_end_date;
        }

        public String getOriginal_pic() {
            return original_pic;
        }

        public void setOriginal_pic(String original_pic) {
            this.original_pic = original_pic;
        }

        public int getShow_position() {
            return show_position;
        }

        public void setShow_position(int show_position) {
            this.show_position = show_position;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getThume_pic() {
            return thume_pic;
        }

        public void setThume_pic(String thume_pic) {
            this.thume_pic = thume_pic;
        }

        public String getPoster_name() {
            return poster_name;
        }

        public void setPoster_name(String poster_name) {
            this.poster_name = poster_name;
        }

        public String getPosterdetail() {
            return posterdetail;
        }

        public void setPosterdetail(String posterdetail) {
            this.posterdetail = posterdetail;
        }

        public String getPosterupdate() {
            return posterupdate;
        }

        public void setPosterupdate(String posterupdate) {
            this.posterupdate = posterupdate;
        }

        public boolean isCheck() {
            return check;
        }

        public void setCheck(boolean check) {
            this.check = check;
        }
    }
}
