/*
 * Checks 15- and 18-digit ID numbers by pattern and by a strict calendar check of the embedded
 * birth date; 18-digit numbers must also end in a matching check character.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 居民身份证号校验（15位与18位）
 */
public class IdcardValidator {
    private static final int[] WEIGHT = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODE = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) {
            return false;
        }
        if (idcard.length() == 15) {
            // 15-digit numbers hold a two-digit year, so 19 is prefixed before the date check;
            // they have no check character.
            return idcard.matches("^[0-9]{15}$") && isDate("19" + idcard.substring(6, 12));
        }
        if (idcard.length() != 18 || !idcard.matches("^[0-9]{17}[0-9xX]$") || !isDate(idcard.substring(6, 14))) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Weighted sum of the first 17 digits; its remainder mod 11 indexes CHECK_CODE, and a
            // lowercase x is accepted as X.
            sum += (idcard.charAt(i) - '0') * WEIGHT[i];
        }
        return Character.toUpperCase(idcard.charAt(17)) == CHECK_CODE[sum % 11];
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects dates such as 19990230 instead of rolling them over into the
        // next month.
        format.setLenient(false);
        try {
            format.parse(yyyyMMdd);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }
}
