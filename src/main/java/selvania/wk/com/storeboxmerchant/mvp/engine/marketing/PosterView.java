/*
 * Callbacks that receive posters as a List of PosterNewEntity.DataBean, or a call with no
 * arguments when there are none.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.marketing;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.marketing.PosterNewEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PosterView extends BaseAppView {

    void setPosterNewEntity(List<PosterNewEntity.DataBean> entity);
    void setEmptyNewEntity();
}
