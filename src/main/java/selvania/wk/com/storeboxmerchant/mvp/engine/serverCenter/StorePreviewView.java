/*
 * Store preview contract that receives store info and a list of image URL strings, with editResult
 * reporting an outcome plus a message string.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.StorePreviewEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description:空间预览
 */
public interface StorePreviewView extends BaseAppView {

    void setStoreInfo(StorePreviewEntity storePreviewEntity);

    void setImages(List<String> imageUrl);


    void editResult(boolean flag, String msg);



}
