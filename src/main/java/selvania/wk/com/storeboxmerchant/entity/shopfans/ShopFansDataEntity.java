/*
 * Holds the groups a push can target, each with a numeric key, a name and a numeric val, plus the
 * reply's errcode and errmsg.
 */
package selvania.wk.com.storeboxmerchant.entity.shopfans;

import java.util.List;

/** Fan groups to push to; key is the group's id. */
public class ShopFansDataEntity {
    private List<DataBean> data;
    /**
     * Here errcode is text, unlike the int in SuccessInfoEntity, so compare it as a string.
     */
    private String errcode;
    private String errmsg;

    public List<DataBean> getData() {
        return data;
    }

    public String getErrcode() {
        return errcode;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public static class DataBean {
        private int key;
        private String name;
        private int val;

        public int getKey() {
            return key;
        }

        public String getName() {
            return name;
        }

        public int getVal() {
            return val;
        }
    }
}
