package selvania.wk.com.storeboxmerchant.entity.merchant;

public class MsgSettingWapEntity {
    private String check_status;
    private String wap_url;

    public String getCheck_status() {
        return check_status;
    }

    public String getWap_url() {
        return wap_url;
    }
}
