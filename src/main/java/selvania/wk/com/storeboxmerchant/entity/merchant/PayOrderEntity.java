/*
 * Wraps a payment order reply: data holds the partner id and the parameter set for a client-side
 * WeChat payment call, and errmsg holds the server message. All values are strings and are read
 * only through getters.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import com.google.gson.annotations.SerializedName;

/** Payment parameters for a VIP service order paid by WeChat. */
public class PayOrderEntity {
    /**
     * Null when the reply carries no data, so callers should check it before reading the
     * parameters.
     */
    private DataBean data;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private JsApiParametersBean js_api_parameters;
        private String partner_id;

        public JsApiParametersBean getJs_api_parameters() {
            return js_api_parameters;
        }

        public String getPartner_id() {
            return partner_id;
        }

        public static class JsApiParametersBean {
            private String appid;
            private String noncestr;
            /**
             * The key is package, which is a Java keyword, so the field takes another name and
             * Gson maps it back through this annotation. Without the annotation, packageX stays
             * null.
             */
            @SerializedName("package")
            private String packageX;
            private String prepayid;
            private String sign;
            private String timestamp;

            public String getAppid() {
                return appid;
            }

            public String getNoncestr() {
                return noncestr;
            }

            public String getPackageX() {
                return packageX;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getSign() {
                return sign;
            }

            public String getTimestamp() {
                return timestamp;
            }
        }
    }
}
