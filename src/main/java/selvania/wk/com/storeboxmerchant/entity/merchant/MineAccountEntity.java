/*
 * Holds four account figures as strings, remain, inFee, outFee and eleFee, each read and written
 * unchanged by its accessor pair.
 */
package selvania.wk.com.storeboxmerchant.entity.merchant;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding or removing
 * a field breaks loading older serialized copies.
 */
public class MineAccountEntity implements Serializable {
    private String remain;
    private String inFee;
    private String outFee;
    private String eleFee;

    public String getRemain() {
        return remain;
    }

    public void setRemain(String remain) {
        this.remain = remain;
    }

    public String getInFee() {
        return inFee;
    }

    public void setInFee(String inFee) {
        this.inFee = inFee;
    }

    public String getOutFee() {
        return outFee;
    }

    public void setOutFee(String outFee) {
        this.outFee = outFee;
    }

    public String getEleFee() {
        return eleFee;
    }

    public void setEleFee(String eleFee) {
        this.eleFee = eleFee;
    }
}
