/*
 * Checks that CustomAttrUtils.getTagData reads the text between a start and an end tag from a
 * CustAttrXML. It moves the offset past each match, so repeated calls walk through successive
 * elements. When a tag is missing it returns null and leaves the offset where it was.
 */
package com.calravio.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class CustomAttrUtilsTest {

    /**
     * Builds one attribute element with its name tag before its type tag, matching the order in
     * which the test reads them back.
     */
    private static String attr(String name, int type) {
        return CustomAttrUtils.TAG_START_ATTR + CustomAttrUtils.TAG_START_NAME + name
                + CustomAttrUtils.TAG_END_NAME + CustomAttrUtils.TAG_START_TYPE + type
                + CustomAttrUtils.TAG_END_TYPE + CustomAttrUtils.TAG_END_ATTR;
    }

    @Test
    public void readsSuccessiveElementsAndTellsTypesApart() {
        int[] types = { CustomAttrUtils.TYPE_STRING, CustomAttrUtils.TYPE_INT, CustomAttrUtils.TYPE_DECIMAL,
                CustomAttrUtils.TYPE_DATE, CustomAttrUtils.TYPE_BOOLEAN };
        StringBuilder doc = new StringBuilder(CustomAttrUtils.TAG_START_OUTER);
        for (int i = 0; i < types.length; i++) {
            doc.append(attr("attr" + i, types[i]));
        }
        CustAttrXML xml = new CustAttrXML(doc.append(CustomAttrUtils.TAG_END_OUTER).toString(), 0);

        Set<String> seen = new HashSet<String>();
        for (int i = 0; i < types.length; i++) {
            assertEquals("attr" + i,
                    CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_NAME, CustomAttrUtils.TAG_END_NAME));
            // Collecting the type text in a set shows that the five type constants are all
            // distinct.
            seen.add(CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_TYPE, CustomAttrUtils.TAG_END_TYPE));
        }
        assertEquals(5, seen.size());
        // After the last element no type tag remains, so the walk ends in null.
        assertNull(CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_TYPE, CustomAttrUtils.TAG_END_TYPE));
    }

    @Test
    public void missingTagGivesNullAndKeepsOffset() {
        CustAttrXML xml = new CustAttrXML("<kk_ty>2</kk_ty><kk_f>", 0);
        assertNull(CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_VALUE, CustomAttrUtils.TAG_END_VALUE));
        assertEquals(0, xml.getOffset());
        assertEquals("2", CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_TYPE, CustomAttrUtils.TAG_END_TYPE));
        // 16 is the length of <kk_ty>2</kk_ty> (7 + 1 + 8), so the offset ends just past the
        // closing tag.
        assertEquals(16, xml.getOffset());
        assertNull(CustomAttrUtils.getTagData(xml, CustomAttrUtils.TAG_START_FACET, CustomAttrUtils.TAG_END_FACET));
        assertEquals(16, xml.getOffset());
    }
}
