/*
 * Maps a whole response made of an error code, an error message and a list of DataBean entries,
 * each with a title, chargenum, chargefee and a nested yg_list of YgListBean entries that carry
 * their own chargenum, chargefee and name. Unlike the Result classes beside it, it does not extend
 * BaseResult but declares errcode and errmsg itself. Tracing the sample in the Javadoc,
 * getData().get(0).getChargenum() gives 100 and getData().get(0).getYg_list().get(0).getName()
 * gives "A".
 */
package selvania.wk.com.storeboxmerchant.entity.marketing;

import java.util.List;

public class RechargeChannelEntity {

    /**
     * errcode : 0
     * errmsg :
     * data : [{"title":"现金充值","chargenum":100,"chargefee":100,"yg_list":[{"chargenum":50,"chargefee":50,"name":"A"}]}]
     */

    private int errcode;
    private String errmsg;
    private List<DataBean> data;

    /**
     * errcode is an int, so it reads 0 when never set, the same value the sample shows.
     */
    public int getErrcode() {
        return errcode;
    }

    public void setErrcode(int errcode) {
        this.errcode = errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * title : 现金充值
         * chargenum : 100
         * chargefee : 100
         * yg_list : [{"chargenum":50,"chargefee":50,"name":"A"}]
         */

        private String title;
        /**
         * chargenum is an int that reads 0 when absent, while chargefee is a String that reads
         * null, even though the sample gives both as numbers.
         */
        private int chargenum;
        private String chargefee;
        private List<YgListBean> yg_list;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public int getChargenum() {
            return chargenum;
        }

        public void setChargenum(int chargenum) {
            this.chargenum = chargenum;
        }

        public String getChargefee() {
            return chargefee;
        }

        public void setChargefee(String chargefee) {
            this.chargefee = chargefee;
        }

        public List<YgListBean> getYg_list() {
            return yg_list;
        }

        public void setYg_list(List<YgListBean> yg_list) {
            this.yg_list = yg_list;
        }

        /**
         * Static nested inside the static DataBean, so YgListBean instances need no enclosing
         * object of either outer class.
         */
        public static class YgListBean {
            /**
             * chargenum : 50
             * chargefee : 50
             * name : A
             */

            private int chargenum;
            private String chargefee;
            private String name;


            public int getChargenum() {
                return chargenum;
            }

            public void setChargenum(int chargenum) {
                this.chargenum = chargenum;
            }

            public String getChargefee() {
                return chargefee;
            }

            public void setChargefee(String chargefee) {
                this.chargefee = chargefee;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
