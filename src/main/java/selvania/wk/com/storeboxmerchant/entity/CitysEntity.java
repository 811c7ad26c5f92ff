/*
 * Wraps a list of id and name pairs; only DataBean is Serializable, so a single entry can go into
 * an Intent but the wrapper cannot.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;
import java.util.List;

/** Provinces, cities or counties for the address pickers; one is passed on through an Intent. */
public class CitysEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Implements Serializable so an instance can be stored as an Intent extra; its setters let
     * code build one by hand.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
