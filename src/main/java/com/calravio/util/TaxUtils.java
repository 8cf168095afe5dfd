package com.calravio.util;

import java.math.BigDecimal;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * This class contains various utility functions for tax calculations.
 */
public class TaxUtils {

    /** The log used by this class */
    protected static Log log = LogFactory.getLog(TaxUtils.class);

    /**
     * This value is used when we calculate tax on the total of a series of products (or an order). Basically it means 
     * that the total is already calculated and so the tax is calculated on the total.
     */
    public static final int TAX_ON_TOTAL = 1;

    /**
     * This value is used when we calculate tax on an item-by-item basis and add up the taxes.
     */
    public static final int TAX_PER_ITEM = 2;

    /**
     * Calculates the tax due given a tax rate and a value based on the number of decimal places required.
     * 
     * @param taxRate
     *            The rate expressed as a percentage
     * @param money
     *            The amount to be taxed
     * @param quantity
     *            The number of items
     * @param scale
     *            The number of decimal places in the calculated tax
     * @param taxCalcType
     *            Can be either TAX_ON_TOTAL or TAX_PER_ITEM. With TAX_ON_TOTAL the amount is multiplied by the quantity
     *            and the tax is then calculated on that total sum. With TAX_PER_ITEM the tax is calculated and rounded
     *            for a single item and then multiplied by the quantity. Any other value gives zero tax.
     * @return The tax amount
     */
    public static BigDecimal getTaxAmount(BigDecimal taxRate, BigDecimal money, int quantity, int scale, int taxCalcType) {
        BigDecimal taxAmt = BigDecimal.ZERO;

        // Only a zero quantity short-circuits, so a negative quantity yields negative tax. The
        // zero returned here, and for an unrecognised taxCalcType, has scale 0 rather than the
        // requested scale.
        if (taxRate == null || money == null || quantity == 0) {
            return taxAmt;
        } else {
            // Dividing by 100 always terminates, so no ArithmeticException. For example, 17.5
            // becomes 0.175.
            taxRate = taxRate.divide(new BigDecimal(100));
            if (taxCalcType == TAX_PER_ITEM) {
                // Rounding each item before multiplying can differ from TAX_ON_TOTAL. For example,
                // 0.10 at 17.5% for 3 items at scale 2 gives 0.02 × 3 = 0.06, against 0.0525 →
                // 0.05 on the total.
                taxAmt = money.multiply(taxRate).setScale(scale, BigDecimal.ROUND_HALF_UP);
                taxAmt = taxAmt.multiply(new BigDecimal(quantity)).setScale(scale, BigDecimal.ROUND_HALF_UP);
            } else if (taxCalcType == TAX_ON_TOTAL) {
                taxAmt = money.multiply(new BigDecimal(quantity)).multiply(taxRate).setScale(scale, BigDecimal.ROUND_HALF_UP);
            }
        }

        return taxAmt;
    }
}
