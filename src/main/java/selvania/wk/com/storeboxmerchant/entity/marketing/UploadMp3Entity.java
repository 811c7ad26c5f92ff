/*
 * Reads an int errcode, errmsg and a data object with three text fields, and data is null if the
 * reply omits it. Because the domain and the path are separate fields, a caller that needs one
 * address must combine them itself.
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

/** Reply to a voice upload: domain, path and upload time. */
public class UploadMp3Entity {
    private DataBean data;
    private int errcode;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public int getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String record_addr;
        private String record_uptime;
        private String site_domain;

        public String getRecord_addr() {
            return record_addr;
        }

        public String getRecord_uptime() {
            return record_uptime;
        }

        public String getSite_domain() {
            return site_domain;
        }
    }
}
