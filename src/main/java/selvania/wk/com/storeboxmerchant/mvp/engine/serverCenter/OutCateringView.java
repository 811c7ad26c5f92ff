package selvania.wk.com.storeboxmerchant.mvp.engine.serverCenter;

import selvania.wk.com.storeboxmerchant.entity.serverCenter.OutCaterCountEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

/**
 * Description: 外卖服务
 */
public interface OutCateringView extends BaseAppView {

    /**
     * Receives the takeout counts shown on the service screen.
     */
    void setOutCaterInfo(OutCaterCountEntity countEntity);

    /**
     * The type argument picks which dialog to show; its values are not defined here.
     */
    void showAdDialog(int type);

    //打外卖开关设置
    //参数一为开关状态  true开  false 关
    void outCaterSwitch(boolean state, boolean sendState, String msg);

    //蜂鸟配送开关设置
    //参数一为开关状态  true开  false 关
    void openService(boolean state, boolean force);
}
