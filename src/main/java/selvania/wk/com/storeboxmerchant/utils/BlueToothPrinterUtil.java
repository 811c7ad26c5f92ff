/*
 * Builds the text of shop receipts and order tickets and streams it, block by block, to a
 * connected BluetoothService printer. Each print method sends its header lines one at a time
 * through the sendMessage overloads. It then collects the goods, totals and footer lines into
 * lists, and jointData turns each list into one newline-separated write. Those overloads check the
 * connection before writing. One path GBK-encodes the text after a printSize call; the other
 * selects a PrintFormatUtils font command, then prints through PrintFormatUtils, whose static
 * output stream is taken from the service on first use. Order matters: every size or font choice
 * is sent just before the text it should apply to, so lines keep their printed sequence on paper.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.BluetoothService;
import selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint.TextFormatUtil;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;

/**
 * Holds only the Context used for toasts and for reading merchant and shop names from shared
 * preferences; every other piece of data comes in through method arguments.
 */
public class BlueToothPrinterUtil {

    /**
     * Used by showToast and by the SharePreferenceUtil reads in printAddDianCanOrderTicket.
     */
    private Context context;
    /**
     * Volatile so that, under the double-checked locking in getInstance, another thread never sees
     * a reference to an instance whose fields are not yet written.
     */
    private static volatile BlueToothPrinterUtil blueToothPrinterUtil;

    public BlueToothPrinterUtil(Context context) {
        this.context = context;
    }

    /**
     * Only the context from the very first call is kept; later calls return the same instance and
     * their context argument is ignored. The constructor is also public, so callers can bypass
     * this shared instance.
     */
    public static BlueToothPrinterUtil getInstance(Context context) {
        if (blueToothPrinterUtil == null) {
            synchronized (BlueToothPrinterUtil.class) {
                // Second check inside the lock: two threads that both passed the first null check
                // still create only one instance.
                if (blueToothPrinterUtil == null) {
                    blueToothPrinterUtil = new BlueToothPrinterUtil(context);
                }
            }
        }
        return blueToothPrinterUtil;
    }

    private void showToast(String message) {
        ToastUtil.show(context, message);
    }

    /**
     * Writes one string with a size setting taken from the caller (1 and 2 appear in this class).
     * A null service shows the "no receipt printer connected" toast. A service that is not in
     * STATE_CONNECTED shows the "Bluetooth not connected" toast and writes nothing. An empty
     * string is silently skipped.
     */
    public void sendMessage(BluetoothService mService, String str, int size) {
        if (mService != null) {
            if (mService.getState() != BluetoothService.STATE_CONNECTED) {
                showToast("蓝牙没有连接");
                return;
            }

            if (str.length() > 0) {
                try {
                    // Chinese text is encoded as GBK bytes; only if that charset is unavailable
                    // does the catch branch fall back to the platform default encoding.
                    byte[] data = str.getBytes("GBK");
                    // printSize is sent before write so that the size setting precedes the text
                    // bytes it should govern.
                    mService.printSize(size);
                    mService.write(data);
                } catch (UnsupportedEncodingException u) {
                    byte[] data = str.getBytes();
                    mService.printSize(size);
                    mService.write(data);
                }
            }
        } else {
            showToast("提示：未连接小票打印机");
        }
    }

    // 先发送字体命令，再打印文本
    private void sendMessage(BluetoothService mService, String str,
                             byte[] FONT_TYPE) {
        // Same null and connection checks as the public overloads, but the text goes through
        // PrintFormatUtils instead of mService.write.
        if (mService != null) {
            if (mService.getState() != BluetoothService.STATE_CONNECTED) {
                showToast("蓝牙没有连接");
                return;
            }

            if (str.length() > 0) {
                // The PrintFormatUtils stream is assigned only while it is still null. After that,
                // the stream from the first connected service keeps being used, even when a
                // different mService is passed later.
                if (PrintFormatUtils.outputStream == null) {
                    PrintFormatUtils.setOutputStream(mService.getOutputStream());
                }
                // The font command has to be written before the text, so the text is printed in
                // that font.
                PrintFormatUtils.selectCommand(FONT_TYPE);

                PrintFormatUtils.printText(str);
            }
        } else {
            showToast("提示：未连接小票打印机");
        }
    }

    /**
     * Same as the sized overload with size 0; most header lines in the print methods go through
     * this path.
     */
    public void sendMessage(BluetoothService mService, String str) {
        if (mService != null) {
            if (mService.getState() != BluetoothService.STATE_CONNECTED) {
                showToast("蓝牙没有连接");
                return;
            }

            if (str.length() > 0) {
                try {
                    byte[] data = str.getBytes("GBK");
                    mService.printSize(0);
                    mService.write(data);
                } catch (UnsupportedEncodingException u) {
                    byte[] data = str.getBytes();
                    mService.printSize(0);
                    mService.write(data);
                }
            }
        } else {
            showToast("提示：未连接小票打印机");
        }
    }




    /**
     * 订单
     */

    public void printOrder(BluetoothService mService, PrintReceiptEntity printReceiptEntity, String copies, boolean isOrNo) {

        // Prints a delivery receipt. The copies text is printed in brackets and compared with
        // "顾客联" (customer copy) to pick customer-only lines. isOrNo true replaces the single
        // paid-amount line with separate cash and stored-value card lines.
        TextFormatUtil textFormatUtil = new TextFormatUtil();
        // The ticket number goes through the font-command overload so it prints in DOUBLE_HEIGHT.
        sendMessage(mService, "#" + printReceiptEntity.getPiao_num(), PrintFormatUtils.DOUBLE_HEIGHT);

        sendMessage(mService, textFormatUtil.getLineTitle(printReceiptEntity.getMerchantName()));

        // The trailing " \n" leaves a blank line under the shop name.
        sendMessage(mService, textFormatUtil.getLineTitle(printReceiptEntity.getShopName()) + " \n");

        sendMessage(mService, textFormatUtil.getLineTitle_Left("【" + copies + "】"));

        sendMessage(mService, textFormatUtil.getLineTitle_Left("订单号：" + printReceiptEntity.getOrder_num()));

        sendMessage(mService, textFormatUtil.getLineTitle("--------------------------------"));

        // Both a Java null and the literal text "null" print as "未知" (unknown); any other value is
        // reformatted by DateUtils.getStrDate.
        if (printReceiptEntity.getCreate_time() == null || "null".equals(printReceiptEntity.getCreate_time())) {
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + "未知"));
        } else {
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + DateUtils.getStrDate(printReceiptEntity.getCreate_time())));
        }

        sendMessage(mService, textFormatUtil.getLineTitle_Left("顾客要求：" + printReceiptEntity.getSend_time() + "前送达"));

        sendMessage(mService, textFormatUtil.getLineTitle("===============================\n"));

        // Goods rows are collected and joined so the whole table goes to the printer in one write.
        List<String> goodsLines = new ArrayList<>();

        goodsLines.add(PrintFormatUtils.printThreeData("商品名称", "数量", "小计"));

        double total_pb = 0;

        for (int i = 0; i < printReceiptEntity.getGoodsList().size(); i++) {

            // goods_num must be an integer string; Integer.valueOf throws on anything else, and
            // the header lines already sent stay printed.
            int num = Integer.valueOf(printReceiptEntity.getGoodsList().get(i).getGoods_num());

            // Row subtotal is quantity times unit price, for example 3 × "12.5" = 37.5.
            double price = num * Double.valueOf(printReceiptEntity.getGoodsList().get(i).getGoods_price());

            // The pattern "######0.00" gives at least one integer digit and exactly two decimals
            // with no grouping: 37.5 becomes "37.50" and 0.5 becomes "0.50".
            DecimalFormat df = new DecimalFormat("######0.00");

            String save = df.format(price);

            goodsLines.add(PrintFormatUtils.printThreeData(printReceiptEntity.getGoodsList().get(i).getGoods_name(), printReceiptEntity.getGoodsList().get(i).getGoods_num() + "个", save));

            // The running lunch-box total is only used below to decide whether an extra separator
            // line is printed; it is never printed itself.
            total_pb = total_pb + Double.parseDouble(printReceiptEntity.getGoodsList().get(i).getLunch_box_price());

        }

        // The goods table is sent in DOUBLE_HEIGHT through the font-command overload.
        sendMessage(mService, jointData(goodsLines), PrintFormatUtils.DOUBLE_HEIGHT);
        // Switches back to NORMAL so the summary block that follows is not printed in the
        // double-height font chosen for the goods table.
        PrintFormatUtils.selectCommand(PrintFormatUtils.NORMAL);
        List<String> summaryLines = new ArrayList<>();
        summaryLines.add("--------------------------------");

        // The box fee line is skipped only for the exact spellings "0", "0.0" and "0.00"; any
        // other text, including null, is printed as given.
        if (!"0.0".equals(printReceiptEntity.getBox_price()) && !"0".equals(printReceiptEntity.getBox_price()) && !"0.00".equals(printReceiptEntity.getBox_price())) {
            summaryLines.add(PrintFormatUtils.printTwoData("餐盒费", printReceiptEntity.getBox_price())); //餐盒费
        }

        if (!"0".equals(printReceiptEntity.getShipping_fee()) && !"0.0".equals(printReceiptEntity.getShipping_fee()) && !"0.00".equals(printReceiptEntity.getShipping_fee())) {
            summaryLines.add(PrintFormatUtils.printTwoData("配送费", printReceiptEntity.getShipping_fee())); //配送费
        }

        // Adds a separator when the shipping fee is not a zero spelling or the summed lunch-box
        // price is non-zero. total_pb + "" for zero is "0.0", so a zero sum is skipped, while two
        // boxes at "1.0" give "2.0" and add the separator.
        if ((!"0".equals(printReceiptEntity.getShipping_fee()) && !"0.0".equals(printReceiptEntity.getShipping_fee()) && !"0.00".equals(printReceiptEntity.getShipping_fee())) || (!"0.0".equals(total_pb + "") && !"0".equals(total_pb + "") && !"0.00".equals(total_pb + ""))) {
            summaryLines.add("--------------------------------");
        }

        summaryLines.add(PrintFormatUtils.printTwoData("合计", printReceiptEntity.getTotal_price())); //合计
        summaryLines.add("--------------------------------");

        // The merchant discount is skipped only when it is exactly "0.00".
        if (!"0.00".equals(printReceiptEntity.getMerchant_discount_price())) {
            summaryLines.add(PrintFormatUtils.printTwoData("商家红包", printReceiptEntity.getMerchant_discount_price())); //商家红包
        }

        // The platform discount line appears only on the customer copy.
        if ("顾客联".equals(copies)) {
            if (!"0.00".equals(printReceiptEntity.getDlf_discount_price())) {
                summaryLines.add(PrintFormatUtils.printTwoData("优铺优惠", printReceiptEntity.getDlf_discount_price())); //平台红包
            }
        }

        // The null check is what keeps a missing value off the receipt, because
        // "0.00".equals(null) is false.
        if (printReceiptEntity.getMerchant_reduce_price() != null) {
            if (!"0.00".equals(printReceiptEntity.getMerchant_reduce_price())) {
                summaryLines.add(PrintFormatUtils.printTwoData("立减活动", printReceiptEntity.getMerchant_reduce_price())); //立减
            }
        }

        // The customer copy shows refund_c_fee and every other copy shows refund_b_fee, each
        // skipped for the three zero spellings.
        if ("顾客联".equals(copies)) {
            if (!"0".equals(printReceiptEntity.getRefund_c_fee()) && !"0.0".equals(printReceiptEntity.getRefund_c_fee()) && !"0.00".equals(printReceiptEntity.getRefund_c_fee())) {
                summaryLines.add(PrintFormatUtils.printTwoData("退款", printReceiptEntity.getRefund_c_fee())); //退款
            }
        } else {
            if (!"0".equals(printReceiptEntity.getRefund_b_fee()) && !"0.0".equals(printReceiptEntity.getRefund_b_fee()) && !"0.00".equals(printReceiptEntity.getRefund_b_fee())) {
                summaryLines.add(PrintFormatUtils.printTwoData("退款", printReceiptEntity.getRefund_b_fee())); //退款
            }
        }

        // With isOrNo false, the customer copy shows actual_price as the amount paid and other
        // copies show total_fee as the amount received. With isOrNo true, both the cash and card
        // lines print whatever the copy label.
        if (!isOrNo){
            if ("顾客联".equals(copies)) {
                summaryLines.add(PrintFormatUtils.printTwoData("实付金额", printReceiptEntity.getActual_price())); //实付金额
            } else {
                summaryLines.add(PrintFormatUtils.printTwoData("实收金额", printReceiptEntity.getTotal_fee())); //实收金额
            }
        } else {
            summaryLines.add(PrintFormatUtils.printTwoData("现金支付", printReceiptEntity.getActual_price())); //现金支付
            summaryLines.add(PrintFormatUtils.printTwoData("储值卡支付", printReceiptEntity.getCard_fee())); //储值卡支付
        }

        summaryLines.add(PrintFormatUtils.printTwoData("付款方式:", printReceiptEntity.getPay_type_name())); //付款方式

        summaryLines.add("联系人：" + printReceiptEntity.getReceiver_name());

        summaryLines.add("联系方式：" + printReceiptEntity.getReceiver_phone());

        summaryLines.add("地址：" + printReceiptEntity.getReceiver_address());
        // Diner count is omitted only when it is exactly "0".
        if (!"0".equals(printReceiptEntity.getDining_nums())) {
            summaryLines.add("用餐人数：" + printReceiptEntity.getDining_nums()); //用餐人数
        }
        summaryLines.add("备注：" + printReceiptEntity.getRemark()); //备注
        summaryLines.add("发票：" + printReceiptEntity.getInvoice_name()); //发票
        summaryLines.add("--------------------------------");
        // The print time is the device clock at the moment of printing, not an order time.
        summaryLines.add("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")); //打印时间
        // The extra blank lines after the shop phone feed paper past the last printed text.
        summaryLines.add("门店电话：" + printReceiptEntity.getShopPhone() + "\n\n\n"); //门店电话
        sendMessage(mService, jointData(summaryLines));
    }


    /**
     * 打印线下收款订单
     */
    public void printOffLinePayOder(int copies, BluetoothService mService, PrintOffLinePayOrderEntity printOffLinePayOrderEntity) {
        // The whole receipt is built and sent once per copy. A copies value of zero or less prints
        // nothing, and every copy carries the same customer-copy label.
        if (copies > 0) {
            for (int i = 0; i < copies; i++) {
                TextFormatUtil textFormatUtil = new TextFormatUtil();
                //标题
                sendMessage(mService, "#" + printOffLinePayOrderEntity.getPiao_num(), PrintFormatUtils.DOUBLE_HEIGHT);
                sendMessage(mService, textFormatUtil.getLineTitle(printOffLinePayOrderEntity.getMerchantName()));
                sendMessage(mService, textFormatUtil.getLineTitle(printOffLinePayOrderEntity.getShopName().trim()));
                sendMessage(mService, textFormatUtil.getLineTitle_Right("【顾客联】"));
                sendMessage(mService, textFormatUtil.getLineTitle_Left("订单号：" + printOffLinePayOrderEntity.getOrder_num()));
                sendMessage(mService, textFormatUtil.getLineTitle("--------------------------------"));
                sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + printOffLinePayOrderEntity.getPay_time()));
                sendMessage(mService, textFormatUtil.getLineTitle_Left("--------------------------------"));
                List<String> summaryLines = new ArrayList<>();
                //卡类型   1会员卡 2优惠券  3团购 4体验卡
                switch (printOffLinePayOrderEntity.getCard_type()) {
                    //会员卡
                    case 1:

                        // Membership-card top-up: recharge amount, merchant cashback, then the
                        // credited amount taken from card_fee.
                        summaryLines.add(PrintFormatUtils.printTwoData("充值金额", printOffLinePayOrderEntity.getRecharge_fee()));
                        summaryLines.add(PrintFormatUtils.printTwoData("商家返现", printOffLinePayOrderEntity.getBack_fee()));
                        summaryLines.add("--------------------------------");
                        summaryLines.add(PrintFormatUtils.printTwoData("到账金额", printOffLinePayOrderEntity.getCard_fee()));
                        break;
                    //优惠券
                    case 2:
                        summaryLines.add(PrintFormatUtils.printTwoData("应收金额", printOffLinePayOrderEntity.getTotal_price()));
                        //优惠券优惠
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getDiscount_price()) && Float.valueOf(printOffLinePayOrderEntity.getDiscount_price()) > 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("优惠券优惠", "-" + printOffLinePayOrderEntity.getDiscount_price()));
                        }
                        //退款金额
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getCard_refund_fee()) && Float.valueOf(printOffLinePayOrderEntity.getCard_refund_fee()) != 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("退款金额", "-" + printOffLinePayOrderEntity.getCard_refund_fee() + "(储值卡)"));
                        }
                        summaryLines.add("--------------------------------");
                        summaryLines.add(PrintFormatUtils.printTwoData("现金支付", printOffLinePayOrderEntity.getActual_price()));
                        summaryLines.add(PrintFormatUtils.printTwoData("储值卡支付", printOffLinePayOrderEntity.getCard_fee()));
                        //普通顾客优惠
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getPt_card_discount()) && Float.valueOf(printOffLinePayOrderEntity.getPt_card_discount()) > 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("普通顾客优惠", "-" + printOffLinePayOrderEntity.getPt_card_discount()));
                        }
                        break;
                    //团购券
                    case 3:
                        // Group-purchase vouchers print exactly the same lines and conditions as
                        // the coupon case.
                        summaryLines.add(PrintFormatUtils.printTwoData("应收金额", printOffLinePayOrderEntity.getTotal_price()));
                        //优惠券优惠
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getDiscount_price()) && Float.valueOf(printOffLinePayOrderEntity.getDiscount_price()) > 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("优惠券优惠", "-" + printOffLinePayOrderEntity.getDiscount_price()));
                        }
                        //退款金额
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getCard_refund_fee()) && Float.valueOf(printOffLinePayOrderEntity.getCard_refund_fee()) != 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("退款金额", "-" + printOffLinePayOrderEntity.getCard_refund_fee() + "(储值卡)"));
                        }
                        summaryLines.add("--------------------------------");
                        summaryLines.add(PrintFormatUtils.printTwoData("现金支付", printOffLinePayOrderEntity.getActual_price()));
                        summaryLines.add(PrintFormatUtils.printTwoData("储值卡支付", printOffLinePayOrderEntity.getCard_fee()));
                        //普通顾客优惠
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getPt_card_discount()) && Float.valueOf(printOffLinePayOrderEntity.getPt_card_discount()) > 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("普通顾客优惠", "-" + printOffLinePayOrderEntity.getPt_card_discount()));
                        }
                        break;
                    //体验卡
                    case 4:
                        summaryLines.add(PrintFormatUtils.printTwoData("应收金额", printOffLinePayOrderEntity.getTotal_price()));
                        //优惠券优惠
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getDiscount_price()) && Float.valueOf(printOffLinePayOrderEntity.getDiscount_price()) != 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("优惠券优惠", "-" + printOffLinePayOrderEntity.getDiscount_price()));
                        }
                        //体验卡优惠 普通顾客
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getPt_card_discount()) && Float.valueOf(printOffLinePayOrderEntity.getPt_card_discount()) > 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("普通顾客优惠", "-" + printOffLinePayOrderEntity.getPt_card_discount()));
                        } else {//体验卡优惠 体验顾客
                            summaryLines.add(PrintFormatUtils.printTwoData("体验卡优惠", "-" + printOffLinePayOrderEntity.getCard_discount_price()));
                        }
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getCard_refund_fee()) && Float.valueOf(printOffLinePayOrderEntity.getCard_refund_fee()) != 0) {
                            summaryLines.add(PrintFormatUtils.printTwoData("退款金额", "-" + printOffLinePayOrderEntity.getCard_refund_fee()));
                        }
                        summaryLines.add("--------------------------------");
                        summaryLines.add(PrintFormatUtils.printTwoData("现金支付", printOffLinePayOrderEntity.getActual_price()));
                        break;
                    default: //为空的时候也会走到这里

                        // A non-null kemm_info switches the first label from "收款" (collected) to
                        // "应收金额" (amount receivable). The same check adds the activity note near
                        // the end of the receipt.
                        if (printOffLinePayOrderEntity.getKemm_info() != null) {
                            summaryLines.add(PrintFormatUtils.printTwoData("应收金额", printOffLinePayOrderEntity.getTotal_price()));
                        } else {
                            summaryLines.add(PrintFormatUtils.printTwoData("收款", printOffLinePayOrderEntity.getTotal_price()));
                        }

                        // The merchant discount line appears unless the value is exactly "0.00".
                        if (!"0.00".equals(printOffLinePayOrderEntity.getMerchant_discount_price())) {
                            summaryLines.add(PrintFormatUtils.printTwoData("商家红包", "-" + printOffLinePayOrderEntity.getMerchant_discount_price())); //商家红包
                        }

                        // The platform discount is skipped when it is "0.00" or empty.
                        if (!"0.00".equals(printOffLinePayOrderEntity.getDlf_discount_price()) && !TextUtils.isEmpty(printOffLinePayOrderEntity.getDlf_discount_price())) {
                            summaryLines.add(PrintFormatUtils.printTwoData("优铺红包", "-" + printOffLinePayOrderEntity.getDlf_discount_price())); //平台红包
                        }


                        // Voucher amount is parsed only after the empty check; any non-zero value
                        // prints with a "-" prefix.
                        if (!TextUtils.isEmpty(printOffLinePayOrderEntity.getVoucher_price()) && Float.valueOf(printOffLinePayOrderEntity.getVoucher_price()) != 0) {
                            //代金券
                            summaryLines.add(PrintFormatUtils.printTwoData("代金券", "-" + printOffLinePayOrderEntity.getVoucher_price()));
                        }


                        if (printOffLinePayOrderEntity.getMerchant_reduce_price() != null) {
                            if (!"0.00".equals(printOffLinePayOrderEntity.getMerchant_reduce_price())) {
                                summaryLines.add(PrintFormatUtils.printTwoData("立减活动", "-" + printOffLinePayOrderEntity.getMerchant_reduce_price())); //立减
                            }
                        }


                        // The customer refund is skipped for "0", "0.0" and "0.00"; other values
                        // print negated.
                        if (!"0".equals(printOffLinePayOrderEntity.getRefund_c_fee()) && !"0.0".equals(printOffLinePayOrderEntity.getRefund_c_fee()) && !"0.00".equals(printOffLinePayOrderEntity.getRefund_c_fee())) {
                            summaryLines.add(PrintFormatUtils.printTwoData("退款", "-" + printOffLinePayOrderEntity.getRefund_c_fee())); //退款
                        }
                        //实付金额
                        summaryLines.add("--------------------------------");
                        summaryLines.add(PrintFormatUtils.printTwoData("实付金额", printOffLinePayOrderEntity.getActual_price()));
                        break;
                }

                // Shared footer for every card type: pay method, print time and shop phone.
                summaryLines.add("--------------------------------");
                summaryLines.add(PrintFormatUtils.printTwoData("付款方式", printOffLinePayOrderEntity.getPay_type_name()));
                summaryLines.add("--------------------------------");
                summaryLines.add("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
                summaryLines.add("门店电话：" + printOffLinePayOrderEntity.getShopPhone() + " \n\n");
                // A non-null kemm_info prints the activity note with extra feed lines; otherwise
                // only one blank line is appended.
                if (printOffLinePayOrderEntity.getKemm_info() != null) {
                    summaryLines.add("      （已参加惠聚活动）          \n\n");
                } else {
                    summaryLines.add(" \n");
                }
                // Each copy's summary block goes out as a single write after its header lines.
                sendMessage(mService, jointData(summaryLines));
            }
        }
    }


    /**
     * 加单
     */

    public void printAddDianCanOrderTicket(BluetoothService mService, PrintTicketEntity printTicketEntity, String copies) {
        // Prints a dine-in ticket that is always marked unpaid. Merchant and shop names come from
        // shared preferences rather than from the entity, and the copies label is appended to the
        // shop name.
        TextFormatUtil textFormatUtil = new TextFormatUtil();

        sendMessage(mService, "#" + printTicketEntity.getPiao_num(), PrintFormatUtils.DOUBLE_HEIGHT);

        // The stick name is sent with size 1 through the size overload.
        sendMessage(mService, textFormatUtil.getLineTitle(printTicketEntity.getStick_name()), 1);

        // Falls back to "未知商户名" (unknown merchant name) when no merchant name is saved.
        String merchantName = SharePreferenceUtil.getString(context, "merchant_name", "未知商户名");

        // add_meal 0 prints the merchant name centred; any other value puts an add-on tag "【加单】"
        // to its left through printLeftTwoData.
        if (printTicketEntity.getAdd_meal() == 0) {
            sendMessage(mService, textFormatUtil.getLineTitle(merchantName)); //商家名

        } else {
            sendMessage(mService, PrintFormatUtils.printLeftTwoData("【加单】", merchantName)); //商家名
        }

        sendMessage(mService, textFormatUtil.getLineTitle(SharePreferenceUtil.getSaveString(context, "shopname") + "【" + copies + "】")); //门店名

        sendMessage(mService, textFormatUtil.getLineTitle("【未付款】")); //付款状态

        sendMessage(mService, textFormatUtil.getLineTitle_Left("订单号：" + printTicketEntity.getInstore_num())); //订单号

        sendMessage(mService, textFormatUtil.getLineTitle("--------------------------------"));

        // Null or the text "null" prints as unknown, as in printOrder.
        if (printTicketEntity.getCreate_time() == null || "null".equals(printTicketEntity.getCreate_time())) {
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + "未知"));
        } else {
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + DateUtils.getStrDate(printTicketEntity.getCreate_time())));
        }

        sendMessage(mService, textFormatUtil.getLineTitle("==============================="));

        List<String> goodsLines = new ArrayList<>();

        goodsLines.add(PrintFormatUtils.printThreeData("商品名称", "数量", "小计"));

        // Unlike printOrder, quantities are printed without a unit suffix, and no lunch-box total
        // is kept.
        for (int i = 0; i < printTicketEntity.getFood_list().size(); i++) {

            int num = Integer.valueOf(printTicketEntity.getFood_list().get(i).getFood_num());

            double price = num * Double.valueOf(printTicketEntity.getFood_list().get(i).getFood_price());

            DecimalFormat df = new DecimalFormat("######0.00");

            String save = df.format(price);

            // Name suffix rules: spec and attribute both present gives "name(spec,attr)", only
            // spec gives "name(spec)", only attribute gives "name(attr)", and neither gives the
            // plain name; for example "Noodles", "Large", "Spicy" becomes "Noodles(Large,Spicy)".
            if ((TextUtils.isEmpty(printTicketEntity.getFood_list().get(i).getSpec_name())) && (TextUtils.isEmpty(printTicketEntity.getFood_list().get(i).getAttribute_name()))) {

                goodsLines.add(PrintFormatUtils.printThreeData(printTicketEntity.getFood_list().get(i).getFood_name(),
                        printTicketEntity.getFood_list().get(i).getFood_num(), save));

            } else if ((!TextUtils.isEmpty(printTicketEntity.getFood_list().get(i).getSpec_name())) && (!TextUtils.isEmpty(printTicketEntity.getFood_list().get(i).getAttribute_name()))) {

                goodsLines.add(PrintFormatUtils.printThreeData(printTicketEntity.getFood_list().get(i).getFood_name() + "(" + printTicketEntity.getFood_list().get(i).getSpec_name() + ","
                        + printTicketEntity.getFood_list().get(i).getAttribute_name() + ")", printTicketEntity.getFood_list().get(i).getFood_num(), save));

            } else if (!TextUtils.isEmpty(printTicketEntity.getFood_list().get(i).getSpec_name())) {

                goodsLines.add(PrintFormatUtils.printThreeData(printTicketEntity.getFood_list().get(i).getFood_name() + "(" + printTicketEntity.getFood_list().get(i).getSpec_name() + ")",
                        printTicketEntity.getFood_list().get(i).getFood_num(), save));
            } else {

                goodsLines.add(PrintFormatUtils.printThreeData(printTicketEntity.getFood_list().get(i).getFood_name() + "(" + printTicketEntity.getFood_list().get(i).getAttribute_name() + ")",
                        printTicketEntity.getFood_list().get(i).getFood_num(), save));

            }
        }


        // The goods table is sent with size 1, matching the stick name line.
        sendMessage(mService, jointData(goodsLines), 1);

        List<String> amountLines = new ArrayList<>();

        // Cutlery fee is the per-person fee times the diner count, for example "2" × 3 = 6.0,
        // printed as "6.00". When the fee or the count is zero but is_set_cutlery_fee is 1, a
        // "0.00" cutlery line is printed instead.
        if (StringUtil.str2Float(printTicketEntity.getCutlery_fee()) != 0 && printTicketEntity.getDining_nums() != 0) {

            float cutlery_fee = Float.valueOf(printTicketEntity.getCutlery_fee()) * printTicketEntity.getDining_nums();

            DecimalFormat df = new DecimalFormat("######0.00");

            String save = df.format(cutlery_fee);

            amountLines.add("--------------------------------");
            amountLines.add(PrintFormatUtils.printTwoData("餐具费", save));

            amountLines.add("--------------------------------");

        } else if (1 == printTicketEntity.getIs_set_cutlery_fee()) {
            amountLines.add("--------------------------------");
            amountLines.add(PrintFormatUtils.printTwoData("餐具费", "0.00"));
        }
        // The total comes straight from total_price; the cutlery figure computed above is not
        // added to it.
        amountLines.add(PrintFormatUtils.printTwoData("合计", printTicketEntity.getTotal_price()));

        amountLines.add("--------------------------------");

        // Both branches print the same total_price; only the label changes, payable on the
        // customer copy and receivable on the others.
        if ("顾客联".equals(copies)) {
            amountLines.add(PrintFormatUtils.printTwoData("应付金额", printTicketEntity.getTotal_price())); //应付金额
        } else {
            amountLines.add(PrintFormatUtils.printTwoData("应收金额", printTicketEntity.getTotal_price())); //应收金额
        }
        sendMessage(mService, jointData(amountLines));

        List<String> remarkLines = new ArrayList<>();
        List<String> footerLines = new ArrayList<>();

        remarkLines.add("备注：" + printTicketEntity.getRemark()); //备注
        // The remark goes out alone with size 2 so it prints at a different size from the amounts
        // before it and the footer after it.
        sendMessage(mService, jointData(remarkLines), 2);
        footerLines.add("--------------------------------");
        // Six trailing newlines feed the paper out after the print time.
        footerLines.add("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\n\n\n\n\n\n");
        sendMessage(mService, jointData(footerLines));
    }

    /**
     * 点餐订单 餐饮
     */

    public void printDianCanOrder(BluetoothService mService, PrintDianCanEntity printTicketEntity, String copies) {
        // Prints a full dine-in receipt whose payment status, merchant and shop names all come
        // from the entity. Dishes are grouped by ordering round in food_info, and the status name
        // decides the paid-amount labels and whether a pay method is printed.
        TextFormatUtil textFormatUtil = new TextFormatUtil();

        sendMessage(mService, "#" + printTicketEntity.getPiao_num(), PrintFormatUtils.DOUBLE_HEIGHT);

        sendMessage(mService, textFormatUtil.getLineTitle(printTicketEntity.getStick_name()), 1);

        sendMessage(mService, textFormatUtil.getLineTitle(printTicketEntity.getMer_name())); //商家名

        sendMessage(mService, textFormatUtil.getLineTitle(printTicketEntity.getShop_name() + "【" + copies + "】")); //门店名

        // The payment status text is printed as given; "未付款" (unpaid) also steers the labels
        // chosen near the end.
        sendMessage(mService, textFormatUtil.getLineTitle("【" + printTicketEntity.getPay_status_name() + "】"));

        sendMessage(mService, textFormatUtil.getLineTitle_Left("订单号：" + printTicketEntity.getOrder_num()));

        sendMessage(mService, textFormatUtil.getLineTitle("--------------------------------"));

        if (printTicketEntity.getOrder_time() == null || "null".equals(printTicketEntity.getOrder_time())) {
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + "未知"));
        } else {
            // order_time is printed as given, unlike the other methods, which pass the create time
            // through DateUtils.getStrDate.
            sendMessage(mService, textFormatUtil.getLineTitle_Left("下单时间：" + printTicketEntity.getOrder_time()));
        }

        sendMessage(mService, textFormatUtil.getLineTitle("==============================="));

        List<String> goodsLines = new ArrayList<>();

        // Filled only after the goods table has been sent, so the totals always print below the
        // dishes.
        List<String> amountLines = new ArrayList<>();

        // Fills goodsLines with the header and every dish group, marking added rounds.
        setPrintMenu(printTicketEntity, goodsLines);


        // The goods table uses size 1, as in printAddDianCanOrderTicket.
        sendMessage(mService, jointData(goodsLines), 1);


        // Same cutlery rule as the add-on ticket, but no separator follows the cutlery line here,
        // because one is added after the price change line.
        if (StringUtil.str2Float(printTicketEntity.getCutlery_fee()) != 0 && printTicketEntity.getDining_nums() != 0) {

            float cutlery_fee = Float.valueOf(printTicketEntity.getCutlery_fee()) * printTicketEntity.getDining_nums();

            DecimalFormat df = new DecimalFormat("######0.00");

            String save = df.format(cutlery_fee);

            amountLines.add("--------------------------------");
            amountLines.add(PrintFormatUtils.printTwoData("餐具费", save));

        } else if (1 == printTicketEntity.getIs_set_cutlery_fee()) {
            amountLines.add("--------------------------------");
            amountLines.add(PrintFormatUtils.printTwoData("餐具费", "0.00"));
        }

        float change_money = 0;

        // A price change other than "0.00" or empty is shown negated and kept in change_money to
        // be subtracted from the total.
        if (!"0.00".equals(printTicketEntity.getChange_price()) && !TextUtils.isEmpty(printTicketEntity.getChange_price())) {
            change_money = Float.valueOf(printTicketEntity.getChange_price());
            amountLines.add(PrintFormatUtils.printTwoData("改价", "-" + printTicketEntity.getChange_price()));
        }

        amountLines.add("--------------------------------");

        // The total is total_price minus the price change, formatted with two decimals: "58.00"
        // and a change of "8.00" print "50.00". total_price has to be a numeric string for
        // Float.valueOf to accept it.
        amountLines.add(PrintFormatUtils.printTwoData("合计", String.format("%.2f", Float.valueOf(printTicketEntity.getTotal_price()) - change_money)));

        // The null check keeps an absent value off the receipt, since "0.00".equals(null) is
        // false.
        if (printTicketEntity.getMerchant_reduce_price() != null) {
            if (!"0.00".equals(printTicketEntity.getMerchant_reduce_price())) {
                amountLines.add(PrintFormatUtils.printTwoData("立减活动", "-" + printTicketEntity.getMerchant_reduce_price())); //立减
            }
        }

        if (!"0.00".equals(printTicketEntity.getMerchant_discount_price()) && !TextUtils.isEmpty(printTicketEntity.getMerchant_discount_price())) {
            amountLines.add(PrintFormatUtils.printTwoData("商家红包", "-" + printTicketEntity.getMerchant_discount_price()));
        }
        // The platform discount, like in printOrder, appears only on the customer copy.
        if ("顾客联".equals(copies)) {
            if (!"0.00".equals(printTicketEntity.getDlf_discount_price()) && !TextUtils.isEmpty(printTicketEntity.getDlf_discount_price())) {
                amountLines.add(PrintFormatUtils.printTwoData("优铺红包", "-" + printTicketEntity.getDlf_discount_price()));
            }
        }

        if (!"0.00".equals(printTicketEntity.getDjq_price()) && !TextUtils.isEmpty(printTicketEntity.getDjq_price())) {
            amountLines.add(PrintFormatUtils.printTwoData("代金券", "-" + printTicketEntity.getDjq_price()));
        }

        // kemm_back_price is parsed directly with no empty check, so it has to be a numeric string
        // here; zero is skipped.
        if (0 != Float.valueOf(printTicketEntity.getKemm_back_price())) {
            amountLines.add(PrintFormatUtils.printTwoData("惠聚优惠券", "-" + printTicketEntity.getKemm_back_price()));
        }

        // The service fee line is skipped for "0.00" or empty and otherwise shown negated.
        if (!"0.00".equals(printTicketEntity.getDlf_commission()) && !TextUtils.isEmpty(printTicketEntity.getDlf_commission())) {
            amountLines.add(PrintFormatUtils.printTwoData("营销服务费", "-" + printTicketEntity.getDlf_commission()));
        }

        // The refund is skipped when empty or parsing to zero; any other value prints negated.
        if (!TextUtils.isEmpty(printTicketEntity.getOrder_refund_price())
                && 0 != Float.parseFloat(printTicketEntity.getOrder_refund_price())) {
            amountLines.add(PrintFormatUtils.printTwoData("退款", "-" + printTicketEntity.getOrder_refund_price())); //退款
        }

        amountLines.add("--------------------------------");

        // With a nonzero card payment, two paid lines print. If actual_price is zero or empty, the
        // first one drops the pay type from its label.
        if (!"0".equals(printTicketEntity.getCard_fee()) && !"0.0".equals(printTicketEntity.getCard_fee()) && !"0.00".equals(printTicketEntity.getCard_fee())
                && !TextUtils.isEmpty(printTicketEntity.getCard_fee())) {
            amountLines.add(PrintFormatUtils.printTwoData(TextUtils.isEmpty(printTicketEntity.getActual_price()) || 0 == Float.parseFloat(printTicketEntity.getActual_price())
                            ? "实付金额"
                            : "实付金额（" + printTicketEntity.getPay_type() + "）",
                    printTicketEntity.getActual_price())); //实付金额
            amountLines.add(PrintFormatUtils.printTwoData("实付金额（储值卡）", printTicketEntity.getCard_fee())); //储值卡支付
        } else {
            // Without a card payment, the customer copy shows actual_price and other copies show
            // total_fee. The label reads payable or receivable when the status is "未付款" and paid
            // or received otherwise; for example, an unpaid merchant copy prints "应收金额" with
            // total_fee.
            if ("顾客联".equals(copies)) {
                amountLines.add(PrintFormatUtils.printTwoData("未付款".equals(printTicketEntity.getPay_status_name()) ? "应付金额" : "实付金额",
                        printTicketEntity.getActual_price())); //实付金额
            } else {
                amountLines.add(PrintFormatUtils.printTwoData("未付款".equals(printTicketEntity.getPay_status_name()) ? "应收金额" : "实收金额",
                        printTicketEntity.getTotal_fee()));// 实收金额
            }
        }

        // Pay method is omitted for unpaid orders. With no positive card_fee it shows pay_type;
        // with a positive card_fee it shows "储值卡+" plus pay_type when actual_price is also
        // positive, else only "储值卡" (stored-value card).
        if (!"未付款".equals(printTicketEntity.getPay_status_name())) {
            if (TextUtils.isEmpty(printTicketEntity.getCard_fee()) || 0 >= Float.parseFloat(printTicketEntity.getCard_fee())) {
                amountLines.add(PrintFormatUtils.printTwoData("付款方式:", printTicketEntity.getPay_type())); //付款方式
            } else {
                if (!TextUtils.isEmpty(printTicketEntity.getActual_price()) && 0 < Float.parseFloat(printTicketEntity.getActual_price())) {
                    amountLines.add(PrintFormatUtils.printTwoData("付款方式:", "储值卡+" + printTicketEntity.getPay_type())); //付款方式
                } else {
                    amountLines.add(PrintFormatUtils.printTwoData("付款方式:", "储值卡")); //付款方式
                }
            }
        }

        // The amount block is one write, sent before the separately sized remark.
        sendMessage(mService, jointData(amountLines));

        List<String> remarkLines = new ArrayList<>();
        List<String> footerLines = new ArrayList<>();

        remarkLines.add("备注：" + printTicketEntity.getRemark()); //备注
        // The remark is sent alone with size 2, as in the add-on ticket, before the normal-size
        // footer.
        sendMessage(mService, jointData(remarkLines), 2);
        footerLines.add("--------------------------------");
        footerLines.add("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\n\n\n\n\n\n");
        sendMessage(mService, jointData(footerLines));
    }

    /**
     * 打印明细
     */

    private void setPrintMenu(PrintDianCanEntity printDianCanEntity, List<String> goodsLines) {

        // The third header column carries its own newline, on top of the one jointData adds after
        // every line.
        goodsLines.add(PrintFormatUtils.printThreeData("商品名称", "数量", "小计\n"));

        // Each inner list is one ordering round: the first prints plainly, and each later round is
        // preceded by an add-on divider, so three rounds give two dividers. An empty food_info
        // leaves only the header.
        for (int j = 0; j < printDianCanEntity.getFood_info().size(); j++) {
            if (0 != j) {
                goodsLines.add("--------------加单--------------");
            }
            for (int i = 0; i < printDianCanEntity.getFood_info().get(j).size(); i++) {
                // food_num and food_price must be numeric strings; the subtotal is their product,
                // formatted with two decimals as in the other methods.
                int num = Integer.valueOf(printDianCanEntity.getFood_info().get(j).get(i).getFood_num());

                double price = num * Double.valueOf(printDianCanEntity.getFood_info().get(j).get(i).getFood_price());

                DecimalFormat df = new DecimalFormat("######0.00");

                String save = df.format(price);

                // Same name suffix rules as printAddDianCanOrderTicket: both spec and attribute,
                // spec only, attribute only, or the plain name.
                if ((TextUtils.isEmpty(printDianCanEntity.getFood_info().get(j).get(i).getSpec_name())) && (TextUtils.isEmpty(printDianCanEntity.getFood_info().get(j).get(i).getAttribute_name()))) {

                    goodsLines.add(PrintFormatUtils.printThreeData(printDianCanEntity.getFood_info().get(j).get(i).getFood_name(),
                            printDianCanEntity.getFood_info().get(j).get(i).getFood_num(), save));

                } else if ((!TextUtils.isEmpty(printDianCanEntity.getFood_info().get(j).get(i).getSpec_name())) && (!TextUtils.isEmpty(printDianCanEntity.getFood_info().get(j).get(i).getAttribute_name()))) {

                    goodsLines.add(PrintFormatUtils.printThreeData(printDianCanEntity.getFood_info().get(j).get(i).getFood_name() + "("
                                    + printDianCanEntity.getFood_info().get(j).get(i).getSpec_name() + ","
                                    + printDianCanEntity.getFood_info().get(j).get(i).getAttribute_name() + ")",
                            printDianCanEntity.getFood_info().get(j).get(i).getFood_num(), save));

                } else if (!TextUtils.isEmpty(printDianCanEntity.getFood_info().get(j).get(i).getSpec_name())) {

                    goodsLines.add(PrintFormatUtils.printThreeData(printDianCanEntity.getFood_info().get(j).get(i).getFood_name() + "("
                                    + printDianCanEntity.getFood_info().get(j).get(i).getSpec_name() + ")",
                            printDianCanEntity.getFood_info().get(j).get(i).getFood_num(), save));
                } else {

                    goodsLines.add(PrintFormatUtils.printThreeData(printDianCanEntity.getFood_info().get(j).get(i).getFood_name() + "(" + printDianCanEntity.getFood_info().get(j).get(i).getAttribute_name() + ")",
                            printDianCanEntity.getFood_info().get(j).get(i).getFood_num(), save));

                }
            }

        }


    }

    /**
     * Appends "\n" after every element, including the last, so each block ends on a new line. An
     * empty list returns "", which the sendMessage overloads then skip without writing.
     */
    public String jointData(List<String> stringList) {
        String merchant_content = "";
        for (int i = 0; i < stringList.size(); i++) {
            merchant_content = merchant_content + stringList.get(i) + "\n";
        }
        return merchant_content;
    }

}
