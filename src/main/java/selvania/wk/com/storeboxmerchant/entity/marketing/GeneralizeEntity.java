/*
 * Holds a page count and promotion material rows, each with id, filename, thumpic, type and
 * ispromoting, all as text.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

/** One page of promotion materials. */
public class GeneralizeEntity {
    private List<ListBean> list;
    /**
     * pages is an int and reads 0 when unset.
     */
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean {
        private String filename;
        private String id;
        /**
         * ispromoting is a string flag rather than a boolean, so tests compare the exact text with
         * equals.
         */
        private String ispromoting;
        private String thumpic;
        private String type;

        public String getFilename() {
            return filename;
        }

        public String getId() {
            return id;
        }

        public String getIspromoting() {
            return ispromoting;
        }

        public String getThumpic() {
            return thumpic;
        }

        public String getType() {
            return type;
        }
    }
}
