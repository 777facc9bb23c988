/*
 * Checks DecimalFormatUtil's number-to-text helpers on fixed inputs: extra digits are cut rather
 * than rounded, trailing zeros and a bare point are dropped, and large values are written out in
 * full digits, never in exponent form.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DecimalFormatUtilTest {

    @Test
    public void truncatesAndDropsTrailingZeros() {
        assertEquals("3.14", DecimalFormatUtil.truncateDecimals(2, "3.14159"));
        assertEquals("100", DecimalFormatUtil.truncateDecimals(2, "100.0"));
        assertEquals("42", DecimalFormatUtil.truncateDecimals(2, "42"));
        assertEquals("0.1", DecimalFormatUtil.formatFloat(0.1f));
    }

    @Test
    public void scaleZeroCastsTowardZero() {
        assertEquals("-2", DecimalFormatUtil.formatDecimal(-2.9, 0));
        // 12.3456 at scale 2 gives 12.34, where rounding would give 12.35.
        assertEquals("12.34", DecimalFormatUtil.formatDecimal(12.3456, 2));
    }

    @Test
    public void largeAndTinyValuesKeepTheirDigits() {
        assertEquals("12345678.9", DecimalFormatUtil.formatDecimal(12345678.9, 2));
        // 0.0001 cut to two places leaves only zeros, which come out as a plain 0.
        assertEquals("0", DecimalFormatUtil.formatDecimal(0.0001, 2));
        assertEquals("20000000", DecimalFormatUtil.formatFloat(2.0E7f));
    }
}
