// Stand-in for TinyPinyin's Pinyin (com.github.promeg:tinypinyin, not served): only tells Chinese characters apart.
package com.github.promeg.pinyinhelper;

public class Pinyin {
    /** A CJK unified ideograph (U+4E00 to U+9FA5) or 〇. */
    public static boolean isChinese(char c) {
        // Accepts every char in the range, whereas TinyPinyin's check also requires that the char
        // has a pinyin entry.
        return (c >= '\u4E00' && c <= '\u9FA5') || c == '\u3007';
    }
}
