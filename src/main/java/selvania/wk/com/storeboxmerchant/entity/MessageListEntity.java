/*
 * Wraps the message list, where each entry has a read flag, an id, a link and nested push details.
 * Only is_read has a setter, so it alone can be changed in memory after reading, such as when a
 * message is opened.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.util.List;

/** The merchant's messages. */
public class MessageListEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String go_url;
        /**
         * Kept as text; compare it with string equality, not as a boolean.
         */
        private String is_read;
        private String message_id;
        private PushInfoBean pushInfo;

        public String getGo_url() {
            return go_url;
        }

        public String getIs_read() {
            return is_read;
        }

        /**
         * Changes only the in-memory copy; nothing in this type sends the new state anywhere.
         */
        public void setIs_read(String is_read) {
            this.is_read = is_read;
        }

        public String getMessage_id() {
            return message_id;
        }

        public PushInfoBean getPushInfo() {
            return pushInfo;
        }

        /**
         * Holds the push title, type, time and web link.
         */
        public static class PushInfoBean {
            private String create_time;
            private String push_type;
            private String title;
            private String web_url;

            public String getCreate_time() {
                return create_time;
            }

            public String getPush_type() {
                return push_type;
            }

            public String getTitle() {
                return title;
            }

            public String getWeb_url() {
                return web_url;
            }
        }
    }
}
