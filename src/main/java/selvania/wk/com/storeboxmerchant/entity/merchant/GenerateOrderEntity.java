/*
 * Reads an int errcode, errmsg and a data object whose only field, result, is text; data is null
 * when omitted.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** Reply to creating a VIP service order. */
public class GenerateOrderEntity {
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
        private String result;

        public String getResult() {
            return result;
        }
    }
}
