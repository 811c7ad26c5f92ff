/*
 * Declares only the row type ListBean for self-order orders, giving each row's avatar link and a
 * ready-made payment status label.
 */
package selvania.wk.com.storeboxmerchant.entity.workbench;

/** Self-order (dian can) orders. */
public class DianCanListEntity {

    public static class ListBean {
        private String headimgurl;
        private String pay_status_name;

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getPay_status_name() {
            return pay_status_name;
        }
    }
}
