/*
 * Nests three levels. An int errcode wraps a DataBean holding pageTotal and the article list, and
 * each article is a ListBean row with title, label, pic_url, redirect_url and a creation time
 * already kept as text.
 */
package selvania.wk.com.storeboxmerchant.entity.commission;

import java.util.List;

/** One page of articles on ways to earn commission. */
public class HomeNewEntity {
    private DataBean data;
    private int errcode;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public static class DataBean {
        private List<ListBean> list;
        /**
         * pageTotal reads 0 when never set, so any page number compared against it already looks
         * past the end.
         */
        private int pageTotal;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageTotal() {
            return pageTotal;
        }

        public static class ListBean {
            /**
             * create_time_str is kept as a ready string, and no date parsing happens in this
             * class.
             */
            private String create_time_str;
            private String label;
            private String pic_url;
            private String redirect_url;
            private String title;

            public String getCreate_time_str() {
                return create_time_str;
            }

            public String getLabel() {
                return label;
            }

            public String getPic_url() {
                return pic_url;
            }

            public String getRedirect_url() {
                return redirect_url;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
