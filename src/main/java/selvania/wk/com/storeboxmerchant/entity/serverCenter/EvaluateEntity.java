package selvania.wk.com.storeboxmerchant.entity.serverCenter;

import java.util.List;

public class EvaluateEntity {
    private List<ListBean> list;
    private String pages;

    public List<ListBean> getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private List<String> content;
        private String create_time;
        private String customer_star;
        private String headimgurl;
        private String text_nickname;

        public List<String> getContent() {
            return content;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getCustomer_star() {
            return customer_star;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getText_nickname() {
            return text_nickname;
        }
    }
}
