/*
 * Checks StandardUtils' static validators and disposeChar with fixed strings, calling them
 * directly with no screen or backend involved.
 */
package selvania.wk.com.storeboxmerchant.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules that login, registration and password reset check before calling the server. */
public class StandardUtilsTest {

    @Test
    public void passwordNeedsSixToSixteenLettersOrDigitsNotOnlyDigits() {
        // "ab12" fails ispwd for being under six characters but passes isAccount, while "abc"
        // fails isAccount, which puts the account minimum at four characters. The space makes "abc
        // 123" fail.
        assertTrue(StandardUtils.ispwd("abc123"));
        assertFalse(StandardUtils.ispwd("123456"));
        assertFalse(StandardUtils.ispwd("ab12"));
        assertFalse(StandardUtils.ispwd("abc 123"));
        assertTrue(StandardUtils.isAccount("ab12"));
        assertFalse(StandardUtils.isAccount("abc"));
    }

    @Test
    public void mobileIsElevenDigitsStartingWithOne() {
        assertTrue(StandardUtils.isMobileNO("13800138000"));
        // The leading 2 and the ten-digit length are each enough to refuse the number.
        assertFalse(StandardUtils.isMobileNO("23800138000"));
        assertFalse(StandardUtils.isMobileNO("1380013800"));
    }

    @Test
    public void moneyHasAtMostTwoDecimals() {
        assertTrue(StandardUtils.isMoney("12.50"));
        // Three decimals are refused, and so is a trailing dot with no digits after it.
        assertFalse(StandardUtils.isMoney("12.345"));
        assertFalse(StandardUtils.isMoney("12."));
    }

    @Test
    public void disposeCharDropsWhitespace() {
        assertEquals("13800138000", StandardUtils.disposeChar(" 138 0013\t8000\n"));
        // Tabs and newlines are removed as well as spaces, and null gives an empty string rather
        // than null.
        assertEquals("", StandardUtils.disposeChar(null));
    }
}
