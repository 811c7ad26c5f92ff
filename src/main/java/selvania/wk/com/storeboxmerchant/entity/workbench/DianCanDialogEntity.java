/*
 * Holds one order's data as a plain mutable tree. The root keeps two order identifiers, a dining
 * count and a stick id, plus two lists. Each InstoreFoodBean groups a food count, an add_meal
 * value and its own list of FoodListBean items. Each StickArrBean entry carries a name, an id and
 * a QR code number. Every accessor only reads or writes its own field, so nothing is checked or
 * derived, and the caller may fill the tree in any order.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

import java.util.List;

public class DianCanDialogEntity {

    private String order_id;
    private String instore_order_id;
    /**
     * Starts at 0 until set, so a count that was never set cannot be told apart from a real zero.
     */
    private int dining_nums;
    private String stick_id;
    /**
     * Null until setInstore_food runs. The getter returns this list reference itself, not a copy,
     * so a caller that adds or removes entries changes this object's contents.
     */
    private List<InstoreFoodBean> instore_food;
    /**
     * Has the same null default and the same shared-reference behaviour as instore_food.
     */
    private List<StickArrBean> stick_arr;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getInstore_order_id() {
        return instore_order_id;
    }

    public void setInstore_order_id(String instore_order_id) {
        this.instore_order_id = instore_order_id;
    }

    public int getDining_nums() {
        return dining_nums;
    }

    public void setDining_nums(int dining_nums) {
        this.dining_nums = dining_nums;
    }

    public String getStick_id() {
        return stick_id;
    }

    public void setStick_id(String stick_id) {
        this.stick_id = stick_id;
    }

    public List<InstoreFoodBean> getInstore_food() {
        return instore_food;
    }

    public void setInstore_food(List<InstoreFoodBean> instore_food) {
        this.instore_food = instore_food;
    }

    public List<StickArrBean> getStick_arr() {
        return stick_arr;
    }

    public void setStick_arr(List<StickArrBean> stick_arr) {
        this.stick_arr = stick_arr;
    }

    /**
     * One group of dishes within the order, carrying its own nested item list.
     */
    public static class InstoreFoodBean {

        private int food_count;
        /**
         * Held as an int here, while FoodListBean keeps add_meal as a String, so one of the two
         * must be converted before they can be compared.
         */
        private int add_meal;
        private List<FoodListBean> food_list;

        public int getFood_count() {
            return food_count;
        }

        public void setFood_count(int food_count) {
            this.food_count = food_count;
        }

        public int getAdd_meal() {
            return add_meal;
        }

        public void setAdd_meal(int add_meal) {
            this.add_meal = add_meal;
        }

        public List<FoodListBean> getFood_list() {
            return food_list;
        }

        public void setFood_list(List<FoodListBean> food_list) {
            this.food_list = food_list;
        }

        /**
         * One dish line; its quantity is an int, and its price and add_meal are text.
         */
        public static class FoodListBean {

            private String id;
            private String food_id;
            private String food_name;
            private int food_num;
            /**
             * A price held as text, for example "12.50". Joining two such prices with +
             * concatenates them into "12.5012.50", so parse each price before doing arithmetic.
             */
            private String food_price;
            private String add_meal;

            private String spec_name;

            public String getSpec_name() {
                return spec_name;
            }

            public void setSpec_name(String spec_name) {
                this.spec_name = spec_name;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getFood_id() {
                return food_id;
            }

            public void setFood_id(String food_id) {
                this.food_id = food_id;
            }

            public String getFood_name() {
                return food_name;
            }

            public void setFood_name(String food_name) {
                this.food_name = food_name;
            }

            public int getFood_num() {
                return food_num;
            }

            public void setFood_num(int food_num) {
                this.food_num = food_num;
            }

            public String getFood_price() {
                return food_price;
            }

            public void setFood_price(String food_price) {
                this.food_price = food_price;
            }

            public String getAdd_meal() {
                return add_meal;
            }

            public void setAdd_meal(String add_meal) {
                this.add_meal = add_meal;
            }
        }
    }

    /**
     * One stick entry, described only by three strings: a name, an id and a QR code number.
     */
    public static class StickArrBean {

        private String stick_name;
        private String id;
        private String qr_code_num;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getStick_name() {
            return stick_name;
        }

        public void setStick_name(String stick_name) {
            this.stick_name = stick_name;
        }

        public String getQr_code_num() {
            return qr_code_num;
        }

        public void setQr_code_num(String qr_code_num) {
            this.qr_code_num = qr_code_num;
        }
    }
}
