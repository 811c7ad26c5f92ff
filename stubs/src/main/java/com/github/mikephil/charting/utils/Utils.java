// Stand-in for MPAndroidChart 2.0.x com.github.mikephil.charting.utils.Utils: number formatting.
package com.github.mikephil.charting.utils;

import java.math.BigDecimal;

public abstract class Utils {

    /** Rounds half up to digitCount decimals, e.g. (1234.5f, 0, true) gives "1,235". */
    public static String formatNumber(float number, int digitCount, boolean separateThousands) {
        BigDecimal value = new BigDecimal(Float.toString(number)).setScale(digitCount, BigDecimal.ROUND_HALF_UP);
        return String.format(java.util.Locale.US, separateThousands ? "%,." + digitCount + "f" : "%." + digitCount + "f", value);
    }
}
