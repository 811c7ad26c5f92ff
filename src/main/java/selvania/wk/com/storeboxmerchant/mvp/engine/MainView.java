/*
 * Main screen callbacks, mostly printing: receipts, ordered and added dishes, offline payment
 * slips, print-settings results, a staff sticker check, a new-version notice and unread message
 * counts.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine;

import selvania.wk.com.storeboxmerchant.entity.im.NewMessageNum;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintInfoEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;

/**
 * MainView
 */

public interface MainView extends BaseAppView {

    /**
     * The receipt entity carries the print data; how the boolean flag is used is left to the
     * implementing view.
     */
    void printInfo(PrintReceiptEntity info,boolean m);
    /**
     * Success and failure pair for loading print settings; only one of them should follow each
     * request.
     */
    void requsteGetSettingSuccess(PrintInfoEntity.DataBean data);
    void requsteGetSettingFail(String msg);
    /**
     * The order number and the kitchenPrint value are passed separately from the entity.
     */
    void printDianCanOrder(PrintDianCanEntity printDianCanEntity, String orderNo, int kitchenPrint);//打印点餐订单
    void printAddDianCanOrder(PrintTicketEntity pay, String orderNo);//打印加菜订单
    void checkStaffPaster(boolean hasStaffPastor);
    void hasNewVersion();
    /**
     * Receives only the DataBean of the unread message count response.
     */
    void pushNewMessageNum(NewMessageNum.DataBean data);
    void printOffLinePayOder(PrintOffLinePayOrderEntity entity);//线下支付打印
}
