/*
 * Both receives data and holds state: the start and end times live in the view as long values,
 * read and written through paired getters and setters, next to activity info, images, stores and
 * stop signals.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.StoreMessageEntity;
import selvania.wk.com.storeboxmerchant.entity.marketing.KeManActInfoEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * 大客人APP-活动设置
 */
public interface KeManActSetView extends BaseAppView {
    void setActInfo(KeManActInfoEntity items);

    void setImages(String string);
    long getStartTime();
    void setStartTime( long time );
    long getEndTime();
    void setEndTime(long time);
    /**
     * Takes display text, separate from the long value that setEndTime stores.
     */
    void setEndTimeText(String string);

    void setIsVip(int num);

    void setOpenSuccess();

    void setStoreList(List<StoreMessageEntity> list);

    void stopActSuccess();
    void stopSuccess();
}
