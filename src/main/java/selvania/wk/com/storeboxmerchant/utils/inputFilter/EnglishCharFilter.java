/*
 * Input filter that caps text by a weighted length, where chars up to 0xFF count one unit and any
 * other char counts two. Typed or pasted input is trimmed to what still fits within maxLen.
 * calculateLength measures text with the same split but in half units, doubling the total when
 * isEnglish is set.
 */
package selvania.wk.com.storeboxmerchant.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

public class EnglishCharFilter implements InputFilter {

    int maxLen = 0;

    public EnglishCharFilter(int maxLen) {
        this.maxLen = maxLen;
    }

    /**
     * 计算字符串长度
     */
    public static int calculateLength(CharSequence source, boolean isEnglish) { //算字符窜长度
        //编码不超过0xFF的字符算0.5，其他字符算1；isEnglish为true时结果乘2
        double valueLength = 0;
        // Example: "ab" plus one char above 0xFF gives 0.5 + 0.5 + 1 = 2, or 4 when isEnglish
        // doubles it; a lone "a" gives 0.5, which Math.round turns into 1.
        for (int i = 0; i < source.length(); i++) {
            char temp = source.charAt(i);
            if ((temp & 0xFFFF) <= 0xFF) {
                valueLength = valueLength + 0.5;
            } else {
                valueLength = valueLength + 1;
            }
        }
        if (isEnglish) {
            valueLength *= 2;
        }
        return (int) Math.round(valueLength);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        int dindex = 0;
        int count = 0;

        // Counts the whole existing text, including any range the edit replaces, and stops early
        // once the count passes maxLen.
        while (count <= maxLen && dindex < dest.length()) {
            char c = dest.charAt(dindex++);
            if ((c & 0xFFFF) <= 0xFF) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLen) {
            return dest.subSequence(0, dindex - 1);
        }

        int sindex = 0;
        // Adds source chars until the limit is passed. Example: with maxLen 4 and dest "ab" (count
        // 2), a source of one wide char then "c" reaches 4 and then 5. sindex ends at 2 and is
        // stepped back to keep only the wide char.
        while (count <= maxLen && sindex < source.length()) {
            char c = source.charAt(sindex++);
            if ((c & 0xFFFF) <= 0xFF) {
                count = count + 1;
            } else {
                count = count + 2;
            }
        }

        if (count > maxLen) {
            sindex--;
            return source.subSequence(0, sindex);
        }

        // Returning null tells the framework to accept the source unchanged.
        return null;
    }


}
