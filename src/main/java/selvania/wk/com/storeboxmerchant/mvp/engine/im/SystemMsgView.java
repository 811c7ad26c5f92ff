/*
 * Single callback that receives a whole SystemMsgEntity as its data list.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.im;

import selvania.wk.com.storeboxmerchant.entity.im.SystemMsgEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface SystemMsgView extends BaseAppView {
    void setDataList(SystemMsgEntity list);
}
