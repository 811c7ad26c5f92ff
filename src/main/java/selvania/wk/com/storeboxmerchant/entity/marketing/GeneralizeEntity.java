package selvania.wk.com.storeboxmerchant.entity.marketing;

public class GeneralizeEntity {
    private ListBean list;
    private String pages;

    public ListBean getList() {
        return list;
    }

    public String getPages() {
        return pages;
    }

    public static class ListBean {
        private String filename;
        private String id;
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
