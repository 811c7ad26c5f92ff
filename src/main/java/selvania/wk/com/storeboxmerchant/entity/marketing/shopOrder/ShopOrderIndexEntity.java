/*
 * Maps a Gson-parsed reply of errcode, errmsg and a flat DataBean with five int values and three
 * strings. The getters and setters only read and write fields, and nothing is validated or
 * converted after parsing.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing.shopOrder;

/**
 * Unlike ZhuoTieSetEntity, this class and its DataBean do not implement Serializable, so Java
 * serialization cannot write them.
 */
public class ShopOrderIndexEntity {

    private int errcode;
    private String errmsg;
    private DataBean data;

    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String attribute_group_title;
        /**
         * These int fields are 0 when the key is absent. Gson accepts a numeric string such as "1"
         * and stores 1, but a value like "abc" stops parsing with a JsonSyntaxException.
         */
        private int set_stick;
        private int set_food;
        private int set_inorder;
        private int open;
        /**
         * bill_num and actual_fee stay as text, so no number parsing or rounding happens here. A
         * JSON number arrives as its string form.
         */
        private String bill_num;
        private String actual_fee;

        public String getAttribute_group_title() {
            return attribute_group_title;
        }

        public void setAttribute_group_title(String attribute_group_title) {
            this.attribute_group_title = attribute_group_title;
        }

        public int getSet_stick() {
            return set_stick;
        }

        public void setSet_stick(int set_stick) {
            this.set_stick = set_stick;
        }

        public int getSet_food() {
            return set_food;
        }

        public void setSet_food(int set_food) {
            this.set_food = set_food;
        }

        public int getSet_inorder() {
            return set_inorder;
        }

        public void setSet_inorder(int set_inorder) {
            this.set_inorder = set_inorder;
        }

        public int getOpen() {
            return open;
        }

        public void setOpen(int open) {
            this.open = open;
        }

        public String getBill_num() {
            return bill_num;
        }

        public void setBill_num(String bill_num) {
            this.bill_num = bill_num;
        }

        public String getActual_fee() {
            return actual_fee;
        }

        public void setActual_fee(String actual_fee) {
            this.actual_fee = actual_fee;
        }
    }
}
