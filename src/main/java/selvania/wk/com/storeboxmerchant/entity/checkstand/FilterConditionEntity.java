/*
 * Wraps the filter list. Each entry's name can be changed through its setter, while from and
 * from_type can only be read.
 */
package selvania.wk.com.storeboxmerchant.entity.checkstand;

import java.util.List;

/** Filter options of the cash desk order list. */
public class FilterConditionEntity {
    private List<DataBean> data;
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
        private String from_type;
        private String name;
        private String from;

        public String getFrom_type() {
            return from_type;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter, so a display name can be replaced without changing from or from_type.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getFrom() {
            return from;
        }
    }
}
