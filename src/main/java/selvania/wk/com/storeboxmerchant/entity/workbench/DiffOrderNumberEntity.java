/*
 * Carries two groups of integer counters. StoreNumBean holds four of them, store_num_1 to
 * store_num_4, and WmNumBean holds five, wm_num_1 to wm_num_5. The root only links the two groups,
 * and each accessor reads or writes one field with no checks.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

public class DiffOrderNumberEntity {

    /**
     * Null until set, so a chained call such as getStore_num().getStore_num_1() on a fresh object
     * throws NullPointerException.
     */
    private StoreNumBean store_num;
    /**
     * Has the same null default as store_num; the two groups are set independently of each other.
     */
    private WmNumBean wm_num;

    public StoreNumBean getStore_num() {
        return store_num;
    }

    public void setStore_num(StoreNumBean store_num) {
        this.store_num = store_num;
    }

    public WmNumBean getWm_num() {
        return wm_num;
    }

    public void setWm_num(WmNumBean wm_num) {
        this.wm_num = wm_num;
    }

    public static class StoreNumBean {

        /**
         * Each counter starts at 0, so a counter that was never set reads the same as a real zero.
         */
        private int store_num_1;
        private int store_num_2;
        private int store_num_3;
        private int store_num_4;

        public int getStore_num_1() {
            return store_num_1;
        }

        public void setStore_num_1(int store_num_1) {
            this.store_num_1 = store_num_1;
        }

        public int getStore_num_2() {
            return store_num_2;
        }

        public void setStore_num_2(int store_num_2) {
            this.store_num_2 = store_num_2;
        }

        public int getStore_num_3() {
            return store_num_3;
        }

        public void setStore_num_3(int store_num_3) {
            this.store_num_3 = store_num_3;
        }

        public int getStore_num_4() {
            return store_num_4;
        }

        public void setStore_num_4(int store_num_4) {
            this.store_num_4 = store_num_4;
        }
    }

    public static class WmNumBean {

        /**
         * This group has five slots against four in StoreNumBean, so code that walks both groups
         * by index must not assume equal lengths.
         */
        private int wm_num_1;
        private int wm_num_2;
        private int wm_num_3;
        private int wm_num_4;
        private int wm_num_5;

        public int getWm_num_1() {
            return wm_num_1;
        }

        public void setWm_num_1(int wm_num_1) {
            this.wm_num_1 = wm_num_1;
        }

        public int getWm_num_2() {
            return wm_num_2;
        }

        public void setWm_num_2(int wm_num_2) {
            this.wm_num_2 = wm_num_2;
        }

        public int getWm_num_3() {
            return wm_num_3;
        }

        public void setWm_num_3(int wm_num_3) {
            this.wm_num_3 = wm_num_3;
        }

        public int getWm_num_4() {
            return wm_num_4;
        }

        public void setWm_num_4(int wm_num_4) {
            this.wm_num_4 = wm_num_4;
        }

        public int getWm_num_5() {
            return wm_num_5;
        }

        public void setWm_num_5(int wm_num_5) {
            this.wm_num_5 = wm_num_5;
        }
    }
}
