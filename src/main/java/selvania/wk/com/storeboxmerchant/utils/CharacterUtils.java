/*
 * Encodes the text to UTF-8 bytes and decodes them back as UTF-8; "decode error" is returned only
 * if that charset is reported unsupported.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.io.UnsupportedEncodingException;

public class CharacterUtils {
    public static String UTF8toChinese(String text) {
        String zhongwen = "decode error";
        try {
            zhongwen = new String(text.getBytes("UTF-8"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return zhongwen;
    }
}
