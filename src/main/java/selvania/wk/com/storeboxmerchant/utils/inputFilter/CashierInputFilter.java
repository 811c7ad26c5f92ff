package selvania.wk.com.storeboxmerchant.utils.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

import selvania.wk.com.storeboxmerchant.application.StoreApplication;
import selvania.wk.com.storeboxmerchant.utils.ToastUtil;

/**
 * Limits input to 2 decimal places and caps the value at maxValue, which defaults to 99999.99.
 */
public class CashierInputFilter implements InputFilter {

    private static final int DECIMAL_DIGITS = 2;
    private double maxValue = 99999.99;

    public CashierInputFilter() {
    }

    public CashierInputFilter(double value) {
        this.maxValue = value;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 删除等特殊字符，直接返回
        if ("".equals(source.toString())) {
            return null;
        }

        String temp = dest.toString();
        String result = temp.substring(0, dstart) + source.subSequence(start, end) + temp.substring(dend);
        CharSequence kept = null;

        // 验证小数位精度是否正确
        String[] split = result.split("\\.");
        if (split.length > 1) {
            // Counts the decimals of the text after the edit. With "1.2" and a typed "5" at the
            // end, "1.25" has diff = 2-2 = 0, so the input is kept. Extra decimals are cut from
            // the input, and the text it then gives is checked against the maximum below.
            int diff = split[1].length() - DECIMAL_DIGITS;
            if (diff > 0) {
                kept = source.subSequence(start, Math.max(start, end - diff));
                result = temp.substring(0, dstart) + kept + temp.substring(dend);
            }
        }

        //验证输入金额的大小
        if (!source.toString().equals("")) {
            try {
                // Uses the text as it will be after the edit, at the cursor position.
                double sumText = Double.parseDouble(result);
                if (sumText > maxValue) {
                    ToastUtil.show(StoreApplication.getInstance(),"输入的最大金额不能大于" + maxValue);
                    // Returning the replaced range unchanged cancels the edit.
                    return dest.subSequence(dstart, dend);
                }
                // At the maximum value, a "." is refused so no decimals can follow.
                if (sumText == maxValue && source.toString().equals(".")) {
                    ToastUtil.show(StoreApplication.getInstance(),"输入的最大金额不能大于" + maxValue);
                    return dest.subSequence(dstart, dend);
                }
            } catch (NumberFormatException nfe) {
                nfe.printStackTrace();
                return dest.subSequence(dstart, dend);
            }
        }

        return kept;
    }


}
