/*
 * Prints an order on a network printer from a background IntentService. Each intent carries the
 * printer ip and port, a type string and a serialized order bean. onHandleIntent builds a
 * WifiPrinterUtil with GBK encoding and picks the print routine that matches the type, so intents
 * queued together print one after another. A type other than the four handled ones prints nothing.
 */
package selvania.wk.com.storeboxmerchant.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;
import selvania.wk.com.storeboxmerchant.utils.WifiPrinterUtil;

/**
 * 功能：Wifi打印Service
 */
public class WifiPrintService extends IntentService {

    /**
     * Kept as fields, so they hold the values from the most recent intent.
     */
    private String ip;

    private String type;
    private int port;

    public WifiPrintService() {
        super("WifiPrintService");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.e("-------" + getClass().getSimpleName(), "onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // IntentService stops itself after the last queued intent, so this log marks the print
        // queue running empty.
        Log.e("-------" + getClass().getSimpleName(), "onDestroy");
    }


    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        if (intent != null) {
            ip = intent.getStringExtra("ip");
            port = intent.getIntExtra("port", 9100);
            type = intent.getStringExtra("type");
        }
        WifiPrinterUtil wifiPrinterUtil = new WifiPrinterUtil(ip, port, "GBK");
        // The type decides both the class the bean extra is cast to and the print routine; a bean
        // of another class throws ClassCastException on the worker thread.
        if (TextUtils.equals(type, "takeOut")) {
            PrintReceiptEntity printReceiptEntity = (PrintReceiptEntity) intent.getSerializableExtra("bean");
            String orderPrintType = intent.getStringExtra("from");
            boolean isCardPay = intent.getBooleanExtra("cardPay", false);
            wifiPrinterUtil.printInfo(printReceiptEntity, orderPrintType, isCardPay);
        } else if (TextUtils.equals(type, "offLine")) {
            PrintOffLinePayOrderEntity offLineOrder = (PrintOffLinePayOrderEntity) intent.getSerializableExtra("bean");
            wifiPrinterUtil.printOffLinePayOder(offLineOrder);
        } else if (TextUtils.equals(type, "dianDan")) {
            PrintDianCanEntity printDianCanEntity = (PrintDianCanEntity) intent.getSerializableExtra("bean");
            String orderPrintType = intent.getStringExtra("from");
            wifiPrinterUtil.printDianCanOrder(printDianCanEntity,orderPrintType);
        } else if (TextUtils.equals(type, "add")) {
            String orderPrintType = intent.getStringExtra("from");
            PrintTicketEntity printTicketEntity = (PrintTicketEntity) intent.getSerializableExtra("bean");
            // Only the add routine also receives the service itself as a context.
            wifiPrinterUtil.printAddDianCanOrderTicket(this, printTicketEntity,orderPrintType);
        }
    }
}
