/*
 * One dish line with name, quantity, price, spec and attribute, all kept as text; it is
 * Serializable so it can travel in an Intent.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/** One dish of an order. */
public class FoodListBean implements Serializable {
    private String attribute_name;
    private String food_name;
    /**
     * Quantity and price are Strings, so any sum needs parsing first.
     */
    private String food_num;
    private String food_price;
    private String spec_name;

    public String getAttribute_name() {
        return attribute_name;
    }

    public String getFood_name() {
        return food_name;
    }

    public String getFood_num() {
        return food_num;
    }

    public String getFood_price() {
        return food_price;
    }

    public String getSpec_name() {
        return spec_name;
    }
}
