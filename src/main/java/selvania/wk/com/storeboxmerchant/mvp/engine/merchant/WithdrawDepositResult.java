/*
 * A plain data holder for the withdrawal response: errcode and errmsg, plus a nested data object
 * that holds the page URL, a status and an explanation. It has no logic beyond getters, setters
 * and toString.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

/**
 * 提现接口返回：提现页地址；地址为空时 status/explain 说明账户资料的审核状态
 */
public class WithdrawDepositResult {

    /**
     * errcode is a String here, so callers must compare it as text, for example
     * "200".equals(getErrcode()), not as an int.
     */
    private String errcode;
    private String errmsg;
    private DataBean data;

    public String getErrcode() {
        return errcode;
    }

    public void setErrcode(String errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // data is printed through DataBean.toString, or as null when it is absent.
        return "WithdrawDepositResult{errcode='" + errcode + "', errmsg='" + errmsg + "', data=" + data + '}';
    }

    public static class DataBean {
        private String wd_wap_index_url;
        /**
         * Because status is an int, it reads 0 when the response has no status.
         */
        private int status;
        private String explain;

        public String getWd_wap_index_url() {
            return wd_wap_index_url;
        }

        public void setWd_wap_index_url(String wd_wap_index_url) {
            this.wd_wap_index_url = wd_wap_index_url;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        @Override
        public String toString() {
            return "DataBean{wd_wap_index_url='" + wd_wap_index_url + "', status=" + status + ", explain='" + explain + "'}";
        }
    }
}
