/*
 * Carries one int, fixed at construction, that listeners read to toggle the prompt.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 新消息提示：0 隐藏，1 显示
 */
public class NewMassegeEvent {

    private int type;

    public NewMassegeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
