/*
 * Printer-selection screen contract pairing success and failure callbacks for loading the printer
 * list and for deleting a printer; only the delete failure carries a status code.
 */
package selvania.wk.com.storeboxmerchant.mvp.engine.merchant;

import java.util.List;

import selvania.wk.com.storeboxmerchant.entity.merchant.PrinterSelectEntity;
import selvania.wk.com.storeboxmerchant.mvp.engine.BaseAppView;

public interface PrinterSelectView extends BaseAppView {
    void onGetPrinterSuccess(List<PrinterSelectEntity> list);
    void onGetPrinterFailurea(String toastMsg);
    void onDeletePrinterSuccess(String toastMsg);
    void onDeletePrinterFailurea(String toastMsg, int statusCode);
}
