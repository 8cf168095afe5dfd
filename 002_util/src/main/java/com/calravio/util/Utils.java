package com.calravio.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds general utility methods.
 */
public class Utils {

    /**
     * Private constructor.
     */
    private Utils() {
    }

    /**
     * CDATA start
     */
    public final static String CDATA_START = "<![CDATA[";

    /**
     * CDATA end
     */
    public final static String CDATA_END = "]]>";

    /**
     * Method to return the minimum of two ints.
     * 
     * @param i1
     * @param i2
     * @return the minimum of two ints
     */
    public static int min(int i1, int i2) {
        return (i1 < i2) ? i1 : i2;
    }

    /**
     * Method to return the maximum of two ints.
     * 
     * @param i1
     * @param i2
     * @return the maximum of two ints
     */
    public static int max(int i1, int i2) {
        return (i1 > i2) ? i1 : i2;
    }

    /**
     * Returns a count of the number of occurrences of a given character in a string.
     * 
     * @param chr
     * @param str
     * @return Returns the number of occurrences of the given character in the string.
     */
    public static int countOccurrences(char chr, String str) {
        if ((str == null) || (str.length() == 0)) {
            return 0;
        }

        int count = 0;
        int len = str.length();

        for (int x = 0; x < len; x++) {
            // x jumps to the next match and the loop's x++ steps past it, so each occurrence is
            // counted once. 'a' in "banana" hits indexes 1, 3 and 5, a count of 3.
            x = str.indexOf(chr, x);
            if (x == -1) {
                break;
            }
            count++;
        }

        return count;
    }

    /**
     * @param s
     * @return Returns true if string is empty or null
     */
    public static boolean isBlank(String s) {
        // Only null and "" count as blank; a whitespace-only string such as " " does not.
        return !((s != null) && (s.length() != 0));
    }

    /**
     * Wraps the input in the CDATA tags for XML documents
     * 
     * @param str
     * @return Returns str wrapped in CDATA tags
     */
    public static String wrapInCDATA(String str) {
        // StringBuffer.append(null) appends "null", so a null input yields "<![CDATA[null]]>".
        StringBuffer result = new StringBuffer(CDATA_START);
        result.append(str).append(CDATA_END);
        return result.toString();
    }

    /**
     * Checks if the last character of the input string is equal to the character supplied. If it
     * is, it is removed and the result returned.
     * 
     * @param orig
     * @param chr
     * @return Returns a new String that has a character removed if the character supplied matches
     *         the last character of the original string
     */
    public static String removeCharAtEndIfPresent(String orig, char chr) {
        if (orig == null || orig.length() == 0) {
            return orig;
        }

        int lastChrIdx = orig.length() - 1;
        if (orig.charAt(lastChrIdx) == chr) {
            return orig.substring(0, lastChrIdx);
        }
        return orig;
    }

    /**
     * Remove any multiple occurrences of forward slash (or back slash) from a String
     * 
     * @param orig
     * @return Returns a new String after replacing multiple occurrences of forward slash with a
     *         single forward slash
     */
    public static String removeMultipleSlashes(String orig) {
        if (orig == null) {
            return orig;
        }

        String newStr = orig;
        boolean changed = false;

        do {
            int origLen = newStr.length();
            newStr = newStr.replace("//", "/").replace("\\\\", "\\");
            // One replace pass is not enough because matches do not overlap. "///" becomes "//"
            // after the first pass and "/" after the second. The loop stops once a pass leaves the
            // length unchanged.
            if (newStr.length() < origLen) {
                changed = true;
            } else {
                changed = false;
            }
        } while (changed);

        return newStr;
    }

    /**
     * Replaces any forward slashes ("/"), with back slashes ("\"). Useful for converting unix
     * paths to windows paths
     * 
     * @param orig
     * @return Returns a new String with the forward slashes replaced with back slashes
     */
    public static String toWindowsPath(String orig) {
        if (orig == null) {
            return orig;
        }

        String newStr = orig;
        boolean changed = false;

        do {
            int origLen = newStr.length();
            // Replacing one character with one character never shortens the string, so this loop
            // makes exactly one pass.
            newStr = newStr.replace("/", "\\");
            if (newStr.length() < origLen) {
                changed = true;
            } else {
                changed = false;
            }
        } while (changed);

        return newStr;
    }

    /**
     * If the input string is wrapped in CDATA, remove the wrapping and return it.
     * 
     * @param str
     * @return Returns a new String with the CDATA removed.
     */
    public static String unWrapInCDATA(String str) {
        // A null input throws NullPointerException. Both markers must be present: "<![CDATA[abc"
        // is returned unchanged, while "<![CDATA[abc]]>" gives "abc".
        if (!str.startsWith(CDATA_START)) {
            return str;
        }

        if (!str.endsWith(CDATA_END)) {
            return str;
        }

        return str.substring(CDATA_START.length(), str.length() - CDATA_END.length());
    }

    /**
     * Finds the first line termination character (carriage return or new line) in a string and
     * returns the index of the character before it. If no eol character is found the method
     * returns -1.
     * 
     * @param inStr
     *            String to search for eol
     * @return Returns the index (starting with 0) of the character preceding the first eol
     *         character. The method returns -1 if not found.
     */
    public static int getEOLTextIdx(String inStr) {
        if (inStr == null) {
            return -1;
        }

        // 13 is carriage return and 10 is line feed, and the earlier one wins, so "ab\r\n" gives
        // 1. An EOL at index 0 also gives -1, the same as when none is found.
        int crIdx = inStr.indexOf(13);
        int nlIdx = inStr.indexOf(10);

        if ((crIdx == -1) && (nlIdx == -1)) {
            return -1;
        } else if ((crIdx != -1) && (nlIdx == -1)) {
            return crIdx - 1;
        } else if ((crIdx == -1) && (nlIdx != -1)) {
            return nlIdx - 1;
        } else {
            return min(crIdx, nlIdx) - 1;
        }
    }

    /**
     * Returns true if the strings are different. A null string and an empty string are considered
     * to be different. A null string and a null string are considered to be the same. An empty
     * string and an empty string are considered to be the same.
     * 
     * @param str1
     * @param str2
     * @return Returns true if the strings are different, otherwise false
     */
    public static boolean StringsAreDifferent(String str1, String str2) {
        if ((str1 == null) && (str2 != null)) {
            return true;
        }
        if ((str1 != null) && (str2 == null)) {
            return true;
        }
        if ((str1 == null) && (str2 == null)) {
            return false;
        }
        // equals is case-sensitive, so "A" and "a" count as different. Two empty strings match
        // here.
        if ((str1 != null) && (str1.equals(str2))) {
            return false;
        }
        return true;
    }

    /**
     * Routine to trim string to a specified length
     * 
     * @param str
     *            the string to be trimmed
     * @param maxLength
     *            the required length
     * @return the string is returned if shorter than its desired maxLength
     */
    public static String trim(String str, int maxLength) {
        // For a non-null str, a negative maxLength throws StringIndexOutOfBoundsException. A null
        // str is returned as null.
        if (str != null && str.length() > maxLength) {
            return str.substring(0, maxLength);
        }
        return str;
    }

    /**
     * Routine to trim a StringBuffer to a specified length
     * 
     * @param sb
     *            the string buffer to be trimmed
     * @param maxLength
     *            the required length
     * @return the string is returned if shorter than its desired maxLength
     */
    public static String trim(StringBuffer sb, int maxLength) {
        // sb must not be null.
        return trim(sb.toString(), maxLength);
    }

    /**
     * Routine to trim string to a specified length
     * 
     * @param str
     *            the string to be trimmed
     * @param maxLength
     *            the required length
     * @param addEllipsis
     *            if true will terminate the truncated string with "..."
     * @return the string is returned if shorter than its desired maxLength
     */
    public static String trim(String str, int maxLength, boolean addEllipsis) {
        if (str != null && str.length() > maxLength) {
            if (!addEllipsis) {
                return str.substring(0, maxLength);
            } else {
                // Three characters are kept back for the ellipsis, so "abcdefgh" at 6 gives
                // "abc...". Below 3, Math.max stops a negative end index and the result is "..."
                // alone.
                return str.substring(0, Math.max(maxLength - 3, 0)) + "...";
            }
        }
        return str;
    }

    /**
     * Routine to pad a string to a specified length using spaces at the right side
     * 
     * @param str
     *            the string to be trimmed
     * @param minLength
     *            the required length
     * @return the string is returned, padded or trimmed to the desired minimum length
     */
    public static String padRight(String str, int minLength) {
        return padRight(str, minLength, ' ');
    }

    /**
     * Multiple whitespaces at the end of a string replaced by empty string
     * 
     * @param str
     * @return the string without trailing whitespace
     */
    public static String trimTrailing(String str) {
        return str.replaceAll("\\s+$", "");
    }

    /**
     * Routine to pad a string to a specified length using a supplied character on the right side
     * 
     * @param str
     *            the string to be trimmed
     * @param minLength
     *            the required length
     * @param c
     *            the character used for padding the string
     * @return the string is returned, padded or trimmed to the desired minimum length
     */
    public static String padRight(String str, int minLength, char c) {
        // str must not be null. Padding comes first and the substring cuts afterward, so the
        // result is exactly minLength long. "ab" at 4 with '*' gives "ab**", and "abcdef" gives
        // "abcd". A negative minLength throws.
        int len = str.length();
        String pad = str;
        // pad if necessary
        for (int x = len; x < minLength; x++) {
            pad += c;
        }
        return pad.substring(0, minLength);
    }

    /**
     * Pads a numeric value to the left with spaces
     * 
     * @param val
     * @param len
     *            the number of characters to pad to
     * @return the integer value right justified in a string padded left with spaces to the
     *         specified length
     */
    public static String padLeft(int val, int len) {
        return padLeft(new Integer(val).toString(), len, ' ');
    }

    /**
     * Pads a numeric value to the left with spaces
     * 
     * @param val
     * @param len
     *            the number of characters to pad to
     * @return the long value right justified in a string padded left with spaces to the specified
     *         length
     */
    public static String padLeft(long val, int len) {
        return padLeft(new Long(val).toString(), len, ' ');
    }

    /**
     * Pads a numeric value to the left with the specified character
     * 
     * @param val
     * @param len
     *            the number of characters to pad to
     * @return the long value right justified in a string padded left with the specified character
     *         to the specified length
     */
    public static String padLeft(long val, int len, char c) {
        return padLeft(new Long(val).toString(), len, c);
    }

    /**
     * Pads a string to the left
     * 
     * @param str
     *            the string to pad
     * @param len
     *            the number of characters to pad to
     * @return the string right justified in a string padded left with spaces to the specified
     *         length
     */
    public static String padLeft(String str, int len) {
        return padLeft(str, len, ' ');
    }

    /**
     * Pads a string to the left with the specified character
     * 
     * @param str
     * @param len
     *            the number of characters to pad to
     * @param c
     * @return the string right justified in a string padded left with the character to the
     *         specified length
     */
    public static String padLeft(String str, int len, char c) {
        // A longer str gives a negative count and no padding; the substring then keeps the
        // leftmost len characters. "42" at 5 with '0' gives "00042", and "123456" at 3 gives
        // "123". The numeric overloads therefore lose trailing digits when the number is wider
        // than len.
        int leadSpaces = len - str.length();
        String sc = "";
        for (int x = 0; x < leadSpaces; x++) {
            sc += c;
        }
        return (sc + str).substring(0, len);
    }

    /**
     * Pads a string to the left and right with a character to center it
     * 
     * @param str
     *            the string to pad
     * @param len
     *            the number of characters to pad to
     * @param c
     * @return the string is returned, center justified and padded or trimmed to the desired
     *         minimum length
     */
    public static String padCenter(String str, int len, char c) {
        if (str == null) {
            str = "";
        }
        // An odd margin puts the extra pad on the right, so "abc" at 8 with '*' gives margin 5,
        // left 2 and "**abc***". A str longer than len gets no left pad and keeps its leftmost len
        // characters.
        int margin = len - str.length();
        int leftMargin = margin / 2;
        String nStr = "";

        for (int x = 0; x < leftMargin; x++) {
            nStr += c;
        }
        nStr += str;
        // len / 2 + 1 characters always cover the right margin, which is at most half of len
        // rounded up. The substring trims the surplus.
        for (int x = 0; x < (len / 2) + 1; x++) {
            nStr += c;
        }

        return nStr.substring(0, len);
    }

    /**
     * Pads a string to the left and right with spaces to center it
     * 
     * @param str
     *            the string to pad
     * @param len
     *            the number of characters to pad to
     * @return the string is returned, center justified and padded or trimmed to the desired
     *         minimum length
     */
    public static String padCenter(String str, int len) {
        return padCenter(str, len, ' ');
    }

    /**
     * Makes a string the required length consisting of the supplied character
     * 
     * @param len
     *            the length of the string to be made
     * @param c
     *            the character that will make up the string
     * @return the made string is returned
     */
    public static String makeString(int len, char c) {
        String nStr = "";
        // Zero or negative len gives "".
        for (int x = 0; x < len; x++) {
            nStr += c;
        }
        return nStr;
    }

    /**
     * Make the first letter of the string upper case
     * 
     * @param str
     * @return Returns new String with first letter uppercase
     */
    public static String upperFirstLetter(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }
        // toUpperCase uses the default locale, so the first letter can map differently between
        // locales.
        return str.substring(0, 1).toUpperCase() + str.substring(1);
    }

    /**
     * Removes the character supplied as the second method parameter from the string and returns it
     * 
     * @param str
     *            string to remove character from
     * @param chr
     *            character to remove from string
     * @return new String
     */
    public static String removeCharFromString(String str, char chr) {
        String newStr = str;

        if (newStr == null) {
            return newStr;
        }

        boolean stillMore = true;
        int idx = 0;
        do {
            // idx is not advanced after a removal because the next character has shifted into that
            // position. The loop only ends through the break. Removing '-' from "a-b--c" gives
            // "abc".
            idx = newStr.indexOf(chr, idx);
            if (idx == -1) {
                break;
            }
            newStr = newStr.substring(0, idx) + newStr.substring(idx + 1);
        } while (stillMore);
        return newStr;
    }

    /**
     * Removes the string supplied as the second method parameter from the string and returns it
     * 
     * @param str
     *            string to remove the substring from
     * @param substr
     *            substring to remove from the string
     * @return new String
     */
    public static String removeStringFromString(String str, String substr) {
        String newStr = str;

        // An empty substr is rejected because indexOf("") matches at every index, so the removal
        // loop below would never end.
        if ((newStr == null) || (substr == null) || (substr.length() == 0)) {
            return newStr;
        }

        boolean stillMore = true;
        int idx = 0;
        int len = substr.length();
        do {
            idx = newStr.indexOf(substr, idx);
            if (idx == -1) {
                break;
            }
            newStr = newStr.substring(0, idx) + newStr.substring(idx + len);
        } while (stillMore);
        return newStr;
    }

    /**
     * Create a string consisting of n spaces
     * 
     * @param len
     * @return string containing spaces
     */
    public static String spaces(int len) {
        return makeString(len, ' ');
    }

    /**
     * Create a string consisting of n underscore characters
     * 
     * @param len
     * @return string containing n underscore characters
     */
    public static String line(int len) {
        return makeString(len, '_');
    }

    /**
     * Returns a list of items using the supplied string as a comma, semicolon or space separated
     * list
     * 
     * @param str
     *            the string containing a list of items
     * @return a List<String> of items
     */
    public static List<String> getListOfItemsFromString(String str) {

        if (str == null) {
            return new ArrayList<String>();
        }

        // Get a list of items from the string
        String[] array = str.split("[ ,;]");
        // The split breaks on every single space, comma or semicolon, so runs of separators yield
        // empty tokens, which are dropped below. "a, b;;c" gives [a, b, c].
        List<String> itemList = new ArrayList<String>();

        for (int i = 0; i < array.length; i++) {
            if (array[i] != null) {
                String trimmedStr = array[i].trim();
                if (trimmedStr.length() > 0) {
                    itemList.add(trimmedStr);
                }
            }
        }
        return itemList;
    }

    /**
     * Returns a list of items using the supplied string as a curly bracket encoded list of items.
     * The curly brackets are treated as separators.
     * 
     * @param str
     *            the string containing a list of items
     * @return a List<String> of items
     */
    public static List<String> getListOfItemsFromEncodedString(String str) {

        if (str == null) {
            return new ArrayList<String>();
        }

        // Braces become ';', so "{2}8{1}4" splits into [2, 8, 1, 4]. Spaces, commas and semicolons
        // inside a value also split it.
        return getListOfItemsFromString(str.replace('{', ';').replace('}', ';'));
    }

    /**
     * Takes a string as its input which consists of pairs of the form "{id}value", for example
     * "{2}8{1}4", and returns the pairs sorted by increasing id, for example "{1}4{2}8".
     * 
     * @param str
     *            the encoded string whose ids are numeric. It must contain an even number of
     *            entries
     * @return the encoded string with increasing numerical id order = ascending
     */
    public static String getIdIncreasingEncodedString(String str) {

        // See whether we need to modify the string
        if (str == null) {
            return str;
        }

        // Get a list of items from the string. We expect there to be an even number of items in
        // this list
        List<String> listOfStrings = getListOfItemsFromEncodedString(str);
        List<String> outList = new ArrayList<String>();
        int listSize = listOfStrings.size();
        // Each id is followed by its value, so pairs are half the item count. Example "{2}8{1}4":
        // items [2, 8, 1, 4]. Pass one picks id 1 at index 2 and renames it "3". Pass two picks id
        // 2, giving "{1}4{2}8".
        int numElements = listSize / 2;

        // There must be at least two id/value pairs in order to change the sort order
        if (numElements <= 1) {
            // A single pair is already in order, so the input is returned as is.
            return str;
        }

        // Must be an even number of items
        if ((listSize % 2) != 0) {
            // An odd item count cannot be split into id/value pairs, so the input is returned
            // unchanged.
            return str;
        }

        // Pick the pairs in incremental numeric order of their ids
        for (int e = 0; e < numElements; e++) {
            // Get the item with the lowest id
            int maxId = -1;
            // The same scan tracks the largest id, so the chosen entry can be renamed to maxId + 1
            // below and sort after every id still waiting.
            int minId = -1;
            int minIdx = -1;
            for (int i = 0; i < listSize; i += 2) {
                // Ids must parse as ints, or NumberFormatException is thrown. Each pass is a full
                // scan, so n pairs cost n * n comparisons. The strict "<" keeps the earliest pair
                // among equal ids.
                int id = Integer.parseInt(listOfStrings.get(i));
                if ((id < minId) || (minId == -1)) {
                    minIdx = i;
                    minId = id;
                }
                if (id > maxId) {
                    maxId = id;
                }
            }

            if (minId == -1) {
                return str;
            }

            // We now have the index of the minimum id. We shall place the id and the following
            // value
            outList.add(listOfStrings.get(minIdx));
            outList.add(listOfStrings.get(minIdx + 1));

            // We now modify the ID value of the item so that we don't find it again in the next
            // iteration
            listOfStrings.set(minIdx, String.valueOf(maxId + 1));
        }

        /*
         * Create the output string
         */
        String outStr = "";
        // The output is rebuilt from the parsed tokens, so spaces, commas or semicolons in the
        // input are not kept.
        for (int i = 0; i < listSize; i += 2) {
            outStr += ("{" + outList.get(i) + "}" + outList.get(i + 1));
        }

        return outStr;

    }

    /**
     * Returns a new Date with the day, month and year of the supplied Date.
     * 
     * @param in
     *            the input object
     * @return a copy of the date part of "in"
     */
    public static Date createDateFromDate(Date in) {

        // The copy starts from the current time, so it carries the present time of day, not that
        // of in. The deprecated setters work in the default time zone. in must not be null.
        Date copy = new Date();
        copy.setDate(in.getDate());
        copy.setMonth(in.getMonth());
        copy.setYear(in.getYear());

        return copy;
    }

    /**
     * Escape the <, >, &, ", ' characters in html.
     * 
     * @param str
     *            the string to escape
     * @return the escaped string
     */
    public static final String escapeHtml(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer writer = null;
        int sz;
        sz = str.length();
        writer = new StringBuffer();

        // Each character is examined once, so an '&' already part of an entity is escaped again:
        // "&lt;" becomes "&amp;lt;".
        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);

            switch (ch) {
            case '<':
                writer.append("&lt;");
                break;
            case '>':
                writer.append("&gt;");
                break;
            case '&':
                writer.append("&amp;");
                break;
            case '"':
                writer.append("&quot;");
                break;
            case '\'':
                writer.append("&#39;");
                break;
            default:
                writer.append(ch);
            }
        }
        return writer.toString();
    }

    /**
     * Unescape the <, >, &, ", ' characters in html and return the normal equivalents
     * 
     * @param str
     *            the string to unescape
     * @return the unescaped string
     */
    public static final String unEscapeHtml(String str) {
        if (str == null) {
            return null;
        }

        // These patterns hold no regex metacharacters, so they match literally. "&amp;" is decoded
        // after "&lt;" and "&gt;", so "&amp;lt;" becomes "&lt;" rather than "<".
        return str.replaceAll("&lt;", "<").replaceAll("&gt;", ">").replaceAll("&amp;", "&")
                .replaceAll("&quot;", "\"").replaceAll("&#39;", "'");
    }

    /**
     * Occasional some superscript registered and trade entities make their way into the data when
     * this is not representable in plain text or xml.
     * 
     * Let's replace them with the plain symbols to improve the look of the plain text and xml
     * cases.
     * 
     * @param str
     * @return the string with the problem entities replaced
     */
    public static final String replaceRegisteredSuperscriptFromHtml(String str) {
        // Both the once-escaped and the twice-escaped forms of <sup>&reg;</sup> and
        // <sup>&trade;</sup> are replaced, with U+00AE and U+2122 respectively.
        if (str == null) {
            return null;
        }
        // Deal with registered problem text to improve the plain text and xml case
        return str.replace("&lt;sup&gt;&amp;reg;&lt;/sup&gt;", "\u00AE")
                .replace("&amp;lt;sup&amp;gt;&amp;amp;reg;&amp;lt;/sup&amp;gt;", "\u00AE")
                .replace("&lt;sup&gt;&amp;trade;&lt;/sup&gt;", "\u2122")
                .replace("&amp;lt;sup&amp;gt;&amp;amp;trade;&amp;lt;/sup&amp;gt;", "\u2122");
    }

    /**
     * Escape some Properties file values
     * 
     * @param str
     *            the string to escape
     * @return the escaped string
     */
    public static final String escapePropertiesValue(String str) {
        if (str == null) {
            return null;
        }
        StringBuffer writer = null;
        int sz;
        sz = str.length();
        writer = new StringBuffer();

        for (int i = 0; i < sz; i++) {
            char ch = str.charAt(i);
            // Only line feed is escaped; backslashes, carriage returns, '=' and ':' pass through
            // unchanged.
            switch (ch) {
            case '\n':
                writer.append("\\n");
                break;
            default:
                writer.append(ch);
            }
        }
        return writer.toString();
    }

    /**
     * This method converts an email address into a form that can be used to create file names
     * 
     * @param emailAddr
     * @return A string in which the email address can be used to create a file name
     */
    public static String emailAddressForFilename(String emailAddr) {
        return emailAddr.replace("@", "_at_").replace(" ", "_");
    }

    /**
     * Method to format the address using a formatting string
     * 
     * @param formatStr
     *            example "$firstname $lastname comma $street comma $suburb comma $city comma
     *            $postcode comma $state comma $country"
     * @param ukAddr
     *            the address to be formatted
     * @param addCData
     *            if true CDATA tags are added around the address
     * @return the formatted address or blank string if the addr is null
     */
    public static String formatAddress(String formatStr, UtilAddr ukAddr, boolean addCData) {
        // A null format or address gives "" even when addCData is true.
        if (formatStr == null || ukAddr == null) {
            return "";
        }

        /*
         * The $streets variable combines the street address and the suburb
         */
        String streets = null;
        // $streets joins street and suburb with a break only when a suburb is present.
        if (ukAddr.getSuburb() != null && ukAddr.getSuburb().length() != 0) {
            streets = ukAddr.getStreetAddress() + "<br/>" + ukAddr.getSuburb();
        } else {
            streets = ukAddr.getStreetAddress();
        }

        // Order matters here. "$streets" and "$street1" are replaced before "$street", and
        // "$telephone1" before "$telephone", because the shorter pattern would otherwise match
        // their prefixes and leave "s" or "1" behind. "comma" is expanded first, so the word
        // inside address values is left alone. Each value goes through quoteReplacement because
        // replaceAll reads '$' and '\' in a replacement as group references and escapes.
        String result = formatStr.replaceAll("comma", ", ")
                .replaceAll("\\$cr", "<br/>")
                .replaceAll("\\$company", (ukAddr.getCompany() == null ? "" : quoteReplacement(ukAddr.getCompany())))
                .replaceAll("\\$firstname", (ukAddr.getFirstName() == null ? "" : quoteReplacement(ukAddr.getFirstName())))
                .replaceAll("\\$lastname", (ukAddr.getLastName() == null ? "" : quoteReplacement(ukAddr.getLastName())))
                .replaceAll("\\$streets", (streets == null ? "" : quoteReplacement(streets)))
                .replaceAll("\\$street1", (ukAddr.getStreetAddress1() == null ? "" : quoteReplacement(ukAddr.getStreetAddress1())))
                .replaceAll("\\$street", (ukAddr.getStreetAddress() == null ? "" : quoteReplacement(ukAddr.getStreetAddress())))
                .replaceAll("\\$suburb", (ukAddr.getSuburb() == null ? "" : quoteReplacement(ukAddr.getSuburb())))
                .replaceAll("\\$city", (ukAddr.getCity() == null ? "" : quoteReplacement(ukAddr.getCity())))
                .replaceAll("\\$postcode", (ukAddr.getPostcode() == null ? "" : quoteReplacement(ukAddr.getPostcode())))
                .replaceAll("\\$state", (ukAddr.getState() == null ? "" : quoteReplacement(ukAddr.getState())))                
                .replaceAll("\\$country", (ukAddr.getCountryName() == null ? "" : quoteReplacement(ukAddr.getCountryName())))                
                .replaceAll("\\$telephone1", (ukAddr.getTelephoneNumber1() == null ? "" : quoteReplacement(ukAddr.getTelephoneNumber1())))
                .replaceAll("\\$telephone", (ukAddr.getTelephoneNumber() == null ? "" : quoteReplacement(ukAddr.getTelephoneNumber())))
                .replaceAll("\\$email", (ukAddr.getEmailAddr() == null ? "" : quoteReplacement(ukAddr.getEmailAddr())))
                .trim();
                
        // 5 is the length of "<br/>". The trim above runs first, so a leading break preceded only
        // by whitespace is removed too.
        if(result.startsWith("<br/>")){
        	result = result.substring(5);	
        }
        
        // Empty fields leave adjacent breaks. One replaceAll pass turns three in a row into
        // "<br/><br/>" because matches do not overlap, so it repeats until no pair is left.
        while(result.contains("<br/><br/>")){
        	result = result.replaceAll("<br/><br/>","<br/>");
        }
        
        // This repeats the same way, so a run such as ",,," ends as a single ",".
        while(result.contains(",,")){
        	result = result.replaceAll(",,", ",");
        }
                
        if (addCData) {
        	return "<![CDATA[" + result + "]]>";
        }else{
        	return result;        	
        }
        
    }

    /**
     * Returns a KKSubstitutionVariable object which can be used to make a replacement in a
     * string. Looks for a "${xxxxxx}" sequence.
     * 
     * @param inStr
     *            the string which may contain substitution variables
     * @param fromIdx
     * @return Returns a KKSubstitutionVariable if one is found starting from the character with
     *         the index defined by fromIdx, otherwise it returns null if one isn't found.
     */
    public static KKSubstitutionVariable getSubstitutionVariable(String inStr, int fromIdx) {
        // "${}" is the shortest possible variable, hence the 3-character floor.
        if (inStr == null || inStr.length() < 3) {
            return null;
        }

        KKSubstitutionVariable var = new KKSubstitutionVariable();

        var.setDollarIdx(inStr.indexOf("${", fromIdx));

        if (var.getDollarIdx() == -1) {
            return null;
        }

        var.setEndCurlyIdx(inStr.indexOf('}', var.getDollarIdx() + 2));
        if (var.getEndCurlyIdx() == -1) {
            return null;
        }

        // The name runs to the first '}' after "${", so it may be empty and never contains '}'.
        // "a${x}b" gives dollar index 1, brace index 4 and name "x". A later fromIdx finds the
        // next variable.
        var.setName(inStr.substring(var.getDollarIdx() + 2, var.getEndCurlyIdx()));

        return var;
    }

    /**
     * quotes all occurences of the backslash and dollar signs character in the input string (in
     * other words, all occurences in this string of these characters will by preceded by the
     * backslash character).
     *
     * @param input
     *            the value to be quoted
     * @return the quoted value
     * @throws NullPointerException
     *             if input string is null
     */
    public static String quoteReplacement(String input) {

        // The first pass lets inputs without '\' or '$' return without copying. The second doubles
        // each '\' and puts '\' before each '$', the form Matcher.replaceAll reads as literal
        // text, so "$5" becomes "\$5". A null input throws NullPointerException.
        boolean standard = true;
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if ((ch == '\\') || (ch == '$')) {
                standard = false;
                break;
            }
        }
        if (standard)
            return input;
        StringBuffer result = new StringBuffer();
        for (int i = 0; i < input.length(); i++) {
            char ch = input.charAt(i);
            if (ch == '\\') {
                result.append('\\');
                result.append('\\');
            } else if (ch == '$') {
                result.append('\\');
                result.append('$');
            } else {
                result.append(ch);
            }
        }
        return result.toString();
    }

    /**
     * Parses an image definitions string that looks like "detail;60;50 thumbnail;30;20" (name;
     * height;width) and returns an array of KKImgDefn objects.
     * 
     * @param inStr
     * @return returns the image definitions as a KKImgDefn[] array
     * @throws Exception 
     */
    public static KKImgDefn[] parseImageDefinitions(String inStr) throws Exception {

        // Split into the individual image definitions
        String[] sArray = inStr.split(" ");
        int numImages = sArray.length;
       
        // Create the image defn structure
        KKImgDefn[] imageDefn = new KKImgDefn[numImages];
        
        for (int i = 0; i < numImages; i++) {
        	
        	String[] damArray = sArray[i].split(";");
        	KKImgDefn imgDefn = new KKImgDefn();
        	
			imgDefn.setName(damArray[0]);
			
			// split drops trailing empty fields, so "detail;60;" leaves width -1. An empty height,
			// as in "detail;;50", gives height -1 with width 50. -1 stands for a size that was not
			// given.
			if (damArray.length > 1 && (damArray.length < 2 || damArray[1].length() != 0)) {
				// Set the image height
				imgDefn.setHeight(Integer.parseInt(damArray[1]));
			}else{
				imgDefn.setHeight(-1);
			}
			
			if (damArray.length > 2) {
				// Set the image width
				imgDefn.setWidth(Integer.parseInt(damArray[2]));
			}else{
				imgDefn.setWidth(-1);				
			}
			
   		    // Sizes below -1 fail here with the index of the bad definition. A non-numeric size
   		    // has already thrown NumberFormatException from parseInt.
   		    if (imgDefn.getName() != null && imgDefn.getHeight() >= -1 && imgDefn.getWidth() >= -1) {
   		    	imageDefn[i] = imgDefn;
   		    }else{
				throw new Exception("Image Configuration Error (" + numImages 
						+ " images sizes found; problem on image definition " + i  + ")");
   		    }
            
        }        

        return imageDefn;

    }
    
    /**
     * Parse the file extension out of the file name
     * 
     * @param fileName
     * @return the file extension without the dot
     */
    public static String getFileExtension(String fileName) {
        // The last dot decides, so "a.tar.gz" gives "gz" and "name." gives "". A null fileName
        // throws NullPointerException.
        int idx = fileName.lastIndexOf('.');
        if (idx == -1) {
            return "";
        }
        return fileName.substring(idx + 1);
    }

    /**
     * Create a file name for the location of a product image given all of the inputs, using a
     * "jpg" extension. See constructProductImageDirName for how the directory is built.
     * 
     * @param imagePrefix
     *            the product image prefix
     * @param productId
     *            the product ID
     * @param imageSuffix
     *            detail, thumbnail etc.
     * @param dir
     *            optional directory placed before the sub-directories
     * @param levels
     *            number of sub-directories created from the imagePrefix (at most 8)
     * @return name of product image
     */
    public static String constructProductImageName(String imagePrefix, int productId, String imageSuffix,
            String dir, int levels) {
        return constructProductImageName(imagePrefix, productId, imageSuffix, dir, levels, "jpg");
    }
    
    /**
     * Create a file name for the location of a product image given all of the inputs. The result
     * has the form dirName + imagePrefix + "_" + productId + "_" + imageSuffix + "." + extension.
     * 
     * @param imagePrefix
     *            the product image prefix
     * @param productId
     *            the product ID
     * @param imageSuffix
     *            detail, thumbnail etc.
     * @param dir
     *            optional directory placed before the sub-directories
     * @param levels
     *            number of sub-directories created from the imagePrefix (at most 8)
     * @param defaultExtension
     *            the image extension; if null "jpg" is used, if empty no extension is added
     * @return name of product image
     */
    public static String constructProductImageName(String imagePrefix, int productId, String imageSuffix,
            String dir, int levels, String defaultExtension) {

        String dirName = constructProductImageDirName(imagePrefix, dir, levels);
        
        String dot = ".";
        if(defaultExtension == null){
        	defaultExtension = "jpg";
        }
        // An empty extension drops the dot too, so the name ends with the suffix.
        if(defaultExtension.length() == 0){
        	dot = "";
        }

        // Prefix "abcd", id 11, suffix "detail", no dir, 3 levels and a null extension give
        // "/a/b/c/abcd_11_detail.jpg". The '-' removal applies only to the directory; the file
        // name keeps the prefix as given.
        return dirName + imagePrefix + "_" + productId + "_" + imageSuffix + dot + defaultExtension;
    }

    /**
     * Builds the directory for an image from the characters of the prefix (with any '-' removed),
     * one character per directory level, limited to 8 levels. For example, with no dir and 3
     * levels:
     * 
     * <pre>
     * abcd -> /a/b/c/
     * </pre>
     * 
     * @param prefix
     * @param dir
     *            optional directory placed before the sub-directories
     * @param levels 
     * @return Returns a new String
     */
    public static String constructProductImageDirName(String prefix, String dir, int levels) {
        // Remove the '-'
        String p1 = removeCharFromString(prefix, '-');
        int count = 1;
        String name = "/";
        if (!isBlank(dir))
        {
            name += (dir + "/");
        }

        // Levels of zero or less add no sub-directories, leaving "/" or "/dir/".
        int maxLength = Math.min(levels, 8);

        // We don't want to use more than n directories to store the image
        for (int i = 0, j = 0; i < maxLength; i++, j += count) {
            // count is always 1, so each level is one character of the prefix. After '-' removal
            // the prefix needs at least min(levels, 8) characters, or substring throws
            // StringIndexOutOfBoundsException.
            name += (p1.substring(j, j + count) + "/");
        }

        return name;
    }

    /**
     * Just like constructProductImageName except that it leaves out the leading directory
     * information. Example input:
     * <ul>
     * <li>imagePrefix = "prod"</li>
     * <li>productId = 11 // The product ID</li>
     * <li>imageSuffix = "detail" // detail, thumbnail etc.</li>
     * <li>extension = "jpg" // The extension that determines the image type</li>
     * </ul>
     * The above example would generate a file name as follows:
     * 
     * <pre>
     * prod_11_detail.jpg
     * </pre>
     * 
     * @param imagePrefix
     * @param productId
     * @param imageSuffix
     * @param extension
     *            if null a "jpg" extension is assumed. If extension is empty, no extension is
     *            added.
     * @return the resulting name
     */
    public static String constructProductImageNameNoPath(String imagePrefix, int productId, String imageSuffix,
            String extension) {

        String dot = ".";
        if(extension == null){
        	extension = "jpg";
        }
        if(extension.length() == 0){
        	dot = "";
        }

        // "prod", 11, "detail" and "png" give "prod_11_detail.png"; an empty extension gives
        // "prod_11_detail".
        return imagePrefix + "_" + productId + "_" + imageSuffix + dot + extension;
    }

    /**
     * Just like constructProductImageName except that it leaves out the leading directory
     * information. Example input:
     * <ul>
     * <li>imagePrefix = "prod"</li>
     * <li>productId = 11 // The product ID</li>
     * <li>imageSuffix = "detail" // detail, thumbnail etc.</li>
     * </ul>
     * The above example would generate a file name as follows:
     * 
     * <pre>
     * prod_11_detail.jpg
     * </pre>
     * 
     * @param imagePrefix
     * @param productId
     * @param imageSuffix
     * @return the resulting name
     */
    public static String constructProductImageNameNoPath(String imagePrefix, int productId, String imageSuffix) {
        return constructProductImageNameNoPath(imagePrefix, productId, imageSuffix, "jpg");
    }
    
    /**
     * Generate an Universally Unique ID (UUID). In fact, it is not RFC 4122 compliant, but for our
     * purposes it is more than unique enough.
     * 
     * @return Returns a UUID as a string
     */
    public static String getUUID() {
        char[] CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        char[] uuid = new char[36];

        // Set hyphens in correct locations
        uuid[8] = '-';
        uuid[13] = '-';
        uuid[18] = '-';
        uuid[23] = '-';

        // Numeric value representing the "version"
        uuid[14] = '4';

        for (int i = 0; i < 36; i++) {
            // Char arrays start as zero, so this fills every slot not preset above. The four
            // hyphens and the '4' at index 14 stay.
            if (uuid[i] == 0) {
                int r = (int) (16 * Math.random());
                // r is 0 to 15, so only the first 16 CHARS entries are reachable and each position
                // is an uppercase hex digit. At index 19, (r & 0x3) | 0x8 yields 8 to 11, which is
                // '8', '9', 'A' or 'B'.
                uuid[i] = CHARS[(i == 19) ? ((r & 0x3) | 0x8) : (r & 0xf)];
            }
        }

        return new String(uuid);
    }
    
    /**
     * Changes milliseconds to minutes and seconds
     * @param ms
     * @return a string of the form "m Mins s Secs"
     */
    public static String msToMinsSecsMs(long ms) {
        // Milliseconds below a whole second are dropped and minutes are not folded into hours.
        // 125500 gives "2 Mins 5 Secs", and 7200000 gives "120 Mins 0 Secs".
        long secs = ms / 1000;
        long mins = secs / 60;
        long remainder = (secs - (mins * 60));
        
        return mins + " Mins " + remainder + " Secs";
    }

}
