package selvania.wk.com.storeboxmerchant.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 限制输入长度：汉字算 2 个字符，其他算 1 个，总数不超过 maxLength
 */
public class NameLengthFilter implements InputFilter {

    private final int maxLength;

    public NameLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        int kept = length(dest, 0, dstart) + length(dest, dend, dest.length());
        int keep = start;
        while (keep < end) {
            int w = width(source.charAt(keep));
            if (kept + w > maxLength) {
                break;
            }
            kept += w;
            keep++;
        }
        if (keep == end) {
            return null;
        }
        return source.subSequence(start, keep);
    }

    private static int length(CharSequence text, int from, int to) {
        int count = 0;
        for (int i = from; i < to; i++) {
            count += width(text.charAt(i));
        }
        return count;
    }

    private static int width(char c) {
        return c >= 0x4e00 && c <= 0x9fa5 ? 2 : 1;
    }
}
