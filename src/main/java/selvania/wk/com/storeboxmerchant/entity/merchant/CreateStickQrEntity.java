/*
 * Reads errmsg and a data object with qr_code and stick_img, both text. data is null when the
 * reply omits it, so check it before reading either field.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

/** A newly created table-sticker QR code and its image. */
public class CreateStickQrEntity {
    private DataBean data;
    private String errmsg;

    public DataBean getData() {
        return data;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private String qr_code;
        private String stick_img;

        public String getQr_code() {
            return qr_code;
        }

        public String getStick_img() {
            return stick_img;
        }
    }
}
