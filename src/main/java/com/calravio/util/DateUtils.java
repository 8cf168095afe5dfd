package com.calravio.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 
 * Utilities for processing dates
 * 
 */
public class DateUtils {

	private DateUtils() {
	}

	/**
	 * Gets yesterday's date in the form yyyyMMdd
	 * 
	 * @return Date in the form yyyyMMdd
	 */
	public static int getYesterdayYYYYMMDDasInt() {
		// This subtracts 24 hours, not one calendar day.
		Date yesterday = new Date(System.currentTimeMillis() - KKConstants.MS_IN_1_DAY);
		return getYYYYMMDDasInt(yesterday);
	}

	/**
	 * @param date the date to convert
	 * @return Returns an integer in the form yyyyMMdd
	 */
	public static int getYYYYMMDDasInt(Date date) {
		// The eight digits, at most 99991231, fit in an int.
		return new Integer(getYYYYMMDD(date));
	}

	/**
	 * Gets yesterday's date in the form yyyyMMdd
	 * 
	 * @return Date in the form yyyyMMdd
	 */
	public static String getYesterdayYYYYMMDD() {
		Date yesterday = new Date(System.currentTimeMillis() - KKConstants.MS_IN_1_DAY);
		return getYYYYMMDD(yesterday);
	}

	/**
	 * @param date the date to convert
	 * @return Returns a string in the form yyyyMMdd
	 */
	public static String getYYYYMMDD(Date date) {
		// A new formatter per call, since SimpleDateFormat is not thread-safe. It formats in the
		// default time zone.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
		return formatter.format(date);
	}

	/**
	 * Gets the current Date in the form YYYY-MM-DD_HH-mm.ss - it can be used
	 * for including the current date in a filename.
	 * 
	 * @return Date in the form YYYY-MM-DD_HH-mm.ss
	 */
	public static String getFriendlyFileTimestamp() {
		String timestamp = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
		// Cuts the 14-digit stamp at indexes 4, 6, 8, 10 and 12, giving yyyy-MM-dd_HH-mm.ss.
		return timestamp.substring(0, 4) + "-" + timestamp.substring(4, 6) + "-"
				+ timestamp.substring(6, 8) + "_" + timestamp.substring(8, 10) + "-" + timestamp.substring(10, 12) + "."
				+ timestamp.substring(12);
	}

	/**
	 * Gets the current Date in the form YYYY-MM-DD - it can be used for including
	 * the current date in a filename.
	 * 
	 * @return Date in the form YYYY-MM-DD
	 */
	public static String getTodaysDateForFile() {
		return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
	}

	/**
	 * Gets the current Date in the form "dd-MMM-yy HH:mm.ss" - it is used as a
	 * timestamp in logging
	 * 
	 * @return Date in the form dd-MMM-yy HH:mm.ss
	 */
	public static String getLoggingTimestamp() {
		// MMM gives a month abbreviation in the default locale.
		return new SimpleDateFormat("dd-MMM-yy HH:mm.ss").format(new Date());
	}

	/**
	 * @param cal the calendar to convert
	 * @return Gets a String version of the Calendar parameter in the form
	 *         "dd-MM-yy HH:mm.ss.SSS", or "null" if it is null
	 */
	public static String calendarToString(Calendar cal) {
		if (cal == null) {
			return "null";
		}
		// Formatted in the default time zone, not the calendar's own zone.
		return new SimpleDateFormat("dd-MM-yy HH:mm.ss.SSS").format(cal.getTime());
	}

}
