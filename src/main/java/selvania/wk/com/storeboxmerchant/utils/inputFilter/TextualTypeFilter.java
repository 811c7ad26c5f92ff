package selvania.wk.com.storeboxmerchant.utils.inputFilter;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;

/**
 * 只允许输入汉字、字母、数字和间隔号"·"，其他字符（如表情、标点）被去掉。
 * 只滤输入：程序 setText 放进来的已有资料（此时 dest 不是正在编辑的 Editable）原样保留
 */
public class TextualTypeFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (!(dest instanceof Editable)) {
            return null;
        }
        StringBuilder kept = new StringBuilder();
        boolean changed = false;
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if ((c >= 0x4e00 && c <= 0x9fa5) || (c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')
                    || (c >= '0' && c <= '9') || c == '·') {
                kept.append(c);
            } else {
                changed = true;
            }
        }
        return changed ? kept : null;
    }
}
