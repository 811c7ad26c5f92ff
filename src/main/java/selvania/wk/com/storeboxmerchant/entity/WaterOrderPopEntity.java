/*
 * Serializable state for one popup item: whether it is visible, the text it shows, and whether
 * that text is clickable.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/**
 * 水牌 弹出控件Item点击
 */

public class WaterOrderPopEntity implements Serializable {

	/**
	 * Both booleans default to false, so a new instance is hidden and its text is not clickable
	 * until the setters are called.
	 */
	private boolean visible;

	private String outOrDianText;

	private boolean textClickable;


	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getOutOrDianText() {
		return outOrDianText;
	}

	public void setOutOrDianText(String outOrDianText) {
		this.outOrDianText = outOrDianText;
	}

	public boolean isTextClickable() {
		return textClickable;
	}

	public void setTextClickable(boolean textClickable) {
		this.textClickable = textClickable;
	}

}
