/*
 * Plain holder for a tag's text and selected flag, set once in the constructor.
 */
package selvania.wk.com.storeboxmerchant.views.tagLayout;

/**
 * 一个标签：文字及是否选中
 */
public class TagInfo {

    private boolean selected;
    private String text;

    public TagInfo(boolean selected, String text) {
        this.selected = selected;
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
