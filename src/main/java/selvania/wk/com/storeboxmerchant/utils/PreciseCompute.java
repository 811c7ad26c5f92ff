/*
 * Adds, subtracts and multiplies doubles through BigDecimal values built from their decimal text,
 * so 0.1 + 0.2 gives 0.3 rather than 0.30000000000000004; the result is converted back to double.
 */
package selvania.wk.com.storeboxmerchant.utils;

import java.math.BigDecimal;

/**
 * 金额精确计算
 */
public class PreciseCompute {

    public static double add(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).add(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double sub(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).subtract(new BigDecimal(Double.toString(v2))).doubleValue();
    }

    public static double mul(double v1, double v2) {
        return new BigDecimal(Double.toString(v1)).multiply(new BigDecimal(Double.toString(v2))).doubleValue();
    }
}
