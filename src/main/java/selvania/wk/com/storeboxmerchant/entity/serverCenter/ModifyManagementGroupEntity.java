/*
 * One option group: id, name, type, the obJson string, the option items and two flags, checked and
 * canChange. Most fields have setters so a screen can edit the group before passing it on, while
 * id and option_item have getters only. The class and OptionItemBean are both Serializable, so the
 * whole group, items included, survives a Bundle.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.io.Serializable;
import java.util.List;

/** A group of goods options (single or multiple choice) with its items; passed on through a Bundle. */
public class ModifyManagementGroupEntity implements Serializable {
    private String g_name;
    private String id;
    /**
     * Held as plain text. Nothing here parses it or keeps it in step with option_item.
     */
    private String obJson;
    private List<OptionItemBean> option_item;
    private String option_type;
    private boolean checked;
    private boolean canChange;

    public String getG_name() {
        return g_name;
    }

    public void setG_name(String g_name) {
        this.g_name = g_name;
    }

    public String getId() {
        return id;
    }

    public String getObJson() {
        return obJson;
    }

    public void setObJson(String obJson) {
        this.obJson = obJson;
    }

    public List<OptionItemBean> getOption_item() {
        return option_item;
    }

    public String getOption_type() {
        return option_type;
    }

    public void setOption_type(String option_type) {
        this.option_type = option_type;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setCanChange(boolean canChange) {
        this.canChange = canChange;
    }

    public static class OptionItemBean implements Serializable {
        private String option_name;
        /**
         * The price is a String, so parse it before adding it to a goods price.
         */
        private String option_price;

        public String getOption_name() {
            return option_name;
        }

        public void setOption_name(String option_name) {
            this.option_name = option_name;
        }

        public String getOption_price() {
            return option_price;
        }

        public void setOption_price(String option_price) {
            this.option_price = option_price;
        }
    }
}
