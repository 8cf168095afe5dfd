/*
 * Checks that KKRandomUtils draws stay within their bounds. Ints are inclusive at both ends, and
 * strings use only the given letters, or A to Z by default. Past dates and birth dates fall within
 * the requested days or years, and postcodes keep their letter and digit shape.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class KKRandomUtilsTest {

    @Test
    public void intsStayWithinInclusiveBounds() {
        Set<Integer> seen = new HashSet<Integer>();
        for (int i = 0; i < 500; i++) {
            int r = KKRandomUtils.getRandomInt(3, 5);
            assertTrue(r >= 3 && r <= 5);
            seen.add(r);
            int s = Integer.parseInt(KKRandomUtils.getRandomIntAsString(-2, -1));
            assertTrue(s == -2 || s == -1);
        }
        // 500 draws from three values see all of them, which shows that both ends can be returned.
        assertEquals(3, seen.size());
    }

    @Test
    public void stringsUseOnlyGivenLetters() {
        assertTrue(KKRandomUtils.getRandomString("xy", 40).matches("[xy]{40}"));
        assertTrue(KKRandomUtils.getRandomString(12).matches("[A-Z]{12}"));
    }

    private static long daysAgo(Calendar cal) {
        Calendar now = Calendar.getInstance();
        // Rounding to whole days absorbs the time of day and any clock-change hour.
        return Math.round((now.getTimeInMillis() - cal.getTimeInMillis()) / 86400000.0);
    }

    @Test
    public void pastDatesAndBirthDatesInRange() {
        for (int i = 0; i < 100; i++) {
            long d = daysAgo(KKRandomUtils.getRandomPreviousCalendar(10));
            assertTrue(d >= 0 && d < 10);
            d = daysAgo(KKRandomUtils.getRandomPreviousCalendar(5, 7));
            assertTrue(d >= 5 && d <= 7);
            d = daysAgo(KKRandomUtils.getRandomDateOfBirth(18, 20));
            // Years are counted as 365 days here, so 18 to 20 years is 6570 to 7300 days.
            assertTrue(d >= 18 * 365 && d <= 20 * 365);
        }
    }

    @Test
    public void ukCountyCityAndPostcode() {
        assertTrue(KKRandomUtils.getRandomUKCounty().length() > 0);
        assertTrue(KKRandomUtils.getRandomUKCity().length() > 0);
        assertTrue(KKRandomUtils.getRandomPostcode().matches("[A-Z]{2}[1-9] [1-9][A-Z]{2}"));
    }
}
