/*
 * Holds version strings; the app version is appended to KKException messages in brackets.
 */
package com.calravio;

public class CalraVioVersion {
    public static String KKAPP_VERSION_NUMBER = "9.4.0.2";

    public static String KKADMIN_VERSION_NUMBER = "9.4.0.2";

    public static String KKADMIN_BUILDDATE = "10:25AM 23-Dec-2021 GMT";

}
