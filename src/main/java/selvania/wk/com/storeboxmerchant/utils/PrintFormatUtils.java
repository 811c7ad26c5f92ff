/*
 * Lays out receipt lines for a 32-byte-wide printer row and sends text and font commands to a
 * shared output stream. Widths are measured in GBK bytes, so a Chinese character counts as two.
 * The layout methods only return strings; callers then pass them to printText, which has an effect
 * only after setOutputStream has been called.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * 58mm小票排版（一行32个半角字符，汉字按GBK占两个）与ESC/POS字体命令
 */
public class PrintFormatUtils {
    private static final int LINE_BYTE_SIZE = 32;
    private static final int LEFT_LENGTH = 16;
    private static final Charset GBK = Charset.forName("GBK");

    /**
     * ESC ! n：正常字体
     */
    public static final byte[] NORMAL = {0x1b, 0x21, 0x00};
    /**
     * ESC ! n：倍高
     */
    public static final byte[] DOUBLE_HEIGHT = {0x1b, 0x21, 0x10};

    /**
     * Shared by all callers; while it is null, writes are skipped silently.
     */
    public static OutputStream outputStream;

    public static void setOutputStream(OutputStream stream) {
        outputStream = stream;
    }

    /**
     * 发送字体命令
     */
    public static void selectCommand(byte[] command) {
        write(command);
    }

    /**
     * 发送GBK编码的文字
     */
    public static void printText(String text) {
        write(text.getBytes(GBK));
    }

    private static void write(byte[] bytes) {
        if (outputStream == null) {
            return;
        }
        try {
            outputStream.write(bytes);
            // Flushed after each write, so every command or piece of text is pushed out
            // immediately and in call order.
            outputStream.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 左右两列：左侧文字居左，右侧文字居右；放不下时右侧换到下一行
     */
    public static String printTwoData(String left, String right) {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        // E.g. a two-character Chinese label (4 bytes) and 12.00 (5 bytes) leave 23 spaces between
        // them.
        int spaces = LINE_BYTE_SIZE - width(left) - width(right);
        if (spaces < 1) {
            // When the two don't fit with at least one space, the right text goes on its own line,
            // padded so it ends at column 32.
            return left + "\n" + spaces(LINE_BYTE_SIZE - width(right)) + right;
        }
        return left + spaces(spaces) + right;
    }

    /**
     * 三列：名称（超过16个字符宽时单独一行）、数量、金额居右
     */
    public static String printThreeData(String left, String middle, String right) {
        left = left == null ? "" : left;
        middle = middle == null ? "" : middle;
        right = right == null ? "" : right;
        StringBuilder sb = new StringBuilder();
        if (width(left) > LEFT_LENGTH) {
            sb.append(left).append("\n");
            left = "";
        }
        sb.append(left).append(spaces(LEFT_LENGTH - width(left)));
        sb.append(middle);
        // A negative count yields no padding, so a long middle or right column pushes the line
        // past 32 bytes.
        sb.append(spaces(LINE_BYTE_SIZE - LEFT_LENGTH - width(middle) - width(right)));
        sb.append(right);
        return sb.toString();
    }

    /**
     * 左侧标记后接文字，文字尽量居中，整行以换行结束
     */
    public static String printLeftTwoData(String left, String right) {
        left = left == null ? "" : left;
        right = right == null ? "" : right;
        // Centre position for the right text minus the left width; e.g. right 10 bytes and left 2
        // bytes give 9 spaces, and a negative value adds no spaces.
        int before = (LINE_BYTE_SIZE - width(right)) / 2 - width(left);
        return left + spaces(before) + right + "\n";
    }

    private static int width(String text) {
        return text.getBytes(GBK).length;
    }

    private static String spaces(int count) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < count; i++) {
            sb.append(' ');
        }
        return sb.toString();
    }
}
