/*
 * One page of album images, each with an id and a url, plus pages. Rows are Serializable, so a
 * chosen set can be passed to another screen.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.io.Serializable;
import java.util.List;

/** One page of images in the online goods album. */
public class GoodsImageEntity {
    private List<ListBean> list;
    private int pages;

    public List<ListBean> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public static class ListBean implements Serializable {
        private String id;
        private String pic_url;
        /**
         * The only field with a setter, so selection can change after loading. It is false by
         * default.
         */
        private boolean checked;

        public String getId() {
            return id;
        }

        public String getPic_url() {
            return pic_url;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
