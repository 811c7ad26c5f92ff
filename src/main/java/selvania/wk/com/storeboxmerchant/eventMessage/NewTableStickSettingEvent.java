/*
 * Carries three ints fixed at construction: the sticker id, its list position and its switch
 * value.
 */
package selvania.wk.com.storeboxmerchant.eventMessage;

/**
 * 桌贴设置保存后，把该桌贴在列表中的位置和新的开关状态传回列表
 */
public class NewTableStickSettingEvent {

    private int id;
    /**
     * postion, spelled as it stands, is the row index in the list; id identifies the sticker
     * itself.
     */
    private int postion;
    private int switchX;

    public NewTableStickSettingEvent(int id, int postion, int switchX) {
        this.id = id;
        this.postion = postion;
        this.switchX = switchX;
    }

    public int getId() {
        return id;
    }

    public int getPostion() {
        return postion;
    }

    public int getSwitchX() {
        return switchX;
    }
}
