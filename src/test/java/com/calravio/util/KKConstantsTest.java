/*
 * Checks that MS_IN_1_DAY is one whole day: subtracting it from noon on the first of March in a
 * non-leap year lands on the last day of February.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

public class KKConstantsTest {

    @Test
    public void msInOneDayStepsBackOneCalendarDay() {
        Calendar noon = new GregorianCalendar(2026, Calendar.MARCH, 1, 12, 0);
        long dayBefore = noon.getTimeInMillis() - KKConstants.MS_IN_1_DAY;
        assertEquals("20260228", DateUtils.getYYYYMMDD(new java.util.Date(dayBefore)));
    }
}
