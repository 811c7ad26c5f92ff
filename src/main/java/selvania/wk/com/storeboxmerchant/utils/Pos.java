package selvania.wk.com.storeboxmerchant.utils;

/**
 * 端口打印机（ESC/POS）连接；PrinterSelectActivity只声明了它，打印走WifiPrinterUtil
 */
public class Pos {
}
