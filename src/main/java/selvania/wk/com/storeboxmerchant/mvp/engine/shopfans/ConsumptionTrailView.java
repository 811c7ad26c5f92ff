/*
 * Lets callers read the member id and the list and line widgets from the view. It also lets
 * callers push the member's name, sex, head image and consumption figures to the view, all as
 * strings.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.shopfans;

import android.widget.RelativeLayout;

import com.jcodecraeer.xrecyclerview.XRecyclerView;

import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface ConsumptionTrailView extends BaseAppView {
    String getMemberId();

    void setMemberName(String name);

    void setTotalConsumption(String total);

    void setSex(String s);

    void setNewConsumption(String newTotal);

    void setConsumptionNum(String consumptionNum);

    void setHeadImg(String headImg);

    XRecyclerView getXRecyclerView();

    RelativeLayout getLine();

}
