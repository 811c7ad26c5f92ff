/*
 * Installs an input filter that builds the text as it would look after each edit and rejects the
 * edit unless the result is digits with at most one dot and two digits after it.
 */
package selvania.wk.com.storeboxmerchant.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 金额输入：只允许数字和一个小数点，小数点后最多两位
 */
public class EditTextFilters {

    /**
     * setFilters replaces any filters already on the field, such as a length limit.
     */
    public static void setFilters(EditText editText) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning null accepts the edit and "" drops it: with "12.3", typing "4" gives
                // "12.34", but a further digit or a second dot is refused.
                return result.matches("^[0-9]*(\\.[0-9]{0,2})?$") ? null : "";
            }
        }});
    }
}
