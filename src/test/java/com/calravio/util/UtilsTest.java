/*
 * Checks the static helpers in Utils group by group: image file names and their descriptors,
 * definition strings, address and name templates, and text, path, escaping and list helpers. Each
 * test compares exact output, so the expected strings record the formats callers rely on.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.StringReader;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Properties;

import org.junit.Test;

public class UtilsTest {

    /** A caller's own address, as Utils.formatAddress receives it. */
    private static class Addr implements UtilAddr {
        /**
         * Fields start null; each test sets only what it needs, which is how the empty-field cases
         * are built.
         */
        String company, firstName, lastName, street, street1, suburb, city, postcode, state, country, tel, tel1,
                email;
        /**
         * Backs getCustom1 to getCustom5 at indexes 0 to 4.
         */
        String[] custom = new String[5];

        public String getCompany() { return company; }
        public String getFirstName() { return firstName; }
        public String getLastName() { return lastName; }
        public String getStreetAddress() { return street; }
        public String getStreetAddress1() { return street1; }
        public String getSuburb() { return suburb; }
        public String getCity() { return city; }
        public String getPostcode() { return postcode; }
        public String getState() { return state; }
        public String getCountryName() { return country; }
        public String getTelephoneNumber() { return tel; }
        public String getTelephoneNumber1() { return tel1; }
        public String getEmailAddr() { return email; }
        public String getCustom1() { return custom[0]; }
        public String getCustom2() { return custom[1]; }
        public String getCustom3() { return custom[2]; }
        public String getCustom4() { return custom[3]; }
        public String getCustom5() { return custom[4]; }
    }

    /**
     * Fills names, street, city, postcode and country; every other field stays null.
     */
    private static Addr addr() {
        Addr a = new Addr();
        a.firstName = "Jo";
        a.lastName = "Bloggs";
        a.street = "1 High St";
        a.city = "London";
        a.postcode = "W1 1AA";
        a.country = "UK";
        return a;
    }

    // Product image names

    @Test
    public void productImageNameRoundTripsThroughDescriptor() {
        // Base directory, then one directory per UUID character for three levels, then UUID,
        // number and name joined by underscores, with jpg when no extension is given.
        String name = Utils.constructProductImageName("ab12-cd34", 2, "LG", "prod", 3);
        assertEquals("/prod/a/b/1/ab12-cd34_2_LG.jpg", name);
        // Parsing the name back must give the same parts, shown by both toString forms.
        ProductImageFileDescriptor desc = Utils.getProductImageFileDescritor(name);
        assertEquals("ProductImageFileDescriptor: " + name, desc.toStringBrief());
        assertEquals("ProductImageFileDescriptor:\n directory:  /prod/a/b/1/\n UUID:       ab12-cd34\n"
                + " number:     2\n name:       LG\n extension:  jpg", desc.toString());
    }

    @Test
    public void descriptorFromWindowsPath() {
        // Backslashes come back as forward slashes, the directory keeps its trailing slash, and
        // the file name splits at underscores.
        ProductImageFileDescriptor desc = Utils.getProductImageFileDescritor("C:\\img\\x\\U1_3_SM.png");
        assertEquals("C:/img/x/", desc.getDirectory());
        assertEquals("U1", desc.getUUID());
        assertEquals(3, desc.getNumber());
        assertEquals("SM", desc.getName());
        assertEquals("png", desc.getExtension());
        assertNull(Utils.getProductImageFileDescritor(null));
    }

    @Test
    public void imageDirNameLevelsAndExtensions() {
        // Hyphens are skipped when building directories, and the ten levels asked for yield eight
        // here.
        assertEquals("/a/b/c/d/e/f/g/h/", Utils.constructProductImageDirName("ab-cd-ef-gh-ij", null, 10));
        assertEquals("/", Utils.constructProductImageDirName("ab", "", 0));
        assertEquals("/p/a/ab_1_SM.png", Utils.constructProductImageName("ab", 1, "SM", "p", 1, "png"));
        // Attribute images put option and value between UUID and number; a null extension means
        // jpg.
        assertEquals("/x/U_o_v_1_SM.jpg", Utils.constructProductAttributeImageName("U", "o", "v", 1, "SM", "x", 0,
                null));
        // A null base directory still gives a leading slash, and an empty extension drops the dot.
        assertEquals("/U_o_v_1_SM", Utils.constructProductAttributeImageName("U", "o", "v", 1, "SM", null, 0, ""));
        assertEquals("U_1_SM.jpg", Utils.constructProductImageNameNoPath("U", 1, "SM"));
        assertEquals("U_1_SM.jpg", Utils.constructProductImageNameNoPath("U", 1, "SM", null));
        assertEquals("U_1_SM", Utils.constructProductImageNameNoPath("U", 1, "SM", ""));
        assertEquals("U_o_v_2_LG.gif", Utils.constructProductAttributeImageNameNoPath("U", "o", "v", 2, "LG", "gif"));
        assertEquals("U_o_v_2_LG.jpg", Utils.constructProductAttributeImageNameNoPath("U", "o", "v", 2, "LG", null));
        assertEquals("U_o_v_2_LG", Utils.constructProductAttributeImageNameNoPath("U", "o", "v", 2, "LG", ""));
    }

    @Test
    public void uuidIsVersion4Form() {
        // The UUID is random, so fifty samples are checked: uppercase hex, version digit 4,
        // variant digit 8, 9, A or B.
        for (int i = 0; i < 50; i++) {
            assertTrue(Utils.getUUID().matches("[0-9A-F]{8}-[0-9A-F]{4}-4[0-9A-F]{3}-[89AB][0-9A-F]{3}-[0-9A-F]{12}"));
        }
    }

    // Image size and drop-list definitions

    @Test
    public void parsesImageDefinitions() throws Exception {
        // Definitions split at spaces, each read as name;height;width; a missing or empty number
        // becomes -1, as with big, tiny and wide.
        KKImgDefn[] defs = Utils.parseImageDefinitions("small;100;200 big;50 tiny wide;;30");
        assertEquals(4, defs.length);
        String[] got = new String[4];
        for (int i = 0; i < 4; i++) {
            got[i] = defs[i].getName() + "/" + defs[i].getHeight() + "/" + defs[i].getWidth();
        }
        assertEquals("[small/100/200, big/50/-1, tiny/-1/-1, wide/-1/30]", Arrays.toString(got));
    }

    @Test
    public void imageDefinitionBelowMinusOneNamesTheDefinition() {
        try {
            // The second definition has width -5; the message gives the count and the zero-based
            // index of the failing one.
            Utils.parseImageDefinitions("ok;1;1 bad;10;-5");
            fail("a width below -1 is an error");
        } catch (Exception e) {
            assertTrue(e.getMessage(), e.getMessage().contains("2 images sizes found; problem on image definition 1"));
        }
    }

    @Test
    public void parsesDropListDefinitions() throws Exception {
        // Each entry is name;value; a missing or empty value becomes the string -1, and null input
        // an empty array.
        KKNameValue[] defs = Utils.parseDropListDefinitions("red;1 green blue;");
        assertEquals(3, defs.length);
        assertEquals("red", defs[0].getName());
        assertEquals("1", defs[0].getValue());
        assertEquals("green", defs[1].getName());
        assertEquals("-1", defs[1].getValue());
        assertEquals("-1", defs[2].getValue());
        assertEquals(0, Utils.parseDropListDefinitions(null).length);
    }

    // Address and name formatting

    @Test
    public void formatsAddressWithStreetsAndSuburb() {
        Addr a = addr();
        a.company = "Acme";
        a.suburb = "Soho";
        // $cr becomes <br/>, $citycomma adds a comma and space, and $streets brings in the suburb
        // on its own line though the template has no $suburb.
        assertEquals("Acme<br/>Jo Bloggs<br/>1 High St<br/>Soho<br/>London, W1 1AA<br/>UK",
                Utils.formatAddress("$company$cr$firstname $lastname$cr$streets$cr$citycomma$postcode$cr$country", a,
                        false));
    }

    @Test
    public void emptyFieldsCollapse() {
        Addr a = addr();
        // Null company and suburb drop their tokens and the line breaks after them; the null state
        // takes one comma with it, so London,$state,UK gives London,UK.
        assertEquals("Jo<br/>1 High St<br/>London,UK", Utils.formatAddress(
                "$company$cr$firstname$cr$streets$cr$suburb$cr$cr$city,$state,$country", a, false));
    }

    @Test
    public void longerTokensAndCustomFieldsAreFilledWhole() {
        Addr a = addr();
        a.street1 = "Flat 2";
        a.suburb = "Soho";
        a.tel = "111";
        a.tel1 = "222";
        a.email = "jo@example.com";
        a.state = "Middx";
        for (int i = 0; i < 5; i++) {
            a.custom[i] = "c" + (i + 1);
        }
        // Each token is filled whole, so $street1, $telephone1 and $custom1 are not read as a
        // shorter token plus a digit.
        assertEquals("Flat 2|1 High St|Soho|Middx|222|111|jo@example.com|c1c2c3c4c5", Utils.formatAddress(
                "$street1|$street|$suburb|$state|$telephone1|$telephone|$email|$custom1$custom2$custom3$custom4$custom5",
                a, false));
    }

    @Test
    public void dollarAndBackslashInDataKeptAndCdataOnRequest() {
        Addr a = addr();
        a.company = "Cash $1 \\ Co";
        // $1 and the backslash stay as written rather than acting as replacement syntax; true
        // wraps the whole result in CDATA.
        assertEquals("<![CDATA[Cash $1 \\ Co Jo]]>", Utils.formatAddress("$company $firstname", a, true));
        assertEquals("", Utils.formatAddress("$city", null, false));
        assertEquals("", Utils.formatAddress(null, a, false));
    }

    @Test
    public void formatsName() {
        // A dollar in name data is kept; a null template means first name, space, last name, and a
        // null first name leaves just the space.
        assertEquals("B$g, Jo", Utils.formatName("$lastname, $firstname", "Jo", "B$g"));
        assertEquals("Jo Bloggs", Utils.formatName(null, "Jo", "Bloggs"));
        assertEquals(" Bloggs", Utils.formatName(null, null, "Bloggs"));
    }

    // Text helpers

    @Test
    public void padding() {
        assertEquals("ab  ", Utils.padRight("ab", 4));
        // A string longer than the width is cut to it, keeping its start.
        assertEquals("abc", Utils.padRight("abcdef", 3));
        assertEquals("12  ", Utils.padRight(12, 4));
        assertEquals("ab..", Utils.padRight("ab", 4, '.'));
        assertEquals("  7", Utils.padLeft(7, 3));
        assertEquals(" 70", Utils.padLeft(70L, 3));
        assertEquals("005", Utils.padLeft(5L, 3, '0'));
        assertEquals("abc", Utils.padLeft("abcdef", 3));
        assertEquals("--ab", Utils.padLeft("ab", 4, '-'));
        assertEquals("  ab  ", Utils.padCenter("ab", 6));
        // Odd padding puts the extra character on the right: five minus two leaves one before and
        // two after.
        assertEquals("*ab**", Utils.padCenter("ab", 5, '*'));
        assertNull(Utils.padLeft(null, 3));
        assertEquals("   ", Utils.spaces(3));
        assertEquals("__", Utils.line(2));
        assertEquals("xxx", Utils.makeString(3, 'x'));
    }

    @Test
    public void trimming() {
        assertEquals("abc", Utils.trim("abcdefg", 3));
        // The dots count toward the length: five gives two letters and three dots.
        assertEquals("ab...", Utils.trim("abcdefg", 5, true));
        assertEquals("abcde", Utils.trim("abcdefg", 5, false));
        // A length shorter than the dots still returns all three dots.
        assertEquals("...", Utils.trim("abcdefg", 2, true));
        assertEquals("abc", Utils.trim("abc", 5, true));
        assertEquals("ab", Utils.trim(new StringBuffer("abc"), 2));
        // trimFromStart keeps the last n characters; trimTrailing strips only trailing blanks,
        // tabs and newlines.
        assertEquals("fg", Utils.trimFromStart("abcdefg", 2));
        assertEquals("  ab", Utils.trimTrailing("  ab \t\n"));
    }

    @Test
    public void cdataSlashesAndPaths() {
        assertEquals("<![CDATA[x]]>", Utils.wrapInCDATA("x"));
        assertEquals("x", Utils.unWrapInCDATA("<![CDATA[x]]>"));
        assertEquals("<![CDATA[x", Utils.unWrapInCDATA("<![CDATA[x"));
        // Runs of forward slashes and of backslashes each collapse to one.
        assertEquals("a/b\\c", Utils.removeMultipleSlashes("a///b\\\\\\c"));
        assertEquals("a\\b\\c", Utils.toWindowsPath("a/b/c"));
        assertEquals("a/b/c", Utils.toUpArrowPath("a\\b\\c"));
        assertEquals("dir", Utils.removeCharAtEndIfPresent("dir/", '/'));
        assertEquals("dir", Utils.removeCharAtEndIfPresent("dir", '/'));
    }

    @Test
    public void htmlAndPropertiesEscapes() throws Exception {
        // Five characters are escaped, the single quote as a numeric entity.
        assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&#39;", Utils.escapeHtml("<a href=\"x\">&'"));
        assertEquals("<a href=\"x\">&'", Utils.unEscapeHtml("&lt;a href=&quot;x&quot;&gt;&amp;&#39;"));
        // Unescaping goes one level only, so a twice-escaped entity comes back once-escaped.
        assertEquals("&lt;", Utils.unEscapeHtml("&amp;lt;"));
        // Superscript markup for the registered and trademark signs is replaced whether escaped
        // once or twice.
        assertEquals("Acme\u00AE Go\u2122", Utils.replaceRegisteredSuperscriptFromHtml(
                "Acme&lt;sup&gt;&amp;reg;&lt;/sup&gt; Go&amp;lt;sup&amp;gt;&amp;amp;trade;&amp;lt;/sup&amp;gt;"));
        assertEquals("line1\\nline2", Utils.escapePropertiesValue("line1\nline2"));
        Properties props = new Properties();
        // Loading through java.util.Properties must give back the backslash, CR and LF exactly.
        props.load(new StringReader("v=" + Utils.escapePropertiesValue("C:\\new\r\nx")));
        assertEquals("C:\\new\r\nx", props.getProperty("v"));
        assertNull(Utils.escapeHtml(null));
    }

    @Test
    public void itemListsAndIdOrdering() {
        // Commas, semicolons and spaces all separate items; empty items are dropped.
        assertEquals("[a, b, c]", Utils.getListOfItemsFromString(" a, b;;c ").toString());
        assertEquals("[]", Utils.getListOfItemsFromString(null).toString());
        // Each {id}value pair gives the id then the value in one flat list.
        assertEquals("[1, a, 2, b]", Utils.getListOfItemsFromEncodedString("{1}a{2}b").toString());
        // Pairs are sorted by id, values moving with them: 3a,1b,2c becomes 1b,2c,3a.
        assertEquals("{1}b{2}c{3}a", Utils.getIdIncreasingEncodedString("{3}a{1}b{2}c"));
        assertEquals("{9}a", Utils.getIdIncreasingEncodedString("{9}a"));
        // A trailing id with no value leaves the string unchanged.
        assertEquals("{2}a{1}", Utils.getIdIncreasingEncodedString("{2}a{1}"));
    }

    @Test
    public void substitutionVariables() {
        String msg = "Hi ${name}, see ${page}";
        KKSubstitutionVariable v = Utils.getSubstitutionVariable(msg, 0);
        assertEquals("name", v.getName());
        // In Hi ${name} the dollar is at index 3 and the closing brace at 9; searching again from
        // 9 finds page, and an unclosed variable gives null.
        assertEquals(3, v.getDollarIdx());
        assertEquals(9, v.getEndCurlyIdx());
        assertEquals("page", Utils.getSubstitutionVariable(msg, v.getEndCurlyIdx()).getName());
        assertNull(Utils.getSubstitutionVariable("no vars", 0));
        assertNull(Utils.getSubstitutionVariable("open ${name", 0));
    }

    @Test
    public void obfuscationAndDurations() {
        // Fourteen characters: all but the last four are starred; a five-character string is
        // starred entirely.
        assertEquals("**********word", Utils.obfuscateString("secretpassword"));
        assertEquals("*****", Utils.obfuscateString("short"));
        // With these limits a six-character string comes back unchanged.
        assertEquals("abcdef", Utils.obfuscateString("abcdef", 4, 10));
        assertNull(Utils.obfuscateString(null));
        // 125500 ms is 2 minutes 5.5 seconds; the leftover 500 ms is not shown.
        assertEquals("2 Mins 5 Secs", Utils.msToMinsSecsMs(125500));
    }

    /**
     * The timeout turns a removal loop that never ends, such as on an empty pattern, into a
     * failure.
     */
    @Test(timeout = 5000)
    public void removesCharactersAndSubstrings() {
        assertEquals("abc", Utils.removeCharFromString("a-b--c", '-'));
        assertEquals("xy", Utils.removeStringFromString("xabcabcy", "abc"));
        assertEquals("abc", Utils.removeStringFromString("abc", ""));
        assertNull(Utils.removeStringFromString(null, "a"));
    }

    @Test
    public void smallStringChecks() {
        assertEquals(3, Utils.countOccurrences('a', "banana"));
        assertEquals(0, Utils.countOccurrences('a', null));
        assertTrue(Utils.isBlank(""));
        assertFalse(Utils.StringsAreDifferent(null, null));
        assertTrue(Utils.StringsAreDifferent("a", null));
        assertFalse(Utils.StringsAreDifferent("a", "a"));
        // The result is the index of the last character before the line break, b at 1, or -1 with
        // none.
        assertEquals(1, Utils.getEOLTextIdx("ab\r\ncd"));
        assertEquals(-1, Utils.getEOLTextIdx("abcd"));
        assertEquals("Name", Utils.upperFirstLetter("name"));
        assertEquals("jo_at_x.com", Utils.emailAddressForFilename("jo@x.com"));
        // Both split at the last dot, so a.tar.gz gives gz and a.tar.
        assertEquals("gz", Utils.getFileExtension("a.tar.gz"));
        assertEquals("a.tar", Utils.getFileWithoutExtension("a.tar.gz"));
        assertEquals("\\$1", Utils.quoteReplacement("$1"));
        assertEquals(2, Utils.min(2, 3));
        assertEquals(3, Utils.max(2, 3));
    }

    @Test
    public void createDateFromDateKeepsTheDay() {
        // 5 a.m. on 31 January must still give that day, not a neighbouring one.
        Date d = Utils.createDateFromDate(new GregorianCalendar(2020, Calendar.JANUARY, 31, 5, 0).getTime());
        assertEquals("20200131", DateUtils.getYYYYMMDD(d));
    }
}
