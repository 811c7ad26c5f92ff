/*
 * Holds code rows with no page marker or errcode. In each ListBean only qr_remarks has a setter,
 * so a caller can edit the remark on the loaded object while codenum, codeurl and id stay as
 * received.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.util.List;

/** The shop's door QR codes with their remarks. */
public class DoorQRCodeEntity {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String codenum;
        private String codeurl;
        private String id;
        private String qr_remarks;

        public String getCodenum() {
            return codenum;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public String getId() {
            return id;
        }

        public String getQr_remarks() {
            return qr_remarks;
        }

        public void setQr_remarks(String qr_remarks) {
            this.qr_remarks = qr_remarks;
        }
    }
}
