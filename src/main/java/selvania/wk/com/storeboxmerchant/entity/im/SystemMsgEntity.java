/*
 * Holds a page number and that page's message rows. Each row carries message_id, title, push_type,
 * go_url, create_time and a read flag.
 */
package selvania.wk.com.storeboxmerchant.entity.im;

import java.util.List;

/** One page of system messages. */
public class SystemMsgEntity {
    private List<ListBean> list;
    /**
     * page is an int and reads 0 when unset.
     */
    private int page;

    public List<ListBean> getList() {
        return list;
    }

    public int getPage() {
        return page;
    }

    public static class ListBean {
        private String create_time;
        private String go_url;
        /**
         * is_read is text rather than a boolean, so tests must compare the exact string with
         * equals.
         */
        private String is_read;
        private String message_id;
        private String push_type;
        private String title;

        public String getCreate_time() {
            return create_time;
        }

        public String getGo_url() {
            return go_url;
        }

        public String getIs_read() {
            return is_read;
        }

        /**
         * This is the only setter in the class, so a row's is_read can be changed in place without
         * rebuilding the list.
         */
        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getMessage_id() {
            return message_id;
        }

        public String getPush_type() {
            return push_type;
        }

        public String getTitle() {
            return title;
        }
    }
}
