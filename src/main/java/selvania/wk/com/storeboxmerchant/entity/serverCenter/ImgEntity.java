package selvania.wk.com.storeboxmerchant.entity.serverCenter;

public class ImgEntity {
    private String imagePath;
    private boolean needUpdate;

    public String getImagePath() {
        return imagePath;
    }

    public boolean isNeedUpdate() {
        return needUpdate;
    }
}
