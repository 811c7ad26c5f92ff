/*
 * Holds one int flag, 0 until set, read and written through accessors.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

public class UpDateHeadImg {

    int flag ;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
