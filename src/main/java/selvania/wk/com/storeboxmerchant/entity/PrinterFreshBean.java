/*
 * Serializable holder for a single boolean flag, which stays false until setFresh(true) is called.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/**
 * 打印机数据刷新
 */

public class PrinterFreshBean implements Serializable {

    private boolean isFresh;

    public boolean isFresh() {
        return isFresh;
    }

    public void setFresh(boolean fresh) {
        isFresh = fresh;
    }

}
