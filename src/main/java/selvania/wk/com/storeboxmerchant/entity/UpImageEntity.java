/*
 * Serializable image entry holding a path, an id and a needAdd flag. Four constructors each set a
 * different subset of these fields.
 */
package selvania.wk.com.storeboxmerchant.entity;

import java.io.Serializable;

/**
 * 向上更新的model
 */

public class UpImageEntity implements Serializable {

	private String imagePath;
	private String imageId;
	private boolean needAdd;

	public UpImageEntity(String imagePath, String imageId, boolean needAdd) {
		this.imagePath = imagePath;
		this.imageId = imageId;
		this.needAdd = needAdd;
	}

	public UpImageEntity() {
	}

	/**
	 * Fields not passed to a constructor keep their defaults: null for the path and id, false for
	 * needAdd. For example, new UpImageEntity(path) leaves imageId null and needAdd false.
	 */
	public UpImageEntity(String imagePath) {
		this.imagePath = imagePath;
	}

	public UpImageEntity(String imagePath, boolean needAdd) {
		this.imagePath = imagePath;
		this.needAdd = needAdd;
	}

	public boolean isNeedAdd() {
		return needAdd;
	}

	public void setNeedAdd(boolean needAdd) {
		this.needAdd = needAdd;
	}

	public String getImageId() {
		return imageId;
	}

	public void setImageId(String imageId) {
		this.imageId = imageId;
	}

	public String getImagePath() {
		return imagePath;
	}

	public void setImagePath(String imagePath) {
		this.imagePath = imagePath;
	}
}
