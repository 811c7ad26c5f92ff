/*
 * Drives a network receipt printer over a raw TCP socket by sending ESC/POS style control bytes
 * and text, and lays out several kinds of order receipts from entity objects. The constructor
 * opens the socket and two write paths onto it: an OutputStreamWriter in the caller's encoding for
 * commands and some text, and the underlying stream for raw GBK text and prebuilt column buffers.
 * Every writer-based helper flushes before it returns, so its bytes reach the socket ahead of any
 * later raw write and the two paths stay in call order. The receipt methods chain these helpers
 * from top to bottom, then feed, cut and call closeIOAndSocket, so one instance prints one
 * receipt. getPosStatus works on its own short-lived connection instead.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.github.promeg.pinyinhelper.Pinyin;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.Socket;
import java.net.UnknownHostException;
import java.text.DecimalFormat;

import selvania.wk.com.storeboxmerchant.entity.merchant.PrintDianCanEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintOffLinePayOrderEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintReceiptEntity;
import selvania.wk.com.storeboxmerchant.entity.merchant.PrintTicketEntity;

public class WifiPrinterUtil {

    /**
     * Opened in the constructor and left null if connecting fails; isSocketConnect checks it and
     * closeIOAndSocket closes it last.
     */
    private Socket sock = null;
    /**
     * Raw byte stream of the socket; printText, printTextNewLine and print write GBK bytes here
     * directly, bypassing writer.
     */
    private OutputStream socketOut = null;
    /**
     * Wraps socketOut with the constructor's encoding; each helper flushes it so its buffered
     * characters are not overtaken by later raw writes to socketOut.
     */
    private OutputStreamWriter writer = null;
    /**
     * Static, so all instances share it and the most recently constructed one sets it; qrCode
     * reads it to count the QR payload bytes.
     */
    private static String encoding = null;
    /**
     * Kept so getPosStatus can reach the same printer on its own connection.
     */
    private String ip;
    /**
     * Stored only; the constructor connects with its parameter and getPosStatus uses port 4000
     * instead.
     */
    private int port;

    public static final int IMAGE_SIZE = 320;
    /**
     * Line width in pixels assumed by the column layout: getOffset right-aligns against it and
     * printThreeColumn puts the middle column at half of it, 192.
     */
    public static final int WIDTH_PIXEL =384;

    /**
     * Connects at once, so construction blocks until the socket opens or fails. Any exception is
     * only logged, leaving sock, socketOut and writer null (or only writer null when the encoding
     * is unsupported); later writes through a null field throw NullPointerException, so callers
     * can check isSocketConnect first.
     */
    public WifiPrinterUtil(String ip, int port, String encoding) {
        super();
        this.ip = ip;
        this.port = port;
        try {
            sock = new Socket(ip, port);
            socketOut = new DataOutputStream(sock.getOutputStream());
            WifiPrinterUtil.encoding = encoding;
            writer = new OutputStreamWriter(socketOut, encoding);
            Log.e("king44",  true+"");
        } catch (Exception e) {
            Log.e("king", e.toString());
        }

    }

    /**
     * Opens a separate connection to the same ip on port 4000, sends ESC v and reads the reply
     * with a 1000 ms timeout. The bytes are rendered as signed decimals each followed by a comma,
     * e.g. bytes 1,0,0,0 give "1,0,0,0,". An unknown host or any IOException, including a read
     * that times out, makes it return "error".
     */
    public String getPosStatus() {
        try {
            Socket so = new Socket(this.ip, 4000);

            /** 设置与打印机连接的超时时间 **/
            so.setSoTimeout(1000);
            /** 发送状态查询指令给打印机 **/
            OutputStream os = so.getOutputStream();
            byte[] buffer = { 0x1b, 0x76 };// ESC + v
            os.write(buffer);
            os.flush();
            InputStream in = so.getInputStream();
            byte[] result = new byte[4];
            // read may fill fewer than four bytes; unfilled slots stay 0 and still appear in the
            // result, and bytes above 127 show as negative numbers.
            in.read(result);
            Message msg = new Message();

            in.close();
            os.close();
            so.close();


            String statusCode = "";
            for (int n = 0; n < result.length; n++) {
                statusCode = statusCode + result[n] + ",";
            }
            return statusCode;


        } catch (UnknownHostException e) {
            // 不可达的ip
            Message msg = new Message();
            e.printStackTrace();
        } catch (IOException e) {
            // 无法连接
            Message msg = new Message();
            e.printStackTrace();
        }
        return "error";
    }

    /**
     * Closes writer, then socketOut, then sock. Every exception is swallowed, including the
     * NullPointerException after a failed constructor, so it can be called repeatedly. The receipt
     * methods call it last, after which writes on this instance throw.
     */
    public  void closeIOAndSocket() {
        try {
            writer.close();
            socketOut.close();
            sock.close();
        } catch (Exception e) {

        }
    }

    /**
     * Socket.isConnected reports whether a connection was ever made, so this returns false only
     * when the constructor could not create the socket and does not turn false after
     * closeIOAndSocket.
     */
    public boolean isSocketConnect() throws IOException {
        if (sock!=null){
            return this.sock.isConnected();
        }
        return false;
    }

    /**
     * Sends four GS ( k blocks in a fixed order: the QR data, then module size, error-correction
     * level and finally print, as the Chinese headings below mark, so the print block comes after
     * everything it renders. The first length byte is the payload's byte count in the static
     * encoding plus three for cn, fn and m, e.g. "abc" gives 3 + 3 = 6.
     */
    public void qrCode(String outputStr) throws IOException {
        byte[] bytes = outputStr.getBytes(encoding);
        int len = bytes.length + 3; // y+3
        writer.write(0x1d); // GS
        writer.write("(k");
        writer.write(len); // pL+pH*256 len = pL + pH*256 - 3
        writer.write(0x00); // pH
        writer.write(0x31); // cn
        writer.write(0x50); // fn
        writer.write(0x30); // m = 0
        // Goes through writer, which encodes it with the same charset used for the count above, so
        // the length byte matches what is sent.
        writer.write(outputStr);
        // 设置二维码的尺寸
        writer.write(0x1D); // GS
        writer.write("(k");
        writer.write(0x03); // pL
        writer.write(0x00); // pH
        writer.write(0x31); // cn
        writer.write(0x45); // fn
        writer.write(0x30); // n 模块大小
        // 纠错等级
        writer.write(0x1D); // GS
        writer.write("(k");
        writer.write(0x03); // pL
        writer.write(0x00); // pH
        writer.write(0x31); // cn
        writer.write(0x43); // fn
        writer.write(0x08); // n

        // 打印
        writer.write(0x1D); // GS
        writer.write("(k");
        writer.write(0x03); // pL
        writer.write(0x00); // pH
        writer.write(0x31); // cn
        writer.write(0x51); // fn
        writer.write(0x30); // m
        writer.flush();
    }


    /**
     * Sends GS V with a mode byte and a feed distance; the receipt methods call it only after
     * printLine(4) and right before closing.
     */
    public void feedAndCut() throws IOException {
        // GS V m
        writer.write(0x1D);
        writer.write('V');
        writer.write(65);
        writer.write(100);//  走纸的距离
        writer.flush();
    }

    /**
     * Writes line newline characters through writer; zero or a negative count writes nothing but
     * still flushes.
     */
    public void printLine(int line) throws IOException {
        for (int x = 0; x < line; x++) {
            // print empty line
            writer.write("\n");
        }
        writer.flush();
    }


    // 换行
    public void printLine() throws IOException {
        writer.write("\n");
        writer.flush();
    }

    // 水平方向向右移动的单位
    public void printTabSpace(int unit) throws IOException {
        for (int x = 0; x < unit; x++) {
            writer.write("\t");
        }
        writer.flush();
    }

    // 增加字间距
    public void printWordSpace(int wide) throws IOException {
        for (int x = 0; x < wide; x++) {
            // Each unit is two spaces, e.g. wide = 3 adds six spaces.
            writer.write("  ");
        }
        writer.flush();

    }

    // 水平定位
    public void printLocation( int number) throws IOException {
        // Sends the same bytes as printAlignment (ESC a n), so printLocation(0) and
        // printLocation(1) in the receipt methods set the same alignment as printAlignment(0) and
        // printAlignment(1) rather than a position.
        writer.write(0x1b);
        writer.write(97);
        writer.write((char) number);

        writer.flush();
    }

    // 2个参数  word start number  位置
    public void printLocation(int par1, int par2)
            throws IOException {
        // Sends ESC $ with par1 as the low byte and par2 as the high byte, the layout setLocation
        // builds, but through writer instead of into a byte array.
        writer.write(0x1b);
        writer.write(36);
        writer.write(par1);
        writer.write(par2);
        writer.flush();

    }

    // 打印区域相对于纸张来说的定位
    public void printAlignment(int number) throws IOException {
        // ESC a n
        // ESC 97 或 ESC a
        writer.write(27);//0x1b
        writer.write(97);
        // The receipt methods pass 0, 1 and 2; the setting stays in effect for later lines until
        // another alignment is sent.
        writer.write(number);
        writer.flush();
    }

    /**
     * Always encodes as GBK regardless of the constructor's encoding and writes straight to
     * socketOut, so Chinese text goes out as GBK bytes even when writer uses another charset; no
     * newline is added.
     */
    public  void printText(String text) throws IOException {
        // 为了处理汉字用的
        byte[] btArray = text.getBytes("gbk");
        socketOut.write(btArray);
        socketOut.flush();
    }


    // 换行 加打印  也就是在一个新的一行打印
    public  void printTextNewLine(String text) throws IOException {
        // 为了处理汉字用的
        writer.write("\n");
        // The newline goes through writer and is flushed before the raw GBK bytes, so it lands
        // ahead of the text; the text line itself stays open until the next call ends it.
        writer.flush();

        byte[] btArray = text.getBytes("gbk");
        socketOut.write(btArray);
        socketOut.flush();
    }


    public void initPos() throws IOException {
        // Initialize the printer
        writer.write(0x1b);
        writer.write(0x40);
        writer.flush();
    }

    public void bold(boolean bold) throws IOException {

        if (bold) {
            // ESC E n 选择或
            // 取消黑体模式
            // [name] Turn emphasized
            // mode on/off
            // [format] ASCII ESC E n
            // Hex 1B 45 n
            // Decimal 27 69 n
            // [range] 0≤n≤255
            // [value] n 的最低有效位
            // （LSB）为 0 时，关闭粗体模式
            // [description] 当ESC E 的n为奇数（LSB 为 1）时，选择加粗模式，在黑体模式下打
            // 印字体。
            // 当ESC E 的n 为偶数（LSB为0）时，取消加粗模式。
            // [default] ESC E 0
            // [reference] ESC !

            writer.write(27);
            writer.write(69);
            writer.write(0x0F);
            writer.flush();
        }
        else {
            writer.write(27);
            writer.write(69);
            writer.write(0);
            writer.flush();
        }

    }

    /**
     * @param size 字体大小
     * @throws IOException
     */
    public void fontSize(int size) throws IOException {

        // For sizes outside -1 to 12 CMD_FontSize returns an empty string, so nothing is written
        // and only the flush happens.
        writer.write(CMD_FontSize(size));
        writer.flush();
    }

    private void sleep(int time) throws InterruptedException {
        // Make a Thread pause. Calls Thread.sleep().
        Thread.sleep(time);
    }

    // Command Area
    public   void openCashBox() throws IOException {

        // Cash Box
        writer.write(27);
        // ESC p followed by three parameter bytes; nothing is printed.
        writer.write(112);
        writer.write(0);
        writer.write(100);
        writer.write(80);
        writer.flush();
    }

    /**
     * Builds GS ! followed by one size byte as a three-character string for writer to send. -1 and
     * 0 map to the same byte, each of 1 to 12 maps to its own distinct byte, and any other value
     * falls through the switch and returns an empty string.
     */
    public String CMD_FontSize(int size) {

        // Font Size

        String FontStyle_cmd = "";

        switch (size) {
            case -1:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x00) + "";
                break;
            case 0:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x00) + "";
                break;
            case 1:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x01) + "";
                break;
            case 2:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x10) + "";
                break;
            case 3:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x11) + "";
                break;
            case 4:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x02) + "";
                break;
            case 5:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x20) + "";
                break;
            case 6:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x22) + "";
                break;
            case 7:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x03) + "";
                break;
            case 8:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x30) + "";
                break;
            case 9:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x33) + "";
                break;
            case 10:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x04) + "";
                break;
            case 11:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x40) + "";
                break;
            case 12:
                FontStyle_cmd = "" + ((char) 29) + ((char) 33) + ((char) 0x44) + "";
                break;
        }
        return FontStyle_cmd;

    }

    /**
     * Wraps the text between an ESC ! mode byte and ESC ! 0, so the mode applies only to this
     * text. The text goes through writer in the constructor's encoding, not the GBK path printText
     * uses, and no newline is added.
     */
    public void printLargeText(String text) throws IOException {
        writer.write(0x1b);
        writer.write(33);
        writer.write(48);
        writer.write(text);
        writer.write(0x1b);
        writer.write(33);
        writer.write(0);
        writer.flush();
    }

    public byte[] getGbk(String stText) throws IOException {
        byte[] returnText = stText.getBytes("GBK");

        return returnText;
    }


    /**
     * 得到字花像素
     */
    private int getStringPixLength(String string) {
        // Estimates printed width at 24 pixels per character Pinyin.isChinese accepts and 12 for
        // any other, e.g. "合计12" is 24*2 + 12*2 = 72.
        int length = 0;
        for (int k = 0; k < string.length(); k++) {
            char c = string.charAt(k);
            if (Pinyin.isChinese(c)) {
                //汉字
                length += 24;
            } else {
                length += 12;
            }
        }
        return length;
    }

    /**
     * Builds ESC $ nL nH with the position split low byte first, e.g. 300 gives nL = 44 and nH = 1
     * (44 + 1*256). Callers pass offsets from getOffset or the fixed 192.
     */
    public byte[] setLocation(int location){
        byte[] b=new byte[4];
        b[0] = 0X1B;
        b[1] = 0X24;
        b[2] = (byte)(location%256);
        b[3] = (byte)(location/256);
        return b;
    }

    /**
     * Writes straight to socketOut without touching writer; the writer helpers have already
     * flushed, so nothing buffered there is overtaken.
     */
    public void print(byte[] buf) throws IOException {
        socketOut.write(buf);
    }




    /**
     * Start position that makes s end at the right edge: 384 minus its estimated width, e.g.
     * "25.00" is 5*12 = 60 wide and starts at 324. Text estimated wider than 384 pixels gives a
     * negative offset.
     */
    public int getOffset(String s){
        int offset = WIDTH_PIXEL-getStringPixLength(s);
        return offset;
    }



    /**
     * 打印两列
     * @param left  左侧字符串
     * @param right 右侧字符串
     */
    public void printTwoColumn(String left,String right) throws IOException {
        // Assembles left text, a position command and right text in one buffer so they go out in a
        // single write; the left part prints from the current position and the right part is
        // right-aligned by getOffset. The GBK bytes of both strings plus four position bytes must
        // fit in 100, or System.arraycopy throws IndexOutOfBoundsException, which is not an
        // IOException.
        byte[] buf = new byte[100];
        int pos=0;
        byte[] leftBuf=getGbk(left);
        System.arraycopy(leftBuf, 0, buf, 0,  leftBuf.length);
        pos+=leftBuf.length;

        byte[] setLocBuf = setLocation(getOffset(right));
        System.arraycopy(setLocBuf, 0, buf, pos,   setLocBuf.length);
        pos+=setLocBuf.length;

        byte[] rightBuf=getGbk(right);
        System.arraycopy(rightBuf, 0, buf, pos,   rightBuf.length);
        pos+=rightBuf.length;

        print(buf);
    }

    /**
     * 打印三列
     * @param left   左侧字符串
     * @param middle 中间字符串
     * @param right   右侧字符串
     */
    public void printThreeColumn(String left,String middle,String right) throws IOException {
        // Same assembly as printTwoColumn with a middle column at pixel 192 and a 200-byte
        // capacity, which left, middle, right and eight position bytes must fit into.
        byte[] buf = new byte[200];
        int pos=0;
        // skip is empty, so these steps add no bytes and pos stays 0.
        String skip = "";
        byte[] skipBuf = getGbk(skip);
        System.arraycopy(skipBuf, 0, buf, pos, skipBuf.length);
        pos+=skipBuf.length;

        byte[] leftBuf=getGbk(left);
        System.arraycopy(leftBuf, 0, buf, pos,  leftBuf.length);
        pos+=leftBuf.length;

        String tab = "";
        int off =getStringPixLength(left);
        // off % 384 approximates the width used on the left text's last printed line. Above 192,
        // or exactly 0 (empty left text or a whole-line multiple such as 16 Chinese characters),
        // the middle text moves to a new line after two tabs; e.g. "商品名称" is 96 wide and stays,
        // while nine Chinese characters (216) push it down.
        int tabFen = off%WIDTH_PIXEL;
        if(tabFen > 192 || tabFen == 0){
            tab =  "\n\t\t" +middle;
        }else{
            tab = middle;
        }
        // The position command goes out before the middle text, so in the wrap case it acts on the
        // current line and the newline and tabs then decide where the middle text lands.
        byte [] setLocBuf =setLocation(192);
        System.arraycopy(setLocBuf, 0, buf, pos,   setLocBuf.length);
        pos+=setLocBuf.length;

        byte[] middleBuf=getGbk(tab);
        System.arraycopy(middleBuf, 0, buf, pos,   middleBuf.length);
        pos+=middleBuf.length;

        // The right column is placed from its own width only, independent of where the middle text
        // ended.
        byte[]  setLocBuf2 = setLocation(getOffset(right));
        System.arraycopy(setLocBuf2, 0, buf, pos,   setLocBuf2.length);
        pos+=setLocBuf2.length;

        byte[] rightBuf=getGbk(right);
        System.arraycopy(rightBuf, 0, buf, pos,   rightBuf.length);
        pos+=rightBuf.length;

        print(buf);
    }

    /**
     * @param entity
     *            小票
     * @param type
     */
    public void printInfo(PrintReceiptEntity entity, String type, boolean isPrepaid) {
        // Prints a delivery receipt: ticket number, merchant and shop, the type label, order
        // number and times, a three-column goods table, fees, totals, discounts, refund, paid
        // amount, payment type, receiver details, remark and invoice, then feeds, cuts and closes.
        // The catch covers IOException only, so a non-numeric goods number or price propagates as
        // NumberFormatException.
        try {
            printAlignment(0);
            fontSize(1);
            printTextNewLine("#" + entity.getPiao_num());
            printAlignment(1);
            printText(entity.getMerchantName());
            printAlignment(1);
            printTextNewLine(entity.getShopName());
            printLine();
            // Same bytes as printAlignment(0), returning to the alignment used before the centred
            // merchant and shop lines.
            printLocation(0);
            printLine();
            printText("【" + type + "】");//顾客 商家 打印
            printTextNewLine("--------------------------------");
            printTextNewLine("订单号：" + entity.getOrder_num());
            printTextNewLine("--------------------------------");
            // A null create time or the literal string "null" prints 未知; anything else is
            // formatted by DateUtils.getStrDate.
            if (entity.getCreate_time() != null && !"null".equals(entity.getCreate_time())){
                printTextNewLine("下单时间：" + DateUtils.getStrDate(entity.getCreate_time()));
            } else {
                printTextNewLine("下单时间：" + "未知");
            }


            printTextNewLine("顾客要求：" + entity.getSend_time() + "前送达");
            printTextNewLine("===============================");

            printLine(2);
            fontSize(1);
            printThreeColumn("商品名称","数量","小计");
            // sum collects only the lunch-box prices of the goods, not their subtotals, and is
            // used solely to decide the extra divider below.
            double sum = 0;
            for (int i = 0; i < entity.getGoodsList().size(); i++) {
                int goods_mun = Integer.valueOf(entity.getGoodsList().get(i).getGoods_num());
                // Subtotal is unit price times quantity formatted to two decimals, e.g. price
                // "12.5" and num "2" give "25.00".
                double goods_price = Double.valueOf(entity.getGoodsList().get(i).getGoods_price()) * goods_mun;
                String amount_  = new DecimalFormat("######0.00").format(goods_price);
                printLine();
                printThreeColumn(entity.getGoodsList().get(i).getGoods_name(),entity.getGoodsList().get(i).getGoods_num() + "个",amount_);
                sum += Double.parseDouble(entity.getGoodsList().get(i).getLunch_box_price());
            }
            fontSize(0);

            //餐盒费
            if (!("0.0".equals(entity.getBox_price()) || "0".equals(entity.getBox_price())
                    || "0.00".equals(entity.getBox_price()))) {
                // Box price and shipping fee are hidden only when the string is exactly "0", "0.0"
                // or "0.00"; any other text, such as "0.000", is printed.
                printLine();
                printTwoColumn("餐盒费", entity.getBox_price());
            }
            //配送费
            if (!("0".equals(entity.getShipping_fee())
                    || "0.0".equals(entity.getShipping_fee()) || "0.00".equals(entity
                    .getShipping_fee()))) {
                printLine();
                printTwoColumn("配送费", entity.getShipping_fee());
            }
            // sum + "" renders a zero double as "0.0", so the extra divider is left out only when
            // shipping is a zero string and the lunch-box prices summed to zero.
            if (("0".equals(entity.getShipping_fee())
                    || "0.0".equals(entity.getShipping_fee()) || "0.00".equals(entity
                    .getShipping_fee()))&&("0.0".equals(sum+"") || "0".equals(sum+"") || "0.00".equals(sum+""))
                    ) {

            } else {
                printTextNewLine("--------------------------------");
            }

            printTextNewLine("--------------------------------");
            printLine();
            printTwoColumn("合计", entity.getTotal_price());
            printTextNewLine("--------------------------------");

            // Only the exact string "0.00" hides the merchant red-packet line; "0" or an empty
            // value is still printed.
            if (!"0.00".equals(entity.getMerchant_discount_price())) {
                printLine();
                printTwoColumn("商家红包", entity.getMerchant_discount_price());
            }

            // The 店立方优惠 line appears on the 顾客联 copy only; every other type omits it.
            if ("顾客联".equals(type)){
                if (!"0.00".equals(entity.getDlf_discount_price())) {
                    printLine();
                    printTwoColumn("店立方优惠", entity.getDlf_discount_price());
                }
            }

            if (entity.getMerchant_reduce_price() != null && !"0.00".equals(entity.getMerchant_reduce_price())) {
                printLine();
                printTwoColumn("立减活动", entity.getMerchant_reduce_price());
            }

            // 顾客联 prints refund_c_fee and every other type refund_b_fee, each hidden when it is a
            // zero string.
            if ("顾客联".equals(type)){
                //退款
                if (!("0".equals(entity.getRefund_c_fee())
                        || "0.0".equals(entity.getRefund_c_fee()) || "0.00".equals(entity
                        .getRefund_c_fee()))) {
                    printLine();
                    printTwoColumn("退款", entity.getRefund_c_fee());
                }
            } else {
                //退款
                if (!("0".equals(entity.getRefund_b_fee())
                        || "0.0".equals(entity.getRefund_b_fee()) || "0.00".equals(entity
                    .getRefund_b_fee()))) {
                    printLine();
                    printTwoColumn("退款", entity.getRefund_b_fee());
                }
            }


            // Non-prepaid orders show one amount, actual_price on 顾客联 and total_fee otherwise;
            // prepaid orders show actual_price as cash and card_fee as the card part on every
            // copy.
            if (!isPrepaid) {
                if ("顾客联".equals(type)){
                    printLine();
                    printTwoColumn("实付金额", entity.getActual_price());
                } else {
                    printLine();
                    printTwoColumn("实收金额", entity.getTotal_fee());
                }

            } else {
                printLine();
                printTwoColumn("现金支付", entity.getActual_price());
                printLine();
                printTwoColumn("储值卡支付", entity.getCard_fee());
            }

            printLine();
            printTwoColumn("付款方式:", entity.getPay_type_name());


            printTextNewLine("联系人：" + entity.getReceiver_name());
            printTextNewLine("联系方式：" + entity.getReceiver_phone());
            printTextNewLine("地址：" + entity.getReceiver_address());

            //如果用餐人数为0，不打印,入座信息
            if (!"0".equals(entity.getDining_nums())) {
                printTextNewLine("用餐人数："+entity.getDining_nums());
            }
            // The remark prints at size 1 and fontSize(0) follows at once, so the invoice and
            // footer lines are normal size.
            fontSize(1);

            printTextNewLine("备注：" + entity.getRemark());

            fontSize(0);


            printTextNewLine("发票：" + entity.getInvoice_name());

            printTextNewLine("--------------------------------");
            printTextNewLine("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));
            printTextNewLine("门店电话：" + entity.getShopPhone()+"\n\n\n");

            // After the trailing blank lines feedAndCut cuts and closeIOAndSocket closes every
            // stream, so this instance cannot print again.
            printLine(4);
            feedAndCut();

            closeIOAndSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    public  void printOffLinePayOder(PrintOffLinePayOrderEntity entity) {
        // Prints the 顾客联 copy of an offline payment. The middle block depends on card_type: 1
        // shows recharge, cash-back and credited amount; 2 and 3 run identical code; 4 shows due
        // amount, discounts, refund and cash; any other value shows the general discount list,
        // refund and amount paid.
        try {
            printAlignment(0);
            fontSize(1);
            printTextNewLine("#" + entity.getPiao_num());
            printAlignment(1);
            printTextNewLine(entity.getMerchantName());
            printAlignment(1);
            printTextNewLine(entity.getShopName());
            printLine();
            // Alignment 2 is used only for the copy label; it returns to 0 two calls later.
            printAlignment(2);
            printTextNewLine("【"+"顾客联"+"】");
            printLine();
            printAlignment(0);
            printTextNewLine("订单号：" + entity.getOrder_num());
            printTextNewLine("--------------------------------");
            printTextNewLine("下单时间：" + entity.getPay_time());
            printTextNewLine("--------------------------------");
            printLocation(0);
            switch (entity.getCard_type()){
                //充值卡
                case 1:
                    printLine();
                    printTwoColumn("充值金额",entity.getRecharge_fee());
                    printLine();
                    printTwoColumn("商家返现", entity.getBack_fee());
                    printTextNewLine("--------------------------------");
                    printTwoColumn("到账金额", entity.getCard_fee());
                    break;
                    //打折卡
                case 2:
                    printLine();
                    printTwoColumn("应收金额",entity.getTotal_price());
                    if(!TextUtils.isEmpty(entity.getDiscount_price()) && Float.valueOf(entity.getDiscount_price()) > 0 ){
                        printLine();
                        printTwoColumn("优惠券优惠", "-"+entity.getDiscount_price());
                    }
                    // Like the discount check just above, an empty or null refund string is
                    // skipped before parsing. Only IOException is caught.
                    if(!TextUtils.isEmpty(entity.getCard_refund_fee()) && Float.valueOf(entity.getCard_refund_fee()) != 0 ){
                        printLine();
                        printTwoColumn("退款金额", "-"+entity.getCard_refund_fee()+"(储值卡)");
                    }
                    printTextNewLine("--------------------------------");
                    printLine();
                    printTwoColumn("现金支付", entity.getActual_price());
                    printLine();
                    printTwoColumn("储值卡支付", entity.getCard_fee());
                    // The regular-customer discount shows only for a positive value, while the
                    // refund check above shows any non-zero value, negative included.
                    if(!TextUtils.isEmpty(entity.getPt_card_discount()) && Float.valueOf(entity.getPt_card_discount()) > 0 ){
                        printLine();
                        printTwoColumn("普通顾客优惠", "-"+entity.getPt_card_discount());
                    }
                    break;
                    //折价金额卡
                case 3:
                    printLine();
                    printTwoColumn("应收金额",entity.getTotal_price());
                    if(!TextUtils.isEmpty(entity.getDiscount_price()) && Float.valueOf(entity.getDiscount_price()) > 0 ){
                        printLine();
                        printTwoColumn("优惠券优惠", "-"+entity.getDiscount_price());
                    }
                    if(!TextUtils.isEmpty(entity.getCard_refund_fee()) && Float.valueOf(entity.getCard_refund_fee()) != 0 ){
                        printLine();
                        printTwoColumn("退款金额", "-"+entity.getCard_refund_fee()+"(储值卡)");
                    }
                    printTextNewLine("--------------------------------");
                    printLine();
                    printTwoColumn("现金支付", entity.getActual_price());
                    printLine();
                    printTwoColumn("储值卡支付", entity.getCard_fee());
                    if(!TextUtils.isEmpty(entity.getPt_card_discount()) && Float.valueOf(entity.getPt_card_discount()) > 0 ){
                        printLine();
                        printTwoColumn("普通顾客优惠", "-"+entity.getPt_card_discount());
                    }
                    break;
                    //体验卡
                case 4:
                    printLine();
                    printTwoColumn("应收金额",entity.getTotal_price());
                    // Here the coupon line shows for any non-zero value, unlike cases 2 and 3
                    // which need it to be positive.
                    if(!TextUtils.isEmpty(entity.getDiscount_price()) && Float.valueOf(entity.getDiscount_price()) != 0 ){
                        printLine();
                        printTwoColumn("优惠券优惠", "-"+entity.getDiscount_price());
                    }
                    // Exactly one discount line prints: the regular-customer discount when
                    // positive, otherwise the experience-card discount, whatever its value.
                    if(!TextUtils.isEmpty(entity.getPt_card_discount()) && Float.valueOf(entity.getPt_card_discount()) > 0 ){
                        printLine();
                        printTwoColumn("普通顾客优惠", "-"+entity.getPt_card_discount());
                    } else {
                        printLine();
                        printTwoColumn("体验卡优惠", "-"+entity.getCard_discount_price());
                    }
                    if(!TextUtils.isEmpty(entity.getCard_refund_fee()) && Float.valueOf(entity.getCard_refund_fee()) != 0 ){
                        printLine();
                        printTwoColumn("退款金额", "-"+entity.getCard_refund_fee());
                    }

                    printTextNewLine("--------------------------------");
                    printLine();
                    printTwoColumn("现金支付", entity.getActual_price());
                    break;
                default:
                    printLine();
                    // A non-null kemm_info switches this first label and also selects the activity
                    // note printed near the end.
                    printTwoColumn(entity.getKemm_info() != null ? "应收金额" :"收款",entity.getTotal_price());
                    if(!"0.00".equals(entity.getMerchant_discount_price())){
                        printLine();
                        printTwoColumn("商家红包", "-"+entity.getMerchant_discount_price());
                    }
                    // The 店立方 red packet is hidden for "0.00" or an empty value, while the
                    // merchant one above is hidden only for "0.00".
                    if(!"0.00".equals(entity.getDlf_discount_price()) && !TextUtils.isEmpty(entity.getDlf_discount_price())){
                        printLine();
                        printTwoColumn("店立方红包","-"+entity.getDlf_discount_price());
                    }
                    // The voucher is compared as a float, so "0", "0.0" and "0.00" all hide it.
                    if(!TextUtils.isEmpty(entity.getVoucher_price()) && Float.valueOf(entity.getVoucher_price()) != 0.0f){
                        printLine();
                        printTwoColumn("代金券","-"+entity.getVoucher_price());
                    }
                    if (entity.getMerchant_reduce_price() != null && !"0.00".equals(entity.getMerchant_reduce_price())) {
                        printLine();
                        printTwoColumn("立减活动","-"+entity.getMerchant_reduce_price());
                    }
                    if (!("0".equals(entity.getRefund_c_fee())
                            || "0.0".equals(entity.getRefund_c_fee()) || "0.00".equals(entity
                            .getRefund_c_fee()))) {
                        printLine();
                        printTwoColumn("退款", "-"+entity.getRefund_c_fee());
                    }

                    printTextNewLine("--------------------------------");

                    printLine();
                    printTwoColumn("实付金额",entity.getActual_price());
                    break;
            }
            printLocation(0);

            printTextNewLine("--------------------------------");

            printLine();
            printTwoColumn("付款方式",entity.getPay_type_name());

            printTextNewLine("--------------------------------");
            printTextNewLine("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            printTextNewLine("门店电话：" + entity.getShopPhone()+" \n\n");

            // A non-null kemm_info prints the activity note with blank lines; otherwise a single
            // blank line.
            printTextNewLine(entity.getKemm_info() != null ? "      （已参加客满满活动）          \n\n":" \n");

            printLine(4);
            feedAndCut();

            closeIOAndSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    public  void printDianCanOrder(PrintDianCanEntity entity, String type) {
        // Prints a dine-in order for the given copy type. Food arrives as a list of rounds, each a
        // list of items, with every round after the first preceded by a 加单 divider. Money lines
        // follow, with the total reduced by any price change, and the paid-amount and
        // payment-method lines chosen by stored-value card use and pay status.
        try {
            printAlignment(0);

            fontSize(1);
            printTextNewLine("#" + entity.getPiao_num());

            printAlignment(1);
            // The stick name prints in the ESC ! mode of printLargeText through writer, and
            // mer_name then starts on a new line.
            printLargeText(entity.getStick_name());
            printAlignment(1);
            printTextNewLine(entity.getMer_name());
            printAlignment(1);
            printTextNewLine(entity.getShop_name() + "【" + type + "】");//【顾客联】 【商家联】
            printAlignment(1);
            printTextNewLine("【"+entity.getPay_status_name()+"】");
            printLine();
            printAlignment(0);
            printTextNewLine("订单号：" + entity.getOrder_num());
            printTextNewLine("--------------------------------");
            // Unlike printInfo, order_time is printed as given, without DateUtils formatting.
            if (entity.getOrder_time() != null && !"null".equals(entity.getOrder_time())) {
                printTextNewLine("下单时间：" + entity.getOrder_time());
            } else {
                printTextNewLine("下单时间：" + "未知");
            }

            printTextNewLine("===============================");
            printLine();
            // 打印标题栏
            fontSize(1);
            printThreeColumn("商品名称","数量","小计");
            for (int i = 0; i < entity.getFood_info().size(); i++) {
                // i is the round index; the divider precedes every round except the first.
                if (i != 0) printTextNewLine("--------------加单--------------");
                for (int j = 0; j < entity.getFood_info().get(i).size(); j++) {
                    int goods_mun = Integer.valueOf(entity.getFood_info().get(i).get(j).getFood_num());
                    double goods_price = Double.valueOf(entity.getFood_info().get(i).get(j).getFood_price()) * goods_mun;
                    String amount_  = new DecimalFormat("######0.00").format(goods_price);

                    printLine();
                    // Both spec and attribute give "name(spec,attr)", only one gives "name(that
                    // one)", neither gives the bare name; e.g. 面 with spec 大 and attribute 辣
                    // prints 面(大,辣).
                    if (TextUtils.isEmpty(entity.getFood_info().get(i).get(j).getSpec_name())
                            && TextUtils.isEmpty(entity.getFood_info().get(i).get(j).getAttribute_name())) {
                        // 名称 属性1 属性2 都是空
                        printThreeColumn(entity.getFood_info().get(i).get(j).getFood_name(),
                                entity.getFood_info().get(i).get(j).getFood_num(), amount_);
                    } else if (!TextUtils.isEmpty(entity.getFood_info().get(i).get(j).getSpec_name())
                            && !TextUtils.isEmpty(entity.getFood_info().get(i).get(j).getAttribute_name())) {
                        // 都不为空
                        printThreeColumn(entity.getFood_info().get(i).get(j).getFood_name() +
                                        "(" + entity.getFood_info().get(i).get(j).getSpec_name() + ","
                                        + entity.getFood_info().get(i).get(j).getAttribute_name()+")",
                                entity.getFood_info().get(i).get(j).getFood_num(), amount_);

                    } else if (!TextUtils.isEmpty(entity.getFood_info().get(i).get(j).getSpec_name())) {
                        printThreeColumn(entity.getFood_info().get(i).get(j).getFood_name() + "("
                                        + entity.getFood_info().get(i).get(j).getSpec_name()+")",
                                entity.getFood_info().get(i).get(j).getFood_num(), amount_);
                    } else {
                        printThreeColumn(entity.getFood_info().get(i).get(j).getFood_name() + "("
                                        + entity.getFood_info().get(i).get(j).getAttribute_name()+")",
                                entity.getFood_info().get(i).get(j).getFood_num(), amount_);
                    }
                }
            }

            fontSize(0);

            // 餐具费
            if (StringUtil.str2Float(entity.getCutlery_fee()) != 0 && entity.getDining_nums() != 0) {
                // The cutlery fee is the per-person fee times dining_nums, e.g. "2" and 3 diners
                // give 6.00; when either is zero but is_set_cutlery_fee is 1, a 0.00 line is still
                // shown.
                float amount = Float.valueOf(entity.getCutlery_fee()) * entity.getDining_nums();
                String amount_  = new DecimalFormat("######0.00").format(amount);
                printTextNewLine("--------------------------------");

                printLine();
                printTwoColumn("餐具费", amount_);

            } else if (1 == entity.getIs_set_cutlery_fee()) {
                //开启了收取餐具费，但是是0
                printTextNewLine("--------------------------------");
                printLine();
                printTwoColumn("餐具费", "0.00");

            }
            float change_price = 0f;
            // 改价
            if (!"0.00".equals(entity.getChange_price()) && !TextUtils.isEmpty(entity.getChange_price())) {
                // change_price stays 0 unless a non-empty value other than "0.00" is given; it is
                // then shown as a deduction and subtracted from the total below.
                change_price = Float.valueOf(entity.getChange_price());
                printLine();
                printTwoColumn("改价", "-"+entity.getChange_price());
            }

            printTextNewLine("--------------------------------");

            float total;
            // The total is total_price minus change_price, rounded with %.2f, e.g. 50.00 - 5.00
            // prints 45.00; total_price must parse as a float.
            total =  Float.valueOf(entity.getTotal_price()) - change_price;
            printLine();
            printTwoColumn("合计", String.format("%.2f",total));

            if (entity.getMerchant_reduce_price() != null && !"0.00".equals(entity.getMerchant_reduce_price())) {
                printLine();
                printTwoColumn("立减活动", "-"+entity.getMerchant_reduce_price());
            }

            if (!"0.00".equals(entity.getMerchant_discount_price()) && !TextUtils.isEmpty(entity.getMerchant_discount_price())) {
                printLine();
                printTwoColumn("商家红包", "-"+entity.getMerchant_discount_price());
            }

            // As in printInfo, the 店立方 red packet appears on the 顾客联 copy only.
            if ("顾客联".equals(type)){
                if (!"0.00".equals(entity.getDlf_discount_price()) && !TextUtils.isEmpty(entity.getDlf_discount_price())) {
                    printLine();
                    printTwoColumn("店立方红包", "-" + entity.getDlf_discount_price());
                }
            }
            if (!"0.00".equals(entity.getDjq_price()) && !TextUtils.isEmpty(entity.getDjq_price())) {
                printLine();
                printTwoColumn("代金券", "-"+entity.getDjq_price());
            }
            // 客满满优惠券
            if (0 != Float.valueOf(entity.getKemm_back_price())) {
                printTwoColumn("客满满优惠券", "-" + entity.getKemm_back_price());
            }
            if (!"0.00".equals(entity.getDlf_commission()) && !TextUtils.isEmpty(entity.getDlf_commission())) {
                printLine();
                printTwoColumn("营销服务费", "-"+entity.getDlf_commission());
            }

            // 退款
            if (!TextUtils.isEmpty(entity.getOrder_refund_price()) &&
                    0 != Float.parseFloat(entity.getOrder_refund_price())) {
                printLine();
                printTwoColumn("退款", "-" + entity.getOrder_refund_price());
            }
            printTextNewLine("--------------------------------");

            // 0,无储值卡
            // >0,有储值卡

            // 实付金额
            if (("0".equals(entity.getCard_fee()) || "0.0".equals(entity.getCard_fee())
                    || "0.00".equals(entity.getCard_fee())
                    || TextUtils.isEmpty(entity.getCard_fee()))) {
                // With no card_fee (a zero string or empty) a single amount line prints, labelled
                // as due for 未付款 and as paid otherwise, using actual_price on 顾客联 and total_fee on
                // other copies.
                printLine();
                if ("顾客联".equals(type)) {
                    if ("未付款".equals(entity.getPay_status_name())) {
                        printTwoColumn("应付金额", entity.getActual_price());
                    } else {
                        printTwoColumn("实付金额", entity.getActual_price());
                    }

                } else {
                    if ("未付款".equals(entity.getPay_status_name())) {
                        printTwoColumn("应收金额", entity.getTotal_fee());
                    } else {
                        printTwoColumn("实收金额", entity.getTotal_fee());
                    }


                }


            } else {
                // Otherwise card_fee is non-zero, so the cash part and the card part get separate
                // lines on every copy.
                printLine();
                // When the cash part is 0 or empty, the label drops the payment-type suffix.
                printTwoColumn(TextUtils.isEmpty(entity.getActual_price()) || 0 == Float.parseFloat(entity.getActual_price()) ? "实付金额"
                        : "实付金额（" + entity.getPay_type() + "）", entity.getActual_price());
                printLine();
                printTwoColumn("实付金额（储值卡）", entity.getCard_fee());

            }

            if (!("未付款".equals(entity.getPay_status_name()))) {
                // 付款方式,将多种付款方式拼接在一起
                printLine();
                // A card_fee above zero means the card was used; a positive actual_price as well
                // means it was combined with pay_type, printed as "储值卡+" followed by pay_type.
                if (!TextUtils.isEmpty(entity.getCard_fee()) && 0 < Float
                        .parseFloat(entity.getCard_fee())) {
                    // 使用了储值卡
                    if (!TextUtils.isEmpty(entity.getActual_price()) && 0 < Float
                            .parseFloat(entity.getActual_price())) {
                        // 使用了储值卡+其他支付方式
                        printTwoColumn("付款方式:", ("储值卡+" + entity.getPay_type()));
                    } else {
                        // 使用了单储值卡支付
                        printTwoColumn("付款方式:", "储值卡");
                    }
                } else {
                    printTwoColumn("付款方式:", entity.getPay_type());
                }
            }


            printLine();
            fontSize(1);
            // The remark uses printLargeText while size 1 is set, and fontSize(0) after it
            // restores the normal size for the footer.
            printLargeText("备注：" + entity.getRemark());

            fontSize(0);

            printTextNewLine("--------------------------------");
            printTextNewLine("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"));

            printLine(4);
            feedAndCut();
            closeIOAndSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }


    // 加单小票
    public  void printAddDianCanOrderTicket(Context context, PrintTicketEntity entity, String type) {
        // Prints an add-on ticket from a PrintTicketEntity. Merchant and shop names are read
        // through SharePreferenceUtil with the application context rather than from the entity,
        // the pay status is always 未付款, and the payable amount is total_price on every copy.
        try {
            printAlignment(0);
            fontSize(1);
            printTextNewLine("#" + entity.getPiao_num());
            printAlignment(1);
            printLargeText(entity.getStick_name());
            String mername = SharePreferenceUtil
                    .getString(context.getApplicationContext(),
                            "merchant_name",
                            "未知商户名");

            // Same bytes as printAlignment(1); it stays in effect for the name and shop lines
            // until printLocation(0) below.
            printLocation(1);
            // add_meal 0 prints the merchant name alone; any other value prints 【加单】 on the left
            // and the name right-aligned on the same line.
            if (entity.getAdd_meal() == 0) {
                printTextNewLine(mername);
                printLocation(1);
            } else {
                printTwoColumn("【加单】",mername);
            }


            printTextNewLine(SharePreferenceUtil.getSaveString(context.getApplicationContext(), "shopname") + "【" + type +
                    "】");

            printTextNewLine("【"+"未付款"+"】");
            printLine();
            printLocation(0);
            printTextNewLine("订单号：" + entity.getInstore_num());
            printTextNewLine("--------------------------------");


            if (entity.getCreate_time() != null && !"null".equals(entity.getCreate_time())) {
                printTextNewLine("下单时间：" + DateUtils.getStrDate(entity.getCreate_time()));
            } else {
                printTextNewLine("下单时间：" + "未知");
            }


            printTextNewLine("===============================");
            printLine();

            // No fontSize call precedes this header row, so the size set by fontSize(1) at the top
            // still applies to it and to the items.
            printThreeColumn("商品名称", "数量", "小计");

            // The food list is flat here, with no rounds or 加单 dividers; item names follow the
            // same spec and attribute suffix rule as printDianCanOrder.
            for (int i = 0; i < entity.getFood_list().size(); i++) {

                int goods_mun = Integer.valueOf(entity.getFood_list().get(i).getFood_num());
                double goods_price = Double.valueOf(entity.getFood_list().get(i).getFood_price()) * goods_mun;
                String amount_  = new DecimalFormat("######0.00").format(goods_price);

                printLine();
                if (TextUtils.isEmpty(entity.getFood_list().get(i).getSpec_name())
                        && TextUtils.isEmpty(entity.getFood_list().get(i).getAttribute_name())) {
                    // 名称 属性1 属性2 都是空
                    printThreeColumn(entity.getFood_list().get(i).getFood_name(),
                            entity.getFood_list().get(i).getFood_num(), amount_);
                } else if (!TextUtils.isEmpty(entity.getFood_list().get(i).getSpec_name())
                        && !TextUtils.isEmpty(entity.getFood_list().get(i).getAttribute_name())) {
                    // 都不为空
                    printThreeColumn(entity.getFood_list().get(i).getFood_name() +
                                    "(" + entity.getFood_list().get(i).getSpec_name() + ","
                                    + entity.getFood_list().get(i).getAttribute_name() + ")",
                            entity.getFood_list().get(i).getFood_num(), amount_);

                } else if (!TextUtils.isEmpty(entity.getFood_list().get(i).getSpec_name())) {
                    printThreeColumn(entity.getFood_list().get(i).getFood_name() + "(" + entity
                                    .getFood_list().get(i).getSpec_name() + ")",
                            entity.getFood_list().get(i).getFood_num(), amount_);
                } else {
                    printThreeColumn(entity.getFood_list().get(i).getFood_name() + "(" + entity
                                    .getFood_list().get(i).getAttribute_name() + ")",
                            entity.getFood_list().get(i).getFood_num(), amount_);
                }
            }

            // 餐具费
            if (StringUtil.str2Float(entity.getCutlery_fee()) != 0 && entity.getDining_nums() != 0) {
                String amount_ = entity.getCutlery_fee();
                float amount = Float.valueOf(amount_) * entity.getDining_nums();

                String amount_s = new DecimalFormat("######0.00").format(amount);
                // The charged branch is framed by dividers on both sides, while the 0.00 branch
                // below only has one above it.
                printTextNewLine("--------------------------------");

                printLine();
                printTwoColumn("餐具费", amount_s);
                printTextNewLine("--------------------------------");
            } else if (1 == entity.getIs_set_cutlery_fee()) {
                //开启了收取餐具费，但是是0
                printTextNewLine("--------------------------------");

                printLine();
                printTwoColumn("餐具费", "0.00");
            }

            // Total and payable lines both show total_price unchanged; no discounts or refunds
            // enter this ticket.
            printLine();
            printTwoColumn("合计", entity.getTotal_price());
            printTextNewLine("--------------------------------");

            printLine();
            if ("顾客联".equals(type)) {
                printTwoColumn("应付金额", entity.getTotal_price());
            } else {
                printTwoColumn("应收金额", entity.getTotal_price());
            }
            printLargeText("备注：" + entity.getRemark());
            printTextNewLine("--------------------------------");
            // The time line carries six newlines and printLine(4) adds four more before the cut.
            printTextNewLine("打印时间：" + DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss") + "\n\n\n\n\n\n");//小票多打印几个空行
            printLine(4);
            feedAndCut();
            closeIOAndSocket();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
