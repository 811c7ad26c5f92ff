/*
 * Pads a text with leading spaces so it sits centered, left or right on a 32-column receipt line.
 * Width is measured in GBK bytes.
 */
package selvania.wk.com.storeboxmerchant.activity.merchant.blutoothPrint;

import java.nio.charset.Charset;

/**
 * 58mm 小票一行 32 个半角字符（汉字占两个）：居中、居左、居右排一行文字
 */
public class TextFormatUtil {
    private static final int LINE_WIDTH = 32;

    public String getLineTitle(String text) {
        // For example, 合计 is 4 GBK bytes, so (32 - 4) / 2 = 14 spaces are placed before it.
        return pad(text, (LINE_WIDTH - width(text)) / 2);
    }

    public String getLineTitle_Left(String text) {
        return pad(text, 0);
    }

    public String getLineTitle_Right(String text) {
        return pad(text, LINE_WIDTH - width(text));
    }

    private String pad(String text, int spaces) {
        if (text == null) {
            text = "";
        }
        StringBuilder sb = new StringBuilder();
        // A negative count, which comes from text wider than 32 columns, adds no spaces and leaves
        // the text unpadded.
        for (int i = 0; i < spaces; i++) {
            sb.append(' ');
        }
        sb.append(text);
        if (!text.endsWith("\n")) {
            sb.append('\n');
        }
        return sb.toString();
    }

    private int width(String text) {
        if (text == null) {
            return 0;
        }
        // Newlines are removed before measuring so that a trailing line break does not count as a
        // column.
        return text.replace("\n", "").getBytes(Charset.forName("GBK")).length;
    }
}
