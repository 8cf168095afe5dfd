package com.calravio.util;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Utilities class with static methods to help out with common problems
 */
public class Utils
{
    public static final String CDATA_START = "<![CDATA[";
    public static final String CDATA_END = "]]>";

    private Utils()
    {
    }

    
    public static int min(int A, int B)
    {
        if (A < B)
            return A;
        else
            return B;
    }

    
    public static int max(int A, int B)
    {
        if (A > B)
            return A;
        else
            return B;
    }

    
    /**
     * After each match the loop's idx++ moves the search past that match, so every occurrence is
     * counted once.
     */
    public static int countOccurrences(char ch, String str)
    {
        if ((str == null) || (str.length() == 0))
            return 0;
        int count = 0;
        int len = str.length();
        for (int idx = 0; idx < len; idx++)
        {
            idx = str.indexOf(ch, idx);
            if (idx == -1)
                return count;
            count++;
        }
        return count;
    }

    
    public static boolean isBlank(String str)
    {
        if ((str == null) || (str.length() == 0))
            return true;
        else
            return false;
    }

    
    public static String wrapInCDATA(String str)
    {
        StringBuffer sb = new StringBuffer(CDATA_START);
        sb.append(str);
        sb.append(CDATA_END);
        return sb.toString();
    }

    
    public static String removeCharAtEndIfPresent(String str, char ch)
    {
        if (str == null || str.length() == 0)
            return str;

        int len = str.length();
        if (str.charAt(len - 1) == ch)
            return str.substring(0, len - 1);
        else
            return str;
    }

    
    /**
     * Collapses runs of slashes or backslashes to a single one. One replace turns "///" into "//",
     * so the loop repeats until the length stops shrinking.
     */
    public static String removeMultipleSlashes(String str)
    {
        if (str == null)
            return str;
        String retStr = str;
        boolean changes = false;
        do
        {
            int len = retStr.length();
            retStr = retStr.replace("//", "/");
            retStr = retStr.replace("\\\\", "\\");
            if (retStr.length() < len)
                changes = true;
            else
                changes = false;
        } while (changes);
        return retStr;
    }

    
    public static String toWindowsPath(String str)
    {
        if (str == null)
            return str;
        String retStr = str;
        boolean changes = false;
        // Replacing '/' with '\' never changes the length, so this loop always runs exactly once.
        do
        {
            int len = retStr.length();
            retStr = retStr.replace("/", "\\");
            if (retStr.length() < len)
                changes = true;
            else
                changes = false;
        } while (changes);
        return retStr;
    }

    
    public static String toUpArrowPath(String str)
    {
        if (str == null)
            return str;
        String retStr = str;
        boolean changes = false;
        do
        {
            int len = retStr.length();
            retStr = retStr.replace("\\", "/");
            if (retStr.length() < len)
                changes = true;
            else
                changes = false;
        } while (changes);
        return retStr;
    }

    /**
     * Removes an outer CDATA wrapper if it is present
     * 
     * @param str
     * @return The data excluding the CDATA characters
     */
    public static String unWrapInCDATA(String str)
    {
        // A null str throws here. The wrapper is removed only when both markers are present.
        if (!str.startsWith(CDATA_START))
            return str;
        if (!str.endsWith(CDATA_END))
            return str;
        return str.substring(CDATA_START.length(), str.length() - CDATA_END.length());
    }

    /**
     * Checks for CR or LF (or both). If one found then returns the index of the last character before the 1st EOL
     * character. Otherwise returns -1.
     * 
     * @param str
     * @return
     */
    public static int getEOLTextIdx(String str)
    {
        if (str == null)
            return -1;
        int idxLF = str.indexOf('\n');
        int idxCR = str.indexOf('\r');

        if ((idxLF == -1) && (idxCR == -1))
            return -1;
        if ((idxLF != -1) && (idxCR == -1))
            return idxLF - 1;
        if ((idxLF == -1) && (idxCR != -1))
            return idxCR - 1;
        return min(idxLF, idxCR) - 1;
    }

    
    /**
     * Two nulls count as equal. A null and a non-null always differ.
     */
    public static boolean StringsAreDifferent(String A, String B)
    {
        if ((A == null) && (B != null))
        {
            return true;
        }
        if ((A != null) && (B == null))
        {
            return true;
        }
        if ((A == null) && (B == null))
        {
            return false;
        }
        if ((A != null) && (A.equals(B)))
        {
            return false;
        }
        
        return true;
    }

    
    public static String trim(String s, int n)
    {
        if ((s != null) && (s.length() > n))
            return s.substring(0, n);
        return s;
    }

    
    public static String trimFromStart(String s, int n)
    {
        if ((s != null) && (s.length() > n))
            return s.substring(s.length() - n, s.length());
        return s;
    }


    
    public static String trim(StringBuffer sb, int n)
    {
        return trim(sb.toString(), n);
    }

    
    /**
     * With dots, "abcdefg" at n=5 becomes "ab...". For n below 3 the result is "...", which is
     * longer than n.
     */
    public static String trim(String s, int n, boolean addDotDotDotIfTruncated)
    {
        if ((s != null) && (s.length() > n))
        {
            if (!addDotDotDotIfTruncated)
                return s.substring(0, n);
            else
                return s.substring(0, Math.max(n - 3, 0)) + "...";
        }
        return s;
    }

    
    public static String padRight(String s, int length)
    {
        return padRight(s, length, ' ');
    }
    
    /**
     * Trim trailing whitespace from string
     * @param s
     * @return s
     */
    public static String trimTrailing(String s)
    {
        return  s.replaceAll("\\s+$", "");
        
    }

    
    /**
     * Pads on the right up to length. A longer string is truncated to length.
     */
    public static String padRight(String s, int length, char padChar)
    {
        if (s == null)
            return null;
        String paddedString = s;
        for (int i = s.length(); i < length; i++)
        {
            paddedString += padChar;
        }
        return paddedString.substring(0, length);
    }

    
    public static String padRight(int i, int length)
    {
        return padRight(new Integer(i).toString(), length, ' ');
    }


    
    public static String padLeft(int i, int length)
    {
        return padLeft(new Integer(i).toString(), length, ' ');
    }


    
    public static String padLeft(long i, int length)
    {
        return padLeft(new Long(i).toString(), length, ' ');
    }


    
    public static String padLeft(long i, int length, char padChar)
    {
        return padLeft(new Long(i).toString(), length, padChar);
    }

    
    public static String padLeft(String s, int length)
    {
        return padLeft(s, length, ' ');
    }

    
    /**
     * Pads on the left up to length. A longer string is truncated to its first length characters.
     */
    public static String padLeft(String s, int length, char padChar)
    {
        if (s == null)
            return null;
        String paddedString = "";
        for (int i = s.length(); i < length; i++)
        {
            paddedString += padChar;
        }
        paddedString += s;
        return paddedString.substring(0, length);
    }


    
    /**
     * Centres s inside length characters. For example, "ab" with length 6 gets 2 pad characters on
     * the left and is cut to "  ab  ". The right pad always adds enough that the substring cannot
     * run short. A string longer than length is cut from the right.
     */
    public static String padCenter(String sIn, int length, char padChar)
    {
        if (sIn == null)
            return null;
        String s = sIn;
        int origLen = s.length();
        int padReqd = length - origLen;
        String paddedString = "";
        for (int i = 0; i < (padReqd / 2); i++)
        {
            paddedString += padChar;
        }
        paddedString += s;
        for (int i = 0; i < (length / 2) + 1; i++)
        {
            paddedString += padChar;
        }
        return paddedString.substring(0, length);
    }

    
    public static String padCenter(String s, int length)
    {
        return padCenter(s, length, ' ');
    }

    
    public static String spaces(int len)
    {
        return makeString(len, ' ');
    }

    
    public static String makeString(int len, char ch)
    {
        String S = "";
        for (int i = 0; i < len; i++)
        {
            S += ch;
        }
        return S;
    }

    
    public static String line(int len)
    {
        return makeString(len, '_');
    }

    
    public static String upperFirstLetter(String name)
    {
        if (name == null || name.length() == 0)
            return name;

        return name.substring(0, 1).toUpperCase() + name.substring(1);
    }

    
    public static String removeCharFromString(String strIn, char ch)
    {
        int idx;
        String str = strIn;

        if (str == null)
            return str;

        idx = 0;
        // idx is not advanced, because the removed character shifts the next one into position
        // idx.
        while ((idx = str.indexOf(ch, idx)) != -1)
        {
            str = str.substring(0, idx) + str.substring(idx + 1);
        }
        return str;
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
    public static String removeStringFromString(String str, String substr)
    {
        String newStr = str;

        // An empty substr is rejected because indexOf("") matches at every index, so the removal
        // loop below would never end.
        if ((newStr == null) || (substr == null) || (substr.length() == 0))
        {
            return newStr;
        }

        boolean stillMore = true;
        int idx = 0;
        int len = substr.length();
        do
        {
            idx = newStr.indexOf(substr, idx);
            if (idx == -1)
            {
                break;
            }
            newStr = newStr.substring(0, idx) + newStr.substring(idx + len);
        } while (stillMore);
        return newStr;
    }

    
    public static List<String> getListOfItemsFromString(String inString)
    {
        if (inString == null)
        {
            return new ArrayList<String>();
        }

        // Splits on any single space, comma or semicolon. Runs of separators give empty items,
        // which the loop below drops.
        String[] itemArray = inString.split("[ ,;]");
        List<String> itemList = new ArrayList<String>();

        for (int i = 0; i < itemArray.length; i++)
        {
            String item = itemArray[i];
            if (item != null)
            {
                item = item.trim();
                if (item.length() > 0)
                {
                    itemList.add(item);
                }
            }
        }

        return itemList;
    }

    
    /**
     * Turns braces into separators, so "{1}a{2}b" becomes ";1;a;2;b" and then the list [1, a, 2,
     * b].
     */
    public static List<String> getListOfItemsFromEncodedString(String inString)
    {
        if (inString == null)
        {
            return new ArrayList<String>();
        }

        String convertedString = inString.replace('{', ';');
        convertedString = convertedString.replace('}', ';');

        return getListOfItemsFromString(convertedString);
    }


    
    /**
     * Reorders "{id}value" pairs so the ids come out in increasing order. For example,
     * "{3}a{1}b{2}c" becomes "{1}b{2}c{3}a". The ids must parse as ints, or Integer.parseInt
     * throws.
     */
    public static String getIdIncreasingEncodedString(String inString)
    {
        if (inString == null)
            return inString;
        
        List<String> strs = getListOfItemsFromEncodedString(inString);

        List<String> outStrs = new ArrayList<String>();

        int items = strs.size();
        // Number of pairs
        int pairs = items / 2;

        // With a single pair (or none) there is nothing to sort, so the input is returned
        // unchanged.
        if (pairs <= 1)
        {
            return inString;
        }
        
        // An odd item count means an id lacks its value, so the input is returned unchanged.
        if ((items % 2) != 0)
        {
            return inString;
        }
        
        // Selection sort: each pass takes the lowest remaining id, then overwrites it with highest
        // + 1 so later passes skip it. For [3,a,1,b,2,c], the first pass takes 1 and rewrites it
        // as 4.
        for (int iter = 0; iter < pairs; iter++)
        {

            int highest = -1;
            int lowest = -1;
            int lowestIdx = -1;
            int intVal = -1;

            for (int a = 0; a < items; a += 2)
            {
                intVal = Integer.parseInt(strs.get(a));
                // lowest == -1 marks "nothing chosen yet" in this pass.
                if ((intVal < lowest) || (lowest == -1))
                {
                    lowest = intVal;
                    lowestIdx = a;
                }
                if (intVal > highest)
                {
                    highest = intVal;
                }
            }

            if (lowest == -1)
            {
                return inString;
            }

            outStrs.add(strs.get(lowestIdx));
            outStrs.add(strs.get(lowestIdx + 1));

            strs.set(lowestIdx, String.valueOf(highest + 1));
        }

        // The rebuilt string always uses the "{id}value" form, whatever separators the input used.
        String outStr = "";
        for (int i = 0; i < items; i += 2)
        {
            outStr += "{" + outStrs.get(i) + "}" + outStrs.get(i + 1);
        }

        return outStr;
    }
    

    
    /**
     * Copies only the day, month and year onto a new Date. The time of day comes from the moment
     * of the call.
     */
    @SuppressWarnings("deprecation")
	public static Date createDateFromDate(java.util.Date date)
    {

        java.util.Date dob = new java.util.Date();
        dob.setDate(date.getDate());
        dob.setMonth(date.getMonth());
        dob.setYear(date.getYear());

        return dob;
    }
    
    
    /**
     * Escape all HTML characters.
     * 
     * @param s string to be escaped
     * @return escaped string
     */
    public static final String escapeHtml(String s)
    {
        // Escapes the five characters <, >, &, double quote and single quote, one character at a
        // time, so each character is escaped only once.
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer();
        int n = s.length();
        for (int i = 0; i < n; i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
            case '<':
                sb.append("&lt;");
                break;
            case '>':
                sb.append("&gt;");
                break;
            case '&':
                sb.append("&amp;");
                break;
            case '\"':
                sb.append("&quot;");
                break;
            case '\'':
                sb.append("&#39;");
                break;
            default:
                sb.append(c);
                break;
            }
        }
        return sb.toString();
    }

    /**
     * Unescape all HTML characters.
     * 
     * @param s string to be unescaped
     * @return unescaped string
     */
    public static final String unEscapeHtml(String s)
    {
        if (s == null)
            return null;
        // The order of these replacements matters. "&amp;" is handled after "&lt;", so "&amp;lt;"
        // becomes "&lt;" and not "<".
        String str = s.replaceAll("&lt;", "<");
        str = str.replaceAll("&gt;", ">");
        str = str.replaceAll("&amp;", "&");
        str = str.replaceAll("&quot;", "\"");
        str = str.replaceAll("&#39;", "'");

        return str;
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
    public static final String replaceRegisteredSuperscriptFromHtml(String str)
    {
        // Both the once-escaped and the twice-escaped forms of <sup>&reg;</sup> and
        // <sup>&trade;</sup> are replaced, with U+00AE and U+2122 respectively.
        if (str == null)
        {
            return null;
        }
        // Deal with registered problem text to improve the plain text and xml case
        return str.replace("&lt;sup&gt;&amp;reg;&lt;/sup&gt;", "\u00AE")
                .replace("&amp;lt;sup&amp;gt;&amp;amp;reg;&amp;lt;/sup&amp;gt;", "\u00AE")
                .replace("&lt;sup&gt;&amp;trade;&lt;/sup&gt;", "\u2122")
                .replace("&amp;lt;sup&amp;gt;&amp;amp;trade;&amp;lt;/sup&amp;gt;", "\u2122");
    }

    /**
     * Escape all characters required when writing a value in a properties file
     * 
     * @param s string to be escaped
     * @return escaped string
     */
    public static final String escapePropertiesValue(String s)
    {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer();
        int n = s.length();
        for (int i = 0; i < n; i++)
        {
            char c = s.charAt(i);
            switch (c)
            {
            case '\n':
                sb.append("\\n");
                break;
            case '\r':
                sb.append("\\r");
                break;
            case '\\':
                sb.append("\\\\");
                break;
            default:
                sb.append(c);
                break;
            }
        }
        return sb.toString();
    }
    

    /**
     * @param emailAddrIn
     * @return a String
     */
    public static String emailAddressForFilename(String emailAddrIn)
    {
        String emailAddr = emailAddrIn;
	    emailAddr = emailAddr.replace("@","_at_");
	    emailAddr = emailAddr.replace(" ","_");
        return emailAddr;
    }

    /**
     * Takes an address template and fills in the fields in accordance with the replace rules
     * 
     * @param templateIn
     * @param addr
     * @param wrapInCdata
     * @return String address
     */
    @SuppressWarnings("nls")
	public static String formatAddress(String templateIn, UtilAddr addr, boolean wrapInCdata)
    {
        String template = templateIn;
        if ((template == null) || (addr == null))
            return "";

        // When there is a suburb, $streets expands to the street address and the suburb joined by
        // a line break.
        String streets = null;

        if (addr.getSuburb() == null || addr.getSuburb().length() == 0)
            streets = addr.getStreetAddress();
        else
            streets = addr.getStreetAddress() + "<br/>" + addr.getSuburb();

        // Make Replacements

        template = template.replaceAll("comma", ", ");
        template = template.replaceAll("\\$cr", "<br/>");

        // quoteReplacement is needed because replaceAll treats '$' and '\' in the replacement text
        // as group references and escapes.
        template = template.replaceAll("\\$company", (addr.getCompany() == null) ? "" : quoteReplacement(addr
                .getCompany()));
        template = template.replaceAll("\\$firstname", (addr.getFirstName() == null) ? "" : quoteReplacement(addr
                .getFirstName()));
        template = template.replaceAll("\\$lastname", (addr.getLastName() == null) ? "" : quoteReplacement(addr
                .getLastName()));
        // $streets must be replaced before $street, and $street1 before $street, or the shorter
        // token would consume the start of the longer one. The same holds for $telephone1 before
        // $telephone.
        template = template.replaceAll("\\$streets", (streets == null) ? "" : quoteReplacement(streets));
        template = template.replaceAll("\\$street1", (addr.getStreetAddress1() == null) ? "" : quoteReplacement(addr
                .getStreetAddress1()));
        template = template.replaceAll("\\$street", (addr.getStreetAddress() == null) ? "" : quoteReplacement(addr
                .getStreetAddress()));
        template = template.replaceAll("\\$suburb", (addr.getSuburb() == null) ? "" : quoteReplacement(addr
                .getSuburb()));
        template = template.replaceAll("\\$city", (addr.getCity() == null) ? "" : quoteReplacement(addr.getCity()));
        template = template.replaceAll("\\$postcode", (addr.getPostcode() == null) ? ""
                : quoteReplacement(addr.getPostcode()));
        template = template
                .replaceAll("\\$state", (addr.getState() == null) ? "" : quoteReplacement(addr.getState()));
        template = template.replaceAll("\\$country", (addr.getCountryName() == null) ? "" : quoteReplacement(addr
                .getCountryName()));
        template = template.replaceAll("\\$telephone1", (addr.getTelephoneNumber1() == null) ? "" : quoteReplacement(addr
                .getTelephoneNumber1()));
        template = template.replaceAll("\\$telephone", (addr.getTelephoneNumber() == null) ? "" : quoteReplacement(addr
                .getTelephoneNumber()));
        template = template.replaceAll("\\$email", (addr.getEmailAddr() == null) ? "" : quoteReplacement(addr
                .getEmailAddr()));
        template = template
                .replaceAll("\\$custom1", (addr.getCustom1() == null) ? "" : quoteReplacement(addr.getCustom1()));
        template = template
                .replaceAll("\\$custom2", (addr.getCustom2() == null) ? "" : quoteReplacement(addr.getCustom2()));
        template = template
                .replaceAll("\\$custom3", (addr.getCustom3() == null) ? "" : quoteReplacement(addr.getCustom3()));
        template = template
                .replaceAll("\\$custom4", (addr.getCustom4() == null) ? "" : quoteReplacement(addr.getCustom4()));
        template = template
                .replaceAll("\\$custom5", (addr.getCustom5() == null) ? "" : quoteReplacement(addr.getCustom5()));

        // Empty fields can leave leading breaks, doubled breaks or doubled commas. These are
        // collapsed below.
        template = template.trim();

        if (template.startsWith("<br/>"))
        {
            template = template.substring(5);
        }

        // Collapsing is repeated until no doubled break remains, since three breaks in a row need
        // more than one pass.
        while (template.contains("<br/><br/>"))
        {
            template = template.replaceAll("<br/><br/>", "<br/>");
        }

        while (template.contains(",,"))
        {
            template = template.replaceAll(",,", ",");
        }

        if (wrapInCdata)
        {
            return CDATA_START + template + CDATA_END;
        }

        return template;
    }

    /**
     * Takes a name template and fills in the fields in accordance with the replace rules
     * 
     * @param templateIn
     * @param firstName
     * @param lastName
     * @return String formatted name
     */
    @SuppressWarnings("nls")
    public static String formatName(String templateIn, String firstName, String lastName)
    {
        String template = templateIn;
        // if template is null we have to use the default.
        if (template == null)
        {
            template = "$firstname $lastname";
        }

        template = template.replaceAll("\\$firstname", (firstName == null) ? "" : quoteReplacement(firstName));
        template = template.replaceAll("\\$lastname", (lastName == null) ? "" : quoteReplacement(lastName));
        return template;
    }

    /**
     * Returns a substitution variable by looking for the substitution symbols starting from startFromIdx Helper method
     * for help messages.
     * 
     * @param helpMsgString
     * @param startFromIdx
     * @return substitutionVariable
     */
    public static KKSubstitutionVariable getSubstitutionVariable(String helpMsgString, int startFromIdx)
    {
        if (helpMsgString == null || helpMsgString.length() < 3)
        {
            return null;
        }

        KKSubstitutionVariable subVar = new KKSubstitutionVariable();

        subVar.setDollarIdx(helpMsgString.indexOf("${", startFromIdx));
        if (subVar.getDollarIdx() == -1)
        {
            return null;
        }

        subVar.setEndCurlyIdx(helpMsgString.indexOf('}', subVar.getDollarIdx() + 2));
        if (subVar.getEndCurlyIdx() == -1)
        {
            return null;
        }

        // The substitution variable
        subVar.setName(helpMsgString.substring(subVar.getDollarIdx() + 2, subVar.getEndCurlyIdx()));

        return subVar;

    }

    public static String quoteReplacement(String s)
    {
        // Returns s itself when it holds neither special character. A null s throws.
        if (s.indexOf('\\') == -1 && s.indexOf('$') == -1)
            return s;
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < s.length(); i++)
        {
            char c = s.charAt(i);
            if (c == '\\')
            {
                sb.append('\\');
                sb.append('\\');
            } else if (c == '$')
            {
                sb.append('\\');
                sb.append('$');
            } else
            {
                sb.append(c);
            }
        }
        return sb.toString();
    }

    /**
     * Entries are separated by spaces and each has the form name;height;width, for example
     * "small;100;200 big". A missing or empty height, or a missing width, becomes -1. Non-numeric
     * numbers throw NumberFormatException.
     */
    public static KKImgDefn[] parseImageDefinitions(String imageDefnStr) throws Exception
    {
        String[] imgTypes = imageDefnStr.split(" ");
        int numImageSizes = imgTypes.length;
        KKImgDefn[] imgDefns = new KKImgDefn[numImageSizes];
        for (int imageSizeNum = 0; imageSizeNum < numImageSizes; imageSizeNum++)
        {
            String[] imgParts = imgTypes[imageSizeNum].split(";");
            KKImgDefn imgD = new KKImgDefn();
            imgD.setName(imgParts[0]);
            if (imgParts.length > 1 && imgParts[1].length() != 0)
            {
                imgD.setHeight(Integer.parseInt(imgParts[1]));
            } else
            {
                imgD.setHeight(KKConstants.NOT_SET);
            }
            if (imgParts.length <= 2)
            {
                imgD.setWidth(KKConstants.NOT_SET);
            } else
            {
                imgD.setWidth(Integer.parseInt(imgParts[2]));
            }
            // Values below -1 are rejected so that -1 stays the only "not set" marker.
            if (imgD.getName() == null || imgD.getHeight() < KKConstants.NOT_SET || imgD.getWidth() < KKConstants.NOT_SET)
            {
                throw new Exception("Image Configuration Error (" + numImageSizes + " images sizes found; problem on image definition "
                        + imageSizeNum + ")");
            }
            imgDefns[imageSizeNum] = imgD;
        }
        return imgDefns;
    }

    /**
     * Same format as the image definitions, but name;value. A missing or empty value becomes "-1".
     */
    public static KKNameValue[] parseDropListDefinitions(String configStr) throws Exception
    {
        if (configStr == null)
        {
            return new KKNameValue[0];
        }
        String[] items = configStr.split(" ");
        int numItems = items.length;
        KKNameValue[] defns = new KKNameValue[numItems];
        for (int item = 0; item < numItems; item++)
        {
            String[] itemParts = items[item].split(";");
            KKNameValue nv = new KKNameValue();
            nv.setName(itemParts[0]);
            if (itemParts.length > 1 && itemParts[1].length() != 0)
            {
                nv.setValue(itemParts[1]);
            } else
            {
                nv.setValue("-1");
            }
            defns[item] = nv;
        }
        return defns;
    }

    /**
     * Returns the extension of the file. For instance test.jpg would return "jpg". If there is no file extension, this
     * method returns an empty string
     * 
     * @param fileName
     * @return file extension
     */
    public static String getFileExtension(String fileName)
    {
        // Only the last dot counts, so "a.tar.gz" gives "gz". A null name throws.
        int idxFinalPeriod = fileName.lastIndexOf('.');
        if (idxFinalPeriod == -1)
        {
            return "";
        }
        return fileName.substring(idxFinalPeriod + 1);
    }

    /**
     * Returns the file name without it's extension. For instance test.jpg would return "test". If there is no file
     * extension, this method returns the file name
     * 
     * @param fileName
     * @return file name without extension
     */
    public static String getFileWithoutExtension(String fileName)
    {
        int idxFinalPeriod = fileName.lastIndexOf('.');
        if (idxFinalPeriod == -1)
        {
            return fileName;
        }
        return fileName.substring(0, idxFinalPeriod);
    }

    /**
     * Constructs a product image name given the UUID, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the image size name
     * @param dirName
     *            the name of the directory within the tree structure
     * @param treeDepth
     *            the depth of the tree structure
     * 
     * @return full path name containing path + image name
     */
    public static String constructProductImageName(String UUID, int imageNum, String sizeName, String dirName, int treeDepth)
    {
        return constructProductImageName(UUID, imageNum, sizeName, dirName, treeDepth, "jpg");
    }

    /**
     * Constructs a product image name given the UUID, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the image size name
     * @param dirName
     *            the name of the directory within the tree structure
     * @param treeDepth
     *            the depth of the tree structure
     * @param extension
     *            the extension of the file
     * 
     * @return full path name containing path + image name
     */
    public static String constructProductImageName(String UUID, int imageNum, String sizeName, String dirName, int treeDepth, String extension)
    {
        String result = constructProductImageDirName(UUID, dirName, treeDepth);
        String ext;
        // A null extension defaults to ".jpg", while an empty one means no extension at all.
        if (extension == null)
        {
            ext = ".jpg";
        } else if (extension.length() == 0)
        {
            ext = "";
        } else
        {
            ext = "." + extension;
        }
        result += UUID + "_" + imageNum + "_" + sizeName + ext;

        return result;
    }

    /**
     * Constructs a product image name given the UUID, optionCode, valueCode, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param optionCode
     *            the option code
     * @param valueCode
     *            the option value code
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the size name
     * @param dirName
     *            the name of the directory within the tree structure
     * @param treeDepth
     *            the depth of the tree structure
     * @param extension
     *            the extension for the image file
     * 
     * @return full path name containing path + image name
     */
    public static String constructProductAttributeImageName(String UUID, String optionCode, String valueCode, int imageNum,
            String sizeName, String dirName, int treeDepth, String extension)
    {
        String result = constructProductImageDirName(UUID, dirName, treeDepth);
        String ext;
        if (extension == null)
        {
            ext = ".jpg";
        } else if (extension.length() == 0)
        {
            ext = "";
        } else
        {
            ext = "." + extension;
        }
        result += UUID + "_" + optionCode + "_" + valueCode + "_" + imageNum + "_" + sizeName + ext;

        return result;
    }

    /**
     * Constructs a product directory name given the UUID and dirName
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param dirName
     *            the directory name within the tree structure
     * @param treeDepth
     *            the depth of the tree
     * @return the product image directory name
     */
    public static String constructProductImageDirName(String UUID, String dirName, int treeDepth)
    {
        // Dashes are removed first, so each level is one UUID character. For example, UUID
        // "ab12-..." with dirName "prod" and depth 3 gives "/prod/a/b/1/".
        String UUIDForDir = removeCharFromString(UUID, '-');
        String result = "/";
        if (!isBlank(dirName))
        {
            result += dirName + "/";
        }
        // Depth is capped at 8. A zero or negative depth adds no levels.
        int depth = Math.min(treeDepth, 8);
        for (int dir = 0, charPosn = 0; dir < depth; dir++, charPosn++)
        {
            result += UUIDForDir.substring(charPosn, charPosn + 1) + "/";
        }

        return result;
    }

    /**
     * Constructs a product image name without a path given the UUID, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the size name
     * 
     * @return the image name
     */
    public static String constructProductImageNameNoPath(String UUID, int imageNum, String sizeName)
    {
        return constructProductImageNameNoPath(UUID, imageNum, sizeName, "jpg");
    }

    /**
     * Constructs a product image name without a path given the UUID, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the image size name
     * @param extension
     *            the extension for the image
     * 
     * @return the image name
     */
    public static String constructProductImageNameNoPath(String UUID, int imageNum, String sizeName, String extension)
    {
        String ext;
        if (extension == null)
        {
            ext = ".jpg";
        } else if (extension.length() == 0)
        {
            ext = "";
        } else
        {
            ext = "." + extension;
        }
        return UUID + "_" + imageNum + "_" + sizeName + ext;
    }

    /**
     * Constructs a product image name without a path given the UUID, optionCode, valueCode, imageNum and size name
     * 
     * @param UUID
     *            a UUID uniquely defining the product
     * @param optionCode
     *            the option code
     * @param valueCode
     *            the option value code
     * @param imageNum
     *            the image number
     * @param sizeName
     *            the image size name
     * @param extension
     *            the extension for the image
     * 
     * @return the image name
     */
    public static String constructProductAttributeImageNameNoPath(String UUID, String optionCode, String valueCode, int imageNum,
            String sizeName, String extension)
    {
        String ext;
        if (extension == null)
        {
            ext = ".jpg";
        } else if (extension.length() == 0)
        {
            ext = "";
        } else
        {
            ext = "." + extension;
        }
        return UUID + "_" + optionCode + "_" + valueCode + "_" + imageNum + "_" + sizeName + ext;
    }

    /**
     * 
     * @return a UUID as a string
     * 
     */
    public static String getUUID()
    {
        char[] CHARS = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray();

        char[] uuid = new char[36];
        uuid[8] = '-';
        uuid[13] = '-';
        uuid[14] = '4'; // version 4
        uuid[18] = '-';
        uuid[23] = '-';

        for (int i = 0; i < 36; i++)
        {
            // Only the unset slots are filled, so the preset dashes and the version digit are left
            // alone.
            if (uuid[i] == 0)
            {
                int r = (int) (Math.random() * 16);
                // Position 19 is limited to 8, 9, A or B: (r & 0x3) | 0x8 keeps the value between
                // 8 and 11.
                uuid[i] = CHARS[(i == 19) ? (r & 0x3) | 0x8 : r & 0xf];
            }
        }

        return new String(uuid);
    }

    /**
     * 
     * @param imageFilePath
     *            the full path of the product image file
     * @return a product descriptor containing the product image details
     */
    @SuppressWarnings("nls")
    public static ProductImageFileDescriptor getProductImageFileDescritor(String imageFilePath)
    {
        if (imageFilePath == null)
        {
            return null;
        }

        ProductImageFileDescriptor desc = new ProductImageFileDescriptor();

        // Look for the directory
        String myFile = imageFilePath.replace('\\', '/');
        int lastSlashIdx = myFile.lastIndexOf("/");
        if (lastSlashIdx != -1)
        {
            desc.setDirectory(myFile.substring(0, lastSlashIdx + 1));
            myFile = myFile.substring(lastSlashIdx + 1);
        }

        // Parse the file name
        String parts[] = myFile.split("(_|\\.)");
        desc.setUUID(parts[0]);
        desc.setNumber(Integer.valueOf(parts[1]));
        desc.setName(parts[2]);
        desc.setExtension(parts[3]);

        return desc;
    }
    
   
    /**
     * Formats a duration given in milliseconds as minutes and seconds
     * @param ms The duration in milliseconds
     * @return A string of the format Minutes " Mins "  Seconds " Secs"
     */
    @SuppressWarnings("nls")
    public static String msToMinsSecsMs(long ms){
        
        // Milliseconds and any part below a full second are dropped. For example, 125500 becomes
        // "2 Mins 5 Secs".
        long totSecs = ms/1000;
        long mins = totSecs/60;
        long secs = totSecs - (mins*60);
        
        return mins + " Mins " + secs + " Secs";
        
    }
	
    /**
     * Obfuscates most of the pwd with '*' if the length is less than 8 then the whole password is replaced. Otherwise
     * 4 characters are revealed at the end and the rest replaced with '*'.
     * 
     * @param pwd
     * @return an obfuscated string
     */
    public static String obfuscateString(String pwd)
    {
        return obfuscateString(pwd, 8, 4);
    }

    /**
     * Obfuscates most of the pwd with '*' if the length is less than minimumLength then the whole password is
     * replaced. Otherwise the number of charsRevealed are revealed at the end and the rest replaced with '*'.
     * 
     * @param pwd
     * @param minimumLength
     * @param charsRevealed
     * @return an obfuscated string
     */
    public static String obfuscateString(String pwd, int minimumLength, int charsRevealed)
    {
        if (pwd == null)
            return null;

        String output = "";
        int pwdLen = pwd.length();

        if (pwdLen < minimumLength)
        {
            for (int i = 0; i < pwdLen; i++)
            {
                output += "*";
            }
        } else
        {
            int charsToReveal = charsRevealed;
            
            // Is charsRevealed greater than the password length?
            if (charsRevealed > pwdLen)
            {
                charsToReveal = pwdLen;
            }
            
            for (int i = 0; i < pwdLen - charsToReveal; i++)
            {
                output += "*";
            }
            
            output += pwd.substring(pwd.length() - charsToReveal);
        }

        return output;
    }
}
