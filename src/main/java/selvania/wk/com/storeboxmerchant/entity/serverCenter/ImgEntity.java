/*
 * Fields are set only by the constructor, with getters for the path and the upload flag.
 */
package selvania.wk.com.storeboxmerchant.entity.serverCenter;

/** An image of the shop carousel: a local path to upload, or a stored path under the image domain. */
public class ImgEntity {
    private String imagePath;
    private boolean needUpdate;
    private int type;

    /**
     * The arguments come in path, type, flag order, which differs from the field order, so call
     * sites must pass them that way.
     */
    public ImgEntity(String imagePath, int type, boolean needUpdate) {
        this.imagePath = imagePath;
        this.type = type;
        this.needUpdate = needUpdate;
    }

    public String getImagePath() {
        return imagePath;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
