/*
 * Holds an int errcode and a DataBean with two int counts, sys_num and vit_num.
 */
package selvania.wk.com.storeboxmerchant.entity.im;

/** Unread system and visitor message counts. */
public class NewMessageNum {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        /**
         * Both counts read 0 when unset, and their sum gives all unread messages; for example, 3 +
         * 2 gives 5.
         */
        private int sys_num;
        private int vit_num;

        public int getSys_num() {
            return sys_num;
        }

        public int getVit_num() {
            return vit_num;
        }
    }
}
