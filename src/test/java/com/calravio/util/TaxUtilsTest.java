/*
 * Checks TaxUtils.getTaxAmount at a 17.5 percent rate for both rounding modes and for inputs that
 * yield zero.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class TaxUtilsTest {

    private static final BigDecimal RATE = new BigDecimal("17.5");

    @Test
    public void perItemRoundsEachItemAndOnTotalRoundsOnce() {
        BigDecimal price = new BigDecimal("0.10");
        // Per item: 0.10 at 17.5% is 0.0175, rounded to 0.02, times 3 gives 0.06; on total, 0.30
        // gives 0.0525, rounded once to 0.05.
        assertEquals(new BigDecimal("0.06"), TaxUtils.getTaxAmount(RATE, price, 3, 2, TaxUtils.TAX_PER_ITEM));
        assertEquals(new BigDecimal("0.05"), TaxUtils.getTaxAmount(RATE, price, 3, 2, TaxUtils.TAX_ON_TOTAL));
        assertEquals(new BigDecimal("1.750"), TaxUtils.getTaxAmount(RATE, new BigDecimal("10"), 1, 3,
                TaxUtils.TAX_ON_TOTAL));
    }

    @Test
    public void zeroQuantityNullsAndUnknownTypeGiveZero() {
        BigDecimal price = new BigDecimal("9.99");
        // assertEquals uses BigDecimal.equals, so these results must be ZERO with scale 0, not
        // 0.00.
        assertEquals(BigDecimal.ZERO, TaxUtils.getTaxAmount(RATE, price, 0, 2, TaxUtils.TAX_ON_TOTAL));
        assertEquals(BigDecimal.ZERO, TaxUtils.getTaxAmount(null, price, 2, 2, TaxUtils.TAX_ON_TOTAL));
        assertEquals(BigDecimal.ZERO, TaxUtils.getTaxAmount(RATE, price, 2, 2, 99));
    }
}
