/*
 * Checks the DateUtils formatters: yyyyMMdd as text and as an int, yesterday relative to the
 * clock, the file and logging timestamp shapes, and the calendar form with milliseconds.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import org.junit.Test;

public class DateUtilsTest {

    @Test
    public void formatsDatesAsYYYYMMDD() {
        // A leap day at 23:59 shows that the formatter neither rolls over to the next day nor
        // rejects the date.
        Date date = new GregorianCalendar(2024, Calendar.FEBRUARY, 29, 23, 59).getTime();
        assertEquals("20240229", DateUtils.getYYYYMMDD(date));
        assertEquals(20240229, DateUtils.getYYYYMMDDasInt(date));
    }

    @Test
    public void yesterdayIsTheDayBeforeToday() {
        Calendar cal = Calendar.getInstance();
        String today = DateUtils.getYYYYMMDD(cal.getTime());
        String yesterday = DateUtils.getYesterdayYYYYMMDD();
        int yesterdayInt = DateUtils.getYesterdayYYYYMMDDasInt();
        cal.add(Calendar.DATE, -1);
        // The checks run only if midnight did not pass between reading the calendar and this line,
        // since yesterday would then be one day later.
        if (today.equals(DateUtils.getYYYYMMDD(new Date()))) {
            assertEquals(DateUtils.getYYYYMMDD(cal.getTime()), yesterday);
            assertEquals(Integer.parseInt(yesterday), yesterdayInt);
        }
    }

    @Test
    public void timestampsHaveTheirDocumentedForms() {
        assertTrue(DateUtils.getFriendlyFileTimestamp().matches("\\d{4}-\\d{2}-\\d{2}_\\d{2}-\\d{2}\\.\\d{2}"));
        assertTrue(DateUtils.getTodaysDateForFile().matches("\\d{4}-\\d{2}-\\d{2}"));
        assertTrue(DateUtils.getLoggingTimestamp().matches("\\d{2}-\\S+-\\d{2} \\d{2}:\\d{2}\\.\\d{2}"));
    }

    @Test
    public void calendarToString() {
        Calendar cal = new GregorianCalendar(2023, Calendar.JULY, 4, 9, 5, 7);
        cal.set(Calendar.MILLISECOND, 42);
        // The form is dd-MM-yy HH:mm.ss.SSS: day 04, month 07, year 23, then 09:05, seconds 07 and
        // millis 042. A null calendar gives the text null.
        assertEquals("04-07-23 09:05.07.042", DateUtils.calendarToString(cal));
        assertEquals("null", DateUtils.calendarToString(null));
    }
}
