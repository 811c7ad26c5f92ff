package selvania.wk.com.storeboxmerchant.entity.im;

import java.io.Serializable;

/**
 * Serializable so one member row can be passed between screens; every field is public and read
 * directly.
 */
public class ImShopAllMemberEntity implements Serializable {

    /**
     * name :
     * hxAccount : name_99
     * imgUrl : a/b/a.jpg
     * imContent :
     * time : yyyy-MM-dd HH:mm:ss
     * unreadNumber : 22
     * shopRole : admin/cashier
     */

    public String name;
    public String hxAccount;
    public String imgUrl;
    public String imContent;
    public String time;
    /**
     * Primitive int, so a missing count reads as 0 rather than null.
     */
    public int unreadNumber;
    public String shopRole;

}
