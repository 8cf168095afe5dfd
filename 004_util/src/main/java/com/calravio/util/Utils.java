package com.calravio.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;

/**
 * Used to format strings for pretty printing
 * 
 */

public class Utils
{
    /**
     * Only static helpers; no instances.
     */
    private Utils()
    {
    }

    /**
     * @param number1
     * @param number2
     * @return the minimum of the two values
     */
    public static int min(int number1, int number2)
    {
        if (number1 < number2)
            return number1;
        return number2;
    }

    /**
     * @param number1
     * @param number2
     * @return the maximum of the two values
     */
    public static int max(int number1, int number2)
    {
        if (number1 > number2)
            return number1;
        return number2;
    }

    /**
     * @param c
     * @param s
     * @return the number of occurrences of <code>char</code> c in <code>String</code> s
     */
    public static int countOccurrences(char c, String s)
    {
        if (s == null || s.length() == 0)
            return 0;

        int nOc = 0;

        int l = s.length();
        for (int x = 0; x < l; x++)
        {
            // The loop index jumps straight to the next match; the loop's x++ then starts the next
            // search after it.
            x = s.indexOf(c, x);
            if (x == -1)
                return nOc;
            nOc++;
        }
        return nOc;
    }

    public static boolean isBlank(String s)
    {
        if (s == null || s.length() == 0)
            return true;
        return false;
    }

    public static final String CDATA_START = "<![CDATA[";

    public static final String CDATA_END = "]]>";

    /**
     * Wraps the String in a CDATA block - useful for XML
     * 
     * @param s
     * @return the wrapped String
     */
    public static String wrapInCDATA(String s)
    {
        StringBuffer buffer = new StringBuffer(CDATA_START);
        buffer.append(s);
        buffer.append(CDATA_END);

        return buffer.toString();
    }

    /**
     * Removes a character from the end of a String if it is present eg. <br/>
     * 
     * <pre>
     * String s = &quot;foo.jsp/&quot;;
     * System.out.println(Utils.removeCharAtEndIfPresent(s, '/'));
     * </pre>
     * 
     * @param s
     * @param c
     * @return the string without the matching character
     */
    public static String removeCharAtEndIfPresent(String s, char c)
    {
        if (s == null || s.length() == 0)
            return s;
        int len = s.length();
        if (s.charAt(len - 1) == c)
            return s.substring(0, len - 1);
        return s;
    }

    /**
     * Cleans up any multiple slashes/backslashes in the supplied path. Examines
     * the path from the start and only removes consecutive slashes/backslashes
     * if the same type is used in the path.
     * 
     * @param path
     * @return Returns the path without unneeded file separators.
     */
    public static String removeMultipleSlashes(String path)
    {
        if (path == null)
            return path;

        String s1 = path;
        for (;;)
        {
            int slen = s1.length();
            // Repeated until the length stops shrinking, so runs of any length collapse; "a////b"
            // becomes "a/b".
            s1 = s1.replace("//", "/");
            s1 = s1.replace("\\\\", "\\");
            int nlen = s1.length();
            if (nlen < slen)
                continue;
            break;
        }
        return s1;
    }

    /**
     * Changes the "/" in the supplied path to "\"
     * 
     * @param path
     * @return the windows path
     */
    public static String toWindowsPath(String path)
    {
        if (path == null)
            return path;

        String s1 = path;
        for (;;)
        {
            int slen = s1.length();
            // A single replace already changes every "/"; the length never changes, so the loop
            // always runs once.
            s1 = s1.replace("/", "\\");
            int nlen = s1.length();
            if (nlen < slen)
                continue;
            break;
        }
        return s1;
    }

    /**
     * @param s
     *            the String that may be wrapped between <![CDATA[ and ]]>
     * @return unwrapped String
     */
    public static String unWrapInCDATA(String s)
    {
        // Throws NullPointerException on null input.
        if (!s.startsWith(CDATA_START))
            return s;
        if (!s.endsWith(CDATA_END))
            return s;

        // Both markers must be present; "<![CDATA[x]]>" gives "x".
        return s.substring(CDATA_START.length(), s.length() - CDATA_END.length());
    }

    /**
     * @param s1
     * @param s2
     * @return whether two strings are different also handling the case of a
     *         null string
     */
    public static boolean StringsAreDifferent(String s1, String s2)
    {
        if (s1 == null && s2 != null)
        {
            return true;
        }
        if (s1 != null && s2 == null)
        {
            return true;
        }
        if (s1 == null && s2 == null)
        {
            return false;
        } else
        {
            if (s1.equals(s2))
            {
                return false;
            }
            return true;
        }
    }

    /**
     * Trim the String to the length indicated.
     * 
     * @param s
     *            The String to be trimmed
     * @param len
     *            The final length
     * @return The trimmed String
     */
    public static String trim(String s, int len)
    {
        if (s == null)
        {
            return s;
        }
        if (s.length() <= len)
        {
            return (s);
        }

        return (s.substring(0, len));
    }

    /**
     * Trim the StringBuffer to the length indicated.
     * 
     * @param sb
     *            The StringBuffer to be trimmed
     * @param len
     *            The final length
     * @return The trimmed String
     */
    public static String trim(StringBuffer sb, int len)
    {
        return (trim(sb.toString(), len));
    }

    /**
     * Trim the String to the length indicated and optionally add three periods
     * indicating the string has been trimmed
     * 
     * @param s
     *            The String to be trimmed
     * @param len
     *            The final length
     * @param dots
     *            If true, add three periods to the end
     * @return The trimmed String
     */
    public static String trim(String s, int len, boolean dots)
    {
        if (s == null)
        {
            return s;
        }
        if (s.length() <= len)
        {
            return (s);
        }

        if (!dots)
        {
            return (s.substring(0, len));
        }

        // With dots the result still has length len (at least 3); len 5 on "abcdefgh" gives
        // "ab...".
        return (s.substring(0, Math.max(len - 3, 0)) + "...");
    }

    /**
     * Pad the supplied string to the targetLen by adding spaces to the right
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @return the padded string
     */
    public static String padRight(String s, int targetLen)
    {
        return (padRight(s, targetLen, ' '));
    }

    /**
     * Trim trailing whitespace characters
     * 
     * @param s
     * @return the string without trailing whitespace
     */
    public static String trimTrailing(String s)
    {
        return s.replaceAll("\\s+$", "");
    }

    /**
     * Pad the supplied string to the targetLen by adding characters to the right
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @param c
     *            The char used to pad it
     * @return the padded string
     */
    public static String padRight(String s, int targetLen, char c)
    {
        String buffer = s;

        // Throws on null; a string longer than targetLen is cut to targetLen at the end.
        for (int i = s.length(); i < targetLen; i++)
        {
            buffer += c;
        }
        buffer = buffer.substring(0, targetLen);
        return (buffer);
    }

    /**
     * Pad the supplied number to the targetLen by adding spaces to the left
     * 
     * @param s
     *            The number to pad
     * @param targetLen
     *            The final length of the string
     * @return the padded string
     */
    public static String padLeft(int s, int targetLen)
    {
        return (padLeft((new Integer(s)).toString(), targetLen, ' '));
    }

    /**
     * Pad the supplied string to the targetLen by adding spaces to the left
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @return the padded string
     */
    public static String padLeft(String s, int targetLen)
    {
        return (padLeft(s, targetLen, ' '));
    }

    /**
     * Pad the supplied string to the targetLen by adding characters to the left
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @param c
     *            The char used to pad it
     * @return the padded string
     */
    public static String padLeft(String s, int targetLen, char c)
    {
        String buffer = "";

        for (int i = s.length(); i < targetLen; i++)
        {
            buffer += c;
        }
        buffer = (buffer + s);
        // Here too the result is cut to targetLen, keeping the start of the string, so long values
        // lose their end.
        buffer = buffer.substring(0, targetLen);
        return (buffer);
    }

    /**
     * Pad the supplied string to the targetLen by adding characters to the
     * center
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @param c
     *            The char used to pad it
     * @return the padded string
     */
    public static String padCenter(String s, int targetLen, char c)
    {
        // A negative space (string longer than target) adds no left padding and the string is then
        // cut.
        int space = targetLen - s.length();
        String buffer = "";

        for (int i = 0; i < (space / 2); i++)
        {
            buffer += c;
        }
        buffer = (buffer + s);
        // Right padding is deliberately more than needed and cut back below; for "ab" in 6 the
        // result is "  ab  ".
        for (int i = 0; i < (targetLen / 2) + 1; i++)
        {
            buffer += c;
        }
        buffer = buffer.substring(0, targetLen);
        return (buffer);
    }

    /**
     * Pad the supplied string to the targetLen by adding spaces to the center
     * 
     * @param s
     *            The String to pad
     * @param targetLen
     *            The final length of the string
     * @return the padded string
     */
    public static String padCenter(String s, int targetLen)
    {
        return (padCenter(s, targetLen, ' '));
    }

    /**
     * @param n
     *            the number of times the character is wanted
     * @param c
     *            the character to repeat
     * @return a <code>String</code> containing the character repeated the
     *         number of times wanted.
     */
    public static String makeString(int n, char c)
    {
        String s1 = "";
        for (int i = 0; i < n; i++)
        {
            s1 += c;
        }
        return s1;
    }

    /**
     * @param s
     *            String
     * @return same string but with the first letter capital
     */
    public static String upperFirstLetter(String s)
    {
        if (s == null || s.length() == 0)
            return s;

        return s.substring(0, 1).toUpperCase() + s.substring(1);

    }

    /**
     * @param s
     *            String
     * @param c
     *            character which is to removed
     * @return same string but without any instances of the character
     */
    public static String removeCharFromString(String s, char c)
    {
        if (s == null)
            return s;
        int index = 0;
        do
        {
            // The search restarts at the same index, because the removed character's place is now
            // taken by the next one.
            index = s.indexOf(c, index);
            if (index != -1)
                s = s.substring(0, index) + s.substring(index + 1);
        } while (index != -1);
        return s;
    }

    /**
     * @param s
     *            String
     * @param x
     *            string which is to removed
     * @return same string but without any instances of x
     */
    public static String removeStringFromString(String s, String x)
    {
        if (s == null || x == null || x.length() == 0)
            return s;
        int len = x.length();
        int index = 0;
        do
        {
            index = s.indexOf(x, index);
            if (index != -1)
                s = s.substring(0, index) + s.substring(index + len);
        } while (index != -1);
        return s;
    }

    /**
     * @param n
     *            the number of spaces
     * @return a fixed length string
     */
    public static String spaces(int n)
    {
        return makeString(n, ' ');
    }

    /**
     * @param n
     *            number of characters
     * @return a String with concatenated _ characters
     */
    public static String line(int n)
    {
        return makeString(n, '_');
    }

    /**
     * @param s
     *            String of items delimited by , ; or space
     * @return a List of items
     */
    public static List<String> getListOfItemsFromString(String s)
    {
        if (s == null)
            return new ArrayList<String>();

        // Separators next to each other make empty items, which are dropped below.
        String[] items = s.split("[ ,;]");

        List<String> retList = new ArrayList<String>();

        if (items != null)
        {
            for (int i = 0; i < items.length; i++)
            {
                if (items[i] != null)
                {
                    String trimmedItem = items[i].trim();
                    if (trimmedItem.length() > 0)
                    {
                        retList.add(trimmedItem);
                    }
                }
            }
        }
        return retList;
    }

    /**
     * This method takes a string of the form {1}4,{2}67,{3}12 (ie an encoded
     * String). It pulls out the items by splitting it up on the { and } chars.
     * and on comma
     * 
     * @param s
     *            An encoded String (see above for format)
     * @return a List of items
     */
    public static List<String> getListOfItemsFromEncodedString(String s)
    {
        if (s == null)
            return new ArrayList<String>();

        // Braces become separators, so "{1}4,{2}67" gives the list 1,4,2,67, with ids at even and
        // values at odd positions.
        s = s.replace('{', ';');
        s = s.replace('}', ';');

        return Utils.getListOfItemsFromString(s);
    }

    /**
     * Returns a new String which is like the original, but increases the ids in
     * order (of course only if they are not already in order). This applies to
     * ids in an encoded string
     * 
     * @param original
     * @return the replaced String
     */
    public static String getIdIncreasingEncodedString(String original)
    {
        if (original == null)
        {
            return original;
        }

        List<String> strs = Utils.getListOfItemsFromEncodedString(original);
        List<String> replacement = new ArrayList<String>();

        int l = strs.size();

        // Number of id/value pairs; with one pair or fewer there is nothing to sort.
        int cnt2 = l / 2;
        // return if there is only one item in the list
        if (cnt2 <= 1)
        {
            return original;
        }
        // Make sure that the encoded string is correctly formed with an id:val
        // pair
        if (l % 2 != 0)
        {
            return original;
        }

        for (int i = 0; i < cnt2; i++)
        {
            int maxNum = -1;
            int minNum = -1;

            // Find the next smallest id
            int minItem = -1;
            for (int j = 0; j < l; j += 2)
            {
                // Ids must be numeric; otherwise NumberFormatException is thrown.
                int num = Integer.parseInt(strs.get(j));
                // -1 is used as "not yet set", so a real id of -1 cannot be told apart.
                if ((num < minNum) || (minNum == -1))
                {
                    minNum = num;
                    minItem = j;
                }
                if (num > maxNum)
                {
                    maxNum = num;
                }
            }

            if (minNum == -1)
            {
                return original;
            }

            // Put next smallest id into new list
            replacement.add(strs.get(minItem));
            replacement.add(strs.get(minItem + 1));

            // Change list to flag that we've used the entry
            strs.set(minItem, String.valueOf(maxNum + 1));
        }

        String ret = "";
        for (int j = 0; j < l; j += 2)
        {
            // Rebuilt without commas; "{3}12,{1}4" becomes "{1}4{3}12".
            ret += "{" + replacement.get(j) + "}" + replacement.get(j + 1);
        }

        return ret;
    }

    /**
     * Returns a new Date object with the date set to the date of the supplied
     * object. The time is that of the moment of creation.
     * 
     * @param dateIn
     * @return a new date object
     */
    @SuppressWarnings("deprecation")
    public static Date createDateFromDate(Date dateIn)
    {
        Date dateOut = new Date();
        // Only the date fields are copied, so the time of day stays at the moment of the call.
        dateOut.setDate(dateIn.getDate());
        dateOut.setMonth(dateIn.getMonth());
        dateOut.setYear(dateIn.getYear());
        return dateOut;
    }

    /**
     * Escapes the characters &lt; &gt; &amp; " and ' in a <code>String</code>
     * using HTML entities. All other characters are left as they are.
     * 
     * @param str
     *            A string containing HTML characters to convert to entities
     * @return The string with the HTML characters converted to entities eg < >
     *         & " '
     */
    public static final String escapeHtml(String str)
    {

        if (str == null)
        {
            return null;
        }

        StringBuffer strBuf = new StringBuffer();
        int len = str.length();

        for (int i = 0; i < len; ++i)
        {

            char c = str.charAt(i);
            switch (c)
            {
            case '<':
                strBuf.append("&lt;");
                break;
            case '>':
                strBuf.append("&gt;");
                break;
            // Each character is escaped once in a single pass, so the new entities are not escaped
            // a second time.
            case '&':
                strBuf.append("&amp;");
                break;
            case '"':
                strBuf.append("&quot;");
                break;
            case '\'':
                strBuf.append("&#39;");
                break;
            default:
                strBuf.append(c);
            }
        }

        return strBuf.toString();
    }

    /**
     * @param str
     * @return String where a \n in the original string is replaced by a \\n so
     *         that it can be put into a properties file
     */
    public static final String escapePropertiesValue(String str)
    {

        if (str == null)
        {
            return null;
        }

        StringBuffer strBuf = new StringBuffer();
        int len = str.length();

        for (int i = 0; i < len; ++i)
        {

            char c = str.charAt(i);
            switch (c)
            {
            case '\n':
                strBuf.append("\\n");
                break;
            default:
                strBuf.append(c);
            }
        }

        return strBuf.toString();
    }

    /**
     * Formats an address by filling in the placeholders of a template.
     * 
     * @param template
     *            string template defining address format
     * @param addr
     *            the address object
     * @param trix
     *            whether or not to wrap the output in a CDATA block
     * @return the formatted address
     */
    public static String formatAddress(String template, UtilAddr addr, boolean trix)
    {
        if (template == null || addr == null)
        {
            return "";
        }
        String retStr2 = null;

        String streets = null;
        if (addr.getSuburb() != null && addr.getSuburb().length() != 0)
        {
            // Street and suburb are escaped here; the result is quoted below since it is used as a
            // replacement string.
            streets = escapeHtml(addr.getStreetAddress()) + "<br/>" + escapeHtml(addr.getSuburb());
        } else
        {
            streets = escapeHtml(addr.getStreetAddress());
        }
        // Order matters: longer placeholders such as $streets and $street1 are replaced before
        // $street, and $telephone1 before $telephone, or the shorter name would consume their
        // prefix.
        String retStr = template.replaceAll("comma", ", ").replaceAll("\\$cr", "<br/>")
                .replaceAll("\\$company", addrField(addr.getCompany()))
                .replaceAll("\\$firstname", addrField(addr.getFirstName()))
                .replaceAll("\\$lastname", addrField(addr.getLastName()))
                .replaceAll("\\$streets", (streets == null) ? "" : Matcher.quoteReplacement(streets))
                .replaceAll("\\$street1", addrField(addr.getStreetAddress1()))
                .replaceAll("\\$street", addrField(addr.getStreetAddress()))
                .replaceAll("\\$suburb", addrField(addr.getSuburb()))
                .replaceAll("\\$city", addrField(addr.getCity()))
                .replaceAll("\\$postcode", addrField(addr.getPostcode()))
                .replaceAll("\\$state", addrField(addr.getState()))
                .replaceAll("\\$country", addrField(addr.getCountryName()))
                .replaceAll("\\$telephone1", addrField(addr.getTelephoneNumber1()))
                .replaceAll("\\$telephone", addrField(addr.getTelephoneNumber()))
                .replaceAll("\\$email", addrField(addr.getEmailAddr())).trim();

        // Remove the <br/> if it is at the start of the string - this may
        // happen if the street is null
        retStr2 = retStr;
        if (retStr2.startsWith("<br/>"))
        {
            // Five is the length of "<br/>".
            retStr2 = retStr2.substring(5);
        }

        // if we have a suburb, but no postcode or city, there will be a
        // double
        // comma, and it will not replace on the first pass, hence the loops
        while (retStr2.contains("<br/><br/>"))
        {
            // Repeated because one pass over "<br/><br/><br/>" leaves a pair behind.
            retStr2 = retStr2.replaceAll("<br/><br/>", "<br/>");
        }
        while (retStr2.contains(",,"))
        {
            retStr2 = retStr2.replaceAll(",,", ",");
        }

        if (trix)
        {
            retStr2 = "<![CDATA[" + retStr2 + "]]>";
        }

        return retStr2;
    }

    /**
     * @param s
     *            an address field
     * @return the HTML escaped field as a literal replacement string, or an
     *         empty string if null
     */
    private static String addrField(String s)
    {
        // quoteReplacement stops "$" or "\" in the data from being read as group references by
        // replaceAll.
        return (s == null) ? "" : Matcher.quoteReplacement(escapeHtml(s));
    }

}
