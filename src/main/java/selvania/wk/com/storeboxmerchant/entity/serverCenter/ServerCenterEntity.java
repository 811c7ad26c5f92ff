/*
 * Holds service groups. Each data entry has a title, a description and a list of services. Each
 * service carries titles, icon and target urls, a flag and int markers. The same shape also serves
 * replies where only the error code and message are read, in which case data may be null.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

/** Services of the business centre by group; also parsed for replies where only errcode and errmsg are read. */
public class ServerCenterEntity {
    private List<DataBean> data;
    /**
     * errcode is a String here, so check it with equals. "0".equals(getErrcode()) is false for
     * null instead of throwing.
     */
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
        private String describe;
        private List<ListBean> list;
        private String title;

        public String getDescribe() {
            return describe;
        }

        public List<ListBean> getList() {
            return list;
        }

        public String getTitle() {
            return title;
        }

        public static class ListBean {
            /**
             * flag is a free-form string; the class puts no limit on its values.
             */
            private String flag;
            /**
             * These markers are ints, so a missing key reads as 0, the same as an explicit 0.
             */
            private int has_history;
            private String history_url;
            private String icon_url;
            private int isHaveActivity;
            private int is_hot;
            private int isfirst;
            private String sub_title;
            private String title;
            private String url;

            public String getFlag() {
                return flag;
            }

            public int getHas_history() {
                return has_history;
            }

            public String getHistory_url() {
                return history_url;
            }

            public String getIcon_url() {
                return icon_url;
            }

            public int getIsHaveActivity() {
                return isHaveActivity;
            }

            public int getIs_hot() {
                return is_hot;
            }

            public int getIsfirst() {
                return isfirst;
            }

            public String getSub_title() {
                return sub_title;
            }

            public String getTitle() {
                return title;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}
