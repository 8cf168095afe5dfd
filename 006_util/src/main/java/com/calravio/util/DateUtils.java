package com.calravio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * Time utilities
 */
public class DateUtils
{
    /**
     * Private constructor to hide utility class
     */
    private DateUtils()
    {
    }

    /**
     * Get yesterday's date as an integer in the format YYYYMMDD
     * 
     * @return date as an integer in the format YYYYMMDD
     */
    public static int getYesterdayYYYYMMDDasInt()
    {
        // A fixed 24 hours (24 × 60 × 60 × 1000 = 86,400,000 ms), not a calendar day, with the day
        // read in the default time zone.
        Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
        return getYYYYMMDDasInt(yesterday);
    }

    /**
     * Returns the date as an integer in the format YYYYMMDD
     * 
     * @param date
     *            the date to format
     * @return date as an integer in the format YYYYMMDD
     */
    public static int getYYYYMMDDasInt(Date date)
    {
        String dat = getYYYYMMDD(date);
        // Eight digits always fit in an int, and with four-digit years the numeric order is also
        // the date order.
        return Integer.valueOf(dat).intValue();
    }

    /**
     * Get yesterday's date as a string in the format YYYYMMDD
     * 
     * @return date as a string of the format YYYYMMDD
     */
    public static String getYesterdayYYYYMMDD()
    {
        Date yesterday = new Date(System.currentTimeMillis() - 86400000L);
        return getYYYYMMDD(yesterday);
    }

    /**
     * Returns the date as a string in the format YYYYMMDD
     * 
     * @param date
     *            the date to format
     * @return date as a string of the format YYYYMMDD
     */
    public static String getYYYYMMDD(Date date)
    {
        // A new formatter is made on each call because SimpleDateFormat is not thread-safe. The
        // default time zone applies.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
        return dateFormat.format(date);
    }

    /**
     * @return Returns a user friendly time stamp of format yyyy-MM-dd_HH-mm.ss
     */
    public static String getFriendlyFileTimestamp()
    {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String d = dateFormat.format(new Date());
        // The fixed offsets 4, 6, 8, 10 and 12 assume a four-digit year, and turn yyyyMMddHHmmss
        // into yyyy-MM-dd_HH-mm.ss.
        String formatted = d.substring(0, 4) + "-" + d.substring(4, 6) + "-" + d.substring(6, 8)
                + "_" + d.substring(8, 10) + "-" + d.substring(10, 12) + "." + d.substring(12);
        return formatted;
    }

    /**
     * @return Returns a timestamp for logging of format dd-MMM-yy HH:mm.ss
     */
    public static String getLoggingTimestamp()
    {
        // MMM gives a month abbreviation in the default locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy HH:mm.ss");
        return dateFormat.format(new Date());
    }

    /**
     * Converts a Calendar to a formatted date in string format
     * 
     * @param cal
     *            the calendar to format; may be null
     * @return Returns the formatted date as a string of format dd-MM-yy HH:mm.ss.SSS, or "null"
     *         if the calendar is null
     */
    public static String calendarToString(Calendar cal)
    {
        if (cal == null)
        {
            // Returns the text "null" rather than throwing.
            return "null";
        }
        String s = "";
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yy HH:mm.ss.SSS");
        s = dateFormat.format(cal.getTime());
        return s;
    }

}
